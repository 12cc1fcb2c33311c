/*
 * Shows one card per paid-course entry of a student, or a single placeholder card when the list is
 * null or empty. onCreateViewHolder caches the Context from the first parent, and onBindViewHolder
 * relies on that cached Context to size cards, pick drawables and convert dp. Each bind sets the
 * card width from the screen width and entry count, then fills the course type, name, teacher or
 * class, remaining amount and status label. A click listener registered through setOnClickListener
 * is attached to each bound item and receives that item's position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StudentCourseAdapter extends RecyclerView.Adapter<StudentCourseAdapter.ViewHolder> {
    /**
     * May be null; both null and empty produce the single placeholder card.
     */
    private List<StudentDetailsBean.PaylistBean> dataBeanList;
    /**
     * Stays null until the first onCreateViewHolder call.
     */
    private Context context;
    private OnClickListener listener;

    public StudentCourseAdapter(List<StudentDetailsBean.PaylistBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // Always at least 1: null or empty gives 1 placeholder item, and three entries give 3.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size();
    }

    /**
     * The listener is only attached during binding, so items bound before this call stay
     * unclickable until they are rebound.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The cast works because RecyclerView item layout params extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first card gets a 12dp left inset; every card gets 6dp on the right.
        marginLayoutParams.leftMargin = ViewUtils.dp2px(context, position == 0 ? 12 : 0);
        marginLayoutParams.rightMargin = ViewUtils.dp2px(context, 6);
        int width = SizeUtil.getScreenWidth(context);
        // Example with a 1080px screen at density 3: more than two entries gives (1080-72)/5*2 =
        // 201*2 = 402px, because integer division truncates first. Two entries give (1080-90)/2 =
        // 495px. One entry or the placeholder gives 1080-72 = 1008px.
        if (dataBeanList != null && dataBeanList.size() > 2) {
            width = (width - ViewUtils.dp2px(context, 24)) / 5 * 2;
        } else {
            if (dataBeanList != null && dataBeanList.size() == 2) {
                width = (width - ViewUtils.dp2px(context, 30)) / 2;
            } else {
                width = width - ViewUtils.dp2px(context, 24);
            }
        }
        marginLayoutParams.width = width;
        holder.itemView.setLayoutParams(marginLayoutParams);
        if (dataBeanList != null && dataBeanList.size() > 0) {
            holder.mRlNoCourse.setVisibility(View.GONE);
            // Indexing by position is valid here because getItemCount equals the list size
            // whenever the list is non-empty.
            StudentDetailsBean.PaylistBean dataBean = dataBeanList.get(position);
            // Type "02" marks the item as selected, which drives the selector backgrounds set
            // below.
            holder.itemView.setSelected(TextUtils.equals(dataBean.type, "02"));
            holder.mTvCourseType.setText(TextUtils.equals(dataBean.type, "02") ? "一对一" : "班课");
            //课程名称
            holder.mTvCourseName.setText(!StringUtils.isEmptyString(dataBean.claname) ? dataBean.claname : "暂无课程名");

            // The icon shows only when name is empty; otherwise the comma-separated names are
            // joined with 、 instead.
            holder.mIvClassName.setVisibility(TextUtils.isEmpty(dataBean.name) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(dataBean.name)) {
                holder.mTvClassName.setText(dataBean.name.replaceAll(",", "、"));
            } else {
                holder.mTvClassName.setText(TextUtils.equals(dataBean.type, "02") ? "暂未分配教师" : "暂未分配班级");
            }
            //价格模式
            if (CommonUtil.isOnSchedule(dataBean.typesign)) {
                if (TextUtils.equals(dataBean.status, "04")) {
                    holder.mTvRemainCourse.setText("剩余0课时");
                } else {
                    holder.mTvRemainCourse.setText(String.format("剩余%s课时", CommonUtil.getDoubleString(dataBean.surplus)));
                }
            } else if (TextUtils.equals(dataBean.typesign, "05") || TextUtils.equals(dataBean.typesign, "04") || TextUtils.equals(dataBean.typesign, "01") || TextUtils.equals(dataBean.typesign, "00")) {
                //已退费或者已结课
                if (TextUtils.equals(dataBean.status, "03") || TextUtils.equals(dataBean.status, "04")) {
                    holder.mTvRemainCourse.setText("剩余0课时");
                } else {
                    holder.mTvRemainCourse.setText(String.format("剩余%s%s%s", CommonUtil.getDoubleString(dataBean.surplus),
                            CommonUtil.getChargePattern3(dataBean.typesign), TextUtils.isEmpty(dataBean.endtime) ? "" : "（有效期至" + dataBean.endtime + "）"));
                }
            } else {
                if (TextUtils.equals(dataBean.status, "03") || TextUtils.equals(dataBean.status, "04")) {
                    holder.mTvRemainCourse.setText("剩余0天");
                } else {
                    holder.mTvRemainCourse.setText(String.format("剩余%s%s%s", new DecimalFormat("0").format(dataBean.surplus),
                            CommonUtil.getChargePattern3(dataBean.typesign), TextUtils.isEmpty(dataBean.endtime) ? "" : "（有效期至" + dataBean.endtime + "）"));
                }
            }
            //其它标识
            if (TextUtils.equals(dataBean.status, "06")) {
                holder.mIvLabel.setImageResource(R.mipmap.yizhuanke_lable);
            } else if (TextUtils.equals(dataBean.status, "05")) {
                holder.mIvLabel.setImageResource(R.mipmap.yitingke_lable);
            } else if (TextUtils.equals(dataBean.status, "04")) {
                holder.mIvLabel.setImageResource(R.mipmap.yijieke_lable);
            } else if (TextUtils.equals(dataBean.status, "03")) {
                holder.mIvLabel.setImageResource(R.mipmap.yituifei_lanle);
            } else if (TextUtils.equals(dataBean.status, "02")) {
                holder.mIvLabel.setImageResource(R.mipmap.yiqianfei_lable);
            } else if (TextUtils.equals(dataBean.status, "01")) {
                holder.mIvLabel.setImageResource(R.mipmap.yiguoqi_lable);
            } else {
                holder.mIvLabel.setImageResource(R.mipmap.yijieke_lable);
            }
            // An empty or "00" status hides the label, so the image chosen above is not shown in
            // those cases.
            holder.mIvLabel.setVisibility(TextUtils.isEmpty(dataBean.status) || TextUtils.equals(dataBean.status, "00") ? View.GONE : View.VISIBLE);
            // Statuses "03", "04" and "06" get fixed shape drawables. All others get selector
            // drawables that react to the selected state set earlier.
            holder.mRlParent.setBackground(context.getResources().getDrawable(TextUtils.equals(dataBean.status, "03") || TextUtils.equals(dataBean.status, "04") || TextUtils.equals(dataBean.status, "06") ?
                    R.drawable.shape_rectangle_bg_c3c6d3_radius_10 : R.drawable.selector_bg_28b5df_d6bc8b_radius_10));
            holder.mTvCourseType.setBackground(context.getResources().getDrawable(TextUtils.equals(dataBean.status, "03") || TextUtils.equals(dataBean.status, "04") || TextUtils.equals(dataBean.status, "06") ?
                    R.drawable.shape_rectangle_bg_9b9faf_topleft_bottomright_radius_10 : R.drawable.selector_bg_1797ce_c0974b_topleft_bottomright_radius_10));
            // The arrow appears only when there is exactly one entry.
            holder.mIvArrow.setVisibility(dataBeanList.size() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Placeholder path: only the no-course overlay and the arrow are changed, and the
            // other views are left as they were.
            holder.mRlNoCourse.setVisibility(View.VISIBLE);
            holder.mIvArrow.setVisibility(View.GONE);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; the placeholder card reports 0.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the first parent's Context, which later holders and onBindViewHolder reuse.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_student_course, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.iv_label)
        ImageView mIvLabel;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.iv_class_name)
        ImageView mIvClassName;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_remain_course)
        TextView mTvRemainCourse;
        @BindView(R.id.rl_no_course)
        RelativeLayout mRlNoCourse;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through StudentCourseAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        /**
         * Receives the adapter position of the clicked card.
         */
        void onItemClick(int position);
    }
}
