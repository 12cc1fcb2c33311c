/*
 * Renders a list of LeaveAdjustListBean.DataBean records as rows that all use one layout,
 * list_item_leave_adjust. The base adapter asks getLayoutId and createViewHolder2 for each row,
 * then calls the holder's refresh with the whole list and a position. ViewHolder binds its views
 * through ButterKnife when it is built. refresh then derives a title, a time, a class or student
 * line and a type-specific section from the record's string codes: "00" is leave, "01" is a
 * schedule adjustment, "02" shows both labels with the detail rows hidden, and any other code
 * hides both sections. A holder is reused for other rows, so most branches set the visibility and
 * text of the views they depend on rather than trusting the state left by an earlier row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The item list and context are handed to BaseRecyclerviewAdapter, which supplies the list that
 * refresh reads by position.
 */
public class OrgLeaveAdjustAdapter extends BaseRecyclerviewAdapter<LeaveAdjustListBean.DataBean, BaseViewHolder<LeaveAdjustListBean.DataBean>> {


    private Context mContext;

    public OrgLeaveAdjustAdapter(Context context, List<LeaveAdjustListBean.DataBean> listData) {
        super(context, listData);
        mContext = context;
    }

    /**
     * The view type i is ignored, and every row gets the same holder type. Passing this adapter
     * lets the base holder reach it.
     */
    @Override
    protected ViewHolder createViewHolder2(View view, int i) {
        return new ViewHolder(view, this);
    }

    /**
     * Returns the same layout whatever the view type, which matches the single holder type built
     * in createViewHolder2.
     */
    @Override
    protected int getLayoutId(int i) {
        return R.layout.list_item_leave_adjust;
    }

    /**
     * One row of the list. Its annotated fields are filled by
     * OrgLeaveAdjustAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs, and they are null
     * before that call.
     */
    public static class ViewHolder extends BaseViewHolder<LeaveAdjustListBean.DataBean> {

        /**
         * 顶部请假或调整的内容
         */
        @BindView(R.id.tv_adjust_content_title)
        TextView mTvAdjustContentTitle;
        /***
         * "调整"标签
         */
        @BindView(R.id.tv_adjust_label)
        TextView mTvAdjustLabel;
        /***
         * "请假"标签
         */
        @BindView(R.id.tv_leave_label)
        TextView mTvLeaveLabel;

        // 调整内容

        /**
         * 时间
         */
        @BindView(R.id.tv_time)
        TextView mTvTime;
        /**
         * 时间内容布局
         */
        @BindView(R.id.ll_time_adjust_content)
        LinearLayout mLlTimeAdjustContent;
        /**
         * 班级名
         */
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;

        /***
         * 重复类型
         */
        @BindView(R.id.tv_repeat_type)
        TextView mTvRepeatType;
        /**
         * 重复类型布局
         */
        @BindView(R.id.ll_repeat_type_layout)
        LinearLayout mLlRepeatTypeLayout;
        /***
         * 重复类型(每周,隔周)布局
         */
        @BindView(R.id.ll_adjust_repeat_type)
        LinearLayout mLlAdjustRepeatType;

        /***
         * 重复周期布局
         */
        @BindView(R.id.ll_adjust_repeat_period)
        LinearLayout mLlAdjustRepeatPeriod;
        /***
         * 重复周期提示
         */
        @BindView(R.id.tv_repeat_period_hint)
        TextView mTvRepeatPeriodHint;
        /***
         * 重复周期
         */
        @BindView(R.id.tv_repeat_period)
        TextView mTvRepeatPeriod;

        /**
         * 调整内容布局
         */
        @BindView(R.id.ll_adjust_content)
        LinearLayout mLlAdjustContent;
        /***
         * "班级/学员"布局
         */
        @BindView(R.id.ll_adjust_class_name)
        LinearLayout mLlAdjustClassName;
        /**
         * "班级/学员"
         */
        @BindView(R.id.tv_adjust_class_name)
        TextView mTvAdjustClassName;
        /**
         * "时间"布局
         */
        @BindView(R.id.ll_adjust_time)
        LinearLayout mLlAdjustTime;
        /**
         * "时间"
         */
        @BindView(R.id.tv_adjust_time)
        TextView mTvAdjustTime;

        /**
         * "教室"布局
         */
        @BindView(R.id.ll_adjust_class_room)
        LinearLayout mLlAdjustClassRoom;
        /**
         * "教室"
         */
        @BindView(R.id.tv_adjust_class_room)
        TextView mTvAdjustClassRoom;

