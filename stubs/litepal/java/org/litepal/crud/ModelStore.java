/*
 * A small stand-in for LitePal (org.litepal), written for this app: the storage behind LitePal,
 * LitePalSupport and FluentQuery, over Android's SQLite.
 *
 * assets/litepal.xml names the database, its version and the model classes. Each model class is a
 * table named after the class; its fields of plain types (numbers, booleans, String, char, Date,
 * byte[]) are columns named after the fields; a field named "id" holds the row id. A field
 * List<M> where M is a listed model is a one-to-many link: M's table has a column
 * "<owner table>_id" that saving the owner sets, and eager queries fill the list from it. Values
 * always go to SQLite as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModelStore {

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private ModelStore() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // ---- operations ----

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, boolean eager, String limit) {
        Table table = table(modelClass);
        SQLiteDatabase db = db();
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(table.name, null, where(conditions), args(conditions), null, null, null, limit)) {
            while (cursor.moveToNext()) {
                rows.add(modelClass.cast(read(table, cursor)));
            }
        }
        // Eager loading here fills only one-to-many lists, while LitePal's eager queries also load
        // one-to-one and many-to-one associations.
        if (eager) {
            for (T row : rows) {
                loadLists(db, table, (LitePalSupport) row);
            }
        }
        return rows;
    }

    static boolean save(LitePalSupport model) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            boolean saved = saveRow(db, model);
            db.setTransactionSuccessful();
            return saved;
        } finally {
            db.endTransaction();
        }
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            boolean saved = true;
            for (T model : models) {
                saved &= saveRow(db, model);
            }
            db.setTransactionSuccessful();
            return saved;
        } finally {
            db.endTransaction();
        }
    }

    static int update(LitePalSupport model, String[] conditions) {
        Table table = table(model.getClass());
        // Every column is written, including nulls, zeros and false, whereas LitePal's update
        // skips fields at their default value unless setToDefault names them.
        return db().update(table.name, values(table, model), where(conditions), args(conditions));
    }

    static int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) {
            return 0;
        }
        Table table = table(model.getClass());
        int count = db().delete(table.name, "id = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return count;
    }

    public static int deleteAll(Class<?> modelClass, String[] conditions) {
        return db().delete(table(modelClass).name, where(conditions), args(conditions));
    }

    private static boolean saveRow(SQLiteDatabase db, LitePalSupport model) {
        Table table = table(model.getClass());
        ContentValues values = values(table, model);
        if (model.baseObjId > 0) {
            db.update(table.name, values, "id = ?", new String[]{String.valueOf(model.baseObjId)});
        } else {
            long id = db.insert(table.name, null, values);
            if (id == -1) {
                return false;
            }
            model.baseObjId = id;
            if (table.idField != null) {
                setId(table.idField, model, id);
            }
        }
        // Links the saved members of each one-to-many list to this row.
        for (Link link : table.links) {
            Collection<?> members = (Collection<?>) get(link.field, model);
            if (members == null) {
                continue;
            }
            ContentValues fk = new ContentValues();
            fk.put(link.foreignKey, model.baseObjId);
            for (Object member : members) {
                long memberId = ((LitePalSupport) member).baseObjId;
                if (memberId > 0) {
                    db.update(table(link.memberClass).name, fk, "id = ?", new String[]{String.valueOf(memberId)});
                }
            }
        }
        return true;
    }

    private static void loadLists(SQLiteDatabase db, Table table, LitePalSupport owner) {
        for (Link link : table.links) {
            Table memberTable = table(link.memberClass);
            List<Object> members = new ArrayList<>();
            try (Cursor cursor = db.query(memberTable.name, null, link.foreignKey + " = ?",
                    new String[]{String.valueOf(owner.baseObjId)}, null, null, "id")) {
                while (cursor.moveToNext()) {
                    members.add(read(memberTable, cursor));
                }
            }
            set(link.field, owner, members);
        }
    }

    // ---- rows and values ----

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static ContentValues values(Table table, LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            String name = column.getKey();
            Object value = get(column.getValue(), model);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Number) {
                if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    private static LitePalSupport read(Table table, Cursor cursor) {
        LitePalSupport model = (LitePalSupport) instantiate(table.modelClass);
        model.baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        if (table.idField != null) {
            setId(table.idField, model, model.baseObjId);
        }
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            int index = cursor.getColumnIndexOrThrow(column.getKey());
            Field field = column.getValue();
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    set(field, model, null);
                }
                continue;
            }
            Object value;
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == char.class || type == Character.class) {
                String text = cursor.getString(index);
                value = text.isEmpty() ? '\0' : text.charAt(0);
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = cursor.getString(index);
            }
            set(field, model, value);
        }
        return model;
    }

    /** Uses the constructor with the fewest parameters, passing zero, false, "" or null. */
    private static Object instantiate(Class<?> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (!constructor.isSynthetic()
                    && (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length)) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new IllegalStateException(modelClass.getName() + " has no constructor");
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type == boolean.class) {
                params[i] = false;
            } else if (type == char.class) {
                params[i] = '\0';
            } else if (type == byte.class) {
                params[i] = (byte) 0;
            } else if (type == short.class) {
                params[i] = (short) 0;
            } else if (type == int.class) {
                params[i] = 0;
            } else if (type == long.class) {
                params[i] = 0L;
            } else if (type == float.class) {
                params[i] = 0f;
            } else if (type == double.class) {
                params[i] = 0d;
            } else if (type == String.class) {
                params[i] = "";
            }
        }
        try {
            best.setAccessible(true);
            return best.newInstance(params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }

    private static void setId(Field idField, Object model, long id) {
        Class<?> type = idField.getType();
        set(idField, model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tables ----

    private static final class Link {
        final Field field;
        final Class<?> memberClass;
        final String foreignKey;

        Link(Field field, Class<?> memberClass, String foreignKey) {
            this.field = field;
            this.memberClass = memberClass;
            this.foreignKey = foreignKey;
        }
    }

    private static final class Table {
        final Class<?> modelClass;
        final String name;
        Field idField;
        /** Column name (lower case) to field, in declaration order. */
        final Map<String, Field> columns = new java.util.LinkedHashMap<>();
        final List<Link> links = new ArrayList<>();
        /** Link columns that other models' lists put in this table. */
        final Set<String> foreignKeys = new HashSet<>();

        Table(Class<?> modelClass) {
            this.modelClass = modelClass;
            this.name = modelClass.getSimpleName();
        }
    }

    private static synchronized Table table(Class<?> modelClass) {
        db();
        Table table = tables.get(modelClass);
        if (table == null) {
            throw new IllegalStateException(modelClass.getName() + " is not listed in assets/litepal.xml");
        }
        return table;
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal is not initialized: the Application must extend LitePalApplication");
            }
            Config config = readConfig(appContext);
            for (Class<?> modelClass : config.classes) {
                tables.put(modelClass, describe(modelClass));
            }
            for (Table table : tables.values()) {
                for (Field field : fields(table.modelClass)) {
                    Class<?> member = listedMemberClass(field);
                    if (member != null) {
                        Link link = new Link(field, member, table.name.toLowerCase() + "_id");
                        table.links.add(link);
                        tables.get(member).foreignKeys.add(link.foreignKey);
                    }
                }
            }
            helper = new SQLiteOpenHelper(appContext, config.dbName, null, config.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade here only adds tables and columns, while LitePal also drops the
                    // tables and columns of models and fields removed from the mapping.
                    createTables(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static Table describe(Class<?> modelClass) {
        Table table = new Table(modelClass);
        for (Field field : fields(modelClass)) {
            String name = field.getName();
            if ((name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id")) && isIdType(field.getType())) {
                table.idField = field;
            } else if (sqlType(field.getType()) != null) {
                table.columns.put(name.toLowerCase(), field);
            }
        }
        return table;
    }

    /** Instance fields of the class and its superclasses up to LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Class<?> listedMemberClass(Field field) {
        if (!Collection.class.isAssignableFrom(field.getType())
                || !(field.getGenericType() instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        if (arg instanceof WildcardType) {
            arg = ((WildcardType) arg).getUpperBounds()[0];
        }
        return arg instanceof Class && tables.containsKey(arg) ? (Class<?>) arg : null;
    }

    private static boolean isIdType(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** Creates missing tables and adds missing columns (new models or fields in a new version). */
    private static void createTables(SQLiteDatabase db) {
        for (Table table : tables.values()) {
            Map<String, String> wanted = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                wanted.put(column.getKey(), sqlType(column.getValue().getType()));
            }
            for (String foreignKey : table.foreignKeys) {
                wanted.put(foreignKey, "INTEGER");
            }
            StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table.name
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, String> column : wanted.entrySet()) {
                create.append(", \"").append(column.getKey()).append("\" ").append(column.getValue());
            }
            db.execSQL(create.append(")").toString());
            Set<String> present = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.name + ")", null)) {
                while (cursor.moveToNext()) {
                    present.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Map.Entry<String, String> column : wanted.entrySet()) {
                if (!present.contains(column.getKey())) {
                    db.execSQL("ALTER TABLE " + table.name + " ADD COLUMN \"" + column.getKey() + "\" " + column.getValue());
                }
            }
        }
    }

    // ---- assets/litepal.xml ----

    private static final class Config {
        String dbName = "litepal.db";
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
    }

    private static Config readConfig(Context context) {
        Config config = new Config();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "dbname":
                        String name = parser.getAttributeValue(null, "value").trim();
                        config.dbName = name.endsWith(".db") ? name : name + ".db";
                        break;
                    case "version":
                        config.version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                        break;
                    case "mapping":
                        config.classes.add(Class.forName(parser.getAttributeValue(null, "class").trim()));
                        break;
                    // Other tags, such as cases and storage, are ignored here, while LitePal
                    // honours them.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        return config;
    }
}
