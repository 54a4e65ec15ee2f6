/*
 * Validates the password-recovery form and, once every check passes, posts the phone number,
 * verification code and new password through WebUtils. The checks run in a fixed order, and the
 * first one that fails shows its toast and stops, so each click shows at most one message. On a
 * status-0 reply it opens the login screen, clears the tracked activities and finishes itself. On
 * status 1 it shows the server's text.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.RetrievePasswordActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.network.request.RetrievePasswordRequest;
import com.example.gaokun.taozhibook.network.response.RetrievePasswordResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 找回密码确认按钮的点击事件
 */
public class RetrievePasswordConfirmListener implements View.OnClickListener {

    private RetrievePasswordActivity retrievePasswordActivity;
    private EditText newPasswordEditText;
    private EditText passwordAgainEditText;
    private EditText phoneEditText;
    private EditText codeEditText;

    public RetrievePasswordConfirmListener(RetrievePasswordActivity retrievePasswordActivity, EditText newPasswordEditText,
                                           EditText passwordAgainEditText, EditText phoneEditText, EditText codeEditText){
        this.retrievePasswordActivity = retrievePasswordActivity;
        this.newPasswordEditText = newPasswordEditText;
        this.passwordAgainEditText = passwordAgainEditText;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
    }

    @Override
    public void onClick(View v) {
        //获取新密码和再次输入密码
        String newPassword = newPasswordEditText.getText().toString();
        // Both fields are read once up front, so the checks below and the request use the same
        // strings.
        String againPassword = passwordAgainEditText.getText().toString();

        //检验手机号，验证码，新密码
        if (phoneEditText.getText().length() == 0){//手机号为空
            Toast.makeText(retrievePasswordActivity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }else if (codeEditText.getText().length() == 0){
            Toast.makeText(retrievePasswordActivity, "验证码不能为空", Toast.LENGTH_SHORT).show();
        }else if (newPassword.length() == 0 || againPassword.length() == 0){
            Toast.makeText(retrievePasswordActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
        }else if (newPassword.length() < 6 || againPassword.length() < 6){//密码不足6位
            // Reached only when both fields are non-empty; for example, "abc12" (5 characters) in
            // either field shows this toast.
            Toast.makeText(retrievePasswordActivity, "密码长度必须为6~16个字符", Toast.LENGTH_SHORT).show();
        }else if (!newPassword.equals(againPassword)){//两次新密码不相同
            // Runs only after both lengths pass, so "abcdef" and "abcdeg" reach this branch and
            // are rejected as different.
            Toast.makeText(retrievePasswordActivity, "两次输入密码不同", Toast.LENGTH_SHORT).show();
        }else {
            RetrievePasswordRequest retrievePasswordRequest = new RetrievePasswordRequest(
                    new Response.Listener<RetrievePasswordResponse>() {
                        @Override
                        public void onResponse(RetrievePasswordResponse retrievePasswordResponse) {
                            Utils.closeDialog();
                            if (retrievePasswordResponse == null){
                                return;
                            }
                            // Status 0 is success. Any status other than 0 or 1 leaves the form as
                            // it was, with only the dialog closed.
                            if (retrievePasswordResponse != null && retrievePasswordResponse.getStatus() == 0){
                                Toast.makeText(retrievePasswordActivity, "密码找回成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(retrievePasswordActivity, LandActivity.class);
                                retrievePasswordActivity.startActivity(intent);
                                //清除所有的activity
                                TztsActivityManager.getInstance().finishAllActivity();
                                retrievePasswordActivity.finish();
                            }else if (retrievePasswordResponse != null && retrievePasswordResponse.getStatus() == 1){
                                // For status 1 the server's content goes through
                                // StringUtils.cutOutString with 5 before it is displayed.
                                Toast.makeText(retrievePasswordActivity, StringUtils.cutOutString(retrievePasswordResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, retrievePasswordActivity
            );

            retrievePasswordRequest.setHandleCustomErr(false);
            retrievePasswordRequest.setVip_id(phoneEditText.getText().toString());
            retrievePasswordRequest.setVip_code(codeEditText.getText().toString());
            // Only the first password is sent; the repeat field serves just the local equality
            // check.
            retrievePasswordRequest.setVip_pass_new(newPassword);
            // The progress dialog opened here is closed at the top of onResponse, before the null
            // check.
            Utils.showProgressDialog(retrievePasswordActivity);
            WebUtils.doPost(retrievePasswordRequest);
        }

    }
}
