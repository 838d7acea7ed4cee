/*
 * Receives either a raw String response or a VolleyError.
 */
package com.example.shopping99.utils;

import com.android.volley.VolleyError;

public interface VolleyCallbackString {
    void onSuccess(String result);

    void onError(VolleyError error);
}
