/*
 * Multi-select RecyclerView adapter for renewal-reminder rows. A flag fixed at construction picks
 * the layout and matching view-holder class. The two-argument constructor leaves the flag false
 * and gives the plain list rows. Passing true gives the selectable rows.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class IncomeRenewalAdapter extends BaseSelectIdRecyclerviewAdapter<String,IncomeRenewalRemindListData.DataBean, BaseViewHolder<IncomeRenewalRemindListData.DataBean>> {

    /**
     * Read by both getLayoutId and createViewHolder2; the two must agree, or a holder would bind
     * to a layout it does not expect.
     */
    private boolean select = false;

    public IncomeRenewalAdapter(Context context, List<IncomeRenewalRemindListData.DataBean> valueList) {
        super(context, valueList);
    }

    public IncomeRenewalAdapter(Context context, List<IncomeRenewalRemindListData.DataBean> valueList,boolean isSelect) {
        super(context,valueList);
        select = isSelect;
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected BaseViewHolder<IncomeRenewalRemindListData.DataBean> createViewHolder2(View view, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same holder class.
        if (select){
            return new IncomeRenewalSelectViewHolder(view ,this);
        }else{
            return new IncomeRenewalViewHolder(view ,this);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        if (select){
            return R.layout.item_income_remind_list_select;
        }else{
            return R.layout.item_income_remind_list;
        }

    }
}
