/*
 * Drives a course-plan list whose rows come in three kinds, chosen by each item's viewType string:
 * a no-data hint, a no-arrangement row and a normal course row. getItemViewType maps the string to
 * an int, getLayoutId picks the layout for that int, and createViewHolder2 builds the matching
 * holder, so all three must agree. Setters store the current date, history flag, layout flag,
 * image flag, hint position and a listener on the adapter, and holders read these shared fields on
 * every refresh, so they must be set before binding. The normal holder turns each item's counts
 * and flags into the punch button's text and state, and reports clicks through
 * MoreOperationsListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuCourseArrangeNoArrangementViewHolder;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class OrgCourseArrangePlanAdapter extends BaseRecyclerviewAdapter<OrgCoursePlanListBean.ClassTableListBean, BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean>> {
    /**
     * These three ints are what getItemViewType returns and what getLayoutId and createViewHolder2
     * compare against.
     */
    public static final int VIEW_TYPE_TODAY_NO_DATA = 0;
    public static final int VIEW_TYPE_NO_ARRANGEMENT = 1;
    public static final int VIEW_TYPE_NORMAL = 2;
    private String mClassDetailFlag = "01";//排课计划布局标志，01 机构课表；其他 班级详情课表;
    private String mClassImageFlag = "01";//班级图片标志， 01 展示；00 不展示;
    /**
     * Null by default; while it is null, refresh attaches no click handlers to the punch button or
     * to the image icon.
     */
    private MoreOperationsListener mMoreOperationsListener;
    /**
     * Adapter position where the image click hint may appear; it defaults to 0, so without a call
     * to setShowPosition the first row is the candidate.
     */
    private int mShowPosition;
    /**
     * Set once the image icon is clicked while its hint is showing; after that, later refreshes of
     * any row in this adapter keep the hint hidden.
     */
    private boolean mFirstFlag;
    private Context mContext;
    /**
     * Date string read by the no-data holder; when it is null or empty that holder shows the
     * generic hint.
     */
    private String mCurDate;
    /**
     * When it equals "00", a plan time containing "今天" is shown as plain text instead of two
     * colored spans.
     */
    private String mHistoryFlag;

    public OrgCourseArrangePlanAdapter(Context context, List<OrgCoursePlanListBean.ClassTableListBean> items) {
        super(context, items);
        this.mContext = context;
    }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    public void setCurDate(String curDate) {
        mCurDate = curDate;
    }

    public String getClassImageFlag() {
        return mClassImageFlag;
    }

    public void setHistoryFlag(String historyFlag) {
        mHistoryFlag = historyFlag;
    }


    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals tolerates null, so an item with no viewType, or with any value other
        // than "01" and "02", becomes a normal course row.
        String viewType = items.get(position).viewType;
        if (TextUtils.equals("01", viewType)) {
            return VIEW_TYPE_TODAY_NO_DATA;
        } else if (TextUtils.equals("02", viewType)) {
            return VIEW_TYPE_NO_ARRANGEMENT;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    protected int getLayoutId(int itemviewType) {
        if (itemviewType == VIEW_TYPE_TODAY_NO_DATA) {
            return R.layout.item_stu_course_arrange_today_no_data;
        } else if (itemviewType == VIEW_TYPE_NO_ARRANGEMENT) {
            return R.layout.item_stu_course_arrange_no_arrangement;
        } else {
            // The normal-row layout is chosen from mClassDetailFlag when a view is inflated, so
            // the flag should be set before rows are created.
            if (TextUtils.equals("01", mClassDetailFlag)) {
                return R.layout.list_item_org_course_arrange_plan;
            } else {
                return R.layout.list_item_class_detail_course_arrange_plan;
            }
        }
    }

    @Override
    protected BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean> createViewHolder2(View view, int viewType) {
        if (viewType == VIEW_TYPE_TODAY_NO_DATA) {
            return new StuCourseArrangeTodayNoDataViewHolder(view, this);
        } else if (viewType == VIEW_TYPE_NO_ARRANGEMENT) {
            // The no-arrangement holder is passed the fixed flag "00" along with the adapter.
            return new StuCourseArrangeNoArrangementViewHolder(view, this, "00");
        } else {
            return new ViewHolder(view, this);
        }
    }

    public void setShowPosition(int showPosition) {
        mShowPosition = showPosition;
    }

    public void setClassDetailFlag(String classDetailFlag) {
        mClassDetailFlag = classDetailFlag;
    }

    public void setClassImageFlag(String classImageFlag) {
        mClassImageFlag = classImageFlag;
    }

    /**
     * 学生课表当日无排课视图
     */
    public class StuCourseArrangeTodayNoDataViewHolder extends BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean> {
        @BindView(R.id.tv_today_no_data_hint)
        TextView mTvTodayNoDataHint;


        public StuCourseArrangeTodayNoDataViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OrgCoursePlanListBean.ClassTableListBean> dataList, int position) {
            // Three outcomes: an empty date gives the generic hint, a date that TimeUtil reports
            // as today gives the today hint, and any other date is formatted with the yyyy-MM-dd
            // pattern and put in front of the hint.
            if (!StringUtils.isEmptyString(mCurDate)) {
                if (TimeUtil.isToday(mCurDate)) {
                    mTvTodayNoDataHint.setText("今日暂无排课计划");
                } else {
                    mTvTodayNoDataHint.setText(TimeUtil.getCompleteDateStringOrSimpleDate(mCurDate, "yyyy-MM-dd") + "暂无排课计划");
                }
            } else {
                mTvTodayNoDataHint.setText("暂无排课计划");
            }
        }
    }


    public class ViewHolder extends BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean> {

        @BindView(R.id.tv_plan_time)
        TextView mTvPlanTime;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.ll_tea_class_address)
        LinearLayout mLlTeaClassAddress;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.tv_course_status)
        TextView mTvCourseStatus;
        @BindView(R.id.tv_course_finish_confirm)
        TextView mTvCourseFinishConfirm;
        @BindView(R.id.iv_more)
        ImageView mIvMoreClassImage;
        @BindView(R.id.ll_click_hint)
        LinearLayout mLlClickHint;
        @BindView(R.id.v_teacher_address_divider)
        View mViewTeacherAddressDivider;
        @BindColor(R.color.weilai_color_1aac19)
        int greenColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;
        @BindColor(R.color.weilai_color_1115)
        int yellowColor;
        @BindColor(R.color.weilai_color_003)
        int blueColor;

        @BindDrawable(R.drawable.bg_trans_stroke_1aac19_radius_1)
        Drawable finishBg;
        @BindDrawable(R.drawable.bg_trans_stroke_999999_radius_1)
        Drawable cancelBg;
        @BindDrawable(R.drawable.bg_trans_stroke_ff9700_radius_1)
        Drawable progressBg;
        @BindDrawable(R.drawable.bg_trans_stroke_1797ce_radius_1)
        Drawable planBg;

        /**
         * The first entry colors the leading two characters of a today plan time, and the second
         * entry colors the rest.
         */
        int[] spanColors = {0xff1797ce, 0xff333333};


        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OrgCoursePlanListBean.ClassTableListBean> dataList, int position) {
            final OrgCoursePlanListBean.ClassTableListBean classTableBean = dataList.get(position);
            // The plan time is the formatted exactdate, a space, then starttime-endtime; with no
            // exactdate a fixed placeholder is shown instead.
            if (!StringUtils.isEmptyString(classTableBean.exactdate)) {

                String date = TimeUtil.getTodayOrDateNoMinute(classTableBean.exactdate, "yyyy-MM-dd") + " " + classTableBean.starttime + "-" + classTableBean.endtime;
                if (date.contains("今天") && !TextUtils.equals("00", mHistoryFlag)) {
                    // The split is fixed at two characters, so only the first two characters of
                    // the text get the first color, wherever "今天" appears in it.
                    TextViewUtil.setSpanColorText(new String[]{date.substring(0, 2), date.substring(2, date.length())}, spanColors, mTvPlanTime);
                } else {
                    mTvPlanTime.setText(date);
                }
            } else {
                mTvPlanTime.setText("暂无计划时间");
            }

            // Writes "00" into the list item itself before any check reads punchflg, so the
            // conditions below and the click listener registered later all see "00".
            classTableBean.punchflg = "00";

            // Status "04" shows only the status label; the punch button is hidden, and the image
            // icon is made invisible, so it still keeps its space in the row.
            if (TextUtils.equals("04", classTableBean.status)) {
                mTvCourseStatus.setVisibility(View.VISIBLE);
                mTvCourseFinishConfirm.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setEnabled(true);
                mIvMoreClassImage.setVisibility(View.INVISIBLE);
                mLlClickHint.setVisibility(View.GONE);
            } else if (classTableBean.shouldnum > 0 && classTableBean.shouldnum <= classTableBean.confirmStdCnt + classTableBean.uncompletestunum
                    && TextUtils.equals("00", classTableBean.punchflg) || (classTableBean.shouldnum == 0 && classTableBean.confirmStdCnt > 0)) {

                // Reached when everyone due is accounted for: with shouldnum 10, confirmStdCnt 7
                // and uncompletestunum 3, 10 <= 10 holds and the button reads "打卡结束". Since &&
                // binds tighter than ||, the shouldnum == 0 case needs only one confirmed student.
                mTvCourseFinishConfirm.setEnabled(true);
                mTvCourseFinishConfirm.setSelected(false);
                mTvCourseFinishConfirm.setText("打卡结束");
                mTvCourseStatus.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setVisibility(View.VISIBLE);
                if ("01".equals(mClassImageFlag)) {
                    mIvMoreClassImage.setVisibility(View.VISIBLE);

                    // The hint needs three things: it has not been dismissed in this adapter, this
                    // row sits at mShowPosition, and the stored count is below 3. Once three
                    // clicks have been counted, it no longer appears.
                    if (!mFirstFlag && getAdapterPosition() == mShowPosition && ((int) PreferenceUtil.get(Constants.CLASS_IMAGE_BY_COURSE_ARRANGE_COUNT, 0)) < 3) {
                        mLlClickHint.setVisibility(View.VISIBLE);
                    } else {
                        mLlClickHint.setVisibility(View.GONE);
                    }

                } else {
                    mIvMoreClassImage.setVisibility(View.GONE);
                    mLlClickHint.setVisibility(View.GONE);
                }


            } else {

                // With shouldnum 0 and no confirmed students (otherwise the branch above would
                // have run), the button is disabled and the image icon hidden; in the other case
                // the button is enabled and selected.
                if (TextUtils.equals("01", classTableBean.punchflg) || classTableBean.shouldnum == 0) {
                    mTvCourseFinishConfirm.setEnabled(false);
                    mTvCourseFinishConfirm.setSelected(false);
                    mIvMoreClassImage.setVisibility(View.GONE);
                    mLlClickHint.setVisibility(View.GONE);
                } else {
                    mTvCourseFinishConfirm.setEnabled(true);
                    mTvCourseFinishConfirm.setSelected(true);
                    if ("01".equals(mClassImageFlag)) {
                        mIvMoreClassImage.setVisibility(View.VISIBLE);

                        if (!mFirstFlag && getAdapterPosition() == mShowPosition && ((int) PreferenceUtil.get(Constants.CLASS_IMAGE_BY_COURSE_ARRANGE_COUNT, 0)) < 3) {
                            mLlClickHint.setVisibility(View.VISIBLE);
                        } else {
                            mLlClickHint.setVisibility(View.GONE);
                        }
                    } else {
                        mIvMoreClassImage.setVisibility(View.GONE);
                        mLlClickHint.setVisibility(View.GONE);
                    }
                }

                // The text, status label and button visibility are set after the inner branch, so
                // both sub-cases show "考勤打卡".
                mTvCourseFinishConfirm.setText("考勤打卡");
                mTvCourseStatus.setVisibility(View.GONE);
                mTvCourseFinishConfirm.setVisibility(View.VISIBLE);
            }
            String className = "";
            // classtext takes priority over studentText. The student list is joined with "、" and,
            // when it names more than one student and runs past seven characters, it is cut to
            // seven characters plus a count. Example: "aaa,bbb,ccc" becomes "aaa、bbb、ccc", which
            // is 11 characters with 3 names, so the row shows "aaa、bbb等3人".
            if (!StringUtils.isEmptyString(classTableBean.classtext)) {
                className = classTableBean.classtext;
            } else if (!StringUtils.isEmptyString(classTableBean.studentText)) {
                className = classTableBean.studentText.replace(",", "、");
                if (className.split("、").length > 1) {
                    int num = className.split("、").length;
                    if (className.length() > 7) {
                        className = className.substring(0, 7) + "等" + num + "人";
                    }
                }
            }
            if (!StringUtils.isEmptyString(className)) {
                mTvClassName.setText(className);
            } else {
                mTvClassName.setText("暂无排课对象信息");
            }

            // 教师和教室信息显示
            if (StringUtils.isEmptyString(classTableBean.uText) && StringUtils.isEmptyString(classTableBean.classroom)) {
                // Four cases: with neither a teacher nor a classroom the teacher view shows a
                // placeholder, with only one of them just that view is shown, and the divider
                // appears only when both are present.
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText("暂无教师教室信息");
                mViewTeacherAddressDivider.setVisibility(View.GONE);
                mTvClassAddress.setVisibility(View.GONE);

            } else if (!StringUtils.isEmptyString(classTableBean.uText) && StringUtils.isEmptyString(classTableBean.classroom)) {
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(classTableBean.uText);
                mViewTeacherAddressDivider.setVisibility(View.GONE);
                mTvClassAddress.setVisibility(View.GONE);

            } else if (!StringUtils.isEmptyString(classTableBean.classroom) && StringUtils.isEmptyString(classTableBean.uText)) {
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvClassAddress.setText(classTableBean.classroom);
                mViewTeacherAddressDivider.setVisibility(View.GONE);
                mTvTeaName.setVisibility(View.GONE);

            } else {
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(classTableBean.uText);
                mTvClassAddress.setText(classTableBean.classroom);
                mViewTeacherAddressDivider.setVisibility(View.VISIBLE);
            }


            // A shouldnum of zero or below hides the count line.
            if (classTableBean.shouldnum > 0) {
                mTvAttendNum.setVisibility(View.VISIBLE);
                String[] text;
                int[] colors;
                // Actual attendance is added only while some due students are still unaccounted
                // for. shouldnum 10, confirmStdCnt 4, uncompletestunum 3 and attendCnt "6" gives
                // 应到学员10人，实到6人, but when the sum reaches 10 only the due count is shown. Text
                // pieces and colors are paired by index, so both arrays must keep the same length.
                if (!StringUtils.isEmptyString(classTableBean.attendCnt) && classTableBean.shouldnum > 0 && classTableBean.shouldnum > classTableBean.confirmStdCnt + classTableBean.uncompletestunum) {
                    text = new String[]{"应到学员", classTableBean.shouldnum + "", "人，实到", classTableBean.attendCnt, "人"};
                    colors = new int[]{0xff999999, 0xff1797ce, 0xff999999, 0xff1797ce, 0xff999999};
                } else {
                    text = new String[]{"应到学员", classTableBean.shouldnum + "", "人"};
                    colors = new int[]{0xff999999, 0xff1797ce, 0xff999999};
                }
                TextViewUtil.setSpanColorText(text, colors, mTvAttendNum);
            } else {
                mTvAttendNum.setVisibility(View.GONE);
            }

            // Handlers are attached on every refresh and capture this row's bean, replacing the
            // ones set for the previous item bound to this recycled view.
            if (mMoreOperationsListener != null) {
                mTvCourseFinishConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches make the same call, so in effect a click reaches the
                        // listener whenever status is not "04".
                        if (!TextUtils.equals("04", classTableBean.status) && ((classTableBean.shouldnum > 0
                                && classTableBean.shouldnum <= classTableBean.confirmStdCnt + classTableBean.uncompletestunum
                                && TextUtils.equals("00", classTableBean.punchflg)) || (classTableBean.shouldnum == 0
                                && classTableBean.confirmStdCnt > 0))) {
                            mMoreOperationsListener.onMoreOperationsClick(classTableBean);
                        } else if (!TextUtils.equals("04", classTableBean.status)) {
                            mMoreOperationsListener.onMoreOperationsClick(classTableBean);
                        }
                    }
                });

                mIvMoreClassImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click while the hint is showing adds one to the stored count and sets
                        // mFirstFlag; the create-image callback fires whether or not the hint was
                        // showing.
                        if (mLlClickHint.getVisibility() == View.VISIBLE) {
                            PreferenceUtil.put(Constants.CLASS_IMAGE_BY_COURSE_ARRANGE_COUNT, (int) PreferenceUtil.get(Constants.CLASS_IMAGE_BY_COURSE_ARRANGE_COUNT, 0) + 1);
                            mLlClickHint.setVisibility(View.GONE);
                            mFirstFlag = true;
                        }
                        // The bean's ctid is passed as the coid argument.
                        mMoreOperationsListener.onCreateClassImageClick(classTableBean.ctid, classTableBean.uid, classTableBean.teaName);
                    }
                });
            }
        }
    }

    /**
     * Callbacks for the normal row: onMoreOperationsClick for the punch button and
     * onCreateClassImageClick for the image icon.
     */
    public interface MoreOperationsListener {
        void onMoreOperationsClick(OrgCoursePlanListBean.ClassTableListBean classTableBean);

        void onCreateClassImageClick(String coid, String uid, String teaName);
    }


}
