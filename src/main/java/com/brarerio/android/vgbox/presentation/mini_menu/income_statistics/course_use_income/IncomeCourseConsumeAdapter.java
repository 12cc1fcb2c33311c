/*
 * Feeds a RecyclerView with course-consumption records where every row shares one display mode
 * held in type: detail, by day, by week or by month. getItemViewType hands that single mode back
 * for every position, getLayoutId turns it into a row layout, and createViewHolder2 pairs the
 * inflated view with the matching holder, passing this adapter along. setType only overwrites the
 * stored mode and nothing here asks the list to redraw, so rows already on screen keep their old
 * holders until they are rebound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.presentation.mini_menu.BaseFooterViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder.CourseConsumeDayViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder.CourseConsumeDetailViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder.CourseConsumeMonthViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder.CourseConsumeWeekViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

/**
 * 课消adapter
 */
public class IncomeCourseConsumeAdapter extends BaseRecyclerviewAdapter<IncomeCourseComsumeList.DataBean, BaseViewHolder<IncomeCourseComsumeList.DataBean>> {
    /**
     * Holds one of the CourseConsumType values, and it applies to the whole list rather than to
     * single rows.
     */
    private int type;

    public IncomeCourseConsumeAdapter(Context context, List<IncomeCourseComsumeList.DataBean> dataList, @CourseConsumType int type) {
        super(context, dataList);
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        // Values outside 0 to 3 fall through to a BaseFooterViewHolder, while getLayoutId gives
        // such values the detail layout.
        switch (viewType) {
            case CourseConsumType.TYPE_DETAIL:
                return new CourseConsumeDetailViewHolder(view, this);
            case CourseConsumType.TYPE_DAY:
                return new CourseConsumeDayViewHolder(view, this);
            case CourseConsumType.TYPE_WEEK:
                return new CourseConsumeWeekViewHolder(view, this);
            case CourseConsumType.TYPE_MONTH:
                return new CourseConsumeMonthViewHolder(view, this);
        }
        return new BaseFooterViewHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so one list cannot mix modes; for example, with type 2 every row,
        // first to last, uses the week layout and the week holder.
        return type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case CourseConsumType.TYPE_DAY:
                return R.layout.item_income_course_resume_by_day;

            case CourseConsumType.TYPE_WEEK:
                return R.layout.item_income_course_resume_by_week;

            case CourseConsumType.TYPE_MONTH:
                return R.layout.item_income_course_resume_by_month;
            // Covers TYPE_DETAIL (0) as well as any unknown value.
            default:
                return R.layout.item_income_course_resume;
        }
    }

    public void setType(@CourseConsumType int type) {
        this.type = type;
    }

    /**
     * Plain annotation that holds the mode constants and marks the int parameters that take them.
     */
    public @interface CourseConsumType {
        int TYPE_DETAIL = 0;// 明细
        int TYPE_DAY = 1;// 按天
        int TYPE_WEEK = 2;// 按周
        int TYPE_MONTH = 3;// 按月
    }
}
