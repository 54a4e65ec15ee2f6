/*
 * Builds a parameter-only request with the fixed codes m03 and s08 and no user data. It names
 * IntegralShopResponse as the response class. It shares module m03 with AboutOurRequest and
 * differs only in sub_module and response type.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.IntegralShopResponse;

import java.util.HashMap;
import java.util.Map;

public class IntegralShopRequest extends TztsHttpRequest<IntegralShopResponse>{

    private String sub_module;

    private String module;

    private static final String APIPATH = "";

    /**
     * Fixes POST and APIPATH for the common case.
     */
    public IntegralShopRequest(Response.Listener<IntegralShopResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public IntegralShopRequest(int method, String partUrl, Response.Listener<IntegralShopResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Both entries are literals, so every instance sends the same map.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s08");
        map.put("module","m03");
        return map;
    }

    @Override
    public Class<IntegralShopResponse> getResponseClass() {
        return IntegralShopResponse.class;
    }
}
