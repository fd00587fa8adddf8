/*
 * Gson target for a login reply carrying status, token, error and user data. getError and getData
 * build a new empty object on each call when the reply lacked that part, without storing it.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class LoginUserModel {
    
    @Expose
    private ErrorModel error;
    @Expose
    private int status;
    @Expose
    private String token;
    @Expose
    private LoginUserData data;
    
    public LoginUserModel() {
    }
    
    public String getToken() {
        return token;
    }
    
    public int getStatus() {
        return status;
    }
    
    public ErrorModel getError() {
        if (error == null) {
            return new ErrorModel();
        }
        return error;
    }
    
    public LoginUserData getData() {
        if (data == null) {
            return new LoginUserData();
        }
        return data;
    }
}
