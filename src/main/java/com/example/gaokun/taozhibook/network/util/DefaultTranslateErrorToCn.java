/*
 * Turns a server error code into a Chinese message. Codes 1 and 100 get their own text, and every
 * other code, including 0 and negatives, falls to the generic server-error text.
 */
package com.example.gaokun.taozhibook.network.util;

/**
 * 默认的错误提示语
 */
public class DefaultTranslateErrorToCn implements TranslateErrorToCn {

    //操作失败
    private static final int OPERATION_FAILED = 1;
    //登录过期
    private static final int TOKENINVALID = 100;

    @Override
    public String translateErrorToCn(int code) {
        switch (code) {
            case OPERATION_FAILED:
                return "操作失败";
            case TOKENINVALID:
                return "登录已过期，请重新登录";
            default:
                return "服务器错误";
        }
    }
}
