/*
 * Sends a POST with no caller input: the form holds only module m03 and sub_module s09, and the
 * reply is read as LuckyTurntableResponse. Nothing needs setting before sending.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.LuckyTurntableResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 幸运转盘
 */
public class LuckyTurntableRequest extends TztsHttpRequest<LuckyTurntableResponse>{

    private static final String APIPATH = "";

    public LuckyTurntableRequest(Response.Listener<LuckyTurntableResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // The codes are the whole form, so every instance produces an equal map.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s09");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<LuckyTurntableResponse> getResponseClass() {
        return LuckyTurntableResponse.class;
    }
}
