/*
 * Holds one carousel entry: image address, title and the address opened from it, exposed through
 * getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s01 借书页轮播图：图片地址、标题与点开后的页面地址
 */
public class BorrowBooksInfo {

    private String imgsrc;
    private String title;
    private String value;

    public String getImgsrc() {
        return imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
