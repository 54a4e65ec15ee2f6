package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.RegisteredActivity;

/**
 *    登录页面注册按钮  监听器
 */
public class LandRegisteredListener implements View.OnClickListener {
    private LandActivity landActivity;
    public LandRegisteredListener(LandActivity l) {
        landActivity=l;
    }

    @Override
    public void onClick(View view) {
        // Opens registration on top of the login screen. That screen is not finished, so back
        // returns to it.
        Intent intent=new Intent(landActivity,RegisteredActivity.class);
        landActivity.startActivity(intent);
    }
}
