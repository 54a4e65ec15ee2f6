package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s03 注册
 * 只用 status 与 content
 */
public class RegisteredResponse extends TztsHttpResponse {
}
