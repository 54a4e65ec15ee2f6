/*
 * Handles the registration screen's get-code button. It checks that the phone field holds 11
 * characters, then posts a code request for that number through WebUtils while a progress dialog
 * is shown. A status-0 reply starts a 60-second countdown. The countdown is the inner
 * CountDownTimer class: it keeps the same button unclickable and shows the seconds left, then
 * restores the button.
 */
package com.example.gaokun.taozhibook.listener;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.RegisteredActivity;
import com.example.gaokun.taozhibook.network.request.RegisteredObtainVerificationCodeRequest;
import com.example.gaokun.taozhibook.network.response.RegisteredObtainVerificationCodeResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 注册获取验证码按钮的点击事件
 */

public class RegisteredObtainVerificationCodeListener implements View.OnClickListener {

    private RegisteredActivity registeredActivity;
    /**
     * Replaced on every click. The response callback reads this field when it runs, so it starts
     * whichever timer the latest click created.
     */
    private TimeCount time;
    private EditText phoneEditText;
    private Button obtainVerificationCodeButton;

    public RegisteredObtainVerificationCodeListener(RegisteredActivity registeredActivity, EditText phoneEditText, Button obtainVerificationCodeButton){
        this.registeredActivity = registeredActivity;
        this.phoneEditText = phoneEditText;
        this.obtainVerificationCodeButton = obtainVerificationCodeButton;
    }

    @Override
    public void onClick(View v) {
        // 60,000 ms in total with a tick every 1,000 ms, which gives about 60 label updates.
        time = new TimeCount(60000, 1000);

        //获取验证码联网操作
        if (phoneEditText.getText().length() != 11){
            // Only the length is checked, so any 11 characters pass and the server decides whether
            // the number is accepted.
            Toast.makeText(registeredActivity, "请输入11位手机号", Toast.LENGTH_SHORT).show();
        }else {
            //联网操作
            RegisteredObtainVerificationCodeRequest registeredObtainVerificationCodeRequest = new RegisteredObtainVerificationCodeRequest(
                    new Response.Listener<RegisteredObtainVerificationCodeResponse>() {
                @Override
                public void onResponse(RegisteredObtainVerificationCodeResponse registeredObtainVerificationCodeResponse) {
                    Utils.closeDialog();
                    if (registeredObtainVerificationCodeResponse == null){
                        return;
                    }
                    // Status 0 means the code was sent, so the button enters its cooldown.
                    // Statuses other than 0 and 1 match no branch and leave the screen unchanged.
                    if (registeredObtainVerificationCodeResponse != null && registeredObtainVerificationCodeResponse.getStatus() == 0){
                        time.start();
                    }else if (registeredObtainVerificationCodeResponse.getContent().equals("操作失败：手机号码验证失败")){
                        Toast.makeText(registeredActivity, "该手机号不合法", Toast.LENGTH_SHORT).show();
                    }else if (registeredObtainVerificationCodeResponse != null && registeredObtainVerificationCodeResponse.getStatus() == 1){
                        Toast.makeText(registeredActivity, StringUtils.cutOutString(registeredObtainVerificationCodeResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                    }
                }
            }, registeredActivity);
            registeredObtainVerificationCodeRequest.setHandleCustomErr(false);
            registeredObtainVerificationCodeRequest.setVip_id(phoneEditText.getText().toString());
            // Shown before the post and dismissed at the top of onResponse, even when the reply is
            // null.
            Utils.showProgressDialog(registeredActivity);
            WebUtils.doPost(registeredObtainVerificationCodeRequest);
        }
    }

    /**
     * 间隔时间内获取验证按钮不可点击并呈现改变时间
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
            obtainVerificationCodeButton.setClickable(false);
            // Whole seconds come from integer division, so 45,300 ms left shows "45s后重试".
            // Clickability is switched off on every tick, so the button stays blocked until
            // onFinish.
            obtainVerificationCodeButton.setText(millisUntilFinished / 1000 + "s后重试");
        }

        public void onFinish() {
            obtainVerificationCodeButton.setClickable(true);
            obtainVerificationCodeButton.setText("获取验证码");
        }
    }

}
