/*
 * Binds each PersonCollageCourseStatusBean.DataBean in a list to one RecyclerView row. It fills
 * the avatar, name, contact and K12 fields, and derives the payment label, the group-purchase
 * label and the visibility of several views from the group status, cancel flag, give-group-price
 * flag, status and pay type codes. onCreateViewHolder inflates the row and captures the Context on
 * its first call. onBindViewHolder then sets every field it touches in both branches, because
 * holders are recycled between rows. Clicks are passed to the OnItemClickListener given through
 * setOnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

/**
 * 拼团课程 个人拼团课程视图
 */

public class PersonCollageCourseStatusAdapter extends
		RecyclerView.Adapter<PersonCollageCourseStatusAdapter.ViewHolder> {

	/**
	 * Set by the first onCreateViewHolder call and used by later binds to load avatars.
	 */
	private Context context;
	private List<PersonCollageCourseStatusBean.DataBean> mDataBeanList;
	private OnItemClickListener onItemClickListener;
	/**
	 * Overwritten at the start of every onBindViewHolder with the current row's group status. It
	 * holds no state across rows.
	 */
	private String mGroupStatus = "00";
	private String mOrgId;
	/**
	 * Only the value "00" shows the school/grade block. Any other value, including null, hides it
	 * for every row.
	 */
	private String mK12;


	/**
	 * Callbacks for a tap on a whole row and, for managers only, a tap on the contact phone.
	 */
	public interface OnItemClickListener {

		void onItemClick(View view, int position);

		void onCallPhoneClick(View view, String phone);
	}

	/**
	 * The list is stored as given, not copied. It must be non-null because getItemCount reads its
	 * size.
	 */
	public PersonCollageCourseStatusAdapter(List<PersonCollageCourseStatusBean.DataBean> mDataBeanList, String mOrgId,
											String mK12) {
		this.mDataBeanList = mDataBeanList;
		this.mOrgId = mOrgId;
		this.mK12 = mK12;
	}

	@Override
	public int getItemCount() {
		return mDataBeanList.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		// Rows are taken by adapter position, so the list must not change without the matching
		// notify call.
		PersonCollageCourseStatusBean.DataBean dataBean = mDataBeanList.get(position);
		mGroupStatus = dataBean.getGroupstatus();
		// If a NullPointerException occurs, binding stops at that step and the exception is only
		// logged. Views after that step keep whatever values the recycled holder had.
		try {
			// 头像
			PicassoUtil.showImageWithDefault(context, dataBean.getHeadimg(), holder.mIvAvatar, R.mipmap.default_avatar);
			// 是否未处理
			if (dataBean.getUnread() == 1) {
				//未成团且未取消、未给予拼团价时不显示未读点
				if (!TextUtils.equals("00", mGroupStatus) && !TextUtils.equals("01", mGroupStatus) && !TextUtils.equals("07", mGroupStatus)
						&& TextUtils.equals("00", dataBean.getCancelflg()) && TextUtils.equals("00", dataBean.getGivegroupprice())) {
					// The dot is hidden for an unread row only when the group status is outside
					// 00/01/07 and both the cancel flag and the give-group-price flag are "00".
					// For example, status "03" with flags "00"/"00" hides it, while status "01"
					// shows it.
					holder.mVUnreadPoint.setVisibility(View.GONE);
				} else {
					holder.mVUnreadPoint.setVisibility(View.VISIBLE);
				}
			} else {
				holder.mVUnreadPoint.setVisibility(View.GONE);
			}
			// 姓名
			if (!StringUtils.isEmptyString(dataBean.getName())) {
				// The name and phone go through CommonUtil with mOrgId, so their display can
				// differ per organisation.
				holder.mTvName.setText(CommonUtil.getDifferentNameShow(dataBean.getName(), mOrgId));
			} else {
				holder.mTvName.setText("暂无");
			}
			// 性别
			if (!StringUtils.isEmptyString(dataBean.getSex())) {
				holder.mTvGender.setText(TextUtils.equals(Constants.SEX_WOMAN, dataBean.getSex()) ? "女" : "男");
			} else {
				holder.mTvGender.setText("暂无");
			}
			// 年龄
			holder.mTvAge.setText(String.valueOf(dataBean.getAge()));
			//金额数量
			holder.mTvMoneyCount.setText(String.valueOf(dataBean.getMoney()));
			// 联系电话
			if (!StringUtils.isEmptyString(dataBean.getPhone())) {
				holder.mTvContactPhone.setText(CommonUtil.getDifferentPhoneShow(dataBean.getPhone(), mOrgId));
			} else {
				holder.mTvContactPhone.setText("暂无");
			}

			//是K12机构
			if (TextUtils.equals("00", mK12)) {
				//学校和年级都为空时不显示
				if (StringUtils.isEmptyString(dataBean.getSchool()) && StringUtils.isEmptyString(dataBean.getGrade())) {
					// The whole block is hidden only when both school and grade are empty. If one
					// is present, the other is hidden on its own.
					holder.mLlK12Info.setVisibility(View.GONE);
				} else {
					holder.mLlK12Info.setVisibility(View.VISIBLE);

					// 学校
					if (!StringUtils.isEmptyString(dataBean.getSchool())) {
						holder.mTvSchool.setVisibility(View.VISIBLE);
						holder.mTvSchool.setText(dataBean.getSchool());
					} else {
						holder.mTvSchool.setVisibility(View.GONE);
					}

					// 年级
					if (!StringUtils.isEmptyString(dataBean.getGrade())) {
						holder.mTvGrade.setVisibility(View.VISIBLE);
						holder.mTvGrade.setText(dataBean.getGrade());
					} else {
						holder.mTvGrade.setVisibility(View.GONE);
					}
				}
			} else {
				holder.mLlK12Info.setVisibility(View.GONE);
			}

			// 备注
			if (!StringUtils.isEmptyString(dataBean.getBackup())) {
				holder.mTvBackup.setVisibility(View.VISIBLE);
				holder.mTvBackup.setText("备注:" + dataBean.getBackup());
			} else {
				holder.mTvBackup.setVisibility(View.GONE);
			}

			// 时间
			if (!StringUtils.isEmptyString(dataBean.getTransactiondate())) {
				// TimeUtil formats the raw transaction date string. An empty value shows the
				// placeholder instead.
				holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getTransactiondate()));
			} else {
				holder.mTvTime.setText("暂无");
			}

			// 来源
			if (!StringUtils.isEmptyString(dataBean.getActivityfrom())) {
				holder.mTvOrigin.setText(dataBean.getActivityfrom());
			} else {
				holder.mTvOrigin.setText("暂无");
			}

			//判断状态码，会影响显示的参数：
			// 1、group-status 2、given-groupprice 3、cancel-flg

			//已支付
			String[] paidString = {"已支付", "已退款"};
			// Index 0 is the paid text and colour, index 1 the refunded text and colour. The two
			// arrays must stay in step.
			int[] paidCTextColor = {holder.blackColor, holder.grayColor};


			//拼团状态
			String[] rancString = {"拼团成功", "单独购买", "拼团中", "未成团", "未成团已退款", "给予拼团价待遇"};
			// Each colour sits at the same index as its label, so adding a label means adding its
			// colour at the same position.
			int[] rancTextColor = {holder.greenColor, holder.greenColor, holder.yellowColor, holder.redColor, holder.redColor, holder.greenColor};


			//已支付-已退款
			if ((TextUtils.equals("00", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg()))
					|| (TextUtils.equals("07", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg()))
									|| TextUtils.equals("01",dataBean.getGivegroupprice())
											|| (TextUtils.equals("01", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg()))
														|| (!TextUtils.equals("00", mGroupStatus) && !TextUtils.equals("01", mGroupStatus) && !TextUtils.equals("07", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg()) && TextUtils.equals("00",dataBean.getGivegroupprice()))
																			) {
				// This paid branch is checked first, so a row with give-group-price "01" shows as
				// paid even if its cancel flag is "02".
				holder.mTvSignUpOnly.setText(paidString[0]);
				holder.mTvSignUpOnly.setTextColor(paidCTextColor[0]);//黑

			//取消订单
			}else if (TextUtils.equals("02",dataBean.getCancelflg())){
				// Reached only when none of the paid conditions matched.
				holder.mTvSignUpOnly.setText("取消订单");
				holder.mTvSignUpOnly.setTextColor(holder.grayColor);//灰
			} else if ((TextUtils.equals("00", mGroupStatus) && TextUtils.equals("01", dataBean.getCancelflg()))
					|| (TextUtils.equals("01", mGroupStatus) && TextUtils.equals("01", dataBean.getCancelflg()))
											|| (!TextUtils.equals("00", mGroupStatus) && !TextUtils.equals("01", mGroupStatus) && !TextUtils.equals("07", mGroupStatus) && TextUtils.equals("01",dataBean.getCancelflg()))
													|| (TextUtils.equals("07", mGroupStatus) && TextUtils.equals("01", dataBean.getCancelflg()))
												) {
				// For example, group status "07" with cancel flag "01" fails every paid condition
				// and is not "02", so it shows as refunded in gray.
				holder.mTvSignUpOnly.setText(paidString[1]);
				holder.mTvSignUpOnly.setTextColor(paidCTextColor[1]);//灰
			}else{
				// Any other mix, such as an unknown cancel flag, falls back to the paid text.
				holder.mTvSignUpOnly.setText(paidString[0]);
				holder.mTvSignUpOnly.setTextColor(paidCTextColor[0]);//黑
			}


			//拼团成功
			if ((TextUtils.equals("00", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg())) || (TextUtils.equals("00", mGroupStatus) && TextUtils.equals("01", dataBean.getCancelflg()))) {

				// Group status "00" wins here whatever the give-group-price flag is. Only cancel
				// flags "00" and "01" reach this branch, and other "00" cases fall through to the
				// later branches.
				holder.mTvRatesLabel.setText(rancString[0]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[0]);//绿
				holder.mTvUnHandle.setVisibility(View.GONE);
			}
			//单独购买
			else if (TextUtils.equals("07", mGroupStatus)) {
				holder.mTvRatesLabel.setText(rancString[1]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[1]);//绿
				holder.mTvUnHandle.setVisibility(View.GONE);

				//拼团中
			} else if(TextUtils.equals("01",mGroupStatus)){
				holder.mTvRatesLabel.setText(rancString[2]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[2]);//黄
				holder.mTvUnHandle.setVisibility(View.GONE);

				//其余状态00-01-07
            } else if (!TextUtils.equals("00", mGroupStatus) && !TextUtils.equals("01", mGroupStatus) && !TextUtils.equals("07", mGroupStatus) && TextUtils.equals("00", dataBean.getCancelflg()) && TextUtils.equals("00",dataBean.getGivegroupprice())) {
				// This is the only branch that shows the un-handled badge. It matches the same
				// condition that hides the unread dot above. Example: status "03", cancel "00",
				// give "00" gives the red not-formed label and a visible badge.
				holder.mTvRatesLabel.setText(rancString[3]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[3]);//红
					holder.mTvUnHandle.setVisibility(View.VISIBLE);

				//未成团已退款
			} else if (!TextUtils.equals("00", mGroupStatus) && !TextUtils.equals("01", mGroupStatus) && !TextUtils.equals("07", mGroupStatus) && TextUtils.equals("01", dataBean.getCancelflg())) {
				holder.mTvRatesLabel.setText(rancString[4]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[4]);//红
				holder.mTvUnHandle.setVisibility(View.GONE);
				//优惠拼团
			} else if (TextUtils.equals("01", dataBean.getGivegroupprice())) {
				// Reached, for example, by status "03" with cancel "00" and give "01", because the
				// not-formed branch needs give "00".
				holder.mTvRatesLabel.setText(rancString[5]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[5]);//绿

				holder.mTvUnHandle.setVisibility(View.GONE);
				//取消订单
			} else if (TextUtils.equals("02",dataBean.getCancelflg())){
				holder.mTvRatesLabel.setText("取消订单");
				holder.mTvRatesLabel.setTextColor(holder.grayColor);//灰
				holder.mTvUnHandle.setVisibility(View.GONE);
			} else {
				// Cases that match nothing, such as status "03" with cancel flag "03", show the
				// success label in green.
				holder.mTvRatesLabel.setText(rancString[0]);
				holder.mTvRatesLabel.setTextColor(rancTextColor[0]);//绿
				holder.mTvUnHandle.setVisibility(View.GONE);
			}

			// 状态
			if (!StringUtils.isEmptyString(dataBean.getStatus())) {
				// Each case sets all four views, the two pay labels and the two amount views, so a
				// recycled row never keeps the previous row's visibility.
				switch (dataBean.getStatus()) {
					case "01":
							if (!StringUtils.isEmptyString(dataBean.getPaytype())) {
								switch (dataBean.getPaytype()) {
									// Under status "01", pay type "00" shows only the Alipay label
									// and "01" shows only the WeChat label.
									case "00":
										holder.mTvAliPay.setVisibility(View.VISIBLE);
										holder.mTvWeChatPay.setVisibility(View.GONE);
										holder.mTvMoneyCount.setVisibility(View.VISIBLE);
										holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
										break;
									case "01":
										holder.mTvAliPay.setVisibility(View.GONE);
										holder.mTvWeChatPay.setVisibility(View.VISIBLE);
										holder.mTvMoneyCount.setVisibility(View.VISIBLE);
										holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
										break;
									default:
										holder.mTvWeChatPay.setVisibility(View.GONE);
										holder.mTvAliPay.setVisibility(View.GONE);
										holder.mTvMoneyCount.setVisibility(View.VISIBLE);
										holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
										break;
								}
							} else {
								holder.mTvWeChatPay.setVisibility(View.GONE);
								holder.mTvAliPay.setVisibility(View.GONE);
								holder.mTvMoneyCount.setVisibility(View.VISIBLE);
								holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
							}
						break;
					// Status "02" is the only case that hides the amount and currency symbol.
					case "02":
						holder.mTvWeChatPay.setVisibility(View.GONE);
						holder.mTvAliPay.setVisibility(View.GONE);
						holder.mTvMoneyCount.setVisibility(View.GONE);
						holder.mTvMoneySymbol.setVisibility(View.GONE);
						break;
					case "03":
						holder.mTvWeChatPay.setVisibility(View.GONE);
						holder.mTvAliPay.setVisibility(View.GONE);
						holder.mTvMoneyCount.setVisibility(View.VISIBLE);
						holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
						break;
					case "04":
						holder.mTvWeChatPay.setVisibility(View.GONE);
						holder.mTvAliPay.setVisibility(View.GONE);
						holder.mTvMoneyCount.setVisibility(View.VISIBLE);
						holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
						break;
					// Every other status, like an empty one, hides both pay labels and shows the
					// amount.
					default:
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
			// Handlers are attached only when a listener was set before this bind. Rows bound
			// earlier get them only when they are bound again.
			if (onItemClickListener != null) {
				// 管理员可点击电话拨打
				if (UserRepository.getInstance().isManager()) {
					// The phone listener is attached only for managers and is not removed in the
					// non-manager case.
					holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The phone is read from the list when the click happens, using the
							// position captured at bind time.
							onItemClickListener.onCallPhoneClick(view, mDataBeanList.get(position).getPhone());
						}
					});
				}
				// The position passed to onItemClick is the one captured when this row was bound.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// 未处理小红点设为不可见
						holder.mVUnreadPoint.setVisibility(View.GONE);
						// The dot is hidden locally before the callback. The data bean's unread
						// value is not changed here, so a later rebind shows it again if unread is
						// still 1.
						onItemClickListener.onItemClick(view, position);
					}
				});
			}
		} catch (NullPointerException e) {
			// The exception is only logged, so the row stays partly bound.
			Debug.log("onBindViewHolder", e.toString());
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The context is taken once from the first parent and reused for later rows and for avatar
		// loading.
		if (context == null) {
			context = parent.getContext();
		}
		// Inflated without attaching to the parent. The ViewHolder then binds its views and
		// colours from this view.
		View view = LayoutInflater.from(context).inflate(R.layout.item_person_collage_course, null, false);
		return new ViewHolder(view);
	}

	/**
	 * Holds the row's views and the five resolved colours that onBindViewHolder uses for the
	 * status labels.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_avatar)
		RoundImageViewEdge mIvAvatar;
		@BindView(R.id.v_unread_point)
		View mVUnreadPoint;
		@BindView(R.id.tv_un_handle)
		TextView mTvUnHandle;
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
		@BindView(R.id.tv_special_rates_label)
		TextView mTvRatesLabel;
		@BindView(R.id.tv_divider_point)
		TextView mTvDividerPoint;

		@BindColor(R.color.weilai_color_101)
		int blackColor;
		@BindColor(R.color.weilai_color_104)
		int grayColor;
		@BindColor(R.color.weilai_color_117)
		int greenColor;
		@BindColor(R.color.weilai_color_1115)
		int yellowColor;
		@BindColor(R.color.weilai_color_112)
		int redColor;

		public ViewHolder(View itemView) {
			super(itemView);
			// ButterKnife runs the generated binding, which fills every @BindView and @BindColor
			// field and throws if a required id is missing from the row layout.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Takes effect for rows bound after this call. Passing null stops new handlers from being
	 * attached.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
