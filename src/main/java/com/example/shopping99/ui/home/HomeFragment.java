/*
 * Builds the shop's home screen and fills each of its sections with data fetched from the server.
 * When the view is created, it sends a batch of independent POST requests for products,
 * categories, banners, several typed product lists and the cart. Each callback parses the JSON
 * with Gson and, if success is "1", gives its RecyclerView a new adapter. Item clicks write the
 * item's id and product_id to shared preferences, which the detail screen and the cart and
 * wishlist requests then read. A Timer bounces one horizontal scroll view until onDestroyView
 * cancels it.
 */
package com.example.shopping99.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.example.shopping99.databinding.FragmentHomeBinding;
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
 * Fragment for the home tab. It holds view references and two cart fields that are shared by every
 * adapter callback, so only one cart edit is described at a time.
 */
public class HomeFragment extends Fragment {

    /**
     * View binding created in onCreateView and set to null in onDestroyView, so it is valid only
     * while the fragment has a view.
     */
    private FragmentHomeBinding binding;
    private Handler handler;
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;
    private Handler handler4;
    private Handler handler5;
    private Runnable runnable;
    private Runnable runnable1;
    private Runnable runnable2;
    private Runnable runnable3;
    private Runnable runnable4;
    private Runnable runnable5;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView ivCartIcon;
    private ImageView ivWholesale;
    /**
     * Auto-scroll timer. A new one is created in each onCreateView call, and it must be cancelled
     * in onDestroyView or its thread keeps firing after the view is gone.
     */
    private Timer scrollTimer;
    /**
     * Initial value given to the progress bar. Nothing in this class changes it, so the bar starts
     * at 0.
     */
    int progress = 0;

    private int[] images1 = {R.drawable.toys1, R.drawable.toys3, R.drawable.toys4, R.drawable.toys5, R.drawable.toys6};
    private int[] images2 = {R.drawable.toys3, R.drawable.toys4, R.drawable.toys5, R.drawable.toys6, R.drawable.toys1};
    private int[] images3 = {R.drawable.toys4, R.drawable.toys5, R.drawable.toys6, R.drawable.toys1, R.drawable.toys3};
    private int[] images4 = {R.drawable.toys5, R.drawable.toys6, R.drawable.toys1, R.drawable.toys3, R.drawable.toys4};
    private int[] images5 = {R.drawable.toys6, R.drawable.toys1, R.drawable.toys4,R.drawable.toys4, R.drawable.toys5};

    private int currentIndex = 0;
    private int delay = 2000; // 2 seconds

    CardView cvMedicine, cvDoctor, cvTest, cvUploadPres, cvWellness, cvHomeo,
                cvOff, cvStores, cvPrevious, cvRefer, cvMedocStores;
    RecyclerView recyclerViewProducts, recyclerViewCategory, recyclerViewOffer1, recyclerViewOffer3,
                recyclerViewTrendingToday, recyclerViewSellers, recyclerViewLimitedDeals, recyclerViewStores,
                recyclerViewOffer4, recyclerViewInSpotlight, recyclerViewHealthLib ;
    FloatingActionButton fab;
    TextView txtMarquee, tvName, tvView0, tvView2, tvView3, tvView6,tvLocation;
    EditText edSearch, edPincode;

    ProgressBar simpleProgressBar;
    HorizontalScrollView hScrollView1, hScrollView2, hScrollView3, hScrollView4, hScrollView5,
                        hScrollView6, hScrollView7, hScrollView8, hScrollView9, hScrollView10;
    /**
     * Direction flag that persists between timer ticks. false means "moving right" and true means
     * "moving back to the left edge".
     */
    boolean scrollingLeft = false;
    Button btnApply1, btnGrab,btnApply2, btnInvite;
    View v1, v2, v3, v4, v5, v6;
    /**
     * Price and quantity for the next addtoCart request. Each cart handler sets them right before
     * it calls addtoCart, which reads them when it builds the request.
     */
    String price, quantity;
    ImageView ivLoc, ivCart, ivNotify, cvHealthStore, cvFirst;

