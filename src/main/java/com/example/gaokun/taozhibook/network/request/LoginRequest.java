/*
 * Builds a login call sent as POST. The short constructor passes Method.POST and APIPATH up to
 * TztsHttpRequest. GetParameters turns the stored vip_id and vip_pass into form entries and adds a
 * fixed module pair. getResponseClass names LoginResponse as the reply type. Set both credentials
 * through the setters before the parameters are read, because GetParameters reads the fields at
 * that moment.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 *
 */
public class LoginRequest extends TztsHttpRequest<LoginResponse> {

    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;
    private String vip_id;
    private String vip_pass;

    /**
     * Fixes the method to POST and the path to APIPATH; use the other constructor to choose both.
     */
    public LoginRequest(Response.Listener<LoginResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Passes method and sort to the superclass unchanged, without checks.
     */
    public LoginRequest(int method, String sort, Response.Listener<LoginResponse> listener,
                        Response.ErrorListener errorListener) {
        super(method, sort, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // A new map is built on each call, so it holds the credentials as they stand at that
        // moment. A credential that was never set is stored as a null value, which HashMap
        // accepts.
        Map<String, String> params = new HashMap<>();
        params.put("vip_pass", vip_pass);
        params.put("vip_id", vip_id);
        // Both codes are fixed literals, so every instance sends the same pair, m02 and s04.
        params.put("sub_module", "s04");
        params.put("module", "m02");
        return params;
    }

    @Override
    public Class<LoginResponse> getResponseClass() {
        return LoginResponse.class;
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

    public String getVip_pass() {
        return vip_pass;
    }

    public void setVip_pass(String vip_pass) {
        this.vip_pass = vip_pass;
    }
}
