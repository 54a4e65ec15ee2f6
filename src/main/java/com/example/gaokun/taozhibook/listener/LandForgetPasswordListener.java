/*
 * Opens RetrievePasswordActivity from the login screen when clicked; the login screen is not
 * finished here.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.RetrievePasswordActivity;

/**
 *   登录页面忘记密码按钮
 */
public class LandForgetPasswordListener implements View.OnClickListener {
    private LandActivity landActivity;
    public LandForgetPasswordListener(LandActivity l) {
        landActivity=l;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(landActivity,RetrievePasswordActivity.class);
        landActivity.startActivity(intent);
    }
}
