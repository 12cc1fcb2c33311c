/*
 * Feeds a RecyclerView with one row per day of a month's punch-in statistics, with no header. Each
 * row shows the day reformatted from yyyy-MM-dd, its weekday, the number who punched in, and the
 * number who did not. The not-punched number is the count set by setAllNum minus that day's punch
 * count.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class TeaStatisticByMonthAdapter extends BaseRecyclerviewAdapter<TeaPunchInStatisticMonthData.DataBean, BaseViewHolder<TeaPunchInStatisticMonthData.DataBean>> {

    /**
     * Total headcount used for every row's not-punched figure; it is 0 until setAllNum is called.
     */
    private int allnum;

    public TeaStatisticByMonthAdapter(Context context, List<TeaPunchInStatisticMonthData.DataBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_punch_in_statistic_by_month;
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        return new ViewHolder(itemView, this);
    }

    /**
     * Does not notify the adapter, so call it before rows are bound or refresh the list
     * afterwards.
     */
    public void setAllNum(int allnum) {
        this.allnum = allnum;
    }

    public class ViewHolder extends BaseViewHolder<TeaPunchInStatisticMonthData.DataBean> {

        @BindView(R.id.tv_mm_dd)
        TextView mTvMmDd;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.tv_punch_in_num)
        TextView mTvPunchInNum;
        @BindView(R.id.tv_un_punch_in_num)
        TextView mTvUnPunchInNum;

        public ViewHolder(View itemView, TeaStatisticByMonthAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaPunchInStatisticMonthData.DataBean> list, int position) {
            TeaPunchInStatisticMonthData.DataBean item = list.get(position);

            mTvMmDd.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "MM月dd日", item.day));

            mTvWeek.setText(TimeUtil.getWeekString(item.day, "yyyy-MM-dd"));

            // Two spans: the count with "人" in 0xff1797ce, then the fixed word in 0xff333333.
            TextViewUtil.setSpanColorText(new String[]{item.punchnum + "人", "打卡"}, new int[]{0xff1797ce, 0xff333333}, mTvPunchInNum);

            // Clamped at zero: allnum 10 with punchnum 12 shows 0人 rather than -2人.
            TextViewUtil.setSpanColorText(new String[]{
                            (allnum - item.punchnum < 0 ? 0 : allnum
                                    - item.punchnum) + "人", "未打"},
                    new int[]{0xffff4443, 0xff333333},
                    mTvUnPunchInNum);

        }
    }
}
