/*
 * Ties the register confirm button to the agreement checkbox: checking it enables the button with
 * one background color, and unchecking disables it with another.
 */
package com.example.gaokun.taozhibook.listener;

import android.graphics.Color;
import android.widget.Button;
import android.widget.CompoundButton;

public class RegisteredAgreeListener implements CompoundButton.OnCheckedChangeListener {

    private Button confirmButton;

    public RegisteredAgreeListener(Button confirmButton) {
        this.confirmButton = confirmButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The enabled state follows the box only after a change; before the first change the
        // button keeps the state its layout set.
        if (isChecked) {
            confirmButton.setBackgroundColor(Color.parseColor("#bd3234"));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackgroundColor(Color.parseColor("#bd867b"));
            confirmButton.setEnabled(false);
        }
    }
}
