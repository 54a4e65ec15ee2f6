/*
 * Plain holder for one row of the book-finding list; all five fields are strings with no
 * validation.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 找书列表的一行
 */
public class FindBookListData {

    private String item_no;
    /**
     * picture holds whatever string is set; nothing is loaded or checked here.
     */
    private String picture;
    private String name;
    private String money;
    /**
     * number is a string, so a count such as "3" must be parsed before any arithmetic.
     */
    private String number;

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
