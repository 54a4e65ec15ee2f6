/*
 * Hosts the main tab bar: a radio group whose listener swaps the page shown for each checked
 * button. Checking the borrow button on start drives the first page through that same listener.
 * The activity joins the shared activity manager, and the back key opens a dialog.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.base.BaseFragmentActivity;
import com.example.gaokun.taozhibook.dialog.ProjectJoinDialog;
import com.example.gaokun.taozhibook.listener.NavigationBarGroupListener;

/**
 * 主界面：底部四个按钮切换借书、找书、多店、我的四个页面，默认显示借书页面
 */
public class NavigationBarActivity extends BaseFragmentActivity {
    private RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_bar);

        radioGroup = (RadioGroup) findViewById(R.id.activity_navigation_bar_group);
        // The listener must be attached before check() below, or the initial selection would fire
        // no change and no page would be shown.
        radioGroup.setOnCheckedChangeListener(new NavigationBarGroupListener(this));
        // 选中借书按钮，由监听器放入借书页面
        radioGroup.check(R.id.activity_navigation_bar_borrow_books);
        //向Activity管理类添加当前Activity，退出时一并结束
        TztsActivityManager.getInstance().pushOneActivity(this);
    }

    /**
     * 返回键弹出退出提示框
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never finishes this activity by itself;
        // only the dialog decides.
        new ProjectJoinDialog(this).show();
    }
}
