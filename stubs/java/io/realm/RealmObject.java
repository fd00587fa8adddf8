// Stand-in for Realm's io.realm.RealmObject (old 0.87 API), written for this project's callers.
package io.realm;

import io.realm.internal.UncheckedRow;

/**
 * Base class of the model classes.
 *
 * <p>A model object is either standalone (made by the app with new), stored (handed out by a
 * query; its fields are the stored data, so setters called on it inside a transaction change
 * what is stored), or a generated proxy whose values live in a table row.
 */
public abstract class RealmObject {

    /**
     * The Realm a stored object or proxy belongs to; null for a standalone or removed object.
     */
    protected Realm realm;

    /**
     * The table row of a generated proxy; null for plain model objects.
     */
    protected UncheckedRow row;

    /**
     * True for an object that is still stored in an open Realm (for a proxy: whose row still
     * exists); false for a standalone object, a removed one, or one whose Realm was closed.
     */
    public boolean isValid() {
        if (realm == null || realm.isClosed()) {
            return false;
        }
        return row == null || row.isAttached();
    }

    /**
     * Deletes this object from its Realm; must run inside a transaction. Links from other
     * objects to it become null. Afterwards isValid() is false.
     *
     * @throws IllegalStateException if the object is not stored, or outside a transaction
     */
    public void removeFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Only objects stored in a Realm can be removed from it.");
        }
        realm.checkIfValid();
        if (row != null) {
            realm.store().checkInTransaction();
            if (!row.isAttached()) {
                throw new IllegalStateException("The object has been removed already.");
            }
            row.getTable().remove(row.getIndex());
        } else {
            realm.store().remove(this);
        }
    }
}
