/*
 * Collects a name, mobile number and optional referral code, checks them locally, then posts them
 * as JSON to the sign-up URL. On a success status it moves to sign-in and closes itself; otherwise
 * it shows the server's message. A failed request shows a generic toast and writes to the log
 * through printLog.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.utils.AppConstantsAndUtils;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up: registers a new user by name and mobile number, then leads on to sign-in.
 */
public class SignupActivity extends BaseActivity {
    EditText etName, etMobile, etReferralCode;
    Button btnRegister;
    TextView tvSignin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        etName = findViewById(R.id.name);
        etMobile = findViewById(R.id.contact);
        etReferralCode = findViewById(R.id.refCode);
        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(v -> validation());
        tvSignin = findViewById(R.id.signin);
        tvSignin.setOnClickListener(v -> gotoSignin());
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; the request is
     * sent only when all of them pass.
     */
    public void validation() {
        if (etName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Name", Toast.LENGTH_SHORT).show();
        } else if (etMobile.getText().toString().isEmpty()) {
            Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (etMobile.length() != 10) {
            Toast.makeText(this, "Enter valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            signupUser();
        }
    }

    private void signupUser() {
        try {
            // Keys come from AppConstantsAndUtils, so the body's field names must match what the
            // sign-up endpoint reads; the user type is always USER_TYPE_USER here.
            JSONObject requestJson = new JSONObject();
            requestJson.put(AppConstantsAndUtils.NAME, etName.getText().toString().trim());
            requestJson.put(AppConstantsAndUtils.MOBILE, etMobile.getText().toString().trim());
            requestJson.put(AppConstantsAndUtils.REFERRAL_CODE, etReferralCode.getText().toString().trim());
            requestJson.put(AppConstantsAndUtils.USERTYPE, AppConstantsAndUtils.USER_TYPE_USER);
            NetworkRequestUtil requestUtil = new NetworkRequestUtil(SignupActivity.this);
            requestUtil.postData(AppConstantsAndUtils.URL_SIGNUP, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // Gson maps the reply's keys onto CommonModel; a null result leaves the screen
                    // as it is.
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        // The status is compared with STATUS_SUCCESS ignoring case; any other
                        // value counts as a failure and its message is shown.
                        if (commonModel.getSuccess().equalsIgnoreCase(AppConstantsAndUtils.STATUS_SUCCESS)) {
                            Toast.makeText(SignupActivity.this, "Signup Successful", Toast.LENGTH_SHORT).show();
                            gotoSignin();
                        } else {
                            Toast.makeText(SignupActivity.this, commonModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(SignupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoSignin() {
        startActivity(new Intent(this, SignInActivity.class));
        // Finishing keeps the back button from returning to the filled-in form.
        finish();
    }

    @Override
    protected String getTag() {
        return "SignupActivity";
    }
}
