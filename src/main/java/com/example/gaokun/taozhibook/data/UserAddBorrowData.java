/*
 * Plain holder for one row in the list of extra borrowed books: image, book name, onceBalance and
 * number, all strings stored exactly as set.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 增借书籍列表的一行
 */
public class UserAddBorrowData {

    private String image;
    private String bookName;
    /**
     * onceBalance and number are independent strings; neither is computed from the other.
     */
    private String onceBalance;
    private String number;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getOnceBalance() {
        return onceBalance;
    }

    public void setOnceBalance(String onceBalance) {
        this.onceBalance = onceBalance;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
