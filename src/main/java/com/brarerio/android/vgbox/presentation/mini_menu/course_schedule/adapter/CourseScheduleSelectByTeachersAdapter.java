/*
 * Shows one list of CourseScheduleNormalConditionBean rows, all in a single layout chosen by an
 * integer code given to the constructor. The codes are 0 teacher, 1 address, 2 course, 3 student
 * and 4 class, and any other value falls back to teacher. getItemViewType always returns the
 * stored code. getLayoutId and createViewHolder2 map the same code to a layout and a holder whose
 * Butter Knife ids must match that layout. Each holder's refresh wires its improve and delete
 * controls to the shared MoreOperationsListener, but only when a listener is set at the moment the
 * row is bound. The teacher holder also hides the divider on the last row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleNormalConditionBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

/**
 * Rows hold CourseScheduleNormalConditionBean items. The holders shown here use the list only for
 * its size and the position, not the item fields.
 */
public class CourseScheduleSelectByTeachersAdapter extends BaseRecyclerviewAdapter<CourseScheduleNormalConditionBean, BaseViewHolder<CourseScheduleNormalConditionBean>> {

    /**
     * Fixed for the adapter's lifetime. Every position reports this value, so one adapter never
     * mixes row layouts.
     */
    private int mViewType;//区分view类型
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared by every holder. The onClick callbacks read this field when tapped, not when wired,
     * so a listener replaced later is the one that gets called.
     */
    private MoreOperationsListener mMoreOperationsListener;

    /**
     * The viewType argument should be one of 0 to 4. Any other value is accepted and produces
     * teacher rows.
     */
    public CourseScheduleSelectByTeachersAdapter(Context context, List<CourseScheduleNormalConditionBean> items, int viewType) {
        super(context, items);
        mViewType = viewType;
    }

    @Override
    protected BaseViewHolder<CourseScheduleNormalConditionBean> createViewHolder2(View view, int viewType) {
        // Mapping must stay aligned with getLayoutId. For example, code 2 inflates the course
        // layout and builds a CourseViewHolder. A mismatch would make ButterKnife.bind throw for
        // the missing required ids.
        if (viewType == 0) {
            return new TeacherViewHolder(view, this);
        } else if (1 == viewType) {
            return new AddressViewHolder(view, this);
        } else if (2 == viewType) {
            return new CourseViewHolder(view, this);
        } else if (3 == viewType) {
            return new StuViewHolder(view, this);
        } else if (4 == viewType) {
            return new ClassViewHolder(view, this);
        }
        // Unknown codes, such as 7, fall through to a teacher holder, matching the teacher layout
        // returned by getLayoutId.
        return new TeacherViewHolder(view, this);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so all rows share one view type and one pool of recycled holders.
        return mViewType;
    }

    /**
     * Must be set before rows are bound. A refresh that runs while this is null wires no click
     * handlers, and those rows stay unwired until they are bound again.
     */
    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    @Override
    protected int getLayoutId(int i) {
        // Same code-to-screen table as createViewHolder2. Code 0 gives the teacher row layout.
        if (i == 0) {
            return R.layout.list_item_course_schedule_select_by_teachers;
        } else if (1 == i) {
            return R.layout.list_item_course_schedule_select_by_address;
        } else if (2 == i) {
            return R.layout.list_item_course_schedule_select_by_course;
        } else if (3 == i) {
            return R.layout.list_item_course_schedule_select_by_stu;
        } else if (4 == i) {
            return R.layout.list_item_course_schedule_select_by_class;
        }
        // Fallback for codes outside 0 to 4, matching the teacher holder created for them.
        return R.layout.list_item_course_schedule_select_by_teachers;
    }

    /**
     * Teacher row. It is the only holder that changes the divider.
     */
    class TeacherViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_avatar)
        RoundCornerImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_lable)
        TextView mTvLable;
        /**
         * Bound to the view with id tv_last_login, not to one named after phone.
         */
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        public TeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the annotated fields from this row view. It throws if the teacher layout lacks
            // any of these ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> items, int position) {
            // The last row hides its divider. With 3 items, position 2 gets GONE and positions 0
            // and 1 get VISIBLE. The else branch matters because a recycled holder may have been
            // the last row before.
            if (position == items.size()-1){
                mVDivider.setVisibility(View.GONE);
            }else {
                mVDivider.setVisibility(View.VISIBLE);

            }

            //操作事件监听
            if (null != mMoreOperationsListener) {
                // New click handlers replace the ones from a previous bind of this recycled
                // holder. The callback receives only the tapped view, not the position or the
                // item.
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(v);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(v);
                    }
                });
            }
        }
    }

    /**
     * Address row. Edit and delete are image views here, not text views.
     */
    class AddressViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_class_size)
        TextView mTvClassSize;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        AddressViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> items, int position) {
            //操作事件监听
            if (null != mMoreOperationsListener) {
                // The edit icon reports through onImproveClick, the same callback the other rows
                // use for their improve text.
                mIvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(v);
                    }
                });
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(v);
                    }
                });
            }
        }
    }

    /**
     * Course row. refresh only wires the two actions and leaves the divider as inflated.
     */
    class CourseViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {

        @BindView(R.id.fl_select)
        FrameLayout mFlSelect;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.ll_course_info)
        LinearLayout mLlCourseInfo;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_course_size)
        TextView mTvCourseSize;
        @BindView(R.id.tv_charge_type)
        TextView mTvChargeType;
        @BindView(R.id.tv_course_fee)
        TextView mTvCourseFee;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        CourseViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * No divider or text is updated here, so all row content comes from the layout or is set
         * elsewhere.
         */
        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> items, int position) {
            //操作事件监听
            if (null != mMoreOperationsListener) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(v);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(v);
                    }
                });
            }
        }
    }

    /**
     * Student row. Its improve and delete wiring is the same as for the course and class rows.
     */
    class StuViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindView(R.id.iv_select)
        ImageView mIvselect;
        @BindView(R.id.iv_head)
        RoundImageViewEdge mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_name)
        LinearLayout mLlName;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        StuViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> items, int position) {
            //操作事件监听
            if (null != mMoreOperationsListener) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(v);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(v);
                    }
                });
            }
        }
    }

    /**
     * Class row. Its refresh also wires only improve and delete, and only when a listener is
     * present.
     */
    class ClassViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.ll_class_info)
        LinearLayout mLlClassInfo;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> items, int position) {
            //操作事件监听
            if (null != mMoreOperationsListener) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(v);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(v);
                    }
                });
            }
        }
    }

    /**
     * @description 改善或者删除的操作事件
     */
    public interface MoreOperationsListener {
        /**
         * @param view 点击「改善」事件
         */
        void onImproveClick(View view);
        /**
         *
         * @param view 点击「删除」事件
         */
        void onDeleteClick(View view);
    }
}
