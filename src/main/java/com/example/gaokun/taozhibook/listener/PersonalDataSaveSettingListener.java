/*
 * Saves the personal data screen to the server. On tap it reads the name, gender, birthday and
 * school labels straight from the activity's views, adds the signed-in user's phone as the member
 * id and the intent's confirm flag, then posts the request while a progress dialog is up. The
 * response callback closes that dialog and reports success, or a shortened server message, as a
 * toast.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.request.UserDataUpdateRequest;
import com.example.gaokun.taozhibook.network.response.UserDataUpdateResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class PersonalDataSaveSettingListener implements View.OnClickListener {

    private PersonalDataActivity personalDataActivity;

    public PersonalDataSaveSettingListener(PersonalDataActivity personalDataActivity) {
        this.personalDataActivity = personalDataActivity;
    }

    @Override
    public void onClick(View v) {
        // Sends the four labels of the screen as the member's data.
        UserDataUpdateRequest request = new UserDataUpdateRequest(new Response.Listener<UserDataUpdateResponse>() {
            @Override
            public void onResponse(UserDataUpdateResponse response) {
                // The progress dialog is closed before the status is checked, so it goes away for
                // any response, null included.
                Utils.closeDialog();
                // Status 0 means saved; status 1 shows the server content cut by
                // StringUtils.cutOutString with 5; any other status, or null, shows nothing.
                if (response != null && response.getStatus() == 0) {
                    Toast.makeText(personalDataActivity,"保存设置",Toast.LENGTH_SHORT).show();
                } else if (response != null && response.getStatus() == 1) {
                    Toast.makeText(personalDataActivity, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                }
            }
        }, personalDataActivity);
        request.setHandleCustomErr(false);
        // The phone number of the signed-in user serves as the member id, so user info must be
        // loaded in the application before this runs.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        request.setVip_name(((TextView) personalDataActivity.findViewById(R.id.activity_personal_data_name_text)).getText().toString());
        request.setVip_sex(((TextView) personalDataActivity.findViewById(R.id.activity_personal_data_gender_text)).getText().toString());
        request.setVip_birthday(((TextView) personalDataActivity.findViewById(R.id.activity_personal_data_birthday_text)).getText().toString());
        request.setVip_degree(((TextView) personalDataActivity.findViewById(R.id.activity_personal_data_school_text)).getText().toString());
        // The confirm flag is forwarded as given; when the intent lacks it, null is passed.
        request.setIs_certified(personalDataActivity.getIntent().getStringExtra("is_confirm"));
        // The dialog is shown before posting so it is already up when the callback closes it.
        Utils.showProgressDialog(personalDataActivity);
        WebUtils.doPost(request);
    }
}
