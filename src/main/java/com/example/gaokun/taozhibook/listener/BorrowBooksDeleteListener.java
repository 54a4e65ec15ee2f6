/*
 * Handles the two action views of a row in the borrow list. For the state-two view, the row index
 * comes from the view's tag and the text of dateTextView picks the action: remove the book from
 * the lending list, extend its loan, or open the return screen. A removal drops the row locally on
 * success. An extension reloads the whole list from the server and rebuilds every row. For the
 * state-one view, the return or borrow screen opens depending on deleteTextView's text, and each
 * list change is followed by notifyDataSetChanged.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.BookManageActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.adapter.BorrowBooksListViewAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.data.BorrowBooksListData;
import com.example.gaokun.taozhibook.network.request.BorrowBooksListRequest;
import com.example.gaokun.taozhibook.network.request.BorrowDelayRequest;
import com.example.gaokun.taozhibook.network.request.RemovedFromListLendingRequest;
import com.example.gaokun.taozhibook.network.response.BorrowBooksListResponse;
import com.example.gaokun.taozhibook.network.response.BorrowDelayResponse;
import com.example.gaokun.taozhibook.network.response.RemovedFromListLendingResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.List;

/**
 * 申请借阅中删除图书操作
 *
 */
public class BorrowBooksDeleteListener implements View.OnClickListener {

    private NavigationBarActivity navigationBarActivity;
    private BorrowBooksListViewAdapter borrowBooksListViewAdapter;
    /**
     * This is the same list the adapter displays, changed in place and never replaced, so the
     * adapter sees every edit.
     */
    private List<BorrowBooksListData> list;
    /**
     * Its text is compared with three string resources to choose the action; text matching none of
     * them makes the click do nothing.
     */
    private TextView dateTextView;
    private TextView deleteTextView;

