/*
 * Carries gender data for the personal profile as an ArrayList of PersonalDataGenderInfo in data,
 * beside the TztsHttpResponse fields. The list is null until setData runs.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.PersonalDataGenderInfo;

import java.util.ArrayList;

/**
 * 个人资料--性别
 */
public class PersonalDataGenderResponse extends TztsHttpResponse{
    private ArrayList<PersonalDataGenderInfo>data;

    public ArrayList<PersonalDataGenderInfo> getData() {
        return data;
    }

    public void setData(ArrayList<PersonalDataGenderInfo> data) {
        this.data = data;
    }
}
