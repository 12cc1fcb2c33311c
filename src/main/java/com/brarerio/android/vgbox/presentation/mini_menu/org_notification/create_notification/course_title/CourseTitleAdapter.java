/*
 * Shows a list of course names and lets the user pick one by tapping. The current choice is kept
 * as a name string, not a position. Every row whose name equals that string gets selected text and
 * a visible tick, and all other rows are reset. A tap toggles the choice and then reports to the
 * listener whether a name is now chosen. The list is held by reference, so the owner can fill it
 * and call notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_title;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseBean;

import java.util.List;

public class CourseTitleAdapter extends RecyclerView.Adapter<CourseTitleAdapter.ViewHolder> {
	private OnClickListener listener;
	private List<CourseBean.DataBean> dataBeanList;
	private Context context;
	/**
	 * Selected name. Null or empty means nothing is selected.
	 */
	private String courseTitle;

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_course_title)
		TextView tvCourseTitle;
		@BindView(R.id.iv_tick)
		ImageView ivTick;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public CourseTitleAdapter(List<CourseBean.DataBean> dataBeanList) {
		this.dataBeanList = dataBeanList;
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Context is taken from the first parent only and reused to inflate all later rows.
		if (context == null) {
			context = parent.getContext();
		}
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_title, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Rows with a null or empty name show a fixed placeholder text instead.
		holder.tvCourseTitle.setText(!TextUtils.isEmpty(dataBeanList.get(position).getClaname()) ? dataBeanList.get(position).getClaname() : "暂无课程名");
		// Both branches are needed because holders are recycled, so a row that was ticked before
		// must be reset explicitly. An empty selection never matches, so placeholder rows are
		// never ticked.
		if (!TextUtils.isEmpty(courseTitle) && TextUtils.equals(courseTitle, dataBeanList.get(position).getClaname())) {
			holder.tvCourseTitle.setSelected(true);
			holder.ivTick.setVisibility(View.VISIBLE);
		} else {
			holder.tvCourseTitle.setSelected(false);
			holder.ivTick.setVisibility(View.GONE);
		}

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener a tap does nothing, not even toggling the tick.
				if (listener != null) {
					// Tapping the selected name clears it to "". Tapping any other row selects
					// that row's name. For example, with "Math" selected, tapping Math gives ""
					// and isSelect false, while tapping "Art" gives "Art" and isSelect true.
					setSelectedCourseTitle(TextUtils.equals(dataBeanList.get(position).getClaname(), courseTitle) ? "" : dataBeanList.get(position).getClaname());

					listener.onItemClick(v, position, !TextUtils.isEmpty(courseTitle));
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return dataBeanList == null ? 0 : dataBeanList.size();
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setSelectedCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
		// Redraws every row, because any row may gain or lose the tick.
		notifyDataSetChanged();
	}

	public interface OnClickListener {
		void onItemClick(View view, int postion, boolean isSelect);
	}
}
