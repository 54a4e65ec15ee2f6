/*
 * Lists the user's favorites in a plain ListView and wires a clear-all control. onCreate calls
 * init(), which binds the views and creates the empty list, and then test(), which fills the
 * header texts and posts a CollectionListRequest. On status 0 each record is appended to the list.
 * A CollectFileAdapter, an item click listener and a clear listener are then attached, all sharing
 * that list and the count view. Any other outcome only closes the progress dialog.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.CollectFileAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.listener.CollectFileListViewListener;
import com.example.gaokun.taozhibook.listener.CollectFileListener;
import com.example.gaokun.taozhibook.network.request.CollectionListRequest;
import com.example.gaokun.taozhibook.network.response.CollectionListResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏行为
 */

public class CollectFileActivity extends BaseActivity {
    private TextView					userTextView;				// 用户账号
    private TextView					numberTextView;				// 册数量
    private ListView					listView;
    private TextView					clearTextView;				// 清空收藏
    /**
     * This is the same object given to the adapter, the item click listener and the clear
     * listener.
     */
    private List<BorrowHistoryData>		list;
    /**
     * It is replaced with a new instance for every received record, so the instance made in init()
     * is not the one added to the list.
     */
    private BorrowHistoryData			borrowHistoryData;
    private Intent						intent;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_file);
        intent = getIntent();
        setTitle(R.string.activity_collect_file_head);
        init();
        // test() needs init() to have run first, because it uses the views and the list that
        // init() assigns.
        test();
    }
    
    /**
     * 初始化
     */
    public void init() {
        borrowHistoryData = new BorrowHistoryData();
        // The list is created up front, so the response listener can append to it without a null
        // check.
        list = new ArrayList<BorrowHistoryData>();
        userTextView = (TextView)findViewById(R.id.activity_collect_file_user);
        numberTextView = (TextView)findViewById(R.id.activity_collect_file_number);
        listView = (ListView)findViewById(R.id.activity_collect_file_list);
        clearTextView = (TextView)findViewById(R.id.activity_collect_file_button);
    }
    
    /**
     * 网络获取数据
     */
    public void test() {
        // 显示用户账号
        userTextView.setText(getResources().getString(R.string.activity_borrow_history_user) + "  "
            + TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // 显示册数
        numberTextView.setText(getResources().getString(R.string.activity_borrow_history_collect) + "  "
            + intent.getStringExtra("vip_fav") + "册");
        
        CollectionListRequest collectionListRequest = new CollectionListRequest(new Response.Listener<CollectionListResponse>() {
            
            @Override
            public void onResponse(final CollectionListResponse response) {
                Utils.closeDialog();
                // There is no branch for other statuses or a null response. The dialog is closed
                // and the list stays empty.
                if ((response != null) && (response.getStatus() == 0)) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        borrowHistoryData = new BorrowHistoryData();
                        borrowHistoryData.setId(response.getData().get(i).getImg_no());
                        borrowHistoryData.setName(response.getData().get(i).getItem_name());
                        // Besides id, name and item number, the price and the lend amount are
                        // copied into the money and number fields.
                        borrowHistoryData.setMoney(response.getData().get(i).getItem_price());
                        borrowHistoryData.setNumber(response.getData().get(i).getLend_amount());
                        borrowHistoryData.setItem_no(response.getData().get(i).getItem_no());
                        
                        list.add(borrowHistoryData);
                    }
                    // 收藏列表适配器
                    final CollectFileAdapter collectFileAdapter = new CollectFileAdapter(list, CollectFileActivity.this, numberTextView);
                    listView.setAdapter(collectFileAdapter);
                    
                    // 设置点击监听
                    listView.setOnItemClickListener(new CollectFileListViewListener(CollectFileActivity.this, list));
                    
                    // The clear view gets its listener only after a successful load, so before
                    // that a tap on it does nothing here.
                    clearTextView.setOnClickListener(new CollectFileListener(CollectFileActivity.this, list, collectFileAdapter, numberTextView));
                }
            }
        }, this);
        // The request is keyed only by the user's phone from the application's user info.
        collectionListRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        Utils.showProgressDialog(this);
        WebUtils.doPost(collectionListRequest);
    }
}
