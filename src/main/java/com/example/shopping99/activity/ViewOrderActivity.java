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

    TextView tvName, tvAddress, tvMobile, tvEmail, tvNetAmt, tvRemAmt, tvGst, tvSgst, tvTotPaidAmt, tvTaxAmt;
    EditText edBill, edDueDt, edTerms, edDate, edPo, edQtNo, edNote, edProduct, edTotQty, edAmt, edPayStatus;
    ImageView ivImage;
    Button buttonBack;
    private RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order);
        initView();

        if (MyApplication.getInstance().isConnectedToNetwork(ViewOrderActivity.this)) {
            fetchDetails();
        } else {
            Toast.makeText(ViewOrderActivity.this, "No Network", Toast.LENGTH_SHORT).show();
        }


        recyclerView = (RecyclerView) findViewById(R.id.rvData);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager1);

        if (MyApplication.getInstance().isConnectedToNetwork(ViewOrderActivity.this)) {
            getPaymentBillList();
        } else {
            Toast.makeText(ViewOrderActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }


    }

    private void initView() {
        tvName = (TextView) findViewById(R.id.vendorName);
        tvAddress = (TextView) findViewById(R.id.address);
        tvMobile = (TextView) findViewById(R.id.mobile);
        tvEmail = (TextView) findViewById(R.id.email);
        edDate = (EditText) findViewById(R.id.date);
        edPo = (EditText) findViewById(R.id.poNo);
        edQtNo = (EditText) findViewById(R.id.quotNo);
        edTotQty = (EditText) findViewById(R.id.totalQty);
        edAmt = (EditText) findViewById(R.id.totalAmt);
        edNote = (EditText) findViewById(R.id.note);
        edPayStatus = (EditText) findViewById(R.id.shipAddress);
        edProduct = (EditText) findViewById(R.id.product);
        tvNetAmt = (TextView) findViewById(R.id.taxAmt);
        tvGst = (TextView) findViewById(R.id.gst);
        tvSgst = (TextView) findViewById(R.id.sgst);
        tvTaxAmt = (TextView) findViewById(R.id.totAmt);
        tvRemAmt = (TextView) findViewById(R.id.remAmt);

        buttonBack = (Button) findViewById(R.id.back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });
    }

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
                            Gson gson = new Gson();
                            AllListModel1 model = gson.fromJson(response.toString(), AllListModel1.class);
                            if (model != null) {
                                if (model.getSuccess().equalsIgnoreCase("1")) {
                                    tvName.setText(model.getResult().getUsername());
                                    tvAddress.setText(model.getResult().getBilling_address_1());
                                    tvMobile.setText(model.getResult().getBilling_phone());
                                    tvEmail.setText(model.getResult().getBilling_email());

                                    edDate.setText(model.getResult().getCreated_at());
                                    edPo.setText(model.getResult().getOrder_id());
                                    edQtNo.setText(model.getResult().getOrder_status());
                                    edPayStatus.setText(model.getResult().getPayment_method());
                                    edProduct.setText(model.getResult().getProduct_name());
                                    edTotQty.setText(model.getResult().getQuantity());
                                    edAmt.setText(model.getResult().getTotal());

                                    tvNetAmt.setText(model.getResult().getSubtotal());
                                    tvGst.setText(model.getResult().getCgst());
                                    tvSgst.setText(model.getResult().getSgst());
                                    tvTaxAmt.setText(model.getResult().getTotal());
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

    private void getPaymentBillList() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("order_id", MyApplication.getInstance().getFromSharedPreference("order_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(ViewOrderActivity.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/fetch_order_details",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            final Gson gson = new Gson();
                            AllListModel1 getList = gson.fromJson(response.toString(), AllListModel1.class);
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
            e.printStackTrace();
        }
    }

    private void showList(AllListModel1 getList) {
        FetchPurchasePayListAdapter idAdapter = new FetchPurchasePayListAdapter(ViewOrderActivity.this, getList.getResult().getProduct_data(),
                new FetchPurchasePayListAdapter.OnItemClickListener() {

                });
        recyclerView.setAdapter(idAdapter);
        idAdapter.notifyDataSetChanged();
    }


    public void gotoHome() {
        showProgress(false);
        Intent i1 = new Intent(ViewOrderActivity.this, AddOrders.class);
        startActivity(i1);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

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
