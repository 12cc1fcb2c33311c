/*
 * Turns teacher attendance records into list rows of two kinds. An item that is null or has an
 * empty type gets the empty layout and an anonymous holder that only shows the teacher name; any
 * other item gets the full layout and ClassViewHolder. ClassViewHolder.refresh fills in the time,
 * record count, teacher name and lesson time and builds the class text from the record type. It
 * then shows either a single attendance badge (types 02 and 03) or the per-status student counts
 * with dividers. setViewType, getLayoutId and createViewHolder2 all branch on the same two type
 * constants.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea;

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
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse.DataBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 考勤记录-老师的适配器
 */
public class AttendanceTeaRecAdapter extends BaseRecyclerviewAdapter<DataBean, BaseViewHolder<DataBean>> {

    /**
     * setViewType returns these values, and they choose both the layout and the holder class.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_NOMAL = 1;


    /**
     * The list is passed untyped to the base adapter, and it may hold null entries, which get the
     * empty row.
     */
    public AttendanceTeaRecAdapter(Context mContext, List items) {
        super(mContext, items);
    }

    @Override
    protected BaseViewHolder<DataBean> createViewHolder2(View v, int viewType) {
        if (viewType == TYPE_NULL) {
            return new BaseViewHolder<DataBean>(v, this) {

                @Override
                protected void refresh(List<DataBean> items, int position) {
                    super.refresh(items, position);

                    // Null items reach this holder too, so the name is set only when the item
                    // exists.
                    if (items.get(position) != null) {
                        TextView mTvTeaName = (TextView) v.findViewById(R.id.tv_tea_name);
                        mTvTeaName.setText(items.get(position).name);
                    }
                }
            };
        } else {
            return new ClassViewHolder(v, this);
        }
    }

    @Override
    public int setViewType(int position) {
        // Example: a null entry, or a record whose type is null or "", yields TYPE_NULL; type "01"
        // yields TYPE_NOMAL.
        if (items.get(position) == null || TextUtils.isEmpty(items.get(position).type)) {
            return TYPE_NULL;
        } else {
            return TYPE_NOMAL;
        }
    }

    @Override protected int getLayoutId(int viewType) {
        if (viewType == TYPE_NULL) {
            return R.layout.item_attendance_rec_by_tea_empty;
        } else {
            return R.layout.item_attendance_rec_by_tea;
        }
    }

