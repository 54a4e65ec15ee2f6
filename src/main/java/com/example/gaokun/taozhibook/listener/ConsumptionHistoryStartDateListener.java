/*
 * Opens a SelectDataDialog for the consumption-history start date on click, giving it both date
 * labels and mode 0, where the end-date listener passes 1.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.dialog.SelectDataDialog;

/**
 *    消费历史开始时间   监听器
 */
public class ConsumptionHistoryStartDateListener extends BaseActivity implements View.OnClickListener {
    private ConsumptionHistoryActivity consumptionHistoryActivity;
    private TextView endTextView;
    private TextView startTextView;
    /**
     * As in the end-date listener, the second argument is kept as the end label and the third as
     * the start label.
     */
    public ConsumptionHistoryStartDateListener(ConsumptionHistoryActivity c,TextView textView,TextView str) {
        consumptionHistoryActivity=c;
        endTextView=textView;
        startTextView=str;
    }

    @Override
    public void onClick(View view) {
        SelectDataDialog selectDataDialog=new SelectDataDialog(consumptionHistoryActivity,endTextView,startTextView,0);
        selectDataDialog.SelectTime();
    }
}
