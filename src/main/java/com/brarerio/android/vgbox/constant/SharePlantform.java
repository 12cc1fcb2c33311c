/*
 * Holds int ids for share targets. With SOURCE retention the annotation itself is dropped at
 * compile time, while the fields, being compile-time constants, are inlined at each use.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.LOCAL_VARIABLE,ElementType.PARAMETER,ElementType.CONSTRUCTOR,ElementType.FIELD,ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface SharePlantform {

    int QZONE = 1;

    int WECHAT = 2;

    int QQ = 5;

    int WECHAT_FAV = 6;

    // Values 1 to 6 are each used once, though they are declared out of numeric order.
    int WECHAT_TIMELINE = 3;

    int SINA = 4;

}
