package com.brimenex.savime.database.model;

import com.brimenex.savime.model.Flyer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A saved list the user keeps offers in. FlyerItemRealm.idSavedListRealm points at its id. The
 * list with id 0 is the default "My first list", created once by AppUpdateData; the user's own
 * lists get the lowest free id from 1 up.
 */
public class SavedListRealm extends RealmObject {

    /**
     * Realm keeps at most one list per id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String name_ar;
    private String name_en;
    /**
     * Creation time in seconds since the epoch, used to order the lists oldest first. Seconds
     * rather than milliseconds, because SavedItemHelper compares two of these values by casting
     * their difference to int, which overflows for milliseconds about 25 days apart.
     */
    private long timeCreate;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public SavedListRealm() {
    }

    /**
     * A list named by the app in both languages, such as the default list (id 0, empty name).
     * timeCreate stays 0, so such a list sorts before every list the user creates.
     */
    public SavedListRealm(int id, String name, String name_en, String name_ar) {
        this.id = id;
        this.name = name;
        this.name_en = name_en;
        this.name_ar = name_ar;
    }

    /**
     * A list the user creates and names, stamped with the current time.
     */
    public SavedListRealm(int id, String name) {
        this.id = id;
        this.name = name;
        this.timeCreate = System.currentTimeMillis() / 1000L;
    }

    /**
     * Rebuilds a list from the Flyer that Flyer(SavedListRealm) made from it, keeping its id and
     * creation time, e.g. to store a renamed list with copyToRealmOrUpdate. Throws
     * NullPointerException if flyer is null.
     */
    public SavedListRealm(Flyer flyer) {
        this.id = flyer.getId();
        this.name = flyer.getName();
        this.name_en = flyer.getName_en();
        this.name_ar = flyer.getName_ar();
        this.timeCreate = flyer.getTimeCreate();
    }

    public int getId() {
        return id;
    }


    public String getName() {
        if (name == null)
            return "";
        return name;
    }


    public String getName_ar() {
        if (name_ar == null)
            return "";
        return name_ar;
    }


    public String getName_en() {
        if (name_en == null)
            return "";
        return name_en;
    }


    public long getTimeCreate() {
        return timeCreate;
    }

}
