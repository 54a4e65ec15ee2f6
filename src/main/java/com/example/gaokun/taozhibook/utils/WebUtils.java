/*
 * Lazily creates one Volley RequestQueue on the application object and adds every request given to
 * doPost onto it.
 */
package com.example.gaokun.taozhibook.utils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.gaokun.taozhibook.app.TztsApplication;

/**
 * 网络请求：所有请求使用同一个请求队列
 */
public class WebUtils {

    private static RequestQueue requestQueue;

    /**
     * synchronized stops two first calls on different threads from each creating a queue.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TztsApplication.getInstance());
        }
        return requestQueue;
    }

    //发送请求
    public static <T> void doPost(Request<T> request) {
        getRequestQueue().add(request);
    }
}
