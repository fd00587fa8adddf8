/*
 * Reply holding a list of integers and a message; getData turns a missing list into a new empty
 * one, while getMessage may return null.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class FollowUnFollowUnlockModel {

    @Expose
    private List<Integer> data;

    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public List<Integer> getData() {
        if(data == null) return new ArrayList<>();
        return data;
    }

}
