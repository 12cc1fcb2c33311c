package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 更新用户赞li数
 * <p>
 */
public class UpdateUserUnLikeEvent extends BaseEvent{
}
