/*
 * Stores one boolean in a private preferences file of its own. The value reads as true until
 * setFirstTimeLaunch(false) has been written.
 */
package com.example.shopping99.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-launch flag of the intro screen in its own preferences file.
 */
public class PrefManager {

    private static final String PREF_NAME = "intro_slider";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply() updates the in-memory value at once and writes it to disk in the background, so
        // a read right after already sees the new flag.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
