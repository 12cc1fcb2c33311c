/*
 * Supplies the row layout and holder type that BaseRecyclerviewAdapter needs to show a list of
 * income records; the context and list go straight to the base class.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class IncomeDetailAdapter extends BaseRecyclerviewAdapter<IncomeListResponse.DataBean,IncomeDetailViewHolder> {
    public IncomeDetailAdapter(Context context, List<IncomeListResponse.DataBean> list) {
        super(context, list);
    }

    @Override
    protected IncomeDetailViewHolder createViewHolder2(View view, int viewType) {
        // Gives each holder a reference to this adapter.
        return new IncomeDetailViewHolder(view,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses this layout whatever its viewType.
        return R.layout.item_income_list;
    }
}
