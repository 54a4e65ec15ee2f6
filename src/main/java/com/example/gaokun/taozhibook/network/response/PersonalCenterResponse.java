package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s09 签到
 * 只用 status 与 content
 */
public class PersonalCenterResponse extends TztsHttpResponse {
}
