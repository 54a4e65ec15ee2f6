/*
 * Receives the pick from the single-choice gender dialog, copies the chosen option into the gender
 * label and closes the dialog.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataGenderChoiceListener implements DialogInterface.OnClickListener {

    private PersonalDataActivity personalDataActivity;
    private TextView genderTextView;
    private String[] gender;

    public PersonalDataGenderChoiceListener(PersonalDataActivity personalDataActivity, TextView genderTextView, String[] gender) {
        this.personalDataActivity = personalDataActivity;
        this.genderTextView = genderTextView;
        this.gender = gender;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 maps to the first option; every other index, including any beyond 1, maps to the
        // second, so the array needs at least two entries.
        if (which == 0) {
            genderTextView.setText(gender[0]);
        } else {
            genderTextView.setText(gender[1]);
        }
        // Dismissing here closes the dialog as soon as an item is tapped, with no confirm step.
        dialog.dismiss();

    }


}
