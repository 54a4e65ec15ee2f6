/*
 * Shows the signed-in user's consumption records in a pull-to-refresh list, with an optional start
 * and end date as a filter. onCreate fills the header from the launching Intent and loads page 1
 * through startRequest, which replaces the shared list and installs a new adapter. getPage handles
 * pulls and the find button: flag 2, or no adapter yet, goes back to startRequest, while any other
 * flag fetches the next page and appends it to the same list. Both paths send the user's phone
 * number, a page size of 10 and the two dates, with an empty string where a date still shows its
 * placeholder.
 */
package com.example.gaokun.taozhibook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.ConsumptionHistoryAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.ConsumptionHistoryData;
import com.example.gaokun.taozhibook.listener.ConsumptionHistoryEndDateListener;
import com.example.gaokun.taozhibook.listener.ConsumptionHistoryFindButtonListener;
import com.example.gaokun.taozhibook.listener.ConsumptionHistoryItemListener;
import com.example.gaokun.taozhibook.listener.ConsumptionHistoryStartDateListener;
import com.example.gaokun.taozhibook.network.request.ConsumptionHistoryRequest;
import com.example.gaokun.taozhibook.network.response.ConsumptionHistoryResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionHistoryActivity extends BaseActivity {
    private Button findButton;
    private TextView accountTextView;
    private TextView startTextView;
    private TextView endTextView;
    private TextView cumulativeTextView;
    private PullToRefreshListView recordListView;

    /**
     * The launching Intent, kept so initView can read the "vip_id" and "vip_consum_amt" extras. It
     * must be set before initView runs.
     */
    private Intent intent;
    /**
     * The records shown by the adapter and the item listener. A full load clears and refills this
     * list, and a pull-up appends to it, so both response handlers share this one object.
     */
    private List<ConsumptionHistoryData> list;
    /**
     * Scratch field. Each response loop creates a fresh instance for every record before adding it
     * to list.
     */
    private ConsumptionHistoryData consumptionHistoryData;
    /**
     * Null until the first status-0 full load. getPage treats null as "nothing loaded yet" and
     * turns a pull-up into a reload of page 1.
     */
    private ConsumptionHistoryAdapter consumptionHistoryAdapter;

    /**
     * Page number sent to the server. It starts at 1 for the first load, a pull-down (or a pull-up
     * before any page has loaded) resets it to 1, each pull-up adds one and a refused pull-up takes
     * it back.
     */
    private int currentPage = 1;

    /**
     * The order matters. intent is read before initView uses its extras, and initView binds the
     * date views before startRequest reads their text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_history);
        intent = getIntent();
        setTitle(R.string.activity_consumption_history);

        initView();
        initPullToRefresh(recordListView);
        startRequest();//开始请求
        listener();
    }
    /**
     * 为控件添加相应监听器
     */
    public void listener(){
        findButton.setOnClickListener(new ConsumptionHistoryFindButtonListener(this));
        startTextView.setOnClickListener(new ConsumptionHistoryStartDateListener(this,endTextView,startTextView));
        endTextView.setOnClickListener(new ConsumptionHistoryEndDateListener(this,endTextView,startTextView));
        // A view keeps only one click listener, so this anonymous listener replaces the
        // ConsumptionHistoryFindButtonListener set above, and a click runs only the checks below.
        findButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // If a view still shows its placeholder text, no date was picked. Both dates are
                // required before a search runs.
                if (startTextView.getText().equals("开始日期")) {
                    Toast.makeText(ConsumptionHistoryActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                } else if(endTextView.getText().equals("结束日期")) {
                    Toast.makeText(ConsumptionHistoryActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                }else{
                    // Flag 2 resets currentPage to 1 and reloads through startRequest with the
                    // chosen dates.
                    getPage(2);//从第一页开始请求
                }
            }
        });
    }
    /**
     * 请求消费记录数据
     */
    private void startRequest() {
        ConsumptionHistoryRequest request = new ConsumptionHistoryRequest(
                new Response.Listener<ConsumptionHistoryResponse>() {
                    public void onResponse(ConsumptionHistoryResponse consumptionHistoryResponse) {
                        // The dialog and the pull-to-refresh indicator are closed on every
                        // response, null included, so neither spinner stays up.
                        Utils.closeDialog();
                        recordListView.onRefreshComplete();
                        if(consumptionHistoryResponse != null){
                            if (consumptionHistoryResponse.getStatus() == 0) {
                                // The existing list object is reused, not replaced, so this
                                // handler and the pull-up handler in getPage keep working on the
                                // same instance.
                                if(list == null ){
                                    list = new ArrayList<ConsumptionHistoryData>();
                                }else{
                                    list.clear();
                                }
                                // Each server record becomes one ConsumptionHistoryData. Its date
                                // and flow number are copied over, and its amount and acc_num are
                                // formatted by StringUtils.keepCount with ".00" and ""
                                // respectively.
                                for (int i = 0; i < consumptionHistoryResponse.getData().getList().size(); i++) {
                                    consumptionHistoryData = new ConsumptionHistoryData();
                                    consumptionHistoryData.setDate(consumptionHistoryResponse.getData().getList().get(i).getOpe_date());
                                    consumptionHistoryData.setOrderNumber(consumptionHistoryResponse.getData().getList().get(i).getFlow_no());
                                    String consum_amt = consumptionHistoryResponse.getData().getList().get(i).getConsum_amt();
                                    consumptionHistoryData.setCumulativeMoney(StringUtils.keepCount(consum_amt, ".00"));
                                    String acc_num = consumptionHistoryResponse.getData().getList().get(i).getAcc_num();
                                    consumptionHistoryData.setIntegral(StringUtils.keepCount(acc_num, ""));
                                    list.add(consumptionHistoryData);
                                }
                                // A new adapter is built on every full load. Later pull-ups reuse
                                // it and call notifyDataSetChanged.
                                consumptionHistoryAdapter = new ConsumptionHistoryAdapter(ConsumptionHistoryActivity.this, list);
                                recordListView.setAdapter(consumptionHistoryAdapter);
                                recordListView.setOnItemClickListener(new ConsumptionHistoryItemListener(ConsumptionHistoryActivity.this, list));
                            } else if (consumptionHistoryResponse.getStatus() == 1 ) {
                                Toast.makeText(ConsumptionHistoryActivity.this, StringUtils.cutOutString(consumptionHistoryResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, this);
        request.setHandleCustomErr(false);
        // The user id sent is the phone number stored in the application's user info.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        request.setPage_size("10");
        request.setPage_no(currentPage + "");
        // A date still at its placeholder is sent as an empty string instead of the placeholder
        // text.
        if(startTextView.getText().equals("开始日期")){
            request.setStart_date("");
        }else {
            request.setStart_date(startTextView.getText().toString());
        }
        if(endTextView.getText().equals("结束日期")){
            request.setEnd_date("");
        }else {
            request.setEnd_date(endTextView.getText().toString());
        }
        // The dialog opened here is closed at the top of the response handler.
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
    /**
     * 初始化控件
     */
    public void initView(){
        findButton = (Button)findViewById(R.id.activity_consumption_history_find_button);
        accountTextView = (TextView)findViewById(R.id.activity_consumption_history_account_info);
        startTextView = (TextView)findViewById(R.id.activity_consumption_history_start_date);
        endTextView = (TextView)findViewById(R.id.activity_consumption_history_end_date);
        cumulativeTextView = (TextView)findViewById(R.id.activity_consumption_history_cumulative_info);
        recordListView = (PullToRefreshListView)findViewById(R.id.activity_consumption_history_consumption_order_record);

        accountTextView.setText(intent.getStringExtra("vip_id"));
        String vip_consum_amt = intent.getStringExtra("vip_consum_amt");
        cumulativeTextView.setText(StringUtils.keepCount(vip_consum_amt, ".00") + "元");
    }
    /**
     * 页面上拉下拉加载
     */
    @Override
    protected boolean getPage(int flag) {
        super.getPage(flag);
        // Example: after page 1 has loaded, a pull-up moves currentPage from 1 to 2. A pull-down,
        // or any pull before an adapter exists, sets it back to 1.
        if (flag == 2 || consumptionHistoryAdapter == null) {// 下拉，或还没有加载到第一页
            currentPage = 1;
        } else {// 上拉
            currentPage += 1;
        }
        if (flag == 2 || consumptionHistoryAdapter == null) {
            startRequest();
        } else {
            // Pull-up path. It fetches page currentPage with the same filters and appends the
            // records to list instead of replacing them.
            ConsumptionHistoryRequest request = new ConsumptionHistoryRequest(new Response.Listener<ConsumptionHistoryResponse>() {
                public void onResponse(ConsumptionHistoryResponse response) {
                    Utils.closeDialog();
                    if (response != null) {
                        if (response.getStatus() == 0) {
                            recordListView.onRefreshComplete();
                            if(list == null ){
                                list = new ArrayList<ConsumptionHistoryData>();
                            }
                            // page_total plus one is the first page number past the end. Example:
                            // page_total "3" gives 4. When a pull-up has raised currentPage to 4,
                            // it drops back to 3, the no-more-records toast shows, and nothing is
                            // appended.
                            int page_count = Integer.parseInt(response.getData().getPage_total()) + 1;
                            if (page_count == currentPage) {
                                currentPage--;
                                Utils.makeToastAndShow(mContext, "已经没有更多记录", Toast.LENGTH_SHORT);
                            } else {
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    consumptionHistoryData = new ConsumptionHistoryData();
                                    consumptionHistoryData.setDate(response.getData().getList().get(i).getOpe_date());
                                    consumptionHistoryData.setOrderNumber(response.getData().getList().get(i).getFlow_no());
                                    String consum_amt = response.getData().getList().get(i).getConsum_amt();
                                    consumptionHistoryData.setCumulativeMoney(StringUtils.keepCount(consum_amt, ".00"));
                                    String acc_num = response.getData().getList().get(i).getAcc_num();
                                    consumptionHistoryData.setIntegral(StringUtils.keepCount(acc_num, ""));
                                    list.add(consumptionHistoryData);
                                }
                                // The adapter already holds list, so notifying it is enough to
                                // show the appended rows.
                                consumptionHistoryAdapter.notifyDataSetChanged();
                            }
                        } else if (response.getStatus() == 1) {
                            recordListView.onRefreshComplete();
                            // The page did not load, so the next pull-up asks for it again.
                            currentPage--;
                            Toast.makeText(ConsumptionHistoryActivity.this, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                            // When a page is refused, the adapter is rebuilt over the same list,
                            // so rows already loaded stay visible.
                            consumptionHistoryAdapter = new ConsumptionHistoryAdapter(ConsumptionHistoryActivity.this, list);
                            recordListView.setAdapter(consumptionHistoryAdapter);
                        }
                    }
                }
            }, this);
            request.setHandleCustomErr(false);
            request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
            request.setPage_size("10");
            // currentPage was raised above before this request was built, so this request asks for
            // the next page.
            request.setPage_no(currentPage + "");
            if(startTextView.getText().equals("开始日期")){
                request.setStart_date("");
            }else {
                request.setStart_date(startTextView.getText().toString());
            }
            if(endTextView.getText().equals("结束日期")){
                request.setEnd_date("");
            }else {
                request.setEnd_date(endTextView.getText().toString());
            }
            Utils.showProgressDialog(this);
            WebUtils.doPost(request);
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK && requestCode == 0){
            getPage(2);
        }
    }
}
