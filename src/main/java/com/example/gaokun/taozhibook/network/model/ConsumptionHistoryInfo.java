/*
 * Holds one page of a history reply: paging counters as text and a list of
 * ConsumptionHistoryListInfo rows. The counters stay text, so page arithmetic needs parsing first.
 */
package com.example.gaokun.taozhibook.network.model;

import java.util.ArrayList;

public class ConsumptionHistoryInfo {

    private String page_no;
    private String page_total;
    private String page_size;
    private String record_total;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and setter callers must
     * pass one; stays null when the key is absent.
     */
    private ArrayList<ConsumptionHistoryListInfo> list;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_total() {
        return page_total;
    }

    public void setPage_total(String page_total) {
        this.page_total = page_total;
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

    public ArrayList<ConsumptionHistoryListInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ConsumptionHistoryListInfo> list) {
        this.list = list;
    }
}
