/*
 * Gson fills these two strings from a branch's JSON by field name. A coordinate the reply leaves
 * out stays null.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * One branch of a store, its coordinates as strings.
 */
public class RetailerLocation {

    @Expose
    private String latitude;
    @Expose
    private String longitude;

    /**
     * Returned unparsed, so callers convert the text to a number themselves.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
