/*
 * Hosts fragments and handles their Volley errors with the same shared handler as BaseActivity, so
 * token expiry and error toasts behave the same way.
 */
package com.example.gaokun.taozhibook.base;

import android.support.v4.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * FragmentActivity基类：统一处理其中的Fragment发出的网络请求的错误
 */
public class BaseFragmentActivity extends FragmentActivity implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseActivity.handleError(this, error);
    }
}
