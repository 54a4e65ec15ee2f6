/*
 * Fetches the points-shop entry from the server and shows it. The first data item's title becomes
 * the screen title, and its value is loaded into the WebView as a URL.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.IntegralShopRequest;
import com.example.gaokun.taozhibook.network.response.IntegralShopResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class IntegralShopActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);

        webView = (WebView)findViewById(R.id.activity_integral_shop_webView);
        // The response handler closes the progress dialog first, even when the response is null.
        // It then acts only on status 0 with a non-empty data list.
        IntegralShopRequest request = new IntegralShopRequest(
                new Response.Listener<IntegralShopResponse>() {
                    @Override
                    public void onResponse(IntegralShopResponse integralShopResponse) {
                        Utils.closeDialog();
                        if(integralShopResponse != null){
                            if (integralShopResponse.getStatus() == 0 && !integralShopResponse.getData().isEmpty()) {
                                // Only the first element of data is used. An empty list shows
                                // nothing.
                                setTitle(integralShopResponse.getData().get(0).getTitle());
                                webView.loadUrl(integralShopResponse.getData().get(0).getValue());
                            }
                        }
                    }
                }, this);
        // The dialog is shown before the post and is dismissed by the response handler above.
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
