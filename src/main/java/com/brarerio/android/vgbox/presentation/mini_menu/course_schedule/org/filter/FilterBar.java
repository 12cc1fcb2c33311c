/*
 * Runs a filter bar with three tabs (status, more conditions and date range), each of which opens
 * a full-width popup directly below the bar. The filter state is one map with key 0 for status, 1
 * for conditions and 2 for the time range. loadData supplies the map, the popups then edit it in
 * place: confirm writes an entry and clear removes or resets one. When a popup closes, its tab is
 * restyled. If isFilterDataEmpty finds no active filter, the map is emptied and the whole bar is
 * hidden; the map is then passed to the listener. A name of "02" marks status as inactive, "00"
 * marks conditions as inactive and "01" marks time as inactive.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.FilterConditionAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 筛选组件（包含：状态、更多条件、时间段）
 */
public class FilterBar {

    private Context context;
    /**
     * This is the parent passed in, not the inflated bar. The popups drop down below it, and the
     * whole filter bar is shown or hidden by setting its visibility.
     */
    private ViewGroup view;

    /**
     * Indicator views under each tab; each is selected only while that tab's popup is open.
     */
    View statusView;
    View conditionView;
    View timeView;

    /**
     * Called each time a popup closes, with the live filter map, which may have just been cleared.
     */
    public interface FilterDataChangeListener{
        void onFilterDataChange(HashMap<Integer, FilterBean> filterBean);
    }

    FilterDataChangeListener dataChangeListener;

    /**
     * Holds key 0 for status, 1 for more conditions and 2 for the time range. It is the same
     * object given to loadData, edited in place and handed back through the listener. If loadData
     * got null it is null, which the hide methods check.
     */
    private HashMap<Integer, FilterBean> mFilterData;

    /**
     * These flags let a second tap on a tab dismiss its open popup. The show methods set them, and
     * only the dismiss listeners clear them.
     */
    private boolean isStatusShown = false;
    private boolean isConditionShown = false;
    private boolean isTimeShown = false;

    /**
     * Each tab has a label and a background frame that takes the tap. Both are set selected while
     * that filter is active.
     */
    TextView statusText;
    FrameLayout statusLayout;

    TextView conditionText;
    FrameLayout conditionLayout;

    TextView timeText;
    FrameLayout timeLayout;

    /**
     * Containers for whole tabs; loadData shows only the tabs whose key is present in the map.
     */
    LinearLayout conditionContainer;
    LinearLayout timeContainer;
    LinearLayout statusContainer;

    PopupWindow statusPopup;

    PopupWindow timePopup;
    TextView startTimeText;
    FrameLayout startTimeLayout;
    TextView endTimeText;
    FrameLayout endTimeLayout;
    /**
     * Picker bounds, set only by loadData from the time entry. While either is empty, the date
     * dialogs do not open.
     */
    private String minDate;
    private String maxDate;

    PopupWindow conditionPopup;
    RecyclerView conditionRecyclerView;
    /**
     * Both lists are created in initConditionLayout and given to the adapter.
     * updateConditionDropDown refills them from entry 1 before each opening.
     */
    private List<FilterCoditionBean.DataBean> mConditionDataList;
    private List<String> mConditionSelectList;
    FilterConditionAdapter conditionAdapter;

    /**
     * Inflates the bar into the parent and attaches it there. All popups are built before an empty
     * map is loaded, so the bar starts hidden until the caller passes data to loadData. Tab clicks
     * are wired last.
     */
    public FilterBar(Context context, ViewGroup parentView,
                     FilterDataChangeListener dataChangeListener){
        this.context = context;
        this.view = parentView;

        LayoutInflater.from(context).inflate(R.layout.layout_course_schedule_filter_bar,
                parentView, true);

        statusText = (TextView) this.view.findViewById(R.id.tv_status);
        statusLayout = (FrameLayout) this.view.findViewById(R.id.fl_bg_status);
        statusView = this.view.findViewById(R.id.view_status);

        conditionText = (TextView) this.view.findViewById(R.id.tv_more_cond);
        conditionLayout = (FrameLayout) this.view.findViewById(R.id.fl_bg_more_cond);
        conditionView = this.view.findViewById(R.id.view_more_cond);

        timeText = (TextView) this.view.findViewById(R.id.tv_time);
        timeLayout = (FrameLayout) this.view.findViewById(R.id.fl_time);
        timeView = this.view.findViewById(R.id.view_time);

        conditionContainer = this.view.findViewById(R.id.ll_cond);
        timeContainer = this.view.findViewById(R.id.ll_time);
        statusContainer = this.view.findViewById(R.id.ll_status);

        this.dataChangeListener = dataChangeListener;

        mFilterData = new HashMap<>();
        init();
        loadData(mFilterData);
        initListener();

    }

