/*
 * Handles the clear-all control on the favourites screen. With an empty list it only shows a
 * toast; otherwise it opens an AllDeleteDialog over the whole list with the flag true and no row
 * position.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.CollectFileActivity;
import com.example.gaokun.taozhibook.adapter.CollectFileAdapter;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.dialog.AllDeleteDialog;

import java.util.List;

/**
 *      收藏箱  全部删除   按钮   监听器
 */
public class CollectFileListener implements View.OnClickListener {
    private CollectFileActivity collectFileActivity;
    private List<BorrowHistoryData> list;
    private CollectFileAdapter collectFileAdapter;
    private TextView numberTextView;

    public CollectFileListener(CollectFileActivity c, List<BorrowHistoryData>l, CollectFileAdapter a, TextView n){
        collectFileActivity=c;
        list=l;
        collectFileAdapter=a;
        numberTextView=n;
    }

    @Override
    public void onClick(View view) {
        // The size is checked at click time, so removals already made through the shared list are
        // seen here, and nothing opens for an empty list.
        if(list.size()==0)
            Toast.makeText(collectFileActivity,"已经是空的收藏",Toast.LENGTH_LONG).show();
        else{
            AllDeleteDialog allDeleteDialog=new AllDeleteDialog(collectFileActivity,list,collectFileAdapter,numberTextView,true);
            allDeleteDialog.show();

        }

    }
}
