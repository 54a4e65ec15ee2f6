/*
 * Wires the password recovery form. The phone field and its own button go to a verification-code
 * listener, and all four fields go to the confirm listener. This matches the registration screen,
 * but it has no agreement checkbox, so the confirm button is active from the start.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.RetrievePasswordConfirmListener;
import com.example.gaokun.taozhibook.listener.RetrievePasswordObtainVerificationCodeListener;

/**
 * 找回密码
 */
public class RetrievePasswordActivity extends BaseActivity {
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText newPasswordEditText;
    private EditText passwordAgainEditText;
    private Button obtainVerificationCodeButton;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        setTitle(R.string.activity_retrieve_password_head);

        phoneEditText = (EditText) findViewById(R.id.activity_retrieve_password_phone);
        codeEditText = (EditText) findViewById(R.id.activity_retrieve_password_code);
        newPasswordEditText = (EditText) findViewById(R.id.activity_retrieve_password_new_password);
        passwordAgainEditText = (EditText) findViewById(R.id.activity_retrieve_password_password_again);

        obtainVerificationCodeButton = (Button) findViewById(R.id.activity_retrieve_password_obtain_code);
        // The code-request listener gets the same button it is registered on, so it can act on
        // that button after a tap.
        obtainVerificationCodeButton.setOnClickListener(new RetrievePasswordObtainVerificationCodeListener(this, phoneEditText, obtainVerificationCodeButton));

        confirmButton = (Button) findViewById(R.id.activity_retrieve_password_confirm);
        // The arguments run new password, repeat, phone, code, the same order the registration
        // confirm listener takes.
        confirmButton.setOnClickListener(new RetrievePasswordConfirmListener(this, newPasswordEditText, passwordAgainEditText, phoneEditText, codeEditText));
    }
}
