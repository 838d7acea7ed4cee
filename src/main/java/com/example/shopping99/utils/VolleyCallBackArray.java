/*
 * Receives either a JSONArray result or a VolleyError from a request.
 */
package com.example.shopping99.utils;

import com.android.volley.VolleyError;

import org.json.JSONArray;

public interface VolleyCallBackArray {
    void onSuccess(JSONArray result);
    void onError(VolleyError error);
}
