/*
 * Maps the JSON keys unlocked_limit and unlocked_count onto two int fields read and written
 * through plain accessors; absent keys leave them at 0.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnlockPopUpData {


    /**
     * Nothing ties the count to the limit, so a count above the limit is stored as given.
     */
    @Expose
    @SerializedName("unlocked_limit")
    private int unlockedLimit;


    @Expose
    @SerializedName("unlocked_count")
    private int unlockedCount;


    public int getUnlockedLimit() {
        return unlockedLimit;
    }

    public void setUnlockedLimit(int unlockedLimit) {
        this.unlockedLimit = unlockedLimit;
    }

    public int getUnlockedCount() {
        return unlockedCount;
    }

    public void setUnlockedCount(int unlockedCount) {
        this.unlockedCount = unlockedCount;
    }
}
