/*
 * Holds the category codes S01 to S03 as string constants. The Target list allows the annotation
 * on locals, parameters, constructors and fields, and SOURCE retention keeps it out of the class
 * file.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE,ElementType.PARAMETER,ElementType.CONSTRUCTOR,ElementType.FIELD})
public @interface CateType {
    /**
     * 教育培训
     */
    public static final String EDUCATION = "S01";
    /**
     * 体育运动
     */
    public static final String SPORT = "S02";

    //企业
    public static final String COMPANY = "S03";
}
