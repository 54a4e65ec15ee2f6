/*
 * Handles a tap on one favourites row's delete control by opening an AllDeleteDialog for that
 * single row. It hands the dialog the shared list, adapter, count label and row position with the
 * flag false, so any removal is done by the dialog and not by this listener.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.CollectFileActivity;
import com.example.gaokun.taozhibook.adapter.CollectFileAdapter;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.dialog.AllDeleteDialog;

import java.util.List;

/**
 *      收藏界面  删除 按钮   监听器
 */
public class CollectBoxListener implements View.OnClickListener {
    private CollectFileActivity collectFileActivity;
    private List<BorrowHistoryData> list;
    private CollectFileAdapter collectFileAdapter;
    private TextView numberTextView;
    private int position;
    /**
     * The Context must be a CollectFileActivity, or the cast throws ClassCastException when the
     * listener is built.
     */
    public CollectBoxListener(Context c, List<BorrowHistoryData> l,int p,CollectFileAdapter a,TextView t) {
        collectFileActivity=(CollectFileActivity)c;
        list=l;
        position=p;
        collectFileAdapter=a;
        numberTextView=t;
    }

    @Override
    public void onClick(View view) {
        AllDeleteDialog allDeleteDialog=new AllDeleteDialog(collectFileActivity,list,collectFileAdapter,numberTextView,position,false);
        allDeleteDialog.show();
    }
}
