/*
 * Shows the products of one category in a two-column grid and lets the user open a product, add it
 * to the cart, change its quantity or toggle it on the wishlist. onCreate reads the extras id1 to
 * id11 and checks them in order against fixed labels; the first match calls one getAll…List
 * fetcher, whose success callback builds the grid through a paired showListN. Each adapter
 * callback first writes the tapped product's id and product_id into shared preferences, and sets
 * the price and quantity fields, because addtoCart, addLikeN, addUnLikeN and saveForLater read
 * those values instead of taking arguments. After a wishlist toggle succeeds, the same category is
 * fetched again so the rebuilt grid shows the new wishlist flags.
 */
package com.example.shopping99.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllProductListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Category screen built on BaseActivity. The progressDialog field and the printLog method used
 * below come from that base class, since this class declares neither.
 */
public class Search3Activity extends BaseActivity {
    /**
     * quantity and price are shared scratch values. Each cart-related adapter callback sets them
     * just before it calls addtoCart, which reads them when it builds its request body. A callback
     * that skipped the assignment would post the values left by the previous product. The eleven
     * category strings hold the extras id1 to id11, and onCreate only compares them against fixed
     * labels.
     */
    String quantity,price,number,gadgetsCategory,handicraftCategory,kitchenwareCategory,electronicsCategory,stationaryCategory,toysCategory,waterBottleCategory,homeDecorCategory,babyProductsCategory,gardenProductsCategory,murtiCategory;
    Button buttonUpload, btnRegister;
    ImageView ivBack,ivSearch,ivCart,ivCartIcon;
    TextView tvSkip,textView,tvName;
    EditText edSearch;
    RecyclerView recyclerView,recyclerView1;
    LinearLayout linearLayoutNoData,linearLayoutFeatures;
    int minteger = 0;
    /**
     * Starting value given to the progress bar in onCreate. Nothing else in this class reads or
     * changes it.
     */
    int progress = 0;
    ProgressBar simpleProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up in this class: name, rvData, back, searchW,
        // simpleProgressBar, cart, cart1, linearFeatures and noData. findViewById returns null for
        // any that is missing, and the later calls on that view would then throw.
        setContentView(R.layout.activity_search2);
        // Keeps the soft keyboard closed when the screen opens, even if a text field in the layout
        // would otherwise take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before any request is sent, so linearLayoutNoData already exists when a category
        // callback needs to show the empty state.
        initView();
        tvName=findViewById(R.id.name);
        // Starts the cart check early. Its callback changes ivCartIcon, which is looked up further
        // down in this method, so that lookup has to stay in onCreate, before any response can be
        // handled.
        getCartIcon();
        // Any of these extras may be absent, in which case getStringExtra returns null. The tests
        // below still work because equalsIgnoreCase returns false for a null argument, so a
        // missing extra simply never matches.
        gadgetsCategory= getIntent().getStringExtra("id1");
        handicraftCategory= getIntent().getStringExtra("id2");
        kitchenwareCategory= getIntent().getStringExtra("id3");
        electronicsCategory= getIntent().getStringExtra("id4");
        stationaryCategory= getIntent().getStringExtra("id5");
        toysCategory= getIntent().getStringExtra("id6");
        waterBottleCategory= getIntent().getStringExtra("id7");
        homeDecorCategory= getIntent().getStringExtra("id8");
        babyProductsCategory= getIntent().getStringExtra("id9");
        gardenProductsCategory= getIntent().getStringExtra("id10");
        murtiCategory= getIntent().getStringExtra("id11");

