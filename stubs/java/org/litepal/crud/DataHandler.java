/* Stand-in for LitePal (org.litepal.android:core, not served by any registry): maps model classes to
   SQLite tables of Android's own database, one table per class named after it, one column per
   field of type int, long, boolean, float, double (or their boxes) or String, plus the "id" primary
   key. Tables are created, and new fields added, on first use. */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataHandler {
    private static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static Context app; // the application whose database helper opens (a new one has its own)
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Set<Class<?>> TABLES = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static synchronized void init(Context context) {
        if (helper != null && app == context.getApplicationContext()) {
            return;
        }
        app = context.getApplicationContext();
        TABLES.clear();
        // The version is fixed at 1 and onCreate/onUpgrade do nothing. LitePal itself takes the
        // database name, version and mapped classes from its litepal.xml configuration.
        helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of modelClass made ready. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) must be called first");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!TABLES.contains(modelClass)) {
            createOrUpgradeTable(db, modelClass);
            TABLES.add(modelClass);
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static void createOrUpgradeTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = table(modelClass);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field field : fields(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                // Columns are only ever added here, never dropped or changed in type. LitePal, on
                // a version upgrade, also drops the columns of fields that were removed from the
                // model.
                db.execSQL("alter table " + table + " add column " + field.getName() + " " + sqlType(field.getType()));
            }
        }
    }

    /** Persisted fields: non-static, non-transient fields of supported types up to LitePalSupport; "id" is the key. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> result = FIELDS.get(modelClass);
        if (result != null) {
            return result;
        }
        result = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || isIdField(field)) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        FIELDS.put(modelClass, result);
        return result;
    }

    private static boolean isIdField(Field field) {
        Class<?> t = field.getType();
        return field.getName().equalsIgnoreCase("id") && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == boolean.class || t == Integer.class || t == Long.class || t == Boolean.class) {
            return "integer";
        } else if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "real";
        }
        return t == String.class ? "text" : null;
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object v = field.get(model);
                if (v instanceof Boolean) {
                    v = (Boolean) v ? 1 : 0;
                }
                values.put(field.getName(), v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Stores the generated key in the model (baseObjId, and an "id" field if it has one). */
    static void assignId(LitePalSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    try {
                        field.setAccessible(true);
                        Class<?> t = field.getType();
                        field.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    /** Builds a model object from the current row of the cursor. */
    public static <T> T fromCursor(Cursor cursor, Class<T> modelClass) {
        try {
            // Only a constructor without parameters is accepted here, and any other constructor
            // ends in the IllegalStateException below. LitePal itself picks the best-suited
            // constructor of the class and passes default values for its parameters.
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : fields(modelClass)) {
                int i = cursor.getColumnIndex(field.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = field.getType();
                Object v;
                if (t == int.class || t == Integer.class) {
                    v = cursor.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = cursor.getLong(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = cursor.getInt(i) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(i);
                } else if (t == double.class || t == Double.class) {
                    v = cursor.getDouble(i);
                } else {
                    v = cursor.getString(i);
                }
                field.set(model, v);
            }
            if (model instanceof LitePalSupport) {
                assignId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without parameters", e);
        }
    }
}
