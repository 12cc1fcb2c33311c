/*
 * Lets the user pick classrooms from a list that a presenter loads, and optionally add a typed
 * name, then hands the picks back to the caller as an id-to-name map in the activity result.
 * onCreate builds the views, the presenter and the adapter, wires the listeners, then asks for the
 * list, and the presenter answers through the view callbacks below. Row delete and edit actions
 * first store the row's values in fields that the presenter reads back through the getter methods.
 * The selected state of the add button serves as the confirm flag, and judgeCanConfirm recomputes
 * it after each change.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_class_room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.adapter.SelectClassRoomAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.EditClassAddressDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选择教室
 */
public class SelectClassroomActivity extends EditTextActivity implements OrgCourseScheduleContract.CoursePlanSelectClassRoomView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rv_common_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rl_input)
    RelativeLayout mRlInput;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.pb)
    ProgressBar mPb;

    private SelectClassRoomAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initData; it is changed in place and followed by
     * notifyDataSetChanged, so the field must keep pointing at the same list object.
     */
    private List<CourseScheduleAddressListBean.ListBean> mDataList;
    /**
     * Row id returned to the presenter by getCrid; the delete and edit actions set it before they
     * call the presenter.
     */
    private String mAddressId;

    OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter presenter;
    private EditClassAddressDialog mEditClassAddressDialog;
    /**
     * Name, capacity text and remark of the row being edited, returned by the getters; confirming
     * the edit dialog overwrites them with the user's input.
     */
    private String mName;
    private String mSize;
    private String mBackUp;

    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classroom);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // The order matters: initData creates the presenter and the adapter that initListener
        // attaches to and that the list request at the end uses.
        initView();
        initData();
        initListener();
        presenter.getListData(false);
    }

    private void initView() {
        mTvTitle.setText("教室场地");
        mTvAdd.setVisibility(View.VISIBLE);

        // Created here so showLoading can show or dismiss it once the presenter starts working.
        hud = HUDUtils.create(this);
    }

    private void initListener() {
        mAdapter.setMoreOperationsListener(new SelectClassRoomAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(final int position) {
                // Positions past the loaded rows are ignored; the id is stored so getCrid returns
                // it, and deletion starts only when the right-hand button of the dialog is
                // pressed.
                if (position < mDataList.size()) {
                    CourseScheduleAddressListBean.ListBean listBean = mDataList.get(position);
                    mAddressId = listBean.crid;
                    DialogUtil.showCommonHintDialog(SelectClassroomActivity.this, "提示", "确定要删除该教室吗？", "取消",
                            "确定", new int[]{0,0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The same position comes back in deleteSuccess, which removes
                                    // that row from mDataList.
                                    presenter.deleteClassRoom(position);
                                }
                            });

                }
            }

            @Override
            public void onImproveClick(int position) {
                // Copies the row into the fields so the dialog opens prefilled; the capacity is
                // turned into text by string concatenation.
                CourseScheduleAddressListBean.ListBean listBean = mDataList.get(position);
                mAddressId = listBean.crid;
                mName = listBean.classroom;
                mSize = listBean.capacity + "";
                mBackUp = listBean.remark;
                // A tap while the dialog is already showing closes it instead of opening a second
                // one.
                if (mEditClassAddressDialog != null && mEditClassAddressDialog.isShowing()) {
                    mEditClassAddressDialog.dismiss();
                } else {
                    mEditClassAddressDialog = new EditClassAddressDialog(SelectClassroomActivity.this, mAddressId, mName, mSize, mBackUp, new EditClassAddressDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String crId, String name, String size, String backUp) {
                            // The confirmed values replace the fields before addClassRoom because
                            // the presenter reads them back through getCrid, getClassRoomName,
                            // getClassRoomSize and getBackUp.
                            mAddressId = crId;
                            mName = name;
                            mSize = size;
                            mBackUp = backUp;

                            presenter.addClassRoom();
                        }
                    });
                    mEditClassAddressDialog.show();
                }
            }
        });

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectedNum) {
                // Any change in how many rows are picked re-evaluates whether confirm is allowed.
                judgeCanConfirm();
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input unticks the typed-name box; text made only of spaces keeps it
                // ticked, but the result builder trims it and leaves it out.
                if (mEtName.getText().toString().length() == 0) {
                    mCheckbox.setSelected(false);
                }

                judgeCanConfirm();
            }
        });
    }

    private void initData() {
        // the presenter registers itself through setPresenter
        new CoursePlanSelectClassRoomPresenterImpl(this);

        // The caller's map has classroom ids as keys and names as values, with the empty-string
        // key holding a typed name; for example a map of "" to X and "12" to Y preselects row 12,
        // ticks the box and puts X back in the input.
        HashMap<String, String> selectedMap = (HashMap<String, String>) getIntent().getSerializableExtra(
                SelectClassroomActivity.ARG_SELECT_CLASSROOM_ID_NAME_HASHMAP);

        mDataList = new ArrayList<>();
        mAdapter = new SelectClassRoomAdapter(this, mDataList);

        if (selectedMap!=null&&selectedMap.size()>0) {
            mAdapter.setSelectIds(new LinkedHashSet<String>(selectedMap.keySet()));
            if (selectedMap.containsKey("")) {
                mCheckbox.setSelected(true);
                mEtName.setText(selectedMap.get(""));
                // Puts the cursor after the restored text.
                mEtName.setSelection(mEtName.getText().toString().length());
                judgeCanConfirm();
            }
        }

        CommonUtil.initVerticalRecycleView(this,mRvAddressList, R.drawable.recycler_view_divider_bg_height_0);
        mRvAddressList.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        // The HUD is left alone once the activity is finishing, because presenter callbacks can
        // arrive after the user has left.
        if (isViewFinished()) {
            return;
        }

        if (isShow) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<CourseScheduleAddressListBean.ListBean> list, boolean isMore) {
        if (isViewFinished()) {
            return;
        }

        // Results are appended rather than replacing the list, so a reload must clear mDataList
        // first, as addSuccess does.
        mRlPb.setVisibility(View.GONE);
        if (!CommonUtil.isListEmpty(list)) {
            mDataList.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

        // noData only shows the empty view when the list is empty, so calling it after a
        // successful load is harmless.
        noData();
        judgeCanConfirm();
    }

    @Override
    public void getListDataFail(String errorMessage) {
        if (isViewFinished()) {
            return;
        }

        mRlPb.setVisibility(View.GONE);
        noData();
        ToastUtil.toastCenter(this, errorMessage);
    }

    @Override
    public void addSuccess() {
        if (isViewFinished()) {
            return;
        }

        // On success the dialog is closed and the list is loaded again to show the change.
        if (mEditClassAddressDialog != null && mEditClassAddressDialog.isShowing()) {
            mEditClassAddressDialog.dismiss();
        }
        // Clearing before the reload keeps getListDataSuccess, which appends, from doubling the
        // rows.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getListData(false);
    }

    @Override
    public void addFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void deleteSuccess(int position) {
        // The id is read before the row is removed, since afterwards the position would point at
        // the next row or past the end.
        mAdapter.removeSelectId(mDataList.get(position).crid);
        mDataList.remove(position);
        mAdapter.notifyDataSetChanged();

        // The empty view reappears only when the last row has been deleted.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noMoreData() {
        mRlPb.setVisibility(View.GONE);
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }

        mRlPb.setVisibility(View.GONE);
        mTvNoContent.setText("暂无" + "教室场地");
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getClassRoomName() {
        return mName;
    }

    @Override
    public String getClassRoomSize() {
        return mSize + "";
    }

    @Override
    public String getBackUp() {
        return mBackUp;
    }

    @Override
    public String getCrid() {
        return mAddressId;
    }

    @OnClick({R.id.tv_add, R.id.iv_finish, R.id.fl_ck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.fl_ck:
                // Ticking needs the box to be unticked and the trimmed input to be non-empty; any
                // other tap unticks it, so a tap on an unticked box with only spaces typed leaves
                // it unticked.
                if (!mCheckbox.isSelected() && mEtName.getText().toString().trim().length() > 0) {
                    mCheckbox.setSelected(true);
                }else {
                    mCheckbox.setSelected(false);
                }

                judgeCanConfirm();
                break;

            case R.id.tv_add:
                // Recomputed first so the flag matches the current box and selection before it
                // gates the result.
                judgeCanConfirm();
                if (mTvAdd.isSelected()) {
                    Intent i = new Intent();
                    // A LinkedHashMap puts the typed name under the empty-string key ahead of the
                    // adapter's id-to-name entries, the same shape initData reads when the screen
                    // opens.
                    LinkedHashMap<String, String> result = new LinkedHashMap<>();

                    if (mCheckbox.isSelected()&&mEtName.getText().toString().trim().length()>0) {
                        result.put("", mEtName.getText().toString().trim());
                    }

                    if (mAdapter.getSelectClassroomData().size() > 0) {
                        result.putAll(mAdapter.getSelectClassroomData());
                    }

                    // The same extra key carries the selection both into this screen and back out
                    // of it.
                    i.putExtra(SelectClassroomActivity.ARG_SELECT_CLASSROOM_ID_NAME_HASHMAP, result);
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
        }
    }

    private void judgeCanConfirm() {
        // Confirm is allowed when the typed-name box is ticked or the adapter reports at least one
        // selected id; with the box unticked and no rows picked this gives false, and tapping add
        // does nothing.
        mTvAdd.setSelected(mCheckbox.isSelected() || mAdapter.getSelectIDs().size() > 0);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the name input as the only edit view id handed to the EditTextActivity base class.
        return new int[]{R.id.et_name};
    }

    private static final String ARG_SELECT_CLASSROOM_ID_NAME_HASHMAP = "arg_classroom_id_name_hashmap";

    /**
     * 启动此Activity，传入已选中的教室（id与名称），结果中返回选中的教室
     */
    public static void startActivity(BaseActivity baseActivity, HashMap<String, String> classRoomIdNameHashMap, int requestCode) {
        // The caller receives the map in onActivityResult under requestCode; a null or empty map
        // leaves nothing preselected.
        Intent intent = new Intent(baseActivity, SelectClassroomActivity.class);
        intent.putExtra(ARG_SELECT_CLASSROOM_ID_NAME_HASHMAP, classRoomIdNameHashMap);
        baseActivity.startActivityForResult(intent, requestCode);
    }
}
