// Stand-in for the LitePal ORM (not served by Maven Central): only the members the app calls, over Android SQLite.
// One table per model class (its simple name), one column per field; values always go in as SQL parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> TABLES = new HashSet<>();

    /**
     * No litepal.xml is read and the database name below is fixed, while LitePal takes the
     * database name, version and mapped classes from assets/litepal.xml.
     */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        db = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            TABLES.clear();
        }
        return db;
    }

    /**
     * It takes no id arguments, unlike LitePal's findAll(Class, long...), so it always returns
     * every row of the table, ordered by id.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase database = getDatabase();
        String table = table(modelClass);
        List<Field> fields = fields(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) field.set(row, read(cursor, index, field.getType()));
                }
                ((LitePalSupport) row).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    /** Creates the model's table on first use. */
    public static synchronized String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        SQLiteDatabase database = getDatabase();
        if (TABLES.add(table)) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to a
            // model later gets no column, while LitePal alters its tables when the version in
            // litepal.xml rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return table;
    }

    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) values.putNull(name);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Integer) values.put(name, (Integer) value);
                else if (value instanceof Long) values.put(name, (Long) value);
                else if (value instanceof Double) values.put(name, (Double) value);
                else if (value instanceof Float) values.put(name, (Float) value);
                else values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return "TEXT";
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getString(index);
    }

    /** Uses the no-arg constructor, or else the shortest one with null/zero arguments (the fields are set after). */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> shortest = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (c.isSynthetic()) continue;
            if (shortest == null || c.getParameterCount() < shortest.getParameterCount()) shortest = c;
        }
        Class<?>[] types = shortest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == int.class) args[i] = 0;
            else if (types[i] == long.class) args[i] = 0L;
            else if (types[i] == double.class) args[i] = 0.0;
            else if (types[i] == float.class) args[i] = 0f;
        }
        shortest.setAccessible(true);
        return (T) shortest.newInstance(args);
    }
}
