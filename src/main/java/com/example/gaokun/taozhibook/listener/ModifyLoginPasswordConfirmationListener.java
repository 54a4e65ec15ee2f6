/*
 * Changes the logged-in user's password. A click reads the original, new and repeated passwords
 * and shows a toast on the first check that fails. Otherwise it posts the user's phone, the old
 * password and the new password while a progress dialog shows. Status 0 shows a success toast and
 * finishes the activity; status 1 shows the trimmed server message.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.ModifyLoginPasswordActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.request.ModifyLoginPasswordRequest;
import com.example.gaokun.taozhibook.network.response.ModifyLoginPasswordResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class ModifyLoginPasswordConfirmationListener implements View.OnClickListener {
    private ModifyLoginPasswordActivity modifyLoginPasswordActivity;

    private EditText newPasswordEditText;
    private EditText again_passwordEditText;
    private EditText originalPasswordEditText;
    /**
     * The second argument is the new password field, the third the repeat field and the fourth the
     * original password field.
     */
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
        // space holds the original password, and it is the value sent as the old password.
        String space = originalPasswordEditText.getText().toString();
        // Checks stop at the first failure: empty original, empty new, new equal to original, then
        // repeat not matching new. For example, an old and new password with the same text get
        // only the same-password toast, even when the repeat also matches.
        if (space.length() == 0) {
            Toast.makeText(modifyLoginPasswordActivity, "密码输入不正确",Toast.LENGTH_SHORT).show();
        } else if(str_new_password.length()==0||space.length()==0){
            Toast.makeText(modifyLoginPasswordActivity, "请输入新密码",Toast.LENGTH_SHORT).show();
        }else if(space.equals(str_new_password)){
            Toast.makeText(modifyLoginPasswordActivity, "新密码不能与老密码相同",Toast.LENGTH_SHORT).show();
        }else if(!str_new_password.equals(again_password)){
            Toast.makeText(modifyLoginPasswordActivity, "两次输入密码不同",Toast.LENGTH_SHORT).show();
        }else {
            // When every check passes, the change is sent; on success this screen closes and the
            // personal data screen beneath it shows again.
            ModifyLoginPasswordRequest request = new ModifyLoginPasswordRequest(new Response.Listener<ModifyLoginPasswordResponse>() {
                @Override
                public void onResponse(ModifyLoginPasswordResponse response) {
                    // The dialog is closed before the status is checked, so a null response or any
                    // other status leaves the screen open with no message.
                    Utils.closeDialog();
                    if (response != null && response.getStatus() == 0) {
                        Toast.makeText(modifyLoginPasswordActivity, "密码修改成功", Toast.LENGTH_SHORT).show();
                        modifyLoginPasswordActivity.finish();
                    } else if (response != null && response.getStatus() == 1) {
                        Toast.makeText(modifyLoginPasswordActivity, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                    }
                }
            }, modifyLoginPasswordActivity);
            request.setHandleCustomErr(false);
            request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
            request.setVip_pass_old(space);
            // Only the new password is sent; the repeat field is used only for the match check
            // above.
            request.setVip_pass_new(str_new_password);
            Utils.showProgressDialog(modifyLoginPasswordActivity);
            WebUtils.doPost(request);
        }
    }
}
