/*
 * Base RecyclerView holder for sliding-menu rows; the type parameter M is declared here but no
 * code in this class uses it.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SlidingHolder<M> extends RecyclerView.ViewHolder {
    public SlidingHolder(View itemView) {
        super(itemView);
    }

}
