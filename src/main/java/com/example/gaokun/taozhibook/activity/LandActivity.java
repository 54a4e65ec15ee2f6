/*
 * Login screen: binds the phone and password fields and underlines the register and
 * forgot-password links. The login button gets a LandLandListener holding both fields and the
 * private "UserInfo" SharedPreferences. Each link gets its own listener built with this activity,
 * and the activity registers itself with TztsActivityManager at the end of onCreate.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.LandForgetPasswordListener;
import com.example.gaokun.taozhibook.listener.LandLandListener;
import com.example.gaokun.taozhibook.listener.LandRegisteredListener;

public class LandActivity extends BaseActivity {
    private TextView land_head_no_back_title;
    private EditText phoneEditText;
    private EditText passwordEditText;
    private TextView registeredTextView;
    private TextView forgetPasswordTextView;
    private Button landButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);

        // Private "UserInfo" preferences, opened here only to be passed to the login button's
        // listener.
        SharedPreferences sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        land_head_no_back_title = (TextView)findViewById(R.id.land_head_no_back_title);
        land_head_no_back_title.setText(R.string.activity_land_title);

        phoneEditText = (EditText)findViewById(R.id.activity_land_phone);
        passwordEditText = (EditText)findViewById(R.id.activity_land_password);

        registeredTextView = (TextView)findViewById(R.id.activity_land_registered);
        registeredTextView.setOnClickListener(new LandRegisteredListener(this));
        //添加下划线
        registeredTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        registeredTextView.getPaint().setAntiAlias(true);

        forgetPasswordTextView = (TextView)findViewById(R.id.activity_land_forget_password);
        forgetPasswordTextView.setOnClickListener(new LandForgetPasswordListener(this));
        //添加下划线
        forgetPasswordTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        forgetPasswordTextView.getPaint().setAntiAlias(true);

        landButton = (Button)findViewById(R.id.activity_land_land);
        // The listener receives the EditText views themselves, so it reads the typed values at
        // click time.
        landButton.setOnClickListener(new LandLandListener(this,phoneEditText,passwordEditText,sharedPreferences));
        //向Activity管理类添加当前继承此类的Activity
        TztsActivityManager.getInstance().pushOneActivity(this);
    }
}
