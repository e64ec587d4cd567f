/* Stand-in for LitePal (org.litepal.android:core, not served by any registry): a query built by
   LitePal.where(...), run against the model class's SQLite table. */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String whereClause;
    private final String[] whereArgs;
    private String orderBy;

    FluentQuery(String[] conditions) {
        whereClause = conditions != null && conditions.length > 0 ? conditions[0] : null;
        whereArgs = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /**
     * @param column order clause, e.g. "startTime asc"
     */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        SQLiteDatabase db = DataHandler.database(modelClass);
        String sql = "select count(1) from " + DataHandler.table(modelClass) + (whereClause == null ? "" : " where " + whereClause);
        try (Cursor cursor = db.rawQuery(sql, whereArgs)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        SQLiteDatabase db = DataHandler.database(modelClass);
        List<T> result = new ArrayList<>();
        // Without a call to order(...), rows come sorted by id here; LitePal itself adds no order
        // clause in that case.
        try (Cursor cursor = db.query(DataHandler.table(modelClass), null, whereClause, whereArgs, null, null,
                orderBy == null ? "id" : orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(DataHandler.fromCursor(cursor, modelClass));
            }
        }
        return result;
    }
}
