/*
 * Shows one cell per date with its schedule count and highlights the cell whose position equals
 * mSelectPosition. Each bind derives the cell's look from three facts: whether it is the selected
 * position, whether its date is today, and whether a date is present. setSelectPosition stores the
 * position, and every refresh reads it. The setter does not redraw, so callers must notify the
 * adapter afterwards.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class DailyArrangeCountAdapter extends BaseRecyclerviewAdapter<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean, BaseViewHolder<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean>> {
    private Context mContext;
    /**
     * -1 matches no position, so no cell starts highlighted.
     */
    private int mSelectPosition = -1;

    public DailyArrangeCountAdapter(Context context, List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_daily_arrange_count;
    }

    @Override
    protected BaseViewHolder<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> createViewHolder2(View v, int viewType) {
        return new ViewHolder(v, this);
    }

    public class ViewHolder extends BaseViewHolder<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> {

        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.tv_week_day)
        TextView mTvWeekDay;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OrgCourseScheduleDateCountInfoBean.ClassTableNumBean> list, final int position) {

            // Set on every bind, because a recycled view would otherwise keep another cell's
            // highlight.
            if (mSelectPosition == position) {
                mLlRoot.setSelected(true);
            } else {
                mLlRoot.setSelected(false);
            }

            OrgCourseScheduleDateCountInfoBean.ClassTableNumBean classTableNumBean = list.get(position);

            if (!StringUtils.isEmptyString(classTableNumBean.exactdate)) {
                // Both texts are derived from exactdate, read with the pattern yyyy-MM-dd.
                mTvWeekDay.setText(TimeUtil.getTodayOrWeekDay(classTableNumBean.exactdate, "yyyy-MM-dd"));
                mTvDay.setText(TimeUtil.getDayStringByDateWithoutZero(classTableNumBean.exactdate, "yyyy-MM-dd"));
                // Today's weekday label is always enabled and is marked selected only when it is
                // not the chosen cell. Other days are enabled only as the chosen cell and are
                // never marked selected. With today at position 2 and mSelectPosition 2, that
                // label is enabled but unselected; a non-today cell at position 3 would be
                // disabled.
                if (TimeUtil.isToday(classTableNumBean.exactdate, "yyyy-MM-dd")) {
                    mTvWeekDay.setEnabled(true);
                    if (mSelectPosition == position) {
                        mTvWeekDay.setSelected(false);
                    } else {
                        mTvWeekDay.setSelected(true);
                    }
                } else {
                    if (mSelectPosition == position) {
                        mTvWeekDay.setEnabled(true);
                        mTvWeekDay.setSelected(false);
                    } else {
                        mTvWeekDay.setEnabled(false);
                        mTvWeekDay.setSelected(false);
                    }
                }
            } else {
                // A missing date shows a placeholder and a disabled, unselected label even for the
                // chosen cell, though the root highlight set above still applies.
                mTvWeekDay.setText("暂无");
                mTvDay.setText("暂无");
                mTvWeekDay.setEnabled(false);
                mTvWeekDay.setSelected(false);
            }

            // Counts of zero or below use INVISIBLE rather than GONE, so the cell keeps its size.
            if (classTableNumBean.num > 0) {
                mTvCount.setVisibility(View.VISIBLE);
                mTvCount.setText(String.valueOf(classTableNumBean.num));
            } else {
                mTvCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }
}
