/*
 * Loads the server's first returned entry into a WebView, using its title as the activity title
 * and its value as the URL. A progress dialog is shown around the request, and nothing changes
 * unless the status is 0 with a non-empty data list.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.MissionHallRequest;
import com.example.gaokun.taozhibook.network.response.MissionHallResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 任务大厅：标题和页面地址都来自服务器返回的第一条数据。
 */
public class MissionHallActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_hall);

        webView = (WebView) findViewById(R.id.activity_mission_hall_webView);
        // The anonymous listener closes over webView, which is assigned one line earlier.
        MissionHallRequest request = new MissionHallRequest(
                new Response.Listener<MissionHallResponse>() {
                    @Override
                    public void onResponse(MissionHallResponse response) {
                        Utils.closeDialog();
                        if (response != null) {
                            // A nonzero status or an empty list leaves the screen untitled and the
                            // WebView blank, with only the dialog dismissed.
                            if (response.getStatus() == 0 && !response.getData().isEmpty()) {
                                setTitle(response.getData().get(0).getTitle());
                                webView.loadUrl(response.getData().get(0).getValue());
                            }
                        }
                    }
                }, this);
        // Dialog first, then post, so the callback's closeDialog always follows a show.
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
