/*
 * Opens the book details screen for a tapped row of a list built from a book search response. Each
 * click takes the entry at the tapped position from the stored response. It passes that entry's
 * item number as "item_no" and a fixed 0 as "key", then starts the details activity.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.UserAddBorrowActivity;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;

public class UserAddBorrowListViewListener implements AdapterView.OnItemClickListener {
    private SearchBookResponse response;

    private Intent intent;

    private UserAddBorrowActivity userAddBorrowActivity;

    public UserAddBorrowListViewListener(UserAddBorrowActivity userAddBorrowActivity, SearchBookResponse response) {
        this.userAddBorrowActivity = userAddBorrowActivity;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intent = new Intent(userAddBorrowActivity, BookDetailsActivity.class);
        // The position indexes the response list directly, so the adapter rows must follow that
        // list's order and length.
        intent.putExtra("item_no", response.getData().getList().get(position).getItem_no());
        intent.putExtra("key", 0);
        userAddBorrowActivity.startActivity(intent);
    }
}
