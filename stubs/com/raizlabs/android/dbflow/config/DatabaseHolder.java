// Stand-in for DBFlow's DatabaseHolder (library not served): the table adapters and databases
// known so far, by model class and by database class.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {

    final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    void putModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }
}
