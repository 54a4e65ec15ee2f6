/*
 * Builds the POST form for a paged shop list. The caller sets a page number and page size, which
 * GetParameters sends next to module m04 and sub_module s01. The reply is read as
 * MultipleShopResponse.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.MultipleShopResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 网点列表（分页）
 */
public class MultipleShopRequest extends TztsHttpRequest<MultipleShopResponse>{

    private String page_no;

    private String page_size;

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    private static final String APIPATH = "";

    public MultipleShopRequest(Response.Listener<MultipleShopResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Paging values are sent exactly as the strings they were set to, with no check that they
        // are numbers. Unset ones are stored as null values.
        Map<String,String> map = new HashMap<>();
        map.put("page_no",page_no);
        map.put("page_size",page_size);
        map.put("sub_module","s01");
        map.put("module","m04");
        return map;
    }

    @Override
    public Class<MultipleShopResponse> getResponseClass() {
        return MultipleShopResponse.class;
    }
}
