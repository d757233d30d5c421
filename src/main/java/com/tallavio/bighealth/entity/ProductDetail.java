package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of one product's detail: its name, price and the URLs of its detail images (the items of
 * RecommendProductsDetailsAdapter). On failure message says why.
 */
public class ProductDetail {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        private String price;
        private List<String> detailImages;

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getDetailImages() {
            return detailImages;
        }
    }
}
