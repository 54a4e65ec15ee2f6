/*
 * Handles a pick from the school dialog. Rather than using the option strings it was built with,
 * it asks the server for the school list again and, on a status-0 reply, writes the value at the
 * picked position into the school label. The picker is dismissed right after the request is
 * posted, so the label changes only later, when the reply arrives. The progress dialog shown here
 * is closed by that reply.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.network.request.PersonalDataSchoolRequest;
import com.example.gaokun.taozhibook.network.response.PersonalDataSchoolResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

public class PersonalDataSchoolChoiceListener implements DialogInterface.OnClickListener {

    private String[] school;
    private TextView textView;
    private PersonalDataActivity personalDataActivity;
    public PersonalDataSchoolChoiceListener(String[] school, TextView textView, PersonalDataActivity personalDataActivity) {
        this.school = school;
        this.textView = textView;
        this.personalDataActivity = personalDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        PersonalDataSchoolRequest schoolRequest = new PersonalDataSchoolRequest(new Response.Listener<PersonalDataSchoolResponse>() {
            @Override
            public void onResponse(PersonalDataSchoolResponse schoolResponse) {
                Utils.closeDialog();
                // A null reply or any status other than 0 leaves the label unchanged, though the
                // progress dialog is still closed above.
                if (schoolResponse != null && schoolResponse.getStatus() == 0) {
                    // Positions 0 through 13 have their own case; any later pick takes the
                    // entry at its position too.
                    switch (which) {
                        case 0:
                            // The label is right only while the reply lists the schools in the
                            // same order as the list the dialog showed; if an entry were added at
                            // the front in between, a pick at 2 would show the dialog's entry 1.
                            textView.setText(schoolResponse.getData().get(0).getValue());
                            break;
                        case 1:
                            textView.setText(schoolResponse.getData().get(1).getValue());
                            break;
                        case 2:
                            textView.setText(schoolResponse.getData().get(2).getValue());
                            break;
                        case 3:
                            textView.setText(schoolResponse.getData().get(3).getValue());
                            break;
                        case 4:
                            textView.setText(schoolResponse.getData().get(4).getValue());
                            break;
                        case 5:
                            textView.setText(schoolResponse.getData().get(5).getValue());
                            break;
                        case 6:
                            textView.setText(schoolResponse.getData().get(6).getValue());
                            break;
                        case 7:
                            textView.setText(schoolResponse.getData().get(7).getValue());
                            break;
                        case 8:
                            textView.setText(schoolResponse.getData().get(8).getValue());
                            break;
                        case 9:
                            textView.setText(schoolResponse.getData().get(9).getValue());
                            break;
                        case 10:
                            textView.setText(schoolResponse.getData().get(10).getValue());
                            break;
                        case 11:
                            textView.setText(schoolResponse.getData().get(11).getValue());
                            break;
                        case 12:
                            textView.setText(schoolResponse.getData().get(12).getValue());
                            break;
                        case 13:
                            textView.setText(schoolResponse.getData().get(13).getValue());
                            break;
                        default:
                            // A position at or past the end of the new list makes get throw
                            // IndexOutOfBoundsException, for example a pick at 15 against a reply
                            // of 15 entries.
                            textView.setText(schoolResponse.getData().get(which).getValue());
                            break;

                    }
                }
            }
        }, personalDataActivity);
        // The progress dialog goes up before the post and stays until the reply's callback closes
        // it.
        Utils.showProgressDialog(personalDataActivity);
        WebUtils.doPost(schoolRequest);
        // Dismissing right after posting closes the picker without waiting; the reply callback
        // still holds textView, so it updates the label later.
        dialog.dismiss();



    }
}
