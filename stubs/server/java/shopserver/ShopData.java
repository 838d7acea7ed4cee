// A small stand-in for the shopping app's backend server, written for running the app and its
// tests here. This class holds the shop's state in memory (seeded from seed.json on the class
// path) and answers each API path. Every value sent back is a JSON string, as the app's models
// read Strings. Callers must hold the lock on this object (ShopServer does).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopData {

    static final double GST_RATE = 0.18;          // split evenly into CGST and SGST
    static final double FREE_DELIVERY_FROM = 500; // below this subtotal a delivery charge applies
    static final double DELIVERY_CHARGE = 40;
    static final int DELIVERY_DAYS = 5;
    static final String PLACED = "Placed", CANCELLED = "Cancelled", DELIVERED = "Delivered";

    /** One record: string keys to string values. */
    static final class Rec extends LinkedHashMap<String, String> {
        private static final long serialVersionUID = 1L;
        String g(String k) { String v = get(k); return v == null ? "" : v; }
    }

    static final class Order {
        final Rec f = new Rec();
        final List<Rec> items = new ArrayList<>(); // product_id, quantity, price
    }

    private final Rec shop = new Rec();
    private String terms = "";
    private final List<Rec> users = new ArrayList<>();
    private final List<Rec> categories = new ArrayList<>();
    private final List<Rec> products = new ArrayList<>();
    private final List<Rec> banners = new ArrayList<>();
    private final List<Rec> notifications = new ArrayList<>();
    private final List<Rec> offers = new ArrayList<>();
    private final List<Rec> cart = new ArrayList<>();      // id, user_id, product_id, quantity, price
    private final List<Rec> wishlist = new ArrayList<>();  // id, user_id, product_id, quantity
    private final List<Order> orders = new ArrayList<>();
    private final List<Rec> feedback = new ArrayList<>();
    private final List<Rec> complaints = new ArrayList<>();
    private long nextId = 1001; // row ids for cart, wishlist, orders, ... (kept apart from product ids)

    // ------------------------------------------------------------------ seed

    static ShopData fromSeed() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found next to shopserver classes");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                ShopData d = new ShopData();
                d.load(JsonParser.parseReader(r).getAsJsonObject());
                return d;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(JsonObject seed) {
        if (seed.has("shop")) shop.putAll(rec(seed.getAsJsonObject("shop")));
        terms = seed.has("terms") ? seed.get("terms").getAsString() : "";
        recs(seed, "users", users);
        recs(seed, "categories", categories);
        recs(seed, "products", products);
        recs(seed, "banners", banners);
        recs(seed, "notifications", notifications);
        recs(seed, "offers", offers);
        if (seed.has("orders")) {
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                Order order = new Order();
                for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                    if (en.getValue().isJsonArray()) {
                        for (JsonElement it : en.getValue().getAsJsonArray()) order.items.add(rec(it.getAsJsonObject()));
                    } else {
                        order.f.put(en.getKey(), str(en.getValue()));
                    }
                }
                Rec u = user(order.f.g("user_id"));
                if (u != null) fillBilling(order, u);
                if (order.f.g("delivery_charges").isEmpty()) {
                    order.f.put("delivery_charges", fmt(deliveryFor(subtotal(order.items))));
                }
                orders.add(order);
                nextId = Math.max(nextId, (long) num(order.f.g("id")) + 1);
            }
        }
    }

    private static void recs(JsonObject seed, String key, List<Rec> into) {
        if (!seed.has(key)) return;
        for (JsonElement e : seed.getAsJsonArray(key)) into.add(rec(e.getAsJsonObject()));
    }

    private static Rec rec(JsonObject o) {
        Rec r = new Rec();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) r.put(en.getKey(), str(en.getValue()));
        return r;
    }

    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    // ------------------------------------------------------------------ dispatch

    /** Answers one API path (the part after /index.php/Api/); null if the path is unknown. */
    Map<String, Object> dispatch(String path, JsonObject body, String base) {
        switch (path) {
            case "Signup/signin": return signin(body);
            case "Signup": case "Signup/signup": return signup(body);
            case "Signup/fetch_user_data": return fetchUser(body);
            case "Signup/update_user_data": return updateUser(body);
            case "Signup/delete_address2": return deleteAddress2(body);
            case "Home/product_list": return productList(body, base);
            case "Home/product_list_by_category": return productsByCategory(body, base);
            case "Home/product_list_type": return productsByType(body, base);
            case "Home/fetch_product_details": return productDetails(body, base);
            case "Home/category_list": return categoryList(base);
            case "Home/banner_list": return bannerList(base);
            case "Home/Offers": return offerList(base);
            case "Search": return productList(body, base);
            case "Cart/cart_list": return cartList(body, base);
            case "Cart/add_to_cart": return addToCart(body, base);
            case "Cart/add_to_cart_from_wishlist": return addToCartFromWishlist(body, base);
            case "Cart/add_to_cart_from_orders": return addToCartFromOrders(body, base);
            case "Cart/update_quantity": return updateQuantity(body, base);
            case "Cart/remove_productFrom_cart": return removeFromCart(body, base);
            case "Orders/increment_quantity": return incrementQuantity(body, base);
            case "Wishlist": return wishlistList(body, base);
            case "Wishlist/add_wishlist": return addWishlist(body);
            case "Wishlist/toggle_wishlist_status": return toggleWishlist(body);
            case "Wishlist/removeProduct_wishlist": return removeWishlist(body);
            case "Checkout/addCheckout_data": return checkout(body);
            case "Orders": return orderRows(body, base, null);
            case "Orders/cancel_order_list": return orderRows(body, base, CANCELLED);
            case "Orders/Delivered_order_list": return orderRows(body, base, DELIVERED);
            case "Orders/fetch_order_details": return orderDetails(body);
            case "Orders/add_cancel_order": return cancelOrder(body);
            case "Orders/add_complaint": return addComplaint(body);
            case "Orders/complaint_list": return complaintList(body);
            case "Feedback": case "feedback": return addFeedback(body);
            case "Notifications": return notificationList(body, base);
            case "Termsandcondition": return termsReply();
            default: return null;
        }
    }

    // ------------------------------------------------------------------ account

    private Map<String, Object> signin(JsonObject b) {
        String mobile = digits(s(b, "mobile"));
        Rec u = mobile.isEmpty() ? null : userByMobile(mobile);
        Map<String, Object> r;
        if (u == null) {
            r = fail("Invalid Credentials");
        } else if (!"1".equals(u.g("status"))) {
            r = fail("Account is not active");
        } else {
            r = ok("Signin Successful");
            r.put("result", loginResult(u));
        }
        r.putAll(shop); // contact, email, address, map, instagram, facebook, whatsapp of the shop
        return r;
    }

    private Map<String, Object> signup(JsonObject b) {
        String mobile = digits(s(b, "mobile", "contact", "phone"));
        if (mobile.length() != 10) return fail("Enter valid Mobile Number");
        if (userByMobile(mobile) != null) return fail("Mobile number already registered");
        String email = s(b, "email");
        if (!email.isEmpty()) {
            for (Rec u : users) if (u.g("email").equalsIgnoreCase(email)) return fail("Email already registered");
        }
        Rec u = new Rec();
        String id = String.valueOf(users.stream().mapToLong(x -> (long) num(x.g("user_id"))).max().orElse(0) + 1);
        u.put("user_id", id);
        u.put("name", s(b, "name", "username", "full_name"));
        u.put("mobile", mobile);
        u.put("email", email);
        u.put("password", s(b, "password"));
        u.put("address1", s(b, "address1", "address"));
        u.put("address2", s(b, "address2"));
        u.put("city", s(b, "city"));
        u.put("state", s(b, "state"));
        u.put("pincode", s(b, "pincode"));
        u.put("landmark", s(b, "landmark"));
        String letters = u.g("name").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        u.put("referral_code", (letters.isEmpty() ? "USER" : letters.substring(0, Math.min(4, letters.length()))) + fmt(1000 + num(id)));
        u.put("referred_by", s(b, "referral_code", "referred_by"));
        u.put("user_type", "user");
        u.put("status", "1");
        users.add(u);
        Map<String, Object> r = ok("Signup Successful");
        r.put("result", loginResult(u));
        return r;
    }

    private Map<String, Object> fetchUser(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        Map<String, Object> r = ok("User data");
        r.put("result", userData(u));
        return r;
    }

    private static final String[] EDITABLE = {"name", "email", "mobile", "address1", "address2", "city", "state", "pincode", "landmark", "password"};

    private Map<String, Object> updateUser(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("Data Not Updated");
        if (b.has("mobile")) {
            String m = digits(s(b, "mobile"));
            Rec other = userByMobile(m);
            if (m.length() != 10) return fail("Enter valid Mobile Number");
            if (other != null && other != u) return fail("Mobile number already registered");
        }
        for (String k : EDITABLE) {
            if (b.has(k)) u.put(k, k.equals("mobile") ? digits(s(b, k)) : s(b, k));
        }
        if (!b.has("address1") && b.has("address")) u.put("address1", s(b, "address"));
        Map<String, Object> r = ok("Data Updated");
        r.put("result", userData(u));
        return r;
    }

    private Map<String, Object> deleteAddress2(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        u.put("address2", "");
        Map<String, Object> r = ok("Address Deleted");
        r.put("result", userData(u));
        return r;
    }

    private static Map<String, String> loginResult(Rec u) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "name", "mobile", "email", "referral_code", "user_type", "status"}) m.put(k, u.g(k));
        return m;
    }

    private static Map<String, String> userData(Rec u) {
        Map<String, String> m = loginResult(u);
        for (String k : new String[]{"address1", "address2", "city", "state", "pincode", "landmark"}) m.put(k, u.g(k));
        return m;
    }

    // ------------------------------------------------------------------ catalogue

    private Map<String, Object> productList(JsonObject b, String base) {
        String kw = s(b, "keyword", "search", "name");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Rec p : products) if (matches(p, kw)) rows.add(productRow(p, s(b, "user_id"), base));
        return list(rows, "No Data");
    }

    private static boolean matches(Rec p, String kw) {
        String k = kw.trim().toLowerCase(Locale.ROOT);
        return k.isEmpty() || p.g("name").toLowerCase(Locale.ROOT).contains(k)
                || p.g("category").toLowerCase(Locale.ROOT).contains(k);
    }

    private Map<String, Object> productsByCategory(JsonObject b, String base) {
        String id = s(b, "category_id", "id");
        String label = s(b, "category_name", "product_category", "category");
        Rec cat = null;
        for (Rec c : categories) {
            if ((!id.isEmpty() && c.g("id").equals(id)) || (!label.isEmpty() && c.g("product_category").equalsIgnoreCase(label))) cat = c;
        }
        if (cat == null) return fail("No Data");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Rec p : products) if (p.g("category_id").equals(cat.g("id"))) rows.add(productRow(p, s(b, "user_id"), base));
        Map<String, Object> r = list(rows, "No Data");
        r.put("category_name", cat.g("product_category"));
        return r;
    }

    private Map<String, Object> productsByType(JsonObject b, String base) {
        String type = s(b, "status_type", "type").toLowerCase(Locale.ROOT);
        List<Map<String, String>> rows = new ArrayList<>();
        if (!type.isEmpty()) {
            for (Rec p : products) {
                for (String t : p.g("status_type").split(",")) {
                    if (t.trim().equalsIgnoreCase(type)) { rows.add(productRow(p, s(b, "user_id"), base)); break; }
                }
            }
        }
        return list(rows, "No Data");
    }

    private Map<String, Object> productDetails(JsonObject b, String base) {
        Rec p = product(s(b, "product_id", "id"));
        if (p == null) return fail("Product not found");
        Map<String, Object> r = ok("Product details");
        r.put("result", productRow(p, s(b, "user_id"), base));
        return r;
    }

    private Map<String, Object> categoryList(String base) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Rec c : categories) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", c.g("id"));
            m.put("category_id", c.g("id"));
            m.put("product_category", c.g("product_category"));
            m.put("category_name", c.g("product_category"));
            m.put("name", c.g("product_category"));
            m.put("image", image(base, c.g("image")));
            String first = "";
            int count = 0;
            for (Rec p : products) if (p.g("category_id").equals(c.g("id"))) { if (count++ == 0) first = p.g("product_id"); }
            m.put("product_id", first);
            m.put("product_count", String.valueOf(count));
            rows.add(m);
        }
        return list(rows, "No Data");
    }

    private Map<String, Object> bannerList(String base) {
        return list(withImages(banners, base), "No Data");
    }

    private Map<String, Object> offerList(String base) {
        return list(withImages(offers, base), "No Offers");
    }

    private Map<String, Object> notificationList(JsonObject b, String base) {
        String uid = s(b, "user_id");
        List<Rec> mine = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Rec n = notifications.get(i);
            if (n.g("user_id").isEmpty() || n.g("user_id").equals(uid)) mine.add(n);
        }
        List<Map<String, String>> rows = withImages(mine, base);
        for (Map<String, String> m : rows) m.put("date", m.getOrDefault("created_at", ""));
        return list(rows, "No Notifications");
    }

    private Map<String, Object> termsReply() {
        Map<String, Object> r = ok(terms);
        r.put("terms", terms);
        return r;
    }

    private List<Map<String, String>> withImages(List<Rec> src, String base) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Rec x : src) {
            Map<String, String> m = new LinkedHashMap<>(x);
            m.put("image", image(base, x.g("image")));
            rows.add(m);
        }
        return rows;
    }

    private Map<String, String> productRow(Rec p, String uid, String base) {
        Map<String, String> m = new LinkedHashMap<>();
        String pid = p.g("product_id").isEmpty() ? p.g("id") : p.g("product_id");
        m.put("id", p.g("id"));
        m.put("product_id", pid);
        m.put("name", p.g("name"));
        m.put("product_name", p.g("name"));
        m.put("mrp", p.g("mrp"));
        m.put("best_price", p.g("best_price"));
        m.put("price", p.g("best_price"));
        m.put("discount", p.g("discount"));
        m.put("image", image(base, p.g("image")));
        m.put("category", p.g("category"));
        m.put("category_id", p.g("category_id"));
        m.put("product_category", p.g("category"));
        m.put("category_name", p.g("category"));
        m.put("status_type", p.g("status_type"));
        m.put("manufacturers", p.g("manufacturers"));
        m.put("description", p.g("description"));
        m.put("general", p.g("general"));
        m.put("url", base + "/product/" + pid);
        m.put("wishlist_status", wishRow(uid, pid) != null ? "1" : "0");
        Rec c = cartRow(uid, pid);
        m.put("cart_quantity", c == null ? "0" : c.g("quantity"));
        return m;
    }

    // ------------------------------------------------------------------ cart

    private Map<String, Object> cartList(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        return cartReply(u.g("user_id"), base, null);
    }

    /** Sets the product's cart quantity to the one sent (the app's +/- send the new total). */
    private Map<String, Object> addToCart(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("Please sign in to add products to the cart");
        Rec p = product(s(b, "product_id"));
        if (p == null) return fail("Product not found");
        String uid = u.g("user_id");
        int qty = b.has("quantity") ? parseQty(s(b, "quantity"), 1) : 1;
        Rec row = cartRow(uid, p.g("product_id"));
        if (qty <= 0) {
            if (row != null) cart.remove(row);
            return cartReply(uid, base, "Removed from Cart");
        }
        double price = num(s(b, "price"));
        if (!(price > 0)) price = num(p.g("best_price"));
        if (row == null) row = newCartRow(uid, p.g("product_id"));
        row.put("quantity", String.valueOf(qty));
        row.put("price", fmt(price));
        return cartReply(uid, base, "Added to Cart");
    }

    /** Moves one wishlist item (found by its row id, else by product) into the cart. */
    private Map<String, Object> addToCartFromWishlist(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        Rec w = null;
        for (Rec x : wishlist) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) w = x;
        if (w == null) w = wishRow(uid, s(b, "product_id"));
        Rec p = product(w != null ? w.g("product_id") : s(b, "product_id"));
        if (p == null) return fail("Product not found");
        int qty = parseQty(s(b, "quantity"), 0);
        if (qty <= 0) qty = w != null ? parseQty(w.g("quantity"), 1) : 1;
        double price = num(s(b, "price"));
        if (!(price > 0)) price = num(p.g("best_price"));
        addQuantity(uid, p, qty, price);
        if (w != null) wishlist.remove(w);
        return cartReply(uid, base, "Added to Cart");
    }

    /** Puts an order's products (found by order row id or order_id) back in the cart. */
    private Map<String, Object> addToCartFromOrders(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        Order o = order(uid, s(b, "id"), s(b, "order_id"));
        if (o != null) {
            for (Rec it : o.items) {
                Rec p = product(it.g("product_id"));
                if (p != null) addQuantity(uid, p, parseQty(it.g("quantity"), 1), num(p.g("best_price")));
            }
        } else {
            Rec p = product(s(b, "product_id"));
            if (p == null) return fail("Order not found");
            addQuantity(uid, p, 1, num(p.g("best_price")));
        }
        return cartReply(uid, base, "Added to Cart");
    }

    private Map<String, Object> updateQuantity(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        int qty = parseQty(s(b, "quantity"), -1);
        if (qty < 0) return fail("Enter a valid quantity");
        Rec row = null;
        for (Rec x : cart) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) row = x;
        if (row == null) row = cartRow(uid, s(b, "product_id"));
        if (row == null) { // the wishlist screen also posts here for its own rows
            Rec w = null;
            for (Rec x : wishlist) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) w = x;
            if (w == null) return fail("Product not in cart");
            if (qty == 0) wishlist.remove(w); else w.put("quantity", String.valueOf(qty));
            return ok("Data Updated");
        }
        if (qty == 0) cart.remove(row); else row.put("quantity", String.valueOf(qty));
        Map<String, Object> r = cartReply(uid, base, "Data Updated");
        r.put("success", "1");
        return r;
    }

    private Map<String, Object> removeFromCart(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        Rec row = cartRow(uid, s(b, "product_id"));
        if (row == null) for (Rec x : cart) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) row = x;
        if (row == null) return fail("Product not in cart");
        cart.remove(row);
        Map<String, Object> r = cartReply(uid, base, "Product removed from cart");
        r.put("success", "1");
        return r;
    }

    /** New quantity = the quantity sent (or the current one) + 1. Replies with result as a list. */
    private Map<String, Object> incrementQuantity(JsonObject b, String base) {
        String uid = s(b, "user_id");
        Rec row = cartRow(uid, s(b, "product_id"));
        if (row == null) for (Rec x : cart) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) row = x;
        if (row == null) return fail("Product not in cart");
        int sent = parseQty(s(b, "quantity"), -1);
        int qty = (sent >= 0 ? sent : parseQty(row.g("quantity"), 0)) + 1;
        row.put("quantity", String.valueOf(qty));
        Map<String, Object> r = ok("Quantity Updated");
        List<Map<String, String>> one = new ArrayList<>();
        one.add(cartItem(row, base));
        r.put("result", one);
        r.put("quantity", String.valueOf(qty));
        return r;
    }

    private void addQuantity(String uid, Rec p, int qty, double price) {
        Rec row = cartRow(uid, p.g("product_id"));
        if (row == null) {
            row = newCartRow(uid, p.g("product_id"));
            row.put("quantity", "0");
        }
        row.put("quantity", String.valueOf(parseQty(row.g("quantity"), 0) + qty));
        row.put("price", fmt(price));
    }

    private Rec newCartRow(String uid, String pid) {
        Rec row = new Rec();
        row.put("id", String.valueOf(nextId++));
        row.put("user_id", uid);
        row.put("product_id", pid);
        cart.add(row);
        return row;
    }

    private Map<String, Object> cartReply(String uid, String base, String message) {
        List<Map<String, String>> rows = new ArrayList<>();
        double total = 0;
        int qty = 0;
        for (Rec x : cart) {
            if (!x.g("user_id").equals(uid)) continue;
            rows.add(cartItem(x, base));
            total += num(x.g("price")) * parseQty(x.g("quantity"), 0);
            qty += parseQty(x.g("quantity"), 0);
        }
        Map<String, Object> r = rows.isEmpty() ? fail("Cart is empty") : ok("Cart list");
        if (message != null) { r.put("success", "1"); r.put("message", message); }
        r.put("result", rows);
        double gst = round2(total * GST_RATE);
        double delivery = rows.isEmpty() ? 0 : deliveryFor(total);
        r.put("total_amount", fmt(total));
        r.put("total_gst", fmt(gst));
        r.put("cgst", fmt(round2(gst / 2)));
        r.put("sgst", fmt(round2(gst - round2(gst / 2))));
        r.put("delivery_charges", fmt(delivery));
        r.put("amount_with_gst", fmt(round2(total + gst + delivery)));
        r.put("expected_delivery_date", rows.isEmpty() ? "" : LocalDate.now().plusDays(DELIVERY_DAYS).toString());
        r.put("total_quantity", String.valueOf(qty));
        r.put("total_products", String.valueOf(rows.size()));
        r.put("total_quantity_gte_five", qty >= 5 ? "1" : "0");
        return r;
    }

    private Map<String, String> cartItem(Rec x, String base) {
        Rec p = product(x.g("product_id"));
        Map<String, String> m = p != null ? productRow(p, x.g("user_id"), base) : new LinkedHashMap<>();
        int q = parseQty(x.g("quantity"), 0);
        m.put("id", x.g("id"));
        m.put("cart_id", x.g("id"));
        m.put("user_id", x.g("user_id"));
        m.put("product_id", x.g("product_id"));
        m.put("quantity", String.valueOf(q));
        m.put("price", x.g("price"));
        m.put("total", fmt(round2(num(x.g("price")) * q)));
        m.put("expected_delivery_date", LocalDate.now().plusDays(DELIVERY_DAYS).toString());
        return m;
    }

    // ------------------------------------------------------------------ wishlist

    private Map<String, Object> wishlistList(JsonObject b, String base) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        List<Map<String, String>> rows = new ArrayList<>();
        double total = 0;
        int qty = 0;
        for (Rec w : wishlist) {
            if (!w.g("user_id").equals(u.g("user_id"))) continue;
            Rec p = product(w.g("product_id"));
            if (p == null) continue;
            int q = parseQty(w.g("quantity"), 1);
            Map<String, String> m = productRow(p, u.g("user_id"), base);
            m.put("id", w.g("id"));
            m.put("wishlist_id", w.g("id"));
            m.put("quantity", String.valueOf(q));
            m.put("total", fmt(round2(num(p.g("best_price")) * q)));
            rows.add(m);
            total += num(p.g("best_price")) * q;
            qty += q;
        }
        Map<String, Object> r = list(rows, "Wishlist is empty");
        r.put("total_amount", fmt(round2(total)));
        r.put("total_quantity", String.valueOf(qty));
        return r;
    }

    /** Adds a product; when "id" is a cart row of this user for that product, it is moved out of the cart. */
    private Map<String, Object> addWishlist(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("Please sign in to use the wishlist");
        String uid = u.g("user_id");
        Rec p = product(s(b, "product_id"));
        if (p == null) p = product(s(b, "id"));
        if (p == null) return fail("Product not found");
        Rec fromCart = null;
        for (Rec x : cart) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id")) && x.g("product_id").equals(p.g("product_id"))) fromCart = x;
        if (fromCart != null) cart.remove(fromCart);
        if (wishRow(uid, p.g("product_id")) != null) return fail("Product already exists in the wishlist");
        addWish(uid, p.g("product_id"), fromCart != null ? fromCart.g("quantity") : "1");
        return ok("Added to Wishlist");
    }

    private Map<String, Object> toggleWishlist(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("Please sign in to use the wishlist");
        String uid = u.g("user_id");
        Rec p = product(s(b, "product_id"));
        if (p == null) return fail("Product not found");
        Rec w = wishRow(uid, p.g("product_id"));
        String want = s(b, "wishlist_status");
        boolean on = want.equals("1") || (!want.equals("0") && w == null);
        if (on && w == null) addWish(uid, p.g("product_id"), "1");
        if (!on && w != null) wishlist.remove(w);
        Map<String, Object> r = ok(on ? "Added to Wishlist" : "Removed from Wishlist");
        r.put("wishlist_status", on ? "1" : "0");
        return r;
    }

    private Map<String, Object> removeWishlist(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        Rec w = wishRow(uid, s(b, "product_id"));
        if (w == null) for (Rec x : wishlist) if (x.g("user_id").equals(uid) && x.g("id").equals(s(b, "id"))) w = x;
        if (w == null) return fail("Product not in wishlist");
        wishlist.remove(w);
        return ok("Product Removed");
    }

    private void addWish(String uid, String pid, String qty) {
        Rec w = new Rec();
        w.put("id", String.valueOf(nextId++));
        w.put("user_id", uid);
        w.put("product_id", pid);
        w.put("quantity", qty);
        wishlist.add(w);
    }

    // ------------------------------------------------------------------ orders

    private Map<String, Object> checkout(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        String uid = u.g("user_id");
        Order o = new Order();
        for (Rec x : new ArrayList<>(cart)) {
            if (!x.g("user_id").equals(uid)) continue;
            Rec it = new Rec();
            it.put("product_id", x.g("product_id"));
            it.put("quantity", x.g("quantity"));
            it.put("price", x.g("price"));
            o.items.add(it);
            cart.remove(x);
        }
        if (o.items.isEmpty()) return fail("Your cart is empty");
        String id = String.valueOf(nextId++);
        String now = now();
        String pay = s(b, "payment_method");
        o.f.put("id", id);
        o.f.put("order_id", "ORD" + id);
        o.f.put("user_id", uid);
        o.f.put("order_status", PLACED);
        o.f.put("payment_method", pay.isEmpty() ? "Cash on Delivery" : pay);
        o.f.put("created_at", now);
        o.f.put("modified_date", now);
        o.f.put("expected_delivery_date", LocalDate.now().plusDays(DELIVERY_DAYS).toString());
        o.f.put("delivery_charges", fmt(deliveryFor(subtotal(o.items))));
        fillBilling(o, u);
        orders.add(o);
        notify(uid, "Order placed", "Your order " + o.f.g("order_id") + " of " + fmt(orderTotal(o)) + " has been placed.");
        Map<String, Object> r = ok("Order Placed Successfully");
        Map<String, String> res = new LinkedHashMap<>();
        res.put("id", id);
        res.put("order_id", o.f.g("order_id"));
        res.put("order_status", PLACED);
        res.put("payment_method", o.f.g("payment_method"));
        res.put("total", fmt(orderTotal(o)));
        res.put("user_id", uid);
        res.put("name", u.g("name"));
        res.put("mobile", u.g("mobile"));
        r.put("result", res);
        r.put("order_id", o.f.g("order_id"));
        return r;
    }

    /** One row per order line; status null lists every order that is not cancelled. */
    private Map<String, Object> orderRows(JsonObject b, String base, String status) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.f.g("user_id").equals(u.g("user_id"))) continue;
            String st = o.f.g("order_status");
            if (status == null ? st.equalsIgnoreCase(CANCELLED) : !st.equalsIgnoreCase(status)) continue;
            for (Rec it : o.items) {
                Rec p = product(it.g("product_id"));
                Map<String, String> m = p != null ? productRow(p, u.g("user_id"), base) : new LinkedHashMap<>();
                int q = parseQty(it.g("quantity"), 0);
                m.put("id", o.f.g("id"));
                m.put("order_id", o.f.g("order_id"));
                m.put("product_id", it.g("product_id"));
                m.put("price", it.g("price"));
                m.put("quantity", String.valueOf(q));
                m.put("total", fmt(round2(num(it.g("price")) * q)));
                m.put("order_total", fmt(orderTotal(o)));
                for (String k : new String[]{"order_status", "payment_method", "created_at", "modified_date", "expected_delivery_date"}) m.put(k, o.f.g(k));
                rows.add(m);
            }
        }
        return list(rows, "No Data");
    }

    private Map<String, Object> orderDetails(JsonObject b) {
        String uid = s(b, "user_id");
        Order o = order(uid, s(b, "id"), s(b, "order_id"));
        if (o == null) return fail("Order not found");
        double sub = subtotal(o.items);
        double gst = round2(sub * GST_RATE);
        double cgst = round2(gst / 2);
        Map<String, Object> res = new LinkedHashMap<>();
        for (String k : new String[]{"id", "order_id", "user_id", "order_status", "payment_method", "created_at", "modified_date",
                "expected_delivery_date", "username", "billing_address_1", "billing_phone", "billing_email"}) res.put(k, o.f.g(k));
        List<String> names = new ArrayList<>();
        List<Map<String, String>> lines = new ArrayList<>();
        int qty = 0;
        for (int i = 0; i < o.items.size(); i++) {
            Rec it = o.items.get(i);
            Rec p = product(it.g("product_id"));
            String name = p != null ? p.g("name") : "Product " + it.g("product_id");
            int q = parseQty(it.g("quantity"), 0);
            double line = round2(num(it.g("price")) * q);
            double lineGst = round2(line * GST_RATE);
            double lineCgst = round2(lineGst / 2);
            double lineDelivery = i == 0 ? num(o.f.g("delivery_charges")) : 0;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("index", String.valueOf(i + 1));
            m.put("product_id", it.g("product_id"));
            m.put("product_name", name);
            m.put("quantity", String.valueOf(q));
            m.put("price", it.g("price"));
            m.put("cgst", fmt(lineCgst));
            m.put("sgst", fmt(round2(lineGst - lineCgst)));
            m.put("delivery_charges", fmt(lineDelivery));
            m.put("total", fmt(round2(line + lineGst + lineDelivery)));
            lines.add(m);
            names.add(name);
            qty += q;
        }
        res.put("product_name", String.join(", ", names));
        res.put("quantity", String.valueOf(qty));
        res.put("subtotal", fmt(round2(sub)));
        res.put("cgst", fmt(cgst));
        res.put("sgst", fmt(round2(gst - cgst)));
        res.put("total_gst", fmt(gst));
        res.put("delivery_charges", o.f.g("delivery_charges"));
        res.put("total", fmt(orderTotal(o)));
        res.put("product_data", lines);
        Map<String, Object> r = ok("Order details");
        r.put("result", res);
        return r;
    }

    private Map<String, Object> cancelOrder(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        Order o = order(u.g("user_id"), s(b, "id"), s(b, "order_id"));
        if (o == null) return fail("Order not found");
        String st = o.f.g("order_status");
        if (st.equalsIgnoreCase(CANCELLED)) return fail("Order already cancelled");
        if (st.equalsIgnoreCase(DELIVERED)) return fail("A delivered order cannot be cancelled");
        o.f.put("order_status", CANCELLED);
        o.f.put("modified_date", now());
        o.f.put("cancel_reason", s(b, "reason", "message"));
        notify(u.g("user_id"), "Order cancelled", "Your order " + o.f.g("order_id") + " has been cancelled.");
        return ok("Order Cancelled");
    }

    private Map<String, Object> addComplaint(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        Rec c = new Rec();
        c.put("id", String.valueOf(nextId++));
        c.put("user_id", u.g("user_id"));
        c.put("order_id", s(b, "order_id"));
        c.put("product_id", s(b, "product_id"));
        c.put("subject", s(b, "subject"));
        c.put("message", s(b, "message"));
        c.put("status", "Open");
        c.put("created_at", now());
        complaints.add(c);
        return ok("Complaint Added");
    }

    private Map<String, Object> complaintList(JsonObject b) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Rec c : complaints) if (c.g("user_id").equals(s(b, "user_id"))) rows.add(new LinkedHashMap<>(c));
        return list(rows, "No Data");
    }

    private Map<String, Object> addFeedback(JsonObject b) {
        Rec u = user(s(b, "user_id"));
        if (u == null) return fail("User not found");
        Rec f = new Rec();
        f.put("id", String.valueOf(nextId++));
        f.put("user_id", u.g("user_id"));
        f.put("product_id", s(b, "product_id"));
        f.put("desc", s(b, "desc", "description", "review"));
        f.put("rating", s(b, "rating"));
        f.put("created_at", now());
        feedback.add(f);
        return ok("Feedback Added");
    }

    private void fillBilling(Order o, Rec u) {
        o.f.putIfAbsent("username", u.g("name"));
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"address1", "landmark", "city", "state", "pincode"}) if (!u.g(k).isBlank()) parts.add(u.g(k));
        o.f.putIfAbsent("billing_address_1", String.join(", ", parts));
        o.f.putIfAbsent("billing_phone", u.g("mobile"));
        o.f.putIfAbsent("billing_email", u.g("email"));
    }

    private double orderTotal(Order o) {
        double sub = subtotal(o.items);
        return round2(sub + round2(sub * GST_RATE) + num(o.f.g("delivery_charges")));
    }

    private static double subtotal(List<Rec> items) {
        double t = 0;
        for (Rec it : items) t += num(it.g("price")) * parseQty(it.g("quantity"), 0);
        return round2(t);
    }

    private static double deliveryFor(double subtotal) {
        return subtotal >= FREE_DELIVERY_FROM ? 0 : DELIVERY_CHARGE;
    }

    private void notify(String uid, String title, String text) {
        Rec n = new Rec();
        n.put("id", String.valueOf(nextId++));
        n.put("user_id", uid);
        n.put("title", title);
        n.put("description", text);
        n.put("image", "notify_order.png");
        n.put("created_at", now());
        n.put("expiry_date", LocalDate.now().plusDays(30).toString());
        notifications.add(n);
    }

    // ------------------------------------------------------------------ look-ups and helpers

    private Rec user(String id) {
        if (id == null || id.isEmpty()) return null;
        for (Rec u : users) if (u.g("user_id").equals(id)) return u;
        return null;
    }

    private Rec userByMobile(String mobile) {
        for (Rec u : users) if (digits(u.g("mobile")).equals(mobile)) return u;
        return null;
    }

    private Rec product(String id) {
        if (id == null || id.isEmpty()) return null;
        for (Rec p : products) if (p.g("product_id").equals(id) || p.g("id").equals(id)) return p;
        return null;
    }

    private Rec cartRow(String uid, String pid) {
        if (pid == null || pid.isEmpty()) return null;
        for (Rec x : cart) if (x.g("user_id").equals(uid) && x.g("product_id").equals(pid)) return x;
        return null;
    }

    private Rec wishRow(String uid, String pid) {
        if (uid == null || uid.isEmpty() || pid == null || pid.isEmpty()) return null;
        for (Rec x : wishlist) if (x.g("user_id").equals(uid) && x.g("product_id").equals(pid)) return x;
        return null;
    }

    /** An order of this user (any user if uid is empty) by numeric id or by order_id such as "ORD900". */
    private Order order(String uid, String id, String orderId) {
        for (Order o : orders) {
            if (!uid.isEmpty() && !o.f.g("user_id").equals(uid)) continue;
            if ((!id.isEmpty() && (o.f.g("id").equals(id) || o.f.g("order_id").equals(id)))
                    || (!orderId.isEmpty() && (o.f.g("order_id").equalsIgnoreCase(orderId) || o.f.g("id").equals(orderId)))) return o;
        }
        return null;
    }

    private static String image(String base, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return base + "/images/" + name;
    }

    /** First non-empty value among the keys, as a trimmed string; "" if none. */
    static String s(JsonObject b, String... keys) {
        for (String k : keys) {
            if (b != null && b.has(k)) {
                String v = str(b.get(k)).trim();
                if (!v.isEmpty()) return v;
            }
        }
        return "";
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static double num(String s) {
        if (s == null) return Double.NaN;
        String t = s.replaceAll("[^0-9.\\-]", "");
        if (t.isEmpty()) return Double.NaN;
        try { return Double.parseDouble(t); } catch (NumberFormatException e) { return Double.NaN; }
    }

    /** Whole-number quantity from text; dflt when it is not a number. */
    static int parseQty(String s, int dflt) {
        if (s == null || !s.trim().matches("-?\\d+(\\.\\d+)?")) return dflt;
        return (int) Double.parseDouble(s.trim());
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 120.0 -> "120", 12.5 -> "12.50". */
    static String fmt(double v) {
        if (Double.isNaN(v)) return "0";
        BigDecimal d = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
        return d.stripTrailingZeros().scale() <= 0 ? d.setScale(0, RoundingMode.HALF_UP).toPlainString() : d.toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", "1");
        r.put("message", message);
        return r;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", "0");
        r.put("message", message);
        return r;
    }

    private static Map<String, Object> list(List<Map<String, String>> rows, String emptyMessage) {
        Map<String, Object> r = rows.isEmpty() ? fail(emptyMessage) : ok("Data found");
        r.put("result", rows);
        return r;
    }
}
