/*
 * Sends a POST made only of module m03 and sub_module s05, with the reply read as
 * OftenQuestionResponse. Nothing is set on the instance before sending.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.OftenQuestionResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 常见问题
 */
public class OftenQuestionRequest extends TztsHttpRequest<OftenQuestionResponse>{

    private static final String APIPATH = "";

    public OftenQuestionRequest(Response.Listener<OftenQuestionResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // The map is rebuilt on every call, so two calls never share state.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s05");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<OftenQuestionResponse> getResponseClass() {
        return OftenQuestionResponse.class;
    }
}
