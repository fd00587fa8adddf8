/*
 * Top-level reply wrapping a BlogData; getData returns an empty BlogData when the field is absent.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class BlogLastItem {

    @Expose
    private BlogData data;

    @Expose
    private String message;

    public BlogData getData() {
        if(data == null) return new BlogData();
        return data;
    }

}
