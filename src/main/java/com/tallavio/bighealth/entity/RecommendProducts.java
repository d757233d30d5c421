/*
 * Holds the list of recommended products: a status string and one entry per product with id, name,
 * remark, price and cover image, all read-only through getters.
 */
package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of the recommended products shown on the home page.
 */
public class RecommendProducts {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String productName;
        private String remark;
        /**
         * Price is kept as a string rather than a number, so any arithmetic on it needs parsing
         * first.
         */
        private String price;
        private String coverImage;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }
}