    /**
     * Holds the views of a record that has a type; ButterKnife.bind in the constructor injects its
     * views and colors, so they are null until that call returns.
     */
    public class ClassViewHolder extends BaseViewHolder<DataBean> {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_rec_num)
        TextView mTvRecNum;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_class_text)
        TextView mTvClassText;
        @BindView(R.id.tv_consume)
        TextView mTvConsume;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.tv_leave_num)
        TextView mTvLeaveNum;
        @BindView(R.id.tv_absence_num)
        TextView mTvAbsenceNum;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.ll_class_stu_info)
        LinearLayout mLlStuInfo;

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


        public ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so each branch below sets both the visibility and the text of the
         * views it uses.
         */
        @Override protected void refresh(List<DataBean> items, int position) {
            DataBean dataBean = items.get(position);
            if (dataBean == null) {
                return;
            }
            String createtime = dataBean.createtime;
            mTvTime.setText(TimeUtil.InformationTime(createtime));
            // Example: attendCnt 5 reads 共5条上课记录.
            mTvRecNum.setText("共" + dataBean.attendCnt + "条上课记录");

            String name = dataBean.name;
            mTvTeaName.setText(name);

            // Reformats lesdate from the yyyy-MM-dd HH:mm pattern into a month, day and time
            // pattern without the year.
            String date = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm", "M月d日 HH:mm",
                    dataBean.lesdate);
            mTvAttendTime.setText(date);

            // 按类型显示班级文本
            String type = dataBean.type;
            // Only items with a non-empty type reach this holder, because setViewType routes the
            // rest to TYPE_NULL; any code other than 00 to 04 leaves the class text unchanged.
            switch (type) {
                case "00":
                    mTvClassText.setText(dataBean.claname);
                    break;

                // Example: claname A with sname B gives A-B, and an empty sname gives just A.
                case "01":
                    String className = dataBean.claname;
                    if (!TextUtils.isEmpty(dataBean.sname)) {
                        className += "-" + dataBean.sname;
                    }
                    mTvClassText.setText(className);
                    break;

                // Type 02 has no course name, so a fixed placeholder follows the class name.
                case "02":
                    mTvClassText.setText(dataBean.claname + "-暂无课程名");
                    break;

                case "03":
                    mTvClassText.setText(dataBean.claname + "-" + dataBean.cilname);
                    break;

                case "04":
                    // 多名学员时只显示第一名及人数
                    if (dataBean.claname.contains(",")) {
                        // Example: claname A,B,C splits into three parts and shows A等3名学员.
                        String[] split = dataBean.claname.split(",");
                        mTvClassText.setText(split[0] + "等" + split.length + "名学员");
                    } else {
                        mTvClassText.setText(dataBean.claname);
                    }

                    break;

                default:
                    break;
            }

            String consumeTime = CommonUtil.getDoubleString(dataBean.expendcnt);
            mTvConsume.setText(consumeTime + "课时");

            // Types 02 and 03 show the badge styled from attendType and hide the count row; the
            // early return skips the count and divider updates, which stay hidden inside that row.
            if (TextUtils.equals("02", dataBean.type) || TextUtils.equals("03", dataBean.type)) {
                // 02、03 类型显示考勤状态标识
                mTvAttendStatus.setVisibility(View.VISIBLE);
                mLlStuInfo.setVisibility(View.GONE);
                setAttendStatus(mTvAttendStatus, dataBean.attendType);
                return;
            }

            // All other types show the count row, and each count appears only when it is greater
            // than zero.
            mLlStuInfo.setVisibility(View.VISIBLE);
            mTvAttendStatus.setVisibility(View.GONE);
            int attend = dataBean.attend;
            if (attend > 0) {
                mTvAttendNum.setVisibility(View.VISIBLE);
                mTvAttendNum.setText("出勤" + attend);
            } else {
                mTvAttendNum.setVisibility(View.GONE);
            }

            int leavel = dataBean.leavel;
            if (leavel > 0) {
                mTvLeaveNum.setVisibility(View.VISIBLE);
                mTvLeaveNum.setText("请假" + leavel);
            } else {
                mTvLeaveNum.setVisibility(View.GONE);
            }

            int absence = dataBean.absence;
            if (absence > 0) {
                mTvAbsenceNum.setVisibility(View.VISIBLE);
                mTvAbsenceNum.setText("未到" + absence);
            } else {
                mTvAbsenceNum.setVisibility(View.GONE);
            }

            // Both dividers are reset first. Divider 1 shows when attend and leave are both
            // present, and divider 2 when absence appears with either of the others. Example:
            // attend 3, leave 0, absence 2 shows only divider 2.
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            if (attend > 0 && leavel > 0) {
                mDivider1.setVisibility(View.VISIBLE);
            }
            if (absence > 0 && leavel > 0) {
                mDivider2.setVisibility(View.VISIBLE);
            }
            if (attend > 0 && absence > 0) {
                mDivider2.setVisibility(View.VISIBLE);
            }

            // The student total is shown whatever the individual counts are, even when all three
            // are zero.
            int stuCnt = dataBean.stuCnt;
            mTvStuNum.setText("学员" + stuCnt);
        }

        /**
         * Styles the badge by attendType: 02 gets the leave style and text, 03 the absent style,
         * and any other value, null included, the attended style. In this adapter it is called
         * only for record types 02 and 03.
         */
        public void setAttendStatus(TextView mTvAttendStatus, String attendType) {
            Context context = itemView.getContext();
            if (TextUtils.equals("02", attendType)) {
                // 请假
                mTvAttendStatus.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .shape_rectangle_stroke_ff4443_radius_30));
                mTvAttendStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                mTvAttendStatus.setText("请假");
            } else if (TextUtils.equals("03", attendType)) {
                // 未到
                mTvAttendStatus.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .shape_rectangle_bg_ffffff_stroke_999999_radius_30));
                mTvAttendStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                mTvAttendStatus.setText("未到");
            } else {
                // 默认出勤
                mTvAttendStatus.setBackground(ContextCompat.getDrawable(context, R.drawable
                        .shape_rectangle_bg_ffffff_stroke_1797ce_radius_50));
                mTvAttendStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                mTvAttendStatus.setText("出勤");
            }
        }


    }
}
