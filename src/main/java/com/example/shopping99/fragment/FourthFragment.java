/*
 * Builds a three-page pager with a tab strip from its own layout, giving each page one of three
 * order views and labelling each tab from the title array.
 */
package com.example.shopping99.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.shopping99.R;
import com.example.shopping99.activity.Content1Doctor;
import com.example.shopping99.activity.Content2Doctor;
import com.example.shopping99.activity.ContentDoctor;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Orders tab: the user's orders, delivered orders and cancelled orders, as three tabs.
 */
public class FourthFragment extends Fragment {
    /**
     * Index i labels tab i and the array length sets the page count, so the titles and the
     * branches in createFragment must stay in the same order.
     */
    private static final String[] TITLES = {"Orders", "Delivered", "Cancelled"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fourth, container, false);
        TabLayout tabLayout = root.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = root.findViewById(R.id.view_pager);
        // Passing the fragment ties the pages to its child fragments and lifecycle, so they go
        // away with it.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 maps to Content1Doctor, 1 to ContentDoctor and any other position to
                // Content2Doctor.
                return position == 0 ? new Content1Doctor() : position == 1 ? new ContentDoctor() : new Content2Doctor();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
        return root;
    }
}
