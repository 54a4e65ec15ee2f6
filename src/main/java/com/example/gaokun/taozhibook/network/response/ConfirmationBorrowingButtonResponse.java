package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;

/**
 * m07/s01 申请借书
 * 只用 status 与 content
 */
public class ConfirmationBorrowingButtonResponse extends TztsHttpResponse {
}
