/*
 * Holds one history entry as 8 String fields with getters and setters that store and return values
 * unchanged; a missing value stays null.
 */
package com.example.gaokun.taozhibook.network.model;

public class ConsumptionHistoryListInfo {

    private String acc_num;
    private String flow_id;
    /**
     * Same field name as in AccessUserInformationInfo, but the classes are not linked; any match
     * between them is by value only.
     */
    private String vip_id;
    private String branch_no;
    private String branch_name;
    /**
     * Raw text, so ordering by it needs parsing unless the format is fixed-width.
     */
    private String ope_date;
    private String flow_no;
    /**
     * Kept as text; any sum needs parsing first and must handle null or non-numeric values.
     */
    private String consum_amt;

    public String getAcc_num() {
        return acc_num;
    }

    public void setAcc_num(String acc_num) {
        this.acc_num = acc_num;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getOpe_date() {
        return ope_date;
    }

    public void setOpe_date(String ope_date) {
        this.ope_date = ope_date;
    }

    public String getFlow_no() {
        return flow_no;
    }

    public void setFlow_no(String flow_no) {
        this.flow_no = flow_no;
    }

    public String getConsum_amt() {
        return consum_amt;
    }

    public void setConsum_amt(String consum_amt) {
        this.consum_amt = consum_amt;
    }
}
