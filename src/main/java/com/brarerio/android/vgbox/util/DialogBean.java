package com.brarerio.android.vgbox.util;

/**
 * One row of DialogAdapter's list: its text and whether it is the checked one.
 */
public class DialogBean {
    private String content;
    private boolean checked;

    public DialogBean(String content, boolean checked) {
        this.content = content;
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
