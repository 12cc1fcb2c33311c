/*
 * Turns the shared list of class beans into rows. onCreateViewHolder inflates the row layout and
 * the ViewHolder binds its views and colours, then onBindViewHolder fills each row from the bean
 * at its position. A closed class (closureflg "01") shows the closed label and grey text. An open
 * class uses black text, with the schedule in red when it has no lessons scheduled. The owner
 * changes the list and calls notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * @Description 开课班级
 */
public class CourseOpenClassAdapter extends RecyclerView.Adapter<CourseOpenClassAdapter.ViewHolder> {

	private Context                          context;
	/**
	 * Stored by reference; the activity's dataBeanList is this same object.
	 */
	private List<ClassOneToOneBean.DataBean> dataBeanList;
	private OnClickListener                  listener;

	public CourseOpenClassAdapter(List<ClassOneToOneBean.DataBean> dataBeanList) {
		this.dataBeanList = dataBeanList;
	}

	public interface OnClickListener {
		void onItemClick(int position);
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.listener = onClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The context is taken from the first parent and reused for inflation and for the dp
		// conversion in onBindViewHolder.
		if (context == null) {
			context = parent.getContext();
		}
		View v = LayoutInflater.from(context).inflate(R.layout.list_item_course_open_class, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
		// Only the first row gets a 10dp top margin. Other rows are reset to 0 because a recycled
		// view may still carry the margin from an earlier first-row bind.
		layoutParams.topMargin = position == 0 ? ViewUtils.dp2px(context, 10.0F) : 0;
		holder.itemView.setLayoutParams(layoutParams);

		ClassOneToOneBean.DataBean dataBean = dataBeanList.get(position);

		holder.mTvClassName.setText(dataBean.className);

		// The stick icon is hidden for every row in this list.
		holder.mIvStick.setVisibility(View.GONE);

		holder.mTvFinishCourse.setVisibility(TextUtils.equals(dataBean.closureflg, "01") ? View.VISIBLE : View.GONE);

		holder.mTvBindCourse.setText(dataBean.cilname);
		// A classtableCnt of zero or less shows "暂无排课". Otherwise classtableCnt 12 with
		// attendclassCnt 5 shows "12/5".
		if (dataBean.classtableCnt <= 0) {
			holder.mTvSchedule.setText("暂无排课");
		} else {
			holder.mTvSchedule.setText(dataBean.classtableCnt + "/" + dataBean.attendclassCnt);
		}
		holder.mTvTeacherNum.setText(dataBean.teaCnt + "人");
		holder.mTvStudentNum.setText(dataBean.stdCnt + "人");


		if (TextUtils.equals(dataBean.closureflg, "01")) {
			holder.mTvClassName.setTextColor(holder.mGrayColor);
			holder.mTvBindCourse.setTextColor(holder.mGrayColor);
			holder.mTvTeacherNum.setTextColor(holder.mGrayColor);
			holder.mTvSchedule.setTextColor(holder.mGrayColor);
			holder.mTvStudentNum.setTextColor(holder.mGrayColor);
		} else {
			holder.mTvClassName.setTextColor(holder.mBlackColor);
			holder.mTvBindCourse.setTextColor(holder.mBlackColor);
			holder.mTvTeacherNum.setTextColor(holder.mBlackColor);
			// Red marks only an open class with no lessons scheduled.
			holder.mTvSchedule.setTextColor(dataBean.classtableCnt > 0 ? holder.mBlackColor : holder.mRedColor);
			holder.mTvStudentNum.setTextColor(holder.mBlackColor);
		}

		// With no listener set, rows get no click handler. Otherwise a new handler capturing this
		// bind's position is set on every bind.
		if (listener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onItemClick(position);
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return dataBeanList == null ? 0 : dataBeanList.size();
	}


	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindColor(R.color.weilai_color_101)
		int mBlackColor;

		@BindColor(R.color.weilai_color_104)
		int mGrayColor;

		@BindColor(R.color.weilai_color_112)
		int mRedColor;

		@BindView(R.id.tv_class_name)
		TextView  mTvClassName;
		@BindView(R.id.iv_stick)
		ImageView mIvStick;
		@BindView(R.id.tv_finish_course)
		TextView  mTvFinishCourse;
		@BindView(R.id.tv_bind_course)
		TextView  mTvBindCourse;
		@BindView(R.id.tv_teacher_num)
		TextView  mTvTeacherNum;
		@BindView(R.id.tv_schedule)
		TextView  mTvSchedule;
		@BindView(R.id.tv_student_num)
		TextView  mTvStudentNum;

		public ViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}
}
