/*
 * Holds one expandable group: its parent value, its child list and whether it is expanded.
 * RecyclerExpandBaseAdapter counts the children as rows only when the list is non-null and the
 * flag is true.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import java.util.List;

public class ExpandGroupItemEntity<G, S> {

    private G mParent;
    private List<S> mChildList;
    private boolean mExpand;

    //get
    public List<S> getChildList() {
        return mChildList;
    }

    public G getParent() {
        return mParent;
    }

    public boolean isExpand() {
        return mExpand;
    }

    //set
    public void setChildList(List<S> mChildList) {
        this.mChildList = mChildList;
    }

    public void setExpand(boolean mExpand) {
        this.mExpand = mExpand;
    }

    public void setParent(G mParent) {
        this.mParent = mParent;
    }
}
