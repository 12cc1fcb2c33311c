/*
 * Shows organisation attendance statistics as a list with one header row followed by two kinds of
 * item rows. Each item's stid picks its row kind, and getLayoutId and createViewHolder2 turn that
 * type into a layout and a holder. Each holder's refresh writes the item's counts, names and
 * attendance into its views. The header's circular progress reads allNum and attendNum, which only
 * setValueString changes; that method then notifies position 0. With no items the count is zero,
 * so even the header is not shown.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgStatisticsResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseHeadViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.PercentValueTextCircleProgress;

import java.util.ArrayList;
import java.util.List;

public class OrgAttendanceStatisticAdapter extends BaseRecyclerviewAdapter<OrgStatisticsResponse.DataBean, ViewHolder<OrgStatisticsResponse.DataBean>> {

    /**
     * These are the values returned by setViewType and matched in createViewHolder2 and
     * getLayoutId. Both of those treat any type other than TYPE_OVO as a normal row.
     */
    private int TYPE_OVO = 1;
    private int TYPE_NORMAL = 0;

    /**
     * Header totals written only by setValueString and read in HeaderViewHolder.bindHeadView. They
     * stay 0 until the first call.
     */
    private int allNum;
    private double attendNum;

    public OrgAttendanceStatisticAdapter(Context context, List<OrgStatisticsResponse.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        // Header types are tested first, so a header's viewType never reaches the row-kind test
        // below.
        if (isHeadView(viewType)) {
            return new HeaderViewHolder(itemView, this);
        }
        if (TYPE_OVO == viewType) {
            return new OvoViewHolder(itemView, this);
        } else {
            // Any non-header type other than TYPE_OVO gets a NormalViewHolder, not only
            // TYPE_NORMAL. This matches the fallback layout in getLayoutId.
            return new NormalViewHolder(itemView, this);
        }
    }

    @Override
    protected List<Integer> getHeadViewLayoutIds() {
        // A single header layout, built as a new list on each call.
        List<Integer> mHeadIds = new ArrayList<>();
        mHeadIds.add(R.layout.item_org_statistic_header);
        return mHeadIds;
    }

    @Override
    public int getItemCount() {
        // An empty or absent list yields zero rows, header included. Otherwise the header count is
        // added, e.g. 5 items with headerCount 1 gives 6.
        return CommonUtil.isListEmpty(items) ? 0 : items.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int setViewType(int position) {
        // A null or empty stid gives TYPE_NORMAL (0); any other value gives TYPE_OVO (1).
        if (TextUtils.isEmpty(items.get(position).stid)) {
            return TYPE_NORMAL;
        } else {
            return TYPE_OVO;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_OVO) {
            return R.layout.item_org_statistic_ovo;
        } else {
            return R.layout.item_org_statistic;
        }
    }

    /**
     * Row holder for items that have a stid. Its view fields are assigned by ButterKnife.bind in
     * the constructor.
     */
    public class OvoViewHolder extends BaseViewHolder<OrgStatisticsResponse.DataBean> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.ll_name)
        LinearLayout mLlName;
        @BindView(R.id.tv_attendance_per)
        TextView mTvAttendancePer;
        @BindView(R.id.fl_attendance_per)
        FrameLayout mFlAttendancePer;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_course_plan_hint)
        TextView mTvCoursePlanHint;
        @BindView(R.id.tv_course_plan)
        TextView mTvCoursePlan;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public OvoViewHolder(View itemView, OrgAttendanceStatisticAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OrgStatisticsResponse.DataBean> data, int position) {
            OrgStatisticsResponse.DataBean dataBean = data.get(position);
            // The root is always selected for these rows, whereas NormalViewHolder decides by
            // status.
            mRlRoot.setSelected(true);

            // With classes scheduled the text is scheduled over attended, e.g. classtableCnt 12
            // and attendclassCnt 9 give "12/9". Zero or less shows a fixed placeholder.
            if (dataBean.classtableCnt > 0) {
                mTvCoursePlan.setText(dataBean.classtableCnt + "/" + dataBean.attendclassCnt);
            } else {
                mTvCoursePlan.setText("暂无排课");
            }

            if(TextUtils.isEmpty(dataBean.teaName)){
                mTvTeaName.setText("未分配");
            }else{
                mTvTeaName.setText(dataBean.teaName);
            }

            // The fraction becomes a rounded whole percent: 0.856 times 100 is 85.6, which rounds
            // to 86 and is shown with a percent sign. Zero or negative values show a dash and
            // deselect the frame.
            if (dataBean.percentage > 0) {
                mFlAttendancePer.setSelected(true);
                mTvAttendancePer.setText("出勤率 " + (int) Math.round(dataBean.percentage * 100) + "%");
            } else {
                mTvAttendancePer.setText("出勤率 -");
                mFlAttendancePer.setSelected(false);
            }

            // The course name follows a hyphen only when present, e.g. stname "A" and cilname "B"
            // give "A-B".
            if (!TextUtils.isEmpty(dataBean.cilname)) {
                mTvName.setText(dataBean.stname + "-" + dataBean.cilname);
            } else {
                mTvName.setText(dataBean.stname);
            }

            // The divider is hidden for the last entry of data, e.g. position 3 in a 4-item list.
            // It is set visible in every other case because holders are reused.
            if (position == data.size() - 1) {
                mViewDivider.setVisibility(View.GONE);
            } else {
                mViewDivider.setVisibility(View.VISIBLE);
            }

        }
    }

    public class NormalViewHolder extends BaseViewHolder<OrgStatisticsResponse.DataBean> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
        @BindView(R.id.ll_name)
        LinearLayout mLlName;
        @BindView(R.id.tv_attendance_per)
        TextView mTvAttendancePer;
        @BindView(R.id.fl_attendance_per)
        FrameLayout mFlAttendancePer;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_tea_name_hint)
        TextView mTvTeaNameHint;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.ll_course)
        LinearLayout mLlCourse;
        @BindView(R.id.tv_arrange_count)
        TextView mTvArrangeCount;
        @BindView(R.id.tv_stu_hint)
        TextView mTvStuHint;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.ll_count)
        LinearLayout mLlCount;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public NormalViewHolder(View itemView, OrgAttendanceStatisticAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OrgStatisticsResponse.DataBean> data, int position) {
            OrgStatisticsResponse.DataBean dataBean = data.get(position);
            // Uses the same rounding as OvoViewHolder, e.g. 0.5 shows 50 percent. The frame's
            // selection is decided further down.
            if (dataBean.percentage > 0) {
                mTvAttendancePer.setText("出勤率 " + (int) Math.round(dataBean.percentage * 100) + "%");
            } else {
                mTvAttendancePer.setText("出勤率 -");
            }

            // Status "01" leaves the row unselected and shows the finish tag; any other status
            // selects the row and hides the tag.
            if (dataBean.ststatus.equals("01")) {
                mRlRoot.setSelected(false);
                mTvFinishCourse.setVisibility(View.VISIBLE);
            } else {
                mRlRoot.setSelected(true);
                mTvFinishCourse.setVisibility(View.GONE);
            }

            // The attendance frame is selected only when the status is not "01" and percentage is
            // not exactly zero.
            if (dataBean.ststatus.equals("01") || dataBean.percentage == 0d) {
                mFlAttendancePer.setSelected(false);
            } else {
                mFlAttendancePer.setSelected(true);
            }

            if (TextUtils.isEmpty(dataBean.cilname)) {
                mTvCourseName.setText("暂无");
            } else {
                mTvCourseName.setText(dataBean.cilname);
            }

            // A non-empty next class time switches both label pairs: the teacher slot shows
            // students over teachers, e.g. stdCnt 20 and teaCnt 2 give "20/2", and the student
            // slot shows the time. Otherwise each slot shows its own count followed by a unit
            // character, e.g. "20人".
            if (!TextUtils.isEmpty(dataBean.nextClaTime)) {
                mTvTeaNameHint.setText("学员/教师");
                mTvTeaName.setText(dataBean.stdCnt + "/" + dataBean.teaCnt);
                mTvStuHint.setText("下次上课");
                if (!TextUtils.isEmpty(dataBean.nextClaTime)) {
                    mTvStuNum.setText(dataBean.nextClaTime);
                } else {
                    mTvStuNum.setText("暂无");
                }
            } else {
                mTvStuHint.setText("学员");
                mTvStuNum.setText(dataBean.stdCnt + "人");
                mTvTeaNameHint.setText("导师");
                mTvTeaName.setText(dataBean.teaCnt + "人");
            }

            if (dataBean.classtableCnt > 0) {
                mTvArrangeCount.setText(dataBean.classtableCnt + "/" + dataBean.attendclassCnt);
            } else {
                mTvArrangeCount.setText("暂无排课");
            }

            // Normal rows show className rather than stname. The single tag is always hidden, and
            // the finish tag is always selected while its visibility follows the status above.
            mTvName.setText(dataBean.className);
            mTvSingleTag.setVisibility(View.GONE);
            mTvFinishCourse.setSelected(true);
            if (position == data.size() - 1) {
                mViewDivider.setVisibility(View.GONE);
            } else {
                mViewDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Header holder whose circle takes its numbers from the enclosing adapter's fields, so it
     * shows whatever setValueString last stored.
     */
    public class HeaderViewHolder extends BaseHeadViewHolder<OrgStatisticsResponse.DataBean> {

        @BindView(R.id.circleView)
        PercentValueTextCircleProgress textCircleProgress;


        public HeaderViewHolder(View headView, OrgAttendanceStatisticAdapter adapter) {
            super(headView, adapter);
            ButterKnife.bind(this, headView);
        }

        @Override
        protected void bindHeadView(int type) {
            super.bindHeadView(type);
            // The maximum is set before the value. For example, setValueString(18.0, 24) leads
            // here to a max of 24 and a value of 18.0.
            textCircleProgress.setMaxValue(allNum);
            textCircleProgress.setValue(attendNum);
        }
    }

    /**
     * Stores new header totals and notifies position 0 so that row binds again. When that row is
     * the header, bindHeadView reads these fields.
     */
    public void setValueString(double attend, int allNum) {
        attendNum = attend;
        this.allNum = allNum;
        notifyItemChanged(0);
    }
}
