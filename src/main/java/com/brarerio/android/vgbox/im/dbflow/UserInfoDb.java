/*
 * Declares the DBFlow database, at schema version 1, that holds UserRelationInfo.
 */
package com.brarerio.android.vgbox.im.dbflow;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(version = UserInfoDb.VERSION)
public class UserInfoDb {
    public static final int VERSION = 1;
}
