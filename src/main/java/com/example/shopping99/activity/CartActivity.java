/*
 * Shows the signed-in user's cart with its price totals, plus a horizontal strip of new-arrival
 * products, and lets the user change quantities, remove items, move items to the wishlist and go
 * on towards payment. onCreate binds the views and, when a network is present, sends two POST
 * requests whose callbacks build the cart and arrival adapters. Item callbacks write the touched
 * item's "id" and "product_id" to shared preferences before calling removeData, saveForLater,
 * updateQty or addtoCart, which read those keys back, so that write must come first. Each
 * successful change reloads the cart through getAllCartList, and viewDetails opens a bottom dialog
 * that gates PaymentActivity on a server flag.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllArrivalListAdapter;
import com.example.shopping99.adapter.AllCartListAdapter;
import com.example.shopping99.adapter.AllCartListAdapter1;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Screen-level state is shared across callbacks: item listeners set the quantity and price fields,
 * and the request methods read them later when they build their JSON, so whichever item was
 * touched last supplies the values.
 */
public class CartActivity extends BaseActivity {
    HorizontalScrollView hScrollView;
    /**
     * recyclerView1 is assigned only inside viewDetails, after getAllCartList1 has started its
     * request; showList1 relies on that assignment having happened by the time the response is
     * handled.
     */
    RecyclerView recyclerView, recyclerViewStores, recyclerView1, recyclerView2;
    private List<BottomItem> mBnbDefaultList;
    private String mPackageName;
    TextView tvMrp, tvTotAmt, tvCgst, tvSgst, tvCharges, tvQty, tvAmount, tvDate, tvStart,tvMsg;
    LinearLayout linearLayoutLocation, linearLayoutWish;
    ImageView ivBack, ivSearch;
    Button btnCart;
    RadioButton rb1, rb2;
    boolean scrollingLeft = false;
    /**
     * quantity holds the text of the last edited quantity field and price the best price of the
     * last arrival item touched; both are sent as strings, unparsed. minQty receives the server's
     * total_quantity_gte_five value.
     */
    String quantity, price,minQty;
    /**
     * Set once in onCreate to the date three days ahead, in day-month-year form.
     */
    String futureDate;
    ProgressBar simpleProgressBar;
    /**
     * Starts at 0, so the progress bar is drawn empty until it is hidden.
     */
    int progress = 0;
    /**
     * One-shot flag: only the first delete tap in this activity's lifetime plays the explosion
     * animation, while every later tap still calls removeData.
     */
    boolean explod = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so a date two days before the end of
        // a month gives a result in the next month.
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        futureDate = dateFormat.format(calendar.getTime());

        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);

        // A no-argument Handler posts to the current thread's looper, which here is the main
        // thread, so run executes on the UI thread. The bar is hidden after one second whether or
        // not the requests have finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Do something after 1000ms
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        ivBack = findViewById(R.id.back);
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
        // This first listener opens the dialog even before the cart loads; getAllCartList replaces
        // it with each "1" or "0" response.
        btnCart = findViewById(R.id.btnCart);
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDetails();
            }
        });

        recyclerView = findViewById(R.id.rvData);
        recyclerView.setHasFixedSize(true);
        // Vertical list for the cart items; the arrivals list below scrolls horizontally instead.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerViewStores = findViewById(R.id.rvSpecializedStores);
        recyclerViewStores.setHasFixedSize(true);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvMrp = findViewById(R.id.mrp);
        tvTotAmt = findViewById(R.id.totAmt);
        tvCgst = findViewById(R.id.cgst);
        tvSgst = findViewById(R.id.sgst);
        tvCharges = findViewById(R.id.charges);
        tvQty = findViewById(R.id.qty);
        tvAmount = findViewById(R.id.amount);
        tvDate = findViewById(R.id.date);
        linearLayoutWish = findViewById(R.id.linearWish);

        tvStart = findViewById(R.id.start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CartActivity.this, SideActivity.class));
            }
        });
        // Without a network neither list is requested, the totals keep their layout defaults, and
        // nothing in this activity retries later, because onResume does no loading.
        if (MyApplication.getInstance().isConnectedToNetwork(CartActivity.this)) {
            getAllCartList();
            getNewArrivalList();
        } else {
            Toast.makeText(CartActivity.this, "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the user_id from preferences and renders the result: success "1" fills the list and
     * totals, success "0" clears them and shows the empty-cart block, any other value changes
     * nothing. onError is empty, so a failed reload leaves the previous contents on screen. It
     * runs from onCreate and after every successful add, update, remove or wishlist move.
     */
    private void getAllCartList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson maps the JSON keys onto AllListModel fields by name; keys with no
                    // matching field are ignored.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // On success the totals are filled in, the empty block hides and btnCart
                    // opens viewDetails again. tvTotAmt and tvAmount both show amount_with_gst,
                    // and tvSgst is not written by this response.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                            linearLayoutWish.setVisibility(View.GONE);
                            btnCart.setEnabled(true);
                            // Re-attaching viewDetails undoes the empty-cart listener that an
                            // earlier "0" response may have installed, and setEnabled(true) above
                            // re-enables a button that listener had disabled.
                            btnCart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewDetails();
                                }
                            });
                            tvMrp.setText(getList.getTotal_amount());
                            tvTotAmt.setText(getList.getAmount_with_gst());
                            tvCgst.setText(getList.getTotal_gst());
                            tvCharges.setText(getList.getDelivery_charges());
                            tvAmount.setText(getList.getAmount_with_gst());
                            tvDate.setText(getList.getExpected_delivery_date());
                            tvQty.setText(getList.getTotal_quantity());
                        } else {
                            Toast.makeText(CartActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {
                        // Dropping the adapter removes every cart row, because the view has no
                        // data source left.
                        recyclerView.setAdapter(null);
                        linearLayoutWish.setVisibility(View.VISIBLE);
                        tvMrp.setText("");
                        tvTotAmt.setText("");
                        tvCgst.setText("");
                        tvCharges.setText("");
                        tvAmount.setText("");
                        tvDate.setText("");
                        tvQty.setText("");
                        // With an empty cart, the first tap shows the message and disables the
                        // button, so later taps do nothing until a "1" response enables it again.
                        btnCart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(CartActivity.this, "You Can't Proceed Further,Your Cart is Empty", Toast.LENGTH_SHORT).show();
                                btnCart.setEnabled(false);
                            }
                        });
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
     * A new adapter is built on every load. Each callback first stores the item's id and
     * product_id in preferences, because the request methods read those keys rather than taking
     * parameters.
     */
    private void showList(AllListModel getList) {
        AllCartListAdapter adapter = new AllCartListAdapter(getApplicationContext(), getList.getResult(),
                new AllCartListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListModel getData, CardView cardView, int pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                    }

                    @Override
                    public void onEditextClick(ListModel getData, EditText editText, int pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        // Only records the typed quantity; no request is sent until onUpdateClick
                        // calls updateQty.
                        quantity = editText.getText().toString();
                    }

                    @Override
                    public void onDeleteClick(ListModel getData, ImageView imageView, int pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        // attach2Window runs on every delete tap, even when the explod flag stops
                        // the animation.
                        ExplosionField explosionField = ExplosionField.attach2Window(CartActivity.this);
                        if (explod) {
                            explosionField.explode(imageView);
                            explod = false;
                        }
                        // removeData reads the product_id written two lines above, so the cart row
                        // that was tapped is the one removed.
                        removeData();

                    }

                    @Override
                    public void onUpdateClick(ListModel getData, EditText editText, Button button, int pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        quantity = editText.getText().toString();
                        updateQty();
                    }

                    @Override
                    public void onLaterClick(ListModel getData, EditText editText, Button button, int pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        saveForLater();
                    }
                });
        // A cache this large keeps every off-screen row view alive instead of recycling it, for
        // any realistic list size.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends user_id and product_id, but not the row id. Success "1" reloads the cart; any other
     * value only shows a message, and a network error is only logged through printLog.
     */
    private void removeData() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Cart/remove_productFrom_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(CartActivity.this, "Data Deleted", Toast.LENGTH_SHORT).show();
                            getAllCartList();
                        } else {
                            Toast.makeText(CartActivity.this, "Data Not Deleted", Toast.LENGTH_SHORT).show();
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
     * Sends the stored id, user_id and product_id. Both success messages lead to a cart reload, so
     * the totals follow whatever the server now holds.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            // The server reports a duplicate with success "1", so only this
                            // case-insensitive message check tells a duplicate from a new wishlist
                            // entry.
                            if (commonModel.getMessage().equalsIgnoreCase("Product already exists in the wishlist")) {
                                Toast.makeText(CartActivity.this, "Product already in Wishlist", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CartActivity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            }
                            getAllCartList();
                        } else {
                            Toast.makeText(CartActivity.this, "Data not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
     * Sends the quantity text exactly as typed, together with user_id, id and product_id. Nothing
     * is checked here, so empty or non-numeric text reaches the server unchanged.
     */
    private void updateQty() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Cart/update_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(CartActivity.this, "Data Updated", Toast.LENGTH_SHORT).show();
                            getAllCartList();
                        } else {
                            Toast.makeText(CartActivity.this, "Data Not Updated", Toast.LENGTH_SHORT).show();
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
     * Uses the same endpoint as getAllCartList but fills the dialog list instead. It also stores
     * total_quantity_gte_five in preferences, where the Continue button reads it. Responses other
     * than "1", and errors, leave any earlier stored flag in place.
     */
    private void getAllCartList1() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList1(getList);
                            minQty = getList.getTotal_quantity_gte_five();
                            MyApplication.getInstance().addToSharedPreference("total_quantity_gte_five", getList.getTotal_quantity_gte_five());
                        } else {
                            Toast.makeText(CartActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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

    private void showList1(AllListModel getList) {
        // The listener is an empty anonymous implementation, so rows in the dialog list report no
        // clicks to this activity.
        AllCartListAdapter1 adapter = new AllCartListAdapter1(getApplicationContext(), getList.getResult(),
                new AllCartListAdapter1.OnItemClickListener() {
                });
        recyclerView1.setItemViewCacheSize(100000);
        recyclerView1.setAdapter(adapter);
    }

    /**
     * Posts status_type "new_arrival" and fills the horizontal list; failures and non-"1"
     * responses leave it empty.
     */
    private void getNewArrivalList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("status_type", "new_arrival");
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Home/product_list_type", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList2(getList);
                        } else {
                            Toast.makeText(CartActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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

    private void showList2(AllListModel getList) {
        // The activity itself is passed as context here, whereas the cart adapters receive the
        // application context.
        AllArrivalListAdapter adapter = new AllArrivalListAdapter(this, getList.getResult(),
                new AllArrivalListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(ListModel getData, CardView cardView, String pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        gotoViewProduct();
                    }

                    @Override
                    public void onCartButtonClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        price = getData.getBest_price();
                        // Swaps the add button for the quantity controls right away, before the
                        // add request has returned.
                        button.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        quantity = editText.getText().toString().trim();
                        addtoCart();
                    }

                    @Override
                    public void onNumberClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, String pos) {
                        MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        // Text that is not a number leaves number at 0. For example, "abc" gives
                        // 0, so display shows "0" and keeps the controls visible.
                        String numberStr = editText.getText().toString();
                        int number = 0;
                        try {
                            number = Integer.parseInt(numberStr);
                        } catch (NumberFormatException ex) {
                        }
                        TextView displayInteger = cardView.findViewById(R.id.integer_number);
                        Button buttonCart1 = cardView.findViewById(R.id.cart);
                        // display hides the controls only for exactly -1, which parseInt yields
                        // only when the field reads "-1".
                        display(number, displayInteger, linearLayout, buttonCart1);
                    }

                    @Override
                    public void onIncreaseClick(ListModel getData, EditText editText, CardView cardView, LinearLayout linearLayout, Button button, String pos) {
                        // Only product_id is stored here, which is enough because addtoCart sends
                        // no row id. For example, a field reading "3" becomes "4", and "4" is
                        // posted.
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        price = getData.getBest_price();
                        int minteger = 0;
                        try {
                            minteger = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException ex) {
                        }
                        editText.setText(String.valueOf(minteger + 1));
                        quantity = editText.getText().toString().trim();
                        addtoCart();
                    }

                    @Override
                    public void onDecreaseClick(ListModel getData, Button button, EditText editText, CardView cardView, LinearLayout linearLayout, Button buttonMinus, String pos) {
                        MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                        price = getData.getBest_price();
                        int minteger = 0;
                        try {
                            minteger = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException ex) {
                        }
                        // Quantity never drops below 1 from this control: "1", "0" or unparseable
                        // text send no request and leave the field unchanged. For example, "2"
                        // becomes "1" and is posted.
                        if (minteger > 1) {
                            minteger -= 1;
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
     * Posts user_id, product_id, quantity and price, reading quantity and price from the shared
     * fields at call time. Success "1" shows a message and reloads the cart; a network error shows
     * the failure message.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);
            new NetworkRequestUtil(CartActivity.this).postData("https://shop.example/index.php/Api/Cart/add_to_cart", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(CartActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            getAllCartList();
                        } else {
                            Toast.makeText(CartActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(CartActivity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the number into the card's counter. Only -1 collapses the quantity controls and
     * brings back the add button; every other value keeps the controls visible.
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
     * finish removes this screen from the back stack, so Back from the home screen does not return
     * here; gotoViewProduct and gotoSearch work the same way.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        finish();
    }

    public void gotoViewProduct() {
        showProgress(false);
        startActivity(new Intent(this, ViewProduct.class));
        finish();
    }

    public void gotoSearch() {
        showProgress(false);
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Both branches do nothing when progressDialog is null or the activity is finishing;
     * dismissing also requires the dialog to be showing.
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


    @Override
    protected String getTag() {
        return "Tag";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the dialog-list request first and then builds and shows the dialog, so the list fills
     * in only when the response arrives.
     */
    public void viewDetails() {
        getAllCartList1();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_procceed, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        ImageView ivClose = dialogView.findViewById(R.id.close);
        Button btnContinue = dialogView.findViewById(R.id.btncontinue);
        recyclerView1 = dialogView.findViewById(R.id.rvData1);
        tvMsg = dialogView.findViewById(R.id.message);
        // Alpha 0 to 1 over 50 ms after a 20 ms offset, reversed and repeated forever, so the
        // message fades in and out roughly every tenth of a second while the dialog is open.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        tvMsg .startAnimation(anim);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(layoutManager);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response started by this dialog may not have arrived yet, so the check uses
                // whatever flag the latest completed cart response stored. Only "1", ignoring
                // case, opens payment; any other value shows the minimum-quantity message.
                if (MyApplication.getInstance().getFromSharedPreference("total_quantity_gte_five").equalsIgnoreCase("1")){
                    startActivity(new Intent(CartActivity.this, PaymentActivity.class));
                }else{
                    tvMsg.setVisibility(View.VISIBLE);
                    Toast.makeText(CartActivity.this,"Minimum of 5 Products are required",Toast.LENGTH_SHORT).show();
                }

            }
        });


        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        // Clearing the dim flag leaves the cart behind the dialog at full brightness.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        // The animation style is set after the first setAttributes call, so the attributes are
        // applied a second time to pick it up.
        wmlp.windowAnimations = R.style.dialog_animation;
        window.setAttributes(wmlp);
        // A transparent window background lets the dialog layout's own shape and corners show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Confirmation dialog for a cart item: "yes" removes it only when a network is present, and
     * otherwise leaves the dialog open; "no" moves the item to the wishlist. Both read the ids
     * stored in preferences, so a caller must store them first.
     */
    public void deleteData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_delete, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.close);
        Button no = dialogView.findViewById(R.id.btnCancel);
        Button yes = dialogView.findViewById(R.id.btnSave);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(CartActivity.this)) {
                    removeData();
                    alertDialog.dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForLater();
                alertDialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        wmlp.windowAnimations = R.style.dialog_animation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
}
