/*
 * Fixed key strings for stored preference entries; saved data is only found again through the
 * exact same string, so renaming a value loses access to what was stored.
 */
package com.brarerio.android.vgbox.constant;

public @interface PreferenceKey {

    String KEY_DEVICE_ID = "key_device_id";                     // 安装唯一标识

    String KEY_ATTEND_PAY_RECORD = "key_attend_pay_record";     // 报名缴费记录

    String KEY_FIRST_START_TIME = "key_first_start_time";           // 第一次启动的时间记录

    String KEY_IGNORE_VERSION = "key_ignore_version";           // 可忽略的版本号

    String KEY_UPDATE_CLOSE_DATE = "key_update_close_date";     //  升级弹框不再提醒的日期
    String KEY_UPDATE_CLOSE_VERSION = "key_update_close_version";     //  升级弹框不再提醒的版本
}
