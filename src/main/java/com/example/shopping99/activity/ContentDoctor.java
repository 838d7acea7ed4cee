/*
 * Shows the signed-in user's delivered orders from the server in a list and lets them rate a
 * product or file a complaint about an order through bottom dialogs. onCreateView sets up the list
 * and loads it when online, and showList binds the adapter. A row tap stores that row's ids in
 * shared preferences and then opens a dialog. The dialog's Add button copies its inputs into the
 * edDesc, edMessage and rating fields and calls sendFeedback or sendComplaint. Each of these posts
 * JSON built from those fields and preferences, and reloads the list when the server answers
 * success "1".
 */
package com.example.shopping99.activity;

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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllDeliveredListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.CommonModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ContentDoctor extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Assigned each time showFeedbackDialog inflates its dialog, and read only by that dialog's
     * Add button.
     */
    RatingBar simpleRatingBar;
    /**
     * Both dialogs assign edDesc, so it always points at the field of the dialog opened most
     * recently. edMessage exists only in the complaint dialog.
     */
    EditText edDesc,edMessage;
    /**
     * Text form of the rating bar value, set just before sendFeedback runs. For example, 4 stars
     * gives "4.0".
     */
    String rating;
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_doctor, container, false);
        recyclerView = view.findViewById(R.id.rvData);
        // Promises that adapter content changes never resize the RecyclerView, so it can skip a
        // layout pass on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When offline, no request is made and the list stays empty; nothing in this class retries
        // later.
        if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
            getDeliveredlist();
        } else {
            Toast.makeText(getContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Posts the stored user_id and, when the server answers success "1", hands the parsed result
     * to showList. sendFeedback and sendComplaint also call it after a successful submit, so the
     * rows are rebuilt from fresh server data.
     */
    private void getDeliveredlist() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            // postData returns at once, and the callback runs later when the response or an error
            // arrives.
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Orders/Delivered_order_list",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Gson fills AllListModel from the response's JSON fields by name.
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // The flag is compared as text without regard to case, so "1" is the only
                    // success value; anything else leaves the list unchanged with no message.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            showList(getList);
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onError(VolleyError error) {

                }
            });

        } catch (Exception e) {
            // A JSONException from building the request lands here, and then no request is sent.
            e.printStackTrace();
        }
    }
    /**
     * Every row callback first writes the row's id and product_id to shared preferences.
     * sendFeedback and sendComplaint read product_id back from there, so the write must come
     * before the dialog opens.
     */
    private void showList(AllListModel getList) {
        // A new adapter is built on every load and replaces the previous one, so a refresh after
        // feedback rebinds every row.
        AllDeliveredListAdapter adapter = new AllDeliveredListAdapter(getContext(),getList.getResult(), new AllDeliveredListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView,String pos) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
            }
            @Override
            public void onEditextClick(ListModel getData, EditText btnRating, String s) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
            }
            @Override
            public void onDeleteClick(ListModel getData, ImageView btnCat, String s) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                // order_id is stored only on this path, which is the one sendComplaint reads it
                // from.
                MyApplication.getInstance().addToSharedPreference("order_id",getData.getOrder_id());
                showComplaintDialog();
            }

            @Override
            public void onCartButtonClick(ListModel getData, ImageView btnCat, String s) {
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id",getData.getProduct_id());
                showFeedbackDialog();
            }
        });
        // A cache this large lets rows that scroll off screen keep their views instead of being
        // rebound, so what is shown in them is preserved.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Reads edDesc and rating when called, so showFeedbackDialog must have inflated the dialog
     * and set rating first. An empty description is sent as "".
     */
    private void sendFeedback() {
        try{
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",  MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("desc",edDesc.getText().toString().trim());
            requestJson.put("rating",rating);
            requestJson.put("product_id",MyApplication.getInstance().getFromSharedPreference("product_id"));
            // The same user_id and product_id keys that the delivered list and the row taps use go
            // into this body, along with desc and rating.
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Feedback",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // A response can come back after the fragment has left its activity. isAdded()
                    // is false then and getContext() would be null, so the Toast and the reload
                    // are skipped.
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if(commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Feedback Added", Toast.LENGTH_SHORT).show();
                            // Reloads the delivered list so the rows reflect the feedback just
                            // stored.
                            getDeliveredlist();
                        } else {
                            Toast.makeText(getContext(), "Feedback not Added", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    // Failures are only logged, and no message is shown to the user.
                    ImageUtil.printLog("error Response:" + error);
                }
            });

        }catch (Exception e){

        }

    }
    /**
     * Subject comes from edDesc and message from edMessage, both fields of the complaint dialog.
     * order_id is read from preferences, where the complaint tap stores the row's order.
     */
    private void sendComplaint() {
        try{
            JSONObject requestJson = new JSONObject();
            requestJson.put("user_id",  MyApplication.getInstance().getFromSharedPreference("user_id"));
            requestJson.put("message",edMessage.getText().toString().trim());
            requestJson.put("order_id",MyApplication.getInstance().getFromSharedPreference("order_id"));
            // subject comes from the complaint dialog's first field (description) and message from
            // its second (description1).
            requestJson.put("subject",edDesc.getText().toString().trim());
            requestJson.put("product_id",MyApplication.getInstance().getFromSharedPreference("product_id"));
            new NetworkRequestUtil().postData("https://store.example/index.php/Api/Orders/add_complaint",requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Same detach guard as in sendFeedback, which keeps getContext() away from the
                    // Toast and reload when it would be null.
                    if (!isAdded()) return;
                    CommonModel commonModel = new Gson().fromJson(response.toString(), CommonModel.class);
                    if(commonModel != null) {
                        if (commonModel.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Complaint Added", Toast.LENGTH_SHORT).show();
                            // Reloads the delivered list after a complaint is accepted, as
                            // sendFeedback does after feedback.
                            getDeliveredlist();
                        } else {
                            Toast.makeText(getContext(), "Complaint not Added", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    ImageUtil.printLog("error Response:" + error);
                }
            });
        }catch (Exception e){

        }

    }
    /**
     * Builds a centered confirmation dialog. Yes dismisses it only when online, so tapping it
     * offline leaves the dialog open. No and the close icon always dismiss it.
     */
    public void showCancelDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The root is null because the dialog, not a parent view, hosts this layout.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_cancel, null);
        builder.setView(dialogView);
        // The dialog is created before the listeners are set so that each click handler can
        // dismiss this exact instance.
        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.close);
        Button no = dialogView.findViewById(R.id.btnCancel);
        Button yes = dialogView.findViewById(R.id.btnSave);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
                    alertDialog.dismiss();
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
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout's own shapes are drawn.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }
    /**
     * Builds the rating dialog anchored at the bottom of the screen. Its Add button reads the
     * rating bar and description into the fields that sendFeedback consumes.
     */
    public void showFeedbackDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_add_feedback, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.cancel);
        Button no = dialogView.findViewById(R.id.btn_Cancel);
        Button yes = dialogView.findViewById(R.id.btn_Add);
        // Replaces any reference left by the complaint dialog, so sendFeedback reads this dialog's
        // text.
        edDesc = dialogView.findViewById(R.id.description);
        simpleRatingBar = dialogView.findViewById(R.id.ratingBar); // initiate a rating bar
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
                    // The rating must be stored before sendFeedback, which reads the field.
                    // Offline none of these steps run and the dialog stays open.
                    rating = String.valueOf(simpleRatingBar.getRating());
                    sendFeedback();
                    // The dialog closes right after the request is queued without waiting for the
                    // reply; the outcome arrives later as a Toast.
                    alertDialog.dismiss();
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
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        // BOTTOM places the dialog at the lower edge of the screen instead of the center used by
        // showCancelDialog.
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        wmlp.windowAnimations = R.style.dialog_animation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    /**
     * Reassigns edDesc, which the feedback dialog shares, and edMessage, so sendComplaint reads
     * this dialog's text.
     */
    public void showComplaintDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_add_complaint, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        ImageView ivCancel = dialogView.findViewById(R.id.cancel);
        Button no = dialogView.findViewById(R.id.btn_Cancel);
        Button yes = dialogView.findViewById(R.id.btn_Add);
        edDesc = dialogView.findViewById(R.id.description);
        // description1 is the message field and exists only in this layout, which is why edMessage
        // is set only here.
        edMessage = dialogView.findViewById(R.id.description1);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
                    // sendComplaint must run before the dialog is dismissed, while edDesc and
                    // edMessage still point at this dialog's views.
                    sendComplaint();
                    alertDialog.dismiss();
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
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wmlp);
        wmlp.windowAnimations = R.style.dialog_animation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
}
