/*
 * Handles the add-borrow button by searching the catalogue for the keywords typed into the
 * EditText, then acting on how many books come back. With exactly one match it sends a borrow
 * confirmation for that item straight away, and on success it returns to the navigation screen and
 * shows the frozen price. With several matches it opens a screen where the user picks one, passing
 * the balance and lending cost from the user-info response. An empty field shows a toast and sends
 * no request, and each request shows a progress dialog that its reply closes first.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.AddBorrowActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.UserAddBorrowActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.request.ConfirmationBorrowingButtonRequest;
import com.example.gaokun.taozhibook.network.request.SearchBookFindRequest;
import com.example.gaokun.taozhibook.network.response.AccessUserInformationResponse;
import com.example.gaokun.taozhibook.network.response.ConfirmationBorrowingButtonResponse;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 * 加载继续借阅
 *
 */
public class AddBorrowButtonListener implements View.OnClickListener {

    /**
     * Reused for whichever screen the latest reply opens.
     */
    private Intent intent;
    private AddBorrowActivity addBorrowActivity;
    /**
     * Set from the single matched book's price and read later inside the confirmation reply, so it
     * must be assigned before that request is posted.
     */
    private String frozenMoney;
    private EditText editText;
    /**
     * Only its first data entry is read, for the remaining balance and lending cost sent to the
     * selection screen.
     */
    private AccessUserInformationResponse accessUserInformationResponse;

    public AddBorrowButtonListener(AddBorrowActivity addBorrowActivity,
                                   EditText editText,
                                   AccessUserInformationResponse accessUserInformationResponse) {
        this.addBorrowActivity = addBorrowActivity;
        this.editText = editText;
        this.accessUserInformationResponse = accessUserInformationResponse;
    }

    @Override
    public void onClick(View v) {
        // length() counts characters, so a field holding only spaces counts as non-empty and is
        // searched.
        if (editText.length() == 0) {
            Toast.makeText(addBorrowActivity, "ISBN不能为空", Toast.LENGTH_SHORT).show();
        } else {
            SearchBookFindRequest searchBookFindRequest = new SearchBookFindRequest(new Response.Listener<SearchBookResponse>() {
                @Override
                public void onResponse(SearchBookResponse response) {
                    Utils.closeDialog();
                    // A null reply or a non-zero status ends here, with nothing shown beyond
                    // closing the dialog.
                    if (response != null && response.getStatus() == 0) {
                        if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                            Toast.makeText(addBorrowActivity, "该图书暂不开放借阅", Toast.LENGTH_SHORT).show();
                        } else {
                            if (response.getData().getList().size() == 1) {
                                // The price goes through keepCount with ".00", and the result is
                                // used only in the success toast.
                                frozenMoney = StringUtils.keepCount(response.getData().getList().get(0).getItem_price(), ".00");
                                ConfirmationBorrowingButtonRequest confirmationBorrowingButtonRequest = new ConfirmationBorrowingButtonRequest(new Response.Listener<ConfirmationBorrowingButtonResponse>() {
                                    @Override
                                    public void onResponse(ConfirmationBorrowingButtonResponse response) {
                                        Utils.closeDialog();
                                        if (response != null && response.getStatus() == 0) {
                                            intent = new Intent(addBorrowActivity, NavigationBarActivity.class);
                                            addBorrowActivity.startActivity(intent);
                                            Toast.makeText(addBorrowActivity, "添加成功，冻结账户余额" + frozenMoney + "元，请到前台办理借阅手续", Toast.LENGTH_SHORT).show();
                                        } else if (response != null && response.getStatus() == 1) {
                                            Toast.makeText(addBorrowActivity, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, addBorrowActivity);
                                // Custom error handling is switched off so that statuses 0 and 1
                                // reach the reply listener above.
                                confirmationBorrowingButtonRequest.setHandleCustomErr(false);
                                // The member id sent is the logged-in user's phone number.
                                confirmationBorrowingButtonRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                                // The item number is read from the outer search reply, which is
                                // still in scope inside this callback.
                                confirmationBorrowingButtonRequest.setItem_no(response.getData().getList().get(0).getItem_no());
                                Utils.showProgressDialog(addBorrowActivity);
                                WebUtils.doPost(confirmationBorrowingButtonRequest);

                            } else if (response.getData().getList().size() > 1) {
                                intent = new Intent(addBorrowActivity, UserAddBorrowActivity.class);
                                intent.putExtra("vip_residual_amt", accessUserInformationResponse.getData().get(0).getVip_residual_amt());
                                intent.putExtra("vip_lend_cost", accessUserInformationResponse.getData().get(0).getVip_lend_cost());
                                // The typed keywords are passed along so the selection screen can
                                // repeat the same search.
                                intent.putExtra("item_keywords", editText.getText().toString());
                                addBorrowActivity.startActivity(intent);
                            }
                        }
                    }
                }
            }, addBorrowActivity);
            searchBookFindRequest.setItem_keywords(editText.getText().toString());
            // The search uses category "0" and asks for page 1 with a page size of 100.
            searchBookFindRequest.setItem_clsno("0");
            searchBookFindRequest.setPage_no("1");
            searchBookFindRequest.setPage_size("100");
            // The dialog opened here is closed at the start of the search reply.
            Utils.showProgressDialog(addBorrowActivity);
            WebUtils.doPost(searchBookFindRequest);
        }
    }
}
