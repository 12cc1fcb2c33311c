/*
 * Adapter for a student's course schedule list that shows three kinds of rows, chosen from each
 * item's viewType string. getItemViewType turns "01" and "02" into the two no-data types and
 * treats any other value as a normal course row; getLayoutId and createViewHolder2 then choose the
 * matching layout and holder for that int. The "today no data" holder builds its hint from
 * mCurDate, which the owner sets through setCurDate. Setting the date does not rebind any row, so
 * a new date only appears in rows bound after the call.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuCourseArrangeNoArrangementViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuCourseArrangeViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class StuCourseArrangeAdapter extends BaseRecyclerviewAdapter<StuCourseArrangeListBean.DataBean, BaseViewHolder<StuCourseArrangeListBean.DataBean>> {

    /**
     * 今日无课视图类型
     */
    public static final int VIEW_TYPE_TODAY_NO_DATA = 0;
    /**
     * 无安排视图类型
     */
    public static final int VIEW_TYPE_NO_ARRANGEMENT = 1;
    /**
     * 学生课表科目Vh
     */
    public static final int VIEW_TYPE_NORMAL = 2;
    private Context mContext;
    /**
     * Date string read by the no-data holder at bind time; null or empty leaves the hint blank.
     */
    private String mCurDate;

    public StuCourseArrangeAdapter(Context context, List<StuCourseArrangeListBean.DataBean> items) {
        super(context, items);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        // The literals 0 and 1 match VIEW_TYPE_TODAY_NO_DATA and VIEW_TYPE_NO_ARRANGEMENT; any
        // other type gets a normal course holder.
        if (viewType == 0) {
            return new StuCourseArrangeTodayNoDataViewHolder(view, this);
        } else if (viewType == 1) {
            return new StuCourseArrangeNoArrangementViewHolder(view, this, "01");
        } else {
            return new StuCourseArrangeViewHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose viewType is "02" maps to 1, which selects
        // item_stu_course_arrange_no_arrangement and StuCourseArrangeNoArrangementViewHolder. A
        // null or unknown viewType falls through to the normal type.
        String viewType = items.get(position).getViewType();
        if (TextUtils.equals("01", viewType)) {
            return VIEW_TYPE_TODAY_NO_DATA;
        } else if (TextUtils.equals("02", viewType)) {
            return VIEW_TYPE_NO_ARRANGEMENT;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    public void setCurDate(String curDate) {
        mCurDate = curDate;
    }

    @Override
    protected int getLayoutId(int type) {
        // Must use the same numbers as createViewHolder2 so that each holder is paired with the
        // layout that holds the views it binds.
        if (type == 0) {
            return R.layout.item_stu_course_arrange_today_no_data;
        } else if (type == 1) {
            return R.layout.item_stu_course_arrange_no_arrangement;
        } else {
            return R.layout.item_stu_course_arrange;
        }
    }

    public class StuCourseArrangeTodayNoDataViewHolder extends BaseViewHolder<StuCourseArrangeListBean.DataBean> {
        @BindView(R.id.tv_today_no_data_hint)
        TextView mTvTodayNoDataHint;

        public StuCourseArrangeTodayNoDataViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<StuCourseArrangeListBean.DataBean> items, int position) {
            // Shows a fixed hint when the date is today, otherwise the formatted date followed by
            // a fixed suffix.
            if (!StringUtils.isEmptyString(mCurDate)) {
                if (TimeUtil.isToday(mCurDate)) {
                    mTvTodayNoDataHint.setText("\u4eca\u65e5\u6682\u65e0\u8bfe\u7a0b\u5b89\u6392");
                } else {
                    mTvTodayNoDataHint.setText(TimeUtil.getCompleteDateStringOrSimpleDate(mCurDate, "yyyy-MM-dd")
                            + "\u6682\u65e0\u8bfe\u7a0b\u5b89\u6392");
                }
            } else {
                // Clearing the text prevents a recycled holder from showing the hint for an
                // earlier date.
                mTvTodayNoDataHint.setText("");
            }
        }
    }
}
