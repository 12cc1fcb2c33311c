/*
 * Lists students for multi-selection, tracking the selection by each student's stid string through
 * the base id-selecting adapter. Each row's layout and holder come from its view type. Incomplete
 * students get their own type, and all others share the adapter-wide type set by setType.
 * Add/remove and more-operations listeners are handed to holders at creation, and selectAll marks
 * every student and reports the new count.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.holder.IncompleteStuListViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.holder.StuListPaymentTypeViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.holder.StuListViewHolder;

import java.util.List;

public class StuListAdapter extends BaseSelectIdRecyclerviewAdapter<String, SelectRemindStuList
        .DataBean, BaseViewHolder<SelectRemindStuList.DataBean>> {
    private OnItemAddOrRemoveListener onItemAddOrRemoveListener;

    /**
     * Kept distinct from TYPE_NORMAL and TYPE_PAYMENT so incomplete rows never share a recycled
     * holder with the other two.
     */
    private final int TYPE_UNCOMPELETE = 3;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PAYMENT = 1;

    private int type = TYPE_NORMAL;

    public void setType(int type) {
        this.type = type;
    }

    // 更多操作监听器
    private MoreOperationsListener mMoreOperationsListener;

    public interface OnItemAddOrRemoveListener {
        void onAdd(int position, SelectRemindStuList.DataBean data);

        void onRemove(int position, SelectRemindStuList.DataBean data);
    }

    /**
     * 更多操作监听器
     */
    public interface MoreOperationsListener {
        void onDeleteClick(int position);

        void onImproveClick(int position);
    }

    public void setOnItemAddOrRemoveListener(OnItemAddOrRemoveListener l) {
        onItemAddOrRemoveListener = l;
    }

    public StuListAdapter(Context context, List<SelectRemindStuList.DataBean> items) {
        super(context, items);
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_PAYMENT) {
            return R.layout.item_remind_select_stu_payment_type;
        } else if (viewType == TYPE_UNCOMPELETE) {
            return R.layout.list_item_course_schedule_select_by_stu_incomplete;
        } else {
            return R.layout.item_remind_select_stu;
        }
    }

    @Override
    protected BaseViewHolder<SelectRemindStuList.DataBean> createViewHolder2(View view,
                                                                             int viewType) {
        if (viewType == TYPE_PAYMENT) {
            // Only incomplete rows also get the more-operations listener. Both listeners are read
            // at creation, so they must be set before rows are created.
            return new StuListPaymentTypeViewHolder(view,
                    this, onItemAddOrRemoveListener);
        } else if (viewType == TYPE_UNCOMPELETE) {
            return new IncompleteStuListViewHolder(view, this, onItemAddOrRemoveListener,
                    mMoreOperationsListener);
        } else {
            return new StuListViewHolder(view,
                    this, onItemAddOrRemoveListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An incomplete student overrides the adapter type. Example: with type set to
        // TYPE_PAYMENT, a row whose isUnComplete is true gets 3 and the other rows get 1.
        return items.get(position).isUnComplete ? TYPE_UNCOMPELETE : type;
    }

    public void selectAll() {
        for (SelectRemindStuList.DataBean dataBean : items) {
            // Read through the StuListBean type that DataBean extends, to get its stid.
            RemindPostBean.StuListBean stuListBean = dataBean;
            selectIds.add(stuListBean.getStid());
        }
        if (dateChangeListener != null) {
            // Reports selectIds.size() after adding, so ids chosen before the call are counted as
            // well.
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
        // Full refresh, since every row's checked state may change.
        notifyDataSetChanged();
    }

    /**
     * 设置更多操作监听器
     */
    public void setMoreOperationsListener(MoreOperationsListener listener) {
        mMoreOperationsListener = listener;
    }
}
