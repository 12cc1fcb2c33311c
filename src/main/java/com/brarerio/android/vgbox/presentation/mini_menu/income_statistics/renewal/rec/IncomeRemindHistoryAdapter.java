/*
 * Supplies rows for the reminder-history list: each row is inflated from one item layout and bound
 * by an IncomeRemindHistoryViewHolder over the list handed to the constructor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class IncomeRemindHistoryAdapter extends BaseRecyclerviewAdapter<IncomeRenewalRemindHistory.DataBean, IncomeRemindHistoryViewHolder> {


    public IncomeRemindHistoryAdapter(Context mContext, List<IncomeRenewalRemindHistory.DataBean> data) {
        super(mContext, data);

    }

    /**
     * The adapter passes itself to each holder. viewType is not read here, so every row gets the
     * same holder type and, through getLayoutId, the same layout.
     */
    @Override
    protected IncomeRemindHistoryViewHolder createViewHolder2(View view, int viewType) {
        return new IncomeRemindHistoryViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_income_remind_history;
    }
}
