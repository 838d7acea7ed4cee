package com.example.shopping99.activity;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a progress dialog that subclasses create and a log tagged with getTag().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ProgressDialog progressDialog;

    protected abstract String getTag();

    public void printLog(String message) {
        Log.d(String.valueOf(getTag()), String.valueOf(message));
    }
}
