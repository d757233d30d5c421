package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of the message types: one entry per type (2 公告类, 3 新闻类) with its latest title and
 * the caller's unread count.
 */
public class Information {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String title;
        private int unreadMessage;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getUnreadMessage() {
            return unreadMessage;
        }
    }
}
