/*
 * Shows the current character count of a feedback field in a separate label after every edit.
 */
package com.example.gaokun.taozhibook.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 意见反馈输入监听：显示已输入的字数
 */
public class UserFeedbackTextListener implements TextWatcher {

    private TextView sizeTextView;

    public UserFeedbackTextListener(TextView sizeTextView) {
        this.sizeTextView = sizeTextView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts the chars of the whole text, not just the change, so pasting "abc" into
        // "hi" shows 5.
        sizeTextView.setText(String.valueOf(s.length()));
    }
}
