// Stand-in for DBFlow's SQLOperator (library not served): a condition that writes its SQL with
// its values as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionTo(StringBuilder sql, List<Object> args);
}
