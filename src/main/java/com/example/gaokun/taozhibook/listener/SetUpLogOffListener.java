/*
 * Logs the user out from settings. It writes false to the "first" flag in the private "UserInfo"
 * preferences, opens the login screen, and asks TztsActivityManager to finish the tracked
 * activities before finishing the settings screen itself.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.SetUpActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;

/**
 * 点击注销按钮
 */

public class SetUpLogOffListener implements View.OnClickListener {

    private SetUpActivity setUpActivity;
    private SharedPreferences sharedPreferences;

    public SetUpLogOffListener(SetUpActivity setUpActivity){
        this.setUpActivity = setUpActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        //清除登录的信息
        sharedPreferences = setUpActivity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before any activity is finished.
        sharedPreferences.edit().putBoolean("first", false).commit();
        intent.setClass(setUpActivity, LandActivity.class);
        setUpActivity.startActivity(intent);
        //清除所有的activity
        TztsActivityManager.getInstance().finishAllActivity();
        setUpActivity.finish();

    }
}
