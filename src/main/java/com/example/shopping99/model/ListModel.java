/*
 * Serves as the single row type for many list replies, so each reply fills only the fields whose
 * keys it sends and leaves the rest null. Callers read the fields their list carries and need null
 * checks for any other. All values are strings, so numeric columns must be parsed before use.
 */
package com.example.shopping99.model;

/**
 * One row of a list reply: a product, category, banner, cart, wishlist or order row, or a notification.
 */
public class ListModel {

    /**
     * Gson sets these private fields directly and uses the class's implicit no-argument
     * constructor; each name must match its JSON key exactly, such as best_price, or the field
     * stays null.
     */
    private String id;
    private String product_id;
    private String product_category;
    private String category_name;
    private String name;
    private String product_name;
    /**
     * A JSON number such as 499 for best_price becomes "499"; a JSON null leaves the field null.
     */
    private String best_price;
    private String mrp;
    private String discount;
    private String price;
    private String image;
    /**
     * Kept as the raw string the reply sends; no mapping to a boolean is done here.
     */
    private String wishlist_status;
    private String order_id;
    private String quantity;
    private String manufacturers;
    private String created_at;
    private String modified_date;
    private String expected_delivery_date;
    private String total;
    private String order_status;
    private String first_name;
    private String specialist_name;
    private String city_name;
    private String fees;
    private String mobile;
    private String title;
    private String description;
    /**
     * A field added here is filled only if some reply uses that exact key; the existing getters
     * need no change.
     */
    private String expiry_date;

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_category() {
        return product_category;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getName() {
        return name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getBest_price() {
        return best_price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getWishlist_status() {
        return wishlist_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getManufacturers() {
        return manufacturers;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getExpected_delivery_date() {
        return expected_delivery_date;
    }

    public String getTotal() {
        return total;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getSpecialist_name() {
        return specialist_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getFees() {
        return fees;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
