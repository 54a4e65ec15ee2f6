/*
 * Carries the login reply's data field as a UserInfo, read through getData on top of the base
 * response fields.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.UserInfo;

/**
 * m02/s04 登录
 * data 用户信息（含 token）
 */
public class LoginResponse extends TztsHttpResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
