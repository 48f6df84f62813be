// Stand-in for the LitePal ORM (not served by Maven Central): only the members the app calls, over Android SQLite.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {
    protected long baseObjId;

    public LitePalSupport() {
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /** Inserts the row, or updates it when this object was saved or loaded before. */
    public boolean save() {
        String table = LitePal.table(getClass());
        ContentValues values = LitePal.values(this);
        if (baseObjId > 0) {
            return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        // Only this table's row is deleted; LitePal's own delete also removes associated models'
        // rows that reference it.
        int rows = LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
