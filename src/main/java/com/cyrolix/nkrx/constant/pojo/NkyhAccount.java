package com.cyrolix.nkrx.constant.pojo;

/**
 * The signed-in account: its user id and the token the login server issued.
 */
public class NkyhAccount {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
