/*
 * Callback that reports a wheel's newly selected item index.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

public interface LoopListener {
    void onItemSelect(int item);
}
