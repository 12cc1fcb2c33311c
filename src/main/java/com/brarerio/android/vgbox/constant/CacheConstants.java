/*
 * Holds the keys for values kept in local cache. Keys are plain strings, so no two may share a
 * value, or they would read and write the same entry.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 本地缓存字段
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CacheConstants {

    /**
     * 启动页需要的信息
     */
    String CACHE_KEY_RANDOM_UUID = "cache_key_random_uuid";

    String CACHE_KEY_START_TIME = "cache_key_start_time";

    String CACHE_INFO_DATA = "info_data";

    /**
     * Each of the four popup keys is its own entry, so each popup is stored and read
     * independently.
     */
    String CACHE_BIRTHDAY_POP = "cache_birthday_pop";

    String CACHE_FESTIVAL_POP = "cache_festival_pop";

    String CACHE_NOTIFICATION_POP = "cache_notification_pop";

    String CACHE_SOLAR_TERM_POP = "cache_solar_term_pop";


}
