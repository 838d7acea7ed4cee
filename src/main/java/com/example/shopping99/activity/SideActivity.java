/*
 * Drives the shop screen inflated from activity_side, where one NavController from
 * nav_host_fragment feeds the toolbar, the bottom bar and the drawer, and a cart button opens the
 * cart. During onCreate a cart-list request is sent whose callback toggles a cart indicator, and
 * the views are wired after it. Bottom-bar taps move through the navigation graph, but drawer taps
 * are handled by a hand-written listener that starts activities or asks to log out.
 * onSupportNavigateUp depends on the appBarConfiguration that onCreate stores, and logout clears
 * preferences before returning to sign-in.
 */
package com.example.shopping99.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.AllListModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SideActivity extends AppCompatActivity {


    /**
     * Set in onCreate and read back in onSupportNavigateUp, so both agree on which destinations
     * are top level and which drawer Up opens.
     */
    private AppBarConfiguration appBarConfiguration;
    /**
     * ivCartIcon is shown or hidden from the cart-list reply; ivCart is the clickable cart button
     * leading to CartActivity.
     */
    ImageView ivCartIcon, ivCart;
    private DrawerLayout drawerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side);

        // The request goes out before ivCartIcon is looked up on the next line, so the callback
        // depends on that field being assigned by the time it runs.
        getCartIcon();
        ivCartIcon = findViewById(R.id.cart1);
        ivCart = findViewById(R.id.cart);

        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SideActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });


        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navView = findViewById(R.id.navigation_view);
        BottomNavigationView bottomNavView = findViewById(R.id.bottom_navigation);
        // A null tint list keeps each bottom-bar icon in its own drawable colours instead of
        // recolouring it by checked state.
        bottomNavView.setItemIconTintList(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be the support action bar for setupActionBarWithNavController to
        // manage its title and home icon.
        setSupportActionBar(toolbar);

        NavHostFragment navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(
                R.id.nav_host_fragment);

        // Throws with a descriptive message when no NavHostFragment sits under nav_host_fragment,
        // rather than failing later inside getNavController.
        if (navHostFragment == null) {
            throw new NullPointerException("NavHostFragment is null");
        }
        NavController navController = navHostFragment.getNavController();

        // The toolbar is shown only on the home destination
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.nav_home) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        });

        // On any of these five destinations the toolbar shows the drawer icon, not an Up arrow,
        // and because drawerLayout is the openable layout, Up there opens the drawer.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_dashboard, R.id.nav_notifications, R.id.nav_notifications1, R.id.nav_notifications2)
                .setOpenableLayout(drawerLayout)
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Links the bottom bar to the graph: a tap navigates to the matching destination and the
        // checked item tracks the current one.
        NavigationUI.setupWithNavController(bottomNavView, navController);

        NavigationUI.setupWithNavController(navView, navController);

        // Only one item listener is kept by NavigationView, so setting this one discards the
        // listener that setupWithNavController added above; drawer items then start activities
        // here instead of switching graph destinations.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_home) {
                    // Pushes a fresh copy of this activity onto the stack instead of moving within
                    // the navigation graph.
                    Intent intent = new Intent(SideActivity.this, SideActivity.class);
                    startActivity(intent);

                } else if (itemId == R.id.nav_gallery) {
                    Intent intent = new Intent(SideActivity.this, AllProductsActivity.class);
                    startActivity(intent);

                } else if (itemId == R.id.nav_slideshow6) {
                    // Handle the Log out item click
                    showConfirmationMessage();


                }else if (itemId == R.id.finder1) {
                // finder1 and finder2 lead to the same AddNotification screen without extras.
                startActivity(new Intent(SideActivity.this, AddNotification.class));

                }else if (itemId == R.id.finder2) {
                    startActivity(new Intent(SideActivity.this, AddNotification.class));

                }
                    else if (itemId == R.id.nav_personal_loan) {
                    // Every category entry launches Search3Activity with a label under a distinct
                    // extra key from id1 to id11; nav_gold_loan1, for example, sends "Toys and
                    // Games" under "id6".
                    Intent i1 = new Intent(SideActivity.this,Search3Activity.class);
                    i1.putExtra("id1", "Smart Gadgets");
                    startActivity(i1);

                }else if (itemId == R.id.nav_business_loan) {
                    Intent i2 = new Intent(SideActivity.this,Search3Activity.class);
                    i2.putExtra("id2", "Handicraft");
                    startActivity(i2);
                }else if (itemId == R.id.nav_home_loan) {
                    Intent i3 = new Intent(SideActivity.this,Search3Activity.class);
                    i3.putExtra("id3", "Kitchenware Items");
                    startActivity(i3);
                }else if (itemId == R.id.nav_property_loan) {
                    Intent i4 = new Intent(SideActivity.this,Search3Activity.class);
                    i4.putExtra("id4", "Electronics");
                    startActivity(i4);
                }else if (itemId == R.id.nav_home_loan1) {
                    Intent i5 = new Intent(SideActivity.this,Search3Activity.class);
                    i5.putExtra("id5", "Stationary");
                    startActivity(i5);

                }else if (itemId == R.id.nav_gold_loan1) {
                    Intent i6 = new Intent(SideActivity.this,Search3Activity.class);
                    i6.putExtra("id6", "Toys and Games");
                    startActivity(i6);

                }else if (itemId == R.id.nav_property_loan1) {
                    Intent i7 = new Intent(SideActivity.this,Search3Activity.class);
                    i7.putExtra("id7", "Water Bottle");
                    startActivity(i7);

                }else if (itemId == R.id.nav_gold_loan2) {
                    Intent i8 = new Intent(SideActivity.this,Search3Activity.class);
                    i8.putExtra("id8", "Home Decor");
                    startActivity(i8);

                }else if (itemId == R.id.nav_property_loan2) {
                    Intent i9 = new Intent(SideActivity.this,Search3Activity.class);
                    i9.putExtra("id9", "Baby Products");
                    startActivity(i9);

                }else if (itemId == R.id.nav_property_loan3) {
                    Intent i10 = new Intent(SideActivity.this,Search3Activity.class);
                    i10.putExtra("id10", "Garden Products");
                    startActivity(i10);

                }else if (itemId == R.id.nav_property_loan4) {
                    Intent i11 = new Intent(SideActivity.this,Search3Activity.class);
                    i11.putExtra("id11", "Murti");
                    startActivity(i11);

                }

                // Closing happens after every branch and also for ids matched by none, so any tap
                // closes the drawer.
                drawerLayout.closeDrawers();

                // Returning true checks the tapped item in the drawer whether or not a branch
                // handled it.
                return true;
            }
        });


    }


    private void getCartIcon() {

        try {

            // The posted JSON carries only the user_id read from shared preferences.
            JSONObject postData = new JSONObject();
            postData.put("user_id",  MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil requestUtil = new NetworkRequestUtil(SideActivity.this);
            requestUtil.postData("https://shop.example/index.php/Api/Cart/cart_list", postData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Gson maps the full reply onto AllListModel; only getSuccess is used
                    // afterwards.
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    // "1" (case-insensitive) makes the indicator visible, "0" hides it, and any
                    // other flag leaves it as it was.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            ivCartIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    if (getList.getSuccess().equalsIgnoreCase("0")) {
                        ivCartIcon.setVisibility(View.GONE);

                    }
                }

                // Errors are dropped, so on failure the indicator keeps its layout default or the
                // state from an earlier reply.
                @Override
                public void onError(VolleyError error) {

                }
            });


        } catch (Exception e) {
            // Covers JSONException from put and any failure while setting up the request; the
            // activity carries on without updating the indicator.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The controller is fetched again here; navigateUp opens the drawer on a top-level
        // destination or pops the back stack, and super runs if neither applies.
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    private void showConfirmationMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Being cancelable, the dialog can be dismissed by Back or an outside tap with no logout.
        builder.setTitle(getString(R.string._title)).setMessage(getString(R.string.do_you)).setCancelable(true)
                .setPositiveButton("LogOut", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clearing comes before writing the logged-in flag, so false is the value
                        // left stored after logout.
                        MyApplication.getInstance().clearAllPreferences();
                        MyApplication.getInstance().addBooleanToSharedPreference("pref_user_loge_in", false);

                        Intent intent = new Intent(SideActivity.this, SignInActivity.class);
                        // CLEAR_TASK needs NEW_TASK to work; together they drop the whole task, so
                        // Back from the sign-in screen cannot come back here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
