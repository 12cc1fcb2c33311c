/*
 * Shows a course plan's change log as a list of rows, choosing between two row layouts by each
 * entry's type. getItemViewType maps type "01" to the course-arrangement row and every other value
 * to the update row. getLayoutId and createViewHolder2 turn that view type into a layout and a
 * holder, and both default to the update variant for unknown values. Each holder binds its views
 * through ButterKnife in its constructor and fills them in refresh from the entry at the given
 * position, hiding sections whose data is absent. setCourseInfo stores a separate course bean on
 * the adapter.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entries come from the list handed to the base class and are read through its items field, as
 * getItemViewType does.
 */
public class AdjustCourseAdapter extends BaseRecyclerviewAdapter<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean, BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean>> {

    private Context mContext;
    /**
     * Null until setCourseInfo is called.
     */
    private StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean mCourseBean;

    /**
     * The context goes both to the base adapter and to mContext.
     */
    public AdjustCourseAdapter(Context mContext, List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    protected BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> createViewHolder2(View itemView, int viewType) {
        // Unknown view types fall through to the update holder, the same default getLayoutId uses.
        // Each holder therefore always gets the layout that contains its bound ids; a new type has
        // to be added to both methods.
        if (viewType == VIEW_TYPE_UPDATE_PLAN) {
            return new UpdatePlanViewHolder(itemView,this);
        } else if (viewType == VIEW_TYPE_COURSE_ARRANGEMENT) {
            return new CourseArrangeViewHolder(itemView, this);
        } else {
            return new UpdatePlanViewHolder(itemView,this);
        }
    }

    /**
     * These values link getItemViewType, getLayoutId and createViewHolder2, so all three must
     * agree on them.
     */
    public static final int VIEW_TYPE_UPDATE_PLAN = 0;//更新排课计划
    public static final int VIEW_TYPE_COURSE_ARRANGEMENT = 1;//排课计划

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals tolerates null, so a null type yields the update row. Only the exact
        // string "01" selects the arrangement row.
        if (TextUtils.equals("01", items.get(position).type)) {
            return VIEW_TYPE_COURSE_ARRANGEMENT;//排课计划
        } else {
            return VIEW_TYPE_UPDATE_PLAN;//更新排课计划
        }
    }


    /**
     * Replaces any earlier bean; passing null clears it.
     */
    public void setCourseInfo(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean data) {
        this.mCourseBean = data;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Mirrors createViewHolder2, including the fallback to the update layout.
        if (viewType == VIEW_TYPE_UPDATE_PLAN) {
            return R.layout.list_item_update_course_arrange_plan;
        } else if (viewType == VIEW_TYPE_COURSE_ARRANGEMENT) {
            return R.layout.list_item_course_arrange_plan;
        } else {
            return R.layout.list_item_update_course_arrange_plan;
        }
    }

    /**
     * 排课计划更新
     */
    public class UpdatePlanViewHolder extends BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> {

        @BindView(R.id.view_line_1)
        View mViewLine1;
        @BindView(R.id.iv_little_circle)
        ImageView mIvLittleCircle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_adjust_content_title)
        TextView mTvAdjustContentTitle;
        @BindView(R.id.ll_adjust_content)
        LinearLayout mLlAdjustContent;
        @BindView(R.id.ll_adjust_class_name)
        LinearLayout mLlAdjustClassName;
        @BindView(R.id.tv_adjust_class_name)
        TextView mTvAdjustClassName;
        @BindView(R.id.ll_adjust_time)
        LinearLayout mLlAdjustTime;
        @BindView(R.id.tv_adjust_time)
        TextView mTvAdjustTime;
        @BindView(R.id.ll_adjust_class_room)
        LinearLayout mLlAdjustClassRoom;
        @BindView(R.id.tv_adjust_class_room)
        TextView mTvAdjustClassRoom;
        @BindView(R.id.ll_adjust_teachers)
        LinearLayout mLlAdjustTeachers;
        @BindView(R.id.tv_adjust_teachers)
        TextView mTvAdjustTeachers;
        @BindView(R.id.ll_add_stu)
        LinearLayout mLlAdjustAddStu;
        @BindView(R.id.tv_add_stu)
        TextView mTvAdjustAddStu;
        @BindView(R.id.tv_add_stu_hint)
        TextView mTvAdjustAddStuHint;
        @BindView(R.id.ll_repeat_type_layout)
        LinearLayout mLlRepeatTypeLayout;
        @BindView(R.id.ll_adjust_repeat_type)
        LinearLayout mLlAdjustRepeatType;
        @BindView(R.id.tv_repeat_type)
        TextView mTvRepeatType;
        @BindView(R.id.ll_adjust_repeat_period)
        LinearLayout mLlAdjustRepeatPeriod;
        @BindView(R.id.tv_repeat_period)
        TextView mTvRepeatPeriod;
        @BindView(R.id.tv_adjust_repeat_type)
        TextView mTvAdjustRepeatType;
        /**
         * Paired by index with the two text pieces of the adjustment notice: the lead sentence
         * gets 0xff999999 and the count text 0xffff9600, both opaque ARGB values.
         */
        int[] colors = {0xff999999, 0xffff9600};

