/*
 * Sends the text typed in a feedback field to the server when the button is clicked. An empty
 * field only shows a short toast. Otherwise a UserFeedbackRequest is built with a response
 * callback and given the message text, a progress dialog is shown, and the request is posted. The
 * callback closes that dialog and, on status 0, shows a success toast and finishes the feedback
 * activity.
 */
package com.example.gaokun.taozhibook.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.UserFeedbackActivity;
import com.example.gaokun.taozhibook.network.request.UserFeedbackRequest;
import com.example.gaokun.taozhibook.network.response.UserFeedbackResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class UserFeedbackButtonListener implements View.OnClickListener {
    private UserFeedbackActivity userFeedbackActivity;
    private EditText feedbackEditText;

    public UserFeedbackButtonListener(UserFeedbackActivity userFeedbackActivity, EditText feedbackEditText) {
        this.userFeedbackActivity = userFeedbackActivity;
        this.feedbackEditText = feedbackEditText;
    }

    @Override
    public void onClick(View v) {
        // length() counts characters, so text made only of spaces passes this check and is sent as
        // is.
        if (feedbackEditText.length() == 0) {
            Toast.makeText(userFeedbackActivity, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!feedbackEditText.getText().toString().equals("")) {

            UserFeedbackRequest request = new UserFeedbackRequest(new Response.Listener<UserFeedbackResponse>() {
                @Override
                public void onResponse(UserFeedbackResponse response) {
                    // Closed before any check, so the dialog goes away for every delivered
                    // response, including a null one or a non-zero status.
                    Utils.closeDialog();
                    if (response != null) {
                        if (response.getStatus() == 0) {
                            Toast.makeText(userFeedbackActivity, "反馈成功", Toast.LENGTH_SHORT).show();
                            userFeedbackActivity.finish();
                        }
                    }

                }
            }, userFeedbackActivity);
            request.setMsg_content(feedbackEditText.getText().toString());

            Utils.showProgressDialog(userFeedbackActivity);
            WebUtils.doPost(request);

        }
    }
}
