/*
 * Opens ConsumptionDetailedActivity for a tapped consumption-history row, passing that record's
 * cumulative money as consum_amt and its order number as flow_no.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.ConsumptionDetailedActivity;
import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;
import com.example.gaokun.taozhibook.data.ConsumptionHistoryData;

import java.util.List;

/**
 *   消费历史详细信息点击    监听器
 */
public class ConsumptionHistoryItemListener implements AdapterView.OnItemClickListener {
    private ConsumptionHistoryActivity consumptionHistoryActivity;
    private List<ConsumptionHistoryData> list;
    private Intent intent;

    public ConsumptionHistoryItemListener(ConsumptionHistoryActivity consumptionHistoryActivity,List<ConsumptionHistoryData> list){
        this.consumptionHistoryActivity=consumptionHistoryActivity;
        this.list=list;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new Intent is built on each click and replaces the one stored before.
        intent=new Intent(consumptionHistoryActivity,ConsumptionDetailedActivity.class);
        // The adapter position is one ahead of the list index, so position 1 reads element 0; the
        // list is read at click time, so it must still hold that record.
        intent.putExtra("consum_amt",list.get(position-1).getCumulativeMoney());
        intent.putExtra("flow_no",list.get(position-1).getOrderNumber());
        consumptionHistoryActivity.startActivity(intent);
    }

}
