/*
 * Holds one page of a message list: a status string, then a data block with the page number, a
 * last-page flag and the entries, each with id, type, title, creation time and read flag. The
 * getters return the fields as stored, and the read flag is the only value that can be changed
 * after the object exists.
 */
package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of one page of messages of a type; readFlag is 0 for unread and 1 for read.
 */
public class InformationSecondLevel {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageNum;
        /**
         * Read through isIsLastPage, the getter name built from the field name isLastPage; true
         * means no page follows this one.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int type;
            private String title;
            private String createTime;
            private int readFlag;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getReadFlag() {
                return readFlag;
            }

            /**
             * The only setter in the reply, so an entry's readFlag can be changed in place, for
             * example from 0 to 1, without building a new entry.
             */
            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
