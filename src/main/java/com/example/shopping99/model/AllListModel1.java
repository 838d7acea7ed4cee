/*
 * Holds one order reply in two levels: the status and message at the top, and a single Result
 * object under result whose fields Gson fills from JSON keys of the same names. Only keys present
 * in the reply are set; the rest stay null.
 */
package com.example.shopping99.model;
import java.util.List;

/**
 * The reply with one order's details, filled by Gson.
 */
public class AllListModel1 {

    private String success;
    private String message;
    /**
     * One object here, not a list; a reply that sends an array under result makes Gson throw a
     * JsonSyntaxException.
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
     * One order.
     */
    public static class Result {

        private String username;
        private String billing_address_1;
        private String billing_phone;
        private String billing_email;
        private String created_at;
        private String order_id;
        private String order_status;
        private String payment_method;
        private String product_name;
        /**
         * Quantities and amounts are strings as received, so a JSON number 2 arrives as "2".
         */
        private String quantity;
        private String total;
        private String subtotal;
        private String cgst;
        private String sgst;
        /**
         * Each line item of the order, as ProductDataList entries; null when the reply has no
         * product_data key.
         */
        private List<ProductDataList> product_data;

        public String getUsername() {
            return username;
        }

        public String getBilling_address_1() {
            return billing_address_1;
        }

        public String getBilling_phone() {
            return billing_phone;
        }

        public String getBilling_email() {
            return billing_email;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotal() {
            return total;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getCgst() {
            return cgst;
        }

        public String getSgst() {
            return sgst;
        }

        public List<ProductDataList> getProduct_data() {
            return product_data;
        }
    }
}
