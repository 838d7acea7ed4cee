/*
 * Shows the signed-in user's wishlist as a vertical list with a total amount and item count, and
 * lets rows be moved to the cart or removed. The row callbacks in showList write id and product_id
 * to the application's shared preferences, and the request methods read them back from there when
 * building their bodies, while price and quantity pass through fields of this fragment. Each
 * successful change, and each add-to-cart reply, ends with getAllWishlistList, which redraws the
 * list and totals from the server. The navigation methods each start another screen with a plain
 * intent.
 */
package com.example.shopping99.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.activity.AddNotification;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.activity.SearchActivity;
import com.example.shopping99.activity.SideActivity;
import com.example.shopping99.activity.ViewProduct;
import com.example.shopping99.adapter.AllWishListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.databinding.FragmentThirdBinding;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.ui.notifications.NotificationsViewModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.util.List;

import org.json.JSONObject;

public class ThirdFragment extends Fragment {
    private FragmentThirdBinding binding;
    boolean scrollingLeft = false;
    Button btnCart, btnInvite;
    String price, quantity;
    RecyclerView recyclerView;
    TextView tvStart, tvMrp, tvItems, tvCharges, tvTotAmt, tvCgst, tvSgst, tvQty;
    View v1, v2, v3, v4, v5, v6;
    ImageView ivCart;
    ImageView ivBack, ivCartIcon;
    ImageView ivSearch, ivTag;
    ProgressBar simpleProgressBar;
    /**
     * Progress value given to the bar; it is set once at 0 and not changed anywhere here.
     */
    int progress = 0;
    HorizontalScrollView hScrollView;
    LinearLayout linearLayoutWish;
    private String mPackageName;

