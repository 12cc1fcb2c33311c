/*
 * Shows the members of a failed group purchase in a list and lets the user pick refundable rows.
 * Each row uses either a selectable layout or a cancelled-order layout. getItemViewType maps
 * cancelflg "02" to the cancelled type, and getLayoutId and createViewHolder2 pair each type with
 * its layout and holder. Selection state lives in the base adapter (selectedPositions,
 * getSelectData, setSelceted, removeSelect). The same selectable rule is written out in
 * setSelectAll, getSelectedBillIdAndArid, getCanSelectAllCount and the selectable holder's
 * refresh, so those four places must change together.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 拼团失败（已退款）成员列表的适配器
 *
 */
public class FailedGroupMemberListAdapter extends BaseRecyclerviewAdapter<OneStatusMemberListBean.DataBean, BaseViewHolder<OneStatusMemberListBean.DataBean>> {
    /**
     * Row view types; any two distinct ints work as long as getItemViewType, getLayoutId and
     * createViewHolder2 use the same values.
     */
    private static final int TYPE_DEFAULT = 1914;
    private static final int TYPE_CANCEL_ORDER = 1915;

    private Context mContext;
    private String mUpdateTime;
    private String mFailReason;
    /**
     * refresh attaches a row click handler only while this is non-null. Setting it after rows are
     * drawn affects only rows refreshed later, and setting it to null does not detach handlers
     * already attached.
     */
    private BaseHolder.OnItemClickListener mOnItemClickListener;
    /**
     * Follows the same timing as the item listener, and its handler is added only when the current
     * user is a manager.
     */
    private OnCallPhoneClickListener mOnCallPhoneClickListener;
    private String mOrgId;
    /**
     * getItemViewType reads positions from this list directly.
     */
    private List<OneStatusMemberListBean.DataBean> mDataList;
    private LayoutInflater mInflater;

    /**
     * updateTime and failReason are one value for the whole list, written into every selectable
     * row. orgId is handed to CommonUtil with each name and phone before they are displayed.
     */
    public FailedGroupMemberListAdapter(Context context, List<OneStatusMemberListBean.DataBean> items,
                                        String updateTime, String failReason, String orgId) {
        super(context, items);
        this.mContext = context;
        this.mFailReason = failReason;
        this.mUpdateTime = updateTime;
        this.mOrgId = orgId;
        this.mDataList = items;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Only 1914 gets the selectable layout; 1915, and any other value, gets the cancelled
        // layout.
        int resId;
        switch (viewType) {
            case TYPE_DEFAULT:
                resId = R.layout.item_select_fail_group_member;
                break;
            default:
                resId = R.layout.item_cancel_group_member_new;
                break;
        }
        return resId;
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // Only cancelflg exactly "02" gives a cancelled row. "00", "01", null or any other value
        // draws the selectable holder, because TextUtils.equals simply returns false for a null
        // flag here.
        if (TextUtils.equals("02", mDataList.get(position).getCancelflg())) {
            type = TYPE_CANCEL_ORDER;
        } else {
            type = TYPE_DEFAULT;
        }

        return type;
    }

    @Override
    protected BaseViewHolder<OneStatusMemberListBean.DataBean> createViewHolder2(View v, int viewType) {
        BaseViewHolder<OneStatusMemberListBean.DataBean> holder;
        // For the two types getItemViewType returns, this lines up with getLayoutId. 1914 gets
        // FailedGroupMemberListAdapterHolder on item_select_fail_group_member, and 1915 gets
        // CancelGroupMemberListAdapterHolder on item_cancel_group_member_new.
        switch (viewType) {
            case TYPE_CANCEL_ORDER:
                holder = new CancelGroupMemberListAdapterHolder(v, this);
                break;
            default:
                holder = new FailedGroupMemberListAdapterHolder(v, this);
                break;
        }

        return holder;
    }

    @Override
    public void setSelectAll() {
        // A null or empty list leaves the selection unchanged and fires neither the listener nor a
        // redraw.
        if (items == null || items.size() == 0) {
            return;
        }

        // Adds every position meeting the selectable rule: group status not "00", "01" or "07",
        // cancelflg "00", givegroupprice "00" and refundid 0. For example, status "03" with both
        // flags "00" and refundid 0 is added; the same row with status "07" or refundid 12 is not.
        // Existing selections are not cleared first.
        for (int i = 0; i < items.size(); i++) {
            String groupStatus = items.get(i).getGroupstatus();
            if (!TextUtils.equals("00", groupStatus) &&
                    !TextUtils.equals("01", groupStatus) &&
                    !TextUtils.equals("07", groupStatus) &&
                    TextUtils.equals("00", items.get(i).getCancelflg()) &&
                    TextUtils.equals("00", items.get(i).getGivegroupprice()) &&
                    items.get(i).getRefundid() == 0) {
                selectedPositions.add(i);
            }
        }

        // The listener receives the size of the whole selection after the additions, not the
        // number just added.
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }

