/*
 * Builds a POST carrying vip_id, vip_code and vip_pass_new with the fixed pair m02 and s08, and
 * expects a RetrievePasswordResponse. The short constructor hands Method.POST and APIPATH to
 * TztsHttpRequest. GetParameters copies the three fields when it is called, so they must all be
 * set beforehand. getResponseClass gives the reply type.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RetrievePasswordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 *
 */
public class RetrievePasswordRequest extends TztsHttpRequest<RetrievePasswordResponse> {
    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;
    private String vip_id;
    private String vip_code;
    private String vip_pass_new;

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

    public String getVip_code() {
        return vip_code;
    }

    public void setVip_code(String vip_code) {
        this.vip_code = vip_code;
    }

    public String getVip_pass_new() {
        return vip_pass_new;
    }

    public void setVip_pass_new(String vip_pass_new) {
        this.vip_pass_new = vip_pass_new;
    }

    /**
     * POST with APIPATH passed to the superclass.
     */
    public RetrievePasswordRequest(Response.Listener<RetrievePasswordResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Passes a caller-chosen method and strURL on unchanged.
     */
    public RetrievePasswordRequest(int method, String strURL, Response.Listener<RetrievePasswordResponse> listener,
                                   Response.ErrorListener errorListener) {
        super(method, strURL, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return null;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Five entries per call. A missing field becomes a null value under its key, and the key
        // is still sent. vip_pass_new is the key name also used by ModifyLoginPasswordRequest, but
        // no old password is sent here; vip_code is sent in its place.
        Map<String, String> params = new HashMap<String, String>();
        // 注意键值
        params.put("sub_module", "s08");
        params.put("module", "m02");
        params.put("vip_id", vip_id);
        params.put("vip_code", vip_code);
        params.put("vip_pass_new", vip_pass_new);
        return params;
    }

    @Override
    public Class<RetrievePasswordResponse> getResponseClass() {
        return RetrievePasswordResponse.class;
    }
}
