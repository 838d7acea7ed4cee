/*
 * Shows the signed-in user's delivery address and lets them save, delete or leave a second
 * address. onCreate binds the views in initView; then, when the network is up, fetchData posts the
 * stored user_id and fills the text views from the reply. The save button posts the edit field's
 * trimmed text as address2 and closes the screen on success. The delete button posts the user_id
 * and hides the second card on success. Each request goes through NetworkRequestUtil, so its
 * result arrives later in a VolleyCallback rather than in the calling method, and leaving the
 * screen goes through goBack.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.FetchCommonModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.util.List;

import org.json.JSONObject;

/**
 * Relies on BaseActivity for the progressDialog field, printLog and the getTag hook it overrides;
 * none of these is declared in this class.
 */
public class DeliveryAddressActivity extends BaseActivity {

    private String mPackageName;
    private List<BottomItem> mBnbDefaultList;
    ImageView ivBack, ivOrders;
    TextView tvName, tvAddress, tvCity, tvState, tvPincode1,tvLandmark, tvMobile, tvLandmark1, tvName1, tvCity1, tvState1, tvPincode, tvMobile1;
    EditText edAddress2;
    MaterialCardView cardSecond;
    LinearLayout linearLayoutAddress, linearLayoutOffer, linearLayoutWishlist, linearLayoutNotification, linearLayoutLogout;
    HorizontalScrollView hScrollView;
    Button buttonModify, buttonSaveAddress2, buttonDelete, buttonNew, buttonBook;
    RecyclerView recyclerView;
    ProgressBar simpleProgressBar;
    CheckBox ck1, ck2;

    boolean scrollingLeft = false;
    int progress = 0;

