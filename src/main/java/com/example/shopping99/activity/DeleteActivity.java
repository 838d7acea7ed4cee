/*
 * Loads the product list into a two-column grid and sends cart and wishlist changes made on each
 * card. onCreate sets up the grid and requests the list when online; showList0 then binds the
 * adapter. The adapter's callbacks store the card's ids in shared preferences, set the price and
 * quantity fields, and call addtoCart, saveForLater, addLike or addUnLike. Each of those reads the
 * stored values back, posts JSON and reports the result with a Toast. The quantity shown on a card
 * is the value sent to the cart: plus and minus parse it, change it, write it back and send the
 * new text.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllProductListAdapter0;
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
 * Two-column product grid with per-card cart quantity controls and a wishlist toggle. Every
 * request here sends the signed-in user_id.
 */
public class DeleteActivity extends BaseActivity {
    RecyclerView recyclerViewProducts,recyclerView,recyclerView2,recyclerViewStores;
    ProgressBar simpleProgressBar;
    HorizontalScrollView hScrollView;
    boolean scrollingLeft = false;
    int progress=0;
    boolean explod=true;
    private List<BottomItem> mBnbDefaultList;
    private String mPackageName;
    /**
     * price and quantity are set by a card callback just before addtoCart reads them. For example,
     * tapping plus on a card with best price "250" and quantity 3 leaves price "250" and quantity
     * "4".
     */
    String price,quantity,minQty;
    String futureDate;
    TextView tvAmount,tvStart,tvQty,tvMsg,tvCharges,tvDate,tvSgst,tvCgst,tvTotAmt,tvCode,tvMrp;
    LinearLayout linearLayoutLocation,linearLayoutWish;
    RadioButton rb1,rb2;
    Button btnCart;
    ImageView ivBack,ivSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        // progress is 0, so the bar starts empty.
        simpleProgressBar.setProgress(progress);
        // The Handler is created on the main thread, so the Runnable runs there. It hides the bar
        // after 1000 ms whether or not the product request has finished.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        simpleProgressBar.setVisibility(View.INVISIBLE);
                    }
                },
                1000);
        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        recyclerViewProducts = findViewById(R.id.rvData);
        // Span count 2 lays the product cards out two per row.
        RecyclerView.LayoutManager mLayoutManager0 = new GridLayoutManager(DeleteActivity.this, 2);
        recyclerViewProducts.setLayoutManager(mLayoutManager0);
        recyclerViewProducts.setNestedScrollingEnabled(true);
        // Offline, only a Toast appears and no request is made; nothing here retries later.
        if (MyApplication.getInstance().isConnectedToNetwork(this)) {
            getAllProductList();
        } else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    protected String getTag() {
        return null;
    }
    private void getAllProductList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Home/product_list",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only "1" shows the list; "0" and any other value leave the grid empty with
                    // no message.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList0(getList);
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
     * Cart and wishlist requests read product_id from shared preferences, so most callbacks store
     * the card's ids first; onIncreaseClick and onDecreaseClick also store this card's product_id
     * and price before addtoCart.
     */
    private void showList0(AllListModel getList) {
        // Each callback receives the card's ListModel and views, so all changes apply to that card
        // only.
        AllProductListAdapter0 mylistAdapter = new AllProductListAdapter0(DeleteActivity.this, getList.getResult(), new AllProductListAdapter0.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
            }
            @Override
            public void onCartButtonClick(ListModel getData, Button btnCart, EditText edQty, CardView cardView,LinearLayout linearLayoutQty,int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // best price is sent as the cart price, as text straight from the model.
                price = getData.getBest_price();
                // Swaps the Add button for the quantity row, then sends whatever number the
                // quantity field holds at that moment.
                btnCart.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
                quantity = edQty.getText().toString().trim();
                addtoCart();
            }
            @Override
            public void onWishClick(ListModel getData, ImageView ivWish, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // A status of "1" means the product is already wished, so the tap removes it. Any
                // other value adds it.
                if (getData.getWishlist_status().equalsIgnoreCase("1")) {
                    addUnLike();
                } else {
                    // Two independent requests go out here, add_wishlist and then
                    // toggle_wishlist_status with "1", and each shows its own Toast.
                    saveForLater();
                    addLike();
                }
            }

            @Override
            public void onNumberClick(ListModel getData, EditText edQty, CardView cardView, LinearLayout linearLayoutQty, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // Empty or non-numeric text parses as 0. display then shows 0 and keeps the
                // quantity row visible, because only -1 brings the Add button back.
                String numberStr = edQty.getText().toString();
                int number = 0;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException nfe) {
                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number, displayInteger,linearLayoutQty,buttonCart1);
            }
            @Override
            public void onIncreaseClick(ListModel getData, EditText edQty, CardView cardView, LinearLayout linearLayoutQty,Button btnPlus, int pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                // As in onNumberClick, empty or non-numeric text counts as 0. For example, 3
                // becomes 4, and "4" is sent as the quantity.
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(edQty.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                edQty.setText(String.valueOf(minteger + 1));
                quantity = edQty.getText().toString().trim();
                addtoCart();

            }
            @Override
            public void onDecreaseClick(ListModel getData, Button btnCart, EditText edQty, CardView cardView, LinearLayout linearLayoutQty,Button btnMinus,int pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int minteger = 0;
                try {
                    minteger = Integer.parseInt(edQty.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                // The quantity never drops below 1 here. At 1, or with text that parses as 0, the
                // tap changes nothing and sends no request. For example, 3 becomes 2 and "2" is
                // sent.
                if (minteger > 1) {
                    minteger = minteger - 1;
                    edQty.setText(String.valueOf(minteger));
                    quantity = edQty.getText().toString().trim();
                    addtoCart();
                }
            }

        });
        // The large cache keeps off-screen cards from being rebound, so their quantity fields and
        // visibility swaps stay as the user left them.
        recyclerViewProducts.setItemViewCacheSize(100000);
        recyclerViewProducts.setAdapter(mylistAdapter);
    }

    /**
     * Writes number into the card's counter. Only -1 hides the quantity row and restores the Add
     * button; every other value shows the row.
     */
    private void display(int number,TextView displayInteger,LinearLayout linearLayoutQty,Button buttonCart1) {
        displayInteger.setText(String.valueOf(number));
        if (number==-1){
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        }
        else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The body is user_id plus the product_id from preferences and the price and quantity fields,
     * so callers must set all three first.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Cart/add_to_cart",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply is parsed as a list model only to read its success flag; any value
                    // other than "1" produces no message.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(DeleteActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeleteActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Unlike the toggle calls, this also sends the card's id, which onWishClick stores just before
     * calling it.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/add_wishlist",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if(commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(DeleteActivity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeleteActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
     * Same endpoint as addUnLike. Only wishlist_status differs: "1" here, "0" there.
     */
    private void addLike() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // The status is sent as the text "1", not as a number.
            requestJson.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if(commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(DeleteActivity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeleteActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
     * Called only when the card's wishlist_status is "1", and it asks the server to set it back to
     * "0".
     */
    private void addUnLike() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if(commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            // The Toast reports removal, the reverse of addLike's message, even
                            // though the same endpoint is used.
                            Toast.makeText(DeleteActivity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeleteActivity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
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
   }
