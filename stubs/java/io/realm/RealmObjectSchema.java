// Stand-in for Realm's io.realm.RealmObjectSchema (old 0.87 API), written for this project's callers.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * One stored class during a migration: its fields can be added and removed, and its objects
 * visited with transform. The changes act on the stored objects at once.
 */
public class RealmObjectSchema {

    /**
     * Called by transform once for every stored object of the class.
     */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final RealmStore.ClassData data;

    RealmObjectSchema(RealmStore store, RealmStore.ClassData data) {
        this.store = store;
        this.data = data;
    }

    /**
     * Adds a field and gives it, in every stored object, the default of its type: 0 or false for
     * int, long, short, byte, float and boolean, null for String, byte[] and the boxed types.
     *
     * @param fieldType  int, long, short, byte, float, boolean (or their boxed types), String or
     *                   byte[]
     * @param attributes PRIMARY_KEY makes the field the class's primary key
     * @throws IllegalArgumentException if the field exists, the type is not supported, or a
     *                                  primary key cannot be set (wrong type, or several stored
     *                                  objects that would all get the same key)
     * @throws IllegalStateException    if PRIMARY_KEY is given and the class has a primary key
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        synchronized (store) {
            store.checkMigrating();
            checkFieldName(fieldName);
            if (data.fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + data.name + "': " + fieldName);
            }
            RealmFieldType type = fieldType == null ? null : ModelInfo.valueTypeOf(fieldType);
            if (type == null) {
                throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "("
                        + (fieldType == null ? "null" : fieldType.getName()) + ")");
            }
            boolean primaryKey = false;
            if (attributes != null) {
                for (FieldAttribute attribute : attributes) {
                    if (attribute == FieldAttribute.PRIMARY_KEY) {
                        primaryKey = true;
                    }
                }
            }
            if (primaryKey) {
                if (data.primaryKey != null) {
                    throw new IllegalStateException(data.name + " already has the primary key '" + data.primaryKey + "'.");
                }
                if (type != RealmFieldType.INTEGER && type != RealmFieldType.STRING) {
                    throw new IllegalArgumentException("A primary key must be an integer or a String: " + fieldName);
                }
                if (data.raw.size() > 1) {
                    throw new IllegalArgumentException("The " + data.raw.size() + " stored " + data.name
                            + " objects would all get the same value for the new primary key " + fieldName + ".");
                }
            }
            RealmStore.FieldSpec spec = new RealmStore.FieldSpec(type, !fieldType.isPrimitive(), null);
            data.fields.put(fieldName, spec);
            JsonElement value = RealmStore.defaultJson(spec);
            for (JsonObject object : data.raw) {
                object.add(fieldName, value);
            }
            if (primaryKey) {
                data.primaryKey = fieldName;
            }
            return this;
        }
    }

    /**
     * Removes a field and its value from every stored object. Removing the primary key field
     * leaves the class without one.
     *
     * @throws IllegalArgumentException if the field does not exist
     */
    public RealmObjectSchema removeField(String fieldName) {
        synchronized (store) {
            store.checkMigrating();
            if (fieldName == null || !data.fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + data.name + ".");
            }
            data.fields.remove(fieldName);
            for (JsonObject object : data.raw) {
                object.remove(fieldName);
            }
            if (fieldName.equals(data.primaryKey)) {
                data.primaryKey = null;
            }
            return this;
        }
    }

    /**
     * Calls function once for every stored object of the class.
     */
    public RealmObjectSchema transform(Function function) {
        if (function == null) {
            throw new IllegalArgumentException("A function must be given.");
        }
        synchronized (store) {
            store.checkMigrating();
            for (JsonObject object : new ArrayList<JsonObject>(data.raw)) {
                function.apply(new DynamicRealmObject(store, data, object));
            }
            return this;
        }
    }

    private static void checkFieldName(String fieldName) {
        if (fieldName == null || fieldName.length() == 0) {
            throw new IllegalArgumentException("A field needs a non-empty name.");
        }
        if (fieldName.contains(".")) {
            throw new IllegalArgumentException("Field names cannot contain '.': " + fieldName);
        }
    }
}
