package com.selbevex.qh.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.bean.Chapter;
import com.selbevex.qh.utils.Column;
import com.selbevex.qh.utils.DataSupportUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DataHelper {
    public SQLiteDatabase mDb;

    /**
     * volatile makes the double-checked read in getInstance see a fully constructed instance.
     */
    private volatile static DataHelper mInstance = null;

    private DataHelper(Context context) {
        // The manager must be initialised before the database is requested from it.
        AssetsDatabaseManager.initManager(context);
        mDb = AssetsDatabaseManager.getManager().getDatabase("qh.db");
    }

    /**
     * The first creation wins. Later init calls keep the existing instance and ignore their
     * context.
     */
    public static void init(Context context) {
        synchronized (DataHelper.class) {
            if (mInstance == null) {
                mInstance = new DataHelper(context);
            }
        }
    }

    public static DataHelper getInstance() {
        if (mInstance == null) {
            synchronized (DataHelper.class) {
                if (mInstance == null) {
                    // Without an earlier init, the instance is built from the BasicApp context.
                    mInstance = new DataHelper(BasicApp.getContext());
                }
            }
        }
        return mInstance;
    }


    public List<Chapter> selectChapter(){
        List<Chapter> list = new ArrayList<>();
        // A null database gives an empty list rather than an error.
        if(mDb != null) {
            Cursor cursor = mDb.query("chapter", null, null, null, null, null, null);

            // A fresh cursor sits before the first row, so moveToNext visits every row, and an
            // empty table gives an empty list.
            while (cursor.moveToNext()) {
                Chapter chapter = new Chapter();
                //根据表头名，获取cursor中的值
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                int index = cursor.getInt(cursor.getColumnIndex("index"));
                chapter.id = id;
                chapter.title = title;
                chapter.index = index;
                list.add(chapter);
            }
            cursor.close();
        }
        return list;
    }


    public <T> int onCount(Class<T> modelClass, String where, String value) {
        Integer count = mathQuery(getTableName(modelClass), new String[]{"count(1)"}, where , value, int.class);
        // A null database or a failed query counts as 0.
        return count == null ? 0 : count;
    }

    /**
     * Queries a single value (first column of the first row) from the database.
     *
     * @return The value of the column, or null if nothing was found or the query failed.
     */
    protected <T> T mathQuery(String tableName, String[] columns, String selection, String selectArg,
                              Class<T> columnType) {
        Cursor cursor = null;
        try {
            if (mDb != null){
                // The selection may hold at most one placeholder, because only one argument is
                // ever bound. A null selectArg binds no arguments.
                cursor = mDb.query(tableName, columns, selection, selectArg != null ? new String[]{selectArg}
                        : null, null, null, null);
                Object object = null;
                // Only the first column of the first row is read. No row gives null, and so do a
                // null mDb and any exception.
                if (cursor.moveToFirst()) {
                    Method valueOfCursorMethod = cursor.getClass().getMethod(
                            genGetColumnMethod(columnType), int.class);
                    object = valueOfCursorMethod.invoke(cursor, 0);
                }
                return (T) object;
            }
        } catch (Exception e) {
            Log.d("east", "DataHelper  mathQuery: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public <T> List<T> select(Class<T> modelClass, String column, String value) {
        List<T> dataList = new ArrayList<T>();
        if(mDb != null) {
            String table = getTableName(modelClass);
            Cursor cursor = mDb.query(table, null, column, value != null ? new String[]{value}
                    : null, null, null, null);
            // Every row produces one new model instance, built with placeholder constructor
            // arguments and then filled from the columns.
            if (cursor.moveToFirst()) {
                do {
                    T modelInstance = (T)createInstanceFromClass(modelClass);
                    List<Field> supportedFields = getSupportedFields(modelInstance.getClass().getName());
                    for (int i = 0; i < supportedFields.size(); i++) {
                        try {
                            setValueToModel(modelInstance, supportedFields, cursor);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("east", "DataHelper  select: " + e.getMessage());
                        }
                    }
                    dataList.add(modelInstance);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return dataList;

    }

    private void setToModelByReflection(Object modelInstance, Field field,
                                        int columnIndex, String getColumnMethod, Cursor cursor) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // List and Set fields are never read from a column and keep whatever value the constructor
        // gave them.
        if (isCollection(field.getType())) {
            return;
        }

        Method valueOfCursorMethod = cursor.getClass().getMethod(getColumnMethod, int.class);
        Object object = valueOfCursorMethod.invoke(cursor, columnIndex);
        // Booleans are read with getInt, so the value arrives as a number. Only 1 becomes true; 0,
        // null and any other value become false.
        if (field.getType() == boolean.class || field.getType() == Boolean.class) {
            if ("0".equals(String.valueOf(object))) {
                object = false;
            } else if ("1".equals(String.valueOf(object))) {
                object = true;
            } else {
                object = false;
            }

        }
        try {
            set(modelInstance, field.getName(), object, field.getDeclaringClass());
        }catch (Exception e){
            Log.d("east", "DataHelper  setToModelByReflection: " + e.getMessage());
        }
    }

    /**
     * While finding data from database, it's the way to set value to base model.
     *
     * @param modelInstance
     *         The model object to fill.
     * @param supportedFields
     *         The fields of the model that can be read from the cursor.
     * @param cursor
     *         The cursor positioned at the row to read.
     * @throws SecurityException
     * @throws IllegalArgumentException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    protected void setValueToModel(Object modelInstance, List<Field> supportedFields, Cursor cursor)
            throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        for (Field field : supportedFields) {
            String getColumnMethod = genGetColumnMethod(field);
            int columnIndex = cursor.getColumnIndex(field
                    .getName());
            // Fields with no column of the same name are skipped and keep their constructor value.
            if (columnIndex != -1) {
                setToModelByReflection(modelInstance, field, columnIndex, getColumnMethod,
                        cursor);
            }
        }
    }

    /**
     * Generate the get column method name of cursor given a field type. If the field type is not in primitive type, use
     * java convention as default.
     */
    private String genGetColumnMethod(Field field) {
        return genGetColumnMethod(field.getType());
    }

    /**
     * Generate the get column method name of cursor given a field type. If the field type is not in primitive type, use
     * java convention as default.
     */
    private String genGetColumnMethod(Class<?> fieldType) {
        String simpleName = fieldType.getSimpleName();
        // The default is "get" plus the simple type name, so a String field maps to getString and
        // a long field to getLong.
        String methodName = "get"
                + simpleName;
        // Without the mapping, "boolean", "int", "Boolean" and "Integer" would give "getboolean",
        // "getint", "getBoolean" and "getInteger", which Cursor does not have.
        switch (simpleName) {
            case "string":
                methodName = "getString";
                break;
            case "boolean":
            case "int":
            case "Boolean":
            case "Integer":
                methodName = "getInt";
                break;
        }
        return methodName;
    }

    /**
     * Find all the supported fields(Which includes supported field and super class supported field) of a specific model
     * class. If the class cannot be found, it returns null directly.
     *
     * @param className
     *         The fully qualified name of the model class.
     * @return The supported fields, or null.
     */
    protected List<Field> getSupportedFields(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be resolved gives null, not an empty list.
            return null;
        }
        List<Field> supportedFields = new ArrayList<Field>();
        recursiveSupportedFields(clazz, supportedFields);
        return supportedFields;
    }

    /**
     * Find all the supported fields(Includes public, protected, private fields) and the super class supported fields.
     *
     * @param clazz
     *         The class to inspect.
     * @param supportedFields
     *         The list the found fields are added to.
     */
    private void recursiveSupportedFields(Class<?> clazz, List<Field> supportedFields) {
        if (clazz == Object.class) {
            return;
        }
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                Column column = field.getAnnotation(Column.class);
                boolean ignored = column != null ? column.ignore() : false;
                // Static fields and fields marked ignore in Column are left out, as are types
                // DataSupportUtil does not support.
                if (!ignored && !Modifier.isStatic(field.getModifiers())) {
                    if(DataSupportUtil.isFieldTypeSupported(field.getType().getName())){
                        supportedFields.add(field);
                    }
                }
            }
        }
        // Subclass fields are collected before superclass fields. The walk ends at Object.
        recursiveSupportedFields(clazz.getSuperclass(), supportedFields);
    }

    /**
     * Sets a declared field of the object by reflection.
     *
     * @param modelClass
     *         The object whose field is set.
     * @param fieldName
     *         The name of the field.
     * @param value
     *         The value to set.
     * @param destClazz
     *         The class that declares the field.
     * @throws SecurityException
     * @throws NoSuchFieldException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    static void set(Object modelClass, String fieldName, Object value, Class<?> destClazz)
            throws SecurityException, IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        Field field = destClazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(modelClass, value);
    }


    protected String getTableName(Class<?> clazz) {
        String className = clazz.getName();
        return DataSupportUtil.changeCase(DataSupportUtil.getTableNameByClassName(className));
    }

    protected boolean isCollection(Class<?> clazz) {
        return isList(clazz) || isSet(clazz);
    }

    protected boolean isList(Class<?> clazz) {
        return List.class.isAssignableFrom(clazz);
    }

    protected boolean isSet(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }

    /**
     * Finds the constructor with the fewest parameters. Constructors taking the class itself or an
     * InstantReloadException are penalized so they are only chosen as a last resort. Among constructors with the same
     * parameter count, the first one found is used.
     *
     * @param clazz
     *         The target model class.
     * @return The chosen constructor, made accessible, or null if none was found.
     */
    protected Constructor<?> findBestSuitConstructor(Class<?> clazz) {
        Constructor<?>[] constructors = clazz.getDeclaredConstructors();
        SparseArray<Constructor<?>> suitableConstructors = new SparseArray<Constructor<?>>();
        int smallestParamsLength = Integer.MAX_VALUE;
        for (Constructor<?> constructor : constructors) {
            int paramsLength = constructor.getParameterTypes().length;
            for (Class<?> paramType : constructor.getParameterTypes()) {
                // Constructors to avoid get their parameter length increased.
                if (paramType == clazz
                        || paramType.getName().startsWith("com.android") && paramType.getName()
                        .endsWith("InstantReloadException")) {
                    // Every parameter of the class's own type or an InstantReloadException type
                    // adds 10000, so such constructors lose to any ordinary one. With (), (String)
                    // and a copy constructor taking the class itself, the lengths are 0, 1 and
                    // 10001, and () is picked.
                    paramsLength += 10000;
                }
            }
            // SparseArray keeps only the first constructor seen for each length, so among equal
            // lengths the order from getDeclaredConstructors decides.
            if (suitableConstructors.get(paramsLength) == null) {
                suitableConstructors.put(paramsLength, constructor);
            }
            if (paramsLength < smallestParamsLength) {
                smallestParamsLength = paramsLength;
            }
        }
        Constructor<?> pickedConstructor = suitableConstructors.get(smallestParamsLength);
        if (pickedConstructor != null) {
            // setAccessible lets private constructors be used too.
            pickedConstructor.setAccessible(true);
        }
        return pickedConstructor;
    }

    protected Object createInstanceFromClass(Class<?> modelClass) {
        try {
            Constructor<?> defaultConstructor = findBestSuitConstructor(modelClass);
            return defaultConstructor.newInstance(getConstructorParams(modelClass, defaultConstructor));
        } catch (Exception e) {
            Log.d("east", "DataHelper  createInstanceFromClass: " + e.getMessage());
            // Any failure, including finding no constructor, becomes a RuntimeException that ends
            // the whole select.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    protected Object[] getConstructorParams(Class<?> clazz, Constructor<?> defaultConstructor) {
        Class<?>[] paramsTypes = defaultConstructor.getParameterTypes();
        Object[] initParams = new Object[paramsTypes.length];
        for (int i = 0; i < paramsTypes.length; i++) {
            initParams[i] = getInitParamValue(clazz, paramsTypes[i]);
        }
        return initParams;
    }

    /**
     * Placeholders are zero, false, a space, an empty byte array or an empty string, and are
     * overwritten later by matching columns.
     */
    private Object getInitParamValue(Class<?> clazz, Class<?> paramType) {
        Object initParamValue;
        String paramTypeName = paramType.getName();
        if ("boolean".equals(paramTypeName) || "java.lang.Boolean".equals(paramTypeName)) {
            initParamValue = false;
        } else if ("float".equals(paramTypeName) || "java.lang.Float".equals(paramTypeName)) {
            initParamValue = 0f;
        } else if ("double".equals(paramTypeName) || "java.lang.Double".equals(paramTypeName)) {
            initParamValue = 0d;
        } else if ("int".equals(paramTypeName) || "java.lang.Integer".equals(paramTypeName)) {
            initParamValue = 0;
        } else if ("long".equals(paramTypeName) || "java.lang.Long".equals(paramTypeName)) {
            initParamValue = 0L;
        } else if ("short".equals(paramTypeName) || "java.lang.Short".equals(paramTypeName)) {
            initParamValue = (short) 0;
        } else if ("char".equals(paramTypeName) || "java.lang.Character".equals(paramTypeName)) {
            initParamValue = ' ';
        } else if ("[B".equals(paramTypeName) || "[Ljava.lang.Byte;".equals(paramTypeName)) {
            initParamValue = new byte[]{};
        } else if ("java.lang.String".equals(paramTypeName)) {
            initParamValue = "";
        } else {
            // A parameter of the class's own type gets null rather than a new instance, which
            // stops the recursion through createInstanceFromClass.
            if (clazz == paramType) {
                initParamValue = null;
            } else {
                // Any other parameter type is built recursively with its own best constructor, so
                // a chain of model types is constructed depth first.
                initParamValue = createInstanceFromClass(paramType);
            }
        }
        return initParamValue;
    }
}
