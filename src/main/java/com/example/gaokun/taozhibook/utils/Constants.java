/*
 * Shared constants: the default charset name, an integer base value and the server endpoint
 * address.
 */
package com.example.gaokun.taozhibook.utils;

public class Constants {
    public static final String DEFAULT_CHARSET = "utf-8";
    public static final int CURRENTNUMBASE = 10;
    public static final String SERVER_URL = "http://203.0.113.10:8899/api/api_siss.php"; //服务器地址
}
