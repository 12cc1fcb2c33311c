package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 点击重新编辑推广
 * <p>
 */
public class ReEditNewsCampaignEvent extends BaseEvent{
}
