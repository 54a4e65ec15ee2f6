/*
 * Tracks one progress dialog in a static field and shows toasts. Showing a dialog closes the
 * previous one first, so show and close calls need not be paired.
 */
package com.example.gaokun.taozhibook.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.example.gaokun.taozhibook.R;

/**
 * 进度框和提示
 */
public class Utils {

    //当前显示的进度框
    private static ProgressDialog progressDialog;

    /**
     * 显示进度框，之前的进度框先关闭
     */
    public static void showProgressDialog(Context context) {
        closeDialog();
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.utils_progress_dialog_message));
    }

    /**
     * 关闭进度框
     */
    public static void closeDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clearing the field drops the dialog and its Context, and makes a repeated close a
            // no-op.
            progressDialog = null;
        }
    }

    /**
     * 显示提示
     */
    public static void makeToastAndShow(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
