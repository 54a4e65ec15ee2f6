/*
 * Feeds a ListView on the consumption-detail screen with one row per entry in the list it was
 * given. getView recycles row views. The first time a row is built, it inflates the layout, looks
 * up the four text views once and stores them in a Holder set as the view's tag. Later calls reuse
 * that Holder, so only the texts are reset.
 */
package com.example.gaokun.taozhibook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.ConsumptionDetailedActivity;
import com.example.gaokun.taozhibook.data.ConsumptionDetailedData;

import java.util.List;

/**
 * 消费详情：每行一件商品，显示名称、数量、单价和小计。
 */
public class ConsumptionDetailedAdapter extends BaseAdapter {

    private ConsumptionDetailedActivity consumptionDetailedActivity;
    private List<ConsumptionDetailedData> list;

    public ConsumptionDetailedAdapter(ConsumptionDetailedActivity consumptionDetailedActivity, List<ConsumptionDetailedData> list) {
        this.consumptionDetailedActivity = consumptionDetailedActivity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            holder = new Holder();
            // The row is inflated with a null parent, so it is not attached here; the ListView
            // attaches the returned view itself.
            convertView = LayoutInflater.from(consumptionDetailedActivity).inflate(R.layout.item_consumption_detailed, null);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.adapter_consumption_detailed_name);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.adapter_consumption_detailed_number);
            holder.singlePriceTextView = (TextView) convertView.findViewById(R.id.adapter_consumption_detailed_single_price);
            holder.sumPriceTextView = (TextView) convertView.findViewById(R.id.adapter_consumption_detailed_sum_price);
            // Every recycled view must carry this tag, because the else branch below casts it
            // straight back to Holder.
            convertView.setTag(holder);
        } else {
            // From here on every path has a Holder. Below, the unit price and subtotal get 元
            // appended, while the name and quantity are shown exactly as stored.
            holder = (Holder) convertView.getTag();
        }
        /**商品名称*/
        holder.nameTextView.setText(list.get(position).getName());
        /**数量*/
        holder.numberTextView.setText(list.get(position).getNumber());
        /**单价*/
        holder.singlePriceTextView.setText(list.get(position).getSinglePrice() + "元");
        /**小计*/
        holder.sumPriceTextView.setText(list.get(position).getSumPrice() + "元");
        return convertView;
    }

    class Holder {
        public TextView nameTextView, numberTextView, singlePriceTextView, sumPriceTextView;
    }
}
