package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s02 找回密码获取验证码
 * 只用 status 与 content
 */
public class RetrieveAuthenticationCodeResponse extends TztsHttpResponse {
}
