/*
 * Shows a two-column product grid, lets the user filter it by typing, and handles the actions on
 * each product card: opening details, adding to the cart, changing the quantity and toggling the
 * wishlist. Card handlers do not pass the product to the request methods as parameters. They write
 * it to shared preferences under "id" and "product_id" and set the price and quantity fields, and
 * addtoCart and the wishlist methods read those values when they build their request. A successful
 * cart change refreshes the cart badge, and a successful wishlist change reruns the keyword
 * search, which replaces the grid adapter. Leaving for the home, product or cart screen starts
 * that screen and finishes this one.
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

public class AllProductsActivity extends BaseActivity {
    ImageView ivBack,ivCart,ivCartIcon;
    TextView textView,tvSkip;
    EditText edSearch;
    Button btnRegister,buttonUpload;
    LinearLayout linearLayoutFeatures,linearLayoutNoData;
    RecyclerView recyclerView,recyclerView1;
    ProgressBar simpleProgressBar;

    /**
     * Only used to give the progress bar its starting value of 0.
     */
    int progress = 0;
    int minteger = 0;
    /**
     * price and quantity carry the most recent card click's values into addtoCart, which reads
     * them when it builds the request. Each card handler must set both before calling it.
     */
    String price,quantity,number;
    @Override
    protected String getTag() {
        return "TAG";
    }
    /**
     * Defers to the inherited back handling. The on-screen back arrow instead opens the home
     * screen and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_products);
        // Keeps the keyboard closed on entry, even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the first load, because that load's "0" reply shows the no-data panel
        // that initView looks up.
        initView();
        getAllProductList0();
        getCartIcon();
        recyclerView = findViewById(R.id.rvData);
        // Span count 2 puts two product cards in each row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHome();
            }
        });
        simpleProgressBar=findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // Hides the bar after a fixed 1000 ms, whether or not the product list has arrived by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        ivCart = findViewById(R.id.cart);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCart();
            }
        });
        // This badge is shown or hidden by getCartIcon, depending on whether the cart list is
        // empty.
        ivCartIcon = findViewById(R.id.cart1);
    }

    /**
     * Every change to the search text, including clearing it or setting it in code, sends a new
     * keyword search. The grid is then rebuilt from whichever reply is handled.
     */
    private void initView(){
        linearLayoutNoData = findViewById(R.id.noData);
        edSearch = findViewById(R.id.searchView);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getAllProductList();
            }
        });
    }

    /**
     * Initial load that sends only user_id with no keyword. A "1" reply builds the grid through
     * showList0, and "0" shows the no-data panel with a toast. Any other value, or a network
     * error, leaves the grid empty with no message. An exception while building the request is
     * only printed.
     */
    private void getAllProductList0() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Home/product_list", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // success is read as a string and compared without regard to case, so "1"
                    // selects the list branch.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList0(getList);
                        }
                    }
                    else if (getList.getSuccess().equalsIgnoreCase("0")){
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(AllProductsActivity.this, "No Data", Toast.LENGTH_SHORT).show();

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
     * Builds the grid adapter and its card callbacks. Each callback that triggers a request first
     * stores the product's ids in shared preferences, because addtoCart and the wishlist methods
     * take no arguments and read the ids from there. The callbacks here match those in showList,
     * so any change to one needs the same change in the other.
     */
    private void showList0(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // The ids are stored before the product screen opens; gotoViewProduct also
                // finishes this activity.
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                gotoViewProduct();

            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart,EditText edQty,CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                quantity = edQty.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData,EditText textView, CardView cardView,LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                String numberStr = textView.getText().toString();
                int number = 0;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException nfe) {

                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number,displayInteger,linearLayout,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData,EditText textView, CardView cardView,LinearLayout linearLayout,Button buttonPlus,String pos) {
                // Only product_id is stored here, not "id"; that is enough because addtoCart reads
                // product_id alone.
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                // Empty or non-numeric text counts as 0. For example, "5" becomes "6" and that
                // quantity is sent straight to the cart.
                int count = 0;
                try {
                    count = Integer.parseInt(textView.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                textView.setText(String.valueOf(count+1));
                quantity = textView.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText textView,CardView cardView,LinearLayout  linearLayout, Button buttonMinus, String pos){
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int count = 0;
                try {
                    count = Integer.parseInt(textView.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                if(count>1) {
                    textView.setText(String.valueOf(count - 1));
                    quantity = textView.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                if (getData.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike();
                }
                else {
                    saveForLater();
                    addLike();
                }
            }
        });
        // A very large cache lets off-screen cards keep their views instead of being rebound.
        // Typed quantities and swapped button visibility therefore survive scrolling while this
        // adapter is in place.
        recyclerView.setItemViewCacheSize(100000);
        // Replaces any earlier adapter, so all card state is rebuilt from the new list.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Searches with the current search text as "keyword". The reply handling matches
     * getAllProductList0, except that "1" also hides the no-data panel and "0" empties the grid.
     */
    private void getAllProductList() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The keyword is sent exactly as typed, spaces included. getSearchList, by contrast,
            // trims its text.
            requestData.put("keyword",edSearch.getText().toString());
            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Home/product_list", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            linearLayoutNoData.setVisibility(View.GONE);
                            showList(getList);
                        }
                    }
                    else if (getList.getSuccess().equalsIgnoreCase("0")){
                        // Clearing the adapter stops results from an earlier keyword staying
                        // visible next to the no-data panel.
                        recyclerView.setAdapter(null);
                        linearLayoutNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(AllProductsActivity.this, "No Data", Toast.LENGTH_SHORT).show();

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
     * Builds the grid for search results with the same card callbacks as showList0. This keeps
     * clicks behaving the same whether the grid came from the first load or from a search.
     */
    private void showList(AllListModel getList) {
        AllProductListAdapter adapter = new AllProductListAdapter(getApplicationContext(), getList.getResult(), new AllProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                gotoViewProduct();

            }

            @Override
            public void onCartButtonClick(ListModel getData, Button buttonCart,EditText edQty,CardView cardView, LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                // The best price is what addtoCart sends as the unit price.
                price = getData.getBest_price();
                buttonCart.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                quantity = edQty.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onNumberClick(ListModel getData,EditText textView, CardView cardView,LinearLayout linearLayout, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                String numberStr = textView.getText().toString();
                int number = 0;
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException nfe) {

                }
                TextView displayInteger = cardView.findViewById(R.id.integer_number);
                Button buttonCart1 = cardView.findViewById(R.id.cart);
                display(number,displayInteger,linearLayout,buttonCart1);
            }

            @Override
            public void onIncreaseClick(ListModel getData,EditText textView, CardView cardView,LinearLayout linearLayout,Button buttonPlus,String pos) {
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int count = 0;
                try {
                    count = Integer.parseInt(textView.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                textView.setText(String.valueOf(count+1));
                quantity = textView.getText().toString().trim();
                addtoCart();
            }

            @Override
            public void onDecreaseClick(ListModel getData, Button buttonCart, EditText textView,CardView cardView,LinearLayout  linearLayout, Button buttonMinus, String pos){
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                price = getData.getBest_price();
                int count = 0;
                try {
                    count = Integer.parseInt(textView.getText().toString());
                } catch (NumberFormatException nfe) {
                }
                // Same lower bound as the first grid: the quantity never drops below 1 through
                // this button, and no request is sent at 1.
                if(count>1) {
                    textView.setText(String.valueOf(count - 1));
                    quantity = textView.getText().toString().trim();
                    addtoCart();
                }
            }

            @Override
            public void onWishClick(ListModel getData, ImageView imageView, String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                // Same rule as the first grid: status "1" removes the product, and anything else
                // adds it through both wishlist endpoints.
                if (getData.getWishlist_status().equalsIgnoreCase("1")){
                    addUnLike();
                }
                else {
                    saveForLater();
                    addLike();
                }
            }
        });
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the product's wishlist status to "1" through the toggle endpoint. user_id and
     * product_id come from shared preferences, so a card handler must have stored product_id
     * first. Network errors are only logged, and an exception while building the request is
     * swallowed with no message.
     */
    private void addLike() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestData.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestData.put("wishlist_status", "1");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(AllProductsActivity.this, "Added to  Wishlist", Toast.LENGTH_SHORT).show();
                            // Rerunning the search with the current text rebuilds the grid, so
                            // each card's wishlist status comes fresh from the server reply.
                            getAllProductList();

                        } else {
                            Toast.makeText(AllProductsActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
     * Mirror of addLike that sends wishlist_status "0". On success it shows a removal toast and
     * rebuilds the grid the same way.
     */
    private void addUnLike() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestData.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestData.put("wishlist_status", "0");
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Wishlist/toggle_wishlist_status", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(AllProductsActivity.this, "Remove from Wishlist", Toast.LENGTH_SHORT).show();
                            getAllProductList();

                        } else {
                            Toast.makeText(AllProductsActivity.this, "Not Remove from Wishlist", Toast.LENGTH_SHORT).show();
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
     * Adds the product through the add_wishlist endpoint. Unlike the toggle calls, it also sends
     * the stored "id" value. It runs together with addLike, so one heart tap can produce two
     * toasts.
     */
    private void saveForLater() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("id",MyApplication.getInstance().getFromSharedPreference("id"));
            requestData.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestData.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Wishlist/add_wishlist", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")){
                            Toast.makeText(AllProductsActivity.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getAllProductList();

                        }
                        else {
                            Toast.makeText(AllProductsActivity.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    printLog("error Response:" + error);
                }
            });
        }catch (Exception e) {

        }
    }

    /**
     * Posts the trimmed search text as "name" to the search endpoint, and passes a "1" reply to
     * showList2. Any other success value, or an error, produces no visible change.
     */
    private void getSearchList() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("name", edSearch.getText().toString().trim());

            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Search", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList2(getList);

                        } else {
                            Toast.makeText(AllProductsActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * Fills recyclerView1 rather than the main grid. Its only callback opens the product screen
     * without storing any ids first.
     */
    private void showList2(AllListModel getList) {
        AllProductListAdapter7 adapter = new AllProductListAdapter7(getApplicationContext(), getList.getResult(), new AllProductListAdapter7.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, LinearLayout linearLayout, String pos) {
                gotoViewProduct();

            }
        });

        recyclerView1.setItemViewCacheSize(100000);

        recyclerView1.setAdapter(adapter);
    }

    /**
     * Posts product_id from shared preferences with the quantity and price fields, both strings
     * set by the calling card handler. The reply is parsed as a list model only to read success.
     * On "1" it shows a toast and refreshes the cart badge. A network error shows "Not Added to
     * Cart".
     */
    private void addtoCart() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestData.put("product_id",MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestData.put("quantity",quantity);
            requestData.put("price",price);

            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Cart/add_to_cart", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(AllProductsActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            getCartIcon();

                        } else {
                            Toast.makeText(AllProductsActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(AllProductsActivity.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only the current quantity field. On "1" it replaces quantity with the string form of
     * the reply's result, which a later addtoCart would then send.
     */
    private void increment() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("quantity",quantity);
            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Orders/increment_quantity", requestData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(AllProductsActivity.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            quantity = getList.getResult().toString();

                        } else {
                            Toast.makeText(AllProductsActivity.this, "No Data", Toast.LENGTH_SHORT).show();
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
     * This method displays the given quantity value on the screen.
     */
    private void display(int number,TextView displayInteger,LinearLayout linearLayoutQty,Button buttonCart1) {
        displayInteger.setText(String.valueOf(number));
        if (number == -1){
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);

        }
        else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }

    // Shows the cart badge only while the cart list is not empty.
    private void getCartIcon() {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("user_id",MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(this).postData("https://store.example/index.php/Api/Cart/cart_list", requestData, new VolleyCallback() {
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
     * Dismisses the progress dialog if it is showing, then opens the home screen. Finishing this
     * activity means back will not return to it.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(AllProductsActivity.this, SideActivity.class));
        finish();
    }
    /**
     * Same pattern for the product detail screen. The product to show must already be in shared
     * preferences.
     */
    public void gotoViewProduct() {
        showProgress(false);

        startActivity(new Intent(AllProductsActivity.this, ViewProduct.class));
        finish();
    }
    /**
     * Same pattern for the cart screen.
     */
    public void gotoCart() {
        showProgress(false);
        startActivity(new Intent(AllProductsActivity.this, CartActivity.class));
        finish();
    }
    /**
     * Uses the focused view's window token, and does nothing when no view has focus.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * Assigns the inherited progressDialog field a dialog with the loading message from resources.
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
     * Both branches do nothing while progressDialog is null or the activity is finishing. A
     * dismiss happens only while the dialog is actually showing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            if (progressDialog != null && !this.isFinishing())
                progressDialog.show();
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
