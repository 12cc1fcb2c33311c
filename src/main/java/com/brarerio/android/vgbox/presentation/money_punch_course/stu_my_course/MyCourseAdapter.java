/*
 * Renders one card for each payment record in a RecyclerView. Each card shows the course type, a
 * status label, the course name, the student name when needed, the paid amount, purchased and
 * bonus amounts, the validity period and the remaining amount. A nested list of the record's
 * classes is shown through MyCourseClassAdapter. The adapter keeps the caller's list as given and
 * treats a null list as empty. A click listener set on it reports the tapped record.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.List;

/**
 * 我的课程列表
 */
public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

	/**
	 * Stored by reference, so the caller's later changes appear after a notify call.
	 */
	private List<MyCourseBean.DataBean.PayListBean> dataBeanList;
	private OnItemClickListener onItemClickListener;
	private Context                                 context;

	public MyCourseAdapter(List<MyCourseBean.DataBean.PayListBean> dataBeanList) {
		this.dataBeanList = dataBeanList;
	}

	@Override
	public int getItemCount() {
		return dataBeanList == null ? 0 : dataBeanList.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		// The context comes from the first parent and is reused; onBindViewHolder needs it for dp
		// conversion and layout managers, and a holder is always created before it is bound.
		if (context == null) {
			context = parent.getContext();
		}
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_my_course, parent, false);
		ViewHolder holder = new ViewHolder(view);
		// The divider is added once per holder; adding it in onBindViewHolder would stack another
		// decoration on every rebind.
		holder.mRecyclerView.addItemDecoration(new DividerDecoration(context, 12, 12));
		return holder;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
		// The margin is set on every bind because holders are reused. For example, the first card
		// gets 0 and any other gets 10dp, which gives a gap between cards.
		layoutParams.topMargin = position == 0 ? 0 :ViewUtils.dp2px(context,10.0f);
		holder.itemView.setLayoutParams(layoutParams);

		final MyCourseBean.DataBean.PayListBean payListBean = dataBeanList.get(position);
		// Type "02" means one-to-one; any other value, null included, is shown as a class course,
		// and the selected state follows the same test.
		holder.mTvCourseType.setText(TextUtils.equals(payListBean.type, "02")?"一对一":"班课");
		holder.itemView.setSelected(TextUtils.equals(payListBean.type, "02"));
		//学员详情标签显示，00是正常，无标签
		holder.mIvLabel.setVisibility(TextUtils.equals(payListBean.usestatus, "00") ? View.GONE : View.VISIBLE);
		if (TextUtils.equals(payListBean.usestatus, "01")) {//已过期
			holder.mIvLabel.setImageResource(R.mipmap.yiguoqi_lable);

		} else if (TextUtils.equals(payListBean.usestatus, "03")) {//退费
			holder.mIvLabel.setImageResource(R.mipmap.yituifei_lanle);

		} else if (TextUtils.equals(payListBean.usestatus, "04")) {//已结课
			holder.mIvLabel.setImageResource(R.mipmap.yijieke_lable);

		} else if (TextUtils.equals(payListBean.usestatus, "05")) {//停课
			holder.mIvLabel.setImageResource(R.mipmap.yitingke_lable);

		} else if (TextUtils.equals(payListBean.usestatus, "06")) {//转课
			holder.mIvLabel.setImageResource(R.mipmap.yizhuanke_lable);

		} else if (TextUtils.equals(payListBean.usestatus, "02")) {//已签非
			holder.mIvLabel.setImageResource(R.mipmap.yiqianfei_lable);
		}

		holder.mTvCourseName.setText(payListBean.claname);
		// With exactly one related student the name is left out; each branch sets the text
		// explicitly so a reused holder shows no stale name.
		if (UserRepository.getInstance().getRelationStuCount() == 1) {
			holder.mTvStName.setText("");
		} else {
			if (!TextUtils.isEmpty(payListBean.stname)) {
				holder.mTvStName.setText("  (" +
								StringUtils.getLongNameString(payListBean.stname, 5, "...") +
								"在读)  ");
			} else {
				holder.mTvStName.setText("");
			}
		}


		holder.mTvSubtotalMoney.setText("￥" + CommonUtil.formatMoney(payListBean.actualmoney));

		// isOnTime chooses between time-based and hour-based charging. For example, when it is
		// true the field shows buyDay, and otherwise allhour, each followed by the unit from
		// getChargePattern3.
		holder.mTvBuyCourseHint.setText(CommonUtil.isOnTime(payListBean.typesign) ? "购买时长" : "购买课时");
		holder.mTvBuyCourse.setText((CommonUtil.isOnTime(payListBean.typesign) ? payListBean.buyDay : payListBean.allhour) + CommonUtil.getChargePattern3(payListBean.typesign));
		// The bonus row shows only for a positive alllargess, so 0 hides it, though its text is
		// still filled.
		holder.mLlGiveCourse.setVisibility(payListBean.alllargess > 0 ? View.VISIBLE : View.GONE);
		holder.mTvGiveCourse.setText(payListBean.alllargess + CommonUtil.getChargePattern3(payListBean.typesign));

		//显示有效期
		holder.mTvPeriodValidityHint.setText(CommonUtil.isOnTime(payListBean.typesign) ? "有效期" : "有效期至");
		// The validity row is hidden when endtime is empty. Time-based records show "start至end",
		// and the others show only the end.
		holder.mRlPeriodValidity.setVisibility(TextUtils.isEmpty(payListBean.endtime) ? View.GONE : View.VISIBLE);
		holder.mTvPeriodValidity.setText(CommonUtil.isOnTime(payListBean.typesign) ? payListBean.starttime + "至" + payListBean.endtime : payListBean.endtime);

		// Status "04" always shows 0 remaining, whatever surplus holds.
		if (TextUtils.equals(payListBean.usestatus, "04")) {
			holder.mTvRemainCourse.setText("0");
		} else {
			holder.mTvRemainCourse.setText(String.valueOf(payListBean.surplus));
		}
		holder.mTvRemainCourseUnit.setText(CommonUtil.getChargePattern3(payListBean.typesign));

		// A new child adapter and layout manager are made on each bind, so the nested list always
		// matches the record now at this position.
		MyCourseClassAdapter adapter = new MyCourseClassAdapter(dataBeanList.get(position).classList);
		adapter.setType(payListBean.type);
		holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		holder.mRecyclerView.setAdapter(adapter);

		// The listener is read at bind time, so rows bound before setOnItemClickListener get it
		// only once they are bound again.
		if (null != onItemClickListener) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onClick(v, payListBean);
				}
			});
		}
	}

	/**
	 * Its fields are filled by the constructor through MyCourseAdapter$ViewHolder_ViewBinding,
	 * before onCreateViewHolder adds the divider.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_course_type)
		TextView       mTvCourseType;
		@BindView(R.id.iv_label)
		ImageView      mIvLabel;
		@BindView(R.id.tv_course_name)
		TextView       mTvCourseName;
		@BindView(R.id.tv_st_name)
		TextView       mTvStName;
		@BindView(R.id.tv_subtotal_money)
		TextView       mTvSubtotalMoney;
		@BindView(R.id.tv_buy_course_hint)
		TextView       mTvBuyCourseHint;
		@BindView(R.id.tv_buy_course)
		TextView       mTvBuyCourse;
		@BindView(R.id.ll_buy_course)
		LinearLayout   mLlBuyCourse;
		@BindView(R.id.tv_give_course)
		TextView       mTvGiveCourse;
		@BindView(R.id.ll_give_course)
		LinearLayout   mLlGiveCourse;
		@BindView(R.id.tv_period_validity_hint)
		TextView       mTvPeriodValidityHint;
		@BindView(R.id.tv_period_validity)
		TextView       mTvPeriodValidity;
		@BindView(R.id.rl_period_validity)
		RelativeLayout mRlPeriodValidity;
		@BindView(R.id.tv_remain_course)
		TextView       mTvRemainCourse;
		@BindView(R.id.tv_remain_course_unit)
		TextView       mTvRemainCourseUnit;
		@BindView(R.id.recycler_view)
		RecyclerView   mRecyclerView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Receives the tapped card view and the payment record bound to it.
	 */
	public interface OnItemClickListener {
		void onClick(View view, MyCourseBean.DataBean.PayListBean bean);
	}
}
