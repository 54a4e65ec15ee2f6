/*
 * Carries the composite shop reply. Its data is one MultipleShopListInfo object rather than a
 * list, added to the fields of TztsHttpResponse.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.MultipleShopListInfo;

/**
 * m17
s03复合型商店数据
 */
public class MultipleShopResponse extends TztsHttpResponse{
    private MultipleShopListInfo data;

    public MultipleShopListInfo getData() {
        return data;
    }

    public void setData(MultipleShopListInfo data) {
        this.data = data;
    }
}
