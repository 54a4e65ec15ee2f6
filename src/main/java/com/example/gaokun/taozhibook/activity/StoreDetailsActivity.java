/*
 * Loads one branch by the intent's "branch_no" and fills four text views with its number, name,
 * address and coordinates. The intent is kept in a field because startRequest reads it after
 * onCreate. The address view becomes clickable only after a successful response, with the
 * coordinates, name and address passed to its listener.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.StoreDetailsAddressListener;
import com.example.gaokun.taozhibook.network.model.MultipleShopInfo;
import com.example.gaokun.taozhibook.network.request.StoreDetailsRequest;
import com.example.gaokun.taozhibook.network.response.StoreDetailsResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 分店详情：按 "branch_no" 取分店信息，显示编号、名称、地址和经纬度；点击地址打开地图导航。
 */
public class StoreDetailsActivity extends BaseActivity {

    /**
     * Stored so startRequest can read the "branch_no" extra.
     */
    private Intent intent;

    private TextView numberTextView;
    private TextView nameTextView;
    private TextView addressTextView;
    private TextView locationTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_details);

        intent = getIntent();

        setTitle(R.string.activity_store_details_head);

        numberTextView = (TextView) findViewById(R.id.activity_store_details_number);
        nameTextView = (TextView) findViewById(R.id.activity_store_details_name);
        addressTextView = (TextView) findViewById(R.id.activity_store_details_address);
        locationTextView = (TextView) findViewById(R.id.activity_store_details_location);

        startRequest();
    }

    //网络请求
    private void startRequest() {
        StoreDetailsRequest request = new StoreDetailsRequest(new Response.Listener<StoreDetailsResponse>() {
            @Override
            public void onResponse(StoreDetailsResponse response) {
                Utils.closeDialog();
                // The data here is a single object, not a list, so no emptiness check is involved.
                if (response != null && response.getStatus() == 0) {
                    MultipleShopInfo info = response.getData();
                    numberTextView.setText(info.getBranch_no());
                    nameTextView.setText(info.getBranch_name());
                    addressTextView.setText(info.getBranch_area());
                    // Longitude comes first, then a comma, then latitude; for example 116.4 and
                    // 39.9 show as "116.4,39.9".
                    locationTextView.setText(info.getLongitude() + "," + info.getLatitude());
                    // 地址可点击：带经纬度、名称和地址打开地图
                    addressTextView.setOnClickListener(new StoreDetailsAddressListener(StoreDetailsActivity.this,
                            info.getLongitude(), info.getLatitude(), info.getBranch_name(), info.getBranch_area()));
                }
            }
        }, this);

        // The branch number must be set before doPost, since the request is sent right after.
        request.setBranch_no(intent.getStringExtra("branch_no"));
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
