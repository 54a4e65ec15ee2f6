/*
 * Gives the whole app access to the logged-in user's info through a static instance that is set
 * when the application is created.
 */
package com.example.gaokun.taozhibook.app;

import android.app.Application;

import com.example.gaokun.taozhibook.network.model.UserInfo;

/**
 * 应用程序类，保存当前登录用户的信息
 */
public class TztsApplication extends Application {

    private static TztsApplication instance;

    //登录返回的用户信息
    private UserInfo myUserInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static TztsApplication getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    public UserInfo getMyUserInfo() {
        // Returns null until setMyUserInfo is called; the info is kept only in this field.
        return myUserInfo;
    }

    public void setMyUserInfo(UserInfo myUserInfo) {
        this.myUserInfo = myUserInfo;
    }
}
