/*
 * Binds a list of FindBookListData entries to list rows, each showing a picture, a name, an amount
 * with "元", a count with "次" and an affirm button. getView reuses a recycled row through the
 * Holder stored in its tag and fills it from the entry at the same position. It then forces a
 * fixed row height and attaches a new FindBookListAffirmListener, which receives this adapter and
 * the same list. The list is kept by reference, so the caller, the adapter and every listener
 * share one list.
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
import com.example.gaokun.taozhibook.data.FindBookListData;
import com.example.gaokun.taozhibook.listener.FindBookListAffirmListener;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.StringUtils;

import java.util.List;

public class FindBookListAdapter extends BaseAdapter {

    private Context context;
    private List<FindBookListData> list;

    public FindBookListAdapter(Context context,List<FindBookListData> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which index the list directly, get
        // no positions to handle.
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
            // Inflating with a null parent leaves out the root layout params from the XML, which
            // is why a row height is set explicitly on every bind further down.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_fragment_find_book_list, null);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.adapter_fragment_find_book_list_name);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.adapter_fragment_find_book_list_money);
            holder.numberTextView=(TextView)convertView.findViewById(R.id.adapter_fragment_find_book_list_number);
            holder.affirmTextView=(TextView)convertView.findViewById(R.id.adapter_fragment_find_book_list_affirm);
            holder.bookImageView=(ImageView)convertView.findViewById(R.id.adapter_fragment_find_book_list_picture);
            convertView.setTag(holder);

        }else{

            holder=(Holder)convertView.getTag();

        }

        ImageLoader.displayImage(list.get(position).getPicture(), holder.bookImageView);
        holder.nameTextView.setText(list.get(position).getName());
        // keepCount receives the raw money value and ".00", and "元" is appended to whatever it
        // returns.
        holder.moneyTextView.setText(StringUtils.keepCount(list.get(position).getMoney(), ".00") + "元");
        holder.numberTextView.setText(list.get(position).getNumber() + "次");

        // The row height is 100dp converted to pixels and rounded: at density 2.0 that is 200 px,
        // and at 1.5 it is 150 px.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,Math.round(100*parent.getResources().getDisplayMetrics().density)));

        // A new listener is made on each bind, so a recycled row acts on its current position and
        // not on the one it was first built for.
        holder.affirmTextView.setOnClickListener(new FindBookListAffirmListener(context,position,this,list));

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class Holder{

        public ImageView bookImageView;
        public TextView nameTextView,moneyTextView,numberTextView,affirmTextView;

    }
}
