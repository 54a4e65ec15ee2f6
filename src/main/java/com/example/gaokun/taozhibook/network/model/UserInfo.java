/*
 * Holds the logged-in user's token and phone; only the phone has a setter.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * 登录（m02/s04）返回的用户信息。token 随之后的每个请求发送；
 * userPhone 不由服务器返回，登录成功后填入输入的手机号，作为之后请求的 vip_id。
 */
public class UserInfo {

    private String token;
    private String userPhone;

    /**
     * Has no setter, so the token stays whatever filled the field.
     */
    public String getToken() {
        return token;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
