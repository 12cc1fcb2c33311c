/*
 * Maps UserRelationInfo objects to and from the UserRelationInfo SQLite table for DBFlow. It holds
 * one Property per column, the SQL text for create, insert, update and delete, and the binders
 * that fill each statement's placeholders from a model. Inserts leave out id so SQLite assigns it,
 * and updateAutoIncrement then copies that id back to the model. Update, delete and exists all
 * find a row by id alone, so the placeholder numbers in each bind method must match the column
 * order in its query string.
 */
package com.brarerio.android.vgbox.im.dbflow.table;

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

public final class UserRelationInfo_Table extends ModelAdapter<UserRelationInfo> {
    /**
     * Typed column references for building queries, each keyed to this model class and the bare
     * column name.
     */
    public static final Property<Long> id = new Property<Long>(UserRelationInfo.class, "id");

    public static final Property<String> orgid = new Property<String>(UserRelationInfo.class, "orgid");

    public static final Property<String> touid = new Property<String>(UserRelationInfo.class, "touid");

    public static final Property<String> uid = new Property<String>(UserRelationInfo.class, "uid");

    public static final Property<String> isnormal = new Property<String>(UserRelationInfo.class, "isnormal");

    public static final Property<String> oname = new Property<String>(UserRelationInfo.class, "oname");

    public static final Property<String> sname = new Property<String>(UserRelationInfo.class, "sname");

    public static final Property<String> birthday = new Property<String>(UserRelationInfo.class, "birthday");

    public static final Property<String> sex = new Property<String>(UserRelationInfo.class, "sex");

    public static final Property<String> picsurl = new Property<String>(UserRelationInfo.class, "picsurl");

    public static final Property<String> uname = new Property<String>(UserRelationInfo.class, "uname");

    /**
     * Listed in table column order with id first; getAllColumnProperties returns this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, orgid, touid, uid, isnormal, oname, sname, birthday, sex, picsurl, uname};

    public UserRelationInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserRelationInfo> getModelClass() {
        return UserRelationInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`UserRelationInfo`";
    }

    @Override
    public final UserRelationInfo newInstance() {
        return new UserRelationInfo();
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both return the id
     * property. Any other name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`orgid`":
                return orgid;
            case "`touid`":
                return touid;
            case "`uid`":
                return uid;
            case "`isnormal`":
                return isnormal;
            case "`oname`":
                return oname;
            case "`sname`":
                return sname;
            case "`birthday`":
                return birthday;
            case "`sex`":
                return sex;
            case "`picsurl`":
                return picsurl;
            case "`uname`":
                return uname;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Receives the id SQLite assigned on insert; storing it as a long lets later updates and
     * deletes target that row.
     */
    @Override
    public final void updateAutoIncrement(UserRelationInfo model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(UserRelationInfo model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Uses the auto-increment saver, matching the autoincrement id column.
     */
    @Override
    public final ModelSaver<UserRelationInfo> createSingleModelSaver() {
        return new AutoIncrementModelSaver<UserRelationInfo>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so the database assigns it; bindToContentValues adds id on top of these ten
     * columns.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, UserRelationInfo model) {
        values.put("`orgid`", model.orgid);
        values.put("`touid`", model.touid);
        values.put("`uid`", model.uid);
        values.put("`isnormal`", model.isnormal);
        values.put("`oname`", model.oname);
        values.put("`sname`", model.sname);
        values.put("`birthday`", model.birthday);
        values.put("`sex`", model.sex);
        values.put("`picsurl`", model.picsurl);
        values.put("`uname`", model.uname);
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserRelationInfo model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Placeholders are 1-based and shifted by start. With start 0, orgid binds at 1 and uname at
     * 10, matching the ten placeholders of the insert query. bindToStatement puts id at 1 and
     * passes start 1, so orgid lands at 2 and uname at 11, matching the eleven placeholders of the
     * compiled query.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserRelationInfo model, int start) {
        statement.bindStringOrNull(start + 1, model.orgid);
        statement.bindStringOrNull(start + 2, model.touid);
        statement.bindStringOrNull(start + 3, model.uid);
        statement.bindStringOrNull(start + 4, model.isnormal);
        statement.bindStringOrNull(start + 5, model.oname);
        statement.bindStringOrNull(start + 6, model.sname);
        statement.bindStringOrNull(start + 7, model.birthday);
        statement.bindStringOrNull(start + 8, model.sex);
        statement.bindStringOrNull(start + 9, model.picsurl);
        statement.bindStringOrNull(start + 10, model.uname);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UserRelationInfo model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Twelve placeholders: positions 1 to 11 set every column including id, and 12 is the WHERE
     * id. Both carry the same value, so the row keeps its key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserRelationInfo model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.orgid);
        statement.bindStringOrNull(3, model.touid);
        statement.bindStringOrNull(4, model.uid);
        statement.bindStringOrNull(5, model.isnormal);
        statement.bindStringOrNull(6, model.oname);
        statement.bindStringOrNull(7, model.sname);
        statement.bindStringOrNull(8, model.birthday);
        statement.bindStringOrNull(9, model.sex);
        statement.bindStringOrNull(10, model.picsurl);
        statement.bindStringOrNull(11, model.uname);
        statement.bindLong(12, model.id);
    }

    /**
     * Only the primary key is bound, for the single placeholder in the delete query.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserRelationInfo model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `UserRelationInfo`(`orgid`,`touid`,`uid`,`isnormal`,`oname`,`sname`,`birthday`,`sex`,`picsurl`,`uname`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserRelationInfo`(`id`,`orgid`,`touid`,`uid`,`isnormal`,`oname`,`sname`,`birthday`,`sex`,`picsurl`,`uname`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserRelationInfo` SET `id`=?,`orgid`=?,`touid`=?,`uid`=?,`isnormal`=?,`oname`=?,`sname`=?,`birthday`=?,`sex`=?,`picsurl`=?,`uname`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserRelationInfo` WHERE `id`=?";
    }

    /**
     * Apart from the auto-increment id, each column is plain TEXT with no constraints, so null
     * fields are stored as SQL NULL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UserRelationInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orgid` TEXT, `touid` TEXT, `uid` TEXT, `isnormal` TEXT, `oname` TEXT, `sname` TEXT, `birthday` TEXT, `sex` TEXT, `picsurl` TEXT, `uname` TEXT)";
    }

    /**
     * Reads columns by name; the OrDefault getters fall back to a default value when a column is
     * absent or null instead of failing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UserRelationInfo model) {
        model.id = cursor.getLongOrDefault("id");
        model.orgid = cursor.getStringOrDefault("orgid");
        model.touid = cursor.getStringOrDefault("touid");
        model.uid = cursor.getStringOrDefault("uid");
        model.isnormal = cursor.getStringOrDefault("isnormal");
        model.oname = cursor.getStringOrDefault("oname");
        model.sname = cursor.getStringOrDefault("sname");
        model.birthday = cursor.getStringOrDefault("birthday");
        model.sex = cursor.getStringOrDefault("sex");
        model.picsurl = cursor.getStringOrDefault("picsurl");
        model.uname = cursor.getStringOrDefault("uname");
    }

    /**
     * An id of 0 or less means the model was never inserted, so it is reported absent without
     * running a query. Otherwise the row count for that id decides.
     */
    @Override
    public final boolean exists(UserRelationInfo model, DatabaseWrapper wrapper) {
        return model.id > 0 && SQLite.selectCountOf()
        .from(UserRelationInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the clause `id` = model.id, which exists uses to find this model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(UserRelationInfo model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
