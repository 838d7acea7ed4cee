/*
 * Loads the signed-in user's profile from the server into editable fields, lets the user save
 * changes, and opens PaymentActivity after a successful save. The user id comes from the app's
 * shared preferences and is the key for both the fetch request and the update request. onCreate
 * binds the fields, starts the fetch, and wires the Save button, which checks connectivity and
 * then calls updateData. Both requests run asynchronously through NetworkRequestUtil. Their
 * VolleyCallback handlers parse the JSON reply with Gson and act only when its success value is
 * "1".
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.FetchCommonModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfile1 extends BaseActivity {

    ImageView ivBack;
    Button buttonSave, buttonCancel;
    Spinner spinnerCity, spinnerState, spinnerBranch;
    EditText edName, edEmail, edAddress, edGender, edMobile, edAge, edState, edCity, edPincode, edPswd;

    RadioButton rbMale, rbFemale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // initView must run before fetchData, because the fetch callback writes into the EditText
        // fields that initView looks up. If the order were reversed, those fields would still be
        // null when the reply arrives.
        initView();
        fetchData();

        buttonSave = findViewById(R.id.btn_book);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on each tap, so a tap while offline shows a toast and
                // sends no update.
                if (MyApplication.getInstance().isConnectedToNetwork(UpdateProfile1.this)) {
                    updateData();
                } else {
                    Toast.makeText(UpdateProfile1.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not call finish(), so the profile screen stays on the back stack
                // beneath SideActivity.
                startActivity(new Intent(UpdateProfile1.this, SideActivity.class));
            }
        });

    }

    public void initView() {
        edName = findViewById(R.id.name);
        edEmail = findViewById(R.id.email);
        edMobile = findViewById(R.id.mobile);
        edAddress = findViewById(R.id.address);
        edState = findViewById(R.id.state);
        edCity = findViewById(R.id.city);
        edPincode = findViewById(R.id.pincode);
        edPswd = findViewById(R.id.password);
    }

    /**
     * Posts the stored user id and, when the reply parses and reports success "1", copies name,
     * mobile, email, first address line, state, city and pincode into the form. The password field
     * is never filled here, which is what lets updateData treat an empty password as unchanged. A
     * network error is only logged and leaves the fields empty.
     */
    private void fetchData() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(UpdateProfile1.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null) {
                                // The success flag is compared as a string, ignoring case. Any
                                // other value, such as "0", leaves the form as it was.
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                                    edName.setText(commonModel.getResult().getName());
                                    edMobile.setText(commonModel.getResult().getMobile());
                                    edEmail.setText(commonModel.getResult().getEmail());
                                    edAddress.setText(commonModel.getResult().getAddress1());
                                    edState.setText(commonModel.getResult().getState());
                                    edCity.setText(commonModel.getResult().getCity());
                                    edPincode.setText(commonModel.getResult().getPincode());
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

    // Re-requests the user data; the response is parsed but not used
    private void fetchData1() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(UpdateProfile1.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null) {
                                commonModel.getSuccess().equalsIgnoreCase("1");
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
     * Builds the update body from the trimmed form values, so an address typed as "  12 Main St "
     * is sent as "12 Main St". Email and mobile appear in the form but are not part of this
     * request. On success "1" it opens PaymentActivity; on any other reply it shows a toast and
     * stays on the form.
     */
    private void updateData() {
        try {
            final JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("name", edName.getText().toString().trim());
            requestJson.put("state", edState.getText().toString().trim());
            requestJson.put("city", edCity.getText().toString().trim());
            requestJson.put("pincode", edPincode.getText().toString().trim());
            // The password field starts empty; it is sent only when the user typed a new one,
            // so the stored password is kept otherwise.
            if (!edPswd.getText().toString().trim().isEmpty()) {
                requestJson.put("password", edPswd.getText().toString().trim());
            }
            requestJson.put("address1",edAddress.getText().toString().trim());
            // No form field feeds the second address line, so it is always sent as an empty
            // string.
            requestJson.put("address2", "");

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(UpdateProfile1.this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/update_user_data",
                    requestJson, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                            if (commonModel != null) {
                                // Only a success value of "1" counts as saved, and the toast is
                                // shown before gotoPayment replaces this screen.
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(UpdateProfile1.this, "Data Updated", Toast.LENGTH_SHORT).show();
                                    gotoPayment();
                                    fetchData1();
                                } else {
                                    Toast.makeText(UpdateProfile1.this, "Data Not Updated", Toast.LENGTH_SHORT).show();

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
     * Dismisses any visible progress dialog, opens PaymentActivity and finishes this activity, so
     * pressing Back on the payment screen does not return to the profile form.
     */
    public void gotoPayment() {
        showProgress(false);
        startActivity(new Intent(UpdateProfile1.this, PaymentActivity.class));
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
     * System Back keeps the default behaviour and simply closes this screen, unlike the back icon,
     * which opens SideActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both branches first require progressDialog, inherited from BaseActivity, to be non-null.
     * Nothing is shown or dismissed once the activity is finishing. Dismiss runs only while the
     * dialog is showing, so calling gotoPayment with no dialog open leaves the dialog alone.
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
