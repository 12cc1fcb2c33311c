/*
 * Shows a list of sign-up records as RecyclerView rows, each with avatar, unread dot, name,
 * gender, age, amount, phone, time, source, optional school and grade, a remark and a payment
 * status label. The adapter keeps the caller's list by reference, so row count and content follow
 * that list as long as the caller notifies the adapter of changes. onBindViewHolder derives each
 * view's text, color and visibility from the record's string codes, setting both the shown and
 * hidden case so recycled rows do not keep an earlier row's state. Taps, long presses and phone
 * taps are forwarded to an OnItemClickListener, and setOrgId changes how names and phones are
 * formatted, so both should be set before rows are bound or clicked.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class SignPayUserAdapter extends RecyclerView.Adapter<SignPayUserAdapter.SignPayUserAdapterHolder>{

    private LayoutInflater mInflater;
    /**
     * Caller-owned list used directly by getItemCount and binding; it must not be null.
     */
    private List<SignUpUsersInfoBean.DataBean> mDataList;
    /**
     * Called without a null check from the click handlers, so it has to be set before the user can
     * tap a row.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Only the value "00" allows the school and grade block to appear; null or any other value
     * hides it.
     */
    private String mK12;
    /**
     * Passed to the CommonUtil name and phone formatters; stays null until setOrgId is called.
     */
    private String mOrgId;

    public SignPayUserAdapter(Context context, List<SignUpUsersInfoBean.DataBean> list, String k12) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = list;
        mContext = context;
        mK12 = k12;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public SignPayUserAdapter.SignPayUserAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent while RecyclerView
        // itself does the attaching.
        SignPayUserAdapterHolder holder = new SignPayUserAdapterHolder(mInflater.
                inflate(R.layout.item_sign_pay_user, parent, false));

        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Rows already on screen keep their old formatting until they are bound again.
     */
    public void setOrgId(String orgId) {
        mOrgId = orgId;
    }

    @Override
    public void onBindViewHolder(final SignPayUserAdapter.SignPayUserAdapterHolder holder, final int position) {
        try {
            SignUpUsersInfoBean.DataBean data = mDataList.get(position);

            //头像
            PicassoUtil.showImageWithDefault(mContext, data.getPicurl(), holder.mIvAvatar, R.mipmap.default_avatar);
            //未读状态
            if (TextUtils.equals("00", data.getReadflg())) {
                // TextUtils.equals is null-safe, so a null read flag simply hides the dot like any
                // value other than "00".
                holder.mVUnreadPoint.setVisibility(View.VISIBLE);
            } else {
                holder.mVUnreadPoint.setVisibility(View.GONE);
            }

            //姓名
            if (!StringUtils.isEmptyString(data.getName())) {
                // Empty or missing names fall back to a fixed placeholder text in the else branch;
                // the same pattern is used for gender, phone, time and source.
                holder.mTvName.setText(CommonUtil.getDifferentNameShow(data.getName(), mOrgId));
            } else {
                holder.mTvName.setText("暂无");
            }

            //性别
            if (!StringUtils.isEmptyString(data.getSex())) {
                // Any non-empty sex code other than Constants.SEX_WOMAN gets the second label, so
                // an unknown code is not shown as the placeholder.
                holder.mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, data.getSex())
                        ? "女" : "男");
            } else {
                holder.mTvGender.setText("暂无");
            }

            //年龄
            holder.mTvAge.setText(data.getAge() + "");

            //支付金额
            holder.mTvMoneyCount.setText(data.getMoney() + "");

            //联系电话
            if (!StringUtils.isEmptyString(data.getPhone())) {
                holder.mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(data.getPhone(), mOrgId));
            } else {
                holder.mTvContactPhone.setText("暂无");
            }

            //判断是否显示k12信息
            if (TextUtils.equals("00", mK12) &&
                    (!StringUtils.isEmptyString(data.getSchool()) || !StringUtils.isEmptyString(data.getGrade()))) {
                // The block appears only when mK12 is "00" and at least one of school or grade is
                // non-empty; for example school "A" with an empty grade shows the block with the
                // school line visible and the grade line gone.
                holder.mLlK12Info.setVisibility(View.VISIBLE);
                //学校
                if (!StringUtils.isEmptyString(data.getSchool())) {
                    holder.mTvSchool.setVisibility(View.VISIBLE);
                    holder.mTvSchool.setText(data.getSchool());
                } else {
                    holder.mTvSchool.setVisibility(View.GONE);
                }
                //年级
                if (!StringUtils.isEmptyString(data.getGrade())) {
                    holder.mTvGrade.setVisibility(View.VISIBLE);
                    holder.mTvGrade.setText(data.getGrade());
                } else {
                    holder.mTvGrade.setVisibility(View.GONE);
                }
            } else {
                holder.mLlK12Info.setVisibility(View.GONE);
            }

            //备注
            if (!StringUtils.isEmptyString(data.getBackup())) {
                holder.mTvBackup.setVisibility(View.VISIBLE);
                // The remark is prefixed with a fixed label and hidden entirely when empty rather
                // than showing the placeholder.
                holder.mTvBackup.setText("备注:" + data.getBackup());
            } else {
                holder.mTvBackup.setVisibility(View.GONE);
            }

            //报名时间
            if (!StringUtils.isEmptyString(data.getCreatetime())) {
                // The raw create time is passed through TimeUtil.InformationTime for display.
                holder.mTvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
            }  else {
                holder.mTvTime.setText("暂无");
            }

            //报名来源
            if (!StringUtils.isEmptyString(data.getActivityfrom())) {
                holder.mTvOrigin.setText(data.getActivityfrom());
            } else {
                holder.mTvOrigin.setText("暂无");
            }

            //支付状态显示(01-已支付、02-仅报名、03-待支付、04-取消支付)
            if (!StringUtils.isEmptyString(data.getPaymethod())) {
                // Code "02" hides the amount, symbol and both payment icons; "03" and "04" show a
                // label with the amount but no icon; "01" depends on paytype; any other non-empty
                // code hides the label and icons but keeps the amount.
                if (TextUtils.equals("02", data.getPaymethod())) {
                    //显示仅报名
                    holder.mTvSignUpOnly.setText("仅报名");
                    holder.mTvSignUpOnly.setTextColor(holder.yellowColor);
                    holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.GONE);
                    holder.mTvMoneySymbol.setVisibility(View.GONE);
                } else if (TextUtils.equals("03", data.getPaymethod())) {
                    //显示待支付
                    holder.mTvSignUpOnly.setText("待支付");
                    // Red is reused for the "03" label and for the case where code "01" has no
                    // paytype.
                    holder.mTvSignUpOnly.setTextColor(holder.redColor);
                    holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("04", data.getPaymethod())) {
                    holder.mTvSignUpOnly.setText("取消支付");
                    // Code "04" uses greyColor, which is a different resource from the grayColor
                    // used for refunds below.
                    holder.mTvSignUpOnly.setTextColor(holder.greyColor);
                    holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("01", data.getPaymethod())) {
                    // With paytype empty under code "01", the row falls back to exactly the same
                    // display as code "03".
                    if (!StringUtils.isEmptyString(data.getPaytype())) {
                        // Paytype "00" shows mTvAliPay and "01" shows mTvWeChatPay; within both,
                        // cancelflg "01" selects the refund text in grayColor and anything else
                        // selects the success text in greenColor.
                        if (TextUtils.equals("00", data.getPaytype())) {
                            //显示支付宝成功支付
                            if (TextUtils.equals("01", data.getCancelflg())) {
                                //退款显示
                                holder.mTvSignUpOnly.setText("已退款");
                                holder.mTvSignUpOnly.setTextColor(holder.grayColor);
                            } else {
                                //成功显示
                                holder.mTvSignUpOnly.setText("成功支付");
                                holder.mTvSignUpOnly.setTextColor(holder.greenColor);
                            }
                            holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                            holder.mTvAliPay.setVisibility(View.VISIBLE);
                            holder.mTvWeChatPay.setVisibility(View.GONE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals("01", data.getPaytype())) {
                            //显示微信成功支付
                            if (TextUtils.equals("01", data.getCancelflg())) {
                                //退款显示
                                holder.mTvSignUpOnly.setText("已退款");
                                holder.mTvSignUpOnly.setTextColor(holder.grayColor);
                            } else {
                                //成功显示
                                holder.mTvSignUpOnly.setText("成功支付");
                                holder.mTvSignUpOnly.setTextColor(holder.greenColor);
                            }
                            holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                            holder.mTvAliPay.setVisibility(View.GONE);
                            holder.mTvWeChatPay.setVisibility(View.VISIBLE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        } else {
                            //不显示
                            holder.mTvSignUpOnly.setVisibility(View.GONE);
                            holder.mTvWeChatPay.setVisibility(View.GONE);
                            holder.mTvAliPay.setVisibility(View.GONE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //显示待支付
                        holder.mTvSignUpOnly.setText("待支付");
                        holder.mTvSignUpOnly.setTextColor(holder.redColor);
                        holder.mTvSignUpOnly.setVisibility(View.VISIBLE);
                        holder.mTvWeChatPay.setVisibility(View.GONE);
                        holder.mTvAliPay.setVisibility(View.GONE);
                        holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                        holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                    }
                } else {
                    //不显示
                    holder.mTvSignUpOnly.setVisibility(View.GONE);
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                }
            } else {
                //不显示
                holder.mTvSignUpOnly.setVisibility(View.GONE);
                holder.mTvWeChatPay.setVisibility(View.GONE);
                holder.mTvAliPay.setVisibility(View.GONE);
                holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
            }

            //底部分割线显示
            if (position != mDataList.size() - 1) {
                holder.mVDivider.setVisibility(View.VISIBLE);
            } else {
                holder.mVDivider.setVisibility(View.GONE);
            }

            //绑定点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //未读状态
                    holder.mVUnreadPoint.setVisibility(View.GONE);
                    // position is the value captured when this row was bound, not looked up at
                    // click time.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press so a normal click is not also
                    // delivered for the same gesture.
                    return true;
                }
            });

            // The phone tap handler is attached only when UserRepository reports a manager.
            if (UserRepository.getInstance().isManager()) {
                //绑定电话点击事件
                holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone is read from the list when tapped, using the position captured
                        // at bind time.
                        mOnItemClickListener.onCallPhoneClick(v, mDataList.get(position).getPhone());
                    }
                });
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above is only logged; steps after the failing one
            // are skipped, so those views keep whatever the holder showed before.
            Debug.log("onBindViewHolder", e.toString());
        }
    }

    /**
     * Non-static inner holder; ButterKnife.bind in the constructor fills the annotated view and
     * color fields through the generated binding class.
     */
    class SignPayUserAdapterHolder extends RecyclerView.ViewHolder{

        @BindColor(R.color.weilai_color_005)
        int blackColor;
        @BindColor(R.color.weilai_color_116)
        int redColor;
        @BindColor(R.color.list_item_title_txt_color_14_1)
        int greyColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;
        @BindColor(R.color.weilai_color_1115)
        int yellowColor;
        @BindColor(R.color.list_item_text_gray_color)
        int grayColor;

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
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
        @BindView(R.id.tv_sign_up_only)
        TextView mTvSignUpOnly;
        @BindView(R.id.v_bottom_divider)
        View mVDivider;
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;

        public SignPayUserAdapterHolder(View itemView) {
            super(itemView);
            // Must run after super so itemView is set; every annotated id has to exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the three row events; the phone value is passed as stored in the record and may be
     * empty.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
        void onCallPhoneClick(View v, String phone);
    }
}
