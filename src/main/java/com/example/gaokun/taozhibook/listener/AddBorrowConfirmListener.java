/*
 * Shows a short "确认借阅" toast in the clicked view's context on each click, and sends no request.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.Toast;

/**
 * 确认借阅
 *
 */
public class AddBorrowConfirmListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Toast.makeText(v.getContext(), "确认借阅", Toast.LENGTH_SHORT).show();
    }
}
