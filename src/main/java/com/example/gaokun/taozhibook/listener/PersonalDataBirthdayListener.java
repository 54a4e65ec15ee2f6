/*
 * Handles taps on the birthday field of the personal data screen, opening a date picker tied to
 * the given label only when the launching intent permits editing.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.dialog.SelectDataDialog;

public class PersonalDataBirthdayListener implements View.OnClickListener {

    private PersonalDataActivity context;

    private TextView textView;

    public PersonalDataBirthdayListener(PersonalDataActivity context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Only an "is_confirm" of "0" opens the date picker; any other value, or none, shows the
        // visit-a-store toast.
        if ("0".equals(context.getIntent().getStringExtra("is_confirm"))) {
            // The label is handed to the dialog along with the activity; nothing here reads a
            // result back.
            new SelectDataDialog(context, textView).birthdayTime();
        }else {
            Toast.makeText(context, "请到实体店进行具体资料的修改", Toast.LENGTH_SHORT).show();
        }


    }



}
