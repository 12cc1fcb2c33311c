/*
 * Lists courses; each row shows the organisation, course name, a course-type label, a horizontal
 * subject strip and up to three charge groups. onBindViewHolder splits a course's courseInfo into
 * per-hour, per-schedule and remaining per-time groups. Each non-empty group gets its own
 * CourseChargeAdapter, empty groups are hidden, and the group labels are joined into a summary
 * line. Row taps go to an optional OnClickListener with the position. Context is captured in
 * onCreateViewHolder, which runs before any bind, and the dp margins depend on it.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;

public class PayCourseAdapter extends RecyclerView.Adapter<PayCourseAdapter.ViewHolder> {

    private List<NewCourseBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Optional; when it is null at bind time, rows are bound without a click handler.
     */
    private OnClickListener listener;

    public PayCourseAdapter(List<NewCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Only affects rows bound after this call, since the handler is attached in onBindViewHolder.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PayCourseAdapter.ViewHolder holder, final int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row gets a 6 dp top margin and the others none, and every row gets a 10 dp
        // bottom margin. At density 2, for example, the first row is offset 12 px and rows sit 20
        // px apart.
        params.topMargin = position == 0 ? ViewUtils.dp2px(context, 6.0F) : 0;
        params.bottomMargin = ViewUtils.dp2px(context, 10.0F);
        holder.itemView.setLayoutParams(params);

        final NewCourseBean.DataBean bean = dataBeanList.get(position);
        holder.mTvOrgName.setText(bean.oname);
        // A type of "02" selects the view and shows the first label. Any other value, including
        // null since TextUtils.equals accepts it, shows the second label.
        holder.mTvCourseType.setSelected(TextUtils.equals(bean.type, "02"));
        holder.mTvCourseType.setText(TextUtils.equals(bean.type, "02") ? "一对一" : "班课");
        holder.mTvCourseName.setText(bean.cilname);

        // Subject names are split on '、', so two names joined by it give two items in the strip.
        // When sname is empty the strip is hidden and no new adapter is set.
        holder.mRvSubject.setVisibility(TextUtils.isEmpty(bean.sname) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.sname)) {
            List<String> subjectList = CommonUtil.stringToList(bean.sname, "、");
            CourseSubjectAdapter adapter = new CourseSubjectAdapter(subjectList);
            holder.mRvSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.mRvSubject.setAdapter(adapter);
        }

        List<CourseModeBean> onHour = new ArrayList<>();
        List<CourseModeBean> onTime = new ArrayList<>();
        List<CourseModeBean> onSchedule = new ArrayList<>();
        // Each charge item goes to exactly one group. Per-hour is tested first, then per-schedule,
        // and anything else counts as per-time, so an item matching both tests lands in per-hour.
        if (bean.courseInfo != null && bean.courseInfo.size() > 0) {
            for (int i = 0; i < bean.courseInfo.size(); i++) {
                if (CommonUtil.isOnHour(bean.courseInfo.get(i).typesign)) {
                    onHour.add(bean.courseInfo.get(i));
                } else if (CommonUtil.isOnSchedule(bean.courseInfo.get(i).typesign)) {
                    onSchedule.add(bean.courseInfo.get(i));
                } else {
                    onTime.add(bean.courseInfo.get(i));
                }
            }
        }

        // Labels are added in the fixed order hour, time, schedule, whatever the courseInfo order;
        // items of schedule then hour still list the hour label first.
        List<String> modeList = new ArrayList<>();
        if (onHour.size() > 0) {
            CourseChargeAdapter adapter = new CourseChargeAdapter(onHour);
            // Per-hour and per-time groups use two-column grids, while the per-schedule group
            // below uses a single-column list.
            holder.mRvOnHour.setLayoutManager(new GridLayoutManager(context, 2));
            holder.mRvOnHour.setAdapter(adapter);
            modeList.add("按课时");
        }
        if (onTime.size() > 0) {
            CourseChargeAdapter adapter = new CourseChargeAdapter(onTime);
            holder.mRvOnTime.setLayoutManager(new GridLayoutManager(context, 2));
            holder.mRvOnTime.setAdapter(adapter);
            modeList.add("按时间");
        }
        if (onSchedule.size() > 0) {
            CourseChargeAdapter adapter = new CourseChargeAdapter(onSchedule);
            holder.mRvOnSchedule.setLayoutManager(new LinearLayoutManager(context));
            holder.mRvOnSchedule.setAdapter(adapter);
            modeList.add("按期");
        }

        // Wrappers are set visible or gone on every bind because holders are recycled. Without
        // this reset, a row could keep showing a group from a previously bound course.
        holder.mLlOnHour.setVisibility(onHour.size() > 0 ? View.VISIBLE : View.GONE);
        holder.mLlOnTime.setVisibility(onTime.size() > 0 ? View.VISIBLE : View.GONE);
        holder.mLlOnSchedule.setVisibility(onSchedule.size() > 0 ? View.VISIBLE : View.GONE);

        // The summary joins the labels with '、', or uses fixed text when no group has items, as
        // with a null or empty courseInfo.
        if (modeList.size() > 0) {
            holder.mTvMode.setText("收费标准：" + CommonUtil.listToString(modeList, "、"));
        } else {
            holder.mTvMode.setText("收费标准：暂无");
        }
        // The handler reports the position captured when this row was bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public PayCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_pay_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Callback for row taps, receiving the bound adapter position.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.rv_subject)
        RecyclerView mRvSubject;
        @BindView(R.id.rv_on_hour)
        RecyclerView mRvOnHour;
        @BindView(R.id.ll_on_hour)
        LinearLayout mLlOnHour;
        @BindView(R.id.rv_on_time)
        RecyclerView mRvOnTime;
        @BindView(R.id.ll_on_time)
        LinearLayout mLlOnTime;
        @BindView(R.id.rv_on_schedule)
        RecyclerView mRvOnSchedule;
        @BindView(R.id.ll_on_schedule)
        LinearLayout mLlOnSchedule;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_mode)
        TextView mTvMode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
