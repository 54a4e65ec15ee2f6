package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m07/s03 续借
 * 只用 status 与 content
 */
public class BorrowDelayResponse extends TztsHttpResponse {
}
