/*
 * Holds one user record as 18 String fields, each with a getter and setter that store and return
 * the value unchanged. There is no validation, default or conversion. A field stays null until
 * set, and every value, numeric-looking or not, is text. If filled through Gson as in
 * TztsHttpRequest, JSON keys must match the field names exactly. Renaming a field would then leave
 * it null without any error.
 */
package com.example.gaokun.taozhibook.network.model;

public class AccessUserInformationInfo {
    private String vip_id;
    private String vip_name;
    private String vip_sex;
    private String vip_birthday;
    private String vip_degree;
    /**
     * These values are text, so a caller doing arithmetic must parse them first and handle null or
     * non-numeric strings.
     */
    private String vip_save_amt;
    private String vip_consum_amt;
    private String vip_residual_amt;
    private String vip_fav;
    private String vip_lend;
    private String vip_lend_cost;
    private String vip_return_cost;
    private String vip_acc;
    private String vip_acc_dec;
    private String vip_acc_now;
    /**
     * Flags held as text rather than boolean, so callers test them by string comparison and must
     * expect null when absent.
     */
    private String is_confirm;
    private String is_signin;
    private String vip_signin;

    /**
     * Getters return the stored reference as is, and setters accept null without complaint.
     */
    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_sex() {
        return vip_sex;
    }

    public void setVip_sex(String vip_sex) {
        this.vip_sex = vip_sex;
    }

    public String getVip_birthday() {
        return vip_birthday;
    }

    public void setVip_birthday(String vip_birthday) {
        this.vip_birthday = vip_birthday;
    }

    public String getVip_degree() {
        return vip_degree;
    }

    public void setVip_degree(String vip_degree) {
        this.vip_degree = vip_degree;
    }

    public String getVip_save_amt() {
        return vip_save_amt;
    }

    public void setVip_save_amt(String vip_save_amt) {
        this.vip_save_amt = vip_save_amt;
    }

    public String getVip_consum_amt() {
        return vip_consum_amt;
    }

    public void setVip_consum_amt(String vip_consum_amt) {
        this.vip_consum_amt = vip_consum_amt;
    }

    public String getVip_residual_amt() {
        return vip_residual_amt;
    }

    public void setVip_residual_amt(String vip_residual_amt) {
        this.vip_residual_amt = vip_residual_amt;
    }

    public String getVip_fav() {
        return vip_fav;
    }

    public void setVip_fav(String vip_fav) {
        this.vip_fav = vip_fav;
    }

    public String getVip_lend() {
        return vip_lend;
    }

    public void setVip_lend(String vip_lend) {
        this.vip_lend = vip_lend;
    }

    public String getVip_lend_cost() {
        return vip_lend_cost;
    }

    public void setVip_lend_cost(String vip_lend_cost) {
        this.vip_lend_cost = vip_lend_cost;
    }

    public String getVip_return_cost() {
        return vip_return_cost;
    }

    public void setVip_return_cost(String vip_return_cost) {
        this.vip_return_cost = vip_return_cost;
    }

    public String getVip_acc() {
        return vip_acc;
    }

    public void setVip_acc(String vip_acc) {
        this.vip_acc = vip_acc;
    }

    public String getVip_acc_dec() {
        return vip_acc_dec;
    }

    public void setVip_acc_dec(String vip_acc_dec) {
        this.vip_acc_dec = vip_acc_dec;
    }

    public String getVip_acc_now() {
        return vip_acc_now;
    }

    public void setVip_acc_now(String vip_acc_now) {
        this.vip_acc_now = vip_acc_now;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getIs_signin() {
        return is_signin;
    }

    public void setIs_signin(String is_signin) {
        this.is_signin = is_signin;
    }

    public String getVip_signin() {
        return vip_signin;
    }

    public void setVip_signin(String vip_signin) {
        this.vip_signin = vip_signin;
    }
}
