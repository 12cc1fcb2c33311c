package com.brarerio.android.vgbox.event;

//邀请加入机构，接受后触发这个
public class AcceptInviteEvent extends BaseEvent {
}
