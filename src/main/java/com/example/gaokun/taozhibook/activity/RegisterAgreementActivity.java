/*
 * Shows the registration agreement page. A request is posted to the server, and on a zero status
 * with data, the first entry supplies the title and the WebView URL. A progress dialog is open
 * while the request is pending.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.RegisterAgreementRequest;
import com.example.gaokun.taozhibook.network.response.RegisterAgreementResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 注册协议：标题和页面地址取自服务器返回的第一条
 */
public class RegisterAgreementActivity extends BaseActivity {

    private WebView webView;
    private RegisterAgreementRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);

        webView = (WebView) findViewById(R.id.activity_register_agreement_webView);
        // The request object is kept in a field, but the listener only touches webView and the
        // title.
        request = new RegisterAgreementRequest(new Response.Listener<RegisterAgreementResponse>() {
            @Override
            public void onResponse(RegisterAgreementResponse response) {
                Utils.closeDialog();
                // All three conditions are needed before the first entry is read; otherwise the
                // page stays blank.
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
