/*
 * Shows punch-in attendance records in a list, choosing a row kind, layout and view holder per
 * item. getItemViewType derives the kind from the isByClass flag and the item's type code;
 * getLayoutId maps that kind to a layout and createViewHolder2 to a holder, and both give TYPE_STU
 * and TYPE_SINGLE_CLASS the student layout and StuViewHolder. Each holder's refresh reads the item
 * at its position, casts it to the student or class record subtype, and fills text, visibility and
 * colors. Because holders are reused across positions, refresh sets colors and visibilities in
 * both branches of each flag check.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * Items are PunchInRecResponse.DataBean values whose concrete subtype must agree with the view
 * type computed for their position.
 */
public class AttendanceRecAdapter extends BaseRecyclerviewAdapter<PunchInRecResponse.DataBean, BaseViewHolder<PunchInRecResponse.DataBean>> {

    /**
     * Fixed at construction; when false every row is a student row whatever the item's type code.
     */
    private boolean isByClass;

    /**
     * Row kinds returned by getItemViewType and consumed by getLayoutId and createViewHolder2.
     */
    public static final int TYPE_CLASS = 0;
    public static final int TYPE_STU = 1;
    public static final int TYPE_SINGLE_CLASS = 2;
    private PunchInClickListener punchInClickListener;

    /**
     * Callback taking the adapter position of a clicked row.
     */
    public interface PunchInClickListener {

        void onClick(int position);
    }

    /**
     * items is a raw List; the holders assume each element is a PunchInRecResponse.DataBean
     * subtype and cast it when a row is filled.
     */
    public AttendanceRecAdapter(Context context, List items, boolean isRecByClass) {
        super(context, items);
        isByClass = isRecByClass;
    }



    /**
     * TYPE_STU and TYPE_SINGLE_CLASS both get StuViewHolder, matching getLayoutId, which inflates
     * the student layout for them; only TYPE_CLASS reaches ClassViewHolder.
     */
    @Override
    protected BaseViewHolder<PunchInRecResponse.DataBean> createViewHolder2(View itemView, int itemViewType) {
        if (itemViewType == TYPE_STU || itemViewType == TYPE_SINGLE_CLASS) {
            return new StuViewHolder(itemView, this);
        } else {
            return new ClassViewHolder(itemView, this);
        }
    }

    /**
     * With isByClass true, type "01" yields TYPE_STU, "02" yields TYPE_SINGLE_CLASS, and null or
     * any other code yields TYPE_CLASS; equals is called on the literal, so a null type does not
     * throw.
     */
    @Override
    public int getItemViewType(int position) {
        if (isByClass) {
            String type = items.get(position).type;
            if ("01".equals(type)) {
                return TYPE_STU;
            } else if ("02".equals(type)) {
                return TYPE_SINGLE_CLASS;
            }
            return TYPE_CLASS;
        } else {
            return TYPE_STU;
        }
    }

    /**
     * Must stay consistent with createViewHolder2, because the holder binds ids that have to exist
     * in the layout returned here; any type other than TYPE_CLASS gets the student layout.
     */
    @Override
    protected int getLayoutId(int type) {
        if (type == TYPE_STU) {
            return R.layout.item_attendance_rec_by_stu;
        } else if (type == TYPE_CLASS) {
             return R.layout.item_attendance_rec_by_class;
        } else {
            return R.layout.item_attendance_rec_by_stu;
        }
    }

