/*
 * Feeds a ListView with one row per entry in a list of branch name and stock count pairs. getView
 * reuses recycled rows through a holder stored as the view tag, so each row's text views are
 * looked up only once. The count is shown with the suffix 本.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.BookDetailsData;

import java.util.List;

/**
 * 图书详情：每个分店一行，显示分店名称和库存
 */
public class BookDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<BookDetailsData> list;

    public BookDetailsAdapter(Context context, List<BookDetailsData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is not copied, so changes to the caller's list show up here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id; the data carries no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Passing null as the parent means the item layout's own root layout parameters are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_details, null);
            holder.shopNameTextView = (TextView) convertView.findViewById(R.id.item_book_details_shop_name_textView);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.item_book_details_number_textView);
            convertView.setTag(holder);
        } else {
            // Any recycled view came from this adapter, so its tag is always a Holder.
            holder = (Holder) convertView.getTag();
        }
        holder.shopNameTextView.setText(list.get(position).getShopName());
        // The number is joined to 本 as text; a stock count of 3 shows as "3本".
        holder.numberTextView.setText(list.get(position).getNumber() + "本");
        return convertView;
    }

    class Holder {
        //分店名称
        public TextView shopNameTextView;
        //库存
        public TextView numberTextView;
    }
}
