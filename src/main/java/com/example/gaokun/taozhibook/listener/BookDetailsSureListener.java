/*
 * Sends a borrow confirmation for one book when the user confirms. On success it shows the frozen
 * price. When key is 0 it also starts the navigation screen and finishes every activity tracked by
 * the activity manager; any other key leaves the current screen open. Status 1 shows the server
 * message shortened by cutOutString.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.network.request.ConfirmationBorrowingButtonRequest;
import com.example.gaokun.taozhibook.network.response.ConfirmationBorrowingButtonResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 点击确定
 *
 */

public class BookDetailsSureListener implements View.OnClickListener {

    private String item_no;
    /**
     * Shown as given in the success toast; no keepCount formatting is applied to it here.
     */
    private String price;
    private Context context;
    /**
     * Only 0 is tested, and any other value keeps the page open after success.
     */
    private int key;


    /**
     * @param context 当前页面上下文
     * @param item_no 图书ID
     * @param key 0表示返回到申请借阅页面,1表示立即借阅
     */

    public BookDetailsSureListener(Context context, String item_no, int key, String price) {
        this.context = context;
        this.item_no = item_no;
        this.price = price;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        ConfirmationBorrowingButtonRequest request = new ConfirmationBorrowingButtonRequest(new Response.Listener<ConfirmationBorrowingButtonResponse>() {
            @Override
            public void onResponse(ConfirmationBorrowingButtonResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    Toast.makeText(context, "添加成功，冻结账户余额" + price + "元，请到前台办理借阅手续", Toast.LENGTH_SHORT).show();

                    if (key == 0) {
                        // The navigation screen is started before finishAllActivity runs, so the
                        // start call is made while the context is still alive.
                        Intent intent = new Intent(context, NavigationBarActivity.class);
                        context.startActivity(intent);
                        //结束所有的Activity
                        TztsActivityManager.getInstance().finishAllActivity();
                    }
                } else if (response != null && response.getStatus() == 1) {
                    Toast.makeText(context, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                }
            }
        }, (BaseActivity) context);
        // Switched off so that statuses 0 and 1 are handled by the reply listener above.
        request.setHandleCustomErr(false);
        //获取用户账号
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        //获取Item_no
        request.setItem_no(item_no);
        Utils.showProgressDialog(context);
        WebUtils.doPost(request);
    }
}
