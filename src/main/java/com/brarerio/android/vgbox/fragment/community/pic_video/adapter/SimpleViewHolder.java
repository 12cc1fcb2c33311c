/*
 * Base view holder that binds item views with ButterKnife and, when given an adapter, forwards
 * clicks and long clicks on the whole item to that adapter's dispatch methods. refresh records the
 * item and position in both listeners before drawing, then passes the item down the bindItem,
 * bindData, bind chain, so a subclass may override whichever step it needs.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 基本VieHolder
 */

public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {
    private SimpleViewHolder<T>.ItemViewClickListener itemViewClickListener;
    private SimpleViewHolder<T>.OnItemLongClickListener onItemLongClickListener;
    protected int position;
    /**
     * Stays null when the holder is built without an adapter, and then no click listeners are
     * attached.
     */
    public SimpleRecyclerAdapter<T> adapter;
    private View itemView;

    public SimpleViewHolder(View itemView) {
        this(itemView, null);
    }

    public SimpleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        this.itemView = itemView;
        // Binds the subclass's annotated fields against the item view before any listener is set.
        ButterKnife.bind(this, itemView);
        if (adapter != null) {
            itemViewClickListener = new ItemViewClickListener();
            itemView.setOnClickListener(itemViewClickListener);
            onItemLongClickListener = new OnItemLongClickListener();
            itemView.setOnLongClickListener(onItemLongClickListener);
            this.adapter = adapter;
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected void bindItem(T item) {
        bindData(item);
    }

    /**
     * The same drawing hook under the name most holders override; bindItem calls it.
     */
    protected void bindData(T data) {
        bind(data);
    }

    /**
     * The drawing hook under the name a few holders override; bindData calls it.
     */
    protected void bind(T data) {

    }

    public final void refresh(T item, int pos) {
        // The listeners read the item stored here at click time, so they must be updated on each
        // bind, or a recycled view would report its previous item.
        if (itemViewClickListener != null) {
            itemViewClickListener.item = item;
            itemViewClickListener.position = pos;
        }
        if (onItemLongClickListener != null) {
            onItemLongClickListener.item = item;
            onItemLongClickListener.position = pos;
        }
        this.position = pos;
        bindItem(item);
    }

    private class ItemViewClickListener implements View.OnClickListener {
        Object item;
        int position;

        @Override
        public void onClick(View v) {
            adapter.dispatchItemClick((T) item, position);
        }
    }

    private class OnItemLongClickListener implements View.OnLongClickListener {
        Object item;
        int position;

        @Override
        public boolean onLongClick(View v) {
            adapter.dispatchItemLongClick((T) item, position);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