        recyclerView = findViewById(R.id.rvData);
        // Two products per row. The adapter itself is attached later, inside showListN, once a
        // category response has arrived.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(Search3Activity.this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        ivBack=findViewById(R.id.back);
        // The back arrow behaves like the system back key (see onBackPressed): both go to the home
        // screen and finish this activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });
        ivSearch=findViewById(R.id.searchW);
        // The search icon opens the search screen and finishes this one, so returning from search
        // does not come back here.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });

        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        // Sets the bar to the initial progress value before it is hidden.
        simpleProgressBar.setProgress(progress); //using it for initialisation
        //now manually hiding progressbar using handler
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        ivCart=findViewById(R.id.cart);
        // The cart icon opens the cart screen and finishes this activity.
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCart();
            }
        });
        // Cart badge view. getCartIcon shows or hides it depending on the success value of the
        // cart list reply.
        ivCartIcon=findViewById(R.id.cart1);
        // Only the first extra that matches its label is used, checked in id1 to id11 order, and
        // case is ignored. For example, if id1 is "smart gadgets" and id2 is "Handicraft", only
        // the gadget list loads. If no extra matches, no request is sent and the grid stays empty.
        if ("Smart Gadgets".equalsIgnoreCase(gadgetsCategory)){
            getAllGadgetList();
        }else if ("Handicraft".equalsIgnoreCase(handicraftCategory)) {
            getAllHandicraftList();
        }else if ("Kitchenware Items".equalsIgnoreCase(kitchenwareCategory)) {
            getAllKitchenList();
        }else if ("Electronics".equalsIgnoreCase(electronicsCategory)) {
            getAllElectronicsList();
        }else if ("Stationary".equalsIgnoreCase(stationaryCategory)) {
            getAllStationaryList();
        }else if ("Toys and Games".equalsIgnoreCase(toysCategory)) {
            getAllToysList();
        }else if ("Water Bottle".equalsIgnoreCase(waterBottleCategory)) {
            getAllBottleList();
        }

        else if ("Home Decor".equalsIgnoreCase(homeDecorCategory)) {
            getAllDecorList();
        }

        else if ("Baby Products".equalsIgnoreCase(babyProductsCategory)) {
            getAllBabyProductsList();
        }

        else if ("Garden Products".equalsIgnoreCase(gardenProductsCategory)) {
            getAllGardenProductsList();
        }

        else if ("Murti".equalsIgnoreCase(murtiCategory)) {
            getAllMurtiList();
        }

    }

    /**
     * Looks up the feature section and the empty-state section. Category callbacks make the
     * empty-state section visible when the server reports no products.
     */
    private void initView() {
        linearLayoutFeatures=findViewById(R.id.linearFeatures);
        linearLayoutNoData=findViewById(R.id.noData);
    }

    /**
     * Fetches the gadget category. It posts the stored user id with a fixed category_id, maps the
     * reply with Gson, and on a success value of "1" builds the grid through showList1. addLike1
     * and addUnLike1 call it again after a successful toggle, so each call replaces the whole
     * adapter rather than updating single rows.
     */
    private void getAllGadgetList() {
        try {
            JSONObject requestJson = new JSONObject();
            // user_id is read from shared preferences on every call, so a change to that key takes
            // effect on the next fetch.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "8");
            // The request is asynchronous: onCreate, or the wishlist callback that triggered the
            // reload, returns before onSuccess or onError runs.
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The JSON reply is turned back into a string and mapped onto AllListModel.
                    // Its success field decides between showing the list and showing the empty
                    // state.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList1(getList);
                            // The title is set after the adapter is attached, so it names the
                            // category that was actually loaded.
                            tvName.setText("Smart Gadgets");
                        }
                    } else {
                        tvName.setText("Smart Gadgets");
                        // Any success value other than "1" (case ignored) shows the empty-state
                        // section and a short toast. The title is still set, so the user sees
                        // which category came back empty.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                // A failed request changes nothing on screen: the title, grid and empty state stay
                // as they were.
                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            // Catches a JSONException thrown while building the body. In that case no request is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Attaches a new adapter for the gadget results. Every callback receives the tapped ListModel.
     * Most callbacks first copy its id and product_id into shared preferences, because the request
     * methods below read those keys instead of taking parameters. Wishlist taps go to addLike1 or
     * addUnLike1, which reload this same category.
     */
    private void showList1(AllListModel getList) {
        // The adapter receives the result list from the reply and one listener object. The
        // application context is passed rather than the activity.
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // gotoViewProduct starts the next screen with a plain Intent that has no extras,
                // so these two preference keys are the only link to the chosen product.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The best price string becomes the price field in addtoCart's body. It must be
                // set before the call at the end of this callback.
                price=getData.getBest_price();
                // Swaps the add button for the quantity row on this card only; other cards keep
                // their own state.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);
                // Quantity is taken from this card's text field, trimmed, so whatever the field
                // shows at the moment of the tap is what gets posted.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // If the text is blank or not a number, the caught NumberFormatException leaves
                // the value at 0.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // The count label and cart button are looked up inside the tapped card, so display
                // only changes that product's views.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // display hides the quantity row only for -1. For example, text "2" shows "2" and
                // keeps the row visible, and unreadable text shows "0".
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // Only product_id is refreshed here. The "id" key keeps whatever an earlier tap
                // stored, and addtoCart does not read it.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Adds one to the shown count: "3" becomes "4", and an unreadable field becomes
                // "1".
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // Reads the value back from the field instead of reusing the int, so the posted
                // quantity is exactly what the card now shows.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Decrements only when the count is above 1. "5" becomes "4" and is posted. "1",
                // or unreadable text parsed as 0, leaves the field unchanged and sends nothing, so
                // the count never drops below 1 from here.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // A wishlist_status of "1" means the product is already wishlisted, so it is
                // toggled off. Any other value adds it through saveForLater and then addLike1,
                // which are two separate requests that may complete in either order.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike1();
                } else {
                    saveForLater();
                    addLike1();
                }

            }
        });
        // A cache size of 100000 keeps off-screen cards as cached views instead of recycling them,
        // so the visibility changes made in these callbacks stay with their card while the user
        // scrolls.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Same flow as getAllGadgetList, for the handicraft category. It sends its own fixed
     * category_id, hands results to showList2, and sets the title "Handicraft". addLike2 and
     * addUnLike2 call it again after a toggle.
     */
    private void getAllHandicraftList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The category_id is sent as a string, like the other body values.
            requestJson.put("category_id", "9");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson maps the reply onto the same AllListModel shape that every category
                    // fetch uses.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // On success the adapter is rebuilt from scratch, so any quantity rows
                            // opened on the previous adapter's cards are gone.
                            showList2(getList);
                            tvName.setText("Handicraft");
                        }
                    } else {
                        tvName.setText("Handicraft");
                        // The empty state is shown, and nothing in this class hides it again, even
                        // if a later fetch succeeds.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Builds the handicraft grid. The callbacks mirror showList1; only the wishlist pair differs,
     * addLike2 and addUnLike2, which reload handicraft.
     */
    private void showList2(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Stores both keys before navigation, because the product screen is opened without
                // extras.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // price and quantity are fields shared by every card, so the last tapped card's
                // values are what addtoCart posts.
                price=getData.getBest_price();
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);
                // The trimmed text of this card's field becomes the posted quantity. The field's
                // own starting text decides the first value sent.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    // A failed parse leaves 0 in place rather than aborting the callback.
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // Only the literal text "-1" brings back the add button; any other number keeps
                // the quantity row open.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // product_id must be written before addtoCart runs, because the request body reads
                // it from preferences.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Each tap on plus posts the full new count, e.g. "1" becomes "2", not a
                // difference of one.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // The lower bound of 1 is enforced only here; the plus path has no upper bound.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Toggles on the stored flag of this ListModel. That flag is only refreshed when
                // addLike2 or addUnLike2 reloads the list.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike2();
                } else {
                    saveForLater();
                    addLike2();
                }

            }
        });
        // Keeps up to 100000 off-screen cards as cached views, so per-card visibility is not lost
        // to recycling.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the kitchenware category with its own category_id. It shows results through
     * showList3, titles the screen "Kitchenware Items", and is re-run by addLike3 and addUnLike3.
     */
    private void getAllKitchenList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // A category_id different from the other fetchers; it is the only part of the body
            // that changes between categories.
            requestJson.put("category_id", "10");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The success field of the reply is compared case-insensitively against "1".
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // Rebuilding the adapter replaces every card, including wishlist
                            // icons, with the freshly returned data.
                            showList3(getList);
                            tvName.setText("Kitchenware Items");
                        }
                    } else {
                        tvName.setText("Kitchenware Items");
                        // The no-data path still sets the title, so an empty kitchenware reply is
                        // labelled correctly.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Kitchenware grid. The callbacks match the other showList methods and route wishlist taps to
     * addLike3 and addUnLike3.
     */
    private void showList3(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Writes id and product_id before leaving, because the next screen gets no extras.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The best price is stored in the shared field right before the cart request reads
                // it.
                price=getData.getBest_price();
                // The quantity row replaces the cart button on this card only.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The trimmed field text becomes the quantity in the add_to_cart body.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The text is parsed into an int, with 0 as the fallback on failure.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // The label and button are found within the tapped card's view tree.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // Values other than -1 show the row; -1 hides it and shows the add button again.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // Only product_id is rewritten before the cart call.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // The count is raised by one and written back to the field before it is read as
                // quantity.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // Posting the field's text keeps the server and the card in step with the
                // displayed number.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // A count of 1 or less sends nothing, so minus cannot reach zero or post a
                // negative count.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Already-wishlisted items ("1") are removed; all others are added with two
                // requests.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike3();
                } else {
                    saveForLater();
                    addLike3();
                }

            }
        });
        // The large cache size keeps cards alive off screen so their quantity rows stay as set.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the electronics category. Results go to showList4 and the title becomes
     * "Electronics". addLike4 and addUnLike4 reload it after toggling.
     */
    private void getAllElectronicsList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The category id for this screen; the endpoint and user id are the same as in the
            // other fetchers.
            requestJson.put("category_id", "11");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply is mapped onto AllListModel, whose getResult list feeds the
                    // adapter.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The adapter is replaced wholesale; the title is set only after that.
                            showList4(getList);
                            tvName.setText("Electronics");
                        }
                    } else {
                        tvName.setText("Electronics");
                        // Shows the no-data section for any success value other than "1".
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Electronics grid. The callbacks share the pattern of the other showList methods; wishlist
     * taps go to addLike4 and addUnLike4.
     */
    private void showList4(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // These preference keys carry the selection to the product screen.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The price field is set from this product's best price just before addtoCart
                // reads it.
                price=getData.getBest_price();
                // Hides the add button; the quantity row becomes visible in the next step.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // Whatever count the card's field holds is sent as the first quantity.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Reads the field text, which may be empty if the user cleared it.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // The lookups inside the card keep display from affecting other products.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // For example, a parsed 0 shows "0" with the row visible, because only -1 reverts
                // the card.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // product_id is refreshed so addtoCart targets this card's product.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // An empty field counts as 0, so one tap on plus yields "1".
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The re-read string is what the cart request sends as quantity.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Guards the minimum of 1: "2" goes to "1" and posts, while "1" does nothing.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // The choice depends on the list's stored flag, not on the icon's current look.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike4();
                } else {
                    saveForLater();
                    addLike4();
                }

            }
        });
        // Holds off-screen cards in the cache instead of handing them to the recycled pool.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the stationery category ("Stationary" as spelled in the code). Results go to
     * showList5, and addLike5 and addUnLike5 reload it.
     */
    private void getAllStationaryList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The fixed category_id for this screen.
            requestJson.put("category_id", "12");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The same parsing path as the other fetchers: string, Gson, then the success
                    // check.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // On success the grid is rebuilt, then the title is set.
                            showList5(getList);
                            tvName.setText("Stationary");
                        }
                    } else {
                        tvName.setText("Stationary");
                        // An unsuccessful reply shows the empty section and a toast.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Stationery grid. Wishlist taps route to addLike5 and addUnLike5; the other callbacks match
     * showList1.
     */
    private void showList5(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Both keys are written before navigation because the product screen reads nothing
                // from the Intent.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The price is captured first, because addtoCart reads the field, not the
                // ListModel.
                price=getData.getBest_price();
                // The quantity row is shown so plus and minus become usable on this card.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The trimmed text becomes the quantity.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Non-numeric text leaves the value at 0.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Views are resolved inside the tapped card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // Only -1 restores the add button; every other count keeps the row.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // The product id key is set so the following cart request targets this product.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // The count goes up by one, e.g. "7" to "8", before posting.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The field is read back so the posted string matches the display.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Counts of 1 or below are left alone and nothing is posted.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Wishlisted items ("1") are toggled off; others go through saveForLater and
                // addLike5.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike5();
                } else {
                    saveForLater();
                    addLike5();
                }

            }
        });
        // The large item-view cache keeps per-card state across scrolling.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the toys and games category. Results go to showList6, with the title "Toys and
     * Games". addLike6 and addUnLike6 reload it.
     */
    private void getAllToysList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // This category's fixed id in the request body.
            requestJson.put("category_id", "13");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply becomes an AllListModel; its success field picks the branch below.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The adapter is replaced first, and the title follows.
                            showList6(getList);
                            tvName.setText("Toys and Games");
                        }
                    } else {
                        tvName.setText("Toys and Games");
                        // Shows the empty state and a toast when the server does not report
                        // success.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Toys grid. Wishlist changes are sent by addLike6 and addUnLike6, which reload the toys
     * category.
     */
    private void showList6(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // The selection reaches the product screen only through these two stored keys.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The best price is saved into the shared field for the cart request.
                price=getData.getBest_price();
                // The card switches from the add button to the quantity controls.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The current field text, trimmed, is the quantity sent.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Parsing falls back to 0 for blank or non-numeric text.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Both views are taken from this card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // display reverts the card only when the number is -1.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // product_id is updated before addtoCart reads it.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Raises the displayed count by one.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The posted quantity is the new full count shown on the card.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Minus works only above 1; nothing is sent at 1.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // The wishlist flag from the last fetch decides between removing and adding.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike6();
                } else {
                    saveForLater();
                    addLike6();
                }

            }
        });
        // Off-screen cards are cached rather than recycled.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the water bottle category. Results go to showList8, titled "Water Bottle". addLike7
     * and addUnLike7 reload this list after a toggle.
     */
    private void getAllBottleList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The fixed category id for water bottles.
            requestJson.put("category_id", "14");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Mapped with Gson into the common list model.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // On success the results are handed to showList8 and the title is set.
                            showList8(getList);
                            tvName.setText("Water Bottle");
                        }
                    } else {
                        tvName.setText("Water Bottle");
                        // The empty state covers any success value other than "1".
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Water bottle grid. Its wishlist callback calls addLike7 and addUnLike7, whose success
     * handlers reload getAllBottleList.
     */
    private void showList8(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Keys written for the product screen, which is opened without extras.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Sets the shared price right before the cart call.
                price=getData.getBest_price();
                // Shows the quantity controls in place of the add button.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The trimmed field value is posted as the first quantity.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Reads the count shown in the field.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Resolves the card's own label and add button.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // A value of -1 hides the row and shows the add button; anything else keeps the
                // row.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // The product key is written so the cart request names this product.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Adds one to the count and shows it, e.g. "2" to "3".
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The displayed text becomes the posted quantity.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // The count stays at 1 or higher; minus at 1 does nothing.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Items flagged "1" are removed from the wishlist; all others are added.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike7();
                } else {
                    saveForLater();
                    addLike7();
                }

            }
        });
        // The large cache keeps every card's view state while scrolling.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the home decor category. Results go to showList9, titled "Home Decor". addLike8 and
     * addUnLike8 reload it.
     */
    private void getAllDecorList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The category id sent for home decor.
            requestJson.put("category_id", "15");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply is mapped into AllListModel before the success check.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The grid is rebuilt from the returned results.
                            showList9(getList);
                            tvName.setText("Home Decor");
                        }
                    } else {
                        tvName.setText("Home Decor");
                        // Shows the empty-state section when the reply is not a success.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Home decor grid. Its wishlist taps go to addLike8 and addUnLike8, which reload
     * getAllDecorList.
     */
    private void showList9(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // The tapped product is handed on through shared preferences only.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The best price fills the shared field the cart request reads.
                price=getData.getBest_price();
                // The add button is hidden for this card.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The quantity posted is the field's trimmed text.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Text from the card's quantity field; unreadable text parses as 0.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Views are found within the tapped card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // The row stays visible for any count except -1.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // Sets product_id so the cart request targets the right item.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // The count is increased by one in the field.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The new field value is what gets posted.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Only counts above 1 are reduced and posted.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // A flag of "1" removes the item; otherwise it is added through two requests.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike8();
                } else {
                    saveForLater();
                    addLike8();
                }

            }
        });
        // Cached off-screen cards keep the changes made by these callbacks.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the baby products category. Results go to showList10, titled "Baby Products".
     * addLike9 and addUnLike9 reload it.
     */
    private void getAllBabyProductsList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The fixed category id for this list.
            requestJson.put("category_id", "16");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The same Gson mapping as the other fetchers.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // Success builds a new adapter and then sets the title.
                            showList10(getList);
                            tvName.setText("Baby Products");
                        }
                    } else {
                        tvName.setText("Baby Products");
                        // The empty section and a toast are shown on any non-success reply.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Baby products grid. Wishlist taps route to addLike9 and addUnLike9.
     */
    private void showList10(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Both keys are stored for the product screen before it opens.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The shared price is set for the cart request.
                price=getData.getBest_price();
                // Hides this card's add button in favour of the quantity row.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // Posts the field's trimmed text as the quantity.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Reads the quantity text; a failed parse gives 0.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Lookups stay inside the tapped card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // The add button comes back only for -1.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // product_id is updated before the cart call.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Adds one to the shown number.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The field value is read back as the quantity to post.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Stops at 1: a decrement is only made and posted when the count is above 1.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Uses the fetched wishlist flag to choose between removing and adding.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike9();
                } else {
                    saveForLater();
                    addLike9();
                }

            }
        });
        // Off-screen cards are kept as cached views.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the garden products category. Results go to showList11, titled "Garden Products".
     * addLike10 and addUnLike10 reload it.
     */
    private void getAllGardenProductsList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // This list's fixed category id.
            requestJson.put("category_id", "17");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson maps the reply onto AllListModel.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The new adapter replaces the previous grid before the title is set.
                            showList11(getList);
                            tvName.setText("Garden Products");
                        }
                    } else {
                        tvName.setText("Garden Products");
                        // Shows the no-data section on a non-success reply.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Garden products grid. Its wishlist callback calls addLike10 or addUnLike10.
     */
    private void showList11(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Stores the selection for the product screen.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The best price goes into the shared field read by addtoCart.
                price=getData.getBest_price();
                // Shows the plus and minus row for this card.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);

                // The trimmed text is the quantity posted.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Parses the displayed count, with 0 for unreadable text.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Gets the label and button from this card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // -1 restores the add button; other counts leave the row open.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                // The product key is set before the request is built.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // The field is raised by one.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The shown count is posted as the new quantity.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Counts of 1 and below are left unchanged.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Flag "1" removes the item from the wishlist; any other value adds it.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike10();
                } else {
                    saveForLater();
                    addLike10();
                }

            }
        });
        // Keeps cards cached off screen so their state persists.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Fetches the Murti category. Results go to showList12, titled "Murti". addLike11 and
     * addUnLike11 reload it.
     */
    private void getAllMurtiList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The fixed category id for this list.
            requestJson.put("category_id", "21");
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply is mapped into AllListModel.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // The grid is rebuilt from the results, and then the title is set.
                            showList12(getList);
                            tvName.setText("Murti");
                        }
                    } else {
                        tvName.setText("Murti");
                        // A non-success reply shows the empty section and a toast.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search3Activity.this,"No Data", Toast.LENGTH_SHORT).show();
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
     * Murti grid. Unlike the other showList methods, its plus and minus callbacks also store the
     * "id" key. Wishlist taps go to addLike11 and addUnLike11.
     */
    private void showList12(AllListModel getList) {
        AllProductListAdapter myRecyclerViewAdapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Both keys are kept for the product screen.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Sets the shared price before the cart request.
                price=getData.getBest_price();
                // Replaces the add button with the quantity row on this card.
                buttonCart.setVisibility(View.GONE);
                qty_linear.setVisibility(View.VISIBLE);
                // The trimmed field text is the first quantity sent.
                quantity=editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear,String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Reads the count; a failed parse leaves 0.
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue=0;
                try {
                    someIntegerValue = Integer.parseInt(s1);
                } catch(NumberFormatException nfe) {
                }
                // Views are looked up inside this card.
                TextView integer_number = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // Only -1 hides the row.
                display(someIntegerValue,integer_number,qty_linear,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonPlus, String pos) {
                price = getData.getBest_price();
                // This variant writes id as well as product_id; addtoCart still reads only
                // product_id and user_id from preferences.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String s = editTextQuantity.getText().toString();
                int someIntegerValue = 0;
                try {
                    someIntegerValue = Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                }
                // Adds one to the count shown on the card.
                editTextQuantity.setText(String.valueOf(someIntegerValue + 1));
                // The new text is read back and posted.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();

            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout qty_linear, Button buttonMinus, String pos) {
                price = getData.getBest_price();
                // Like the plus path, this minus path also stores the id key.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                String s1 = editTextQuantity.getText().toString();
                int someIntegerValue1 = 0;
                try {
                    someIntegerValue1 = Integer.parseInt(s1);
                } catch (NumberFormatException nfe) {
                }
                // Decrements and posts only above 1; at 1 nothing happens.
                if (someIntegerValue1 > 1) {
                    someIntegerValue1 = someIntegerValue1 - 1;
                    editTextQuantity.setText(String.valueOf(someIntegerValue1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView wish_button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // A flag of "1" removes the item; otherwise it is added through saveForLater and
                // addLike11.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike11();
                } else {
                    saveForLater();
                    addLike11();
                }

            }
        });
        // Cards are kept in the view cache instead of being recycled.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Marks the product stored under product_id as wishlisted. It posts the user id, that product
     * id and wishlist_status "1" to the toggle endpoint. On a success of "1" it shows a toast and
     * reloads the gadget list, so the rebuilt adapter carries the new flag; any other success
     * value only shows a toast.
     */
    private void addLike1() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // product_id must already have been written by the tapping callback, because it is
            // read here rather than passed in.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Status "1" means add; the addUnLike methods send "0" to the same endpoint.
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    // The parsed model is checked for null before its success field is read.
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Reloading the whole category is what refreshes the per-item wishlist
                            // flag that onWishClick tests.
                            getAllGadgetList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Failures are only logged through the inherited printLog; the screen is not
                    // changed.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" for the stored product, then reloads the handicraft list on
     * success.
     */
    private void addLike2() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Reads the product id the callback stored just before this call.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    // A null parse result skips both toasts.
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the handicraft grid so its wishlist flags match the
                            // server.
                            getAllHandicraftList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the Volley error without telling the user.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" for the stored product and reloads kitchenware on success.
     */
    private void addLike3() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Uses the product_id preference written by showList3's wishlist callback.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // The reload replaces the adapter, so the icon state comes from the
                            // new reply.
                            getAllKitchenList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Errors are logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads electronics on success.
     */
    private void addLike4() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // product_id comes from preferences, not from an argument.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Refetches electronics so the flag used by the next tap is current.
                            getAllElectronicsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A failed request is logged and otherwise ignored.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads stationery on success.
     */
    private void addLike5() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The stored product id identifies the item to toggle.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Reloads the stationery grid after a successful toggle.
                            getAllStationaryList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the failure.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads toys on success.
     */
    private void addLike6() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Reads the product chosen in showList6.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the toys grid with updated flags.
                            getAllToysList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Errors only reach the log.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and, on success, reloads the water bottle list, the list that
     * showList8 displays.
     */
    private void addLike7() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Product id as stored by showList8's wishlist callback.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Reloads getAllBottleList, which rebuilds showList8's grid.
                            getAllBottleList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the error only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads home decor on success.
     */
    private void addLike8() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Uses the product id stored by showList9.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the home decor grid with fresh flags.
                            getAllDecorList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Failure is logged.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads baby products on success.
     */
    private void addLike9() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Product id read from preferences.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the baby products grid.
                            getAllBabyProductsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The error is logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads garden products on success.
     */
    private void addLike10() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Reads the stored product id.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the garden grid after a successful toggle.
                            getAllGardenProductsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the failure.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets the wishlist flag to "1" and reloads the Murti list on success.
     */
    private void addLike11() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Uses the product id stored by showList12.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the Murti grid with updated flags.
                            getAllMurtiList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Errors are logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Clears the wishlist flag for the stored product by posting wishlist_status "0" to the same
     * toggle endpoint that the addLike methods use. On success it toasts and reloads the gadget
     * list; otherwise it only toasts.
     */
    private void addUnLike1() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // "0" turns the flag off; it is the only body value that differs from addLike1.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    // A null parse result skips all feedback.
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // The reload makes onWishClick see the cleared flag on the next tap.
                            getAllGadgetList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The error goes to the log only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads handicraft on success.
     */
    private void addUnLike2() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Status "0" removes the item.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the handicraft grid so the icon reflects the removal.
                            getAllHandicraftList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs failures.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads kitchenware on success.
     */
    private void addUnLike3() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Sends "0" to switch the flag off.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the kitchenware list after removal.
                            getAllKitchenList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Failure is only logged.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads electronics on success.
     */
    private void addUnLike4() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Status "0" for removal.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the electronics grid.
                            getAllElectronicsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the error.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads stationery on success.
     */
    private void addUnLike5() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Removal status "0".
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the stationery grid.
                            getAllStationaryList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads toys on success.
     */
    private void addUnLike6() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Sends "0" to the toggle endpoint.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the toys grid.
                            getAllToysList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The failure is logged.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads the water bottle list, the one showList8 displays.
     */
    private void addUnLike7() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Status "0" removes the item.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Reloads getAllBottleList after removal.
                            getAllBottleList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs errors only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads home decor on success.
     */
    private void addUnLike8() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // "0" switches the flag off.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the home decor grid.
                            getAllDecorList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads baby products on success.
     */
    private void addUnLike9() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Status "0" for removal.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the baby products grid.
                            getAllBabyProductsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logs the failure.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads garden products on success.
     */
    private void addUnLike10() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Sends "0" to remove the item.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Refreshes the garden grid.
                            getAllGardenProductsList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears the wishlist flag and reloads the Murti list on success.
     */
    private void addUnLike11() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Removal status "0".
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // Rebuilds the Murti grid.
                            getAllMurtiList();
                        } else {

                            Toast.makeText(Search3Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The error is logged.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts id, user_id and product_id from preferences to the add-wishlist endpoint. Every
     * onWishClick in this class calls it right before the matching addLikeN when the item is not
     * yet wishlisted, so one tap can show two "Added" toasts. On success it also calls
     * getAllWishlistList.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            // Unlike the toggle requests, this body also includes the stored "id" key, which every
            // onWishClick writes before calling here.
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                    // Only a non-null reply with success "1" shows the positive toast.
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search3Activity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            // Fetches the user's wishlist after a successful add.
                            getAllWishlistList();

                        } else {

                            Toast.makeText(Search3Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Failure is logged only.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Posts the stored user id to the wishlist endpoint and maps the reply onto AllListModel.
     * Neither branch of the success check changes anything on this screen.
     */
    private void getAllWishlistList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Built with the no-argument NetworkRequestUtil constructor, like the wishlist
            // toggles.
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {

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
     * Adds or updates a cart line. It posts user_id and product_id from preferences together with
     * the quantity and price fields. On success "1" it toasts and re-runs getCartIcon so the badge
     * appears; onError shows a failure toast. Callers must set price, quantity and product_id
     * first.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Android's JSONObject.put removes the key when the value is null, so a quantity or
            // price that was never set is simply left out of the body.
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);
            // The same endpoint serves both the first add and later plus or minus taps, each time
            // carrying the full count.
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search3Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            // Refreshes the cart badge now that the cart has at least one line.
                            getCartIcon();
                        } else {
                            Toast.makeText(Search3Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The only request in this class whose failure is reported to the user.
                    Toast.makeText(Search3Activity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts only the quantity field to the increment endpoint. On success "1" it toasts and
     * replaces quantity with the string form of the reply's result list.
     */
    private void increment() {
        try {
            JSONObject requestJson = new JSONObject();
            // The body has no user or product id, just the current quantity string.
            requestJson.put("quantity", quantity);
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Orders/increment_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search3Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            // Overwrites the shared quantity field with the result's toString
                            // output.
                            quantity = getList.getResult().toString();
                        } else {
                            Toast.makeText(Search3Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Writes the number into the card's label. -1 collapses the quantity row and brings back the
     * add button; any other value, including 0, keeps the row shown. Since callers parse
     * unreadable text as 0, only the literal text "-1" takes the first branch.
     */
    private void display(int number, TextView integer_number, LinearLayout qty_linear, Button buttonCart1) {
        integer_number.setText(String.valueOf(number));
        if (number == -1) {
            qty_linear.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        } else {
            qty_linear.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks the cart list endpoint for this user's cart and sets the badge from the success value.
     * "1" shows it and "0" hides it; any other value leaves it unchanged. It runs from onCreate
     * and after every successful addtoCart.
     */
    private void getCartIcon() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(Search3Activity.this).postData("https://store.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // A reply of "1" means the cart has content, so the badge is shown.
                            ivCartIcon.setVisibility(View.VISIBLE);

                        }

                    }
                    // Checked separately from the test above, so a "0" reply hides the badge even
                    // if an earlier reply had shown it.
                    if (getList.getSuccess().equalsIgnoreCase("0")) {
                        ivCartIcon.setVisibility(View.GONE);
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
     * Dismisses any visible progress dialog, opens the home screen and finishes this activity so
     * it leaves the back stack.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        finish();
    }

    /**
     * Same pattern as gotoHome, for the search screen.
     */
    public void gotoSearch() {
        showProgress(false);
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }

    /**
     * Same pattern, for the cart screen.
     */
    public void gotoCart() {
        showProgress(false);
        startActivity(new Intent(this, CartActivity.class));
        finish();
    }
    /**
     * Opens the product screen, which must read the product from the id and product_id preferences
     * because the Intent carries no extras.
     */
    public void gotoViewProduct() {
        showProgress(false);
        startActivity(new Intent(this, ViewProduct.class));
        finish();
    }
    /**
     * Hides the keyboard only when some view has focus; with no focused view there is no window
     * token to pass, so nothing is done.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Creates the progress dialog with the loading message. showProgress does nothing while
     * progressDialog is null, so this must run before a dialog can appear.
     */
    public void initProgress() {
        if (getApplicationContext() == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getApplicationContext().getString(R.string.message_loading));
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getApplicationContext().getString(R.string.message_loading));
        }
    }

    /**
     * Shows or dismisses the inherited dialog. Both paths skip a null dialog and a finishing
     * activity, and dismiss is attempted only while the dialog is showing.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (null != progressDialog && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (null != progressDialog && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Only defers to the base implementation; the grid is not refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * The system back key does not return to the previous screen; it opens the home screen and
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {
        gotoHome();
    }

    /**
     * Log tag string supplied to BaseActivity.
     */
    @Override
    protected String getTag() {
        return "TAG";
    }

}
