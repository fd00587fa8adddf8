package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * The user part of a login, SSO or sign-up reply. status 0 means the email is not verified yet;
 * location is the user's city id and country_id its country.
 */
public class LoginUserData {

    @Expose
    private String token;
    @Expose
    private String name;
    @Expose
    private String email;
    @Expose
    private int status;
    @Expose
    private int location;
    @Expose
    private int country_id;

    public LoginUserData() {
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

    public int getStatus() {
        return status;
    }

    public int getLocation() {
        return location;
    }

    public int getCountry_id() {
        return country_id;
    }
}
