/*
 * Loads the signed-in user's wishlist with a POST keyed on the "user_id" shared preference, shows
 * it in a RecyclerView with total amount and quantity, and lets each row move its product to the
 * cart or remove it. Row callbacks from AllWishListAdapter write the row's "id" and "product_id"
 * into shared preferences, and the request methods read those keys back, so each write must come
 * before the request that uses it. After a "1" reply, every change request (add to cart, remove,
 * add to wishlist, quantity update) calls getAllWishlistList again, which rebuilds the adapter and
 * totals. The back and cart buttons leave through gotoHome or gotoCart, and each of them finishes
 * this activity.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllWishListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.util.List;

import org.json.JSONObject;

/**
 * Wishlist screen built on BaseActivity, which supplies progressDialog, printLog and the getTag
 * hook used here.
 */
public class WishListActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView recyclerView;
    TextView tvTotAmt, tvQty, tvStart;
    private List<BottomItem> mBnbDefaultList;
    private String mPackageName;
    boolean scrollingLeft = false;
    ProgressBar simpleProgressBar;
    /**
     * Starting value given to the progress bar in onCreate, so the bar first shows as empty.
     */
    int progress = 0;
    Button btnCart;
    LinearLayout linearLayoutWish, linearLayoutLocation;
    /**
     * Values taken from the last row callback: price is read by addtoCart and quantity by
     * updateQty, so they hold whatever row was touched most recently.
     */
    String price, quantity;
    TextView tvCgst, tvSgst, tvCharges, tvMrp;

    HorizontalScrollView hScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // The progress bar is hidden after a fixed 1000 ms, whether or not the wishlist request
        // has answered by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                simpleProgressBar.setVisibility(View.INVISIBLE);


            }
        }, 1000);

        ivBack = findViewById(R.id.back);
        // Back arrow goes to the home screen through gotoHome, which also finishes this activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                gotoHome();

            }


        });


        btnCart = findViewById(R.id.btnCart);
        // Cart button goes through gotoCart, so leaving for the cart also finishes this screen.
        btnCart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                gotoCart();

            }


        });


        recyclerView = findViewById(R.id.rvData);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout when rows change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        tvTotAmt = findViewById(R.id.amount);
        tvQty = findViewById(R.id.items);
        linearLayoutWish = findViewById(R.id.linearWish);

        // The start link opens SideActivity without finishing this screen, unlike gotoHome, so
        // back returns here.
        tvStart = findViewById(R.id.start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WishListActivity.this, SideActivity.class));
            }
        });


        // The wishlist is requested only when MyApplication reports a connection; otherwise a
        // toast is shown and the list stays empty until the screen is opened again.
        if (MyApplication.getInstance().isConnectedToNetwork(this)) {

            getAllWishlistList();
        } else
            Toast.makeText(WishListActivity.this, "No Network", Toast.LENGTH_SHORT).show();


    }

    //Volley To Get Wishlist
    private void getAllWishlistList() {


        try {
            JSONObject requestJson = new JSONObject();
            // The user is identified only by the "user_id" shared preference; whatever value is
            // stored there is sent as is.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(WishListActivity.this).postData("https://store.example/index.php/Api/Wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    // Gson maps the whole reply onto AllListModel; the success flag decides the
                    // branch below and the result list feeds showList.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);

                    // "1" fills the list and totals, and "0" empties the list, shows the
                    // empty-wishlist layout and blanks the totals. Any other value leaves the screen unchanged.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {

                            showList(getList);
                            // Totals arrive as strings in the reply and are shown unformatted.
                            tvTotAmt.setText(getList.getTotal_amount());
                            tvQty.setText(getList.getTotal_quantity());


                        } else {
                            Toast.makeText(WishListActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {

                        // A null adapter drops the rows of any earlier load, for example after the
                        // last item has been removed and the server answers "0".
                        recyclerView.setAdapter(null);
                        linearLayoutWish.setVisibility(View.VISIBLE);
                        tvTotAmt.setText("");
                        tvQty.setText("");


                    }

                }

                // A Volley error leaves the current list, totals and empty-state layout unchanged
                // and shows no message.
                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception e) {
            // Reached only if building the JSON body fails, in which case no request is sent.
            e.printStackTrace();
        }
    }


    //Set Data In Recycler View
    private void showList(AllListModel getList) {

        // A new adapter is created on every load and replaces the old one, so the rows always
        // match the latest reply; the four callbacks below run per row.
        AllWishListAdapter adapter = new AllWishListAdapter(getApplicationContext(), getList.getResult(), new AllWishListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {

                // A card click only records this row's keys for later requests and sends nothing
                // by itself.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());


            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // The typed text is kept in quantity for updateQty; it is read when the callback
                // fires, so later edits need another callback to be captured.
                quantity = editText.getText().toString();


            }

            @Override
            public void onDeleteClick(ListModel getData, ImageView imageView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // removeData sends the user_id and the product_id written just above; the row's
                // "id" is not part of the remove request.
                removeData();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, int pos) {
                // addtoCart sends the id and product_id written here.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // This toast appears on the click, before the server answers; a "1" reply shows a
                // second one from addtoCart.
                Toast.makeText(WishListActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                // The price comes from the row model, not from the server, and is sent as is in
                // the add-to-cart body.
                price = getData.getPrice();
                addtoCart();


            }
        });
        // Lets up to 100000 off-screen row views stay cached instead of being rebound, so rows
        // scrolled away and back keep their views.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Moves the row picked in onCartButtonClick to the cart by posting id, user_id, product_id and
     * price, all read at call time.
     */
    private void addtoCart() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // If price is still null, JSONObject.put drops the key, so the body then has no price
            // field.
            requestJson.put("price", price);

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            {
                networkRequestUtil.postData("https://store.example/index.php/Api/Cart/add_to_cart_from_wishlist", requestJson, new VolleyCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        // The add-to-cart reply is parsed with the list model, but only its
                        // success flag is read here.
                        AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                        // Any value other than "1" shows nothing and keeps the current list.
                        if (getList.getSuccess().equalsIgnoreCase("1")) {
                            if (getList != null) {
                                Toast.makeText(WishListActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                                // Reloading the wishlist redraws the rows and totals after the
                                // server has moved the product.
                                getAllWishlistList();
                            } else {
                                Toast.makeText(WishListActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Network or server errors give only a toast; the list is not reloaded.
                        Toast.makeText(WishListActivity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the product stored under "product_id" from the user's wishlist and reloads the list
     * on a "1" reply.
     */
    private void removeData() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            {
                networkRequestUtil.postData("https://store.example/index.php/Api/Wishlist/removeProduct_wishlist", requestJson, new VolleyCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        // The reply is parsed with CommonModel, which is read here only for its
                        // success flag.
                        CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                        if (commonModel != null) {
                            if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                                Toast.makeText(WishListActivity.this, "Product Removed", Toast.LENGTH_SHORT).show();
                                getAllWishlistList();

                            } else {
                                // A reply other than "1" keeps the row on screen and only shows
                                // this toast.
                                Toast.makeText(WishListActivity.this, "Product Not Removed", Toast.LENGTH_SHORT).show();

                            }
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Errors go only to the log through BaseActivity's printLog, so the user
                        // sees no message.
                        printLog("error Response:" + error);
                    }
                });
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts the stored id, user_id and product_id to the add-wishlist endpoint and reloads the
     * list on a "1" reply, with a toast either way.
     */
    private void saveForLater() {

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            {
                networkRequestUtil.postData("https://store.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);

                        if (commonModel != null) {
                            if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                                Toast.makeText(WishListActivity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                                getAllWishlistList();

                            } else {
                                Toast.makeText(WishListActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();

                            }
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        printLog("error Response:" + error);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the quantity captured by onEditextClick together with the stored row keys to the cart
     * quantity endpoint, then reloads the wishlist on a "1" reply.
     */
    private void updateQty() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // If no edit callback has run yet, quantity is null and JSONObject.put leaves the key
            // out of the body.
            requestJson.put("quantity", quantity);

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            {
                networkRequestUtil.postData("https://store.example/index.php/Api/Cart/update_quantity", requestJson, new VolleyCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                        if (commonModel != null) {
                            if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                Toast.makeText(WishListActivity.this, "Data Updated", Toast.LENGTH_SHORT).show();
                                getAllWishlistList();

                            } else {
                                Toast.makeText(WishListActivity.this, "Data Not Updated", Toast.LENGTH_SHORT).show();

                            }

                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        printLog("error Response:" + error);

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    private void gotoHome() {

        // The progress dialog is dismissed before the activity finishes, so its window is not left
        // attached to a closing activity.
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        // Finishing removes this screen from the back stack, so back from the home screen does not
        // return here.
        finish();
    }


    private void gotoCart() {

        showProgress(false);
        // Same order as gotoHome: dismiss the dialog, open the cart, then finish this screen.
        startActivity(new Intent(this, CartActivity.class));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Shows or hides BaseActivity's progressDialog; the null check and the isFinishing check stop
     * it from being touched while the activity is closing.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            // Dismiss runs only while the dialog is showing, so calling showProgress(false) twice
            // does nothing the second time.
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
     * Builds a bottom-anchored proceed dialog; the close icon dismisses it, and continue opens
     * AddAddress while the dialog stays open behind it.
     */
    public void viewDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_procceed, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        ImageView ivClose = dialogView.findViewById(R.id.close);
        Button btnContinue = dialogView.findViewById(R.id.btncontinue);

        //apply onclick event for icons

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WishListActivity.this, AddAddress.class));


            }
        });


        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog at full brightness.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);

        // The animation style is set after the first setAttributes call, so the second call is
        // what applies it to the window.
        wmlp.windowAnimations = R.style.dialog_animation;
        window.setAttributes(wmlp);

        // A transparent window background lets only the inflated layout's own shape and corners
        // show.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

    }


    /**
     * Builds a centred confirm-delete dialog; yes removes the stored product, while no and the
     * close icon only dismiss it.
     */
    public void deleteData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_delete1, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.close);

        Button no = dialogView.findViewById(R.id.btnCancel);
        Button yes = dialogView.findViewById(R.id.btnSave);

        //apply onclick event for icons
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, yes does nothing and the dialog stays open.
                if (MyApplication.getInstance().isConnectedToNetwork(WishListActivity.this)) {
                    removeData();
                    alertDialog.dismiss();
                    // The list is requested at once, in parallel with the remove request, and
                    // removeData reloads it again after a "1" reply.
                    getAllWishlistList();
                }

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // As in viewDetails, the dim flag is cleared so the list behind the dialog stays undimmed.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);

        wmlp.windowAnimations = R.style.dialog_animation;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

    }


}
