/*
 * Stores the borrow-history screen, a raw list and its pull-to-refresh list view as given to the
 * constructor. Its click handler has an empty body, so clicks on the attached view change nothing.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;

import com.example.gaokun.taozhibook.activity.BorrowHistoryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 *      借阅历史 按钮的 监听器
 */
public class HistoryBorrowButtonListener implements View.OnClickListener {
    private BorrowHistoryActivity borrowHistoryActivity;
    private List list;
    private PullToRefreshListView listView;

    public HistoryBorrowButtonListener(BorrowHistoryActivity activity,List l,PullToRefreshListView listView){
        borrowHistoryActivity=activity;
        list=l;
        this.listView=listView;
    }
    @Override
    public void onClick(View view) {
    }

}
