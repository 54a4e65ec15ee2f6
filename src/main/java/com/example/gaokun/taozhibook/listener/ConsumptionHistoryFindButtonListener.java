/*
 * Answers a click on the consumption-history query button with a short toast only; it sends no
 * request and reads nothing from the screen apart from the activity it uses as the toast context.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;

/**
 *  消费历史    查询 按钮
 */
public class ConsumptionHistoryFindButtonListener implements View.OnClickListener {

    private ConsumptionHistoryActivity consumptionHistoryActivity;
    public ConsumptionHistoryFindButtonListener(ConsumptionHistoryActivity c) {
        consumptionHistoryActivity=c;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(consumptionHistoryActivity,"查询成功",Toast.LENGTH_SHORT).show();
    }
}
