// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (the SDK is not served): keeps the
// application context that the other map stand-ins load their resources with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    /**
     * Must run before any map object is made; later map calls use this context.
     */
    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
