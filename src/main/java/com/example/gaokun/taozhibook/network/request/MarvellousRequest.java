/*
 * Sends a POST whose form is only module m03 with sub_module s06, and reads the reply as
 * MarvellousResponse. No setters exist, so nothing precedes sending.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.MarvellousResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 精彩活动
 */
public class MarvellousRequest extends TztsHttpRequest<MarvellousResponse>{

    private static final String APIPATH = "";

    public MarvellousRequest(Response.Listener<MarvellousResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Each call returns a fresh map, so a caller changing it does not affect later calls.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s06");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<MarvellousResponse> getResponseClass() {
        return MarvellousResponse.class;
    }
}
