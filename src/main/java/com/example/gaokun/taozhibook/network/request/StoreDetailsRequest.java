/*
 * Asks, by POST, for the details of one branch store given its branch number. The caller sets
 * branch_no, and GetParameters sends it with the fixed codes m04 and s02. getResponseClass returns
 * StoreDetailsResponse as the reply type.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.StoreDetailsResponse;

import java.util.HashMap;
import java.util.Map;

/**m04   分店模块--分店信息
 * s02   需求id 分店信息
 *
 * 顾客根据分店号获取分店详情
 */
public class StoreDetailsRequest extends TztsHttpRequest<StoreDetailsResponse>{
    private String module;
    private String sub_module;
    /**
     * Branch number naming which store to fetch; it is the only parameter value that comes from
     * the caller.
     */
    private String branch_no;
    private static final String APIPATH="";

    /**
     * POST to APIPATH by default; the four-argument constructor passes the caller's method and url
     * through unchanged.
     */
    public StoreDetailsRequest(Response.Listener<StoreDetailsResponse> listener,
                               Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }
    public StoreDetailsRequest(int method, String url, Response.Listener<StoreDetailsResponse> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        HashMap<String,String>map = new HashMap<>();
        map.put("branch_no", branch_no);
        map.put("sub_module", "s02");
        map.put("module", "m04");
        return map;
    }

    @Override
    public Class<StoreDetailsResponse> getResponseClass() {
        return StoreDetailsResponse.class;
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

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }
}
