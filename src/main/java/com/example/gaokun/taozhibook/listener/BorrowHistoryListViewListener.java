/*
 * Opens book details for a tapped entry in the borrow history list, sending its item number and a
 * fixed "number" extra.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.BorrowHistoryActivity;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;

import java.util.List;

public class BorrowHistoryListViewListener implements AdapterView.OnItemClickListener {
    private BorrowHistoryActivity borrowHistoryActivity;
    private List<BorrowHistoryData> list;

    /**
     * @param borrowHistoryActivity 借阅历史Activity
     * @param list                  借阅历史
     */

    public BorrowHistoryListViewListener(BorrowHistoryActivity borrowHistoryActivity, List<BorrowHistoryData> list) {
        this.borrowHistoryActivity = borrowHistoryActivity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(borrowHistoryActivity, BookDetailsActivity.class);
        // From this screen the "number" extra is always the int 0.
        intent.putExtra("number", 0);
        // The tapped position is shifted down by one before the list lookup, so position 3 opens
        // list.get(2). Position 0 would give index -1, so rows are expected to begin at position
        // 1.
        intent.putExtra("item_no", list.get(position - 1).getItem_no());
        borrowHistoryActivity.startActivity(intent);
    }
}
