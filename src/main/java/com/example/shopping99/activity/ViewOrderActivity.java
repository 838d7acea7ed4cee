/*
 * Shows one order: its header details, its totals and the list of its products. The user id and
 * the order id are both read from shared preferences, so the order to show must be stored there
 * before this screen opens. onCreate binds the views, then makes two posts to the same
 * order-details endpoint, each gated by its own connectivity check. fetchDetails fills the text
 * fields, and getOrderProducts passes the product data to a RecyclerView adapter. The back button
 * returns to AddOrders and closes this screen.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.FetchPurchasePayListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel1;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ViewOrderActivity extends BaseActivity {

    TextView tvName, tvAddress, tvMobile, tvEmail, tvSubtotal, tvRemAmt, tvCgst, tvSgst, tvTotPaidAmt, tvTotal;
    EditText edBill, edDueDt, edTerms, edDate, edOrderId, edOrderStatus, edNote, edProduct, edTotQty, edTotal, edPaymentMethod;
    ImageView ivImage;
    Button buttonBack;
    private RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order);
        // initView comes first so that the views fetchDetails' callback writes to are already
        // bound.
        initView();

        // Each request has its own network check, so while offline the user sees two toasts, "No
        // Network" and then "No Internet".
        if (MyApplication.getInstance().isConnectedToNetwork(ViewOrderActivity.this)) {
            fetchDetails();
        } else {
            Toast.makeText(ViewOrderActivity.this, "No Network", Toast.LENGTH_SHORT).show();
        }


        // The RecyclerView is set up before getOrderProducts is called, so showList finds it bound
        // and given a layout manager when the reply arrives.
        recyclerView = findViewById(R.id.rvData);
        // setHasFixedSize tells RecyclerView that changes to the adapter content do not alter its
        // own size, which lets it skip relayout of the list container.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (MyApplication.getInstance().isConnectedToNetwork(ViewOrderActivity.this)) {
            getOrderProducts();
        } else {
            Toast.makeText(ViewOrderActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }


    }

    private void initView() {
        tvName = findViewById(R.id.vendorName);
        tvAddress = findViewById(R.id.address);
        tvMobile = findViewById(R.id.mobile);
        tvEmail = findViewById(R.id.email);
        edDate = findViewById(R.id.date);
        // Several view ids differ from the roles of their fields: order id uses poNo, status uses
        // quotNo, payment method uses shipAddress, subtotal uses taxAmt and CGST uses gst. Layout
        // changes must keep these ids.
        edOrderId = findViewById(R.id.poNo);
        edOrderStatus = findViewById(R.id.quotNo);
        edTotQty = findViewById(R.id.totalQty);
        edTotal = findViewById(R.id.totalAmt);
        edNote = findViewById(R.id.note);
        edPaymentMethod = findViewById(R.id.shipAddress);
        edProduct = findViewById(R.id.product);
        tvSubtotal = findViewById(R.id.taxAmt);
        tvCgst = findViewById(R.id.gst);
        tvSgst = findViewById(R.id.sgst);
        tvTotal = findViewById(R.id.totAmt);
        tvRemAmt = findViewById(R.id.remAmt);

        buttonBack = findViewById(R.id.back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoOrders();
            }
        });
    }

    /**
     * Posts the user id and order id. On a reply with success "1" it copies billing details, order
     * metadata and the tax breakdown into the views exactly as returned, with no formatting.
     * Errors are only logged and leave the views empty.
     */
    private void fetchDetails() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("order_id", MyApplication.getInstance().getFromSharedPreference("order_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(ViewOrderActivity.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/fetch_order_details",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            AllListModel1 model = new Gson().fromJson(response.toString(), AllListModel1.class);
                            if (model != null) {
                                if (model.getSuccess().equalsIgnoreCase("1")) {
                                    tvName.setText(model.getResult().getUsername());
                                    tvAddress.setText(model.getResult().getBilling_address_1());
                                    tvMobile.setText(model.getResult().getBilling_phone());
                                    tvEmail.setText(model.getResult().getBilling_email());

                                    edDate.setText(model.getResult().getCreated_at());
                                    edOrderId.setText(model.getResult().getOrder_id());
                                    edOrderStatus.setText(model.getResult().getOrder_status());
                                    edPaymentMethod.setText(model.getResult().getPayment_method());
                                    edProduct.setText(model.getResult().getProduct_name());
                                    edTotQty.setText(model.getResult().getQuantity());
                                    // The order total appears twice, in edTotal here and in
                                    // tvTotal below, both taken from the same getTotal value.
                                    edTotal.setText(model.getResult().getTotal());

                                    tvSubtotal.setText(model.getResult().getSubtotal());
                                    tvCgst.setText(model.getResult().getCgst());
                                    tvSgst.setText(model.getResult().getSgst());
                                    tvTotal.setText(model.getResult().getTotal());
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
     * Sends the same body to the same endpoint as fetchDetails but uses only the product data of
     * the reply, handing it to showList when success is "1". An error reply is ignored, so the
     * list stays without an adapter and shows nothing.
     */
    private void getOrderProducts() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("order_id", MyApplication.getInstance().getFromSharedPreference("order_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(ViewOrderActivity.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/fetch_order_details",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            AllListModel1 getList = new Gson().fromJson(response.toString(), AllListModel1.class);
                            if (getList != null) {
                                if (getList.getSuccess().equalsIgnoreCase("1")) {
                                    showList(getList);
                                }
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
        } catch (Exception e) {
            // Only a failure while building the request JSON reaches here, and it is printed
            // rather than shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh FetchPurchasePayListAdapter over the result's product_data and attaches it,
     * replacing any adapter set before. The anonymous listener overrides nothing, which compiles
     * only because OnItemClickListener has no abstract methods.
     */
    private void showList(AllListModel1 getList) {
        FetchPurchasePayListAdapter adapter = new FetchPurchasePayListAdapter(ViewOrderActivity.this, getList.getResult().getProduct_data(),
                new FetchPurchasePayListAdapter.OnItemClickListener() {

                });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Dismisses any visible progress dialog, opens AddOrders and finishes this activity, so Back
     * from AddOrders does not return to this order.
     */
    public void gotoOrders() {
        showProgress(false);
        startActivity(new Intent(ViewOrderActivity.this, AddOrders.class));
        finish();
    }


    @Override
    protected String getTag() {
        return "Tag";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * System Back keeps the default behaviour and simply closes this screen, while the on-screen
     * back button goes through gotoOrders.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Matches the profile screen's version. Each branch requires the inherited progressDialog to
     * be non-null and the activity not to be finishing, and dismiss runs only while the dialog is
     * showing.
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
}
