/*
 * Shows bill data in a RecyclerView as MonthDataBean group rows, each followed by its
 * MapMonthsBean entries when expanded. The base class maps each flat position to a group index and
 * a child index in flatIndexMap. onBindViewHolder reads that map to fetch either the group's
 * parent bean or one child, then fills the matching holder. The pinned header reuses the group
 * row's create and bind path. Clicks on entry rows are reported through OnItemClickListener with
 * both indexes.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.util.StringUtils;

/**
 * description：账单列表
 */

public class AccountListAdapter extends RecyclerExpandBaseAdapter<AccountListBean.MonthDataBean, AccountListBean.MapMonthsBean,RecyclerView.ViewHolder> {


    /**
     * Binds the pinned header exactly like a normal row, since the super method delegates to
     * onBindViewHolder. The holder must be a GroupItemHolder.
     */
    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindPinnedViewHolder(holder, position);
        GroupItemHolder groupHolder = (GroupItemHolder) holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_GROUP) {
            // flatIndexMap is filled by getItemCount, so this lookup depends on the RecyclerView
            // having counted items before binding.
            int groupIndex = flatIndexMap.get(position).getGroupIndex();
            GroupItemHolder groupHolder = (GroupItemHolder) holder;
            groupHolder.itemView.setTag(groupItems.get(groupIndex));

            // The group title prefers getIntervalTime, then getMonths formatted by
            // TimeUtil.getMonthTime, then the 暂无 placeholder when both are empty.
            if (!StringUtils.isEmptyString(groupItems.get(groupIndex).getParent().getIntervalTime())){
                groupHolder.mTvGroupName.setText(groupItems.get(groupIndex).getParent().getIntervalTime());
            }else if (!StringUtils.isEmptyString(groupItems.get(groupIndex).getParent().getMonths())){
                groupHolder.mTvGroupName.setText(TimeUtil.getMonthTime(groupItems.get(groupIndex).getParent().getMonths()));
            }else {
                groupHolder.mTvGroupName.setText("暂无");
            }
            // Totals are shown as absolute values, so a stored -120.5 appears as 120.5. mTvIncome
            // takes getAmounts and mTvExpenditure takes getAmountz.
            groupHolder.mTvIncome.setText("" + Math.abs(groupItems.get(groupIndex).getParent().getAmounts()));
            groupHolder.mTvExpenditure.setText("" + Math.abs(groupItems.get(groupIndex).getParent().getAmountz()));

        } else {
            DetailItemHolder detailHolder = (DetailItemHolder) holder;
            final int groupIndex = flatIndexMap.get(position).getGroupIndex();
            final int childIndex = flatIndexMap.get(position).getChildIndex();
            AccountListBean.MapMonthsBean bean = groupItems.get(groupIndex).getChildList().get(childIndex);
            detailHolder.itemView.setTag(bean);

            // The divider shows under every entry except the group's last: with three children,
            // childIndex 2 hides it.
            if (childIndex != (groupItems.get(groupIndex).getChildList().size() - 1)) {
                detailHolder.mBottomDivider.setVisibility(View.VISIBLE);
            } else {
                detailHolder.mBottomDivider.setVisibility(View.GONE);
            }

            // The entry time prefers transactiondate over createdate, and both are formatted by
            // TimeUtil.InformationTime.
            if (!StringUtils.isEmptyString(bean.getTransactiondate())){
                detailHolder.mTvAccountTime.setText(TimeUtil.InformationTime(bean.getTransactiondate()));
            }else if (!StringUtils.isEmptyString(bean.getCreatedate())){
                detailHolder.mTvAccountTime.setText(TimeUtil.InformationTime(bean.getCreatedate()));
            }else {
                detailHolder.mTvAccountTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getTransactiontype())){
                detailHolder.mTvPaymentTitle.setText(bean.getTransactiontype());
            }else {
                detailHolder.mTvPaymentTitle.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getPaytype())){
                detailHolder.mTvPayType.setText(bean.getPaytype());
            }else {
                detailHolder.mTvPayType.setText("暂无");
            }



            // Billtype "00" uses the mTvPaymentCount view with a plus sign, and every other
            // billtype uses mTvExpendCount. Each branch sets both visibilities, so a recycled
            // holder never shows both views.
            if (TextUtils.equals("00",bean.getBilltype())){
                detailHolder.mTvPaymentCount.setVisibility(View.VISIBLE);
                detailHolder.mTvExpendCount.setVisibility(View.GONE);
                detailHolder.mTvPaymentCount.setText("+" + bean.getAmount());

            }else {
                detailHolder.mTvPaymentCount.setVisibility(View.GONE);
                detailHolder.mTvExpendCount.setVisibility(View.VISIBLE);

                // A leading minus is added only to non-negative amounts, so 25 and -25 both
                // display as -25.
                if (bean.getAmount() >= 0){
                    detailHolder.mTvExpendCount.setText("-" + bean.getAmount());
                }else {
                    detailHolder.mTvExpendCount.setText("" + bean.getAmount());
                }

            }

            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no click handler until they are rebound. The indexes are captured on each bind.
            if (mOnItemClickListener != null) {
                detailHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, groupIndex, childIndex);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {


        // Super delegates to onCreateViewHolder, so this cast holds only when viewType is
        // TYPE_GROUP.
        GroupItemHolder holder = (GroupItemHolder) super.onCreatePinnedViewHolder(parent, viewType);


        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_GROUP inflates the group layout and any other type inflates the entry layout.
        // Passing false lets the RecyclerView attach the view itself.
        if (viewType == TYPE_GROUP) {
            return new GroupItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_list_group, parent, false));
        } else {
            return new DetailItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_list_detail, parent, false));
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked entry's group index into getData() and its child index into that
     * group's child list.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int groupIndex, int childIndex);
    }

    static class DetailItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_account_list_time)
        TextView mTvAccountTime;//交易时间
        @BindView(R.id.tv_item_account_list_payment_title)
        TextView mTvPaymentTitle;//交易对象
        @BindView(R.id.tv_item_account_list_pay_type)
        TextView mTvPayType;//交易方式
        @BindView(R.id.tv_item_account_list_payment_count)
        TextView mTvPaymentCount;//收入金额
        @BindView(R.id.tv_item_account_list_expend_count)
        TextView mTvExpendCount;//支出金额
        @BindView(R.id.v_bottom_divider)
        View mBottomDivider;


        public DetailItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds a group row's views and also serves as the pinned header. It is bound the same way,
     * through AccountListAdapter$GroupItemHolder_ViewBinding.
     */
    static class GroupItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_account_list_group_name)
        TextView mTvGroupName;//日期
        @BindView(R.id.tv_item_account_list_income)
        TextView mTvIncome;//月收入
        @BindView(R.id.tv_item_account_list_expenditure)
        TextView mTvExpenditure;//月支出
        @BindView(R.id.iv_select_time)
        ImageView mIvSelectTime;//选择时间

        @BindView(R.id.v_select_time)
        View mVSelectTime;//选择时间


        public GroupItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
