/*
 * Shows the current offers. onCreateView checks the connection and calls getOfferList, which posts
 * to the Home/Offers endpoint. It parses the reply into AllListModel and passes it to showList,
 * which binds the result through NotificationAdapter1. Row taps are received but do nothing.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.NotificationAdapter1;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Content2Notify extends Fragment {


    /**
     * Filled only by showList, so it stays empty when offline or when the request fails.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notify2, container, false);
        recyclerView = view.findViewById(R.id.rvData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Offline, a toast is the only feedback and no request is sent.
        if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
            getOfferList();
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
     * The body is an empty JSON object; unlike the other lists, no user_id is read or sent.
     */
    private void getOfferList(){
        try {

            JSONObject jsonBody = new JSONObject();
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Home/Offers", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    AllListModel getList = new Gson().fromJson(jsonObject.toString(), AllListModel.class);
                    // Only a success value equal to "1", ignoring case, leads to showList;
                    // anything else leaves the list empty without a message.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {

                            showList(getList);
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Network errors are ignored, so a failure looks the same as having no offers.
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
     * A new NotificationAdapter1 replaces any previous adapter, so each response redraws the whole
     * list.
     */
    private void showList(AllListModel getList){
        NotificationAdapter1 adapter = new NotificationAdapter1(getContext(), getList.getResult(), new NotificationAdapter1.OnItemClickListener() {

            // The row callback is empty, so tapping an offer has no effect here.
            @Override
            public void onItemClick(ListModel getData, TextView textView, String pos) {
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
