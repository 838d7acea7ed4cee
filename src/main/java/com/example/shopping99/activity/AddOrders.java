/*
 * Lists the signed-in user's orders and cancelled orders in two tabs, and lets the user cancel an
 * order or add it to the cart again. onCreate fetches the order list at once. Each tab tap
 * switches the visible RecyclerView and fetches that tab's list from the server again. Every
 * successful reply builds a new adapter whose tap callbacks write the tapped row's id, and for
 * orders also its order_id and product_id, into shared preferences. cancelOrder and addOrderToCart
 * read those keys back, and both refresh the order list on success.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllCancelListAdapter;
import com.example.shopping99.adapter.AllOrderListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Shows two lists of the user's orders. The payHotel tab shows orders in rvData, and the payNow
 * tab shows cancelled orders in rvData1. ordersTabMark and cancelledTabMark mark which tab is
 * selected.
 */
public class AddOrders extends BaseActivity {

    /**
     * The order list. It is shown by the payHotel tab and refilled by getOrderlist, which runs on
     * create, on each orders-tab tap, and after a successful cancel or add-to-cart.
     */
    private RecyclerView recyclerViewOrders;
    /**
     * The cancelled-order list. It is filled only by getCancellist, which runs only when the
     * payNow tab is tapped.
     */
    private RecyclerView recyclerViewCancelled;
    /**
     * Both no-data layouts are made visible together whenever either list request returns a
     * success value other than "1".
     */
    LinearLayout linearLayoutNoData1;
    LinearLayout linearLayoutNoData2;

    LinearLayout linearLayoutRecycler1;
    LinearLayout linearLayoutRecycler2;

    CardView cardOrdersTab;
    CardView cardCancelledTab;
    /**
     * Tab markers. After any tab tap exactly one is VISIBLE and the other INVISIBLE, so the hidden
     * marker still keeps its space in the layout.
     */
    View ordersTabMark,cancelledTabMark;

