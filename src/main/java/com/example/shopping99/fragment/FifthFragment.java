/*
 * Fills the account screen first from the stored name and mobile. When a network is connected, it
 * then posts the stored user_id to the user-data URL and replaces name, mobile and email with the
 * reply's values. A progress bar is hidden after one second whatever the request does. Each row
 * opens its screen, and log out, after confirmation, wipes the preferences and restarts at sign-in
 * in a new task. The binding is nulled when the view is destroyed, and both late callbacks check
 * it first.
 */
package com.example.shopping99.fragment;

import static com.example.shopping99.utils.AppConstantsAndUtils.URL_FETCH_USER_DATA;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.activity.AddNotification;
import com.example.shopping99.activity.AddOrders;
import com.example.shopping99.activity.CartActivity;
import com.example.shopping99.activity.DeliveryAddressActivity;
import com.example.shopping99.activity.SignInActivity;
import com.example.shopping99.activity.UpdateProfile;
import com.example.shopping99.activity.ViewProfile;
import com.example.shopping99.activity.WishListActivity;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.databinding.FragmentFifthBinding;
import com.example.shopping99.model.FetchCommonModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Account tab: the user's name, mobile and email, and links to the account's screens.
 */
public class FifthFragment extends Fragment {
    private FragmentFifthBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFifthBinding.inflate(inflater, container, false);
        // Stored values show at once, so the screen is not blank while the request runs or when
        // offline.
        binding.name.setText(MyApplication.getInstance().getFromSharedPreference("name"));
        binding.mobile.setText(MyApplication.getInstance().getFromSharedPreference("mobile"));
        // The no-argument Handler posts to this thread's looper, the main one here; the null check
        // covers a view destroyed within the second.
        new Handler().postDelayed(() -> { if (binding != null) binding.simpleProgressBar.setVisibility(View.INVISIBLE); }, 1000);
        if (MyApplication.getInstance().isConnectedToNetwork(getContext())) {
            fetchData();
        }
        binding.profile11.setOnClickListener(v -> open(ViewProfile.class));
        binding.edit.setOnClickListener(v -> open(UpdateProfile.class));
        binding.orders.setOnClickListener(v -> open(AddOrders.class));
        binding.wish.setOnClickListener(v -> open(WishListActivity.class));
        binding.cart.setOnClickListener(v -> open(CartActivity.class));
        binding.delivery.setOnClickListener(v -> open(DeliveryAddressActivity.class));
        binding.notification.setOnClickListener(v -> open(AddNotification.class));
        // Notifications and offers open the same screen, which starts on its first tab.
        binding.offers.setOnClickListener(v -> open(AddNotification.class));
        binding.logout.setOnClickListener(v -> showConfirmationMessage());
        return binding.getRoot();
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }

    private void fetchData() {
        try {
            JSONObject data = new JSONObject();
            data.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            new NetworkRequestUtil().postData(URL_FETCH_USER_DATA, data, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    FetchCommonModel commonModel = new Gson().fromJson(response.toString(), FetchCommonModel.class);
                    // Only a status of "1", in any case, updates the views; other replies and
                    // errors leave the stored values showing.
                    if (binding != null && commonModel != null && commonModel.getSuccess().equalsIgnoreCase("1")) {
                        binding.name.setText(commonModel.getResult().getName());
                        binding.mobile.setText(commonModel.getResult().getMobile());
                        binding.email.setText(commonModel.getResult().getEmail());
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

    private void showConfirmationMessage() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string._title)).setMessage(getString(R.string.do_you)).setCancelable(true)
                .setPositiveButton("LogOut", (DialogInterface dialogInterface, int i) -> {
                    // The clear must come first, because writing the false flag before it would
                    // have the clear erase it.
                    MyApplication.getInstance().clearAllPreferences();
                    MyApplication.getInstance().addBooleanToSharedPreference("pref_user_loge_in", false);
                    Intent intent = new Intent(getContext(), SignInActivity.class);
                    // Together these flags drop every earlier activity of the task, so back from
                    // sign-in cannot reach the logged-in screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                })
                .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive later see null and skip their view updates instead of touching a
        // released layout.
        binding = null;
    }
}
