/*
 * Shows the products of one shop category in a two-column grid, and lets the user add each product
 * to the cart or the wishlist from its card. onCreate reads the product_category shared preference
 * and calls the one loader whose label matches. That loader posts the user id and a fixed category
 * id, and on success passes the parsed list to its own showList method. The showList method
 * installs an adapter whose callbacks store the tapped product's id and product_id in shared
 * preferences, so a callback must store them before it fires a request. The cart and wishlist
 * requests read those keys back along with the quantity and price fields. A successful wishlist
 * change reloads the same category, and a successful cart post refreshes the cart icon.
 */
package com.example.shopping99.activity;

import android.app.Activity;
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
 * Extends BaseActivity, which supplies the progressDialog field, printLog and the getTag hook that
 * is overridden near the end of this class.
 */
public class Search2Activity extends BaseActivity {

    TextView tvName;
    /**
     * recyclerView is the grid that every showList method fills. Each reload puts a new adapter on
     * it in place of the previous one.
     */
    RecyclerView recyclerView, recyclerView1;
    ImageView ivBack,ivCart;
    EditText edSearch;
    Button btnRegister, buttonUpload;
    TextView tvSkip;
    /**
     * linearLayoutNoData is made visible by a category loader when the server's success value is
     * anything other than "1".
     */
    LinearLayout linearLayoutFeatures, linearLayoutNoData;
    /**
     * ivCartIcon is the cart1 image that getCartIcon shows or hides, depending on whether the
     * server reports cart contents for this user.
     */
    ImageView ivSearch,ivCartIcon;
    TextView textView;
    ProgressBar simpleProgressBar;
    int minteger = 0;
    /**
     * quantity and price hold the values of the card the user touched last. Each cart callback
     * writes them just before calling addtoCart, which copies them into its request body straight
     * away. increment also overwrites quantity.
     */
    String quantity,price,number;
    /**
     * Initial value given to simpleProgressBar in onCreate before the bar is hidden.
     */
    int progress = 0;

    /**
     * The order matters here. The layout is inflated, the no-data view is looked up, the cart-icon
     * request is started, the grid and the buttons are wired, and only then is the category load
     * started. A load response can therefore find recyclerView, tvName and linearLayoutNoData
     * already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        // Keeps the soft keyboard closed when this window gains focus, even if a quantity box on a
        // card would otherwise take focus first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // initView has to run before any loader is started, because each loader's failure branch
        // makes linearLayoutNoData visible.
        initView();

        tvName = findViewById(R.id.name);
        // ivCartIcon is only looked up further down this method. The callback of this request can
        // touch it safely only because the response comes through a callback that runs after
        // onCreate has returned. That holds when the response is delivered on the main thread, as
        // Volley normally does.
        getCartIcon();

        recyclerView = findViewById(R.id.rvData);
        // The span count of 2 places the product cards two per row. Each card's height comes from
        // the adapter's item layout.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        ivBack = findViewById(R.id.back);
        // The back, search and cart buttons each leave through a goto method that also calls
        // finish(), so pressing Back on the next screen does not return here.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });

        ivSearch = findViewById(R.id.searchW);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });

        // The bar is not tied to any request. It starts at progress 0 and is made invisible 1000
        // ms later, whether or not the product list has arrived by then.
        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // new Handler() binds to the looper of the thread that runs onCreate, so the runnable
        // later changes the view on that same UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);

        ivCart = findViewById(R.id.cart);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCart();
            }
        });

        // This is the icon that getCartIcon's callback shows or hides. Its lookup has to stay
        // inside onCreate, before any response can be delivered.
        ivCartIcon = findViewById(R.id.cart1);

        // The stored label is compared with each name ignoring case, so "handicraft" also selects
        // getAllHandicraftList. The labels map to category ids 8 through 17 and 21. If the stored
        // value matches none of them, no request is sent, the grid stays empty, and no toast or
        // no-data view appears.
        if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Smart Gadgets")) {
            getAllGadgetList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Handicraft")) {
            getAllHandicraftList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Kitchenware Items")) {
            getAllKitchenList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Electronics")) {
            getAllElectronicsList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Stationary")) {
            getAllStationaryList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Toys and Games")) {
            getAllToysList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Water Bottle")) {
            getAllBottleList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Home Decor")) {
            getAllDecorList();
        }  else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Baby Products")) {
            getAllBabyProductsList();
        }  else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Garden Products")) {
            getAllGardenProductsList();
        } else if(MyApplication.getInstance().getFromSharedPreference("product_category").equalsIgnoreCase("Murti")) {
            getAllMurtiList();
        }
    }

    /**
     * Looks up the two layouts held in fields. Only the no-data layout is changed later, by the
     * loaders' failure branches.
     */
    private void initView() {
        linearLayoutFeatures = findViewById(R.id.linearFeatures);
        linearLayoutNoData = findViewById(R.id.noData);
    }

