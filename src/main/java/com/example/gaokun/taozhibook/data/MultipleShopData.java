/*
 * Plain holder for one branch in the list. MultipleShopAdapter shows name and address, while
 * branch_no is not read by that adapter.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 网点列表的一行
 */
public class MultipleShopData {

    /**
     * Kept as a string, so the value keeps exactly the characters it was given.
     */
    private String branch_no;
    private String name;
    private String address;

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
