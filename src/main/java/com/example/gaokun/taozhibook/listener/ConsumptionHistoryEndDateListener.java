/*
 * Opens a SelectDataDialog for the consumption-history end date when its view is clicked, passing
 * both date labels and mode 1 where the start-date listener passes 0.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;
import com.example.gaokun.taozhibook.dialog.SelectDataDialog;

/**
 *   消费历史结束时间   监听器
 */
public class ConsumptionHistoryEndDateListener implements View.OnClickListener {
    private ConsumptionHistoryActivity consumptionHistoryActivity;
    private TextView endTextView;
    private TextView startTextView;
    /**
     * The second argument becomes the end label and the third the start label, and both are handed
     * to the dialog on every click.
     */
    public ConsumptionHistoryEndDateListener(ConsumptionHistoryActivity c,TextView textView,TextView str) {
        consumptionHistoryActivity=c;
       endTextView=textView;
        startTextView=str;
    }

    @Override
    public void onClick(View view) {
        SelectDataDialog selectDataDialog=new SelectDataDialog(consumptionHistoryActivity,endTextView,startTextView,1);
        selectDataDialog.SelectTime();
    }
}
