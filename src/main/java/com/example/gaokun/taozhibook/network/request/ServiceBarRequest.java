/*
 * Sends a POST containing only module m03 and sub_module s03, and reads the reply as
 * ServiceBarResponse. There are no fields, so the listeners are the only caller input.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ServiceBarResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务条款
 */
public class ServiceBarRequest extends TztsHttpRequest<ServiceBarResponse>{

    private static final String APIPATH = "";

    public ServiceBarRequest(Response.Listener<ServiceBarResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // A fresh two-entry map is returned on each call.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s03");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<ServiceBarResponse> getResponseClass() {
        return ServiceBarResponse.class;
    }
}
