/*
 * Holds the four string values of a login reply as plain mutable fields, each read and written
 * only through its own getter and setter, with no checks or derived values between them.
 */
package com.galbetor.anxuewang.bean;

/**
 * The login reply: access and refresh tokens, user name and phone.
 */
public class LoginBean {

    /**
     * Stays null until setAccess_token runs, and no setter here rejects null or empty text, so
     * callers must check a token before using it.
     */
    private String access_token;
    private String name;
    private String phone;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
