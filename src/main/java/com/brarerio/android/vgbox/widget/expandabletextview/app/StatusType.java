package com.brarerio.android.vgbox.widget.expandabletextview.app;

/**
 * State of an expandable text: shown in full or folded to its line limit.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
