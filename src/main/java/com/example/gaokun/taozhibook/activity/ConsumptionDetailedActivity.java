/*
 * Shows the line items of one purchase, whose total arrives as the "consum_amt" extra and is
 * formatted with keepCount. A ConsumptionDetailsRequest keyed by the user's phone and the
 * "flow_no" extra fetches the items. On status 0 each item is mapped to a ConsumptionDetailedData
 * with its unit price and total formatted, and the finished list is shown through a new
 * ConsumptionDetailedAdapter. Status 1 shows the server's content trimmed by cutOutString(…, 5).
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.ConsumptionDetailedAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.ConsumptionDetailedData;
import com.example.gaokun.taozhibook.network.request.ConsumptionDetailsRequest;
import com.example.gaokun.taozhibook.network.response.ConsumptionDetailsResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */

public class ConsumptionDetailedActivity extends BaseActivity {
    private TextView								moneyTextView;
    private String									money;
    private ListView								listView;
    private List<ConsumptionDetailedData>			list;
    /**
     * It is replaced with a fresh instance for each item in the response, so the one made in
     * initView() is not added.
     */
    private ConsumptionDetailedData					consumptionDetailedData;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 对activity进行关联布局
        setContentView(R.layout.activity_consumption_detailed);
        // 对界面的头部的title设置
        setTitle(R.string.activity_consumption_detailed_head);
        // initView() must run before test(), which writes to moneyTextView and appends to list.
        initView();
        test();
    }
    
    public void initView() {
        consumptionDetailedData = new ConsumptionDetailedData();
        moneyTextView = (TextView)findViewById(R.id.activity_consumption_detailed_money_textView);
        listView = (ListView)findViewById(R.id.activity_consumption_detailed_list_commodity_textView);
        list = new ArrayList<ConsumptionDetailedData>();
    }
    
    public void test() {
        String money = getIntent().getStringExtra("consum_amt");
        // The total is written with a leading space, after keepCount with ".00".
        moneyTextView.setText(" " + StringUtils.keepCount(money, ".00"));
        ConsumptionDetailsRequest consumptionDetailsRequest = new ConsumptionDetailsRequest(new Response.Listener<ConsumptionDetailsResponse>() {
            
            @Override
            public void onResponse(ConsumptionDetailsResponse response) {
                Utils.closeDialog();
                // A null response or a status other than 0 or 1 only closes the dialog.
                if ((response != null) && (response.getStatus() == 0)) {
                    
                    for (int i = 0; i < response.getData().size(); i++) {
                        consumptionDetailedData = new ConsumptionDetailedData();
                        consumptionDetailedData.setName(response.getData().get(i).getItem_name());
                        consumptionDetailedData.setNumber(response.getData().get(i).getSale_amout());
                        String price = response.getData().get(i).getSale_price();
                        // Both the unit price and the line total go through keepCount with ".00"
                        // before they are stored.
                        consumptionDetailedData.setSinglePrice(StringUtils.keepCount(price, ".00"));
                        String sum_money = response.getData().get(i).getSale_money();
                        consumptionDetailedData.setSumPrice(StringUtils.keepCount(sum_money, ".00"));
                        list.add(consumptionDetailedData);
                    }
                    // The adapter is set once, after every item has been added.
                    listView.setAdapter(new ConsumptionDetailedAdapter(ConsumptionDetailedActivity.this, list));
                    
                } else if ((response != null) && (response.getStatus() == 1)) {
                    Toast.makeText(ConsumptionDetailedActivity.this, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        consumptionDetailsRequest.setHandleCustomErr(false);
        consumptionDetailsRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // "flow_no" picks which purchase's items the server returns.
        consumptionDetailsRequest.setFlow_no(getIntent().getStringExtra("flow_no"));
        Utils.showProgressDialog(this);
        WebUtils.doPost(consumptionDetailsRequest);
    }
    
}
