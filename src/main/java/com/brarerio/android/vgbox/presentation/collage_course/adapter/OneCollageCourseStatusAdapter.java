/*
 * Fills a RecyclerView with course entries, using one of two row kinds picked from each entry's
 * group status: group rows show a status label, counters and member avatars, while single-purchase
 * rows show buyer details and payment state. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the row to setNormalHolder or
 * setSeparatePurchaseHolder. Group-row holders are kept in mViewHolderList along with their bound
 * position, so notifyData can later rewrite just their countdown text without a full rebind.
 * Clicks go to two optional listeners, which are attached only while a row is being bound, so they
 * must be set before binding.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单个课程拼团报名情况
 */
public class OneCollageCourseStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for image loading and name/phone formatting, and also by the group holder's constructor
     * to set up its horizontal list.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so changes the caller makes to this list are seen at the next bind or
     * notifyData call.
     */
    private List<OneCollageCourseStatusBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private OnSeparatePurchaseItemClickListener mOnSeparatePurchaseItemClickListener;
    /**
     * Passed to CommonUtil when formatting names and phone numbers; it is read during binding, so
     * setOrgId only affects rows bound after it is called.
     */
    private String mOrgId;
    /**
     * Each group-row holder is added once, on its first bind; when a holder is reused, it stays in
     * the list and only its stored position changes.
     */
    public List<CollageCourseSurveyAdapterHolder> mViewHolderList = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int NORMAL_VIEW_TYPE = 0;
    private int SEPARATE_PURCHASE_VIEW_TYPE = 1;
    /**
     * Compared with "00" to decide whether school and grade may appear on single-purchase rows.
     */
    private String mK12;

    public void setOrgId(final String orgId) {
        mOrgId = orgId;
    }

    public interface OnItemClickListener {
        /**
         * Receives the group id, the status code, the number of members still missing (studentnum
         * minus the count of comma-separated avatars), the getGroupprescription value, and the
         * time chosen at bind time.
         */
        void onItemClick(String gid, String groupStatus, String resumedMemberNum, String groupPrescription, String time);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 单独购买条目点击监听
     */
    public interface OnSeparatePurchaseItemClickListener {
        /**
         * arids is read from the entry at the clicked row's bound position.
         */
        void onItemClick(View view, String arids);

        /**
         * Only delivered when the current user is a manager, because the phone click listener is
         * attached just in that case.
         */
        void onCallPhoneClick(View view, String phone);

        void onItemLongClick(View view, int position);
    }

    public void setOnSeparatePurchaseItemClickListener(
            final OnSeparatePurchaseItemClickListener onSeparatePurchaseItemClickListener) {
        mOnSeparatePurchaseItemClickListener = onSeparatePurchaseItemClickListener;
    }

    /**
     * k12 is stored as given and compared with "00" when binding single-purchase rows.
     */
    public OneCollageCourseStatusAdapter(Context context, List<OneCollageCourseStatusBean.DataBean> dataList, String k12) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(context);
        mK12 = k12;
    }

    @Override
    public int getItemViewType(final int position) {
        // Status "07" marks a single-purchase entry; every other status, null and empty included,
        // gives a group row, since TextUtils.equals returns false for null.
        OneCollageCourseStatusBean.DataBean dataBean = mDataList.get(position);
        if (TextUtils.equals("07", dataBean.getGroupstatus())) {
            return SEPARATE_PURCHASE_VIEW_TYPE;
        }
        return NORMAL_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is one of the two codes from getItemViewType; any other value would fall
        // through to the group layout.
        if (viewType == SEPARATE_PURCHASE_VIEW_TYPE) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving the attaching to RecyclerView.
            holder = new SeparatePurchaseAdapterHolder(mInflater.inflate(R.layout.item_collage_course_separate_purchase, parent, false));
        } else {
            holder = new CollageCourseSurveyAdapterHolder(mInflater.inflate(R.layout.item_collage_course_survey, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OneCollageCourseStatusBean.DataBean dataBean = mDataList.get(position);
        // The two holder classes are unrelated, so at most one of these two separate checks
        // matches.
        if (holder instanceof CollageCourseSurveyAdapterHolder) {
            setNormalHolder((CollageCourseSurveyAdapterHolder) holder, dataBean, position);
        }
        if (holder instanceof SeparatePurchaseAdapterHolder) {
            setSeparatePurchaseHolder((SeparatePurchaseAdapterHolder) holder, dataBean, position);
        }
    }

    private void setNormalHolder(final CollageCourseSurveyAdapterHolder holder, final OneCollageCourseStatusBean.DataBean dataBean, final int position) {
        // Stored so notifyData can find this row's entry again without a rebind.
        holder.setDataPosition(position);
        // A reused holder is already in the list; contains keeps it from being added twice, while
        // its position was updated just above.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        // Any non-empty code other than "00" or "01" shows the red 未成团 label; an empty status
        // leaves the label as an earlier bind of this holder set it.
        if (!StringUtils.isEmptyString(dataBean.getGroupstatus())) {//拼团状态
            if (TextUtils.equals("00", dataBean.getGroupstatus())) { //已成团
                holder.mTvGroupStatus.setTextColor(holder.greenColor);
                holder.mTvGroupStatus.setText("已成团");
            } else if (TextUtils.equals("01", dataBean.getGroupstatus())) {//拼团中
                holder.mTvGroupStatus.setTextColor(holder.yellowColor);
                holder.mTvGroupStatus.setText("拼团中");
            } else {//未成团
                holder.mTvGroupStatus.setTextColor(holder.redColor);
                holder.mTvGroupStatus.setText("未成团");
            }
        }

        // The label text, not the status code, decides the time source. A formed group shows its
        // group time and falls back to the update time when that is empty; every other row shows
        // the update time.
        if (TextUtils.equals("已成团", holder.mTvGroupStatus.getText().toString())) {//是否成团
            if (!StringUtils.isEmptyString(dataBean.getGrouptime())) {//时间
                holder.mTvTime.setText(dataBean.getGrouptime());
            } else {
                holder.mTvTime.setText(dataBean.getUpdatetime());
            }
        } else {
            holder.mTvTime.setText(dataBean.getUpdatetime());
        }

        // Each status branch sets the visibility of the time, the in-progress block and the
        // counters itself, because a reused holder keeps whatever the previous entry left.
        if (TextUtils.equals("00", dataBean.getGroupstatus())) {//已成团
            holder.mTvUnhanlde.setVisibility(View.GONE);
            holder.mLlGroupingLayout.setVisibility(View.GONE);
            holder.mTvTime.setVisibility(View.VISIBLE);
            // A positive unread count is shown with a leading plus, so 3 becomes "+3"; zero or
            // less hides the badge.
            if (dataBean.getUnread() > 0) {
                holder.mTvNewPayCount.setVisibility(View.VISIBLE);
                holder.mTvNewPayCount.setText("+" + String.valueOf(dataBean.getUnread()));//未读数
            } else {
                holder.mTvNewPayCount.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("01", dataBean.getGroupstatus())) {//拼团中
            holder.mTvUnhanlde.setVisibility(View.GONE);
            holder.mLlGroupingLayout.setVisibility(View.VISIBLE);
            holder.mTvTime.setVisibility(View.GONE);
            if (dataBean.getUnread() > 0) {
                holder.mTvNewPayCount.setVisibility(View.VISIBLE);
                holder.mTvNewPayCount.setText("+" + String.valueOf(dataBean.getUnread()));//未读数
            } else {
                holder.mTvNewPayCount.setVisibility(View.GONE);
            }
            // Missing members are studentnum minus the number of avatars. For studentnum 5, "a,b"
            // gives 3, a single "a" gives 4, and no avatars gives 5; a value with no comma counts
            // as one avatar.
            if (!StringUtils.isEmptyString(dataBean.getHeadimg())) {//还差几人
                if (dataBean.getHeadimg().contains(",")) {
                    holder.mTvResumeMember.setText(String.valueOf(dataBean.getStudentnum() - dataBean.getHeadimg().split(",").length));
                } else {
                    holder.mTvResumeMember.setText(String.valueOf(dataBean.getStudentnum() - 1));
                }
            } else {
                holder.mTvResumeMember.setText(String.valueOf(dataBean.getStudentnum()));
            }
        } else { //未成团
            holder.mLlGroupingLayout.setVisibility(View.GONE);
            holder.mTvTime.setVisibility(View.VISIBLE);
            // A positive unhandled count wins over unread: it shows the unhandled number and hides
            // the unread badge. Only when the count is zero or less does the unread rule above
            // apply.
            if (dataBean.getUnhandle() > 0) {
                holder.mTvNewPayCount.setVisibility(View.GONE);
                holder.mTvUnhanlde.setVisibility(View.VISIBLE);
                holder.mTvUnhanlde.setText(String.valueOf(dataBean.getUnhandle()));//未处理
            } else {
                holder.mTvUnhanlde.setVisibility(View.GONE);
                if (dataBean.getUnread() > 0) {
                    holder.mTvNewPayCount.setVisibility(View.VISIBLE);
                    holder.mTvNewPayCount.setText("+" + String.valueOf(dataBean.getUnread()));//未读数
                } else {
                    holder.mTvNewPayCount.setVisibility(View.GONE);
                }
            }
        }

        // The holder's mMemberData list, which was passed to mMemberAdapter when the holder was
        // built, is refilled from the comma-split avatars. setGroupSize gets the target size, and
        // re-attaching the adapter refreshes the inner list.
        if (!StringUtils.isEmptyString(dataBean.getHeadimg())) {
            holder.mRvGroupMember.setVisibility(View.VISIBLE);
            holder.mMemberData.clear();
            holder.mMemberData.addAll(Arrays.asList(dataBean.getHeadimg().split(",")));
            holder.mMemberAdapter.setGroupSize(dataBean.getStudentnum());
            holder.mRvGroupMember.setAdapter(holder.mMemberAdapter);
        } else {
            holder.mRvGroupMember.setVisibility(View.GONE);
        }

        // Listeners are attached only if an item listener exists at bind time; rows bound before
        // it was set get none until they are bound again.
        if (mOnItemClickListener != null) {
            // The callback's time is picked once here: the group time for status "00" and the
            // update time otherwise, without the empty-value fallback used for the visible label.
            final String time = TextUtils.equals("00", dataBean.getGroupstatus()) ? dataBean.getGrouptime() : dataBean.getUpdatetime();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The missing-member count is worked out again by splitting on commas, so here
                    // too a single avatar with no comma counts as one.
                    mOnItemClickListener.onItemClick(dataBean.getGid(), dataBean.getGroupstatus(), String.valueOf(dataBean.getStudentnum() - dataBean.getHeadimg().split(",").length), dataBean.getGroupprescription(), time);
                }
            });
            // The member area triggers the same callback, so tapping it behaves like tapping the
            // row.
            holder.mRlGroupMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mOnItemClickListener.onItemClick(dataBean.getGid(), dataBean.getGroupstatus(), String.valueOf(dataBean.getStudentnum() - dataBean.getHeadimg().split(",").length), dataBean.getGroupprescription(), time);
                }
            });

            // The inner list would otherwise keep the touches over the member area. On finger-up
            // this clicks the surrounding layout, and returning false lets the inner list still
            // scroll.
            holder.mRvGroupMember.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        holder.mRlGroupMember.performClick();
                    }
                    return false;
                }
            });
        }
    }

    private void setSeparatePurchaseHolder(final SeparatePurchaseAdapterHolder holder, final OneCollageCourseStatusBean.DataBean dataBean, final int position) {
        // Any NullPointerException while binding is caught and logged; fields set before it keep
        // their new values, and the rest keep whatever an earlier bind left.
        try {
            //用户头像
            PicassoUtil.showImageWithDefault(mContext, dataBean.getHeadimg(), holder.mIvAvatar, R.mipmap.default_avatar);

            //报名时间
            if (!StringUtils.isEmptyString(dataBean.getUpdatetime())) {
                holder.mTvCreateTime.setText(dataBean.getUpdatetime());
            } else {
                holder.mTvCreateTime.setText("暂无");
            }

            //姓名
            if (!StringUtils.isEmptyString(dataBean.getName())) {
                // The name is shown through CommonUtil together with mOrgId, so how it appears
                // depends on that id.
                holder.mTvName.setText(CommonUtil.getDifferentNameShow(dataBean.getName(), mOrgId));
            } else {
                holder.mTvName.setText("暂无");
            }

            //性别
            if (!StringUtils.isEmptyString(dataBean.getSex())) {
                // Any non-empty sex value other than Constants.SEX_WOMAN shows 男.
                holder.mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, dataBean.getSex()) ? "女" : "男");
            } else {
                holder.mTvGender.setText("暂无");
            }

            //年龄
            holder.mTvAge.setText(String.valueOf(dataBean.getAge()));

            //课程金额
            holder.mTvMoneyCount.setText(String.valueOf(dataBean.getMoney()));

            //联系电话
            if (!StringUtils.isEmptyString(dataBean.getPhone())) {
                // The phone number is formatted through CommonUtil with mOrgId, like the name
                // above.
                holder.mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(dataBean.getPhone(), mOrgId));
            } else {
                holder.mTvContactPhone.setText("暂无");
            }

            /*学校和年级*/
            if (TextUtils.equals("00", mK12) && (!StringUtils.isEmptyString(dataBean.getSchool()) || !StringUtils.isEmptyString(dataBean.getGrade()))) {
                holder.mLlK12Info.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(dataBean.getSchool())) {
                    holder.mTvSchool.setVisibility(View.VISIBLE);
                    holder.mTvSchool.setText(dataBean.getSchool());
                } else {
                    holder.mTvSchool.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmptyString(dataBean.getGrade())) {
                    holder.mTvGrade.setVisibility(View.VISIBLE);
                    holder.mTvGrade.setText(dataBean.getGrade());
                } else {
                    holder.mTvGrade.setVisibility(View.GONE);
                }
            } else {
                holder.mLlK12Info.setVisibility(View.GONE);
            }

            //备注
            if (!StringUtils.isEmptyString(dataBean.getBackup())) {
                holder.mTvBackup.setVisibility(View.VISIBLE);
                holder.mTvBackup.setText("备注:" + dataBean.getBackup());
            } else {
                holder.mTvBackup.setVisibility(View.GONE);
            }

            //支付时间
            if (!StringUtils.isEmptyString(dataBean.getTransactiondate())) {
                // The transaction date is reformatted by TimeUtil.InformationTime before it is
                // shown.
                holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getTransactiondate()));
            } else {
                holder.mTvTime.setText("暂无");
            }

            //来源
            if (!StringUtils.isEmptyString(dataBean.getActivityfrom())) {
                holder.mTvOrigin.setText(dataBean.getActivityfrom());
            } else {
                holder.mTvOrigin.setText("暂无");
            }

            //支付状态
            if (TextUtils.equals("01", dataBean.getCancelflg())) {//已退款
                holder.mTvSignUpOnly.setText("已退款");
                holder.mTvSignUpOnly.setTextColor(holder.greyColor);
            } else {//已支付
                holder.mTvSignUpOnly.setText("已支付");
                holder.mTvSignUpOnly.setTextColor(holder.blackColor101);
            }

            // Status "02" hides the amount and both payment labels; "03", "04" and unknown codes
            // show the amount with no payment label. For "01", paytype "00" adds mTvAliPay, "01"
            // adds mTvWeChatPay, and any other paytype shows the amount only.
            if (!StringUtils.isEmptyString(dataBean.getStatus())) {
                if (TextUtils.equals("02", dataBean.getStatus())) {
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.GONE);
                    holder.mTvMoneySymbol.setVisibility(View.GONE);
                } else if (TextUtils.equals("03", dataBean.getStatus())) {
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("04", dataBean.getStatus())) {
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("01", dataBean.getStatus())) {
                    if (!StringUtils.isEmptyString(dataBean.getPaytype())) {
                        if (TextUtils.equals("00", dataBean.getPaytype())) {//支付宝
                            holder.mTvAliPay.setVisibility(View.VISIBLE);
                            holder.mTvWeChatPay.setVisibility(View.GONE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals("01", dataBean.getPaytype())) {//微信
                            holder.mTvAliPay.setVisibility(View.GONE);
                            holder.mTvWeChatPay.setVisibility(View.VISIBLE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvWeChatPay.setVisibility(View.GONE);
                            holder.mTvAliPay.setVisibility(View.GONE);
                            holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.mTvWeChatPay.setVisibility(View.GONE);
                        holder.mTvAliPay.setVisibility(View.GONE);
                        holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                        holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mTvWeChatPay.setVisibility(View.GONE);
                    holder.mTvAliPay.setVisibility(View.GONE);
                    holder.mTvMoneyCount.setVisibility(View.VISIBLE);
                    holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mTvWeChatPay.setVisibility(View.GONE);
                holder.mTvAliPay.setVisibility(View.GONE);
                holder.mTvMoneyCount.setVisibility(View.VISIBLE);
            }

            // Listeners go on only if one was set before binding, and the phone view becomes
            // clickable only when UserRepository reports a manager.
            if (mOnSeparatePurchaseItemClickListener != null) {
                if (UserRepository.getInstance().isManager()) {
                    holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads mDataList at the position captured at bind time rather than
                            // dataBean, so it sees whatever entry sits there when the click
                            // happens.
                            mOnSeparatePurchaseItemClickListener.onCallPhoneClick(v, mDataList.get(position).getPhone());
                        }
                    });
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unread dot is hidden in the row itself before the callback runs;
                        // this adapter only ever hides it.
                        holder.mVUnreadPoint.setVisibility(View.GONE);
                        mOnSeparatePurchaseItemClickListener.onItemClick(v, mDataList.get(position).getArids());
                    }
                });
            }
        } catch (NullPointerException e) {
            // Logs the exception text under the tag onBindViewHolder.
            Debug.log("onBindViewHolder", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so the count follows whatever the caller has put in
        // it.
        return mDataList.size();
    }

    /**
     * 刷新已绑定条目的倒计时文字
     */
    public void notifyData() {
        // For each remembered group holder, copies getTime of the entry at its stored position
        // into the countdown text. Positions beyond the current list size are skipped, so after a
        // shrink from 5 entries to 3, holders at positions 3 and 4 keep their old text.
        for (int i = 0; i < mViewHolderList.size(); i++) {
            if (mViewHolderList.get(i).position < mDataList.size()) {
                mViewHolderList.get(i).mTvCountDown.setText(mDataList.get(mViewHolderList.get(i).position).getTime());
            }
        }
    }

    /**
     * 拼团条目
     */
    class CollageCourseSurveyAdapterHolder extends RecyclerView.ViewHolder {

        /**
         * Colors for the group status label: green for "00", yellow for "01", red for any other
         * non-empty code.
         */
        @BindColor(R.color.weilai_color_1aac19)
        int greenColor;
        @BindColor(R.color.holo_orange_score)
        int yellowColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;

        /**
         * Passed to mMemberAdapter at construction and refilled with avatar entries on every bind.
         */
        private List<String> mMemberData;
        private GroupMemberAdapter mMemberAdapter;
        @BindView(R.id.tv_group_status)
        TextView mTvGroupStatus;
        @BindView(R.id.tv_resume_member_size)
        TextView mTvResumeMember;
        @BindView(R.id.tv_count_down)
        TextView mTvCountDown;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ll_grouping_layout)
        LinearLayout mLlGroupingLayout;
        @BindView(R.id.rv_group_member)
        RecyclerView mRvGroupMember;
        @BindView(R.id.tv_new_pay_count)
        TextView mTvNewPayCount;
        @BindView(R.id.tv_un_handle)
        TextView mTvUnhanlde;
        @BindView(R.id.rl_group_member)
        RelativeLayout mRlGroupMember;
        /**
         * Adapter position of the entry last bound to this holder; notifyData reads it.
         */
        private int position;

        public CollageCourseSurveyAdapterHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView and @BindColor fields through the matching _ViewBinding class;
            // it must run before mRvGroupMember is used below.
            ButterKnife.bind(this, itemView);
            mMemberData = new ArrayList<>();
            mMemberAdapter = new GroupMemberAdapter(itemView.getContext(), mMemberData);
            // Uses the outer adapter's mContext, so this holder can only be created through an
            // adapter instance; it sets up mRvGroupMember as a horizontal list with the given
            // divider.
            CommonUtil.initHorizontalRecycleView(mContext, mRvGroupMember, R.drawable.recycler_view_divider_bg_width_15);
        }

        private void setDataPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 单独购买条目
     */
    class SeparatePurchaseAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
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
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        /**
         * The adapter uses greyColor for refunded entries and blackColor101 for paid ones on the
         * payment label.
         */
        @BindColor(R.color.weilai_color_005)
        int blackColor;
        @BindColor(R.color.weilai_color_116)
        int redColor;
        @BindColor(R.color.list_item_title_txt_color_14_1)
        int greyColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;
        @BindColor(R.color.weilai_color_101)
        int blackColor101;

        public SeparatePurchaseAdapterHolder(final View itemView) {
            super(itemView);
            // Fills the view and color fields through the SeparatePurchaseAdapterHolder binding
            // class; listeners are added later, during binding, not here.
            ButterKnife.bind(this, itemView);
        }
    }
}
