/*
 * Feedback screen. init binds the views after setContentView. An EditText reports its text changes
 * to a UserFeedbackTextListener that also holds sizeTextView. Two clickable views, the surrounding
 * layout and the send button, each get their own UserFeedbackButtonListener over the same
 * EditText.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.UserFeedbackButtonListener;
import com.example.gaokun.taozhibook.listener.UserFeedbackTextListener;

/**
 * 意见反馈
 */
public class UserFeedbackActivity extends BaseActivity {
    private TextView sizeTextView;//控件绑定
    private EditText feedbackEditText;
    private Button sendButton;
    private RelativeLayout sendLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        setTitle(R.string.activity_user_feedback_head);//标题栏设置
        // Must run after setContentView, because every findViewById in init looks up views in that
        // layout.
        init();
    }
    public void init(){
        sizeTextView=(TextView) findViewById(R.id.activity_user_feedback_TextView);//控件绑定
        feedbackEditText=(EditText) findViewById(R.id.activity_user_feedback_editText);
        feedbackEditText.addTextChangedListener(new UserFeedbackTextListener(sizeTextView));//设置文本输入监听
        sendLayout=(RelativeLayout) findViewById(R.id.activity_user_feedback_button);
        // Separate listener instances for the layout and the button; both read the same EditText,
        // so either click goes through the same listener logic.
        sendLayout.setOnClickListener(new UserFeedbackButtonListener(UserFeedbackActivity.this,feedbackEditText));//布局设置点击监听
        sendButton=(Button) findViewById(R.id.activity_user_feedback_send);
        sendButton.setOnClickListener(new UserFeedbackButtonListener(UserFeedbackActivity.this,feedbackEditText));//按钮设置点击监听
    }
}
