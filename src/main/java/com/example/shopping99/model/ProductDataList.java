/*
 * Gson-filled row for one product on an order. It holds the name, quantity, price, both tax parts,
 * delivery charge and line total. Every amount, including the quantity, stays a string, so callers
 * must parse it before doing any arithmetic.
 */
package com.example.shopping99.model;

/**
 * One product line of an order.
 */
public class ProductDataList {

    private String index;
    private String product_name;
    private String quantity;
    private String price;
    private String cgst;
    private String sgst;
    private String delivery_charges;
    private String total;

    public String getIndex() {
        return index;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getCgst() {
        return cgst;
    }

    public String getSgst() {
        return sgst;
    }

    public String getDelivery_charges() {
        return delivery_charges;
    }

    public String getTotal() {
        return total;
    }
}
