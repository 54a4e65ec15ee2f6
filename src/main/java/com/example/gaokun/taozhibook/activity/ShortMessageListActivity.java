/*
 * Lists stored messages: the view is found once in onCreate, and the list is reloaded from the
 * database in onResume. Every reload builds a fresh adapter and click listener from the same list,
 * so changes made on other screens show up on return.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.ShortMessageListAdapter;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.db.DBManager;
import com.example.gaokun.taozhibook.db.ReceiverMessage;
import com.example.gaokun.taozhibook.listener.ShortMessageListListener;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 消息列表：推送收到的消息保存在数据库中，这里读出全部消息，最新的排在最上面。
 */
public class ShortMessageListActivity extends BaseActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message_list);
        setTitle(R.string.activity_short_message_list_head);

        listView = (ListView) findViewById(R.id.activity_short_message_list_listView);
    }

    /**
     * 每次回到界面都重新读取数据库，从详情返回时已读的消息不再显示未读标记。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts as null so that a DbException leaves null to be passed to the adapter and the
        // listener.
        List<ReceiverMessage> list = null;
        try {
            // 按保存顺序读出，适配器倒序显示
            list = DBManager.getInstance(this).getDefaultDbUtils().findAll(ReceiverMessage.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        listView.setAdapter(new ShortMessageListAdapter(this, list));
        // The adapter and the click listener get the same list instance, so a tapped row and the
        // data behind it come from one read.
        listView.setOnItemClickListener(new ShortMessageListListener(this, list));
    }
}
