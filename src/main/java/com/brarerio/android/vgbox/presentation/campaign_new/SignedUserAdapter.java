/*
 * Shows the users registered for an item as a RecyclerView list, one row per
 * RegistrationResumeBean with avatar, name, phone and sign-up time. The constructor's divider flag
 * chooses the row layout in onCreateViewHolder and also decides whether dividers appear in
 * onBindViewHolder. Name and phone text pass through CommonUtil together with the id set by
 * setOrgId, and taps go to an OnItemClickListener that the caller registers.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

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

/**
 * 报名用户
 */

public class SignedUserAdapter extends RecyclerView.Adapter<SignedUserAdapter.SignedUserAdapterHolder> {
    private LayoutInflater mInflater;
    private List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private String mOrgId;
    //底部分割线
    private boolean mDividerFlag;


    public SignedUserAdapter(Context context, List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> dataList, boolean dividerFlag) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mDividerFlag = dividerFlag;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly and not copied, so the caller's later
        // edits to it change what this count reports.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Takes effect only for rows bound after the call; rows bound earlier used the previous value,
     * which is null at first.
     */
    public void setOrgId(String orgId) {
        this.mOrgId = orgId;
    }

    @Override
    public void onBindViewHolder(final SignedUserAdapterHolder holder, final int position) {
        // A NullPointerException anywhere in binding is caught and logged, and the remaining steps
        // for that row are skipped, so those views keep whatever the recycled holder showed last.
        try {
            final InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean model = mDataList.get(position);

            PicassoUtil.showImageWithDefault(mContext, model.getHeadimg(),
                    holder.mIvAvatar, R.mipmap.default_avatar);

            // Name, phone and time each fall back to the same placeholder text when their field is
            // empty.
            if (!StringUtils.isEmptyString(model.getName())) {
                holder.mTvName.setText(CommonUtil.getDifferentNameShow(model.getName(), mOrgId));
            } else {
                holder.mTvName.setText("暂无");
            }
            if (!StringUtils.isEmptyString(model.getPhone())) {
                holder.mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(model.getPhone(), mOrgId));
            } else {
                holder.mTvContactPhone.setText("暂无");
            }

            if (!StringUtils.isEmptyString(model.getCreatetime())) {
                holder.mTvTime.setText(TimeUtil.InformationTime(model.getCreatetime()));
            } else {
                holder.mTvTime.setText("暂无");
            }

            //底部分割线 根据样式设置
            if (position == mDataList.size() - 1 || !mDividerFlag) {
                holder.mVDivider.setVisibility(View.GONE);
            } else {
                holder.mVDivider.setVisibility(View.VISIBLE);
            }

            if (mOnItemClickListener != null) {
                // The phone click is attached only for managers, and it reads the phone from the
                // list at click time using the position captured at bind.
                if (UserRepository.getInstance().isManager()) {
                    holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onCallPhoneClick(view, mDataList.get(position).getPhone());
                        }
                    });
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemClickListener.onItemLongClick(v, position);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }

        } catch (NullPointerException npe) {
            Debug.log("onBindViewHolder", npe.toString());
        }
    }

    @Override
    public SignedUserAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The detail layout is used when dividers are on and the plain layout otherwise; the
        // choice is fixed for the life of the adapter.
        if (mDividerFlag == true) {
            return new SignedUserAdapterHolder(mInflater.inflate(R.layout.item_signed_user_detail, parent, false));
        } else {
            return new SignedUserAdapterHolder(mInflater.inflate(R.layout.item_signed_user, parent, false));
        }
    }

    class SignedUserAdapterHolder extends RecyclerView.ViewHolder {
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

        public SignedUserAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * onCallPhoneClick receives the raw phone string from the model, not the display text that
     * CommonUtil produced.
     */
    public interface OnItemClickListener {
        void onItemClick(View clickView, int position);

        void onItemLongClick(View clickView, int position);

        void onCallPhoneClick(View clickView, String phone);
    }
}
