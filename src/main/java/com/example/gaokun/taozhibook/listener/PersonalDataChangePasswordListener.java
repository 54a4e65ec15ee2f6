/*
 * Opens the login-password change screen when its view is tapped, starting it from the personal
 * data activity with an explicit intent carrying no extras.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.ModifyLoginPasswordActivity;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataChangePasswordListener implements View.OnClickListener {

    private PersonalDataActivity personalDataActivity;

    public PersonalDataChangePasswordListener(PersonalDataActivity personalDataActivity) {
        this.personalDataActivity = personalDataActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(personalDataActivity, ModifyLoginPasswordActivity.class);
        // The personal data activity is not finished, so pressing back from the new screen returns
        // to it.
        personalDataActivity.startActivity(intent);
    }
}
