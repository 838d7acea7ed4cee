/*
 * Runs the main shop screen, built from a drawer, a bottom bar and a toolbar, all tied to the
 * NavController of nav_host_fragment, plus a cart button. onCreate first sends a cart-list request
 * whose success callback shows or hides a cart indicator, then wires the views. The bottom bar
 * follows the navigation graph, while drawer taps are routed by hand to other activities or to the
 * logout dialog. appBarConfiguration is built in onCreate and read again by onSupportNavigateUp,
 * so onCreate must run first. Logging out goes through a confirmation dialog that wipes stored
 * preferences and restarts at sign-in.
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

public class Side1Activity extends AppCompatActivity {


    /**
     * Built once in onCreate and reused by onSupportNavigateUp, so Up handling sees the same
     * top-level destinations and drawer.
     */
    private AppBarConfiguration appBarConfiguration;
    /**
     * ivCartIcon is the indicator toggled by the cart-list response; ivCart is the tappable button
     * that opens CartActivity.
     */
    ImageView ivCartIcon, ivCart;
    private DrawerLayout drawerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side1);

        // Sends the cart-list request before ivCartIcon is assigned on the next line, so the
        // success callback relies on running after that field has been set.
        getCartIcon();
        ivCartIcon = findViewById(R.id.cart1);
        ivCart = findViewById(R.id.cart);

        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Side1Activity.this, CartActivity.class);
                startActivity(intent);
            }
        });


        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navView = findViewById(R.id.navigation_view);
        BottomNavigationView bottomNavView = findViewById(R.id.bottom_navigation);
        // Passing null turns off icon tinting, so bottom-bar icons are drawn in their own colours
        // rather than a selected or unselected tint.
        bottomNavView.setItemIconTintList(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar lets setupActionBarWithNavController below drive its
        // title and navigation icon.
        setSupportActionBar(toolbar);

        NavHostFragment navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(
                R.id.nav_host_fragment);

        // Stops with a clear message if the layout has no NavHostFragment under that id, instead
        // of a bare NullPointerException at getNavController.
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

        // These five destinations count as top level: on them the toolbar shows the drawer toggle
        // instead of an Up arrow, and setOpenableLayout makes Up open drawerLayout there instead
        // of popping the stack.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_dashboard, R.id.nav_notifications, R.id.nav_notifications1, R.id.nav_notifications2)
                .setOpenableLayout(drawerLayout)
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Bottom-bar taps switch destinations inside nav_host_fragment, and the checked item
        // follows the current destination.
        NavigationUI.setupWithNavController(bottomNavView, navController);

        NavigationUI.setupWithNavController(navView, navController);

        // NavigationView keeps a single item-selected listener, so this one replaces the listener
        // installed by setupWithNavController just above. Drawer taps therefore start activities
        // or show the dialog instead of changing the NavController destination.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_home) {
                    // Starts a new instance of this same activity on top of the current one rather
                    // than navigating within the graph.
                    Intent intent = new Intent(Side1Activity.this, Side1Activity.class);
                    startActivity(intent);

                } else if (itemId == R.id.nav_gallery) {
                    Intent intent = new Intent(Side1Activity.this, AllProductsActivity.class);
                    startActivity(intent);

                } else if (itemId == R.id.nav_slideshow6) {
                    // Handle the Log out item click
                    showConfirmationMessage();

                }else if (itemId == R.id.finder1) {
                  // finder1 and finder2 both open the same screen with no extras.
                  startActivity(new Intent(Side1Activity.this, AddNotification.class));

                }else if (itemId == R.id.finder2) {
                    startActivity(new Intent(Side1Activity.this, AddNotification.class));

                }else if (itemId == R.id.nav_personal_loan) {
                       // Each category item opens Search3Activity with its label under its own
                       // extra key, id1 through id11; for example nav_property_loan sends
                       // "Electronics" under "id4".
                       Intent i1 = new Intent(Side1Activity.this,Search3Activity.class);
                       i1.putExtra("id1", "Smart Gadgets");
                       startActivity(i1);

                }else if (itemId == R.id.nav_business_loan) {
                    Intent i2 = new Intent(Side1Activity.this,Search3Activity.class);
                    i2.putExtra("id2", "Handicraft");
                    startActivity(i2);
                }else if (itemId == R.id.nav_home_loan) {
                    Intent i3 = new Intent(Side1Activity.this,Search3Activity.class);
                    i3.putExtra("id3", "Kitchenware Items");
                    startActivity(i3);
                }else if (itemId == R.id.nav_property_loan) {
                    Intent i4 = new Intent(Side1Activity.this,Search3Activity.class);
                    i4.putExtra("id4", "Electronics");
                    startActivity(i4);
                }else if (itemId == R.id.nav_home_loan1) {
                    Intent i5 = new Intent(Side1Activity.this,Search3Activity.class);
                    i5.putExtra("id5", "Stationary");
                    startActivity(i5);

                }else if (itemId == R.id.nav_gold_loan1) {
                    Intent i6 = new Intent(Side1Activity.this,Search3Activity.class);
                    i6.putExtra("id6", "Toys and Games");
                    startActivity(i6);

                }else if (itemId == R.id.nav_property_loan1) {
                    Intent i7 = new Intent(Side1Activity.this,Search3Activity.class);
                    i7.putExtra("id7", "Water Bottle");
                    startActivity(i7);

                }else if (itemId == R.id.nav_gold_loan2) {
                    Intent i8 = new Intent(Side1Activity.this,Search3Activity.class);
                    i8.putExtra("id8", "Home Decor");
                    startActivity(i8);

                }else if (itemId == R.id.nav_property_loan2) {
                    Intent i9 = new Intent(Side1Activity.this,Search3Activity.class);
                    i9.putExtra("id9", "Baby Products");
                    startActivity(i9);

                }else if (itemId == R.id.nav_property_loan3) {
                    Intent i10 = new Intent(Side1Activity.this,Search3Activity.class);
                    i10.putExtra("id10", "Garden Products");
                    startActivity(i10);

                }else if (itemId == R.id.nav_property_loan4) {
                    Intent i11 = new Intent(Side1Activity.this,Search3Activity.class);
                    i11.putExtra("id11", "Murti");
                    startActivity(i11);

                }

                // Runs for every item, including ids that no branch matched, so the drawer always
                // closes after a tap.
                drawerLayout.closeDrawers();

                // Returning true marks the tapped item as selected in the drawer, even when no
                // branch handled it.
                return true;
            }
        });


    }


    private void getCartIcon() {

        try {

            // The request body is a JSON object holding only the stored user_id.
            JSONObject postData = new JSONObject();
            postData.put("user_id",  MyApplication.getInstance().getFromSharedPreference("user_id"));

            NetworkRequestUtil requestUtil = new NetworkRequestUtil(Side1Activity.this);
            requestUtil.postData("https://shop.example/index.php/Api/Cart/cart_list", postData, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Parses the whole response into AllListModel, but only its success flag is
                    // read.
                    AllListModel getList = new Gson().fromJson(result.toString(), AllListModel.class);
                    // A success flag of "1" shows the indicator and "0" hides it; any other value
                    // leaves its visibility unchanged.
                    if (getList.getSuccess().equalsIgnoreCase("1")) {
                        if (getList != null) {
                            ivCartIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    if (getList.getSuccess().equalsIgnoreCase("0")) {
                        ivCartIcon.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });


        } catch (Exception e) {
            // Catches JSONException from put and any failure while building or sending the
            // request; the screen still opens, only without a cart-indicator update.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again instead of keeping it from onCreate. navigateUp opens the
        // drawer on a top-level destination or pops the back stack, and super handles the case
        // where neither applies.
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    private void showConfirmationMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(true) lets Back or a tap outside close the dialog without logging out.
        builder.setTitle(getString(R.string._title)).setMessage(getString(R.string.do_you)).setCancelable(true)
                .setPositiveButton("LogOut", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Preferences are cleared first and the logged-in flag written afterwards,
                        // so the false value survives the clear.
                        MyApplication.getInstance().clearAllPreferences();
                        MyApplication.getInstance().addBooleanToSharedPreference("pref_user_loge_in", false);

                        Intent intent = new Intent(Side1Activity.this, SignInActivity.class);
                        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they
                        // empty the task so Back from sign-in cannot return to this screen.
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
