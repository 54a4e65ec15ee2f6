/*
 * Opens the terms-of-service screen, ServiceBarActivity, from settings on each click.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.ServiceBarActivity;
import com.example.gaokun.taozhibook.activity.SetUpActivity;

/**
 * 点击服务条款
 */
public class SetUpServeListener implements View.OnClickListener{
    private SetUpActivity setUpActivity;
    public SetUpServeListener(SetUpActivity setUpActivity){
        this.setUpActivity=setUpActivity;
    }

    @Override
    public void onClick(View v) {
        // The settings activity serves as both the intent's context and the caller of
        // startActivity, and it is not finished here.
        Intent intent=new Intent(setUpActivity,ServiceBarActivity.class);
        setUpActivity.startActivity(intent);
    }
}
