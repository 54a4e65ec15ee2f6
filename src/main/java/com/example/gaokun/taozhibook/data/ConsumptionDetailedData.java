/*
 * Plain holder for one consumption-detail row. ConsumptionDetailedAdapter shows the name and
 * number as stored and appends 元 to the unit price and subtotal.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 消费明细的一行
 */
public class ConsumptionDetailedData {

    private String name;
    private String number;
    private String singlePrice;
    private String sumPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    /**
     * sumPrice is stored, not computed from number and singlePrice, so the value given to the
     * setter is what is shown.
     */
    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }
}
