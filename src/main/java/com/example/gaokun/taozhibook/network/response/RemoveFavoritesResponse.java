package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m05/s02 取消收藏
 * 只用 status 与 content
 */
public class RemoveFavoritesResponse extends TztsHttpResponse {
}
