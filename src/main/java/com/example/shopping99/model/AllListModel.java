/*
 * Gson fills this reply by matching each private field's name to a JSON key, so the snake_case
 * names must stay as they are; a key missing from a reply leaves its field null.
 */
package com.example.shopping99.model;
import java.util.List;

/**
 * A list reply, filled by Gson, with the cart and wishlist totals where the list has them.
 */
public class AllListModel {

    private String success;
    private String message;
    /**
     * Each element is a ListModel row; the list is null when the reply has no result key.
     */
    private List<ListModel> result;
    /**
     * The totals are kept as text; Gson turns a JSON number such as 120 into "120", so callers
     * parse them before any arithmetic.
     */
    private String total_amount;
    private String amount_with_gst;
    private String total_gst;
    private String delivery_charges;
    private String expected_delivery_date;
    private String total_quantity;
    private String total_quantity_gte_five;
    private String sgst;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ListModel> getResult() {
        return result;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getAmount_with_gst() {
        return amount_with_gst;
    }

    public String getTotal_gst() {
        return total_gst;
    }

    public String getDelivery_charges() {
        return delivery_charges;
    }

    public String getExpected_delivery_date() {
        return expected_delivery_date;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public String getTotal_quantity_gte_five() {
        return total_quantity_gte_five;
    }

    public String getSgst() {
        return sgst;
    }
}
