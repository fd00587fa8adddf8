// Stand-in for Realm's io.realm.FieldAttribute (old 0.87 API), written for this project's callers.
package io.realm;

/**
 * Extra properties for RealmObjectSchema.addField.
 */
public enum FieldAttribute {
    /**
     * The new field becomes the class's primary key (INTEGER or STRING fields only).
     */
    PRIMARY_KEY
}
