/*
 * Maps EventsDrafts to the SQLite table `EventsDrafts` for DBFlow. The Property constants name
 * each column for typed queries, and the methods supply SQL strings, bind model fields to
 * statement slots and read rows back from a cursor. An insert leaves id out so that SQLite assigns
 * it. AutoIncrementModelSaver then writes the new id into the model through updateAutoIncrement.
 * In every binder, the order of the fields must match the order of the placeholders in the
 * matching SQL string.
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

/**
 * This is generated code. Please do not modify. {@inheritDoc}
 */
public final class EventsDrafts_Table extends ModelAdapter<EventsDrafts> {
  /**
   * Describes the {@code id} field in the {@code EventsDrafts} table.
   */
  public static final Property<Long> id = new Property<Long>(EventsDrafts.class, "id");

  /**
   * Describes the {@code data} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> data = new Property<String>(EventsDrafts.class, "data");

  /**
   * Describes the {@code uid} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> uid = new Property<String>(EventsDrafts.class, "uid");

  /**
   * Describes the {@code linkurl} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> linkurl = new Property<String>(EventsDrafts.class, "linkurl");

  /**
   * Describes the {@code title} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> title = new Property<String>(EventsDrafts.class, "title");

  /**
   * Describes the {@code summary} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> summary = new Property<String>(EventsDrafts.class, "summary");

  /**
   * Describes the {@code rangePosition} field in the {@code EventsDrafts} table.
   */
  public static final Property<Integer> rangePosition = new Property<Integer>(EventsDrafts.class, "rangePosition");

  /**
   * Describes the {@code auther} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> auther = new Property<String>(EventsDrafts.class, "auther");

  /**
   * Describes the {@code typePosition} field in the {@code EventsDrafts} table.
   */
  public static final Property<Integer> typePosition = new Property<Integer>(EventsDrafts.class, "typePosition");

  /**
   * Describes the {@code endtime} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> endtime = new Property<String>(EventsDrafts.class, "endtime");

  /**
   * Describes the {@code phone} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> phone = new Property<String>(EventsDrafts.class, "phone");

  /**
   * Describes the {@code money} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> money = new Property<String>(EventsDrafts.class, "money");

  /**
   * Describes the {@code person} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> person = new Property<String>(EventsDrafts.class, "person");

  /**
   * Describes the {@code postFlag} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> postFlag = new Property<String>(EventsDrafts.class, "postFlag");

  /**
   * Describes the {@code autoSave} field in the {@code EventsDrafts} table.
   */
  public static final Property<String> autoSave = new Property<String>(EventsDrafts.class, "autoSave");

