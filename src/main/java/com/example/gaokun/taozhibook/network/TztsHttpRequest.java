/*
 * Volley base request for the app's server API. Subclasses supply the path, form parameters and
 * response class; this class builds the URL, adds the login token and turns the JSON reply into a
 * typed object or an error. Volley calls getParams while building the body and
 * parseNetworkResponse on a worker thread, then deliverResponse forwards the result to the
 * listener given at construction. Parsing first reads "status": 100 becomes TokenInvalid, other
 * non-zero values become CustomResponseError while handleCustomErr is on, and only the rest
 * reaches Gson. The two flags must be set before the reply is parsed.
 */
package com.example.gaokun.taozhibook.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.network.exception.CustomResponseError;
import com.example.gaokun.taozhibook.network.exception.TokenInvalid;
import com.example.gaokun.taozhibook.network.util.DefaultTranslateErrorToCn;
import com.example.gaokun.taozhibook.network.util.TranslateErrorToCn;
import com.example.gaokun.taozhibook.utils.Constants;
import com.example.gaokun.taozhibook.utils.Logger;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes","unchecked"})
public abstract class TztsHttpRequest<T extends TztsHttpResponse> extends Request<T> implements TztsHttpBase<T>, TztsHttpError {
	private static final String PROTOCOL_CHARSET = "utf-8";
	// Server base address, read once when the class loads; the system property "tzts.server"
	// overrides Constants.SERVER_URL when set.
	private static final String HOST_URL = System.getProperty("tzts.server", Constants.SERVER_URL);
	protected RetryPolicy retryPolicy;

	//是否直接呈现错误
	private boolean showToast = true;
	//是否统一处理错误
	private boolean handleCustomErr = true;
	//失败的提示语
	private TranslateErrorToCn translateErrorToCn;

	private final Gson mGson;
	private final Response.Listener<T> mListener;
	private String mRequestBody;
	private NetWorkResponseListener netWorkResponseListener;

	// Reply status that marks an expired login; doAnalyse checks it before any other status rule.
	private static final int TOKENINVALID = 100;

	/**
	 * 返回正确结果
	 */
	private static final int RESPONSE_SUCCESS = 0;

