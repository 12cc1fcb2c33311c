/*
 * Holds one row: the title, which also selects the row's action, and its count.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

public class BacklogBean{
    public String backlogTitle;
    public int backlogNum;

    public BacklogBean(String backlogTitle, int backlogNum) {
        this.backlogTitle = backlogTitle;
        this.backlogNum = backlogNum;
    }
}
