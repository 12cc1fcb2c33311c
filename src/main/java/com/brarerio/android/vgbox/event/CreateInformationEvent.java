package com.brarerio.android.vgbox.event;

/*
创建机构信息成功后触发
 */
public class CreateInformationEvent extends BaseEvent {
}
