/*
 * Maps EventsCollageCourseDrafts objects to and from one SQLite table through DBFlow's
 * ModelAdapter contract. The column Property constants serve query building. The bind methods fill
 * ContentValues or prepared statements in the exact column order of the matching SQL strings, and
 * loadFromCursor reads rows back into a model by column name. The id column is an autoincrement
 * primary key: the shorter insert query leaves it out so SQLite can assign it, and
 * updateAutoIncrement copies the assigned key back into the model. All 31 other columns are TEXT,
 * held as possibly-null Strings, and update, delete and exists all find a row by id alone.
 */
package com.brarerio.android.vgbox.presentation.collage_course.draft;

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
 * One adapter per database definition; it keeps no per-row state, so a single instance can bind
 * and load any number of models, and every method reads or writes only the model passed to it.
 */
public final class EventsCollageCourseDrafts_Table extends ModelAdapter<EventsCollageCourseDrafts> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(EventsCollageCourseDrafts.class, "id");

  /**
   * Each String column constant is tied to the model class with its bare column name; getProperty
   * hands these same instances back when given a quoted or unquoted name.
   */
  public static final Property<String> lastEditTime = new Property<String>(EventsCollageCourseDrafts.class, "lastEditTime");

  public static final Property<String> bgUrl = new Property<String>(EventsCollageCourseDrafts.class, "bgUrl");

  public static final Property<String> title = new Property<String>(EventsCollageCourseDrafts.class, "title");

  public static final Property<String> endTime = new Property<String>(EventsCollageCourseDrafts.class, "endTime");

  public static final Property<String> startTime = new Property<String>(EventsCollageCourseDrafts.class, "startTime");

  public static final Property<String> autoOffline = new Property<String>(EventsCollageCourseDrafts.class, "autoOffline");

  public static final Property<String> signedNumber = new Property<String>(EventsCollageCourseDrafts.class, "signedNumber");

  public static final Property<String> groupSize = new Property<String>(EventsCollageCourseDrafts.class, "groupSize");

  public static final Property<String> originPrice = new Property<String>(EventsCollageCourseDrafts.class, "originPrice");

  public static final Property<String> benefitPrice = new Property<String>(EventsCollageCourseDrafts.class, "benefitPrice");

  public static final Property<String> ifSendMsg = new Property<String>(EventsCollageCourseDrafts.class, "ifSendMsg");

  public static final Property<String> effectiveTime = new Property<String>(EventsCollageCourseDrafts.class, "effectiveTime");

  public static final Property<String> courseIntro = new Property<String>(EventsCollageCourseDrafts.class, "courseIntro");

  public static final Property<String> suitableCrowd = new Property<String>(EventsCollageCourseDrafts.class, "suitableCrowd");

  public static final Property<String> courseTeachers = new Property<String>(EventsCollageCourseDrafts.class, "courseTeachers");

  public static final Property<String> syllabus = new Property<String>(EventsCollageCourseDrafts.class, "syllabus");

  public static final Property<String> registrationNotice = new Property<String>(EventsCollageCourseDrafts.class, "registrationNotice");

  public static final Property<String> classTime = new Property<String>(EventsCollageCourseDrafts.class, "classTime");

  public static final Property<String> classAddress = new Property<String>(EventsCollageCourseDrafts.class, "classAddress");

  public static final Property<String> contacts = new Property<String>(EventsCollageCourseDrafts.class, "contacts");

  public static final Property<String> contactPhone = new Property<String>(EventsCollageCourseDrafts.class, "contactPhone");

  public static final Property<String> orgLogo = new Property<String>(EventsCollageCourseDrafts.class, "orgLogo");

  public static final Property<String> orgName = new Property<String>(EventsCollageCourseDrafts.class, "orgName");

  public static final Property<String> orgLabel = new Property<String>(EventsCollageCourseDrafts.class, "orgLabel");

  public static final Property<String> orgAddress = new Property<String>(EventsCollageCourseDrafts.class, "orgAddress");

  public static final Property<String> orgPhone = new Property<String>(EventsCollageCourseDrafts.class, "orgPhone");

  public static final Property<String> orgInfo = new Property<String>(EventsCollageCourseDrafts.class, "orgInfo");

  public static final Property<String> showRange = new Property<String>(EventsCollageCourseDrafts.class, "showRange");

  public static final Property<String> ifShowAuthor = new Property<String>(EventsCollageCourseDrafts.class, "ifShowAuthor");

  public static final Property<String> syncOrgs = new Property<String>(EventsCollageCourseDrafts.class, "syncOrgs");

  public static final Property<String> syncOrgListPosition = new Property<String>(EventsCollageCourseDrafts.class, "syncOrgListPosition");

  /**
   * Holds 32 entries, id first and then the 31 text columns in the same order as the CREATE TABLE
   * column list; getAllColumnProperties returns this very array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, lastEditTime, bgUrl, title, endTime, startTime, autoOffline, signedNumber, groupSize, originPrice, benefitPrice, ifSendMsg, effectiveTime, courseIntro, suitableCrowd, courseTeachers, syllabus, registrationNotice, classTime, classAddress, contacts, contactPhone, orgLogo, orgName, orgLabel, orgAddress, orgPhone, orgInfo, showRange, ifShowAuthor, syncOrgs, syncOrgListPosition};

  /**
   * Passes the database definition to the ModelAdapter base, which ties this adapter to the
   * database that owns the table.
   */
  public EventsCollageCourseDrafts_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EventsCollageCourseDrafts> getModelClass() {
    return EventsCollageCourseDrafts.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so callers can splice it straight into SQL,
    // matching the quoting in every statement string below.
    return "`EventsCollageCourseDrafts`";
  }

  @Override
  public final EventsCollageCourseDrafts newInstance() {
    return new EventsCollageCourseDrafts();
  }

  @SuppressWarnings("deprecation")
  @Override
  public final Property getProperty(String columnName) {
    // Normalises the lookup key to the backtick-quoted form, so "orgName" and "`orgName`" both
    // become "`orgName`" and reach the orgName case; matching is exact and case-sensitive, so
    // "OrgName" falls to the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`lastEditTime`": {
        return lastEditTime;
      }
      case "`bgUrl`": {
        return bgUrl;
      }
      case "`title`": {
        return title;
      }
      case "`endTime`": {
        return endTime;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`autoOffline`": {
        return autoOffline;
      }
      case "`signedNumber`": {
        return signedNumber;
      }
      case "`groupSize`": {
        return groupSize;
      }
      case "`originPrice`": {
        return originPrice;
      }
      case "`benefitPrice`": {
        return benefitPrice;
      }
      case "`ifSendMsg`": {
        return ifSendMsg;
      }
      case "`effectiveTime`": {
        return effectiveTime;
      }
      case "`courseIntro`": {
        return courseIntro;
      }
      case "`suitableCrowd`": {
        return suitableCrowd;
      }
      case "`courseTeachers`": {
        return courseTeachers;
      }
      case "`syllabus`": {
        return syllabus;
      }
      case "`registrationNotice`": {
        return registrationNotice;
      }
      case "`classTime`": {
        return classTime;
      }
      case "`classAddress`": {
        return classAddress;
      }
      case "`contacts`": {
        return contacts;
      }
      case "`contactPhone`": {
        return contactPhone;
      }
      case "`orgLogo`": {
        return orgLogo;
      }
      case "`orgName`": {
        return orgName;
      }
      case "`orgLabel`": {
        return orgLabel;
      }
      case "`orgAddress`": {
        return orgAddress;
      }
      case "`orgPhone`": {
        return orgPhone;
      }
      case "`orgInfo`": {
        return orgInfo;
      }
      case "`showRange`": {
        return showRange;
      }
      case "`ifShowAuthor`": {
        return ifShowAuthor;
      }
      case "`syncOrgs`": {
        return syncOrgs;
      }
      case "`syncOrgListPosition`": {
        return syncOrgListPosition;
      }
      // Any name that is not one of the 32 columns of this table ends here rather than returning
      // null, so a column from another table fails loudly.
      default: {
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(EventsCollageCourseDrafts model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(EventsCollageCourseDrafts model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<EventsCollageCourseDrafts> createSingleModelSaver() {
    return new AutoIncrementModelSaver<EventsCollageCourseDrafts>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EventsCollageCourseDrafts model) {
    values.put("`lastEditTime`", model.getLastEditTime());
    values.put("`bgUrl`", model.getBgUrl());
    values.put("`title`", model.getTitle());
    values.put("`endTime`", model.getEndTime());
    values.put("`startTime`", model.getStartTime());
    values.put("`autoOffline`", model.getAutoOffline());
    values.put("`signedNumber`", model.getSignedNumber());
    values.put("`groupSize`", model.getGroupSize());
    values.put("`originPrice`", model.getOriginPrice());
    values.put("`benefitPrice`", model.getBenefitPrice());
    values.put("`ifSendMsg`", model.getIfSendMsg());
    values.put("`effectiveTime`", model.getEffectiveTime());
    values.put("`courseIntro`", model.getCourseIntro());
    values.put("`suitableCrowd`", model.getSuitableCrowd());
    values.put("`courseTeachers`", model.getCourseTeachers());
    values.put("`syllabus`", model.getSyllabus());
    values.put("`registrationNotice`", model.getRegistrationNotice());
    values.put("`classTime`", model.getClassTime());
    values.put("`classAddress`", model.getClassAddress());
    values.put("`contacts`", model.getContacts());
    values.put("`contactPhone`", model.getContactPhone());
    values.put("`orgLogo`", model.getOrgLogo());
    values.put("`orgName`", model.getOrgName());
    values.put("`orgLabel`", model.getOrgLabel());
    values.put("`orgAddress`", model.getOrgAddress());
    values.put("`orgPhone`", model.getOrgPhone());
    values.put("`orgInfo`", model.getOrgInfo());
    values.put("`showRange`", model.getShowRange());
    values.put("`ifShowAuthor`", model.getIfShowAuthor());
    values.put("`syncOrgs`", model.getSyncOrgs());
    values.put("`syncOrgListPosition`", model.getSyncOrgListPosition());
  }

  @Override
  public final void bindToContentValues(ContentValues values, EventsCollageCourseDrafts model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      EventsCollageCourseDrafts model, int start) {
    statement.bindStringOrNull(1 + start, model.getLastEditTime());
    statement.bindStringOrNull(2 + start, model.getBgUrl());
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getEndTime());
    statement.bindStringOrNull(5 + start, model.getStartTime());
    statement.bindStringOrNull(6 + start, model.getAutoOffline());
    statement.bindStringOrNull(7 + start, model.getSignedNumber());
    statement.bindStringOrNull(8 + start, model.getGroupSize());
    statement.bindStringOrNull(9 + start, model.getOriginPrice());
    statement.bindStringOrNull(10 + start, model.getBenefitPrice());
    statement.bindStringOrNull(11 + start, model.getIfSendMsg());
    statement.bindStringOrNull(12 + start, model.getEffectiveTime());
    statement.bindStringOrNull(13 + start, model.getCourseIntro());
    statement.bindStringOrNull(14 + start, model.getSuitableCrowd());
    statement.bindStringOrNull(15 + start, model.getCourseTeachers());
    statement.bindStringOrNull(16 + start, model.getSyllabus());
    statement.bindStringOrNull(17 + start, model.getRegistrationNotice());
    statement.bindStringOrNull(18 + start, model.getClassTime());
    statement.bindStringOrNull(19 + start, model.getClassAddress());
    statement.bindStringOrNull(20 + start, model.getContacts());
    statement.bindStringOrNull(21 + start, model.getContactPhone());
    statement.bindStringOrNull(22 + start, model.getOrgLogo());
    statement.bindStringOrNull(23 + start, model.getOrgName());
    statement.bindStringOrNull(24 + start, model.getOrgLabel());
    statement.bindStringOrNull(25 + start, model.getOrgAddress());
    statement.bindStringOrNull(26 + start, model.getOrgPhone());
    statement.bindStringOrNull(27 + start, model.getOrgInfo());
    statement.bindStringOrNull(28 + start, model.getShowRange());
    statement.bindStringOrNull(29 + start, model.getIfShowAuthor());
    statement.bindStringOrNull(30 + start, model.getSyncOrgs());
    statement.bindStringOrNull(31 + start, model.getSyncOrgListPosition());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, EventsCollageCourseDrafts model) {
    // The key takes placeholder 1, so the shared helper is told to start one slot later; passing 0
    // here would overwrite id with lastEditTime.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      EventsCollageCourseDrafts model) {
    // Placeholder 1 is the SET value for id and placeholder 33 the WHERE id value; binding the
    // same id to both leaves the key unchanged while every text column is rewritten.
    statement.bindLong(1 , model.id);
    // Text columns sit at 2 to 32, one slot later than in bindToInsertStatement because the SET id
    // slot comes first; a null getter result clears that column.
    statement.bindStringOrNull(2 , model.getLastEditTime());
    statement.bindStringOrNull(3 , model.getBgUrl());
    statement.bindStringOrNull(4 , model.getTitle());
    statement.bindStringOrNull(5 , model.getEndTime());
    statement.bindStringOrNull(6 , model.getStartTime());
    statement.bindStringOrNull(7 , model.getAutoOffline());
    statement.bindStringOrNull(8 , model.getSignedNumber());
    statement.bindStringOrNull(9 , model.getGroupSize());
    statement.bindStringOrNull(10 , model.getOriginPrice());
    statement.bindStringOrNull(11 , model.getBenefitPrice());
    statement.bindStringOrNull(12 , model.getIfSendMsg());
    statement.bindStringOrNull(13 , model.getEffectiveTime());
    statement.bindStringOrNull(14 , model.getCourseIntro());
    statement.bindStringOrNull(15 , model.getSuitableCrowd());
    statement.bindStringOrNull(16 , model.getCourseTeachers());
    statement.bindStringOrNull(17 , model.getSyllabus());
    statement.bindStringOrNull(18 , model.getRegistrationNotice());
    statement.bindStringOrNull(19 , model.getClassTime());
    statement.bindStringOrNull(20 , model.getClassAddress());
    statement.bindStringOrNull(21 , model.getContacts());
    statement.bindStringOrNull(22 , model.getContactPhone());
    statement.bindStringOrNull(23 , model.getOrgLogo());
    statement.bindStringOrNull(24 , model.getOrgName());
    statement.bindStringOrNull(25 , model.getOrgLabel());
    statement.bindStringOrNull(26 , model.getOrgAddress());
    statement.bindStringOrNull(27 , model.getOrgPhone());
    statement.bindStringOrNull(28 , model.getOrgInfo());
    statement.bindStringOrNull(29 , model.getShowRange());
    statement.bindStringOrNull(30 , model.getIfShowAuthor());
    statement.bindStringOrNull(31 , model.getSyncOrgs());
    statement.bindStringOrNull(32 , model.getSyncOrgListPosition());
    // The final slot feeds the WHERE clause, so only the row whose key equals model.id is touched;
    // if no row has that key the update changes nothing.
    statement.bindLong(33 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      EventsCollageCourseDrafts model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the row with this key is
    // removed.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Holds 31 columns and 31 placeholders, filled by bindToInsertStatement with start 0; adding a
    // column means changing this list, the placeholder count and the bind order together.
    return "INSERT INTO `EventsCollageCourseDrafts`(`lastEditTime`,`bgUrl`,`title`,`endTime`,`startTime`,`autoOffline`,`signedNumber`,`groupSize`,`originPrice`,`benefitPrice`,`ifSendMsg`,`effectiveTime`,`courseIntro`,`suitableCrowd`,`courseTeachers`,`syllabus`,`registrationNotice`,`classTime`,`classAddress`,`contacts`,`contactPhone`,`orgLogo`,`orgName`,`orgLabel`,`orgAddress`,`orgPhone`,`orgInfo`,`showRange`,`ifShowAuthor`,`syncOrgs`,`syncOrgListPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same insert with id added in front, 32 columns and 32 placeholders, filled by
    // bindToStatement.
    return "INSERT INTO `EventsCollageCourseDrafts`(`id`,`lastEditTime`,`bgUrl`,`title`,`endTime`,`startTime`,`autoOffline`,`signedNumber`,`groupSize`,`originPrice`,`benefitPrice`,`ifSendMsg`,`effectiveTime`,`courseIntro`,`suitableCrowd`,`courseTeachers`,`syllabus`,`registrationNotice`,`classTime`,`classAddress`,`contacts`,`contactPhone`,`orgLogo`,`orgName`,`orgLabel`,`orgAddress`,`orgPhone`,`orgInfo`,`showRange`,`ifShowAuthor`,`syncOrgs`,`syncOrgListPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Holds 32 SET placeholders plus one in WHERE, 33 in all, matching the 33 binds in
    // bindToUpdateStatement.
    return "UPDATE `EventsCollageCourseDrafts` SET `id`=?,`lastEditTime`=?,`bgUrl`=?,`title`=?,`endTime`=?,`startTime`=?,`autoOffline`=?,`signedNumber`=?,`groupSize`=?,`originPrice`=?,`benefitPrice`=?,`ifSendMsg`=?,`effectiveTime`=?,`courseIntro`=?,`suitableCrowd`=?,`courseTeachers`=?,`syllabus`=?,`registrationNotice`=?,`classTime`=?,`classAddress`=?,`contacts`=?,`contactPhone`=?,`orgLogo`=?,`orgName`=?,`orgLabel`=?,`orgAddress`=?,`orgPhone`=?,`orgInfo`=?,`showRange`=?,`ifShowAuthor`=?,`syncOrgs`=?,`syncOrgListPosition`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by key only; its one placeholder is filled by bindToDeleteStatement.
    return "DELETE FROM `EventsCollageCourseDrafts` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table exists, so it never adds new columns to an
    // existing table. AUTOINCREMENT makes SQLite keep a key above any it has used before, so a
    // deleted draft's key is not handed out again.
    return "CREATE TABLE IF NOT EXISTS `EventsCollageCourseDrafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lastEditTime` TEXT, `bgUrl` TEXT, `title` TEXT, `endTime` TEXT, `startTime` TEXT, `autoOffline` TEXT, `signedNumber` TEXT, `groupSize` TEXT, `originPrice` TEXT, `benefitPrice` TEXT, `ifSendMsg` TEXT, `effectiveTime` TEXT, `courseIntro` TEXT, `suitableCrowd` TEXT, `courseTeachers` TEXT, `syllabus` TEXT, `registrationNotice` TEXT, `classTime` TEXT, `classAddress` TEXT, `contacts` TEXT, `contactPhone` TEXT, `orgLogo` TEXT, `orgName` TEXT, `orgLabel` TEXT, `orgAddress` TEXT, `orgPhone` TEXT, `orgInfo` TEXT, `showRange` TEXT, `ifShowAuthor` TEXT, `syncOrgs` TEXT, `syncOrgListPosition` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EventsCollageCourseDrafts model) {
    // Reads by column name, so column order in the cursor does not matter; when a column is absent
    // or NULL, getLongOrDefault yields 0 and getStringOrDefault yields null, so a row read without
    // its key leaves id at 0, which exists treats as unsaved.
    model.id = cursor.getLongOrDefault("id");
    model.setLastEditTime(cursor.getStringOrDefault("lastEditTime"));
    model.setBgUrl(cursor.getStringOrDefault("bgUrl"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setEndTime(cursor.getStringOrDefault("endTime"));
    model.setStartTime(cursor.getStringOrDefault("startTime"));
    model.setAutoOffline(cursor.getStringOrDefault("autoOffline"));
    model.setSignedNumber(cursor.getStringOrDefault("signedNumber"));
    model.setGroupSize(cursor.getStringOrDefault("groupSize"));
    model.setOriginPrice(cursor.getStringOrDefault("originPrice"));
    model.setBenefitPrice(cursor.getStringOrDefault("benefitPrice"));
    model.setIfSendMsg(cursor.getStringOrDefault("ifSendMsg"));
    model.setEffectiveTime(cursor.getStringOrDefault("effectiveTime"));
    model.setCourseIntro(cursor.getStringOrDefault("courseIntro"));
    model.setSuitableCrowd(cursor.getStringOrDefault("suitableCrowd"));
    model.setCourseTeachers(cursor.getStringOrDefault("courseTeachers"));
    model.setSyllabus(cursor.getStringOrDefault("syllabus"));
    model.setRegistrationNotice(cursor.getStringOrDefault("registrationNotice"));
    model.setClassTime(cursor.getStringOrDefault("classTime"));
    model.setClassAddress(cursor.getStringOrDefault("classAddress"));
    model.setContacts(cursor.getStringOrDefault("contacts"));
    model.setContactPhone(cursor.getStringOrDefault("contactPhone"));
    model.setOrgLogo(cursor.getStringOrDefault("orgLogo"));
    model.setOrgName(cursor.getStringOrDefault("orgName"));
    model.setOrgLabel(cursor.getStringOrDefault("orgLabel"));
    model.setOrgAddress(cursor.getStringOrDefault("orgAddress"));
    model.setOrgPhone(cursor.getStringOrDefault("orgPhone"));
    model.setOrgInfo(cursor.getStringOrDefault("orgInfo"));
    model.setShowRange(cursor.getStringOrDefault("showRange"));
    model.setIfShowAuthor(cursor.getStringOrDefault("ifShowAuthor"));
    model.setSyncOrgs(cursor.getStringOrDefault("syncOrgs"));
    model.setSyncOrgListPosition(cursor.getStringOrDefault("syncOrgListPosition"));
  }

  @Override
  public final boolean exists(EventsCollageCourseDrafts model, DatabaseWrapper wrapper) {
    // An id of 0 or less short-circuits to false without querying, as for a new draft with id 0.
    // For id 7 it counts rows matching id = 7 and returns true only if such a row is found.
    return model.id > 0 && SQLite.selectCountOf()
    .from(EventsCollageCourseDrafts.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EventsCollageCourseDrafts model) {
    // Builds an AND group holding one test, id equal to the model's key; exists relies on it to
    // find the model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
