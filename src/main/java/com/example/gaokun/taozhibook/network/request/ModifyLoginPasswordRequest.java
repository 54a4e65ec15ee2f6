/*
 * Builds a password change sent as POST. The short constructor hands Method.POST and APIPATH to
 * TztsHttpRequest. GetParameters packs vip_id, the old password and the new password, plus a fixed
 * module pair. getResponseClass ties the reply to ModifyLoginPasswordResponse. All three user
 * values must be set before GetParameters runs, because it copies the fields into the map only
 * then.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.ModifyLoginPasswordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 *
 */
public class ModifyLoginPasswordRequest extends TztsHttpRequest<ModifyLoginPasswordResponse> {

    private static final String APIPATH = "";        //API路径

    private String module;
    private String sub_module;
    private String vip_id;
    private String vip_pass_old;
    private String vip_pass_new;

    /**
     * Fixes the method to POST and the path to APIPATH.
     */
    public ModifyLoginPasswordRequest(Response.Listener<ModifyLoginPasswordResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * Lets the caller pick the method and strURL; both go to the superclass unchanged.
     */
    public ModifyLoginPasswordRequest(int method, String strURL, Response.Listener<ModifyLoginPasswordResponse> listener,
                                      Response.ErrorListener errorListener) {
        super(method, strURL, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Built anew on every call; a field left unset is stored as a null value. The order of the
        // put calls has no effect, because HashMap does not keep insertion order.
        Map<String, String> params = new HashMap<>();
        params.put("vip_id", vip_id);
        params.put("vip_pass_old", vip_pass_old);
        params.put("vip_pass_new", vip_pass_new);

        // Fixed codes, the same for every instance; the module m02 is also used by the login and
        // registration requests.
        params.put("sub_module", "s07");
        params.put("module", "m02");
        return params;
    }

    @Override
    public Class<ModifyLoginPasswordResponse> getResponseClass() {
        return ModifyLoginPasswordResponse.class;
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
     * Static, so it can be read without an instance; it returns the same constant that the short
     * constructor passes on.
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

    public String getVip_pass_old() {
        return vip_pass_old;
    }

    public void setVip_pass_old(String vip_pass_old) {
        this.vip_pass_old = vip_pass_old;
    }

    public String getVip_pass_new() {
        return vip_pass_new;
    }

    public void setVip_pass_new(String vip_pass_new) {
        this.vip_pass_new = vip_pass_new;
    }
}
