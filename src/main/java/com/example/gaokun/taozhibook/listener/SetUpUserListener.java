/*
 * Opens UserFeedbackActivity when the feedback entry in settings is clicked.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.SetUpActivity;
import com.example.gaokun.taozhibook.activity.UserFeedbackActivity;

/**
 * 点击用户反馈
 */
public class SetUpUserListener implements View.OnClickListener{

    private SetUpActivity setUpActivity;

    public SetUpUserListener(SetUpActivity setUpActivity){
        this.setUpActivity=setUpActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlike log-off, this listener leaves the settings activity and the rest of the stack
        // untouched.
        Intent intent=new Intent(setUpActivity,UserFeedbackActivity.class);
        setUpActivity.startActivity(intent);
    }
}
