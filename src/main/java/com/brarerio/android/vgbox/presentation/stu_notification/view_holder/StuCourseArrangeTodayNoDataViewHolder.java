/*
 * Fills the placeholder row shown when a day in the course plan list has no classes, choosing the
 * hint text from the bean's exact date.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class StuCourseArrangeTodayNoDataViewHolder extends BaseViewHolder<OrgCoursePlanListBean.ClassTableListBean> {

    @BindView(R.id.tv_today_no_data_hint)
    TextView mTvTodayNoDataHint;


    public StuCourseArrangeTodayNoDataViewHolder(View itemView,BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
    }


    /**
     * A non-empty exactdate that is today shows the "no classes today" hint. Any other date shows
     * "no schedule" with the date from TimeUtil.getCompleteDateStringOrSimpleDate, given the
     * yyyy-MM-dd input pattern. An empty date clears the text so a recycled row keeps no stale
     * hint.
     */
    @Override
    protected void refresh(List<OrgCoursePlanListBean.ClassTableListBean> dataList, int position) {
        OrgCoursePlanListBean.ClassTableListBean bean = dataList.get(position);
        if(!StringUtils.isEmptyString(bean.exactdate)){
            if(TimeUtil.isToday(bean.exactdate)){
                mTvTodayNoDataHint.setText("今日暂无课程安排");
            }else{
                mTvTodayNoDataHint.setText("暂无排课计划（"
                        + TimeUtil.getCompleteDateStringOrSimpleDate(bean.exactdate,"yyyy-MM-dd")
                        + "）");
            }
        }else{
            mTvTodayNoDataHint.setText("");
        }

    }
}
