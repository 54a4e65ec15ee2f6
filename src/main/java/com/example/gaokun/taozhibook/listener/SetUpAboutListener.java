/*
 * Opens AboutOurActivity from the settings screen each time the view is clicked.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.AboutOurActivity;
import com.example.gaokun.taozhibook.activity.SetUpActivity;

/**
 * 点击关于
 */
public class SetUpAboutListener implements View.OnClickListener {

    private SetUpActivity setUpActivity;

    public SetUpAboutListener(SetUpActivity setUpActivity){
        this.setUpActivity= setUpActivity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds and sends its own explicit intent, and the settings screen is not
        // finished.
        Intent intent=new Intent(setUpActivity,AboutOurActivity.class);
        setUpActivity.startActivity(intent);
    }
}
