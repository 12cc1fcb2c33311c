/*
 * Shows a list of members in a RecyclerView, each row with avatar, name, gender, age, amount,
 * phone, time, origin, order status and a checkbox for multi-selection. The adapter supplies the
 * single row layout and creates holders; each holder's refresh fills one row from a DataBean and
 * wires its checkbox and phone taps. Selection lives in the base adapter as a set of positions.
 * refresh reads that set, while the checkbox handler and setSelectAll update it. One eligibility
 * test, repeated in refresh, setSelectAll, getCanSelectAllCount and getSelectedBillIdAndArid,
 * decides which rows may be selected, so changing it means changing all four.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class FailedGroupMemberListInFragmentAdapter extends BaseRecyclerviewAdapter<PersonCollageCourseStatusBean.DataBean, BaseViewHolder<PersonCollageCourseStatusBean.DataBean>> {
    private Context mContext;
    private LayoutInflater mInflater;
    private BaseHolder.OnItemClickListener mOnItemClickListener;
    private OnCallPhoneClickListener mOnCallPhoneClickListener;
    private String mOrgId;
    private List<PersonCollageCourseStatusBean.DataBean> mDataList;

    /**
     * The context and orgId are kept on this outer instance because the non-static holders read
     * them during refresh. The list itself goes to the base adapter.
     */
    public FailedGroupMemberListInFragmentAdapter(Context context, List<PersonCollageCourseStatusBean.DataBean> dataList, String orgId) {
        super(context, dataList);
        mContext = context;
        mOrgId = orgId;
        mDataList = dataList;

    }

    /**
     * Receives the tapped phone view and the row's raw phone value, not the display form produced
     * by getDifferentPhoneShow.
     */
    public interface OnCallPhoneClickListener {
        void onCallPhoneClick(View v, String phoneNumbers);
    }

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener onCallPhoneClickListener) {
        mOnCallPhoneClickListener = onCallPhoneClickListener;
    }

    public void setOnItemClickListener(BaseHolder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Every row shares one view type, so viewType is unused. This adapter is handed to the holder,
     * whose refresh calls back into it for the selection set.
     */
    @Override
    protected FailedGroupMemberListAdapterHolder createViewHolder2(View v, int viewType) {
        return new FailedGroupMemberListAdapterHolder(v, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.include_item_seletc_fail_member;
    }

    /**
     * Non-static so refresh can read the outer adapter's context, orgId and phone listener.
     */
    class FailedGroupMemberListAdapterHolder extends BaseViewHolder<PersonCollageCourseStatusBean.DataBean> {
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
        @BindView(R.id.tv_un_handle)
        TextView mTvUnHandle;
        @BindView(R.id.tv_special_rates_label)
        TextView mTvRatesLabel;
        @BindView(R.id.tv_divider_point)
        TextView mTvDividerPoint;

        /**
         * ButterKnife.bind fills the annotated view and color fields. It must run before refresh,
         * which uses those fields without null checks.
         */
        public FailedGroupMemberListAdapterHolder(View itemView, BaseRecyclerviewAdapter helperAdapter) {
            super(itemView, helperAdapter);
            ButterKnife.bind(this, itemView);
        }

        @BindColor(R.color.weilai_color_101)
        int blackColor;

        @BindColor(R.color.weilai_color_104)
        int grayColor;

        @BindColor(R.color.weilai_color_112)
        int redColor;

        @BindColor(R.color.weilai_color_117)
        int greenColor;

        @Override
        protected void refresh(final List<PersonCollageCourseStatusBean.DataBean> items, final int position) {
            final PersonCollageCourseStatusBean.DataBean dataBean = items.get(position);
            // Selection is held by position in the base adapter, so the checkbox state is
            // re-derived from it on every bind rather than kept in the row.
            LinkedHashSet<Integer> selectData = adapter.getSelectData();
            // only members not yet handled, not cancelled and without group price can be selected
            if(TextUtils.equals("00", dataBean.getGroupstatus())
                    ||TextUtils.equals("01", dataBean.getGroupstatus())
                    ||TextUtils.equals("07", dataBean.getGroupstatus())||
                    !TextUtils.equals("00",dataBean.getCancelflg())
                    ||!TextUtils.equals("00",dataBean.getGivegroupprice())){

                // A row is selectable only if groupstatus is none of "00", "01" or "07" and both
                // cancelflg and givegroupprice equal "00". A null field fails the equality check,
                // so, for example, a null cancelflg disables the row.
                mCheckbox.setEnabled(false);
            }else {
                mCheckbox.setEnabled(true);
            }
            // Without this, a recycled row would keep the previous row's checked state.
            mCheckbox.setSelected(selectData.contains(position));

            // The surrounding frame takes the tap. The listener is replaced on each bind, so it
            // always acts on this bind's position.
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Disabled rows ignore taps, so ineligible members never enter the selection
                     // set through the UI.
                     if (mCheckbox.isEnabled()){
                         if (mCheckbox.isSelected()) {
                             mCheckbox.setSelected(false);
                             adapter.removeSelect(position);
                         } else {
                             mCheckbox.setSelected(true);
                             adapter.setSelceted(position);
                         }
                         // Asks RecyclerView to rebind this row, passing the position as a string
                         // payload.
                         adapter.notifyItemChanged(position,position+"");
                     }
                }
            });

            mTvUnHandle.setVisibility(View.VISIBLE);
            PicassoUtil.showImageWithDefault(mContext, dataBean.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(dataBean.getName())) {
                // getDifferentNameShow receives orgId along with the name. An empty name falls
                // back to the placeholder text, as do the phone, time and origin fields below.
                mTvName.setText(CommonUtil.getDifferentNameShow(dataBean.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }
            if (!StringUtils.isEmptyString(dataBean.getSex())) {
                // Only an exact match with Constants.SEX_WOMAN shows the female label; any other
                // non-empty value shows the male one.
                mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, dataBean.getSex()) ? "女" : "男");
            } else {
                mTvGender.setText("暂无");
            }

            // Concatenating with an empty string turns age and money into text whatever their
            // types. Neither has an empty-value fallback.
            mTvAge.setText("" + dataBean.getAge());
            mTvMoneyCount.setText("" + dataBean.getMoney());

            if (!StringUtils.isEmptyString(dataBean.getPhone())) {
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(dataBean.getPhone(), mOrgId));

            } else {
                mTvContactPhone.setText("暂无");
            }

            if (!StringUtils.isEmptyString(dataBean.getCreatetime())) {
                mTvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
            } else {
                mTvTime.setText("暂无");
            }

            if (!StringUtils.isEmptyString(dataBean.getActivityfrom())) {
                mTvOrigin.setText(dataBean.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }

            // The gray refunded text needs both givegroupprice not "01" and cancelflg not "00".
            // For example, givegroupprice "00" with cancelflg "01" shows refunded, while
            // givegroupprice "01" shows paid in black whatever cancelflg holds.
            if (!TextUtils.equals("01", dataBean.getGivegroupprice())&&!TextUtils.equals("00",dataBean.getCancelflg())) {
                mTvOrderStatus.setText("已退款");
                mTvOrderStatus.setTextColor(grayColor);
            } else {
                mTvOrderStatus.setText("已支付");
                mTvOrderStatus.setTextColor(blackColor);
            }


            // givegroupprice "01" is checked first, so a row with both it and cancelflg "01" shows
            // the green label. The divider point is shown and hidden together with the label.
            if (TextUtils.equals("01", dataBean.getGivegroupprice())) {
                mTvRatesLabel.setVisibility(View.VISIBLE);
                mTvRatesLabel.setText("给予拼团价待遇");
                mTvRatesLabel.setTextColor(greenColor);
                mTvDividerPoint.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("01", dataBean.getCancelflg())) {
                mTvRatesLabel.setVisibility(View.VISIBLE);
                mTvRatesLabel.setText("未成团已退款");
                mTvRatesLabel.setTextColor(redColor);
                mTvDividerPoint.setVisibility(View.VISIBLE);
            } else {
                mTvRatesLabel.setVisibility(View.GONE);
                mTvDividerPoint.setVisibility(View.GONE);
            }


            // "00" shows the mTvAliPay label and "01" the mTvWeChatPay label. Any other non-empty
            // paytype shows only the amount, while an empty one hides the amount and its symbol as
            // well.
            if (!StringUtils.isEmptyString(dataBean.getPaytype())) {
                if (TextUtils.equals("00", dataBean.getPaytype())) {
                    mTvAliPay.setVisibility(View.VISIBLE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("01", dataBean.getPaytype())) {
                    mTvAliPay.setVisibility(View.GONE);
                    mTvWeChatPay.setVisibility(View.VISIBLE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else {
                    mTvAliPay.setVisibility(View.GONE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvMoneyCount.setVisibility(View.VISIBLE);
                    mTvMoneySymbol.setVisibility(View.VISIBLE);
                }
            } else {
                mTvAliPay.setVisibility(View.GONE);
                mTvWeChatPay.setVisibility(View.GONE);
                mTvMoneyCount.setVisibility(View.GONE);
                mTvMoneySymbol.setVisibility(View.GONE);
            }


            // The phone becomes tappable only when a listener is set and UserRepository reports a
            // manager. The click passes the raw phone captured from this bind's bean.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnCallPhoneClickListener.onCallPhoneClick(v, dataBean.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Adds every eligible index to the existing selection without clearing it first. It then
     * reports the new size to dateChangeListener and redraws all rows, so each checkbox picks up
     * its state in refresh.
     */
    @Override
    public void setSelectAll() {
        // A null or empty list returns before any listener call or redraw.
        if(items ==null|| items.size() ==0)return;
        for (int i = 0; i < items.size(); i++) {
            String groupstatus = items.get(i).getGroupstatus();
            if(TextUtils.equals("00",groupstatus)
                    ||TextUtils.equals("01",groupstatus)
                    ||TextUtils.equals("07",groupstatus)||
                    !TextUtils.equals("00",items.get(i).getCancelflg())
                    ||!TextUtils.equals("00",items.get(i).getGivegroupprice())){
                continue;
            }
            selectedPositions.add(i);
        }
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }
        notifyDataSetChanged();
    }


    /**
     * Counts the rows setSelectAll would add, using the same test. For example, four rows where
     * one has groupstatus "07" and the other three carry "00" flags and other statuses give 3.
     */
    public int getCanSelectAllCount() {
        int selectCount =0;
        for (int i = 0; i < items.size(); i++) {
            String groupstatus = items.get(i).getGroupstatus();
            if(TextUtils.equals("00",groupstatus)
                    ||TextUtils.equals("01",groupstatus)
                    ||TextUtils.equals("07",groupstatus)||
                    !TextUtils.equals("00",items.get(i).getCancelflg())
                    ||!TextUtils.equals("00",items.get(i).getGivegroupprice())){
                continue;
            }
            selectCount++;
        }
        return selectCount;
    }

    /**
     * Returns three strings built in the same order from the eligible selected rows: bill ids,
     * arids and group statuses, each comma-joined. Returns null when nothing is selected or no
     * selected row passes the test.
     */
    public String[] getSelectedBillIdAndArid(){
        String[] ss = new String[3];
        StringBuilder idBil = new StringBuilder();
        StringBuilder idArid = new StringBuilder();
        StringBuilder status = new StringBuilder();
        if(getSelectData().size()<1){
            return null;
        }
        // Selected positions are walked in the set's insertion order, and each one must still be a
        // valid index into items. Rows that fail the eligibility test are skipped here too.
        for(int i : getSelectData()){
            String groupstatus = items.get(i).getGroupstatus();
            if(TextUtils.equals("00",groupstatus)
                    ||TextUtils.equals("01",groupstatus)
                    ||TextUtils.equals("07",groupstatus)||
                    !TextUtils.equals("00",items.get(i).getCancelflg())
                    ||!TextUtils.equals("00",items.get(i).getGivegroupprice())){
                continue;
            }
            idBil.append(items.get(i).getBillid());
            idBil.append(",");
            idArid.append(items.get(i).getArid());
            idArid.append(",");
            status.append(items.get(i).getGroupstatus());
            status.append(",");
        }

        // All three builders grow together, so checking one is enough. This return also keeps
        // substring from running on an empty builder, where length minus one would be negative.
        if (idBil.length() == 0) {
            return null;
        }
        // Drops the trailing comma: selected rows with bill ids b1 and b2 build "b1,b2," and end
        // as "b1,b2".
        ss[0] = idBil.toString().substring(0, idBil.toString().length() - 1);
        ss[1] = idArid.toString().substring(0, idArid.toString().length() - 1);
        ss[2] = status.toString().substring(0, status.toString().length() - 1);


        return ss;
    }
}
