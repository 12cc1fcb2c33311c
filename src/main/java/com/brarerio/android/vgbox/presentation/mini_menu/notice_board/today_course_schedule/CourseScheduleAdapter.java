/*
 * Turns a list of class-table entries into RecyclerView rows. Each row shows a time range, who is
 * scheduled and how many, the teacher, the classroom and one of three status labels. The adapter
 * holds the caller's list by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged. Context is taken from the parent on the first onCreateViewHolder, and
 * onBindViewHolder relies on it for dp conversion. Row taps reach the OnClickListener only if it
 * was set before the row is bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CourseScheduleAdapter extends RecyclerView.Adapter<CourseScheduleAdapter.ViewHolder> {

    /**
     * Shared with the owning activity. A null list yields zero rows.
     */
    private List<OrgCoursePlanListBean.ClassTableListBean> dataBeanList;
    private Context context;
    private OnClickListener listener ;

    public CourseScheduleAdapter(List<OrgCoursePlanListBean.ClassTableListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Rows bound before this call get no click handler, so set it before the list is filled.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onItemClick(OrgCoursePlanListBean.ClassTableListBean bean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires the row layout's params to be MarginLayoutParams. Holders are
        // recycled, so the margin is reset on every bind: 13dp for the first row and 0 for every
        // other row.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        lp.topMargin = ViewUtils.dp2px(context,position == 0 ? 13 : 0);
        holder.itemView.setLayoutParams(lp);
        OrgCoursePlanListBean.ClassTableListBean bean = dataBeanList.get(position);
        // A new tag object marks this bind. A pre-draw listener from an earlier bind of the same
        // recycled holder will see a different tag and do nothing.
        holder.mTvArrangeObjects.setTag(new Object());
        holder.mTvTime.setText(bean.starttime + "-" + bean.endtime);

        if (!TextUtils.isEmpty(bean.classtext)) {
            holder.mTvArrangeObjects.setText(bean.classtext);
            // For class-based scheduling the count is shown as "（共N人）" with N coloured. For
            // example, shouldnum 25 gives "（共25人）".
            holder.mTvObjectsNum.setText(Html.fromHtml("（共<font color='#1797ce'>" + String.valueOf(bean.shouldnum) + "</font>人）"));
        } else if (!TextUtils.isEmpty(bean.studentText)) {
            // For student lists, commas become the Chinese enumeration mark, so "A,B,C" shows as
            // "A、B、C".
            holder.mTvArrangeObjects.setText(bean.studentText.replaceAll(",", "、"));
            ViewTreeObserver observer = holder.mTvArrangeObjects.getViewTreeObserver();
            // The tag is captured now and compared when the listener fires, which is after layout.
            Object bindTag = holder.mTvArrangeObjects.getTag();
            // Show the count only once the measured names text is wide enough
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewTreeObserver currentObserver = holder.mTvArrangeObjects.getViewTreeObserver();
                    if (currentObserver.isAlive()) {
                        // The listener removes itself, so it runs once per bind.
                        currentObserver.removeOnPreDrawListener(this);
                    }
                    // If the holder has been rebound since, this listener is stale. Returning true
                    // still lets the frame draw.
                    if (holder.mTvArrangeObjects.getTag() != bindTag) {
                        return true;
                    }

                    // The count appears only when the measured names text is at least 150dp wide.
                    // For example, shouldnum 8 gives "等8人"; a narrower text gets an empty count.
                    if (holder.mTvArrangeObjects.getMeasuredWidth() >= ViewUtils.dp2px(context,150)) {
                        holder.mTvObjectsNum.setText("等" + String.valueOf(bean.shouldnum) + "人");
                    } else {
                        holder.mTvObjectsNum.setText("");
                    }
                    return true;
                }
            });


        } else {
            holder.mTvObjectsNum.setText("");
            // With neither class text nor student text, the count is cleared and a placeholder is
            // shown.
            holder.mTvArrangeObjects.setText("暂无排课对象");
        }

        holder.mTvTeacher.setText(TextUtils.isEmpty(bean.uText) ? "暂无" : bean.uText);
        holder.mTvClassAddress.setText(TextUtils.isEmpty(bean.classroom) ? "暂无" : bean.classroom);

        // Shows only the already-confirmed label when every expected student is confirmed or
        // marked and punchflg is "00". For example, shouldnum 10, confirmStdCnt 7 and
        // uncompletestunum 3 gives 10 ≤ 10. It also does so when nobody is expected but someone
        // confirmed.
        if ((bean.shouldnum > 0 && bean.shouldnum <= (bean.confirmStdCnt + bean.uncompletestunum) && TextUtils.equals("00", bean.punchflg)) ||
                (bean.shouldnum == 0 && bean.confirmStdCnt > 0)) {
            holder.mTvAlreadyConfirm.setVisibility(View.VISIBLE);
            holder.mTvCourseFinishConfirm.setVisibility(View.GONE);
            holder.mTvScheduling.setVisibility(View.GONE);
        } else {
            // Otherwise the status code decides each label: "00" or "05" shows the finish-confirm
            // label, "01" already-confirmed, and "04" scheduling. Any other code hides all three.
            holder.mTvCourseFinishConfirm.setVisibility((TextUtils.equals(bean.status, "00") || TextUtils.equals(bean.status, "05")) ? View.VISIBLE : View.GONE);
            holder.mTvAlreadyConfirm.setVisibility(TextUtils.equals(bean.status, "01") ? View.VISIBLE : View.GONE);
            holder.mTvScheduling.setVisibility(TextUtils.equals(bean.status, "04") ? View.VISIBLE : View.GONE);
        }

        // The finish-confirm label is selected only when punchflg is "00" and at least one student
        // is expected.
        holder.mTvCourseFinishConfirm.setSelected(TextUtils.equals(bean.punchflg, "00") && bean.shouldnum > 0);

        if (listener != null) {
            // The handler captures this position's bean, so a tap reports the entry that was
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is cached from the first parent and reused for every later inflation and dp
        // conversion.
        if (context == null) {
            context = parent.getContext();
        }
        // The view is inflated against the parent without attaching, so the parent's layout params
        // apply. The margin cast in onBindViewHolder relies on this.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_today_course_schedule, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are non-null from then on.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_arrange_objects)
        TextView mTvArrangeObjects;
        @BindView(R.id.tv_objects_num)
        TextView mTvObjectsNum;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_course_finish_confirm)
        TextView mTvCourseFinishConfirm;
        @BindView(R.id.tv_already_confirm)
        TextView mTvAlreadyConfirm;
        @BindView(R.id.tv_scheduling)
        TextView mTvScheduling;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
