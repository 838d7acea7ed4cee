/*
 * Receives either a JSONObject result or a VolleyError; onSuccess may throw JSONException while
 * parsing.
 */
package com.example.shopping99.utils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public interface VolleyCallback {
    void onSuccess(JSONObject result) throws JSONException;

    void onError(VolleyError error);
}
