/*
 * Adapter for a list of borrowed-book rows with three display states, taken from each item's
 * getState. getCount shows an outside placeholder view when the list is null or empty. getView
 * reuses row views through Holder tags and rewrites every state-dependent field on each call. For
 * states 1 and 2 it computes the time between now and the item's date string as days, hours and
 * minutes. Each row's two action views get BorrowBooksDeleteListener instances that share the
 * adapter, the data list and both views.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.data.BorrowBooksListData;
import com.example.gaokun.taozhibook.listener.BorrowBooksDeleteListener;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BorrowBooksListViewAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<BorrowBooksListData> dataList;//列表数据
    private LinearLayout linearLayout;
    /**
     * Placeholder view that getCount hides while there is data and shows when the list is null or
     * empty.
     */
    private View amongLinearLayout;

    public BorrowBooksListViewAdapter(Context context, List<BorrowBooksListData> dataList,View amongLinearLayout,LinearLayout linearLayout) {
        this.context = context;
        this.dataList = dataList;
        this.amongLinearLayout=amongLinearLayout;
        this.linearLayout=linearLayout;

    }

    /**
     * Keeps the BaseAdapter default of one view type, so a recycled row may come from any state;
     * getView must therefore reset visibility, text, colour and icons for every state.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        // Visibility is switched as a side effect each time the ListView asks for the count, so
        // the placeholder follows the list after notifyDataSetChanged.
        if(dataList!=null&&dataList.size()!=0)
        {
            amongLinearLayout.setVisibility(View.GONE);
        }else{
            amongLinearLayout.setVisibility(View.VISIBLE);
        }
        return dataList!=null?dataList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;//布局加载
        // New rows get their child views looked up once and cached in a Holder tag; recycled rows
        // read the Holder back from the tag.
        if(convertView==null)
        {
            holder=new Holder();
            // Inflated against parent without attaching, so the XML layout params are resolved;
            // they are replaced at the end of getView anyway.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_borrow_books_list,parent,false);
            //控件绑定
            holder.pictureImageView=(ImageView)convertView.findViewById(R.id.adapter_borrow_books_list_picture);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_name);
            holder.freezeTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_freeze);
            holder.timesTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_times);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_money);
            holder.timeTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_time);
            holder.deleteTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_state_one);
            holder.dateTextView=(TextView)convertView.findViewById(R.id.adapter_borrow_books_list_state_two);

            convertView.setTag(holder);
        }
        else
        {
            holder=(Holder)convertView.getTag();
        }

        //系统时间
        SimpleDateFormat sDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Current time is formatted and then parsed back below, so now_date has whole-second
        // precision, the same as the item dates.
        String date=sDateFormat.format(new java.util.Date());
        Date return_date = null;//归还日期
        Date now_date = null;//系统当前时间

        //获取类时间
        GregorianCalendar d1 = new GregorianCalendar();
        GregorianCalendar d2 = new GregorianCalendar();

        int days=0,hours=0,minutes=0;
        Drawable drawable;
        //数据处理
        switch(dataList.get(position).getState())
        {
            // State 0 shows the frozen label and the formatted money, the borrow action on
            // deleteTextView and the delete action on dateTextView.
            case 0:
                //冻结余额
                holder.freezeTextView.setText(R.string.fragment_borrow_books_freeze);
                // Because rows are recycled and state 2 hides deleteTextView, states 0 and 1 must
                // make it visible again.
                holder.deleteTextView.setVisibility(View.VISIBLE);//可见
                //借读
                drawable=context.getResources().getDrawable(R.drawable.adapter_borrow_books_return);
                // setCompoundDrawables draws nothing without bounds, so each icon is sized to its
                // minimum width and height first.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
                holder.deleteTextView.setCompoundDrawables(drawable,null,null,null);
                holder.deleteTextView.setText(R.string.fragment_borrow_books_book);
                holder.deleteTextView.setTextColor(Color.parseColor("#008cd6")); //设置文本颜色
                holder.deleteTextView.setVisibility(View.VISIBLE);//可见
                //冻结余额
                holder.freezeTextView.setBackgroundResource(R.drawable.adapter_borrow_books_green);
                String moneyZero= StringUtils.keepCount(dataList.get(position).getMoney(),".00");
                holder.moneyTextView.setText(moneyZero+"元");
                //删除
                drawable=context.getResources().getDrawable(R.drawable.adapter_borrow_books_delete);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
                holder.dateTextView.setCompoundDrawables(drawable,null,null,null);
                holder.dateTextView.setText(R.string.fragment_borrow_books_delete);
                holder.dateTextView.setTextColor(Color.parseColor("#c83b3b")); //设置文本颜色
                break;
            // State 1 shows the time left (or overdue) plus the return action on deleteTextView
            // and the return-date action on dateTextView.
            case 1:
                try{
                    return_date = sDateFormat.parse(dataList.get(position).getDate());//转换格式
                    now_date = sDateFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                d1.setTime(now_date);
                d2.setTime(return_date);
                // 86,400,000 ms per day. Integer division truncates toward zero, so a negative
                // difference gives days of 0 or less, never below the true value.
                days=(int)((d2.getTimeInMillis()-d1.getTimeInMillis())/(1000*60*60*24));
                // 1000L keeps days times milliseconds-per-day in long arithmetic; in int it could
                // overflow for about 25 days or more. Example: 2 days 3 h 30 min ahead gives
                // days=2, hours=3, minutes=30.
                hours=(int)(((d2.getTimeInMillis()-d1.getTimeInMillis())-days*(1000L*60*60*24))/(1000*60*60));
                // The remainder after days is below 24 hours, so hours times 3,600,000 stays
                // within int range.
                minutes=(int)((d2.getTimeInMillis()-d1.getTimeInMillis()-days*(1000L*60*60*24)-hours*(1000*60*60))/(1000*60));
                // Truncation gives all three parts the same sign or zero. Example: 90 minutes past
                // due gives 0, -1, -30, which shows as overdue 0天1时30分 after negation.
                if(days<0||hours<0||minutes<0)
                {
                    //逾期
                    holder.freezeTextView.setText("逾期");
                    days=0-days;
                    hours=0-hours;
                    minutes=0-minutes;
                }else{
                    //剩余时间
                    holder.freezeTextView.setText(R.string.fragment_borrow_books_surplus);
                }
                // Orange background marks the time-based states 1 and 2; state 0 uses green.
                holder.freezeTextView.setBackgroundResource(R.drawable.adapter_borrow_books_orange); //橙色

                holder.deleteTextView.setVisibility(View.VISIBLE);//可见
                //剩余时间
                holder.moneyTextView.setText(days+"天"+hours+"时"+minutes+"分");
                //归还
                drawable=context.getResources().getDrawable(R.drawable.adapter_borrow_books_return);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
                holder.deleteTextView.setCompoundDrawables(drawable,null,null,null);
                holder.deleteTextView.setText(R.string.fragment_borrow_books_return);
                holder.deleteTextView.setTextColor(Color.parseColor("#008cd6")); //设置文本颜色
                holder.deleteTextView.setVisibility(View.VISIBLE);//可见
                //归还日期
                drawable=context.getResources().getDrawable(R.drawable.adapter_borrow_books_date);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
                holder.dateTextView.setCompoundDrawables(drawable,null,null,null);
                holder.dateTextView.setText(R.string.fragment_borrow_books_date);
                holder.dateTextView.setTextColor(Color.parseColor("#f37d1d")); //设置文本颜色
                break;
            // State 2 computes the same time text as state 1 but moves the return action onto
            // dateTextView. deleteTextView finishes hidden by the GONE set below.
            case 2:
                try{
                    return_date = sDateFormat.parse(dataList.get(position).getDate());//转换格式
                    now_date = sDateFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                d1.setTime(now_date);
                d2.setTime(return_date);
                days=(int)((d2.getTimeInMillis()-d1.getTimeInMillis())/(1000*60*60*24));
                hours=(int)(((d2.getTimeInMillis()-d1.getTimeInMillis())-days*(1000L*60*60*24))/(1000*60*60));
                minutes=(int)((d2.getTimeInMillis()-d1.getTimeInMillis()-days*(1000L*60*60*24)-hours*(1000*60*60))/(1000*60));
                if(days<0||hours<0||minutes<0)
                {
                    //逾期
                    holder.freezeTextView.setText("逾期");
                    days=0-days;
                    hours=0-hours;
                    minutes=0-minutes;

                }else{
                    //剩余时间
                    holder.freezeTextView.setText(R.string.fragment_borrow_books_surplus);
                }
                holder.deleteTextView.setVisibility(View.VISIBLE);//可见

                holder.freezeTextView.setBackgroundResource(R.drawable.adapter_borrow_books_orange);
                //剩余时间
                holder.moneyTextView.setText(days+"天"+hours+"时"+minutes+"分");

                //归还
                drawable=context.getResources().getDrawable(R.drawable.adapter_borrow_books_return);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
                holder.dateTextView.setCompoundDrawables(drawable,null,null,null);
                holder.dateTextView.setText(R.string.fragment_borrow_books_return);
                holder.dateTextView.setTextColor(Color.parseColor("#008cd6"));
                holder.deleteTextView.setVisibility(View.GONE);
                break;

        }
        // These fields are set the same way for every state, after the switch.
        ImageLoader.displayImage(dataList.get(position).getPicture(),holder.pictureImageView);//图片加载
        holder.nameTextView.setText(dataList.get(position).getName());//图书名称
        holder.timesTextView.setText(R.string.fragment_borrow_books_borrow);//借读次数
        holder.timesTextView.setBackgroundResource(R.drawable.adapter_borrow_books_yellow);//背景色
        // Times value with the 次 suffix; the label beside it is a fixed string resource.
        holder.timeTextView.setText(dataList.get(position).getTimes()+"次");

        //点击监听
        holder.dateTextView.setTag(Integer.valueOf(position));
        // The row position is stored only on dateTextView's tag. Both listeners get the adapter,
        // the list and both views, so either view's click can act on the same row.
        holder.dateTextView.setOnClickListener(
                new BorrowBooksDeleteListener(context,BorrowBooksListViewAdapter.this,dataList,holder.dateTextView,holder.deleteTextView));
        holder.deleteTextView.setOnClickListener(
                new BorrowBooksDeleteListener(context,BorrowBooksListViewAdapter.this,dataList,holder.dateTextView,holder.deleteTextView));

        // Fixed row height of 110 dp converted to pixels; at density 2.0 this is 220 px.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,Math.round(110 * parent.getResources().getDisplayMetrics().density)));
        return convertView;
    }
    /**
     * View cache stored as each row's tag, so findViewById runs only when a row is first inflated.
     */
    class Holder{
        //图书图片
        public ImageView pictureImageView;
        //图书名称
        public TextView nameTextView;
        //冻结金额信息
        public TextView freezeTextView;
        //借读次数
        public TextView timesTextView;
        //金额或剩余时间(天、小时、分钟)
        public TextView moneyTextView;
        //借读次数值
        public TextView timeTextView;
        //归还状态、删除状态
        public TextView dateTextView;
        //归还状态、删除状态
        public TextView deleteTextView;

    }
}
