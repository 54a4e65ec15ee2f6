/*
 * Sends a borrow confirmation for one row of the book search list. A click posts a
 * ConfirmationBorrowingButtonRequest with the user's phone and that row's item number while a
 * progress dialog shows. On status 0 the response handler shows a message built from the row's
 * money value, and on status 1 it shows the trimmed server content.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.adapter.FindBookListAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.data.FindBookListData;
import com.example.gaokun.taozhibook.network.request.ConfirmationBorrowingButtonRequest;
import com.example.gaokun.taozhibook.network.response.ConfirmationBorrowingButtonResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.List;

/**
 *   查书列表   确定借阅  监听器
 */
public class FindBookListAffirmListener implements View.OnClickListener {
    private NavigationBarActivity navigationBarActivity;
    private int position;
    private FindBookListAdapter findBookListAdapter;
    private List<FindBookListData> list;

    /**
     * The Context must be a NavigationBarActivity or the cast throws. The row position is fixed
     * here, but the list is read later, both at click time and again when the response arrives.
     */
    public FindBookListAffirmListener(Context c, int i, FindBookListAdapter a, List<FindBookListData> l) {
        navigationBarActivity=(NavigationBarActivity)c;
        position=i;
        findBookListAdapter=a;
        list=l;
    }

    @Override
    public void onClick(View view) {
        ConfirmationBorrowingButtonRequest confirmationBorrowingButtonRequest = new ConfirmationBorrowingButtonRequest(new Response.Listener<ConfirmationBorrowingButtonResponse>() {
            @Override
            public void onResponse(ConfirmationBorrowingButtonResponse confirmationBorrowingButtonResponse) {
                Utils.closeDialog();
                if(confirmationBorrowingButtonResponse!=null&&confirmationBorrowingButtonResponse.getStatus()==0){
                    // StringUtils.keepCount receives the money string and ".00" before the result
                    // goes into the message; a null response or any other status shows nothing and
                    // only closes the dialog.
                    String s= StringUtils.keepCount(list.get(position).getMoney(),".00");
                    Toast.makeText(navigationBarActivity,"添加成功，冻结账户余额"+s+"元，请到前台办理借阅手续",Toast.LENGTH_SHORT).show();
                }else if(confirmationBorrowingButtonResponse!=null&&confirmationBorrowingButtonResponse.getStatus()==1){
                    Toast.makeText(navigationBarActivity,StringUtils.cutOutString(confirmationBorrowingButtonResponse.getContent(),5),Toast.LENGTH_SHORT).show();
                }
            }
        }, navigationBarActivity);
        confirmationBorrowingButtonRequest.setHandleCustomErr(false);
        // The phone is read from the application's user info, which is set at login.
        confirmationBorrowingButtonRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        confirmationBorrowingButtonRequest.setItem_no(list.get(position).getItem_no());
        Utils.showProgressDialog(navigationBarActivity);
        WebUtils.doPost(confirmationBorrowingButtonRequest);

    }
}
