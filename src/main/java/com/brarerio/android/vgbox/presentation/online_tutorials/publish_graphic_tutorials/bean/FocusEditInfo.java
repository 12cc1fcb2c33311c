package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

/**
 * Cursor position of the focused edit box, with its text split at that point into a before part
 * and an after part.
 */
public class FocusEditInfo {

    /**获取焦点的edit光标位置*/
    public int etFocusPosition;

    /**获取焦点的edit 光标前端数据*/
    public String focusEditBeforeText;

    /**获取焦点的edit 光标后端数据*/
    public String focusEditAfterText;

    /**获取焦点的edit 是否需要截取*/
    public boolean isNeedCut;

    /**获取焦点的edit 是否需要重新获取焦点*/
    public boolean isNeedRequestFocus;

}
