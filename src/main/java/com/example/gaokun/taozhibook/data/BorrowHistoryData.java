/*
 * Plain holder shared by borrow-history and favourites rows. All eight fields are strings stored
 * exactly as set, with no checks.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 借阅历史与收藏夹的一行（id 为图片地址）
 */
public class BorrowHistoryData {

    private String id;
    /**
     * item_no is the value passed under the "item_no" extra when a favourites row is clicked, to
     * open that book's details.
     */
    private String item_no;
    private String name;
    /**
     * startTime and endTime are plain strings; no ordering between them is checked.
     */
    private String startTime;
    private String endTime;
    private String return_cost;
    /**
     * money and return_cost are independent strings; neither is derived from the other here.
     */
    private String money;
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReturn_cost() {
        return return_cost;
    }

    public void setReturn_cost(String return_cost) {
        this.return_cost = return_cost;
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
