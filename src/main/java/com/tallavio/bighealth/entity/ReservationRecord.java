/*
 * Holds one page of reservation records: a status string for the reply, then a data block with
 * page number, last-page flag and the records, each with id, status text, product type, product
 * name and appointment time, all read-only.
 */
package com.tallavio.bighealth.entity;

import java.util.List;

/**
 * Reply of one page of the caller's reservation records; each record's status is a text:
 * 预约中, 预约成功 or 取消预约.
 */
public class ReservationRecord {
    /**
     * This is the status of the reply as a whole, separate from each record's status field, which
     * holds one of the reservation texts.
     */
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
            private String status;
            private String productType;
            private String productName;
            /**
             * Like productType, the appointment time is a plain string, so its format is whatever
             * the reply carries.
             */
            private String appointmentTime;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }
        }
    }
}
