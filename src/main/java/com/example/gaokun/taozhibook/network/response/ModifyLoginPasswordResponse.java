package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s07 修改登录密码
 * 只用 status 与 content
 */
public class ModifyLoginPasswordResponse extends TztsHttpResponse {
}
