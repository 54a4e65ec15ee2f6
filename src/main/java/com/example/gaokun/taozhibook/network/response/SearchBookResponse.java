/*
 * Carries the search screen reply. Its data is a single SearchBookInfo object instead of a list,
 * next to the inherited TztsHttpResponse fields.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.SearchBookInfo;

/**
 * 文本：搜索界面
 */
public class SearchBookResponse extends TztsHttpResponse{
    private SearchBookInfo data;

    public SearchBookInfo getData() {
        return data;
    }

    public void setData(SearchBookInfo data) {
        this.data = data;
    }
}
