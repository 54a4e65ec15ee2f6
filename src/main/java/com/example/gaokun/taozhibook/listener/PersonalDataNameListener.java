/*
 * Lets the user edit their name from the personal data screen. When the intent permits editing, it
 * shows a dialog with a text field prefilled from the name label, and hands the field and the
 * label to PersonalDataNameDetermineListener for the confirm button. Otherwise it shows the
 * visit-a-store toast.
 */
package com.example.gaokun.taozhibook.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gaokun.taozhibook.activity.PersonalDataActivity;

public class PersonalDataNameListener implements View.OnClickListener {

    // 拦截首次按下的返回键
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the key, so only the first back press of a hold, with repeat
            // count 0, is swallowed; repeats and other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    private PersonalDataActivity personalDataActivity;
    private TextView nameTextView;

    public PersonalDataNameListener(PersonalDataActivity personalDataActivity, TextView nameTextView) {
        this.personalDataActivity = personalDataActivity;
        this.nameTextView = nameTextView;
    }

    @Override
    public void onClick(View v) {
        // Editing is allowed only when "is_confirm" is "0"; without that extra it is not.
        if ("0".equals(personalDataActivity.getIntent().getStringExtra("is_confirm"))) {
            AlertDialog.Builder inputalert = new AlertDialog.Builder(personalDataActivity); // 弹出对话框
            inputalert.setTitle("姓名:"); // 标题
            final EditText editText = new EditText(personalDataActivity);
            inputalert.setView(editText);
            editText.setText(nameTextView.getText());
            // Placing the cursor at the end of the prefilled text lets the user append without
            // moving it first.
            editText.setSelection(nameTextView.getText().length());
            // The confirm listener gets both the edit field and the label, so the label stays
            // unchanged until confirm is pressed; cancel drops the edit.
            inputalert.setPositiveButton("确定", new PersonalDataNameDetermineListener(personalDataActivity, editText, nameTextView)); // 确定键监听器
            inputalert.setNegativeButton("取消", null);
            inputalert.create().show();
        } else {
            Toast.makeText(personalDataActivity, "请到实体店进行具体资料的修改", Toast.LENGTH_SHORT).show();
        }


    }
}
