/*
 * Central holder of app-wide constants: key names, a status value, a request timeout, and server
 * endpoint URLs. Each endpoint is BASE_URL plus a path, and the image base is private behind a
 * public alias. The String fields are compile-time constants, so the compiler copies their values
 * into every class that uses them; after changing one, dependent classes must be recompiled.
 * REQUEST_TIMEOUT is a boxed Integer, not a compile-time constant, so it is read at run time
 * instead.
 */
package com.example.shopping99.utils;

/**
 * Every member is a static final field, so the class is used without creating instances.
 */
public class AppConstantsAndUtils {

    // Volley Timer Interval
    public static final Integer REQUEST_TIMEOUT = 640000;
    /**
     * SlideshowFragment compares the response's success field with this value using
     * equalsIgnoreCase; a reply carrying "1" counts as success and any other value does not.
     */
    public static final String STATUS_SUCCESS = "1";
    /**
     * Holds the same text as NAME below, but the two constants are independent, so changing one
     * leaves the other as it is.
     */
    public static final String SHARED_PREFERENCE_NAME = "name";
    private static final String IMAGE_BASE_URL = "https://image-host.example/Admin/assets/product_images/";
    /**
     * Other classes reach the image base through this public alias, because IMAGE_BASE_URL itself
     * is private; both hold the same value.
     */
    public static final String URL_IMAGE = IMAGE_BASE_URL;

    public static final String PREF_HEADER_REQ_TOKEN = "header_token";
    public static final String SHARED_PREFERENCE_NAME_BACK_UP = "back_up_token";
    public static final String PREF_USER_LOGE_IN = "pref_user_loge_in";

    public static final String CITY_ID = "city_id";
    public static final String STATE_ID = "state_id";
    /**
     * SlideshowFragment uses this both as the shared preference key for the saved number and as
     * the JSON field name in the sign-in request, so the stored key and the server's field name
     * must stay spelled alike.
     */
    public static final String MOBILE = "mobile";
    public static final String STATUS = "status";
    public static final String CATEGORY_NAME = "category_name";
    public static final String ORDER_ID = "order_id";


    public static final String USERTYPE = "user_type";
    public static final String REFERRAL_CODE = "referral_code";
    public static final String USERNAME = "username";
    public static final String USER_ID = "user_id";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_CATEGORY = "product_category";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String TOTAL_QUANTITY_GTE_FIVE = "total_quantity_gte_five";
    public static final String LAST_SIGNIN_USERID = "last_signin_userid";
    public static final String LAST_SIGNIN_PASSWORD = "last_signin_password";
    public static final String LAST_SIGNIN_TIME = "last_signin_time";
    public static final String USER_TYPE_USER = "user";


