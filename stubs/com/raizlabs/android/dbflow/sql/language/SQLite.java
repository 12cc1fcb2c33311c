// Stand-in for DBFlow's SQLite query starter (library not served).
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    public static Select select() {
        return new Select(Where.Kind.SELECT);
    }

    public static Select selectCountOf() {
        return new Select(Where.Kind.COUNT);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
