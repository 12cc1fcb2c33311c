/*
 * Retained only in source, so it has no runtime effect. Its constants 1 to 6 name the share
 * targets that ShareHelper maps to SDK platforms and to record channel codes.
 */
package com.brarerio.android.vgbox.shareapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings("all")
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.LOCAL_VARIABLE,
        ElementType.PARAMETER,
        ElementType.CONSTRUCTOR,
        ElementType.FIELD,
        ElementType.METHOD})
public @interface SharePlatform {
    int QZONE = 1;
    int WECHAT = 2;
    int WECHAT_TIMELINE = 3;
    int SINA = 4;
    int QQ = 5;
    int WECHAT_FAV = 6;
}
