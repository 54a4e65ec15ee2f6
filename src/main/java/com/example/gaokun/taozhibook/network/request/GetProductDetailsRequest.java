/*
 * Fetches one product's details by item_no, using codes m06 and s01, and names
 * GetProductDetailsResponse as its reply type. It needs no member id, unlike the borrowing and
 * collection requests. Setting item_no before the parameters are read is the only input it
 * requires.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.GetProductDetailsResponse;

import java.util.HashMap;
import java.util.Map;

public class GetProductDetailsRequest extends TztsHttpRequest<GetProductDetailsResponse>{

    private String module;

    private String sub_module;

    private String item_no;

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

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    private static final String APIPATH = "";

    /**
     * Uses POST and APIPATH; pass a method and path to the other constructor to change them.
     */
    public GetProductDetailsRequest(Response.Listener<GetProductDetailsResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public GetProductDetailsRequest(int method, String partUrl, Response.Listener<GetProductDetailsResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // A new map on each call, holding the two literal codes and the current item_no.
        Map<String,String> map = new HashMap<>();
        map.put("module","m06");
        map.put("sub_module","s01");
        // An unset item_no is put as a null value, and HashMap keeps the key.
        map.put("item_no",item_no);
        return map;
    }

    @Override
    public Class<GetProductDetailsResponse> getResponseClass() {
        return GetProductDetailsResponse.class;
    }
}
