/*
 * Holds three Chinese label strings for student or class selection; compare them with equals.
 */
package com.brarerio.android.vgbox.constant;

public @interface SelectClassType {

    String ALL_STR = "全部学员";

    String OVO_STR = "一对一";

    String ALL_CLASS_STR = "全部班级";
}
