/*
 * Fills one course row of a student's course list with the course name, an ended, stopped or
 * transferred label, and the remaining balance. refresh picks the unit from typesign: class hours,
 * times, hours-or-times, or days left until the end time. When the balance has run out, it
 * recolours the text through CommonUtil.setTextWithTwoColor. The two colours are read once in the
 * constructor and reused on every bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class StuCourseListViewHolder extends BaseViewHolder<AttendanceRecStuInfo.DataBean.CostListBean> {

    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.tv_end_class_label)
    TextView mTvEndClassLabel;


    /**
     * These are passed to setTextWithTwoColor, warningColor first and normalColor second. They are
     * resolved once per holder so that binds don't repeat the lookups.
     */
    int normalColor, warningColor;

    public StuCourseListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
        normalColor = ContextCompat.getColor(itemView.getContext(), R.color.weilai_color_112);
        warningColor = ContextCompat.getColor(itemView.getContext(), R.color.weilai_color_101);
    }

    @Override
    public void refresh(List<AttendanceRecStuInfo.DataBean.CostListBean> data, int position) {
        // A null list or a null item returns before any view is set, so the row keeps whatever an
        // earlier bind wrote.
        if (data == null) return;
        AttendanceRecStuInfo.DataBean.CostListBean costListBean = data.get(position);
        if (costListBean == null) return;

        mTvCourseName.setText(costListBean.getAliasname());

        // Any of the three flags at 01 makes the label visible.
        boolean isEnd = "01".equals(costListBean.stopflg)
                || "01".equals(costListBean.closureflg)
                || "01".equals(costListBean.transferflg);

        mTvEndClassLabel.setVisibility(isEnd ? View.VISIBLE : View.GONE);
        // When several flags are 01, closure wins over stop and stop wins over transfer. With none
        // set, the label is emptied and hidden.
        mTvEndClassLabel.setText(
                "01".equals(costListBean.closureflg) ? "已结课" :
                        "01".equals(costListBean.stopflg) ? "已停课" :
                                "01".equals(costListBean.transferflg) ? "已转课" : "");

        // lasthour is used unless it is 0, in which case remhour is used, and a closed course
        // always counts as 0. Example: lasthour 0 and remhour 3 give 3, but with closureflg 01 the
        // result is 0.
        double lessonMinutes = costListBean.getLasthour();
        if (lessonMinutes == 0) lessonMinutes = costListBean.getRemhour();
        if ("01".equals(costListBean.closureflg)) lessonMinutes = 0;
        // This stays 1 except on the by-day path when an end time is present, so only that path
        // can trigger the last highlight below.
        long lastDate = 1;  //默认值
        boolean isByDay = false;

        String typeString = costListBean.getTypesign();
        String remainingHoursLabel = "";
        // typesign 00 or 05 counts class hours, 01 counts times, and 04 counts hours-or-times. Any
        // other value, null included, is counted in days.
        if ("00".equals(typeString)
                || TextUtils.equals("05", typeString)) {

            //按课时
            remainingHoursLabel = CommonUtil.getDoubleString(lessonMinutes) + "课时";

        } else if ("01".equals(typeString)) {
            remainingHoursLabel = CommonUtil.getDoubleString(lessonMinutes) + "次";
        } else if ("04".equals(typeString)) {
            remainingHoursLabel = CommonUtil.getDoubleString(lessonMinutes) + "课时（次）";
        } else {
            //按天
            isByDay = true;
            String endTime = costListBean.getEndtime();
            if (StringUtil.isEmpty(endTime)) {
                remainingHoursLabel = "暂无";
            } else {
                lastDate = TimeUtil.getOutOfDateDays(endTime);
                // Negative day counts are clamped to zero, so an expired end time shows 剩余：0天
                // rather than a negative number.
                if (lastDate < 0) lastDate = 0;
                remainingHoursLabel = lastDate + "天";
            }
        }

        mTvRemainingHours.setText("剩余：" + remainingHoursLabel);

        // Counting types are highlighted whenever the balance is zero or less. By-day rows are
        // highlighted here only when closed, because their lessonMinutes is not the figure the
        // label shows.
        if (lessonMinutes <= 0 && (!isByDay || "01".equals(costListBean.closureflg))) {
            CommonUtil.setTextWithTwoColor(mTvRemainingHours, 3, mTvRemainingHours.getText().toString(), warningColor, normalColor);
        }

        // Example: a by-day row whose end time has passed has lastDate 0 and is highlighted. When
        // both conditions hold, the same text is passed through setTextWithTwoColor twice.
        if (lastDate <= 0) {
            CommonUtil.setTextWithTwoColor(mTvRemainingHours, 3, mTvRemainingHours.getText().toString(), warningColor, normalColor);
        }

    }
}
