/*
 * Supplies the view holders for a RecyclerView grid of class images and videos; the data items and
 * the base list behaviour come from SimpleRecyclerAdapter. Callers register four listeners through
 * the setters. onCreateViewHolder copies their current values into each new
 * AddClassImageViewHolder. The setters must therefore run before the list first creates holders,
 * because a holder created earlier keeps whatever was set at that time, including null.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AddClassImageData;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class AddClassImageAdapter extends SimpleRecyclerAdapter<AddClassImageData> {

    /**
     * Each of these four is handed to a holder only when it is created, and it must be non-null by
     * the time its view is touched.
     */
    private AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack;//删除图片的点击事件
    private AddClassImageViewHolder.ImageClickCallBack imageClickCallBack;//点击图片的回调事件
    private AddClassImageViewHolder.imageDescCallBack imageDescCallBack;//点击描述的回调事件
    private AddClassImageViewHolder.LongClickCallBack longClickCallBack;//长按图片item的回调


    public void setDelImageClickCallBack(AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(AddClassImageViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(AddClassImageViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    public void setLongClickCallBack(AddClassImageViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<AddClassImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout without attaching it (attachToRoot false), since RecyclerView
        // attaches item views itself. Passing this adapter as well lets the holder cast it back to
        // AddClassImageAdapter.
        return new AddClassImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_addclassimage_item_layout, parent, false),
                this,
                delImageClickCallBack,
                imageClickCallBack,
                imageDescCallBack,
                longClickCallBack);
    }


}
