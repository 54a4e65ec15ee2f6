/*
 * Volley error without a message that TztsHttpRequest returns when a reply's status is 100.
 */
package com.example.gaokun.taozhibook.network.exception;

import com.android.volley.VolleyError;

public class TokenInvalid extends VolleyError {

	private static final long serialVersionUID = -4159589874775890752L;

	public TokenInvalid() {
		super();
	}
}
