/*
 * Builds a POST that sends only a fixed module pair and names RegisterAgreementResponse as the
 * reply type. The short constructor hands Method.POST and APIPATH to TztsHttpRequest.
 * GetParameters needs no caller data, so the request can be sent straight after construction.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RegisterAgreementResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册协议
 *
 */
public class RegisterAgreementRequest extends TztsHttpRequest {

    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;

    /**
     * POST with APIPATH; the listener is typed for RegisterAgreementResponse.
     */
    public RegisterAgreementRequest(Response.Listener<RegisterAgreementResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Passes the caller's method and sort to the superclass unchanged.
     */
    public RegisterAgreementRequest(int method, String sort, Response.Listener<RegisterAgreementResponse> listener,
                                    Response.ErrorListener errorListener) {
        super(method, sort, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Two fixed entries. sub_module s04 is also sent by LoginRequest, so this pair differs
        // from that one only in the module code, m03 against m02.
        Map<String, String> params = new HashMap<>();
        params.put("sub_module", "s04");
        params.put("module", "m03");
        return params;
    }

    @Override
    public Class<RegisterAgreementResponse> getResponseClass() {
        return RegisterAgreementResponse.class;
    }

    public String getSub_module() {
        return sub_module;
    }

    public void setSub_module(String sub_module) {
        this.sub_module = sub_module;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
