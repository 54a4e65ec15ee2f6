/*
 * Shows one server-supplied page in a web view. onCreate builds a request whose listener closes
 * the progress dialog, then uses the first data entry's title as the screen title and its value as
 * the URL to load. The dialog is shown just before the post, so the close in the listener pairs
 * with it on every response that reaches the listener.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.AboutOurRequest;
import com.example.gaokun.taozhibook.network.response.AboutOurResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class AboutOurActivity extends BaseActivity {

    private WebView webView;
    private AboutOurRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_our);

        webView=(WebView)findViewById(R.id.activity_bar_service_webView);
        request=new AboutOurRequest(new Response.Listener<AboutOurResponse>() {
            @Override
            public void onResponse(AboutOurResponse response) {
                Utils.closeDialog();
                // The dialog is closed before any check, so a null response or an unexpected
                // status still clears it.
                if (response != null){
                    // Only status 0 with at least one entry changes the screen. Any other status,
                    // or an empty list, leaves the title and web view untouched.
                    if (response.getStatus() == 0 && !response.getData().isEmpty()) {
                        AboutOurActivity.this.setTitle(response.getData().get(0).getTitle());
                        webView.loadUrl(response.getData().get(0).getValue());
                    }
                }
            }
        },this);
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
