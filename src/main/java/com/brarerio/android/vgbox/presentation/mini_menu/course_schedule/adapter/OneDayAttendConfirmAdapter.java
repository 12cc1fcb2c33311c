/*
 * Binds each course slot of one day to a list row that shows its time span, course target,
 * teacher, room and an attendance action. The adapter supplies the row layout and builds the
 * holders. Each holder binds its views through ButterKnife and fills them in refresh from the item
 * at the given position. Because ViewHolder is an inner class, it reads the adapter's
 * MoreOperationsListener at refresh time, and the attendance button passes the row's item to that
 * listener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class OneDayAttendConfirmAdapter extends
        BaseRecyclerviewAdapter<OrgCoursePlanListBean.ClassTableListBean, BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean>> {
    private Context mContext;
    private MoreOperationsListener mMoreOperationsListener;


    public OneDayAttendConfirmAdapter(Context context, List<OrgCoursePlanListBean.ClassTableListBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    /**
     * Rows bound before this call get no click handler until they are refreshed again. Set the
     * listener before the list is shown.
     */
    public void setMoreOperationsListener(MoreOperationsListener mMoreOperationsListener) {
        this.mMoreOperationsListener = mMoreOperationsListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_one_day_attend_confirm;
    }

    public class ViewHolder extends BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean> {
        @BindView(R.id.tv_leave_time)
        TextView mTvLeaveTime;
        @BindView(R.id.tv_course_target)
        TextView mTvCourseTarget;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_course_finish_confirm)
        TextView mTvCourseFinishConfirm;
        @BindView(R.id.tv_course_status)
        TextView mTvCourseStatus;

        @BindColor(R.color.weilai_color_1aac19)
        int greenColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;
        @BindColor(R.color.weilai_color_1115)
        int yellowColor;
        @BindColor(R.color.weilai_color_003)
        int blueColor;


        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void refresh(List<OrgCoursePlanListBean.ClassTableListBean> datas, int position) {
            final OrgCoursePlanListBean.ClassTableListBean item = datas.get(position);

            mTvLeaveTime.setText(item.starttime + '-' + item.endtime);
            // The target text is chosen in this order: the class text, then the student list, then
            // a fixed placeholder.
            if (!StringUtils.isEmptyString(item.classtext)) {
                // A non-negative head count is appended as its own span, so it can be colored
                // apart from the text around it. A negative count shows the class text alone.
                if (item.shouldnum >= 0) {
                    TextViewUtil.setSpanColorText(new String[]{item.classtext + "（共",
                            String.valueOf(item.shouldnum), "人）"}, new
                            int[]{0xff333333, 0xff1797ce, 0xff333333}, mTvCourseTarget);
                } else {
                    mTvCourseTarget.setText(item.classtext);
                }
            } else if (!StringUtils.isEmptyString(item.studentText)) {
                // Comma separators are turned into 、 first. When the result is longer than seven
                // characters, the first seven are kept and the total from the split is appended.
                // For example, "Ann,Bob,Cyd" becomes "Ann、Bob、Cyd" (11 characters) and is shown as
                // "Ann、Bob" followed by 等3人.
                String students = item.studentText.replace(",","、");
                if (students.length() > 7) {
                    String[] name = students.split("、");
                    mTvCourseTarget.setText(students.substring(0, 7) + '等' + name.length + "人");
                } else {
                    mTvCourseTarget.setText(students);
                }
            } else {
                mTvCourseTarget.setText("暂无排课对象");
            }
            // The teacher and room each fall back to the same placeholder text when empty.
            if (!StringUtils.isEmptyString(item.uText)) {
                mTvTeacher.setText(item.uText);
            } else {
                mTvTeacher.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.classroom)) {
                mTvClassAddress.setText(item.classroom);
            } else {
                mTvClassAddress.setText("暂无");
            }
            // Status 04 shows the status label in place of the button. This branch leaves the
            // button's click handler as it was.
            if (TextUtils.equals("04", item.status)) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseFinishConfirm.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setEnabled(true);
            } else if (item.shouldnum > 0 && item.shouldnum <= item.confirmStdCnt + item.uncompletestunum && TextUtils.equals("00", item.punchflg) || item.shouldnum == 0 && item.confirmStdCnt > 0){
                mTvCourseFinishConfirm.setEnabled(true);
                mTvCourseFinishConfirm.setSelected(false);
                mTvCourseFinishConfirm.setOnClickListener(null);
                mTvCourseFinishConfirm.setText("打卡结束");
                mTvCourseStatus.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("01", item.punchflg) || item.shouldnum == 0){
                mTvCourseFinishConfirm.setEnabled(false);
                mTvCourseFinishConfirm.setSelected(false);
                mTvCourseFinishConfirm.setText("考勤打卡");
                mTvCourseStatus.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setVisibility(View.VISIBLE);
                // The click passes the bound item, captured as final, to the listener. With no
                // listener set, the view's existing handler is not replaced.
                if (mMoreOperationsListener != null) {
                    mTvCourseFinishConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onMoreOperationsClick(item);
                        }
                    });
                }
            } else {
                // This covers any other case. For example, shouldnum 5 with confirmStdCnt 2,
                // uncompletestunum 1 and flag 00 fails 5 <= 3 and lands here. It shows the same
                // label as above, but enabled and selected.
                mTvCourseFinishConfirm.setEnabled(true);
                mTvCourseFinishConfirm.setSelected(true);
                mTvCourseFinishConfirm.setText("考勤打卡");
                mTvCourseStatus.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setVisibility(View.VISIBLE);
                if (mMoreOperationsListener != null) {
                    mTvCourseFinishConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onMoreOperationsClick(item);
                        }
                    });
                }
            }

        }
    }

    /**
     * Receives the course item of the row whose attendance button was clicked.
     */
    public interface MoreOperationsListener {
        void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean item);
    }

}
