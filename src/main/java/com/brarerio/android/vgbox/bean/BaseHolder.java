/*
 * Base for list item holders that binds data through a subclass hook and turns item taps into
 * position callbacks. The two-argument refresh stores the bound position in a per-holder click
 * listener and then calls onRefresh. A later click or long press reports that stored position to
 * the OnItemClickListener, if one is set.
 */
package com.brarerio.android.vgbox.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    private OnItemClickListener onItemClickListener;

    /**
     * One listener per holder serves both click and long click, so both report the same stored
     * position.
     */
    private ItemViewClickListener itemViewClickListener = new ItemViewClickListener();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This constructor attaches no listeners to itemView, so calling setOnItemClickListener alone
     * produces no callbacks.
     */
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(View itemView,OnItemClickListener onItemClickListener) {
        this(itemView);
        setOnItemClickListener(onItemClickListener);
        itemView.setOnClickListener(itemViewClickListener);
        itemView.setOnLongClickListener(itemViewClickListener);
    }

    protected abstract void onRefresh(T t);

    public final void refresh(T t,int position) {
        this.itemViewClickListener.position = position;
        this.onRefresh(t);
    }

    /**
     * Leaves the stored position unchanged, so clicks still report the last position passed to the
     * two-argument refresh, or 0 if none was ever passed.
     */
    public final void refresh(T t) {
        this.onRefresh(t);
    }

    public interface OnItemClickListener {

        // 点击
        void onItemClick(int position);

        // 长按
        void onItemLongClick(int position);
    }

    private class ItemViewClickListener implements View.OnClickListener, View.OnLongClickListener {
        int position;

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(position);
            }
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
        }
    }


}
