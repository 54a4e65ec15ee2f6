/*
 * Shows a two-button confirmation with the finish message over NavigationBarActivity, using the
 * same two-button layout as AllDeleteDialog. The views are bound in the constructor and the click
 * handlers are set in onCreate. There, both buttons hand control to ConfirmClickListener together
 * with the activity and this dialog.
 */
package com.example.gaokun.taozhibook.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.listener.ConfirmClickListener;

public class ProjectJoinDialog extends Dialog {
    private Button sureButton;
    private Button cancelButton;
    private TextView textView;
    private NavigationBarActivity context;

    public ProjectJoinDialog(NavigationBarActivity context) {
        super(context, R.style.dialog_style);
        this.context = context;
        setContentView(R.layout.dialog_add_friend);
        sureButton = (Button) findViewById(R.id.dialog_expert_apply_sure_button);
        cancelButton = (Button) findViewById(R.id.dialog_expert_apply_cancel_button);
        textView = (TextView) findViewById(R.id.dialog_expert_apply_title_text);
        textView.setText(R.string.dialog_finish_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each button gets its own listener built from identical arguments, so any difference
        // between confirm and cancel has to be decided inside ConfirmClickListener.
        sureButton.setOnClickListener(new ConfirmClickListener(context,this));
        cancelButton.setOnClickListener(new ConfirmClickListener(context,this));
    }

}
