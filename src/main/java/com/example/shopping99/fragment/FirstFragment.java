/*
 * Builds a shop home screen. onCreateView wires up the layout and fires one POST per section: the
 * product grid, categories, banners, several lists filtered by status_type, cart state and a store
 * map link. Each success callback parses the JSON with Gson, requires success "1", and passes the
 * result to a show method that installs a new adapter. Click handlers save id and product_id in
 * shared preferences and set the price and quantity fields. The cart and wishlist requests read
 * those values back, so handlers must store them before calling. A Timer scrolls the first
 * horizontal strip back and forth until onDestroyView cancels it.
 */
package com.example.shopping99.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.activity.AllProductsActivity;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.activity.Search2Activity;
import com.example.shopping99.activity.SearchActivity;
import com.example.shopping99.activity.ViewProduct;
import com.example.shopping99.adapter.AllArrivalListAdapter;
import com.example.shopping99.adapter.AllBannerListAdapter;
import com.example.shopping99.adapter.AllCategoryListAdapter;
import com.example.shopping99.adapter.AllProductListAdapter0;
import com.example.shopping99.adapter.AllProductListAdapter2;
import com.example.shopping99.adapter.AllProductListAdapter3;
import com.example.shopping99.adapter.AllProductListAdapter6;
import com.example.shopping99.adapter.AllSellerListAdapter2;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.databinding.FragmentFirstBinding;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.model.LoginModel;
import com.example.shopping99.ui.notifications.NotificationsViewModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are found in onCreateView but are also used from network callbacks that arrive later. Each
 * callback that touches the UI first checks isAdded() and returns once the fragment is detached,
 * because getContext() is then null.
 */
public class FirstFragment extends Fragment {
    private FragmentFirstBinding binding;
    /**
     * Of these card fields, only cvHealthStore is looked up. It has no click listener until
     * fetchStoreMapLink gets a successful reply.
     */
    CardView cvPrevious, cvTest, cvOff, cvDoctor, cvMedicine, cvRefer, cvUploadPres, cvHomeo, cvMedocStores, cvWellness, cvHealthStore , cvStores;

    /**
     * There is one RecyclerView per home section. onCreateView gives each one a layout manager,
     * and the matching show method gives it an adapter when its request succeeds. For example,
     * rvProducts gets its adapter from showProducts and rvSellers from showTopSellers.
     */
    RecyclerView recyclerViewProducts, recyclerViewCategory, recyclerViewOffer1, recyclerViewOffer3, recyclerViewTrendingToday, recyclerViewSellers, recyclerViewLimitedDeals, recyclerViewStores, recyclerViewOffer4, recyclerViewInSpotlight, recyclerViewHealthLib;
    ProgressBar simpleProgressBar;
    FloatingActionButton fab;
    /**
     * This is the starting value given to simpleProgressBar. Nothing later raises it; the bar is
     * simply made invisible after one second.
     */
    int progress = 0;
    /**
     * Only hScrollView1 is looked up. The timer task started in onCreateView scrolls it.
     */
    HorizontalScrollView hScrollView1, hScrollView2, hScrollView3, hScrollView4, hScrollView5, hScrollView6, hScrollView7, hScrollView8, hScrollView9 , hScrollView10;
    TextView tvView0, tvView2, tvView6, tvView3, txtMarquee;
    TextView tvLocation;

    EditText edPincode;
    ImageView cvFirst;
    ImageView ivNotify;
    ImageView ivLoc;
    Button btnApply1, btnApply2, btnGrab, btnInvite;
    View v1, v2, v3, v4, v5, v6;
    ImageView ivCart;
    private ImageView ivCartIcon;
    private Handler handler, handler1, handler2, handler3, handler4, handler5;
    private Runnable runnable, runnable1, runnable2, runnable3, runnable4, runnable5;
    private ImageView imageView1, imageView2 , imageView3, imageView4, imageView5 ;

