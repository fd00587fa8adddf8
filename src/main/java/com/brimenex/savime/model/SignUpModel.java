package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * The reply to a registration: {data:{token,name,email}}.
 */
public class SignUpModel {

    @Expose
    private LoginUserData data;

    public LoginUserData getData() {
        return data;
    }
}
