/*
 * Drives a RecyclerView list of students for recording attendance at a lesson. Each row is checked
 * with canPunchIn: rows that pass get the full attendance layout with attend, leave and absent
 * buttons, and the others get a tip layout explaining why attendance cannot be recorded. The list
 * given to the constructor is kept by reference and edited in place by setSelect and selectAll,
 * which also keep the set of selected positions. onBindViewHolder then reads those bean fields to
 * show the attendance state and the lessons deducted. Clicks go to an OnClickListener registered
 * with setOnClickListener before rows are bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HaveLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * View type for rows that can be punched in; the value 1 marks rows blocked by a refund, stop,
     * closure or transfer flag.
     */
    private static final int TYPE_NORMAL=0;
    private static final int TYPE_CUSTOM_STU=1;
    /**
     * Held by reference, so attendType and expendcnt written here are visible to the owner of the
     * list, and any change to the list needs a notify call.
     */
    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    /**
     * Adapter positions of selected rows; as a set, selecting the same row twice keeps one entry.
     */
    private Set<Integer> selectList;
    private OnClickListener listener;
    /**
     * Taken from the first parent in onCreateViewHolder and used for dp conversions while binding.
     */
    private Context context;

    public HaveLessonAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectList=new HashSet<>();
    }

    //设置备注
    private void setBackupTxt(ViewHolder holder, NoticeBoardStuBean.DataBean bean) {
        //备注内容
        holder.mTvContent.setVisibility(TextUtils.isEmpty(bean.content)?View.GONE:View.VISIBLE);
        // Only the full bind with empty payloads calls this, so a partial refresh such as the one
        // selectAll triggers leaves the note as it was.
        holder.mTvContent.setHideOpenHint("...展开"," 收起");
        holder.mTvContent.setTextContent(bean.content,3);
    }

    //判断学员是否可以打卡（未退费、停课、结课、转课）
    public boolean canPunchIn(NoticeBoardStuBean.DataBean bean){
            // A flag blocks only when it equals "01"; a null or empty flag counts as normal, since
            // "01".equals(null) is false.
            return !"01".equals(bean.refundflg)&&
                    !"01".equals(bean.stopflg)&&
                    !"01".equals(bean.closureflg)&&
                    !"01".equals(bean.transferflg);
    }



    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataBeanList==null?0:dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a student with stopflg "01" gets TYPE_CUSTOM_STU and the tip layout, while one
        // with all four flags empty gets TYPE_NORMAL.
        if(canPunchIn(dataBeanList.get(position))){
            return TYPE_NORMAL;
        }else {
            return TYPE_CUSTOM_STU;
        }
    }

    /**
     * Returns the live set, not a copy, so callers see later selections and can change them.
     */
    public Set<Integer> getSelectList() {
        return selectList;
    }
    /**
     * Counts rows with any non-empty attendType, whatever its code; for example, types "01", "",
     * null and "03" give 2.
     */
    public int hasAttendTypeCount(){
        int count=0;
        for(int i=0;i<dataBeanList.size();i++){
            if(!TextUtils.isEmpty(dataBeanList.get(i).attendType)){
                count+=1;
            }
        }
        return count;
    }

    //判断是否是还没上的课程
    public boolean isScheduling(String startDate){
        // Both times carry only hours and minutes, so the date plays no part in the comparison.
        String nowTime = TimeUtil.getDateWithFormater("HH:mm");
        long distance = TimeUtil.getDistanceMillisecond(startDate, nowTime, "HH:mm");
        // The threshold is 2 hours: 60 × 60 × 1000 × 2 = 7,200,000 ms, and the result is true only
        // when the reported distance is strictly greater. The long literal keeps the product in
        // long arithmetic.
        return  distance > 60l * 60 * 1000 * 2 ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind, which also refreshes the note. Any payload, such as
        // the position selectAll passes, rebinds the row without touching the note.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            if(TYPE_NORMAL==getItemViewType(position)){
                ViewHolder holder1=(ViewHolder)holder;
                setBackupTxt(holder1,dataBeanList.get(position));
            }
        } else {// 若有局部内容刷新
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(context==null){
            context=viewGroup.getContext();
        }
        View itemView;
        // The layout choice follows getItemViewType, so the holder class matches the cast made in
        // onBindViewHolder.
        if(i==TYPE_CUSTOM_STU) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_select_custom_stu_for_punch_in, viewGroup, false);
            return new TipHolder(itemView);
        }else {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item_not_clock_stu, viewGroup, false);
            return new ViewHolder(itemView);
        }
    }


    public void removeSelect(int index){
        // The int is boxed to Integer, so this removes that position value from the set; removing
        // a position that is not there does nothing.
        selectList.remove(index);
    }

    /**
     * Adds the row to the selection with the lessons it deducts.
     */
    public void setSelect(int index, double expendcnt){
        // Does not notify, so the caller must refresh the row to show the new deduction.
        selectList.add(index);
        dataBeanList.get(index).expendcnt = expendcnt;
    }

    /**
     * Rebuilds the selection from scratch. With true, each eligible row is selected and marked
     * attendType "01"; with false, every row's attendType is cleared and the set stays empty.
     */
    public void selectAll(boolean isSelectedAll){
        selectList.clear();
        for(int i=0;i<dataBeanList.size();i++){
            if(isSelectedAll){
                //先判断是否是未到上课的时间，未到上课时间不允许打卡
                if(!isScheduling(dataBeanList.get(i).starttime)&&canPunchIn(dataBeanList.get(i))){
                    selectList.add(i);
                    dataBeanList.get(i).attendType = "01";
                    // A row without stdid deducts 0 lessons; otherwise its defaultExpcnt is
                    // copied, so a defaultExpcnt of 1.5 sets expendcnt to 1.5.
                    if(TextUtils.isEmpty(dataBeanList.get(i).stdid)){
                        dataBeanList.get(i).expendcnt=0;
                    }else {
                        dataBeanList.get(i).expendcnt=dataBeanList.get(i).defaultExpcnt;
                    }
                }
            }else {
                dataBeanList.get(i).attendType = "";
            }
            // The non-null payload sends the refresh through the payload branch of
            // onBindViewHolder, so notes are not re-applied.
            notifyItemChanged(i,i);
        }
    }

    /**
     * Implemented by the host to handle the three attendance buttons and taps on a punch-in row;
     * tip rows get no listeners.
     */
    public interface OnClickListener{
        //出勤点击
        void onAttendClick(int position);
        //请假点击
        void onLeaveClick(int position);
        //缺勤点击
        void onAbsentClick(int position);
        //点击
        void onItemClick(int position);
    }

    /**
     * Must be set before rows bind; rows bound while it is null get no click handlers, not even
     * the note expand tap.
     */
    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        NoticeBoardStuBean.DataBean bean = dataBeanList.get(position);

        if(getItemViewType(position)==TYPE_NORMAL){
            final ViewHolder viewHolder=(ViewHolder)holder;
            //姓名
            viewHolder.mTvName.setText(bean.stname);
            final ViewTreeObserver observer = viewHolder.mLlAttendStatus.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it run once per bind, on the next draw of
                    // this row.
                    viewHolder.mLlAttendStatus.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Caps the name so it ends 100 dp left of the attendance buttons. For example,
                    // if the buttons start at 600 px and dp2px(context,100) returns 300, the limit
                    // is 300 px.
                    viewHolder.mTvName.setMaxWidth(viewHolder.mLlAttendStatus.getLeft()-ViewUtils.dp2px(context,100));
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
            //时间
            viewHolder.mTvTime.setText(bean.starttime+"-"+bean.endtime);
            //老师
            if (!TextUtils.isEmpty(bean.tname)) {
                // Falls back to uText, then to a fixed placeholder when neither is set.
                viewHolder.mTvTeacherName.setText(bean.tname);
            } else if (!TextUtils.isEmpty(bean.uText)) {
                viewHolder.mTvTeacherName.setText(bean.uText);
            } else {
                viewHolder.mTvTeacherName.setText("暂无授课教师");
            }
            //班级
            if(TextUtils.equals(bean.oneforone,"01")){//是否是1对1
                // A one-on-one lesson ("01") shows no class name.
                viewHolder.mTvClassInfo.setText("");
            }else {
                viewHolder.mTvClassInfo.setText(TextUtils.isEmpty(bean.classtext)?"":bean.classtext);
            }

            //课程
            if(TextUtils.isEmpty(bean.paymentpackagename)
                    ||TextUtils.equals(bean.paymentpackagename,"未缴费")
                    ||TextUtils.equals(bean.paymentpackagename,"仅记录出勤")){
                // When no real package is known (empty, or one of the two listed names), claname
                // is shown unless it is empty or "-". The "·" separator is added only when class
                // info already has text: class "A" with claname "B" gives "·B", and an empty class
                // gives "B".
                if(!TextUtils.isEmpty(bean.claname)&&!TextUtils.equals(bean.claname,"-")){
                    viewHolder.mTvCourseInfo.setText(TextUtils.isEmpty(bean.claname)?"":(TextUtils.isEmpty(viewHolder.mTvClassInfo.getText())? "" :"·")+bean.claname);
                }else {
                    viewHolder.mTvCourseInfo.setText("");
                }
            }else {
                // Otherwise shows the package name, followed by the course name in brackets when
                // there is one, for example "·P(C)".
                viewHolder.mTvCourseInfo.setText(TextUtils.isEmpty(bean.paymentpackagename)?"":(TextUtils.isEmpty(viewHolder.mTvClassInfo.getText())?"":"·")+bean.paymentpackagename+
                        (TextUtils.isEmpty(bean.coursename)?"":"("+bean.coursename+")"));
            }

            //剩余课时
            StringBuffer buffer=new StringBuffer();
            // Built as HTML so parts can be coloured red; Html.fromHtml turns it into styled text
            // further down.
            if(bean.isNoSelectCourse) {
                buffer.append((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText())&&TextUtils.isEmpty(viewHolder.mTvCourseInfo.getText())?"":"·")+"<font color='#ff4443'>不选择任何课程包</font>");
            }else {
                if (TextUtils.isEmpty(bean.typesign)) {
                    buffer.append((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText())&&TextUtils.isEmpty(viewHolder.mTvCourseInfo.getText())?"":"·")+"<font color='#ff4443'>暂未购买课程</font>");
                } else if (bean.remaininghours < 0 && CommonUtil.isContainTimeAttend(bean.typesign)) {
                    buffer.append("&nbsp(剩余<font color='#ff4443'>" + String.valueOf(bean.remaininghours) + CommonUtil.getCourseChargeMode(bean.typesign) + "</font>)");
                } else if (CommonUtil.isContainTimeAttend(bean.typesign)) {
                    // Strips a trailing ".0", so 5.0 shows as 5 while 5.5 stays 5.5.
                    buffer.append("&nbsp(剩余" + String.valueOf(bean.remaininghours).replaceAll("\\.0$", "") + CommonUtil.getCourseChargeMode(bean.typesign) + ")");
                } else if (!TextUtils.isEmpty(bean.payEndtime)) {
                    // Day-based packages show the days from the lesson start to payEndtime,
                    // clamped to 0 when negative. When none of these cases applies, the text is
                    // empty.
                    buffer.append("&nbsp(剩余" + (TimeUtil.getOutOfDateDays(bean.starttime, bean.payEndtime)>=0?TimeUtil.getOutOfDateDays(bean.starttime, bean.payEndtime):0) + "天)");
                }
            }
            viewHolder.mTvRemainCourse.setText(Html.fromHtml(buffer.toString()));
            // Shown only when pkSize exceeds 1.
            viewHolder.mTvNum.setVisibility(bean.pkSize>1?View.VISIBLE:View.GONE);
            viewHolder.mTvNum.setText(String.valueOf(bean.pkSize));

            //出勤状态
            viewHolder.mTvAttend.setSelected(TextUtils.equals(bean.attendType,"01")||TextUtils.equals(bean.attendType,"04"));
            viewHolder.mTvLeave.setSelected(TextUtils.equals(bean.attendType,"02"));
            viewHolder.mTvAbsent.setSelected(TextUtils.equals(bean.attendType,"03"));


            // Rows not yet marked show no deduction text.
            if(TextUtils.isEmpty(bean.attendType)){
                viewHolder.mTvCourseConsumeHint.setText("");
                viewHolder.mTvCourseConsume.setText("");
            }else if(TextUtils.equals(bean.attendType,"04")){
                viewHolder.mTvCourseConsumeHint.setText("仅记录考勤信息，不扣减课时");
                viewHolder.mTvCourseConsume.setText("");
                // getMeasuredWidth gives the size from the row's last layout pass, not from the
                // text just set, and a row not yet laid out reports 0 and takes this first branch.
                // With "04", class and course share a 120 dp budget, each capped at 60 dp, unless
                // only one is wider than 60 dp; that one gets 120 dp minus the other's width. For
                // example, with 120 dp as 360 px, a 240 px class beside a 100 px course gets a 260
                // px limit.
                if(viewHolder.mTvCourseInfo.getMeasuredWidth()==ViewUtils.dp2px(context,0)){
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                }else if(viewHolder.mTvClassInfo.getMeasuredWidth()>ViewUtils.dp2px(context,60)&&viewHolder.mTvCourseInfo.getMeasuredWidth()>ViewUtils.dp2px(context,60)){
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                }else if(viewHolder.mTvClassInfo.getMeasuredWidth()>ViewUtils.dp2px(context,60)){
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,120)-viewHolder.mTvCourseInfo.getMeasuredWidth());
                }else if(viewHolder.mTvCourseInfo.getMeasuredWidth()>ViewUtils.dp2px(context,60)) {
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 120) - viewHolder.mTvClassInfo.getMeasuredWidth());
                }else {
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,60));
                }
            }else {
                // For the remaining codes the deduction comes from expendcnt, printed without
                // stripping, so 1.0 shows as "1.0".
                viewHolder.mTvCourseConsumeHint.setText("本次扣减课时");
                viewHolder.mTvCourseConsume.setText(String.valueOf(bean.expendcnt));
                // Same width rule as the "04" case, but with a 90 dp cap and a 180 dp budget.
                if(viewHolder.mTvCourseInfo.getMeasuredWidth()==ViewUtils.dp2px(context,0)){
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                }else if(viewHolder.mTvClassInfo.getMeasuredWidth()>ViewUtils.dp2px(context,90)&&viewHolder.mTvCourseInfo.getMeasuredWidth()>ViewUtils.dp2px(context,90)){
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                }else if(viewHolder.mTvClassInfo.getMeasuredWidth()>ViewUtils.dp2px(context,90)){
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,180)-viewHolder.mTvCourseInfo.getMeasuredWidth());
                }else if(viewHolder.mTvCourseInfo.getMeasuredWidth()>ViewUtils.dp2px(context,90)) {
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 180) - viewHolder.mTvClassInfo.getMeasuredWidth());
                }else {
                    viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                    viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context,90));
                }

            }


            // The handlers capture the position given to this bind, so a row's callbacks report
            // that position until it is rebound.
            if(listener!=null){
                viewHolder.mTvAttend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAttendClick(position);
                    }
                });
                viewHolder.mTvLeave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onLeaveClick(position);
                    }
                });
                viewHolder.mTvAbsent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAbsentClick(position);
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(position);
                    }
                });
                viewHolder.mTvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the note expands it fully in place, without reaching the
                        // listener.
                        viewHolder.mTvContent.setShowAll();
                    }
                });
            }

        }else {
            TipHolder tipHolder = (TipHolder) holder;

            String temp = dataBeanList.get(position).stname;
            tipHolder.tvName.setText(temp);

            //"refundflg":"01",       #退费标记 01：退费 空：正常
            if ("01".equals(dataBeanList.get(position).refundflg)) {
                tipHolder.tvTip.setText("学员课程已退费，不支持打卡");
                //"stopflg":"01",         #学员停课标记 01：停课 空：正常
            } else if ("01".equals(dataBeanList.get(position).stopflg)) {
                tipHolder.tvTip.setText("学员课程已停课，不支持打卡");
                // "closureflg":"01",      #学员结课标记 01：结课 空：正常
            } else if ("01".equals(dataBeanList.get(position).closureflg)) {
                tipHolder.tvTip.setText("学员课程已结课，不支持打卡");
                // "transferflg":"01",     #学员转课标记 01：转课 空：正常
            } else if ("01".equals(dataBeanList.get(position).transferflg)) {
                tipHolder.tvTip.setText("学员课程已转课，不支持打卡");
            } else {
                tipHolder.tvTip.setText("临时录入学员，不支持打卡");
            }
        }

    }

    /**
     * Looks up its two views directly rather than through ButterKnife.
     */
    static class TipHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvTip;
        public TipHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTip = view.findViewById(R.id.tv_tip);

        }
    }

    /**
     * Its annotated fields are filled from the layout ids below, and a missing id fails when the
     * holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name) TextView mTvName;
        @BindView(R.id.tv_time) TextView mTvTime;
        @BindView(R.id.tv_teacher_name) TextView mTvTeacherName;
        @BindView(R.id.tv_class_info) TextView mTvClassInfo;//班级
        @BindView(R.id.tv_course_info) TextView mTvCourseInfo;//上课安排
        @BindView(R.id.tv_remain_course) TextView mTvRemainCourse;//剩余课时
        @BindView(R.id.tv_num) TextView mTvNum;//多节课时数
        @BindView(R.id.tv_course_consume_hint) TextView mTvCourseConsumeHint;//课时提示
        @BindView(R.id.tv_course_consume) TextView mTvCourseConsume;//本次扣减课时
        @BindView(R.id.tv_attend) TextView mTvAttend;//出勤
        @BindView(R.id.tv_leave) TextView mTvLeave;//请假
        @BindView(R.id.tv_absent) TextView mTvAbsent;//缺勤
        @BindView(R.id.ll_attend_status) LinearLayout mLlAttendStatus;
        @BindView(R.id.tv_content) ShowAllTextView mTvContent;//课程备注

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds through the matching ViewBinding class, which fills the annotated fields.
            ButterKnife.bind(this,itemView);

        }
    }
}
