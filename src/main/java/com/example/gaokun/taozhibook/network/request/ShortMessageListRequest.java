/*
 * Describes a POST request for the message list, filtered by keyword, push flag, start date and
 * end date. Callers fill the four filter fields through setters before the request is built.
 * GetParameters then copies them into a fresh map together with the fixed codes m10 and s05.
 * getResponseClass ties the reply to ShortMessageListResponse.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ShortMessageListResponse;

import java.util.HashMap;
import java.util.Map;

/**模块编号 m10
 * 子模块编号 s05
 * 消息中心--获取消息列表
 */
public class ShortMessageListRequest extends TztsHttpRequest<ShortMessageListResponse>{
    private String module;
    private String sub_module;
    private String msg_keywords;
    /**
     * Kept as a String and sent unchanged; this class gives no meaning to its values.
     */
    private String is_push;
    private String start_date;
    private String end_date;
    private static final String APIPATH = "";
    /**
     * Uses POST with the APIPATH constant; the other constructor takes the method and url from the
     * caller.
     */
    public ShortMessageListRequest(Response.Listener<ShortMessageListResponse>listener,
                                   Response.ErrorListener errorListener){
        super(Method.POST,APIPATH,listener,errorListener);
    }

    public ShortMessageListRequest(int method, String url, Response.Listener<ShortMessageListResponse>listener,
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
        map.put("sub_module","s05");
        map.put("module","m10");
        map.put("msg_keywords",msg_keywords);
        map.put("is_push",is_push);
        map.put("start_date",start_date);
        map.put("end_date",end_date);
        return map;
    }

    @Override
    public Class<ShortMessageListResponse> getResponseClass() {
        return ShortMessageListResponse.class;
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

    public String getMsg_keywords() {
        return msg_keywords;
    }

    public void setMsg_keywords(String msg_keywords) {
        this.msg_keywords = msg_keywords;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
