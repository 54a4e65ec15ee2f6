/*
 * Carries the borrowed-books list reply. It extends TztsHttpResponse with data, a list of
 * BorrowBooksListInfo that is null until something sets it.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.BorrowBooksListInfo;

import java.util.ArrayList;

/**
 * 文本:借书管理---借书列表
 */
public class BorrowBooksListResponse extends TztsHttpResponse{
    private ArrayList<BorrowBooksListInfo>data;

    public ArrayList<BorrowBooksListInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BorrowBooksListInfo> data) {
        this.data = data;
    }
}
