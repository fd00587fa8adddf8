/*
 * Gson-mapped blog post whose string and list getters return empty values instead of null.
 * getLanguage lowercases the stored code, and getDatePublish reformats the publication time for
 * display.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.helpers.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BlogPost {

    @Expose
    private int id;

    @Expose
    private String image;

    @Expose
    private String title;

    @Expose
    private String language;

    @Expose
    private String weblink;

    @Expose
    private String published_at;

    @Expose
    private List<Integer> device_status;

    private static final String TAG = BlogPost.class.getCanonicalName();

    public int getId() {
        return id;
    }

    public String getImage() {
        if(image == null) return "";
        return image;
    }

    public String getTitle() {
        if(title == null) return "";
        return title;
    }

    public String getLanguage() {
        if(language == null) return "";
        // Lowercasing lets callers compare against lowercase codes, for example "EN" becomes "en".
        return language.toLowerCase();
    }

    public String getWeblink() {
        if(weblink == null) return "";
        return weblink;
    }

    public String getPublished_at() {
        if(published_at == null) return "";
        return published_at;
    }

    public String getDatePublish(){
        // New formatters on each call avoid sharing SimpleDateFormat, which is not thread-safe;
        // Locale.UK keeps parsing independent of the device locale.
        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        SimpleDateFormat formatOutput = new SimpleDateFormat("dd.MM.yyyy", Locale.UK);
        try {
            // Input in yyyy-MM-dd HH:mm:ss form comes out as dd.MM.yyyy with the time dropped; a
            // null or differently shaped published_at throws, is logged, and yields "".
            return formatOutput.format(formatInput.parse(published_at));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            return "";
        }
    }

    public List<Integer> getDevice_status() {
        if(device_status == null) return new ArrayList<>();
        return device_status;
    }

}
