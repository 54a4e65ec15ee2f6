/*
 * Contract for turning an integer error code into a message string.
 */
package com.example.gaokun.taozhibook.network.util;

public interface TranslateErrorToCn {
      String translateErrorToCn(int code);
}
