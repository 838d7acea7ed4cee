/*
 * Robolectric tests drive the browsing screens, including category lists, keyword search, product
 * details, product grids with cart and wishlist buttons, and the Side1 drawer and bottom
 * navigation. They check the shown views and then, through api, cartQuantity and wished, what the
 * shop server now holds. Rows are matched by the text of their R.id.name view, and only rows
 * present as RecyclerView children after a layout pass are seen. The class extends
 * ShopTestSupport, whose helpers (sign-in, start, idleUntil, follow and the server field) all the
 * tests share.
 */
package com.example.shopping99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.activity.AllProductsActivity;
import com.example.shopping99.activity.DeleteActivity;
import com.example.shopping99.activity.Search1Activity;
import com.example.shopping99.activity.Search2Activity;
import com.example.shopping99.activity.Search3Activity;
import com.example.shopping99.activity.SearchActivity;
import com.example.shopping99.activity.Side1Activity;
import com.example.shopping99.activity.ViewProduct;
import com.example.shopping99.adapter.AllCartListAdapter;
import com.example.shopping99.adapter.AllProductListAdapter;
import com.example.shopping99.adapter.AllProductListAdapter0;
import com.example.shopping99.adapter.AllProductListAdapter2;
import com.example.shopping99.adapter.AllProductListAdapter3;
import com.example.shopping99.adapter.AllProductListAdapter6;
import com.example.shopping99.adapter.AllWishListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.ui.home.HomeFragment;
import com.example.shopping99.ui.notifications.NotificationsFragment;
import com.example.shopping99.ui.slideshow.SlideshowFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ShopTestSupport {

    /** Picasso takes its context from its provider, which the platform installs from the manifest. */
    @Before
    public void installPicassoProvider() {
        // The authority is the app id followed by Picasso's suffix. It must match the provider the
        // manifest declares, or Picasso gets no context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.example.shopping99.com.squareup.picasso");
    }

    /** Lays out a list and returns it once it shows at least one row. */
    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Children exist only after a layout pass. Without it names and card would see an empty
        // list even though the adapter has items.
        layOut(rv);
        return rv;
    }

    /**
     * Only attached children are read, not the whole adapter. The list therefore holds the visible
     * rows in display order, which is what the equality assertions compare.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static View card(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The failure lists the names that were shown, so a missing row can be told apart from a
        // renamed one.
        throw new AssertionError(name + " not shown in " + names(rv));
    }

    private static <T extends Activity> T startWith(Class<T> cls, Intent intent) {
        // setClass is applied to the caller's own intent so its extras travel with it. setup()
        // then takes the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent.setClass(MyApplication.getInstance(), cls)).setup().get();
    }

    // ---- job 10: a drawer category lists that category's products

    @Test
    public void drawerCategoryListsThatCategory() {
        signedInAsSeedUser();
        // The category arrives as the "id6" extra. The title and the three rows must both come
        // from it, in the order the assertion gives.
        Search3Activity activity = startWith(Search3Activity.class, new Intent().putExtra("id6", "Toys and Games"));
        RecyclerView rv = rows(activity, R.id.rvData);
        assertEquals("Toys and Games", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(List.of("Wooden Puzzle Set", "Remote Control Car", "Classic Board Game Pack"), names(rv));
    }

    // ---- job 9's list screen: a category chosen through the product_category pref

    @Test
    public void categoryFromPrefListsThatCategory() {
        signedInAsSeedUser();
        // The pref is written before the screen starts, so its first load already asks for Murti.
        MyApplication.getInstance().addToSharedPreference("product_category", "Murti");
        Search2Activity activity = start(Search2Activity.class);
        RecyclerView rv = rows(activity, R.id.rvData);
        assertEquals("Murti", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(names(rv).contains("Brass Ganesha Murti"));
    }

    // ---- job 11: all products with keyword search

    @Test
    public void allProductsNarrowByKeyword() {
        signedInAsSeedUser();
        AllProductsActivity activity = start(AllProductsActivity.class);
        RecyclerView rv = rows(activity, R.id.rvData);
        // All 33 seeded products load before any keyword is typed.
        assertEquals(33, rv.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.searchView)).setText("lamp");
        // Typing alone triggers the filter, with no submit. The wait ends only when exactly the
        // two lamp products remain.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        layOut(rv);
        assertEquals(List.of("LED Desk Lamp", "Ceramic Table Lamp"), names(rv));
    }

    // ---- job 12: search, and a tap opens that product

    @Test
    public void searchNameListOpensTheTappedProduct() throws Exception {
        signedInAsSeedUser();
        SearchActivity search = start(SearchActivity.class);
        RecyclerView grid = rows(search, R.id.rvData);
        card(grid, "Smart Fitness Band").performClick(); // a product seen before
        // This pops the intent the grid tap started. follow(search) below then sees the intent
        // from the list tap and not this one.
        shadowOf(search).getNextStartedActivity();
        RecyclerView list = rows(search, R.id.rvData1);
        // The click goes to the R.id.linear view inside the row, not the row itself. That inner
        // view is where this list's tap opens the product.
        card(list, "Wireless Earbuds").findViewById(R.id.linear).performClick();
        ViewProduct details = (ViewProduct) follow(search);
        TextView title = details.findViewById(R.id.medicineName);
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("Wireless Earbuds", title.getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() {
        signedInAsSeedUser();
        SearchActivity search = start(SearchActivity.class);
        rows(search, R.id.rvData);
        ((EditText) search.findViewById(R.id.searchView)).setText("zzz");
        idleUntilToast("No Data");
        assertEquals(View.VISIBLE, search.findViewById(R.id.noData).getVisibility());
        // When nothing matches, the adapter is removed rather than emptied. Typing a match
        // afterwards must bring the list back and hide noData again.
        assertNull(((RecyclerView) search.findViewById(R.id.rvData)).getAdapter());
        ((EditText) search.findViewById(R.id.searchView)).setText("lamp");
        idleUntil(() -> search.findViewById(R.id.noData).getVisibility() == View.GONE);
    }

    // ---- job 13: product details with wishlist, share link and add to cart

    @Test
    public void productDetailsWishlistShareAndCart() throws Exception {
        signedInAsSeedUser();
        AllProductsActivity all = start(AllProductsActivity.class);
        ((EditText) all.findViewById(R.id.searchView)).setText("Gel Pen");
        RecyclerView rv = all.findViewById(R.id.rvData);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        layOut(rv);
        card(rv, "Gel Pen Set").performClick();
        ViewProduct details = (ViewProduct) follow(all);
        TextView title = details.findViewById(R.id.medicineName);
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("Gel Pen Set", title.getText().toString());
        // The price shown here is kept so it can later be compared with the price the cart row
        // stores for product 14.
        String price = ((TextView) details.findViewById(R.id.mrp)).getText().toString();
        assertTrue(((TextView) details.findViewById(R.id.description)).getText().toString().contains("Gel Pen Set"));

        details.findViewById(R.id.wish).performClick();
        idleUntilToast("Added to Wishlist");
        assertTrue(wished("14"));

        details.findViewById(R.id.share).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        // The product name appears URL-encoded in the shared text, with its spaces written as %20.
        assertTrue(share.getData().toString().startsWith("https://wa.me//?text=Gel%20Pen%20Set"));

        details.findViewById(R.id.cart1).performClick();
        idleUntilToast("Added to Cart");
        assertEquals("1", cartQuantity("14"));
        // The cart row must carry the same price string that the details screen displayed.
        assertEquals(price, api("Cart/cart_list").getAsJsonArray("result").get(0).getAsJsonObject().get("price").getAsString());
    }

    // ---- job 14: add to cart, quantity and wishlist from a grid

    @Test
    public void gridCartQuantityAndWishlist() throws Exception {
        signedInAsSeedUser();
        // This time the category comes through the "id4" extra rather than "id6".
        Search3Activity activity = startWith(Search3Activity.class, new Intent().putExtra("id4", "Electronics"));
        RecyclerView rv = rows(activity, R.id.rvData);
        View speaker = card(rv, "Portable Bluetooth Speaker");
        View lamp = card(rv, "LED Desk Lamp");
        speaker.findViewById(R.id.cart).performClick();
        idleUntilToast("Added to Cart");
        lamp.findViewById(R.id.cart).performClick();       // the last product tapped elsewhere
        // Lamp is product 12 and speaker is product 10. The lamp tap is awaited before the
        // speaker's + and − so the later checks can show they act only on the speaker.
        idleUntil(() -> quietly(() -> cartQuantity("12")) != null);
        speaker.findViewById(R.id.increase).performClick();
        speaker.findViewById(R.id.increase).performClick();
        // Two + taps take the speaker from 1 to 3. The single − tap below brings it back to 2.
        idleUntil(() -> "3".equals(quietly(() -> cartQuantity("10"))));
        speaker.findViewById(R.id.decrease).performClick();
        idleUntil(() -> "2".equals(quietly(() -> cartQuantity("10"))));
        // The lamp stays at 1 even though it was the last product tapped.
        assertEquals("1", cartQuantity("12"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cart1).getVisibility());

        lamp.findViewById(R.id.wish).performClick();
        idleUntil(() -> quietly(() -> wished("12")));
        // The grid reloads after the wish tap. The heart is read from the reloaded rows until it
        // shows the red drawable.
        idleUntil(() -> heart(rv, "LED Desk Lamp") == R.drawable.red_heart); // the reloaded grid
        // The card is looked up again because the earlier lamp view may have been rebound during
        // the reload.
        card(rv, "LED Desk Lamp").findViewById(R.id.wish).performClick();
        idleUntilToast("Remove from Wishlist");
        assertTrue(!wished("12"));
    }

    /**
     * Returns the resource id the wish button's background was inflated from, or 0 if it has none.
     * A fresh layout pass comes first so the card search sees the current rows.
     */
    private static int heart(RecyclerView rv, String name) {
        layOut(rv);
        Drawable bg = card(rv, name).findViewById(R.id.wish).getBackground();
        return bg == null ? 0 : shadowOf(bg).getCreatedFromResId();
    }

    // ---- job 15: the other copies open and show their data

    @Test
    public void side1OpensHomeWithGreetingAndItsDrawerCategories() throws Exception {
        signedInAsSeedUser();
        Side1Activity side = start(Side1Activity.class);
        // The nav host's primary navigation fragment is whichever destination is currently shown,
        // here the start destination.
        Fragment home = ((NavHostFragment) side.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeFragment);
        assertEquals("Asha Verma", ((TextView) home.getView().findViewById(R.id.name)).getText().toString());
        RecyclerView products = home.getView().findViewById(R.id.rvProducts);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        layOut(products);
        assertEquals("Smart Fitness Band", names(products).get(0));

        NavigationView drawer = side.findViewById(R.id.navigation_view);
        // Firing the drawer's menu action directly opens Search3 for the Murti category, which has
        // three products.
        drawer.getMenu().performIdentifierAction(R.id.nav_property_loan4, 0);
        Search3Activity murti = (Search3Activity) follow(side);
        assertEquals(3, rows(murti, R.id.rvData).getAdapter().getItemCount());
        assertEquals("Murti", ((TextView) murti.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void side1TabsOpenWishlistAndContactUs() {
        signedInAsSeedUser();
        Side1Activity side = start(Side1Activity.class);
        NavController nav = ((NavHostFragment) side.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController();
        ((BottomNavigationView) side.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_notifications);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.nav_notifications);
        assertEquals(NotificationsFragment.class.getName(),
                ((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName());
        ((BottomNavigationView) side.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_notifications2);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.nav_notifications2);
        assertEquals(SlideshowFragment.class.getName(),
                ((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName());
    }

    @Test
    public void search1ShowsTheProductGrid() {
        // No sign-in here. The grid must still load all 33 products for a user who is signed out.
        Search1Activity activity = start(Search1Activity.class);
        RecyclerView rv = rows(activity, R.id.rvData);
        assertEquals(33, rv.getAdapter().getItemCount());
        assertEquals("Smart Fitness Band", names(rv).get(0));
    }

    @Test
    public void deleteActivityAddsToTheSignedInUsersCart() throws Exception {
        signedInAsSeedUser();
        DeleteActivity activity = start(DeleteActivity.class);
        RecyclerView rv = rows(activity, R.id.rvData);
        card(rv, "Smart LED Bulb").findViewById(R.id.cart).performClick();
        idleUntilToast("Added to Cart");
        assertEquals("1", cartQuantity("3"));

        View band = card(rv, "Smart Fitness Band"); // + on another card, its quantity field cleared
        ((TextView) band.findViewById(R.id.integer_number)).setText("");
        band.findViewById(R.id.increase).performClick();
        idleUntil(() -> "1".equals(quietly(() -> cartQuantity("1"))));
        assertEquals("1", cartQuantity("3"));
    }

    @Test
    public void gridPlusOnAClearedQuantityAddsOneOfThatProduct() throws Exception {
        signedInAsSeedUser();
        MyApplication.getInstance().addToSharedPreference("product_category", "Handicraft");
        // Five grid screens are started, and products[i] pairs each screen with one of its
        // products and that product's id. Handicraft feeds Search2, and the extra feeds Search3.
        Activity[] screens = {start(AllProductsActivity.class), start(SearchActivity.class), start(Search1Activity.class),
                start(Search2Activity.class), startWith(Search3Activity.class, new Intent().putExtra("id6", "Toys and Games"))};
        String[][] products = {{"Wireless Earbuds", "2"}, {"Smart LED Bulb", "3"}, {"Jute Wall Hanging", "5"},
                {"Hand-painted Wooden Box", "4"}, {"Wooden Puzzle Set", "16"}};
        for (int i = 0; i < screens.length; i++) {
            View row = card(rows(screens[i], R.id.rvData), products[i][0]);
            ((EditText) row.findViewById(R.id.integer_number)).setText("");
            row.findViewById(R.id.decrease).performClick();
            MyApplication.getInstance().addToSharedPreference("product_id", "1"); // stored by another row
            row.findViewById(R.id.increase).performClick();
            String id = products[i][1];
            idleUntil(() -> "1".equals(quietly(() -> cartQuantity(id))));
        }
        assertNull(cartQuantity("1"));
    }

    @Test
    public void allProductsSearchEmptyStateAndUnreachableCart() throws Exception {
        signedInAsSeedUser();
        AllProductsActivity activity = start(AllProductsActivity.class);
        RecyclerView rv = rows(activity, R.id.rvData);
        EditText search = activity.findViewById(R.id.searchView);
        search.setText("zzz");
        idleUntilToast("No Data");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());
        assertNull(rv.getAdapter());
        search.setText("lamp");
        idleUntil(() -> rv.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());

        // Once the server is stopped, the cart tap's request fails. The screen must then show the
        // failure toast.
        server.stop();
        // The adapter was replaced during the search, so a fresh layout is needed before looking
        // for the lamp card.
        layOut(rv);
        card(rv, "LED Desk Lamp").findViewById(R.id.cart).performClick();
        idleUntilToast("Not Added to Cart");
    }

    @Test
    public void productDetailsAddTheChosenQuantityOrSayNotAdded() throws Exception {
        // The product_id pref chooses which product this details screen loads, here the Gel Pen
        // Set (id 14).
        MyApplication.getInstance().addToSharedPreference("product_id", "14");
        ViewProduct details = start(ViewProduct.class);
        TextView title = details.findViewById(R.id.medicineName);
        idleUntil(() -> title.getText().length() > 0);
        // With no signed-in user the add is refused.
        details.findViewById(R.id.cart1).performClick(); // not signed in
        idleUntilToast("Not Added to Cart");

        signedInAsSeedUser();
        ((EditText) details.findViewById(R.id.integer_number)).setText("3");
        details.findViewById(R.id.cart1).performClick();
        idleUntilToast("Added to Cart");
        assertEquals("3", cartQuantity("14"));
        // Three at 199 each: 3 × 199 = 597.
        assertEquals("597", ((TextView) details.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void offlineProductRowsRecycledBeforeTheirImageDecodesShowNoEarlierImage() throws Exception {
        // The same recycled-row image check runs over seven adapters. Each is given the id of its
        // own image view, and AllProductListAdapter3 uses R.id.image where the others use
        // R.id.product.
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllProductListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllProductListAdapter0(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllProductListAdapter2(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.image, (c, items) -> new AllProductListAdapter3(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllProductListAdapter6(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllCartListAdapter(c, items, null));
        assertRecycledOfflineRowDropsTheEarlierImage(R.id.product, (c, items) -> new AllWishListAdapter(c, items, null));
    }
}
