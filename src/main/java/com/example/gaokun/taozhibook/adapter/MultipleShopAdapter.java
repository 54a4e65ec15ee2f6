/*
 * Shows branch shops in a list, one row per entry with its name and address. Rows are recycled
 * through a Holder saved as the view tag, so the two text views are looked up only when a new row
 * is inflated.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.MultipleShopData;

import java.util.List;

/**
 * 分店列表适配器：每行显示分店名称和地址。列表按引用保存，notifyDataSetChanged 后显示新数据。
 */
public class MultipleShopAdapter extends BaseAdapter {

    private Context context;
    private List<MultipleShopData> list;

    public MultipleShopAdapter(Context context, List<MultipleShopData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null here, since size() is called on it directly.
        return list.size();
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
            // Passing parent with attachToRoot false applies the parent's layout parameters to the
            // row without attaching it; the ListView adds it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multiple_shop, parent, false);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.adapter_multiple_shop_name);
            holder.addressTextView = (TextView) convertView.findViewById(R.id.adapter_multiple_shop_address);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameTextView.setText(list.get(position).getName());
        holder.addressTextView.setText(list.get(position).getAddress());
        // The filled view is returned so the ListView can recycle it for a later position.
        return convertView;
    }

    class Holder {
        public TextView nameTextView, addressTextView;
    }
}
