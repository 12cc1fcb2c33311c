/*
 * Maps the UserDrafts model to a SQLite table of the same name for the DBFlow ORM. Each static
 * Property names one column, and the SQL strings define the create, insert, update and delete
 * statements. The bind methods fill those statements' placeholders from a model, and
 * loadFromCursor fills a model back from a result row. The id column is an auto-increment primary
 * key, so plain inserts leave it out and the new row id is written back into the model afterwards.
 * The column list is repeated in the property array, getProperty, every bind method, every query
 * string and loadFromCursor, so a column change has to be made in all of them together.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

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

public final class UserDrafts_Table extends ModelAdapter<UserDrafts> {
  /**
   * 草稿id
   */
  public static final Property<Long> id = new Property<Long>(UserDrafts.class, "id");

  public static final Property<String> data = new Property<String>(UserDrafts.class, "data");

  /**
   * 用户id
   */
  public static final Property<String> uid = new Property<String>(UserDrafts.class, "uid");

  public static final Property<String> linkurl = new Property<String>(UserDrafts.class, "linkurl");

  /**
   * 标题
   */
  public static final Property<String> title = new Property<String>(UserDrafts.class, "title");

  /**
   * 摘要
   */
  public static final Property<String> summary = new Property<String>(UserDrafts.class, "summary");

  public static final Property<Integer> rangePosition = new Property<Integer>(UserDrafts.class, "rangePosition");

  /**
   * 作者
   */
  public static final Property<String> auther = new Property<String>(UserDrafts.class, "auther");

  public static final Property<Integer> typePosition = new Property<Integer>(UserDrafts.class, "typePosition");

  public static final Property<String> singleFilePath = new Property<String>(UserDrafts.class, "singleFilePath");

  public static final Property<String> onePath = new Property<String>(UserDrafts.class, "onePath");

  public static final Property<String> twoPath = new Property<String>(UserDrafts.class, "twoPath");

  public static final Property<String> threePath = new Property<String>(UserDrafts.class, "threePath");

  /**
   * The autoSave column is stored from, and loaded into, the model's postFlag field; no model
   * field is named autoSave.
   */
  public static final Property<String> autoSave = new Property<String>(UserDrafts.class, "autoSave");

  /**
   * Order follows the table's column order, the same order used by getCompiledStatementQuery and
   * getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, data, uid, linkurl, title, summary, rangePosition, auther, typePosition, singleFilePath, onePath, twoPath, threePath, autoSave};

  public UserDrafts_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserDrafts> getModelClass() {
    return UserDrafts.class;
  }

  @Override
  public final String getTableName() {
    return "`UserDrafts`";
  }

  @Override
  public final UserDrafts newInstance() {
    return new UserDrafts();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" match the quoted
    // cases below; any other name, including a column of another table, throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`data`": {
        return data;
      }
      case "`uid`": {
        return uid;
      }
      case "`linkurl`": {
        return linkurl;
      }
      case "`title`": {
        return title;
      }
      case "`summary`": {
        return summary;
      }
      case "`rangePosition`": {
        return rangePosition;
      }
      case "`auther`": {
        return auther;
      }
      case "`typePosition`": {
        return typePosition;
      }
      case "`singleFilePath`": {
        return singleFilePath;
      }
      case "`onePath`": {
        return onePath;
      }
      case "`twoPath`": {
        return twoPath;
      }
      case "`threePath`": {
        return threePath;
      }
      case "`autoSave`": {
        return autoSave;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserDrafts model, Number id) {
    // Receives the row id SQLite assigned on insert; longValue accepts whatever Number type the
    // database layer returns.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(UserDrafts model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<UserDrafts> createSingleModelSaver() {
    // The auto-increment saver lets SQLite choose the id on insert and stores it back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<UserDrafts>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserDrafts model) {
    // id is left out so SQLite assigns it on insert; bindToContentValues adds it when the key is
    // already known.
    values.put("`data`", model.data);
    values.put("`uid`", model.uid);
    values.put("`linkurl`", model.linkurl);
    values.put("`title`", model.title);
    values.put("`summary`", model.summary);
    values.put("`rangePosition`", model.rangePosition);
    values.put("`auther`", model.auther);
    values.put("`typePosition`", model.typePosition);
    values.put("`singleFilePath`", model.singleFilePath);
    values.put("`onePath`", model.onePath);
    values.put("`twoPath`", model.twoPath);
    values.put("`threePath`", model.threePath);
    values.put("`autoSave`", model.postFlag);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserDrafts model) {
    // id goes in first, then the other 13 columns through bindToInsertValues.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserDrafts model,
      int start) {
    // Indexes 1 to 13 plus start line up with the 13 placeholders of getInsertStatementQuery when
    // start is 0; bindToStatement passes 1, shifting them to 2 through 14 after id.
    statement.bindStringOrNull(1 + start, model.data);
    statement.bindStringOrNull(2 + start, model.uid);
    statement.bindStringOrNull(3 + start, model.linkurl);
    statement.bindStringOrNull(4 + start, model.title);
    statement.bindStringOrNull(5 + start, model.summary);
    // rangePosition and typePosition are INTEGER columns, so they use bindLong rather than the
    // string binder.
    statement.bindLong(6 + start, model.rangePosition);
    statement.bindStringOrNull(7 + start, model.auther);
    statement.bindLong(8 + start, model.typePosition);
    statement.bindStringOrNull(9 + start, model.singleFilePath);
    statement.bindStringOrNull(10 + start, model.onePath);
    statement.bindStringOrNull(11 + start, model.twoPath);
    statement.bindStringOrNull(12 + start, model.threePath);
    statement.bindStringOrNull(13 + start, model.postFlag);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserDrafts model) {
    // id fills placeholder 1 of getCompiledStatementQuery, so with the offset of 1 below, data
    // lands at 2 and autoSave at 14.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserDrafts model) {
    // Placeholders 1 to 14 fill the SET list in column order and 15 is the WHERE id. The same id
    // goes to both, so the row keeps its key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2 , model.data);
    statement.bindStringOrNull(3 , model.uid);
    statement.bindStringOrNull(4 , model.linkurl);
    statement.bindStringOrNull(5 , model.title);
    statement.bindStringOrNull(6 , model.summary);
    statement.bindLong(7 , model.rangePosition);
    statement.bindStringOrNull(8 , model.auther);
    statement.bindLong(9 , model.typePosition);
    statement.bindStringOrNull(10 , model.singleFilePath);
    statement.bindStringOrNull(11 , model.onePath);
    statement.bindStringOrNull(12 , model.twoPath);
    statement.bindStringOrNull(13 , model.threePath);
    statement.bindStringOrNull(14 , model.postFlag);
    statement.bindLong(15 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserDrafts model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserDrafts`(`data`,`uid`,`linkurl`,`title`,`summary`,`rangePosition`,`auther`,`typePosition`,`singleFilePath`,`onePath`,`twoPath`,`threePath`,`autoSave`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Differs from getInsertStatementQuery only by including id, for writes that supply the key
    // themselves.
    return "INSERT INTO `UserDrafts`(`id`,`data`,`uid`,`linkurl`,`title`,`summary`,`rangePosition`,`auther`,`typePosition`,`singleFilePath`,`onePath`,`twoPath`,`threePath`,`autoSave`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserDrafts` SET `id`=?,`data`=?,`uid`=?,`linkurl`=?,`title`=?,`summary`=?,`rangePosition`=?,`auther`=?,`typePosition`=?,`singleFilePath`=?,`onePath`=?,`twoPath`=?,`threePath`=?,`autoSave`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserDrafts` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the ids of deleted drafts, and IF NOT EXISTS makes
    // repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `UserDrafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `uid` TEXT, `linkurl` TEXT, `title` TEXT, `summary` TEXT, `rangePosition` INTEGER, `auther` TEXT, `typePosition` INTEGER, `singleFilePath` TEXT, `onePath` TEXT, `twoPath` TEXT, `threePath` TEXT, `autoSave` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserDrafts model) {
    // Columns are read by name, so the query's column order does not matter; the OrDefault getters
    // return a default value when a column is absent or null.
    model.id = cursor.getLongOrDefault("id");
    model.data = cursor.getStringOrDefault("data");
    model.uid = cursor.getStringOrDefault("uid");
    model.linkurl = cursor.getStringOrDefault("linkurl");
    model.title = cursor.getStringOrDefault("title");
    model.summary = cursor.getStringOrDefault("summary");
    model.rangePosition = cursor.getIntOrDefault("rangePosition");
    model.auther = cursor.getStringOrDefault("auther");
    model.typePosition = cursor.getIntOrDefault("typePosition");
    model.singleFilePath = cursor.getStringOrDefault("singleFilePath");
    model.onePath = cursor.getStringOrDefault("onePath");
    model.twoPath = cursor.getStringOrDefault("twoPath");
    model.threePath = cursor.getStringOrDefault("threePath");
    model.postFlag = cursor.getStringOrDefault("autoSave");
  }

  @Override
  public final boolean exists(UserDrafts model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the draft was never inserted, so it counts as new without running a
    // query. Otherwise a count query on that id decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(UserDrafts.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserDrafts model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Drafts are matched by id alone; exists uses this clause for its lookup.
    clause.and(id.eq(model.id));
    return clause;
  }
}
