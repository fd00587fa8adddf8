package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * One published app version: os_name ("android"), os_version and status ("live").
 */
public class HelpModel {

    @Expose
    private String os_name;
    @Expose
    private String os_version;
    @Expose
    private String status;

    public String getOs_name() {
        return os_name;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getStatus() {
        return status;
    }
}
