/*
 * Maps a reply whose result is a single object: one Result type carries both user fields and
 * product fields, and Gson fills only those the reply sends, leaving the others null. The account
 * tab reads name, mobile and email from it after checking the status.
 */
package com.example.shopping99.model;

/**
 * A reply carrying one record, a user or a product, filled by Gson.
 */
public class FetchCommonModel {

    private String success;
    private String message;
    /**
     * The reply must hold a JSON object under this key; an array there makes Gson throw rather
     * than fill it.
     */
    private Result result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /**
     * One user's data or one product's details.
     */
    public static class Result {

        /**
         * Names must equal the reply's keys, since no other mapping is declared; a renamed field
         * stays null.
         */
        private String name;
        private String email;
        private String mobile;
        private String address1;
        private String address2;
        private String city;
        private String state;
        private String pincode;
        private String landmark;
        private String show_password;
        private String description;
        private String general;
        /**
         * Prices and discount arrive as text, so a JSON number such as 499 is stored as "499" and
         * needs parsing.
         */
        private String mrp;
        private String best_price;
        private String discount;
        private String image;
        private String url;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getShow_password() {
            return show_password;
        }

        public String getDescription() {
            return description;
        }

        public String getGeneral() {
            return general;
        }

        public String getMrp() {
            return mrp;
        }

        public String getBest_price() {
            return best_price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
