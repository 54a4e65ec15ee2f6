/*
 * Sends a POST that updates a customer's profile: id, sex, birthday, name, degree and
 * certification flag. Callers set these through the setters. GetParameters then copies all six
 * into a new map along with the fixed codes m02 and s05. getResponseClass names
 * UserDataUpdateResponse as the reply type.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.UserDataUpdateResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料修改
 * m02   顾客模块
 * s05     需求id 个人资料修改
 */
public class UserDataUpdateRequest extends TztsHttpRequest<UserDataUpdateResponse>{
    private String module;
    private String sub_module;
    /**
     * Identifies whose profile is updated; the other vip_ fields and is_certified carry the new
     * values sent for that customer.
     */
    private String vip_id;
    private String vip_sex;
    private String vip_birthday;
    private String vip_name;
    private String vip_degree;
    /**
     * Held as a String; this class does not interpret it.
     */
    private String is_certified;
    private static final String APIPATH="";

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

    public String getVip_sex() {
        return vip_sex;
    }

    public void setVip_sex(String vip_sex) {
        this.vip_sex = vip_sex;
    }

    public String getVip_birthday() {
        return vip_birthday;
    }

    public void setVip_birthday(String vip_birthday) {
        this.vip_birthday = vip_birthday;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_degree() {
        return vip_degree;
    }

    public void setVip_degree(String vip_degree) {
        this.vip_degree = vip_degree;
    }

    public String getIs_certified() {
        return is_certified;
    }

    public void setIs_certified(String is_certified) {
        this.is_certified = is_certified;
    }


    /**
     * Defaults to POST and APIPATH; the second constructor takes the method and url from the
     * caller.
     */
    public UserDataUpdateRequest(Response.Listener<UserDataUpdateResponse>listener,
                                 Response.ErrorListener errorListener){
        super(Method.POST,APIPATH,listener,errorListener);
    }

    public UserDataUpdateRequest(int method, String url, Response.Listener<UserDataUpdateResponse>listener,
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
        map.put("module","m02");
        map.put("sub_module","s05");
        map.put("vip_id", vip_id);
        map.put("vip_sex", vip_sex);
        map.put("vip_birthday", vip_birthday);
        map.put("vip_name", vip_name);
        map.put("vip_degree", vip_degree);
        map.put("is_certified", is_certified);
        return map;
    }

    @Override
    public Class<UserDataUpdateResponse> getResponseClass() {
        return UserDataUpdateResponse.class;
    }



}
