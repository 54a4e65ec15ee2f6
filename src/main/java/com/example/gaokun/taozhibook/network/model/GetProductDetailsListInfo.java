/*
 * Holds a branch name and the book's stock there as strings, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m06/s01 图书在一个网点的库存
 */
public class GetProductDetailsListInfo {

    private String branch_name;
    private String book_amount;

    public String getBranch_name() {
        return branch_name;
    }

    public String getBook_amount() {
        return book_amount;
    }
}
