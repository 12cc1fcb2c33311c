// Stand-in for DBFlow's FlowManager (library not served). init(Context) must be called once (the
// application's onCreate). With no annotation processor here, a model's table adapter is found by
// name: the database class named by the model's @Table, its generated
// config.<Database><Database>_Database where the build holds one (it registers its tables and
// migrations), else a definition read from its @Database; then <Model>_Table.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {

    private static final DatabaseHolder holder = new DatabaseHolder();
    private static Context context;

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) was not called");
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = holder.modelAdapters.get(modelClass);
        if (adapter == null) {
            Table table = modelClass.getAnnotation(Table.class);
            // A class without @Table gives IllegalArgumentException in this stub, while DBFlow's
            // FlowManager throws its InvalidDBConfiguration for a model it has no adapter for.
            if (table == null) {
                throw new IllegalArgumentException(modelClass + " is not a @Table model");
            }
            DatabaseDefinition database = getDatabase(table.database());
            adapter = holder.modelAdapters.get(modelClass);
            if (adapter == null) {
                adapter = newTableAdapter(modelClass.getName() + "_Table", database);
                database.addModelAdapter(adapter, holder);
            }
        }
        return (ModelAdapter<T>) adapter;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = holder.databases.get(databaseClass);
        if (database == null) {
            String name = databaseClass.getSimpleName();
            String generated = "com.raizlabs.android.dbflow.config." + name + name + "_Database";
            try {
                database = (DatabaseDefinition) Class.forName(generated)
                        .getConstructor(DatabaseHolder.class).newInstance(holder);
            } catch (ClassNotFoundException e) {
                // A database class with no generated definition still gets one here, read from its
                // @Database, while DBFlow throws InvalidDBConfiguration for a database that is not
                // registered.
                database = new AnnotatedDatabase(databaseClass);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + generated, e);
            }
            holder.databases.put(databaseClass, database);
        }
        return database;
    }

    private static ModelAdapter<?> newTableAdapter(String className, DatabaseDefinition database) {
        try {
            return (ModelAdapter<?>) Class.forName(className)
                    .getConstructor(DatabaseDefinition.class).newInstance(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + className, e);
        }
    }

    /** A database with no generated definition: its name and version from @Database. */
    private static class AnnotatedDatabase extends DatabaseDefinition {
        private final Class<?> databaseClass;
        private final Database annotation;

        AnnotatedDatabase(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
            this.annotation = databaseClass.getAnnotation(Database.class);
        }

        @Override
        public Class<?> getAssociatedDatabaseClassFile() {
            return databaseClass;
        }

        @Override
        public boolean isForeignKeysSupported() {
            return false;
        }

        @Override
        public boolean backupEnabled() {
            return false;
        }

        @Override
        public boolean areConsistencyChecksEnabled() {
            return false;
        }

        @Override
        public int getDatabaseVersion() {
            return annotation.version();
        }

        @Override
        public String getDatabaseName() {
            return annotation.name().isEmpty() ? databaseClass.getSimpleName() : annotation.name();
        }
    }
}
