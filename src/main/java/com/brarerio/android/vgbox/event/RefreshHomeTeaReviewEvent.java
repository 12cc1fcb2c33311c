package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 刷新主页-老师点评
 * <p>
 */
public class RefreshHomeTeaReviewEvent extends BaseEvent{
}
