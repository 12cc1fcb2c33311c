/*
 * Supplies image tiles for a RecyclerView of AddClassImageData items. The four setters store the
 * delete, image click, description and long-press callbacks, and onCreateViewHolder hands them,
 * together with this adapter, to each new AddClassImageViewHolder inflated from the shared item
 * layout.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;

public class AddClassImageAdapter extends SimpleRecyclerAdapter<AddClassImageData> {

    private AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack;
    private AddClassImageViewHolder.ImageClickCallBack imageClickCallBack;
    private AddClassImageViewHolder.imageDescCallBack imageDescCallBack;
    private AddClassImageViewHolder.LongClickCallBack longClickCallBack;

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
        // Each holder keeps the callback references it receives here, so the setters must run
        // before the RecyclerView first creates holders; a holder made earlier keeps whatever was
        // set then, possibly null. Inflating with attachToRoot false lets the RecyclerView attach
        // the view itself.
        return new AddClassImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_addclassimage_item_layout, parent, false),this,delImageClickCallBack,imageClickCallBack,imageDescCallBack,longClickCallBack);
    }

}
