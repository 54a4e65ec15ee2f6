/*
 * Confirms adding a searched book to the user's borrow list. A click posts the current user's
 * phone and the book's item number through WebUtils under a progress dialog. On status 0 it opens
 * NavigationBarActivity, finishes the tracked activities and shows how much balance was frozen. On
 * status 1 it shows the server's text. The same position indexes both the borrow data list and the
 * search response list, so the two lists must line up.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.UserAddBorrowActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.data.UserAddBorrowData;
import com.example.gaokun.taozhibook.network.request.ConfirmationBorrowingButtonRequest;
import com.example.gaokun.taozhibook.network.response.ConfirmationBorrowingButtonResponse;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.List;

/**
 * 点击添加可借按钮
 */

public class UserAddBorrowConfirmListener implements View.OnClickListener {

    private UserAddBorrowActivity context;
    private List<UserAddBorrowData> addList;
    private ListView listView;
    private int position;
    private SearchBookResponse response;
    private Intent intent;

    public UserAddBorrowConfirmListener(List<UserAddBorrowData> addList, ListView listView, int position, Context context, SearchBookResponse response){
        this.addList = addList;
        this.listView = listView;
        this.position = position;
        // The Context must be a UserAddBorrowActivity; any other type throws ClassCastException
        // here.
        this.context = (UserAddBorrowActivity) context;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        ConfirmationBorrowingButtonRequest request = new ConfirmationBorrowingButtonRequest(new Response.Listener<ConfirmationBorrowingButtonResponse>() {
            @Override
            public void onResponse(ConfirmationBorrowingButtonResponse confirmationBorrowingButtonResponse) {
                Utils.closeDialog();
                if (confirmationBorrowingButtonResponse == null){
                    return;
                }
                // Replies with a status other than 0 or 1 only close the dialog.
                if (confirmationBorrowingButtonResponse != null && confirmationBorrowingButtonResponse.getStatus() == 0){
                    intent = new Intent(context, NavigationBarActivity.class);
                    context.startActivity(intent);
                    TztsActivityManager.getInstance().finishAllActivity();
                    // The frozen amount is the selected row's once-balance passed through
                    // StringUtils.keepCount with ".00". It is read from addList when the reply
                    // arrives.
                    String frozenMoney = StringUtils.keepCount(addList.get(position).getOnceBalance(), ".00");
                    Toast.makeText(context, "添加成功，冻结账户余额" + frozenMoney + "元，请到前台办理借阅手续", Toast.LENGTH_SHORT).show();
                }else if (confirmationBorrowingButtonResponse != null && confirmationBorrowingButtonResponse.getStatus() == 1){
                    Toast.makeText(context, StringUtils.cutOutString(confirmationBorrowingButtonResponse.getContent(), 5), Toast.LENGTH_SHORT).show();
                }
            }
        }, context);
        request.setHandleCustomErr(false);
        // The user is identified by the phone stored on the application's user info, not by any
        // field on this screen.
        request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // The list item's item number identifies the book to add.
        request.setItem_no(response.getData().getList().get(position).getItem_no());
        // Shown before the post and closed first thing in onResponse.
        Utils.showProgressDialog(context);
        WebUtils.doPost(request);

    }
}
