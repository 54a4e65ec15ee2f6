/*
 * POST request for the borrow page's carousel. It selects its endpoint with module m03 and
 * sub_module s01 and names BorrowBooksResponse as the reply type.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.BorrowBooksResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 借书页轮播图
 */
public class BorrowBooksRequest extends TztsHttpRequest<BorrowBooksResponse>{

    private static final String APIPATH = "";

    public BorrowBooksRequest(Response.Listener<BorrowBooksResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // A new map is built on every call, so a caller can change one without affecting later
        // requests.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s01");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<BorrowBooksResponse> getResponseClass() {
        return BorrowBooksResponse.class;
    }
}
