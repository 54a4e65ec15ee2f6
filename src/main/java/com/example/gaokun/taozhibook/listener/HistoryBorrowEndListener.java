/*
 * Opens a SelectDataDialog for the borrow-history end date on click, passing both date labels and
 * mode 1, the value the start-time listener replaces with 0.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.BorrowHistoryActivity;
import com.example.gaokun.taozhibook.dialog.SelectDataDialog;

/**
 *   借阅历史 结束  时间 按钮  监听器
 */
public class HistoryBorrowEndListener implements View.OnClickListener {
    private BorrowHistoryActivity borrowHistoryActivity;
    private TextView endTextView;
    private TextView startTextView;
    /**
     * The second argument is the end label and the third the start label.
     */
    public HistoryBorrowEndListener(BorrowHistoryActivity c,TextView textView,TextView str) {
        borrowHistoryActivity=c;
        startTextView=str;
        endTextView=textView;
    }

    @Override
    public void onClick(View view) {
        SelectDataDialog selectDataDialog=new SelectDataDialog(borrowHistoryActivity,endTextView,startTextView,1);
        selectDataDialog.SelectTime();
    }
}
