/*
 * Binds BorrowHistoryData entries to fixed-height list rows. Each row shows an image, a name,
 * start and end dates rewritten as 年/月/日 text, and a withheld amount. getView reuses a recycled
 * row through the Holder in its tag and reads every field from the entry at the same position.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.utils.ImageLoader;

import java.util.List;

public class HistoryBorrowTimeAdapter extends BaseAdapter {

    private Context context;
    private List<BorrowHistoryData> list;

    public HistoryBorrowTimeAdapter(List<BorrowHistoryData> list, Context context){

        this.list=list;
        this.context=context;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which index it directly, get no
        // positions.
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
            // A null parent means the XML root layout params are dropped, so the height is set by
            // hand after binding.
            convertView=LayoutInflater.from(context).inflate(R.layout.activity_borrow_history_time,null);

            holder.iconImageView=(ImageView)convertView.findViewById(R.id.activity_borrow_history_time_image);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_time_name);
            holder.startTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_time_start_date);
            holder.endTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_time_date);
            holder.withholdTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_withhold);

            convertView.setTag(holder);

        }else{

            holder=(Holder) convertView.getTag();

        }

        ImageLoader.displayImage(list.get(position).getId(),holder.iconImageView);
        holder.nameTextView.setText(list.get(position).getName());
        // The start time is cut at fixed offsets, taking characters 0–3, 5–6 and 8–9. A
        // "yyyy-MM-dd…" string becomes yyyy年MM月dd日 with its separators dropped. A string shorter
        // than 10 characters throws StringIndexOutOfBoundsException, and a null one throws
        // NullPointerException.
        holder.startTextView.setText(list.get(position).getStartTime().substring(0, 4) + "年" + list.get(position).getStartTime().substring(5, 7) + "月" + list.get(position).getStartTime().substring(8, 10) + "日");
        // The end time follows the same offsets and the same length requirement as the start time.
        holder.endTextView.setText(list.get(position).getEndTime().substring(0, 4) + "年" + list.get(position).getEndTime().substring(5, 7) + "月" + list.get(position).getEndTime().substring(8, 10) + "日");
        // The return cost is shown as is, with "元" appended.
        holder.withholdTextView.setText(list.get(position).getReturn_cost() + "元");

        // The row height is 100dp in pixels, rounded: at density 3.0 that is 300 px.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,Math.round(100*parent.getResources().getDisplayMetrics().density)));

        return convertView;
    }

    /**
     * Holds the five child views, so findViewById runs only when a row is inflated.
     */
    class Holder{

        public ImageView iconImageView;
        public TextView nameTextView,startTextView,endTextView,withholdTextView;

    }
}
