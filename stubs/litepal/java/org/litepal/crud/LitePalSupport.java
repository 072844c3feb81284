/*
 * A small stand-in for LitePal (org.litepal), written for this app: the base class of the app's
 * models. Each instance remembers the id of its row once saved.
 */
package org.litepal.crud;

public class LitePalSupport {

    /** Row id; 0 while not saved. Transient so that Gson leaves it out of the models' JSON. */
    transient long baseObjId;

    /**
     * Inserts the row, or updates it when this model was saved or loaded before; then links the
     * saved models of its one-to-many lists to it. Returns whether the row is stored.
     */
    public boolean save() {
        return ModelStore.save(this);
    }

    /** Writes this model's values into the row with that id; returns the number of rows changed. */
    public int update(long id) {
        return ModelStore.update(this, new String[]{"id = ?", String.valueOf(id)});
    }

    /** Writes this model's values into every row that matches the conditions. */
    public int updateAll(String... conditions) {
        return ModelStore.update(this, conditions);
    }

    /** Deletes this model's row; afterwards the model counts as unsaved. */
    public int delete() {
        return ModelStore.delete(this);
    }
}
