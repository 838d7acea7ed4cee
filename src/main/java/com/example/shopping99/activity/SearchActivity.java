/*
 * Shows a product search screen. On creation it fetches the cart state, a one-column list from the
 * search endpoint and an unfiltered two-column product grid. Each edit of the search field
 * re-posts the product list request with the typed keyword and puts a new adapter on the grid.
 * Card callbacks write the tapped item's id and product_id into shared preferences and set the
 * price and quantity fields, then call the cart or wishlist requests, which read those values
 * back. A successful wishlist change reloads the grid, a successful cart add refreshes the cart
 * icon, and the three navigation methods open another screen and finish this one.
 */
package com.example.shopping99.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.shopping99.adapter.AllProductListAdapter7;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * progressDialog and printLog are not declared in this class and come from BaseActivity, whose
 * getTag hook is overridden below.
 */
public class SearchActivity extends BaseActivity {
    ImageView ivBack,ivCart,ivCartIcon;
    Button btnRegister,buttonUpload;
    TextView textView,tvSkip;
    ProgressBar simpleProgressBar;
    RecyclerView recyclerView,recyclerView1;
    /**
     * progress is the bar's starting value of 0; the click handlers use their own local minteger,
     * not this field.
     */
    int minteger = 0;
    int progress = 0;
    EditText edSearch;
    LinearLayout linearLayoutFeatures,linearLayoutNoData;
    /**
     * price and quantity carry values from the card callbacks to addtoCart and increment; each
     * caller assigns them just before posting, so the request body matches the card that was
     * tapped.
     */
    String price,quantity,number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        // Keeps the keyboard closed when the screen opens, even though the search field is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before getSearchList, which reads edSearch's text.
        initView();

        // These requests are only posted here. Their callbacks touch ivCartIcon, recyclerView and
        // recyclerView1, which are assigned further down, so those fields must be set before any
        // response is handled.
        getCartIcon();

        getSearchList();

        // Loads the grid with no keyword, so everything the endpoint returns for this user is
        // shown until the user types.
        getAllProductList0();

