// Stand-in for Realm's io.realm.DynamicRealmObject (old 0.87 API), written for this project's callers.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One stored object, read and written by field name. Handed out by RealmObjectSchema.transform
 * during a migration.
 */
public class DynamicRealmObject {

    private final RealmStore store;
    private final RealmStore.ClassData data;
    private final JsonObject object;

    DynamicRealmObject(RealmStore store, RealmStore.ClassData data, JsonObject object) {
        this.store = store;
        this.data = data;
        this.object = object;
    }

    /**
     * The value of an integer field, cut to an int.
     *
     * @throws IllegalArgumentException if the field does not exist or is not an integer field
     * @throws IllegalStateException    if the field holds null
     */
    public int getInt(String fieldName) {
        synchronized (store) {
            spec(fieldName, RealmFieldType.INTEGER);
            JsonElement value = object.get(fieldName);
            if (value == null || value.isJsonNull()) {
                throw new IllegalStateException("Field '" + fieldName + "' of " + data.name + " is null.");
            }
            return (int) value.getAsLong();
        }
    }

    /**
     * @throws IllegalArgumentException if the field does not exist or is not an integer field,
     *                                  or if it is the primary key and another object has value
     */
    public void setInt(String fieldName, int value) {
        synchronized (store) {
            store.checkMigrating();
            spec(fieldName, RealmFieldType.INTEGER);
            JsonPrimitive json = new JsonPrimitive((long) value);
            checkUniqueKey(fieldName, json);
            object.add(fieldName, json);
        }
    }

    /**
     * @throws IllegalArgumentException if the field does not exist or is not a String field, or
     *                                  if it is the primary key and another object has value
     */
    public void setString(String fieldName, String value) {
        synchronized (store) {
            store.checkMigrating();
            RealmStore.FieldSpec spec = spec(fieldName, RealmFieldType.STRING);
            if (value == null && !spec.nullable) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of " + data.name + " does not take null.");
            }
            JsonElement json = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
            checkUniqueKey(fieldName, json);
            object.add(fieldName, json);
        }
    }

    private RealmStore.FieldSpec spec(String fieldName, RealmFieldType expected) {
        RealmStore.FieldSpec spec = fieldName == null ? null : data.fields.get(fieldName);
        if (spec == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + data.name + ".");
        }
        if (spec.type != expected) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + data.name + " is " + spec.type
                    + ", not " + expected + ".");
        }
        return spec;
    }

    private void checkUniqueKey(String fieldName, JsonElement value) {
        if (!fieldName.equals(data.primaryKey)) {
            return;
        }
        for (JsonObject other : data.raw) {
            if (other != object && value.equals(other.get(fieldName))) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " (" + data.name + ")");
            }
        }
    }
}
