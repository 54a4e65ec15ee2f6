/*
 * Contract for each API request: its path, full URL, form parameters and response class, plus
 * shared timeout and retry values.
 */
package com.example.gaokun.taozhibook.network;

import java.util.Map;

public interface TztsHttpBase<T> {
	// 请求超时时间（毫秒）
	public static final int mCurrentTimeoutMs = 60000;
    /**
     * DefaultRetryPolicy takes this as its backoff multiplier, not as the retry count.
     */
    public static final float mMaxNumRetries = 1;
	/**
	 * 返回API对应的具体接口路径
	 */
	public String GetApiPath();

	public String requestUrl();
	/**
	 * 获取请求参数
	 */
	public Map<String, String> GetParameters();

	/**
	 * 获取返回数据结构类
	 */
	public Class<T> getResponseClass();
}
