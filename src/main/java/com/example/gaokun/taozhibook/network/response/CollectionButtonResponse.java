package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m05/s01 收藏
 * 只用 status 与 content
 */
public class CollectionButtonResponse extends TztsHttpResponse {
}
