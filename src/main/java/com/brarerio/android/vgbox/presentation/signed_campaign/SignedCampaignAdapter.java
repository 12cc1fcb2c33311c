/*
 * Shows signed-campaign records as rows of a RecyclerView, reading from a list that the adapter
 * holds by reference. onCreateViewHolder inflates a row, and the holder's constructor has
 * ButterKnife fill its view and color fields. onBindViewHolder then fills one row from its
 * DataBean: title, pay-status text and color picked by the paymethod code, pay-channel label,
 * amount, publisher, optional school/grade block, formatted time, bottom divider and click
 * handler. Empty values are replaced by placeholder strings instead of being left blank.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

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

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class SignedCampaignAdapter extends RecyclerView.Adapter<SignedCampaignAdapter.SignedCampaignAdapterHolder> {

	private Context mContext;
	/**
	 * This is the caller's list, not a copy, so items appear here only after the caller changes
	 * the list and notifies the adapter. It must not be null, because getItemCount reads its size.
	 */
	private List<SignedCampaignInfo.DataBean> mDataList;
	private LayoutInflater mInflater;

	/**
	 * The listener is attached only while a row is being bound, so it must be set before the rows
	 * are bound to take effect on them.
	 */
	private OnItemClickListener mOnItemClickListener;

	public SignedCampaignAdapter(Context context, List<SignedCampaignInfo.DataBean> dataList) {
		mInflater = LayoutInflater.from(context);
		mDataList = dataList;
		mContext = context;
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		mOnItemClickListener = itemClickListener;
	}

	@Override
	public void onBindViewHolder(final SignedCampaignAdapterHolder holder, final int position) {
		// position indexes the list directly, so it must be within the list's current size.
		final SignedCampaignInfo.DataBean dataBean = mDataList.get(position);

		if (!StringUtils.isEmptyString(dataBean.getTitle())) {
			holder.mTvTitle.setText(dataBean.getTitle());
		} else {
			holder.mTvTitle.setText("暂无");
		}

		// The paymethod codes are mapped as follows: "01" gives green with the amount and channel
		// label shown, "02" gives yellow with the amount and label hidden, "03" gives red with the
		// amount and label shown, and "04" gives gray with the amount shown and the label hidden.
		// The status text comes from CommonUtil for any non-empty code.
		if (!StringUtils.isEmptyString(dataBean.getPaymethod())) {
			if (TextUtils.equals("01", dataBean.getPaymethod())) {
				holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
				holder.mTvMoneyCount.setVisibility(View.VISIBLE);
				holder.mTvPayStatus.setTextColor(holder.greenColor);

				// Only these two exact paytype strings show a payment label.
				if (TextUtils.equals("支付宝支付", dataBean.getPaytype())) {
					holder.mTvAliPay.setVisibility(View.VISIBLE);
					holder.mTvWeChatPay.setVisibility(View.GONE);
				} else if (TextUtils.equals("微信支付", dataBean.getPaytype())) {
					holder.mTvAliPay.setVisibility(View.GONE);
					holder.mTvWeChatPay.setVisibility(View.VISIBLE);
				} else {
					holder.mTvAliPay.setVisibility(View.GONE);
					holder.mTvWeChatPay.setVisibility(View.GONE);
				}
			} else if (TextUtils.equals("02", dataBean.getPaymethod())) {
				holder.mTvMoneySymbol.setVisibility(View.GONE);
				holder.mTvMoneyCount.setVisibility(View.GONE);
				holder.mTvPayStatus.setTextColor(holder.yellowColor);
				holder.mTvAliPay.setVisibility(View.GONE);
				holder.mTvWeChatPay.setVisibility(View.GONE);
			} else if (TextUtils.equals("03", dataBean.getPaymethod())) {
				holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
				holder.mTvMoneyCount.setVisibility(View.VISIBLE);
				holder.mTvPayStatus.setTextColor(holder.redColor);

				if (TextUtils.equals("支付宝支付", dataBean.getPaytype())) {
					holder.mTvAliPay.setVisibility(View.VISIBLE);
					holder.mTvWeChatPay.setVisibility(View.GONE);
				} else if (TextUtils.equals("微信支付", dataBean.getPaytype())) {
					holder.mTvAliPay.setVisibility(View.GONE);
					holder.mTvWeChatPay.setVisibility(View.VISIBLE);
				} else {
					holder.mTvAliPay.setVisibility(View.GONE);
					holder.mTvWeChatPay.setVisibility(View.GONE);
				}
			} else if (TextUtils.equals("04", dataBean.getPaymethod())) {
				holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
				holder.mTvMoneyCount.setVisibility(View.VISIBLE);
				holder.mTvPayStatus.setTextColor(holder.grayColor);
				holder.mTvAliPay.setVisibility(View.GONE);
				holder.mTvWeChatPay.setVisibility(View.GONE);
			}
			holder.mTvPayStatus.setText(CommonUtil.getPayStatusSimple(dataBean.getPaymethod()));
		} else {
			holder.mTvPayStatus.setText("暂无");
		}

		// An empty money value clears the count text but does not change whether the count or the
		// currency symbol is visible.
		if (!StringUtils.isEmptyString(dataBean.getMoney())) {
			holder.mTvMoneyCount.setText(dataBean.getMoney() + "");
		} else {
			holder.mTvMoneyCount.setText("");
		}

		// When hideflg is "00", the row shows oname·nickname, and both values must be non-empty.
		// An oname longer than 10 characters is cut. For example, a 12-character oname becomes its
		// first 10 characters followed by "...·" and the nickname. With any other hideflg, only
		// oname is shown.
		if (TextUtils.equals("00", dataBean.getHideflg())) {
			if (!StringUtils.isEmptyString(dataBean.getOname()) && !StringUtils.isEmptyString(dataBean.getNickname())) {
				if (dataBean.getOname().length() > 10) {
					holder.mTvPublisher.setText(dataBean.getOname().substring(0, 10) + "...·" + dataBean.getNickname());
				} else {
					holder.mTvPublisher.setText(dataBean.getOname() + "·" + dataBean.getNickname());
				}
			} else {
				holder.mTvPublisher.setText("暂无发布人信息");
			}
		} else {
			if (!StringUtils.isEmptyString(dataBean.getOname())) {
				holder.mTvPublisher.setText(dataBean.getOname());
			} else {
				holder.mTvPublisher.setText("暂无发布人信息");
			}
		}

		//K12信息
		if (TextUtils.equals("00", dataBean.getK12()) && (!StringUtils.isEmptyString(dataBean.getSchool())
				|| !StringUtils.isEmptyString(dataBean.getGrade()))) {
			// The block is shown only when k12 is "00" and at least one of school or grade is
			// non-empty. Each text view is then hidden on its own when its value is empty.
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

		if (!StringUtils.isEmptyString(dataBean.getCreatetime())) {
			holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
		} else {
			holder.mTvTime.setText("暂无");
		}

		// The divider is hidden on the row that is last at bind time. A row keeps this state until
		// it is bound again.
		if (position != mDataList.size() - 1) {
			holder.mVDivider.setVisibility(View.VISIBLE);
		} else {
			holder.mVDivider.setVisibility(View.GONE);
		}

		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position reported is the one captured when this row was bound.
					// onItemLongClick is never invoked by this adapter.
					mOnItemClickListener.onItemClick(v, position);
				}

			});
		}
	}

	@Override
	public SignedCampaignAdapterHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// attachToRoot is false, so the parent's layout params apply and RecyclerView attaches the
		// row itself.
		return new SignedCampaignAdapterHolder(mInflater.inflate(R.layout.item_signed_campaign, parent, false));
	}

	/**
	 * ButterKnife.bind uses the generated _ViewBinding class to fill these fields. For that reason
	 * they must not be private.
	 */
	class SignedCampaignAdapterHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_campaign_title)
		TextView mTvTitle;
		@BindView(R.id.tv_pay_status)
		TextView mTvPayStatus;
		@BindView(R.id.tv_campaign_publisher)
		TextView mTvPublisher;
		@BindView(R.id.tv_money_symbol)
		TextView mTvMoneySymbol;
		@BindView(R.id.tv_money_count)
		TextView mTvMoneyCount;
		@BindView(R.id.tv_time)
		TextView mTvTime;
		@BindView(R.id.v_bottom_divider)
		View mVDivider;
		@BindView(R.id.tv_pay_by_wechat)
		TextView mTvWeChatPay;
		@BindView(R.id.tv_pay_by_ali)
		TextView mTvAliPay;
		@BindView(R.id.ll_k12_info)
		LinearLayout mLlK12Info;
		@BindView(R.id.tv_school)
		TextView mTvSchool;
		@BindView(R.id.tv_grade)
		TextView mTvGrade;

		@BindColor(R.color.weilai_color_112)
		int redColor;
		@BindColor(R.color.relation_select_stu_name_color)
		int yellowColor;
		@BindColor(R.color.weilai_color_1aac19)
		int greenColor;
		@BindColor(R.color.weilai_color_104)
		int grayColor;

		public SignedCampaignAdapterHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);
	}
}