  /**
   * Holds all 15 columns in the same order as the CREATE and full INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,data,uid,linkurl,title,summary,rangePosition,auther,typePosition,endtime,phone,money,person,postFlag,autoSave};

  public EventsDrafts_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EventsDrafts> getModelClass() {
    return EventsDrafts.class;
  }

  @Override
  public final String getTableName() {
    return "`EventsDrafts`";
  }

  @Override
  public final EventsDrafts newInstance() {
    return new EventsDrafts();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so both "id" and "`id`" reach the "`id`" case.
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
      case "`endtime`": {
        return endtime;
      }
      case "`phone`": {
        return phone;
      }
      case "`money`": {
        return money;
      }
      case "`person`": {
        return person;
      }
      case "`postFlag`": {
        return postFlag;
      }
      case "`autoSave`": {
        return autoSave;
      }
      default: {
        // Any name that is not one of the 15 columns ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(EventsDrafts model, Number id) {
    // The saver passes in the row id that the insert produced, as a Number.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(EventsDrafts model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This name has no backticks, unlike the keys used in ContentValues.
    return "id";
  }

  @Override
  public final ModelSaver<EventsDrafts> createSingleModelSaver() {
    // The auto-increment saver inserts without an id when the model has none yet, and then stores
    // the assigned id.
    return new AutoIncrementModelSaver<EventsDrafts>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EventsDrafts model) {
    // Both branches of the ternary give the same value, so a null field is stored as SQL NULL.
    values.put("`data`", model.data != null ? model.data : null);
    values.put("`uid`", model.uid != null ? model.uid : null);
    values.put("`linkurl`", model.linkurl != null ? model.linkurl : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`summary`", model.summary != null ? model.summary : null);
    // The int columns are put directly, so they are never null.
    values.put("`rangePosition`", model.rangePosition);
    values.put("`auther`", model.auther != null ? model.auther : null);
    values.put("`typePosition`", model.typePosition);
    values.put("`endtime`", model.endtime != null ? model.endtime : null);
    values.put("`phone`", model.phone != null ? model.phone : null);
    values.put("`money`", model.money != null ? model.money : null);
    values.put("`person`", model.person != null ? model.person : null);
    values.put("`postFlag`", model.postFlag != null ? model.postFlag : null);
    values.put("`autoSave`", model.autoSave != null ? model.autoSave : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, EventsDrafts model) {
    // Puts id first and then the 14 insert columns, for writes that must include the key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, EventsDrafts model, int start) {
    // Slot numbers are offset by start. With start 0, the 14 fields fill the 14 placeholders of
    // getInsertStatementQuery. For example, data goes to slot 1 and autoSave to slot 14.
    statement.bindStringOrNull(1 + start, model.data);
    statement.bindStringOrNull(2 + start, model.uid);
    statement.bindStringOrNull(3 + start, model.linkurl);
    statement.bindStringOrNull(4 + start, model.title);
    statement.bindStringOrNull(5 + start, model.summary);
    statement.bindLong(6 + start, model.rangePosition);
    statement.bindStringOrNull(7 + start, model.auther);
    statement.bindLong(8 + start, model.typePosition);
    statement.bindStringOrNull(9 + start, model.endtime);
    statement.bindStringOrNull(10 + start, model.phone);
    statement.bindStringOrNull(11 + start, model.money);
    statement.bindStringOrNull(12 + start, model.person);
    statement.bindStringOrNull(13 + start, model.postFlag);
    statement.bindStringOrNull(14 + start, model.autoSave);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, EventsDrafts model) {
    // Slot 1 takes id, and start 1 shifts the other fields to slots 2 to 15, which matches the 15
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, EventsDrafts model) {
    // The 15 SET placeholders take slots 1 to 15, in the column order of getUpdateStatementQuery.
    statement.bindLong(1 , model.id);
    statement.bindStringOrNull(2 , model.data);
    statement.bindStringOrNull(3 , model.uid);
    statement.bindStringOrNull(4 , model.linkurl);
    statement.bindStringOrNull(5 , model.title);
    statement.bindStringOrNull(6 , model.summary);
    statement.bindLong(7 , model.rangePosition);
    statement.bindStringOrNull(8 , model.auther);
    statement.bindLong(9 , model.typePosition);
    statement.bindStringOrNull(10 , model.endtime);
    statement.bindStringOrNull(11 , model.phone);
    statement.bindStringOrNull(12 , model.money);
    statement.bindStringOrNull(13 , model.person);
    statement.bindStringOrNull(14 , model.postFlag);
    statement.bindStringOrNull(15 , model.autoSave);
    // Slot 16 is the WHERE `id`=? that picks the row to update.
    statement.bindLong(16 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, EventsDrafts model) {
    // Deletion matches on the primary key only.
    statement.bindLong(1 , model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id`, so SQLite's AUTOINCREMENT chooses it. The 14 columns line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `EventsDrafts`(`data`,`uid`,`linkurl`,`title`,`summary`,`rangePosition`,`auther`,`typePosition`,`endtime`,`phone`,`money`,`person`,`postFlag`,`autoSave`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `id` as the first column, which is filled by bindToStatement.
    return "INSERT INTO `EventsDrafts`(`id`,`data`,`uid`,`linkurl`,`title`,`summary`,`rangePosition`,`auther`,`typePosition`,`endtime`,`phone`,`money`,`person`,`postFlag`,`autoSave`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Writes id as well as every other column, and uses the old id in the WHERE clause.
    return "UPDATE `EventsDrafts` SET `id`=?,`data`=?,`uid`=?,`linkurl`=?,`title`=?,`summary`=?,`rangePosition`=?,`auther`=?,`typePosition`=?,`endtime`=?,`phone`=?,`money`=?,`person`=?,`postFlag`=?,`autoSave`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `EventsDrafts` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Fields of type long and int become INTEGER columns, and String fields become TEXT. IF NOT
    // EXISTS leaves an existing table as it is.
    return "CREATE TABLE IF NOT EXISTS `EventsDrafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `uid` TEXT, `linkurl` TEXT, `title` TEXT, `summary` TEXT, `rangePosition` INTEGER, `auther` TEXT, `typePosition` INTEGER, `endtime` TEXT, `phone` TEXT, `money` TEXT, `person` TEXT, `postFlag` TEXT, `autoSave` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EventsDrafts model) {
    // Each value is read by column name, not by position, so the order of the columns in the query
    // result does not matter here.
    model.id = cursor.getLongOrDefault("id");
    model.data = cursor.getStringOrDefault("data");
    model.uid = cursor.getStringOrDefault("uid");
    model.linkurl = cursor.getStringOrDefault("linkurl");
    model.title = cursor.getStringOrDefault("title");
    model.summary = cursor.getStringOrDefault("summary");
    model.rangePosition = cursor.getIntOrDefault("rangePosition");
    model.auther = cursor.getStringOrDefault("auther");
    model.typePosition = cursor.getIntOrDefault("typePosition");
    model.endtime = cursor.getStringOrDefault("endtime");
    model.phone = cursor.getStringOrDefault("phone");
    model.money = cursor.getStringOrDefault("money");
    model.person = cursor.getStringOrDefault("person");
    model.postFlag = cursor.getStringOrDefault("postFlag");
    model.autoSave = cursor.getStringOrDefault("autoSave");
  }

  @Override
  public final boolean exists(EventsDrafts model, DatabaseWrapper wrapper) {
    // The && stops early for an unsaved model whose id is 0, so no count query runs. Otherwise
    // hasData reports whether a row with this id exists.
    return model.id > 0 && SQLite.selectCountOf()
    .from(EventsDrafts.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EventsDrafts model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is the single column id, so this clause is just id = model.id.
    clause.and(id.eq(model.id));
    return clause;
  }
}
