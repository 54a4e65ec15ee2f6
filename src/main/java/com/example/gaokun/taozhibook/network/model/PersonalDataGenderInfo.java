package com.example.gaokun.taozhibook.network.model;

/**
 * PersonalDataGenderResponse 的 data 项；没有调用者读取它的字段
 */
public class PersonalDataGenderInfo {
}
