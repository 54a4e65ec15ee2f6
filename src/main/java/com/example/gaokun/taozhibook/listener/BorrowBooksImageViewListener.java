/*
 * Opens the picture details screen for one entry of a borrow-books response, sending that entry's
 * title and value. The response and position are fixed at construction, so each image gets its own
 * listener.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.CirculatePictureDetailsActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.network.response.BorrowBooksResponse;

/**
 * 图片点击
 *
 */
public class BorrowBooksImageViewListener implements View.OnClickListener {

    /**
     * An index into the response's data list, which must be within the list size when clicked or
     * the lookup throws IndexOutOfBoundsException.
     */
    private int position = 0;
    private NavigationBarActivity navigationBarActivity;
    private BorrowBooksResponse borrowBooksResponse;

    public BorrowBooksImageViewListener(Context context, BorrowBooksResponse borrowBooksResponse, int position) {
        // The context must be a NavigationBarActivity, or this cast throws ClassCastException.
        this.navigationBarActivity = (NavigationBarActivity) context;
        this.borrowBooksResponse = borrowBooksResponse;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(navigationBarActivity, CirculatePictureDetailsActivity.class);
        intent.putExtra("title", borrowBooksResponse.getData().get(position).getTitle());
        intent.putExtra("value", borrowBooksResponse.getData().get(position).getValue());
        navigationBarActivity.startActivity(intent);
    }
}
