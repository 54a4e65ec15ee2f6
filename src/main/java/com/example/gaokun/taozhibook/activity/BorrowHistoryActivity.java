/*
 * Shows the signed-in user's borrowing history as a pull-to-refresh list, optionally narrowed to a
 * start and end date picked through listeners on two text views. onCreate binds the views and
 * calls test(), which posts a BorrowInquiryRequest for currentPage with 10 records per page and,
 * on status 0, refills the shared list in place. getPage is reached from the query button, from a
 * successful result for request code 0, and through the BaseActivity hook it overrides. It either
 * restarts through test() or posts the next page and appends to that same list, so one adapter
 * over one list serves both paths. currentPage is the state the two paths share, and it is stepped
 * back when a page is refused or lies past page_total.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.HistoryBorrowTimeAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.listener.BorrowHistoryListViewListener;
import com.example.gaokun.taozhibook.listener.HistoryBorrowEndListener;
import com.example.gaokun.taozhibook.listener.HistoryBorrowStartListener;
import com.example.gaokun.taozhibook.network.request.BorrowInquiryRequest;
import com.example.gaokun.taozhibook.network.response.BorrowInquiryResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史借阅
 */

public class BorrowHistoryActivity extends BaseActivity {
    private TextView						userTextView;					// 用户账号
    private TextView						numberTextView;					// 册数
                                                                            
    private Button							selectButton;					// 查询button
    private TextView						startTimeTextView;				// 开始时间
    private TextView						endTimeTextView;				// 结束时间
                                                                            
    private PullToRefreshListView			listView;						// listview
    /**
     * Created on the first successful response. While it is null, getPage treats every call as a
     * restart from page 1.
     */
    private HistoryBorrowTimeAdapter		historyBorrowAdapter;
                                                                            
    /**
     * The adapter and the item click listener both hold this same object, so test() clears it in
     * place instead of replacing it.
     */
    private List<BorrowHistoryData>			list;							// 集合
                                                                            
    /**
     * Starts at 1, the first page, which onCreate requests. getPage sets it to 1 on type 2 or while
     * no page has loaded, increments it on other types, and a refused page takes it back.
     */
    private int								currentPage	= 1;				// 当前页数
                                                                            
