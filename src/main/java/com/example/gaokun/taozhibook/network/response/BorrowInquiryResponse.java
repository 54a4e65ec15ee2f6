/*
 * Carries a borrow inquiry reply whose data is one BorrowInquiryInfo object, not a list, alongside
 * the fields inherited from TztsHttpResponse.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.BorrowInquiryInfo;

public class BorrowInquiryResponse extends TztsHttpResponse{
    private BorrowInquiryInfo data;

    public BorrowInquiryInfo getData() {
        return data;
    }

    public void setData(BorrowInquiryInfo data) {
        this.data = data;
    }
}
