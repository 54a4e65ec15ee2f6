package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s05 修改个人资料
 * 只用 status 与 content
 */
public class UserDataUpdateResponse extends TztsHttpResponse {
}
