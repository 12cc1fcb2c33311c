/*
 * Stores one user draft as a row in DraftDatabase, with an autoincrement id and one text column
 * for each field. Next to the title and summary fields it keeps four file-path columns. Through
 * IDraft, the list reads its title, its data text, its id and its uid in the same way as for
 * EventsDrafts rows.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DraftDatabase.class)
public class UserDrafts extends BaseModel implements IDraft {
    @PrimaryKey(autoincrement = true)
    long id;
    @Column
    String data;
    @Column
    String uid;
    @Column
    String linkurl;
    @Column
    String title;
    @Column
    String summary;
    @Column
    int rangePosition;
    @Column
    String auther;
    @Column
    int typePosition;
    /**
     * The paths are stored only as text, and this class does not check them against files on disk.
     */
    @Column
    String singleFilePath;
    @Column
    String onePath;
    @Column
    String twoPath;
    @Column
    String threePath;

    @Column
    String postFlag;


    @Override
    public String toString() {
        return "UserDrafts{" +
                "id=" + id +
                ", data='" + data + '\'' +
                ", uid='" + uid + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", rangePosition=" + rangePosition +
                ", auther='" + auther + '\'' +
                ", typePosition=" + typePosition +
                ", singleFilePath='" + singleFilePath + '\'' +
                ", onePath='" + onePath + '\'' +
                ", twoPath='" + twoPath + '\'' +
                ", threePath='" + threePath + '\'' +
                '}';
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDate() {
        // Returns the "data" column, which the list shows as the draft's date.
        return data;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getUid() {
        return uid;
    }
}
