/*
 * Base RecyclerView adapter that holds a list of items, forwards item clicks and long clicks from
 * SimpleViewHolder to registered listeners, and redraws upload progress for PicVideoData items.
 * Full binds go through SimpleViewHolder.refresh. setProgress and resetProgress change an item's
 * progress and notify with a payload, which routes the rebind into the payload overload, where
 * only the progress bar and mFlDel are touched.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.bean.PicVideoData;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    /**
     * This is the caller's list itself, stored by setListData without copying, so outside changes
     * show once a notify call is made.
     */
    protected List<T> items;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    /**
     * Called by SimpleViewHolder's click listener; nothing happens when no listener is set.
     */
    void dispatchItemClick(T item, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    void dispatchItemLongClick(T item, int position) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public SimpleRecyclerAdapter() {
    }

    /**
     * Setting progress to 0 makes the payload bind hide the progress bar and re-enable mFlDel;
     * items that are not PicVideoData are left alone and no notify is sent.
     */
    public void resetProgress(int position) {
        if (items.get(position) instanceof PicVideoData) {
            ((PicVideoData) items.get(position)).setProgress(0);
            notifyItemChanged(position, "payloads_img_uploading");
        }
    }

    public void setListData(List<T> _listData) {
        this.items = _listData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * For example, setProgress(2, 40) stores 40 on item 2 and notifies with the payload, so the
     * next bind shows the bar at 40 and disables mFlDel if the bar was hidden.
     */
    public void setProgress(int position,int progress) {
        if (items.get(position) instanceof PicVideoData) {
            ((PicVideoData) items.get(position)).setProgress(progress);
            notifyItemChanged(position, "payloads_img_uploading");
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refresh(items.get(position),position);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; any non-empty list, whatever it holds, takes
        // the progress-only path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof PicVideoViewHolder) {
                PicVideoData itemBean = ((PicVideoData) items.get
                        (position));
                PicVideoViewHolder picVideoViewHolder = ((PicVideoViewHolder) holder);
                picVideoViewHolder.mPbUploading.setProgress(itemBean.getProgress());
                // Visibility changes only on a crossing. Above 0 with the bar hidden shows it and
                // disables mFlDel; 0 with the bar shown hides it and enables mFlDel; otherwise
                // only the bar value changes.
                if (itemBean.getProgress() > 0
                        && picVideoViewHolder.mPbUploading.getVisibility() ==
                        View.GONE) {
                    picVideoViewHolder.mPbUploading.setVisibility(View.VISIBLE);
                    picVideoViewHolder.mFlDel.setEnabled(false);

                } else if (itemBean.getProgress() == 0
                        && picVideoViewHolder.mPbUploading.getVisibility() ==
                        View.VISIBLE) {
                    picVideoViewHolder.mPbUploading.setVisibility(View.GONE);
                    picVideoViewHolder.mFlDel.setEnabled(true);
                }
            }
            if (holder instanceof DynamicPicVideoViewHolder) {
                PicVideoData itemBean = ((PicVideoData) items.get(position));
                DynamicPicVideoViewHolder picVideoViewHolder = ((DynamicPicVideoViewHolder) holder);
                picVideoViewHolder.mPbUploading.setProgress(itemBean.getProgress());
                // Only position 0 shows tvCoverFlg, and this is set again on every payload bind,
                // so it follows the item's current position.
                picVideoViewHolder.tvCoverFlg.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
                if (itemBean.getProgress() > 0
                        && picVideoViewHolder.mPbUploading.getVisibility() ==
                        View.GONE) {
                    picVideoViewHolder.mPbUploading.setVisibility(View.VISIBLE);
                    picVideoViewHolder.mFlDel.setEnabled(false);

                } else if (itemBean.getProgress() == 0
                        && picVideoViewHolder.mPbUploading.getVisibility() ==
                        View.VISIBLE) {
                    picVideoViewHolder.mPbUploading.setVisibility(View.GONE);
                    picVideoViewHolder.mFlDel.setEnabled(true);
                }
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int pos);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T item, int pos);
    }
}
