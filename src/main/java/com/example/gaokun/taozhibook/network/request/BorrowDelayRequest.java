/*
 * Builds a request that acts on one borrowed item of one member. GetParameters combines the vip_id
 * and item_no fields with fixed codes, so both setters should run before the parameters are read.
 * It uses module m07 like the other borrowing requests, with sub_module s03. APIPATH is reachable
 * both through the GetApiPath override and through a static getter.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.BorrowDelayResponse;

import java.util.HashMap;
import java.util.Map;

public class BorrowDelayRequest extends TztsHttpRequest<BorrowDelayResponse>{

    private static final String APIPATH = "";

    private String vip_id;
    private String item_no;
    private String module;
    private String sub_module;

    public BorrowDelayRequest(Response.Listener<BorrowDelayResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public BorrowDelayRequest(int method, String partUrl, Response.Listener<BorrowDelayResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // vip_id and item_no are read from the fields at call time. Either one is stored as null
        // if its setter was not called.
        Map<String,String> map = new HashMap<>();
        map.put("vip_id",vip_id);
        map.put("item_no",item_no);
        // The code entries are literals and do not read the module or sub_module fields.
        map.put("sub_module","s03");
        map.put("module","m07");
        return map;
    }

    @Override
    public Class<BorrowDelayResponse> getResponseClass() {
        return BorrowDelayResponse.class;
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

    /**
     * Static accessor for the same constant that GetApiPath returns, so it can be used without an
     * instance.
     */
    public static String getAPIPATH() {
        return APIPATH;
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
