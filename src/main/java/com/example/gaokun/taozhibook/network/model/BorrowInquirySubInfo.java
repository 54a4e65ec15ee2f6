/*
 * Holds one borrow-history record as strings: item_no, img_no, item name, lend and return dates,
 * and return cost. Values are read through getters only and come from whatever fills the private
 * fields.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m07/s05 借阅历史的一条记录
 */
public class BorrowInquirySubInfo {

    private String item_no;
    private String img_no;
    private String item_name;
    private String lend_date;
    private String return_date;
    private String return_cost;

    public String getItem_no() {
        return item_no;
    }

    public String getImg_no() {
        return img_no;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getLend_date() {
        return lend_date;
    }

    public String getReturn_date() {
        return return_date;
    }

    public String getReturn_cost() {
        return return_cost;
    }
}
