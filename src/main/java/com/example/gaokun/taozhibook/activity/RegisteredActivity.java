/*
 * Wires the registration form. The phone field goes to a verification-code listener, the phone,
 * code and two password fields go to a confirm listener, and a checkbox listener controls the
 * confirm button. A text link has its own listener. The activity holds only view references; all
 * validation and network work sit in the listeners.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.RegisteredAgreeListener;
import com.example.gaokun.taozhibook.listener.RegisteredAgreementListener;
import com.example.gaokun.taozhibook.listener.RegisteredConfirmListener;
import com.example.gaokun.taozhibook.listener.RegisteredObtainVerificationCodeListener;

/**
 * 注册
 */
public class RegisteredActivity extends BaseActivity {
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText newPasswordEditText;
    private EditText passwordAgainEditText;
    private Button obtainVerificationCodeButton;
    private CheckBox agreeCheckBox;
    private TextView agreementTextView;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        setTitle(R.string.activity_registered_head);

        phoneEditText = (EditText) findViewById(R.id.activity_registered_phone);
        codeEditText = (EditText) findViewById(R.id.activity_registered_code);
        newPasswordEditText = (EditText) findViewById(R.id.activity_registered_new_password);
        passwordAgainEditText = (EditText) findViewById(R.id.activity_registered_password_again);

        obtainVerificationCodeButton = (Button) findViewById(R.id.activity_registered_obtain_code);
        // The listener receives the button it is attached to as well as the phone field, so it can
        // act on that button after a tap.
        obtainVerificationCodeButton.setOnClickListener(new RegisteredObtainVerificationCodeListener(this, phoneEditText, obtainVerificationCodeButton));

        confirmButton = (Button) findViewById(R.id.activity_registered_confirm);
        // Argument order is new password, repeat, phone, code; the listener relies on that order
        // to tell the fields apart.
        confirmButton.setOnClickListener(new RegisteredConfirmListener(this, newPasswordEditText, passwordAgainEditText, phoneEditText, codeEditText));

        // 勾选同意条款后确认按钮才可用
        agreeCheckBox = (CheckBox) findViewById(R.id.activity_registered_agree);
        // confirmButton must already be found above, since this listener is built around it;
        // moving this line earlier would pass null.
        agreeCheckBox.setOnCheckedChangeListener(new RegisteredAgreeListener(confirmButton));

        agreementTextView = (TextView) findViewById(R.id.activity_registered_agreement);
        // The listener is given only the activity to act from.
        agreementTextView.setOnClickListener(new RegisteredAgreementListener(this));
    }
}
