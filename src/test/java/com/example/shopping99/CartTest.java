/*
 * Robolectric tests cover the wishlist, the cart with its suggestions strip, checkout, online
 * payment, terms, delivery address and profile screens. Each test signs in the seed user and
 * usually seeds data straight through api (inCart, add_wishlist). It then drives the screen and
 * checks both the views and what the server stores afterwards. The amounts follow the seed prices:
 * band 1799, earbuds 1299, bulb 599, wooden box 649, vase 499. The totals screens show that sum
 * plus 18%. nextStarted only peeks at the next started intent, so one started activity can be
 * checked more than once.
 */
package com.example.shopping99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.activity.AddAddress;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.activity.DeliveryAddressActivity;
import com.example.shopping99.activity.DeliveryAddressActivity1;
import com.example.shopping99.activity.PaymentActivity;
import com.example.shopping99.activity.PaymentActivity1;
import com.example.shopping99.activity.SideActivity;
import com.example.shopping99.activity.TermsActivity;
import com.example.shopping99.activity.UpdateProfile;
import com.example.shopping99.activity.UpdateProfile1;
import com.example.shopping99.activity.ViewProfile;
import com.example.shopping99.activity.WishListActivity;
import com.example.shopping99.fragment.ThirdFragment;
import com.example.shopping99.ui.notifications.NotificationsFragment;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTestSupport {

    private void inCart(String productId, String quantity) throws Exception {
        // Seeds the cart through the API rather than the UI, so a test starts with a known cart.
        api("Cart/add_to_cart", "product_id", productId, "quantity", quantity);
    }

    private JsonObject user() throws Exception {
        return api("Signup/fetch_user_data").getAsJsonObject("result");
    }

    /** The seed user's password as the stand-in stores it; fetch_user_data does not hand it out. */
    @SuppressWarnings("unchecked")
    private String storedPassword() throws Exception {
        // Reflection reads the server object's private data field, then its users list, and takes
        // the password of the first user. Renaming either field in ShopServer, or reordering its
        // users, breaks these tests.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Object store = data.get(server);
        Field users = store.getClass().getDeclaredField("users");
        users.setAccessible(true);
        return ((List<Map<String, String>>) users.get(store)).get(0).get("password");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of a list showing this product name, after a layout pass. */
    private static View row(RecyclerView rv, String name) {
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.name)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static int rows(RecyclerView rv) {
        // Screens remove their adapter when a list is empty, so a null adapter counts as zero
        // rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String nextStarted(Activity a) {
        // peek leaves the intent queued, unlike getNextStartedActivity. It returns null when
        // nothing was started.
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---------------------------------------------------------------- 16 wishlist

    @Test
    public void wishlistShowsTotalsRemovesAndMovesToCart() throws Exception {
        signedInAsSeedUser();
        api("Wishlist/add_wishlist", "product_id", "1");
        api("Wishlist/add_wishlist", "product_id", "2");
        api("Wishlist/add_wishlist", "product_id", "3");
        WishListActivity activity = start(WishListActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvData);
        idleUntil(() -> rows(rv) == 3);
        // Products 1, 2 and 3 are wished: 1799 + 1299 + 599 = 3697.
        assertEquals("3697", text(activity, R.id.amount));
        assertEquals("3", text(activity, R.id.items));

        row(rv, "Smart Fitness Band").findViewById(R.id.delete).performClick();
        idleUntilToast("Product Removed");
        // Removing the band leaves 3697 − 1799 = 1898.
        idleUntil(() -> text(activity, R.id.amount).equals("1898"));

        row(rv, "Smart LED Bulb").findViewById(R.id.cart).performClick();
        // Moving the bulb leaves 1898 − 599 = 1299. The bulb enters the cart at quantity 1 and
        // leaves the wishlist.
        idleUntil(() -> text(activity, R.id.amount).equals("1299"));
        assertEquals("1", cartQuantity("3"));
        assertEquals(1, api("Wishlist").getAsJsonArray("result").size());
    }

    @Test
    public void wishlistTabsMoveTheLastItemToCartAndShowTheEmptyState() throws Exception {
        signedInAsSeedUser();
        AppCompatActivity copy = host(new NotificationsFragment());
        // With nothing wished, the NotificationsFragment copy shows its empty state. Its button
        // there leads to the cart.
        idleUntil(() -> copy.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE);
        copy.findViewById(R.id.btnCart).performClick();
        assertEquals(CartActivity.class.getName(), nextStarted(copy));

        api("Wishlist/add_wishlist", "product_id", "4");
        AppCompatActivity tab = host(new ThirdFragment());
        RecyclerView rv = tab.findViewById(R.id.rvData);
        idleUntil(() -> rows(rv) == 1);
        assertEquals("649", text(tab, R.id.amount));
        row(rv, "Hand-painted Wooden Box").findViewById(R.id.cart).performClick();
        idleUntil(() -> tab.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE);
        // Moving the only wished item clears the amount and count to empty strings rather than
        // "0".
        assertEquals("", text(tab, R.id.amount));
        assertEquals("", text(tab, R.id.items));
        assertEquals(0, rows(rv));
        assertEquals("1", cartQuantity("4"));
    }

    // ---------------------------------------------------------------- 17 cart

    @Test
    public void cartChangesQuantityRemovesAndProceedsWithFiveProducts() throws Exception {
        signedInAsSeedUser();
        inCart("1", "2");
        inCart("3", "1");
        inCart("6", "2");
        CartActivity activity = start(CartActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvData);
        idleUntil(() -> rows(rv) == 3);
        assertEquals("5", text(activity, R.id.qty));
        assertEquals("5195", text(activity, R.id.mrp));
        // Items: 2 + 1 + 2 = 5. MRP: 2 × 1799 + 599 + 2 × 499 = 5195. The payable amount adds 18%:
        // 5195 × 1.18 = 6130.10.
        assertEquals("6130.10", text(activity, R.id.amount));

        View bulb = row(rv, "Smart LED Bulb");
        ((EditText) bulb.findViewById(R.id.qty)).setText("3");
        bulb.findViewById(R.id.update).performClick();
        idleUntilToast("Data Updated");
        // The bulb goes from 1 to 3, making 2 + 3 + 2 = 7.
        idleUntil(() -> text(activity, R.id.qty).equals("7"));

        row(rv, "Smart Fitness Band").findViewById(R.id.delete).performClick();
        idleUntilToast("Data Deleted");
        // Deleting the two bands drops the count to 5.
        idleUntil(() -> text(activity, R.id.qty).equals("5"));
        assertNull(cartQuantity("1"));

        activity.findViewById(R.id.btnCart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView summary = dialog.findViewById(R.id.rvData1);
        // The order summary lists the two products left, bulb and vase. With five items, continue
        // opens PaymentActivity.
        idleUntil(() -> rows(summary) == 2);
        dialog.findViewById(R.id.btncontinue).performClick();
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void suggestionsStripAddsTheTappedProductAtItsPrice() throws Exception {
        signedInAsSeedUser();
        inCart("1", "1");
        CartActivity activity = start(CartActivity.class);
        RecyclerView strip = activity.findViewById(R.id.rvSpecializedStores);
        // The strip offers four products. The bulb is added from it and then increased.
        idleUntil(() -> rows(strip) == 4);
        View bulb = row(strip, "Smart LED Bulb");
        bulb.findViewById(R.id.cart).performClick();
        idleUntil(() -> "1".equals(quietly(() -> cartQuantity("3"))));
        // product_id is overwritten with the band's id before +. The bulb must still rise to 2
        // while the band stays at 1, and the stored price must be the bulb's 599.
        MyApplication.getInstance().addToSharedPreference("product_id", "1");
        bulb.findViewById(R.id.increase).performClick();
        idleUntil(() -> "2".equals(quietly(() -> cartQuantity("3"))));
        assertEquals("1", cartQuantity("1"));
        assertEquals("599", cartRow("3").get("price").getAsString());
    }

    @Test
    public void fewerThanFiveProductsCannotProceed() throws Exception {
        signedInAsSeedUser();
        inCart("2", "4");
        CartActivity activity = start(CartActivity.class);
        idleUntil(() -> text(activity, R.id.qty).equals("4"));
        activity.findViewById(R.id.btnCart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView summary = dialog.findViewById(R.id.rvData1);
        idleUntil(() -> rows(summary) == 1);
        dialog.findViewById(R.id.btncontinue).performClick();
        // Four items fall short of the minimum of five. The toast and the dialog's message appear,
        // and no activity is started.
        assertEquals("Minimum of 5 Products are required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.message).getVisibility());
        assertNull(nextStarted(activity));
    }

    @Test
    public void emptyCartShowsStartShoppingAndRefusesToProceed() {
        signedInAsSeedUser();
        CartActivity activity = start(CartActivity.class);
        idleUntil(() -> activity.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btnCart).performClick();
        assertEquals("You Can't Proceed Further,Your Cart is Empty", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.start).performClick();
        assertEquals(SideActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void cartOpenedEmptyProceedsOnceStripProductsFillIt() {
        signedInAsSeedUser();
        CartActivity activity = start(CartActivity.class);
        RecyclerView strip = activity.findViewById(R.id.rvSpecializedStores);
        idleUntil(() -> activity.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE && rows(strip) == 4);
        // This first tap happens while the cart is still empty and is refused. The later tap must
        // work once the cart is filled.
        activity.findViewById(R.id.btnCart).performClick();
        View bulb = row(strip, "Smart LED Bulb");
        bulb.findViewById(R.id.cart).performClick();
        for (int quantity = 1; quantity < 5; quantity++) {
            String shown = String.valueOf(quantity);
            // Each + is tapped only after the count shows the previous value. Every increase
            // therefore acts on the updated quantity, and the count goes 1 → 5.
            idleUntil(() -> shown.equals(text(activity, R.id.qty)));
            bulb.findViewById(R.id.increase).performClick();
        }
        idleUntil(() -> text(activity, R.id.qty).equals("5"));
        assertEquals(View.GONE, activity.findViewById(R.id.linearWish).getVisibility());
        assertTrue(activity.findViewById(R.id.btnCart).isEnabled());
        activity.findViewById(R.id.btnCart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView summary = dialog.findViewById(R.id.rvData1);
        idleUntil(() -> rows(summary) == 1);
        dialog.findViewById(R.id.btncontinue).performClick();
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
    }

    // ---------------------------------------------------------------- 18 checkout

    @Test
    public void placingTheOrderTurnsTheCartIntoAnOrder() throws Exception {
        signedInAsSeedUser();
        inCart("4", "5");
        PaymentActivity activity = start(PaymentActivity.class);
        idleUntil(() -> text(activity, R.id.totAmt1).equals("3829.10")
                && text(activity, R.id.address).equals("12 Park Street"));
        assertEquals("5", text(activity, R.id.qty));

        activity.findViewById(R.id.radioButton2).performClick();
        activity.findViewById(R.id.btn_book).performClick();
        // Booking is refused until the terms box is ticked.
        assertEquals("Please agree to our terms and conditions", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.checkbox_terms)).setChecked(true);
        activity.findViewById(R.id.btn_book).performClick();
        idleUntil(() -> PaymentActivity1.class.getName().equals(nextStarted(activity)));
        assertTrue(activity.isFinishing());
        // After the order is placed the cart list answers success "0". The new order keeps the
        // Paypal method picked through radioButton2 and the quantity of 5.
        assertEquals("0", api("Cart/cart_list").get("success").getAsString());
        JsonObject order = api("Orders").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Paypal", order.get("payment_method").getAsString());
        assertEquals("5", order.get("quantity").getAsString());

        Activity placed = follow(activity);
        // The clock is moved on 900 ms before waiting for the order screen to go on to
        // SideActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        idleUntil(() -> SideActivity.class.getName().equals(nextStarted(placed)));
    }

    @Test
    public void addressEditOpensDeliveryAddressAndTermsLinkOpensTerms() {
        signedInAsSeedUser();
        PaymentActivity activity = start(PaymentActivity.class);
        activity.findViewById(R.id.edit).performClick();
        // The edit intent is popped here so that nextStarted below sees the terms link's intent.
        assertEquals(DeliveryAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.textView).performClick();
        assertEquals(TermsActivity.class.getName(), nextStarted(activity));
    }

    // ---------------------------------------------------------------- 19 pay online

    @Test
    public void payOpensRazorpayCheckoutWithTheAmountInPaise() throws Exception {
        signedInAsSeedUser();
        PaymentActivity activity = start(PaymentActivity.class);
        activity.findViewById(R.id.idBtnPay).performClick();
        // An empty amount and a lone "." both start nothing.
        assertNull(nextStarted(activity));
        ((EditText) activity.findViewById(R.id.idEdtAmount)).setText(".");
        activity.findViewById(R.id.idBtnPay).performClick();
        assertNull(nextStarted(activity));

        ((EditText) activity.findViewById(R.id.idEdtAmount)).setText("499.50");
        activity.findViewById(R.id.idBtnPay).performClick();
        idleUntil(() -> nextStarted(activity) != null);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertNotNull(checkout);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The amount is converted to paise: 499.50 × 100 = 49950.
        assertEquals(49950, options.getInt("amount"));

        // The success callback is invoked directly. No real checkout runs under Robolectric.
        activity.onPaymentSuccess("pay_test_1");
        assertEquals("Payment is successful : pay_test_1", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- 20 terms

    @Test
    public void termsShowTheShopsTermsAndBackReturnsToCheckout() {
        signedInAsSeedUser();
        TermsActivity activity = start(TermsActivity.class);
        idleUntil(() -> text(activity, R.id.terms).startsWith("Terms and Conditions"));
        assertTrue(text(activity, R.id.terms).contains("Orders need at least 5 items in the cart."));
        // Loading the terms shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.back).performClick();
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
    }

    // ---------------------------------------------------------------- 21 delivery address

    @Test
    public void deliveryAddressShowsSavesAndDeletesTheSecondAddress() throws Exception {
        signedInAsSeedUser();
        DeliveryAddressActivity activity = start(DeliveryAddressActivity.class);
        idleUntil(() -> text(activity, R.id.address).equals("12 Park Street"));
        assertEquals("Asha Verma", text(activity, R.id.name));
        assertEquals("440001", text(activity, R.id.pincode));

        activity.findViewById(R.id.btnCancel).performClick();
        idleUntilToast("Address Deleted");
        assertEquals(View.GONE, activity.findViewById(R.id.doc1).getVisibility());
        // Deleting clears address2 on the server to an empty string and hides the doc1 block.
        assertEquals("", user().get("address2").getAsString());

        ((EditText) activity.findViewById(R.id.address1)).setText(" 7 Hill Road ");
        activity.findViewById(R.id.btnSave1).performClick();
        idleUntilToast("Data Updated");
        assertTrue(activity.isFinishing());
        // The entered " 7 Hill Road " is stored trimmed, and the screen closes after saving.
        assertEquals("7 Hill Road", user().get("address2").getAsString());
    }

    @Test
    public void deliveryAddressCopyPrefillsAndKeepsTheSecondAddressThenDeletesIt() throws Exception {
        signedInAsSeedUser();
        DeliveryAddressActivity1 activity = start(DeliveryAddressActivity1.class);
        // This copy prefills address1 from the stored address2. Saving it unchanged keeps the
        // value, and cancel then clears it.
        idleUntil(() -> text(activity, R.id.address1).equals("Flat 4B, Lake View Apartments"));
        activity.findViewById(R.id.btnSave1).performClick();
        idleUntilToast("Data Updated");
        assertEquals("Flat 4B, Lake View Apartments", user().get("address2").getAsString());
        activity.findViewById(R.id.btnCancel).performClick();
        idleUntilToast("Address Deleted");
        assertEquals("", user().get("address2").getAsString());
    }

    @Test
    public void modifyOpensTheProfileForm() {
        signedInAsSeedUser();
        DeliveryAddressActivity activity = start(DeliveryAddressActivity.class);
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(UpdateProfile.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addAddressFormChecksFieldsAndSaves() throws Exception {
        signedInAsSeedUser();
        AddAddress activity = start(AddAddress.class);
        idleUntil(() -> text(activity, R.id.address2).equals("Flat 4B, Lake View Apartments"));
        ((EditText) activity.findViewById(R.id.landmark)).setText("");
        activity.findViewById(R.id.btn_book).performClick();
        // With an empty landmark the form stops at the toast. Once every field is filled, it saves
        // and goes on to checkout.
        assertEquals("Enter Landmark", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.landmark)).setText("Opposite Bus Stand");
        ((EditText) activity.findViewById(R.id.city)).setText("Pune");
        activity.findViewById(R.id.btn_book).performClick();
        idleUntilToast("Data Updated");
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
        assertEquals("Pune", user().get("city").getAsString());
        assertEquals("Opposite Bus Stand", user().get("landmark").getAsString());
    }

    // ---------------------------------------------------------------- 22 profile

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        signedInAsSeedUser();
        ViewProfile view = start(ViewProfile.class);
        idleUntil(() -> text(view, R.id.email).equals("asha@mail.example"));
        assertEquals("Nagpur", text(view, R.id.city));

        UpdateProfile update = start(UpdateProfile.class);
        idleUntil(() -> text(update, R.id.name).equals("Asha Verma"));
        // The password field starts blank, and the user data holds no show_password key.
        assertEquals("", text(update, R.id.password));
        assertFalse(user().has("show_password"));
        ((EditText) update.findViewById(R.id.name)).setText("Asha V. Verma");
        ((EditText) update.findViewById(R.id.address)).setText("14 Park Street");
        update.findViewById(R.id.btn_book).performClick();
        idleUntilToast("Data Updated");
        assertTrue(update.isFinishing());
        JsonObject u = user();
        assertEquals("Asha V. Verma", u.get("name").getAsString());
        assertEquals("14 Park Street", u.get("address1").getAsString());
        // Saving with the password field left blank keeps the stored password unchanged.
        assertEquals("secret123", storedPassword());
    }

    @Test
    public void profileSavedFromCheckoutReturnsToCheckout() throws Exception {
        signedInAsSeedUser();
        UpdateProfile1 update = start(UpdateProfile1.class);
        idleUntil(() -> text(update, R.id.pincode).equals("440001"));
        ((EditText) update.findViewById(R.id.pincode)).setText("440010");
        ((EditText) update.findViewById(R.id.password)).setText("newpass1");
        update.findViewById(R.id.btn_book).performClick();
        idleUntilToast("Data Updated");
        assertEquals(PaymentActivity.class.getName(), nextStarted(update));
        assertEquals("440010", user().get("pincode").getAsString());
        // A password typed in this copy of the form is stored as the new one.
        assertEquals("newpass1", storedPassword());
    }

    @Test
    public void clearedStripQuantityAddsOneAndAnEmptiedCartShowsNoRows() throws Exception {
        signedInAsSeedUser();
        CartActivity cart = start(CartActivity.class);
        RecyclerView strip = cart.findViewById(R.id.rvSpecializedStores);
        idleUntil(() -> rows(strip) == 4);
        View bulb = row(strip, "Smart LED Bulb");
        ((EditText) bulb.findViewById(R.id.integer_number)).setText("");
        bulb.findViewById(R.id.decrease).performClick();
        // A cleared strip quantity followed by − and + adds exactly one bulb.
        bulb.findViewById(R.id.increase).performClick();
        RecyclerView cartRows = cart.findViewById(R.id.rvData);
        idleUntil(() -> rows(cartRows) == 1);
        assertEquals("1", cartQuantity("3"));

        View row = row(cartRows, "Smart LED Bulb");
        ((EditText) row.findViewById(R.id.qty)).setText("0");
        // Updating a cart row to 0 empties the cart. The list then has no rows and the empty state
        // shows.
        row.findViewById(R.id.update).performClick();
        idleUntil(() -> cart.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(cartRows));
    }

    // Both wishlist tabs: when the reload finds the wishlist empty, a row removed on another screen
    // goes too.
    @Test
    public void wishlistTabsDropRowsTheEmptyReloadNoLongerHas() throws Exception {
        signedInAsSeedUser();
        for (Fragment fragment : new Fragment[]{new ThirdFragment(), new NotificationsFragment()}) {
            // Both items are seeded again on each pass because the previous fragment moved or
            // removed them.
            api("Wishlist/add_wishlist", "product_id", "4");
            api("Wishlist/add_wishlist", "product_id", "5");
            AppCompatActivity tab = host(fragment);
            RecyclerView rv = tab.findViewById(R.id.rvData);
            idleUntil(() -> rows(rv) == 2);
            // Product 5 is removed behind the tab's back. After product 4 moves to the cart the
            // reload finds nothing, and the stale row for 5 must go too.
            api("Wishlist/removeProduct_wishlist", "product_id", "5");
            row(rv, "Hand-painted Wooden Box").findViewById(R.id.cart).performClick();
            idleUntil(() -> tab.findViewById(R.id.linearWish).getVisibility() == View.VISIBLE);
            assertEquals(0, rows(rv));
        }
    }

    // Both wishlist tabs: a move to the cart that fails says so last.
    @Test
    public void wishlistTabsSayWhenTheMoveToCartFails() throws Exception {
        signedInAsSeedUser();
        api("Wishlist/add_wishlist", "product_id", "4");
        for (Fragment fragment : new Fragment[]{new ThirdFragment(), new NotificationsFragment()}) {
            System.setProperty(NetworkRequestUtil.SERVER_PROPERTY, server.url());
            AppCompatActivity tab = host(fragment);
            RecyclerView rv = tab.findViewById(R.id.rvData);
            idleUntil(() -> rows(rv) == 1);
            System.setProperty(NetworkRequestUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
            // Earlier toasts are cleared so the awaited toast must come from this tap.
            ShadowToast.reset();
            row(rv, "Hand-painted Wooden Box").findViewById(R.id.cart).performClick();
            idleUntilToast("Not Added to Cart");
        }
    }

    // Both wishlist tabs: a removal answered after the user left the tab is dropped, not toasted.
    @Test
    public void wishlistTabsDropARemovalAnsweredAfterLeaving() throws Exception {
        signedInAsSeedUser();
        for (Fragment fragment : new Fragment[]{new ThirdFragment(), new NotificationsFragment()}) {
            api("Wishlist/add_wishlist", "product_id", "4");
            AppCompatActivity tab = host(fragment);
            RecyclerView rv = tab.findViewById(R.id.rvData);
            idleUntil(() -> rows(rv) == 1);
            ShadowToast.reset();
            row(rv, "Hand-painted Wooden Box").findViewById(R.id.delete).performClick();
            // The fragment is removed synchronously right after the delete tap. The reply
            // therefore arrives with the tab already gone.
            tab.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            idleUntil(() -> !quietly(() -> wished("4")));
            long until = System.currentTimeMillis() + 500;
            // Half a second of wall-clock idling gives a late reply time to land before the toast
            // count is checked.
            idleUntil(() -> System.currentTimeMillis() > until);
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    // ---------------------------------------------------------------- row taps during removal

    @Test
    public void rowButtonsTappedTwiceRemoveOnlyTheirOwnRow() throws Exception {
        signedInAsSeedUser();
        inCart("1", "1");
        inCart("3", "1");
        inCart("6", "1");
        CartActivity cart = start(CartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.rvData);
        idleUntil(() -> rows(rv) == 3);
        View band = row(rv, "Smart Fitness Band");
        View vase = row(rv, "Terracotta Vase");
        tapTwice(band.findViewById(R.id.delete));
        tapTwice(vase.findViewById(R.id.later));
        // Removal from the adapter happens on the tap itself, before any reply arrives. The band's
        // second delete and the vase's second later must not take a neighbour: three rows minus
        // the two tapped leaves exactly 1.
        assertEquals(1, rows(rv));
        // Tapping later on the vase puts product 6 on the wishlist.
        idleUntil(() -> quietly(() -> wished("6"))); // the vase saved for later

        api("Wishlist/add_wishlist", "product_id", "2");
        WishListActivity wishlist = start(WishListActivity.class);
        RecyclerView wished = wishlist.findViewById(R.id.rvData);
        idleUntil(() -> rows(wished) == 2);
        View later = row(wished, "Terracotta Vase");
        View earbuds = row(wished, "Wireless Earbuds");
        tapTwice(later.findViewById(R.id.delete));
        tapTwice(earbuds.findViewById(R.id.cart));
        // Two double taps on two rows empty the wishlist list exactly, with no third row affected.
        assertEquals(0, rows(wished));
    }

    /**
     * Both clicks run back to back with no idling between them, so the second lands before the
     * first request has been answered.
     */
    private static void tapTwice(View button) {
        button.performClick();
        button.performClick();
    }
}
