/*
 * Carries the reply for a book search ordered by time: TztsHttpResponse's fields plus data, a list
 * of FindBookTypeTimeInfo held and returned by reference.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.FindBookTypeTimeInfo;

import java.util.ArrayList;

/**
 * 书籍查找按时间排序
 */
public class FindBookTypeTimeResponse extends TztsHttpResponse{
    private ArrayList<FindBookTypeTimeInfo>data;

    public ArrayList<FindBookTypeTimeInfo> getData() {
        return data;
    }

    public void setData(ArrayList<FindBookTypeTimeInfo> data) {
        this.data = data;
    }
}
