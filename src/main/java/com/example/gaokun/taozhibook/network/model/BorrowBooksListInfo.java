/*
 * Holds one book entry as 16 String fields with getters and setters that store and return values
 * unchanged. It repeats most fields of CollectionListInfo but shares no supertype with it, so a
 * change to one class does not reach the other. If filled through Gson, each field name must match
 * its JSON key exactly. An absent key leaves its field null.
 */
package com.example.gaokun.taozhibook.network.model;

public class BorrowBooksListInfo {
    /**
     * Kept as text, so the value is passed on exactly as received, without numeric conversion.
     */
    private String item_no;
    private String img_no;
    private String item_name;
    private String item_isbn;
    private String item_price;
    private String item_clsno;
    private String item_clsname;
    private String pub_id;
    private String pub_name;
    private String item_author;
    private String lend_amount;
    private String fav_amount;
    /**
     * Flags stored as text, not boolean; callers compare strings and must handle null.
     */
    private String is_lend;
    private String is_extent;
    /**
     * Both dates are raw text. Ordering or arithmetic needs parsing first, since string comparison
     * orders correctly only for fixed-width formats.
     */
    private String lend_date;
    private String return_date_need;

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

    public String getItem_clsname() {
        return item_clsname;
    }

    public void setItem_clsname(String item_clsname) {
        this.item_clsname = item_clsname;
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

    public String getIs_lend() {
        return is_lend;
    }

    public void setIs_lend(String is_lend) {
        this.is_lend = is_lend;
    }

    public String getIs_extent() {
        return is_extent;
    }

    public void setIs_extent(String is_extent) {
        this.is_extent = is_extent;
    }

    public String getLend_date() {
        return lend_date;
    }

    public void setLend_date(String lend_date) {
        this.lend_date = lend_date;
    }

    public String getReturn_date_need() {
        return return_date_need;
    }

    public void setReturn_date_need(String return_date_need) {
        this.return_date_need = return_date_need;
    }
}