    /**
     * Kept so init() can read the "vip_lend" extra for the volume count.
     */
    private Intent							intent;							// 跳转
                                                                            
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_history);
        // The intent is stored before init(), which reads its extra.
        intent = getIntent();
        setTitle(R.string.activity_borrow_history_head);
        init();
        // Runs after init(), because listView is only assigned there.
        initPullToRefresh(listView);
        // The first load sends whatever the date views show at that point, or empty dates if they
        // still hold their unset labels.
        test();
    }
    
    /**
     * 初始化和设置监听
     */
    public void init() {
        userTextView = (TextView)findViewById(R.id.activity_borrow_history_user);
        numberTextView = (TextView)findViewById(R.id.activity_borrow_history_number);
        startTimeTextView = (TextView)findViewById(R.id.activity_borrow_history_start_time);
        endTimeTextView = (TextView)findViewById(R.id.activity_borrow_history_end_time);
        
        // 设置开始时间选择监听
        startTimeTextView.setOnClickListener(new HistoryBorrowStartListener(this, endTimeTextView, startTimeTextView));
        // 设置结束时间选择监听
        endTimeTextView.setOnClickListener(new HistoryBorrowEndListener(this, endTimeTextView, startTimeTextView));
        
        selectButton = (Button)findViewById(R.id.activity_borrow_history_start_button);
        listView = (PullToRefreshListView)findViewById(R.id.activity_borrow_history_list);
        
        // 显示用户账号
        userTextView.setText(getResources().getString(R.string.activity_borrow_history_user) + "  "
            + TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // 显示册数
        numberTextView.setText(getResources().getString(R.string.activity_borrow_history_number) + "  "
            + intent.getStringExtra("vip_lend") + "册");
        
        // 选择监听
        selectButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // A date counts as unset while its view's text still equals the label. The query
                // runs only when neither view holds its label.
                if (startTimeTextView.getText().equals("开始日期")) {
                    // 提示
                    Toast.makeText(BorrowHistoryActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                } else if (endTimeTextView.getText().equals("结束日期")) {
                    // 提示
                    Toast.makeText(BorrowHistoryActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when both dates are chosen. It reloads from page 1, as a
                    // pull-down does.
                    getPage(2);
                }
            }
        });
    }
    
    /**
     * 网络请求获取数据
     */
    public void test() {
        // The listener runs when the post answers and updates the list from the response.
        BorrowInquiryRequest borrowInquiryRequest = new BorrowInquiryRequest(new Response.Listener<BorrowInquiryResponse>() {
            @Override
            public void onResponse(BorrowInquiryResponse response) {
                // Closes the dialog opened before the post and stops the pull-to-refresh
                // indicator, before any status check, so both close for every response that
                // reaches this listener.
                Utils.closeDialog();
                listView.onRefreshComplete();
                // Status 0 replaces the list contents. Status 1 shows the server's content trimmed
                // by cutOutString(…, 5). A null response or any other status leaves the list as it
                // was, though the dialog and the refresh indicator are already closed.
                if ((response != null) && (response.getStatus() == 0)) {
                    if (list == null) {
                        list = new ArrayList<BorrowHistoryData>();
                    } else {
                        // Clearing rather than creating a new list keeps the adapter's reference
                        // valid, so notifyDataSetChanged below shows the new rows.
                        list.clear();
                    }
                    // Each server record becomes one BorrowHistoryData. The return cost is passed
                    // through keepCount with ".00" before it is stored.
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        BorrowHistoryData borrowHistoryData = new BorrowHistoryData();
                        // 书Id
                        borrowHistoryData.setId(response.getData().getList().get(i).getImg_no());
                        // 书名
                        borrowHistoryData.setName(response.getData().getList().get(i).getItem_name());
                        // 开始时间
                        borrowHistoryData.setStartTime(response.getData().getList().get(i).getLend_date());
                        // 结束时间
                        borrowHistoryData.setEndTime(response.getData().getList().get(i).getReturn_date());
                        // 唯一
                        borrowHistoryData.setItem_no(response.getData().getList().get(i).getItem_no());
                        // 归还费用
                        borrowHistoryData.setReturn_cost(StringUtils.keepCount(response.getData().getList().get(i)
                            .getReturn_cost(), ".00"));
                        
                        list.add(borrowHistoryData);
                    }
                    // 判断适配器是否为空
                    if (historyBorrowAdapter == null) {
                        // The adapter is built only once, over the list object it will keep for
                        // later loads.
                        historyBorrowAdapter = new HistoryBorrowTimeAdapter(list, BorrowHistoryActivity.this);
                        listView.setAdapter(historyBorrowAdapter);
                    } else {
                        historyBorrowAdapter.notifyDataSetChanged();
                    }
                    // The click listener is set again on every success, each time with the same
                    // list object.
                    listView.setOnItemClickListener(new BorrowHistoryListViewListener(BorrowHistoryActivity.this, list));
                } else if ((response != null) && (response.getStatus() == 1)) {
                    Toast.makeText(BorrowHistoryActivity.this, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        borrowInquiryRequest.setHandleCustomErr(false);
        // 账号
        borrowInquiryRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // 每页条数
        borrowInquiryRequest.setPage_size("10");
        // 页数
        borrowInquiryRequest.setPage_no("" + currentPage);
        // 判断是否有开始日期
        if (startTimeTextView.getText().equals("开始日期")) {
            // 开始日期为空
            borrowInquiryRequest.setStart_date("");
        } else {
            // 不为空
            borrowInquiryRequest.setStart_date(startTimeTextView.getText().toString());
        }
        // 判断是否有结束日期
        if (endTimeTextView.getText().equals("结束日期")) {
            // 结束日期为空
            borrowInquiryRequest.setEnd_date("");
        } else {
            // 不为空
            borrowInquiryRequest.setEnd_date(endTimeTextView.getText().toString());
        }
        // The dialog opened here is closed at the start of the response listener.
        Utils.showProgressDialog(this);
        WebUtils.doPost(borrowInquiryRequest);
    }
    
    /* (non-Javadoc)
     * @see com.example.gaokun.taozhibook.base.BaseActivity#getPage(int)
     */
    @Override
    protected boolean getPage(int type) {
        // Type 2 restarts from page 1 through test(), which clears the list, and so does any type
        // while no page has loaded yet. Any other type requests the next page and appends to it.
        // Always returns true.
        super.getPage(type);
        // Both branches test the same condition, so resetting the page and calling test() always
        // happen together.
        if (type == 2 || historyBorrowAdapter == null) {
            currentPage = 1;
        } else {
            // For example, after page 1 has loaded, a next-page call asks for page 2.
            currentPage++;
        }
        if (type == 2 || historyBorrowAdapter == null) {
            test();
        } else {
            BorrowInquiryRequest borrowInquiryRequest = new BorrowInquiryRequest(new Response.Listener<BorrowInquiryResponse>() {
                @Override
                public void onResponse(BorrowInquiryResponse response) {
                    Utils.closeDialog();
                    listView.onRefreshComplete();
                    if ((response != null) && (response.getStatus() == 0)) {
                        // The list is only created here if it is still null; earlier pages are
                        // kept.
                        if (list == null) {
                            list = new ArrayList<BorrowHistoryData>();
                        }
                        // For example, with page_total "3" and pages 1 to 3 loaded, the request
                        // for page 4 comes back. Because 3 + 1 == 4, the page goes back to 3, a
                        // toast is shown and nothing is appended.
                        if (Integer.parseInt(response.getData().getPage_total()) + 1 == currentPage) {
                            currentPage--;
                            Utils.makeToastAndShow(mContext, "已经没有更多记录", Toast.LENGTH_SHORT);
                        } else {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                BorrowHistoryData borrowHistoryData = new BorrowHistoryData();
                                // 书Id
                                borrowHistoryData.setId(response.getData().getList().get(i).getImg_no());
                                // 书名
                                borrowHistoryData.setName(response.getData().getList().get(i).getItem_name());
                                // 开始时间
                                borrowHistoryData.setStartTime(response.getData().getList().get(i).getLend_date());
                                // 结束时间
                                borrowHistoryData.setEndTime(response.getData().getList().get(i).getReturn_date());
                                // 唯一
                                borrowHistoryData.setItem_no(response.getData().getList().get(i).getItem_no());
                                // 归还费用
                                borrowHistoryData.setReturn_cost(StringUtils.keepCount(response.getData().getList()
                                    .get(i).getReturn_cost(), ".00"));
                                // Rows are appended without clearing, so the records from earlier
                                // pages stay in the list.
                                list.add(borrowHistoryData);
                            }
                            // The adapter exists here, since this branch only runs when it is
                            // non-null.
                            historyBorrowAdapter.notifyDataSetChanged();
                        }
                    } else if ((response != null) && (response.getStatus() == 1)) {
                        // The page did not load, so the next pull-up asks for it again.
                        currentPage--;
                        Toast.makeText(BorrowHistoryActivity.this, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                    }
                }
            }, this);
            borrowInquiryRequest.setHandleCustomErr(false);
            borrowInquiryRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
            borrowInquiryRequest.setPage_size("10");
            borrowInquiryRequest.setPage_no("" + currentPage);
            // 判断是否有开始日期
            if (startTimeTextView.getText().equals("开始日期")) {
                // 开始日期为空
                borrowInquiryRequest.setStart_date("");
            } else {
                // 不为空
                borrowInquiryRequest.setStart_date(startTimeTextView.getText().toString());
            }
            // 判断是否有结束日期
            if (endTimeTextView.getText().equals("结束日期")) {
                // 结束日期为空
                borrowInquiryRequest.setEnd_date("");
            } else {
                // 不为空
                borrowInquiryRequest.setEnd_date(endTimeTextView.getText().toString());
            }
            // Like test(), this shows the dialog before posting, and the listener above closes it.
            Utils.showProgressDialog(this);
            WebUtils.doPost(borrowInquiryRequest);
        }
        return true;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 reloads the list. Any other result leaves it as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                getPage(2);
            }
        }
    }
}