        /**
         * "教师"布局
         */
        @BindView(R.id.ll_adjust_teachers)
        LinearLayout mLlAdjustTeachers;

        /**
         * "教师"
         */
        @BindView(R.id.tv_adjust_teachers)
        TextView mTvAdjustTeachers;
        /***
         * "新增学员"布局
         */
        @BindView(R.id.ll_add_stu)
        LinearLayout mLlAdjustAddStu;
        /***
         * "新增学员/调出学员"
         */
        @BindView(R.id.tv_add_stu)
        TextView mTvAdjustAddStu;

        /***
         * "新增学员/调出学员"提示
         */
        @BindView(R.id.tv_add_stu_hint)
        TextView mTvAdjustAddStuHint;


        // 请假内容

        /***
         * 请假时间
         */
        @BindView(R.id.tv_leave_time_content)
        TextView mTvLeaveTimeContent;
        /***
         * 请假时间布局
         */
        @BindView(R.id.ll_leave_time_content)
        LinearLayout mLlLeaveTimeContent;
        /**
         * 请假课程内容
         */
        @BindView(R.id.tv_leave_course_content)
        TextView mTvLeaveCourseContent;
        /**
         * 请假课程内容布局
         */
        @BindView(R.id.ll_leave_course_content)
        LinearLayout mLlLeaveCourseContent;
        /**
         * 请假内容布局
         */
        @BindView(R.id.ll_ask_for_leave)
        LinearLayout mLlAskForLeave;


        /***
         * 周期排课调整备注
         */
        @BindView(R.id.tv_adjust_repeat_type)
        TextView mTvAdjustRepeatType;
        /**
         * Two opaque ARGB colours, one for each of the two text segments passed to
         * TextViewUtil.setSpanColorText at the end of refresh, applied in the same order.
         */
        int[] spanColors = new int[]{0xFF999999, 0xFFFF9700};
        /**
         * Repeat-period hint as defined in the layout, restored for rows that show a repeat rule.
         */
        private CharSequence mDefaultRepeatPeriodHint;


        /**
         * ButterKnife.bind must run before the hint is read, because mTvRepeatPeriodHint is null
         * until then. The text saved is the layout's own hint, captured before any refresh
         * replaces it with the end-date wording.
         */
        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
            mDefaultRepeatPeriodHint = mTvRepeatPeriodHint.getText();
        }

