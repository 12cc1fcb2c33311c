/*
 * Lets the user pick one teacher from a list or type a free-text name, then returns the choice to
 * the caller as a name and id pair in a RESULT_OK intent. The presenter loads teachers and calls
 * back onTeacherListSuccess or onError. The loaded teachers go into an ArrayList that is shared
 * with the adapter. A picked teacher and a typed name exclude each other: typing clears the
 * selected id, and picking a row saves and finishes at once. Initial values arrive in the starting
 * intent under TEACHER_NAME and TEACHER_ID.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers;

import android.app.Activity;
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
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SetTeachersActivity extends BaseActivity implements CreateNotificationContract.TeacherView {
    /**
     * Same keys for the incoming extras and the result intent, so callers read the result with
     * these constants.
     */
    public static final String TEACHER_NAME = "teacher_name";
    public static final String TEACHER_ID = "teacher_id";

    @BindView(R.id.title) TextView title;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.et_course_title) EditText editText;
    @BindView(R.id.tv_list_hint) TextView tvListHint;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindColor(R.color.weilai_color_003) int blueColor;

    private CourseTeacherAdapter adapter;
    private CreateNotificationContract.Presenter presenter;
    private List<TeacherMsgBean.DataBean> dataBeanList;
    private String teacherName, teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_teachers);
        unbinder = ButterKnife.bind(this);
        // Order matters: initView creates the adapter that initListener and getIntentData use, and
        // the text watcher is attached before getIntentData so filling in the name passes through
        // it and sets teacherName.
        initData();
        initView();
        initListener();
        getIntentData();

        // Loading starts after the initial selection is set, so the matching row shows as selected
        // as soon as the data arrives.
        presenter.getTeachers();
    }

    private void getIntentData() {
        teacherName = getIntent().getStringExtra(TEACHER_NAME);
        teacherId = getIntent().getStringExtra(TEACHER_ID);

        // An id wins over a name. Only a name with no id is written into the edit text, which
        // keeps the watcher (it clears a non-empty teacherId) from wiping an incoming selection.
        // With an id, the intent's name stays in teacherName and the row with that uid is
        // highlighted.
        if(TextUtils.isEmpty(teacherId) && !TextUtils.isEmpty(teacherName)) {
            editText.setText(teacherName);
            editText.setSelection(teacherName.length());
        } else if(!TextUtils.isEmpty(teacherId)) {
            adapter.setSelectedTeacherId(teacherId);
        }
    }

    private void initListener() {
        CommonUtil.setMaxInputFilter(this, editText, 10, "不能超过10字");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit replaces the chosen teacher with the trimmed typed text and drops the
                // selected id, so a later save returns that name with an empty id.
                teacherName = editText.getText().toString().trim();

                if(!TextUtils.isEmpty(teacherId)) {
                    teacherId = "";
                    adapter.setSelectedTeacherId(teacherId);
                }
            }
        });

        adapter.setOnClickListener(new CourseTeacherAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isSelected) {
                // isSelected is true when the tap selected a row, whose name and uid are read from
                // the shared list at that position. A tap that deselects clears both values, so
                // saving afterwards returns empty strings.
                if(isSelected) {
                    teacherName = dataBeanList.get(position).getName();
                    teacherId = dataBeanList.get(position).getUid();
                    // 保存并跳转页面返回
                    save();
                } else {
                    teacherName = "";
                    teacherId = "";
                }
            }
        });
    }

    private void initView() {
        title.setText("教师教练");
        tvSave.setText("确定");
        tvSave.setTextColor(blueColor);

        dataBeanList = new ArrayList<>();
        adapter = new CourseTeacherAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }

    private void initData() {
        presenter = new CreateNotificationPresenter(this);
        ((CreateNotificationPresenter) presenter).setView(this);
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 返回所选教师的姓名和ID
     */
    private void save() {
        Intent intent = new Intent();
        // Either value may be null when the activity started without extras and nothing was typed
        // or picked.
        intent.putExtra(TEACHER_NAME, teacherName);
        intent.putExtra(TEACHER_ID, teacherId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tracked in RxApiManager under this key, which joins a fixed name
        // with the current user's cache suffix.
        RxApiManager.get().cancel("appfindOrgTecherList" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onTeacherListSuccess(List<TeacherMsgBean.DataBean> dataBeans) {
        if(dataBeans != null) {
            // Appends into the adapter's backing list instead of replacing it; a null result
            // leaves the list unchanged but still triggers a refresh.
            dataBeanList.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();

        // The hint is shown only when at least one teacher was returned.
        if(dataBeans == null || dataBeans.size() == 0) {
            tvListHint.setVisibility(View.GONE);
        } else {
            tvListHint.setVisibility(View.VISIBLE);
        }
    }
}
