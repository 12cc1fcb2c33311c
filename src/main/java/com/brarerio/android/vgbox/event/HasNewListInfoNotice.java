/*
 * Event with public hasNewFlg and noticeType fields, assigned after construction, with TYPE_KETANG
 * and TYPE_KEHOU as the named noticeType values.
 */
package com.brarerio.android.vgbox.event;

/**
 * 首页是否有新资讯
 */
public class HasNewListInfoNotice extends BaseEvent {
    public static final int TYPE_KETANG = 0 ;
    public static final int TYPE_KEHOU = 1 ;
    public boolean hasNewFlg ;
    public int noticeType ;

}
