/*
 * Shows a single hint line for the course arrangement list. The hint text is chosen by the type
 * value given to the constructor.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

/**
 * Uses the raw BaseViewHolder, so refresh receives an untyped list.
 */
public class StuCourseArrangeNoArrangementViewHolder extends BaseViewHolder {
    String type;
    TextView hintView;

    public StuCourseArrangeNoArrangementViewHolder(View itemView, BaseRecyclerviewAdapter adapter, String type) {
        super(itemView, adapter);
        this.type = type;
        hintView = (TextView) itemView.findViewById(R.id.tv_hint);
    }

    @Override
    protected void refresh(List list, int position) {
        // Refresh ignores both the list and the position. A type of "00" selects one fixed hint,
        // and any other value, including null through TextUtils.equals, selects the other.
        if (TextUtils.equals("00", type)) {
            hintView.setText("未来一个月排课计划");
        } else {
            hintView.setText("后期更多课程安排");
        }

    }
}
