// Stand-in for Realm's io.realm.internal.RealmObjectProxy (old 0.87 API), written for this project's callers.
package io.realm.internal;

import io.realm.RealmObject;

/**
 * Marker implemented by the generated XRealmProxy classes: an object of such a class keeps its
 * values in a table row instead of its own fields.
 */
public interface RealmObjectProxy {

    /**
     * One entry of the cache used by the proxies' createDetachedCopy: the standalone copy made
     * for a managed object and the shallowest link depth at which it has been filled so far.
     */
    class CacheData<E extends RealmObject> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