        public UpdatePlanViewHolder(View itemView,BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each optional section gets its visibility set in both branches, which a recycled holder
         * needs so it does not keep the previous entry's state.
         */
        @Override
        protected void refresh(List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> items, int position) {
            OrgCoursePlanDetailBean.ClassTableUpdateLogListBean bean = items.get(position);
            // The first row hides the line above its circle and marks the circle selected. Every
            // other row shows the line and clears the selection.
            if (position == 0) {
                mViewLine1.setVisibility(View.GONE);
                mIvLittleCircle.setSelected(true);
            } else {
                mViewLine1.setVisibility(View.VISIBLE);
                mIvLittleCircle.setSelected(false);
            }

            // A missing creator name falls back to a generic title.
            if (!StringUtils.isEmptyString(bean.createname)) {
                mTvAdjustContentTitle.setText(bean.createname + "更新排课计划");
            } else {
                mTvAdjustContentTitle.setText("教室/教练更新排课计划");
            }
            // classtext wins; student names are used only when classtext is empty, and className
            // stays empty if both are.
            String className = "";
            if (!StringUtils.isEmptyString(bean.classtext)) {
                className = bean.classtext;
            } else {
                if (!StringUtils.isEmptyString(bean.studentText)) {
                    // Example: "A,B,C" becomes "A、B、C", fits within 21 characters and is shown as
                    // is. With eight names totalling 30 characters, the first 21 characters are
                    // kept and "等8人" appended. The count covers all names, and the cut may fall
                    // inside a name.
                    String tampString = bean.studentText.replace(",", "、");
                    if (tampString.length() > 21) {//超过21个字符要截取
                        String[] num = tampString.split("、");
                        int length = num.length;
                        className = tampString.substring(0, 21) + "等" + length + "人";
                    } else {
                        className = tampString;
                    }
                }
            }
            // An empty className hides the whole row, so the placeholder text set in that branch
            // is not seen.
            if (!StringUtils.isEmptyString(className)) {
                mLlAdjustClassName.setVisibility(View.VISIBLE);
                mTvAdjustClassName.setText(className);
            } else {
                mLlAdjustClassName.setVisibility(View.GONE);
                mTvAdjustClassName.setText("暂无排课对象信息");
            }

            if (!StringUtils.isEmptyString(bean.content)) {
                mLlAdjustAddStu.setVisibility(View.VISIBLE);
                // Any content containing "调出" is labelled as students moved out; all other content
                // is labelled as students added.
                if (bean.content.contains("调出")) {
                    mTvAdjustAddStuHint.setText("调出学员：");
                } else {
                    mTvAdjustAddStuHint.setText("新增学员：");
                }
                // The first five characters of content are dropped and the rest is shown. Content
                // shorter than five characters makes substring throw.
                mTvAdjustAddStu.setText(bean.content.substring(5, bean.content.length()));
            } else {
                mLlAdjustAddStu.setVisibility(View.GONE);
            }


            // exactdate is read again below as the end date when rptype is "03".
            if (!StringUtils.isEmptyString(bean.exactdate)) {
                mLlAdjustTime.setVisibility(View.VISIBLE);
                mTvAdjustTime.setText(bean.exactdate);
            } else {
                mLlAdjustTime.setVisibility(View.GONE);
            }

            // null hides the classroom row, while an empty string keeps it visible with a
            // placeholder, so the two cases differ.
            if (bean.classroom == null) {
                mLlAdjustClassRoom.setVisibility(View.GONE);
            } else {
                mLlAdjustClassRoom.setVisibility(View.VISIBLE);
                if (TextUtils.equals("", bean.classroom)) {
                    mTvAdjustClassRoom.setText("暂无教室场地");
                } else {
                    mTvAdjustClassRoom.setText(bean.classroom);
                }
            }

            // Teacher names can arrive in either uText or utext. uText is preferred and utext is
            // the fallback; the row hides only when both are empty.
            if (!StringUtils.isEmptyString(bean.uText) || !StringUtils.isEmptyString(bean.utext)) {
                mLlAdjustTeachers.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(bean.uText)) {
                    mTvAdjustTeachers.setText(bean.uText);
                } else if (!StringUtils.isEmptyString(bean.utext)) {
                    mTvAdjustTeachers.setText(bean.utext);
                } else {
                    mTvAdjustTeachers.setText("暂无教师/教练");
                }
            } else {
                mLlAdjustTeachers.setVisibility(View.GONE);
            }

            // The repeat block stays visible when either cycle or rpweek is non-null, even if they
            // are empty strings. Its two inner rows then decide on their own.
            if (bean.cycle == null && bean.rpweek == null) {
                mLlRepeatTypeLayout.setVisibility(View.GONE);
            } else {
                mLlRepeatTypeLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isEmptyString(bean.cycle)) {
                    mLlAdjustRepeatType.setVisibility(View.GONE);
                } else {
                    mLlAdjustRepeatType.setVisibility(View.VISIBLE);
                    // Codes "01", "02" and "03" map to weekly, every other week and none. Any
                    // other non-empty code falls back to weekly.
                    if (TextUtils.equals("01", bean.cycle)) {
                        mTvRepeatType.setText("每周");
                    } else if (TextUtils.equals("02", bean.cycle)) {
                        mTvRepeatType.setText("隔周");
                    } else if (TextUtils.equals("03", bean.cycle)) {
                        mTvRepeatType.setText("无");
                    } else {
                        mTvRepeatType.setText("每周");
                    }
                }
                // The period row needs a frequency of at least 1, even when rptype is "03" and the
                // end is given as a date.
                if (bean.frequency < 1) {
                    mLlAdjustRepeatPeriod.setVisibility(View.GONE);
                } else {
                    mLlAdjustRepeatPeriod.setVisibility(View.VISIBLE);
                    // rpweek is a comma list of day codes where 2 to 7 give Monday to Saturday and
                    // 1 gives Sunday. A null rpweek yields no days. Days are emitted Monday first
                    // and Sunday last, whatever their order in the string.
                    List list = bean.rpweek == null ? new ArrayList() : new ArrayList(Arrays.asList(bean.rpweek.split(",")));
                    StringBuilder builder = new StringBuilder();
                    if (list.contains("2")) {
                        builder.append("周一、");
                    }
                    if (list.contains("3")) {
                        builder.append("周二、");
                    }
                    if (list.contains("4")) {
                        builder.append("周三、");
                    }
                    if (list.contains("5")) {
                        builder.append("周四、");
                    }
                    if (list.contains("6")) {
                        builder.append("周五、");
                    }
                    if (list.contains("7")) {
                        builder.append("周六、");
                    }
                    if (list.contains("1")) {
                        builder.append("周日、");
                    }
                    if (!StringUtils.isEmptyString(bean.rptype)) {
                        String singRepeatType;
                        // Example: rptype "02", frequency 10 and rpweek "1,3" give
                        // "周二、周日，直到10次后结束". An unknown code is treated like "00" and counts in
                        // weeks.
                        if (TextUtils.equals("00", bean.rptype)) {
                            singRepeatType = "，直到" + bean.frequency + "周后结束";
                        } else if (TextUtils.equals("01", bean.rptype)) {
                            singRepeatType = "，直到" + bean.frequency + "月后结束";
                        } else if (TextUtils.equals("02", bean.rptype)) {
                            singRepeatType = "，直到" + bean.frequency + "次后结束";
                        } else if (TextUtils.equals("03", bean.rptype)) {
                            singRepeatType = "，直到" + bean.exactdate + "后结束";
                        } else {
                            singRepeatType = "，直到" + bean.frequency + "周后结束";
                        }
                        // The trailing separator left by the last day is cut off. Math.max keeps
                        // the range valid when no day matched and the builder is empty.
                        mTvRepeatPeriod.setText(builder.subSequence(0, Math.max(0, builder.length() - 1)).toString() + singRepeatType);
                    } else {
                        mTvRepeatPeriod.setText(builder.subSequence(0, Math.max(0, builder.length() - 1)).toString());
                    }
                }
            }
            if (StringUtils.isEmptyString(bean.updatenum)) {

                mTvAdjustRepeatType.setVisibility(View.GONE);
            } else {

                mTvAdjustRepeatType.setVisibility(View.VISIBLE);
                // Example: updatenum "1" gives "仅调课一次", and "4" gives "已调整全部4次排课".
                String str = TextUtils.equals("1", bean.updatenum) ? "仅调课一次" : "已调整全部" + bean.updatenum + "次排课";
                String[] texts = new String[]{"此课程为周期重复排课，", str};
                // Each text piece is drawn in the color at the same index in colors, so texts and
                // colors must stay the same length.
                TextViewUtil.setSpanColorText(texts, colors, mTvAdjustRepeatType);
            }

