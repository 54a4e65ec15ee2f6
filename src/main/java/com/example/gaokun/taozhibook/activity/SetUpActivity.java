/*
 * Sets up the settings screen: four views are each given a click listener that receives only the
 * activity. About, terms, feedback and log-off behaviour all live in those listeners, and this
 * class holds no state beyond the view references.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.SetUpAboutListener;
import com.example.gaokun.taozhibook.listener.SetUpLogOffListener;
import com.example.gaokun.taozhibook.listener.SetUpServeListener;
import com.example.gaokun.taozhibook.listener.SetUpUserListener;

/**
 * 设置：关于、服务条款、用户反馈、注销
 */
public class SetUpActivity extends BaseActivity {
    private TextView aboutTextView;
    private TextView serveTextView;
    private TextView userTextView;
    private Button logOffButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        setTitle(R.string.activity_set_up_head);

        aboutTextView = (TextView) findViewById(R.id.activity_set_up_about);
        aboutTextView.setOnClickListener(new SetUpAboutListener(this));
        serveTextView = (TextView) findViewById(R.id.activity_set_up_serve);
        serveTextView.setOnClickListener(new SetUpServeListener(this));
        userTextView = (TextView) findViewById(R.id.activity_set_up_user);
        userTextView.setOnClickListener(new SetUpUserListener(this));
        logOffButton = (Button) findViewById(R.id.activity_set_up_log_off);
        // The log-off button gets the activity as its only argument, the same as the three text
        // rows.
        logOffButton.setOnClickListener(new SetUpLogOffListener(this));
    }
}
