/*
 * Opens a single-choice dialog of the two gender options when the gender field is tapped,
 * preselecting the one that matches the label, and hands picks to
 * PersonalDataGenderChoiceListener.
 */
package com.example.gaokun.taozhibook.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataGenderListener implements View.OnClickListener {

    private PersonalDataActivity personalDataActivity;
    private TextView genderTextView;
    /**
     * Index 0 is the first option and index 1 the second; the choice listener relies on this
     * order.
     */
    private String[] gender = {"男", "女"};
    private int number;

    public PersonalDataGenderListener(PersonalDataActivity personalDataActivity, TextView genderTextView) {
        this.personalDataActivity = personalDataActivity;
        this.genderTextView = genderTextView;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                personalDataActivity);

        alertdialogbuilder.setTitle("请选择:");
        // Any label text other than exactly the first option, empty included, preselects the
        // second option.
        if (genderTextView.getText().equals("男")) {
            number = 0;
        } else {
            number = 1;
        }
        alertdialogbuilder.setSingleChoiceItems(gender, number, new PersonalDataGenderChoiceListener(personalDataActivity, genderTextView, gender));
        // Cancel has no listener, so it only closes the dialog and leaves the label as it was.
        alertdialogbuilder.setNegativeButton("取消", null);
        alertdialogbuilder.create().show();
    }
}
