package com.example.gaokun.taozhibook.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
     * 把文本中的\\uXXXX转换成对应的汉字
     */
    public static String unicodeToChinese(String str) {
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 保留小数位数，位数为格式中小数点后的位数（四舍五入）
     * 例：keepCount("12.5", ".00") 为 "12.50"，keepCount("12.5", "0.00") 为 "12.50"，keepCount("120", "") 为 "120"
     */
    public static String keepCount(String value, String format) {
        int point = format.indexOf('.');
        int scale = point < 0 ? 0 : format.length() - point - 1;
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 截取字符串：去掉前count个字符，返回其后的文本
     * 例：cutOutString("操作失败：密码错误", 5) 为 "密码错误"
     */
    public static String cutOutString(String str, int count) {
        return str.substring(count);
    }
}
