// Stand-in for Realm's io.realm.RealmQuery (old 0.87 API), written for this project's callers.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on the stored objects of one model class: equality conditions on fields (by Java field
 * name, superclass fields included), joined with AND, and or() between groups of them. AND binds
 * tighter, so {@code a.b.or().c} means (a AND b) OR c.
 */
public class RealmQuery<E extends RealmObject> {

    /**
     * One condition: the field's stored value equals value (a Long for integer fields, a String
     * for String fields; null matches null).
     */
    private static final class Condition {
        final ModelInfo.FieldInfo field;
        final Object value;

        Condition(ModelInfo.FieldInfo field, Object value) {
            this.field = field;
            this.value = value;
        }

        boolean matches(RealmObject object) {
            Object stored = field.read(object);
            if (stored == null || value == null) {
                return stored == null && value == null;
            }
            if (field.type == RealmFieldType.INTEGER) {
                return ((Number) stored).longValue() == (Long) value;
            }
            return value.equals(stored);
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelInfo model;
    /**
     * Groups of AND-ed conditions; an object matches if it matches every condition of one group.
     */
    private final List<List<Condition>> groups = new ArrayList<List<Condition>>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = ModelInfo.of(clazz);
        groups.add(new ArrayList<Condition>());
    }

    /**
     * Objects whose String field equals value (case-sensitive).
     *
     * @throws IllegalArgumentException if there is no such field or it is not a String field
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(field(fieldName, RealmFieldType.STRING), value);
    }

    /**
     * Objects whose integer (int, long, short, byte) field equals value.
     *
     * @throws IllegalArgumentException if there is no such field, it is not an integer field, or
     *                                  value is null for a primitive field
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        ModelInfo.FieldInfo field = field(fieldName, RealmFieldType.INTEGER);
        if (value == null && !field.nullable) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + model.name + " cannot be null.");
        }
        return add(field, value == null ? null : (Object) value.longValue());
    }

    /**
     * Starts a new group of conditions: the query matches objects that match the conditions
     * before or() or those after it.
     *
     * @throws IllegalStateException if no condition comes before it
     */
    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it.");
        }
        groups.add(new ArrayList<Condition>());
        return this;
    }

    /**
     * The matching objects, in storage order. The results are a snapshot: objects stored later
     * are not added to them.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, model, realm.store().query(clazz, filter()));
    }

    /**
     * The first matching object, or null if none matches.
     */
    public E findFirst() {
        realm.checkIfValid();
        return realm.store().first(clazz, filter());
    }

    private ModelInfo.FieldInfo field(String fieldName, RealmFieldType expected) {
        ModelInfo.FieldInfo field = model.field(fieldName);
        if (field.type != expected) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + model.name + " is " + field.type
                    + ", not " + expected + ".");
        }
        return field;
    }

    private RealmQuery<E> add(ModelInfo.FieldInfo field, Object value) {
        groups.get(groups.size() - 1).add(new Condition(field, value));
        return this;
    }

    private RealmStore.Filter filter() {
        if (groups.size() > 1 && groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("or() needs a condition after it.");
        }
        final List<List<Condition>> snapshot = new ArrayList<List<Condition>>();
        for (List<Condition> group : groups) {
            snapshot.add(new ArrayList<Condition>(group));
        }
        return new RealmStore.Filter() {
            @Override
            public boolean accept(RealmObject object) {
                for (List<Condition> group : snapshot) {
                    if (matchesAll(group, object)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static boolean matchesAll(List<Condition> group, RealmObject object) {
        for (Condition condition : group) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }
}