	// Every other constructor delegates here. With noRetryPolicy true there are 0 retries,
	// otherwise 1, each starting at a 60000 ms timeout. With 1 retry, a failing request is sent
	// twice, and multiplier 1 doubles the retry's timeout to 120000 ms.
	public TztsHttpRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean noRetryPolicy) {
		super(method, url, errorListener);
		if(noRetryPolicy){
			retryPolicy = new DefaultRetryPolicy(TztsHttpBase.mCurrentTimeoutMs, 0, TztsHttpBase.mMaxNumRetries);
		}else{
			retryPolicy = new DefaultRetryPolicy(TztsHttpBase.mCurrentTimeoutMs, 1, TztsHttpBase.mMaxNumRetries);
		}
		this.setRetryPolicy(retryPolicy);
		//默认输出，可以选择继承接口，自定义输出
		translateErrorToCn = new DefaultTranslateErrorToCn();

		mListener = listener;
		mGson = new Gson();
	}

	public TztsHttpRequest(String partUrl ,Response.Listener<T> listener,Response.ErrorListener errorListener) {
		this(Method.POST, HOST_URL + partUrl, null, listener, errorListener, false);
	}

	public TztsHttpRequest(String partUrl , Response.Listener<T> listener,Response.ErrorListener errorListener,boolean noRetryPolicy) {
		this(Method.POST, HOST_URL + partUrl, null, listener, errorListener, noRetryPolicy);
	}

	public TztsHttpRequest(int method, String partUrl,  Response.Listener<T> listener,Response.ErrorListener errorListener) {
		this(method, HOST_URL + partUrl, null, listener, errorListener, false);
	}

	public TztsHttpRequest(int method, String partUrl,  Response.Listener<T> listener,Response.ErrorListener errorListener, boolean noRetryPolicy) {
		this(method, HOST_URL + partUrl, null, listener, errorListener, noRetryPolicy);
	}

	@Override
	public String requestUrl() {
		// Built from GetApiPath rather than the partUrl given to a constructor, so the two agree
		// only when a subclass passes the same path.
		return HOST_URL +GetApiPath();
	}

	@Override
	public abstract String GetApiPath();

	@Override
	public abstract Map<String, String> GetParameters();

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// The subclass map is changed in place below, so GetParameters must return a mutable map.
		// A null map is returned as null with no token.
		Map<String, String> tem = GetParameters();
		if (TztsApplication.getInstance().getMyUserInfo() != null && tem != null) {
			// The token goes in only when a user is stored and the token is non-empty; an existing
			// "token" entry is overwritten.
			if (StringUtils.isNotEmpty(TztsApplication.getInstance().getMyUserInfo().getToken())) {
				tem.put("token", TztsApplication.getInstance().getMyUserInfo().getToken());
			}
		}
		return tem;
	}

	@Override
	public abstract Class<T> getResponseClass();

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> response2;
		try {
			// Decodes with the charset named in the response headers; HttpHeaderParser falls back
			// to ISO-8859-1 when none is given.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Logger.dl("TztsHttpRequest",StringUtils.unicodeToChinese(json));

			response2 = doAnalyse(json,response);
		} catch (UnsupportedEncodingException e) {
			response2 = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			response2 = Response.error(new ParseError(e));
		}
		return response2;
	}
	//自定义结果解析处理
	private Response<T> doAnalyse(String json,NetworkResponse response) {
		try {
			// When the reply holds that failure text, the exact substring ,"data":[] is removed,
			// e.g. {"status":1,"data":[]} becomes {"status":1}; other spacing is left unchanged.
			if(json.contains("操作失败")){
				String replace = ",\"data\":[]";
				json = json.replace(replace,"");
			}
			JSONObject subObj = new JSONObject(json);
			// Checked before handleCustomErr, so an expired login is an error even when custom
			// handling is off.
			if(subObj.has("status") && TOKENINVALID == subObj.getInt("status")){  //登录过期
				return Response.error(new TokenInvalid());
			}

			if(handleCustomErr){
				// Any status other than 0 becomes an error carrying "content" or a default
				// message, plus showToast and the status. For example, status 3 with no content
				// gives the default text and 3. A reply without "status" falls through to Gson.
				if((subObj.has("status") && subObj.getInt("status")!= RESPONSE_SUCCESS)){
					CustomResponseError customResponseError = new CustomResponseError(subObj.has("content")?subObj.getString("content"):"服务器错误",showToast,subObj.getInt("status"));
					return Response.error(customResponseError);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
		//解析返回对象类
		return Response.success(mGson.fromJson(json, getResponseClass()),
				HttpHeaderParser.parseCacheHeaders(response));
	}

	//默认错误处理
	@Override
	public String translateErrorToCn(int errorCode) {
		// Recreates the default translator if null was set, so a call never delegates to null.
		if(translateErrorToCn == null){
			translateErrorToCn = new DefaultTranslateErrorToCn();
		}
		return translateErrorToCn.translateErrorToCn(errorCode);
	}
	public boolean isShowToast() {
		return showToast;
	}

	/**
	 * 是否直接呈现错误
	 */
	public void setShowToast(boolean showToast) {
		// Read only when a CustomResponseError is built, so it has no effect here while
		// handleCustomErr is false.
		this.showToast = showToast;
	}

	public boolean isHandleCustomErr() {
		return handleCustomErr;
	}

	/**
	 * 是否统一处理错误
	 */
	public void setHandleCustomErr(boolean handleCustomErr) {
		// When false, non-zero statuses other than 100 reach Gson and the listener as a success.
		this.handleCustomErr = handleCustomErr;
	}

	public TranslateErrorToCn getTranslateErrorToCn() {
		return translateErrorToCn;
	}

	public void setTranslateErrorToCn(TranslateErrorToCn translateErrorToCn) {
		this.translateErrorToCn = translateErrorToCn;
	}

	public void setNetWorkResponseListener(NetWorkResponseListener netWorkResponseListener) {
		this.netWorkResponseListener = netWorkResponseListener;
	}
}
