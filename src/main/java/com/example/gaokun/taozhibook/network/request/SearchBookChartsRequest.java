/*
 * Builds the POST form for a paged ranking list. The caller sets the page number, page size,
 * category prefix and time range, and GetParameters sends them with module m06 and sub_module s02.
 * The reply is read as SearchBookResponse, the same type the book search uses.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 排行榜（分页）：item_clsno 为类别前缀，date_range 为时间段序号
 */
public class SearchBookChartsRequest extends TztsHttpRequest<SearchBookResponse>{

    private String page_no;

    private String page_size;

    private String item_clsno;

    private String date_range;

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setItem_clsno(String item_clsno) {
        this.item_clsno = item_clsno;
    }

    public void setDate_range(String date_range) {
        this.date_range = date_range;
    }

    private static final String APIPATH = "";

    public SearchBookChartsRequest(Response.Listener<SearchBookResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // The form differs from the search form only in date_range and sub_module. The shared
        // response type means one parser serves both lists.
        Map<String,String> map = new HashMap<>();
        map.put("page_no",page_no);
        map.put("page_size",page_size);
        map.put("item_clsno",item_clsno);
        map.put("date_range",date_range);
        // Both fixed codes are added after the caller values under their own keys, so no setter
        // can replace them.
        map.put("sub_module","s02");
        map.put("module","m06");
        return map;
    }

    @Override
    public Class<SearchBookResponse> getResponseClass() {
        return SearchBookResponse.class;
    }
}
