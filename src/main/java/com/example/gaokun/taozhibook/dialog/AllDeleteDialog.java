/*
 * Confirms removal of favorites shown by CollectFileActivity and sends a RemoveFavoritesRequest
 * when the user agrees. The flag key picks the mode. When true, it sends an empty item number and,
 * on a status-0 reply, clears the whole shared list. When false, it sends the number of the entry
 * at position and removes only that entry. The list, adapter and count label belong to the caller,
 * so each change made in the reply callback shows up in the activity at once. Views are looked up
 * in the constructors, and onCreate attaches the button handlers.
 */
package com.example.gaokun.taozhibook.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.CollectFileActivity;
import com.example.gaokun.taozhibook.adapter.CollectFileAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.data.BorrowHistoryData;
import com.example.gaokun.taozhibook.network.request.RemoveFavoritesRequest;
import com.example.gaokun.taozhibook.network.response.RemoveFavoritesResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.List;

public class AllDeleteDialog extends Dialog {
    private Button sureButton;
    private Button cancelButton;
    private TextView textView;
    private CollectFileActivity collectFileActivity;
    private List<BorrowHistoryData> list;
    private CollectFileAdapter collectFileAdapter;
    private TextView numberTextView;
    /**
     * Index into list of the single entry to remove; only the second constructor sets it,
     * otherwise it stays 0.
     */
    private int position;
    /**
     * True removes every favorite, false removes only the entry at position.
     */
    private boolean key;

    /**
     * Constructor for the remove-all case; it leaves position at 0, so if it is given key false
     * the entry at index 0 is the one removed.
     */
    public AllDeleteDialog(CollectFileActivity collectFileActivity, List<BorrowHistoryData> list, CollectFileAdapter collectFileAdapter, TextView numberTextView,boolean key) {
        super(collectFileActivity, R.style.dialog_style);
        this.collectFileActivity = collectFileActivity;
        this.key=key;
        this.list = list;
        this.collectFileAdapter = collectFileAdapter;
        this.numberTextView = numberTextView;
        // Layout and views are set up here rather than in onCreate, so the title is already set
        // and the buttons exist when onCreate attaches listeners.
        setContentView(R.layout.dialog_add_friend);
        sureButton = (Button) findViewById(R.id.dialog_expert_apply_sure_button);
        cancelButton = (Button) findViewById(R.id.dialog_expert_apply_cancel_button);
        textView = (TextView) findViewById(R.id.dialog_expert_apply_title_text);
        textView.setText("删除收藏");
    }

    /**
     * Constructor for removing one entry by its index in list.
     */
    public AllDeleteDialog(CollectFileActivity collectFileActivity, List<BorrowHistoryData> list, CollectFileAdapter collectFileAdapter, TextView numberTextView, int position,boolean key) {
        super(collectFileActivity, R.style.dialog_style);
        this.collectFileActivity = collectFileActivity;
        this.list = list;
        this.collectFileAdapter = collectFileAdapter;
        this.numberTextView = numberTextView;
        this.position = position;
        this.key=key;
        setContentView(R.layout.dialog_add_friend);
        sureButton = (Button) findViewById(R.id.dialog_expert_apply_sure_button);
        cancelButton = (Button) findViewById(R.id.dialog_expert_apply_cancel_button);
        textView = (TextView) findViewById(R.id.dialog_expert_apply_title_text);
        textView.setText("删除收藏");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(key){
                 RemoveFavoritesRequest request = new RemoveFavoritesRequest(new Response.Listener<RemoveFavoritesResponse>() {
                    @Override
                    public void onResponse(RemoveFavoritesResponse response) {
                        // The progress dialog is closed before the status check, so it also goes
                        // away on a null or failed reply.
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            // The local list changes only after the server reports status 0;
                            // notifyDataSetChanged makes the adapter redraw from the same list
                            // object.
                            list.clear();
                            collectFileAdapter.notifyDataSetChanged();
                            numberTextView.setText("累计收藏:  0册");
                        }
                    }
                }, collectFileActivity);
                // Only this branch turns custom error handling off; the single-item request keeps
                // its default.
                request.setHandleCustomErr(false);
                // The user is identified by the stored phone number.
                request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                request.setItem_no("");
                Utils.showProgressDialog(collectFileActivity);
                WebUtils.doPost(request);

                }else {
                    RemoveFavoritesRequest request = new RemoveFavoritesRequest(new Response.Listener<RemoveFavoritesResponse>() {
                        @Override
                        public void onResponse(RemoveFavoritesResponse response) {
                            Utils.closeDialog();
                            if (response != null && response.getStatus() == 0) {
                                // The entry is removed by index when the reply arrives, and the
                                // count is rebuilt from the new size, e.g. 5 favorites become 4
                                // and the label ends in 4册.
                                list.remove(position);
                                collectFileAdapter.notifyDataSetChanged();
                                numberTextView.setText("累计收藏:  " + list.size() + "册");
                            }
                        }
                    }, collectFileActivity);
                    request.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
                    // The item number is read now, before the request goes out, from the entry at
                    // position.
                    request.setItem_no(list.get(position).getItem_no());
                    Utils.showProgressDialog(collectFileActivity);
                    WebUtils.doPost(request);
                }
                // The dialog closes right after the request is sent; the reply callback still
                // updates the list through the references it captured.
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing and leaves the list unchanged.
                dismiss();
            }
        });
    }

}
