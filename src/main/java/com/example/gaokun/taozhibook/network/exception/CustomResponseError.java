/*
 * Volley error for a server status other than success. It carries the message and whether
 * BaseActivity.handleError should show it as a toast.
 */
package com.example.gaokun.taozhibook.network.exception;

import com.android.volley.VolleyError;

/**
 * 服务器返回的非成功状态
 */
public class CustomResponseError extends VolleyError {

	private static final long serialVersionUID = 2407415381361472960L;

	//是否直接呈现错误
	private boolean showToast;

	public CustomResponseError(String msg, boolean showToast, int status) {
		super(msg);
		this.showToast = showToast;
	}

	public boolean isShowToast() {
		return showToast;
	}
}
