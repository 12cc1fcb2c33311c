/*
 * Shows per-day attendance summaries as list rows: the date, the planned and confirmed counts of
 * classes, teachers and students, and a badge for unconfirmed classes. The adapter names the row
 * layout and creates the holders. Each holder binds its views through ButterKnife in its
 * constructor and redraws them in refresh from the item at the given position. The holder is a
 * static class and reads no adapter fields, so everything it draws comes from the item and its
 * position in the list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendConfirmBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.HeadLineATextView;

import java.util.List;

public class OrgAttendConfirmAdapter extends
        BaseRecyclerviewAdapter<AttendConfirmBean.DataBean, BaseViewHolder<AttendConfirmBean.DataBean>> {
    private Context mContext;




    public OrgAttendConfirmAdapter(Context context, List<AttendConfirmBean.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_attend_confirm;
    }

    public static class ViewHolder extends BaseViewHolder<AttendConfirmBean.DataBean> {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_plan_course_num)
        HeadLineATextView mTvPlanCourseNum;
        @BindView(R.id.tv_plan_tea_num)
        HeadLineATextView mTvPlanTeaNum;
        @BindView(R.id.tv_plan_stu_num)
        HeadLineATextView mTvPlanStuNum;
        @BindView(R.id.tv_confirm_course_num)
        HeadLineATextView mTvConfirmCourseNum;
        @BindView(R.id.tv_confirm_tea_num)
        HeadLineATextView mTvConfirmTeaNum;
        @BindView(R.id.tv_confirm_stu_num)
        HeadLineATextView mTvConfirmStuNum;
        @BindView(R.id.tv_red_num)
        TextView mTvRedNum;
        @BindView(R.id.line_bottom)
        View mVLineBottom;



        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void refresh(List<AttendConfirmBean.DataBean> datas, int position) {
            final AttendConfirmBean.DataBean item = datas.get(position);

            // The date view is selected only when the item's date, parsed as yyyy-MM-dd, is today.
            // An empty date shows a placeholder and clears the selection, so a reused row never
            // keeps an old highlight.
            if (!StringUtils.isEmptyString(item.exactdate)) {
                if (TimeUtil.isToday(item.exactdate, "yyyy-MM-dd")) {
                    mTvDate.setSelected(true);
                } else {
                    mTvDate.setSelected(false);
                }
                // The displayed text comes from TimeUtil, given the same yyyy-MM-dd date string.
                mTvDate.setText(TimeUtil.getTodayYeaterdayDate(item.exactdate, "yyyy-MM-dd"));

            } else {
                mTvDate.setText("暂无日期");
                mTvDate.setSelected(false);
            }
            // Each of the six counts is shown only when it is above zero. Zero or a negative value
            // shows a dash: claCnt 0 gives "-", while claCnt 3 gives "3".
            if (item.claCnt > 0) {
                mTvPlanCourseNum.setText(String.valueOf(item.claCnt));
            } else {
                mTvPlanCourseNum.setText("-");
            }
            if (item.teaCnt > 0) {
                mTvPlanTeaNum.setText(String.valueOf(item.teaCnt));
            } else {
                mTvPlanTeaNum.setText("-");
            }
            if (item.stdCnt > 0) {
                mTvPlanStuNum.setText(String.valueOf(item.stdCnt));
            } else {
                mTvPlanStuNum.setText("-");
            }
            if (item.confirmClaCnt > 0) {
                mTvConfirmCourseNum.setText(String.valueOf(item.confirmClaCnt));
            } else {
                mTvConfirmCourseNum.setText("-");
            }
            if (item.confirmTeaCnt > 0) {
                mTvConfirmTeaNum.setText(String.valueOf(item.confirmTeaCnt));
            } else {
                mTvConfirmTeaNum.setText("-");
            }
            if (item.confirmStdCnt > 0) {
                mTvConfirmStuNum.setText(String.valueOf(item.confirmStdCnt));
            } else {
                mTvConfirmStuNum.setText("-");
            }


            // The red badge appears only when some classes of the day are unconfirmed, and it
            // shows how many.
            if (item.unConfirmClaCnt > 0) {
                mTvRedNum.setVisibility(View.VISIBLE);
                mTvRedNum.setText(String.valueOf(item.unConfirmClaCnt));
            } else {
                mTvRedNum.setVisibility(View.GONE);
            }

            // The divider is hidden under the last row only. Both cases set the visibility
            // explicitly, because holders are reused for other positions.
            if (position == datas.size() - 1) {
                mVLineBottom.setVisibility(View.GONE);
            } else {
                mVLineBottom.setVisibility(View.VISIBLE);
            }
        }
    }


}
