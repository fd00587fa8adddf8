// Stand-in for Realm's io.realm.RealmFieldType (old 0.87 API), written for this project's callers.
package io.realm;

/**
 * The kinds of value a stored field (a table column) can hold. Java int, long, short and byte
 * fields are INTEGER; float is FLOAT; boolean is BOOLEAN; String is STRING; byte[] is BINARY;
 * a field whose type is another RealmObject class is an OBJECT link.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    FLOAT,
    OBJECT
}
