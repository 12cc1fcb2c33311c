package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 修改老师评语后回调
 * <p>
 */
public class UpdateTeaCommentEvent extends BaseEvent {
}
