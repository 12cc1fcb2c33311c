/*
 * Shows a teacher's course plan entries as rows of a RecyclerView list. The overrides give the
 * shared base adapter the row layout and a holder, and each holder's refresh fills one row from
 * the DataBean at its position. A row shows a date label with the start and end times, the class,
 * the teacher, an optional classroom, and an expected-student count only when that count is
 * positive. The last row also hides its bottom separator.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class TeaCoursePlanAdapter extends BaseRecyclerviewAdapter<TeaCoursePlanResponse.DataBean, TeaCoursePlanAdapter.ViewHolder> {

    public TeaCoursePlanAdapter(Context context, List<TeaCoursePlanResponse.DataBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_course_plan;
    }

    @Override
    protected ViewHolder createViewHolder2(View v, int viewType) {
        ViewHolder viewHolder=new ViewHolder(v,this);
        return viewHolder;
    }

    static class ViewHolder extends BaseViewHolder<TeaCoursePlanResponse.DataBean> {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Binding here fills the @BindView fields that refresh writes to; refresh reads the
            // item count through the adapter passed to the base class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Turns a yyyy-MM-dd date into a label by its distance from TimeUtil.getBuryPointTime(),
         * both parsed with that pattern: 0 gives 今天, 1 to 86400000 (one day in milliseconds) gives
         * 明天, and anything negative or larger, such as 172800000, is rebuilt with the MM月dd日
         * pattern.
         */
        private String getTimeDate(String time) {
            long distance = TimeUtil.getDistanceMillisecond(time, TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
            if (distance < 0) {
                return TimeUtil.changeTimePattern(time, "yyyy-MM-dd", "MM月dd日");
            } else if (distance == 0) {
                return "今天";
            } else if (distance <= 86400000) {
                return "明天";
            } else {
                return TimeUtil.changeTimePattern(time, "yyyy-MM-dd", "MM月dd日");
            }
        }

        @Override
        protected void refresh(List<TeaCoursePlanResponse.DataBean> list, int position) {
            super.refresh(list, position);
            TeaCoursePlanResponse.DataBean bean = list.get(position);
            // Hides the separator on the last row only: with 5 items, position 4 gets GONE and
            // positions 0-3 stay VISIBLE.
            mViewBottomLine.setVisibility(position == (adapter.getItemCount() - 1) ? View.GONE : View.VISIBLE);

            // Date label, a space, then the start and end times joined by a hyphen.
            mTvTime.setText(getTimeDate(bean.exactdate) + " " + bean.starttime + "-" + bean.endtime);
            mTvClass.setText(bean.claname);
            mTvTeacher.setText(bean.name);
            // INVISIBLE rather than GONE keeps the divider and address holding their space, so the
            // row layout stays the same when the classroom is empty or null.
            mViewDivider.setVisibility(TextUtils.isEmpty(bean.classroom) ? View.INVISIBLE : View.VISIBLE);
            mTvClassAddress.setVisibility(TextUtils.isEmpty(bean.classroom) ? View.INVISIBLE : View.VISIBLE);
            mTvClassAddress.setText(bean.classroom);

            // A zero or negative expected count hides the line with GONE, which also removes its
            // space.
            if (bean.shouldnum > 0) {
                mTvAttendNum.setVisibility(View.VISIBLE);
                // Colors match the three text pieces by index, so the count in the middle is
                // colored differently from the label text around it.
                int[] colors = new int[]{0xFF999999, 0xFF1797CE, 0xFF999999};
                TextViewUtil.setSpanColorText(new String[]{"应到学员", String.valueOf(bean.shouldnum), "人"}, colors, mTvAttendNum);
            } else {
                mTvAttendNum.setVisibility(View.GONE);
            }
        }
    }
}
