/*
 * Binds one class row in a class-selection list: it shows the class name, marks the row selected
 * when its claid equals the adapter's claid, and shows at most one status badge picked from four
 * flags. Views and badge colors are bound once in the constructor and reused on every refresh as
 * rows are recycled.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectClassSubAdapter;

import java.util.List;

public class SelectOrgClassSubViewHolder extends BaseViewHolder<AttendanceRecStuInfo.DataBean.ClassesListBean> {

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;

    @BindView(R.id.iv_select)
    ImageView mIvSelect;

    @BindView(R.id.tv_finish_course)
    TextView mTvFinishCourse;

    @BindColor(R.color.weilai_color_102)
    int mBgGrayColor;

    @BindColor(R.color.weilai_color_1115)
    int mYellowColor;

    public SelectOrgClassSubViewHolder(View view, BaseRecyclerviewAdapter adapter) {
        super(view, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void refresh(List<AttendanceRecStuInfo.DataBean.ClassesListBean> classesListBeans, int pos) {

        AttendanceRecStuInfo.DataBean.ClassesListBean bean = classesListBeans.get(pos);

        // The adapter must be a SelectClassSubAdapter or this cast throws; its claid is the single
        // selected class, and if it is null no row compares equal.
        String claid = ((SelectClassSubAdapter) adapter).claid;
        if (bean.getClaid().equals(claid)) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }

        mTvClassName.setText(bean.getClaname());

        // Flags are checked in a fixed order and the first equal to "01" wins, so a row with both
        // closureflg and stopflg set shows only the closureflg badge; TextUtils.equals treats a
        // null flag as not set.
        if (TextUtils.equals(bean.closureflg, "01")) {
            mTvFinishCourse.setVisibility(View.VISIBLE);
            mTvFinishCourse.setText("已结课");
            mTvFinishCourse.setBackgroundColor(mBgGrayColor);
        } else if (TextUtils.equals(bean.refundflg, "01")) {
            mTvFinishCourse.setVisibility(View.VISIBLE);
            mTvFinishCourse.setText("已退费");
            mTvFinishCourse.setBackgroundColor(mBgGrayColor);
        } else if (TextUtils.equals(bean.transferflg, "01")) {
            mTvFinishCourse.setVisibility(View.VISIBLE);
            mTvFinishCourse.setText("已转课");
            mTvFinishCourse.setBackgroundColor(mBgGrayColor);
        } else if (TextUtils.equals(bean.stopflg, "01")) {
            mTvFinishCourse.setVisibility(View.VISIBLE);
            mTvFinishCourse.setText("已停课");
            mTvFinishCourse.setBackgroundColor(mYellowColor);
        } else {
            mTvFinishCourse.setVisibility(View.GONE);
            // Resetting to gray stops a recycled row that last showed the yellow stopflg badge
            // from keeping that color once the badge is hidden.
            mTvFinishCourse.setBackgroundColor(mBgGrayColor);
        }
    }
}
