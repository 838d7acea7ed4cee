/*
 * Gson fills the sign-in reply by matching JSON keys to these private field names, so a renamed
 * field quietly stays null instead of failing. The top level carries the outcome (success and
 * message as strings), the nested Result user, and the shop's contact fields. The getters only
 * read back what was parsed. Any key absent from the reply leaves its field null.
 */
package com.example.shopping99.model;

/**
 * The sign-in reply, filled by Gson: the signed-in user, and the shop's contact details.
 */
public class LoginModel {

    /**
     * success is kept as text, so callers compare it against the string the server sends rather
     * than testing a boolean.
     */
    private String success;
    private String message;
    private Result result;
    private String map;
    private String contact;
    private String email;
    private String address;
    private String instagram;
    private String facebook;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public String getMap() {
        return map;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getFacebook() {
        return facebook;
    }

    /**
     * The signed-in user.
     */
    public static class Result {

        private String name;
        /**
         * The underscored names mirror the reply's snake_case keys, and the getters keep them so
         * the mapping stays visible.
         */
        private String referral_code;
        private String mobile;
        private String user_id;
        private String user_type;
        private String status;

        public String getName() {
            return name;
        }

        public String getReferral_code() {
            return referral_code;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getStatus() {
            return status;
        }
    }
}
