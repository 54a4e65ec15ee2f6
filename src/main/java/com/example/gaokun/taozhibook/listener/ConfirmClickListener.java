/*
 * Handles both buttons of the exit dialog. The dialog is dismissed on any click, and only the
 * confirm button finishes every registered activity and then the navigation screen.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.dialog.ProjectJoinDialog;

/**
 * 退出提示框的按钮：确定结束所有的Activity退出应用，取消关闭提示框
 */
public class ConfirmClickListener implements View.OnClickListener {

    private NavigationBarActivity navigationBarActivity;
    private ProjectJoinDialog projectJoinDialog;

    public ConfirmClickListener(NavigationBarActivity navigationBarActivity, ProjectJoinDialog projectJoinDialog) {
        this.navigationBarActivity = navigationBarActivity;
        this.projectJoinDialog = projectJoinDialog;
    }

    @Override
    public void onClick(View v) {
        projectJoinDialog.dismiss();
        if (v.getId() == R.id.dialog_expert_apply_sure_button) {
            //清除所有的activity
            TztsActivityManager.getInstance().finishAllActivity();
            // Finished explicitly because it may not be in the manager's list; if it is there and
            // already finishing, the manager skipped it.
            navigationBarActivity.finish();
        }
    }
}
