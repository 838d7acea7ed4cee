/*
 * Robolectric tests that drive the signed-in main screen and its tab fragments, checking list
 * counts, row text, started intents, shared preferences and cart state. Each test signs in the
 * seed user, then either starts an activity or hosts a single fragment through inherited
 * ShopTestSupport helpers. It then polls with idleUntil until data from the server has arrived,
 * and only then asserts. The private helpers here read the fragment shown by the navigation host,
 * count a RecyclerView's items, lay a list out to fetch one row, compare an ImageView background
 * with a drawable, and pop the next started activity's class. Several tests repeat the same steps
 * on FirstFragment and HomeFragment, or on SideActivity and SideOldActivity, so each pair is held
 * to the same behaviour. Offline and odd-server cases come from the ConnectivityManager shadow or
 * from pointing NetworkRequestUtil's server property at a local HttpServer.
 */
package com.example.shopping99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.activity.AddNotification;
import com.example.shopping99.activity.AllProductsActivity;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.activity.Search2Activity;
import com.example.shopping99.activity.Search3Activity;
import com.example.shopping99.activity.SearchActivity;
import com.example.shopping99.activity.SideActivity;
import com.example.shopping99.activity.SignInActivity;
import com.example.shopping99.adapter.AllArrivalListAdapter;
import com.example.shopping99.adapter.AllArrivalListAdapter1;
import com.example.shopping99.adapter.AllBannerListAdapter;
import com.example.shopping99.adapter.AllCategoryListAdapter;
import com.example.shopping99.adapter.AllCategoryListAdapter1;
import com.example.shopping99.adapter.AllSellerListAdapter2;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.fragment.FirstFragment;
import com.example.shopping99.fragment.SecondFragment;
import com.example.shopping99.ui.home.HomeFragment;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.google.android.material.navigation.NavigationView;

