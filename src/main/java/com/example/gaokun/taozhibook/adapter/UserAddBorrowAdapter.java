/*
 * Binds UserAddBorrowData entries to fixed-height rows that show a book image, a name, an amount
 * with "元", a count with "次" and a confirm button. Each bind attaches a new
 * UserAddBorrowConfirmListener. The listener gets the shared entry list, the ListView, the row
 * position, the context and the SearchBookResponse given at construction. The adapter stores these
 * references as given, so the listener works on the same list the adapter displays.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.UserAddBorrowData;
import com.example.gaokun.taozhibook.listener.UserAddBorrowConfirmListener;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.StringUtils;

import java.util.List;

public class UserAddBorrowAdapter extends BaseAdapter {

    /**
     * Held by reference and passed to each confirm listener, so the adapter and the listeners see
     * the same entries.
     */
    private List<UserAddBorrowData> addList;
    private Context context;
    private ListView listView;
    /**
     * Not read by the adapter itself; it is only forwarded to each confirm listener.
     */
    private SearchBookResponse response;

    public UserAddBorrowAdapter(List<UserAddBorrowData> addList,Context context,ListView listView,SearchBookResponse response){

        this.addList=addList;
        this.context=context;
        this.listView=listView;
        this.response=response;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the methods that index addList get no positions.
        return addList==null?0:addList.size();
    }

    @Override
    public Object getItem(int position) {
        return addList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        Holder holder;

        if(convertView==null){

            holder=new Holder();
            // A null parent drops the XML root layout params, which is why the height is set
            // explicitly after binding.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_add_borrow, null);

            holder.imageImageView=(ImageView)convertView.findViewById(R.id.adapter_add_borrow_image);
            holder.bookNameTextView=(TextView)convertView.findViewById(R.id.adapter_add_borrow_book_name);
            holder.frozenMoneyTextView=(TextView)convertView.findViewById(R.id.adapter_add_borrow_frozen_money);
            holder.timesTextView=(TextView)convertView.findViewById(R.id.adapter_add_borrow_times_times);
            holder.confirmTextView=(TextView)convertView.findViewById(R.id.adapter_add_borrow_confirm);

            convertView.setTag(holder);

        }else{

            holder=(Holder)convertView.getTag();

        }

        ImageLoader.displayImage(addList.get(position).getImage(), holder.imageImageView);
        holder.bookNameTextView.setText(addList.get(position).getBookName());
        // keepCount receives the entry's once-balance and ".00", and "元" is appended to the result
        // on the next line.
        String moneyText = StringUtils.keepCount(addList.get(position).getOnceBalance(), ".00");
        holder.frozenMoneyTextView.setText(moneyText + "元");
        holder.timesTextView.setText(addList.get(position).getNumber()+"次");

        // The row height is 100dp in pixels, rounded: at density 2.75 that is 275 px.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,Math.round(100*parent.getResources().getDisplayMetrics().density)));

        // A fresh listener on each bind, so a recycled row passes its current position and not the
        // one it was first built for.
        holder.confirmTextView.setOnClickListener(new UserAddBorrowConfirmListener(addList,listView,position,context,response));
        return convertView;

    }

    class Holder{

        public ImageView imageImageView;
        public TextView bookNameTextView,frozenMoneyTextView,timesTextView;
        /**
         * Private, yet getView can still assign and read it, because an enclosing class may access
         * the private members of its nested class.
         */
        private TextView confirmTextView;

    }
}
