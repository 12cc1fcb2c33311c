/*
 * Drives a RecyclerView list for picking classes. An item whose delflg is "05" gets its own layout
 * and IncompleteViewHolder; all other items use ClassViewHolder. Selection lives in one
 * adapter-wide set of class ids: rows read it when bound and change it through setSelcetId and
 * removeSelectId when tapped. The adapter's mutators other than setSelectIds report the resulting
 * count to the inherited dateChangeListener. Improve and delete taps go by position to a
 * MoreOperationsListener, which must be set before rows bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选择班级item适配器
 */
public class CourseArrangeSelectClassAdapter extends BaseRecyclerviewAdapter<CourseScheduleClassListBean.DataBean,BaseViewHolder<CourseScheduleClassListBean.DataBean>>{

    /**正常班级*/
    private static final int TYPE_NOMAL = 0;
    /**未完善的班级*/
    private static final int TYPE_UNCOMPLETE = 1;

    /**
     * Insertion-ordered, and a set, so selecting the same id twice keeps one entry; its size is
     * the count passed to the listener.
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>();

    /**
     * Read when a row is bound, not when it is clicked, so setting it after binding leaves
     * existing rows without improve, delete or close handlers until they are bound again.
     */
    private MoreOperationsListener mMoreOperationsListener;

    public CourseArrangeSelectClassAdapter(Context context, List<CourseScheduleClassListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Layout and holder choice both key off getItemViewType, so this check and the one in
        // createViewHolder2 must stay in step.
        if(TYPE_UNCOMPLETE == viewType){
            return R.layout.list_item_course_schedule_select_by_stu_incomplete;
        }
        return R.layout.list_item_course_schedule_select_by_class;
    }

    @Override
    protected BaseViewHolder<CourseScheduleClassListBean.DataBean> createViewHolder2(View itemView, int viewType) {
        if (TYPE_UNCOMPLETE == viewType) {
            return new IncompleteViewHolder(itemView, this);
        }
        return new ClassViewHolder(itemView, this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     *获取已选择的id集合
     */
    public LinkedHashSet<String> getSelectIDs() {
        // Returns the adapter's own set, not a copy; callers that modify it change which rows show
        // as selected and trigger no count callback.
        return selectIds;
    }

    @Override
    public void setSelectAll() {
        //设置所有id
        for (CourseScheduleClassListBean.DataBean value : items) {
            // Null or empty claids are skipped and earlier selections are kept. Example: items
            // "a", "", "b" with "b" already chosen give {"b", "a"} and a count of 2, because
            // existing entries keep their place and duplicates drop out.
            if (!TextUtils.isEmpty(value.claid)) {
                selectIds.add(value.claid);
            }
        }
        //刷新UI
        notifyDataSetChanged();
        //回调
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    @Override
    public void removeAllSelected() {
        selectIds.clear();
        //刷新UI
        notifyDataSetChanged();
        //回调
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 根据班级id设置选中状态
     */
    public void setSelcetId(String claid) {
        // Null or empty ids are ignored with no callback, matching setSelectAll's filter.
        if (TextUtils.isEmpty(claid)) {
            return;
        }
        selectIds.add(claid);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 根据班级id移除选中状态
     */
    public void removeSelectId(String claid) {
        // Has no emptiness check; removing an absent id leaves the set unchanged but still reports
        // the count.
        selectIds.remove(claid);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 设置选中状态
     */
    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // Copies the ids into the adapter's own set rather than keeping the caller's. Unlike the
        // other mutators, it refreshes rows but fires no count callback.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        CourseScheduleClassListBean.DataBean bean = items.get(position);
        // Putting the literal first lets a null delflg fall through to the normal type.
        if ("05".equals(bean.delflg)) {
            return TYPE_UNCOMPLETE;
        }
        return TYPE_NOMAL;
    }

    class ClassViewHolder extends BaseViewHolder<CourseScheduleClassListBean.DataBean>{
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

        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_101)
        int colorBlack;

        ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleClassListBean.DataBean> items, int position) {
            CourseScheduleClassListBean.DataBean bean = items.get(position);
            // For "05" items the row is greyed, loses its label, shows "-" as the student count
            // and exposes the improve and delete actions.
            if ("05".equals(bean.delflg)) {
                //未完善的班级
                mTvClassName.setTextColor(colorGrey);
                mTvClassName.setText(bean.claname);
                mTvLabel.setVisibility(View.GONE);
                mTvStuNum.setText("-");
                mTvImprove.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.VISIBLE);
                if (mMoreOperationsListener != null) {
                    mTvImprove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onImproveClick(position);
                        }
                    });
                    mTvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onDeleteClick(position);
                        }
                    });
                }
            } else {
                //正常班级
                mTvClassName.setTextColor(colorBlack);
                mTvClassName.setText(bean.claname);
                // Concatenation turns stnum into a String for the TextView.
                mTvStuNum.setText("" + bean.stnum + "");
                if (TextUtils.isEmpty(bean.lname)) {
                    mTvLabel.setVisibility(View.GONE);
                } else {
                    mTvLabel.setVisibility(View.VISIBLE);
                    mTvLabel.setText(bean.lname );
                }

                mTvImprove.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
            }
            final String id = bean.claid;
            // Selection is re-derived from the adapter's id set on every bind, so a recycled row
            // never keeps another item's tick.
            mIvSelect.setSelected(((CourseArrangeSelectClassAdapter) adapter).getSelectIDs().contains(id));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected flag is flipped first for immediate feedback. The set is
                    // then updated, which fires the count callback, and the rebind below re-reads
                    // the set.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectClassAdapter) adapter).removeSelectId(id);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectClassAdapter) adapter).setSelcetId(id);
                    }

                    // Rebinds only this row, at the position captured when it was bound, passing
                    // that position as a string payload.
                    adapter.notifyItemChanged(position, "" + position);
                }
            });
        }
    }

     /**
      * Holder for "05" items: it shows the name and the tick, and routes the close frame to
      * onDeleteClick.
      */
     class IncompleteViewHolder extends BaseViewHolder<CourseScheduleClassListBean.DataBean> {
        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.fl_close)
        FrameLayout mFlClose;
        @BindView(R.id.v_divider)
        View mVDivider;

        public IncompleteViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleClassListBean.DataBean> items, int position) {
            CourseScheduleClassListBean.DataBean bean = items.get(position);
            mTvName.setText(bean.claname);
            final String id = bean.claid;
            mIvSelect.setSelected(((CourseArrangeSelectClassAdapter) adapter).getSelectIDs().contains(id));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectClassAdapter) adapter).removeSelectId(id);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectClassAdapter) adapter).setSelcetId(id);
                    }

                    adapter.notifyItemChanged(position, "" + position);
                }
            });
            if (null != mMoreOperationsListener) {
                mFlClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
     }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    public interface MoreOperationsListener {
        /**
         * 完善班级点击
         * @param pos 所在位置
         */
        void onImproveClick(int pos);

        /**
         * 删除班级点击
         * @param pos 所在位置
         */
        void onDeleteClick(int pos);
    }
}
