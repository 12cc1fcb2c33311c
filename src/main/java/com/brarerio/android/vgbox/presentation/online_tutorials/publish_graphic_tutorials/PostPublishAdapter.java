/*
 * Recycler adapter for a post-editing screen that maps each item's viewType to a title, content or
 * image/video holder. Every holder receives this adapter, so holders can reach the state kept
 * here: the focus request in focusEditInfo, the total word count and the two listeners.
 * notifyDataChanged records whether focus should be requested and then refreshes one row or the
 * whole list.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder.ContentViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder.ImageVideoViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder.TitleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.FocusEditInfo;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;

public class PostPublishAdapter extends SimpleRecyclerAdapter<PostPublishItem> {

    public static final int MAX_LENGTH = 10000;
    //请求的焦点定位
    public final FocusEditInfo focusEditInfo = new FocusEditInfo();
    //文本总字数
    public int wordTotalCount;
    //修改面板改变回调
    public ContentViewHolder.BackListener mBackListener;
    public ImageVideoViewHolder.ImageVideoListener mImageVideoListener;

    /**
     * The view type is taken from the item itself, so items must carry one of the values handled
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * A negative index refreshes every row, while any other index rebinds only that row; for
     * example, 2 rebinds the third item. The focus flag is set before the notify call so that
     * holders bound as a result can read it.
     */
    public void notifyDataChanged(int index, boolean isNeedRequestFocus) {
        focusEditInfo.isNeedRequestFocus = isNeedRequestFocus;
        if (index < 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(index);
        }
    }

    public void setBackListener(ContentViewHolder.BackListener listener) {
        mBackListener = listener;
    }

    public void setImageVideoListener(ImageVideoViewHolder.ImageVideoListener listener){
        mImageVideoListener = listener;
    }

    /**
     * Type 5 inflates the title row, 6 the content row and 7 the image/video row, and each holder
     * is passed this adapter. Any other type leaves the holder null.
     */
    @Override
    public SimpleViewHolder<PostPublishItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder viewHolder = null;
        switch (viewType) {
            case 5:
                viewHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_title, parent, false), this);
                break;
            case 6:
                viewHolder = new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_content, parent, false), this);
                break;
            case 7:
                viewHolder = new ImageVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_image, parent, false), this);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * Only passes the call to the superclass.
     */
    @Override
    public void onViewAttachedToWindow(SimpleViewHolder<PostPublishItem> viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
    }
}
