/*
 * Shows long-duration snackbars on a given view with the light_one background and white text. The
 * Context passed to the constructor resolves both colors. The two public methods run identical
 * code.
 */
package com.example.shopping99.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.shopping99.R;
import com.google.android.material.snackbar.Snackbar;

public class MessageUtil {

    private Context context;

    public MessageUtil(final Context context) {
        this.context = context;
    }

    public void showSnackBar(View view, String data) {
        Snackbar snackbar = Snackbar.make(view, data, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_one));
        // The message TextView is found by the snackbar_text id from the onboarding R class; if
        // the snackbar layout lacks that id, findViewById returns null and setTextColor throws.
        TextView tv = sbView.findViewById(com.xcode.onboarding.R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // "smcp" is the OpenType small-capitals feature tag, applied to the message text.
        tv.setFontFeatureSettings("smcp");
        snackbar.show();
    }

    public void showScreen(View view, String data) {
        Snackbar snackbar = Snackbar.make(view, data, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_one));
        TextView tv = sbView.findViewById(com.xcode.onboarding.R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setFontFeatureSettings("smcp");
        snackbar.show();
    }
}
