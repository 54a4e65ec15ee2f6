/*
 * Posts a feedback message from the current user. The caller sets msg_content, and GetParameters
 * adds it with the fixed codes m02 and s10. It also adds a vip_id taken from the application-wide
 * user info at the moment the map is built. The reply type is UserFeedbackResponse.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.UserFeedbackResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 需求文码--意见反馈
 * m02
 * s10
 */
public class UserFeedbackRequest extends TztsHttpRequest<UserFeedbackResponse>{
    private String module;
    private String sub_module;
    private String msg_content;
    private String vip_id;
    private static final String APIPATH = "";
    /**
     * POST to APIPATH by default; the other constructor forwards the caller's method and url.
     */
    public UserFeedbackRequest(Response.Listener<UserFeedbackResponse>listener,
                               Response.ErrorListener errorListener){
        super(Method.POST,APIPATH,listener,errorListener);
    }

    public UserFeedbackRequest(int method, String url, Response.Listener<UserFeedbackResponse>listener,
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
        // Reads the phone number from the application's current user info each time the map is
        // built. The value therefore reflects that user info at build time rather than when the
        // request object was created.
        map.put("vip_id", TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        // An unset msg_content is put as a null value.
        map.put("msg_content", msg_content);
        map.put("sub_module", "s10");
        map.put("module", "m02");
        return map;
    }

    @Override
    public Class<UserFeedbackResponse> getResponseClass() {
        return UserFeedbackResponse.class;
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


    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }
}
