/*
 * Builds a POST that carries only a fixed module pair and expects a PersonalDataSchoolResponse.
 * The short constructor passes Method.POST and APIPATH to TztsHttpRequest, and GetParameters reads
 * no instance state. Nothing has to be set before the request is sent.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.PersonalDataSchoolResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：学校列表
 *
 *
 */

public class PersonalDataSchoolRequest extends TztsHttpRequest<PersonalDataSchoolResponse> {

    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;

    /**
     * Fixes POST and APIPATH; use the four-argument constructor for a different method or strURL.
     */
    public PersonalDataSchoolRequest(Response.Listener<PersonalDataSchoolResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    public PersonalDataSchoolRequest(int method, String strURL, Response.Listener<PersonalDataSchoolResponse> listener,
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

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Two constant entries; the pair matches PersonalDataGenderRequest except for sub_module,
        // which is s02 here rather than s01, so a change to one code must keep the two distinct.
        Map<String, String> params = new HashMap<>();
        // 注意键值
        params.put("module", "m01");
        params.put("sub_module", "s02");
        return params;
    }

    @Override
    public Class<PersonalDataSchoolResponse> getResponseClass() {
        return PersonalDataSchoolResponse.class;
    }
}