        // For Grid layout
        recyclerView = findViewById(R.id.rvData);
        // Two columns for the product grid filled by showList0 and showList.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // For Grid layout
        recyclerView1 = findViewById(R.id.rvData1);
        // One column for the search endpoint results shown by showList2.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);
        recyclerView1.setLayoutManager(mLayoutManager1);

        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });

        simpleProgressBar=findViewById(R.id.simpleProgressBar); // initiate the progress bar

        // The bar is hidden after a fixed 1000 ms delay, not when any of the requests finishes.
        simpleProgressBar.setProgress(progress);

        // A Handler created here posts to the main thread's looper, so the visibility change runs
        // on the UI thread.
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

        ivCartIcon = findViewById(R.id.cart1);
    }

    private void initView() {
        linearLayoutFeatures = findViewById(R.id.linearFeatures);
        linearLayoutNoData = findViewById(R.id.noData);
        edSearch = findViewById(R.id.searchView);
        // Every change to the text, including deleting it back to empty, posts a fresh keyword
        // search. Fast typing therefore sends one request per edit, and whichever response is
        // handled last decides what the grid shows.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getAllProductList();
            }
        });
    }

    /**
     * Fetches the product list once at start, without a keyword. A success of "1" fills the grid
     * through showList0, and "0" shows the no-data panel with a toast. Any other success value, or
     * a network error, leaves the screen unchanged with no message.
     */
    private void getAllProductList0() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Home/product_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList0(getList);
                        }

                    }else if (getList.getSuccess().equalsIgnoreCase("0")){
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(SearchActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Builds the grid adapter for the initial list. Its callbacks are the same as showList's, so a
     * card behaves the same before and after the first search.
     */
    private void showList0(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ListModel listModel, CardView cardView,String type) {
                // The ids go to shared preferences rather than into an Intent; gotoViewProduct
                // starts the next screen with no extras.
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel listModel, Button buttonCart, EditText quantity, CardView cardView, LinearLayout linearLayoutQty,String type) {
                // addtoCart reads product_id back from preferences, so it must be stored before
                // the call below.
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                price = listModel.getBest_price();

                // Swaps the Add button for the quantity row, then posts whatever quantity the
                // row's field currently holds.
                buttonCart.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);

                // Qualified with SearchActivity.this because the parameter named quantity shadows
                // the field.
                SearchActivity.this.quantity = quantity.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel listModel, EditText editTextNumber, CardView cardView, LinearLayout linearLayoutQty,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                // Empty or non-numeric text becomes 0. display treats that like any value other
                // than -1 and keeps the quantity row visible.
                String numberStr = editTextNumber.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0;
                }
                // The views are looked up inside the tapped card, so only that card's counter and
                // button change.
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number,displayInteger,linearLayoutQty,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel listModel, EditText editTextQuantity, CardView cardView, LinearLayout linearLayoutQty, Button buttonPlus,String type) {
                // Only product_id is stored here, so the "id" preference keeps whichever item was
                // last stored by another callback.
                MyApplication.getInstance().addToSharedPreference("product_id", listModel.getProduct_id());
                price = listModel.getBest_price();
                // Empty or unreadable text counts as 0, so a blank field steps to 1. For example,
                // "3" becomes "4" and quantity "4" is posted.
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
            public void onDecreaseClick(ListModel listModel, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout linearLayoutQty, Button buttonMinus,String type) {
                MyApplication.getInstance().addToSharedPreference("product_id", listModel.getProduct_id());
                price = listModel.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                // Steps down only while the count is above 1. "2" becomes "1" and is posted, while
                // "1" or unreadable text leaves both the field and the cart unchanged, so the
                // count never reaches 0 here.
                if(minteger>1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel listModel, ImageView imageViewHeart,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                // A status of "1" means the item is already wished for, so it is toggled off.
                // Otherwise two requests run, add_wishlist and then a toggle to "1". Each success
                // shows its own toast and reloads the grid.
                if (listModel.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike();
                }else {
                    saveForLater();
                    addLike();
                }

            }

        });
        // Keeps up to this many off-screen cards cached instead of recycled. Cards scrolled away
        // and back are then reused without rebinding, which keeps the quantity rows and buttons as
        // they were changed.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Searches with the current text of edSearch and replaces the grid's adapter with the result;
     * no match empties the grid and shows the no-data panel.
     */
    private void getAllProductList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The raw text is sent untrimmed, while getSearchList trims it.
            requestJson.put("keyword", edSearch.getText().toString());

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Home/product_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only a success of "1" or "0" changes the screen; other values and network
                    // errors keep the previous results.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            // Hides the no-data panel that an earlier empty search may have shown.
                            linearLayoutNoData.setVisibility(View.GONE);
                            showList(getList);
                        }

                    }else if (getList.getSuccess().equalsIgnoreCase("0")){
                        // Removing the adapter clears the previous matches, so they don't stay
                        // visible next to the no-data panel.
                        recyclerView.setAdapter(null);
                        linearLayoutNoData.setVisibility(View.VISIBLE);

                        Toast.makeText(SearchActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Same callbacks as showList0. This builder receives every keyword search and every refresh
     * after a wishlist change.
     */
    private void showList(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ListModel listModel, CardView cardView,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                gotoViewProduct();
            }

            @Override
            public void onCartButtonClick(ListModel listModel, Button buttonCart, EditText quantity, CardView cardView, LinearLayout linearLayoutQty,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                price = listModel.getBest_price();

                buttonCart.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);

                SearchActivity.this.quantity = quantity.getText().toString().trim();

                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel listModel, EditText editTextNumber, CardView cardView, LinearLayout linearLayoutQty,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                String numberStr = editTextNumber.getText().toString();
                int number;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    number = 0;
                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number,displayInteger,linearLayoutQty,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel listModel, EditText editTextQuantity, CardView cardView, LinearLayout linearLayoutQty, Button buttonPlus,String type) {
                MyApplication.getInstance().addToSharedPreference("product_id", listModel.getProduct_id());
                price = listModel.getBest_price();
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
            public void onDecreaseClick(ListModel listModel, Button buttonCart, EditText editTextQuantity, CardView cardView, LinearLayout linearLayoutQty, Button buttonMinus,String type) {
                MyApplication.getInstance().addToSharedPreference("product_id", listModel.getProduct_id());
                price = listModel.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(editTextQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                if(minteger>1) {
                    editTextQuantity.setText(String.valueOf(minteger - 1));
                    quantity = editTextQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel listModel, ImageView imageViewHeart,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());

                if (listModel.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike();
                }else {
                    saveForLater();
                    addLike();
                }

            }

        });
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts wishlist_status "1" for the product_id in preferences. On success it shows a toast and
     * reloads the grid with the current keyword, which brings the new status back into each card;
     * an error response is only logged. An exception while building the request is dropped with no
     * message.
     */
    private void addLike() {

        try {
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

                            Toast.makeText(SearchActivity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();

                            getAllProductList();

                        } else {
                            Toast.makeText(SearchActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same request as addLike with status "0". It runs when the tapped card reports status "1".
     */
    private void addUnLike() {

        try {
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

                            Toast.makeText(SearchActivity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();

                            getAllProductList();

                        } else {
                            Toast.makeText(SearchActivity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts id, user_id and product_id to add_wishlist. It runs just before addLike, so both read
     * the same preference values written by the tap.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(SearchActivity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();

                            getAllProductList();

                        } else {
                            Toast.makeText(SearchActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs once from onCreate with the field's text at that moment, trimmed; later typing does not
     * call it again. A success of "1" fills recyclerView1 through showList2. "0", any other value,
     * or an error leaves that list without an adapter and shows no message.
     */
    private void getSearchList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("name", edSearch.getText().toString().trim());

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Search", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {

                            showList2(getList);
                        } else {
                            Toast.makeText(SearchActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Only item taps are handled here: they store the ids and open the product screen.
     */
    private void showList2(AllListModel getList) {
        AllProductListAdapter7 adapter = new AllProductListAdapter7(getApplicationContext(), getList.getResult(), new AllProductListAdapter7.OnItemClickListener() {

            @Override
            public void onItemClick(ListModel listModel, LinearLayout linearLayoutFeatures,String type) {
                MyApplication.getInstance().addToSharedPreference("id",listModel.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",listModel.getProduct_id());
                gotoViewProduct();
            }

        });
        recyclerView1.setItemViewCacheSize(100000);
        recyclerView1.setAdapter(adapter);
    }

    /**
     * Posts the product id from shared preferences together with the quantity and price fields. On
     * success the cart icon is refreshed; a network error shows "Not Added to Cart".
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // quantity and price come from the fields the card callback has just set. If they are
            // still null, JSONObject.put removes the key, so the request goes out without it.
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only "1" gives a toast and a cart-icon refresh, which is how the icon
                    // appears after the first add; other success values are ignored.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(SearchActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            getCartIcon();
                        } else {
                            Toast.makeText(SearchActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(SearchActivity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only the quantity field to increment_quantity. On success it replaces quantity with
     * getResult().toString(), so a later addtoCart would post that text.
     */
    private void increment() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("quantity", quantity);

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Orders/increment_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {

                            Toast.makeText(SearchActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();

                            quantity = getList.getResult().toString();


                        } else {
                            Toast.makeText(SearchActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Shows number in the card's counter. -1 hides the quantity row and brings back the Add
     * button. Any other value, including 0 from unreadable input, shows the row and leaves the
     * button as it was.
     */
    private void display(int number,TextView displayInteger,LinearLayout linearLayoutQty,Button buttonCart1) {
        displayInteger.setText(String.valueOf(number));

        if (number == -1){
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        }else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the cart icon when cart_list reports "1" and hides it on "0"; other values and network
     * errors leave it as it was. Called at start and after each successful cart add.
     */
    private void getCartIcon() {
        try {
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
                    }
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
     * Dismisses any progress dialog before leaving. finish() takes this screen off the back stack,
     * so Back on the home screen does not return here.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        finish();
    }

    /**
     * Called after a card tap has stored its ids in preferences. It finishes this screen as well.
     */
    public void gotoViewProduct() {
        showProgress(false);
        startActivity(new Intent(this, ViewProduct.class));
        finish();
    }

    public void gotoCart() {
        showProgress(false);
        startActivity(new Intent(this, CartActivity.class));
        finish();
    }

    @Override
    protected String getTag() {
        return "TAG";
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The keyboard can only be hidden through a focused view's window token, so nothing happens
     * when no view has focus.
     */
    public void hideSoftKeyboard() {

        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Creates progressDialog with the loading message. Until this runs, showProgress finds the
     * dialog null and does nothing.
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
     * Shows or dismisses progressDialog, skipping both while the activity is finishing so no
     * dialog is handled on a window that is going away. Dismiss is tried only while the dialog is
     * showing. The goto methods call this before finish(), so isFinishing() is still false and the
     * dismiss goes through.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog != null) {
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        } else {
            if (progressDialog != null) {
                if ((progressDialog.isShowing())) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
