/*
 * Opens the school picker. On tap it posts a request for the school list with a progress dialog
 * up, and when a status-0 reply arrives it copies the entry values into an array and shows them as
 * a list dialog. A pick goes to PersonalDataSchoolChoiceListener with the array, the school label
 * and the activity. A null reply or any other status shows nothing.
 */
package com.example.gaokun.taozhibook.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.network.request.PersonalDataSchoolRequest;
import com.example.gaokun.taozhibook.network.response.PersonalDataSchoolResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class PersonalDataSchoolListener implements View.OnClickListener {

    private PersonalDataActivity personalDataActivity;

    private TextView textView;

    public PersonalDataSchoolListener(PersonalDataActivity personalDataActivity, TextView textView) {
        this.personalDataActivity = personalDataActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        PersonalDataSchoolRequest schoolRequest = new PersonalDataSchoolRequest(new Response.Listener<PersonalDataSchoolResponse>() {
            @Override
            public void onResponse(PersonalDataSchoolResponse schoolResponse) {
                // Closing first means the progress dialog goes away for every reply, including
                // ones that show no picker.
                Utils.closeDialog();
                if (schoolResponse != null) {
                    if (schoolResponse.getStatus() == 0) {
                        // The array is sized from the reply so each position matches the index of
                        // the same entry; an empty list gives a dialog with no items.
                        String[] school = new String[schoolResponse.getData().size()];
                        for (int i = 0; i < schoolResponse.getData().size(); i++) {
                            school[i] = schoolResponse.getData().get(i).getValue();
                        }
                        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                                personalDataActivity);
                        alertdialogbuilder.setTitle("请选择学籍:");
                        // Positions passed to the choice listener index both this array and the
                        // reply's list.
                        alertdialogbuilder.setItems(school,new PersonalDataSchoolChoiceListener(school, textView, personalDataActivity));
                        alertdialogbuilder.setNegativeButton("取消", null);
                        alertdialogbuilder.create().show();
                    }
                }
            }
        }, personalDataActivity);
        Utils.showProgressDialog(personalDataActivity);
        WebUtils.doPost(schoolRequest);
    }

    protected void onPrepareDialog(Dialog dialog) {
        WindowManager wm = personalDataActivity.getWindowManager();
        wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = 20;
    }
}
