/*
 * Fills one per-month row of the course-use income list with the income, a month label and a year
 * label. refresh splits the item's dash-separated date into year and month parts. handleZero turns
 * the month part into its display form. The year label shows only where the year differs from the
 * previous entry's. Binding happens once, in the constructor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.text.TextUtils;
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
 * 课程消费记录：月
 */
public class CourseConsumeMonthViewHolder extends BaseViewHolder<IncomeCourseComsumeList.DataBean> {

    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.divider)
    View mDivider;

    public CourseConsumeMonthViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);

        ButterKnife.bind(this, convertView);
    }

    private String handleZero(String str) {
        // Only one leading zero is removed before the month unit is added. For example, "05"
        // becomes "5月" and "11" stays "11月".
        if (str != null && str.startsWith("0")) {
            return str.substring(1) + "月";
        }
        return str + "月";
    }

    @Override
    protected void refresh(List<IncomeCourseComsumeList.DataBean> attList, int position) {
        IncomeCourseComsumeList.DataBean item = attList.get(position);
        // A null entry leaves every view unchanged.
        if (item == null) {
            return;
        }
        mTvMoney.setText("¥" + CommonUtil.formartDouble(item.getIncome()));

        String dateItem = item.getDate();
        // An empty date, or one without "-", skips both date labels and the year visibility, and
        // leaves whatever the recycled row showed before.
        if (!TextUtils.isEmpty(dateItem) && dateItem.contains("-")) {
            String[] split = dateItem.split("-");

            // The year text gets the "年" suffix. The month label comes from the second part.
            mTvYear.setText(split[0] + "年");
            mTvMonth.setText(handleZero(split[1]));
            // The first row never shows the year. Later rows show it only when the previous
            // entry's year part differs.
            if (position > 0) {
                String[] split1 = attList.get(position - 1).getDate().split("-");
                if (!split1[0].equals(split[0])) {
                    mTvYear.setVisibility(View.VISIBLE);
                } else {
                    mTvYear.setVisibility(View.GONE);
                }
            } else {
                mTvYear.setVisibility(View.GONE);
            }
        }

    }
}
