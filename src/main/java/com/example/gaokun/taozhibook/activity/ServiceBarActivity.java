/*
 * Loads the terms-of-service page: posts a request, then on a zero status with a non-empty list
 * takes the first entry's title and URL. The progress dialog shown before the post is closed in
 * the callback.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.ServiceBarRequest;
import com.example.gaokun.taozhibook.network.response.ServiceBarResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 服务条款：标题和页面地址取自服务器返回的第一条
 */
public class ServiceBarActivity extends BaseActivity {

    private WebView webView;
    private ServiceBarRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_bar);

        webView = (WebView) findViewById(R.id.activity_service_bar_webView);
        request = new ServiceBarRequest(new Response.Listener<ServiceBarResponse>() {
            @Override
            public void onResponse(ServiceBarResponse response) {
                Utils.closeDialog();
                // An empty list or nonzero status leaves the WebView blank; entries after the
                // first are ignored.
                if (response != null && response.getStatus() == 0 && !response.getData().isEmpty()) {
                    setTitle(response.getData().get(0).getTitle());
                    webView.loadUrl(response.getData().get(0).getValue());
                }
            }
        }, this);
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
