/*
 * Requests the details of one consumption record, identified by flow_no together with vip_id,
 * under codes m08 and s02. Both ids come from fields that the caller sets before the parameters
 * are read. It names ConsumptionDetailsResponse as the response class for the base
 * TztsHttpRequest.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ConsumptionDetailsResponse;

import java.util.HashMap;
import java.util.Map;

public class ConsumptionDetailsRequest extends TztsHttpRequest<ConsumptionDetailsResponse>{

    private String flow_no;

    private String vip_id;

    private String module;

    private String sub_module;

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

    public String getFlow_no() {
        return flow_no;
    }

    public void setFlow_no(String flow_no) {
        this.flow_no = flow_no;
    }

    private static final String APIPATH = "";

    /**
     * Defaults to POST and APIPATH. The second constructor takes a method and path supplied by the
     * caller.
     */
    public ConsumptionDetailsRequest(Response.Listener<ConsumptionDetailsResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public ConsumptionDetailsRequest(int method, String partUrl, Response.Listener<ConsumptionDetailsResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Both flow_no and vip_id are read from the fields at call time, and each is stored as
        // null if its setter was skipped.
        Map<String,String> map = new HashMap<>();
        map.put("flow_no",flow_no);
        map.put("vip_id",vip_id);
        // The two code entries are literals, not the module and sub_module fields.
        map.put("sub_module","s02");
        map.put("module","m08");
        return map;
    }

    @Override
    public Class<ConsumptionDetailsResponse> getResponseClass() {
        return ConsumptionDetailsResponse.class;
    }
}
