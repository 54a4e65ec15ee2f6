/*
 * Sends one member and one item with fixed codes m05 and s01, and names CollectionButtonResponse
 * as the reply type. It shares module m05 with CollectionListRequest; this class adds item_no and
 * uses a different sub_module. The caller sets vip_id and item_no, and GetParameters copies them
 * into a fresh map on each call.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.CollectionButtonResponse;

import java.util.HashMap;
import java.util.Map;

public class CollectionButtonRequest extends TztsHttpRequest<CollectionButtonResponse>{

    private static final String APIPATH = "";

    private String vip_id;
    private String item_no;
    private String module;
    private String sub_module;

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSub_module() {
        return sub_module;
    }

    public void setSub_module(String sub_module) {
        this.sub_module = sub_module;
    }

    /**
     * Fixes POST and APIPATH. The four-argument form exists for callers that need a different
     * method or path.
     */
    public CollectionButtonRequest(Response.Listener<CollectionButtonResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public CollectionButtonRequest(int method, String partUrl, Response.Listener<CollectionButtonResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // The map is rebuilt each time, so a setter call made after construction is still picked
        // up when the parameters are read.
        Map<String,String> map = new HashMap<>();
        map.put("module","m05");
        map.put("sub_module","s01");
        // Unset fields go into the map as null values, because HashMap permits them. Each key is
        // therefore present even when its value is missing.
        map.put("vip_id",vip_id);
        map.put("item_no",item_no);
        return map;
    }

    @Override
    public Class<CollectionButtonResponse> getResponseClass() {
        return CollectionButtonResponse.class;
    }
}
