/*
 * Shows sign-up records in a RecyclerView, one row each with avatar, name, contact phone and
 * creation time. The dividerFlag given to the constructor picks the item layout in
 * onCreateViewHolder and also decides whether dividers show in onBindViewHolder. setOrgId should
 * be called before rows are bound, because name and phone text are formatted with that id. Taps
 * are forwarded to the OnItemClickListener set through setOnItemClickListener, and the phone tap
 * is wired only when the current user is a manager.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class SignedUserAdapter extends RecyclerView.Adapter<SignedUserAdapter.SignedUserAdapterHolder> {

    private LayoutInflater mInflater;
    /**
     * getItemCount reads this list's size directly, so the list must not be null.
     */
    private List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setOrgId is called; it is passed to CommonUtil when the name and phone text
     * is formatted.
     */
    private String mOrgId;
    private boolean mDividerFlag;

    public SignedUserAdapter(Context context,
                             List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> dataList,
                             boolean dividerFlag){
        mInflater=LayoutInflater.from(context);
        mDataList=dataList;
        mContext=context;
        mDividerFlag = dividerFlag;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOrgId(String orgId){
        mOrgId = orgId;
    }

    @Override
    public void onBindViewHolder(final SignedUserAdapterHolder holder, final int position) {
        // A NullPointerException anywhere in binding is only logged, so a null field or view
        // leaves the rest of this row as an earlier bind left it.
        try {
            InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean info = mDataList.get(position);
            PicassoUtil.showImageWithDefault(mContext, info.getHeadimg(), holder.mIvAvatar, R.mipmap.default_avatar );
            if(!StringUtils.isEmptyString(info.getName())){
                holder.mTvName.setText(CommonUtil.getDifferentNameShow(info.getName(), mOrgId));
            }else {
                // Every branch sets text, so a recycled holder never keeps the previous row's
                // name.
                holder.mTvName.setText("暂无");
            }

            if(!StringUtils.isEmptyString(info.getPhone())){
                holder.mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(info.getPhone(), mOrgId));
            }else {
                holder.mTvContactPhone.setText("暂无");
            }

            if(!StringUtils.isEmptyString(info.getCreatetime())){
                holder.mTvTime.setText(TimeUtil.InformationTime(info.getCreatetime()));
            }else {
                holder.mTvTime.setText("暂无");
            }

            // The divider is hidden on the last row and on every row when the flag is false. For
            // example, with three rows and the flag true, positions 0 and 1 show it and position 2
            // hides it.
            if (position == mDataList.size() - 1 || !mDividerFlag) {
                holder.mVDivider.setVisibility(View.GONE);
            } else {
                holder.mVDivider.setVisibility(View.VISIBLE);
            }

            // Listeners are attached only when a listener has already been set before binding.
            if (mOnItemClickListener != null) {
                if(UserRepository.getInstance().isManager()){
                    holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The phone is read from the list at click time, using the position
                            // captured when the row was bound.
                            mOnItemClickListener.onCallPhoneClick(v, mDataList.get(position).getPhone());
                        }
                    });
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }

        }catch (NullPointerException e){
            Debug.log("onBindViewHolder", e.toString());
        }

    }

    @Override
    public SignedUserAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The flag true selects item_signed_user_detail, and false selects item_signed_user.
        if (mDividerFlag) {
            return new SignedUserAdapterHolder(mInflater.inflate(R.layout.item_signed_user_detail, parent, false));
        } else {
            return new SignedUserAdapterHolder(mInflater.inflate(R.layout.item_signed_user, parent, false));
        }
    }

    /**
     * The holder's fields are filled by ButterKnife.bind in the constructor and are used by
     * onBindViewHolder.
     */
    class SignedUserAdapterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_contact_phone)
        TextView mTvContactPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_bottom_divider)
        View mVDivider;


        public SignedUserAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The callbacks receive the row view and position for item taps, and the raw phone string for
     * the phone tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
        void onCallPhoneClick(View view ,String phone);
    }
}
