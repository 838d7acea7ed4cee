/*
 * Shows the signed-in user's delivery address, with an editable second address, and sends save and
 * delete requests for it. onCreate binds the views through initView; if the network is up,
 * fetchData posts the stored user_id and fills the text views and the edit field from the reply.
 * Save posts the trimmed edit text as address2, and delete posts the user_id and hides the second
 * card on success. Requests go through NetworkRequestUtil, so each result arrives later in a
 * VolleyCallback. The back arrow, the book button and a successful save all open UpdateProfile1
 * through gotoUpdateProfile1.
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
 * Uses BaseActivity's progressDialog field and printLog, and overrides its getTag; none of these
 * is declared here.
 */
public class DeliveryAddressActivity1 extends BaseActivity  {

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
     * Sets the layout, binds the views, wires the back arrow and starts the only load this class
     * performs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // Has to run before fetchData, because the fetch callback writes into the views and the
        // edit field that initView binds.
        initView();

        ivBack = findViewById(R.id.back);
        // The back arrow opens UpdateProfile1 instead of finishing; the system back key takes the
        // default path in onBackPressed.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUpdateProfile1();
            }
        });

        // Checked once: with no network the toast shows, no request is sent, and the fields keep
        // their layout text.
        if (MyApplication.getInstance().isConnectedToNetwork(this)) {
            fetchData();
        } else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the views from the inflated layout and attaches each click handler; handlers only
     * start requests or navigation, and results are handled in the callbacks below.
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

        // Makes the boxes behave as a pair: the click toggles the clicked box first, then this
        // listener sets it on and the other off. For example, with ck2 checked, clicking ck2
        // toggles it off, then the ck2 listener sets it back on and ck1 off.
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
        // Opens UpdateProfile and finishes this screen, so back from there skips it; buttonNew
        // does the same.
        buttonModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliveryAddressActivity1.this, UpdateProfile.class));
                finish();
            }
        });
        // Sends the edit field through updateData.
        buttonSaveAddress2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
        buttonNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeliveryAddressActivity1.this, UpdateProfile.class));
                finish();
            }
        });
        // The card is hidden only after the reply reports success, not on the click itself.
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress();
            }
        });

        // Bound here for the delete callback; clicks cannot arrive before onCreate returns, so it
        // is set in time.
        cardSecond = findViewById(R.id.doc1);
        buttonBook = findViewById(R.id.btn_book);

        // Sends no request: it shows the toast and then opens UpdateProfile1.
        buttonBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DeliveryAddressActivity1.this, "Preference Changed", Toast.LENGTH_SHORT).show();
                gotoUpdateProfile1();

            }
        });
    }

    /**
     * Posts the stored user_id and fills the fields only when success equals "1", ignoring case;
     * any other reply leaves them unchanged.
     */
    private void fetchData() {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            // postData returns at once; the reply lands later in onSuccess or onError.
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/fetch_user_data",
                    paramObject, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // Gson maps the reply onto FetchCommonModel, and each field is then
                            // read from getResult().
                            FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (commonModel != null && commonModel.getSuccess().equalsIgnoreCase("1")) {
                                tvName.setText(commonModel.getResult().getName());
                                tvAddress.setText(commonModel.getResult().getAddress1());
                                tvCity.setText(commonModel.getResult().getCity());
                                tvState.setText(commonModel.getResult().getState());
                                tvPincode.setText(commonModel.getResult().getPincode());
                                tvMobile.setText(commonModel.getResult().getMobile());
                                // Prefills the edit field with address2, the second address. Saving
                                // without editing therefore keeps it as it is.
                                edAddress2.setText(commonModel.getResult().getAddress2());
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Failures are only logged, so the fields keep their previous text.
                            printLog("error Response:" + error);
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Posts just the stored user_id to the delete endpoint. When success is "1", ignoring case, it
     * toasts and hides the second card; otherwise it toasts a failure and the card stays.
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
                                    Toast.makeText(DeliveryAddressActivity1.this, "Address Deleted", Toast.LENGTH_SHORT).show();
                                    // GONE removes the card from the layout flow as well; nothing
                                    // in this class shows it again.
                                    cardSecond.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(DeliveryAddressActivity1.this, "Address Not Deleted", Toast.LENGTH_SHORT).show();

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
     * Posts the user_id plus the trimmed edit text as address2. A success value of "1" toasts and
     * opens UpdateProfile1; any other value toasts a failure and keeps the screen, so the user can
     * retry.
     */
    private void updateData() {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // Surrounding spaces are dropped; for example, "  Block C  " is sent as "Block C".
            paramObject.put("address2", edAddress2.getText().toString().trim());
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil(this);
            networkRequestUtil.postData("https://shop.example/index.php/Api/Signup/update_user_data",
                    paramObject, new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // Read as CommonModel, unlike fetch and delete, which use
                            // FetchCommonModel; only getSuccess is checked.
                            CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                            if (commonModel != null) {
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(DeliveryAddressActivity1.this, "Data Updated", Toast.LENGTH_SHORT).show();
                                    // No fetch follows the save, so this screen keeps its earlier
                                    // text beneath UpdateProfile1.
                                    gotoUpdateProfile1();
                                } else {
                                    Toast.makeText(DeliveryAddressActivity1.this, "Data Not Updated", Toast.LENGTH_SHORT).show();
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
     * Dismisses the progress dialog, then opens UpdateProfile1. This method does not call finish,
     * so the screen stays open beneath the new one.
     */
    private void gotoUpdateProfile1() {
        showProgress(false);
        startActivity(new Intent(this,UpdateProfile1.class));
    }

    /**
     * Only calls super; coming back here does not reload the address.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * With true, shows the dialog unless the screen is finishing; with false, dismisses it only if
     * it is showing and the screen is not finishing. Both cases do nothing when progressDialog is
     * null.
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
     * Takes the default back path, which finishes this screen and does not call
     * showProgress(false).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a bottom-aligned dialog from layout_dialog_procceed with no dimming behind it. The
     * close icon dismisses it; Continue opens AddAddress and leaves the dialog undismissed.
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
                startActivity(new Intent(DeliveryAddressActivity1.this, AddAddress.class));
            }
        });
        // The window is fetched after create(), once the dialog has one.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit and keeps the other window flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // The animation is added to the params after the first setAttributes, so it takes effect
        // through the second call.
        wlp.windowAnimations = R.style.dialog_animation;
        window.setAttributes(wlp);
        // A transparent background removes the default frame, so only the inflated layout's shape
        // is visible.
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
