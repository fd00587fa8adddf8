// Part of the stand-in for Realm (old 0.87 API), written for this project's callers: the data
// behind one Realm file, kept in memory as plain model objects and saved to a JSON file.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm file.
 *
 * <p>In memory, each model class has a list of stored objects: instances of the app's own model
 * class (not proxies), kept apart from the objects the app builds itself. Queries hand out these
 * stored objects, so a setter called on a query result inside a transaction changes the stored
 * data. copyToRealm and copyToRealmOrUpdate copy a standalone object's fields into a stored
 * object (a new one, or the one with the same primary key).
 *
 * <p>On disk, everything is one JSON file, rewritten (through a temporary file and a rename) at
 * the end of every transaction:
 * <pre>
 * {"format":1, "schemaVersion":28, "classes":[
 *   {"name":"SavedListRealm", "javaClass":"com...SavedListRealm", "primaryKey":"id",
 *    "fields":[{"name":"id","type":"INTEGER","nullable":false}, ...],
 *    "objects":[{"id":1,"name":"Food",...}, ...]}, ...]}
 * </pre>
 * Integer, float and boolean fields are JSON numbers and booleans, strings are strings; a link
 * holds the linked object's primary key. Byte arrays are kept out of the JSON: each distinct
 * value is a file in the blob folder, named by the SHA-1 of its content, and the JSON holds that
 * name. So a save only writes the byte arrays that are new, and a file no longer referenced is
 * deleted after the save. A byte array must not be changed in place after it has been stored;
 * set a new array instead.
 *
 * <p>Opening reads the file back. If its schema version is lower than the configured one, the
 * RealmMigration runs first on the stored data (through DynamicRealm); then each stored class is
 * matched with its model class, and a stored class with objects whose fields differ from the
 * model's is refused with RealmMigrationNeededException.
 *
 * <p>Transactions: one at a time per file (others wait), not nested. Cancelling one, or a failure
 * inside executeTransaction, puts the stored objects back to the state of the last save.
 */
final class RealmStore {

    private static final int FORMAT = 1;
    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    /**
     * Filter for queries.
     */
    interface Filter {
        boolean accept(RealmObject object);
    }

    /**
     * The stored type of one field, as recorded in the file.
     */
    static final class FieldSpec {
        final RealmFieldType type;
        final boolean nullable;
        /**
         * For a link, the Realm class name of the linked class.
         */
        final String linkTarget;

        FieldSpec(RealmFieldType type, boolean nullable, String linkTarget) {
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }

    /**
     * One stored class. Before it is matched with its model class (while a migration runs, or
     * when no model class is found) its objects are kept as JSON in raw; afterwards they are
     * model objects in objects.
     */
    static final class ClassData {
        final String name;
        String javaName;
        final LinkedHashMap<String, FieldSpec> fields = new LinkedHashMap<String, FieldSpec>();
        String primaryKey;

        List<JsonObject> raw = new ArrayList<JsonObject>();

        ModelInfo model;
        final List<RealmObject> objects = new ArrayList<RealmObject>();
        /**
         * Primary key value to object. It is checked on every hit and rebuilt on every save, so a
         * key changed by a setter is picked up.
         */
        final Map<Object, RealmObject> index = new HashMap<Object, RealmObject>();
        /**
         * The stored objects, each with the key it is filed under in index (null without a key).
         */
        final IdentityHashMap<RealmObject, Object> members = new IdentityHashMap<RealmObject, Object>();
        /**
         * Objects removed since the last save, so a rollback can give them back.
         */
        final List<RealmObject> removedInTransaction = new ArrayList<RealmObject>();

        ClassData(String name) {
            this.name = name;
        }

        boolean isBound() {
            return model != null;
        }

        RealmObject find(Object key) {
            RealmObject object = index.get(key);
            if (object != null && !equal(model.keyOf(object), key)) {
                rebuildIndex();
                object = index.get(key);
            }
            return object;
        }

        void rebuildIndex() {
            index.clear();
            for (RealmObject object : objects) {
                Object key = model.primaryKey == null ? null : model.keyOf(object);
                members.put(object, key);
                if (model.primaryKey != null) {
                    index.put(key, object);
                }
            }
        }
    }