    /**
     * Fills both per-student rows and single-class rows in the student layout; its color fields
     * are set by the binding, not by refresh.
     */
    public class StuViewHolder  extends BaseViewHolder<PunchInRecResponse.DataBean>{
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_rec_num)
        TextView mTvRecNum;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_tab)
        TextView mTvTab;
        @BindView(R.id.tv_tag_no_class)
        TextView mTvNoClassTag;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_course_consume)
        TextView mTvCourseConsume;
        @BindView(R.id.tv_course_name_hint)
        TextView mTvCourseNameHint;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.ll_course_name)
        LinearLayout mLlCourseName;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.tv_leave_num)
        TextView mTvLeaveNum;
        @BindView(R.id.tv_absence_num)
        TextView mTvAbsenceNum;
        @BindView(R.id.tv_stu_info)
        LinearLayout mTvStuInfo;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_tea_name_hint)
        TextView mTvTeaNameHint;
        @BindView(R.id.tv_consume_hint)
        TextView mTvConsumeHint;
        @BindColor(R.color.weilai_color_1115)
        int mYellowColor;
        @BindColor(R.color.weilai_color_102)
        int mBgGrayColor;
        @BindColor(R.color.weilai_color_104)
        int color_grey;
        @BindColor(R.color.weilai_color_003)
        int color_blue;
        @BindColor(R.color.weilai_color_101)
        int color_black;

        /**
         * ButterKnife.bind must run here, before any refresh, because refresh reads the bound
         * fields.
         */
        public StuViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }



        /**
         * Re-derives the view type from the adapter instead of storing it; a null item returns
         * early and leaves the row showing what the reused holder last held.
         */
        @Override
        protected void refresh(List<PunchInRecResponse.DataBean> list, final int position) {
            int itemViewType = adapter.getItemViewType(position);
            PunchInRecResponse.DataBean dataBean = list.get(position);
            if (dataBean == null) return;
            if (itemViewType == TYPE_STU) {
                // Assumes a TYPE_STU item is a PunchInRecStuResponse.DataBean; any other subtype
                // makes this cast throw ClassCastException.
                PunchInRecStuResponse.DataBean stuBean = (PunchInRecStuResponse.DataBean) dataBean;
                // The one-on-one tag is shown only when oneforone equals "01".
                mTvSingleTag.setVisibility("01".equals(stuBean.oneforone) ? View.VISIBLE : View.GONE);
                String createtime = stuBean.createtime;
                mTvTime.setText(TimeUtil.InformationTime(createtime));
                // Shows the total as "共N条", e.g. recordTotalNum 5 gives "共5条".
                mTvRecNum.setText("共"+stuBean.recordTotalNum+"条");
                String stname = stuBean.stname;
                mTvClassName.setText(stname);
                setAttendStatus(mTvAttendStatus, stuBean.attendType);
                mTvAttendTime.setText(stuBean.lesdate);
                // Attendance type "04" hides the consumption hint and replaces the number with a
                // note that attendance is only recorded and no lesson hours are deducted;
                // INVISIBLE keeps the hint's space in the layout.
                if (TextUtils.equals("04", stuBean.attendType)) {
                    mTvConsumeHint.setVisibility(View.INVISIBLE);
                    mTvCourseConsume.setText("仅记录考勤信息，不扣减课时");
                }else {
                    mTvConsumeHint.setVisibility(View.VISIBLE);
                    mTvCourseConsume.setText(CommonUtil.getDoubleString(stuBean.expendcnt));
                }
                // For oneforone "01" the hint reads "课程名称" and the name is cilname, falling back
                // to className when cilname is empty; otherwise the hint reads "班级课程".
                if ("01".equals(stuBean.oneforone)) {
                    mTvCourseNameHint.setText("课程名称");
                    if (TextUtils.isEmpty(stuBean.cilname)) {
                        mTvCourseName.setText(stuBean.className);
                    }else {
                        mTvCourseName.setText(stuBean.cilname);
                    }
                }else {
                    mTvCourseNameHint.setText("班级课程");
                    // Empty cilname shows className alone; with both present the text is
                    // "className(cilname)", e.g. "A班(钢琴)".
                    if (TextUtils.isEmpty(stuBean.cilname)) {
                        mTvCourseName.setText(stuBean.className);
                    }else {
                        // Here cilname is non-empty, so an empty className shows cilname by
                        // itself.
                        if (TextUtils.isEmpty(stuBean.className)) {
                            if (TextUtils.isEmpty(stuBean.cilname)) {
                                mTvCourseName.setText("未分班");
                            }else {
                                mTvCourseName.setText(stuBean.cilname);
                            }
                        }else {
                            mTvCourseName.setText(stuBean.className+"("+stuBean.cilname+")");
                        }
                    }
                }
                String teaName = stuBean.teaName;
                mTvTeaName.setText(teaName);
                // isSettle is true if any of the four flags equals "01"; it greys the row's text
                // and shows the tab.
                boolean isSettle = TextUtils.equals("01", dataBean.closureflg) || TextUtils.equals("01", dataBean.refundflg) ||
                        TextUtils.equals("01", dataBean.stopflg) || TextUtils.equals("01", dataBean.transferflg);
                if (isSettle) {
                    mTvClassName.setTextColor(color_grey);
                    mTvAttendTime.setTextColor(color_grey);
                    mTvCourseName.setTextColor(color_grey);
                    mTvConsumeHint.setTextColor(color_grey);
                    mTvCourseConsume.setTextColor(color_grey);
                    mTvTeaNameHint.setTextColor(color_grey);
                    mTvTeaName.setTextColor(color_grey);
                }else {
                    mTvClassName.setTextColor(color_black);
                    mTvAttendTime.setTextColor(color_black);
                    mTvCourseName.setTextColor(color_black);
                    mTvConsumeHint.setTextColor(color_black);
                    mTvCourseConsume.setTextColor(color_black);
                    mTvTeaNameHint.setTextColor(color_black);
                    mTvTeaName.setTextColor(color_black);
                }
                mTvTab.setVisibility(isSettle ? View.VISIBLE : View.GONE);
                // The no-class tag appears only when the record has an empty claid.
                if (TextUtils.isEmpty(stuBean.claid)) {
                    mTvNoClassTag.setVisibility(View.VISIBLE);
                }else {
                    mTvNoClassTag.setVisibility(View.GONE);
                }
                // Tab label precedence is closure, then refund, then transfer, then stop, so only
                // the first "01" flag in that order is named; only the stop label gets the yellow
                // background. stuBean and dataBean are the same object, so these flags match the
                // ones checked above.
                if (TextUtils.equals(stuBean.closureflg, "01")) {
                    mTvTab.setText("已结课");
                    mTvTab.setBackgroundColor(mBgGrayColor);
                } else if (TextUtils.equals(stuBean.refundflg, "01")) {
                    mTvTab.setText("已退费");
                    mTvTab.setBackgroundColor(mBgGrayColor);
                } else if (TextUtils.equals(stuBean.transferflg, "01")) {
                    mTvTab.setText("已转课");
                    mTvTab.setBackgroundColor(mBgGrayColor);
                } else if (TextUtils.equals(stuBean.stopflg, "01")) {
                    mTvTab.setText("已停课");
                    mTvTab.setBackgroundColor(mYellowColor);
                } else {
                    mTvTab.setBackgroundColor(mBgGrayColor);
                }
            }
            // Content is filled only when the item is a PunchInRecClassResponse.DataBean, but the
            // greying, tab and tag steps below run in either case.
            if (itemViewType == TYPE_SINGLE_CLASS) {
                if (dataBean instanceof PunchInRecClassResponse.DataBean) {
                    // The class record is assignable to PunchInRecStuResponse.DataBean, so the
                    // student fields such as stname and attendType are read from it here.
                    PunchInRecStuResponse.DataBean classBean = (PunchInRecClassResponse.DataBean) dataBean;
                    // Always shows the one-on-one tag, unlike student rows, which go by oneforone.
                    mTvSingleTag.setVisibility(View.VISIBLE);
                    String createtime = classBean.createtime;
                    mTvTime.setText(TimeUtil.InformationTime(createtime));
                    // Uses the longer suffix "条考勤记录", e.g. recordTotalNum 3 gives "共3条考勤记录".
                    mTvRecNum.setText("共"+classBean.recordTotalNum+"条考勤记录");
                    String stname = classBean.stname;
                    mTvClassName.setText(stname);
                    setAttendStatus(mTvAttendStatus, classBean.attendType);
                    mTvAttendTime.setText(classBean.lesdate);
                    if ("04".equals(classBean.attendType)) {
                        mTvConsumeHint.setVisibility(View.INVISIBLE);
                        mTvCourseConsume.setText("仅记录考勤信息，不扣减课时");
                    }else {
                        mTvConsumeHint.setVisibility(View.VISIBLE);
                        mTvCourseConsume.setText(CommonUtil.getDoubleString(classBean.expendcnt));
                    }
                    mTvCourseNameHint.setText("课程名称");
                    // Falls back to paymentpackagename when cilname is empty.
                    if (TextUtils.isEmpty(classBean.cilname)) {
                        mTvCourseName.setText(classBean.paymentpackagename);
                    }else {
                        mTvCourseName.setText(classBean.cilname);
                    }
                    // An empty or null teacher name shows "暂无" instead of a blank.
                    String teaName = TextUtils.isEmpty(classBean.teaName) ? "暂无" : classBean.teaName;
                    mTvTeaName.setText(teaName);
                }
                // Only closureflg greys this row and shows the tab; refund, transfer and stop
                // flags are not consulted for single-class rows.
                if (TextUtils.equals("01", dataBean.closureflg)) {
                    mTvClassName.setTextColor(color_grey);
                    mTvAttendTime.setTextColor(color_grey);
                    mTvCourseName.setTextColor(color_grey);
                    mTvConsumeHint.setTextColor(color_grey);
                    mTvCourseConsume.setTextColor(color_grey);
                    mTvTeaNameHint.setTextColor(color_grey);
                    mTvTeaName.setTextColor(color_grey);
                }else {
                    mTvClassName.setTextColor(color_black);
                    mTvAttendTime.setTextColor(color_black);
                    mTvCourseName.setTextColor(color_black);
                    mTvConsumeHint.setTextColor(color_black);
                    mTvCourseConsume.setTextColor(color_black);
                    mTvTeaNameHint.setTextColor(color_black);
                    mTvTeaName.setTextColor(color_black);
                }
                mTvTab.setVisibility(TextUtils.equals("01", dataBean.closureflg) ? View.VISIBLE : View.GONE);
                // The no-class tag is always hidden here, which resets it if the reused holder had
                // shown it for a student row.
                mTvNoClassTag.setVisibility(View.GONE);
            }
        }

        /**
         * Type "02" shows "请假" and "03" shows "未到", each with its own background and text color;
         * anything else, including null and "04", shows "出勤" in the blue color. Drawables and
         * colors are looked up again on every call.
         */
        public void setAttendStatus(TextView tv, String type) {
            Context context = itemView.getContext();
            if (TextUtils.equals("02", type)) {
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_stroke_ff4443_radius_30));
                tv.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                tv.setText("请假");
            } else if (TextUtils.equals("03", type)) {
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_999999_radius_30));
                tv.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                tv.setText("未到");
            } else {
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_1797ce_radius_50));
                tv.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                tv.setText("出勤");
            }
        }
    }

    /**
     * Fills a per-class summary row: class name, lesson date, teacher, student count and
     * attendance counts.
     */
    public class ClassViewHolder extends BaseViewHolder<PunchInRecResponse.DataBean> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_rec_num)
        TextView mTvRecNum;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.tv_tab)
        TextView mTvTab;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_course_consume)
        TextView mTvCourseConsume;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.ll_course_name)
        LinearLayout mLlCourseName;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.tv_leave_num)
        TextView mTvLeaveNum;
        @BindView(R.id.tv_absence_num)
        TextView mTvAbsenceNum;
        @BindView(R.id.tv_stu_info)
        LinearLayout mTvStuInfo;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_tea_name_hint)
        TextView mTvTeaNameHint;
        @BindView(R.id.view_divider_1)
        View mDivider1;
        @BindView(R.id.view_divider_2)
        View mDivider2;

        @BindColor(R.color.weilai_color_104)
        int color_grey;
        @BindColor(R.color.weilai_color_003)
        int color_blue;
        @BindColor(R.color.weilai_color_101)
        int color_black;
        @BindColor(R.color.weilai_color_106)
        int color_red;

        /**
         * Binding in the constructor guarantees the fields exist before refresh reads them.
         */
        public ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }



        @Override
        protected void refresh(List<PunchInRecResponse.DataBean> list, int position) {
            PunchInRecResponse.DataBean dataBean = list.get(position);
            if (dataBean == null) return;
            // Items of another subtype leave the row exactly as the reused holder last left it.
            if (dataBean instanceof PunchInRecClassResponse.DataBean) {
                PunchInRecClassResponse.DataBean bean = (PunchInRecClassResponse.DataBean) dataBean;
                String createtime = bean.createtime;
                mTvTime.setText(TimeUtil.InformationTime(createtime));
                mTvRecNum.setText("共"+bean.recordTotalNum+"条考勤记录");
                String name = bean.name;
                mTvClassName.setText(name);
                mTvAttendTime.setText(bean.lesdate);
                String teaName = bean.teaName;
                mTvTeaName.setText(teaName);
                int stdCnt = bean.stdCnt;
                // Student count is shown as "学员N", e.g. stdCnt 12 gives "学员12".
                mTvStuNum.setText("学员"+stdCnt);
                int attendCnt = bean.attendCnt;
                // Each count label is visible only when its count is positive, so a zero count
                // hides it.
                if (attendCnt > 0) {
                    mTvAttendNum.setVisibility(View.VISIBLE);
                    mTvAttendNum.setText("出勤"+attendCnt);
                }else {
                    mTvAttendNum.setVisibility(View.GONE);
                }
                int absenceCnt = bean.absenceCnt;
                if (absenceCnt > 0) {
                    mTvLeaveNum.setVisibility(View.VISIBLE);
                    mTvLeaveNum.setText("请假"+absenceCnt);
                }else {
                    mTvLeaveNum.setVisibility(View.GONE);
                }
                int unAttendCnt = bean.unAttendCnt;
                if (unAttendCnt > 0) {
                    mTvAbsenceNum.setVisibility(View.VISIBLE);
                    mTvAbsenceNum.setText("未到"+unAttendCnt);
                }else {
                    mTvAbsenceNum.setVisibility(View.GONE);
                }
                // Dividers are hidden first and then shown between visible labels: divider 1 when
                // the attend and absence counts are both positive, divider 2 when unAttendCnt is
                // positive together with either other count. E.g. attendCnt 3, absenceCnt 0 and
                // unAttendCnt 2 shows only divider 2.
                mDivider1.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);
                if (attendCnt > 0 && absenceCnt > 0) {
                    mDivider1.setVisibility(View.VISIBLE);
                }
                if (unAttendCnt > 0 && absenceCnt > 0) {
                    mDivider2.setVisibility(View.VISIBLE);
                }
                if (attendCnt > 0 && unAttendCnt > 0) {
                    mDivider2.setVisibility(View.VISIBLE);
                }
                // A closureflg of "01" shows the tab and greys the text; otherwise the attend
                // count is blue and the absence-count label red, while mTvAbsenceNum is not
                // recolored in either branch.
                mTvTab.setVisibility(TextUtils.equals("01", bean.closureflg) ? View.VISIBLE : View.GONE);
                if (TextUtils.equals("01", bean.closureflg)) {
                    mTvClassName.setTextColor(color_grey);
                    mTvAttendTime.setTextColor(color_grey);
                    mTvStuNum.setTextColor(color_grey);
                    mTvLeaveNum.setTextColor(color_grey);
                    mTvAttendNum.setTextColor(color_grey);
                    mTvTeaNameHint.setTextColor(color_grey);
                    mTvTeaName.setTextColor(color_grey);
                }else {
                    mTvClassName.setTextColor(color_black);
                    mTvAttendTime.setTextColor(color_black);
                    mTvStuNum.setTextColor(color_black);
                    mTvAttendNum.setTextColor(color_blue);
                    mTvLeaveNum.setTextColor(color_red);
                    mTvTeaNameHint.setTextColor(color_black);
                    mTvTeaName.setTextColor(color_black);
                }
            }
        }
    }

}
