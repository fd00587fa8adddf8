// Part of the stand-in for Realm (old 0.87 API), written for this project's callers: the in-memory
// tables that the generated io.realm.XRealmProxy classes read and write, and the calls into
// those proxies (what the missing generated mediator would do).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One group of tables per Realm file. A model class X with a generated proxy
 * io.realm.XRealmProxy gets the table "class_X", created by the proxy's initTable the first time
 * it is needed and checked by its validateTable. Managed objects handed out here are proxy
 * instances bound to a table row. The tables live in memory only; the app's own data goes
 * through RealmStore.
 */
final class ProxyTables {

    private final ImplicitTransaction group;
    /**
     * Model class to proxy class; a null value records that the class has no proxy.
     */
    private final Map<Class<?>, Class<?>> proxies = new HashMap<Class<?>, Class<?>>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    ProxyTables(String path) {
        this.group = new ImplicitTransaction(path);
    }

    synchronized boolean hasProxy(Class<? extends RealmObject> model) {
        return proxyClass(model) != null;
    }

    /**
     * The table of a model class, created through the proxy's initTable if it does not exist.
     */
    synchronized Table table(Class<? extends RealmObject> model) {
        Class<?> proxy = requireProxy(model);
        String name = "class_" + model.getSimpleName();
        if (!group.hasTable(name)) {
            invokeStatic(proxy, "initTable");
        }
        return group.getTable(name);
    }

    /**
     * The column indices of a model class, as resolved by the proxy's validateTable.
     */
    synchronized ColumnInfo columnInfo(Class<? extends RealmObject> model) {
        ColumnInfo info = columnInfos.get(model);
        if (info == null) {
            Class<?> proxy = requireProxy(model);
            table(model);
            info = (ColumnInfo) invokeStatic(proxy, "validateTable");
            columnInfos.put(model, info);
        }
        return info;
    }

    /**
     * A proxy object bound to row rowIndex of the model's table and to realm.
     */
    synchronized <E extends RealmObject> E newProxy(Realm realm, Class<E> model, long rowIndex) {
        Table table = table(model);
        Class<?> proxy = requireProxy(model);
        try {
            Constructor<?> constructor = proxy.getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            E object = model.cast(constructor.newInstance(columnInfo(model)));
            object.realm = realm;
            object.row = table.getUncheckedRow(rowIndex);
            return object;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(proxy.getName() + " has no (ColumnInfo) constructor.", e);
        } catch (InvocationTargetException e) {
            throw rethrow(proxy, e);
        } catch (InstantiationException e) {
            throw new IllegalStateException("Could not create a " + proxy.getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not create a " + proxy.getName(), e);
        }
    }

    private Class<?> requireProxy(Class<? extends RealmObject> model) {
        Class<?> proxy = proxyClass(model);
        if (proxy == null) {
            throw new IllegalArgumentException(model.getName() + " has no generated proxy io.realm."
                    + model.getSimpleName() + "RealmProxy, so it has no table.");
        }
        return proxy;
    }

    private Class<?> proxyClass(Class<? extends RealmObject> model) {
        if (proxies.containsKey(model)) {
            return proxies.get(model);
        }
        Class<?> proxy = null;
        try {
            Class<?> candidate = Class.forName("io.realm." + model.getSimpleName() + "RealmProxy", true,
                    model.getClassLoader());
            if (model.isAssignableFrom(candidate) && RealmObjectProxy.class.isAssignableFrom(candidate)) {
                proxy = candidate;
            }
        } catch (ClassNotFoundException e) {
            // No proxy: recorded as null below.
        }
        proxies.put(model, proxy);
        return proxy;
    }

    /**
     * Calls the proxy's public static method name(ImplicitTransaction).
     */
    private Object invokeStatic(Class<?> proxy, String name) {
        try {
            Method method = proxy.getMethod(name, ImplicitTransaction.class);
            return method.invoke(null, group);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(proxy.getName() + " has no static " + name + "(ImplicitTransaction).", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + proxy.getName() + "." + name, e);
        } catch (InvocationTargetException e) {
            throw rethrow(proxy, e);
        }
    }

    private static RuntimeException rethrow(Class<?> proxy, InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException("Call into " + proxy.getName() + " failed.", cause);
    }
}
