// Stand-in for Realm's io.realm.RealmResults (old 0.87 API), written for this project's callers.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The objects found by a query, as a List. The elements are the stored objects themselves, so
 * setters called on them inside a transaction change the stored data.
 *
 * <p>The list is a snapshot taken by findAll: it keeps its elements and their order (until
 * clear() or sort()), even when objects are stored or removed later. An element removed from
 * the Realm in the meantime stays in the list with isValid() false.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final ModelInfo model;
    private final List<E> objects;

    RealmResults(Realm realm, ModelInfo model, List<E> objects) {
        this.realm = realm;
        this.model = model;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return objects.size();
    }

    /**
     * @throws IndexOutOfBoundsException if there are no results
     */
    public E first() {
        realm.checkIfValid();
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    /**
     * Deletes every object of these results from the Realm (must run inside a transaction) and
     * empties the list.
     *
     * @throws IllegalStateException outside a transaction
     */
    @Override
    public void clear() {
        realm.checkIfValid();
        realm.store().removeAll(objects);
        objects.clear();
        modCount++;
    }

    /**
     * Sorts the list in place, ascending by the given field: numbers by value, false before
     * true, Strings by String.compareTo, null first. Equal elements keep their order.
     *
     * @throws IllegalArgumentException if there is no such field, or it is a byte[] or link field
     */
    public void sort(String fieldName) {
        realm.checkIfValid();
        final ModelInfo.FieldInfo field = model.field(fieldName);
        if (field.type == RealmFieldType.BINARY || field.type == RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Cannot sort on the " + field.type + " field '" + fieldName + "'.");
        }
        Collections.sort(objects, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return compareValues(field.read(a), field.read(b));
            }
        });
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Float) {
            return Float.compare((Float) a, (Float) b);
        }
        if (a instanceof Number) {
            long x = ((Number) a).longValue();
            long y = ((Number) b).longValue();
            return x < y ? -1 : (x == y ? 0 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
