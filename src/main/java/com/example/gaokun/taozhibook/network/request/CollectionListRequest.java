/*
 * Requests the item list for one member, using codes m05 and s03 and the vip_id field. It pairs
 * with CollectionButtonRequest under the same module code, but sends no item number. The caller
 * must set vip_id before the base request reads the parameters, or the value sent for that key is
 * null.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.CollectionListResponse;

import java.util.HashMap;
import java.util.Map;

public class CollectionListRequest extends TztsHttpRequest<CollectionListResponse> {

    private static final String APIPATH = "";

    private String vip_id;

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    /**
     * Uses POST and APIPATH; the other constructor takes both as arguments.
     */
    public CollectionListRequest(Response.Listener<CollectionListResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public CollectionListRequest(int method, String partUrl, Response.Listener<CollectionListResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // A fresh map per call; only vip_id comes from instance state.
        Map<String,String> map = new HashMap<>();
        map.put("module","m05");
        map.put("sub_module","s03");
        map.put("vip_id",vip_id);
        return map;
    }

    @Override
    public Class<CollectionListResponse> getResponseClass() {
        return CollectionListResponse.class;
    }
}
