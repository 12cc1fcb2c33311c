/*
 * Common read view of both draft tables for the list.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

interface IDraft {
    String getTitle();
    String getDate();
    long getId();
    String getUid();
}
