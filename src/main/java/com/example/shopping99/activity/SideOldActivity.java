/*
 * Shows an older bottom-navigation screen that swaps five fragments into flFragment by hand
 * instead of through a navigation graph. The activity is its own listener for
 * bottomNavigationView: onCreate registers it and then selects nav_home, which goes through
 * onNavigationItemSelected and loads firstFragment as the starting content.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shopping99.R;
import com.example.shopping99.fragment.FifthFragment;
import com.example.shopping99.fragment.FirstFragment;
import com.example.shopping99.fragment.FourthFragment;
import com.example.shopping99.fragment.SecondFragment;
import com.example.shopping99.fragment.ThirdFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SideOldActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {


    /**
     * Each fragment is created once per activity instance and reused, so returning to a tab
     * re-attaches the same object instead of a new one.
     */
    FirstFragment firstFragment = new FirstFragment();
    SecondFragment secondFragment = new SecondFragment();
    ThirdFragment thirdFragment = new ThirdFragment();
    FourthFragment fourthFragment = new FourthFragment();
    FifthFragment fifthFragment = new FifthFragment();






       BottomNavigationView bottomNavigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_old);


        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // The listener has to be set before setSelectedItemId below, or the initial selection
        // would load no fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        bottomNavigationView.setSelectedItemId(R.id.nav_home);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every case replaces whatever fragment is in flFragment and returns true, so the tapped
        // item shows as selected.
        switch (item.getItemId()){

            case R.id.nav_dashboard:
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, secondFragment).commit();

                return true;

            case R.id.nav_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, firstFragment).commit();

                return true;

            case R.id.nav_notifications:
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, thirdFragment).commit();
                return true;

            case R.id.nav_notifications1:
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fourthFragment).commit();
                return true;

            case R.id.nav_notifications2:
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fifthFragment).commit();
                return true;
        }
        // Ids outside the five cases return false, leaving both the selection and the shown
        // fragment unchanged.
        return false;
    }
}
