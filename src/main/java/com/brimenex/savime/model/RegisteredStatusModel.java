package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * The registered user's status: status 0 means the email is not verified yet.
 */
public class RegisteredStatusModel {

    @Expose
    private int status;
    @Expose
    private String token;
    @Expose
    private String name;
    @Expose
    private String email;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
