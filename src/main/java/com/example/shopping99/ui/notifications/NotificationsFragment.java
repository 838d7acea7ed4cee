/*
 * Shows the signed-in user's wishlist as a vertical list with total amount and quantity, loaded
 * from a backend through POST requests, and lets a row be removed or moved to the cart.
 * onCreateView starts the wishlist fetch when online and wires the views; the fetch's success
 * callback hands the parsed list to showList, which builds an adapter whose row callbacks write
 * the row's id and product_id to shared preferences and then call the remove or add-to-cart
 * request. Those requests read the ids back from shared preferences, so each row callback must
 * store them before the call. Every success callback checks isAdded() before touching the UI, and
 * each successful change reloads the wishlist.
 */
package com.example.shopping99.ui.notifications;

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
import com.example.shopping99.databinding.FragmentNotificationsBinding;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;
import com.vincent.bottomnavigationbar.BottomItem;

import java.util.List;

import org.json.JSONObject;

public class NotificationsFragment extends Fragment {

    /**
     * Inflated in onCreateView and set to null in onDestroyView; every view below is looked up
     * through its root.
     */
    private FragmentNotificationsBinding binding;
    RecyclerView recyclerView;
    ProgressBar simpleProgressBar;

    TextView tvTotAmt, tvQty,tvStart;
    ImageView ivTag, ivCart, ivCartIcon, ivBack, ivSearch;
    HorizontalScrollView hScrollView;
    LinearLayout linearLayoutWish;
    boolean scrollingLeft = false;
    private List<BottomItem> mBnbDefaultList;
    private String mPackageName;
    TextView tvItems, tvMrp, tvSgst, tvCgst, tvCharges;

    View v1, v2, v3, v4, v5, v6;

    Button btnInvite, btnCart;