        // Full redraw, so each selectable row re-reads the selection in refresh and shows its
        // checkbox state.
        notifyDataSetChanged();
    }

    /**
     * Returns null when no selected row passes the selectable rule. Otherwise returns three comma-joined strings,
     * index-aligned, in selection order: bill ids, ar ids, group statuses. For example, two rows
     * give {"b1,b2", "a1,a2", "03,04"}. Selected rows that fail the selectable rule are left out
     * of all three.
     */
    public String[] getSelectedBillIdAndArid() {
        StringBuilder billIds = new StringBuilder();
        StringBuilder arIds = new StringBuilder();
        StringBuilder groupstatusList = new StringBuilder();
        String[] resultStr = new String[3];

        // With no selection at all, null is returned before any row is read.
        if (getSelectData().size() < 1) {
            return null;
        }

        // The three joined strings follow the order in which getSelectData yields positions.
        for (int i :
                getSelectData()) {
            // Each selected position is used as an index into items, so the selection must refer
            // to the current list.
            String groupStatus = items.get(i).getGroupstatus();
            if (!TextUtils.equals("00", groupStatus) &&
                    !TextUtils.equals("01", groupStatus) &&
                    !TextUtils.equals("07", groupStatus) &&
                    TextUtils.equals("00", items.get(i).getCancelflg()) &&
                    TextUtils.equals("00", items.get(i).getGivegroupprice()) &&
                    items.get(i).getRefundid() == 0) {
                // All three builders are appended in the same branch, so entry k of each string
                // belongs to the same row.
                billIds.append(items.get(i).getBillid()).append(",");
                arIds.append(items.get(i).getArid()).append(",");
                groupstatusList.append(items.get(i).getGroupstatus()).append(",");
            }
        }

        // Reached when every selected row fails the rule, for example when all of them already
        // have a refund; there is nothing to return.
        if (billIds.length() == 0) {
            return null;
        }

        //删除末尾","
        resultStr[0] = billIds.toString().substring(0, billIds.toString().length() - 1);
        // Like the bill ids, each builder was appended at least once and ends in a comma, so
        // dropping the last character leaves just the joined values: "a1,a2," becomes "a1,a2".
        resultStr[1] = arIds.toString().substring(0, arIds.toString().length() - 1);
        resultStr[2] = groupstatusList.toString().substring(0, groupstatusList.toString().length() - 1);

        return resultStr;
    }

    public void setOnItemClickListener(BaseHolder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 统计可选条目数：拼团状态不为00、01、07，
     * cancelflg与givegroupprice均为00且没有退款记录的条目可选，其余置灰
     */
    public int getCanSelectAllCount() {
        // Uses the same rule as setSelectAll over all rows, ignoring the current selection. The
        // result equals the number of positions setSelectAll would add. Expects items to be
        // non-null; an empty list gives 0.
        int num = 0;
        for (int i = 0; i < items.size(); i++) {
            String groupStatus = items.get(i).getGroupstatus();
            if (!TextUtils.equals("00", groupStatus) &&
                    !TextUtils.equals("01", groupStatus) &&
                    !TextUtils.equals("07", groupStatus) &&
                    TextUtils.equals("00", items.get(i).getCancelflg()) &&
                    TextUtils.equals("00", items.get(i).getGivegroupprice()) &&
                    items.get(i).getRefundid() == 0) {
                num++;
            }
        }

        return num;
    }

    /**
     * Row for members whose cancelflg is not "02". It has a checkbox for refund selection, a
     * group-status bar, and a paid or refunded status with a label beside it.
     */
    class FailedGroupMemberListAdapterHolder extends BaseViewHolder<OneStatusMemberListBean.DataBean> {
        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_gender)
        TextView mTvGender;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_money_symbol)
        TextView mTvMoneySymbol;
        @BindView(R.id.tv_money_count)
        TextView mTvMoneyCount;
        @BindView(R.id.tv_contact_phone)
        TextView mTvContactPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_origin)
        TextView mTvOrigin;
        @BindView(R.id.tv_pay_by_wechat)
        TextView mTvWeChatPay;
        @BindView(R.id.tv_pay_by_ali)
        TextView mTvAliPay;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_group_time)
        TextView mTvGroupTime;
        @BindView(R.id.rl_group_status)
        RelativeLayout mRlGroupStatus;
        @BindView(R.id.tv_fail_reason)
        TextView mTvFailReason;
        @BindView(R.id.tv_special_rates_label)
        TextView mTvRatesLabel;
        @BindView(R.id.tv_divider_point)
        TextView mTvDividerPoint;

        /**
         * Black marks paid, gray marks refunded, green the group-price label and red the
         * refunded-without-group label.
         */
        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;

        public FailedGroupMemberListAdapterHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the annotated fields through the matching _ViewBinding class; this must happen
            // before refresh touches any view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OneStatusMemberListBean.DataBean> data, final int position) {
            final OneStatusMemberListBean.DataBean item = data.get(position);

            // Selection is held by the adapter, not the holder, so a recycled holder shows the
            // right state for the position it now draws.
            LinkedHashSet<Integer> selectDate = adapter.getSelectData();

            //不满足可选条件的条目，勾选框置灰不可选
            if (TextUtils.equals("00", item.getGroupstatus()) ||
                    TextUtils.equals("01", item.getGroupstatus()) ||
                    TextUtils.equals("07", item.getGroupstatus()) ||
                    !TextUtils.equals("00", item.getCancelflg()) ||
                    !TextUtils.equals("00", item.getGivegroupprice()) ||
                    item.getRefundid() != 0) {
                mCheckbox.setEnabled(false);
            } else {
                mCheckbox.setEnabled(true);
            }
            // Selected state is applied to disabled rows too, so a selected position still shows
            // as selected even though it cannot be toggled.
            mCheckbox.setSelected(selectDate.contains(position));

            // Taps land on the frame around the checkbox; when the checkbox is disabled, the tap
            // does nothing.
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckbox.isEnabled()) {
                        // The view is flipped at once and the adapter's set updated, then the row
                        // is notified with the position as a string payload, e.g. "4" for position
                        // 4.
                        if (mCheckbox.isSelected()) {
                            mCheckbox.setSelected(false);
                            adapter.removeSelect(position);
                        } else {
                            mCheckbox.setSelected(true);
                            adapter.setSelceted(position);
                        }
                        //更新位置position上的条目
                        adapter.notifyItemChanged(position, "" + position);
                    }
                }
            });

            // Both values come from the adapter and are the same on every row; whether the bar
            // holding them is visible is decided just below.
            mTvGroupTime.setText(mUpdateTime);
            mTvFailReason.setText(mFailReason);
            //firstGroupStatus为00时显示拼团状态栏
            if (TextUtils.equals("00", item.getFirstGroupStatus())) {
                mRlGroupStatus.setVisibility(View.VISIBLE);
            } else {
                mRlGroupStatus.setVisibility(View.GONE);
            }

            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            // A blank name falls back to "暂无"; phone, creation time and source below use the same
            // fallback.
            if (!StringUtils.isEmptyString(item.getName())) {
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getSex())) {
                // Any non-empty value other than Constants.SEX_WOMAN shows "男".
                mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男");
            } else {
                mTvGender.setText("暂无");
            }

            // Appending "" makes setText receive a String for both age and amount.
            mTvAge.setText(item.getAge() + "");
            mTvMoneyCount.setText(item.getMoney() + "");

            if (!StringUtils.isEmptyString(item.getPhone())) {
                // Only the displayed text goes through CommonUtil; the call listener below
                // receives the item's phone value itself.
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getCreatetime())) {
                String time = TimeUtil.InformationTime(item.getCreatetime());
                mTvTime.setText(time);
            } else {
                mTvTime.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }
            //已支付为黑色，已退款为灰色
            if ((TextUtils.equals("01", item.getGivegroupprice()) || TextUtils.equals("00", item.getCancelflg())) && item.getRefundid() == 0) {
                mTvOrderStatus.setText("已支付");
                mTvOrderStatus.setTextColor(blackColor);
            } else {
                mTvOrderStatus.setText("已退款");
                mTvOrderStatus.setTextColor(grayColor);
            }
            //给予拼团价待遇
            if (TextUtils.equals("01", item.getGivegroupprice())) {
                mTvRatesLabel.setVisibility(View.VISIBLE);
                mTvRatesLabel.setText("给予拼团价待遇");
                mTvRatesLabel.setTextColor(greenColor);
                mTvDividerPoint.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("01", item.getCancelflg())) {
                mTvRatesLabel.setVisibility(View.VISIBLE);
                mTvRatesLabel.setText("未成团已退款");
                mTvRatesLabel.setTextColor(redColor);
                mTvDividerPoint.setVisibility(View.VISIBLE);
            } else {
                mTvRatesLabel.setVisibility(View.GONE);
                mTvDividerPoint.setVisibility(View.GONE);
            }

            // Paytype "00" shows mTvAliPay and "01" shows mTvWeChatPay. Any other non-empty value
            // shows the amount with neither view, and an empty value also hides the amount and
            // symbol. Every branch sets all four views because a recycled holder keeps the
            // previous row's visibility.
            if (!StringUtils.isEmptyString(item.getPaytype())) {
                if (TextUtils.equals("00", item.getPaytype())) {
                    mTvAliPay.setVisibility(View.VISIBLE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("01", item.getPaytype())) {
                    mTvAliPay.setVisibility(View.GONE);
                    mTvWeChatPay.setVisibility(View.VISIBLE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else {
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvAliPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                }
            } else {
                mTvWeChatPay.setVisibility(View.GONE);
                mTvAliPay.setVisibility(View.GONE);
                mTvMoneyCount.setVisibility(View.GONE);
                mTvMoneySymbol.setVisibility(View.GONE);
            }

            // The phone becomes tappable only for managers and only while a call listener is set.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnCallPhoneClickListener.onCallPhoneClick(v, item.getPhone());
                    }
                });
            }

            // The handler reports the position passed to this refresh call.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row for orders with cancelflg "02": the same member details as the selectable row, but with
     * no checkbox and a fixed status. These rows always fail the selectable rule, which requires
     * cancelflg "00", so setSelectAll never adds them.
     */
    class CancelGroupMemberListAdapterHolder extends BaseViewHolder<OneStatusMemberListBean.DataBean> {
        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_gender)
        TextView mTvGender;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_money_symbol)
        TextView mTvMoneySymbol;
        @BindView(R.id.tv_money_count)
        TextView mTvMoneyCount;
        @BindView(R.id.tv_contact_phone)
        TextView mTvContactPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_origin)
        TextView mTvOrigin;
        @BindView(R.id.tv_pay_by_wechat)
        TextView mTvWeChatPay;
        @BindView(R.id.tv_pay_by_ali)
        TextView mTvAliPay;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_cancel_status)
        TextView mTvCancel;

        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;

        public CancelGroupMemberListAdapterHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<OneStatusMemberListBean.DataBean> data, final int position) {
            final OneStatusMemberListBean.DataBean item = data.get(position);

            // Shown only where firstCancelStatus is "00"; other rows hide it so that a recycled
            // holder does not keep it.
            if (TextUtils.equals("00", item.getFirstCancelStatus())) {
                mTvCancel.setVisibility(View.VISIBLE);
            } else {
                mTvCancel.setVisibility(View.GONE);
            }

            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(item.getName())) {
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getSex())) {
                mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男");
            } else {
                mTvGender.setText("暂无");
            }

            mTvAge.setText(item.getAge() + "");
            mTvMoneyCount.setText(item.getMoney() + "");

            if (!StringUtils.isEmptyString(item.getPhone())) {
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getCreatetime())) {
                String time = TimeUtil.InformationTime(item.getCreatetime());
                mTvTime.setText(time);
            } else {
                mTvTime.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }

            // The status does not depend on the item: every row of this type reads "取消订单" in gray.
            mTvOrderStatus.setText("取消订单");
            mTvOrderStatus.setTextColor(grayColor);

            // Same payment rules as the selectable row: "00" and "01" each show one payment view,
            // other values show only the amount, and an empty value hides all four.
            if (!StringUtils.isEmptyString(item.getPaytype())) {
                if (TextUtils.equals("00", item.getPaytype())) {
                    mTvAliPay.setVisibility(View.VISIBLE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("01", item.getPaytype())) {
                    mTvAliPay.setVisibility(View.GONE);
                    mTvWeChatPay.setVisibility(View.VISIBLE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else {
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvAliPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                }
            } else {
                mTvWeChatPay.setVisibility(View.GONE);
                mTvAliPay.setVisibility(View.GONE);
                mTvMoneyCount.setVisibility(View.GONE);
                mTvMoneySymbol.setVisibility(View.GONE);
            }

            // Same manager-only call handler as the selectable row, passing the item's phone value
            // rather than the displayed text.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnCallPhoneClickListener.onCallPhoneClick(v, item.getPhone());
                    }
                });
            }

            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Must be set before rows are refreshed for phones to become tappable; rows already drawn pick
     * it up only when rebound.
     */
    public void setOnCallPhoneClickListener(OnCallPhoneClickListener onCallPhoneClickListener) {
        this.mOnCallPhoneClickListener = onCallPhoneClickListener;
    }

    /**
     * contact is the item's phone value as stored, not the display form produced by CommonUtil.
     */
    public interface OnCallPhoneClickListener {
        void onCallPhoneClick(View view, String contact);
    }
}
