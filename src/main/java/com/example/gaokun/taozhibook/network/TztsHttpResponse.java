package com.example.gaokun.taozhibook.network;

/**
 * 所有接口返回的公共部分：status（0 成功，1 失败，100 登录过期）与 content（提示语）。
 * 各接口的 data 由子类声明。
 */
public class TztsHttpResponse {

    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
