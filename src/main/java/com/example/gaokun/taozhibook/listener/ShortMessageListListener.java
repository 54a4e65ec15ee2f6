/*
 * Opens a received message from the message list. The tapped row maps to the backing list in
 * reverse order. That message is marked read in memory and in the database through DBManager's
 * DbUtils. Its title, content and date then go to ShortMessageDetailsActivity as extras.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.gaokun.taozhibook.activity.ShortMessageDetailsActivity;
import com.example.gaokun.taozhibook.activity.ShortMessageListActivity;
import com.example.gaokun.taozhibook.db.DBManager;
import com.example.gaokun.taozhibook.db.ReceiverMessage;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 短信信息列表的条目点击监听
 */
public class ShortMessageListListener implements AdapterView.OnItemClickListener{

    private ShortMessageListActivity shortMessageListActivity;
    private List<ReceiverMessage> list;
    private DbUtils db;

    public ShortMessageListListener(ShortMessageListActivity shortMessageListActivity, List<ReceiverMessage> list){
        this.shortMessageListActivity = shortMessageListActivity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows run in reverse list order: with 5 messages, row 0 maps to index 4 and row 4 to
        // index 0.
        list.get(list.size() - 1 - position).setIsread("1");

        //将已读修改到数据库中
        db = DBManager.getInstance(shortMessageListActivity).getDefaultDbUtils();
        ReceiverMessage receiverMessage = list.get(list.size() - 1 - position);
        receiverMessage.setIsread("1");
        try {
            db.update(receiverMessage);
        } catch (DbException e) {
            // A failed database update is only printed. The details screen still opens, and the
            // read flag is kept in memory only.
            e.printStackTrace();
        }

        Intent intent = new Intent(shortMessageListActivity, ShortMessageDetailsActivity.class);
        intent.putExtra("title", list.get(list.size() - 1 - position).getTitle());
        intent.putExtra("content", list.get(list.size() - 1 - position).getContent());
        intent.putExtra("date", list.get(list.size() - 1 - position).getDate());

        shortMessageListActivity.startActivity(intent);
    }
}
