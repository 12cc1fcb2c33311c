/*
 * Shows one row per student record, with name, time, teacher, class and package text, remaining
 * hours and three attendance buttons. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. The payload overload sends both full and partial rebinds through the same
 * fill, but resets the expandable note only on full rebinds. selectList holds the positions ticked
 * by addSelectedPosition or selectAll and is handed to callers through getSelectList. Clicks are
 * reported by position to an OnClickListener, which must be set before rows are bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

public class NotClockStuAdapter extends RecyclerView.Adapter<NotClockStuAdapter.ViewHolder> {

	/**
	 * Backing rows. getItemCount treats null as zero rows, but selectAll and the bind methods read
	 * the list directly.
	 */
	private List<NoticeBoardStuBean.DataBean> dataBeanList;
	/**
	 * Selected row positions, in the order they were added. getSelectList returns this live list,
	 * not a copy.
	 */
	private List<Integer> selectList;
	/**
	 * Taken from the first parent passed to onCreateViewHolder, then reused for inflation and dp
	 * conversion.
	 */
	private Context context;
	private OnClickListener listener;

	public NotClockStuAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
		this.dataBeanList = dataBeanList;
		selectList = new ArrayList<>();
	}

	/**
	 * Hides the note when content is empty and otherwise passes the text to ShowAllTextView with
	 * the two hint strings and the number 3. It is called only on full binds, so a partial rebind
	 * keeps the view's current expand state.
	 */
	private void setBackupTxt(ViewHolder viewHolder, NoticeBoardStuBean.DataBean dataBean) {
		viewHolder.mTvContent.setVisibility(TextUtils.isEmpty(dataBean.content) ? View.GONE : View.VISIBLE);
		viewHolder.mTvContent.setHideOpenHint("...展开", " 收起");
		viewHolder.mTvContent.setTextContent(dataBean.content, 3);
	}

	/**
	 * Toggles a position: it is removed if present and added if absent. The cast makes remove
	 * match by value, since an int argument would remove by index. Passing the position as a
	 * payload makes the partial bind path run, which skips the note reset.
	 */
	public void addSelectedPosition(int position) {
		if (selectList.contains(position)) {
			selectList.remove((Integer) position);
		} else {
			selectList.add(position);
		}
		notifyItemChanged(position, position);
	}

	@Override
	public int getItemCount() {
		return dataBeanList == null ? 0 : dataBeanList.size();
	}

	public List<Integer> getSelectList() {
		return selectList;
	}

	/**
	 * Asks TimeUtil for the millisecond distance between startTime and the current time, both in
	 * HH:mm. Returns true when that distance exceeds 2 × 60 × 60 × 1000 = 7,200,000 ms.
	 */
	public boolean isScheduling(String startTime) {
		long mSeconds = TimeUtil.getDistanceMillisecond(startTime, TimeUtil.getDateWithFormater("HH:mm"), "HH:mm");
		return mSeconds > 1000 * 60 * 60 * 2;
	}

	/**
	 * Clears the selection, then walks the rows in order and stops at the first row for which
	 * isScheduling is true. Rows before that one are added when isSelectAll is true and refreshed
	 * with a payload. Rows from that one onward are neither added nor refreshed.
	 */
	public void selectAll(boolean isSelectAll) {
		selectList.clear();
		for (int i = 0; i < dataBeanList.size(); i++) {
			if (isScheduling(dataBeanList.get(i).starttime)) {
				break;
			}
			if (isSelectAll) {
				selectList.add(i);
			}
			notifyItemChanged(i, i);
		}
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (context == null) {
			context = parent.getContext();
		}
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_not_clock_stu, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder vh, int position, @NonNull List<Object> payloads) {
		// An empty payload list means a full rebind, which also resets the note. A payload from
		// addSelectedPosition or selectAll rebinds everything except the note.
		if (payloads.isEmpty()) {
			onBindViewHolder(vh, position);
			setBackupTxt(vh, dataBeanList.get(position));
		} else {
			onBindViewHolder(vh, position);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
		NoticeBoardStuBean.DataBean dataBean = dataBeanList.get(position);
		viewHolder.mTvName.setText(dataBean.stname);
		// The name's width limit depends on where the attendance buttons land, which is only known
		// after layout. It is therefore set in a pre-draw listener that removes itself on its
		// first call.
		final ViewTreeObserver observer = viewHolder.mLlAttendStatus.getViewTreeObserver();
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				ViewTreeObserver liveObserver = viewHolder.mLlAttendStatus.getViewTreeObserver();
				if (liveObserver.isAlive()) {
					liveObserver.removeOnPreDrawListener(this);
				}
				// Example: if the buttons start at 600 px and 100 dp is 300 px, the name is capped
				// at 300 px.
				viewHolder.mTvName.setMaxWidth(viewHolder.mLlAttendStatus.getLeft() - ViewUtils.dp2px(context, 100.0F));
				return true;
			}
		});
		viewHolder.mTvTime.setText(dataBean.starttime + "-" + dataBean.endtime);
		// Teacher text falls back from tname to uText, then to a fixed placeholder.
		if (!TextUtils.isEmpty(dataBean.tname)) {
			viewHolder.mTvTeacherName.setText(dataBean.tname);
		} else if (!TextUtils.isEmpty(dataBean.uText)) {
			viewHolder.mTvTeacherName.setText(dataBean.uText);
		} else {
			viewHolder.mTvTeacherName.setText("暂无授课教师");
		}
		viewHolder.mTvClassInfo.setText(TextUtils.isEmpty(dataBean.classtext) ? "" : dataBean.classtext);
		// If the package name is empty or one of the two listed names, the course text shows
		// claname, unless claname is empty or "-". Otherwise it shows the package name followed by
		// the course name in parentheses. A leading "·" is added only when class text is already
		// shown.
		if (TextUtils.isEmpty(dataBean.paymentpackagename) || TextUtils.equals(dataBean.paymentpackagename, "未缴费")
				|| TextUtils.equals(dataBean.paymentpackagename, "仅记录出勤")) {
			if (!TextUtils.isEmpty(dataBean.claname) && !TextUtils.equals(dataBean.claname, "-")) {
				viewHolder.mTvCourseInfo.setText((TextUtils.isEmpty(dataBean.claname) ? "" :
						((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText()) ? "" : "·") + dataBean.claname)));
			} else {
				viewHolder.mTvCourseInfo.setText("");
			}
		} else {
			viewHolder.mTvCourseInfo.setText((TextUtils.isEmpty(dataBean.paymentpackagename) ? "" :
					((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText()) ? "" : "·") + dataBean.paymentpackagename))
					+ (TextUtils.isEmpty(dataBean.coursename) ? "" : "(" + dataBean.coursename + ")"));
		}

		// 剩余课时
		StringBuffer remainCourseBuilder = new StringBuffer();
		// Built as HTML so that parts can be coloured red. The leading "·" appears only if class
		// or course text is non-empty.
		if (dataBean.isNoSelectCourse) {
			remainCourseBuilder.append((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText()) && TextUtils.isEmpty(viewHolder.mTvCourseInfo.getText()) ? "" : "·")
					+ "<font color='#ff4443'>不选择任何课程包</font>");
		} else if (TextUtils.isEmpty(dataBean.typesign)) {
			remainCourseBuilder.append((TextUtils.isEmpty(viewHolder.mTvClassInfo.getText()) && TextUtils.isEmpty(viewHolder.mTvCourseInfo.getText()) ? "" : "·")
					+ "<font color='#ff4443'>暂未购买课程</font>");
		} else {
			// When CommonUtil.isContainTimeAttend accepts typesign, negative hours are shown raw
			// in red. Non-negative hours drop a trailing ".0", so 3.0 becomes "3" while 2.5 stays.
			// Failing that, a payEndtime yields days left, with negative values clamped to 0. If
			// none of these apply, the text stays empty.
			if (dataBean.remaininghours < 0 && CommonUtil.isContainTimeAttend(dataBean.typesign)) {
				remainCourseBuilder.append("&nbsp" + "(剩余<font color='#ff4443'>"
						+ String.valueOf(dataBean.remaininghours) + CommonUtil.getCourseChargeMode(dataBean.typesign) + "</font>)");
			} else if (CommonUtil.isContainTimeAttend(dataBean.typesign)) {
				remainCourseBuilder.append("&nbsp" + "(剩余"
						+ String.valueOf(dataBean.remaininghours).replaceAll("\\.0$", "") + CommonUtil.getCourseChargeMode(dataBean.typesign) + ")");
			} else if (!TextUtils.isEmpty(dataBean.payEndtime)) {
				remainCourseBuilder.append("&nbsp" + "(剩余"
						+ (TimeUtil.getOutOfDateDays(dataBean.payEndtime) >= 0 ? TimeUtil.getOutOfDateDays(dataBean.payEndtime) : 0)
						+ "天)");
			}

		}
		// fromHtml renders the font colour tags and the &nbsp entity built above.
		viewHolder.mTvRemainCourse.setText(Html.fromHtml(remainCourseBuilder.toString()));

		// The count badge is shown only when pkSize is above 1, though its text is set either way.
		viewHolder.mTvNum.setVisibility(dataBean.pkSize > 1 ? View.VISIBLE : View.GONE);
		viewHolder.mTvNum.setText(String.valueOf(dataBean.pkSize));

		// attendType "01" or "04" selects attend, "02" selects leave and "03" selects absent. Any
		// other value leaves all three unselected.
		viewHolder.mTvAttend.setSelected(TextUtils.equals(dataBean.attendType, "01") || TextUtils.equals(dataBean.attendType, "04"));
		viewHolder.mTvLeave.setSelected(TextUtils.equals(dataBean.attendType, "02"));
		viewHolder.mTvAbsent.setSelected(TextUtils.equals(dataBean.attendType, "03"));

		// A negative expendcnt or empty typesign clears both consume texts and caps class and
		// course at 120 dp each. A count for a selected course shares 180 dp. The remaining case,
		// isNoSelectCourse, shares 120 dp.
		if (dataBean.expendcnt < 0 || TextUtils.isEmpty(dataBean.typesign)) {
			viewHolder.mTvCourseConsumeHint.setText("");
			viewHolder.mTvCourseConsume.setText("");
			viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 120.0F));
			viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 120.0F));
		} else if (!TextUtils.isEmpty(dataBean.typesign)
				&& dataBean.expendcnt >= 0
				&& !dataBean.isNoSelectCourse) {
			viewHolder.mTvCourseConsumeHint.setText("本次扣减课时");
			viewHolder.mTvCourseConsume.setText(String.valueOf(dataBean.expendcnt));
			// A measured width of 0 means no measure has happened yet, so each side gets 90 dp.
			// Otherwise a side over 90 dp gets whatever the other leaves of 180 dp. For example,
			// class at 130 dp and course at 40 dp caps class at 140 dp. Measured widths come from
			// the last layout pass, not from the text just set.
			if (viewHolder.mTvCourseInfo.getMeasuredWidth() == ViewUtils.dp2px(context, 0.0F)) {
				viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
				viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
			} else {
				if (viewHolder.mTvClassInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 90.0F)
						&& viewHolder.mTvCourseInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 90.0F)) {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
				} else if (viewHolder.mTvClassInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 90.0F)) {
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 180.0F) - viewHolder.mTvCourseInfo.getMeasuredWidth());
				} else if (viewHolder.mTvCourseInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 90.0F)) {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 180.0F) - viewHolder.mTvClassInfo.getMeasuredWidth());
				} else {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 90.0F));
				}
			}
		} else {
			viewHolder.mTvCourseConsumeHint.setText("仅记录考勤信息，不扣减课时");
			viewHolder.mTvCourseConsume.setText("");
			// Same split as above, with a 60 dp share and a 120 dp total.
			if (viewHolder.mTvCourseInfo.getMeasuredWidth() == ViewUtils.dp2px(context, 0.0F)) {
				viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
				viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
			} else {
				if (viewHolder.mTvClassInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 60.0F)
						&& viewHolder.mTvCourseInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 60.0F)) {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
				} else if (viewHolder.mTvClassInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 60.0F)) {
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 120.0F) - viewHolder.mTvCourseInfo.getMeasuredWidth());
				} else if (viewHolder.mTvCourseInfo.getMeasuredWidth() > ViewUtils.dp2px(context, 60.0F)) {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 120.0F) - viewHolder.mTvClassInfo.getMeasuredWidth());
				} else {
					viewHolder.mTvCourseInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
					viewHolder.mTvClassInfo.setMaxWidth(ViewUtils.dp2px(context, 60.0F));
				}
			}
		}

		// Handlers are attached only if a listener was set before this bind. Each handler reports
		// the position captured at this bind, not a later one.
		if (listener != null) {
			viewHolder.mTvAttend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onAttendClick(position);
				}
			});
			viewHolder.mTvLeave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onLeaveClick(position);
				}
			});
			viewHolder.mTvAbsent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onAbsentClick(position);
				}
			});
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onItemClick(position);
				}
			});
			// Expanding the note is wired only inside this branch as well.
			viewHolder.mTvContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewHolder.mTvContent.setShowAll();
				}
			});
		}
	}

	/**
	 * Fields are filled through the generated binding class when the holder is constructed.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_time)
		TextView mTvTime;
		@BindView(R.id.tv_teacher_name)
		TextView mTvTeacherName;
		@BindView(R.id.tv_class_info)
		TextView mTvClassInfo;
		@BindView(R.id.tv_course_info)
		TextView mTvCourseInfo;
		@BindView(R.id.tv_remain_course)
		TextView mTvRemainCourse;
		@BindView(R.id.tv_num)
		TextView mTvNum;
		@BindView(R.id.tv_course_consume_hint)
		TextView mTvCourseConsumeHint;
		@BindView(R.id.tv_course_consume)
		TextView mTvCourseConsume;
		@BindView(R.id.tv_attend)
		TextView mTvAttend;
		@BindView(R.id.tv_leave)
		TextView mTvLeave;
		@BindView(R.id.tv_absent)
		TextView mTvAbsent;
		@BindView(R.id.ll_attend_status)
		LinearLayout mLlAttendStatus;
		@BindView(R.id.tv_content)
		ShowAllTextView mTvContent;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnClickListener {
		void onAttendClick(int position);

		void onLeaveClick(int position);

		void onAbsentClick(int position);

		void onItemClick(int position);
	}
}