    /**
     * Values of the last clicked row, kept as the strings the row model gives; addtoCart and
     * updateQty read them when building their request bodies.
     */
    String quantity, price;
    /**
     * Starting value given to the progress bar; nothing in this class changes it later.
     */
    int progress = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The network check only gates the first fetch; offline, a toast is shown, the list stays
        // empty and the views below are still wired.
        if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
            getAllWishlistList();

        } else {
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);
        simpleProgressBar.setProgress(progress);
        // Hide the progress bar after one second.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs after 1000 ms whether or not the wishlist request has returned, so the
                // bar's visibility is not tied to loading.
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        linearLayoutWish = root.findViewById(R.id.linearWish);
        // Tapping this text opens SideActivity, the same screen gotoHome opens.
        tvStart = root.findViewById(R.id.start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SideActivity.class));
            }
        });
        btnCart = root.findViewById(R.id.btnCart);
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CartActivity.class));
            }
        });
        // The two totals are filled with the response strings as they arrive, with no formatting.
        tvTotAmt = root.findViewById(R.id.amount);
        tvQty = root.findViewById(R.id.items);
        recyclerView = root.findViewById(R.id.rvData);
        // Tells the RecyclerView its size does not change when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return root;
    }

    /**
     * Posts the stored user_id and parses the reply into AllListModel. A success flag of "1" fills
     * the list and totals, "0" switches to the empty state, and any other value changes nothing. A
     * network error is ignored and an exception while building the request is only printed, so the
     * screen keeps its previous contents in both cases.
     */
    private void getAllWishlistList() {
        try {
            JSONObject requestJson = new JSONObject();
            // Sends whatever value is stored under the "user_id" preference key.
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://store-backend.example/index.php/Api/Wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The reply can arrive after the fragment has been detached; returning here
                    // keeps getContext() and the view fields from being used then.
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // The flag is compared as a string without regard to case, so "1" and "0" are
                    // the only values that cause a change.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                            tvTotAmt.setText(getList.getTotal_amount());
                            tvQty.setText(getList.getTotal_quantity());
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }else  if (getList.getSuccess().equalsIgnoreCase("0")) {
                        // "0" is treated as an empty wishlist: the empty-state layout is shown, the
                        // old rows are dropped and both totals are cleared.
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every call and installs it, so each reload replaces the previous
     * rows rather than updating them.
     */
    private void showList(AllListModel getList) {

        AllWishListAdapter adapter = new AllWishListAdapter(getContext(), getList.getResult(), new AllWishListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {
                // A plain row tap only stores the row's ids; it sends no request and opens no
                // screen.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());

            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // Keeps the text typed in the row's field; it is sent only when a later request
                // such as updateQty reads quantity.
                quantity = editText.getText().toString();
            }

            @Override
            public void onDeleteClick(ListModel getData, ImageView imageView, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                // removeData reads product_id from shared preferences, so the writes above must
                // happen before this call; the row is removed without a confirmation step.
                removeData();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, int pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                // addtoCart sends these two values along with the product_id stored above; for
                // example, a row with best price "499" and quantity "2" posts price "499" and
                // quantity "2".
                price = getData.getBest_price();
                quantity = getData.getQuantity();

                addtoCart();
            }

        });


        recyclerView.setItemViewCacheSize(100000);

        // Setting the adapter replaces any earlier one, including the null set for an empty
        // wishlist.
        recyclerView.setAdapter(adapter);

    }


    /**
     * Shows a custom confirmation dialog. "Yes" removes the product, dismisses the dialog and
     * fetches the list at once, and removeData fetches it again when removal succeeds. When
     * offline, "Yes" does nothing and the dialog stays open; "No" and the close icon only dismiss
     * it.
     */
    public void deleteData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with a null parent because the dialog supplies the parent when setView is
        // applied.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_delete1, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.close);
        Button no = dialogView.findViewById(R.id.btnCancel);
        Button yes = dialogView.findViewById(R.id.btnSave);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
                    removeData();
                    alertDialog.dismiss();
                    getAllWishlistList();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the dim flag so the screen behind the dialog is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        wlp.windowAnimations = R.style.dialog_animation;
        // A transparent window background lets the dialog layout's own shape and colors show
        // instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Posts user_id, product_id, quantity and price to move a wishlist item to the cart. The reply
     * is read as AllListModel only for its success flag. The wishlist is reloaded on success, on
     * failure and on a network error, so the server's state decides whether the row stays.
     */
    private void addtoCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            // If quantity or price was never set, JSONObject.put with a null value removes the
            // key, so the request is sent without that field.
            requestJson.put("quantity", quantity);
            requestJson.put("price", price);
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://store-backend.example/index.php/Api/Cart/add_to_cart_from_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Not Added to Cart", Toast.LENGTH_SHORT).show();
                        getAllWishlistList();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    if (!isAdded()) return;
                    // The isAdded() check above matters here too, since the toast needs a live
                    // context.
                    Toast.makeText(getContext(), "Not Added to Cart", Toast.LENGTH_SHORT).show();
                    getAllWishlistList();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Posts user_id and product_id to remove the product from the wishlist. On "1" a toast is
     * shown and the list reloaded; any other flag only shows a toast, and a network error is only
     * logged, so the row stays on screen in both cases.
     */
    private void removeData() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://store-backend.example/index.php/Api/Wishlist/removeProduct_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        // Only a flag of "1" counts as success; for example "0" or "true" both
                        // lead to the "not removed" toast.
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
        } catch (Exception exception) {

        }
    }

    /**
     * Sends the stored id, user_id and product_id to the add-to-wishlist endpoint and reloads the
     * list when the flag is "1"; all three values come from shared preferences, so a row callback
     * must have stored them first.
     */
    private void saveForLater() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://store-backend.example/index.php/Api/Wishlist/add_wishlist", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Wishlist", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            // A non-"1" flag leaves the list as it is; no reload happens.
                            Toast.makeText(getContext(), "Not Added to Wishlist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception exception) {
        }
    }

    /**
     * Sends the stored ids and the quantity field to the cart quantity endpoint and reloads the
     * wishlist when the flag is "1"; quantity holds whatever was last captured from a row, such as
     * the text read in onEditextClick.
     */
    private void updateQty() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));

            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            requestJson.put("quantity", quantity);
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://store-backend.example/index.php/Api/Cart/update_quantity", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Data Updated", Toast.LENGTH_SHORT).show();
                            getAllWishlistList();
                        } else {
                            // A rejected update only shows a toast; the displayed quantity is not
                            // rolled back, because nothing here changed it.
                            Toast.makeText(getContext(), "Data Not Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception exception) {
        }
    }

    /**
     * Each navigation helper below starts one activity with no extras and leaves this fragment in
     * place.
     */
    private void gotoHome() {
        startActivity(new Intent(getContext(), SideActivity.class));
    }

    public void gotoViewProduct() {
        startActivity(new Intent(getContext(), ViewProduct.class));
    }

    public void gotoNotifications() {
        startActivity(new Intent(getContext(), AddNotification.class));
    }

    public void gotoSearch() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    public void gotoCart() {
        startActivity(new Intent(getContext(), CartActivity.class));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding's hold on the destroyed view tree; the other view fields keep their
        // references until the fragment creates a new view.
        binding = null;
    }
}
