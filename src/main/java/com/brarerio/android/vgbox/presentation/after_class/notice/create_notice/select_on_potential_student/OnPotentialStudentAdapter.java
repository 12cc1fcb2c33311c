/*
 * Lists potential students with a checkbox and keeps the chosen student ids in selectList.
 * onBindViewHolder fills each row from a ListBean and sets the checkbox drawable level from
 * whether that id is selected. Tapping a row toggles the id through addPosition, refreshes it, and
 * then notifies the registered OnClickListener. Rows without a phone number are disabled and drawn
 * at level 3. Callers can read or replace the selection list, and the adapter works on that same
 * list object, so changes on either side are shared.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class OnPotentialStudentAdapter extends RecyclerView.Adapter<OnPotentialStudentAdapter.ViewHolder> {


	/**
	 * Taken from the parent in the first onCreateViewHolder; onBindViewHolder reads colors through
	 * it, relying on a holder being created before any bind.
	 */
	private Context context;
	private List<EnrollManageStudentsBean.ListBean> dataBeanList;
	private OnClickListener listener;
	private List<String> selectList;

	public OnPotentialStudentAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
		this.dataBeanList = dataBeanList;
		this.selectList = new ArrayList<>();
	}


	/**
	 * Toggles id: it is removed if present and added otherwise. A position below 0 refreshes every
	 * row. For example, addPosition(-1, "7") with "7" absent adds it and calls
	 * notifyDataSetChanged, while a valid position redraws only that row.
	 */
	public void addPosition(int position,String id){
		if(selectList.contains(id)){
			selectList.remove(id);
		}else{
			selectList.add(id);
		}

		if(position > -1){
			notifyItemChanged(position);
		}else{
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the list shows no rows instead of throwing.
		return dataBeanList == null ? 0 : dataBeanList.size();
	}

	public List<String> getSelectList() {
		return selectList;
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Stores the given list itself, not a copy; later toggles change it in place.
	 */
	public void setSelectList(List<String> selectList) {
		this.selectList = selectList;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		EnrollManageStudentsBean.ListBean item = dataBeanList.get(position);
		holder.mTvName.setText(item.ename);
		holder.mLlGenderAge.setSelected(TextUtils.equals(item.getSex(), Constants.SEX_WOMAN));
		// Age choice: age "0" with agemonth "5" shows "5" with a month suffix, and age "3" shows
		// "3". An empty age or "-" falls back to an age computed from birthday, or "-" when there
		// is no birthday. Any other non-numeric age makes Integer.valueOf throw
		// NumberFormatException.
		if (!TextUtils.isEmpty(item.getAge()) && !TextUtils.equals(item.getAge(), "-")) {
			if (Integer.valueOf(item.getAge()) == 0 && !TextUtils.isEmpty(item.getAgemonth())) {
				holder.mTvAge.setText(item.getAgemonth() + "个月");
			} else {
				holder.mTvAge.setText(item.getAge());
			}
		} else if (!TextUtils.isEmpty(item.getBirthday())) {
			holder.mTvAge.setText(CommonUtil.calculateAgeByBirth(item.getBirthday()));
		} else {
			holder.mTvAge.setText("-");
		}

		holder.mTvPhone.setText(TextUtils.isEmpty(item.phone) ? "暂无手机号" : item.phone);
		holder.mTvPhone.setTextColor(context.getResources().getColor(TextUtils.isEmpty(item.phone) ? R.color.weilai_color_112 : R.color.weilai_color_104));
		// Status codes "00" to "03" map to four fixed labels; any other value, null included,
		// clears the text.
		if (TextUtils.equals(item.studentstatus, "00")) {
			holder.mTvStatus.setText("待跟进");
		} else if (TextUtils.equals(item.studentstatus, "01")) {
			holder.mTvStatus.setText("跟进中");
		} else if (TextUtils.equals(item.studentstatus, "02")) {
			holder.mTvStatus.setText("试听报名");
		} else if (TextUtils.equals(item.studentstatus, "03")) {
			holder.mTvStatus.setText("正式报名");
		} else {
			holder.mTvStatus.setText("");
		}
		holder.mTvTeacher.setText(!TextUtils.isEmpty(item.followname) ? item.followname : "");
		// The checkbox image is switched by drawable level: 1 unselected, 2 selected, 3 disabled.
		final Drawable drawable = holder.mIvCk.getDrawable();

		// Students without a phone number cannot be selected
		if(TextUtils.isEmpty(item.phone)){
			// A disabled row view does not turn touches into clicks, so students without a phone
			// cannot be toggled.
			holder.itemView.setEnabled(false);
			drawable.setLevel(3);
		}else{
			holder.itemView.setEnabled(true);
			drawable.setLevel(selectList.contains(item.id) ? 2 : 1);
		}
		// The row handler is attached only if a listener was registered before this row was bound.
		if(listener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selection is toggled before the listener runs, so onItemClick sees the
					// updated selectList; position is the value captured at bind time.
					addPosition(position,item.id);
					listener.onItemClick(position);
				}
			});
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (context == null) {
			context = parent.getContext();
		}
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_potential_student, parent, false);
		return new ViewHolder(view);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {


		@BindView(R.id.iv_ck)
		ImageView mIvCk;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_age)
		TextView mTvAge;
		@BindView(R.id.ll_gender_age)
		LinearLayout mLlGenderAge;
		@BindView(R.id.tv_last_login)
		TextView mTvPhone;
		@BindView(R.id.tv_status)
		TextView mTvStatus;
		@BindView(R.id.tv_teacher)
		TextView mTvTeacher;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	public interface OnClickListener {
		void onItemClick(int position);
	}
}
