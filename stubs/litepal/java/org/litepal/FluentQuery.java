/*
 * A small stand-in for LitePal (org.litepal), written for this app: the query that
 * LitePal.where(...) returns.
 */
package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return ModelStore.find(modelClass, conditions, isEager, null);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = ModelStore.find(modelClass, conditions, isEager, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
