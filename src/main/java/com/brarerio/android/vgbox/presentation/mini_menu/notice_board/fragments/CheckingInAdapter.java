/*
 * Shows one card per check-in record in a RecyclerView list. The adapter keeps the caller's list
 * by reference, so the caller changes its contents and then notifies the adapter.
 * onCreateViewHolder inflates the row layout and lets ButterKnife bind its views. onBindViewHolder
 * fills them from the record at that position, choosing texts and visible labels from code fields
 * such as oneforone, type and removeflg. Row taps are passed on by position through
 * OnClickListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;

import java.util.List;

public class CheckingInAdapter extends RecyclerView.Adapter<CheckingInAdapter.ViewHolder> {

    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent that asks for a row, then reused for every later inflation.
     */
    private Context context;
    private OnClickListener listener;

    public CheckingInAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NoticeBoardStuBean.DataBean dataBean = dataBeanList.get(position);
        // The first row has no divider above it.
        holder.mViewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.mTvUpdateTime.setText(TimeUtil.InformationTime(dataBean.createtime));
        holder.mTvNum.setText("共" + dataBean.punchCnt + "条");
        holder.mTvName.setText(dataBean.stname);
        // A null or empty lesson date shows placeholder text instead.
        holder.mTvClassTime.setText(TextUtils.isEmpty(dataBean.lesdate) ? "暂无上课时间" : dataBean.lesdate);

        // A oneforone value of "01" switches the row to the course-name wording and claname. Any
        // other value, including null, uses the class wording built from classtext and coursename.
        if (TextUtils.equals(dataBean.oneforone, "01")) {
            holder.mTvClassCourseHint.setText("课程名称");
            if (TextUtils.isEmpty(dataBean.claname)) {
                holder.mTvClassCourse.setText("暂无课程");
            } else {
                holder.mTvClassCourse.setText(dataBean.claname);
            }
        } else {
            holder.mTvClassCourseHint.setText("班级课程");
            if (TextUtils.isEmpty(dataBean.classtext)) {
                holder.mTvClassCourse.setText("暂无班级");
            } else {
                // For example, classtext "A" with coursename "B" gives "A(B)". An empty coursename
                // gives just "A".
                holder.mTvClassCourse.setText(
                        dataBean.classtext + (TextUtils.isEmpty(dataBean.coursename) ? "" : "(" + dataBean.coursename + ")"));
            }
        }

        // At most one of the three status labels is visible: "03" shows mTvAbsence, "02" shows
        // mTvLeave, and "01" or "04" shows mTvAttend. Any other type hides all three.
        holder.mTvAbsence.setVisibility(TextUtils.equals(dataBean.type, "03") ? View.VISIBLE : View.GONE);
        holder.mTvLeave.setVisibility(TextUtils.equals(dataBean.type, "02") ? View.VISIBLE : View.GONE);
        holder.mTvAttend.setVisibility(TextUtils.equals(dataBean.type, "01") || TextUtils.equals(dataBean.type, "04") ? View.VISIBLE : View.GONE);
        // Type "04" replaces the deducted-count text with a fixed note, so expendcnt is shown for
        // every other type.
        if (TextUtils.equals(dataBean.type, "04")) {
            holder.mTvConsume.setText("仅记录考勤信息，不扣减课时");
        } else {
            holder.mTvConsume.setText("扣减课时：" + dataBean.expendcnt);
        }

        // The teacher name falls back from tname to uText, then to a placeholder when both are
        // empty.
        if (!TextUtils.isEmpty(dataBean.tname)) {
            holder.mTvTeacher.setText("授课：" + dataBean.tname);
        } else if (!TextUtils.isEmpty(dataBean.uText)) {
            holder.mTvTeacher.setText("授课：" + dataBean.uText);
        } else {
            holder.mTvTeacher.setText("暂无授课教师");
        }
        // The arrow shows only when removeflg is exactly "00".
        holder.mIvArrow.setVisibility(TextUtils.equals(dataBean.removeflg, "00") ? View.VISIBLE : View.GONE);
        // The click handler is attached only if a listener was set before this row was bound. The
        // position captured here is the one at bind time.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_today_checking_in, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_update_time)
        TextView mTvUpdateTime;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_class_time)
        TextView mTvClassTime;
        @BindView(R.id.ll_class_time)
        LinearLayout mLlClassTime;
        @BindView(R.id.tv_course_hint)
        TextView mTvClassCourseHint;
        @BindView(R.id.tv_class_course)
        TextView mTvClassCourse;
        @BindView(R.id.ll_class_course)
        LinearLayout mLlClassCourse;
        @BindView(R.id.tv_attend)
        TextView mTvAttend;
        @BindView(R.id.tv_leave)
        TextView mTvLeave;
        @BindView(R.id.tv_absence)
        TextView mTvAbsence;
        @BindView(R.id.fl_status)
        FrameLayout mFlStatus;
        @BindView(R.id.tv_consume)
        TextView mTvConsume;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;


        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder binding class. This must
            // run before onBindViewHolder touches any field.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports the adapter position of a tapped row. The receiver looks up the record in its own
     * list.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
