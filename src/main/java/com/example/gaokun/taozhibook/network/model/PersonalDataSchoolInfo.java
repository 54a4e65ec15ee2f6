/*
 * Holds one school-register entry's value, read through its getter.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m01/s02 学籍列表的一项
 */
public class PersonalDataSchoolInfo {

    private String value;

    public String getValue() {
        return value;
    }
}
