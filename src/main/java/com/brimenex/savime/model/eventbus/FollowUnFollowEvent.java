/*
 * Carries an int result, a list of integers and a type string, all set once in the constructor and
 * then only read through getters; the list is kept as passed, not copied.
 */
package com.brimenex.savime.model.eventbus;

import java.util.List;

public class FollowUnFollowEvent {

    private int result ;
    private List<Integer> list;

    private String type;

    public FollowUnFollowEvent(int result, List<Integer> list, String type) {
        this.result = result;
        this.list = list;
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public List<Integer> getList() {
        return list;
    }

    public String getType() {
        return type;
    }
}