        /**
         * Fills the row from allList.get(position). The title, time and class line are set for
         * every record type, the type code then picks which section is shown, and the updatenum
         * note is handled last for every type.
         */
        @Override
        protected void refresh(List<LeaveAdjustListBean.DataBean> allList, int position) {
            LeaveAdjustListBean.DataBean data = allList.get(position);

            //调课/请假的老师名字
            if (!StringUtils.isEmptyString(data.cname)) {
                //如果type为00表示请假
                if (TextUtils.equals("00", data.type)) {
                    //是否有请假学员的名字
                    if (!StringUtils.isEmptyString(data.stdName)) {
                        mTvAdjustContentTitle.setText(data.cname + "批准" + data.stdName + "请假");
                    } else {
                        mTvAdjustContentTitle.setText(data.cname + "批准学员请假");
                    }
                } else {
                    mTvAdjustContentTitle.setText(data.cname + "更新排课计划");
                }
            } else {
                mTvAdjustContentTitle.setText("教师/教练更新排课计划");
            }
            //时间
            if (!StringUtils.isEmptyString(data.time)) {
                mTvTime.setText(TimeUtil.InformationTime(data.time));
            } else {
                mTvTime.setText("暂无时间");
            }


            // Leave rows prefer classtext, then studentText, then a placeholder. Other rows prefer
            // firstClasstext, then firstStudenttext. If both are empty, className stays "" and is
            // replaced by the placeholder further down.
            String className = "";
            if (TextUtils.equals("00", data.type)) {
                if (!StringUtils.isEmptyString(data.classtext)) {
                    className = data.classtext;
                } else if (!StringUtils.isEmptyString(data.studentText)) {
                    className = data.studentText;
                } else {
                    className = "暂无排课对象信息";
                }
                // Leave rows never show the added or moved-out student line, so it is hidden here
                // in case a reused holder left it visible.
                mLlAdjustAddStu.setVisibility(View.GONE);

            } else {

                if (!StringUtils.isEmptyString(data.firstClasstext)) {
                    className = data.firstClasstext;
                } else if (!StringUtils.isEmptyString(data.firstStudenttext)) {
                    //判断学生名字的长度
                    String tempName = data.firstStudenttext.replace(",", "、");
                    // Worked example: 12 two-character names joined by commas become 35 characters
                    // once the commas are swapped for 、. That exceeds 21, so the first 21
                    // characters are kept and "等12人" is appended, the count coming from splitting
                    // the original text on commas. At 21 characters or fewer, the original
                    // comma-separated text is shown as it is.
                    if (tempName.length() > 21) {
                        tempName = tempName.substring(0, 21) + "等" + data.firstStudenttext.split(",").length + "人";
                    } else {
                        tempName = data.firstStudenttext;
                    }
                    className = tempName;
                }
                // Non-empty content shows the student line. Text containing "调出" gets the
                // moved-out hint, and anything else gets the added hint. The text shown starts at
                // index 5, so content shorter than five characters makes substring throw
                // StringIndexOutOfBoundsException.
                if (!StringUtils.isEmptyString(data.content)) {
                    mLlAdjustAddStu.setVisibility(View.VISIBLE);
                    if (data.content.contains("调出")) {
                        mTvAdjustAddStuHint.setText("调出学员：");
                    } else {
                        mTvAdjustAddStuHint.setText("新增学员：");
                    }
                    mTvAdjustAddStu.setText(data.content.substring(5, data.content.length()));

                } else {
                    mLlAdjustAddStu.setVisibility(View.GONE);
                }
            }
            //班级名称
            if (!StringUtils.isEmptyString(className)) {
                mTvClassName.setText(className);
            } else {
                mTvClassName.setText("暂无排课对象信息");
            }
            //如果type为00表示请假
            if (TextUtils.equals("00", data.type)) {
                // Leave rows show only the leave label and the leave section, and hide the whole
                // adjustment section.
                mTvAdjustLabel.setVisibility(View.GONE);
                mTvLeaveLabel.setVisibility(View.VISIBLE);

                mLlAskForLeave.setVisibility(View.VISIBLE);
                mLlAdjustContent.setVisibility(View.GONE);

                if (!StringUtils.isEmptyString(data.exactdate)) {
                    // The date is formatted by TimeUtil.getTodayOrDateNoMinute from a yyyy-MM-dd
                    // string, and starttime and endtime are appended as "start-end" by plain
                    // string concatenation.
                    mTvLeaveTimeContent.setText(TimeUtil.getTodayOrDateNoMinute(data.exactdate, "yyyy-MM-dd") + " " + data.starttime + "-" + data.endtime);
                } else {
                    mTvLeaveTimeContent.setText("暂无请假时间");
                }

                if (!StringUtils.isEmptyString(data.ciltext)) {
                    mLlLeaveCourseContent.setVisibility(View.VISIBLE);
                    mTvLeaveCourseContent.setText(data.ciltext);
                } else {
                    // With no course text, the course row is hidden, and its text is still set to
                    // a placeholder.
                    mLlLeaveCourseContent.setVisibility(View.GONE);
                    mTvLeaveCourseContent.setText("暂无请假课程");
                }
            } else if (TextUtils.equals("01", data.type)) {
                // Adjustment rows show only the adjust label and the adjustment section. Each
                // detail row below decides its own visibility from its field.
                mTvAdjustLabel.setVisibility(View.VISIBLE);
                mTvLeaveLabel.setVisibility(View.GONE);

                mLlAskForLeave.setVisibility(View.GONE);
                mLlAdjustContent.setVisibility(View.VISIBLE);

                //判断学生以及班级为不为空
                //都等于空
                if (data.classtext == null && data.studentText == null) {
                    mLlAdjustClassName.setVisibility(View.GONE);
                } else if (data.classtext == null && data.studentText != null) {
                    //班级为空，而学员不为空
                    mLlAdjustClassName.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("", data.studentText)) {
                        mTvAdjustClassName.setText("暂无");
                    } else {
                        mTvAdjustClassName.setText(data.studentText);
                    }
                } else if (data.studentText == null && data.classtext != null) {
                    //学员为空，而班级不为空
                    mLlAdjustClassName.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("", data.classtext)) {
                        mTvAdjustClassName.setText("暂无");
                    } else {
                        mTvAdjustClassName.setText(data.classtext);
                    }
                } else {
                    mLlAdjustClassName.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("", data.classtext) && TextUtils.equals("", data.studentText)) {
                        mTvAdjustClassName.setText("暂无");
                    } else if (!TextUtils.isEmpty(data.classtext) && TextUtils.equals("", data.studentText)) {
                        mTvAdjustClassName.setText(data.classtext);
                    } else if (!TextUtils.isEmpty(data.studentText) && TextUtils.equals("", data.classtext)) {
                        mTvAdjustClassName.setText(data.studentText);
                    } else {
                        mTvAdjustClassName.setText(data.classtext);
                    }
                }


                // The adjusted date and time row appears only when exactdate is non-empty,
                // formatted the same way as the leave time.
                if (!StringUtils.isEmptyString(data.exactdate)) {
                    mLlAdjustTime.setVisibility(View.VISIBLE);
                    mTvAdjustTime.setText(TimeUtil.getTodayOrDateNoMinute(data.exactdate, "yyyy-MM-dd") + " " + data.starttime + "-" + data.endtime);
                } else {
                    mLlAdjustTime.setVisibility(View.GONE);
                }

                // A null classroom hides the row, while an empty string keeps it visible with a
                // "no classroom" placeholder.
                if (data.classroom == null) {
                    mLlAdjustClassRoom.setVisibility(View.GONE);
                } else {
                    mLlAdjustClassRoom.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("", data.classroom)) {
                        mTvAdjustClassRoom.setText("暂无教室场地");
                    } else {
                        mTvAdjustClassRoom.setText(data.classroom);
                    }
                }

                // Two teacher fields, uText and utext, are checked. The row is shown when either
                // has text, and uText takes priority.
                if (!StringUtils.isEmptyString(data.uText) || !StringUtils.isEmptyString(data.utext)) {
                    mLlAdjustTeachers.setVisibility(View.VISIBLE);
                    //如果老师名字不为空
                    if (!StringUtils.isEmptyString(data.uText)) {
                        mTvAdjustTeachers.setText(data.uText);
                    } else if (!StringUtils.isEmptyString(data.utext)) {
                        //没有uText时使用utext
                        mTvAdjustTeachers.setText(data.utext);
                    } else {
                        //如果老师名字为空
                        mTvAdjustTeachers.setText("暂无教师/教练");
                    }
                } else {
                    mLlAdjustTeachers.setVisibility(View.GONE);
                }

                //重复类型都为空
                if (data.cycle == null && data.rpweek == null) {
                    mLlRepeatTypeLayout.setVisibility(View.GONE);
                } else {
                    mLlRepeatTypeLayout.setVisibility(View.VISIBLE);

                    //如果重复类型不为空
                    if (!StringUtils.isEmptyString(data.cycle)) {
                        mLlAdjustRepeatType.setVisibility(View.VISIBLE);
                        //每周是01
                        if (TextUtils.equals("01", data.cycle)) {
                            mTvRepeatType.setText("每周");
                        } else if (TextUtils.equals("02", data.cycle)) {//隔周是02
                            mTvRepeatType.setText("隔周");
                        } else if (TextUtils.equals("03", data.cycle)) {//无是03
                            mTvRepeatType.setText("无");
                        } else {
                            //其他情况默认为每周
                            mTvRepeatType.setText("每周");
                        }
                    } else {
                        mLlAdjustRepeatType.setVisibility(View.GONE);
                    }
                    //也就是不重复
                    if (data.frequency < 1) {
                        //结束日期不为空
                        if (!StringUtils.isEmptyString(data.enddate)) {
                            // A frequency below 1 means no repeat count. Only a changed end date
                            // is shown, under a replacement hint, and this is why the constructor
                            // kept the layout's original hint.
                            mLlAdjustRepeatPeriod.setVisibility(View.VISIBLE);
                            mTvRepeatPeriodHint.setText("结束日期调整为：");
                            mTvRepeatPeriod.setText(data.enddate);
                        } else {
                            mLlAdjustRepeatPeriod.setVisibility(View.GONE);

                        }
                    } else {
                        //重复周期
                        mLlAdjustRepeatPeriod.setVisibility(View.VISIBLE);
                        // Puts back the layout's hint, which a reused holder may still have
                        // replaced by the end-date wording from an earlier row.
                        mTvRepeatPeriodHint.setText(mDefaultRepeatPeriodHint);
                        //转化为列表
                        List<String> week = data.rpweek == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(data.rpweek.split(",")));
                        // rpweek holds comma-separated day codes: "2" to "7" map to Monday to
                        // Saturday and "1" to Sunday. All seven together give "每天". Otherwise the
                        // text is "每" followed by each listed day in Monday-first order and
                        // separated by 、. For example, "1,2,4" gives "每周一、周三、周日". A null rpweek
                        // gives an empty list and empty text, while an empty string splits into
                        // one blank code, which yields just "每".
                        StringBuilder result = new StringBuilder();
                        //判断周期是否为每天
                        if (week.contains("2") && week.contains("3") && week.contains("4") && week.contains("5") && week.contains("6") && week.contains("7") && week.contains("1")) {
                            result.append("每天");
                        } else {
                            //非每天
                            if (!week.isEmpty()) {
                                result.append("每");
                            }
                            if (week.contains("2")) {
                                result.append("周一、");
                            }
                            if (week.contains("3")) {
                                result.append("周二、");
                            }
                            if (week.contains("4")) {
                                result.append("周三、");
                            }
                            if (week.contains("5")) {
                                result.append("周四、");
                            }
                            if (week.contains("6")) {
                                result.append("周五、");
                            }
                            if (week.contains("7")) {
                                result.append("周六、");
                            }
                            if (week.contains("1")) {
                                result.append("周日、");
                            }
                        }
                        //去掉末尾的顿号
                        String weekText = result.toString();
                        // Removes the separator appended after the last day name.
                        if (weekText.endsWith("、")) {
                            weekText = weekText.substring(0, weekText.length() - 1);
                        }

                        //判断重复方式
                        if (!StringUtils.isEmptyString(data.rptype)) {
                            // rptype picks the unit for the repeat end: "00" is weeks, "01" months
                            // and "02" occurrences of frequency, "03" is until enddate, and any
                            // other non-empty code falls back to weeks. For example, "每周一、周三" with
                            // rptype "02" and frequency 10 becomes "每周一、周三重复，直到10次后结束".
                            String endText;
                            if (TextUtils.equals("00", data.rptype)) {
                                endText = "重复，直到" + data.frequency + "周后结束";
                            } else if (TextUtils.equals("01", data.rptype)) {
                                endText = "重复，直到" + data.frequency + "月后结束";
                            } else if (TextUtils.equals("02", data.rptype)) {
                                endText = "重复，直到" + data.frequency + "次后结束";
                            } else if (TextUtils.equals("03", data.rptype)) {
                                endText = "重复，直到" + data.enddate + "后结束";
                            } else {
                                endText = "重复，直到" + data.frequency + "周后结束";
                            }
                            mTvRepeatPeriod.setText(weekText + endText);
                        } else {
                            mTvRepeatPeriod.setText(weekText);
                        }
                    }
                }
            } else if (TextUtils.equals("02", data.type)) {
                // Type "02" shows both labels and the adjustment section but hides its detail rows
                // and the repeat block. The student line keeps whatever the content check above
                // set.
                mTvAdjustLabel.setVisibility(View.VISIBLE);
                mTvLeaveLabel.setVisibility(View.VISIBLE);
                mLlAdjustContent.setVisibility(View.VISIBLE);

                mLlAskForLeave.setVisibility(View.GONE);
                mLlAdjustClassName.setVisibility(View.GONE);
                mLlAdjustTime.setVisibility(View.GONE);
                mLlAdjustClassRoom.setVisibility(View.GONE);
                mLlAdjustTeachers.setVisibility(View.GONE);
                mLlAdjustRepeatType.setVisibility(View.GONE);

                mLlRepeatTypeLayout.setVisibility(View.GONE);
            } else {
                // Unknown type codes hide both the leave and adjustment sections.
                mLlAdjustContent.setVisibility(View.GONE);
                mLlAskForLeave.setVisibility(View.GONE);
            }

            //周期排课的调整次数
            if (StringUtils.isEmptyString(data.updatenum)) {
                // An empty updatenum hides the cyclic-schedule note. "1" reports a single
                // adjustment, and any other value n reports that all n schedules were adjusted.
                // The two segments are coloured by spanColors in order, so "3" gives "此课程为周期重复排课，"
                // followed by "已调整全部3次排课".
                mTvAdjustRepeatType.setVisibility(View.GONE);
            } else {
                mTvAdjustRepeatType.setVisibility(View.VISIBLE);
                TextViewUtil.setSpanColorText(new String[]{"此课程为周期重复排课，", TextUtils.equals("1", data.updatenum) ? "仅调课一次" : "已调整全部" + data.updatenum + "次排课"}, spanColors, mTvAdjustRepeatType);
            }
        }

    }
}
