/*
 * Adds pinned-header hooks to a RecyclerView adapter. Subclasses say which positions pin, and by
 * default the header holder is created and bound like an ordinary row.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract  boolean isPinnedPosition(int position);
    public VH onCreatePinnedViewHolder(ViewGroup parent,int viewType){
        return onCreateViewHolder(parent,viewType);
    }
    public void onBindPinnedViewHolder(VH holder, int position){
        onBindViewHolder(holder,position);
    }
}
