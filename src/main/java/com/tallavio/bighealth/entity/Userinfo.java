/*
 * Holds the logged-in user's information: a status string and a data block with id, user name,
 * phone and salesman's phone, all read-only through getters.
 */
package com.tallavio.bighealth.entity;

/**
 * Reply of the logged-in user's information; status is not "success" without a valid token.
 */
public class Userinfo {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    /**
     * Check status before using data, as the reply may be a failure.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String userName;
        private String phone;
        private String salesmanPhone;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSalesmanPhone() {
            return salesmanPhone;
        }
    }
}
