/*
 * Lists the signed-in user's cancelled orders. onCreateView prepares the list and, when connected,
 * calls getCancellist, which posts the stored user_id to cancel_order_list. It parses the reply
 * with Gson and hands it to showList. There, AllCancelListAdapter binds the rows, and each row
 * callback stores only that row's "id" in shared preferences. No callback here sends a request;
 * the cart callback also shows a toast.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.adapter.AllCancelListAdapter;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Content2Doctor extends Fragment {

    /**
     * Assigned in onCreateView; showList gives it a new adapter after each successful response.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_doctor2, container, false);

        recyclerView = view.findViewById(R.id.rvData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Offline, a toast is shown and the list stays empty, with no retry from this fragment.
        if(MyApplication.getInstance().isConnectedToNetwork(getContext())){
            getCancellist();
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
     * Posts {"user_id": ...} to cancel_order_list. Only a success value of "1", ignoring case,
     * reaches showList.
     */
    private void getCancellist(){
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("user_id", MyApplication.getInstance().getFromSharedPreference("user_id"));
            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();
            networkRequestUtil.postData("https://shop.example/index.php/Api/Orders/cancel_order_list", jsonBody, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    AllListModel getList = new Gson().fromJson(jsonObject.toString(), AllListModel.class);
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {

                            showList(getList);
                        } else {
                            Toast.makeText(getContext(), "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Errors are dropped silently, so a failed request looks the same as an empty
                // list.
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
     * Each call replaces the adapter, so the cancelled list is always redrawn in full from the
     * latest response.
     */
    private void showList(AllListModel getList){
        AllCancelListAdapter adapter = new AllCancelListAdapter(getContext(), getList.getResult(), new AllCancelListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Unlike the order list, these callbacks write only "id" and never "order_id", so
                // "order_id" keeps its last value from elsewhere.
                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
            }

            @Override
            public void onEditextClick(ListModel getData, EditText editText, String pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());

            }

            @Override
            public void onDeleteClick(ListModel getData, ImageView imageView, String pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
            }

            @Override
            public void onCartButtonClick(ListModel getData, Button button, String pos) {

                MyApplication.getInstance().addToSharedPreference("id",getData.getId());
                // Only the stored "id" and this toast come from the tap; no cart request is sent
                // from this fragment.
                Toast.makeText(getContext(),"Added to Cart",Toast.LENGTH_SHORT).show();
            }
        });

        // Keeps up to 100000 off-screen row views cached so they are reused without rebinding.
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);

    }

}
