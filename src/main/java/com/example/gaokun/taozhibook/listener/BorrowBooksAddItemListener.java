/*
 * Opens the add-borrow screen from the navigation screen on each click.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.AddBorrowActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;

/**
 * 添加继续借阅
 *
 */
public class BorrowBooksAddItemListener implements View.OnClickListener {

    private NavigationBarActivity navigationBarActivity;

    public BorrowBooksAddItemListener(Context context) {
        // The context is cast to NavigationBarActivity, so any other context throws
        // ClassCastException here.
        navigationBarActivity = (NavigationBarActivity) context;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(navigationBarActivity, AddBorrowActivity.class);
        navigationBarActivity.startActivity(intent);
    }
}
