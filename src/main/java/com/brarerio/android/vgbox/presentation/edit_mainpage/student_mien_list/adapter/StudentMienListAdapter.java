/*
 * Creates StudentMienListViewHolder items for a RecyclerView list of students built from
 * StudentListBean.ListBean entries. The delete and long-press listeners set through the setters
 * are copied into each holder when it is created, so they must be set before any holders are made.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public class StudentMienListAdapter extends SimpleRecyclerAdapter<StudentListBean.ListBean> {

    private StudentMienListViewHolder.DelClickCallBack delClickCallBack;
    private StudentMienListViewHolder.LongClickCallBack longClickCallBack;

    public void setDelClickCallBack(StudentMienListViewHolder.DelClickCallBack delClickCallBack) {
        this.delClickCallBack = delClickCallBack;
    }


    public void setLongClickCallBack(StudentMienListViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<StudentListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter is required, since the holder's constructor calls getItemCount() on
        // it.
        return new StudentMienListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_studnet_mien_item, parent, false),this,delClickCallBack,longClickCallBack);
    }
}
