/*
 * Holds one page of a shop listing: four paging values kept as Strings and an ArrayList of
 * MultipleShopInfo entries. Everything is set and read through plain accessors, with no checks or
 * derived values. Every field is null until its setter runs.
 */
package com.example.gaokun.taozhibook.network.model;

import java.util.ArrayList;

public class MultipleShopListInfo {

    private String page_no;
    private String page_size;
    private String record_total;
    private String page_total;
    /**
     * This stays null until setList runs, and getList hands back this same reference rather than a
     * copy.
     */
    private ArrayList<MultipleShopInfo> list;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getRecord_total() {
        return record_total;
    }

    public void setRecord_total(String record_total) {
        this.record_total = record_total;
    }

    public String getPage_total() {
        return page_total;
    }

    public void setPage_total(String page_total) {
        this.page_total = page_total;
    }

    public ArrayList<MultipleShopInfo> getList() {
        return list;
    }

    public void setList(ArrayList<MultipleShopInfo> list) {
        this.list = list;
    }
}
