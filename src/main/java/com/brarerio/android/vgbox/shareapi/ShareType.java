/*
 * Source-only annotation whose int constants classify shared content. ShareBean.type holds one,
 * and shareH5Web chooses a share record call for NEWS through DYNAMIC while sending none for
 * DEFAULT or ONLINE_TUTORIALS.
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
public @interface ShareType {
    int DEFAULT = 0;
    int NEWS = 1;
    int ORG_MAIN_PAGE = 2;
    int CAMPAIGN_ACTIVITY = 3;
    int COLLAGE_COURSE = 4;
    int DYNAMIC = 5;
    int ONLINE_TUTORIALS = 6;
}
