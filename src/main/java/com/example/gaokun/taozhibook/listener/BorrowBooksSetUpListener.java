/*
 * Opens the settings screen from the navigation screen on each click.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.SetUpActivity;

/**
 * 设置
 *
 */
public class BorrowBooksSetUpListener implements View.OnClickListener {

    private NavigationBarActivity navigationBarActivity;

    public BorrowBooksSetUpListener(Context context) {
        // The context must be a NavigationBarActivity, or this cast throws ClassCastException.
        this.navigationBarActivity = (NavigationBarActivity) context;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(navigationBarActivity, SetUpActivity.class);
        navigationBarActivity.startActivity(intent);
    }
}
