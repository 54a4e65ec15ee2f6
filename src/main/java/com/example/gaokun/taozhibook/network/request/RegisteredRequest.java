/*
 * Builds a POST carrying vip_id, vip_pass and vip_code with the fixed pair m02 and s03, and
 * expects a RegisteredResponse. The short constructor passes Method.POST and APIPATH to
 * TztsHttpRequest. GetParameters copies the three fields at call time, so all of them must be set
 * first. The vip_code value comes from the caller, since nothing in this class produces it.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RegisteredResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 *
 */
public class RegisteredRequest extends TztsHttpRequest<RegisteredResponse>{
	private static final String APIPATH =    "";        //API路径

	private String module;
	private String sub_module;
	private String vip_id;
	private String vip_pass;
	private String vip_code;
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
	public String getVip_pass() {
		return vip_pass;
	}
	public void setVip_pass(String vip_pass) {
		this.vip_pass = vip_pass;
	}
	public String getVip_code() {
		return vip_code;
	}
	public void setVip_code(String vip_code) {
		this.vip_code = vip_code;
	}
	/**
	 * Fixes the method to POST and the path to APIPATH.
	 */
	public RegisteredRequest(Response.Listener<RegisteredResponse> listener, Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}
	/**
	 * Lets the caller choose the method and strURL; both are passed on unchanged.
	 */
	public RegisteredRequest(int method, String strURL, Response.Listener<RegisteredResponse> listener,
			Response.ErrorListener errorListener) {
		super(method, strURL, listener, errorListener);
	}
	@Override
	public String GetApiPath() {
		return APIPATH;
	}
	@Override
	public Map<String, String> GetParameters() {
		// Five entries per call, three from fields and two fixed. Any field still unset is put as
		// a null value; HashMap allows this, and the key is still present.
		Map<String,String> params = new HashMap<String, String>();
		// 注意键值
		params.put("vip_pass",vip_pass);
		params.put("vip_id", vip_id);
		params.put("vip_code", vip_code);
		params.put("sub_module", "s03");
		params.put("module","m02");
		return params;
	}
	@Override
	public Class<RegisteredResponse> getResponseClass() {
		return RegisteredResponse.class;
	}

}
