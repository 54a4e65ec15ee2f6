/*
 * Builds a request whose form body is only a fixed pair of codes, with no user data. It names
 * AboutOurResponse as its response class. It overrides three hooks of TztsHttpRequest: GetApiPath,
 * GetParameters and getResponseClass. The fields and their setters are plain state kept next to
 * these hooks.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.AboutOurResponse;

import java.util.HashMap;
import java.util.Map;

public class AboutOurRequest extends TztsHttpRequest<AboutOurResponse>{

        private String sub_module;
        private String module;

        private static final String APIPATH = "";

        /**
         * Fixes the HTTP method to Volley's POST and the path to APIPATH, and passes the two
         * callbacks to the base request. Use the other constructor to choose the method and path.
         */
        public AboutOurRequest(Response.Listener<AboutOurResponse> listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST,APIPATH,listener, errorListener);
        }

        public AboutOurRequest(int method, String partUrl, Response.Listener<AboutOurResponse> listener, Response.ErrorListener errorListener) {
            super(method,partUrl, listener, errorListener);
        }

        @Override
        public String GetApiPath(){ return APIPATH; }

        @Override
        public Map<String,String> GetParameters(){
            // Both entries are literal codes. The map is rebuilt on each call and reads no field,
            // so the result is the same for every instance.
            Map<String,String> map = new HashMap<>();
            map.put("sub_module","s02");
            map.put("module","m03");
            return map;
        }

        @Override
        public Class<AboutOurResponse> getResponseClass() {
            return AboutOurResponse.class;
        }

        public String getSub_module() {
            return sub_module;
        }

        public void setSub_module(String sub_module) {
            this.sub_module = sub_module;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }
