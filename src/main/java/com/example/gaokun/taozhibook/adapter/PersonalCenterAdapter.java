/*
 * Builds menu cells from two parallel arrays of resource ids: picture supplies a drawable shown
 * above each cell's text, and text supplies the label string. The count comes from picture alone,
 * so text must be at least as long or getView throws ArrayIndexOutOfBoundsException. Each bind
 * also colors the cell's right and bottom divider views by position and fixes the cell height.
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
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;

public class PersonalCenterAdapter extends BaseAdapter {

    private Context context;
    private int[] text;
    private int[] picture;

    public PersonalCenterAdapter(Context context,int[] picture,int[] text){

        this.text=text;
        this.picture=picture;
        this.context=context;

    }

    @Override
    public int getCount() {
        // A null picture array gives no cells. The text array is not checked here.
        return picture==null?0:picture.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the drawable resource id of the cell, not a view or a string.
        return picture[position];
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
            convertView=LayoutInflater.from(context).inflate(R.layout.item_personal_center,null);

            holder.textView=(TextView)convertView.findViewById(R.id.adapter_personal_center_text);
            holder.rightTextView=(TextView)convertView.findViewById(R.id.adapter_personal_center_right);
            holder.bottomTextView=(TextView)convertView.findViewById(R.id.adapter_personal_center_bottom);

            convertView.setTag(holder);

        }else{

            holder=(Holder)convertView.getTag();

        }

        // setText with an int looks the value up as a string resource, so text must hold resource
        // ids, not numbers to print.
        holder.textView.setText(text[position]);
        Drawable drawable=context.getResources().getDrawable(picture[position]);
        // setCompoundDrawables draws a drawable at its set bounds, so the bounds are set to its
        // minimum size first. The top slot places the icon above the label.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        holder.textView.setCompoundDrawables(null,drawable,null,null);

        // Positions 0, 1, 3 and 4 color both the right and bottom lines. Positions 2 and 5 color
        // only the bottom line, and 6 and 7 only the right line; the other line is cleared, as a
        // recycled row may have it colored. Any other position sets no color here.
        switch (position){

            case 1:case 4:case 0:case 3:

                holder.bottomTextView.setBackgroundColor(Color.parseColor("#ce3f40"));
                holder.rightTextView.setBackgroundColor(Color.parseColor("#ce3f40"));

                break;

            case 2:case 5:

                holder.bottomTextView.setBackgroundColor(Color.parseColor("#ce3f40"));
                holder.rightTextView.setBackgroundColor(Color.TRANSPARENT);

                break;

            case 6:case 7:

                holder.rightTextView.setBackgroundColor(Color.parseColor("#ce3f40"));
                holder.bottomTextView.setBackgroundColor(Color.TRANSPARENT);

                break;

        }

        //每个列表项宽度填满，高度固定为95dp
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,Math.round(95*parent.getResources().getDisplayMetrics().density)));

        // The cell height is 95dp in pixels: at density 2.0 that is 190 px.
        return convertView;

    }

    /**
     * Caches the label and the two divider views for reuse when a row is recycled.
     */
    class Holder{

        public TextView textView,rightTextView,bottomTextView;

    }
}