    /**
     * A link read from the file, set once every class has been loaded.
     */
    private static final class PendingLink {
        final RealmObject owner;
        final ModelInfo.FieldInfo field;
        final JsonElement target;

        PendingLink(RealmObject owner, ModelInfo.FieldInfo field, JsonElement target) {
            this.owner = owner;
            this.field = field;
            this.target = target;
        }
    }

    private final RealmConfiguration configuration;
    private final File file;
    private final File blobFolder;
    private final ProxyTables proxyTables;
    private final Map<String, ClassData> classes = new LinkedHashMap<String, ClassData>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Gson gson = new Gson();
    private long schemaVersion;
    private boolean migrating;
    /**
     * Names of the blob files that hold the byte arrays seen at the last save or load.
     */
    private IdentityHashMap<byte[], String> blobNames = new IdentityHashMap<byte[], String>();

    private Realm openRealm;
    private int openCount;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = configuration.getFile();
        this.blobFolder = configuration.getBlobFolder();
        this.proxyTables = new ProxyTables(configuration.getPath());
    }

    /**
     * The store of a configuration's file, loaded (and migrated) the first time it is asked for.
     * A failed load is not remembered, so the next call tries again.
     */
    static RealmStore forConfiguration(RealmConfiguration configuration) {
        synchronized (STORES) {
            String path = configuration.getPath();
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(configuration);
                store.load();
                STORES.put(path, store);
            }
            return store;
        }
    }

    String getPath() {
        return configuration.getPath();
    }

    ProxyTables proxyTables() {
        return proxyTables;
    }

    // ------------------------------------------------------------------ Realm instances

    /**
     * The open Realm of this file, created if there is none. Every call must be matched by a
     * release for the instance to close.
     */
    synchronized Realm acquire() {
        if (openRealm == null) {
            openRealm = new Realm(this);
            for (ClassData data : classes.values()) {
                for (RealmObject object : data.objects) {
                    object.realm = openRealm;
                }
            }
        }
        openCount++;
        return openRealm;
    }

    /**
     * Closes the instance when the last user has released it. A transaction the calling thread
     * still has open is cancelled.
     */
    void release(Realm realm) {
        boolean last;
        synchronized (this) {
            if (realm != openRealm) {
                return;
            }
            last = --openCount == 0;
        }
        if (last) {
            if (writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            synchronized (this) {
                if (openCount == 0 && openRealm == realm) {
                    openRealm = null;
                    realm.markClosed();
                }
            }
        }
    }

    // ------------------------------------------------------------------ transactions

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        writeLock.lock();
    }

    /**
     * Saves the data and ends the transaction. If the save fails, the changes are rolled back
     * and the failure is thrown.
     */
    void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                try {
                    save();
                } catch (RuntimeException e) {
                    restoreCommittedState();
                    throw e;
                }
                for (ClassData data : classes.values()) {
                    data.removedInTransaction.clear();
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Ends the transaction and puts the data back as it was at the last save.
     */
    void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                restoreCommittedState();
            }
        } finally {
            writeLock.unlock();
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ------------------------------------------------------------------ queries and changes

    /**
     * The stored objects of a class that pass the filter, in storage order.
     */
    synchronized <E extends RealmObject> List<E> query(Class<E> clazz, Filter filter) {
        ClassData data = dataFor(clazz);
        List<E> result = new ArrayList<E>();
        for (RealmObject object : data.objects) {
            if (filter.accept(object)) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }

    /**
     * The first stored object of a class that passes the filter, or null.
     */
    synchronized <E extends RealmObject> E first(Class<E> clazz, Filter filter) {
        ClassData data = dataFor(clazz);
        for (RealmObject object : data.objects) {
            if (filter.accept(object)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    /**
     * Stores a copy of a standalone object and returns the stored object. With update, an object
     * with the same primary key is overwritten field by field (links included, which are copied
     * the same way); without it, an existing key is an error. An object that is already stored
     * stays as it is, after its links and its place in the key index have been brought up to date.
     */
    synchronized <E extends RealmObject> E copy(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E stored = (E) copy(object, update, new IdentityHashMap<RealmObject, RealmObject>());
        return stored;
    }

    private RealmObject copy(RealmObject object, boolean update, IdentityHashMap<RealmObject, RealmObject> done) {
        if (object.row != null) {
            // A table-backed proxy object is managed already.
            return object;
        }
        RealmObject known = done.get(object);
        if (known != null) {
            return known;
        }
        ClassData data = dataFor(object.getClass());
        ModelInfo model = data.model;
        if (data.members.containsKey(object)) {
            done.put(object, object);
            rekey(data, object);
            copyLinks(model, object, object, update, done);
            return object;
        }
        RealmObject target = null;
        if (model.primaryKey != null) {
            Object key = model.keyOf(object);
            target = data.find(key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + data.name + ")");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = model.newInstance();
        }
        done.put(object, target);
        model.copyValues(object, target);
        copyLinks(model, object, target, update, done);
        if (isNew) {
            insert(data, target);
        }
        return target;
    }

    private void copyLinks(ModelInfo model, RealmObject source, RealmObject target, boolean update,
                           IdentityHashMap<RealmObject, RealmObject> done) {
        for (ModelInfo.FieldInfo field : model.fields) {
            if (field.type != RealmFieldType.OBJECT) {
                continue;
            }
            RealmObject linked = (RealmObject) field.read(source);
            field.write(target, linked == null ? null : copy(linked, update, done));
        }
    }

    /**
     * Files a stored object under its current primary key, which a setter may have changed.
     */
    private void rekey(ClassData data, RealmObject object) {
        if (data.model.primaryKey == null) {
            return;
        }
        Object key = data.model.keyOf(object);
        Object old = data.members.get(object);
        if (equal(key, old)) {
            return;
        }
        RealmObject holder = data.index.get(key);
        if (holder != null && holder != object && equal(data.model.keyOf(holder), key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + data.name + ")");
        }
        if (data.index.get(old) == object) {
            data.index.remove(old);
        }
        data.index.put(key, object);
        data.members.put(object, key);
    }

    /**
     * Creates and stores a new object of a class. With keyGiven, its primary key field is set to
     * key first; otherwise the key the constructor left is used.
     *
     * @throws IllegalArgumentException if another stored object has the same key
     */
    synchronized <E extends RealmObject> E create(Class<E> clazz, Object key, boolean keyGiven) {
        checkInTransaction();
        ClassData data = dataFor(clazz);
        ModelInfo model = data.model;
        RealmObject object = model.newInstance();
        if (keyGiven) {
            if (model.primaryKey == null) {
                throw new IllegalArgumentException(data.name + " has no primary key.");
            }
            model.primaryKey.write(object, keyAsFieldValue(model.primaryKey, key));
        }
        if (model.primaryKey != null && data.find(model.keyOf(object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + model.keyOf(object)
                    + " (" + data.name + ")");
        }
        insert(data, object);
        return clazz.cast(object);
    }

    private static Object keyAsFieldValue(ModelInfo.FieldInfo field, Object key) {
        if (key == null) {
            if (!field.nullable) {
                throw new IllegalArgumentException("The primary key '" + field.name + "' cannot be null.");
            }
            return null;
        }
        if (field.type == RealmFieldType.STRING) {
            return key.toString();
        }
        if (key instanceof Number) {
            return field.integerValue(((Number) key).longValue());
        }
        try {
            return field.integerValue(Long.parseLong(key.toString()));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("'" + key + "' is not a valid value for the primary key '"
                    + field.name + "'.");
        }
    }

    private void insert(ClassData data, RealmObject object) {
        Object key = data.model.primaryKey == null ? null : data.model.keyOf(object);
        data.objects.add(object);
        data.members.put(object, key);
        if (data.model.primaryKey != null) {
            data.index.put(key, object);
        }
        object.realm = openRealm;
    }

    /**
     * Removes one stored object.
     *
     * @throws IllegalStateException if it is not (or no longer) stored
     */
    synchronized void remove(RealmObject object) {
        checkInTransaction();
        ClassData data = classes.get(ModelInfo.of(object.getClass()).name);
        if (data == null || !data.members.containsKey(object)) {
            throw new IllegalStateException("The object is not stored in this Realm (it may have been removed already).");
        }
        removeAll(Collections.singletonList(object));
    }

    /**
     * Removes every given object that is still stored; the others are skipped. Links to a
     * removed object become null.
     */
    synchronized void removeAll(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Map<ClassData, Set<RealmObject>> byClass = new LinkedHashMap<ClassData, Set<RealmObject>>();
        for (RealmObject object : objects) {
            if (object == null) {
                continue;
            }
            ClassData data = classes.get(ModelInfo.of(object.getClass()).name);
            if (data == null || !data.members.containsKey(object)) {
                continue;
            }
            Set<RealmObject> gone = byClass.get(data);
            if (gone == null) {
                gone = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
                byClass.put(data, gone);
            }
            gone.add(object);
        }
        for (Map.Entry<ClassData, Set<RealmObject>> entry : byClass.entrySet()) {
            removeFrom(entry.getKey(), entry.getValue());
        }
    }

    private void removeFrom(ClassData data, Set<RealmObject> gone) {
        List<RealmObject> kept = new ArrayList<RealmObject>(data.objects.size());
        for (RealmObject object : data.objects) {
            if (!gone.contains(object)) {
                kept.add(object);
            }
        }
        data.objects.clear();
        data.objects.addAll(kept);
        for (RealmObject object : gone) {
            Object key = data.members.remove(object);
            if (data.index.get(key) == object) {
                data.index.remove(key);
            }
            object.realm = null;
            data.removedInTransaction.add(object);
        }
        for (ClassData other : classes.values()) {
            if (!other.isBound()) {
                continue;
            }
            for (ModelInfo.FieldInfo field : other.model.fields) {
                if (field.linkType == null || !ModelInfo.of(field.linkType).name.equals(data.name)) {
                    continue;
                }
                for (RealmObject object : other.objects) {
                    if (gone.contains(field.read(object))) {
                        field.write(object, null);
                    }
                }
            }
        }
    }

    /**
     * The data of a model class, matched with the class on first use.
     *
     * @throws IllegalArgumentException if two model classes have the same simple name
     */
    synchronized ClassData dataFor(Class<?> clazz) {
        ModelInfo model = ModelInfo.of(clazz);
        ClassData data = classes.get(model.name);
        if (data == null) {
            data = new ClassData(model.name);
            data.raw = null;
            adoptModelSchema(data, model);
            classes.put(model.name, data);
        } else if (!data.isBound()) {
            List<PendingLink> links = new ArrayList<PendingLink>();
            bind(data, model, links);
            resolveLinks(links);
        } else if (data.model != model) {
            throw new IllegalArgumentException("Two model classes are both called " + model.name + ": "
                    + data.model.type.getName() + " and " + model.type.getName());
        }
        return data;
    }

    // ------------------------------------------------------------------ schema (migration)

    synchronized void checkMigrating() {
        if (!migrating) {
            throw new IllegalStateException("The schema can only be changed inside a RealmMigration.");
        }
    }

    /**
     * The stored class of this name. A class that has no entry in the file (it never held data)
     * but whose model class can be found next to the stored ones is given an empty entry, since
     * the model has it.
     *
     * @return the class, or null if there is no such class
     */
    synchronized ClassData schemaClass(String name) {
        checkMigrating();
        ClassData data = classes.get(name);
        if (data == null) {
            Class<?> model = findModelClass(name);
            if (model != null) {
                data = new ClassData(name);
                data.javaName = model.getName();
                classes.put(name, data);
            }
        }
        return data;
    }

    /**
     * @throws IllegalArgumentException if the class exists already
     */
    synchronized ClassData createSchemaClass(String name) {
        checkMigrating();
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("A class needs a non-empty name.");
        }
        if (classes.containsKey(name)) {
            throw new IllegalArgumentException("Class already exists: " + name);
        }
        ClassData data = new ClassData(name);
        Class<?> model = findModelClass(name);
        data.javaName = model == null ? null : model.getName();
        classes.put(name, data);
        return data;
    }

    // ------------------------------------------------------------------ loading

    private void load() {
        schemaVersion = configuration.getSchemaVersion();
        if (!file.exists()) {
            return;
        }
        JsonObject root = readFile();
        long storedVersion = root.get("schemaVersion").getAsLong();
        for (JsonElement element : root.getAsJsonArray("classes")) {
            ClassData data = readClass(element.getAsJsonObject());
            classes.put(data.name, data);
        }

        long wantedVersion = configuration.getSchemaVersion();
        if (storedVersion > wantedVersion) {
            throw new IllegalArgumentException("The stored schema version " + storedVersion
                    + " is higher than the configured schema version " + wantedVersion + ".");
        }
        boolean migrated = false;
        if (storedVersion < wantedVersion) {
            RealmMigration migration = configuration.getMigration();
            if (migration == null) {
                throw new RealmMigrationNeededException(getPath(), "The stored schema version " + storedVersion
                        + " is lower than the configured schema version " + wantedVersion + " and no migration is set.");
            }
            synchronized (this) {
                migrating = true;
            }
            try {
                migration.migrate(new DynamicRealm(this), storedVersion, wantedVersion);
            } finally {
                synchronized (this) {
                    migrating = false;
                }
            }
            migrated = true;
        }

        synchronized (this) {
            List<PendingLink> links = new ArrayList<PendingLink>();
            for (ClassData data : new ArrayList<ClassData>(classes.values())) {
                Class<?> model = data.javaName == null ? null : loadClass(data.javaName);
                if (model == null) {
                    model = findModelClass(data.name);
                }
                if (model != null) {
                    bind(data, ModelInfo.of(model), links);
                }
            }
            resolveLinks(links);
            if (migrated) {
                save();
            }
        }
    }

    private ClassData readClass(JsonObject json) {
        ClassData data = new ClassData(json.get("name").getAsString());
        data.javaName = stringOrNull(json.get("javaClass"));
        data.primaryKey = stringOrNull(json.get("primaryKey"));
        for (JsonElement element : json.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            data.fields.put(field.get("name").getAsString(), new FieldSpec(
                    RealmFieldType.valueOf(field.get("type").getAsString()),
                    field.has("nullable") && field.get("nullable").getAsBoolean(),
                    stringOrNull(field.get("target"))));
        }
        for (JsonElement element : json.getAsJsonArray("objects")) {
            data.raw.add(element.getAsJsonObject());
        }
        return data;
    }

    /**
     * Matches a stored class with its model class and turns its JSON objects into model objects.
     *
     * @throws RealmMigrationNeededException if the class holds objects and its stored fields
     *                                       differ from the model's
     */
    private void bind(ClassData data, ModelInfo model, List<PendingLink> links) {
        if (!data.raw.isEmpty()) {
            String problem = schemaDifference(data, model);
            if (problem != null) {
                throw new RealmMigrationNeededException(getPath(), "The stored class " + data.name + " does not match "
                        + model.type.getName() + ": " + problem + ". Raise the schema version and migrate.");
            }
        }
        adoptModelSchema(data, model);
        List<JsonObject> raw = data.raw;
        data.raw = null;
        for (JsonObject json : raw) {
            RealmObject object = model.newInstance();
            fill(model, object, json, links);
            insert(data, object);
        }
    }

    private static void adoptModelSchema(ClassData data, ModelInfo model) {
        data.model = model;
        data.javaName = model.type.getName();
        data.primaryKey = model.primaryKey == null ? null : model.primaryKey.name;
        data.fields.clear();
        for (ModelInfo.FieldInfo field : model.fields) {
            data.fields.put(field.name, new FieldSpec(field.type, field.nullable,
                    field.linkType == null ? null : ModelInfo.of(field.linkType).name));
        }
    }

    /**
     * @return what differs between the stored fields and the model's, or null if they match
     */
    private static String schemaDifference(ClassData data, ModelInfo model) {
        for (ModelInfo.FieldInfo field : model.fields) {
            FieldSpec spec = data.fields.get(field.name);
            if (spec == null) {
                return "the field '" + field.name + "' is missing";
            }
            if (spec.type != field.type) {
                return "the field '" + field.name + "' is stored as " + spec.type + " but declared as " + field.type;
            }
            if (field.linkType != null && !ModelInfo.of(field.linkType).name.equals(spec.linkTarget)) {
                return "the field '" + field.name + "' links to " + spec.linkTarget;
            }
        }
        for (String name : data.fields.keySet()) {
            if (model.fieldOrNull(name) == null) {
                return "the stored field '" + name + "' is not in the model";
            }
        }
        String modelKey = model.primaryKey == null ? null : model.primaryKey.name;
        if (!equal(modelKey, data.primaryKey)) {
            return "the primary key is '" + data.primaryKey + "' but the model declares '" + modelKey + "'";
        }
        return null;
    }

    /**
     * Sets an object's fields from its JSON form. Links are collected in links and set later.
     */
    private void fill(ModelInfo model, RealmObject object, JsonObject json, List<PendingLink> links) {
        for (ModelInfo.FieldInfo field : model.fields) {
            JsonElement value = json.get(field.name);
            if (value == null) {
                continue;
            }
            if (field.type == RealmFieldType.OBJECT) {
                links.add(new PendingLink(object, field, value));
                continue;
            }
            if (value.isJsonNull()) {
                field.write(object, null);
                continue;
            }
            switch (field.type) {
                case INTEGER:
                    field.write(object, field.integerValue(value.getAsLong()));
                    break;
                case FLOAT:
                    field.write(object, value.getAsFloat());
                    break;
                case BOOLEAN:
                    field.write(object, value.getAsBoolean());
                    break;
                case STRING:
                    field.write(object, value.getAsString());
                    break;
                case BINARY:
                    Object current = field.read(object);
                    String blob = value.getAsString();
                    if (!(current instanceof byte[]) || !blob.equals(blobNames.get(current))) {
                        field.write(object, readBlob(blob));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void resolveLinks(List<PendingLink> links) {
        for (PendingLink link : links) {
            RealmObject target = null;
            if (!link.target.isJsonNull()) {
                ClassData data = dataFor(link.field.linkType);
                if (data.model.primaryKey != null) {
                    Object key = data.model.primaryKey.type == RealmFieldType.STRING
                            ? link.target.getAsString() : (Object) link.target.getAsLong();
                    target = data.find(key);
                } else {
                    int position = link.target.getAsInt();
                    target = position >= 0 && position < data.objects.size() ? data.objects.get(position) : null;
                }
            }
            link.field.write(link.owner, target);
        }
    }

    /**
     * Puts every stored object back to the state of the last save: objects added since then are
     * dropped, removed ones come back (the same instances where the primary key allows), and
     * changed fields get their saved values.
     */
    private void restoreCommittedState() {
        Map<String, JsonObject> saved = new HashMap<String, JsonObject>();
        if (file.exists()) {
            for (JsonElement element : readFile().getAsJsonArray("classes")) {
                JsonObject json = element.getAsJsonObject();
                saved.put(json.get("name").getAsString(), json);
            }
        }
        List<PendingLink> links = new ArrayList<PendingLink>();
        for (ClassData data : classes.values()) {
            if (!data.isBound()) {
                data.removedInTransaction.clear();
                continue;
            }
            ModelInfo model = data.model;
            List<RealmObject> previous = new ArrayList<RealmObject>(data.objects);
            previous.addAll(data.removedInTransaction);
            Map<Object, RealmObject> reusable = new HashMap<Object, RealmObject>();
            if (model.primaryKey != null) {
                for (RealmObject object : previous) {
                    reusable.put(model.keyOf(object), object);
                }
            }
            data.objects.clear();
            data.members.clear();
            data.index.clear();
            data.removedInTransaction.clear();
            JsonObject entry = saved.get(data.name);
            if (entry != null) {
                for (JsonElement element : entry.getAsJsonArray("objects")) {
                    JsonObject json = element.getAsJsonObject();
                    RealmObject object = null;
                    if (model.primaryKey != null) {
                        JsonElement key = json.get(model.primaryKey.name);
                        if (key != null && !key.isJsonNull()) {
                            object = reusable.remove(model.primaryKey.type == RealmFieldType.STRING
                                    ? key.getAsString() : (Object) key.getAsLong());
                        }
                    }
                    if (object == null) {
                        object = model.newInstance();
                    }
                    fill(model, object, json, links);
                    insert(data, object);
                }
            }
            for (RealmObject object : previous) {
                if (!data.members.containsKey(object)) {
                    object.realm = null;
                }
            }
        }
        resolveLinks(links);
    }

    private JsonObject readFile() {
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        } catch (JsonParseException e) {
            throw new IllegalStateException("Could not read " + file, e);
        } catch (IllegalStateException e) {
            throw new IllegalStateException("Could not read " + file, e);
        } finally {
            closeQuietly(reader);
        }
    }

    private Class<?> loadClass(String javaName) {
        try {
            Class<?> clazz = Class.forName(javaName, false, RealmStore.class.getClassLoader());
            return RealmObject.class.isAssignableFrom(clazz) ? clazz : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * A model class with this simple name in one of the packages of the stored classes.
     */
    private Class<?> findModelClass(String name) {
        Set<String> packages = new HashSet<String>();
        for (ClassData data : classes.values()) {
            if (data.javaName != null && data.javaName.lastIndexOf('.') > 0) {
                packages.add(data.javaName.substring(0, data.javaName.lastIndexOf('.')));
            }
        }
        for (String packageName : packages) {
            Class<?> clazz = loadClass(packageName + "." + name);
            if (clazz != null) {
                return clazz;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ saving

    /**
     * Writes all data to the file.
     *
     * @throws IllegalStateException if the file cannot be written
     */
    private void save() {
        try {
            write();
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    private void write() throws IOException {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not create " + folder);
        }
        IdentityHashMap<byte[], String> newBlobNames = new IdentityHashMap<byte[], String>();
        Set<String> referenced = new HashSet<String>();
        File temporary = new File(file.getPath() + ".tmp");
        FileOutputStream out = new FileOutputStream(temporary);
        boolean written = false;
        try {
            JsonWriter writer = new JsonWriter(new BufferedWriter(new OutputStreamWriter(out, "UTF-8")));
            // Lenient, so a float field may hold NaN or an infinity.
            writer.setLenient(true);
            writer.beginObject();
            writer.name("format").value(FORMAT);
            writer.name("schemaVersion").value(schemaVersion);
            writer.name("classes").beginArray();
            for (ClassData data : classes.values()) {
                writeClass(writer, data, newBlobNames, referenced);
            }
            writer.endArray();
            writer.endObject();
            writer.flush();
            out.getFD().sync();
            writer.close();
            written = true;
        } finally {
            if (!written) {
                closeQuietly(out);
                temporary.delete();
            }
        }
        if (!temporary.renameTo(file)) {
            file.delete();
            if (!temporary.renameTo(file)) {
                throw new IOException("Could not replace " + file);
            }
        }
        blobNames = newBlobNames;
        File[] blobs = blobFolder.listFiles();
        if (blobs != null) {
            for (File blob : blobs) {
                if (!referenced.contains(blob.getName())) {
                    blob.delete();
                }
            }
        }
    }

    private void writeClass(JsonWriter writer, ClassData data, IdentityHashMap<byte[], String> newBlobNames,
                            Set<String> referenced) throws IOException {
        writer.beginObject();
        writer.name("name").value(data.name);
        writer.name("javaClass").value(data.javaName);
        writer.name("primaryKey").value(data.primaryKey);
        writer.name("fields").beginArray();
        for (Map.Entry<String, FieldSpec> entry : data.fields.entrySet()) {
            writer.beginObject();
            writer.name("name").value(entry.getKey());
            writer.name("type").value(entry.getValue().type.name());
            writer.name("nullable").value(entry.getValue().nullable);
            if (entry.getValue().linkTarget != null) {
                writer.name("target").value(entry.getValue().linkTarget);
            }
            writer.endObject();
        }
        writer.endArray();
        writer.name("objects").beginArray();
        if (data.isBound()) {
            data.rebuildIndex();
            for (RealmObject object : data.objects) {
                writeObject(writer, data.model, object, newBlobNames, referenced);
            }
        } else {
            for (JsonObject json : data.raw) {
                for (Map.Entry<String, FieldSpec> entry : data.fields.entrySet()) {
                    JsonElement blob = json.get(entry.getKey());
                    if (entry.getValue().type == RealmFieldType.BINARY && blob != null && !blob.isJsonNull()) {
                        referenced.add(blob.getAsString());
                    }
                }
                gson.toJson(json, writer);
            }
        }
        writer.endArray();
        writer.endObject();
    }

    private void writeObject(JsonWriter writer, ModelInfo model, RealmObject object,
                             IdentityHashMap<byte[], String> newBlobNames, Set<String> referenced) throws IOException {
        writer.beginObject();
        for (ModelInfo.FieldInfo field : model.fields) {
            writer.name(field.name);
            Object value = field.read(object);
            if (value == null) {
                writer.nullValue();
                continue;
            }
            switch (field.type) {
                case INTEGER:
                    writer.value(((Number) value).longValue());
                    break;
                case FLOAT:
                    writer.value((Float) value);
                    break;
                case BOOLEAN:
                    writer.value(((Boolean) value).booleanValue());
                    break;
                case STRING:
                    writer.value((String) value);
                    break;
                case BINARY:
                    String blob = writeBlob((byte[]) value, newBlobNames);
                    referenced.add(blob);
                    writer.value(blob);
                    break;
                case OBJECT:
                    writeLink(writer, (RealmObject) value);
                    break;
                default:
                    writer.nullValue();
                    break;
            }
        }
        writer.endObject();
    }

    /**
     * Writes the linked object's primary key (or its position if its class has none); a link to
     * an object that is not stored is written as null.
     */
    private void writeLink(JsonWriter writer, RealmObject target) throws IOException {
        ClassData data = classes.get(ModelInfo.of(target.getClass()).name);
        if (data == null || !data.isBound() || !data.members.containsKey(target)) {
            writer.nullValue();
            return;
        }
        if (data.model.primaryKey == null) {
            writer.value(data.objects.indexOf(target));
            return;
        }
        Object key = data.model.keyOf(target);
        if (key == null) {
            writer.nullValue();
        } else if (key instanceof Long) {
            writer.value(((Long) key).longValue());
        } else {
            writer.value(key.toString());
        }
    }

    /**
     * The blob file name of a byte array, writing the file if it does not exist yet.
     */
    private String writeBlob(byte[] bytes, IdentityHashMap<byte[], String> newBlobNames) throws IOException {
        String name = newBlobNames.get(bytes);
        if (name == null) {
            name = blobNames.get(bytes);
        }
        if (name == null) {
            name = sha1(bytes);
        }
        File blob = new File(blobFolder, name);
        if (!blob.isFile()) {
            if (!blobFolder.isDirectory() && !blobFolder.mkdirs()) {
                throw new IOException("Could not create " + blobFolder);
            }
            File temporary = new File(blobFolder, name + ".tmp");
            FileOutputStream out = new FileOutputStream(temporary);
            try {
                out.write(bytes);
                out.getFD().sync();
            } finally {
                out.close();
            }
            if (!temporary.renameTo(blob)) {
                temporary.delete();
                throw new IOException("Could not write " + blob);
            }
        }
        newBlobNames.put(bytes, name);
        return name;
    }

    /**
     * The bytes of a blob file, or null if it is missing.
     */
    private byte[] readBlob(String name) {
        File blob = new File(blobFolder, name);
        if (!blob.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(blob);
            byte[] bytes = new byte[(int) blob.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    throw new IOException("Unexpected end of " + blob);
                }
                offset += read;
            }
            blobNames.put(bytes, name);
            return bytes;
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + blob, e);
        } finally {
            closeQuietly(in);
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder name = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                name.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-1 is not available", e);
        }
    }

    // ------------------------------------------------------------------ helpers

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static String stringOrNull(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more can be done.
            }
        }
    }

    /**
     * Default value of a new field in a stored JSON object.
     */
    static JsonElement defaultJson(FieldSpec spec) {
        if (spec.nullable) {
            return JsonNull.INSTANCE;
        }
        switch (spec.type) {
            case INTEGER:
                return new JsonPrimitive(0L);
            case FLOAT:
                return new JsonPrimitive(0f);
            case BOOLEAN:
                return new JsonPrimitive(false);
            default:
                return JsonNull.INSTANCE;
        }
    }
}
