/*
 * Opens system date pickers to fill date text fields and writes the chosen day back as zero-padded
 * yyyy-MM-dd text. The Dialog itself is never shown; it only supplies the context for a
 * DatePickerDialog. SelectTime serves a start/end pair from the four-argument constructor, with
 * num choosing which field to edit, and bounds the day by today and the other field. birthdayTime
 * serves the single field from the two-argument constructor and only caps the day at today.
 */
package com.example.gaokun.taozhibook.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectDataDialog extends Dialog {
    /**
     * Read when a picker is built, so each picker opens on the day this object was created.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private TextView textView;
    private TextView endTextView;
    private TextView startTextView;

    /**
     * 1 makes SelectTime edit the end field, 0 the start field.
     */
    private int num;

    /**
     * For birthdayTime; SelectTime reads startTextView and endTextView, which stay null here.
     */
    public SelectDataDialog(Context context, TextView textView) {
        super(context);
        this.textView = textView;
    }

    /**
     * For SelectTime; textView stays null until SelectTime assigns it, so birthdayTime needs the
     * other constructor.
     */
    public SelectDataDialog(Context context, TextView endTextView, TextView startTextView, int num) {
        super(context);
        this.endTextView = endTextView;
        this.startTextView = startTextView;
        this.num = num;
    }

    public void SelectTime() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Bounds are applied only after the user confirms; the picker moves its current
                // date into the new range, so the values read below are the chosen day limited to
                // it.
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar today = Calendar.getInstance();
                // Same pattern as the text written at the end, so dates set earlier parse back
                // here.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                Date starDay = null;

                // Both fields still show their placeholder labels, so the only bound is today.
                if (startTextView.getText().equals("开始日期") && endTextView.getText().equals("结束日期")) {
                    datePicker.setMaxDate(today.getTime().getTime());
                } else if (startTextView.getText().equals("开始日期") && num == 0) {
                    try {
                        starDay = df.parse(endTextView.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    datePicker.setMaxDate(starDay.getTime());
                } else if (startTextView.getText().equals("开始日期") && num == 1) {
                    datePicker.setMaxDate(today.getTime().getTime());
                } else if (endTextView.getText().equals("结束日期") && num == 1) {
                    try {
                        starDay = df.parse(startTextView.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    datePicker.setMinDate(starDay.getTime());
                    datePicker.setMaxDate(today.getTime().getTime());
                } else if (endTextView.getText().equals("结束日期") && num == 0) {
                    datePicker.setMaxDate(today.getTime().getTime());
                } else if (num == 1) {
                    try {
                        datePicker.setMaxDate(today.getTime().getTime());
                        datePicker.setMinDate(df.parse(startTextView.getText().toString()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        datePicker.setMaxDate(df.parse(endTextView.getText().toString()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                // The chosen field is stored in textView, so it keeps pointing at the last edited
                // field after this call.
                if (num == 1) {
                    textView = endTextView;
                } else {
                    textView = startTextView;
                }

                // DatePicker months count from 0, hence month + 1; month index 8 is written as 09,
                // index 9 as 10, and day 7 as 07.
                if (month < 9) {
                    if (day < 10) {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + "0" + day);
                    } else {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + day);
                    }
                } else {
                    if (day < 10) {
                        textView.setText(year + "-" + (month + 1) + "-" + "0" + day);
                    } else {
                        textView.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }
            }
        });
        datePickerDialog.show();
    }

    public void birthdayTime() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar today = Calendar.getInstance();

                // Setting the cap at confirm time pulls a future choice back to today before it is
                // read.
                datePicker.setMaxDate(today.getTime().getTime());

                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                if (month < 9) {
                    if (day < 10) {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + "0" + day);
                    } else {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + day);
                    }
                } else {
                    if (day < 10) {
                        textView.setText(year + "-" + (month + 1) + "-" + "0" + day);
                    } else {
                        textView.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }
            }
        });
        datePickerDialog.show();
    }

}
