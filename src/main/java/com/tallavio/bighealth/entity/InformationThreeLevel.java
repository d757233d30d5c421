/*
 * Holds one message's detail: a status string and a data block with title, HTML content, author
 * name and creation time, each returned unchanged by its getter, with nothing that can be set once
 * the object exists.
 */
package com.tallavio.bighealth.entity;

/**
 * Reply of one message's detail; content is HTML.
 */
public class InformationThreeLevel {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createUserName;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
