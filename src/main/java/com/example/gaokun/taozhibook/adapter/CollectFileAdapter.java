/*
 * Adapter for collected-book rows backed by BorrowHistoryData. getView reuses rows through a
 * Holder tag. It fills the image, the name, the money formatted with the 元 suffix and the count
 * with the 次 suffix, and sets a fixed label and background. It gives the box view a
 * CollectBoxListener with the list, the row position, the adapter and the TextView passed to the
 * constructor.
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
import com.example.gaokun.taozhibook.listener.CollectBoxListener;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.StringUtils;

import java.util.List;

public class CollectFileAdapter extends BaseAdapter {
    private Context context;
    private List<BorrowHistoryData> list;
    /**
     * A TextView outside the rows, handed to every CollectBoxListener; it is not the per-row
     * holder.numberTextView.
     */
    private TextView numberTextView;

    public CollectFileAdapter(List<BorrowHistoryData> list, Context context, TextView numberTextView) {
        this.list=list;
        this.context=context;
        this.numberTextView=numberTextView;
    }
    @Override
    public int getCount() {

        // A null list counts as empty, so the ListView draws no rows.
        return  list==null?0:list.size();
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
        if(convertView==null) {
             holder=new Holder();
            // Inflated with a null root, so the XML root's size params are dropped;
            // setLayoutParams below supplies them.
            convertView= LayoutInflater.from(context).inflate(R.layout.activity_collect_file_set,null);
            holder.iconImageView= (ImageView)convertView.findViewById(R.id.activity_collect_file_set_image);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.activity_collect_file_set_name);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.activity_collect_file_set_date);
            holder.numberTextView=(TextView)convertView.findViewById(R.id.activity_borrow_collect_file_set_date);
            holder.fontTextView=(TextView)convertView.findViewById(R.id.activity_collect_file_set_start);
            holder.boxTextView=(TextView)convertView.findViewById(R.id.activity_borrow_history_set_establish);



            convertView.setTag(holder);

        }else {
            holder=(Holder)convertView.getTag();
        }
        /**点击监听*/
        holder.boxTextView.setOnClickListener(new CollectBoxListener(context,list,position,CollectFileAdapter.this,numberTextView));
        holder.fontTextView.setText(R.string.activity_collect_file_freeze);
        holder.fontTextView.setBackgroundResource(R.drawable.background_start_date);
        // Row height fixed at 100 dp converted to pixels by the display density.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                Math.round(100 * parent.getResources().getDisplayMetrics().density)));
        // The item's getId value is what is passed to ImageLoader as the image source.
        ImageLoader.displayImage(list.get(position).getId(),holder.iconImageView);
        holder.nameTextView.setText(list.get(position).getName());
        String moneyNumber=StringUtils.keepCount(list.get(position).getMoney(),".00");
        holder.moneyTextView.setText(moneyNumber+"元");
        holder.numberTextView.setText(list.get(position).getNumber()+"次");

        return convertView;
    }
    class Holder {
        //图片
        public ImageView iconImageView;
        //名称
        public TextView nameTextView;
        //余额
        public TextView moneyTextView;
        //次数
        public TextView numberTextView;
        //开始借读
        public TextView fontTextView;
        //收藏
        public TextView boxTextView;

    }

}
