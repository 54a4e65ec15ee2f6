/*
 * Plain holder for one consumption-record row with date, order number, cumulative amount and
 * points, all kept as strings exactly as set.
 */
package com.example.gaokun.taozhibook.data;

/**
 * 消费记录的一行
 */
public class ConsumptionHistoryData {

    private String date;
    private String orderNumber;
    /**
     * The cumulative amount is stored as given; nothing here adds up earlier rows to produce it.
     */
    private String cumulativeMoney;
    private String integral;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCumulativeMoney() {
        return cumulativeMoney;
    }

    public void setCumulativeMoney(String cumulativeMoney) {
        this.cumulativeMoney = cumulativeMoney;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
