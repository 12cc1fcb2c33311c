/*
 * Kept only at source level and used as a holder of constants. It defines the Intent extra keys
 * that CheckWorkBiz sends to CheckWorkActivity, the punch-type codes and the int dialog flags.
 */
package com.brarerio.android.vgbox.activity.growthrecord.checkwork;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CheckWorkType {
    String STDIDS = "stdid";
    String STIDS = "stids";
    String STDBEAN = "stdbean";
    String CLAID = "claid";
    String CILIDS = "cilid";
    String TYPESIGN = "typesign";
    String CLASS_NAME = "claname";
    String COURSE_NAME = "classname";
    String PUNCHTYPE = "punchtype";
    /**
     * Punch-type codes sent under PUNCHTYPE; getPunchtype returns only STU or MANAGER.
     */
    String PUNCHTYPE_STU = "01";//01学员
    String PUNCHTYPE_TEA = "02";//02教师
    String PUNCHTYPE_MANAGER = "00";//00机构


    /**
     * Flags passed to showDialogCallback.showDialog.
     */
    int TYPE_NO_COURSE = 0;
    int TYPE_HAS_PUNCH = 1;
    int TYPE_END_COURSE = 2;
    int TYPE_DIFF_COURSE = 3;
    int TYPE_NOMAL = 4;
}
