/*
 * Wraps Volley so callers post a JSON body and get the JSON reply through a VolleyCallback. Every
 * instance shares one static request queue, built lazily and bound to an application context. A
 * parse failure inside onSuccess is logged and swallowed, while network and HTTP errors go to
 * onError. The queue's HurlStack rewrites each URL just before sending, so the server can be
 * redirected at run time.
 */
package com.example.shopping99.utils;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.shopping99.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body through Volley and hands the JSON reply, on the main thread, to a VolleyCallback.
 * The system property "shopping99.server" (scheme://host:port), where set, takes the place of each
 * request URL's scheme, host and port; unset, requests go where the URL says.
 */
public class NetworkRequestUtil {

    public static final String SERVER_PROPERTY = "shopping99.server";

    /**
     * Static and shared by all instances. queueContext records which context built the queue, so a
     * new application context, such as a fresh one in each Robolectric test, gets a fresh queue.
     */
    private static RequestQueue requestQueue;
    private static Context queueContext;

    private final Context context;

    public NetworkRequestUtil() {
        this(MyApplication.getInstance());
    }

    public NetworkRequestUtil(Context context) {
        // Holding only the application context keeps an activity from being pinned by the static
        // queue.
        this.context = context.getApplicationContext();
    }

    public void postData(String url, JSONObject body, final VolleyCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> {
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        ImageUtil.printLog("JSON error: " + e);
                    }
                },
                callback::onError);
        // Zero retries means a POST that times out reaches onError once instead of being sent
        // again. Repeated adds to the cart are therefore never issued by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstantsAndUtils.REQUEST_TIMEOUT, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
    }

    private synchronized RequestQueue getRequestQueue() {
        // The queue is rebuilt when the context differs. The old queue is stopped first, so its
        // dispatcher threads do not keep running alongside the new ones.
        if (requestQueue == null || queueContext != context) {
            if (requestQueue != null) {
                requestQueue.stop();
            }
            queueContext = context;
            requestQueue = Volley.newRequestQueue(context, new HurlStack(url -> {
                // The property is read on every request rather than once when the queue is built.
                // A test can therefore change it between two requests and the very next send
                // follows the new value.
                String server = System.getProperty(SERVER_PROPERTY);
                if (server == null || server.isEmpty()) {
                    return url;
                }
                Uri target = Uri.parse(server);
                return Uri.parse(url).buildUpon().scheme(target.getScheme())
                        .encodedAuthority(target.getEncodedAuthority()).build().toString();
            }));
        }
        return requestQueue;
    }
}
