/*
 * Declares a serializable type whose only member is a nested serializable DataBean with no fields.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class TeacherClassManageBean implements Serializable {

    public static class DataBean implements Serializable {
    }
}
