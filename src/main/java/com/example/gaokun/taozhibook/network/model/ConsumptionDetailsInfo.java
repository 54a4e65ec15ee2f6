/*
 * Holds one line of a consumption's details as strings, read through getters only. The field keeps
 * the name sale_amout, so its getter is getSale_amout.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m08/s02 一笔消费的一行明细：书名、数量、单价、金额
 */
public class ConsumptionDetailsInfo {

    private String item_name;
    private String sale_amout;
    private String sale_price;
    private String sale_money;

    public String getItem_name() {
        return item_name;
    }

    public String getSale_amout() {
        return sale_amout;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSale_money() {
        return sale_money;
    }
}
