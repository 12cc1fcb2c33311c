package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 保存资料信息
 * <p>
 */
public class SaveDataEvent {
}
