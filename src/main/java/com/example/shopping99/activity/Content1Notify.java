/*
 * Shows the signed-in user's notifications. onCreateView sets up the list and, only when
 * connected, calls getNotificationlist, which posts the stored user_id to the Notifications
 * endpoint. It parses the reply with Gson and passes it to showList, which binds the result list
 * through NotificationAdapter. Taps on a row are received but do nothing.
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
import com.example.shopping99.adapter.NotificationAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Content1Notify extends Fragment {
    /**
     * Set up in onCreateView and given an adapter only after a successful response, so it stays
     * empty offline or after a failed request.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notify1, container, false);
        recyclerView = view.findViewById(R.id.rvData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without a connection, a toast is the only feedback and no request is made.
        if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
            getNotificationlist();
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
     * Only a success value equal to "1", ignoring case, leads to showList; other values and
     * network errors leave the list empty with no message.
     */
    private void getNotificationlist(){
        try {

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Notifications", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // The whole response is parsed into AllListModel, and its getResult() list
                    // becomes the adapter's data.
                    AllListModel getList = new Gson().fromJson(jsonObject.toString(), AllListModel.class);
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
        }
        catch (Exception error){
            error.printStackTrace();
        }
    }

    /**
     * Each call builds a new NotificationAdapter and replaces the current one, so every response
     * replaces the whole list.
     */
    private void showList(AllListModel getList){
        NotificationAdapter adapter = new NotificationAdapter(getContext(), getList.getResult(), new NotificationAdapter.OnItemClickListener() {

            // The row callback is empty, so tapping a notification has no effect here.
            @Override
            public void onItemClick(ListModel getData, TextView textView, String pos) {
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
