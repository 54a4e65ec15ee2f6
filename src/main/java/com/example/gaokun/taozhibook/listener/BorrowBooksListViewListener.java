/*
 * Opens book details for a tapped row of the borrow list, passing its item number under "item_no".
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.data.BorrowBooksListData;

import java.util.List;

public class BorrowBooksListViewListener implements AdapterView.OnItemClickListener {

    private NavigationBarActivity navigationBarActivity;
    private List<BorrowBooksListData> list;

    public BorrowBooksListViewListener(Context context, List<BorrowBooksListData> list) {
        this.navigationBarActivity = (NavigationBarActivity) context;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on an empty list is ignored.
        if (list.size() != 0) {
            Intent intent = new Intent(navigationBarActivity, BookDetailsActivity.class);
            // The row is looked up by the adapter id cast to int rather than by position, so the
            // adapter's ids must match list indexes.
            intent.putExtra("item_no", list.get((int) id).getItem_no());
            navigationBarActivity.startActivity(intent);
        }
    }
}
