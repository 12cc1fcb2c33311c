/*
 * Drops down a panel under a target view where the user picks one sign-in status, one "more
 * conditions" type and a class-time range to filter a course schedule. Picks live in the selected
 * flags of the option views and are read into and out of a map keyed by FilterType codes: 0 for
 * status, 1 for condition, 2 for time. The constructor builds the views, wires the handlers and
 * then restores the selections from the map through updateData, which callers may run again later.
 * getSelectData writes the flags back into that same map, which goes to the listener on confirm or
 * on a condition click, after which the popup closes. When historyFlg is false, the status row is
 * hidden and both time views are locked in the selected state.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean.FilterConditionType;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean.FilterTimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean.FilterType;

import java.util.HashMap;

public class CourseSchemeFilterPopWindow extends PopupWindow {
    /**
     * Used to inflate the layout; show() does nothing while it is null.
     */
    private Context context;
    //触发筛选的view
    private View targetView;
    //筛选数据
    private HashMap<Integer,FilterBean> filterData;
    //最早时间
    private String earliestTime;
    //true时显示状态筛选，时间可选
    private boolean historyFlg;

    /**
     * View references set once in initView; their selected flags are the working filter state
     * until getSelectData reads them.
     */
    TextView clearView;
    TextView confirmView;
    View shadowView;
    LinearLayout statusLayout;
    TextView toBeConfirmedView;
    TextView courseUsedUpView;
    TextView courseCanceledView;
    TextView noPunchInView;
    TextView hasPunchInView;
    GridLayout gridCondition;
    TextView byTeacherView;
    TextView byClassRoomView;
    TextView byCourseView;
    TextView byClassView;
    TextView byStudentView;
    TextView startTimeView;
    TextView endTimeView;

    private CourseSchemeFilterClickListener listener;

    /**
     * Callback to the screen that owns the popup; both methods receive the filterData map itself,
     * after getSelectData has updated it.
     */
    public interface CourseSchemeFilterClickListener {

        //选择条件点击事件
        void onConditionClick(String conditionType,HashMap<Integer,FilterBean> filterDataNew);

        //确定选择
        void onConfirm(HashMap<Integer,FilterBean> selectData);

    }

    /**
     * The order matters: initView must run before initListener and updateData, because both of
     * those dereference the view fields. earliestTime and historyFlg are only stored through
     * updateData.
     */
    public CourseSchemeFilterPopWindow(Context context, View targetView, HashMap<Integer, FilterBean> filterData, String earliestTime, boolean historyFlg, CourseSchemeFilterClickListener listener) {
        super(context);
        this.context = context;
        this.targetView = targetView;
        this.filterData = filterData;
        this.listener = listener;
        initView();
        initListener();
        updateData(filterData,earliestTime,historyFlg);
        setTouchable(true);
    }

    /**
     * Status views are checked in a fixed order, and the first selected one wins. For example,
     * with both hasPunchInView and toBeConfirmedView selected, "00" is stored.
     */
    private HashMap<Integer,FilterBean> getSelectData(){
        String selectedStatus = null;
        if(toBeConfirmedView.isSelected()){
            selectedStatus = "00";
        }else if(courseUsedUpView.isSelected()){
            selectedStatus = "01";
        }else if(courseCanceledView.isSelected()){
            selectedStatus = "03";
        }else if(hasPunchInView.isSelected()){
            selectedStatus = "11";
        }else if(noPunchInView.isSelected()){
            selectedStatus = "10";
        }
        // Creates the map when none was given, so both listener callbacks always get a non-null
        // map, and the field now refers to it.
        if(filterData == null){
            filterData = new HashMap<>();
        }
        // Key 0 is cleared first so that removing a status pick also drops the old entry; it is
        // added back only when a status is selected.
        filterData.remove(0);
        if(!TextUtils.isEmpty(selectedStatus)){
            FilterBean filterStatusBean = new FilterStatusBean();
            filterStatusBean.filterName = selectedStatus;
            filterData.put(0,filterStatusBean);
        }

        // Key 1 is dropped only when no condition view is selected; otherwise the stored condition
        // bean is kept as it is. The time entry under key 2 is never touched here.
        if(!byTeacherView.isSelected() && !byClassRoomView.isSelected() && !byCourseView.isSelected()
                && !byClassView.isSelected() && !byStudentView.isSelected()){
            filterData.remove(FilterType.TYPE_CONDITION);
        }



        return filterData;
    }

    /**
     * Looks up every view and sets the popup's window properties; initListener and updateData
     * depend on these fields being set.
     */
    private void initView(){
        View contentView = View.inflate(context, R.layout.dialog_course_schedule_type, null);

        clearView = contentView.findViewById(R.id.tv_clear);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        shadowView = contentView.findViewById(R.id.view_shadow);

        statusLayout = contentView.findViewById(R.id.ll_status_layout);
        toBeConfirmedView = contentView.findViewById(R.id.tv_to_be_confirm);
        courseUsedUpView = contentView.findViewById(R.id.tv_course_use_up);
        courseCanceledView = contentView.findViewById(R.id.tv_course_canceled);
        noPunchInView = contentView.findViewById(R.id.tv_no_punch_in);
        hasPunchInView = contentView.findViewById(R.id.tv_has_punch_in);

        gridCondition = contentView.findViewById(R.id.gl_condition);
        byTeacherView = contentView.findViewById(R.id.tv_by_teacher);
        // For teacher users the grid's first child is removed. byTeacherView was looked up just
        // before this, so the field is set either way.
        if(UserRepository.getInstance().isTeacher()){
            gridCondition.removeViewAt(0);
        }
        byClassRoomView = contentView.findViewById(R.id.tv_by_class_room);
        byCourseView = contentView.findViewById(R.id.tv_by_course);
        byClassView = contentView.findViewById(R.id.tv_by_class);
        byStudentView = contentView.findViewById(R.id.tv_by_stu);

        startTimeView = contentView.findViewById(R.id.tv_start_time);
        endTimeView = contentView.findViewById(R.id.tv_end_time);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部区域是否可触摸
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setContentView(contentView);
        setOutsideTouchable(false);
        setTouchable(true);
        // Measuring with size 0, which is the UNSPECIFIED measure mode, gives the content a
        // measured size before it is shown.
        getContentView().measure(0, 0);
        // This last call wins over the false set above, so touches outside the window are
        // delivered to the popup.
        setOutsideTouchable(true);
    }

    public void initListener() {
        // Tapping the shade only closes the popup; no callback runs, so unconfirmed taps are never
        // written to filterData.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first three status views exclude each other. Picking one of them does not clear the
        // punch-in views, but picking a punch-in view clears all four other status views.
        toBeConfirmedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(toBeConfirmedView.isSelected()){
                    toBeConfirmedView.setSelected(false);
                }else{
                    toBeConfirmedView.setSelected(true);
                    courseUsedUpView.setSelected(false);
                    courseCanceledView.setSelected(false);
                }
            }
        });
        courseUsedUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(courseUsedUpView.isSelected()){
                    courseUsedUpView.setSelected(false);
                }else{
                    courseUsedUpView.setSelected(true);
                    toBeConfirmedView.setSelected(false);
                    courseCanceledView.setSelected(false);
                }
            }
        });
        courseCanceledView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(courseCanceledView.isSelected()){
                    courseCanceledView.setSelected(false);
                }else{
                    courseCanceledView.setSelected(true);
                    courseUsedUpView.setSelected(false);
                    toBeConfirmedView.setSelected(false);
                }
            }
        });
        // Picking a punch-in state clears every other status view, including the other punch-in
        // option.
        hasPunchInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasPunchInView.isSelected()){
                    hasPunchInView.setSelected(false);
                }else{
                    toBeConfirmedView.setSelected(false);
                    courseUsedUpView.setSelected(false);
                    courseCanceledView.setSelected(false);
                    noPunchInView.setSelected(false);
                    hasPunchInView.setSelected(true);
                }
            }
        });
        noPunchInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noPunchInView.isSelected()){
                    noPunchInView.setSelected(false);
                }else{
                    toBeConfirmedView.setSelected(false);
                    courseUsedUpView.setSelected(false);
                    courseCanceledView.setSelected(false);
                    hasPunchInView.setSelected(false);
                    noPunchInView.setSelected(true);
                }
            }
        });
        // Tapping a selected condition only deselects it. Tapping an unselected one does not
        // select it here: it hands the condition code and the current map to the listener and
        // closes. The view shows as selected only after updateData receives a map whose key 1
        // holds that code.
        byTeacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(byTeacherView.isSelected()){
                    byTeacherView.setSelected(false);
                }else{
                    // At this point the tapped view is still unselected. If no other condition
                    // view is selected, getSelectData removes key 1 before the callback runs.
                    listener.onConditionClick(FilterBean.FilterConditionType.TYPE_BY_TEA,getSelectData());
                    dismiss();
                }
            }
        });
        byClassRoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(byClassRoomView.isSelected()){
                    byClassRoomView.setSelected(false);
                }else{
                    listener.onConditionClick(FilterBean.FilterConditionType.TYPE_BY_CLASS_ROOM,getSelectData());
                    dismiss();
                }
            }
        });
        byCourseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(byCourseView.isSelected()){
                    byCourseView.setSelected(false);
                }else{
                    listener.onConditionClick(FilterBean.FilterConditionType.TYPE_BY_COURSE,getSelectData());
                    dismiss();
                }
            }
        });
        byClassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(byClassView.isSelected()){
                    byClassView.setSelected(false);
                }else{
                    listener.onConditionClick(FilterBean.FilterConditionType.TYPE_BY_CLASS,getSelectData());
                    dismiss();
                }
            }
        });
        byStudentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(byStudentView.isSelected()){
                    byStudentView.setSelected(false);
                }else{
                    listener.onConditionClick(FilterBean.FilterConditionType.TYPE_BY_STU,getSelectData());
                    dismiss();
                }
            }
        });
        // The start and end views toggle together as one pair. When historyFlg is false both are
        // disabled, so this handler is not reached.
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(startTimeView.isSelected()){
                    //点击时间选择
                    startTimeView.setSelected(false);
                    endTimeView.setSelected(false);
                }else{
                    startTimeView.setSelected(true);
                    endTimeView.setSelected(true);
                }
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(endTimeView.isSelected()){
                    //点击时间选择
                    startTimeView.setSelected(false);
                    endTimeView.setSelected(false);
                }else{
                    startTimeView.setSelected(true);
                    endTimeView.setSelected(true);
                }
            }
        });
        // Resets the view flags only; filterData stays unchanged until confirm or a condition tap
        // calls getSelectData.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空数据
                toBeConfirmedView.setSelected(false);
                courseUsedUpView.setSelected(false);
                courseCanceledView.setSelected(false);
                noPunchInView.setSelected(false);
                hasPunchInView.setSelected(false);
                byTeacherView.setSelected(false);
                byClassRoomView.setSelected(false);
                byCourseView.setSelected(false);
                byClassView.setSelected(false);
                byStudentView.setSelected(false);
                // Outside history mode the time pair keeps its locked selected state.
                if(historyFlg){
                    startTimeView.setSelected(false);
                    endTimeView.setSelected(false);
                }

            }
        });
        // Writes the current picks into filterData, passes it to onConfirm and closes the popup.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定数据回调
                listener.onConfirm(getSelectData());
                dismiss();
            }
        });
    }

    /**
     * Ignored if the popup is already showing or there is no context; otherwise it anchors
     * directly below targetView with zero offset.
     */
    public void show(){
        if (isShowing()) {
            return;
        }
        if(context == null){
            return;
        }
        showAsDropDown(targetView,0,0);
    }

    /**
     * Replaces the stored map and flag, then redraws every option from them. An empty earliestTime
     * falls back to today's date in "yyyy-MM-dd" form.
     */
    public void updateData(HashMap<Integer,FilterBean> filterData, String earliestTime, boolean historyFlg){
        this.filterData = filterData;
        if(TextUtils.isEmpty(earliestTime)){
            this.earliestTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        }else{
            this.earliestTime = earliestTime;
        }
        this.historyFlg = historyFlg;

        // History mode: the range starts at earliestTime and ends today, and both views are
        // enabled and unselected. Otherwise both views show earliestTime and are selected but
        // disabled, and the status row is hidden.
        if(historyFlg){
            startTimeView.setText(this.earliestTime);
            endTimeView.setText(TimeUtil.getDateWithFormater("yyyy-MM-dd"));
            startTimeView.setEnabled(true);
            endTimeView.setEnabled(true);
            startTimeView.setSelected(false);
            endTimeView.setSelected(false);
            statusLayout.setVisibility(View.VISIBLE);
        }else{
            startTimeView.setText(this.earliestTime);
            endTimeView.setText(this.earliestTime);
            startTimeView.setSelected(true);
            endTimeView.setSelected(true);
            startTimeView.setEnabled(false);
            endTimeView.setEnabled(false);
            statusLayout.setVisibility(View.GONE);
        }

        // With no saved filters, every option is reset and the time pair goes back to its defaults
        // for the current mode.
        if(filterData == null || filterData.size() <= 0){
            byTeacherView.setSelected(false);
            byClassRoomView.setSelected(false);
            byCourseView.setSelected(false);
            byClassView.setSelected(false);
            byStudentView.setSelected(false);

            if(historyFlg){
                startTimeView.setSelected(false);
                endTimeView.setSelected(false);
                startTimeView.setEnabled(true);
                endTimeView.setEnabled(true);

            }else{
                startTimeView.setSelected(true);
                endTimeView.setSelected(true);
                startTimeView.setEnabled(false);
                endTimeView.setEnabled(false);
            }

            toBeConfirmedView.setSelected(false);
            courseUsedUpView.setSelected(false);
            courseCanceledView.setSelected(false);
            hasPunchInView.setSelected(false);
            noPunchInView.setSelected(false);
        }else{
            toBeConfirmedView.setSelected(false);
            courseUsedUpView.setSelected(false);
            courseCanceledView.setSelected(false);
            noPunchInView.setSelected(false);
            hasPunchInView.setSelected(false);
            // Key 0 holds a status bean whose filterName is one of the codes that getSelectData
            // writes. Any other code leaves every status view unselected.
            if(filterData.containsKey(0)){
                FilterBean filterBean = filterData.get(0);
                String selectStatus = filterBean.filterName;
                if(selectStatus.equals("00")){
                    //待确认
                    toBeConfirmedView.setSelected(true);
                }else if(selectStatus.equals("01")){
                    //已上完
                    courseUsedUpView.setSelected(true);
                }else if(selectStatus.equals("03")){
                    //已取消
                    courseCanceledView.setSelected(true);
                }else if(selectStatus.equals("11")){
                    //已打卡
                    hasPunchInView.setSelected(true);
                }else if(selectStatus.equals("10")){
                    //未打卡
                    noPunchInView.setSelected(true);
                }
            }
            // Conditions are cleared first, so at most one view ends up selected, matching the
            // code stored under key 1. An unknown code leaves none selected.
            byTeacherView.setSelected(false);
            byClassRoomView.setSelected(false);
            byCourseView.setSelected(false);
            byClassView.setSelected(false);
            byStudentView.setSelected(false);
            if(filterData.containsKey(FilterType.TYPE_CONDITION)){
                FilterBean filterBean = filterData.get(FilterType.TYPE_CONDITION);
                String selectCondition = filterBean.filterName;
                switch (selectCondition){
                    case FilterConditionType.TYPE_BY_TEA:
                        //按老师
                        byTeacherView.setSelected(true);
                        break;
                    case FilterConditionType.TYPE_BY_CLASS_ROOM:
                        //按教室
                        byClassRoomView.setSelected(true);
                        break;
                    case FilterConditionType.TYPE_BY_COURSE:
                        //按课程
                        byCourseView.setSelected(true);
                        break;
                    case FilterConditionType.TYPE_BY_CLASS:
                        //按班级
                        byClassView.setSelected(true);
                        break;
                    case FilterConditionType.TYPE_BY_STU:
                        //按学员
                        byStudentView.setSelected(true);
                        break;
                }
            }
            // The time pair is reset to its defaults for the mode before any saved time entry
            // overrides it.
            if(historyFlg){
                startTimeView.setSelected(false);
                endTimeView.setSelected(false);
                startTimeView.setEnabled(true);
                endTimeView.setEnabled(true);
            }else{
                startTimeView.setSelected(true);
                endTimeView.setSelected(true);
                startTimeView.setEnabled(false);
                endTimeView.setEnabled(false);
            }

            // The value under key 2 must be a FilterTimeBean because of the casts below.
            // TYPE_SELECT marks the pair as selected and any other code unselects it, even in
            // locked mode, where the enabled flags stay as set above. The saved start and end text
            // always replaces the default dates.
            if(filterData.containsKey(FilterType.TYPE_TIME)){
                FilterBean filterBean = filterData.get(FilterType.TYPE_TIME);
                if(FilterTimeType.TYPE_SELECT.equals(filterBean.filterName)){
                    startTimeView.setSelected(true);
                    endTimeView.setSelected(true);
                }else{
                    startTimeView.setSelected(false);
                    endTimeView.setSelected(false);
                }
                startTimeView.setText(((FilterTimeBean)filterBean).startTime);
                endTimeView.setText(((FilterTimeBean)filterBean).endTime);
            }
        }


    }
}
