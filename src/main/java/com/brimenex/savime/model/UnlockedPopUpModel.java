package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * The device's comparison unlock limit and count, under the data key.
 */
public class UnlockedPopUpModel {

    @Expose
    private UnlockPopUpData data;

    public UnlockPopUpData getData() {
        return data;
    }
}
