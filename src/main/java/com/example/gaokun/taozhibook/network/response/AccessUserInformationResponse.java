/*
 * Carries the user-information reply: TztsHttpResponse's fields plus data, a list of
 * AccessUserInformationInfo. getData hands back the stored list itself, so edits to it change this
 * object.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.AccessUserInformationInfo;

import java.util.ArrayList;

/**
 * 获取用户信息
 */
public class AccessUserInformationResponse extends TztsHttpResponse{
    private ArrayList<AccessUserInformationInfo>data;

    public ArrayList<AccessUserInformationInfo> getData() {
        return data;
    }

    public void setData(ArrayList<AccessUserInformationInfo> data) {
        this.data = data;
    }
}