    public BorrowBooksDeleteListener(Context context,
                                     BorrowBooksListViewAdapter borrowBooksListViewAdapter,
                                     List<BorrowBooksListData> list,
                                     TextView dateTextView,
                                     TextView deleteTextView) {
        this.navigationBarActivity = (NavigationBarActivity) context;
        this.borrowBooksListViewAdapter = borrowBooksListViewAdapter;
        this.list = list;
        this.dateTextView = dateTextView;
        this.deleteTextView = deleteTextView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.adapter_borrow_books_list_state_two) {
            // The tag must hold the row index as text: a missing tag throws NullPointerException
            // and a non-numeric tag throws NumberFormatException.
            final int position = Integer.parseInt(v.getTag().toString());
            // In delete mode the server is asked to take this item off the member's lending list.
            if (dateTextView.getText().equals(navigationBarActivity.getResources().getString(R.string.fragment_borrow_books_delete))) {
                RemovedFromListLendingRequest removedFromListLendingRequest = new RemovedFromListLendingRequest(new Response.Listener<RemovedFromListLendingResponse>() {
                    @Override
                    public void onResponse(RemovedFromListLendingResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            // The price is read before the row is removed, so reordering these
                            // lines would show the next row's price or throw for the last row.
                            Toast.makeText(navigationBarActivity, "删除成功，解除账户冻结余额" + StringUtils.keepCount(list.get(position).getMoney(), "0.00") + "元", Toast.LENGTH_SHORT).show();
                            // Removal uses the index captured at click time, so it relies on the
                            // list not changing while the request is pending.
                            list.remove(position);
                            borrowBooksListViewAdapter.notifyDataSetChanged();
                        } else if (response != null && response.getStatus() == 1) {
                            Toast.makeText(navigationBarActivity, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, navigationBarActivity);
                removedFromListLendingRequest.setHandleCustomErr(false);
                removedFromListLendingRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                removedFromListLendingRequest.setItem_no(list.get(position).getItem_no());
                Utils.showProgressDialog(navigationBarActivity);
                WebUtils.doPost(removedFromListLendingRequest);

            } else if (dateTextView.getText().equals(navigationBarActivity.getResources().getString(R.string.fragment_borrow_books_date))) {
                BorrowDelayRequest borrowDelayRequest = new BorrowDelayRequest(new Response.Listener<BorrowDelayResponse>() {
                    @Override
                    public void onResponse(BorrowDelayResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            // On success the server message is shown in full, unlike the shortened
                            // message on status 1.
                            Toast.makeText(navigationBarActivity, response.getContent(), Toast.LENGTH_SHORT).show();
                            // The first dialog was closed at the top of this reply, and a new one
                            // is opened for the reload below.
                            BorrowBooksListRequest listRequest = new BorrowBooksListRequest(new Response.Listener<BorrowBooksListResponse>() {
                                @Override
                                public void onResponse(BorrowBooksListResponse response) {
                                    Utils.closeDialog();
                                    if (response != null && response.getStatus() == 0) {
                                        // The same list object is cleared and refilled so the
                                        // adapter keeps its reference; a failed reload leaves the
                                        // old rows.
                                        list.clear();
                                        for (int i = 0; i < response.getData().size(); i++) {
                                            BorrowBooksListData borrowBooksListData = new BorrowBooksListData();
                                            borrowBooksListData.setItem_no(response.getData().get(i).getItem_no());
                                            borrowBooksListData.setPicture(response.getData().get(i).getImg_no());
                                            borrowBooksListData.setName(response.getData().get(i).getItem_name());
                                            // State rule: is_lend "0" gives 0; otherwise is_extent
                                            // "1" gives 2 and "0" gives 1, and any other is_extent
                                            // sets no state here. For example, is_lend "1" with
                                            // is_extent "1" gives 2.
                                            if (response.getData().get(i).getIs_lend().equals("0")) {
                                                borrowBooksListData.setState(0);
                                            } else {
                                                if (response.getData().get(i).getIs_extent().equals("1")) {
                                                    borrowBooksListData.setState(2);
                                                } else if (response.getData().get(i).getIs_extent().equals("0")) {
                                                    borrowBooksListData.setState(1);
                                                }
                                            }
                                            borrowBooksListData.setDate(response.getData().get(i).getReturn_date_need());
                                            // The stored price is the value formatted by keepCount
                                            // when this row is later deleted.
                                            borrowBooksListData.setMoney(response.getData().get(i).getItem_price());
                                            borrowBooksListData.setTimes(response.getData().get(i).getLend_amount());
                                            list.add(borrowBooksListData);
                                        }
                                        borrowBooksListViewAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, navigationBarActivity);
                            listRequest.setHandleCustomErr(false);
                            listRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                            Utils.showProgressDialog(navigationBarActivity);
                            WebUtils.doPost(listRequest);
                        } else if (response != null && response.getStatus() == 1) {
                            Toast.makeText(navigationBarActivity, StringUtils.cutOutString(response.getContent(), 5), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, navigationBarActivity);
                borrowDelayRequest.setHandleCustomErr(false);
                borrowDelayRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                borrowDelayRequest.setItem_no(list.get(position).getItem_no());
                Utils.showProgressDialog(navigationBarActivity);
                WebUtils.doPost(borrowDelayRequest);
            } else if (dateTextView.getText().equals(navigationBarActivity.getResources().getString(R.string.fragment_borrow_books_return))) {
                Intent intent = new Intent(navigationBarActivity, BookManageActivity.class);
                intent.putExtra("title", "我要还书");
                navigationBarActivity.startActivity(intent);
            }
        } else if (v.getId() == R.id.adapter_borrow_books_list_state_one) {
            Intent intent = new Intent(navigationBarActivity, BookManageActivity.class);
            // The title depends on deleteTextView's text: the return text gives "我要还书", and
            // anything else gives "我要借书".
            if (deleteTextView.getText().equals(navigationBarActivity.getResources().getString(R.string.fragment_borrow_books_return))) {
                intent.putExtra("title", "我要还书");
            } else {
                intent.putExtra("title", "我要借书");
            }
            navigationBarActivity.startActivity(intent);
        }
    }
}
