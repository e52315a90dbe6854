package com.quarebex.model;

/** The logged-in user. */
public class UserBean {
    private String telPhone;

    public String getTelPhone() { return telPhone; }
}
