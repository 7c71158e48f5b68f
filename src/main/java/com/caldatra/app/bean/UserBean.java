/*
 * Holds the logged-in user's id, phone, nickname, email and avatar. It is Serializable, so a login
 * can send it whole as the "userinfo" extra of a broadcast, and SpUtils saves it field by field.
 */
package com.caldatra.app.bean;

import java.io.Serializable;

/**
 * The logged-in user as the login reply gives it.
 */
public class UserBean implements Serializable {

    /**
     * Only the id has no setter; the other fields can be changed after login.
     */
    private String id;
    private String phone;
    private String nickname;
    private String email;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
