/*
 * Keeps itself in a static field on start, so any code can reach the app's one preference file
 * through getInstance without a Context. Strings and booleans are written with apply, and a
 * connectivity check reports whether an active network is connected.
 */
package com.example.shopping99.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.shopping99.utils.AppConstantsAndUtils;

/**
 * The application: one instance for the whole app, holding the app's shared preferences.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(AppConstantsAndUtils.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void addToSharedPreference(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public void addBooleanToSharedPreference(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" for a key that holds no string, as callers compare the value directly.
     */
    public String getFromSharedPreference(String key) {
        String value = getPreferences().getString(key, "");
        return value == null ? "" : value;
    }

    public void clearAllPreferences() {
        // Removes every key, including any login flag, in one edit.
        getPreferences().edit().clear().apply();
    }

    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
