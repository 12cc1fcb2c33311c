/*
 * Recycler adapter for the classes the course is in, using item_select_shared_class_name rows.
 * Each row's holder gets this adapter and the remove listener that is current when the holder is
 * created.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.shared_course.viewholder.ClassesInfoViewHolder;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

/**
 * 课程所在班级列表
 */
public class SharedCourseClassesListAdapter extends BaseRecyclerviewAdapter<SharedCourseClassesResponse.DataBean.ClassInfoBean, ClassesInfoViewHolder> {

    /**
     * Read only in createViewHolder2, so it must be set before holders are built. Holders created
     * earlier keep the listener they were given, which may be null.
     */
    private RemoveClickListener removeClickListener;

    public SharedCourseClassesListAdapter(Context context, List<SharedCourseClassesResponse.DataBean.ClassInfoBean> list) {
        super(context, list);
    }

    @Override
    protected ClassesInfoViewHolder createViewHolder2(View root, int viewType) {
        return new ClassesInfoViewHolder(root, this, removeClickListener);
    }

    public void setRemoveClickListener(RemoveClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return  R.layout.item_select_shared_class_name;
    }

    /**
     * Callback for a row's remove button, given the int pos.
     */
    public interface RemoveClickListener {
        /**
         * 点击了移除按钮
         */
        void onClick(int pos);
    }
}
