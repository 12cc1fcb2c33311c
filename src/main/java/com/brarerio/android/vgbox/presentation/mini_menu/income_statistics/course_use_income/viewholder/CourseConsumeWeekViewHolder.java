/*
 * Fills one per-week row of the course-use income list with the income, the week's start and end
 * as month-day text, and a year label. formartDate cuts the year from each "yyyy-MM-dd" bound.
 * refresh compares this entry's start year with the previous entry's to decide whether the year
 * label shows, and it treats missing start dates as a special case.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 课程消费记录：周
 */
public class CourseConsumeWeekViewHolder extends BaseViewHolder<IncomeCourseComsumeList.DataBean> {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_to)
    TextView mTvTo;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.divider)
    View mDivider;

    public CourseConsumeWeekViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);

        ButterKnife.bind(this, convertView);
    }

    /**
     * For a three-part value such as "yyyy-MM-dd", this keeps the last two parts as "MM-dd". A
     * null value, or one with any other number of parts, gives null, which the TextView shows as
     * empty text.
     */
    private String formartDate(String date){
        if (date == null) {
            return null;
        }

        String[] split = date.split("-");

        if (split.length == 3) {
            return split[1] + "-" + split[2];
        }
        return null;
    }

    @Override
    protected void refresh(List<IncomeCourseComsumeList.DataBean> attList, int position) {
        IncomeCourseComsumeList.DataBean item = attList.get(position);
        if (item == null) {
            return;
        }

        mTvMoney.setText("¥" + CommonUtil.formartDouble(item.getIncome()));

        mTvStartTime.setText(formartDate(item.getStartDate()));

        mTvEndTime.setText(formartDate(item.getEndDate()));

        // With no start date, the year label is hidden and the year check is skipped.
        if (item.getStartDate() == null) {
            mTvYear.setVisibility(View.GONE);
            return;
        }
        String[] split = item.getStartDate().split("-");
        if (position > 0) {
            String prevStart = attList.get(position - 1).getStartDate();
            // A null previous start becomes a single empty part. It never equals a real year, so
            // this row then shows its year.
            String[] split1 = prevStart == null ? new String[]{""} : prevStart.split("-");
            if (!split1[0].equals(split[0])) {
                mTvYear.setVisibility(View.VISIBLE);

                // Unlike the day and month rows, the year text is written only when the label
                // becomes visible.
                mTvYear.setText(split[0]);
            } else {
                mTvYear.setVisibility(View.GONE);
            }
        } else {
            // The first row always hides the year.
            mTvYear.setVisibility(View.GONE);
        }

    }
}