    /**
     * Loads the Smart Gadgets category by posting the stored user_id with category_id "8" to the
     * product-by-category endpoint. onCreate calls it, and addLike1 and addUnLike1 call it again
     * after a successful wishlist change. Each call builds a new adapter, so the wishlist flags on
     * the cards come fresh from the server.
     */
    private void getAllGadgetList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            // user_id is read from shared preferences at the moment of the call. A change to that
            // preference affects only later loads.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "8");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson maps the whole response onto AllListModel. Only its success string
                    // decides which branch runs, and it is compared with "1" ignoring case.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // showList1 replaces the adapter before the title is set. The title is
                            // also set in the failure branch, so the header names the category
                            // whether or not there are products.
                            showList1(getList);
                            tvName.setText("Smart Gadgets");
                        }
                    } else {
                        tvName.setText("Smart Gadgets");
                        // Any success value other than "1" shows the no-data layout and a toast.
                        // This includes a reload triggered by a wishlist change that comes back
                        // empty.
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                // On a network error this callback changes nothing: the grid, the title and the
                // no-data view stay as they were and no toast is shown.
                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new AllProductListAdapter over getList.getResult() and installs it. The listener
     * routes each card action back into this activity. Wishlist actions here go to addLike1 and
     * addUnLike1, so a wishlist change reloads Smart Gadgets and not some other category.
     */
    private void showList1(AllListModel getList) {
        // The adapter gets the application context, not this activity. Its callbacks still reach
        // the activity through the anonymous listener, which holds a reference to Search2Activity.
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                // The chosen product is handed on only through these two shared-preference keys.
                // They are stored before gotoViewProduct opens ViewProduct, and the cart and wishlist
                // requests read them back from there.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            // Handles the first tap on a card's cart button. The button is swapped for the
            // quantity row, then the text in the quantity box is posted as it is, together with
            // the card's best price. The text is only trimmed, not parsed, so a box holding "1"
            // sends "1" and an empty box sends "".
            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // price is a field shared by all cards. Setting it here, just before addtoCart,
                // makes sure the request carries this card's price and not the price of the card
                // touched before.
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                // addtoCart copies quantity and price into its JSON body before returning. A tap
                // on another card a moment later cannot change the request that is already built.
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            // Runs when the number box is tapped. It sends no request; it only redisplays the
            // parsed value and chooses whether the quantity row or the cart button shows.
            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    // parseInt does not trim, so a box holding " 3" fails to parse and counts as
                    // 0.
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                // The TextView and the cart button are found inside this card by id, so only this
                // card changes. For example, text "-1" hides the quantity row and brings back the
                // cart button, while "4" shows the row with "4" in the number view.
                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            // Stores only product_id, not id. That is enough, because addtoCart reads only
            // product_id from shared preferences.
            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // The price is taken again from this card on every plus tap, so a plus on a card
                // other than the last one added still posts the right price.
                price = getData.getBest_price();
                // As in onNumberClick, text such as "" or "2a" counts as 0, so plus posts "1".
                // For example, "5" becomes "6" and quantity "6" is posted. At Integer.MAX_VALUE
                // the sum wraps to a negative number.
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            // Each accepted minus tap posts the new total to the same add_to_cart request used for
            // adding. For example, "4" becomes "3" and quantity "3" is sent, not a change of one.
            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                // Non-numeric text counts as 0, as in onIncreaseClick. The floor is 1: "3"
                // becomes "2" and is posted, while "1" (or "") stays and no request is sent. This
                // button never takes the quantity to 0.
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            // The wishlist status tested here is the one this card had when the list was loaded. A
            // successful add or remove reloads the whole category, which gives the next tap the
            // updated status.
            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // A status of "1" sends one removal request. Any other value, including "0", takes
                // the add path.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike1();
                } else {
                    // Two independent requests are sent, saveForLater first. Both read the id and
                    // product_id stored just above, their responses may arrive in either order,
                    // and each one shows its own toast on success.
                    saveForLater();
                    addLike1();
                }
            }
        });

        // RecyclerView keeps up to this many off-screen item views and reuses them without binding
        // them again. A card whose cart button was hidden or whose quantity row was shown by these
        // callbacks keeps that state while the user scrolls.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Handicraft by posting category_id "9". On success it fills the grid through showList2
     * and sets the title. It runs from onCreate and again after addLike2 or addUnLike2 succeeds.
     */
    private void getAllHandicraftList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            // Like every loader here, it reads the user id from shared preferences at call time.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "9");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only a success value of "1" fills the grid. Any other value shows the
                    // no-data layout and a toast.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList2(getList);
                            tvName.setText("Handicraft");
                        }
                    } else {
                        tvName.setText("Handicraft");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                // A network failure leaves the previous grid and title in place.
                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same card wiring as showList1. The difference is that wishlist changes here go to addLike2
     * and addUnLike2, and these reload Handicraft.
     */
    private void showList2(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                // Stores both keys before opening ViewProduct, which reads them back after this
                // activity has finished.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                // The trimmed box text is sent unparsed, so "2" posts quantity "2".
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                // Stores the keys but sends no request. Only display runs, with the parsed number,
                // or 0 when the text is not an integer.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                // For example, "-1" restores the cart button and hides the quantity row; any other
                // value leaves the row visible.
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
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

        // The large cache keeps the card views changed by these callbacks, so they are not bound
        // again as the user scrolls.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Kitchenware Items with category_id "10" and shows them through showList3. addLike3 and
     * addUnLike3 call it again after a successful wishlist change.
     */
    private void getAllKitchenList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "10");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The response is parsed into AllListModel, and the success string compared
                    // ignoring case picks between filling the grid and the no-data path.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList3(getList);
                            tvName.setText("Kitchenware Items");
                        }
                    } else {
                        // The title is set even when no products are returned, so the header still
                        // names the category beside the no-data layout.
                        tvName.setText("Kitchenware Items");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Kitchenware Items. Wishlist changes go to addLike3 and addUnLike3.
     */
    private void showList3(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike3();
                } else {
                    saveForLater();
                    addLike3();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Electronics with category_id "11" and hands the list to showList4. addLike4 and
     * addUnLike4 call it again after a successful wishlist change.
     */
    private void getAllElectronicsList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "11");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson fills AllListModel from the response text; only a success of "1" leads
                    // to showList4.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList4(getList);
                            tvName.setText("Electronics");
                        }
                    } else {
                        // On any other success value, the title, the no-data layout and a toast
                        // tell the user nothing was listed.
                        tvName.setText("Electronics");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Electronics. Wishlist changes go to addLike4 and addUnLike4, so the reload
     * stays in this category.
     */
    private void showList4(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike4();
                } else {
                    saveForLater();
                    addLike4();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Stationary with category_id "12" and fills the grid through showList5. addLike5 and
     * addUnLike5 call it again.
     */
    private void getAllStationaryList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "12");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The success string, compared with "1" ignoring case, is the only field
                    // checked before the list is handed on.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList5(getList);
                            tvName.setText("Stationary");
                        }
                    } else {
                        // No products or a refusal both end here: title set, no-data layout shown,
                        // short toast.
                        tvName.setText("Stationary");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Stationary. Wishlist changes go to addLike5 and addUnLike5.
     */
    private void showList5(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike5();
                } else {
                    saveForLater();
                    addLike5();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Toys and Games with category_id "13" and shows them through showList6. addLike6 and
     * addUnLike6 call it again after a wishlist change.
     */
    private void getAllToysList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "13");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The whole response is parsed, but only its success value is checked here;
                    // the result list goes to showList6 as it is.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList6(getList);
                            tvName.setText("Toys and Games");
                        }
                    } else {
                        // The title stays "Toys and Games" even when the server returns no
                        // products.
                        tvName.setText("Toys and Games");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Toys and Games. Wishlist changes go to addLike6 and addUnLike6.
     */
    private void showList6(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike6();
                } else {
                    saveForLater();
                    addLike6();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Water Bottle with category_id "14" and fills the grid through showList8. addLike7 and
     * addUnLike7 call it again after a wishlist change.
     */
    private void getAllBottleList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "14");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson turns the response into AllListModel, and the success value picks
                    // between showList8 and the no-data path.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList8(getList);
                            tvName.setText("Water Bottle");
                        }
                    } else {
                        // Any success value other than "1" sets the title and shows the no-data
                        // layout with a toast.
                        tvName.setText("Water Bottle");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Water Bottle. Its wishlist callbacks use addLike7 and addUnLike7, the pair
     * that reloads through getAllBottleList.
     */
    private void showList8(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike7();
                } else {
                    saveForLater();
                    addLike7();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Loads Home Decor with category_id "15" and shows the list through showList9. addLike8 and
     * addUnLike8 call it again after a wishlist change.
     */
    private void getAllDecorList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "15");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The response becomes an AllListModel. A success of "1" fills the grid, and
                    // anything else takes the no-data branch.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList9(getList);
                            tvName.setText("Home Decor");
                        }
                    } else {
                        // The title is set here too, so the header names Home Decor next to the
                        // no-data layout.
                        tvName.setText("Home Decor");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Home Decor. Wishlist changes go to addLike8 and addUnLike8.
     */
    private void showList9(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike8();
                } else {
                    saveForLater();
                    addLike8();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Baby Products with category_id "16" and fills the grid through showList10. addLike9
     * and addUnLike9 call it again after a wishlist change.
     */
    private void getAllBabyProductsList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "16");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Only the success value of the parsed AllListModel is checked before the list
                    // goes to showList10.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList10(getList);
                            tvName.setText("Baby Products");
                        }
                    } else {
                        // A success value other than "1" leaves the previous adapter in place and
                        // shows the no-data layout and a toast.
                        tvName.setText("Baby Products");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Baby Products. Wishlist changes go to addLike9 and addUnLike9.
     */
    private void showList10(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike9();
                } else {
                    saveForLater();
                    addLike9();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Garden Products with category_id "17" and shows them through showList11. addLike10 and
     * addUnLike10 call it again after a wishlist change.
     */
    private void getAllGardenProductsList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "17");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson parses the response; a success of "1" sends the list to showList11.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList11(getList);
                            tvName.setText("Garden Products");
                        }
                    } else {
                        // Otherwise the title is still set, and the no-data layout and a toast
                        // appear.
                        tvName.setText("Garden Products");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Garden Products. Wishlist changes go to addLike10 and addUnLike10.
     */
    private void showList11(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike10();
                } else {
                    saveForLater();
                    addLike10();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads Murti with category_id "21" and fills the grid through showList12. addLike11 and
     * addUnLike11 call it again after a wishlist change.
     */
    private void getAllMurtiList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("category_id", "21");
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Home/product_list_by_category", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The parsed success value alone decides whether showList12 runs or the
                    // no-data path is taken.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList12(getList);
                            tvName.setText("Murti");
                        }
                    } else {
                        // On a success value other than "1", the title is set to Murti and the
                        // no-data layout and a toast appear.
                        tvName.setText("Murti");
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Card wiring for Murti. Wishlist changes go to addLike11 and addUnLike11.
     */
    private void showList12(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout quantityLayout, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE); // Hide the cart button
                // Show the quantity layout when adding to the cart
                quantityLayout.setVisibility(View.VISIBLE);
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                String numberStr = editTextQuantity.getText().toString();
                int number = 0;

                try {
                    number = Integer.parseInt(numberStr); // Parse number as integer
                } catch (NumberFormatException e) {
                    // Not a valid integer: number stays 0
                }

                TextView displayInteger = cardView.findViewById(R.id.integer_number); // Find TextView
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger, quantityLayout,buttonCart1); // Call display method
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonPlus, String link) {
                price = getData.getBest_price();
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                editTextQuantity.setText(String.valueOf(minteger + 1));
                quantity = editTextQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText editTextQuantity, CardView cardView , LinearLayout quantityLayout,Button buttonMinus, String link) {
                price = getData.getBest_price();
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (minteger > 1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView ivHeart, String link) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike11();
                } else {
                    saveForLater();
                    addLike11();
                }
            }
        });

        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks a product as wished. It posts user_id and product_id, both read from shared
     * preferences at call time, with wishlist_status "1" to the toggle endpoint. On a success of
     * "1" it toasts and reloads Smart Gadgets through getAllGadgetList. Any other value only
     * toasts, and a network error is only logged through printLog.
     */
    private void addLike1() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // "1" here asks for the wished state; the addUnLike methods send "0" to the same
            // endpoint.
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    // The result is checked for null before its success value is read. Only a
                    // success of "1" leads to the reload.
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // The reload builds a new adapter, so the heart on each card reflects
                            // the server's status again.
                            getAllGadgetList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A failed request is only logged. The grid is not reloaded and no toast
                    // appears.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Same request as addLike1; on success it reloads Handicraft through getAllHandicraftList.
     */
    private void addLike2() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // The reload targets Handicraft, the category whose showList2 called
                            // this method.
                            getAllHandicraftList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished with status "1". Success toasts and reloads Kitchenware
     * Items through getAllKitchenList; a failure response only toasts.
     */
    private void addLike3() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // product_id is whatever onWishClick stored just before this call.
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllKitchenList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for the Electronics grid. Success reloads through
     * getAllElectronicsList so that the cards show the new status.
     */
    private void addLike4() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllElectronicsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Stationary. Success toasts and calls
     * getAllStationaryList; a network error goes only to printLog.
     */
    private void addLike5() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllStationaryList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Toys and Games. Success reloads through
     * getAllToysList.
     */
    private void addLike6() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllToysList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished from the Water Bottle grid, which is built by showList8.
     * Success reloads through getAllBottleList.
     */
    private void addLike7() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllBottleList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Home Decor. Success toasts and calls getAllDecorList.
     */
    private void addLike8() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllDecorList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Baby Products. Success reloads through
     * getAllBabyProductsList.
     */
    private void addLike9() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllBabyProductsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Garden Products. Success reloads through
     * getAllGardenProductsList.
     */
    private void addLike10() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllGardenProductsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Marks the stored product as wished for Murti. Success reloads through getAllMurtiList; a
     * failure response only toasts.
     */
    private void addLike11() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            getAllMurtiList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Counterpart of addLike1. It posts wishlist_status "0" for the stored product to the same
     * toggle endpoint. onWishClick chooses it when the card's loaded status is "1". On a success
     * of "1" it toasts and reloads Smart Gadgets; otherwise it only toasts, or logs on a network
     * error.
     */
    private void addUnLike1() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // "0" requests the unwished state. This is the only field that differs from the
            // addLike requests.
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllGadgetList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removal for Handicraft; on success it reloads through getAllHandicraftList.
     */
    private void addUnLike2() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            // After a successful removal the Handicraft grid is reloaded, so that
                            // card's status becomes "0" and its next tap takes the add path.
                            getAllHandicraftList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist with status "0". Success reloads Kitchenware
     * Items through getAllKitchenList.
     */
    private void addUnLike3() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllKitchenList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for the Electronics grid. Success reloads
     * through getAllElectronicsList.
     */
    private void addUnLike4() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllElectronicsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }


    /**
     * Removes the stored product from the wishlist for Stationary. Success toasts and calls
     * getAllStationaryList.
     */
    private void addUnLike5() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllStationaryList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for Toys and Games. Success reloads through
     * getAllToysList.
     */
    private void addUnLike6() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllToysList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist from the Water Bottle grid, which showList8
     * builds. Success reloads through getAllBottleList.
     */
    private void addUnLike7() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllBottleList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for Home Decor. Success reloads through
     * getAllDecorList.
     */
    private void addUnLike8() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllDecorList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for Baby Products. Success toasts and calls
     * getAllBabyProductsList.
     */
    private void addUnLike9() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllBabyProductsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for Garden Products. Success reloads through
     * getAllGardenProductsList.
     */
    private void addUnLike10() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllGardenProductsList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the stored product from the wishlist for Murti. Success reloads through
     * getAllMurtiList.
     */
    private void addUnLike11() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist/toggle_wishlist_status", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllMurtiList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Posts id, user_id and product_id, all read from shared preferences, to the add_wishlist
     * endpoint. Every onWishClick add path calls it just before its addLike method, so both
     * requests see the same stored product. On a success of "1" it toasts and calls
     * getAllWishlistList; other values only toast, and network errors are logged.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            // Unlike the toggle requests, this one also carries the id key, which every
            // onWishClick stores before calling here.
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(Search2Activity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(Search2Activity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Posts the stored user_id to the wishlist endpoint and parses the reply into AllListModel.
     * Errors from building the request are printed, and network errors reach the empty onError.
     */
    private void getAllWishlistList() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Wishlist", requestJson, new VolleyCallback() {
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
     * Sends the cart request for every cart, plus and minus action. user_id and product_id come
     * from shared preferences, and quantity and price come from the fields the calling callback
     * has just set. For example, quantity "3" and the card's best price are sent as strings. A
     * success of "1" toasts and refreshes the cart icon; a network error shows a failure toast.
     */
    private void addtoCart() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // The quantity is sent exactly as read from the box, trimmed but never parsed, so the
            // server receives the box text itself.
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search2Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            // Refreshing the cart icon after an add lets the icon appear once the
                            // server reports items in the cart.
                            getCartIcon();
                        } else {
                            Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Only network errors reach this toast. A response whose success value is not
                    // "1" shows nothing.
                    Toast.makeText(Search2Activity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only the quantity field to the increment_quantity endpoint. On a success of "1" it
     * toasts and replaces quantity with the string form of getResult(), so the next addtoCart
     * would send that value.
     */
    private void increment() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("quantity", quantity);
            new NetworkRequestUtil(Search2Activity.this).postData("https://shop.example/index.php/Api/Orders/increment_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search2Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            quantity = getList.getResult().toString();
                        } else {
                            Toast.makeText(Search2Activity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Writes number into the card's number view and picks the visible control. For example, -1
     * hides the quantity row and shows the cart button again. Any other value, including 0 from
     * text that did not parse, shows the row and leaves the cart button unchanged.
     */
    private void display(int number,TextView displayInteger,LinearLayout linearLayoutQty,Button buttonCart1) {
        displayInteger.setText(String.valueOf(number));
        if(number == -1){
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        } else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the stored user_id to the cart_list endpoint and uses only the success value. "1"
     * shows the cart icon and "0" hides it; any other value or a network error leaves the icon as
     * it was. It runs once from onCreate and again after each successful addtoCart.
     */
    private void getCartIcon() {
        try {
            // Prepare request parameters
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            ivCartIcon.setVisibility(View.VISIBLE);
                        }
                    } if (getList.getSuccess().equalsIgnoreCase("0")) {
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
     * Dismisses the progress dialog if it is showing, opens SideActivity, and finishes this
     * screen, so it is not left on the back stack.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(Search2Activity.this, SideActivity.class));
        finish();
    }

    /**
     * Dismisses the progress dialog if it is showing, opens SearchActivity, and finishes this
     * activity.
     */
    public void gotoSearch() {
        showProgress(false);
        startActivity(new Intent(Search2Activity.this, SearchActivity.class));
        finish();
    }

    /**
     * Dismisses the progress dialog if it is showing, opens CartActivity, and finishes this
     * activity.
     */
    public void gotoCart() {
        showProgress(false);
        startActivity(new Intent(Search2Activity.this, CartActivity.class));
        finish();
    }

    /**
     * Opens ViewProduct after finishing this activity. The product to show reaches it only through
     * the id and product_id keys that the card callbacks store before calling here.
     */
    public void gotoViewProduct() {
        showProgress(false);
        startActivity(new Intent(Search2Activity.this, ViewProduct.class));
        finish();
    }

    /**
     * Hides the keyboard using the window token of the focused view. When no view has focus,
     * nothing is done.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Creates the inherited progressDialog with the loading message from resources. Until this
     * runs, progressDialog is whatever the base class left, and showProgress skips a null dialog.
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
     * Shows or dismisses progressDialog. Showing needs a dialog and an activity that is not
     * finishing. Dismissing also needs the dialog to be on screen, so false is harmless when
     * nothing is shown. The goto methods call it with false before they finish.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Supplies the fixed string "TAG" to the base class hook of the same name.
     */
    @Override
    protected String getTag() {
        return "TAG";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Leaves through the default back handling, which does not start a screen first the way the
     * goto methods do.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