    EditText edSearch;
    /**
     * These hold the price and quantity of the item last acted on. Every cart handler assigns them
     * just before calling addtoCart, which copies them into the request body. They must be set
     * before the call, not after.
     */
    String price, quantity;
    private int currentIndex = 0;
    /**
     * This is the wait, in milliseconds, between frames of a createRunnable animation. At 2000
     * each image stays on screen for two seconds.
     */
    private int delay = 2000; // Change this value to control the transition speed
    /**
     * This is the current direction of the auto-scroll and it persists between ticks. The timer
     * task flips it only when the strip reaches an edge. That is why the strip sweeps back and
     * forth instead of snapping back to the start.
     */
    boolean scrollingLeft = false;
    /**
     * The Timer runs the scroll task on its own background thread. onCreateView creates it, and
     * onDestroyView must cancel it, or it keeps ticking after the view is gone.
     */
    private Timer timer;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here as well would add it twice.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Every loader is started here, before the RecyclerView fields below are assigned. The
        // show methods use those fields, so this order works only because response callbacks run
        // after onCreateView has returned.
        if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
            getAllProductList1();
            getCategoryList();
            getBannerList();
            getLimitedTimeList();
            getTrendingTodayList();
            getTopSellerList();
            getSpecialisedStoresList();
            getInSpotlightList();
            getHealthLibraryList();
            // getCartIcon and getAllCartList both request the user's cart list. Only getCartIcon
            // changes a view: it shows the cart1 icon when the reply reports success "1".
            getCartIcon();
            getAllCartList();

        }
        else{
            // When offline, no request is sent and nothing retries later. The sections stay empty
            // until the view is created again.
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();

        }

        // The progress bar starts at 0 and is hidden by the delayed task below. It does not track
        // the loading requests.
        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);
        // Set initial progress to 0
        simpleProgressBar.setProgress(progress);

        // Hide the loading bar after 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs on the main looper 1000 ms after the view is created, whether or not
                // any request has finished.
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000); // Delay in milliseconds

        // The timer task below dereferences hScrollView1 on every tick, so it must be assigned
        // before the first tick, which comes 1000 ms after scheduling.
        hScrollView1 = root.findViewById(R.id.horizontalScrollView1);
        // Scroll the strip back and forth automatically
        timer = new Timer("horizontalScrollViewTimer");
        // The first tick comes after 1000 ms, then one every 100 ms. Each tick moves the strip 5
        // px, so it drifts at about 50 px per second. Timer threads cannot touch views, so each
        // tick hands the work to the UI thread with runOnUiThread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // getActivity() returns null once the fragment is detached. Skipping the tick then
                // avoids a NullPointerException on the timer thread.
                if (getActivity() != null) { // Ensure that the activity is not null
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // While moving left, the strip steps back 5 px per tick until
                            // getScrollX() reaches 0. The tick that sees 0 only flips the
                            // direction; movement resumes on the next tick.
                            if (scrollingLeft) {
                                if (hScrollView1.getScrollX() <= 0) {
                                    scrollingLeft = false;
                                } else {
                                    hScrollView1.smoothScrollBy(-5, 0);
                                }
                            } else {
                                // This checks whether content remains to the right; if none, the
                                // direction flips. For example, a strip 300 px wider than the
                                // screen needs 60 ticks, roughly six seconds, to cross in each
                                // direction.
                                if (hScrollView1.canScrollHorizontally(View.FOCUS_RIGHT)) {
                                    hScrollView1.smoothScrollBy(5, 0);
                                } else {
                                    scrollingLeft = true;
                                }
                            }
                        }
                    });
                }
            }
        }, 1000, 100);


        txtMarquee = root.findViewById(R.id.marqueeText);
        // A TextView set to marquee ellipsizing only scrolls while it is selected, so
        // setSelected(true) starts the ticker without needing focus.
        txtMarquee.setSelected(true);
        edSearch = root.findViewById(R.id.searchView);

        // Tapping the search field opens SearchActivity rather than accepting typed input here.
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent i = new Intent(getContext(), SearchActivity.class);
                startActivity(i);
            }
        });
        // cvHealthStore must be assigned before fetchStoreMapLink runs, because that method's
        // success callback sets the click listener on this field.
        cvHealthStore = root.findViewById(R.id.healthStore);
        fetchStoreMapLink();
        recyclerViewProducts = root.findViewById(R.id.rvProducts);
        // The main product grid uses two columns. Nested scrolling lets the outer scrolling layout
        // and this list share fling and drag gestures.
        RecyclerView.LayoutManager mLayoutManager0 = new GridLayoutManager(getContext(), 2);
        recyclerViewProducts.setLayoutManager(mLayoutManager0);
        recyclerViewProducts.setNestedScrollingEnabled(true);

        recyclerViewCategory = root.findViewById(R.id.rvCategory);
        // setHasFixedSize tells RecyclerView that adapter changes never alter the list's own size,
        // so it can skip a full relayout when items change.
        recyclerViewCategory.setHasFixedSize(true);
        // Categories scroll horizontally. The final false keeps the item order left to right
        // rather than reversed.
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewCategory.setNestedScrollingEnabled(true);

        // This row receives banner items from showBanners.
        recyclerViewOffer1 = root.findViewById(R.id.rvOffers1);
        recyclerViewOffer1.setHasFixedSize(true);
        recyclerViewOffer1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewOffer1.setNestedScrollingEnabled(true);

        recyclerViewOffer3 = root.findViewById(R.id.rvOffers3);
        recyclerViewOffer3.setHasFixedSize(true);
        recyclerViewOffer3.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewOffer3.setNestedScrollingEnabled(true);

        recyclerViewTrendingToday = root.findViewById(R.id.rvTrendingToday);
        // The trending list is a two-column grid filled by showTrendingToday.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewTrendingToday.setLayoutManager(mLayoutManager);
        recyclerViewTrendingToday.setNestedScrollingEnabled(true);

        recyclerViewSellers = root.findViewById(R.id.rvSellers);
        // Top sellers use three columns, so a reply with seven items lays out as rows of 3, 3 and
        // 1.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(getContext(), 3);
        recyclerViewSellers.setLayoutManager(mLayoutManager1);
        recyclerViewSellers.setNestedScrollingEnabled(true);

        // Limited-time deals scroll horizontally and are filled by showLimitedDeals.
        recyclerViewLimitedDeals = root.findViewById(R.id.rvLimitedDeals);
        recyclerViewLimitedDeals.setHasFixedSize(true);
        recyclerViewLimitedDeals.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewLimitedDeals.setNestedScrollingEnabled(true);

        // The specialised stores row shows the new_arrival items loaded by
        // getSpecialisedStoresList.
        recyclerViewStores = root.findViewById(R.id.rvSpecializedStores);
        recyclerViewStores.setHasFixedSize(true);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewStores.setNestedScrollingEnabled(true);

        recyclerViewOffer4 = root.findViewById(R.id.rvOffers4);
        recyclerViewOffer4.setHasFixedSize(true);
        recyclerViewOffer4.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewOffer4.setNestedScrollingEnabled(true);

        recyclerViewInSpotlight = root.findViewById(R.id.rvInSpotlight);
        // The spotlight list is a two-column grid filled by showInSpotlight with popular_product
        // items.
        RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(getContext(), 2);
        recyclerViewInSpotlight.setLayoutManager(mLayoutManager2);
        recyclerViewInSpotlight.setNestedScrollingEnabled(true);

        // The health library row scrolls horizontally and shows the deal_day items from
        // getHealthLibraryList.
        recyclerViewHealthLib = root.findViewById(R.id.rvHealthLib);
        recyclerViewHealthLib.setHasFixedSize(true);
        recyclerViewHealthLib.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewHealthLib.setNestedScrollingEnabled(true);


        edSearch = root.findViewById(R.id.searchView);

        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent i = new Intent(getContext(), SearchActivity.class);
                startActivity(i);
            }
        });
        // The header cart image opens CartActivity directly, the same target as gotoCart.
        ivCart = root.findViewById(R.id.cart);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent i = new Intent(getContext(), CartActivity.class);
                startActivity(i);
            }
        });
        // This is the cart indicator that getCartIcon makes visible when the cart-list request
        // succeeds. Until then it keeps the visibility set in the layout.
        ivCartIcon = root.findViewById(R.id.cart1);
        fab = root.findViewById(R.id.add_fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // This builds an ACTION_VIEW intent from a fixed number. The try block catches the
                // exception startActivity throws when no installed app can handle the URI, so the
                // tap logs instead of crashing.
                try {
                    String mobile = "910000000000";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://wa.me/" + mobile));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // view0, view2, view3 and view6 all open AllProductsActivity with no extras, so that
        // screen cannot tell which section's link was tapped.
        tvView0 = root.findViewById(R.id.view0);
        tvView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                Intent i = new Intent(getContext(), AllProductsActivity.class);
                startActivity(i);
            }
        });
        tvView2 = root.findViewById(R.id.view2);
        tvView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                Intent i = new Intent(getContext(), AllProductsActivity.class);
                startActivity(i);
            }
        });
        tvView3 = root.findViewById(R.id.view3);
        tvView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                Intent i = new Intent(getContext(), AllProductsActivity.class);
                startActivity(i);
            }
        });

        tvView6 = root.findViewById(R.id.view6);
        tvView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                Intent i = new Intent(getContext(), AllProductsActivity.class);
                startActivity(i);
            }
        });

            return root;
    }

    // Create a Runnable to animate the ImageViews with different image resources
    private Runnable createRunnable(final ImageView imageView, final int[] images, final Handler handler) {
        // Each returned Runnable keeps its own index, so several views can share one Handler and
        // still advance independently. It reposts itself every delay ms and stops only when
        // removed from that handler. With five images and delay 2000, the index runs 0, 1, 2, 3,
        // 4, 0, and a full cycle takes ten seconds.
        return new Runnable() {
            // This index is separate from the fragment's currentIndex field, which this Runnable
            // shadows.
            int currentIndex = 0; // Keep track of the current image index

            @Override
            public void run() {
                // The image is set before the index advances, so the first run shows images[0].
                imageView.setImageResource(images[currentIndex]);
                currentIndex++;

                // Reset the index and loop back to the first image
                if (currentIndex >= images.length) {
                    // Wrapping here keeps the next images[currentIndex] within bounds. An empty
                    // array would already fail at the setImageResource call above.
                    currentIndex = 0;
                }

                // Schedule the next change after the delay
                handler.postDelayed(this, delay);
            }
        };
    }
    // Define different image resources for each ImageView
    private int[] images1 = {
            R.drawable.toys1,
            R.drawable.toys3,
            R.drawable.toys4,
            R.drawable.toys5,
            R.drawable.toys6
    };

    /**
     * These are the same five drawables as images1, rotated by one step. A view driven by this
     * array is always one picture ahead of the images1 view.
     */
    private int[] images2 = {
            R.drawable.toys3,
            R.drawable.toys4,
            R.drawable.toys5,
            R.drawable.toys6,
            R.drawable.toys1
    };

    /**
     * This is images1 rotated by two steps: it starts at its third entry and wraps.
     */
    private int[] images3 = {
            R.drawable.toys4,
            R.drawable.toys5,
            R.drawable.toys6,
            R.drawable.toys1,
            R.drawable.toys3
    };
    /**
     * This is images1 rotated by three steps: it starts at its fourth entry.
     */
    private int[] images4 = {
            R.drawable.toys5,
            R.drawable.toys6,
            R.drawable.toys1,
            R.drawable.toys3,
            R.drawable.toys4
    };
    private int[] images5 = {
            R.drawable.toys6,
            R.drawable.toys1,
            R.drawable.toys4,
            R.drawable.toys4,
            R.drawable.toys5
    };

    /**
     * Posts the stored mobile number to the sign-in endpoint and uses only the map field of the
     * reply. On success "1", cvHealthStore opens that string as a URI through ACTION_VIEW.
     */
    private void fetchStoreMapLink() {
        try {
            JSONObject requestJson = new JSONObject();
            // The request body holds only the mobile value taken from shared preferences.
            requestJson.put("mobile", MyApplication.getInstance().getFromSharedPreference("mobile"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Signup/signin";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // The callback can arrive after the fragment is detached. Returning early
                    // avoids calling startActivity on the listener of a view that is gone.
                    if (!isAdded()) return;
                    LoginModel loginModel = new Gson().fromJson(response.toString(), LoginModel.class);

                    if (loginModel != null) {
                        if (loginModel.getSuccess().equalsIgnoreCase("1")){
                            // The map string is captured now. A later reply replaces the whole
                            // listener with one holding the newer value.
                            String map = loginModel.getMap();
                            cvHealthStore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                                    startActivity(intent);
                                }
                            });
                        }
                    }


                }

                @Override
                public void onError(VolleyError error) {
                    // Failures are only logged; the card simply keeps no click listener.
                    ImageUtil.printLog("error Response:"+error);

                }
            });
        } catch (Exception error) {

        }
    }


    /**
     * Loads the main product grid. It runs at startup and again after every successful wishlist
     * change from addLike01 or addUnLike01. That reload rebuilds the grid, so each row's
     * wishlist_status, which onWishClick reads, matches the server again.
     */
    private void getAllProductList1() {
        try {
            JSONObject requestJson = new JSONObject();
            // JSONObject.put declares a checked JSONException, which is why each request builder
            // sits inside a try block.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Without this check, a reply arriving after the user leaves the screen would
                    // build an adapter with a null context.
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only success "1" replaces the adapter. Any other value leaves the grid
                    // showing whatever it had before.
                    if (getList.getSuccess().equalsIgnoreCase("1")){
                        if (getList != null) {
                            showProducts(getList);
                        }
                    }

                    else if (getList.getSuccess().equalsIgnoreCase("0")){

                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new AllProductListAdapter0 on every call and installs it in place of the previous
     * one. The listener turns each tap into shared-preference writes followed by a call to
     * gotoViewProduct, addtoCart, or the wishlist requests.
     */
    private void showProducts(AllListModel getList) {


        AllProductListAdapter0 adapter = new AllProductListAdapter0(getContext(), getList.getResult(), new AllProductListAdapter0.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, int pos) {
                // gotoViewProduct builds its Intent without extras, so the chosen product is
                // recorded only in these two preferences. They must be written before the call.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, int pos) {
                // Swaps the row's add button for the quantity controls, then posts the quantity
                // currently in the field. product_id and price are stored first because addtoCart
                // reads both when it builds the body.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                button.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                // Whatever the field holds is sent as typed after trimming. For example, " 2 "
                // becomes "2".
                quantity = editText.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Non-numeric text, including an empty field, falls back to 0, so display() then
                // shows "0" and keeps the quantity controls visible.
                String numberStr = editText.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0; // Default value if non-numeric
                }
                // These views are found inside the tapped card, so display() updates only that
                // row.
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, linearLayout, buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, int pos) {
                // The increase handler writes only product_id, not id; addtoCart reads only
                // product_id from preferences.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                // If the field holds "3", the text becomes "4" and quantity "4" is posted.
                // Unparseable text counts as 0 and becomes "1".
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                editText.setText(String.valueOf(minteger + 1));
                quantity = editText.getText().toString().trim();
                // Each tap sends its own add-to-cart request, so three quick taps from "1" post 2,
                // 3 and 4 separately.
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, int pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                // Quantity never drops below 1 here. With "2" the field becomes "1" and is posted;
                // with "1", or unparseable text, nothing changes and no request is sent.
                if (minteger > 1) {
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Branches on the wishlist_status delivered with the list, which only changes when
                // the grid reloads. A status of "1" sends the unlike request. Otherwise
                // saveForLater and addLike01 both go out, which gives two independent requests
                // and, when both succeed, two toasts.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {

                    addUnLike01();

                } else {
                    saveForLater();
                    addLike01();
                }
            }

        });
        // A cache this large keeps every item view of a realistic list in the off-screen cache.
        // Rows are not handed back to the recycled pool while the adapter stays the same.
        recyclerViewProducts.setItemViewCacheSize(100000);
        recyclerViewProducts.setAdapter(adapter);
    }

    /**
     * Posts wishlist_status "1" for the product_id stored by onWishClick. On success it reloads
     * the product grid through getAllProductList1 so the row shows the new status.
     */
    private void addLike01() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    // The reply is read as a CommonModel; only its success field is checked.
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllProductList1();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);

                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Mirrors addLike01 but posts wishlist_status "0". On success it also reloads the product
     * grid.
     */
    private void addUnLike01() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Reloading installs a new adapter, which puts the grid back in sync
                            // with the wishlist on the server.
                            getAllProductList1();


                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }


    /**
     * Categories need no parameters, so the body is an empty JSON object.
     */
    private void getCategoryList() {
        try {
            JSONObject requestJson = new JSONObject();

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/category_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Comparing with the constant first means a reply without a success field
                    // yields false, so the callback returns quietly without throwing.
                    if ("1".equalsIgnoreCase(getList.getSuccess())){

                        if (getList != null) {
                            showCategories(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a category stores its id, product_id and product_category, then opens
     * Search2Activity with no extras. These preferences are the only selection data passed on.
     */
    private void showCategories(AllListModel getList) {
        AllCategoryListAdapter adapter = new AllCategoryListAdapter(getContext(), getList.getResult(), new AllCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onImageClick( ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("product_category", getData.getProduct_category());
                gotoCategoryProducts();
            }

        });
        recyclerViewCategory.setItemViewCacheSize(100000);
        recyclerViewCategory.setAdapter(adapter);
    }


    private void getBannerList() {
        try {
            JSONObject requestJson = new JSONObject();

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/banner_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showBanners(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a banner only stores its id and product_id; it opens no screen.
     */
    private void showBanners(AllListModel getList) {
        AllBannerListAdapter adapter = new AllBannerListAdapter(getContext(), getList.getResult(), new AllBannerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
            }

        });
        recyclerViewOffer1.setItemViewCacheSize(100000);
        recyclerViewOffer1.setAdapter(adapter);
    }

    /**
     * Requests the limited_time_deals list, together with the user id, from the endpoint that
     * filters by status_type. Trending (top_product) and top sellers (top_seller) send user_id as
     * well. The new_arrival, popular_product and deal_day loaders send status_type alone.
     */
    private void getLimitedTimeList() {
        try {
            JSONObject requestJson = new JSONObject();
             requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("status_type", "limited_time_deals");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showLimitedDeals(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same cart and quantity handlers as showProducts. Its wishlist toggles go through
     * addLike1 and addUnLike1, which reload this section rather than the main grid.
     */
    private void showLimitedDeals(AllListModel getList) {

        AllProductListAdapter2 adapter = new AllProductListAdapter2(getContext(), getList.getResult(), new AllProductListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                button.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String numberStr = editText.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0; // Default value if non-numeric
                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, linearLayout, buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                editText.setText(String.valueOf(minteger + 1));
                quantity = editText.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1) {
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                if (getData.getWishlist_status().equalsIgnoreCase("1")) {

                    addUnLike1();

                } else {
                    saveForLater();
                    addLike1();
                }
            }

        });
        recyclerViewLimitedDeals.setItemViewCacheSize(100000);
        recyclerViewLimitedDeals.setAdapter(adapter);
    }

    /**
     * Posts user_id, the stored product_id, and the quantity and price fields exactly as they are.
     * For example, quantity "4" with a best_price of "250" is sent as those two strings. On
     * success "1" it shows a toast and asks for both the cart list and the cart icon state again.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Cart/add_to_cart";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                            // getAllCartList is re-requested, and getCartIcon can make the cart1
                            // indicator visible once the cart has contents.
                            getAllCartList();
                            getCartIcon();
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's cart list. Its success branch changes no view; cart-related UI is updated
     * by getCartIcon, which requests the same list.
     */
    private void getAllCartList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Cart/cart_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the number into the row, then chooses controls. A value of -1 hides the quantity
     * layout and shows the cart button again; any other value, such as 2 or the 0 from unparseable
     * input, leaves the quantity layout visible.
     */
    private void display(int number, TextView displayInteger, LinearLayout linearLayoutQty, Button buttonCart1) {
        displayInteger.setText(String.valueOf(number));

        if (number == -1) {
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        } else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads items with status_type top_product into the two-column trending grid.
     */
    private void getTrendingTodayList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("status_type", "top_product");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showTrendingToday(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors showLimitedDeals with another AllProductListAdapter2. Its wishlist toggles call
     * addLike2 and addUnLike2, which reload the trending list.
     */
    private void showTrendingToday(AllListModel getList) {
        AllProductListAdapter2 adapter = new AllProductListAdapter2(getContext(), getList.getResult(), new AllProductListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                button.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String numberStr = editText.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0; // Default value if non-numeric
                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, linearLayout, buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                editText.setText(String.valueOf(minteger + 1));
                quantity = editText.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1) {
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                if (getData.getWishlist_status().equalsIgnoreCase("1")) {

                    addUnLike2();

                } else {
                    saveForLater();
                    addLike2();
                }
            }

        });
        recyclerViewTrendingToday.setItemViewCacheSize(100000);
        recyclerViewTrendingToday.setAdapter(adapter);
    }

    /**
     * Loads new_arrival items without sending the user id and shows them in the horizontal
     * specialised stores row.
     */
    private void getSpecialisedStoresList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "new_arrival");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showSpecialisedStores(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AllArrivalListAdapter gets the view, cart and quantity handlers but no wishlist callback, so
     * rows in this section cannot change the wishlist from here.
     */
    private void showSpecialisedStores(AllListModel getList) {
        AllArrivalListAdapter adapter = new AllArrivalListAdapter(getContext(), getList.getResult(), new AllArrivalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                button.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String numberStr = editText.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0; // Default value if non-numeric
                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, linearLayout, buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                editText.setText(String.valueOf(minteger + 1));
                quantity = editText.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, Button button1, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1) {
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();
                    addtoCart();
                }
            }

        });
        recyclerViewStores.setItemViewCacheSize(100000);
        recyclerViewStores.setAdapter(adapter);
    }
    /**
     * Loads top_seller items for the current user into the three-column sellers grid.
     */
    private void getTopSellerList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("status_type", "top_seller");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showTopSellers(getList);
                        }
                        else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on either the row or its image stores the same two preferences and opens ViewProduct.
     */
    private void showTopSellers(AllListModel getList) {

        AllSellerListAdapter2 adapter = new AllSellerListAdapter2(getContext(), getList.getResult(), new AllSellerListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onImageClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();

            }

        });
        recyclerViewSellers.setItemViewCacheSize(100000);
        recyclerViewSellers.setAdapter(adapter);
    }

    /**
     * Loads popular_product items without a user id for the spotlight grid.
     */
    private void getInSpotlightList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "popular_product");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showInSpotlight(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only item taps are handled; each one records the product and opens ViewProduct.
     */
    private void showInSpotlight(AllListModel getList) {
        AllProductListAdapter6 adapter = new AllProductListAdapter6(getContext(), getList.getResult(), new AllProductListAdapter6.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

        });
        recyclerViewInSpotlight.setItemViewCacheSize(100000);
        recyclerViewInSpotlight.setAdapter(adapter);
    }

    /**
     * Loads deal_day items without a user id for the horizontal health library row.
     */
    private void getHealthLibraryList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "deal_day");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list_type";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            showHealthLibrary(getList);
                        }else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As in the spotlight section, a tap only stores the product and opens ViewProduct.
     */
    private void showHealthLibrary(AllListModel getList) {
        AllProductListAdapter3 adapter = new AllProductListAdapter3(getContext(), getList.getResult(), new AllProductListAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick( ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

        });
        recyclerViewHealthLib.setItemViewCacheSize(100000);
        recyclerViewHealthLib.setAdapter(adapter);
    }

    /**
     * Requests the cart list and shows ivCartIcon on success "1". Any other success value leaves
     * the icon's visibility as it was.
     */
    private void getCartIcon() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Cart/cart_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){

                        if (getList != null) {
                            ivCartIcon.setVisibility(View.VISIBLE);
                        }else {
                            ivCartIcon.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same request as addLike01. On success it reloads the limited-time deals via
     * getLimitedTimeList so that section reflects the change.
     */
    private void addLike1() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getLimitedTimeList();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);

                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Same request as addLike01. On success it reloads the trending list via getTrendingTodayList.
     */
    private void addLike2() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getTrendingTodayList();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Posts wishlist_status "1" for the stored product_id and only shows a toast on reply. No
     * section is reloaded.
     */
    private void addLike3() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Same request and toasts as addLike3, with no reload.
     */
    private void addLike4() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Same request and toasts as addLike3, with no reload.
     */
    private void addLike5() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "1");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Posts wishlist_status "0" and, on success, reloads the limited-time deals.
     */
    private void addUnLike1() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getLimitedTimeList();

                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Posts wishlist_status "0" and, on success, reloads the trending list.
     */
    private void addUnLike2() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getTrendingTodayList();

                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Posts wishlist_status "0" and only shows a toast on reply.
     */
    private void addUnLike3() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Same request and toasts as addUnLike3.
     */
    private void addUnLike4() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Same request and toasts as addUnLike3.
     */
    private void addUnLike5() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonObject.put("wishlist_status", "0");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Posts id, user_id and product_id to the add-wishlist endpoint. The wishlist handlers call it
     * just before an addLike request, so both read the id and product_id stored moments earlier by
     * the same tap.
     */
    private void saveForLater() {
        try {
            JSONObject jsonObject = new JSONObject();
            // This is the only request that sends the stored id preference as well as product_id.
            jsonObject.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            jsonObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonObject.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Wishlist/add_wishlist";

            networkRequestUtil.postData(url, jsonObject, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            // getAllProductList sends the product-list request again, but its
                            // callback only parses the reply, so the grid on screen is not rebuilt
                            // by this call.
                            getAllProductList();

                        } else {

                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:"+error);


                }

            });
        } catch (Exception error) {

        }

    }

    /**
     * Sends the same body as getAllProductList1. The success branch here sets no adapter, so it
     * leaves every view unchanged.
     */
    private void getAllProductList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            String url = "https://shop.example/index.php/Api/Home/product_list";

            networkRequestUtil.postData(url, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")){
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Intent has no extras; ViewProduct is started with the id and product_id already in
     * shared preferences.
     */
    public void gotoViewProduct() {
        startActivity(new Intent(getContext(), ViewProduct.class));
    }

    /**
     * Opens CartActivity, the same screen as the header cart image.
     */
    public void gotoCart() {
        Intent i = new Intent(getContext(), CartActivity.class);
        startActivity(i);
    }

    /**
     * Opens Search2Activity after showCategories has stored product_category for the chosen
     * category.
     */
    public void gotoCategoryProducts() {
        Intent i = new Intent(getContext(), Search2Activity.class);
        startActivity(i);
    }

    public void gotoHome4() {
    }

    /**
     * The Fragment can outlive its view, so view-bound resources are released here. Cancelling the
     * Timer stops further scroll ticks. A cancelled Timer cannot be reused, which is fine because
     * onCreateView creates a new one whenever the view is rebuilt. Clearing binding drops this
     * fragment's reference to the old view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        binding = null;

    }
}
