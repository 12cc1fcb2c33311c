// Stand-in for DBFlow's From/Where (library not served): builds the statement with its values as
// parameters and runs it on the model's database through Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike DBFlow's Where, conditions join only with AND: there is no or(), limit(), offset() or
 * groupBy(), and only querySingle sets a LIMIT.
 */
public class Where<T> {

    enum Kind { SELECT, COUNT, DELETE, UPDATE }

    private final Kind kind;
    private final Class<T> table;
    final List<Operator<?>> sets = new ArrayList<>();
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private String limit = "";

    Where(Kind kind, Class<T> table) {
        this.kind = kind;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.add(condition);
        }
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public T querySingle() {
        limit = " LIMIT 1";
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** A select gives its rows; a delete or update is run and gives null. */
    public FlowCursor query() {
        return query(FlowManager.getModelAdapter(table).getDatabaseWrapper());
    }

    public void execute() {
        query();
    }

    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = query(database);
        try {
            return cursor.moveToFirst() && (kind != Kind.COUNT || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    private FlowCursor query(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args);
        if (kind == Kind.SELECT || kind == Kind.COUNT) {
            String[] selectionArgs = new String[args.size()];
            for (int i = 0; i < selectionArgs.length; i++) {
                selectionArgs[i] = String.valueOf(args.get(i));
            }
            return database.rawQuery(sql, selectionArgs);
        }
        database.execSQL(sql, args.toArray());
        return null;
    }

    private String toSql(List<Object> args) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        StringBuilder sql = new StringBuilder();
        switch (kind) {
            case SELECT:
                sql.append("SELECT * FROM ").append(tableName);
                break;
            case COUNT:
                sql.append("SELECT COUNT(*) FROM ").append(tableName);
                break;
            case DELETE:
                sql.append("DELETE FROM ").append(tableName);
                break;
            default:
                sql.append("UPDATE ").append(tableName).append(" SET ");
                for (int i = 0; i < sets.size(); i++) {
                    sql.append(i > 0 ? "," : "").append(sets.get(i).columnName()).append("=?");
                    args.add(sets.get(i).value());
                }
                break;
        }
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionTo(sql, args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i));
        }
        return sql.append(limit).toString();
    }
}
