/*
 * Asks for a member's borrowing list by sending fixed module codes and the vip_id field. The
 * caller sets vip_id, and GetParameters copies it into a fresh map each time it is called. It
 * shares module m07 with BorrowDelayRequest and ConfirmationBorrowingButtonRequest, and differs
 * from them in sub_module and in needing no item number.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.BorrowBooksListResponse;

import java.util.HashMap;
import java.util.Map;

public class BorrowBooksListRequest extends TztsHttpRequest<BorrowBooksListResponse>{

    private String module;

    private String sub_module;

    private String vip_id;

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

    private static final String APIPATH = "";

    /**
     * The short form fixes POST and APIPATH. The second constructor lets the caller give any
     * Volley method and path.
     */
    public BorrowBooksListRequest(Response.Listener<BorrowBooksListResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH,listener, errorListener);
    }

    public BorrowBooksListRequest(int method, String partUrl, Response.Listener<BorrowBooksListResponse> listener, Response.ErrorListener errorListener) {
        super(method,partUrl, listener, errorListener);
    }

    @Override
    public String GetApiPath(){ return APIPATH; }

    @Override
    public Map<String,String> GetParameters(){
        // Only vip_id varies; the two code entries are constant literals.
        Map<String,String> map = new HashMap<>();
        map.put("sub_module","s04");
        map.put("module","m07");
        // If vip_id is unset, it is put as a null value rather than left out, so the key is always
        // present in the map.
        map.put("vip_id",vip_id);
        return map;
    }

    @Override
    public Class<BorrowBooksListResponse> getResponseClass() {
        return BorrowBooksListResponse.class;
    }
}
