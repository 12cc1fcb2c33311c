// Stand-in for DBFlow's Select (library not served): SELECT * or SELECT COUNT(*).
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final Where.Kind kind;

    Select(Where.Kind kind) {
        this.kind = kind;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(kind, table);
    }
}
