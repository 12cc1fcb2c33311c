/*
 * Adapter for a list of student entries. It inflates each row from one fixed layout and hands the
 * row to a StudentMienListViewHolder, which is wired to this adapter and to the current click
 * callback.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.student_mienlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public class StudentMienDetailListAdapter extends SimpleRecyclerAdapter<StudentListBean.ListBean> {

    private StudentMienListViewHolder.StudentDetailClickCallBack mCallBack;

    /**
     * Each holder captures the callback when it is created, so call this before rows are built.
     * Holders made earlier keep the previous value, which may be null.
     */
    public void setCallBack(StudentMienListViewHolder.StudentDetailClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<StudentListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentMienListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_studentelgant_list_layout,parent,false),this,mCallBack);
    }
}
