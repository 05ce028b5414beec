// Stand-in for LitePal's storage engine (org.litepal): one SQLite table per model class, named after the class;
// each field of the class (LitePalSupport's own left out) is a column, numbers and text as they are, other
// objects and lists as Gson JSON; a field named id is the row id (an insert gives it to the model, an update leaves
// the model's id field as it is). The table is made when first used.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lib.common.host.HostHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Table {
    private static final Gson GSON = new Gson();
    private static Context sContext;
    private static Context sOpenFor;
    private static SQLiteOpenHelper sHelper;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static <T> List<T> query(Class<T> cls, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Cursor c = db(cls).query(name(cls), null, where, args, null, null, "id");
        try {
            while (c.moveToNext()) list.add(read(c, cls));
        } finally {
            c.close();
        }
        return list;
    }

    static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                if (!isId(f)) put(values, f.getName(), f.get(model));
            }
            boolean update = model.baseObjId > 0;
            if (update) values.put("id", model.baseObjId);
            long rowId = db(model.getClass()).insertWithOnConflict(name(model.getClass()), "id", values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) return false;
            model.baseObjId = rowId;
            for (Field f : fields(model.getClass())) {
                if (!isId(f) || update) continue;
                if (f.getType() == long.class || f.getType() == Long.class) f.set(model, rowId);
                else f.set(model, (int) rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            // A reflection failure throws here, while LitePal's save() catches exceptions itself
            // and returns false.
            throw new RuntimeException(e);
        }
    }

    static int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) return 0;
        int rows = db(model.getClass()).delete(name(model.getClass()), "id = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return rows;
    }

    private static synchronized SQLiteDatabase db(Class<?> cls) {
        Context context = sContext != null ? sContext : HostHelper.getInstance().getAppContext();
        if (sHelper == null || sOpenFor != context) {
            sHelper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            sOpenFor = context;
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(cls))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            if (!isId(f)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String name(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.US);
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static boolean isId(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id") && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class) return "INTEGER";
        return "TEXT";
    }

    private static void put(ContentValues values, String name, Object v) {
        // A Date falls through to the Gson JSON branch, while LitePal stores a Date as its
        // milliseconds in an integer column.
        if (v == null) values.putNull(name);
        else if (v instanceof String) values.put(name, (String) v);
        else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(name, ((Number) v).longValue());
        else values.put(name, GSON.toJson(v));
    }

    private static <T> T read(Cursor c, Class<T> cls) {
        try {
            // Needs a no-argument constructor, or the query throws; LitePal instead takes the
            // constructor with the fewest parameters and passes it default values.
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            long rowId = c.getLong(c.getColumnIndexOrThrow("id"));
            if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = rowId;
            for (Field f : fields(cls)) {
                int i = c.getColumnIndex(isId(f) ? "id" : f.getName());
                if (i == -1 || c.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(model, (byte) c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                else if (t == String.class) f.set(model, c.getString(i));
                else f.set(model, GSON.fromJson(c.getString(i), f.getGenericType()));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
