/*
 * Reads device, status and time settings from JSON into @Expose fields, with getters that replace
 * null strings by an empty string. server_datetime is a nested SettingsModel whose getter returns
 * a new empty instance when it is absent, so getServer_datetime().getDate() always yields a
 * string. getDate returns the date field cut to exactly 19 characters, or an empty string.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class SettingsModel {

    @Expose
    private String device_brand;

    @Expose
    private String device_model;

    @Expose
    private String status_reason;

    @Expose
    private String device_notification_token;

    @Expose
    private String created_at;

    @Expose
    private int location_id;

    @Expose
    private String device_uuid;

    @Expose
    private String device_token;

    @Expose
    private String last_seen;

    @Expose
    private String status;

    @Expose
    private String status_start;

    @Expose
    private String status_end;

    @Expose
    private int country_id;

    @Expose
    private int total_time_used;

    @Expose
    private SettingsModel server_datetime;

    @Expose
    private String app_version;

    @Expose
    private int trial_days;

    @Expose
    private String language;

    @Expose
    private String date;




    public String getCreated_at() {
        if (created_at == null) {
            return "";
        }
        return created_at;
    }

    /**
     * Numeric fields such as location_id, country_id and trial_days stay 0 when the JSON lacks
     * them.
     */
    public int getLocation_id() {
        return location_id;
    }

    public String getDevice_uuid() {
        if (device_uuid == null) {
            return "";
        }
        return device_uuid;
    }

    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    public String getStatus_start() {
        if (status_start == null) {
            return "";
        }
        return status_start;
    }

    public String getStatus_end() {
        if (status_end == null) {
            return "";
        }
        return status_end;
    }

    public int getCountry_id() {
        return country_id;
    }

    public int getTotal_time_used() {
        return total_time_used;
    }

    public SettingsModel getServer_datetime() {
        if (server_datetime == null) {
            return new SettingsModel();
        }
        return server_datetime;
    }

    /**
     * Keeps a date string only when it has at least 19 characters, and then cuts it to its first
     * 19. A 19-character value is returned as is, and a 25-character value loses its last 6
     * characters. A 10-character value or null gives an empty string.
     */
    public String getDate() {

        if (date != null) {

            if (date.length() == 19) {
                return date;
            } else if (date.length() > 19) {
                return date.substring(0, 19);
            } else {
                return "";
            }

        }
        return "";

    }

    /**
     * Stores the value unchanged; the cut to 19 characters happens on each read in getDate.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public int getTrial_days() {
        return trial_days;
    }

    public String getDevice_brand() {
        if (device_brand == null) {
            return "";
        }
        return device_brand;
    }

    public String getDevice_model() {
        if (device_model == null) {
            return "";
        }
        return device_model;
    }


    public String getLanguage() {
        if (language == null) {
            return "";
        }
        return language;
    }

}
