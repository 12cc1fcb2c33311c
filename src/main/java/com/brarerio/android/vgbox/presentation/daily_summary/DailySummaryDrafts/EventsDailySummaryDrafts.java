package com.brarerio.android.vgbox.presentation.daily_summary.DailySummaryDrafts;

import com.brarerio.android.vgbox.activity.createshare.drafts.DraftDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * One saved daily summary draft: its title, its html content and the day it was saved. It is
 * passed to the editor as the "data" extra, so it is Serializable.
 */
@Table(database = DraftDatabase.class)
public class EventsDailySummaryDrafts extends BaseModel implements Serializable {

    @PrimaryKey(autoincrement = true)
    long id;
    @Column
    public String title;
    @Column
    public String content;
    @Column
    public String time;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
