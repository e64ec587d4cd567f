/* Stand-in for LitePal (org.litepal.android:core, not served by any registry): the static entry of
   the ORM over Android's SQLite database (see org.litepal.crud.DataHandler for the mapping). */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {

    /**
     * LitePal reads database name, version and mapped classes from litepal.xml; this stub reads no
     * file.
     */
    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    /**
     * @param conditions where clause with ? placeholders, followed by the arguments
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return where().count(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = DataHandler.database(modelClass);
        String whereClause = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db.delete(DataHandler.table(modelClass), whereClause, args);
    }

    /**
     * Saves all models in one transaction.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = DataHandler.database(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
