/*
 * Carries the registration agreement reply: TztsHttpResponse's fields plus data, a list of
 * RegisterAgreementInfo. The getter and setter pass it by reference without copying.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.RegisterAgreementInfo;

import java.util.ArrayList;

/**
 * m02         顾客模块
s16《注册协议》
 */
public class RegisterAgreementResponse extends TztsHttpResponse{
    private ArrayList<RegisterAgreementInfo>data;

    public ArrayList<RegisterAgreementInfo> getData() {
        return data;
    }

    public void setData(ArrayList<RegisterAgreementInfo> data) {
        this.data = data;
    }
}
