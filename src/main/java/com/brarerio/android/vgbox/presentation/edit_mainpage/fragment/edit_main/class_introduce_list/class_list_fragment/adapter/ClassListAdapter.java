/*
 * Supplies class-list rows for a RecyclerView. Each row is inflated from
 * recyclerview_class_introduce_list_item and wrapped in a ClassListViewHolder, which receives this
 * adapter as its owner and the long-press callback held here.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

public class ClassListAdapter extends SimpleRecyclerAdapter<ClassListBean.ListBean> {

    /**
     * This callback is read only when a holder is created. It must therefore be set before the
     * list first lays out; holders built earlier keep the value they were given.
     */
    private ClassListViewHolder.LongClickCallBack mLongClickCallBack;

    public void setLongClickCallBack(ClassListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ClassListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_class_introduce_list_item, parent, false);
        ClassListViewHolder viewHolder = new ClassListViewHolder(rootView, this, mLongClickCallBack);

        return viewHolder;
    }
}
