/*
 * Holds the registration-agreement page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s04 注册协议：页面标题与页面地址
 */
public class RegisterAgreementInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
