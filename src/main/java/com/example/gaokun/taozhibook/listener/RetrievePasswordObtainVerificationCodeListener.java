/*
 * Handles the get-code button on the password-recovery screen. An 11-character phone field is
 * posted as a code request through WebUtils under a progress dialog, and a status-0 reply starts a
 * 60-second CountDownTimer. The inner timer class disables the stored button and counts down its
 * label once per second, then restores the button when time runs out. A status-1 reply shows the
 * server's text instead, and other replies only close the dialog.
 */
package com.example.gaokun.taozhibook.listener;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.RetrievePasswordActivity;
import com.example.gaokun.taozhibook.network.request.RetrieveAuthenticationCodeRequest;
import com.example.gaokun.taozhibook.network.response.RetrieveAuthenticationCodeResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 找回密码获取验证码按钮的点击事件
 */
public class RetrievePasswordObtainVerificationCodeListener implements View.OnClickListener {

    private RetrievePasswordActivity retrievePasswordActivity;
    private EditText phoneEditText;
    private Button ObtainVerificationCodeButton;
    /**
     * A new timer is assigned on each click and read by the response callback when the reply
     * arrives.
     */
    private TimeCount time;

    public RetrievePasswordObtainVerificationCodeListener(RetrievePasswordActivity retrievePasswordActivity, EditText phoneEditText, Button ObtainVerificationCodeButton){
        this.retrievePasswordActivity = retrievePasswordActivity;
        this.phoneEditText = phoneEditText;
        this.ObtainVerificationCodeButton = ObtainVerificationCodeButton;
    }

    @Override
    public void onClick(View v) {
        time = new TimeCount(60000, 1000);
        // Any 11 characters pass; an empty or 10-character field shows the toast and sends
        // nothing.
        if (phoneEditText.getText().toString().length() != 11){
            Toast.makeText(retrievePasswordActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }else {
            RetrieveAuthenticationCodeRequest retrieveAuthenticationCodeRequest = new RetrieveAuthenticationCodeRequest(
                    new Response.Listener<RetrieveAuthenticationCodeResponse>() {
                        @Override
                        public void onResponse(RetrieveAuthenticationCodeResponse retrieveAuthenticationCodeResponse) {
                            Utils.closeDialog();
                            if (retrieveAuthenticationCodeResponse == null){
                                return;
                            }
                            // Status 0 means a code was issued, which starts the cooldown. Unlike
                            // the registration flow, there is no special case for a particular
                            // server text.
                            if (retrieveAuthenticationCodeResponse != null && retrieveAuthenticationCodeResponse.getStatus() == 0){
                                time.start();
                            }else if (retrieveAuthenticationCodeResponse != null && retrieveAuthenticationCodeResponse.getStatus() == 1){
                                Toast.makeText(retrievePasswordActivity, StringUtils.cutOutString(retrieveAuthenticationCodeResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, retrievePasswordActivity);
            retrieveAuthenticationCodeRequest.setHandleCustomErr(false);
            retrieveAuthenticationCodeRequest.setVip_id(phoneEditText.getText().toString());
            Utils.showProgressDialog(retrievePasswordActivity);
            WebUtils.doPost(retrieveAuthenticationCodeRequest);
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
            ObtainVerificationCodeButton.setClickable(false);
            // Seconds are truncated, so 9,999 ms left shows "9s后重试". The button is set unclickable
            // on each tick, not once.
            ObtainVerificationCodeButton.setText(millisUntilFinished / 1000 + "s后重试");
        }

        public void onFinish() {
            // Called after 60,000 ms; restores clickability and the default label.
            ObtainVerificationCodeButton.setClickable(true);
            ObtainVerificationCodeButton.setText("获取验证码");
        }
    }
}
