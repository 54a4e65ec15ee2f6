/*
 * Shows one message. Title, content and date are copied from the launching intent's "title",
 * "content" and "date" extras into three text views, and no data is read from the database or
 * network here.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;

/**
 * 消息详情：标题、内容和日期都来自消息列表传来的extra。
 */
public class ShortMessageDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message_details);
        setTitle(R.string.activity_short_message_details_head);

        Intent intent = getIntent();
        TextView titleTextView = (TextView) findViewById(R.id.activity_short_message_details_title);
        TextView contentTextView = (TextView) findViewById(R.id.activity_short_message_details_content);
        TextView dateTextView = (TextView) findViewById(R.id.activity_short_message_details_date);
        // Each extra is read by its exact key; a key the sender did not put in yields no text for
        // that view.
        titleTextView.setText(intent.getStringExtra("title"));
        contentTextView.setText(intent.getStringExtra("content"));
        dateTextView.setText(intent.getStringExtra("date"));
    }
}
