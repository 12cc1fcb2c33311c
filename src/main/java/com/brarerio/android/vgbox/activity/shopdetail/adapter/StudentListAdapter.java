/*
 * Supplies cells for a SimpleRecyclerAdapter of student entries by inflating the student item
 * layout and handing it, with this adapter, to StudentListGlideViewHolder, which does all the
 * binding.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public class StudentListAdapter extends SimpleRecyclerAdapter<StudentListBean.ListBean>{

    /**
     * Inflated against the parent without attaching, so RecyclerView attaches the view itself.
     */
    @Override
    public StudentListGlideViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StudentListGlideViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_list_student__layout, viewGroup, false), this);
    }
}
