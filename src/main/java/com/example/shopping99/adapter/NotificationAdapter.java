package com.example.shopping99.adapter;

import android.content.Context;

import com.example.shopping99.model.ListModel;

import java.util.List;

/**
 * The notification cards: the same cards and click listener as NotificationAdapter1.
 */
public class NotificationAdapter extends NotificationAdapter1 {

    public NotificationAdapter(Context c, List<ListModel> getDetails, OnItemClickListener listener) {
        super(c, getDetails, listener);
    }
}
