/*
 * A small stand-in for LitePal (org.litepal), written for this app: the static entry points the
 * app calls. Tables come from the model classes that assets/litepal.xml lists; see
 * org.litepal.crud.ModelStore.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelStore;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        ModelStore.initialize(context);
    }

    /** The first condition is the WHERE clause with '?' placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    /** With isEager the one-to-many lists of each row are loaded too. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return ModelStore.find(modelClass, null, isEager, null);
    }

    /** Deletes the rows that match the conditions (all rows without conditions); returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    /** Saves every model of the collection in one transaction. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return ModelStore.saveAll(collection);
    }
}
