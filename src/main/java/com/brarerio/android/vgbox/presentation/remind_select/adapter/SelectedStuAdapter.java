/*
 * Lists the chosen students, building each row with a removal listener passed straight to its
 * holder. The selected positions are set from outside.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.holder.HasSelectedStuViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

public class SelectedStuAdapter extends BaseRecyclerviewAdapter<RemindPostBean.StuListBean,HasSelectedStuViewHolder>{

    HasSelectedStuViewHolder.ItemRemoveListener itemRemoveListener;

    public SelectedStuAdapter(Context context, List<RemindPostBean.StuListBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_remind_has_select_stu;
    }

    @Override
    protected HasSelectedStuViewHolder createViewHolder2(View view, int viewType) {
        // The listener is read when the holder is created, so one set later misses existing
        // holders.
        return new HasSelectedStuViewHolder(view,this, itemRemoveListener);
    }

    public void setOnItemRemoveListener(HasSelectedStuViewHolder.ItemRemoveListener l) {
        this.itemRemoveListener  = l;
    }

    @Override
    public void setSelectData(LinkedHashSet<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }
}
