package com.elvora.shangchengpeisong.myBean;

/**
 * The logged-in account, as answered by "login" and kept by cacheUtils. The token goes with every
 * later request; roleId picks the home screen (10 company, 20 courier, 30 station, 40 warehouse).
 */
public class login_Bean {
    String id;
    String token;
    int roleId;
    String phone;
    String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
