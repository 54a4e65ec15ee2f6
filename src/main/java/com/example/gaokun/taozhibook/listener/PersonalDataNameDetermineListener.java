/*
 * Copies the dialog's name field into the name label when the button this listener is attached to
 * is clicked.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

/**
 * 姓名输入框的确定键：把输入的姓名显示到姓名标签上
 */
public class PersonalDataNameDetermineListener implements DialogInterface.OnClickListener {

    private EditText editText;
    private TextView nameTextView;

    public PersonalDataNameDetermineListener(PersonalDataActivity personalDataActivity, EditText editText, TextView nameTextView) {
        this.editText = editText;
        this.nameTextView = nameTextView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is copied as typed with no trimming, so an empty field clears the label. Which
        // button was pressed is not checked.
        nameTextView.setText(editText.getText().toString());
    }
}
