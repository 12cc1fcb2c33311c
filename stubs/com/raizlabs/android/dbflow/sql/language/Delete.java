// Stand-in for DBFlow's Delete (library not served).
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(Where.Kind.DELETE, table);
    }
}
