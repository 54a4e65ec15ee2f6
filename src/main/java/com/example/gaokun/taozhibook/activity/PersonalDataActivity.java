/*
 * Builds the profile screen: four text views for name, gender, birthday and school, each inside a
 * clickable row. Each row's listener is given the text view it shows, along with the activity. A
 * user-information request keyed by the stored phone fills all four from the first data entry on
 * status 0. Password-change and save handlers receive only the activity.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.PersonalDataBirthdayListener;
import com.example.gaokun.taozhibook.listener.PersonalDataChangePasswordListener;
import com.example.gaokun.taozhibook.listener.PersonalDataGenderListener;
import com.example.gaokun.taozhibook.listener.PersonalDataNameListener;
import com.example.gaokun.taozhibook.listener.PersonalDataSaveSettingListener;
import com.example.gaokun.taozhibook.listener.PersonalDataSchoolListener;
import com.example.gaokun.taozhibook.network.request.AccessUserInformationRequest;
import com.example.gaokun.taozhibook.network.response.AccessUserInformationResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 个人资料：姓名、性别、生日、学籍取自服务器的用户信息；启动的intent须带"is_confirm"
 */
public class PersonalDataActivity extends BaseActivity {
    /**
     * These four text views are shared between the response callback, which writes the server
     * values, and the row listeners, which get the same instances.
     */
    private TextView nameTextView;
    private TextView genderTextView;
    private TextView birthdayTextView;
    private TextView schoolTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        setTitle(R.string.activity_personal_data_head);

        nameTextView = (TextView) findViewById(R.id.activity_personal_data_name_text);
        genderTextView = (TextView) findViewById(R.id.activity_personal_data_gender_text);
        birthdayTextView = (TextView) findViewById(R.id.activity_personal_data_birthday_text);
        schoolTextView = (TextView) findViewById(R.id.activity_personal_data_school_text);

        // The listener goes on the whole row layout, not the text view, so a tap anywhere in the
        // row triggers it.
        LinearLayout nameLinearLayout = (LinearLayout) findViewById(R.id.activity_personal_data_name);
        nameLinearLayout.setOnClickListener(new PersonalDataNameListener(this, nameTextView));
        LinearLayout genderLinearLayout = (LinearLayout) findViewById(R.id.activity_personal_data_gender);
        genderLinearLayout.setOnClickListener(new PersonalDataGenderListener(this, genderTextView));
        LinearLayout birthdayLinearLayout = (LinearLayout) findViewById(R.id.activity_personal_data_birthday);
        birthdayLinearLayout.setOnClickListener(new PersonalDataBirthdayListener(this, birthdayTextView));
        LinearLayout schoolLinearLayout = (LinearLayout) findViewById(R.id.activity_personal_data_school);
        schoolLinearLayout.setOnClickListener(new PersonalDataSchoolListener(this, schoolTextView));
        LinearLayout passwordLinearLayout = (LinearLayout) findViewById(R.id.activity_personal_data_change_password);
        // This listener is given no text view; it has only the activity to work from.
        passwordLinearLayout.setOnClickListener(new PersonalDataChangePasswordListener(this));
        Button saveButton = (Button) findViewById(R.id.activity_personal_data_save);
        // The save handler likewise gets only the activity, not the edited views.
        saveButton.setOnClickListener(new PersonalDataSaveSettingListener(this));

        AccessUserInformationRequest request = new AccessUserInformationRequest(new Response.Listener<AccessUserInformationResponse>() {
            @Override
            public void onResponse(AccessUserInformationResponse response) {
                Utils.closeDialog();
                // On a nonzero status the text views keep whatever the layout gave them; the
                // dialog is still closed above.
                if (response != null && response.getStatus() == 0) {
                    // All four fields come from entry 0 of the data list; get(0) is read without
                    // first checking the list size.
                    nameTextView.setText(response.getData().get(0).getVip_name());
                    genderTextView.setText(response.getData().get(0).getVip_sex());
                    birthdayTextView.setText(response.getData().get(0).getVip_birthday());
                    schoolTextView.setText(response.getData().get(0).getVip_degree());
                }
            }
        }, this);
        // Keyed by the app-wide user's phone, the same lookup used when adding a borrow.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);
    }
}
