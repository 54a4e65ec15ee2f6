/*
 * Carries school data for the personal profile. Its data is typed as a List of
 * PersonalDataSchoolInfo rather than an ArrayList, so the setter accepts any List implementation.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.PersonalDataSchoolInfo;

import java.util.List;

/**
 * 个人资料--学校
 */
public class PersonalDataSchoolResponse extends TztsHttpResponse{
    private List<PersonalDataSchoolInfo>data;

    public List<PersonalDataSchoolInfo> getData() {
        return data;
    }

    public void setData(List<PersonalDataSchoolInfo> data) {
        this.data = data;
    }
}
