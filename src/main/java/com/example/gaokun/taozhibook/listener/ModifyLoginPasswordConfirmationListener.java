package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.ModifyLoginPasswordActivity;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

/**
 * Checks the change-password form. e1 is the new password, e2 its repeat and e3 the original.
 */
public class ModifyLoginPasswordConfirmationListener implements View.OnClickListener {
    private ModifyLoginPasswordActivity modifyLoginPasswordActivity;

    private EditText newPasswordEditText;
    private EditText again_passwordEditText;
    private EditText originalPasswordEditText;
    public ModifyLoginPasswordConfirmationListener(ModifyLoginPasswordActivity m,
                                                   EditText e1,EditText e2,EditText e3){
        modifyLoginPasswordActivity=m;
        newPasswordEditText=e1;
        again_passwordEditText=e2;
        originalPasswordEditText=e3;
    }

    @Override
    public void onClick(View view) {
        String str_new_password=newPasswordEditText.getText().toString();
        String again_password = again_passwordEditText.getText().toString();
        // space holds the original password.
        String space = originalPasswordEditText.getText().toString();
        // Checks stop at the first failure in this order: empty original, empty new password, new
        // equal to original, then new and repeat differing.
        if (space.length() == 0) {
            Toast toast = Toast.makeText(modifyLoginPasswordActivity, "密码输入不正确",Toast.LENGTH_SHORT);
            toast.show();
        } else if(str_new_password.length()==0||space.length()==0){
            Toast toast = Toast.makeText(modifyLoginPasswordActivity, "请输入新密码",Toast.LENGTH_SHORT);
            toast.show();
        }else if(space.equals(str_new_password)){
            Toast toast = Toast.makeText(modifyLoginPasswordActivity, "新密码不能与老密码相同",Toast.LENGTH_SHORT);
            toast.show();
        }else if(!str_new_password.equals(again_password)){
            Toast toast= Toast.makeText(modifyLoginPasswordActivity, "两次输入密码不同",Toast.LENGTH_SHORT);
            toast.show();
        }else {
            // When every check passes, the personal data screen is opened on top of this one.
            Intent intent = new Intent(modifyLoginPasswordActivity, PersonalDataActivity.class);
            modifyLoginPasswordActivity.startActivity(intent);
        }
    }
}