    private void init(){
        initStatusLayout();
        initConditionLayout();
        initTimeLayout();
    }

    private void initListener(){
        // A tap toggles the popup. Dismissing it runs the popup's dismiss listener, which clears
        // the shown flag and applies the filter.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStatusShown){
                    statusPopup.dismiss();
                }else {
                    showStatusDropdown();
                }

            }
        });

        conditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isConditionShown){
                    conditionPopup.dismiss();
                }else {
                    showConditonDropdown();
                }

            }
        });

        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTimeShown){
                    timePopup.dismiss();
                }else {
                    showTimeDropdown();
                }

            }
        });
    }

    /**
     * 状态布局
     */
    private FrameLayout mFlConfirm;
    private FrameLayout mFlCourseFinished;
    private FrameLayout mFlCourseCanceled;
    private FrameLayout mFlNoPunchIn;
    private FrameLayout mFlHasPunchIn;
    private ImageView mIvHasPunchIn;
    private ImageView mIvNoPunchIn;
    /**
     * Builds the status popup with two independent groups: three mutually exclusive course states,
     * and a punch-in pair whose check images follow their selection. Nothing is stored in the map
     * until confirm is tapped.
     */
    private void initStatusLayout(){
        View popupView = View.inflate(context, R.layout.layout_select_status, null);
        // The third argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        statusPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        View viewShadow = popupView.findViewById(R.id.view_shadow);
        TextView tvClear = popupView.findViewById(R.id.tv_clear);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        mFlConfirm = popupView.findViewById(R.id.fl_confirm);
        mFlCourseFinished = popupView.findViewById(R.id.fl_course_finish);
        mFlCourseCanceled = popupView.findViewById(R.id.fl_course_canceled);
        mFlNoPunchIn = popupView.findViewById(R.id.fl_no_punch_in);
        mFlHasPunchIn = popupView.findViewById(R.id.fl_has_punch_in);
        mIvHasPunchIn = popupView.findViewById(R.id.iv_has_punch_in);
        mIvNoPunchIn = popupView.findViewById(R.id.iv_no_punch_in);

        // Closing by any route (shadow tap, confirm, outside touch, tab tap) calls this listener.
        // That is where styling, the empty check and the listener call happen.
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideStatusDropdown();
            }
        });

        // Tapping the selected state clears it. Tapping another state selects it and clears the
        // other two, so at most one course state is ever selected.
        mFlCourseCanceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlCourseCanceled.isSelected()){
                    mFlCourseCanceled.setSelected(false);
                }else {
                    mFlCourseCanceled.setSelected(true);
                    mFlCourseFinished.setSelected(false);
                    mFlConfirm.setSelected(false);
                }
            }
        });

        mFlCourseFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlCourseFinished.isSelected()){
                    mFlCourseFinished.setSelected(false);
                }else {
                    mFlCourseCanceled.setSelected(false);
                    mFlCourseFinished.setSelected(true);
                    mFlConfirm.setSelected(false);
                }
            }
        });

        mFlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlConfirm.isSelected()){
                    mFlConfirm.setSelected(false);
                }else {
                    mFlCourseFinished.setSelected(false);
                    mFlConfirm.setSelected(true);
                    mFlCourseCanceled.setSelected(false);
                }
            }
        });

        // Tapping the selected option clears both options. Otherwise this option is selected with
        // its check image shown, and the other is cleared.
        mFlNoPunchIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlNoPunchIn.isSelected()){
                    mFlNoPunchIn.setSelected(false);
                    mIvNoPunchIn.setVisibility(View.GONE);
                    mIvHasPunchIn.setVisibility(View.GONE);
                    mFlHasPunchIn.setSelected(false);
                }else {
                    mFlNoPunchIn.setSelected(true);
                    mIvNoPunchIn.setVisibility(View.VISIBLE);
                    mIvHasPunchIn.setVisibility(View.GONE);
                    mFlHasPunchIn.setSelected(false);
                }
            }
        });

        mFlHasPunchIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlHasPunchIn.isSelected()){
                    mFlHasPunchIn.setSelected(false);
                    mIvHasPunchIn.setVisibility(View.GONE);
                    mFlNoPunchIn.setSelected(false);
                    mIvNoPunchIn.setVisibility(View.GONE);
                }else {
                    mFlHasPunchIn.setSelected(true);
                    mIvHasPunchIn.setVisibility(View.VISIBLE);
                    mFlNoPunchIn.setSelected(false);
                    mIvNoPunchIn.setVisibility(View.GONE);
                }
            }
        });

        viewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusPopup.dismiss();
            }
        });

        // Clear acts at once: entry 0 is removed from the map before the popup closes.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearStatusDropDown();
            }
        });

        // Only one code is stored, chosen by priority: mFlNoPunchIn gives "10", mFlHasPunchIn
        // "11", mFlCourseFinished "01", mFlCourseCanceled "03" and mFlConfirm "00"; with nothing
        // selected the code is "02". For example, with both finished and has-punch-in selected,
        // the result is "11".
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "02";
                if (mFlNoPunchIn.isSelected()) {
                    status = "10";
                } else if (mFlHasPunchIn.isSelected()) {
                    status = "11";
                } else if (mFlCourseFinished.isSelected()) {
                    status = "01";
                } else if (mFlCourseCanceled.isSelected()) {
                    status = "03";
                } else if (mFlConfirm.isSelected()) {
                    status = "00";
                }

                // A new bean replaces entry 0. The tab label and the listener are updated by the
                // dismiss that follows.
                FilterBean bean = new FilterStatusBean();
                bean.filterName = status;
                mFilterData.put(0, bean);
                statusPopup.dismiss();
            }
        });

        statusPopup.setTouchable(true) ;

        // Measures the content before the popup is first shown.
        statusPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // Giving the popup a background drawable, together with outside touch, lets a tap outside
        // the popup dismiss it.
        statusPopup.setBackgroundDrawable(new BitmapDrawable());
        statusPopup.setOutsideTouchable(true);

    }

    /**
     * 更多条件
     */
    private void initConditionLayout(){
        // Builds the more-conditions popup: a vertical list of the options from entry 1, with the
        // checked ids tracked by the adapter. Selections stay in the adapter until confirm copies
        // them into entry 1.
        mConditionDataList = new ArrayList<>();
        mConditionSelectList = new ArrayList<>();

        View popupView = View.inflate(context, R.layout.layout_select_condition, null);
        conditionPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        View viewShadow = popupView.findViewById(R.id.view_shadow);
        TextView tvClear = popupView.findViewById(R.id.tv_clear);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        conditionRecyclerView = popupView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        conditionRecyclerView.setLayoutManager(layoutManager);

        conditionAdapter = new FilterConditionAdapter(context,mConditionDataList,mConditionSelectList);
        conditionRecyclerView.setAdapter(conditionAdapter);

        conditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideConditonDropdown();
            }
        });

        viewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionPopup.dismiss();
            }
        });

        // Clear only resets the on-screen selection; entry 1 keeps its stored ids until confirm.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearConditonDropDown();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the adapter returns null, the stored ids are emptied; otherwise they are
                // replaced by a list built from the set, in the set's iteration order. The entry
                // is edited in place, so its options and name are kept. The condition tab is shown
                // only when entry 1 exists.
                HashSet<String> ids = conditionAdapter.getSelectIds();
                FilterCoditionBean bean = (FilterCoditionBean) mFilterData.get(1);
                if(ids != null){
                    bean.selectIds = new ArrayList<>(ids);
                }else {
                    bean.selectIds.clear();
                }
                mFilterData.put(1,bean);
                // Dismiss runs hideConditonDropdown, which refreshes the label and notifies the
                // listener; the label is then refreshed once more.
                conditionPopup.dismiss();
                updateConditionFilterBarTxt();
            }
        });

        conditionPopup.setTouchable(true) ;

        conditionPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        conditionPopup.setBackgroundDrawable(new BitmapDrawable());
        conditionPopup.setOutsideTouchable(true);
    }



    /**
     * 时间段
     */
    private void initTimeLayout(){
        // Builds the date-range popup. Each of its two rows opens a date picker that writes a
        // yyyy-MM-dd string into that row's text. Confirm validates the pair before storing it in
        // entry 2.
        View popupView = View.inflate(context, R.layout.layout_select_time, null);
        timePopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        View viewShadow = popupView.findViewById(R.id.view_shadow);
        startTimeText = popupView.findViewById(R.id.tv_start_time);
        startTimeLayout = popupView.findViewById(R.id.rl_start_time);
        endTimeText = popupView.findViewById(R.id.tv_end_time);
        endTimeLayout = popupView.findViewById(R.id.rl_end_time);
        TextView tvClear = popupView.findViewById(R.id.tv_clear);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimeDialog();
            }
        });

        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimeDialog();
            }
        });

        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideTimeDropdown();
            }
        });

        viewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTimeDropDown();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These texts are filled only by the pickers or by showTimeDropdown.
                String startTime = startTimeText.getText().toString();
                String endtime = endTimeText.getText().toString();

                if(TextUtils.isEmpty(startTime)){
                    ToastUtil.toastCenter(context,"请选择开始日期");
                    return;
                }
                if(TextUtils.isEmpty(endtime)){
                    ToastUtil.toastCenter(context,"请选择结束日期");
                    return;
                }

                // A positive distance between the two dates is rejected as an end date before the
                // start date. A distance of zero passes, so both ends can be the same day.
                long d = TimeUtil.getDistanceMillisecond(startTime,endtime,"yyyy-MM-dd");
                if(d > 0){
                    ToastUtil.toastCenter(context,"结束日期不能小于开始日期");
                    return;
                }

                FilterBean filterBean = mFilterData.get(2);
                // An existing time bean is updated and keeps its filterName, so whether the entry
                // is highlighted still depends on that name. After a clear there is none, and a new
                // chosen-range bean with the pickers' bounds takes the dates.
                if(filterBean instanceof FilterTimeBean){
                    FilterTimeBean timeBean = (FilterTimeBean) filterBean;
                    timeBean.startTime = startTime;
                    timeBean.endTime = endtime;
                }else {
                    FilterTimeBean timeBean = new FilterTimeBean();
                    timeBean.filterName = FilterBean.FilterTimeType.TYPE_SELECT;
                    timeBean.minTime = minDate;
                    timeBean.maxTime = maxDate;
                    timeBean.startTime = startTime;
                    timeBean.endTime = endtime;
                    mFilterData.put(2, timeBean);
                }

                timePopup.dismiss();
            }
        });

        timePopup.setTouchable(true) ;

        timePopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        timePopup.setOutsideTouchable(true);
    }

    /**
     * While the popup is open, the label shows whether a status is stored, the background frame is
     * unselected and the indicator is selected. The popup items are set from the stored code, or
     * from "02" when there is none.
     */
    private void showStatusDropdown(){
        isStatusShown = true;
        String filterName = mFilterData != null && mFilterData.get(0) != null ?
                mFilterData.get(0).filterName : "02";

        if(mFilterData.containsKey(0) && !"02".equals(filterName)){
            statusText.setSelected(true);
        }else {
            statusText.setSelected(false);
        }
        statusLayout.setSelected(false);
        statusView.setSelected(true);
        //更新布局
        updateStatusDropDown(filterName);
        statusPopup.showAsDropDown(view, 0 , 0);
    }

    /**
     * Restyles the tab from entry 0. If no filter is left active, it empties the map and hides the
     * whole bar. The listener is then called with the map either way.
     */
    private void hideStatusDropdown(){
        isStatusShown = false;

        // With no map, only this tab's frame is hidden and the listener is not called.
        if(mFilterData == null){
            statusLayout.setVisibility(View.GONE);
            return;
        }

        if(mFilterData.containsKey(0) && !"02".equals(mFilterData.get(0).filterName)){
            statusText.setSelected(true);
            statusLayout.setSelected(true);
        }else {
            statusText.setSelected(false);
            statusLayout.setSelected(false);
        }
        statusView.setSelected(false);
        updateStatusFilterBarTxt();

        // Clearing removes every entry, including the condition options in entry 1, so the bar
        // stays hidden until loadData is called again.
        if(isFilterDataEmpty()){
            mFilterData.clear();
            view.setVisibility(View.GONE);
        }

        dataChangeListener.onFilterDataChange(mFilterData);
    }

    /**
     * Like the status tab, but here "00" is the inactive name and the option list is rebuilt from
     * entry 1 before showing.
     */
    private void showConditonDropdown(){
        isConditionShown = true;
        String filterName = mFilterData != null && mFilterData.get(1) != null ?
                mFilterData.get(1).filterName : "00";

        if(mFilterData.containsKey(1) && !"00".equals(filterName)){
            conditionText.setSelected(true);
        }else {
            conditionText.setSelected(false);
        }
        conditionLayout.setSelected(false);
        conditionView.setSelected(true);


        //更新布局
        updateConditionDropDown();
        // The list is capped at 225dp when there are more than five options; otherwise it wraps
        // its content. The cast requires the list's parent in the popup layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) conditionRecyclerView.getLayoutParams();
        if(mConditionDataList != null && mConditionDataList.size() > 5){
            params.height = SizeUtil.dip2px(context,225);
        }else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        conditionRecyclerView.setLayoutParams(params);

        conditionPopup.showAsDropDown(view, 0 , 0);
    }

    /**
     * The tab is highlighted only when entry 1 has a name other than "00" and at least one
     * selected id.
     */
    private void hideConditonDropdown(){
        isConditionShown = false;

        if(mFilterData == null){
            conditionLayout.setVisibility(View.GONE);
            return;
        }

        FilterCoditionBean conditionBean = (FilterCoditionBean) mFilterData.get(1);
        String filterName = conditionBean != null ? conditionBean.filterName : null;
        if(mFilterData.containsKey(1) && !"00".equals(filterName) && conditionBean.selectIds.size() > 0){
            conditionText.setSelected(true);
            conditionLayout.setSelected(true);
        }else {
            conditionText.setSelected(false);
            conditionLayout.setSelected(false);
        }
        conditionView.setSelected(false);
        updateConditionFilterBarTxt();

        if(isFilterDataEmpty()){
            mFilterData.clear();
            view.setVisibility(View.GONE);
        }

        dataChangeListener.onFilterDataChange(mFilterData);
    }

    /**
     * Here "01" is the inactive time name. The picker texts are refilled from entry 2 on each
     * opening, so dates picked but not confirmed last time are dropped.
     */
    private void showTimeDropdown(){
        isTimeShown = true;
        FilterTimeBean timeBean = null;
        String filterName = null;
        if(mFilterData != null && mFilterData.get(2) != null){
            filterName = mFilterData.get(2).filterName;
            timeBean = (FilterTimeBean) mFilterData.get(2);
        }

        if(mFilterData.containsKey(2) && !"01".equals(filterName)){
            timeText.setSelected(true);
        }else {
            timeText.setSelected(false);
        }
        timeLayout.setSelected(false);
        timeView.setSelected(true);

        //更新布局
        if(timeBean != null){
            startTimeText.setText(timeBean.startTime);
            endTimeText.setText(timeBean.endTime);
        }else {
            startTimeText.setText("");
            endTimeText.setText("");
        }

        timePopup.showAsDropDown(view, 0 , 0);
    }

    /**
     * Same flow as the other hide methods, with the label taken from the stored start and end
     * dates.
     */
    private void hideTimeDropdown(){
        isTimeShown = false;

        if(mFilterData == null){
            timeLayout.setVisibility(View.GONE);
            return;
        }

        String filterName = mFilterData != null && mFilterData.get(2) != null ?
                ((FilterTimeBean) mFilterData.get(2)).filterName : null;

        if(mFilterData.containsKey(2) && !"01".equals(filterName)){
            timeText.setSelected(true);
            timeLayout.setSelected(true);
        }else {
            timeText.setSelected(false);
            timeLayout.setSelected(false);
        }
        timeView.setSelected(false);
        updateTimeFilterBarTxt();

        if(isFilterDataEmpty()){
            mFilterData.clear();
            view.setVisibility(View.GONE);
        }

        dataChangeListener.onFilterDataChange(mFilterData);
    }

    /**
     * Removes entry 0 immediately, then redraws the open popup through the "02" case of
     * updateStatusDropDown.
     */
    private void clearStatusDropDown(){
        mFilterData.remove(0);

        statusText.setSelected(false);
        if(isStatusShown){
            updateStatusDropDown("02");
        }
    }

    /**
     * Only the selection list is emptied. The option list is left as it is, and mFilterData is not
     * touched.
     */
    private void clearConditonDropDown(){
        conditionText.setSelected(false);
        mConditionSelectList.clear();
        conditionAdapter.setSelectData(mConditionSelectList);
    }

    /**
     * With entry 2 removed, the next confirm builds a fresh bean using the current picker bounds.
     * The time tab itself stays visible.
     */
    private void clearTimeDropDown(){
        mFilterData.remove(2);

        timeText.setSelected(false);

        if(isTimeShown){
            startTimeText.setText("");
            endTimeText.setText("");
        }

    }

    /**
     * Each code sets only its own group: "00", "01" and "03" set the course-state trio, and "10"
     * and "11" set the punch-in pair. Any other code, "02" included, clears the punch-in pair. The
     * group a code does not touch keeps its current selection.
     */
    private void updateStatusDropDown(String status){
        switch(status){
            case "00":
                mFlConfirm.setSelected(true);
                mFlCourseFinished.setSelected(false);
                mFlCourseCanceled.setSelected(false);
                break;
            case "01":
                mFlConfirm.setSelected(false);
                mFlCourseFinished.setSelected(true);
                mFlCourseCanceled.setSelected(false);
                break;
            case "03":
                mFlConfirm.setSelected(false);
                mFlCourseFinished.setSelected(false);
                mFlCourseCanceled.setSelected(true);
                break;
            case "10":
                mFlNoPunchIn.setSelected(true);
                mIvNoPunchIn.setVisibility(View.VISIBLE);
                mFlHasPunchIn.setSelected(false);
                mIvHasPunchIn.setVisibility(View.GONE);
                break;
            case "11":
                mFlNoPunchIn.setSelected(false);
                mIvNoPunchIn.setVisibility(View.GONE);
                mIvHasPunchIn.setVisibility(View.VISIBLE);
                mIvHasPunchIn.setVisibility(View.VISIBLE);
                mFlHasPunchIn.setSelected(true);
                break;
            default:
                mFlHasPunchIn.setSelected(false);
                mIvHasPunchIn.setVisibility(View.GONE);
                mFlNoPunchIn.setSelected(false);
                mIvNoPunchIn.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * With no entry, or with "02", the tab shows the default label unhighlighted. Any other code
     * highlights the tab and shows that code's label. An unknown code gets the default text but
     * stays highlighted.
     */
    private void updateStatusFilterBarTxt(){

        String status = null;
        if(mFilterData.get(0) != null){
            status = mFilterData.get(0).filterName;
        }


        if(status == null || "02".equals(status)){
            statusLayout.setSelected(false);
            statusText.setSelected(false);

            statusText.setText("状态");
        }else {
            statusLayout.setSelected(true);
            statusText.setSelected(true);

            switch(status){
                case "00":
                    statusText.setText("待确认");
                    break;
                case "01":
                    statusText.setText("已完课");
                    break;
                case "03":
                    statusText.setText("被取消");
                    break;
                case "10":
                    statusText.setText("考勤打卡");
                    break;
                case "11":
                    statusText.setText("打卡结束");
                    break;
                default:
                    statusText.setText("状态");
                    break;
            }

        }

    }

    /**
     * Uses the caller's map as is, so later edits made here also reach the caller. A null, empty
     * or all-inactive map hides the bar and returns early, leaving the containers and picker
     * bounds as they were.
     */
    public void loadData(HashMap<Integer, FilterBean> filterData){
        this.mFilterData = filterData;
        if(isFilterDataEmpty()){
            view.setVisibility(View.GONE);
            return;
        }

        if(mFilterData.containsKey(0)){
            updateStatusFilterBarTxt();
            statusContainer.setVisibility(View.VISIBLE);
        }else {
            statusContainer.setVisibility(View.GONE);
        }

        if(mFilterData.containsKey(1)){
            updateConditionFilterBarTxt();
            conditionContainer.setVisibility(View.VISIBLE);
        }else {
            conditionContainer.setVisibility(View.GONE);
        }

        // Picker bounds are read only here; a blank min or max falls back to a fixed default so
        // the pickers can still open.
        if(mFilterData.containsKey(2)){
            FilterTimeBean timeBean = (FilterTimeBean) mFilterData.get(2);
            String filterName = timeBean.filterName;
            String minTime = timeBean.minTime;
            String maxTime = timeBean.maxTime;
            String startTime = timeBean.startTime;
            String endTime = timeBean.endTime;
            if(TextUtils.isEmpty(filterName) || "01".equals(filterName)){
                timeLayout.setSelected(false);
                timeText.setSelected(false);
            }else {
                timeLayout.setSelected(true);
                timeText.setSelected(true);
            }

            minDate = TextUtils.isEmpty(minTime) ? "2000-01-01" : minTime;
            maxDate = TextUtils.isEmpty(maxTime) ? "2050-01-01" : maxTime;

            // The range label needs both dates; if either one is blank, the placeholder is shown.
            if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
                timeText.setText("时间段");
            }else {
                timeText.setText(startTime + "至" + endTime);
            }
            timeContainer.setVisibility(View.VISIBLE);
        }else {
            timeContainer.setVisibility(View.GONE);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the map is null or empty, or when each slot is either absent or inactive.
     * Inactive means status "02", conditions "00" or no selected ids, and time "01". For example,
     * a map with status "02" and a condition entry named "x" with no ids is empty; the same map
     * with one selected id is not.
     */
    private boolean isFilterDataEmpty(){
        if(mFilterData == null || mFilterData.size() == 0){
            return true;
        }
        boolean isEmptyFilterName = true;
        boolean isEmptyFilterConditionValues = true;
        boolean isEmptyFilterTiem = true;
        if(mFilterData.containsKey(0)){
            isEmptyFilterName = "02".equals(mFilterData.get(0).filterName);
        }

        // The cast assumes that entry 1, when present, is a FilterCoditionBean.
        FilterCoditionBean bean = (FilterCoditionBean) mFilterData.get(1);
        if(bean != null){
            isEmptyFilterConditionValues = "00".equals(bean.filterName) || CommonUtil.isListEmpty(bean.selectIds) ? true : false;
        }

        if(mFilterData.containsKey(2)){
            isEmptyFilterTiem = "01".equals(mFilterData.get(2).filterName);
        }

        return isEmptyFilterName && isEmptyFilterConditionValues && isEmptyFilterTiem;
    }

    /**
     * Rebuilds both lists from entry 1, so each opening starts from the confirmed state; with no
     * entry, both lists stay empty.
     */
    private void updateConditionDropDown(){
        mConditionDataList.clear();
        mConditionSelectList.clear();
        if(mFilterData != null && mFilterData.containsKey(1)){
            FilterCoditionBean bean = (FilterCoditionBean) mFilterData.get(1);
            if(!CommonUtil.isListEmpty(bean.filterValues)){
                mConditionDataList.addAll(bean.filterValues);
            }
            if(!CommonUtil.isListEmpty(bean.selectIds)){
                mConditionSelectList.addAll(bean.selectIds);
            }
        }
        conditionAdapter.setSelectData(mConditionSelectList);
    }

    /**
     * A blank or "00" name shows the default label unhighlighted. Otherwise the label comes from
     * getConditionTitleTxt, and the tab is highlighted only if at least one id is selected.
     */
    private void updateConditionFilterBarTxt(){
        FilterCoditionBean conditionBean = mFilterData != null ? (FilterCoditionBean) mFilterData.get(1) : null;

        String filterName = conditionBean != null ? conditionBean.filterName : null;
        if(TextUtils.isEmpty(filterName) || "00".equals(filterName)){
            conditionLayout.setSelected(false);
            conditionText.setSelected(false);

            conditionText.setText("更多条件");
            return;
        }
        if(conditionBean != null && conditionBean.selectIds.size() > 0){
            conditionLayout.setSelected(true);
            conditionText.setSelected(true);
        }else {
            conditionLayout.setSelected(false);
            conditionText.setSelected(false);
        }

        conditionText.setText(getConditionTitleTxt(conditionBean));
    }

    /**
     * The placeholder is shown here only when both dates are blank; otherwise the two dates are
     * joined with "至".
     */
    private void updateTimeFilterBarTxt(){
        FilterTimeBean filterTimeBean = null;
        if(mFilterData != null && mFilterData.get(2) != null){
            filterTimeBean = (FilterTimeBean) mFilterData.get(2);

            String startTime = filterTimeBean.startTime;
            String endTime = filterTimeBean.endTime;

            if(TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                timeText.setText("时间段");
            }else {
                timeText.setText(startTime + "至" + endTime);
            }

        }else {
            timeText.setText("时间段");
        }

    }

    /**
     * Opens the picker at the current start text, or at maxDate when that text is empty, limited
     * to the range minDate to maxDate. The picked date is written back as zero-padded text;
     * nothing is stored until confirm.
     */
    private void showStartTimeDialog(){
        if(TextUtils.isEmpty(minDate) || TextUtils.isEmpty(maxDate)){
            return;
        }
        String startTime = startTimeText.getText().toString().trim();
        // For a string that is not a legal date, date2YMD yields zeros, and the picker receives
        // those zeros.
        int[] ymd = date2YMD(TextUtils.isEmpty(startTime) ? maxDate : startTime);
        int[] minYMD = date2YMD(minDate);
        int[] maxYMD = date2YMD(maxDate);
        new DatePickerDialog.Builder(context)
                .setSelectYear(ymd[0])
                .setSelectMonth(ymd[1])
                .setSelectDay(ymd[2])
                .setMinYear(minYMD[0])
                .setMinMonth(minYMD[1])
                .setMinDay(minYMD[2])
                .setMaxYear(maxYMD[0])
                .setMaxMonth(maxYMD[1])
                .setMaxDay(maxYMD[2])
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] value) {
                        String birth = value[0] + "-" + handleZero(value[1] + "") + "-" + handleZero(value[2] + "");
                        startTimeText.setText(birth);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }


    /**
     * Same as the start picker but for the end text. The two pickers do not limit each other, so
     * their order is checked only on confirm.
     */
    private void showEndTimeDialog(){
        if(TextUtils.isEmpty(minDate) || TextUtils.isEmpty(maxDate)){
            return;
        }
        String endTime = endTimeText.getText().toString().trim();
        int[] ymd = date2YMD(TextUtils.isEmpty(endTime) ? maxDate : endTime);
        int[] minYMD = date2YMD(minDate);
        int[] maxYMD = date2YMD(maxDate);
        new DatePickerDialog.Builder(context)
                .setSelectYear(ymd[0])
                .setSelectMonth(ymd[1])
                .setSelectDay(ymd[2])
                .setMinYear(minYMD[0])
                .setMinMonth(minYMD[1])
                .setMinDay(minYMD[2])
                .setMaxYear(maxYMD[0])
                .setMaxMonth(maxYMD[1])
                .setMaxDay(maxYMD[2])
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] value) {
                        String birth = value[0] + "-" + handleZero(value[1] + "") + "-" + handleZero(value[2] + "");
                        endTimeText.setText(birth);
                    }
                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Splits a string that TimeUtil accepts as yyyy-MM-dd into year, month and day. Anything else
     * gives {0, 0, 0}, so callers always get three elements.
     */
    private int[] date2YMD(String date) {
        if (TimeUtil.isLegalDate(date, "yyyy-MM-dd")) {
            String[] tmps = date.split("-");
            return new int[]{Integer.parseInt(tmps[0]), Integer.parseInt(tmps[1]), Integer.parseInt(tmps[2])};
        }
        return new int[]{0, 0, 0};
    }

    /**
     * Left-pads a one-digit value: "7" becomes "07", while "12" and "0" are returned unchanged.
     */
    private String handleZero(String text) {
        StringBuffer buffer = new StringBuffer();
        if (text.length() == 1 && !text.equals("0")) {
            buffer.append("0");
        }
        buffer.append(text);
        return buffer.toString();
    }

    /**
     * Without options, or without selected ids, the bean's own name is returned. Otherwise the
     * names of the selected options are joined with "、" in option order. For example, options A
     * (id a), B (id b) and C (id c) with selected ids [c, a] give "A、C". If no option matches, the
     * result is an empty string.
     */
    private String getConditionTitleTxt(FilterCoditionBean data){
        if(data == null){
            return "更多条件";
        }
        if(CommonUtil.isListEmpty(data.filterValues) || CommonUtil.isListEmpty(data.selectIds)){
            return data.getFilterName();
        }
        StringBuilder sb = new StringBuilder();
        for(FilterCoditionBean.DataBean bean:data.filterValues){
            if(!CommonUtil.isListEmpty(data.selectIds) && data.selectIds.contains(bean.id)){
                sb.append(bean.name).append("、");
            }
        }
        // Drops the single trailing separator that the loop leaves behind.
        if(sb.toString().endsWith("、")){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
