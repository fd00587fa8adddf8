// Part of the stand-in for Realm (old 0.87 API), written for this project's callers: what the
// stand-in knows about one model class, found by reflection on its fields.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored fields of a model class: every non-static, non-transient field declared in the
 * class or in its superclasses below RealmObject. A field is stored under its Java name, and the
 * field carrying {@link PrimaryKey} identifies an object.
 */
final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new HashMap<Class<?>, ModelInfo>();

    final Class<? extends RealmObject> type;
    /**
     * The Realm class name: the simple class name, as the migration's schema.get() uses it.
     */
    final String name;
    final List<FieldInfo> fields;
    /**
     * The primary key field, or null.
     */
    final FieldInfo primaryKey;

    private final Map<String, FieldInfo> byName;
    private final Constructor<? extends RealmObject> constructor;

    private ModelInfo(Class<? extends RealmObject> type) {
        this.type = type;
        this.name = type.getSimpleName();

        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<FieldInfo> list = new ArrayList<FieldInfo>();
        Map<String, FieldInfo> map = new LinkedHashMap<String, FieldInfo>();
        FieldInfo key = null;
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                FieldInfo info = new FieldInfo(this, field);
                if (map.containsKey(info.name)) {
                    throw new IllegalArgumentException(name + " declares the field '" + info.name + "' twice.");
                }
                list.add(info);
                map.put(info.name, info);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    if (key != null) {
                        throw new IllegalArgumentException(name + " has more than one @PrimaryKey field.");
                    }
                    if (info.type != RealmFieldType.INTEGER && info.type != RealmFieldType.STRING) {
                        throw new IllegalArgumentException("The @PrimaryKey field '" + info.name + "' of " + name
                                + " must be an integer or a String.");
                    }
                    key = info;
                }
            }
        }
        this.fields = Collections.unmodifiableList(list);
        this.byName = map;
        this.primaryKey = key;

        Constructor<? extends RealmObject> noArg = null;
        try {
            noArg = type.getDeclaredConstructor();
            noArg.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // Reported by newInstance, the only place that needs it.
        }
        this.constructor = noArg;
    }

    /**
     * The description of a model class, built once per class.
     *
     * @throws IllegalArgumentException if the class is not a RealmObject subclass or has a field
     *                                  of a type the stand-in cannot store
     */
    static ModelInfo of(Class<?> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("A model class must be given.");
        }
        if (!RealmObject.class.isAssignableFrom(clazz) || clazz == RealmObject.class) {
            throw new IllegalArgumentException(clazz.getName() + " is not a RealmObject subclass.");
        }
        synchronized (CACHE) {
            ModelInfo info = CACHE.get(clazz);
            if (info == null) {
                info = new ModelInfo(clazz.asSubclass(RealmObject.class));
                CACHE.put(clazz, info);
            }
            return info;
        }
    }

    /**
     * The model class behind a class: a generated XRealmProxy stands for its superclass X.
     */
    static Class<? extends RealmObject> modelClassOf(Class<? extends RealmObject> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz) && clazz.getSuperclass() != RealmObject.class) {
            return clazz.getSuperclass().asSubclass(RealmObject.class);
        }
        return clazz;
    }

    /**
     * @throws IllegalArgumentException if the class has no field with this name
     */
    FieldInfo field(String fieldName) {
        FieldInfo info = fieldOrNull(fieldName);
        if (info == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + name + ".");
        }
        return info;
    }

    FieldInfo fieldOrNull(String fieldName) {
        return fieldName == null ? null : byName.get(fieldName);
    }

    /**
     * A new standalone object made with the class's no-argument constructor.
     */
    RealmObject newInstance() {
        if (constructor == null) {
            throw new IllegalArgumentException(name + " needs a no-argument constructor.");
        }
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Could not create a " + name, cause);
        } catch (InstantiationException e) {
            throw new IllegalStateException("Could not create a " + name, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not create a " + name, e);
        }
    }

    /**
     * The object's primary key value in the form used for lookups: a Long for integer keys, the
     * String itself for String keys. Must only be called for a class with a primary key.
     */
    Object keyOf(RealmObject object) {
        Object value = primaryKey.read(object);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /**
     * Copies every stored field except links from source to target. Byte arrays are copied, so
     * the two objects do not share one.
     */
    void copyValues(RealmObject source, RealmObject target) {
        for (FieldInfo field : fields) {
            if (field.type == RealmFieldType.OBJECT) {
                continue;
            }
            Object value = field.read(source);
            if (value instanceof byte[]) {
                value = Arrays.copyOf((byte[]) value, ((byte[]) value).length);
            }
            field.write(target, value);
        }
    }

    /**
     * The stored type of a Java field type that holds a value (not a link), or null if the
     * stand-in cannot store it.
     */
    static RealmFieldType valueTypeOf(Class<?> javaType) {
        if (javaType == int.class || javaType == Integer.class || javaType == long.class || javaType == Long.class
                || javaType == short.class || javaType == Short.class || javaType == byte.class
                || javaType == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        if (javaType == float.class || javaType == Float.class) {
            return RealmFieldType.FLOAT;
        }
        if (javaType == boolean.class || javaType == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        if (javaType == String.class) {
            return RealmFieldType.STRING;
        }
        if (javaType == byte[].class) {
            return RealmFieldType.BINARY;
        }
        return null;
    }

    /**
     * One stored field of a model class.
     */
    static final class FieldInfo {
        final String name;
        final Class<?> javaType;
        final RealmFieldType type;
        /**
         * Whether the field can hold null: every non-primitive field.
         */
        final boolean nullable;
        /**
         * For a link field, the linked model class; otherwise null.
         */
        final Class<? extends RealmObject> linkType;

        private final ModelInfo owner;
        private final Field field;

        FieldInfo(ModelInfo owner, Field field) {
            this.owner = owner;
            this.field = field;
            this.name = field.getName();
            this.javaType = field.getType();
            this.nullable = !javaType.isPrimitive();
            RealmFieldType valueType = valueTypeOf(javaType);
            if (valueType != null) {
                this.type = valueType;
                this.linkType = null;
            } else if (RealmObject.class.isAssignableFrom(javaType) && javaType != RealmObject.class) {
                this.type = RealmFieldType.OBJECT;
                this.linkType = javaType.asSubclass(RealmObject.class);
            } else {
                throw new IllegalArgumentException("The field '" + name + "' of " + owner.name + " has the type "
                        + javaType.getName() + ", which cannot be stored.");
            }
            field.setAccessible(true);
        }

        /**
         * The field's value, boxed for primitive fields.
         */
        Object read(Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read " + owner.name + "." + name, e);
            }
        }

        /**
         * Sets the field. Null in a primitive field sets its default (0 or false).
         */
        void write(Object object, Object value) {
            if (value == null && javaType.isPrimitive()) {
                value = type == RealmFieldType.BOOLEAN ? Boolean.FALSE
                        : type == RealmFieldType.FLOAT ? (Object) 0f : integerValue(0L);
            }
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot write " + owner.name + "." + name, e);
            }
        }

        /**
         * A stored integer boxed as the Java type of this INTEGER field (Integer for an int
         * field, and so on).
         */
        Object integerValue(long value) {
            if (javaType == int.class || javaType == Integer.class) {
                return (int) value;
            }
            if (javaType == short.class || javaType == Short.class) {
                return (short) value;
            }
            if (javaType == byte.class || javaType == Byte.class) {
                return (byte) value;
            }
            return value;
        }
    }
}
