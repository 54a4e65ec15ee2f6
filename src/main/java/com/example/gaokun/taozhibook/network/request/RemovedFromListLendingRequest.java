/*
 * Builds a POST that sends item_no and vip_id with the fixed pair m07 and s02, and expects a
 * RemovedFromListLendingResponse. The short constructor passes Method.POST and APIPATH to
 * TztsHttpRequest. GetParameters reads the two fields when it is called, so both must be set
 * through their setters beforehand. getResponseClass returns the class matching the generic
 * argument.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RemovedFromListLendingResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 在借书刊列表中移除一条记录
 *
 */
public class RemovedFromListLendingRequest extends TztsHttpRequest<RemovedFromListLendingResponse> {
    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;
    private String vip_id;
    private String item_no;

    /**
     * Fixes POST and APIPATH.
     */
    public RemovedFromListLendingRequest(Response.Listener<RemovedFromListLendingResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Passes the caller's method and strURL straight through.
     */
    public RemovedFromListLendingRequest(int method, String strURL, Response.Listener<RemovedFromListLendingResponse> listener,
                                         Response.ErrorListener errorListener) {
        super(method, strURL, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Rebuilt on every call, so later setter calls are reflected. An item_no or vip_id never
        // set becomes a null value under its key, and the key is still present.
        Map<String, String> params = new HashMap<String, String>();
        // 注意键值
        params.put("item_no", item_no);
        params.put("vip_id", vip_id);
        params.put("sub_module", "s02");
        // Fixed module code; the same sub_module s02 is also used with module m05 by
        // RemoveFavoritesRequest, so the module code alone tells these two pairs apart.
        params.put("module", "m07");
        return params;
    }

    @Override
    public Class<RemovedFromListLendingResponse> getResponseClass() {
        return RemovedFromListLendingResponse.class;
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
}