    /**
     * Inflates the layout, starts the network loads, sets up every RecyclerView, listener and
     * animation, and returns the root view. The section lists are filled later, one by one, as
     * each request's callback arrives.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The requests are sent only when a network is available. Either way the rest of the view
        // setup still runs, so offline users see an empty but working screen and a short "No
        // Internet" toast.
        if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
            // The requests start before the RecyclerView fields below are assigned. If the
            // callbacks are delivered through the main thread's queue, they cannot run until this
            // method has returned and those fields are set.
            getAllProductList1();
            getCategoryList();
            getBannerList();
            getLimitedTimeList();
            getTrendingTodayList();
            getTopSellerList();
            getSpecialisedStoresList();
            getInSpotlightList();
            getHealthLibraryList();
            getCartIcon();
            getAllCartList();
        } else {
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

        tvName = root.findViewById(R.id.name);
        // Shows the user name saved under the "name" preference key, as it is when the view is
        // created.
        tvName.setText(MyApplication.getInstance().getFromSharedPreference("name"));

        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);
        // Sets the bar to progress 0. The bar is hidden one second later and is never updated in
        // between.
        simpleProgressBar.setProgress(progress);

        // A Handler created here uses the main thread's looper, because onCreateView runs on the
        // main thread. The view change therefore happens on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        },1000);

        hScrollView1 = root.findViewById(R.id.horizontalScrollView1);
        // The name labels the timer's background thread, which helps tell it apart in thread
        // dumps.
        scrollTimer = new Timer("horizontalScrollViewTimer");
        // First tick after 1000 ms, then one every 100 ms. At 5 px per tick the strip moves about
        // 50 px per second. At fixed rate, late ticks are run back to back to catch up.
        scrollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer thread, so the scroll is posted to the UI thread.
                // getActivity() is null once the fragment is detached, and then the tick is
                // skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Bounce logic. While moving left, each tick scrolls 5 px until
                            // scrollX reaches 0; that tick only flips the flag and does not move.
                            // Example: at scrollX 3 one more step is taken, and the next tick sees
                            // a value of 0 or less and turns the strip around.
                            if (scrollingLeft) {
                                if (hScrollView1.getScrollX() <= 0) {
                                    scrollingLeft = false;
                                } else {
                                    hScrollView1.smoothScrollBy(-5, 0);
                                }
                            } else {
                                // FOCUS_RIGHT is a positive constant, and canScrollHorizontally
                                // treats any positive direction as "is there content to the
                                // right". When the right end is reached, the flag flips and the
                                // next tick starts moving left.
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
        // A TextView set to marquee ellipsize scrolls only while it is selected, so selecting it
        // here starts the scrolling text without needing focus.
        txtMarquee.setSelected(true);

        edSearch = root.findViewById(R.id.searchView);
        // Search is done on another screen. Tapping the field opens SearchActivity rather than
        // letting the user type here.
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getContext(), SearchActivity.class));

            }
        });

        // This image gets its click action only after fetchStoreMapLink's response arrives. Until
        // then, a tap on it does nothing.
        cvHealthStore = root.findViewById(R.id.go2);

        // Called after cvHealthStore is assigned, because the success callback sets a listener on
        // that field.
        fetchStoreMapLink();

        recyclerViewProducts = root.findViewById(R.id.rvProducts);
        RecyclerView.LayoutManager mLayoutManager0; // Layout Manager
        // Two-column grid for the main product list. With nested scrolling enabled, the list
        // scrolls together with the page around it.
        mLayoutManager0 = new GridLayoutManager(getContext(), 2);
        recyclerViewProducts.setLayoutManager(mLayoutManager0);
        recyclerViewProducts.setNestedScrollingEnabled(true);

        recyclerViewCategory = root.findViewById(R.id.rvCategory);
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list itself.
        // That holds here, since each horizontal strip's height comes from the layout.
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCategory.setNestedScrollingEnabled(true);

        recyclerViewOffer1 = root.findViewById(R.id.rvOffers1);
        recyclerViewOffer1.setHasFixedSize(true);
        recyclerViewOffer1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewOffer1.setNestedScrollingEnabled(true);

        recyclerViewOffer3 = root.findViewById(R.id.rvOffers3);
        recyclerViewOffer3.setHasFixedSize(true);
        recyclerViewOffer3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewOffer3.setNestedScrollingEnabled(true);

        recyclerViewTrendingToday = root.findViewById(R.id.rvTrendingToday);
        RecyclerView.LayoutManager mLayoutManager; // Layout Manager
        // Trending products also use a two-column grid and share the page's scrolling.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewTrendingToday.setLayoutManager(mLayoutManager);
        recyclerViewTrendingToday.setNestedScrollingEnabled(true);

        recyclerViewSellers = root.findViewById(R.id.rvSellers);
        RecyclerView.LayoutManager mLayoutManager1; // Layout Manager
        // Top sellers use a three-column grid. With 7 results, that gives rows of 3, 3 and 1.
        mLayoutManager1 = new GridLayoutManager(getContext(), 3);
        recyclerViewSellers.setLayoutManager(mLayoutManager1);
        recyclerViewSellers.setNestedScrollingEnabled(true);

        recyclerViewLimitedDeals = root.findViewById(R.id.rvLimitedDeals);
        recyclerViewLimitedDeals.setHasFixedSize(true);
        recyclerViewLimitedDeals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewLimitedDeals.setNestedScrollingEnabled(true);

        recyclerViewStores = root.findViewById(R.id.rvSpecializedStores);
        recyclerViewStores.setHasFixedSize(true);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewStores.setNestedScrollingEnabled(true);

        recyclerViewOffer4 = root.findViewById(R.id.rvOffers4);
        recyclerViewOffer4.setHasFixedSize(true);
        recyclerViewOffer4.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewOffer4.setNestedScrollingEnabled(true);

        recyclerViewInSpotlight = root.findViewById(R.id.rvInSpotlight);
        RecyclerView.LayoutManager mLayoutManager2; // Layout Manager
        mLayoutManager2 = new GridLayoutManager(getContext(), 2);
        // The spotlight section uses a two-column grid like the main product list.
        recyclerViewInSpotlight.setLayoutManager(mLayoutManager2);
        recyclerViewInSpotlight.setNestedScrollingEnabled(true);

        recyclerViewHealthLib = root.findViewById(R.id.rvHealthLib);
        recyclerViewHealthLib.setHasFixedSize(true);
        recyclerViewHealthLib.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHealthLib.setNestedScrollingEnabled(true);

        ivCart = root.findViewById(R.id.cart);
        // The cart image always opens CartActivity, whatever the cart state shown by ivCartIcon.
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CartActivity.class)); //redirect to page
            }
        });

        // Second cart image whose visibility getCartIcon sets from the cart_list response.
        ivCartIcon = root.findViewById(R.id.cart1);

        fab = root.findViewById(R.id.add_fab);

         // Opens a wa.me chat link for the fixed number with ACTION_VIEW. Any failure, such as no
         // app able to handle the link, is caught and printed, so the tap fails without a crash.
         fab.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 try {
                     String mobile = "911234567890";
                     Intent i = new Intent(Intent.ACTION_VIEW);
                     i.setData(Uri.parse("https://wa.me/" + mobile));
                     startActivity(i);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         });

        ivWholesale = root.findViewById(R.id.wholesale);
        // Same chat link as the floating button. The catch keeps a failed launch from crashing the
        // fragment.
        ivWholesale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    String mobile = "911234567890";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://wa.me/" + mobile));
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Create a blinking animation
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // Fades from fully visible to invisible in 500 ms, then REVERSE plays it back, so one full
        // blink takes 1 s. INFINITE keeps it repeating as long as the view is shown.
        alphaAnimation.setDuration(500); // Duration of the animation in milliseconds
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        ivWholesale.startAnimation(alphaAnimation);// Start the animation

        tvView0 = root.findViewById(R.id.view0);
        // Each "view all" label opens the same AllProductsActivity with no extras, so the screen
        // cannot tell which section was tapped.
        tvView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AllProductsActivity.class));
            }
        });

        tvView2 = root.findViewById(R.id.view2);
        tvView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AllProductsActivity.class));
            }
        });

        tvView3 = root.findViewById(R.id.view3);
        tvView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AllProductsActivity.class));
            }
        });

        tvView6 = root.findViewById(R.id.view6);
        tvView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AllProductsActivity.class));
            }
        });

        // The returned root is the binding's root, which is also where every findViewById above
        // looked.
        return root;
    }
    private Runnable createRunnable(ImageView imageView, int[] images, Handler handler) {
        return new Runnable() {
            int currentIndex = 0;

            @Override
            public void run() {
                imageView.setImageResource(images[currentIndex]);

                currentIndex++;
                if (currentIndex >= images.length) {
                    currentIndex = 0;
                }

                handler.postDelayed(this, delay);
            }
        };
    }

    /**
     * Posts the saved mobile number to the signin endpoint only to read the map link from the
     * reply. That link becomes the click target of cvHealthStore. Errors are logged, and
     * exceptions while building the request are ignored.
     */
    private void fetchStoreMapLink() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("mobile", MyApplication.getInstance().getFromSharedPreference("mobile"));

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Signup/signin", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // Volley callbacks can arrive after the fragment is detached. Returning early
                    // avoids touching views or calling startActivity without a host.
                    if (!isAdded()) return;
                    LoginModel loginModel = new Gson().fromJson(response.toString(), LoginModel.class);
                    if (loginModel != null) {
                        // A listener is attached only when success is "1". For any other value,
                        // taps on cvHealthStore keep doing nothing.
                        if (loginModel.getSuccess().equalsIgnoreCase("1")) {

                            String map = loginModel.getMap();

                            cvHealthStore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The map string is passed to Uri.parse as it is, and
                                    // ACTION_VIEW lets the system pick an app for it. It is
                                    // captured when the response arrives, so a later response
                                    // replaces the listener with a new link.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                                    startActivity(intent);

                                }
                            });

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads the main product list for the saved user_id and passes it to showProducts. It also
     * re-runs after addLike01 and addUnLike01, so the list is rebuilt with each item's current
     * wishlist_status.
     */
    private void getAllProductList1() {

        try {
            JSONObject requestJson = new JSONObject();
            // The user_id is sent so the reply can carry per-user fields; onWishClick depends on
            // wishlist_status from it.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // A fresh adapter is built on every successful load, replacing the old
                            // list rather than updating it in place.
                            showProducts(getList);

                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {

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
     * Builds the main grid's adapter. Its callbacks write the item's keys to shared preferences,
     * and then either navigate or set price and quantity and call addtoCart. This adapter's
     * listener receives the position as an int, while the other section adapters pass a String.
     */
    private void showProducts(AllListModel getList) {

        AllProductListAdapter0 mAdapter = new AllProductListAdapter0(getContext(), getList.getResult(), new AllProductListAdapter0.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();



            }

            @Override
            public void onCartButtonClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayoutQty, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Price is stored first, because addtoCart reads both fields when it builds its
                // request.
                price = getData.getBest_price();
                btnCart1.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();

                addtoCart();

            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, int pos) {

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String quantity = editText.getText().toString();
                int number;
                try {
                    // Text that is not a whole number falls back to 0. For example, an empty field
                    // gives 0 and "2" gives 2.
                    number = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    // Handle invalid input
                    number = 0;
                }

                // The number view and cart button are looked up inside the clicked card, so only
                // that row's controls change.
                TextView numberTextView = cardView.findViewById(R.id.integer_number);
                Button btnCart = cardView.findViewById(R.id.cart);

                display(number,numberTextView,linearLayout,btnCart);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayoutQty,Button btnInc, int pos) {
                // Only product_id is updated here, not id. addtoCart uses only product_id.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                minteger++;
                editText.setText(String.valueOf(minteger));
                // The quantity is read back from the field after setText, so the request carries
                // exactly what the user sees.
                quantity = editText.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayout, Button btnDec,int pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                // When the value is 1 or less, or the text is unparsable, the field is left
                // unchanged and no request is sent. For example, "3" becomes "2" and is sent,
                // while "1" stays "1".
                if (minteger > 1){
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();

                    addtoCart();
                }

            }

            @Override
            public void onWishClick(ListModel getData, ImageView btnWishlist, int pos) {

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // The status is not changed locally. Each add or remove function reloads this
                // list, so the next tap sees the server's new value.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike01();
                } else {
                    addLike01();
                }

            }

        });
        // A view cache this large keeps every scrolled-off row alive instead of recycling it, so
        // rows return without being rebound.
        recyclerViewProducts.setItemViewCacheSize(100000);
        recyclerViewProducts.setAdapter(mAdapter);

    }

    /**
     * Loads the category strip with an empty request body.
     */
    private void getCategoryList() {

        try {
            JSONObject requestJson = new JSONObject();

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/category_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Putting the constant first means a null success value just skips the block,
                    // unlike the other loaders, which call getSuccess().equalsIgnoreCase.
                    if ("1".equalsIgnoreCase(getList.getSuccess())) {
                        if (getList != null) {
                            showCategories(getList);

                        } else {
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
     * Builds the category strip. A tap also stores product_category, which is the key
     * Search2Activity is started to use, again with no extras.
     */
    private void showCategories(AllListModel getList) {

        AllCategoryListAdapter mAdapter = new AllCategoryListAdapter(getContext(), getList.getResult(), new AllCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // All three keys are written before the next screen starts, so the activity reads
                // this tap's values and not an earlier item's.
                MyApplication.getInstance().addToSharedPreference("product_category", getData.getProduct_category());

                gotoCategoryProducts();



            }

        });
        recyclerViewCategory.setItemViewCacheSize(100000);
        recyclerViewCategory.setAdapter(mAdapter);

    }

    /**
     * Loads the offer banner strip with an empty request body.
     */
    private void getBannerList() {

        try {
            JSONObject requestJson = new JSONObject();

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/banner_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showBanners(getList);

                        } else {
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
     * Builds the banner strip. Tapping a banner only stores its id and product_id; no screen is
     * opened.
     */
    private void showBanners(AllListModel getList) {

        AllBannerListAdapter mAdapter = new AllBannerListAdapter(getContext(), getList.getResult(), new AllBannerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
            }

        });
        recyclerViewOffer1.setItemViewCacheSize(100000);
        recyclerViewOffer1.setAdapter(mAdapter);

    }

    /**
     * Loads the "limited_time_deals" product list for the user. It also reloads after addLike1 and
     * addUnLike1, so the strip shows current wishlist states.
     */
    private void getLimitedTimeList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The status_type value selects which list the shared product_list_type endpoint
            // returns. Five loaders in this class use that endpoint with different values.
            requestJson.put("status_type", "limited_time_deals");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showLimitedDeals(getList);

                        } else {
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
     * Builds the limited-deals strip. Its cart and quantity handlers behave like the main grid's,
     * and its wishlist handler uses the limited-deals add and remove functions so this strip is
     * the one that reloads.
     */
    private void showLimitedDeals(AllListModel getList) {

        AllProductListAdapter2 mAdapter = new AllProductListAdapter2(getContext(), getList.getResult(), new AllProductListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();



            }

            @Override
            public void onCartButtonClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayoutQty, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                price = getData.getBest_price();
                btnCart1.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();

                addtoCart();

            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String quantity = editText.getText().toString();

                int number;
                try {
                    number = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    // Handle invalid input
                    number = 0;
                }

                TextView numberTextView = cardView.findViewById(R.id.integer_number);
                Button btnCart = cardView.findViewById(R.id.cart);

                // Same display update as the main grid. Typing "-1" hides the quantity controls
                // and shows the cart button again.
                display(number,numberTextView,linearLayout,btnCart);

            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayoutQty,Button btnInc, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                minteger++;
                editText.setText(String.valueOf(minteger));
                quantity = editText.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayout, Button btnDec,String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1){
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();

                    // This strip's decrease follows the same rule: values go down only while they
                    // are above 1.
                    addtoCart();
                }

            }

            @Override
            public void onWishClick(ListModel getData, ImageView btnWishlist, String pos){

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // A value of "1" removes the product through addUnLike1. Otherwise two requests go
                // out: saveForLater posts to add_wishlist and addLike1 toggles the status to "1".
                // Their replies may arrive in either order.
                if (getData.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike1();
                }else {
                    saveForLater();
                    addLike1();
                }

            }

        });
        recyclerViewLimitedDeals.setItemViewCacheSize(100000);
        recyclerViewLimitedDeals.setAdapter(mAdapter);

    }

    /**
     * POST data to API using Volley
     */

    private void addtoCart() {

        // Sends the current user_id, product_id, quantity and price to the add_to_cart endpoint.
        // The values are read when the request is built, so a callback must set all of them before
        // calling this.
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // product_id comes from shared preferences, not a parameter. Each cart handler writes
            // it just before the call.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // The quantity is sent as the trimmed text from the row's field, for example "3", not
            // as a number.
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // After a successful add, the cart list and the cart icon are both
                            // requested again so the icon reflects the new cart.
                            Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                            getAllCartList();
                            getCartIcon();
                        } else {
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
     * Posts the saved user_id to the cart_list endpoint. It is called at start and after each
     * successful add to cart.
     */
    private void getAllCartList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));


            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {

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
     * Writes number into the row's quantity view, then chooses which controls to show. Only -1
     * brings back the cart button; 0 and every other value keep the quantity controls visible.
     */
    private void display(int number, TextView displayInteger, LinearLayout linearLayoutQty, Button btnCart1) {

        displayInteger.setText(String.valueOf(number));

            // The cart button is made visible only in the -1 branch. In the other branch, its
            // visibility is whatever it was before.
            if (number == -1) {
                linearLayoutQty.setVisibility(View.GONE);
                btnCart1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutQty.setVisibility(View.VISIBLE);
            }
    }


    /**
     * Loads the "top_product" list for the trending grid. addLike2 and addUnLike2 call it again to
     * refresh wishlist states.
     */
    private void getTrendingTodayList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("status_type", "top_product");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showTrendingToday(getList);

                        } else {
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
     * Builds the trending grid with the same adapter type as limited deals. Its wishlist handler
     * uses the trending add and remove functions so this grid reloads.
     */
    private void showTrendingToday(AllListModel getList) {

        AllProductListAdapter2 mAdapter = new AllProductListAdapter2(getContext(), getList.getResult(), new AllProductListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();



            }

            @Override
            public void onCartButtonClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayoutQty, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                price = getData.getBest_price();
                btnCart1.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
                // The add-to-cart path is the same as the other sections: hide the button, show
                // the quantity controls, then send the field's current text.
                quantity = editText.getText().toString().trim();

                addtoCart();

            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String quantity = editText.getText().toString();

                int number;
                try {
                    number = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    // Handle invalid input
                    number = 0;
                }

                TextView numberTextView = cardView.findViewById(R.id.integer_number);
                Button btnCart = cardView.findViewById(R.id.cart);

                display(number,numberTextView,linearLayout,btnCart);

            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayoutQty,Button btnInc, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                minteger++;
                editText.setText(String.valueOf(minteger));
                quantity = editText.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayout, Button btnDec,String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1){
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();

                    addtoCart();
                }

            }

            @Override
            public void onWishClick(ListModel getData, ImageView btnWishlist, String pos){

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // A value of "1" removes the product and reloads the trending grid. Otherwise the
                // add_wishlist request and the toggle request are both sent.
                if (getData.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike2();
                }else {
                    saveForLater();
                    addLike2();
                }

            }

        });
        recyclerViewTrendingToday.setItemViewCacheSize(100000);
        recyclerViewTrendingToday.setAdapter(mAdapter);

    }

    /**
     * Loads the "new_arrival" list for the specialised stores strip. No user_id is sent, unlike
     * the limited-deals and trending loaders.
     */
    private void getSpecialisedStoresList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "new_arrival");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showSpecialisedStores(getList);

                        } else {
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
     * Builds the stores strip. Its listener has item, cart, quantity, increase and decrease
     * callbacks that work like the other product sections, but no wishlist callback.
     */
    private void showSpecialisedStores(AllListModel getList) {

        AllArrivalListAdapter mAdapter = new AllArrivalListAdapter(getContext(), getList.getResult(), new AllArrivalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();



            }

            @Override
            public void onCartButtonClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayoutQty, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                price = getData.getBest_price();
                btnCart1.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
                quantity = editText.getText().toString().trim();

                // This call sends the quantity already shown in the row; it does not start from 1.
                addtoCart();

            }

            @Override
            public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {

                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String quantity = editText.getText().toString();

                int number;
                try {
                    number = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    // Handle invalid input
                    number = 0;
                }

                TextView numberTextView = cardView.findViewById(R.id.integer_number);
                Button btnCart = cardView.findViewById(R.id.cart);

                display(number,numberTextView,linearLayout,btnCart);

            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayoutQty,Button btnInc, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                minteger++;
                editText.setText(String.valueOf(minteger));
                quantity = editText.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button btnCart1, EditText editText, CardView cardView, LinearLayout linearLayout, Button btnDec,String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if (minteger > 1){
                    minteger--;
                    editText.setText(String.valueOf(minteger));
                    quantity = editText.getText().toString().trim();

                    // Decrease stops at 1 here as well, and no request is sent at the lower bound.
                    addtoCart();
                }

            }

        });
        recyclerViewStores.setItemViewCacheSize(100000);
        recyclerViewStores.setAdapter(mAdapter);

    }

    /**
     * Loads the "top_seller" list for the saved user and gives it to the three-column sellers
     * grid.
     */
    private void getTopSellerList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("status_type", "top_seller");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showTopSellers(getList);

                        } else {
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
     * Builds the sellers grid. A tap on either the row layout or its image opens the product
     * detail screen.
     */
    private void showTopSellers(AllListModel getList) {

        AllSellerListAdapter2 mAdapter = new AllSellerListAdapter2(getContext(), getList.getResult(), new AllSellerListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, LinearLayout linearLayout, String pos) {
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
        recyclerViewSellers.setAdapter(mAdapter);

    }


    /**
     * Loads the "popular_product" list for the spotlight grid without a user_id.
     */
    private void getInSpotlightList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "popular_product");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showInSpotlight(getList);

                        } else {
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
     * Builds the spotlight grid. Its only action is opening the product detail screen for the
     * tapped item.
     */
    private void showInSpotlight(AllListModel getList) {

        AllProductListAdapter6 mAdapter = new AllProductListAdapter6(getContext(), getList.getResult(), new AllProductListAdapter6.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();

            }

        });
        recyclerViewInSpotlight.setItemViewCacheSize(100000);
        recyclerViewInSpotlight.setAdapter(mAdapter);

    }

    /**
     * Loads the "deal_day" list for the horizontal strip held in recyclerViewHealthLib.
     */
    private void getHealthLibraryList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "deal_day");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showHealthLibrary(getList);

                        } else {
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
     * Builds that strip. A tap stores the item's keys and opens ViewProduct.
     */
    private void showHealthLibrary(AllListModel getList) {

        AllProductListAdapter3 mAdapter = new AllProductListAdapter3(getContext(), getList.getResult(), new AllProductListAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                gotoViewProduct();



            }

        });
        recyclerViewHealthLib.setItemViewCacheSize(100000);
        recyclerViewHealthLib.setAdapter(mAdapter);

    }

    /**
     * Asks for the user's cart list and shows ivCartIcon when the reply reports success "1". Other
     * replies leave the icon as it is. It runs at start and after each successful add to cart.
     */
    private void getCartIcon() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));


            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The icon's visibility depends only on the success flag, not on how
                            // many items the reply lists.
                            ivCartIcon.setVisibility(View.VISIBLE);
                        } else {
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
     * Marks the stored product as wishlisted by sending wishlist_status "1" to the toggle
     * endpoint. On success it reloads the main product grid so the next tap there sees the new
     * status.
     */
    private void addLike01() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // The status is sent as the string "1". The remove functions send "0" to the same
            // endpoint.
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // The reload rebuilds the main grid's adapter, which is how
                            // wishlist_status on each row is refreshed.
                            getAllProductList1();
                        } else {
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Removes the stored product from the wishlist with status "0". On success it reloads the main
     * grid.
     */
    private void addUnLike01() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // The main grid is reloaded only when the request succeeds. After a
                            // failure, the row still shows the old status and the next tap tries
                            // removing it again.
                            getAllProductList1();
                        } else {
                            Toast.makeText(getContext(), "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Adds the stored product to the wishlist with status "1", then reloads the limited-deals
     * strip, which is the only section whose handler calls it.
     */
    private void addLike1() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            // The refresh goes to getLimitedTimeList, so only that strip's
                            // wishlist_status values are updated.
                            getLimitedTimeList();

                        } else {
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Adds the product to the wishlist for the trending grid and reloads that grid on success.
     */
    private void addLike2() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            // Only the trending grid is reloaded. Other sections that show the
                            // same product keep their old wishlist_status until they load again.
                            getTrendingTodayList();

                        } else {
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addLike3() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addLike4() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addLike5() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Removes the product from the wishlist for the limited-deals strip and reloads that strip on
     * success.
     */
    private void addUnLike1() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Removes the product from the wishlist for the trending grid and reloads that grid on
     * success.
     */
    private void addUnLike2() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addUnLike3() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addUnLike4() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    private void addUnLike5() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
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
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Posts id, user_id and product_id from shared preferences to add_wishlist. It is called from
     * the limited-deals and trending handlers right before their toggle request, using the keys
     * those handlers have just stored.
     */
    private void saveForLater() {

        try {
            JSONObject requestJson = new JSONObject();
            // id is sent here along with product_id. The toggle requests send only product_id.
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            // On success it calls getAllProductList, which sends another
                            // product_list request. That function's callback does not give its
                            // result to any adapter.
                            getAllProductList();
                        } else {
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Posts the saved user_id to the product_list endpoint, the same request getAllProductList1
     * sends. Its callback parses the reply but leaves the main grid unchanged.
     */
    private void getAllProductList() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {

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
     * Opens the product detail screen with no extras. The target product is whatever id and
     * product_id were last written to shared preferences.
     */
    public void gotoViewProduct() {

        startActivity(new Intent(getContext(), ViewProduct.class));
    }

    /**
     * Opens CartActivity; it is public, so it can be called from outside this fragment.
     */
    public void gotoCart() {

        startActivity(new Intent(getContext(), CartActivity.class));
    }

    /**
     * Opens Search2Activity, which relies on the product_category, id and product_id stored by the
     * category tap.
     */
    public void gotoCategoryProducts() {

        startActivity(new Intent(getContext(), Search2Activity.class));
    }

    public void gotoHome4() {

    }

    /**
     * Cancels the scroll timer before the view is released, so no more ticks scroll a dead view.
     * The binding is set to null so the fragment stops holding the old view tree.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel stops later ticks, but a tick already running may still post one scroll.
        // Timer.cancel also ends the timer's thread, so the Timer cannot be reused; the next
        // onCreateView creates a new one.
        scrollTimer.cancel();
        binding = null;
    }
}
