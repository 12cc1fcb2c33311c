/*
 * Lists the students under one chosen target row. It knows that row's position, so a removal can
 * be reported as a parent and child position pair through ItemRemoveListener. Holders receive only
 * this adapter; the list, parent position and listener are available from its getters.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.holder.HasSelectedObjSubViewHolder;

import java.util.List;

public class HasSelectedObjSubAdapter extends BaseRecyclerviewAdapter<RemindPostBean.StuListBean, HasSelectedObjSubViewHolder> {

    private int parentPos;

    public HasSelectedObjSubAdapter(Context context, List<RemindPostBean.StuListBean> items, int parentPos) {
        super(context, items);
        this.parentPos = parentPos;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_remind_has_select_stu;
    }

    @Override
    protected HasSelectedObjSubViewHolder createViewHolder2(View view, int viewType) {
        return new HasSelectedObjSubViewHolder(view, this);
    }


    /**
     * Package-private and null until setOnItemRemoveListener is called.
     */
    ItemRemoveListener itemRemoveListener;

    public void setOnItemRemoveListener(ItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    public ItemRemoveListener getOnItemRemoveListener() {
        return itemRemoveListener;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<RemindPostBean.StuListBean> getData() {
        return items;
    }

    public int getParentPos() {
        return parentPos;
    }

    public interface ItemRemoveListener {
        /**
         * parentPos is the constructor's row position in the outer list; childPos is the student
         * within this list.
         */
        void onRemoved(int parentPos, int childPos);
    }
}
