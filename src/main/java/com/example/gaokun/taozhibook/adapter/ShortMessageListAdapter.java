/*
 * Shows received messages newest-first: rows are bound from the list in reverse, so its last
 * element appears at the top. Each row has a title, the content, a shortened date and a BadgeView
 * mark that is visible only for unread messages. The activity passed in is used to inflate rows,
 * create the badges and load the mark drawable.
 */
package com.example.gaokun.taozhibook.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.ShortMessageListActivity;
import com.example.gaokun.taozhibook.db.ReceiverMessage;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.jauker.widget.BadgeView;

import java.util.List;

public class ShortMessageListAdapter extends BaseAdapter {

    private List<ReceiverMessage> list;
    private ShortMessageListActivity shortMessageListActivity;

    public ShortMessageListAdapter(ShortMessageListActivity shortMessageListActivity, List<ReceiverMessage> list){

        this.shortMessageListActivity = shortMessageListActivity;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as empty. getView also uses list.size() to reverse positions, so it
        // needs a non-null list for any row it binds.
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

        if(convertView == null){

            holder = new Holder();
            // Inflated with a null parent, so the XML root layout params are not applied, and no
            // height is set afterwards.
            convertView = LayoutInflater.from(shortMessageListActivity).inflate(R.layout.item_short_message_list, null);
            holder.titleTextView = (TextView)convertView.findViewById(R.id.adapter_short_message_list_company_name);
            holder.contentTextView = (TextView)convertView.findViewById(R.id.adapter_short_message_list_company_content_textView);
            holder.dateTextView = (TextView)convertView.findViewById(R.id.adapter_short_message_list_company_time);
            // One badge is made per row view and kept in the Holder, so recycling reuses it and
            // does not create another.
            holder.badgeView = new BadgeView(shortMessageListActivity);
            convertView.setTag(holder);

        }else{

            holder = (Holder)convertView.getTag();

        }

        // The badge is set up again on every bind, so every row gets the same configuration
        // whatever row the view came from.
        holder.badgeView.setTargetView(holder.titleTextView);
        holder.badgeView.setBadgeGravity(Gravity.LEFT);
        Drawable drawable = shortMessageListActivity.getResources().getDrawable(R.drawable.activity_short_message_list_mark);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The ARGB value "#00000000" has alpha 0, so the badge background is fully transparent and
        // only the mark drawable shows.
        holder.badgeView.setBackgroundColor(Color.parseColor("#00000000"));
        // The mark goes in the right slot. Its bounds were set just before, because
        // setCompoundDrawables uses the drawable's bounds as given.
        holder.badgeView.setCompoundDrawables(null, null, drawable, null);
        holder.badgeView.setBadgeMargin(0,0,0,0);
        // Empty text, so the badge shows only the mark and no count.
        holder.badgeView.setText("");

        // Position p maps to index size-1-p. With 5 messages, row 0 shows index 4 and row 4 shows
        // index 0. A message whose isread is "1" hides the badge. Other messages show it and get
        // four leading spaces so the title clears the left-aligned mark. getIsread must not return
        // null.
        if(list.get(list.size() - 1 - position).getIsread().equals("1")){

            holder.badgeView.setVisibility(View.GONE);

            holder.titleTextView.setText(list.get(list.size() - 1 - position).getTitle());

        }else{

            holder.badgeView.setVisibility(View.VISIBLE);
            holder.titleTextView.setText("    " + list.get(list.size() - 1 - position).getTitle());

        }
        // cutOutString receives the message date and 5, and its result is shown as is.
        holder.dateTextView.setText(StringUtils.cutOutString(list.get(list.size() - 1 - position).getDate(), 5));
        holder.contentTextView.setText(list.get(list.size() - 1 - position).getContent());

        return convertView;
    }

    /**
     * Caches the three text views and the badge, so findViewById and badge creation happen once
     * per inflated row.
     */
    class Holder{

        public TextView titleTextView,dateTextView,contentTextView;
        public BadgeView badgeView;

    }
}
