/*
 * Response type whose data field holds a single MultipleShopInfo, on top of whatever it inherits
 * from TztsHttpResponse.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.MultipleShopInfo;

public class StoreDetailsResponse extends TztsHttpResponse {
    private MultipleShopInfo data;

    public MultipleShopInfo getData() {
        return data;
    }

    public void setData(MultipleShopInfo data) {
        this.data = data;
    }
}
