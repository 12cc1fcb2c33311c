/*
 * Declares the "Drafts" database, schema version 5, for the DBFlow library. The constructor hands
 * table adapters for EventsDrafts and UserDrafts to the shared DatabaseHolder and registers one
 * migration for each schema version from 2 to 5. The overrides name the annotated class this
 * definition belongs to and turn off foreign keys, backups and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.brarerio.android.vgbox.activity.createshare.drafts.DraftDatabase;
import com.brarerio.android.vgbox.activity.createshare.drafts.EventsDrafts;
import com.brarerio.android.vgbox.activity.createshare.drafts.EventsDrafts_Table;
import com.brarerio.android.vgbox.activity.createshare.drafts.UserDrafts;
import com.brarerio.android.vgbox.activity.createshare.drafts.UserDrafts_Table;

public final class DraftDatabaseDraftDatabase_Database extends DatabaseDefinition {
  public DraftDatabaseDraftDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new EventsDrafts_Table(this), holder);
    addModelAdapter(new UserDrafts_Table(this), holder);
    // Each migration is keyed by the version it brings the schema to, and the keys alternate
    // between the events table (5, 3) and the user table (4, 2).
    addMigration(5, new DraftDatabase.Migration3EventsDraftsData(EventsDrafts.class));
    addMigration(4, new DraftDatabase.Migration3UserData(UserDrafts.class));
    addMigration(3, new DraftDatabase.Migration2EventsDraftsData(EventsDrafts.class));
    addMigration(2, new DraftDatabase.Migration2UserData(UserDrafts.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DraftDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Migrations keyed above this number would never run; the highest key registered in the
    // constructor is 5.
    return 5;
  }

  @Override
  public final String getDatabaseName() {
    return "Drafts";
  }
}
