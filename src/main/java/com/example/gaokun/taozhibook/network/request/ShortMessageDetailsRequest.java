/*
 * Builds a POST request that looks up one message by its id. Callers set msg_id through the
 * setter, then GetParameters packs it into the form map with the fixed module code m10 and
 * sub-module code s05. getResponseClass gives ShortMessageDetailsResponse as the reply type, the
 * same type given as the generic argument of TztsHttpRequest.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ShortMessageDetailsResponse;

import java.util.HashMap;
import java.util.Map;

/**模块序号:m10
 * 子模块序号:s05
 * 消息中心----根据消息id，获取消息的所有信息
 */
public class ShortMessageDetailsRequest extends TztsHttpRequest<ShortMessageDetailsResponse> {
    private String module;
    private String sub_module;
    private String msg_id;
    private static final String APIPATH = "";
    /**
     * Defaults to POST and the class constant APIPATH; the second constructor lets the caller
     * choose the method and url instead.
     */
    public ShortMessageDetailsRequest(Response.Listener<ShortMessageDetailsResponse>listener,
                                      Response.ErrorListener errorListener){
        super(Method.POST,APIPATH,listener,errorListener);
    }

    public ShortMessageDetailsRequest(int method, String url, Response.Listener<ShortMessageDetailsResponse>listener,
                                      Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
    }
    @Override
    public String GetApiPath(){
        return APIPATH;
    }
    @Override
    public Map<String,String> GetParameters() {
        HashMap<String,String>map = new HashMap<>();
        map.put("msg_id",msg_id);
        map.put("sub_module","s05");
        map.put("module","m10");
        return map;
    }

    @Override
    public Class<ShortMessageDetailsResponse> getResponseClass() {
        return ShortMessageDetailsResponse.class;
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

    public static String getAPIPATH() {
        return APIPATH;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
