/*
 * Lets the user choose a course from a loaded list or type a course name, then returns the name
 * and id to the caller as the activity result. onCreate builds the presenter, adapter and
 * listeners, reads the starting name and id from the intent, and then asks the presenter for the
 * course list. courseName and courseId are shared state. The text watcher, row taps and the list
 * callback each overwrite them, and save() sends whatever they hold at that moment.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_title;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SetCourseTitleActivity extends BaseActivity implements CreateNotificationContract.CourseView {
	public static final String COURSE_NAME = "course_name";
	public static final String COURSE_ID = "course_id";
	@BindView(R.id.txt_title)
	TextView title;
	@BindView(R.id.btn_top_bar_right)
	TextView tvSave;
	@BindView(R.id.et_course_title)
	EditText etCourseTitle;
	@BindView(R.id.tv_list_hint)
	TextView tvListHint;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindColor(R.color.weilai_color_003)
	int blueColor;

	private String courseName;
	private String courseId;
	private List<CourseBean.DataBean> dataBeanList;
	private CourseTitleAdapter adapter;
	private CreateNotificationContract.Presenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_course_title);
		unbinder = ButterKnife.bind(this);

		// initView must run before initListener, because the listener setup uses the adapter.
		// getIntentData runs before getCourseList so that onCourseSuccess can compare the starting
		// name with the loaded list.
		initData();
		initView();
		initListener();
		getIntentData();
		presenter.getCourseList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending course-list request. Its key is the request name plus the current
		// user's cache suffix.
		RxApiManager.get().cancel("appFindNoticeClanameList" + UserRepository.getInstance().getCacheKeySuffix());
	}

	private void getIntentData() {
		courseName = getIntent().getStringExtra(COURSE_NAME);
		courseId = getIntent().getStringExtra(COURSE_ID);
	}

	private void initData() {
		presenter = new CreateNotificationPresenter(this);
		((CreateNotificationPresenter) presenter).setView(this);
	}

	private void initView() {
		title.setText("课程名称");
		tvSave.setText("确定");
		tvSave.setSelected(true);
		dataBeanList = new ArrayList<>();
		adapter = new CourseTitleAdapter(dataBeanList);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));

	}

	private void initListener() {
		// Limits input to 20 characters and shows the given message when the limit is hit.
		CommonUtil.setMaxInputFilter(this, etCourseTitle, 20, "不能超过20字");
		etCourseTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing makes the trimmed text the name to return. If a list course was picked,
				// its id and tick are dropped, so a typed name goes back without an id.
				courseName = etCourseTitle.getText().toString().trim();
				if (!TextUtils.isEmpty(courseId)) {
					courseId = "";
					adapter.setSelectedCourseTitle("");
				}
			}
		});

		adapter.setOnClickListener(new CourseTitleAdapter.OnClickListener() {
			@Override
			public void onItemClick(View view, int position, boolean isSelect) {
				// Choosing a row returns at once through save(). Deselecting clears both values,
				// so a later save returns empty strings.
				if (isSelect) {
					courseName = dataBeanList.get(position).getClaname();
					courseId = dataBeanList.get(position).getCilid();
					save();
				} else {
					courseName = "";
					courseId = "";
				}
			}
		});
	}


	@Override
	public void onCourseSuccess(List<CourseBean.DataBean> dataBeans) {
		if (dataBeans != null) {
			// Appends to the same list the adapter holds, so notifyDataSetChanged is enough to
			// show the new rows.
			dataBeanList.addAll(dataBeans);
		}
		adapter.notifyDataSetChanged();

		// The list hint shows only when at least one course came back.
		if (dataBeans == null || dataBeans.size() == 0) {
			tvListHint.setVisibility(View.GONE);
		} else {
			tvListHint.setVisibility(View.VISIBLE);
		}

		// Builds a probe with the starting name and id. contains then uses CourseBean.DataBean's
		// own equals to look for it in the loaded list.
		CourseBean.DataBean dataBean = new CourseBean.DataBean();
		dataBean.setClaname(courseName);
		dataBean.setCilid(courseId);
		// A matching course is ticked in the list. Otherwise the name goes into the edit box with
		// the cursor at its end. That setText fires the text watcher, which also clears a
		// non-empty starting id. For example, a starting ("Art", "5") not found in the list
		// returns ("Art", "") on save.
		if (!TextUtils.isEmpty(courseName) && dataBeanList.contains(dataBean)) {
			adapter.setSelectedCourseTitle(courseName);
		} else if (!TextUtils.isEmpty(courseName)) {
			etCourseTitle.setText(courseName);
			etCourseTitle.setSelection(courseName.length());
		}
	}

	@Override
	public void onError(String s) {
		ToastUtil.toastCenter(this, s);
	}

	@OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_bar_left:
				finish();
				break;
			case R.id.btn_top_bar_right:
				save();
				break;
		}
	}

	/**
	 * Always reports RESULT_OK, even when both values are empty.
	 */
	private void save() {
		Intent intent = new Intent();
		intent.putExtra(COURSE_NAME, courseName);
		intent.putExtra(COURSE_ID, courseId);
		setResult(RESULT_OK, intent);
		finish();
	}
}
