package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataSaveSettingListener implements View.OnClickListener {

    private PersonalDataActivity personalDataActivity;

    public PersonalDataSaveSettingListener(PersonalDataActivity personalDataActivity) {
        this.personalDataActivity = personalDataActivity;
    }

    @Override
    public void onClick(View v) {
        // Only shows a toast when clicked.
        Toast.makeText(personalDataActivity,"保存设置",Toast.LENGTH_SHORT).show();
    }
}
