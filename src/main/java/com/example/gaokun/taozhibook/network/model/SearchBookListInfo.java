/*
 * Holds one book entry of a search result as thirteen String fields with matching getters and
 * setters, and contains no logic. SearchBookInfo gathers these entries in its list. Compared with
 * GetProductDetailsTypeInfo, it adds add_date and item_clsname, lacks book_clsname and has no
 * nested list.
 */
package com.example.gaokun.taozhibook.network.model;

public class SearchBookListInfo {

    private String item_no;
    private String img_no;
    private String item_name;
    private String item_isbn;
    /**
     * The price is stored as text. Callers must parse it before comparing or summing, or "10"
     * would sort before "9" as a string.
     */
    private String item_price;
    private String item_clsno;
    /**
     * The date is held as raw text with no parsing, so any sorting or formatting by date is left
     * to the caller.
     */
    private String add_date;
    private String item_clsname;
    private String pub_id;
    private String pub_name;
    private String item_author;
    /**
     * lend_amount and fav_amount are counts stored as Strings and are null when never set. Parse
     * them with a null check first, because Integer.parseInt(null) throws NumberFormatException.
     */
    private String lend_amount;
    private String fav_amount;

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

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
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
}
