/*
 * Recycler adapter that lists selectable classes in item_add_shared_class_name rows. It builds a
 * SelectClassesViewHolder for each row and gives it this adapter.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.shared_course.viewholder.SelectClassesViewHolder;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class SelectClassesListAdapter extends BaseRecyclerviewAdapter<SharedCourseClassesResponse.DataBean.ClassInfoBean, SelectClassesViewHolder> {
    public SelectClassesListAdapter(Context context, List<SharedCourseClassesResponse.DataBean.ClassInfoBean> list) {
        super(context, list);
    }

    @Override
    protected SelectClassesViewHolder createViewHolder2(View root, int viewType) {
        // The holder gets the adapter so that it can reach the adapter from the row.
        return new SelectClassesViewHolder(root, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_add_shared_class_name;
    }
}
