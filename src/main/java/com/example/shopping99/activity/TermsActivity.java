/*
 * Shows the terms-and-conditions text fetched from the server. onCreate starts a one-second timer
 * that hides the progress bar and calls fetchTerms. fetchTerms posts an empty JSON body and, on a
 * success code of "1", renders the returned message as HTML in a justified text view. The back
 * arrow opens PaymentActivity and finishes this screen.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.codesgood.views.JustifiedTextView;
import com.example.shopping99.R;
import com.example.shopping99.model.LoginModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsActivity extends BaseActivity {
    RecyclerView recyclerViewPicks, recyclerViewHealth, recyclerViewFitnessDeal,
            recyclerViewPersonalCare, recyclerViewAyurSidhUna, recyclerViewOffer, recyclerViewOffer1,recyclerViewBrands;

    LinearLayout linearLayoutLocation;

    ProgressBar simpleProgressBar;
    Button btnInvite;
    HorizontalScrollView hScrollView;
    int progress = 0;

    View v1, v2, v3, v4, v5, v6;
    String price, quantity;
    private List<BottomItem> mBnbDefaultList;

    boolean scrollingLeft = false;
    ImageView ivCart, ivSearch, ivBack,
            ivTag;


    private String mPackageName;
    JustifiedTextView tvTerms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        simpleProgressBar = findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // Hides the bar after 1000 ms on a fixed timer, whether or not the terms request has
        // answered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);

        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPayment();
            }
        });

         tvTerms=findViewById(R.id.terms);
         fetchTerms();

    }

    private void fetchTerms() {
        try {
            // The request carries no fields; an empty JSON object is posted.
            JSONObject requestJson = new JSONObject();
            NetworkRequestUtil requestUtil = new NetworkRequestUtil(TermsActivity.this);
            requestUtil.postData("https://store.example/index.php/Api/Termsandcondition", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {

                    LoginModel loginModel = new Gson().fromJson(response.toString(), LoginModel.class);
                    if (loginModel != null) {
                        // Only "1", in any case, fills the view; other codes leave the layout's
                        // own text and show no message.
                        if (loginModel.getSuccess().equalsIgnoreCase("1")) {
                            String message = loginModel.getMessage();
                            // From API 24 (N) the flag-taking overload is used with
                            // FROM_HTML_MODE_LEGACY; older devices use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvTerms.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvTerms.setText(Html.fromHtml(message));
                            }
                        }


                    }
                }

                @Override
                public void onError(VolleyError error) {

                    Toast.makeText(TermsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    printLog("error Response:" + error);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens PaymentActivity and finishes, so this screen is not kept behind it.
     */
    private void gotoPayment() {
        showProgress(false);
        startActivity(new Intent(this, PaymentActivity.class));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * true shows progressDialog and false dismisses it, each only when it exists and the activity
     * is not finishing.
     */
    public void showProgress(boolean isProgress) {
        if (isProgress) {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    protected String getTag() {
        return "Tag";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
