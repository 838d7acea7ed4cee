/*
 * Drives the order, notification, account and contact screens under Robolectric against the
 * backend reached through the inherited api helper. Tests usually place or change data through
 * that API first, then click rows, tabs and dialogs, and check both the rendered views and the
 * backend's own lists. Lists are filled only after replies reach the main looper, so the helpers
 * poll with idleUntil and force layout until rows exist. Most tests first call signedInAsSeedUser
 * so that API calls and screens act for the same user. The last tests remove a screen before its
 * replies arrive and expect no toast and no failure.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.shopping99.activity.AddNotification;
import com.example.shopping99.activity.AddOrders;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.activity.IntroMainActivity;
import com.example.shopping99.activity.SignInActivity;
import com.example.shopping99.activity.ViewOrderActivity;
import com.example.shopping99.adapter.AllCancelListAdapter;
import com.example.shopping99.adapter.AllDeliveredListAdapter;
import com.example.shopping99.adapter.AllOrderListAdapter;
import com.example.shopping99.adapter.NotificationAdapter1;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.fragment.FifthFragment;
import com.example.shopping99.fragment.FourthFragment;
import com.example.shopping99.ui.slideshow.SlideshowFragment;
import com.example.shopping99.utils.MessageUtil;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ShopTestSupport {

    // ------------------------------------------------------------------ helpers
    /** Adds a product to the seed user's cart and checks out; returns the new order_id. */
    private String placeOrder(String productId, String quantity) throws Exception {
        // Checkout takes the whole current cart, so anything added before this call joins the same
        // order; the order-again tab test relies on this when it expects two products back.
        api("Cart/add_to_cart", "product_id", productId, "quantity", quantity, "price", "");
        return api("Checkout/addCheckout_data", "payment_method", "Cash on Delivery").get("order_id").getAsString();
    }

    private JsonArray rows(String path) throws Exception {
        JsonObject r = api(path);
        // A reply whose success is not "1" is read as an empty list, so callers can check size or
        // index without a missing result array.
        return r.get("success").getAsString().equals("1") ? r.getAsJsonArray("result") : new JsonArray();
    }

    /**
     * A RecyclerView makes no child views until a layout pass, so layout is forced on every poll
     * until an adapter is attached and at least one row exists.
     */
    private static RecyclerView listWithRows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        idleUntil(() -> {
            layOut(rv);
            return rv.getAdapter() != null && rv.getChildCount() > 0;
        });
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The page of FourthFragment's pager at this tab, once its list has rows. */
    private static RecyclerView orderTab(AppCompatActivity activity, int tab) {
        View root = activity.findViewById(android.R.id.content);
        ViewPager2 pager = root.findViewById(R.id.view_pager);
        // Passing false switches the page without animation, so the page fragment is created on
        // the next layout rather than after a scroll.
        pager.setCurrentItem(tab, false);
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        idleUntil(() -> {
            layOut(activity.getWindow().getDecorView());
            // FragmentStateAdapter tags each page "f" plus its item id, which equals the position
            // for a default adapter; the pager lives in the activity's first fragment, so the
            // lookup goes through that fragment's child manager.
            Fragment page = activity.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag("f" + tab);
            // The page is created lazily after the switch, so a missing fragment or view means
            // poll again.
            if (page == null || page.getView() == null) return false;
            RecyclerView rv = page.getView().findViewById(R.id.rvData);
            layOut(rv);
            list.set(rv);
            return rv.getChildCount() > 0;
        });
        return list.get();
    }

    /**
     * Checking isShowing ensures the click actually put the dialog on screen, not just that one
     * was built.
     */
    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    // ------------------------------------------------------------------ D 23, 24: AddOrders

    @Test
    public void placedOrderShowsInMyOrdersAndCancellingMovesItToCancelled() throws Exception {
        signedInAsSeedUser();
        // The new order for product 3 with quantity 2 is expected as the first row, so the list is
        // assumed newest first.
        String orderId = placeOrder("3", "2");
        AddOrders orders = start(AddOrders.class);
        RecyclerView rv = listWithRows(orders.getWindow().getDecorView(), R.id.rvData);
        View first = rv.getChildAt(0);
        assertEquals("Smart LED Bulb", text(first, R.id.name));
        assertEquals("Placed", text(first, R.id.status));
        assertEquals("2", text(first, R.id.qty));

        // On this screen delete cancels straight away with no confirmation, unlike the
        // FourthFragment tab below.
        first.findViewById(R.id.delete).performClick();
        idleUntilToast("Product Cancelled");
        JsonArray cancelled = rows("Orders/cancel_order_list");
        // Index 0 assumes the order just cancelled heads the backend's cancelled list.
        assertEquals(orderId, cancelled.get(0).getAsJsonObject().get("order_id").getAsString());

        // payNow switches to the cancelled view here: it hides rvData and fills rvData1.
        orders.findViewById(R.id.payNow).performClick();
        assertEquals(View.GONE, orders.findViewById(R.id.rvData).getVisibility());
        RecyclerView rv1 = listWithRows(orders.getWindow().getDecorView(), R.id.rvData1);
        assertEquals("Smart LED Bulb", text(rv1.getChildAt(0), R.id.name));
    }

    @Test
    public void orderAgainPutsTheOrderBackInTheCart() throws Exception {
        signedInAsSeedUser();
        AddOrders orders = start(AddOrders.class);
        RecyclerView rv = listWithRows(orders.getWindow().getDecorView(), R.id.rvData);
        rv.getChildAt(0).findViewById(R.id.cart).performClick(); // seed order ORD900: 2 x 19, 3 x 13
        idleUntilToast("Added to Cart");
        JsonObject cart = api("Cart/cart_list");
        // Five is the two quantities of the seed order summed into a cart that held nothing
        // before.
        assertEquals("5", cart.get("total_quantity").getAsString());
    }

    @Test
    public void emptyCancelledTabShowsTheNoDataLayouts() {
        signedInAsSeedUser();
        AddOrders orders = start(AddOrders.class);
        // The seed user has no cancelled orders, so switching shows a No Data toast and both
        // placeholder layouts that were hidden until then.
        assertEquals(View.GONE, orders.findViewById(R.id.linearData1).getVisibility());
        orders.findViewById(R.id.payNow).performClick();
        idleUntilToast("No Data");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.linearData1).getVisibility());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.linearData2).getVisibility());
    }

    // ------------------------------------------------------------------ D 28, 23: FourthFragment tabs

    @Test
    public void ordersTabViewsAnOrderThenCancelsItAfterConfirming() throws Exception {
        signedInAsSeedUser();
        String orderId = placeOrder("1", "1");
        AppCompatActivity activity = host(new FourthFragment());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Orders", tabs.getTabAt(0).getText().toString());
        assertEquals("Cancelled", tabs.getTabAt(2).getText().toString());

        View row = orderTab(activity, 0).getChildAt(0);
        row.findViewById(R.id.view).performClick();
        ViewOrderActivity details = (ViewOrderActivity) follow(activity);
        // Details load asynchronously, so the test waits until the PO field holds the placed order
        // id before reading the other fields.
        idleUntil(() -> orderId.equals(((EditText) details.findViewById(R.id.poNo)).getText().toString()));
        assertEquals("Asha Verma", text(details.getWindow().getDecorView(), R.id.vendorName));
        assertEquals("Smart Fitness Band", ((EditText) details.findViewById(R.id.product)).getText().toString());
        assertEquals("2122.82", text(details.getWindow().getDecorView(), R.id.totAmt)); // 1799 + 18% GST
        RecyclerView lines = listWithRows(details.getWindow().getDecorView(), R.id.rvData);
        assertEquals("161.91", text(lines.getChildAt(0), R.id.purRate));
        details.findViewById(R.id.back).performClick();
        // Back is expected to start AddOrders rather than only finishing the details screen.
        assertEquals(AddOrders.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.delete).performClick();
        Dialog dialog = latestDialog();
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.btnSave)).getText().toString());
        // Unlike AddOrders, the tab asks first; the dialog button labelled Cancel confirms the
        // cancellation.
        dialog.findViewById(R.id.btnSave).performClick();
        idleUntilToast("Product Cancelled");
        assertEquals(orderId, rows("Orders/cancel_order_list").get(0).getAsJsonObject().get("order_id").getAsString());
        // Tab 2 is the Cancelled tab checked above; the cancelled order must show there once its
        // list reloads.
        RecyclerView cancelled = orderTab(activity, 2);
        assertEquals("Smart Fitness Band", text(cancelled.getChildAt(0), R.id.name));
    }

    @Test
    public void ordersTabOrderAgainPutsTheOrderBackInTheCart() throws Exception {
        signedInAsSeedUser();
        // Product 1 is already in the cart when placeOrder adds product 3, so the placed order
        // holds two products.
        api("Cart/add_to_cart", "product_id", "1", "quantity", "1", "price", "");
        placeOrder("3", "2");
        AppCompatActivity activity = host(new FourthFragment());
        orderTab(activity, 0).getChildAt(0).findViewById(R.id.cart).performClick();
        // Waits until the backend cart has product 3 back at quantity 2; product 1 must then be
        // back at quantity 1, making two cart rows.
        idleUntil(() -> "2".equals(quietly(() -> cartQuantity("3"))));
        assertEquals("1", cartQuantity("1"));
        CartActivity cart = start(CartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.rvData);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }

    // ------------------------------------------------------------------ D 25: delivered, feedback, complaint

    @Test
    public void deliveredOrderTakesFeedbackAndAComplaintAboutThatOrder() throws Exception {
        signedInAsSeedUser();
        // A stale order_id preference is planted so the complaint must carry the row's own order
        // id, ORD900, not the last stored value.
        MyApplication.getInstance().addToSharedPreference("order_id", "stale");
        AppCompatActivity activity = host(new FourthFragment());
        RecyclerView delivered = orderTab(activity, 1);
        View row = delivered.getChildAt(0);

        // On the delivered tab the view button opens a feedback dialog instead of order details.
        row.findViewById(R.id.view).performClick();
        Dialog feedback = latestDialog();
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) feedback.findViewById(R.id.description)).setText("Works well");
        feedback.findViewById(R.id.btn_Add).performClick();
        idleUntilToast("Feedback Added");

        // On the delivered tab delete opens a complaint dialog, whose first field is sent as the
        // subject.
        row.findViewById(R.id.delete).performClick();
        Dialog complaint = latestDialog();
        ((EditText) complaint.findViewById(R.id.description)).setText("Late");
        ((EditText) complaint.findViewById(R.id.description1)).setText("Arrived two days late");
        complaint.findViewById(R.id.btn_Add).performClick();
        idleUntilToast("Complaint Added");
        JsonObject sent = rows("Orders/complaint_list").get(0).getAsJsonObject();
        assertEquals("ORD900", sent.get("order_id").getAsString());
        assertEquals("Late", sent.get("subject").getAsString());
    }

    // ------------------------------------------------------------------ D 26: notifications and offers

    @Test
    public void notificationsTabListsTheOrderJustPlacedAndOffersTabTheOffers() throws Exception {
        signedInAsSeedUser();
        String orderId = placeOrder("2", "1");
        AddNotification screen = start(AddNotification.class);
        View root = screen.getWindow().getDecorView();
        // The notifications list is the activity's own rvData; the order just placed must be its
        // first entry, with the order id in the description.
        RecyclerView notes = listWithRows(root, R.id.rvData);
        assertEquals("Order placed", text(notes.getChildAt(0), R.id.title));
        assertTrue(text(notes.getChildAt(0), R.id.desc).contains(orderId));

        ((ViewPager2) screen.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The offers page hangs directly off the activity's fragment manager as "f1"; it must show
        // exactly three rows with the expected first title.
        idleUntil(() -> {
            layOut(root);
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f1");
            if (page == null || page.getView() == null) return false;
            RecyclerView rv = page.getView().findViewById(R.id.rvData);
            layOut(rv);
            return rv.getChildCount() == 3 && "Flat 20% off on Home Decor".equals(text(rv.getChildAt(0), R.id.title));
        });
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // ------------------------------------------------------------------ D 27: account menu

    @Test
    public void accountMenuShowsTheUserAndOpensItsScreens() throws Exception {
        signedInAsSeedUser();
        AppCompatActivity activity = host(new FifthFragment());
        // Profile fields arrive asynchronously, so the test waits for the email before checking
        // name and mobile.
        idleUntil(() -> "asha@mail.example".equals(text(activity.getWindow().getDecorView(), R.id.email)));
        assertEquals("Asha Verma", text(activity.getWindow().getDecorView(), R.id.name));
        assertEquals(SEED_MOBILE, text(activity.getWindow().getDecorView(), R.id.mobile));
        activity.findViewById(R.id.orders).performClick();
        assertTrue(follow(activity) instanceof AddOrders);
        activity.findViewById(R.id.notification).performClick();
        // The notification item only starts AddNotification, checked through the recorded intent
        // rather than by following it.
        assertEquals(AddNotification.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountMenuLogOutClearsTheUserAfterConfirming() {
        signedInAsSeedUser();
        AppCompatActivity activity = host(new FifthFragment());
        activity.findViewById(R.id.logout).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) latestDialog();
        // Logout waits for the positive button of the confirmation dialog; idling afterwards lets
        // the resulting work run on the main looper.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Logging out leaves user_id as an empty string, and the activity finishes after starting
        // SignInActivity.
        assertEquals("", MyApplication.getInstance().getFromSharedPreference("user_id"));
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ D 29: contact us

    @Test
    public void contactUsShowsTheShopAndDialsIt() {
        signedInAsSeedUser();
        AppCompatActivity activity = host(new SlideshowFragment());
        View root = activity.getWindow().getDecorView();
        // Contact details load asynchronously, so the test waits for the phone number before
        // checking email and address.
        idleUntil(() -> "9000000000".equals(text(root, R.id.contact)));
        assertEquals("support@shop.example", text(root, R.id.email));
        assertTrue(text(root, R.id.address).startsWith("21 Market Road"));
        activity.findViewById(R.id.contact1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps a space after "tel:", so the string is compared exactly as the screen
        // builds it.
        assertEquals("tel: 9000000000", dial.getDataString());
    }

    @Test
    public void contactUsWithoutAKnownNumberSaysSo() {
        // Without signedInAsSeedUser the contact request fails and the screen reports it with an
        // Invalid Credentials toast.
        host(new SlideshowFragment());
        idleUntilToast("Invalid Credentials");
    }

    // ------------------------------------------------------------------ A 7 and D 30-33

    @Test
    public void introShowsOnFirstLaunchOnly() {
        // The first start shows the intro; the second start within the same test finishes at once,
        // so the first launch is remembered.
        assertFalse(start(IntroMainActivity.class).isFinishing());
        assertTrue(start(IntroMainActivity.class).isFinishing());
    }

    @Test
    public void mapScreenStarts() { // the map itself never loads here: getMapAsync does not call back
        MapActivity map = start(MapActivity.class);
        assertNotNull(map.getSupportFragmentManager().findFragmentById(R.id.map));
        assertFalse(map.isFinishing());
    }

    @Test
    public void savedMobileNumberComesBackFromTheDatabase() {
        // Robolectric gives each test a fresh application, so no number is stored before the
        // insert.
        UserDatabaseAdapter db = new UserDatabaseAdapter(RuntimeEnvironment.getApplication());
        db.open();
        assertNull(db.getMobileNumber());
        db.insertMobileNumber(SEED_MOBILE);
        assertEquals(SEED_MOBILE, db.getMobileNumber());
        db.close();
    }

    @Test
    public void autoScrollMovesEveryThreeSecondsUntilStopped() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        AtomicReference<Integer> last = new AtomicReference<>(-1);
        // The layout manager records each requested position instead of scrolling, so every tick
        // can be observed.
        rv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity) {
            @Override
            public void smoothScrollToPosition(RecyclerView r, RecyclerView.State s, int position) {
                last.set(position);
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(rv);
        AutoScrollRecyclerView scroller = new AutoScrollRecyclerView(rv, 3);
        scroller.start();
        // After 6100 ms of a 3-second interval the last requested position must be 1; after stop,
        // another 9000 ms must leave it unchanged.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6100));
        assertEquals(1, (int) last.get());
        scroller.stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(9000));
        assertEquals(1, (int) last.get());
    }

    @Test
    public void snackbarShowsTheMessageInAppColours() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        new MessageUtil(activity).showSnackBar(content, "Saved");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TextView tv = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(tv);
        assertEquals("Saved", tv.getText().toString());
        // 0xFFFFFFFF is opaque white in ARGB, the text colour the snackbar is expected to use.
        assertEquals(0xFFFFFFFF, tv.getCurrentTextColor());
    }

    @Test
    public void contactUsAnsweredAfterLeavingIsDropped() {
        SlideshowFragment contact = new SlideshowFragment();
        // The fragment is removed right after hosting, before the contact reply is handled; any
        // toast after that would be the reply reaching a screen that is gone.
        host(contact).getSupportFragmentManager().beginTransaction().remove(contact).commitNow();
        long until = System.currentTimeMillis() + 1000;
        // Idles for about one second of wall time so a late reply is delivered before the toast
        // check.
        idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineOrderRowsRecycledBeforeTheirImageDecodesShowNoEarlierImage() throws Exception {
        // The same check runs for the three order adapters and the notification adapter, whose
        // image view id is offers instead of product.
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllOrderListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllCancelListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllDeliveredListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.offers, (c, items) -> new NotificationAdapter1(c, items, null));
    }

    @Test
    public void leavingTheOrderTabsBeforeTheirAnswersArriveIsQuiet() throws Exception {
        signedInAsSeedUser();
        placeOrder("3", "2");
        AppCompatActivity activity = host(new FourthFragment());
        // Row views from both tabs are taken first, since every action below is fired from them
        // after the tabs have loaded.
        View order = orderTab(activity, 0).getChildAt(0);
        View delivered = orderTab(activity, 1).getChildAt(0);

        // Fires order again, a confirmed cancel, feedback and a complaint, then removes the
        // hosting fragment before any reply is handled.
        order.findViewById(R.id.cart).performClick();
        order.findViewById(R.id.delete).performClick();
        latestDialog().findViewById(R.id.btnSave).performClick();
        delivered.findViewById(R.id.view).performClick();
        ((EditText) latestDialog().findViewById(R.id.description)).setText("Works well");
        latestDialog().findViewById(R.id.btn_Add).performClick();
        delivered.findViewById(R.id.delete).performClick();
        ((EditText) latestDialog().findViewById(R.id.description)).setText("Late");
        latestDialog().findViewById(R.id.btn_Add).performClick();
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();

        // Waits until the backend shows that every request took effect, so the replies exist even
        // though the screen that sent them is gone.
        idleUntil(() -> quietly(() -> rows("Orders/complaint_list").size() == 1
                && rows("Orders/cancel_order_list").size() == 1 && "2".equals(cartQuantity("3"))));
        long answered = System.currentTimeMillis() + 1000; // the replies reach the main looper
        idleUntil(() -> System.currentTimeMillis() > answered);
    }
}
