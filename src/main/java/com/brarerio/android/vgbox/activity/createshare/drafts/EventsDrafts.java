/*
 * Stores one events draft as a row in DraftDatabase. Each field is a column, and id is an
 * autoincrement key that is filled in when the row is first inserted. The IDraft getters give the
 * list screen its title, the data text, the id and the uid.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DraftDatabase.class)
public class EventsDrafts extends BaseModel implements IDraft {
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
    @Column
    String endtime;
    @Column
    String phone;
    @Column
    String money;
    @Column
    String person;

    @Column
    String postFlag;

    @Column
    String autoSave;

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
                ", endtime='" + endtime + '\'' +
                ", phone='" + phone + '\'' +
                ", person='" + person + '\'' +
                ", money='" + money + '\'' +
                ", postFlag='" + postFlag + '\'' +
                '}';
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDate() {
        // Returns the "data" column, which the list reads as the draft's date.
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
