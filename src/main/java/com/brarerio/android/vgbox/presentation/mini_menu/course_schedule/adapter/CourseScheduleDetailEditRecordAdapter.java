/*
 * Shows the edit history of a course plan as a vertical timeline list, with one row per log entry.
 * getItemViewType picks a row kind from each entry's type code, getLayoutId maps that kind to a
 * row layout, and createViewHolder2 builds the matching holder over the row view. Each holder's
 * refresh receives the whole list and a position. Update rows turn many optional fields of the
 * entry into label and value lines, hiding each line whose data is absent, while add rows only
 * show who made the plan and when. Every check sets the view state in both branches, so a holder
 * shown again for another entry keeps no stale visibility or text.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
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
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseScheduleDetailEditRecordAdapter extends BaseRecyclerviewAdapter<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean,BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean>> {
    /**
     * These are the view-type codes shared by getItemViewType, getLayoutId and createViewHolder2,
     * and all three must agree on them.
     */
    public static final int VIEW_TYPE_UPDATE = 0;
    public static final int VIEW_TYPE_ADD = 1;
    @Override
    protected BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> createViewHolder2(View itemView, int viewType) {
        // Any viewType other than VIEW_TYPE_UPDATE builds an AddViewHolder. A new view type
        // therefore has to be handled here and in getLayoutId together, so that the holder and the
        // layout match.
        if (viewType == VIEW_TYPE_UPDATE){
            return new UpdateViewHolder(itemView, this);
        }else{
            return new AddViewHolder(itemView, this);
        }

    }

    @Override
    public int getItemViewType(int position) {


        // TextUtils.equals is false when either side is null, so only a type of exactly "01" gives
        // the add kind. The literal 1 equals VIEW_TYPE_ADD. For example, type "01" gives 1, the
        // add layout and an AddViewHolder, while type "02" or a null type gives 0 and an update
        // row.
        return TextUtils.equals("01",items.get(position).type) ? 1 : VIEW_TYPE_UPDATE;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // View types other than 0 and 1 fall back to the update layout.
        if(viewType == VIEW_TYPE_UPDATE){
            return R.layout.list_item_course_schedule_detail_update_edit_record;
        }else if(viewType ==1){
            return R.layout.list_item_course_schedule_detail_add_edit_record;
        }
        return R.layout.list_item_course_schedule_detail_update_edit_record;
    }
    private Context mContext;
    /**
     * The list goes to the base adapter. getItemViewType reads entries from it by position through
     * the inherited items field.
     */
    public CourseScheduleDetailEditRecordAdapter(Context context, List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * Renders one update log entry as a stack of optional lines. Each numbered section in refresh
     * owns one line and hides it when the entry carries nothing for that line.
     */
    public static class UpdateViewHolder extends BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> {
        @BindView(R.id.iv_little_circle)
        ImageView mIvLittleCircle;
        @BindView(R.id.tv_adjust_content_title)
        TextView mTvAdjustContentTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ll_time_adjust_content)
        LinearLayout mLlTimeAdjustContent;
        @BindView(R.id.view_line_2)
        View mViewLine2;
        @BindView(R.id.v_top_line)
        View mVTopLine;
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
        @BindView(R.id.ll_add_stu) //调出学员/新增学员
        LinearLayout mLlAdjustAddStu;
        @BindView(R.id.tv_add_stu_hint)
        TextView mTvAdjustAddStuHint;
        @BindView(R.id.tv_add_stu)
        TextView mTvAdjustAddStu;
        @BindView(R.id.ll_repeat_type_layout)
        LinearLayout mLlRepeatTypeLayout;
        @BindView(R.id.ll_adjust_repeat_type)
        LinearLayout mLlAdjustRepeatType;
        @BindView(R.id.tv_repeat_type)
        TextView mTvRepeatType;
        @BindView(R.id.ll_adjust_repeat_period)
        LinearLayout mLlAdjustRepeatPeriod;
        @BindView(R.id.tv_repeat_period_hint)
        TextView mTvRepeatPeriodHint;
        @BindView(R.id.tv_repeat_period)
        TextView mTvRepeatPeriod;
        @BindView(R.id.tv_adjust_repeat_type) //更新全部n次排课
        TextView mTvAdjustRepeatType;

        /**
         * These two colours are passed, together with the two-part updateMark array built in
         * refresh, to TextViewUtil.setSpanColorText.
         */
        int[]  spanColors = {0xff999999, 0xffff9700};
        /**
         * Repeat-period hint as defined in the layout, restored for rows that show a repeat rule.
         */
        private CharSequence mDefaultRepeatPeriodHint;

        public UpdateViewHolder(View v, BaseRecyclerviewAdapter adapter) {
            super(v, adapter);
            ButterKnife.bind(this, v);
            // The hint is read right after ButterKnife.bind has filled the field and before any
            // refresh. The end-date branch of refresh overwrites this hint, and without this saved
            // copy a reused holder could never get the layout's own text back.
            mDefaultRepeatPeriodHint = mTvRepeatPeriodHint.getText();
        }

        @Override
        protected void refresh(List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> items, int currentPos) {


            OrgCoursePlanDetailBean.ClassTableUpdateLogListBean item_bean = items.get(currentPos);
            // The first row has no connector above its marker and shows the marker selected. Every
            // other row shows the upper connector and an unselected marker.
            if(currentPos ==0){
                mVTopLine.setVisibility(View.GONE);
                mIvLittleCircle.setSelected(true);
            }else{
                mVTopLine.setVisibility(View.VISIBLE);
                mIvLittleCircle.setSelected(false);
            }

            // mViewLine2 is hidden only when the list holds a single entry. Unlike AddViewHolder,
            // the last of several update rows keeps it.
            if(items.size() == 1){
                mViewLine2.setVisibility(View.GONE);
            }else{
                mViewLine2.setVisibility(View.VISIBLE);
            }



            //content title
            if(!StringUtils.isEmptyString(item_bean.createname)){
                // When createname is empty, a generic author wording is used instead, so an entry
                // without a name still gets a title.
                mTvAdjustContentTitle.setText(item_bean.createname+"更新排课计划");
            }else{
                mTvAdjustContentTitle.setText("教室/教练更新排课计划");
            }


            //1.调整内容名称
            if(item_bean.classtext == null && item_bean.studentText == null){ //隐藏掉ll
                mLlAdjustClassName.setVisibility(View.GONE);
            }else if( item_bean.classtext == null && item_bean.studentText != null ){ //显示studentText
                mLlAdjustClassName.setVisibility(View.VISIBLE);
                if (TextUtils.equals("", item_bean.studentText)){
                    mTvAdjustClassName.setText("暂无" );
                }else{
                    mTvAdjustClassName.setText(item_bean.studentText );
                }
            }else if( item_bean.studentText == null && item_bean.classtext != null){ //显示classtext
                mLlAdjustClassName.setVisibility(View.VISIBLE);
                if (TextUtils.equals("", item_bean.classtext)){
                    mTvAdjustClassName.setText("暂无" );
                }else{
                    mTvAdjustClassName.setText(item_bean.classtext );
                }
            }else { //显示classtext and studentText
                mLlAdjustClassName.setVisibility(View.VISIBLE);
                // In this branch both fields are non-null, so TextUtils.isEmpty and equals("")
                // test the same thing.
                if (TextUtils.equals("", item_bean.classtext) && TextUtils.equals("", item_bean.studentText)){ //两者都为空
                    mTvAdjustClassName.setText("暂无" );
                }else if(!TextUtils.isEmpty(item_bean.classtext) && TextUtils.equals("", item_bean.studentText)){
                    mTvAdjustClassName.setText(item_bean.classtext );
                }else if(!TextUtils.isEmpty(item_bean.studentText) && TextUtils.equals("", item_bean.classtext)){
                    mTvAdjustClassName.setText(item_bean.studentText );
                }else{
                    mTvAdjustClassName.setText(item_bean.classtext + "、" + item_bean.studentText );
                }

            }

            //2.调整时间
            if(StringUtils.isEmptyString(item_bean.exactdate)){
                // The shown value is the date formatted by TimeUtil, then a space, then starttime
                // and endtime joined by "-". For example, starttime "09:00" and endtime "10:30"
                // end the text with " 09:00-10:30".
                mLlAdjustTime.setVisibility(View.GONE);
            }else{
                mLlAdjustTime.setVisibility(View.VISIBLE);
                mTvAdjustTime.setText(TimeUtil.getTodayOrDateNoMinute(item_bean.exactdate,"yyyy-MM-dd")+" "+item_bean.starttime+"-"+item_bean.endtime);
            }
            //3.调整到教室

            if(item_bean.classroom == null){
                // Only a null classroom hides this line. An empty string keeps the line and shows
                // the no-classroom placeholder.
                mLlAdjustClassRoom.setVisibility(View.GONE);
            }else{
                mLlAdjustClassRoom.setVisibility(View.VISIBLE);
                if( TextUtils.equals("", item_bean.classroom)){
                    mTvAdjustClassRoom.setText("暂无教室场地");
                }else {
                    mTvAdjustClassRoom.setText(item_bean.classroom);
                }
            }
            //4.更换教师/更新执教教师

            if(StringUtils.isEmptyString(item_bean.uText) && StringUtils.isEmptyString(item_bean.utext)){
                // Two spellings of the teacher field are accepted, and uText wins when both are
                // filled.
                mLlAdjustTeachers.setVisibility(View.GONE);
            }else{
                mLlAdjustTeachers.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmptyString(item_bean.uText)){
                    mTvAdjustTeachers.setText(item_bean.uText);
                }else if(!StringUtils.isEmptyString(item_bean.utext)){
                    mTvAdjustTeachers.setText(item_bean.utext);
                }else{
                    mTvAdjustTeachers.setText("暂无教师/教练");
                }
            }
            //5.调整到周期重复
            if(item_bean.cycle ==null && item_bean.rpweek == null){
                // The repeat block appears when either cycle or rpweek is non-null. Inside it, the
                // cycle line and the period line are shown or hidden on their own.
                mLlRepeatTypeLayout.setVisibility(View.GONE);
            }else{
                mLlRepeatTypeLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isEmptyString(item_bean.cycle)){
                    mLlAdjustRepeatType.setVisibility(View.GONE);
                }else{
                    mLlAdjustRepeatType.setVisibility(View.VISIBLE);

                    if(TextUtils.equals(item_bean.cycle, "01")){ //每周01  隔周02  从不03
                        mTvRepeatType.setText("每周");
                    }else if(TextUtils.equals(item_bean.cycle, "02")){
                        mTvRepeatType.setText("隔周");
                    }else if(TextUtils.equals(item_bean.cycle, "03")){
                        mTvRepeatType.setText("从不");
                    }else{
                        // Any cycle code other than the three listed falls back to the same label
                        // as "01".
                        mTvRepeatType.setText("每周");
                    }
                }

                //结束日期调整
                if(item_bean.frequency <1){
                    // With a frequency below 1, the period line switches to end-date mode: its
                    // hint is replaced and enddate becomes the value, and the line is hidden when
                    // enddate is empty.
                    if(!StringUtils.isEmptyString(item_bean.enddate)){
                        mLlAdjustRepeatPeriod.setVisibility(View.VISIBLE);
                        mTvRepeatPeriodHint.setText("结束日期调整为：");
                        mTvRepeatPeriod.setText(item_bean.enddate);
                    }else{
                        mLlAdjustRepeatPeriod.setVisibility(View.GONE);
                    }
                }else{
                    //重复期数：直到X周/次/月后结束
                    mLlAdjustRepeatPeriod.setVisibility(View.VISIBLE);
                    // Restores the layout's hint, which an earlier refresh of this holder may have
                    // replaced with the end-date label.
                    mTvRepeatPeriodHint.setText(mDefaultRepeatPeriodHint);

                    // rpweek is a comma-separated list of day numbers, with "2" to "7" for Monday
                    // to Saturday and "1" for Sunday. A null rpweek gives no days. Output order is
                    // always Monday first, whatever the input order: "1,4,2" gives "每周一、周三、周日、"
                    // before trimming.
                    List<String> strings = item_bean.rpweek == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(item_bean.rpweek.split(",")));
                    StringBuilder weekPeriodBuilder = new StringBuilder();
                    // All seven day codes together collapse to the single every-day label, which
                    // has no trailing separator to trim.
                    if(strings.contains("2") && strings.contains("3") && strings.contains("4") && strings.contains("5") && strings.contains("6") && strings.contains("7") && strings.contains("1")){
                        weekPeriodBuilder.append("每天");
                    }else{
                        // An empty rpweek string splits into one empty token, so the list is not
                        // empty and the text becomes "每" with no days after it.
                        if(!strings.isEmpty()){
                            weekPeriodBuilder.append("每");
                        }
                        if (strings.contains("2")){
                            weekPeriodBuilder.append("周一、");
                        }
                        if (strings.contains("3")){
                            weekPeriodBuilder.append("周二、");
                        }
                        if (strings.contains("4")){
                            weekPeriodBuilder.append("周三、");
                        }
                        if (strings.contains("5")){
                            weekPeriodBuilder.append("周四、");
                        }
                        if (strings.contains("6")){
                            weekPeriodBuilder.append("周五、");
                        }
                        if (strings.contains("7")){
                            weekPeriodBuilder.append("周六、");
                        }
                        if (strings.contains("1")){
                            weekPeriodBuilder.append("周日、");
                        }
                    }
                    //去掉末尾的顿号
                    int weekPeriodEnd = weekPeriodBuilder.length();
                    // The trailing "、" is dropped by shortening the end index rather than editing
                    // the builder. For example, "每周一、周三、" has length 7 and is cut to its first 6
                    // characters, "每周一、周三".
                    if (weekPeriodEnd > 0 && weekPeriodBuilder.charAt(weekPeriodEnd - 1) == '、'){
                        weekPeriodEnd--;
                    }
                    // rptype picks the unit of the suffix: "00" means weeks, "01" months and "02"
                    // occurrences, each using frequency, while "03" uses enddate. Any other code
                    // is treated as weeks. For example, rpweek "2,4", rptype "00" and frequency 3
                    // give "每周一、周三重复，直到3周后结束".
                    if(!StringUtils.isEmptyString(item_bean.rptype)){
                        String week_or_month ;
                        if (TextUtils.equals("00",item_bean.rptype)){
                            week_or_month = "重复，直到"+item_bean.frequency+"周后结束";
                        }else if(TextUtils.equals("01",item_bean.rptype)){
                            week_or_month = "重复，直到"+item_bean.frequency+"月后结束";
                        }else if(TextUtils.equals("02",item_bean.rptype)){
                            week_or_month = "重复，直到"+item_bean.frequency+"次后结束";
                        }else if(TextUtils.equals("03",item_bean.rptype)){
                            week_or_month = "重复，直到"+item_bean.enddate+"后结束";
                        }else{
                            week_or_month = "重复，直到"+item_bean.frequency+"周后结束";
                        }

                        String newStr = weekPeriodBuilder.subSequence(0,weekPeriodEnd).toString()+week_or_month;
                        mTvRepeatPeriod.setText(newStr);
                    }else{
                        // Without an rptype, only the day list is shown, and it is an empty string
                        // when rpweek is null.
                        String newStr = weekPeriodBuilder.subSequence(0,weekPeriodEnd).toString();
                        mTvRepeatPeriod.setText(newStr);
                    }

                }
            }


            //6.调出/新增学员
            if(!StringUtils.isEmptyString(item_bean.content)){
                mLlAdjustAddStu.setVisibility(View.VISIBLE);
                //判断下新增还是调出
                if(item_bean.content.contains("调出")){
                    mTvAdjustAddStuHint.setText("调出学员：");
                }else {
                    mTvAdjustAddStuHint.setText("新增学员：");
                }

                //去掉内容前5个字符
                mTvAdjustAddStu.setText(item_bean.content.substring(5,item_bean.content.length()));
            }else{
                mLlAdjustAddStu.setVisibility(View.GONE);
            }
            //7.更新全部n次排课
            if(StringUtils.isEmptyString(item_bean.updatenum)){
                mTvAdjustRepeatType.setVisibility(View.GONE);
            }else{
                mTvAdjustRepeatType.setVisibility(View.VISIBLE);
                String[]  updateMark = {"此课程为周期重复排课，",""};
                // updatenum is compared as a string. Exactly "1" gives the one-time wording, and
                // any other value is inserted as the count; for example, "4" gives "已调整全部4次排课".
                if(TextUtils.equals("1", item_bean.updatenum)){
                    updateMark[1] ="仅调课一次";
                }else{
                    updateMark[1] ="已调整全部"+item_bean.updatenum+"次排课";
                }
                TextViewUtil.setSpanColorText(updateMark,spanColors,mTvAdjustRepeatType);
            }

            //update time
            if(!StringUtils.isEmptyString(item_bean.createtime)){
                // A non-empty createtime is formatted by TimeUtil.InformationTime, and an empty
                // one shows the no-time placeholder.
                mTvTime.setText(TimeUtil.InformationTime(item_bean.createtime));
            }else{
                mTvTime.setText("暂无时间");
            }
        }
    }
    /**
     * Renders a plan-creation entry with only the timeline marker and connectors, the author title
     * and the time. No detail of the plan itself is shown.
     */
    public static class AddViewHolder extends BaseViewHolder<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> {
        @BindView(R.id.iv_little_circle)
        ImageView mIvLittleCircle;
        @BindView(R.id.tv_adjust_content_title)
        TextView mTvAdjustContentTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_top_line)
        View mVTopLine;
        @BindView(R.id.v_bottom_line)
        View mVBottomLine;

        public AddViewHolder(View v, BaseRecyclerviewAdapter adapter) {
            super(v, adapter);
            ButterKnife.bind(this, v);
        }

        @Override
        protected void refresh(List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> items, int currentPos) {

            OrgCoursePlanDetailBean.ClassTableUpdateLogListBean item_bean = items.get(currentPos);
            if(currentPos ==0){
                mVTopLine.setVisibility(View.GONE);
                mIvLittleCircle.setSelected(true);
            }else{
                mVTopLine.setVisibility(View.VISIBLE);
                mIvLittleCircle.setSelected(false);
            }
            // Unlike update rows, the bottom connector is hidden on the last position, for example
            // position 2 of 3 entries. A lone entry at position 0 therefore shows neither
            // connector.
            if(currentPos == items.size() -1){
                mVBottomLine.setVisibility(View.GONE);
            }else{
                mVBottomLine.setVisibility(View.VISIBLE);
            }
            //content title
            if(!StringUtils.isEmptyString(item_bean.createname)){
                // Uses the same author fallback as update rows, with the creation wording in place
                // of the update wording.
                mTvAdjustContentTitle.setText(item_bean.createname+"新增排课计划");
            }else{
                mTvAdjustContentTitle.setText("教室/教练新增排课计划");
            }


            //update time
            if(!StringUtils.isEmptyString(item_bean.createtime)){
                mTvTime.setText(TimeUtil.InformationTime(item_bean.createtime));
            }else{
                mTvTime.setText("暂无时间");
            }
        }
    }





}
