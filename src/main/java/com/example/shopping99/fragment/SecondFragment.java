/*
 * Loads product categories from the server and shows them as a two-column grid. onCreateView sets
 * up the grid and a progress bar, then calls getCategoryList, whose response callback passes the
 * parsed list to showCategories. That method binds an adapter whose callbacks write the tapped
 * row's id, product_id and product_category into the application's shared preferences. A button
 * tap then opens Search2Activity with a plain intent, so those stored keys are how the choice is
 * handed on.
 */
package com.example.shopping99.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.activity.Search2Activity;
import com.example.shopping99.adapter.AllCategoryListAdapter1;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.databinding.FragmentSecondBinding;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.ui.dashboard.DashboardViewModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SecondFragment extends Fragment {

    Button btnRegister,buttonUpload;
    ImageView ivBack, ivCartIcon;
    TextView tvName,tvSkip,textView;
    EditText edSearch;
    ImageView ivCart;
    LinearLayout linearLayoutFeatures;
    String number;
    int minteger = 0;
    private FragmentSecondBinding binding;
    RecyclerView recyclerView,recyclerView1;
    String price, quantity;
    ProgressBar simpleProgressBar;
    LinearLayout linearLayoutNoData;
    int progress=0;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentSecondBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        recyclerView = root.findViewById(R.id.rvData);
        // Span count 2 lays the category cards out in two columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        simpleProgressBar=root.findViewById(R.id.simpleProgressBar); // initiate the progress bar
        simpleProgressBar.setProgress(progress);

        // The bar is hidden after a fixed 1000 ms whatever the state of the request, and its
        // progress stays at the initial 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        getCategoryList();
        return root;
    }

    /**
     * Posts an empty JSON body and parses the reply with Gson into AllListModel. Only a success
     * value of "1", compared ignoring case, fills the grid; any other value, and any network
     * error, leaves it empty with no message.
     */
    private void getCategoryList() {

        try {
            JSONObject jsonBody = new JSONObject();


            NetworkRequestUtil networkRequestUtil = new NetworkRequestUtil();

            networkRequestUtil.postData("https://shop.example/index.php/Api/Home/category_list", jsonBody, new VolleyCallback() {


                @Override
                public void onSuccess(JSONObject response) {
                    // The reply can arrive after the fragment has been detached, when getContext
                    // would return null, so the callback stops there.
                    if (!isAdded()) return;
                    AllListModel getList = new Gson().fromJson(response.toString(), AllListModel.class);
                    // With the literal as receiver, a missing success field gives false rather
                    // than an exception.
                    if("1".equalsIgnoreCase(getList.getSuccess())){
                        if (getList != null) {
                            showCategories(getList);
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
            e.printStackTrace();
        }
    }
    /**
     * A new adapter is built on each call from getResult(), replacing any previous one.
     */
    private void showCategories(AllListModel getList) {
        final AllCategoryListAdapter1 adapter = new AllCategoryListAdapter1(getContext(), getList.getResult(), new AllCategoryListAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(ListModel getData, CardView cardView, String pos) {
                // Card taps only record the selection in shared preferences; nothing is opened.
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("product_category", getData.getProduct_category());
            }

            @Override
            public void onButtonClick(ListModel getData, Button button, String pos) {
                MyApplication.getInstance().addToSharedPreference("id", getData.getId());
                MyApplication.getInstance().addToSharedPreference("product_id", getData.getProduct_id());
                MyApplication.getInstance().addToSharedPreference("product_category", getData.getProduct_category());
                // The intent carries no extras, so the three preference writes above must happen
                // before it is started.
                Intent intent = new Intent(getContext(), Search2Activity.class);
                startActivity(intent);
            }


        });
        recyclerView.setItemViewCacheSize(100000);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed so it does not keep the old view tree;
        // binding must not be used after this.
        binding = null;
    }

}
