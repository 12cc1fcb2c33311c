/*
 * Shows the students of one class inside a class row. The layout and holder are chosen from a
 * single view type fixed at construction, either payment-style or plain. The adapter remembers the
 * parent class position and carries the class adapter's add/remove listener, and its holders get
 * this adapter so both are reachable through the getters.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.holder.ClassListSubListViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.holder.ClassListSubPaymentTypeViewHolder;

import java.util.List;

public class ClassListSubListAdapter extends BaseRecyclerviewAdapter<SelectRemindStuList.DataBean, BaseViewHolder<SelectRemindStuList.DataBean>> {
    private ClassListAdapter.OnStuAddOrRemoveListener onItemAddOrRemoveListener;

    private static final String TAG = "ClassListSubListAdapter";

    /**
     * Position of the owning class row; it can be changed after construction.
     */
    private int parentIndex;

    /**
     * Every row returns this type, so all students in one class share a layout.
     */
    private int type;

    public ClassListSubListAdapter(Context context, List<SelectRemindStuList.DataBean> items, int type, int parentIndex) {
        super(context, items);
        this.parentIndex = parentIndex;
        this.type = type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any value other than TYPE_PAYMENT falls back to the plain layout, including TYPE_NORMAL.
        if(viewType == ClassListAdapter.TYPE_PAYMENT){
            return R.layout.item_remind_select_class_sub_item_payment_type;
        }
        return R.layout.item_remind_select_class_sub_item;
    }

    @Override
    protected BaseViewHolder<SelectRemindStuList.DataBean> createViewHolder2(View view, int viewType) {
        // Holders get only this adapter, not the listener itself, so a listener set after creation
        // is still reachable through the getter.
        if(viewType == ClassListAdapter.TYPE_PAYMENT){
            return new ClassListSubPaymentTypeViewHolder(view, this);
        }
        return new ClassListSubListViewHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    public ClassListAdapter.OnStuAddOrRemoveListener getOnItemAddOrRemoveListener() {
        return onItemAddOrRemoveListener;
    }

    public void setOnItemAddOrRemoveListener(ClassListAdapter.OnStuAddOrRemoveListener l) {
        onItemAddOrRemoveListener = l;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }
}
