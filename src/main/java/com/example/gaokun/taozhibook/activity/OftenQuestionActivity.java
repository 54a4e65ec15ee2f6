/*
 * Requests the FAQ page entry from the server and shows the first item. Its title becomes the
 * activity title and its value is loaded as the WebView URL. A progress dialog spans the request
 * and is closed in the callback.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.OftenQuestionRequest;
import com.example.gaokun.taozhibook.network.response.OftenQuestionResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 常见问题：标题和页面地址都来自服务器返回的第一条数据。
 */
public class OftenQuestionActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_question);

        webView = (WebView) findViewById(R.id.activity_often_question_webView);
        OftenQuestionRequest request = new OftenQuestionRequest(
                new Response.Listener<OftenQuestionResponse>() {
                    @Override
                    public void onResponse(OftenQuestionResponse response) {
                        Utils.closeDialog();
                        // A null response is skipped, but the dialog has already been closed
                        // above.
                        if (response != null) {
                            // Both a zero status and at least one entry are needed before get(0)
                            // is read.
                            if (response.getStatus() == 0 && !response.getData().isEmpty()) {
                                setTitle(response.getData().get(0).getTitle());
                                webView.loadUrl(response.getData().get(0).getValue());
                            }
                        }
                    }
                }, this);
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
