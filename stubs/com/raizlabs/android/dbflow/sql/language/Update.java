// Stand-in for DBFlow's Update (library not served): UPDATE table SET column=value, ...
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Where<T> set(Operator<?>... values) {
        Where<T> where = new Where<>(Where.Kind.UPDATE, table);
        for (Operator<?> value : values) {
            where.sets.add(value);
        }
        return where;
    }
}
