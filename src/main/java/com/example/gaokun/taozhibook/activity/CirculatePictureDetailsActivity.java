/*
 * Shows a web page whose title and URL both come from the launching intent's "title" and "value"
 * extras, with no network request of its own.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;

/**
 * 轮播图片详情：标题与页面地址来自点击图片时的"title"和"value"
 */
public class CirculatePictureDetailsActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circulate_picture_details);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));

        webView = (WebView) findViewById(R.id.activity_circulate_picture_details_webView);
        // The page is loaded straight from the "value" extra as given.
        webView.loadUrl(intent.getStringExtra("value"));
    }
}