            // An empty createtime shows a placeholder instead of being formatted.
            if (!StringUtils.isEmptyString(bean.createtime)) {
                mTvTime.setText(TimeUtil.InformationTime(bean.createtime));
            } else {
                mTvTime.setText("暂无时间");
            }
        }
    }

    /**
     * 排课计划
     */
    public class CourseArrangeViewHolder extends BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> {

        @BindView(R.id.view_line_1)
        View mViewLine1;
        @BindView(R.id.iv_little_circle)
        ImageView mIvLittleCircle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_adjust_content_title)
        TextView mTvAdjustContentTitle;
        @BindView(R.id.ll_time_adjust_content)
        LinearLayout mLlTimeAdjustContent;
        @BindView(R.id.view_line_2)
        View mViewLine2;
        @BindView(R.id.tv_ask_for_leave)
        TextView mTvAskForLeave;
        @BindView(R.id.tv_course_time)
        TextView mTvCourseTime;
        @BindView(R.id.tv_week_day)
        TextView mTvWeekDay;
        @BindView(R.id.ll_course_time)
        LinearLayout mLlCourseTime;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.iv_org_logo)
        RadiusEdgeImageView mIvOrgLogo;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.v_teacher_address_divider)
        View mVTeacherAddressDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.v_address_stu_divider)
        View mVAddressStuDivider;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.cv_course_arrange)
        CardView mCvCourseArrange;


        /**
         * Binds after super so every field is set before refresh.
         */
        public CourseArrangeViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the time and the title are filled here. The card and the second line are hidden for
         * every entry, so the other bound views show only what the layout gives them.
         */
        @Override
        protected void refresh(List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> items, int position) {
            OrgCoursePlanDetailBean.ClassTableUpdateLogListBean bean = items.get(position);

            if (!StringUtils.isEmptyString(bean.createtime)) {
                mTvTime.setText(TimeUtil.InformationTime(bean.createtime));
            } else {
                mTvTime.setText("暂无时间");
            }

            if (!StringUtils.isEmptyString(bean.createname)) {
                // Same fallback as the update row, but with the "新增" wording.
                mTvAdjustContentTitle.setText(bean.createname + "新增排课计划");
            } else {
                mTvAdjustContentTitle.setText("教室/教练新增排课计划");
            }
            mCvCourseArrange.setVisibility(View.GONE);
            mViewLine2.setVisibility(View.GONE);
        }
    }
}
