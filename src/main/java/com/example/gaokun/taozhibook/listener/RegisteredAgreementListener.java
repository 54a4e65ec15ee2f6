/*
 * Opens the registration agreement screen when tapped, on top of the registration activity, which
 * stays open so back returns to the form.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.RegisterAgreementActivity;
import com.example.gaokun.taozhibook.activity.RegisteredActivity;

public class RegisteredAgreementListener implements View.OnClickListener {

    private RegisteredActivity registeredActivity;

    public RegisteredAgreementListener(RegisteredActivity registeredActivity) {
        this.registeredActivity = registeredActivity;
    }

    @Override
    public void onClick(View v) {
        // No extras are passed; the agreement screen is launched bare.
        Intent intent = new Intent(registeredActivity, RegisterAgreementActivity.class);
        registeredActivity.startActivity(intent);
    }
}
