/*
 * Shows a mixed list of attendance rows and lets the user pick which student rows to punch in.
 * Each DataBean's type code picks the row: "01" rows use NoClassViewHolder on the no-class layout,
 * while "02" and every other code share ClassViewHolder, which checks the type again to tell
 * single rows from class rows. canPunchIn decides per student whether the checkbox and punch-in
 * button are active, and both setSelectAll and getCanPunchInStuNum count only type "01" rows that
 * pass it. Selection is held in the base adapter and read or changed through getSelectData,
 * setSelceted and removeSelect. Punch-in taps are passed by position to the PunchInClickListener
 * when one is set.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class ClassOrSingleAdapter extends BaseRecyclerviewAdapter<ClassOrSingleResponse.DataBean
        ,BaseViewHolder<ClassOrSingleResponse.DataBean>> {
    /**
     * View type codes returned by getItemViewType. createViewHolder2 and getLayoutId test only for
     * TYPE_NO_CLASS, so TYPE_HAS_CLASS and TYPE_SINGLE_CLASS get the same holder and layout.
     */
    private static final int TYPE_HAS_CLASS = 0;
    private static final int TYPE_NO_CLASS = 1;
    private static final int TYPE_SINGLE_CLASS = 2;
    /**
     * Receives punch-in button taps. It may stay null, in which case taps do nothing.
     */
    private PunchInClickListener punchInClickListener;

    public ClassOrSingleAdapter(Context mContext, List<ClassOrSingleResponse.DataBean> items) {
        super(mContext, items);
    }

    /**
     * Returns false when any of the five flags ststatus, refundflg, stopflg, closureflg or
     * transferflg equals "01". A null or any other value counts as clear, because both equality
     * forms return false for null. Example: ststatus "00" with closureflg "01" gives false. A null
     * bean throws.
     */
    public boolean canPunchIn(ClassOrSingleResponse.DataBean bean){
        return !(TextUtils.equals("01",bean.ststatus)||
                    "01".equals(bean.refundflg)||
                    "01".equals(bean.stopflg)||
                    "01".equals(bean.closureflg)||
                    "01".equals(bean.transferflg));
    }

    @Override
    protected BaseViewHolder createViewHolder2(View v, int viewType) {
        // Every type other than TYPE_NO_CLASS gets a ClassViewHolder, so new type codes land there
        // unless this check changes.
        if(viewType==TYPE_NO_CLASS){
            return new NoClassViewHolder(v,this);
        }else {
            return new ClassViewHolder(v,this);
        }
    }



    //可签到的学生数量
    public int getCanPunchInStuNum(){
        // Walks all items and counts those of type "01" that pass canPunchIn, the same rule
        // setSelectAll uses. Example: types "01", "01" and "02", where the second has stopflg
        // "01", gives 1.
        int num=0;
        for (int i = 0; i < items.size(); i++) {
            if("01".equals(items.get(i).type)&&canPunchIn(items.get(i))){//学生 可签到
                num++;
            }
        }

        return num;
    }


    @Override
    public int getItemViewType(int position) {
        // A null or unknown type falls through to TYPE_HAS_CLASS, because "01".equals(null) and
        // "02".equals(null) are false.
        String type = items.get(position).type;
        if("01".equals(type)){//学生
            return TYPE_NO_CLASS;
        }else if("02".equals(type)){
            return TYPE_SINGLE_CLASS;
        }else {
            return TYPE_HAS_CLASS;
        }
    }

    public PunchInClickListener getPunchInClickListener() {
        return punchInClickListener;
    }

    public void setPunchInClickListener(PunchInClickListener punchInClickListener) {
        this.punchInClickListener = punchInClickListener;
    }

    @Override
    public void setSelectAll() {
        // With a null or empty list it returns without changing the selection, calling the
        // listener or redrawing.
        if(items==null||items.size()==0){
            return;
        }
        // Adds to the existing selection rather than replacing it. Positions that are not type
        // "01", or that fail canPunchIn, are never added.
        for (int i = 0; i < items.size(); i++) {
            if("01".equals(items.get(i).type)&&canPunchIn(items.get(i))){//学生 可签到
                selectedPositions.add(i);
            }
        }
        // The listener gets the full selection size after adding. notifyDataSetChanged then
        // rebinds every row so each checkbox rereads getSelectData in refresh.
        if(dateChangeListener!=null)
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        notifyDataSetChanged();
    }

    /**
     * Row for a type "01" item: a selectable checkbox, payment and validity details, class name,
     * counts, last attendance time and a punch-in button.
     */
    public class NoClassViewHolder extends BaseViewHolder<ClassOrSingleResponse.DataBean> {
        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_tag_no_course)
        TextView mTvTagNoCourse;
        @BindView(R.id.tv_tag_no_class)
        TextView mTvTagNoClass;
        @BindView(R.id.tv_last_money)
        TextView mTvLastMoney;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.ll_course_info)
        LinearLayout mLlCourseInfo;
        @BindView(R.id.ll_end_time)
        LinearLayout mLlEndTime;
        @BindView(R.id.tv_attendance_count)
        TextView mTvAttendanceCount;
        @BindView(R.id.tv_class_image_count)
        TextView mTvClassImageCount;
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;
        @BindView(R.id.tv_course_consume_tip)
        TextView mTvCourseConsumeTip;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_course_consume)
        TextView mTvCourseConsume;
        @BindView(R.id.rl_course)
        RelativeLayout mRlCourse;
        @BindView(R.id.tv_swap_course)
        TextView mTvSwapCourse;

        @BindColor(R.color.weilai_color_104)
        int color_grey;
        @BindColor(R.color.weilai_color_003)
        int color_blue;
        @BindColor(R.color.weilai_color_101)
        int color_black;

        public NoClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView and @BindColor fields; it must run before refresh touches any of
            // them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<ClassOrSingleResponse.DataBean> items, final int position) {
            // A null entry returns early and leaves the reused row showing whatever it was last
            // bound to.
            ClassOrSingleResponse.DataBean bean=items.get(position);
            if(bean==null){
                return ;
            }
            String name = bean.stname;
            mTvName.setText(name);
            // The enabled state is what the click handler below checks, so a student failing
            // canPunchIn cannot be toggled by tapping.
            if(canPunchIn(bean)){
                mCheckbox.setEnabled(true);
            }else {//不能签到
                mCheckbox.setEnabled(false);
            }

            // Selected state is rebuilt from the adapter's selection on every bind, because
            // holders are reused across positions.
            mCheckbox.setSelected(adapter.getSelectData().contains(position));

            //checkbox点击事件
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps land on the fl_ck frame, not on the image itself. A disabled checkbox
                    // ignores them.
                    if(!mCheckbox.isEnabled()){
                        return;
                    }
                    // The view flips at once and the adapter's selection is updated to match.
                    // notifyItemChanged, with the position as a string payload, then asks for only
                    // this row to be redrawn.
                    if(mCheckbox.isSelected()){//cancel
                        mCheckbox.setSelected(false);
                        adapter.removeSelect(position);
                    }else{
                        mCheckbox.setSelected(true);
                        adapter.setSelceted(position);
                    }
                    adapter.notifyItemChanged(position,position+"");
                }
            });

            // payStatus "00" hides course info and shows the no-course tag. Any other value, null
            // included, shows the balance and the end-time row.
            if(TextUtils.equals(bean.payStatus,"00")){
                mLlCourseInfo.setVisibility(View.GONE);
                mTvTagNoCourse.setVisibility(View.VISIBLE);
            }else{
                mLlCourseInfo.setVisibility(View.VISIBLE);
                mTvTagNoCourse.setVisibility(View.GONE);
                mTvLastMoney.setText("余额 ¥"+bean.balance);

                // The end-time row is hidden when endtime is null or empty.
                if(TextUtils.isEmpty(bean.endtime)){
                    mLlEndTime.setVisibility(View.GONE);
                }else{
                    mLlEndTime.setVisibility(View.VISIBLE);
                    mTvEndTime.setText("有效至"+(TextUtils.isEmpty(bean.endtime)?"暂无":bean.endtime));
                }
            }

            // The no-class tag depends on claid, while the class name text below depends on
            // cilname; the two are checked separately.
            if(TextUtils.isEmpty(bean.claid)){
                mTvTagNoClass.setVisibility(View.VISIBLE);
            }else{
                mTvTagNoClass.setVisibility(View.GONE);
            }

            //班级名称
            if(!TextUtils.isEmpty(bean.cilname)){
                mTvClass.setText(bean.cilname);
            }else{
                mTvClass.setText("暂未分配班级");
            }

            mTvAttendanceCount.setText("考勤"+bean.recordTotalNum);
            mTvClassImageCount.setText("点评"+bean.remarkCnt);

            if(TextUtils.isEmpty(bean.lastTime)){
                mTvAttendTime.setText("暂无");
            }else{
                mTvAttendTime.setText(TimeUtil.formartTimeTodayOrYmd(bean.lastTime));
            }

            // Grey when lastTime is empty or not today, blue only for a non-empty lastTime that
            // TimeUtil reports as today. The empty check comes first, so isToday is not reached
            // with an empty value.
            if(TextUtils.isEmpty(bean.lastTime)||!TimeUtil.isToday(bean.lastTime)){
                mTvAttendTime.setTextColor(color_grey);
            } else {
                mTvAttendTime.setTextColor(color_blue);
            }

            mTvCourseConsume.setText("共"+bean.recordTotalNum+"条考勤记录");
            // When the count is 0 or less, INVISIBLE is used rather than GONE, so the label keeps
            // its space in the row.
            if(bean.recordTotalNum>0){
                mTvCourseConsume.setVisibility(View.VISIBLE);
            }else{
                mTvCourseConsume.setVisibility(View.INVISIBLE);
            }

            // A student who can punch in gets a selected button that passes this position to the
            // listener. Otherwise the listener is removed and the view made unclickable, so a
            // reused holder does not keep the previous row's handler.
            if(canPunchIn(bean)){
                mTvSwapCourse.setSelected(true);
                mTvSwapCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(punchInClickListener!=null){
                            punchInClickListener.onClick(position);
                        }
                    }
                });
            }else{
                mTvSwapCourse.setSelected(false);
                mTvSwapCourse.setOnClickListener(null);
                mTvSwapCourse.setClickable(false);
            }

            // closureflg "01" greys the name; any other value resets it to black, which a reused
            // holder needs.
            if(TextUtils.equals(bean.closureflg,"01")){
                mTvName.setTextColor(color_grey);
            }else{
                mTvName.setTextColor(color_black);
            }

        }


    }

    /**
     * Row for every non-"01" type, split again in refresh. Type "02" shows the single tag, the
     * student name and the teacher names and hides student info. Other types show the class name
     * plus student and teacher counts.
     */
    public class ClassViewHolder extends BaseViewHolder<ClassOrSingleResponse.DataBean> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.tv_tab)
        TextView mTvTab;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.ll_course)
        LinearLayout mLlCourse;
        @BindView(R.id.tv_arrange_count)
        TextView mTvArrangeCount;
        @BindView(R.id.ll_stu_info)
        LinearLayout mLlStuinfo;
        @BindView(R.id.tv_stu_hint)
        TextView mTvStuHint;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.ll_count)
        LinearLayout mLlCount;
        @BindView(R.id.tv_course_consume_tip)
        TextView mTvCourseConsumeTip;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_course_consume)
        TextView mTvCourseConsume;
        @BindView(R.id.rl_course)
        RelativeLayout mRlCourse;
        @BindView(R.id.tv_swap_course)
        TextView mTvSwapCourse;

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

        @Override
        protected void refresh(List<ClassOrSingleResponse.DataBean> items,final int position) {
            ClassOrSingleResponse.DataBean bean=items.get(position);

            if(bean==null){
                return ;
            }
            //班级name
            String name="";
            //老师str
            String teaName="";
            // Asks the adapter for the type again because this holder serves both
            // TYPE_SINGLE_CLASS and TYPE_HAS_CLASS.
            if(adapter.getItemViewType(position)==TYPE_SINGLE_CLASS){
                mTvSingleTag.setVisibility(View.VISIBLE);

                if(TextUtils.isEmpty(bean.teaName)){//老师名为空
                    teaName="暂无";

                }else if(bean.teaName.contains(",")){
                    // A comma-separated teacher list is shortened to the first name plus a count:
                    // "A,B,C" splits into three parts and shows "A等3人".
                    String[] tn = bean.teaName.split(",");
                    teaName =tn[0]+"等"+tn.length+"人";
                }else{
                    teaName =bean.teaName;
                }
                name=bean.stname;
                mLlStuinfo.setVisibility(View.GONE);
            }else {
                mTvSingleTag.setVisibility(View.GONE);

                name = bean.className;

                mLlStuinfo.setVisibility(View.VISIBLE);
                // Class rows show counts instead of names: stdCnt 12 and teaCnt 2 become "12人" and
                // "2人".
                String stdCnt=bean.stdCnt+"人";
                mTvStuHint.setText("学员");
                teaName=bean.teaCnt+"人";
                mTvStuNum.setText(stdCnt);

            }
            mTvName.setText(name);

            String cilname = bean.cilname;
            if(TextUtils.isEmpty(cilname)){
                mTvCourseName.setText("暂未绑定课程");
            }else{
                mTvCourseName.setText(cilname);
            }
            mTvTeaName.setText(teaName);
            int classtableCnt = bean.classtableCnt;
            // A schedule count of zero shows a grey placeholder; any other value is shown as a
            // number in black.
            if(classtableCnt==0){
                mTvArrangeCount.setText("暂未排课");
                mTvArrangeCount.setTextColor(color_grey);
                }else{
                mTvArrangeCount.setText(""+classtableCnt);
                mTvArrangeCount.setTextColor(color_black);
            }

            if(TextUtils.isEmpty(bean.lastTime)){
                mTvAttendTime.setText("暂无");
            }else{
                mTvAttendTime.setText(TimeUtil.formartTimeTodayOrYmd(bean.lastTime));
            }

            // Blue when TimeUtil.isToday reports lastTime as today, grey otherwise.
            if(TimeUtil.isToday(bean.lastTime)){
                mTvAttendTime.setTextColor(color_blue);
            }else{
                mTvAttendTime.setTextColor(color_grey);
            }

            mTvCourseConsume.setText("共"+bean.recordTotalNum+"条考勤记录");
            if(bean.recordTotalNum>0){
                mTvCourseConsume.setVisibility(View.VISIBLE);
            }else{
                mTvCourseConsume.setVisibility(View.INVISIBLE);
            }

            // The button looks selected only when the class has students, but the click listener
            // is attached in every case, so taps reach the listener even when stdCnt is 0.
            mTvSwapCourse.setSelected(bean.stdCnt>0);
            mTvSwapCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(punchInClickListener!=null){
                        punchInClickListener.onClick(position);
                    }
                }
            });

            // closureflg "01" shows the tab and greys five texts. Any other value hides the tab
            // and resets the same five texts to black, so a reused holder drops the previous row's
            // look.
            if(TextUtils.equals(bean.closureflg,"01")){
                mTvTab.setVisibility(View.VISIBLE);
                mTvName.setTextColor(color_grey);
                mTvCourseName.setTextColor(color_grey);
                mTvTeaName.setTextColor(color_grey);
                mTvArrangeCount.setTextColor(color_grey);
                mTvStuNum.setTextColor(color_grey);
            }else{
                mTvTab.setVisibility(View.GONE);
                mTvName.setTextColor(color_black);
                mTvCourseName.setTextColor(color_black);
                mTvTeaName.setTextColor(color_black);
                mTvArrangeCount.setTextColor(color_black);
                mTvStuNum.setTextColor(color_black);
            }

        }

    }


    @Override
    protected int getLayoutId(int viewType) {
        // This check mirrors createViewHolder2: only TYPE_NO_CLASS inflates the no-class layout.
        // Each holder therefore finds its required ids in the layout it gets.
        if(viewType==TYPE_NO_CLASS){//学生
            return R.layout.item_attendance_no_class;
        }else{
            return R.layout.item_attendance_class_or_single;
        }
    }

    /**
     * Called with the position the row had when it was last bound, not one looked up at tap time.
     */
    public interface PunchInClickListener{
        void onClick(int pos);
    }
}
