/*
 * Validates the registration form and, when every check passes, posts a registration request with
 * the phone number as member id, the password and the verification code. The checks run in a fixed
 * order and stop at the first failure, each with its own toast: phone length, code, empty
 * passwords, short passwords, mismatch. On a status-0 reply it shows success, starts the login
 * screen, finishes every activity tracked by the activity manager and then this one. On status 1
 * it shows the server's shortened message.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.RegisteredActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.network.request.RegisteredRequest;
import com.example.gaokun.taozhibook.network.response.RegisteredResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class RegisteredConfirmListener implements View.OnClickListener {

    private RegisteredActivity registeredActivity;

    private EditText phoneEditText;

    private EditText codeEditText;

    private EditText newPasswordEditText;

    private EditText passwordAgainEditText;

    /**
     * Argument order differs from field order: the two password fields come before phone and code.
     */
    public RegisteredConfirmListener(RegisteredActivity registeredActivity, EditText newPasswordEditText, EditText passwordAgainEditText, EditText phoneEditText, EditText codeEditText) {
        this.registeredActivity = registeredActivity;
        this.newPasswordEditText = newPasswordEditText;
        this.passwordAgainEditText = passwordAgainEditText;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked here, so any 11 characters pass, while 10 or 12 digits fail.
        if (phoneEditText.getText().length() != 11) {
            Toast.makeText(registeredActivity, "请输入11位手机号", Toast.LENGTH_SHORT).show();
        } else if (codeEditText.getText().length() == 0) {
            Toast.makeText(registeredActivity, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (newPasswordEditText.getText().toString().length() == 0 || passwordAgainEditText.getText().toString().length() == 0) {
            Toast.makeText(registeredActivity, "密码不能为空", Toast.LENGTH_SHORT).show();

        } else if (newPasswordEditText.getText().toString().length() < 6 || passwordAgainEditText.getText().toString().length() < 6) {
            Toast.makeText(registeredActivity, "密码至少为6位", Toast.LENGTH_SHORT).show();
        } else if (!newPasswordEditText.getText().toString().equals(passwordAgainEditText.getText().toString())) {
            Toast.makeText(registeredActivity, "输入的两次密码不一致", Toast.LENGTH_SHORT).show();

        } else {

            RegisteredRequest registeredRequest = new RegisteredRequest(new Response.Listener<RegisteredResponse>() {
                @Override
                public void onResponse(RegisteredResponse registeredResponse) {
                    Utils.closeDialog();
                    // A null reply or a status other than 0 or 1 only closes the progress dialog,
                    // leaving the form as it is.
                    if (registeredResponse != null && registeredResponse.getStatus() == 0) {
                        Toast.makeText(registeredActivity, "注册成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(registeredActivity, LandActivity.class);
                        registeredActivity.startActivity(intent);
                        // The login screen is started before the tracked activities are finished;
                        // this one is finished explicitly as well, whether or not the manager
                        // tracks it.
                        TztsActivityManager.getInstance().finishAllActivity();
                        registeredActivity.finish();

                    }else if (registeredResponse != null && registeredResponse.getStatus() == 1) {
                        Toast.makeText(registeredActivity, StringUtils.cutOutString(registeredResponse.getContent(),5), Toast.LENGTH_SHORT).show();

                    }
                }
            }, registeredActivity);
            registeredRequest.setHandleCustomErr(false);
            registeredRequest.setVip_id(phoneEditText.getText().toString());
            // Both fields are equal by now, so taking the repeated one sends the same password.
            registeredRequest.setVip_pass(passwordAgainEditText.getText().toString());
            registeredRequest.setVip_code(codeEditText.getText().toString());
            Utils.showProgressDialog(registeredActivity);
            WebUtils.doPost(registeredRequest);


        }

    }

}
