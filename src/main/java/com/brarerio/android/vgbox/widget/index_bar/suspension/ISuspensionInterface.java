package com.brarerio.android.vgbox.widget.index_bar.suspension;

/**
 * A list row that belongs under an index letter: the letter (tag) of its group, and whether the
 * row shows the group's header above it.
 */
public interface ISuspensionInterface {

    String getSuspensionTag();

    boolean isShowSuspension();
}
