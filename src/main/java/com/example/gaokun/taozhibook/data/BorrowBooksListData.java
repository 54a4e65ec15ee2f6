/*
 * Plain holder for one borrow-list row; every field is a string except state, which is an int.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 借书单的一行；state 0 未借阅（可删除），1 可续借，2 不可续借
 */
public class BorrowBooksListData {

    private String item_no;
    private String picture;
    private String name;
    /**
     * Starts at 0 until set, since int fields default to zero.
     */
    private int state;
    private String date;
    /**
     * Money, date and times are plain strings with no parsing or checking, so they are stored
     * exactly as given.
     */
    private String money;
    private String times;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
