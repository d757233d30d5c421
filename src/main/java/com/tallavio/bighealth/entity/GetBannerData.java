package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of the home page banners. advType 1 is a picture with HTML content, advType 2 a video
 * (videoPath) with its cover image (imgPath).
 */
public class GetBannerData {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int advType;
        private String imgPath;
        private String videoPath;
        private String content;

        public String getName() {
            return name;
        }

        public int getAdvType() {
            return advType;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getContent() {
            return content;
        }
    }
}
