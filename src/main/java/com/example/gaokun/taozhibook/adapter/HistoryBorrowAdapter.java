/*
 * Binds BorrowHistoryData entries to list rows that show an image, a name and two text lines. A
 * recycled row is reused through the Holder in its tag, and every field is read from the entry at
 * the same position. Unlike the sibling adapters, it sets no row height and no click listener.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.utils.ImageLoader;

import java.util.List;

public class HistoryBorrowAdapter extends BaseAdapter {

    private Context context;
    private List<BorrowHistoryData> list;

    public HistoryBorrowAdapter(List<BorrowHistoryData> list,Context context){

        this.list=list;
        this.context=context;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the methods that index the list get no positions.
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
            // Inflated with a null parent, so the root layout params in the XML are not applied,
            // and this adapter does not replace them.
            convertView=LayoutInflater.from(context).inflate(R.layout.activity_borrow_history_set,null);

            holder.iconImageView=(ImageView)convertView.findViewById(R.id.activity_borrow_history_set_image);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_name);
            holder.startTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_start_date);
            holder.endTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_end_date);

            convertView.setTag(holder);

        }else{

            holder=(Holder) convertView.getTag();

        }

        ImageLoader.displayImage(list.get(position).getId(),holder.iconImageView);
        holder.nameTextView.setText(list.get(position).getName());
        // startTextView shows the entry's amount with "元" appended, and endTextView shows its
        // count with "次" appended.
        holder.startTextView.setText(list.get(position).getMoney() + "元");
        holder.endTextView.setText(list.get(position).getNumber()+"次");

        return convertView;
    }

    /**
     * Caches the row's child views so the lookups happen once per inflated row.
     */
    class Holder{

        public ImageView iconImageView;
        public TextView nameTextView,startTextView,endTextView;

    }
}
