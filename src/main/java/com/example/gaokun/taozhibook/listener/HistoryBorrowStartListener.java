/*
 * Opens a SelectDataDialog for the borrow-history start date on click, passing both date labels
 * and mode 0.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.BorrowHistoryActivity;
import com.example.gaokun.taozhibook.dialog.SelectDataDialog;

/**
 *  借阅历史开始时间按钮
 */
public class HistoryBorrowStartListener implements View.OnClickListener {
    private BorrowHistoryActivity borrowHistoryActivity;
    private TextView startTextView;
    private TextView endTimeTextView;

    /**
     * The second argument is stored as the end label and the third as the start label, the same
     * order the end-time listener uses.
     */
    public HistoryBorrowStartListener(BorrowHistoryActivity b,TextView textView,TextView t) {
        borrowHistoryActivity=b;
        startTextView =t;
        endTimeTextView=textView;
    }

    @Override
    public void onClick(View view) {

        SelectDataDialog selectDataDialog=new SelectDataDialog(borrowHistoryActivity,endTimeTextView,startTextView,0);
        selectDataDialog.SelectTime();
    }
}
