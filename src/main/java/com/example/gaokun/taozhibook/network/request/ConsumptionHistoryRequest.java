/*
 * Assembles the POST form for a member's paged consumption records. It works like the
 * borrowing-history request, with the same five caller-set values, but it carries module m08 and
 * sub_module s01. The reply is read as ConsumptionHistoryResponse.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ConsumptionHistoryResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录（分页），start_date/end_date 为空表示不限
 */
public class ConsumptionHistoryRequest extends TztsHttpRequest<ConsumptionHistoryResponse>{

    private String vip_id;

    private String page_no;

    private String page_size;

    private String start_date;

    private String end_date;

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    private static final String APIPATH = "";

    public ConsumptionHistoryRequest(Response.Listener<ConsumptionHistoryResponse> listener, Response.ErrorListener errorListener) {
        // APIPATH is given to the base class and is also what GetApiPath returns, so the
        // constructor and the override point at one value.
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // The page number and page size go in as the strings they were set to, unchecked. Unset
        // fields become null values, and the fixed codes use distinct keys, so they never
        // overwrite caller data.
        Map<String,String> map = new HashMap<>();
        map.put("vip_id",vip_id);
        map.put("page_no",page_no);
        map.put("page_size",page_size);
        map.put("start_date",start_date);
        map.put("end_date",end_date);
        map.put("sub_module","s01");
        map.put("module","m08");
        return map;
    }

    @Override
    public Class<ConsumptionHistoryResponse> getResponseClass() {
        return ConsumptionHistoryResponse.class;
    }
}
