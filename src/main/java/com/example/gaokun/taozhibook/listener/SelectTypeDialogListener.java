/*
 * Copies the string picked from a dialog's list into a TextView, then closes the dialog.
 */
package com.example.gaokun.taozhibook.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * item点击事件
 */
public class SelectTypeDialogListener implements AdapterView.OnItemClickListener{

    private Context context;
    private TextView textView;
    private Dialog dialog;
    private String[] type;

    public SelectTypeDialogListener(Context context, Dialog dialog, TextView textView, String[] type){
        this.context = context;
        this.dialog = dialog;
        this.textView = textView;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the type array directly, so the array must hold entries in the
        // adapter's order; a position past its end throws.
        textView.setText(type[position]);
        dialog.dismiss();
    }
}
