/*
 * Adapter for consumption-history rows. getView inflates item_consumption_history or reuses a row
 * through its Holder tag, then fills the order number, the cumulative amount with the 元 suffix,
 * the date and the integral value from the ConsumptionHistoryData at that position. A null list is
 * reported as zero rows.
 */
package com.example.gaokun.taozhibook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;
import com.example.gaokun.taozhibook.data.ConsumptionHistoryData;

import java.util.List;

public class ConsumptionHistoryAdapter extends BaseAdapter {

    /**
     * Used only as the Context for LayoutInflater when rows are created.
     */
    private ConsumptionHistoryActivity consumptionHistoryActivity;
    private List<ConsumptionHistoryData> list;
    public ConsumptionHistoryAdapter(ConsumptionHistoryActivity consumptionHistoryActivity, List<ConsumptionHistoryData> list) {
        this.consumptionHistoryActivity=consumptionHistoryActivity;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView==null){
            holder=new Holder();
            // Inflated with a null root, so the item layout's root size params are not applied.
            convertView= LayoutInflater.from(consumptionHistoryActivity).inflate(R.layout.item_consumption_history,null);
            holder.orderTextView=(TextView) convertView.findViewById(R.id.adapter_consumption_history_order);
            holder.cumulativeTextView=(TextView) convertView.findViewById(R.id.adapter_consumption_commodity_cumulative);
            holder.dateTextView=(TextView) convertView.findViewById(R.id.adapter_consumption_commodity_date);
            holder.integralTextView=(TextView) convertView.findViewById(R.id.adapter_consumption_commodity_integral_number);

            convertView.setTag(holder);
        }else{
            // Recycled rows reuse the cached Holder; every text field is overwritten below, so no
            // value from a previous position remains.
            holder=(Holder) convertView.getTag();
        }
        /**订单号*/
        holder.orderTextView.setText(list.get(position).getOrderNumber());
        /**累计消费*/
        holder.cumulativeTextView.setText(list.get(position).getCumulativeMoney()+"元");
        /**消费日期*/
        holder.dateTextView.setText(list.get(position).getDate());
        /**积分*/
        holder.integralTextView.setText(list.get(position).getIntegral());
        return convertView;
    }
    class Holder{
        //订单号
        public TextView orderTextView;
        //累计消费
        public TextView cumulativeTextView;
        //消费日期
        public TextView dateTextView;
        //积分
        public TextView integralTextView;
    }
}