    /**
     * Sets the layout, binds the views, wires the back arrow and starts the first load; nothing
     * else in this class loads the data again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // Must come after setContentView and before fetchData, since the fetch callback writes
        // into the text views that initView binds.
        initView();

        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Checked once at creation. With no network the toast shows, no request is sent, and the
        // views keep their layout text until the screen is opened again.
        if (MyApplication.getInstance().isConnectedToNetwork(this)) {
            fetchData();
        } else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the views from the inflated layout and attaches the click handlers. Each handler only
     * starts a request or a navigation; request results are handled in the callbacks further down.
     */
    private void initView() {
        tvName = findViewById(R.id.name);
        tvAddress = findViewById(R.id.address);
        tvCity = findViewById(R.id.city);
        tvState = findViewById(R.id.state);
        tvPincode = findViewById(R.id.pincode);
        tvMobile = findViewById(R.id.mobile);

        tvName1 = findViewById(R.id.name1);
        edAddress2 = findViewById(R.id.address1);

        buttonModify = findViewById(R.id.btnSave);
        buttonSaveAddress2 = findViewById(R.id.btnSave1);
        buttonDelete = findViewById(R.id.btnCancel);
        buttonNew = findViewById(R.id.newAddress);
        ck1 = findViewById(R.id.check);
        ck2 = findViewById(R.id.check1);

        // The two boxes act as a pair: a click first toggles the clicked box, then this listener
        // forces it on and the other off. For example, with ck1 already checked, clicking ck1
        // toggles it off and the listener sets it back on, so it stays checked.
        ck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck1.setChecked(true);
                ck2.setChecked(false);
            }
        });
        ck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck2.setChecked(true);
                ck1.setChecked(false);
            }
        });
        // Opens UpdateProfile and finishes this screen, so going back from there does not return
        // here; buttonNew below does the same.
        buttonModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliveryAddressActivity.this, UpdateProfile.class));
                finish();
            }
        });
        // Saves the edit field as the second address through updateData.
        buttonSaveAddress2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
        buttonNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliveryAddressActivity.this, UpdateProfile.class));
                finish();
            }
        });
        // Starts the delete request; the card is hidden only once the reply reports success.
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress();
            }
        });

        // Bound here because the delete callback hides this card; no click can arrive before
        // onCreate returns, so it is set by then.
        cardSecond = findViewById(R.id.doc1);
        buttonBook = findViewById(R.id.btn_book);

        // Sends no request: it shows the toast and leaves through goBack.
        buttonBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DeliveryAddressActivity.this, "Preference Changed", Toast.LENGTH_SHORT).show();
                goBack();

            }
        });
    }

    /**
     * Posts the stored user_id. The views are filled only when success equals "1", ignoring case.
     * edAddress2 is not filled here, so the edit field starts with its layout text.
     */
    private void fetchData() {
        try {
            JSONObject paramObject = new JSONObject();
            // The id read from shared preferences is sent as it is; fetchData, deleteAddress and
            // updateData all identify the user this way.
            paramObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            // postData returns at once; the reply arrives later in onSuccess or onError.
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data",
                    paramObject, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // Gson maps the reply onto FetchCommonModel, and the six text views
                            // then read the fields of getResult().
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null && commonModel.getSuccess().equalsIgnoreCase("1")) {
                                tvName.setText(commonModel.getResult().getName());
                                tvAddress.setText(commonModel.getResult().getAddress1());
                                tvCity.setText(commonModel.getResult().getCity());
                                tvState.setText(commonModel.getResult().getState());
                                tvPincode.setText(commonModel.getResult().getPincode());
                                tvMobile.setText(commonModel.getResult().getMobile());
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // A failed request is only logged, so the views keep whatever they
                            // showed before.
                            printLog("error Response:" + error);
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Posts only the stored user_id to the delete endpoint, with no address text. When success is
     * "1", ignoring case, it toasts and hides the second card; any other success value gives a
     * failure toast and leaves the card shown.
     */
    private void deleteAddress() {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/delete_address2",
                    paramObject, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null) {
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(DeliveryAddressActivity.this, "Address Deleted", Toast.LENGTH_SHORT).show();
                                    // GONE also frees the card's space in the layout; nothing in
                                    // this class makes it visible again.
                                    cardSecond.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(DeliveryAddressActivity.this, "Address Not Deleted", Toast.LENGTH_SHORT).show();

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
     * Posts the user_id with the edit field's text as address2. On success it toasts and leaves;
     * on any other success value it toasts a failure and the screen stays, so the user can edit
     * and save again.
     */
    private void updateData() {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Leading and trailing spaces are dropped before sending; for example, "  Flat 4B " is
            // sent as "Flat 4B".
            paramObject.put("address2", edAddress2.getText().toString().trim());
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/update_user_data",
                    paramObject, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // The reply is read as CommonModel here, while fetch and delete use
                            // FetchCommonModel; only getSuccess is read.
                            CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                            if (commonModel != null) {
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(DeliveryAddressActivity.this, "Data Updated", Toast.LENGTH_SHORT).show();
                                    // finish() inside goBack does not stop this method.
                                    // fetchData below still posts a request while the screen is
                                    // closing, and its callback writes to this screen's views.
                                    goBack();
                                    fetchData();
                                } else {
                                    Toast.makeText(DeliveryAddressActivity.this, "Data Not Updated", Toast.LENGTH_SHORT).show();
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
     * Dismisses the progress dialog before finishing. The order matters: showProgress skips the
     * dismiss once isFinishing() is true, so calling finish first would leave the dialog showing.
     */
    private void goBack() {
        showProgress(false);
        finish();
    }

    /**
     * Only calls super, so returning to this screen does not reload the address.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * With true, shows the dialog unless the screen is finishing. With false, dismisses it only
     * when it is showing and the screen is not finishing. A null progressDialog makes both cases a
     * no-op.
     */
    public void showProgress(boolean flag) {
        if (flag) {
            if (progressDialog == null) return;
            if (!isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog == null) return;
            if (progressDialog.isShowing()) {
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

    /**
     * Default back handling finishes the screen without going through goBack, so
     * showProgress(false) is not called on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a dialog from layout_dialog_procceed that sits at the bottom of the screen with no
     * dim behind it. The close icon dismisses it; Continue opens AddAddress without dismissing the
     * dialog.
     */
    public void viewDetails() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_procceed, null);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        ImageView ok = view.findViewById(R.id.close);
        Button btnContinue = view.findViewById(R.id.btncontinue);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliveryAddressActivity.this, AddAddress.class));
            }
        });
        // getWindow() is read after create(), when the dialog has its window.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit and keeps the other flags, so the screen behind is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // The animation is set on the same params after the first setAttributes, so the second
        // call is the one that applies it.
        wlp.windowAnimations = R.style.dialog_animation;
        window.setAttributes(wlp);
        // A transparent background lets only the inflated layout's own shape show, without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    private void exitApp() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        System.exit(1);
    }
}
