// Stand-in for Realm's io.realm.annotations.PrimaryKey (old 0.87 API), written for this project's callers.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a stored object. At most one row per value is kept, and
 * copyToRealmOrUpdate uses it to find the row it overwrites. The stand-in reads it by
 * reflection at run time, hence the RUNTIME retention.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
