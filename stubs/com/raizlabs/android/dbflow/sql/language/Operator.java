// Stand-in for DBFlow's Operator (library not served): column = value or column != value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Only = and != conditions can be built here; DBFlow's Operator also offers comparisons such as
 * greaterThan, like and in.
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final boolean equal;
    private final T value;

    public Operator(String columnName, boolean equal, T value) {
        this.columnName = columnName;
        this.equal = equal;
        this.value = value;
    }

    public String columnName() {
        return columnName;
    }

    public T value() {
        return value;
    }

    @Override
    public void appendConditionTo(StringBuilder sql, List<Object> args) {
        sql.append(columnName);
        if (value == null) {
            sql.append(equal ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(equal ? "=?" : "!=?");
            args.add(value);
        }
    }
}
