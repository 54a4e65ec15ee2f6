/*
 * Builds a POST that sends a vip_id with the fixed pair m02 and s02, and expects a
 * RetrieveAuthenticationCodeResponse. The short constructor supplies Method.POST and APIPATH to
 * TztsHttpRequest. GetParameters reads vip_id when it runs, so vip_id must be set first.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RetrieveAuthenticationCodeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 *找回验证码
 */
public class RetrieveAuthenticationCodeRequest extends TztsHttpRequest<RetrieveAuthenticationCodeResponse> {
    private static final String APIPATH =      "";		//API路径

    private String module;
    private String sub_module;
    private String vip_id;

    /**
     * Fixes the method to POST and the path to APIPATH.
     */
    public RetrieveAuthenticationCodeRequest(Response.Listener<RetrieveAuthenticationCodeResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Lets the caller choose the method and strURL; both are passed up unchanged.
     */
    public RetrieveAuthenticationCodeRequest(int method, String strURL, Response.Listener<RetrieveAuthenticationCodeResponse> listener,
                                             Response.ErrorListener errorListener) {
        super(method, strURL, listener, errorListener);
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

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // A new three-key map on each call; an unset vip_id is stored as a null value. The keys
        // match RegisteredObtainVerificationCodeRequest, and only sub_module differs: s02 here,
        // s01 there. Changing either code risks making the two requests send identical parameters.
        Map<String,String> params = new HashMap<String, String>();
        // 注意键值
        params.put("sub_module", "s02");
        params.put("module", "m02");
        params.put("vip_id", vip_id);
        return params;
    }

    @Override
    public Class<RetrieveAuthenticationCodeResponse> getResponseClass() {
        return RetrieveAuthenticationCodeResponse.class;
    }

}
