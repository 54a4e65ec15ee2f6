/*
 * Sends a POST whose form holds only two module codes, both chosen by the caller through setModule
 * and setSub_module. The reply is read as FindBookTypeTimeResponse, so this one class serves
 * whichever lookup the codes select.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.FindBookTypeTimeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 图书类别（m01/s03）与排行时间段（m01/s04）：模块码由调用者设置
 */
public class FindBookTypeTimeRequest extends TztsHttpRequest<FindBookTypeTimeResponse>{

    private String module;

    private String sub_module;

    public void setModule(String module) {
        this.module = module;
    }

    public void setSub_module(String sub_module) {
        this.sub_module = sub_module;
    }

    private static final String APIPATH = "";

    public FindBookTypeTimeRequest(Response.Listener<FindBookTypeTimeResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        Map<String,String> map = new HashMap<>();
        // Unlike the other requests, no code is fixed here. If either setter was not called before
        // this map is built, that key maps to null.
        map.put("module",module);
        map.put("sub_module",sub_module);
        return map;
    }

    @Override
    public Class<FindBookTypeTimeResponse> getResponseClass() {
        return FindBookTypeTimeResponse.class;
    }
}
