/*
 * Adapts a student's cost list entries (CostListBean) into rows held by StuCourseListViewHolder,
 * using a single course sub-list layout.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.StuCourseListViewHolder;

import java.util.List;

public class StuCourseListAdapter extends BaseRecyclerviewAdapter<AttendanceRecStuInfo.DataBean.CostListBean, StuCourseListViewHolder> {
    /**
     * Takes a raw List, so element types are not checked at compile time. Callers must pass
     * CostListBean items to match the declared type parameter.
     */
    public StuCourseListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected StuCourseListViewHolder createViewHolder2(View view, int i) {
        // Each holder gets this adapter along with its row view.
        return new StuCourseListViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int i) {
        // The view type i is ignored, so every row has the same layout.
        return R.layout.item_course_sub_list;
    }

}
