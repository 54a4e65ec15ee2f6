package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m02/s10 意见反馈
 * 只用 status 与 content
 */
public class UserFeedbackResponse extends TztsHttpResponse {
}
