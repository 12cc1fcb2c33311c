/*
 * DBFlow model for one stored user-relation row; UserRelationInfo_Table maps its public fields to
 * columns and saves it.
 */
package com.brarerio.android.vgbox.im.dbflow.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.brarerio.android.vgbox.im.dbflow.UserInfoDb;

@Table(database = UserInfoDb.class)
public class UserRelationInfo extends BaseModel {

    /**
     * Zero until the first insert, after which the saver writes the row id that the database
     * assigned back into this field.
     */
    @PrimaryKey(autoincrement = true)
    public long id;
    /** 机构id*/
    @Column
    public String orgid;
    @Column
    public String touid;
    @Column
    public String uid;
    @Column
    public String isnormal;
    /** 机构名称*/
    @Column
    public String oname;
    @Column
    public String sname;
    /** 生日*/
    @Column
    public String birthday;
    /** 性别*/
    @Column
    public String sex;
    /** 图片地址*/
    @Column
    public String picsurl;
    /** 用户姓名*/
    @Column
    public String uname;
}
