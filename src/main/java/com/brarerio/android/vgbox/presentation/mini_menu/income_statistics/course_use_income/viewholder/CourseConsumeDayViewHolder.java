/*
 * Fills one per-day row of a course-use income list. The row shows the income with a yuan sign, a
 * day label and weekday derived from the item's "yyyy-MM-dd" date, and a year label. The
 * constructor binds the views through ButterKnife. refresh then reads the entry at the given
 * position and compares its year with the entry just before it, so the year label appears only on
 * rows where the year changes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 课程消费记录：天
 */
public class CourseConsumeDayViewHolder extends BaseViewHolder<IncomeCourseComsumeList.DataBean> {

    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.divider)
    View mDivider;

    public CourseConsumeDayViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);

        ButterKnife.bind(this, convertView);

    }

    @Override
    protected void refresh(List<IncomeCourseComsumeList.DataBean> attList, int position) {
        IncomeCourseComsumeList.DataBean item = attList.get(position);
        // A null entry returns before any view is touched.
        if (item == null) {
            return;
        }


        // The amount gets a leading "¥" before CommonUtil's number formatting.
        mTvMoney.setText("¥" + CommonUtil.formartDouble(item.getIncome()));

        mTvDay.setText(TimeUtil.getTodayYeaterdayDate(item.getDate(), "yyyy-MM-dd"));

        mTvWeek.setText(TimeUtil.getWeekString(item.getDate(), "yyyy-MM-dd"));

        // Splitting a "yyyy-MM-dd" value on "-" gives year, month and day, so index 0 is the year.
        String[] splitYear = item.getDate().split("-");
        // Row 0 never shows the year. A later row shows it only when the previous entry's year
        // text differs, which marks a year boundary in the list.
        if (position > 0) {
            String[] splitYearTemp = attList.get(position - 1).getDate().split("-");
            if (!splitYearTemp[0].equals(splitYear[0])) {
                mTvYear.setVisibility(View.VISIBLE);
            } else {
                mTvYear.setVisibility(View.GONE);
            }
        } else {
            mTvYear.setVisibility(View.GONE);
        }
        // The year text is set even when the label is hidden.
        mTvYear.setText(splitYear[0]);
    }
}
