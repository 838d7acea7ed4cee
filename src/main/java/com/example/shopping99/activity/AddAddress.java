/*
 * Lets the user check and edit a delivery address before paying. On create, the edit fields are
 * looked up, then the user's stored address is fetched from the server and copied into them. The
 * save button runs validation. If the required fields are filled and the device is online,
 * validation posts every field back through updateData. A "1" reply opens PaymentActivity and
 * finishes this screen, while the back arrow opens CartActivity instead. The state shared by both
 * requests is the set of edit fields and the "user_id" value read from shared preferences.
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

public class AddAddress extends BaseActivity {

    RadioButton rbMale;
    RadioButton rbFemale;
    Spinner spinnerCity;
    Spinner spinnerBranch;
    Spinner spinnerState;
    EditText edCity;
    EditText edPincode;
    EditText edName;
    EditText edAddress1;
    EditText edAddress2;
    EditText edLandmark;
    EditText edMobile;
    EditText edState;
    Button buttonSave;
    Button buttonCancel;
    ImageView ivBack;

    @Override
    protected String getTag() {
        return "Tag";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // initView assigns the eight edit fields that the fetchData callback writes into and that
        // validation and updateData read, so it runs right after setContentView.
        initView();
        // The reply arrives asynchronously, so the fields start empty. Anything the user types
        // before the reply arrives is overwritten by the fetched values.
        fetchData();
        buttonSave = findViewById(R.id.btn_book);
        buttonSave.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                            // Saving always goes through validation, so nothing is
                                            // sent while a required field is empty or the device
                                            // is offline.
                                            validation();
                                          }
                                      }
        );
        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Leaves for the cart by starting CartActivity and
                                          // finishing this activity, rather than returning through
                                          // the back stack as the system back button does.
                                          gotoCart();
                                      }
                                  }
        );
    }

    /**
     * Looks up only the text fields of activity_add_address, and must follow setContentView so
     * that findViewById can find them.
     */
    public void initView() {
        edPincode = findViewById(R.id.pincode);
        edCity = findViewById(R.id.city);
        edName = findViewById(R.id.name);
        edAddress1 = findViewById(R.id.address1);
        edAddress2 = findViewById(R.id.address2);
        edLandmark = findViewById(R.id.landmark);
        edMobile = findViewById(R.id.mobile);
        edState = findViewById(R.id.state);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchData() {
        try {
            JSONObject requestJson = new JSONObject();
            // The same "user_id" key identifies the user in both this fetch and the update in
            // updateData.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Signup/fetch_user_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                    if (commonModel != null) {
                        // Only a success value of "1", compared ignoring case, fills the form. Any
                        // other value leaves the fields as they were, with no message to the user.
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            // Each setText replaces the field's current text, including anything
                            // the user already typed.
                            edState.setText(commonModel.getResult().getState());
                            edName.setText(commonModel.getResult().getName());
                            edMobile.setText(commonModel.getResult().getMobile());
                            edAddress1.setText(commonModel.getResult().getAddress1());
                            edAddress2.setText(commonModel.getResult().getAddress2());
                            edPincode.setText(commonModel.getResult().getPincode());
                            edLandmark.setText(commonModel.getResult().getLandmark());
                            edCity.setText(commonModel.getResult().getCity());
                        }
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    // A failed fetch is only logged. The form stays blank and can still be filled
                    // in by hand and saved.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    private void updateData() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Values are trimmed the same way validation tests them, so the server receives no
            // leading or trailing spaces in any of these fields.
            requestJson.put("state", edState.getText().toString().trim());
            requestJson.put("name", edName.getText().toString().trim());
            requestJson.put("mobile", edMobile.getText().toString().trim());
            requestJson.put("address1", edAddress1.getText().toString().trim());
            requestJson.put("address2", edAddress2.getText().toString().trim());
            requestJson.put("pincode", edPincode.getText().toString().trim());
            requestJson.put("landmark", edLandmark.getText().toString().trim());
            requestJson.put("city", edCity.getText().toString().trim());
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Signup/update_user_data", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        // On "1" the user moves on to payment, and this screen finishes, so
                        // pressing back from payment does not return here. Any other value keeps
                        // the user on the form to try again.
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(AddAddress.this, "Data Updated", Toast.LENGTH_SHORT).show();
                            gotoPayment();
                        }else {
                            Toast.makeText(AddAddress.this, "Data Not Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Network failures are only logged. The user stays on the form with no toast
                    // and can tap save again.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Checks required fields in a fixed order (State, Pincode, City, Full Name, Landmark) and
     * reports only the first empty one. Address lines and mobile are not checked. Emptiness is
     * tested on trimmed text, as the fields are sent, so a field holding only spaces counts as
     * empty.
     */
    public void validation() {
        if(edState.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter State", Toast.LENGTH_SHORT).show();
        } else  if(edPincode.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Pincode", Toast.LENGTH_SHORT).show();
        } else if(edCity.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter City", Toast.LENGTH_SHORT).show();
        }else if(edName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Full Name", Toast.LENGTH_SHORT).show();
        } else if(edLandmark.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Landmark", Toast.LENGTH_SHORT).show();
        }
        else {
            // The connectivity check comes after the field checks, so an offline user is first
            // told about empty fields and only sees "No Internet" once all required fields are
            // filled.
            if(MyApplication.getInstance().isConnectedToNetwork(this))
                updateData();
            else
                Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }


    public void gotoPayment() {
        // Dismisses the inherited progressDialog if it is showing, then hands over to
        // PaymentActivity and finishes this activity so it leaves the back stack.
        showProgress(false);
        startActivity(new Intent(AddAddress.this, PaymentActivity.class));
        finish();
    }

    public void gotoCart() {
        // Same hand-over as gotoPayment, but to CartActivity. It is reached from the back arrow.
        showProgress(false);
        startActivity(new Intent(AddAddress.this, CartActivity.class));
        finish();
    }

    /**
     * Both branches skip a null dialog and an activity that is finishing. Hiding also skips a
     * dialog that is not showing. Within this activity it is only called with false.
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
