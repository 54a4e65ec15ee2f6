/*
 * Holds one product's detail record as plain fields with getters and setters, and runs no logic of
 * its own. Every scalar value is a String, including the price and the two amount counts. A nested
 * list carries GetProductDetailsListInfo entries. Its fields match SearchBookListInfo, except that
 * it has book_clsname and list where that class has add_date and item_clsname.
 */
package com.example.gaokun.taozhibook.network.model;

import java.util.ArrayList;

public class GetProductDetailsTypeInfo {

    private String item_no;
    private String img_no;
    private String item_name;
    private String item_isbn;
    /**
     * The price is kept as text, not as a number. Any arithmetic or formatting needs a parse such
     * as Double.parseDouble, which throws NumberFormatException on non-numeric text or null.
     */
    private String item_price;
    private String item_clsno;
    private String book_clsname;
    private String pub_id;
    private String pub_name;
    private String item_author;
    /**
     * lend_amount and fav_amount are counts held as Strings, and they stay null until their
     * setters run.
     */
    private String lend_amount;
    private String fav_amount;
    /**
     * This stays null until setList is called, because nothing here creates an empty list, so code
     * that iterates it must check for null first.
     */
    private ArrayList<GetProductDetailsListInfo> list;

    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the result
     * changes this object's contents.
     */
    public ArrayList<GetProductDetailsListInfo> getList() {
        return list;
    }

    public void setList(ArrayList<GetProductDetailsListInfo> list) {
        this.list = list;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getImg_no() {
        return img_no;
    }

    public void setImg_no(String img_no) {
        this.img_no = img_no;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_isbn() {
        return item_isbn;
    }

    public void setItem_isbn(String item_isbn) {
        this.item_isbn = item_isbn;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getItem_clsno() {
        return item_clsno;
    }

    public void setItem_clsno(String item_clsno) {
        this.item_clsno = item_clsno;
    }

    public String getBook_clsname() {
        return book_clsname;
    }

    public void setBook_clsname(String book_clsname) {
        this.book_clsname = book_clsname;
    }

    public String getPub_id() {
        return pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public String getPub_name() {
        return pub_name;
    }

    public void setPub_name(String pub_name) {
        this.pub_name = pub_name;
    }

    public String getItem_author() {
        return item_author;
    }

    public void setItem_author(String item_author) {
        this.item_author = item_author;
    }

    public String getLend_amount() {
        return lend_amount;
    }

    public void setLend_amount(String lend_amount) {
        this.lend_amount = lend_amount;
    }

    public String getFav_amount() {
        return fav_amount;
    }

    public void setFav_amount(String fav_amount) {
        this.fav_amount = fav_amount;
    }
}
