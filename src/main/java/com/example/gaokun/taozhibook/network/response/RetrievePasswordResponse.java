package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s08 找回密码
 * 只用 status 与 content
 */
public class RetrievePasswordResponse extends TztsHttpResponse {
}
