/*
 * Turns each received broadcast into one stored ReceiverMessage. The title and message extras are
 * stamped with the local time of receipt, flagged unread, and saved through the shared DBManager's
 * default DbUtils.
 */
package com.example.gaokun.taozhibook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.gaokun.taozhibook.db.DBManager;
import com.example.gaokun.taozhibook.db.ReceiverMessage;
import com.lidroid.xutils.exception.DbException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送服务的自定义消息广播（清单中只登记了 cn.jpush.android.intent.MESSAGE_RECEIVED）：
 * 把标题和内容连同收到的时间保存为一条未读消息，消息列表从数据库读出。
 */
public class MessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverMessage receiverMessage = new ReceiverMessage();
        // getStringExtra returns null for an absent extra, so a message can be stored with a null
        // title or content.
        receiverMessage.setTitle(intent.getStringExtra(EXTRA_TITLE));
        receiverMessage.setContent(intent.getStringExtra(EXTRA_MESSAGE));
        // The zero-padded, 24-hour pattern makes text order match time order, so sorting the
        // strings sorts the messages.
        receiverMessage.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // 0 未读，点开后改为 1
        receiverMessage.setIsread("0");
        try {
            // A DbException is printed and swallowed, so onReceive returns normally whether or not
            // the save worked.
            DBManager.getInstance(context).getDefaultDbUtils().save(receiverMessage);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
