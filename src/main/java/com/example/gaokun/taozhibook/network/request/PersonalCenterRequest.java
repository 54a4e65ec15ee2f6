/*
 * Builds a POST that sends one member's vip_id, together with a fixed module pair, and expects a
 * PersonalCenterResponse. The short constructor supplies Method.POST and APIPATH. GetParameters
 * reads vip_id at the moment it is called, and getResponseClass names the type used for the reply.
 * vip_id must be set before the parameters are read.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.PersonalCenterResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转到个人中心
 *
 */
public class PersonalCenterRequest extends TztsHttpRequest<PersonalCenterResponse> {

    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;
    private String vip_id;
    private String token;

    /**
     * POST to APIPATH; the four-argument constructor allows another method and strURL.
     */
    public PersonalCenterRequest(Response.Listener<PersonalCenterResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    public PersonalCenterRequest(int method, String strURL, Response.Listener<PersonalCenterResponse> listener,
                                 Response.ErrorListener errorListener) {
        super(method, strURL, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // A fresh map with exactly three keys on every call. If vip_id was never set, it goes in
        // as a null value.
        Map<String, String> params = new HashMap<>();
        // 注意键值
        params.put("vip_id", vip_id);
        // Fixed codes, s09 under module m02, identical for every instance.
        params.put("sub_module", "s09");
        params.put("module", "m02");
        return params;
    }

    @Override
    public Class<PersonalCenterResponse> getResponseClass() {
        return PersonalCenterResponse.class;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
