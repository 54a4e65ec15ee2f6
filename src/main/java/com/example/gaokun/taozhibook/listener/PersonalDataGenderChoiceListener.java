package com.example.gaokun.taozhibook.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataGenderChoiceListener implements DialogInterface.OnClickListener {

    private PersonalDataActivity personalDataActivity;
    private TextView genderGenderTextView;
    private String[] gender;

    public PersonalDataGenderChoiceListener(PersonalDataActivity personalDataActivity, TextView genderGenderTextView, String[] gender) {
        this.personalDataActivity = personalDataActivity;
        this.genderGenderTextView = genderGenderTextView;
        this.gender = gender;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 picks gender[0], and any other index picks gender[1].
        if (which == 0) {
            genderGenderTextView.setText(gender[0]);
        } else {
            genderGenderTextView.setText(gender[1]);
        }
        // Picking a single-choice item does not close the dialog by itself, so it is dismissed
        // here.
        dialog.dismiss();

    }


}
