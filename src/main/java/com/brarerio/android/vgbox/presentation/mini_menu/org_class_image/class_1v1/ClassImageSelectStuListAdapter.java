/*
 * Supplies the multi-select student list: each row is a ClassImageSelectStuListViewHolder inflated
 * from item_class_image_select_stu, and the selection is held in the base adapter as student ids.
 * selectAll adds every item's id and reports the new total to the base adapter's change listener.
 * Single toggles happen in the view holder, which reports them through OnItemAddOrRemoveListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class ClassImageSelectStuListAdapter extends BaseSelectIdRecyclerviewAdapter<String, ClassDetailStuListBean.DataBean, BaseViewHolder<ClassDetailStuListBean.DataBean>> {
    private OnItemAddOrRemoveListener onItemAddOrRemoveListener;

    public ClassImageSelectStuListAdapter(Context mContext, List<ClassDetailStuListBean.DataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_class_image_select_stu;
    }


    @Override
    protected ClassImageSelectStuListViewHolder createViewHolder2(View view, int viewType) {
        // The listener is handed over only here, when a holder is created.
        return new ClassImageSelectStuListViewHolder(view, ClassImageSelectStuListAdapter.this, onItemAddOrRemoveListener);
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (ClassDetailStuListBean.DataBean item : items) {
            selectIds.add(item.stid);
        }

        BaseRecyclerviewAdapter.OnDateChangeListener listener = this.dateChangeListener;
        // The listener receives the total number selected, not the number just added.
        if (listener != null)
            listener.onSelectDataNumChange(selectIds.size());

        // Redraws every row so each holder re-reads the selected ids and checks its box.
        notifyDataSetChanged();
    }

    /**
     * Holders copy the listener when they are created, so rows that already exist keep the old
     * listener, or null, until they are recreated.
     */
    public void setOnItemAddOrRemoveListener(OnItemAddOrRemoveListener onItemAddOrRemoveListener) {
        this.onItemAddOrRemoveListener = onItemAddOrRemoveListener;
    }

    public interface MoreOperationsListener {
        void onDeleteClick(int position);

        void onImproveClick(int position);
    }

    public interface OnItemAddOrRemoveListener {
        void onAdd(int position, ClassDetailStuListBean.DataBean bean);

        void onRemove(int position, ClassDetailStuListBean.DataBean bean);
    }
}
