/*
 * Sets up the add-borrow screen: it reads the ISBN field and the add button, then posts a
 * user-information request keyed by the current user's phone. The button gets its click handler
 * only inside the response callback, and only when the status is 0, so until then a tap does
 * nothing. The activity also registers itself with the shared activity manager.
 */
package com.example.gaokun.taozhibook.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.AddBorrowButtonListener;
import com.example.gaokun.taozhibook.network.request.AccessUserInformationRequest;
import com.example.gaokun.taozhibook.network.response.AccessUserInformationResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 添加借阅：输入ISBN，按钮在取得用户信息(余额、冻结余额)后才能使用
 */
public class AddBorrowActivity extends BaseActivity {

    private EditText isbnEditText;//ISBN
    private Button addButton;//添加

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_borrow);

        setTitle(R.string.activity_add_borrow);

        isbnEditText = (EditText) findViewById(R.id.activity_add_borrow_isbn);
        addButton = (Button) findViewById(R.id.activity_add_borrow_button);

        //用户信息
        AccessUserInformationRequest request = new AccessUserInformationRequest(new Response.Listener<AccessUserInformationResponse>() {
            @Override
            public void onResponse(AccessUserInformationResponse response) {
                // The dialog opened just before the post is closed here whatever the status.
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    addButton.setOnClickListener(new AddBorrowButtonListener(AddBorrowActivity.this, isbnEditText, response));
                }
            }
        }, this);
        // The server looks the user up by the stored phone number, so the app-wide user info must
        // be filled in before this screen opens.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        Utils.showProgressDialog(this);
        WebUtils.doPost(request);

        //建立Activity栈：借阅成功后随其它页面一起结束
        TztsActivityManager.getInstance().pushOneActivity(this);
    }
}
