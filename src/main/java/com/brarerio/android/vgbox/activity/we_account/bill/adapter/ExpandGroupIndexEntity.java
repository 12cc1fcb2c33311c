package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

/**
 * Where one adapter row sits in the grouped data: its group, its child index (-1 for the group
 * row itself) and how many children the group has.
 */
public class ExpandGroupIndexEntity {

    private int mGroupIndex;
    private int mChildIndex;
    private int mChildCount;

    public ExpandGroupIndexEntity(int groupIndex, int childIndex, int childCount) {
        mGroupIndex = groupIndex;
        mChildIndex = childIndex;
        mChildCount = childCount;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public int getChildIndex() {
        return mChildIndex;
    }

    public int getChildCount() {
        return mChildCount;
    }
}