    private List<BottomItem> mBnbDefaultList;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentThirdBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The load starts before the views its callback uses (list, totals, empty panel) are
        // looked up further down, so the reply must not be delivered before onCreateView returns.
        // When offline only a toast is shown and nothing retries later.
        if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
            getAllWishlistList();
        } else {
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

        simpleProgressBar = root.findViewById(R.id.simpleProgressBar); // initiate the progress bar
        simpleProgressBar.setProgress(progress);

        // Hides the bar after a fixed 1000 ms, whether or not the wishlist has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        // linearWish is the empty-wishlist panel; it is only made visible, by the "0" branch of
        // getAllWishlistList.
        linearLayoutWish = root.findViewById(R.id.linearWish);
        tvStart = root.findViewById(R.id.start);
        // Opens SideActivity, the same screen gotoHome opens.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SideActivity.class);
                startActivity(intent);
            }
        });
        btnCart = root.findViewById(R.id.btnCart);
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CartActivity.class);
                startActivity(intent);

            }
        });
        tvTotAmt = root.findViewById(R.id.amount);
        tvQty = root.findViewById(R.id.items);
        recyclerView = root.findViewById(R.id.rvData);
        // Declares that the list's own size does not depend on its contents, so item changes do
        // not trigger a layout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return root;
    }


    /**
     * Posts the stored user_id and parses the reply into AllListModel. A success of "1" rebuilds
     * the list and shows the total amount and quantity strings; "0" shows the empty-wishlist
     * panel, detaches the adapter and blanks both totals. Any other value, and any network error,
     * leaves the screen as it was.
     */
    private void getAllWishlistList() {

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Wishlist", jsonBody, new VolleyCallback() {


                @Override
                public void onSuccess(JSONObject response) {
                    // Stops when the fragment is no longer attached, since getContext and the held
                    // views would no longer be usable.
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                            // Totals are shown exactly as the server sends them; nothing is summed
                            // on the device.
                            tvTotAmt.setText(getList.getTotal_amount());
                            tvQty.setText(getList.getTotal_quantity());
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else if (getList.getSuccess().equalsIgnoreCase("0")) {
                        linearLayoutWish.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(null);
                        tvTotAmt.setText("");
                        tvQty.setText("");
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

    /**
     * Builds a new adapter on each load. Every callback first stores the row's id and product_id
     * in shared preferences, because the request methods read those keys rather than taking
     * parameters.
     */
    private void showList(AllListModel getList) {
        final AllWishListAdapter allWishListAdapter = new AllWishListAdapter(getContext(), getList.getResult(), new AllWishListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {
                // The selection stays in preferences, so later requests that read id or product_id
                // use the last row touched.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // Keeps the typed text in the quantity field, where addtoCart and updateQty read
                // it; a later cart tap overwrites it with the row's own quantity.
                quantity = editText.getText().toString();

            }


            @Override
            public void onDeleteClick(ListModel getData, ImageView imageView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // Removes straight away, using the product_id stored just above.
                removeData();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                // This toast appears before the request is sent. A successful response shows a
                // second one, a failed one says "Not Added to Cart".
                Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                // price and quantity must be set before addtoCart, which reads these fields when
                // it builds its body; the quantity sent is the row's, not any text typed earlier.
                price = getData.getBest_price();
                quantity = getData.getQuantity();
                addtoCart();
            }


        });
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(allWishListAdapter);

    }

    /**
     * Builds a centred confirmation dialog from a custom layout. Save removes the stored product
     * only when a network is available and otherwise does nothing, leaving the dialog open; Cancel
     * and the close icon just dismiss it.
     */
    public void deleteData() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());

        LayoutInflater layoutInflater = getLayoutInflater();
        View mView = layoutInflater.inflate(R.layout.layout_dialog_delete1, null);

        mBuilder.setView(mView);

        final AlertDialog alertDialog = mBuilder.create();

        ImageView ivCancel = mView.findViewById(R.id.close);
        Button btnCancel = mView.findViewById(R.id.btnCancel);
        Button btnSave = mView.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
                    removeData();
                    alertDialog.dismiss();
                    // This reload is sent at once, without waiting for removeData's reply, and
                    // removeData reloads again when the removal succeeds.
                    getAllWishlistList();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                alertDialog.dismiss();

            }

        });

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();

        wmlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog at full brightness.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wmlp);

        wmlp.windowAnimations = R.style.dialog_animation;
        // A transparent window background lets the custom layout's own shape and background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

    }

    /**
     * Posts the stored user_id and product_id together with the quantity and price fields. The
     * fields must be set by the cart callback first. The wishlist is fetched again either way, so
     * a row that failed to move comes back with "Not Added to Cart".
     */
    private void addtoCart() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            jsonBody.put("quantity", quantity);
            jsonBody.put("price", price);


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Cart/add_to_cart_from_wishlist", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    // The reply is read with the same model as the list, though only its success
                    // value is used here.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A rejected add still reloads, so the row stays on the list after the
                        // earlier "Added to Cart" toast.
                        Toast.makeText(getContext(), "Not Added to Cart", Toast.LENGTH_SHORT).show();
                        getAllWishlistList();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Not Added to Cart", Toast.LENGTH_SHORT).show();
                    getAllWishlistList();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the stored user_id and product_id to remove that product from the wishlist. A success
     * of "1" shows a toast and reloads; another value only shows a toast, a network error is only
     * logged, and an exception while building the body is dropped without any message.
     */
    private void removeData() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Wishlist/removeProduct_wishlist", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        // Unlike the list reply, this one is read as CommonModel and only its
                        // success value is checked.
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Product Removed", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(getContext(), "Product not Removed", Toast.LENGTH_SHORT).show();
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
     * Posts the stored id, user_id and product_id to add the product to the wishlist, then handles
     * the reply the same way as removeData: reload on "1", toast otherwise, log on error.
     */
    private void saveForLater() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));

            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Wishlist/add_wishlist", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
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
     * Sends the quantity field, normally the text last typed into a row, with the stored ids. On
     * success the wishlist is reloaded, so the shown totals come fresh from the server.
     */
    private void updateQty() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            jsonBody.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // quantity is null until a row's text or cart button has set it.
            jsonBody.put("quantity", quantity);


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Cart/update_quantity", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Data Updated", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(getContext(), "Data Not Updated", Toast.LENGTH_SHORT).show();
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
     * Each navigation helper starts its screen with an intent carrying no extras, so any data that
     * screen needs has to come from elsewhere, such as the stored preferences.
     */
    private void gotoHome() {
        Intent intent = new Intent(getContext(), SideActivity.class);
        startActivity(intent);
    }

    public void gotoViewProduct() {
        Intent intent = new Intent(getContext(), ViewProduct.class);
        startActivity(intent);
    }

    public void gotoNotifications() {
        Intent intent = new Intent(getContext(), AddNotification.class);
        startActivity(intent);
    }

    public void gotoSearch() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        startActivity(intent);
    }

    public void gotoCart() {
        Intent intent = new Intent(getContext(), CartActivity.class);
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the destroyed view so the old view tree is not kept alive.
        binding = null;
    }

}
