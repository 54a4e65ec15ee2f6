/*
 * Turns a numeric status or error code into message text.
 */
package com.example.gaokun.taozhibook.network;

public interface TztsHttpError {
	public String translateErrorToCn(int statusCode);
}
