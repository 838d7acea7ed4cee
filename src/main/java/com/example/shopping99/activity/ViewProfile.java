/*
 * Loads the signed-in user's profile and lets a name and address change be posted back. onCreate
 * binds the edit fields and then requests the data for the user_id kept in shared preferences,
 * filling the fields when the reply's success flag is "1". updateData sends the trimmed name and
 * address with that same user_id and closes the screen when the server reports success. Failures
 * in either request are only logged.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ViewProfile extends BaseActivity {
    EditText edName, edEmail, edMobile, edGender, edAge, edAddress, edState, edCity, edPincode;
    Button buttonSave, buttonCancel;
    RadioButton rbMale, rbFemale;
    Spinner spinnerCity, spinnerBranch, spinnerState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        // The fields must be bound before fetchData, because its callback writes straight into
        // them.
        initView();
        fetchData();
        buttonSave = findViewById(R.id.btn_book);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Binds seven fields: name, email, mobile, address, state, city and pincode.
     */
    public void initView() {
        edName = findViewById(R.id.name);
        edEmail = findViewById(R.id.email);
        edMobile = findViewById(R.id.mobile);
        edAddress = findViewById(R.id.address);
        edState = findViewById(R.id.state);
        edCity = findViewById(R.id.city);
        edPincode = findViewById(R.id.pincode);


    }
    private void fetchData() {
        try {
            JSONObject data = new JSONObject();
            // The user id comes from the shared preference stored under "user_id", so it must be
            // saved before this screen opens.
            data.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(ViewProfile.this).postData("https://shop.example/index.php/Api/Signup/fetch_user_data", data,
                    new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null) {
                                // Fields are filled only when the success flag equals "1",
                                // compared case-insensitively. Any other reply leaves them as they
                                // are.
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    edName.setText(commonModel.getResult().getName());
                                    edMobile.setText(commonModel.getResult().getMobile());
                                    edEmail.setText(commonModel.getResult().getEmail());
                                    // The server's address1 value fills the single address field.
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
    /**
     * Only user_id, name and address are sent. Edits to the other fields are not included in this
     * request.
     */
    private void updateData() {
        try {
            JSONObject update = new JSONObject();
            update.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            update.put("name", edName.getText().toString().trim());
            update.put("address", edAddress.getText().toString().trim());
            new NetworkRequestUtil(ViewProfile.this).postData("https://shop.example/index.php/Api/Signup/update_user_data", update,
                    new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                            if (commonModel != null) {
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(ViewProfile.this, "Data Updated", Toast.LENGTH_SHORT).show();
                                    // On success the user is told and the screen closes through
                                    // goBack, which first dismisses any progress dialog.
                                    goBack();

                                } else {
                                    Toast.makeText(ViewProfile.this, "Data Not Updated", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {

                            // Network failures are only logged. The user sees no message, and the
                            // screen stays open.
                            printLog("error Response:" + error);

                        }
                    });
        } catch (Exception e) {

        }
    }
    public void goBack() {
        showProgress(false);
        finish();
    }
    /**
     * Same guard as the product screen: it ignores a null dialog and does nothing once the
     * activity is finishing.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog != null) {
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        }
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
}