    // Main Base Url's
    private static final String BASE_URL = "https://store-backend.example/index.php/Api/";
    /**
     * Each endpoint joins BASE_URL, which ends with a slash, to a path that starts without one;
     * changing BASE_URL moves every endpoint below at once.
     */
    public static final String URL_DOCTOR_REGISTRATION =  BASE_URL + "Home";
    public static final String URL_PRODUCT_LIST =  BASE_URL + "Home/product_list";
    public static final String URL_CATEGORY_TYPE_LIST =  BASE_URL + "Home/product_list_by_category";
    public static final String URL_FETCH_PRODUCT_DETAILS =  BASE_URL + "Home/fetch_product_details";
    public static final String URL_MEDICINE_TYPE_LIST =  BASE_URL + "Home/mediciny_type_list";
    public static final String URL_CATEGORY_LIST =  BASE_URL + "Home/category_list";
    public static final String URL_FETCH_DOCTOR_DATA =  BASE_URL + "Home/fetch_doctorReg";
    public static final String URL_FETCH_MEDICINE_LIST =  BASE_URL + "Home/fetch_medicine_list";
    public static final String URL_FETCH_MEDICINE_CATEGORY =  BASE_URL + "Home/fetch_medicineagainstCategory";
    public static final String URL_BANNER_LIST =  BASE_URL + "Home/banner_list";
    public static final String URL_NOTIFICATION =  BASE_URL + "Notifications";
    public static final String URL_DELETE_ADDRESS2 =  BASE_URL + "Signup/delete_address2";
    public static final String URL_LOGIN =  BASE_URL + "login_Branch";
    public static final String URL_FEEDBACK =  BASE_URL + "Feedback";
    public static final String URL_TERMS =  BASE_URL + "Termsandcondition";
    /**
     * SlideshowFragment posts the saved mobile number here and reads the success flag, contact,
     * email, address, map and social links from the reply.
     */
    public static final String URL_SIGNIN =  BASE_URL + "Signup/signin";
    public static final String URL_SIGNUP =  BASE_URL + "Signup";
    /**
     * URL_FEEDBACK and URL_REVIEW differ only in the letter case of the first character of their
     * path, so they are distinct strings.
     */
    public static final String URL_REVIEW =  BASE_URL + "feedback";
    public static final String URL_ADD_CHECKOUT_DATA =  BASE_URL + "Checkout/addCheckout_data";
    public static final String URL_FETCH_OFFER_LIST =  BASE_URL + "Home/product_list_type";
    public static final String URL_SEARCH_LIST =  BASE_URL + "Search";
    public static final String URL_DELETE_PRESCRIPTION =  BASE_URL + "Prescription/delete_prescription";
    public static final String URL_FETCH_PRESCRIPTION =  BASE_URL + "Prescription/fetch_prescription";
    public static final String URL_WISHLIST =  BASE_URL + "Wishlist";
    public static final String URL_REMOVE_PRODUCT_WISHLIST =  BASE_URL + "Wishlist/removeProduct_wishlist";
    public static final String URL_ADD_WISHLIST =  BASE_URL + "Wishlist/add_wishlist";
    public static final String URL_ORDERS_LIST =  BASE_URL + "Orders";
    public static final String URL_CART_LIST =  BASE_URL + "Cart/cart_list";
    public static final String URL_ADD_TO_CART =  BASE_URL + "Cart/add_to_cart";
    public static final String URL_FETCH_ORDER_DETAILS =  BASE_URL + "Orders/fetch_order_details";
    public static final String URL_ADD_PRESCRIPTION =  BASE_URL + "Prescription";
    public static final String URL_TRACKING_ORDER =  BASE_URL + "Orders/tracking_order";
    public static final String URL_DELIVERED_ORDER_LIST =  BASE_URL + "Orders/Delivered_order_list";
    public static final String URL_CANCEL_ORDER_LIST =  BASE_URL + "Orders/cancel_order_list";
    public static final String URL_ADD_CANCEL_ORDER =  BASE_URL + "Orders/add_cancel_order";
    public static final String URL_COMPLAINT_LIST =  BASE_URL + "Orders/complaint_list";
    public static final String URL_ADD_COMPLAINT =  BASE_URL + "Orders/add_complaint";
    public static final String URL_ADD_LIKE =  BASE_URL + "Wishlist/toggle_wishlist_status";
    public static final String URL_ADD_TO_CART_FROM_WISHLIST =  BASE_URL + "Cart/add_to_cart_from_wishlist";
    public static final String URL_ADD_TO_CART_FROM_ORDERS =  BASE_URL + "Cart/add_to_cart_from_orders";
    public static final String URL_UPDATE_QUANTITY =  BASE_URL + "Cart/update_quantity";
    public static final String URL_REMOVE_PRODUCT_FROM_CART =  BASE_URL + "Cart/remove_productFrom_cart";
    public static final String URL_INCREMENT_QUANTITY =  BASE_URL + "Orders/increment_quantity";
    public static final String URL_UPDATE_USER_DATA =  BASE_URL + "Signup/update_user_data";
    public static final String URL_FETCH_USER_DATA =  BASE_URL + "Signup/fetch_user_data";
    public static final String URL_ADD_APPOINTMENT =  BASE_URL + "Home/add_appointment";
    public static final String URL_OFFERS_NOTIFICATION =  BASE_URL + "Home/Offers";

}
