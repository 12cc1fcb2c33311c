/*
 * Wraps one TeacherMsgBean.DataBean under the field teacherInfo, with a getter and no setter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    public TeacherMsgBean.DataBean teacherInfo;

    public TeacherMsgBean.DataBean getTeacherInfo() {
        return teacherInfo;
    }
}
