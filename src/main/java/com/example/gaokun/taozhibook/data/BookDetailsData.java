/*
 * Plain holder for one branch's name and stock count, both kept as strings exactly as set.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 图书详情：一个网点的库存行
 */
public class BookDetailsData {

    private String shopName;
    private String number;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
