/*
 * Recycler adapter that shows IncomeStuList.DataBean rows in the item_income_stu_list layout,
 * leaving the list and item clicks to the base adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class IncomeStuListAdapter extends BaseRecyclerviewAdapter<IncomeStuList.DataBean, IncomeStuListViewHolder> {
    public IncomeStuListAdapter(Context context, List<IncomeStuList.DataBean> list) {
        super(context, list);
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_income_stu_list;
    }

    @Override
    protected IncomeStuListViewHolder createViewHolder2(View v, int viewType) {
        // The holder receives the adapter itself as well as the item view.
        return new IncomeStuListViewHolder(v,this);
    }
}
