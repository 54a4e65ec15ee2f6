/*
 * Lays out the change-password screen and hands the three password fields to one confirmation
 * listener. All checking and submitting happen in that listener when the button is tapped; this
 * activity keeps no state of its own.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.ModifyLoginPasswordConfirmationListener;

/**
 * 修改登录密码
 */
public class ModifyLoginPasswordActivity extends BaseActivity {
    private EditText originalPasswordEditText;
    private EditText newPasswordEditText;
    private EditText againPasswordEditText;
    private Button confirmationButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_password);
        setTitle(R.string.activity_modify_login_password_head);

        originalPasswordEditText = (EditText) findViewById(R.id.activity_modify_login_password_original);
        newPasswordEditText = (EditText) findViewById(R.id.activity_modify_login_password_new);
        againPasswordEditText = (EditText) findViewById(R.id.activity_modify_login_password_again);
        confirmationButton = (Button) findViewById(R.id.activity_modify_login_password_confirmation);
        // The constructor takes the fields in the order new, repeat, original, which differs from
        // the order they are declared here, so swapping arguments would compare the wrong fields.
        confirmationButton.setOnClickListener(new ModifyLoginPasswordConfirmationListener(this, newPasswordEditText, againPasswordEditText, originalPasswordEditText));
    }
}
