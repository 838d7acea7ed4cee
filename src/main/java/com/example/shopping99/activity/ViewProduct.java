/*
 * Shows one product's details, lets the user pick a quantity and see its total, and sends wishlist
 * and cart requests for that product. onCreate binds the views in initView and then, if the device
 * is online, asks the server for the product whose id is stored in shared preferences. The success
 * callback fills the text and image views and attaches the share action. The quantity counter, the
 * best-price text and the amount view are shared state: the increase and decrease handlers change
 * the counter and recompute the amount, and addtoCart sends the same quantity and price text to
 * the server. Navigation methods dismiss any progress dialog and close this screen.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.FetchCommonModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.math.BigDecimal;

public class ViewProduct extends BaseActivity {
    ImageView ivShare;
    Button buttonStock;
    Button buttonCart,buttonUsage;
    TextView tvName,tvDesc,tvMrp,tvMrp2,tvDiscount,tvBest,tvGeneral,tvAmount;
    Button buttonCart1;
    ImageView ivImage,ivWish;
    EditText edReview, displayInteger;
    LinearLayout linearLayoutQty;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar simpleProgressBar;
    int progress=0;
    ImageButton ibRate,ibReview;
    RatingBar simpleRatingBar;
    String rating;
    RecyclerView recyclerView;
    /**
     * Quantity counter, starting at 0 and moved by exactly one per increase or decrease tap. The
     * value -1 is special: display hides the quantity row and shows the add-to-cart button.
     */
    int minteger=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_product);
        simpleProgressBar=findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // Hides the progress bar after a fixed 1000 ms, whether or not the product request has
        // finished by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        // initView must run before fetchDetails because the success callback writes into the views
        // it binds.
        initView();
        if (MyApplication.getInstance().isConnectedToNetwork(this)) {
            fetchDetails();

        } else {
            Toast.makeText(ViewProduct.this, "No Network", Toast.LENGTH_SHORT).show();
        }
        ivWish=findViewById(R.id.wish);
        ivWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForLater();
            }
        });
        // This is bound after fetchDetails is called, but only the success callback reads it, so
        // it must be set before the response is handled.
        ivShare=findViewById(R.id.share);

        simpleRatingBar = findViewById(R.id.ratingBar); // initiate a rating bar
        // Read once while the screen is created, so later changes to the rating bar are not
        // reflected in this field.
        rating = String.valueOf(simpleRatingBar.getRating());
        ibRate = findViewById(R.id.rate);
        ibRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only shows a message; no rating is sent anywhere from this handler.
                Toast.makeText(ViewProduct.this, "Product Rating is Saved", Toast.LENGTH_SHORT).show();
            }
        });

        edReview = findViewById(R.id.address);

        ibReview = findViewById(R.id.rate1);
        ibReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty review box only prompts the user, and a non-empty one only shows a
                // confirmation; neither branch sends the text.
                if (edReview.getText().toString().isEmpty()) {
                    Toast.makeText(ViewProduct.this, "Give your Review", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ViewProduct.this, "Product Review is Saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * This method is incrementing value of display
     */
    public void increaseInteger(View view) {
        // Example: starting from 0, one tap makes the counter 1, shows "1", and showAmount then
        // sets the amount to the best price times 1.
        minteger = minteger + 1;
        display(minteger);
        showAmount();

    }

    /**
     * This method is decrementing value of the display
     */
    public void decreaseInteger(View view) {
        // Decreasing from 0 gives -1, which display handles by hiding the quantity row and showing
        // the add-to-cart button.
        minteger = minteger - 1;
        display(minteger);
        showAmount();
    }

    /**
     * This method is displaying the given integer value in the edit_text view on the screen
     */
    private void display(int number) {
        // The number is stored as text here, and showAmount and addtoCart later parse it back from
        // this view rather than reading the counter.
        displayInteger.setText("" + number);
        // Only exactly -1 triggers the hide branch. Any other value, including 0, keeps the
        // quantity row visible.
        if(number == -1) {
            linearLayoutQty.setVisibility(View.GONE);
            buttonCart1.setVisibility(View.VISIBLE);
        }
        else {
            linearLayoutQty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the amount for the chosen quantity at the product's best price.
     */
    private void showAmount() {
        try {
            // Both operands are parsed from view text and multiplied exactly as BigDecimal. For
            // example, "99.50" times "3" gives "298.50", and toPlainString keeps it out of
            // exponent form. If the price is still empty before details load, or the quantity text
            // is not numeric, NumberFormatException is caught and the amount keeps its previous
            // text.
            tvAmount.setText(new BigDecimal(tvBest.getText().toString())
                    .multiply(new BigDecimal(displayInteger.getText().toString().trim())).toPlainString());
        } catch (NumberFormatException nfe) {
        }
    }

    private void initView() {
        ivImage = findViewById(R.id.image);
        tvName = findViewById(R.id.medicineName);
        tvDesc = findViewById(R.id.description);

        tvMrp = findViewById(R.id.mrp1);
        tvMrp2 = findViewById(R.id.mrp2);
        tvDiscount = findViewById(R.id.discount);
        // The best-price view holds the price text used for the amount arithmetic and for the cart
        // request.
        tvBest = findViewById(R.id.mrp);
        tvGeneral=findViewById(R.id.general);

        displayInteger = findViewById(R.id.integer_number);
        tvAmount=findViewById(R.id.amount);
        ImageView ivBack=findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });

        // This button posts the item to the cart, while the one bound below only navigates to the
        // cart screen.
        buttonCart1 = findViewById(R.id.cart1);
        buttonCart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtoCart();
            }
        });
        buttonCart = findViewById(R.id.btn_book);
        buttonCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCart();
            }
        });

    }

    private void fetchDetails() {
        try {
            JSONObject fetch = new JSONObject();
            // The product id comes from the shared preference stored under "product_id", so it
            // must be saved before this screen loads.
            fetch.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(ViewProduct.this).postData("https://shop.example/index.php/Api/Home/fetch_product_details", fetch,
                    new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // The whole response is mapped onto the model with Gson. Nothing is
                            // updated unless it parses and its success flag equals "1", compared
                            // case-insensitively.
                            FetchCommonModel model = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                            if (model != null) {
                                if (model.getSuccess().equalsIgnoreCase("1")) {
                                    String textWithHtml = model.getResult().getDescription();
                                    String textWithHtml1 = model.getResult().getGeneral();
                                    // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY
                                    // exists from API 24 (N). Older devices use the
                                    // single-argument form.
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tvDesc.setText(Html.fromHtml(textWithHtml, Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvDesc.setText(Html.fromHtml(textWithHtml));
                                    }
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tvGeneral.setText(Html.fromHtml(textWithHtml1, Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvGeneral.setText(Html.fromHtml(textWithHtml1));
                                    }
                                    tvName.setText(model.getResult().getName());
                                    tvMrp.setText(model.getResult().getMrp());
                                    // The best price goes into two views; only tvBest is read back
                                    // by showAmount and addtoCart.
                                    tvMrp2.setText(model.getResult().getBest_price());
                                    tvDiscount.setText(model.getResult().getDiscount());
                                    tvBest.setText(model.getResult().getBest_price());
                                    // An empty image URL shows the bundled placeholder drawable;
                                    // otherwise Picasso loads the URL into the image view.
                                    if (model.getResult().getImage().equalsIgnoreCase("")) {
                                        ivImage.setImageDrawable(ivImage.getContext().getResources().getDrawable(R.drawable.no_image));
                                    } else {
                                        Picasso.get().load(model.getResult().getImage()).into(ivImage);
                                    }

                                    // The share listener is attached only here, so tapping share
                                    // does nothing until a successful load. Each reload, for
                                    // example after a wishlist add, replaces it with one tied to
                                    // the newest model.
                                    ivShare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                String shareTitle = model.getResult().getName()+"\n";
                                                String shareUrl = model.getResult().getUrl();
                                                // The text is the name, a newline, then the product
                                                // URL. It is URI-encoded below so that the newline
                                                // and spaces survive inside the query parameter.
                                                String shareText = shareTitle + shareUrl;
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("https://wa.me//?text=" + Uri.encode(shareText)));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                                }
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Failures are only logged. The views keep whatever they showed
                            // before.
                            printLog("error Response:" + error);

                        }
                    });
        } catch (Exception e) {

        }
    }
    private void saveForLater() {
        try {
            JSONObject save = new JSONObject();
            // The request carries three values from shared preferences: id, user_id and
            // product_id.
            save.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            save.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            save.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(ViewProduct.this).postData("https://shop.example/index.php/Api/Wishlist/add_wishlist", save,
                    new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                            if (commonModel != null) {
                                if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                                    Toast.makeText(ViewProduct.this, "Added to Wishlist", Toast.LENGTH_SHORT).show();
                                    // A successful add reloads the product details, which also
                                    // re-attaches the share listener.
                                    fetchDetails();
                                } else {
                                    Toast.makeText(ViewProduct.this, "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
    private void addtoCart() {
        try {
            JSONObject add = new JSONObject();
            add.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            add.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // Quantity and price are sent as the current text of their views. The price is empty
            // if details have not loaded yet.
            add.put("quantity", displayInteger.getText().toString().trim());
            add.put("price", tvBest.getText().toString());
            new NetworkRequestUtil(ViewProduct.this).postData("https://shop.example/index.php/Api/Cart/add_to_cart", add,
                    new VolleyCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                            if (getList != null && getList.getSuccess().equalsIgnoreCase("1")) {
                                // The amount is recalculated from the same quantity and price
                                // views after the server accepts the item.
                                showAmount();
                                Toast.makeText(ViewProduct.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ViewProduct.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            Toast.makeText(ViewProduct.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the dialog inherited from BaseActivity. A null dialog is ignored, and nothing
     * is done once the activity is finishing.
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
    public void gotoSearch() {
        showProgress(false);
        // finish follows startActivity so that pressing back on the search screen does not return
        // here.
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }
    public void gotoCart() {
        showProgress(false);
        startActivity(new Intent(this, CartActivity.class));
        // Also closes this screen, so leaving the cart does not come back to this product.
        finish();
    }
    public void goBack() {
        showProgress(false);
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
}
