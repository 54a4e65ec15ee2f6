/*
 * Callback contract that receives a status as text; TztsHttpRequest stores one through a setter.
 */
package com.example.gaokun.taozhibook.network;

public abstract interface NetWorkResponseListener {
    public abstract void processResponseStatus(String string);
}
