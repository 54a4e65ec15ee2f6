/*
 * Builds a user-information request keyed by a member id. GetParameters merges fixed module and
 * sub_module codes with the vip_id field, so the caller must set that field before the parameters
 * are read. The two constructors differ only in whether POST and APIPATH are fixed or passed in.
 * AccessUserInformationResponse is returned as the response class for the base TztsHttpRequest.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.AccessUserInformationResponse;

import java.util.HashMap;
import java.util.Map;

public class AccessUserInformationRequest extends TztsHttpRequest<AccessUserInformationResponse>{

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
         * Both constructors go through super, so the listener and error listener are owned by the
         * base request, not by this class.
         */
        public AccessUserInformationRequest(Response.Listener<AccessUserInformationResponse> listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST,APIPATH,listener, errorListener);
        }

        public AccessUserInformationRequest(int method, String partUrl, Response.Listener<AccessUserInformationResponse> listener, Response.ErrorListener errorListener) {
            super(method,partUrl, listener, errorListener);
        }

        @Override
        public String GetApiPath(){ return APIPATH; }

        @Override
        public Map<String,String> GetParameters(){
            // A new HashMap is built on each call. Insertion order has no effect here, because
            // HashMap keeps no iteration order.
            Map<String,String> map = new HashMap<>();
            map.put("sub_module","s06");
            map.put("module","m02");
            // The value is read from the field when this method runs. If setVip_id was never
            // called, the key maps to null, which HashMap accepts.
            map.put("vip_id",vip_id);
            return map;
        }

        @Override
        public Class<AccessUserInformationResponse> getResponseClass() {
            return AccessUserInformationResponse.class;
        }
    }
