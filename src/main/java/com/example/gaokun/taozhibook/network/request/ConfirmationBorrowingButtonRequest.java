/*
 * Sends a member id and item number with codes m07 and s01, for the action whose reply type is
 * ConfirmationBorrowingButtonResponse. Its parameter set is the same as BorrowDelayRequest apart
 * from the sub_module literal. The setters for vip_id and item_no feed GetParameters; module and
 * sub_module are also held as fields, but the map writes literal codes for those keys.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ConfirmationBorrowingButtonResponse;

import java.util.HashMap;
import java.util.Map;

public class ConfirmationBorrowingButtonRequest extends TztsHttpRequest<ConfirmationBorrowingButtonResponse>{

    private static final String APIPATH = "";

    private String vip_id;
    private String item_no;
    private String module;
    private String sub_module;

    /**
     * Fixes the method to POST and the path to APIPATH, and hands both listeners to the base
     * request.
     */
    public ConfirmationBorrowingButtonRequest(Response.Listener<ConfirmationBorrowingButtonResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    /**
     * Lets the caller pick any Volley method constant and path while keeping the same parameters
     * and response class.
     */
    public ConfirmationBorrowingButtonRequest(int method, String partUrl, Response.Listener<ConfirmationBorrowingButtonResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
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
    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Built anew on each call from literals plus the current vip_id and item_no.
        Map<String,String> map = new HashMap<>();
        map.put("module","m07");
        map.put("sub_module","s01");
        map.put("vip_id",vip_id);
        // If item_no was never set, the key is still added with a null value.
        map.put("item_no",item_no);
        return map;
    }

    @Override
    public Class<ConfirmationBorrowingButtonResponse> getResponseClass() {
        return ConfirmationBorrowingButtonResponse.class;
    }
}
