/*
 * Sends a POST carrying nothing but module m03 and sub_module s07, and reads the reply as
 * MissionHallResponse. The only caller input is the pair of listeners.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.MissionHallResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务大厅
 */
public class MissionHallRequest extends TztsHttpRequest<MissionHallResponse>{

    private static final String APIPATH = "";

    public MissionHallRequest(Response.Listener<MissionHallResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Only sub_module separates this form from the other m03 requests, so a mistyped s07 would
        // reach a different feature.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s07");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<MissionHallResponse> getResponseClass() {
        return MissionHallResponse.class;
    }
}
