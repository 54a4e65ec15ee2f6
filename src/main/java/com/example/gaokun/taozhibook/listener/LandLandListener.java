/*
 * Logs the user in from the login screen. A click first validates the two fields and shows a toast
 * on the first check that fails; only valid input is posted as a LoginRequest while a progress
 * dialog shows. On status 0 the response fills the application's user info, saves the login to
 * SharedPreferences and replaces the login screen with NavigationBarActivity. On status 1 it shows
 * the trimmed server message.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.request.LoginRequest;
import com.example.gaokun.taozhibook.network.response.LoginResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 *登录按钮进行登录
 */
public class LandLandListener implements View.OnClickListener {
    private LandActivity landActivity;
    private EditText phoneEditText;
    private EditText passwordEditText;
    private SharedPreferences sharedPreferences;

    public LandLandListener(LandActivity l,EditText phoneEditText,EditText passwordEditText,
                            SharedPreferences shared){
        landActivity=l;
        this.phoneEditText=phoneEditText;
        this.passwordEditText=passwordEditText;
        sharedPreferences=shared;
    }

    @Override
    public void onClick(View view) {
        // Checks run in this order and stop at the first failure: empty phone, phone not exactly
        // 11 characters, empty password, password under 6 characters. For example, a 10-character
        // phone with any password gets only the 11-digit toast.
        if(phoneEditText.getText().toString().length()==0){
            Toast.makeText(landActivity,"请输入手机号",Toast.LENGTH_SHORT).show();
        }else if(phoneEditText.getText().toString().length()!=11){
            Toast.makeText(landActivity,"请输入11位手机号", Toast.LENGTH_SHORT).show();
        }else if(passwordEditText.getText().toString().length()==0){
            Toast.makeText(landActivity,"请输入密码",Toast.LENGTH_SHORT).show();
        } else if(passwordEditText.getText().toString().length()<6){
            Toast.makeText(landActivity,"密码至少为6位",Toast.LENGTH_SHORT).show();
        }else {
            LoginRequest loginRequest=new LoginRequest(new Response.Listener<LoginResponse>() {
                @Override
                public void onResponse(LoginResponse loginResponse) {
                    Utils.closeDialog();
                    if (loginResponse != null && loginResponse.getStatus() == 0) {
                        TztsApplication.getInstance().setMyUserInfo(loginResponse.getData());
                        // The phone is read again from the field when the response arrives and
                        // overwrites any user phone the response data carried. Later requests read
                        // it back from here as vip_id.
                        TztsApplication.getInstance().getMyUserInfo().setUserPhone(phoneEditText.getText().toString());
                        Intent intent = new Intent(landActivity, NavigationBarActivity.class);
                        SharedPreferences.Editor  ed = sharedPreferences.edit();
                        ed.putBoolean("Vip_select", true);
                        ed.putString("Vip_id", phoneEditText.getText().toString());
                        ed.putString("token",loginResponse.getData().getToken());
                        ed.putBoolean("first",true); //第一次使用
                        // commit writes the four keys synchronously before the next screen starts,
                        // so the stored token and id are already saved by then.
                        ed.commit();
                        landActivity.startActivity(intent);
                        // Finishing closes the login screen once the navigation screen has been
                        // launched.
                        landActivity.finish();
                    } else if (loginResponse != null && loginResponse.getStatus() == 1) {
                        Toast.makeText(landActivity, StringUtils.cutOutString(loginResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                    }
                }
            }, landActivity);
            loginRequest.setHandleCustomErr(false);
            loginRequest.setVip_id(phoneEditText.getText().toString());
            loginRequest.setVip_pass(passwordEditText.getText().toString());
           Utils.showProgressDialog(landActivity);
           WebUtils.doPost(loginRequest);


        }

    }
}
