/*
 * Follows the same flow as the points-shop screen, for the lucky turntable. After one POST, the
 * first data item's title becomes the screen title and its value is loaded into the WebView as a
 * URL.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.LuckyTurntableRequest;
import com.example.gaokun.taozhibook.network.response.LuckyTurntableResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class LuckyTurntableActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_turntable);

        webView = (WebView) findViewById(R.id.activity_lucky_turntable_webView);
        // The handler closes the progress dialog before checking the response, so a null response
        // also ends the dialog. Only status 0 with data updates the screen.
        LuckyTurntableRequest request = new LuckyTurntableRequest(
                new Response.Listener<LuckyTurntableResponse>() {
                    @Override
                    public void onResponse(LuckyTurntableResponse luckyTurntableResponse) {
                        Utils.closeDialog();
                        if (luckyTurntableResponse != null) {
                            if (luckyTurntableResponse.getStatus() == 0 && !luckyTurntableResponse.getData().isEmpty()) {
                                // Only element 0 is read. An empty data list shows nothing.
                                setTitle(luckyTurntableResponse.getData().get(0).getTitle());
                                webView.loadUrl(luckyTurntableResponse.getData().get(0).getValue());
                            }
                        }
                    }
                }, this);
        // The dialog appears before the post and stays up until the handler above runs.
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