    ImageView ivBack;
    LinearLayout linearLayoutFeatures;
    @Override
    protected String getTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_orders);
        ivBack=findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Unlike gotoHome, this does not finish the activity, so
                                          // the orders screen stays on the back stack beneath
                                          // SideActivity.
                                          startActivity(new Intent(AddOrders.this, SideActivity.class));
                                      }
                                  }
        );

        linearLayoutNoData1 = findViewById(R.id.linearData1);
        linearLayoutNoData2 = findViewById(R.id.linearData2);

        recyclerViewOrders=findViewById(R.id.rvData);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout when rows change.
        recyclerViewOrders.setHasFixedSize(true);
        recyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));

        // The order list is requested before rvData1 and the tabs are looked up. This works
        // because the callback only touches recyclerViewOrders and the no-data layouts, which are
        // already assigned above.
        if(MyApplication.getInstance().isConnectedToNetwork(this))
            getOrderlist();
        else
            Toast.makeText(this,"No Internet",Toast.LENGTH_SHORT).show();


        recyclerViewCancelled=findViewById(R.id.rvData1);
        recyclerViewCancelled.setHasFixedSize(true);
        recyclerViewCancelled.setLayoutManager(new LinearLayoutManager(this));

        cardOrdersTab = findViewById(R.id.payHotel);
        cardCancelledTab = findViewById(R.id.payNow);

        ordersTabMark = findViewById(R.id.view1);
        cancelledTabMark = findViewById(R.id.view2);

        // The orders tab fetches again on every tap instead of reusing the last result. It shows
        // the list before the reply arrives, so the previous adapter's rows stay visible until a
        // new adapter replaces them.
        cardOrdersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ordersTabMark.setVisibility(View.VISIBLE);
                cancelledTabMark.setVisibility(View.INVISIBLE);
                recyclerViewCancelled.setVisibility(View.GONE);
                recyclerViewOrders.setVisibility(View.VISIBLE);
                if(MyApplication.getInstance().isConnectedToNetwork(AddOrders.this))
                    getOrderlist();
                else
                    Toast.makeText(AddOrders.this,"No Internet",Toast.LENGTH_SHORT).show();

            }
        });

        // On the first tap rvData1 has no adapter yet, so it appears empty until getCancellist's
        // reply arrives and showCancelList sets one.
        cardCancelledTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ordersTabMark.setVisibility(View.INVISIBLE);
                cancelledTabMark.setVisibility(View.VISIBLE);
                recyclerViewOrders.setVisibility(View.GONE);
                recyclerViewCancelled.setVisibility(View.VISIBLE);
                if(MyApplication.getInstance().isConnectedToNetwork(AddOrders.this))
                    getCancellist();
                else
                    Toast.makeText(AddOrders.this,"No Internet",Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Posts the user_id to the cancelled-order endpoint and parses the reply into AllListModel
     * with Gson. Each call replaces the adapter, so the list always reflects the latest reply.
     */
    private void getCancellist() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Orders/cancel_order_list", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // On success "1" a new adapter replaces the old one with the fresh result. Any
                    // other value shows both no-data layouts and a toast.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if(getList!=null){
                            showCancelList(getList);
                        }else {
                            Toast.makeText(AddOrders.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        linearLayoutNoData2.setVisibility(View.VISIBLE);
                        linearLayoutNoData1.setVisibility(View.VISIBLE);
                        Toast.makeText(AddOrders.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }


                // onError does nothing, so after a failed request the list keeps its previous
                // contents and no message appears.
                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every callback in the cancelled-order list stores the row's id under "id"; the cart tap also
     * orders it again. Positions arrive here as a String, while showOrderList receives an int.
     */
    private void showCancelList(AllListModel getList) {
        AllCancelListAdapter adapter = new AllCancelListAdapter(this, getList.getResult(), new AllCancelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
               MyApplication.getInstance().addToSharedPreference("id",getData.getId());
            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText,String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
            }

            @Override
            public void onDeleteClick(ListModel getData, ImageView imageView,String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button,String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                addOrderToCart();
            }
        });
        // Keeps up to 100000 off-screen rows bound in the view cache instead of recycling them, so
        // scrolling back shows them without rebinding.
        recyclerViewCancelled.setItemViewCacheSize(100000);
        recyclerViewCancelled.setAdapter(adapter);

    }

    /**
     * Same request shape as getCancellist, but against the orders endpoint. Every successful reply
     * builds a fresh AllOrderListAdapter for rvData.
     */
    private void getOrderlist() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Orders", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // Only "1", compared ignoring case, builds the list. Any other value shows
                    // both no-data layouts and a toast, and leaves the current adapter in place.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if(getList!=null){
                            showOrderList(getList);
                        }else {
                            Toast.makeText(AddOrders.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        linearLayoutNoData1.setVisibility(View.VISIBLE);
                        linearLayoutNoData2.setVisibility(View.VISIBLE);
                        Toast.makeText(AddOrders.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }


                // Failures are ignored here, so the order list keeps its previous rows and the
                // user gets no message.
                @Override
                public void onError(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In the order list, item, edit-text and cart taps store the row's id and order_id; the cart tap
     * also orders it again. A view tap also opens SideActivity. A delete tap additionally stores
     * product_id and sends the cancel request at once, with no confirmation.
     */
    private void showOrderList(AllListModel getList) {
        AllOrderListAdapter adapter = new AllOrderListAdapter(this, getList.getResult(), new AllOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, int pos) {
                // Plain row and edit-text taps only record the row's keys. A later delete, view or
                // cart tap writes its own row's keys again before it acts.
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText,int pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
            }

            @Override
            public void onViewClick(ListModel getData, ImageButton imageButton, int pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                // gotoHome finishes this activity, and the id and order_id just written stay in
                // shared preferences after the screen closes.
                gotoHome();
            }

            @Override
            public void onDeleteClick(ListModel getData, ImageButton imageButton, int pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                // cancelOrder reads "id" back from shared preferences, so the puts above must come
                // first. Otherwise the cancel request would go out for the row stored earlier.
                cancelOrder();
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, int pos) {
                // order_id is stored here, but the request sent by addOrderToCart uses only id,
                // user_id and product_id.
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                addOrderToCart();
            }

        });
        recyclerViewOrders.setItemViewCacheSize(100000);
        recyclerViewOrders.setAdapter(adapter);

    }

    /**
     * Sends only user_id and the stored id. The product_id and order_id written by the delete tap
     * are not part of this request. It is called from the delete tap and from the confirm button
     * of showCancelDialog.
     */
    private void cancelOrder() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            new NetworkRequestUtil().postData("https://shop.example/index.php/Api/Orders/add_cancel_order", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(AddOrders.this, "Product Cancelled", Toast.LENGTH_SHORT).show();
                            // Only the order list is fetched again here. The cancelled list
                            // refreshes only when its tab is tapped.
                            getOrderlist();
                        }else {
                            Toast.makeText(AddOrders.this, "Product not  Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // On a network failure nothing is shown to the user and the list is not
                    // refreshed.
                    printLog("error Response:" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts the stored id, user_id and product_id. product_id is written only by the delete tap in
     * showOrderList, so it holds the product from the last row deleted there.
     */
    private void addOrderToCart() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("id", MyApplication.getInstance().getFromSharedPreference("id"));
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("product_id", MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil(this).postData("https://shop.example/index.php/Api/Cart/add_to_cart_from_orders", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if (commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(AddOrders.this, "Added to Cart", Toast.LENGTH_SHORT).show();
                            // The order list is refreshed even when the tap came from the
                            // cancelled list, so rvData gets a new adapter while rvData1 keeps its
                            // rows.
                            getOrderlist();
                        }else {
                            Toast.makeText(AddOrders.this, "Not Added to Cart", Toast.LENGTH_SHORT).show();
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
     * Builds a confirmation dialog from layout_dialog_delete1 with its buttons relabelled. The
     * Cancel button calls cancelOrder, which reads "id" from shared preferences, so the caller
     * must store the row's id before showing the dialog.
     */
    public void showCancelDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_delete1, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        final ImageView ivCancel = dialogView.findViewById(R.id.close);
        final Button no=dialogView.findViewById(R.id.btnCancel);
        final Button yes=dialogView.findViewById(R.id.btnSave);

        yes.setText("Cancel");
        no.setText("Don't Cancel");

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When offline, the Cancel button does nothing and the dialog stays open with no
                // toast. When online, the dialog closes right after the request is queued, before
                // the reply arrives.
                if(MyApplication.getInstance().isConnectedToNetwork(AddOrders.this)) {
                    cancelOrder();
                    alertDialog.dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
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
        // Centres the dialog and clears FLAG_DIM_BEHIND, so the screen behind it is not darkened.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        wmlp.windowAnimations=R.style.dialog_animation;
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    /**
     * Starts SideActivity and finishes this one, so pressing back from SideActivity does not
     * return to the orders screen.
     */
    public void gotoHome() {
        startActivity(new Intent(AddOrders.this, SideActivity.class));
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
