/*
 * Shows the signed-in user's orders and lets each row be viewed, cancelled or ordered again.
 * onCreateView checks the connection and calls getOrderlist, which posts the stored user_id and
 * passes the Gson-parsed response to showList. showList binds it through AllOrderListAdapter,
 * whose row callbacks first store that row's "id" and "order_id" in shared preferences. Some
 * callbacks then open ViewOrderActivity, show the cancel dialog, or call addOrderToCart, and the
 * cancel and cart requests read "id" back from those preferences. A confirmed cancel posts to
 * add_cancel_order and, on success, reloads the order list and sends the cancel-list request.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllOrderListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Content1Doctor extends Fragment {
    /**
     * Assigned once in onCreateView; showList sets a new adapter on it after each successful list
     * response.
     */
    private RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_doctor1, container, false);
        recyclerView = view.findViewById(R.id.rvData);
        // Tells RecyclerView that adapter changes never resize the list view itself, so it can
        // skip relayouts of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Offline, only a toast is shown and the list stays empty; nothing in this fragment
        // retries when the connection returns.
        if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
            getOrderlist();
        }else {
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Posts {"user_id": ...} to the Orders endpoint and handles the answer in the callback. Only a
     * success value equal to "1", ignoring case, reaches showList.
     */
    private void getOrderlist(){
        try {

            JSONObject jsonBody = new JSONObject();
            // user_id is read from shared preferences and is not written anywhere in this
            // fragment.
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Gson maps the whole response into AllListModel, and showList later passes
                    // its getResult() list to the adapter.
                    AllListModel getList = new Gson().fromJson(jsonObject.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // A failed request shows nothing and leaves whatever list is already on screen.
                @Override
                public void onError(VolleyError error) {
                }
            });
        }
        catch (Exception error){
            // Exceptions from building the body or queuing the request are only printed, so the
            // list stays as it was.
            error.printStackTrace();
        }
    }

    /**
     * A new adapter is built on every call, so a reload after a cancel replaces the whole list
     * instead of updating single rows.
     */
    private void showList(AllListModel getList){
        AllOrderListAdapter adapter = new AllOrderListAdapter(getContext(), getList.getResult(), new AllOrderListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {

                // Storing the tapped row makes it the current selection for any later request that
                // reads "id" or "order_id".
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText, int pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
            }
            @Override
            public void onViewClick(ListModel getData, ImageButton imageButton, int pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                // The intent carries no extras, so the row chosen here reaches the next screen
                // only through the two preference writes above.
                gotoViewOrder();
            }
            @Override
            public void onDeleteClick(ListModel getData, ImageButton imageButton, int pos) {

                // These writes must come before showCancelDialog(). cancelOrder() reads "id" back
                // from shared preferences, so this tap's values are what gets cancelled.
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                showCancelDialog();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, int pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                Toast.makeText(getContext(),"Added to Cart",Toast.LENGTH_SHORT).show();

                // addOrderToCart reads "id" from preferences, so the writes above must run first
                // for this row to be the one sent.
                addOrderToCart();
            }

        });

        // Keeps up to 100000 off-screen row views cached so scrolling back reuses them without
        // rebinding.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends user_id and the "id" stored by the last delete tap. On success "1" it shows a toast,
     * rebuilds the order list and sends the cancel-list request.
     */
    private void cancelOrder(){
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/add_cancel_order", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // The response can arrive after the fragment has been detached; getContext()
                    // would then be null, so the callback stops here.
                    if (!isAdded()) return;

                    CommonModel commonModel = new Gson().fromJson(jsonObject.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(getContext(), "Product Cancelled", Toast.LENGTH_SHORT).show();
                            // getOrderlist rebuilds the adapter from fresh data; getCancellist
                            // only sends its request, and its callback never changes this
                            // fragment's list.
                            getOrderlist();
                            getCancellist();

                        } else {

                            // Any other success value, for example "0", gives this toast and
                            // leaves both lists as they are.
                            Toast.makeText(getContext(), "Product not  Cancelled", Toast.LENGTH_SHORT).show();

                        }
                    }

                }
                @Override
                public void onError(VolleyError error) {
                    // Network errors are only logged, so the user gets no message and the dialog
                    // is already gone.
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception error) {

        }
    }

    //Get Cancellist
    private void getCancellist(){
        // Sends the same cancel_order_list request Content2Doctor uses to fill its list, but here
        // the parsed result is never shown.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/cancel_order_list", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    AllListModel getList = new Gson().fromJson(jsonObject.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1") && getList == null) {
                        Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        }
        catch (Exception error){
            error.printStackTrace();
        }
    }

    /**
     * Starts ViewOrderActivity with no extras.
     */
    public void gotoViewOrder(){
        startActivity(new Intent(getContext(), ViewOrderActivity.class));
    }

    /**
     * Orders again the order whose "id" the cart tap just stored, as AddOrders does.
     */
    public void addOrderToCart(){
        // The body holds "id", "user_id" and "product_id", all read from shared preferences.
        // "product_id" is not written in this fragment, so it carries whatever value is stored
        // under that key.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            jsonBody.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Cart/add_to_cart_from_orders", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Same guard as in cancelOrder, because the toasts below need a live context.
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(jsonObject.toString(), CommonModel.class);
                    if (commonModel != null) {
                        // "1" reports success; any other value reports failure; a null parse shows
                        // nothing.
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Added to Cart", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "Not Added to Cart", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Builds a centred dialog from layout_dialog_delete1. Only btnSave, relabelled "Cancel", sends
     * the cancel request. "Save for later" and the close icon just dismiss the dialog.
     */
    public void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View view = getLayoutInflater().inflate(R.layout.layout_dialog_delete1, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = view.findViewById(R.id.close);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnSave = view.findViewById(R.id.btnSave);

        // The labels swap meaning: the button with id btnSave confirms the order cancellation, and
        // btnCancel keeps the order.
        btnSave.setText("Cancel");
        btnCancel.setText("Save for later");

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the tap does nothing and the dialog stays open. Otherwise the
                // request is queued and the dialog closes without waiting for the reply.
                if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
                    cancelOrder();
                    alertDialog.dismiss();
                }
            }
        });

        // Dismissing sends no request, and the "id" stored by the delete tap stays in preferences.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.CENTER;
        // The AND with the inverted mask clears only the dim bit and keeps every other window flag
        // as it was.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        wmlp.windowAnimations = R.style.dialog_animation;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }
}
