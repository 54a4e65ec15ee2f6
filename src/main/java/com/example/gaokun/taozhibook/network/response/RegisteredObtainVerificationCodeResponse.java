package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s01 注册获取验证码
 * 只用 status 与 content
 */
public class RegisteredObtainVerificationCodeResponse extends TztsHttpResponse {
}
