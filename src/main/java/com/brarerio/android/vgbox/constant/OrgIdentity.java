package com.brarerio.android.vgbox.constant;

/**
 * Not in rank order: SUPER is "08", which falls between shop manager and boss.
 */
public @interface OrgIdentity {
    String NORMAL = "04";//普通用户
    String OLD_SHOP_ASSISTANT = "05";//老店员
    String SHOP_ASSISTANT = "06";//新店员
    String SHOP_MANAGER = "07";//店长
    String BOSS = "09";//老板
    String SUPER = "08";//超级用户
}
