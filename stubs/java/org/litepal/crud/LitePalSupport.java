/* Stand-in for LitePal (org.litepal.android:core, not served by any registry): the base class of the
   stored models; save/saveOrUpdate/delete on the model's own row of its SQLite table. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
    /** Key of the row this object is stored in, 0 while not stored. */
    long baseObjId;

    /**
     * Inserts this object, or updates its row when it was stored or read before.
     */
    public boolean save() {
        SQLiteDatabase db = DataHandler.database(getClass());
        String table = DataHandler.table(getClass());
        ContentValues values = DataHandler.values(this);
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        DataHandler.assignId(this, id);
        return true;
    }

    /**
     * Updates the rows that match the conditions ("column = ?", args...) with this object's values,
     * or inserts it when none matches. Without conditions it is {@link #save()}.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            save();
        }
        return true;
    }

    /**
     * Deletes the row of this object; returns the number of deleted rows.
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = DataHandler.database(getClass()).delete(DataHandler.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
