/*
 * Shows two swipeable pages under matching tabs, with a back icon that closes the screen; the page
 * list and the tab labels both come from one title array.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.shopping99.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Notifications and offers, as two tabs: Content1Notify and Content2Notify.
 */
public class AddNotification extends AppCompatActivity {
    /**
     * Its length sets the page count and each index gives that tab's label; a third title would
     * need its own branch in createFragment, since every position but 0 yields Content2Notify.
     */
    private static final String[] TITLES = {"Notifications", "Offers"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notification);
        ImageView ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new Content1Notify() : new Content2Notify();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // Attached after the adapter is set, the mediator builds one tab per page and keeps tab
        // selection and swipes in step.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