import com.example.shopping99.activity.SideOldActivity;
import com.example.shopping99.fragment.FifthFragment;
import com.example.shopping99.fragment.FourthFragment;
import com.example.shopping99.fragment.ThirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs on the JVM with Android classes shadowed by Robolectric; start, host, idleUntil,
 * cartQuantity and the other unqualified helpers are inherited from ShopTestSupport.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ShopTestSupport {

    /**
     * Returns the NavHostFragment's primary navigation fragment, which the Navigation library
     * keeps set to the current destination, so callers can assert which tab is on screen.
     */
    private static Fragment shownFragment(SideActivity activity) {
        // The cast assumes nav_host_fragment holds a NavHostFragment; in an activity without that
        // container the lookup yields null and the next call throws NullPointerException.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        // An adapter that is not attached yet counts as 0 instead of throwing, so polling
        // conditions can call this before any data has loaded.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out (Robolectric draws no frames by itself) and returns its row at position. */
    private static View row(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        layOut(rv);
        // findViewByPosition returns null for a position that is not laid out, so a caller
        // chaining findViewById on a row beyond the laid-out area would throw.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static boolean showsDrawable(ImageView view, int drawable) {
        // Compares ConstantState rather than Drawable objects because getDrawable returns a new
        // Drawable on each call; a missing background gives false instead of throwing.
        return view.getBackground() != null && view.getBackground().getConstantState()
                == view.getContext().getDrawable(drawable).getConstantState();
    }

    private static String nextClass(SideActivity activity) {
        // Each call consumes one intent from the shadow's queue, so every click in a test is
        // paired with exactly one read; it returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // Job 8: the home tab fills every section from the server; the badge shows for a non-empty cart.
    @Test
    public void homeFillsEverySectionAndShowsTheCartBadge() throws Exception {
        // Puts product 3 in the cart before the activity starts, so the cart badge condition in
        // the wait below can become true on the first load.
        api("Cart/add_to_cart", "product_id", "3", "quantity", "1");
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        assertTrue(shownFragment(activity) instanceof FirstFragment);
        View home = shownFragment(activity).getView();
        // Polls until all nine lists and both cart1 views are ready, so the exact counts below are
        // never checked against a list that is still filling.
        idleUntil(() -> count(home, R.id.rvProducts) > 0 && count(home, R.id.rvCategory) > 0
                && count(home, R.id.rvOffers1) > 0 && count(home, R.id.rvLimitedDeals) > 0
                && count(home, R.id.rvTrendingToday) > 0 && count(home, R.id.rvSellers) > 0
                && count(home, R.id.rvSpecializedStores) > 0 && count(home, R.id.rvInSpotlight) > 0
                && count(home, R.id.rvHealthLib) > 0
                && home.findViewById(R.id.cart1).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.cart1).getVisibility() == View.VISIBLE);

        // These counts and the first-row names below match the seeded server data; changing the
        // seed data means changing these numbers.
        assertEquals(33, count(home, R.id.rvProducts));
        assertEquals(11, count(home, R.id.rvCategory));
        assertEquals(3, count(home, R.id.rvOffers1));
        assertEquals(4, count(home, R.id.rvLimitedDeals));
        assertEquals(4, count(home, R.id.rvTrendingToday));
        assertEquals(6, count(home, R.id.rvSellers));
        assertEquals(4, count(home, R.id.rvSpecializedStores));
        assertEquals(6, count(home, R.id.rvInSpotlight));
        assertEquals(4, count(home, R.id.rvHealthLib));
        TextView firstProduct = row(home, R.id.rvProducts, 0).findViewById(R.id.name);
        assertEquals("Smart Fitness Band", firstProduct.getText().toString());
        TextView firstCategory = row(home, R.id.rvCategory, 0).findViewById(R.id.name);
        assertEquals("Smart Gadgets", firstCategory.getText().toString());
        TextView firstSeller = row(home, R.id.rvSellers, 0).findViewById(R.id.name);
        assertEquals("Wireless Earbuds", firstSeller.getText().toString());
        TextView firstLimited = row(home, R.id.rvLimitedDeals, 0).findViewById(R.id.name);
        assertEquals("Terracotta Vase", firstLimited.getText().toString());
        // The toolbar is visible on the home tab; the categories test below checks that it is GONE
        // there.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    // Job 8: the home screen's links (search, view all, WhatsApp, store map, cart).
    @Test
    public void homeLinksOpenTheirScreens() {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        View home = shownFragment(activity).getView();

        // Each click is followed by one nextClass read, so a click that started nothing returns
        // null and fails its own assertion, not a later one.
        home.findViewById(R.id.searchView).performClick();
        assertEquals(SearchActivity.class.getName(), nextClass(activity));
        home.findViewById(R.id.view0).performClick();
        assertEquals(AllProductsActivity.class.getName(), nextClass(activity));
        activity.findViewById(R.id.cart).performClick();
        assertEquals(CartActivity.class.getName(), nextClass(activity));
        // add_fab starts an intent carrying a fixed data string, and the test compares that string
        // exactly.
        home.findViewById(R.id.add_fab).performClick();
        assertEquals("https://wa.me/910000000000", shadowOf(activity).getNextStartedActivity().getDataString());

        View store = home.findViewById(R.id.healthStore);
        // The store view may have no click listener when it first appears, so the test waits for
        // one; clicking earlier would start nothing and map would be null.
        idleUntil(store::hasOnClickListeners);
        store.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the geo scheme is checked, so any coordinates pass.
        assertTrue(map.getDataString().startsWith("geo:"));
    }

    // Job 9: the categories tab lists the categories; "Shop Now" opens that category's products.
    @Test
    public void categoriesTabOpensTheTappedCategory() {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        // Selecting the bottom-navigation item changes the destination asynchronously, so the test
        // waits for SecondFragment instead of reading it at once.
        activity.findViewById(R.id.nav_dashboard).performClick();
        idleUntil(() -> shownFragment(activity) instanceof SecondFragment);
        View tab = shownFragment(activity).getView();
        // Waits for exactly 11 rows, the same category count that the home tab shows.
        idleUntil(() -> count(tab, R.id.rvData) == 11);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        View handicraft = row(tab, R.id.rvData, 1);
        assertEquals("Handicraft", ((TextView) handicraft.findViewById(R.id.name)).getText().toString());
        // Shop Now on the Handicraft row must both start Search2Activity and store the category
        // name under product_category, which is read back below.
        handicraft.findViewById(R.id.button1).performClick();
        assertEquals(Search2Activity.class.getName(), nextClass(activity));
        assertEquals("Handicraft", MyApplication.getInstance().getFromSharedPreference("product_category"));
    }

    @Test
    public void everyTabShowsItsFragmentInBothHosts() {
        signedInAsSeedUser();
        SideActivity side = start(SideActivity.class);
        // Both host activities run side by side, and each one owns its own bottom bar and fragment
        // container.
        SideOldActivity old = start(SideOldActivity.class);
        int[] tabs = {R.id.nav_home, R.id.nav_dashboard, R.id.nav_notifications, R.id.nav_notifications1, R.id.nav_notifications2};
        Class<?>[] fragments = {FirstFragment.class, SecondFragment.class, ThirdFragment.class, FourthFragment.class, FifthFragment.class};
        // Walks the tabs from last to first because each host starts on the home tab; going
        // forward, the first wait would pass before any navigation happened.
        for (int i = tabs.length - 1; i >= 0; i--) {
            // The loop index is not effectively final, so the expected class is copied into a
            // local that the lambdas can capture.
            Class<?> expected = fragments[i];
            side.findViewById(tabs[i]).performClick();
            idleUntil(() -> expected.isInstance(shownFragment(side)));
            old.findViewById(tabs[i]).performClick();
            // SideOldActivity shows its tabs in flFragment through its own fragment manager, not
            // through a navigation host, so it is checked there.
            idleUntil(() -> expected.isInstance(old.getSupportFragmentManager().findFragmentById(R.id.flFragment)));
        }
    }

    // Job 14: add to cart, + and - on the tile just added, the wishlist heart; the badge follows.
    @Test
    public void homeGridAddsToCartChangesQuantityAndTogglesTheHeart() throws Exception {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        View home = shownFragment(activity).getView();
        idleUntil(() -> count(home, R.id.rvProducts) == 33 && count(home, R.id.rvLimitedDeals) == 4);
        // The badge must start hidden because the seed user's cart is empty at this point.
        assertEquals(View.GONE, home.findViewById(R.id.cart1).getVisibility());

        View band = row(home, R.id.rvProducts, 0);
        // Row 0 is product 1, the fitness band, which goes into the cart at quantity 1 and price
        // 1799.
        band.findViewById(R.id.cart).performClick();
        idleUntilToast("Added to Cart");
        idleUntil(() -> home.findViewById(R.id.cart1).getVisibility() == View.VISIBLE);
        assertEquals("1", cartQuantity("1"));
        assertEquals("1799", cartRow("1").get("price").getAsString());

        // Another tile tapped in between: + and - must still act on the band.
        row(home, R.id.rvProducts, 1).findViewById(R.id.cart).performClick();
        // The poll puts "1" on the left of equals, so a null from quietly just keeps it waiting
        // until product 2's row exists.
        idleUntil(() -> "1".equals(quietly(() -> cartQuantity("2"))));
        // The band's row view is held from before, so + must raise product 1 from 1 to 2 while
        // product 2 stays at 1, even though product 2 was tapped last.
        band.findViewById(R.id.increase).performClick();
        idleUntil(() -> "2".equals(quietly(() -> cartQuantity("1"))));
        assertEquals("1", cartQuantity("2"));
        band.findViewById(R.id.decrease).performClick();
        idleUntil(() -> "1".equals(quietly(() -> cartQuantity("1"))));

        // A limited-deal tile goes in at the price it shows (best price), not the MRP.
        row(home, R.id.rvLimitedDeals, 0).findViewById(R.id.cart).performClick();
        // Limited-deal row 0 is product 6, and it must be stored at 499.
        idleUntil(() -> "1".equals(quietly(() -> cartQuantity("6"))));
        assertEquals("499", cartRow("6").get("price").getAsString());

        row(home, R.id.rvProducts, 0).findViewById(R.id.wish).performClick();
        // The row is fetched again on every poll and every tap, so each check reads the view now
        // bound at position 0 rather than an earlier one.
        idleUntil(() -> showsDrawable(row(home, R.id.rvProducts, 0).findViewById(R.id.wish), R.drawable.red_heart));
        assertTrue(wished("1"));
        row(home, R.id.rvProducts, 0).findViewById(R.id.wish).performClick();
        // The second tap takes the product off the wishlist, shows this toast and turns the heart
        // back to heart2.
        idleUntilToast("Remove from Wishlist");
        idleUntil(() -> showsDrawable(row(home, R.id.rvProducts, 0).findViewById(R.id.wish), R.drawable.heart2));
        assertFalse(wished("1"));
    }

    // Job 6: drawer "Log Out" -> confirm -> prefs cleared -> sign-in with a fresh task.
    @Test
    public void logOutClearsTheUserAndOpensSignIn() {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the NavigationView's item handler without opening the
        // drawer; idling the main looper afterwards lets the confirmation dialog be shown.
        drawer.getMenu().performIdentifierAction(R.id.nav_slideshow6, 0);
        shadowOf(activity.getMainLooper()).idle();
        // The cast assumes the latest dialog is the androidx AlertDialog; a platform dialog would
        // throw ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();

        // After confirming, both user_id and mobile read back as empty strings.
        assertEquals("", MyApplication.getInstance().getFromSharedPreference("user_id"));
        assertEquals("", MyApplication.getInstance().getFromSharedPreference("mobile"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in intent must carry CLEAR_TASK, and the activity must be finishing, so Back
        // cannot return to the signed-in screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutCanBeDeclined() {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_slideshow6, 0);
        shadowOf(activity.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must only dismiss the dialog: the seed user stays signed in, nothing
        // is started and the activity is not finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(SEED_USER_ID, MyApplication.getInstance().getFromSharedPreference("user_id"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    // The drawer's other items open their screens (those screens are other areas' work).
    @Test
    public void drawerItemsOpenTheirScreens() {
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        NavigationView drawer = activity.findViewById(R.id.navigation_view);

        // Each menu action is followed by exactly one intent read, so a wrong screen shows up on
        // the item that caused it.
        drawer.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertEquals(AllProductsActivity.class.getName(), nextClass(activity));
        drawer.getMenu().performIdentifierAction(R.id.finder1, 0);
        assertEquals(AddNotification.class.getName(), nextClass(activity));
        drawer.getMenu().performIdentifierAction(R.id.nav_property_loan4, 0);
        Intent murti = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search3Activity.class.getName(), murti.getComponent().getClassName());
        // The Murti item passes its category to Search3Activity in the id11 extra.
        assertEquals("Murti", murti.getStringExtra("id11"));
    }

    @Test
    public void offlineHomeSaysNoInternetAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is set before the activity starts, so the screen's first load
        // already sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        signedInAsSeedUser();
        SideActivity activity = start(SideActivity.class);
        View home = shownFragment(activity).getView();
        // Idling runs the load's posted work, so the toast exists before it is read.
        shadowOf(activity.getMainLooper()).idle();

        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // count gives 0 both when no adapter is attached and when the adapter is empty, so either
        // offline outcome passes.
        assertEquals(0, count(home, R.id.rvProducts));
        assertEquals(0, count(home, R.id.rvCategory));
    }

    // Both home grids: + acts on its own tile after another tile went to the cart, and an emptied
    // quantity counts as 0 (- sends nothing, + sends 1).
    @Test
    public void homeGridsPlusAndMinusTakeTheirTileAndAnEmptiedQuantity() throws Exception {
        signedInAsSeedUser();
        // Pass k uses tile k, whose product id is k+1: product 1 on FirstFragment and product 2 on
        // HomeFragment.
        Fragment[] homes = {new FirstFragment(), new HomeFragment()};
        for (int k = 0; k < homes.length; k++) {
            host(homes[k]);
            View root = homes[k].getView();
            String product = String.valueOf(k + 1);
            idleUntil(() -> count(root, R.id.rvProducts) == 33);
            View tile = row(root, R.id.rvProducts, k);
            tile.findViewById(R.id.cart).performClick();
            idleUntil(() -> "1".equals(quietly(() -> cartQuantity(product))));
            // Tile 2 (product 3) goes into the cart between the first add and +, and the test does
            // not wait for it here.
            row(root, R.id.rvProducts, 2).findViewById(R.id.cart).performClick();
            tile.findViewById(R.id.increase).performClick();
            // + on the held tile must change its own product from 1 to 2, not product 3, which was
            // tapped last.
            idleUntil(() -> "2".equals(quietly(() -> cartQuantity(product))));

            EditText quantity = tile.findViewById(R.id.integer_number);
            quantity.setText("");
            // With the field emptied, - must leave it empty; an empty quantity counts as 0, so
            // nothing is sent.
            tile.findViewById(R.id.decrease).performClick();
            assertEquals("", quantity.getText().toString());
            tile.findViewById(R.id.increase).performClick();
            // + on an empty field counts 0+1, so the server quantity drops from 2 to 1 and the
            // field shows 1.
            idleUntil(() -> "1".equals(quietly(() -> cartQuantity(product))));
            assertEquals("1", quantity.getText().toString());
            // This confirms that the tile 2 add, which was never awaited, did land at quantity 1.
            assertEquals("1", cartQuantity("3"));
        }
    }

    // Both home screens: a cart reply that comes after the user left is dropped, not toasted.
    @Test
    public void homeCartReplyAfterLeavingIsDropped() throws Exception {
        signedInAsSeedUser();
        Fragment[] homes = {new FirstFragment(), new HomeFragment()};
        for (int k = 0; k < homes.length; k++) {
            AppCompatActivity activity = host(homes[k]);
            View root = homes[k].getView();
            String product = String.valueOf(k + 1);
            idleUntil(() -> count(root, R.id.rvProducts) == 33);
            row(root, R.id.rvProducts, k).findViewById(R.id.cart).performClick();
            // The fragment is removed right after the tap, before the cart reply can come back.
            activity.getSupportFragmentManager().beginTransaction().remove(homes[k]).commitNow();
            idleUntil(() -> "1".equals(quietly(() -> cartQuantity(product))));
            // After the server shows the item, the main looper keeps idling for 500 ms more, which
            // gives a late reply time to reach its callback.
            long until = System.currentTimeMillis() + 500;
            idleUntil(() -> System.currentTimeMillis() > until);
        }
        // The toast is checked once after both passes, so a reply delivered after either removal
        // would fail it.
        assertFalse("Added to Cart".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Both home screens: the strip's scroll timer stops with its view, so a view made again (as on
    // rotation) runs one timer, not two.
    @Test
    public void homeScrollTimerStopsWithItsView() {
        signedInAsSeedUser();
        for (Fragment home : new Fragment[]{new FirstFragment(), new HomeFragment()}) {
            // Threads are recorded before hosting, so only timer threads started during this pass
            // are counted.
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            AppCompatActivity activity = host(home);
            // Detaching and then attaching destroys the fragment's view and creates a new one, the
            // same view cycle a rotation goes through.
            activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
            // Exactly one new horizontalScrollViewTimer thread means the first view's timer ended;
            // if two kept running, the count would never reach 1.
            idleUntil(() -> Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t)
                    && t.getName().equals("horizontalScrollViewTimer")).count() == 1);
        }
    }

    // A category reply without "success" leaves the categories tab empty instead of crashing it.
    @Test
    public void categoriesTabTakesAReplyWithoutSuccess() throws Exception {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 uses the system
        // default.
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bare.createContext("/", exchange -> {
            // The length of 2 matches the two-byte body "{}", which has no success key.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        bare.start();
        // The server property sends NetworkRequestUtil's requests to this local server instead of
        // the usual backend.
        System.setProperty(NetworkRequestUtil.SERVER_PROPERTY, "http://127.0.0.1:" + bare.getAddress().getPort());
        try {
            SecondFragment tab = new SecondFragment();
            host(tab);
            // There is no event to wait for when the reply fills nothing, so the test idles for a
            // fixed second and then expects an empty list.
            long until = System.currentTimeMillis() + 1000;
            idleUntil(() -> System.currentTimeMillis() > until);
            assertEquals(0, count(tab.getView(), R.id.rvData));
        } finally {
            // stop(0) shuts the server down at once, and it runs in finally so a failed assertion
            // still frees the port.
            bare.stop(0);
        }
    }

    @Test
    public void offlineHomeRowsRecycledBeforeTheirImageDecodesShowNoEarlierImage() throws Exception {
        // Each call builds one adapter type with a null third argument; the banner adapter's image
        // sits in R.id.image, while the other five use R.id.product.
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.image, (c, items) -> new AllBannerListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllArrivalListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllArrivalListAdapter1(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllCategoryListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllCategoryListAdapter1(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllSellerListAdapter2(c, items, null));
    }
}
