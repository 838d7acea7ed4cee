/*
 * Shows a checkout summary and offers two separate ways to pay. On creation, if the device has a
 * network, it posts the stored user_id to the cart-list endpoint, which fills the price, tax,
 * charge, quantity and delivery-date views, and to the user-data endpoint, which fills the
 * delivery address. The pay button turns a typed rupee amount into paise and opens Razorpay
 * Checkout, which reports back through onPaymentSuccess or onPaymentError. The place-order button
 * works only once the terms box is ticked: it posts the chosen radio-button method to the checkout
 * endpoint and, on a "1" reply, moves on to PaymentActivity1.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.FetchCommonModel;
import com.example.shopping99.model.LoginModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity implements PaymentResultListener {

    ImageView ivBack, ivEdit;
    /**
     * The price, tax, charge, quantity, date and address views are set only by the cart-list and
     * user-data replies; until a reply arrives they keep whatever text the layout gives them.
     */
    TextView tvDate, tvCode, tvStart, tvMsg, tvAddress, tvMrp, tvTotAmt, tvCgst, tvSgst, tvCharges, tvAmount, tvQty;
    RadioButton rb1, rb2, rb3, rb4;
    Button btnPlace;


    /**
     * Holds the typed rupee amount, which is read only when payBtn is tapped and is passed to
     * Checkout in paise.
     */
    private EditText amountEdt;
    private Button payBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // When offline, the three requests are skipped and only a toast shows, but every listener
        // below is still set up, so both buttons stay usable.
        if (MyApplication.getInstance().isConnectedToNetwork(PaymentActivity.this)) {
            getAllCartList();
            fetchData();
            fetchData1();
        } else {
            Toast.makeText(PaymentActivity.this, "No Network", Toast.LENGTH_SHORT).show();
        }

        // The toolbar arrow goes through gotoOrderPlaced, the same step as a successful order, so
        // it opens PaymentActivity1 instead of returning to the previous screen.
        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrderPlaced();
            }
        });

        // These are read only in paymentMethod, when the place-order button is tapped.
        rb1 = findViewById(R.id.radioButton1);
        rb2 = findViewById(R.id.radioButton2);
        rb3 = findViewById(R.id.radioButton3);
        rb4 = findViewById(R.id.radioButton4);

        amountEdt = findViewById(R.id.idEdtAmount);
        payBtn = findViewById(R.id.idBtnPay);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String samount = amountEdt.getText().toString();
                // Empty text returns without opening Checkout or showing any message.
                if (samount.isEmpty()) return;

                // on below line we are creating a variable for our amount and we are
                // multiplying our amount with 100 because we already know that
                // razorpay works on Paisa. So we are converting rupees into paisa.
                int amount;
                // Checkout takes the amount in paise, so rupees are scaled by 100 and rounded to
                // absorb float error: "19.99" parses to about 19.99f, times 100 gives about
                // 1998.9999, and Math.round yields 1999. Text that is not a number returns
                // silently.
                try {
                    amount = Math.round(Float.parseFloat(samount) * 100);
                } catch (NumberFormatException nfe) {
                    return;
                }

                // initialize Razorpay account.
                Checkout checkout = new Checkout();

                // set your id as below
                checkout.setKeyID("RAZORPAY_KEY_ID");

                // set image
                checkout.setImage(R.drawable.baseline_close_24_1);

                // initialize json object
                JSONObject object = new JSONObject();
                // JSONObject.put stores dotted keys such as "theme.color" and "prefill.contact" as
                // single flat keys with the dot in the name; it does not nest them. "amount" is
                // the paise value computed above.
                try {
                    // to put name
                    object.put("name", "Sample Shop");

                    // put description
                    object.put("description", "Test payment");

                    // to set theme color
                    object.put("theme.color", "");

                    // put the currency
                    object.put("currency", "INR");

                    // put amount
                    object.put("amount", amount);

                    // put mobile number
                    object.put("prefill.contact", "5550100000");

                    // put email
                    object.put("prefill.email", "customer@mail.example");

                    // open razorpay to checkout activity
                    checkout.open(PaymentActivity.this, object);
                } catch (JSONException e) {
                    // If the options cannot be built, only a stack trace is printed and no
                    // Checkout opens.
                    e.printStackTrace();
                }
            }
        });

        // The phrase is coloured by position: indexOf finds it at offset 40, and its 20 characters
        // end at 60, which is the end of the text, so the span covers exactly the closing words.
        TextView textView = findViewById(R.id.textView);
        String text = "By placing your order, you agree to our terms and conditions";
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf("terms and conditions");
        int end = start + "terms and conditions".length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.two)), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // The listener is on the whole TextView, so a tap anywhere on the sentence, not only on
        // the coloured words, opens TermsActivity.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentActivity.this, TermsActivity.class);
                startActivity(intent);
            }
        });

        CheckBox checkboxTerms = findViewById(R.id.checkbox_terms);
        btnPlace = findViewById(R.id.btn_book);
        btnPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order request is sent only when the terms box is ticked; otherwise a toast
                // asks for agreement and nothing is posted.
                if (checkboxTerms.isChecked()) {
                    paymentMethod();
                } else {
                    Toast.makeText(PaymentActivity.this, "Please agree to our terms and conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // These lookups must stay in onCreate, because the cart-list and user-data callbacks
        // started above write into these fields when their replies arrive.
        tvMrp = findViewById(R.id.mrp);
        tvTotAmt = findViewById(R.id.totAmt);
        tvCgst = findViewById(R.id.cgst);
        tvSgst = findViewById(R.id.sgst);
        tvCharges = findViewById(R.id.charges);
        tvAmount = findViewById(R.id.totAmt1);
        tvDate = findViewById(R.id.date);
        tvQty = findViewById(R.id.qty);

        tvAddress = findViewById(R.id.address);
        ivEdit = findViewById(R.id.edit);
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentActivity.this, DeliveryAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the stored user_id to the cart-list endpoint and copies the reply's totals into the
     * summary views. Only a success value of "1" changes the screen; a "0" reply or a network
     * error leaves the views as they were.
     */
    private void getAllCartList() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Cart/cart_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Gson maps the whole reply onto AllListModel, and each total is shown as the
                    // string the server sent, with no formatting here.
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            tvMrp.setText(getList.getTotal_amount());
                            tvTotAmt.setText(getList.getAmount_with_gst());
                            tvCgst.setText(getList.getTotal_gst());
                            tvCharges.setText(getList.getDelivery_charges());
                            // The payable-amount view shows the same amount_with_gst value as
                            // tvTotAmt.
                            tvAmount.setText(getList.getAmount_with_gst());
                            tvDate.setText(getList.getExpected_delivery_date());
                            tvQty.setText(getList.getTotal_quantity());

                        } else {
                            Toast.makeText(PaymentActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {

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
     * Posts user_id to the user-data endpoint and, on a "1" reply, shows the first address line of
     * the returned user; other replies leave tvAddress unchanged, and errors are only logged.
     */
    private void fetchData() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    FetchCommonModel commonModel = new Gson().fromJson(result.toString(), FetchCommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            tvAddress.setText(commonModel.getResult().getAddress1());
                        } else if (commonModel.getSuccess().equalsIgnoreCase("0")) {

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the same user-data request as fetchData, but neither success value changes any view;
     * only a network error leaves a log line.
     */
    private void fetchData1() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    FetchCommonModel commonModel = new Gson().fromJson(result.toString(), FetchCommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                        } else if (commonModel.getSuccess().equalsIgnoreCase("0")) {

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds the order request from user_id and the ticked payment method, then posts it to the
     * checkout endpoint.
     */
    private void paymentMethod() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // The four checks run in order and each one overwrites payment_method, so if several
            // were ticked the last one wins; if none is ticked, the request carries only user_id.
            if (rb1.isChecked()) {
                requestJson.put("payment_method", "Credit Card");
            }
            if (rb2.isChecked()) {
                requestJson.put("payment_method", "Paypal");
            }
            if (rb3.isChecked()) {
                requestJson.put("payment_method", "Bank Transfer");
            }
            if (rb4.isChecked()) {
                requestJson.put("payment_method", "Cash on Delivery");
            }

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Checkout/addCheckout_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) throws JSONException {
                    LoginModel loginModel = new Gson().fromJson(result.toString(), LoginModel.class);
                    if (loginModel != null) {
                        // gotoOrderPlaced calls finish, but finish does not stop this method, so
                        // fetchData1 still sends its request afterwards.
                        if (loginModel.getSuccess().equalsIgnoreCase("1")) {
                            gotoOrderPlaced();
                            fetchData1();
                        } else if (loginModel.getSuccess().equalsIgnoreCase("0")) {

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Any Volley failure lands here, whatever its cause, and shows the same toast
                    // before logging the error.
                    Toast.makeText(PaymentActivity.this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts user_id to the update endpoint; neither success value nor an error changes the screen,
     * and errors are only logged.
     */
    private void updateData() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/update_user_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    CommonModel commonModel = new Gson().fromJson(result.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                        } else if (commonModel.getSuccess().equalsIgnoreCase("0")) {

                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Finishing right after the start keeps this screen off the back stack, so pressing back in
     * PaymentActivity1 does not return here.
     */
    private void gotoOrderPlaced() {
        Intent intent = new Intent(PaymentActivity.this, PaymentActivity1.class);
        startActivity(intent);
        finish();
    }

    /**
     * System back closes the screen without opening PaymentActivity1, unlike the toolbar arrow.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Called by Razorpay Checkout after a payment opened by the pay button succeeds. It only shows
     * a toast with the returned string and does not call paymentMethod, so this path posts no
     * order to the checkout endpoint.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment is successful : " + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Shows Checkout's failure message in a toast and leaves the screen as it is, so the user
        // can try again.
        Toast.makeText(this, "Payment Failed due to error : " + s, Toast.LENGTH_SHORT).show();
    }

}
