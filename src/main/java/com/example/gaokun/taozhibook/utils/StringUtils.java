/*
 * Stateless static string helpers for input checks, log output and number display.
 */
package com.example.gaokun.taozhibook.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 字符串不为null且不为空
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * 服务器返回的JSON文本按JSON读一遍，其中的\\uXXXX转义成为汉字（用于日志输出）；不是JSON对象的文本原样返回
     */
    public static String unicodeToChinese(String str) {
        try {
            return new JSONObject(str).toString();
        } catch (JSONException e) {
            return str;
        }
    }

    /**
     * 保留小数位数，位数为格式中小数点后的位数（四舍五入）
     * 例：keepCount("12.5", ".00") 为 "12.50"，keepCount("12.5", "0.00") 为 "12.50"，keepCount("120", "") 为 "120"
     */
    public static String keepCount(String value, String format) {
        int point = format.indexOf('.');
        // The scale is the count of characters after the dot. For ".00" the dot is at 0 and the
        // length is 3, so 3-0-1 = 2; a format with no dot gives 0.
        int scale = point < 0 ? 0 : format.length() - point - 1;
        // HALF_UP rounds 2.345 at scale 2 to 2.35. A value that is not a number throws
        // NumberFormatException.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 截取字符串：去掉前count个字符，返回其后的文本
     * 例：cutOutString("操作失败：密码错误", 5) 为 "密码错误"
     */
    public static String cutOutString(String str, int count) {
        // A count larger than the string's length throws StringIndexOutOfBoundsException.
        return str.substring(count);
    }
}
