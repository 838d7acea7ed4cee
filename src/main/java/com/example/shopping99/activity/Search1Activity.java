/*
 * Loads the full product list into a two-column grid and lets the user add products to the cart
 * from each card. The adapter's callbacks store the touched product's ids in shared preferences,
 * set the shared price and quantity fields, and call addtoCart, which reads product_id back from
 * preferences and posts the cart line. A successful add re-runs getCartIcon, which shows or hides
 * the cart badge depending on whether the cart-list call returns "1" or "0". Back, cart and
 * product-card taps all dismiss any progress dialog and close the activity.
 */
package com.example.shopping99.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Search1Activity extends BaseActivity {

    EditText edSearch;
    ImageView ivBack, ivCart, ivCartIcon;
    Button btnRegister, buttonUpload;
    TextView tvSkip,textView;
    RecyclerView recyclerView, recyclerView1;
    LinearLayout linearLayoutFeatures,linearLayoutNoData;
    ProgressBar simpleProgressBar;
    /**
     * price and quantity hold the best price and the quantity text of the last card touched;
     * addtoCart sends whatever they hold at the moment it runs.
     */
    String number, price, quantity;
    int minteger = 0; //initializing minteger
    int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search1);

        // Keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // initView runs before the product request so that linearLayoutNoData is assigned before a
        // non-"1" reply tries to show it.
        initView();

        // The reply to this request writes ivCartIcon, so the lookup of cart1 further down must
        // stay in onCreate.
        getCartIcon();

        // The adapter is attached later, in showList, from the reply callback, so recyclerView
        // only needs to be assigned before that reply arrives, which the next lines do.
        getAllProductList();
        recyclerView = findViewById(R.id.rvData);
        // Products are laid out two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        /***************go to home screen***************/
        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome();
            }
        });


        /********progressbar**********/
        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        // The bar starts at 0 and is hidden after 1000 ms on a timer, whether or not the product
        // list has loaded.
        simpleProgressBar.setProgress(progress);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);

        // Like the back arrow, the cart icon only closes this screen, through gotoHome2.
        ivCart = findViewById(R.id.cart);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome2();
            }
        });

        ivCartIcon = findViewById(R.id.cart1);

    }

    private void initView() {
        linearLayoutFeatures = findViewById(R.id.linearFeatures);
        linearLayoutNoData = findViewById(R.id.noData);
    }

    /**
     * Posts an empty JSON body to the product-list endpoint. A "1" reply fills the grid through
     * showList; any other success value shows the no-data layout and a toast; a network error
     * changes nothing.
     */
    private void getAllProductList() {
        try {
            JSONObject requestJson = new JSONObject();
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Home/product_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                        }
                    } else {
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(Search1Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter over the reply's result list. Each card callback first stores the
     * product's ids in shared preferences, because addtoCart reads product_id from there rather
     * than from an argument.
     */
    private void showList(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // A tap on the card body leaves both ids in preferences and then closes this
                // screen through gotoHome1.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                gotoHome1();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button btnBasket, EditText tvQuantity, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                price = getData.getBest_price();

                // The basket button hides, the quantity row shows, and the row's current text,
                // trimmed, is posted as the quantity together with the best price.
                btnBasket.setVisibility(View.GONE);
                /***********display integer********/
                linearLayout.setVisibility(View.VISIBLE);

                quantity = tvQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData, EditText number_edittext, CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                // Non-numeric text counts as 0. In display only -1 collapses the row: "-1" hides
                // it and brings back the cart button, while "" becomes 0 and keeps the row shown.
                String numberStr = number_edittext.getText().toString();
                int number = 0;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                }
                TextView display_integer = cardView.findViewById(R.id.integer_number);
                Button buttonCart = cardView.findViewById(R.id.cart);
                display(number, display_integer, linearLayout, buttonCart);
            }

            @Override
            public void onIncreaseClick(ListModel getData, EditText tvQuantity, CardView cardView, LinearLayout linearLayoutQty, Button buttonPlus, String pos) {
                // Only product_id is stored here, not id, which is enough because addtoCart reads
                // only product_id.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                // The field text is the source of the count: "3" becomes 4, is written back, and
                // "4" is posted. Text that is not a number counts as 0, so that press posts 1.
                try {
                    minteger = Integer.parseInt(tvQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                minteger = minteger + 1;
                tvQuantity.setText(String.valueOf(minteger));
                quantity = tvQuantity.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button btnBasket, EditText tvQuantity, CardView cardView, LinearLayout linearLayout, Button buttonMinus, String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(tvQuantity.getText().toString());
                } catch (NumberFormatException e) {
                }
                // The decrease stops at 1: "2" becomes "1" and is posted, while "1", or
                // non-numeric text read as 0, changes nothing and sends no request.
                if (minteger > 1) {
                    minteger = minteger - 1;
                    tvQuantity.setText(String.valueOf(minteger));
                    quantity = tvQuantity.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageClick, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());

                if (getData.getWishlist_status().equalsIgnoreCase("1")) {

                }
            }
        });
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts one cart line: user_id and product_id come from shared preferences, and quantity and
     * price come from the fields the card callbacks just set, all sent as strings.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search1Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            // After a successful add, the cart badge is refreshed; it becomes
                            // visible once the cart list reports "1".
                            getCartIcon();
                        } else {
                            Toast.makeText(Search1Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Any Volley failure shows this toast, and the quantity text already changed
                    // on the card stays as typed.
                    Toast.makeText(Search1Activity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts only the current quantity to the increment endpoint and, on a "1" reply, replaces
     * quantity with the string form of the reply's result object.
     */
    private void increment() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("quantity", quantity);

            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Orders/increment_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(Search1Activity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            quantity = getList.getResult().toString();
                        } else {
                            Toast.makeText(Search1Activity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //This method will display the number or quantity, takes TextView as input parameter
    private void display(int number, TextView display_integer, LinearLayout linearLayoutQty, Button buttonCart) {
        display_integer.setText("" + number);
        // Only exactly -1 collapses the quantity row and restores the cart button; any other
        // value, 0 included, keeps the row shown and leaves the cart button as it was.
        if (number == -1) {
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart.setVisibility(View.VISIBLE);
        } else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the cart-list endpoint for the user's cart only to decide the badge: "1" shows
     * ivCartIcon, "0" hides it, and other values or errors leave it as it is.
     */
    private void getCartIcon() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));


            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            ivCartIcon.setVisibility(View.VISIBLE);
                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {
                        ivCartIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All three exits dismiss a showing progress dialog and close this screen; none of them starts
     * another activity.
     */
    private void gotoHome() {
        showProgress(false);
        Search1Activity.this.finish();
    }

    public void gotoHome1() {
        showProgress(false);
        Search1Activity.this.finish();
    }

    public void gotoHome2() {
        showProgress(false);
        Search1Activity.this.finish();
    }

    /**
     * The window token comes from the focused view, so with nothing focused the keyboard is left
     * alone.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void initProgress() {
        if (getApplicationContext() == null) {
            progressDialog = new ProgressDialog(Search1Activity.this);
            progressDialog.setMessage(getApplicationContext().getString(R.string.message_loading));
        } else {
            progressDialog = new ProgressDialog(Search1Activity.this);
            progressDialog.setMessage(getApplicationContext().getString(R.string.message_loading));
        }
    }

    /**
     * Showing is skipped once the activity is finishing, and dismiss runs only while the dialog is
     * visible, so a call with false when no dialog exists does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            if (progressDialog != null && !Search1Activity.this.isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !Search1Activity.this.isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getTag() {
        return "TAG";
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

}
