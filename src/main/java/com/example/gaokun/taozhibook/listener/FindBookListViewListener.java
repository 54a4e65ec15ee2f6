/*
 * Opens BookDetailsActivity for a tapped row of the book search list, passing that book's item
 * number as the item_no extra.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.data.FindBookListData;

import java.util.List;

/**
 *  查书列表 详细信息按钮   监听器
 */
public class FindBookListViewListener implements AdapterView.OnItemClickListener {
    private NavigationBarActivity navigationBarActivity;
    private List<FindBookListData> list;
    /**
     * The Context must be a NavigationBarActivity or the cast throws ClassCastException.
     */
    public FindBookListViewListener(Context c,List<FindBookListData> l){
        navigationBarActivity=(NavigationBarActivity)c;
        list=l;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(navigationBarActivity,BookDetailsActivity.class);
        // The adapter position is one ahead of the list index, so position 1 reads element 0.
        intent.putExtra("item_no",list.get(position-1).getItem_no());
        navigationBarActivity.startActivity(intent);
    }

}
