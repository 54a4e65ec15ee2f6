/*
 * Opens StoreDetailsActivity for a tapped shop row, passing that shop's branch number as the
 * branch_no extra.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.StoreDetailsActivity;
import com.example.gaokun.taozhibook.data.MultipleShopData;

import java.util.List;

public class MultipleShopListener implements AdapterView.OnItemClickListener {
    private List<MultipleShopData> list;
    private NavigationBarActivity navigationBarActivity;
   private Intent intent;
    /**
     * The Context must be a NavigationBarActivity or the cast throws ClassCastException.
     */
    public MultipleShopListener(Context c ,List<MultipleShopData> l){
    navigationBarActivity=(NavigationBarActivity) c;
        list=l;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intent =new Intent(navigationBarActivity,StoreDetailsActivity.class);
        // The adapter position is one ahead of the list index, so position 1 reads element 0.
        intent.putExtra("branch_no",list.get(position-1).getBranch_no());
        navigationBarActivity.startActivity(intent);
    }
}
