/*
 * Builds a POST that sends vip_id and item_no with the fixed pair m05 and s02, and expects a
 * RemoveFavoritesResponse. The short constructor hands Method.POST and APIPATH to TztsHttpRequest.
 * GetParameters reads both fields each time it runs, so set them before the parameters are
 * requested.
 */
package com.example.gaokun.taozhibook.network.request;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.network.TztsHttpRequest;
import com.example.gaokun.taozhibook.network.response.RemoveFavoritesResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 移除收藏
 *
 */
public class RemoveFavoritesRequest extends TztsHttpRequest<RemoveFavoritesResponse> {
	private static final String APIPATH =             "";        //API路径

	private String module;
	private String sub_module;
	/**
	 * Sent unchanged under the key item_no.
	 */
	private String item_no;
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

	public String getItem_no() {
		return item_no;
	}

	public void setItem_no(String item_no) {
		this.item_no = item_no;
	}

	/**
	 * POST with APIPATH; the four-argument constructor accepts another method and strURL.
	 */
	public RemoveFavoritesRequest(Response.Listener<RemoveFavoritesResponse> listener, Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}


	public RemoveFavoritesRequest(int method, String strURL, Response.Listener<RemoveFavoritesResponse> listener,
								  Response.ErrorListener errorListener) {
		super(method, strURL, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A new map with exactly four keys per call. sub_module s02 is shared with
		// RemovedFromListLendingRequest, so only module m05 separates this pair from that one's
		// m07.
		Map<String, String> params = new HashMap<String, String>();
		// 注意键值
		params.put("module", "m05");
		params.put("sub_module", "s02");
		params.put("vip_id", vip_id);
		params.put("item_no", item_no);
		return params;
	}

	@Override
	public Class<RemoveFavoritesResponse> getResponseClass() {
		return RemoveFavoritesResponse.class;
	}
}
