/*
 * Carries the borrow-service reply: TztsHttpResponse's fields plus data, an ArrayList of
 * BorrowBooksInfo. The getter returns it and the setter replaces it by reference, without copying.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.BorrowBooksInfo;

import java.util.ArrayList;

/**m18              借还书模块
 * s02             需求文码  借书服务
 * data借书列表
 */
public class BorrowBooksResponse extends TztsHttpResponse{
    private ArrayList<BorrowBooksInfo>data;

    public ArrayList<BorrowBooksInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BorrowBooksInfo> data) {
        this.data = data;
    }
}
