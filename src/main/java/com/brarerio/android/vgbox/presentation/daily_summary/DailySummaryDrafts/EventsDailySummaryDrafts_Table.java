/*
 * Maps EventsDailySummaryDrafts to the SQLite table of the same name for DBFlow. It supplies the
 * SQL statements, binds the model's fields to their placeholders and reads rows back from cursors.
 * Inserts leave out `id` so SQLite assigns it, and updateAutoIncrement then writes the new key
 * into the model; updates and deletes match rows by that key. Every bind method must list its
 * values in the same order as the placeholders in its SQL string, so a column change has to be
 * made in all the methods and strings together.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.DailySummaryDrafts;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The DBFlow adapter of EventsDailySummaryDrafts: an auto-incrementing `id` and the TEXT columns
 * `title`, `content` and `time`, in that order everywhere below.
 */
public final class EventsDailySummaryDrafts_Table extends ModelAdapter<EventsDailySummaryDrafts> {

    /**
     * Queries use these Property objects; for example, the drafts list calls orderBy(id, false).
     */
    public static final Property<Long> id = new Property<Long>(EventsDailySummaryDrafts.class, "id");

    public static final Property<String> title = new Property<String>(EventsDailySummaryDrafts.class, "title");

    public static final Property<String> content = new Property<String>(EventsDailySummaryDrafts.class, "content");

    public static final Property<String> time = new Property<String>(EventsDailySummaryDrafts.class, "time");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, content, time};

    public EventsDailySummaryDrafts_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<EventsDailySummaryDrafts> getModelClass() {
        return EventsDailySummaryDrafts.class;
    }

    @Override
    public final String getTableName() {
        return "`EventsDailySummaryDrafts`";
    }

    @Override
    public final EventsDailySummaryDrafts newInstance() {
        return new EventsDailySummaryDrafts();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both title and `title` match; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`content`":
                return content;
            case "`time`":
                return time;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Receives the new row key after an insert, so a model saved once has an id above 0 and later
     * saves update its row.
     */
    @Override
    public final void updateAutoIncrement(EventsDailySummaryDrafts model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(EventsDailySummaryDrafts model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The auto-increment saver leaves `id` for SQLite to assign and hands the result to
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<EventsDailySummaryDrafts> createSingleModelSaver() {
        return new AutoIncrementModelSaver<EventsDailySummaryDrafts>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves `id` out to match the insert query; bindToContentValues puts `id` first and then
     * calls this method.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, EventsDailySummaryDrafts model) {
        values.put("`title`", model.getTitle());
        values.put("`content`", model.getContent());
        values.put("`time`", model.getTime());
    }

    @Override
    public final void bindToContentValues(ContentValues values, EventsDailySummaryDrafts model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, EventsDailySummaryDrafts model, int start) {
        statement.bindStringOrNull(1 + start, model.getTitle());
        statement.bindStringOrNull(2 + start, model.getContent());
        statement.bindStringOrNull(3 + start, model.getTime());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, EventsDailySummaryDrafts model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, EventsDailySummaryDrafts model) {
        // The update query has five placeholders: `id` is set to its own value at 1, the three
        // texts go at 2 to 4, and the WHERE key goes at 5.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.getTitle());
        statement.bindStringOrNull(3, model.getContent());
        statement.bindStringOrNull(4, model.getTime());
        statement.bindLong(5, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, EventsDailySummaryDrafts model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `EventsDailySummaryDrafts`(`title`,`content`,`time`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EventsDailySummaryDrafts`(`id`,`title`,`content`,`time`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `EventsDailySummaryDrafts` SET `id`=?,`title`=?,`content`=?,`time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EventsDailySummaryDrafts` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so a column added here never reaches a
        // table already created on a device.
        return "CREATE TABLE IF NOT EXISTS `EventsDailySummaryDrafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `time` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, EventsDailySummaryDrafts model) {
        // A NULL `id` reads as 0, and NULL text columns read as null.
        model.id = cursor.getLongOrDefault("id");
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setContent(cursor.getStringOrDefault("content"));
        model.setTime(cursor.getStringOrDefault("time"));
    }

    @Override
    public final boolean exists(EventsDailySummaryDrafts model, DatabaseWrapper wrapper) {
        // A model with an id of 0 or less is never looked up, so an unsaved draft counts as absent
        // and its save inserts a row.
        return model.id > 0 && SQLite.selectCountOf()
                .from(EventsDailySummaryDrafts.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(EventsDailySummaryDrafts model) {
        // Matches exactly one row by key; exists above uses it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
