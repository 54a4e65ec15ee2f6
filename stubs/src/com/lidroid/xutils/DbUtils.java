// Stand-in for xUtils' com.lidroid.xutils.DbUtils: keeps plain objects in Android's SQLite, done for real.
// Only the calls the app makes: create, save, findAll, update. One table per class (its name with '.' as '_'),
// one column per instance field (fields of type int or String); the int field "id" is the row's key, given by SQLite.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private static final String ID = "id";

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Inserts the object as a new row; its id is given by SQLite. */
    public void save(Object entity) throws DbException {
        List<Field> fields = columns(entity.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        try {
            createTableIfNotExist(entity.getClass());
            for (Field field : fields) {
                if (!field.getName().equals(ID)) {
                    names.append(names.length() == 0 ? "" : ",").append('"').append(field.getName()).append('"');
                    marks.append(marks.length() == 0 ? "?" : ",?");
                    values.add(field.get(entity));
                }
            }
            database.execSQL("INSERT INTO " + table(entity.getClass()) + " (" + names + ") VALUES (" + marks + ")",
                    values.toArray());
        } catch (SQLException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Every row of the class's table, in the order they were saved; null when nothing was ever saved (no table). */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        Cursor cursor = null;
        try {
            if (!tableIsExist(entityType)) {
                return null;
            }
            List<T> result = new ArrayList<T>();
            cursor = database.rawQuery("SELECT * FROM " + table(entityType) + " ORDER BY \"" + ID + "\"", null);
            while (cursor.moveToNext()) {
                T entity = entityType.newInstance();
                for (Field field : columns(entityType)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    // In this stub only int fields are read as numbers and every other field is
                    // set from the column's text, unlike xUtils, whose column converters also read
                    // long, boolean, Date and other field types.
                    if (field.getType() == int.class) {
                        field.setInt(entity, cursor.getInt(index));
                    } else {
                        field.set(entity, cursor.getString(index));
                    }
                }
                result.add(entity);
            }
            return result;
        } catch (SQLException | InstantiationException | IllegalAccessException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Writes every field of the object to the row with its id. */
    public void update(Object entity) throws DbException {
        StringBuilder sets = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        Object id = null;
        try {
            createTableIfNotExist(entity.getClass());
            for (Field field : columns(entity.getClass())) {
                if (field.getName().equals(ID)) {
                    id = field.get(entity);
                } else {
                    sets.append(sets.length() == 0 ? "" : ",").append('"').append(field.getName()).append("\"=?");
                    values.add(field.get(entity));
                }
            }
            values.add(id);
            database.execSQL("UPDATE " + table(entity.getClass()) + " SET " + sets + " WHERE \"" + ID + "\"=?",
                    values.toArray());
        } catch (SQLException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Class<?> entityType) {
        StringBuilder definition = new StringBuilder();
        for (Field field : columns(entityType)) {
            definition.append(definition.length() == 0 ? "" : ",").append('"').append(field.getName()).append('"');
            if (field.getName().equals(ID)) {
                definition.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                definition.append(field.getType() == int.class ? " INTEGER" : " TEXT");
            }
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table(entityType) + " (" + definition + ")");
    }

    private boolean tableIsExist(Class<?> entityType) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{tableName(entityType)});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static String tableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    private static String table(Class<?> entityType) {
        return '"' + tableName(entityType) + '"';
    }

    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : entityType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
