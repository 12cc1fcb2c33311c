/*
 * Declares the DBFlow database for locally saved drafts, named Drafts at schema version 5, with
 * one table for share drafts and one for event drafts. Its nested migrations add TEXT columns when
 * an installed database is upgraded. At version 2 they add linkurl to the share table and postFlag
 * to the event table. At version 5 they add autoSave to both tables.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

@Database(name = DraftDatabase.NAME, version = DraftDatabase.VERSION)
public class DraftDatabase {

    public static final String NAME="Drafts";
    /**
     * Raising this number makes DBFlow run, on the next open, each migration whose version is
     * above the installed one and not above this value.
     */
    public static final int VERSION = 5;
    // 用户数据表 version->2 migration
    @Migration(version = 2, database = DraftDatabase.class)
    public static class Migration2UserData extends AlterTableMigration<UserDrafts> {
        public Migration2UserData(Class<UserDrafts> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // onPreMigrate only queues the column; AlterTableMigration runs the ALTER TABLE
            // statement during the migration itself.
            addColumn(SQLiteType.TEXT, "linkurl");
        }
    }
    // 用户数据表 version->5 migration
    @Migration(version = 5, database = DraftDatabase.class)
    public static class Migration3UserData extends AlterTableMigration<UserDrafts> {

        public Migration3UserData(Class<UserDrafts> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The autoSave column holds the "01"/"00" flag that DraftDatabaseHelper filters on.
            addColumn(SQLiteType.TEXT, "autoSave");
        }
    }



    // 活动草稿信息表 Table
    // version->2 migration
    @Migration(version = 2, database = DraftDatabase.class)
    public static class Migration2EventsDraftsData extends AlterTableMigration<EventsDrafts> {
        public Migration2EventsDraftsData(Class<EventsDrafts> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "postFlag");
        }
    }

    // version->5 migration
    @Migration(version = 5, database = DraftDatabase.class)
    public static class Migration3EventsDraftsData extends AlterTableMigration<EventsDrafts> {

        public Migration3EventsDraftsData(Class<EventsDrafts> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "autoSave");
        }
    }
}
