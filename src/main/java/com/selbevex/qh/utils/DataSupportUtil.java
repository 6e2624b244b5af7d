package com.selbevex.qh.utils;

import android.text.TextUtils;

import java.util.Locale;

public class DataSupportUtil {

    /**
     * Get table name by given class name. The table name is the simple class
     * name, the part after the last dot of the full class name.
     *
     * @param className
     * @return Table name corresponding to the class name, or null if the class
     *         name is empty or ends with a dot.
     */
    public static String getTableNameByClassName(String className) {
        // Returns null for a null or empty name.
        if (!TextUtils.isEmpty(className)) {
            // A trailing dot would leave an empty simple name, so it returns null instead.
            if ('.' == className.charAt(className.length() - 1)) {
                return null;
            }
            // With no dot, lastIndexOf gives -1 and substring(0) returns the whole name. For
            // example, "com.a.Book" gives "Book" and "Book" stays "Book".
            int indexOfPoint = className.lastIndexOf(".");
            return className.substring(indexOfPoint+1);
        }
        return null;
    }

    public static String changeCase(String value) {
        if (value != null) {
            // Locale.US keeps the result the same on every device; under a Turkish locale, "I"
            // would lower to a dotless i.
            return value.toLowerCase(Locale.US);
        }
        return null;
    }

    /**
     * Check if the field type is supported or not.
     *
     * @param fieldType
     * @return True if the type is supported, otherwise false.
     */
    public static boolean isFieldTypeSupported(String fieldType) {
        boolean isSupported = false;
        // Names follow Class.getName: "[B" is byte[] and "[Ljava.lang.Byte;" is Byte[]. Any other
        // name, or null, is unsupported.
        if ("boolean".equals(fieldType) || "java.lang.Boolean"
                .equals(fieldType) || "float".equals(fieldType)
                || "java.lang.Float".equals(fieldType) || "double".equals(fieldType)
                || "java.lang.Double".equals(fieldType) || "int".equals(fieldType)
                || "java.lang.Integer".equals(fieldType) || "long".equals(fieldType)
                || "java.lang.Long".equals(fieldType) || "short".equals(fieldType)
                || "java.lang.Short".equals(fieldType) || "char".equals(fieldType)
                || "java.lang.Character".equals(fieldType) || "[B".equals(fieldType)
                || "[Ljava.lang.Byte;".equals(fieldType) || "java.lang.String"
                .equals(fieldType) || "java.util.Date".equals(fieldType)) {
            isSupported = true;
        }
        return isSupported;
    }
}
