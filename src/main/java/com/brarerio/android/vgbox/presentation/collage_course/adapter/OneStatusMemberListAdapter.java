/*
 * Shows member order rows in a RecyclerView and picks one of four row layouts for each item from
 * its cancelflg and groupstatus codes. getItemViewType chooses the code, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder hands the item to the holder, whose onRefresh
 * fills the row from the item. onRefresh also uses adapter-wide values: update time, fail reason,
 * remaining member count, org id and the K12 flag. Holders read those values and the phone
 * listener at bind time, and the item listener when the holder is created, so setters should be
 * called before rows appear or be followed by a notify call. Grouping holders are also kept in
 * mViewHolderList so setCountDown can write to them directly, and a payload bind only hides the
 * unread dot.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

public class OneStatusMemberListAdapter extends RecyclerView.Adapter<BaseHolder<OneStatusMemberListBean.DataBean>> {

    /**
     * Built from the constructor's context. It inflates all four layouts with attachToRoot false,
     * which leaves adding the row to RecyclerView.
     */
    private LayoutInflater mInflater;
    /**
     * The caller's own list, stored without copying. Item count, view type and the last-row
     * divider check all read it, so changes to it need a notify call on this adapter.
     */
    private List<OneStatusMemberListBean.DataBean> mDataList;
    /**
     * Passed to PicassoUtil for avatar loading in every row type.
     */
    private Context mContext;
    /**
     * Read only inside holder constructors, where it is handed to BaseHolder. A holder keeps
     * whatever value was set when that holder was created.
     */
    private BaseHolder.OnItemClickListener mOnItemClickListener;
    /**
     * When null, no row attaches a click handler to its phone text.
     */
    private OnCallPhoneClickListener mOnCallPhoneClickListener;
    /**
     * Read by success and failed rows through mTvGroupTime. It stays null with the int and
     * two-argument constructors, and a TextView shows null text as empty.
     */
    private String mUpdateTime; //有成团和失败显示
    /**
     * Read only by failed rows, and null unless the four-argument constructor is used.
     */
    private String mFailReason; //失败显示

    /**
     * Remaining member count shown on grouping rows. It stays 0 unless the int constructor
     * supplies it.
     */
    private int mResumeMember;
    /**
     * Only the value "00" enables the school and grade block. Null or any other value hides the
     * block in all four row types.
     */
    private String mK12;
    /**
     * Passed with each name and phone to the CommonUtil display helpers. It is null until setOrgId
     * is called.
     */
    private String mOrgId;
    /**
     * Grouping holders in the order they were first bound; setCountDown writes to each of them.
     * Entries are added once per holder instance and never removed.
     */
    public List<GroupingMemberListAdapterHolder> mViewHolderList = new ArrayList<>();

    /**
     * For lists with grouping rows. Passing resumeMemberSize 3, for example, makes every grouping
     * row show "3". It calls the base constructor first so that the inflater, list and context are
     * set.
     */
    public OneStatusMemberListAdapter(Context context, List<OneStatusMemberListBean.DataBean> dataBeans, int resumeMemberSize) {
        this(context, dataBeans);
        this.mResumeMember = resumeMemberSize;
    }

    /**
     * Supplies the time shown in the group-status area of success and failed rows, while
     * mFailReason stays null.
     */
    public OneStatusMemberListAdapter(Context context, List<OneStatusMemberListBean.DataBean> dataBeans, String updateTime) {
        this(context, dataBeans);
        this.mUpdateTime = updateTime;
    }

    /**
     * Supplies both texts that failed rows place in their group-status area.
     */
    public OneStatusMemberListAdapter(Context context, List<OneStatusMemberListBean.DataBean> dataBeans, String updateTime, String failReason) {
        this(context, dataBeans);
        this.mUpdateTime = updateTime;
        this.mFailReason = failReason;
    }

    /**
     * Writes the text to every recorded grouping holder. It does nothing until at least
     * one grouping row has been bound. The text is not stored, and onRefresh never sets the
     * countdown, so a rebound holder keeps the text from the last call.
     */
    public void setCountDown(String countDown) {
        for (GroupingMemberListAdapterHolder holder : mViewHolderList) {
            holder.mTvCountDown.setText(countDown);
        }
    }

    /**
     * Takes effect only for holders constructed after this call, because each holder receives the
     * value in its constructor.
     */
    public void setOnItemClickListener(BaseHolder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Read during each bind, so rows that are already bound gain the phone handler only when they
     * are bound again.
     */
    public void setOnCallPhoneClickListener(OnCallPhoneClickListener onCallPhoneClickListener) {
        mOnCallPhoneClickListener = onCallPhoneClickListener;
    }

    /**
     * Affects how names and phones are formatted from each row's next bind onward.
     */
    public void setOrgId(String orgId) {
        mOrgId = orgId;
    }

    /**
     * Setting "00" shows school and grade on rows that have either value, from the next bind
     * onward.
     */
    public void setK12(String k12) {
        this.mK12 = k12;
    }

    /**
     * The base constructor. The other three constructors run it first and then set their extra
     * field.
     */
    public OneStatusMemberListAdapter(Context context, List<OneStatusMemberListBean.DataBean> dataBeans) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataBeans;
        mContext = context;
    }

    /**
     * Maps view types to holders: 1913 gives success, 1914 failed, 1912 grouping and 1915 cancel.
     * getItemViewType returns only these four values, so the default success branch is taken only
     * for some other viewType value.
     */
    @Override
    public BaseHolder<OneStatusMemberListBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1913:
                return new SuccessGroupMemberListAdapterHolder(mInflater.inflate(R.layout.item_success_group_member, parent, false));
            case 1914:
                return new FailedGroupMemberListAdapterHolder(mInflater.inflate(R.layout.item_fail_group_member, parent, false));
            case 1912:
                return new GroupingMemberListAdapterHolder(mInflater.inflate(R.layout.item_grouping_member, parent, false));
            case 1915:
                return new CancelGroupMemberListAdapterHolder(mInflater.inflate(R.layout.item_cancel_group_member, parent, false));
            default:
                return new SuccessGroupMemberListAdapterHolder(mInflater.inflate(R.layout.item_success_group_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<OneStatusMemberListBean.DataBean> holder, int position) {
        // A recycled grouping holder is bound many times, and the contains check keeps a single
        // list entry for each holder instance.
        if (holder instanceof GroupingMemberListAdapterHolder && !mViewHolderList.contains(holder)) {
            mViewHolderList.add((GroupingMemberListAdapterHolder) holder);
        }
        // Full bind: the holder receives the item at this position together with the position
        // itself.
        holder.refresh(mDataList.get(position), position);
    }

    /**
     * Partial bind. With no payloads it falls back to a full bind. Otherwise only the first
     * payload is read, cast to String, and only "payloads_group_member_list" has an effect: it
     * hides the unread dot of whichever holder type this is and leaves the other views alone. Any
     * other string leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(BaseHolder<OneStatusMemberListBean.DataBean> holder, int position, List<Object> payloads) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            if(TextUtils.equals("payloads_group_member_list", payload)) {
                if(holder instanceof SuccessGroupMemberListAdapterHolder){
                    ((SuccessGroupMemberListAdapterHolder)holder).mVUnreadPoint.setVisibility(View.GONE);
                } else if (holder instanceof GroupingMemberListAdapterHolder){
                    ((GroupingMemberListAdapterHolder)holder).mVUnreadPoint.setVisibility(View.GONE);
                } else if (holder instanceof  FailedGroupMemberListAdapterHolder) {
                    ((FailedGroupMemberListAdapterHolder)holder).mVUnreadPoint.setVisibility(View.GONE);
                } else if (holder instanceof CancelGroupMemberListAdapterHolder) {
                    ((CancelGroupMemberListAdapterHolder)holder).mVUnreadPoint.setVisibility(View.GONE);
                } else if (holder instanceof CancelGroupMemberListAdapterHolder) {
                    ((CancelGroupMemberListAdapterHolder)holder).mVUnreadPoint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so an empty list gives no rows.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Trace of the decision: cancelflg "00" with groupstatus "00" gives 1913, with "01" gives
        // 1912, and with "02", "03", "04" or "06" gives 1914. Any other groupstatus, such as "05"
        // or null, gives 1915, and so does any cancelflg other than "00", null included.
        // TextUtils.equals treats two nulls as equal and one null as unequal, so no separate null
        // check is needed.
        OneStatusMemberListBean.DataBean dataBean = mDataList.get(position);
        if(TextUtils.equals("00", dataBean.getCancelflg())){
            String groupStatus = mDataList.get(position).getGroupstatus();
            if (TextUtils.equals("00", groupStatus)) {
                return 1913;
            } else if (TextUtils.equals("01", groupStatus)) {
                return 1912;
            } else if (TextUtils.equals("02", groupStatus) || TextUtils.equals("03", groupStatus) || TextUtils.equals("04", groupStatus) || TextUtils.equals("06", groupStatus)) {
                return 1914;
            } else {
                return 1915;
            }
        } else {
            return 1915;
        }
    }

    class SuccessGroupMemberListAdapterHolder extends BaseHolder<OneStatusMemberListBean.DataBean> {

        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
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
        @BindView(R.id.v_bottom_divider)
        View mVDivider;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_group_time)
        TextView mTvGroupTime;
        @BindView(R.id.rl_group_status)
        RelativeLayout mRlGroupStatus;
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;

        /**
         * Both colors are resolved once at bind. blackColor colors the paid status text and
         * grayColor colors every other status text.
         */
        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;

        /**
         * The item click listener is captured from the adapter at this moment and is not refreshed
         * later.
         */
        public SuccessGroupMemberListAdapterHolder(View itemView) {
            super(itemView, mOnItemClickListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onRefresh(OneStatusMemberListBean.DataBean item) {
            // Every view is set both ways on each bind because holders are reused for other items.
            // A branch that only showed a view would leave it showing for later items.
            if (TextUtils.equals("00", item.getFirstGroupStatus())) {
                mRlGroupStatus.setVisibility(View.VISIBLE);
            } else {
                mRlGroupStatus.setVisibility(View.GONE);
            }
            // The same adapter-wide text goes on every success row. It is visible only when the
            // surrounding group-status block is shown.
            mTvGroupTime.setText(mUpdateTime);
            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            // The dot is visible only when readflg is "00". A payload bind can hide it later
            // without a full refresh.
            if (TextUtils.equals("00", item.getReadflg())) {
                mVUnreadPoint.setVisibility(View.VISIBLE);
            } else {
                mVUnreadPoint.setVisibility(View.GONE);
            }
            // A value that StringUtils treats as empty shows the "暂无" placeholder. Any other name
            // goes through CommonUtil together with mOrgId.
            if (!StringUtils.isEmptyString(item.getName())){
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }
            if (!StringUtils.isEmptyString(item.getSex())) {
                // Only a value equal to Constants.SEX_WOMAN gives "女". Any other non-empty value
                // gives "男".
                String sex = TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男";
                mTvGender.setText(sex);
            } else {
                mTvGender.setText("暂无");
            }
            // Concatenating with "" turns age and money into text whatever their type. Whether the
            // amount is visible is decided further down.
            mTvAge.setText("" + item.getAge());
            mTvMoneyCount.setText("" + item.getMoney());

            if (!StringUtils.isEmptyString(item.getPhone())){
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }
            // The block shows when mK12 is "00" and at least one of school or grade is present,
            // and then each line shows only if its own value is present. For example, mK12 "00"
            // with an empty school and grade "3" shows the block with just "3", while mK12 null
            // hides the block whatever the item holds.
            if (TextUtils.equals("00", mK12) && (!StringUtils.isEmptyString(item.getSchool()) || !StringUtils.isEmptyString(item.getGrade()))) {
                mLlK12Info.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(item.getSchool())) {
                    mTvSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(item.getSchool());
                } else {
                    mTvSchool.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(item.getGrade())) {
                    mTvGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(item.getGrade());
                } else {
                    mTvGrade.setVisibility(View.GONE);
                }
            } else {
                mLlK12Info.setVisibility(View.GONE);
            }

            // The remark is shown with the "备注:" prefix and hidden when it is empty.
            if (!StringUtils.isEmptyString(item.getBackup())){
                mTvBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText("备注:" + item.getBackup());
            } else {
                mTvBackup.setVisibility(View.GONE);
            }

            // A non-empty create time is formatted by TimeUtil; an empty one shows the
            // placeholder.
            if(!StringUtils.isEmptyString(item.getCreatetime())) {
                mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
            } else {
                mTvTime.setText("暂无");
            }
            if(!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }
            // Status "01" gives "已支付" in black, and then paytype picks the icon: "00" shows
            // mTvAliPay, "01" shows mTvWeChatPay, any other non-empty value shows neither icon but
            // keeps the amount, and an empty paytype hides both icons and the amount. Any status
            // other than "01" gives "取消订单" in gray and hides all four views.
            if (TextUtils.equals("01", item.getStatus())) {
                mTvOrderStatus.setText("已支付");
                mTvOrderStatus.setTextColor(blackColor);
                if(!StringUtils.isEmptyString(item.getPaytype())) {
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
            } else {
                mTvOrderStatus.setText("取消订单");
                mTvOrderStatus.setTextColor(grayColor);
                mTvWeChatPay.setVisibility(View.GONE);
                mTvAliPay.setVisibility(View.GONE);
                mTvMoneyCount.setVisibility(View.GONE);
                mTvMoneySymbol.setVisibility(View.GONE);
            }
            // Only the row whose adapter position is the last index of mDataList hides its
            // divider. With 5 items, for example, position 4 has none.
            if(getAdapterPosition() != mDataList.size() - 1) {
                mVDivider.setVisibility(View.VISIBLE);
            } else {
                mVDivider.setVisibility(View.GONE);
            }

            // The handler is attached only when a phone listener is set and UserRepository reports
            // a manager. It passes item.getPhone() as stored, not the displayed text, which may be
            // formatted or the placeholder.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnCallPhoneClickListener.onCallPhoneClick(view, item.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Holder for view type 1912. onBindViewHolder also records it in mViewHolderList so that
     * setCountDown can reach its mTvCountDown.
     */
    class GroupingMemberListAdapterHolder extends BaseHolder<OneStatusMemberListBean.DataBean> {

        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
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
        @BindView(R.id.v_bottom_divider)
        View mVDivider;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_resume_member_size)
        TextView mTvResumeMemberSize;
        @BindView(R.id.rl_group_status)
        RelativeLayout mRlGroupStatus;
        @BindView(R.id.tv_count_down)
        TextView mTvCountDown;
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;

        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;


        public GroupingMemberListAdapterHolder(View itemView) {
            super(itemView, mOnItemClickListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onRefresh(OneStatusMemberListBean.DataBean item) {

            // Every grouping row shows the same adapter-wide count, which is 0 unless the int
            // constructor was used.
            mTvResumeMemberSize.setText(String.valueOf(mResumeMember));
            // The group-status block, which holds the count and the countdown, is shown only for
            // firstGroupStatus "00".
            if (TextUtils.equals("00", item.getFirstGroupStatus())) {
                mRlGroupStatus.setVisibility(View.VISIBLE);
            } else {
                mRlGroupStatus.setVisibility(View.GONE);
            }
            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            if (TextUtils.equals("00", item.getReadflg())) {
                mVUnreadPoint.setVisibility(View.VISIBLE);
            } else {
                mVUnreadPoint.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(item.getName())){
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getSex())) {
                String sex = TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男";
                mTvGender.setText(sex);
            } else {
                mTvGender.setText("暂无");
            }
            // As in success rows, age and money become text by concatenation.
            mTvAge.setText("" + item.getAge());
            mTvMoneyCount.setText("" + item.getMoney());

            if (!StringUtils.isEmptyString(item.getPhone())){
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }
            // Same K12 rule as success rows: mK12 must be "00" and the item must have a school or
            // a grade.
            if (TextUtils.equals("00", mK12) && (!StringUtils.isEmptyString(item.getSchool()) || !StringUtils.isEmptyString(item.getGrade()))) {
                mLlK12Info.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(item.getSchool())) {
                    mTvSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(item.getSchool());
                } else {
                    mTvSchool.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(item.getGrade())) {
                    mTvGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(item.getGrade());
                } else {
                    mTvGrade.setVisibility(View.GONE);
                }
            } else {
                mLlK12Info.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(item.getBackup())){
                mTvBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText("备注:" + item.getBackup());
            } else {
                mTvBackup.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmptyString(item.getCreatetime())) {
                mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
            } else {
                mTvTime.setText("暂无");
            }
            if(!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }
            // Same order-status and payment rules as success rows: the paid text appears only for
            // status "01", and paytype chooses the icon.
            if (TextUtils.equals("01", item.getStatus())) {
                mTvOrderStatus.setText("已支付");
                mTvOrderStatus.setTextColor(blackColor);
                if(!StringUtils.isEmptyString(item.getPaytype())) {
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
            } else {
                mTvOrderStatus.setText("取消订单");
                mTvOrderStatus.setTextColor(grayColor);
                mTvWeChatPay.setVisibility(View.GONE);
                mTvAliPay.setVisibility(View.GONE);
                mTvMoneyCount.setVisibility(View.GONE);
                mTvMoneySymbol.setVisibility(View.GONE);
            }
            // The last row of mDataList hides its divider, and every other row shows one.
            if(getAdapterPosition() != mDataList.size() - 1) {
                mVDivider.setVisibility(View.VISIBLE);
            } else {
                mVDivider.setVisibility(View.GONE);
            }

            // Same handler rule as success rows. The stored phone value is passed, not the
            // displayed text.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnCallPhoneClickListener.onCallPhoneClick(view, item.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Holder for view type 1914, which getItemViewType gives to groupstatus "02", "03", "04" or
     * "06" when cancelflg is "00".
     */
    class FailedGroupMemberListAdapterHolder extends BaseHolder<OneStatusMemberListBean.DataBean> {

        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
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
        @BindView(R.id.v_bottom_divider)
        View mVDivider;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_group_time)
        TextView mTvGroupTime;
        @BindView(R.id.tv_fail_reason)
        TextView mTvFailReason;
        @BindView(R.id.rl_group_status)
        RelativeLayout mRlGroupStatus;
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;

        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;


        public FailedGroupMemberListAdapterHolder(View itemView) {
            super(itemView, mOnItemClickListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onRefresh(OneStatusMemberListBean.DataBean item) {

            // Both texts are adapter-wide and sit in mRlGroupStatus, which is visible only when
            // firstGroupStatus is "00".
            mTvGroupTime.setText(mUpdateTime);
            mTvFailReason.setText(mFailReason);
            if (TextUtils.equals("00", item.getFirstGroupStatus())) {
                mRlGroupStatus.setVisibility(View.VISIBLE);
            } else {
                mRlGroupStatus.setVisibility(View.GONE);
            }
            // Avatar, unread dot, name, gender and contact follow the same rules as the other row
            // types.
            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            if (TextUtils.equals("00", item.getReadflg())) {
                mVUnreadPoint.setVisibility(View.VISIBLE);
            } else {
                mVUnreadPoint.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(item.getName())) {
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }

            if (!StringUtils.isEmptyString(item.getSex())) {
                String sex = TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男";
                mTvGender.setText(sex);
            } else {
                mTvGender.setText("暂无");
            }
            mTvAge.setText("" + item.getAge());
            mTvMoneyCount.setText("" + item.getMoney());

            if (!StringUtils.isEmptyString(item.getPhone())) {
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }
            // Same K12 condition: mK12 must be "00", and the item needs a school or a grade.
            if (TextUtils.equals("00", mK12) && (!StringUtils.isEmptyString(item.getSchool()) || !StringUtils.isEmptyString(item.getGrade()))) {
                mLlK12Info.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(item.getSchool())) {
                    mTvSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(item.getSchool());
                } else {
                    mTvSchool.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(item.getGrade())) {
                    mTvGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(item.getGrade());
                } else {
                    mTvGrade.setVisibility(View.GONE);
                }
            } else {
                mLlK12Info.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(item.getBackup())) {
                mTvBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText("备注:" + item.getBackup());
            } else {
                mTvBackup.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(item.getCreatetime())) {
                mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
            } else {
                mTvTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }
            // Unlike success and grouping rows, the status text is always "已退款" in gray, whatever
            // the item's status is.
            mTvOrderStatus.setText("已退款");
            mTvOrderStatus.setTextColor(grayColor);
            // Payment views follow paytype alone. For example, paytype "01" shows the WeChat icon
            // and the amount, and an empty paytype hides all four.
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
            // The divider is hidden only on the last position of mDataList.
            if (getAdapterPosition() != mDataList.size() - 1) {
                mVDivider.setVisibility(View.VISIBLE);
            } else {
                mVDivider.setVisibility(View.GONE);
            }

            // Same rule as the other rows: the handler needs both a listener and a manager user.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnCallPhoneClickListener.onCallPhoneClick(view, item.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Holder for view type 1915. getItemViewType gives this type to items whose cancelflg is not
     * "00", and also to items with cancelflg "00" whose groupstatus is not in the listed set.
     */
    class CancelGroupMemberListAdapterHolder extends BaseHolder<OneStatusMemberListBean.DataBean> {

        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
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
        @BindView(R.id.v_bottom_divider)
        View mVDivider;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_cancel_status)
        TextView mTvCancel;
        @BindView(R.id.ll_k12_info)
        LinearLayout mLlK12Info;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;

        public CancelGroupMemberListAdapterHolder(View itemView) {
            super(itemView, mOnItemClickListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onRefresh(OneStatusMemberListBean.DataBean item) {
            // mTvCancel is shown only for firstCancelStatus "00", but its text is still set below
            // in every case.
            if (TextUtils.equals("00", item.getFirstCancelStatus())) {
                mTvCancel.setVisibility(View.VISIBLE);
            } else {
                mTvCancel.setVisibility(View.GONE);
            }
            // The status text is gray in every branch for this row type.
            mTvOrderStatus.setTextColor(grayColor);
            // cancelflg "01" puts "已退款" in both views, and any other value puts "已取消订单" and
            // "取消订单". For example, an item with cancelflg "00" and groupstatus "05" lands in this
            // holder and takes the else branch.
            if (TextUtils.equals("01", item.getCancelflg())) {
                mTvCancel.setText("已退款");
                mTvOrderStatus.setText("已退款");
            } else {
                mTvCancel.setText("已取消订单");
                mTvOrderStatus.setText("取消订单");
            }
            // Avatar, unread dot and the personal fields follow the same rules as the other rows.
            PicassoUtil.showImageWithDefault(mContext, item.getHeadimg(), mIvAvatar, R.mipmap.default_avatar);
            if (TextUtils.equals("00", item.getReadflg())) {
                mVUnreadPoint.setVisibility(View.VISIBLE);
            } else {
                mVUnreadPoint.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(item.getName())) {
                mTvName.setText(CommonUtil.getDifferentNameShow(item.getName(), mOrgId));
            } else {
                mTvName.setText("暂无");
            }
            if (!StringUtils.isEmptyString(item.getSex())) {
                String sex = TextUtils.equals(Constants.SEX_WOMAN, item.getSex()) ? "女" : "男";
                mTvGender.setText(sex);
            } else {
                mTvGender.setText("暂无");
            }
            mTvAge.setText("" + item.getAge());
            mTvMoneyCount.setText("" + item.getMoney());

            if (!StringUtils.isEmptyString(item.getPhone())) {
                mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(item.getPhone(), mOrgId));
            } else {
                mTvContactPhone.setText("暂无");
            }
            // Same K12 rule: the flag must be "00", and the item needs a school or a grade.
            if (TextUtils.equals("00", mK12) && (!StringUtils.isEmptyString(item.getSchool()) || !StringUtils.isEmptyString(item.getGrade()))) {
                mLlK12Info.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(item.getSchool())) {
                    mTvSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(item.getSchool());
                } else {
                    mTvSchool.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(item.getGrade())) {
                    mTvGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(item.getGrade());
                } else {
                    mTvGrade.setVisibility(View.GONE);
                }
            } else {
                mLlK12Info.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(item.getBackup())) {
                mTvBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText("备注:" + item.getBackup());
            } else {
                mTvBackup.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(item.getCreatetime())) {
                mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
            } else {
                mTvTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(item.getActivityfrom())) {
                mTvOrigin.setText(item.getActivityfrom());
            } else {
                mTvOrigin.setText("暂无");
            }

            // There is no status check here: payment views follow paytype alone, as in failed
            // rows.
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
            // The last row of mDataList hides its divider.
            if (getAdapterPosition() != mDataList.size() - 1) {
                mVDivider.setVisibility(View.VISIBLE);
            } else {
                mVDivider.setVisibility(View.GONE);
            }

            // The handler is attached only for a set listener and a manager user, and it passes
            // the stored phone value.
            if (mOnCallPhoneClickListener != null && UserRepository.getInstance().isManager()) {
                mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnCallPhoneClickListener.onCallPhoneClick(view, item.getPhone());
                    }
                });
            }
        }
    }

    /**
     * Callback for taps on a row's phone text. phone is the item's stored value, and that value is
     * also passed when the row shows the placeholder instead.
     */
    public interface OnCallPhoneClickListener {
        void onCallPhoneClick(View view, String phone);
    }
}
