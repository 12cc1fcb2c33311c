/*
 * Holds one int item type, 0, for the growth-record view count. SOURCE retention keeps the
 * annotation out of the class file.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GrowthRecFunItemType {

    /**
     * 成长历程浏览数
     */
    int ALREADY_READ = 0;

}
