/*
 * Holds the values the create-class form submits, as public strings the presenter reads directly
 * when building its request. It adds a shallow clone, plus value equality and hashing over a
 * subset of the fields.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class CreateClassCommitBean implements Serializable, Cloneable {
    public String courseId;
    public String className;
    public String teacherId;
    public String teaName;
    public String startTime;
    public String endTime;
    public String consume;
    public String briefInfo;
    public String remark;
    public String courseScheduleJson;
    public String claid;

    @NonNull
    @Override
    public Object clone() {
        CreateClassCommitBean createClassCommitBean = null;
        try {
            createClassCommitBean = (CreateClassCommitBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return createClassCommitBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CreateClassCommitBean)) return false;

        CreateClassCommitBean compareCreateClassCommitBean = (CreateClassCommitBean) obj;
        return (courseId != null ? courseId.equals(compareCreateClassCommitBean.courseId)
                : (compareCreateClassCommitBean.courseId == null))
                && (className != null ? className.equals(compareCreateClassCommitBean.className)
                : (compareCreateClassCommitBean.className == null))
                && (teacherId != null ? teacherId.equals(compareCreateClassCommitBean.teacherId)
                : (compareCreateClassCommitBean.teacherId == null))
                && (consume != null ? consume.equals(compareCreateClassCommitBean.consume)
                : (compareCreateClassCommitBean.consume) == null)
                && (briefInfo != null ? briefInfo.equals(compareCreateClassCommitBean.briefInfo)
                : (compareCreateClassCommitBean.briefInfo == null))
                && (remark != null ? remark.equals(compareCreateClassCommitBean.remark)
                : (compareCreateClassCommitBean.remark == null));

    }

    @Override
    public int hashCode() {
        int result = courseId != null ? courseId.hashCode() : 0;
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (teacherId != null ? teacherId.hashCode() : 0);
        result = 31 * result + (consume != null ? consume.hashCode() : 0);
        result = 31 * result + (briefInfo != null ? briefInfo.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        return result;
    }
}
