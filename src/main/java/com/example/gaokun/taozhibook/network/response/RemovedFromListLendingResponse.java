package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m07/s02 从借书单中移除
 * 只用 status 与 content
 */
public class RemovedFromListLendingResponse extends TztsHttpResponse {
}
