/*
 * Adds the book on the details screen to the user's favourites by posting a
 * CollectionButtonRequest with the user's phone and the book's item number. A progress dialog is
 * shown before the post and closed when the response arrives, and the response status picks which
 * toast appears.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.request.CollectionButtonRequest;
import com.example.gaokun.taozhibook.network.response.CollectionButtonResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

/**
 *  详细界面   加入收藏夹 按钮  监听器
 */
public class CollectionButtonListener implements View.OnClickListener {
    private BookDetailsActivity bookDetailsActivity;
    private String item_no;

    public CollectionButtonListener(BookDetailsActivity b ,String item_notime) {
        bookDetailsActivity = b;
        item_no=item_notime;
    }

    @Override
    public void onClick(View view) {
        CollectionButtonRequest collectionButtonRequest = new CollectionButtonRequest(new Response.Listener<CollectionButtonResponse>() {
            @Override
            public void onResponse(CollectionButtonResponse collectionButtonResponse) {
                Utils.closeDialog();
                // Status 0 shows a success toast, and status 1 shows the server content trimmed by
                // StringUtils.cutOutString with 5; a null response or any other status only closes
                // the dialog.
                if (collectionButtonResponse != null && collectionButtonResponse.getStatus() == 0) {
                    Toast.makeText(bookDetailsActivity,"加入收藏夹成功",Toast.LENGTH_SHORT).show();
                } else if (collectionButtonResponse != null && collectionButtonResponse.getStatus() == 1) {
                    Toast.makeText(bookDetailsActivity, StringUtils.cutOutString(collectionButtonResponse.getContent(), 5),Toast.LENGTH_SHORT).show();
                }
            }
        }, bookDetailsActivity);
        collectionButtonRequest.setHandleCustomErr(false);
        // The phone comes from the application's user info, which LandLandListener fills after
        // login.
        collectionButtonRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        collectionButtonRequest.setItem_no(item_no);
        Utils.showProgressDialog(bookDetailsActivity);
        WebUtils.doPost(collectionButtonRequest);
    }
}
