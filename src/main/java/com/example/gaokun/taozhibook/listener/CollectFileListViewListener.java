/*
 * Opens the book-details screen for a tapped favourites row, passing that row's item_no under the
 * "item_no" extra.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.CollectFileActivity;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;

import java.util.List;

/**
 *  收藏列表 条目点击 监听器：打开这本书的详情
 */
public class CollectFileListViewListener implements AdapterView.OnItemClickListener {
    private CollectFileActivity collectFileActivity;
    /**
     * Held by reference, so rows added to or removed from the caller's list are seen on the next
     * click without a new listener.
     */
    private List<BorrowHistoryData> list;

    public CollectFileListViewListener(CollectFileActivity collectFileActivity, List<BorrowHistoryData> list) {
        this.collectFileActivity = collectFileActivity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 收藏列表是普通ListView，没有头部，position就是list的下标
        Intent intent = new Intent(collectFileActivity, BookDetailsActivity.class);
        // position must be a valid index into this list, so the list must match the rows the
        // ListView shows.
        intent.putExtra("item_no", list.get(position).getItem_no());
        collectFileActivity.startActivity(intent);
    }
}
