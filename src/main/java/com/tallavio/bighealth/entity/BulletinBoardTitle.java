package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of the home page notice board: the notices whose titles flip in the marquee. Each id is
 * a message id, opened by NewsActivity.
 */
public class BulletinBoardTitle {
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
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
