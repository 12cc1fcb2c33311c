/*
 * Builds AddStoreImageViewHolder tiles for AddClassImageData items, using the same item layout as
 * the class image grid. The four setters keep the delete, image click, description and long-press
 * callbacks, which onCreateViewHolder passes into each new holder along with this adapter.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;

public class AddStoreImageAdapter extends SimpleRecyclerAdapter<AddClassImageData> {

    private AddStoreImageViewHolder.DelImageClickCallBack delImageClickCallBack;
    private AddStoreImageViewHolder.ImageClickCallBack imageClickCallBack;
    private AddStoreImageViewHolder.imageDescCallBack imageDescCallBack;
    private AddStoreImageViewHolder.LongClickCallBack longClickCallBack;

    public void setDelImageClickCallBack(AddStoreImageViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(AddStoreImageViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(AddStoreImageViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    public void setLongClickCallBack(AddStoreImageViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<AddClassImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the callback references it gets here, so calling a setter after holders
        // exist leaves those holders with the earlier values; set all four first. attachToRoot is
        // false because the RecyclerView adds the view itself.
        return new AddStoreImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_addclassimage_item_layout, parent, false),this,delImageClickCallBack,imageClickCallBack,imageDescCallBack,longClickCallBack);
    }

}
