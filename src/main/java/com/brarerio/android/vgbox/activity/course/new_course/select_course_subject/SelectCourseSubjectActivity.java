/*
 * Shows a list of course subjects the user can pick from and returns the picked ones to the caller
 * as an id-to-name map. The activity is the view half of a pair with
 * SelectCourseSubjectPresenterImpl. It asks the presenter to load, add, edit or delete subjects,
 * and the presenter answers through the view methods at the bottom, which update mDataList and the
 * adapter. Subjects come either from the server or from an "arg_data" map passed in; when that map
 * is passed, no list request is made. preSelectIds and hasChanged track whether a subject the
 * caller had already selected was edited or deleted, so leaving with back still hands the caller
 * the current names.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_subject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.activity.base.CommonEditTextActivity;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.adapter.SelectCourseSubjectAdapter;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class SelectCourseSubjectActivity extends BaseActivity implements NewCourseContact.CourseSubjectView{

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.fl_add_subject)
    FrameLayout mFlAddSubject;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Assigned only in setPresenter, and every server action in this class goes through it. It
     * must therefore be set before onCreate reaches the initial list request.
     */
    NewCourseContact.CourseSubjectPresenter subjectPresenter;
    /**
     * Set when a subject from the caller's original selection is edited or deleted; onBackPressed
     * only builds a result when this is true.
     */
    private boolean hasChanged;
    /**
     * Holds the keys of the caller's selectedMap, in that map's iteration order. It is also handed
     * to the adapter as the starting selection and stays an empty set when nothing was passed.
     */
    private LinkedHashSet<String> preSelectIds;
    private KProgressHUD hud;
    private SelectCourseSubjectAdapter mAdapter;
    /**
     * The list handed to the adapter's constructor. The view callbacks modify it in place and then
     * call notifyDataSetChanged.
     */
    private List<CourseSubject.DataBean> mDataList;
    /**
     * True whenever the "arg_common_flag" extra is present, which both startActivitySelectSingle
     * and startActivityWithData set. In this mode the edit/delete menu and the add row are not
     * offered.
     */
    private boolean isSingleSelect;
    private DropUpShowDialog customTagDialog;
    /**
     * Row whose menu was opened last. onActivityResult uses it for the edit result, because the
     * edit screen is started without the position.
     */
    private int selectedPosition = 0;
    /**
     * Request codes that tell the edit-name result apart from the add-name result when
     * CommonEditTextActivity returns.
     */
    private static final int EDIT_CODE = 1;
    private static final int ADD_CODE = 2;
    private String courseId;

    /**
     * Opens the picker in multi-select mode. selectedMap (id to name) becomes the initial
     * selection, and the result comes back to the caller's onActivityResult under requestCode.
     */
    public static void startActivity(BaseActivity activity, HashMap<String, String> selectedMap, int requestCode) {
        Intent intent = new Intent(activity, SelectCourseSubjectActivity.class);
        intent.putExtra("arg_course_subject_hashmap", selectedMap);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivitySelectSingle(BaseActivity activity, HashMap<String, String> selectedMap, int requestCode) {
        Intent intent = new Intent(activity, SelectCourseSubjectActivity.class);
        intent.putExtra("arg_course_subject_hashmap", selectedMap);
        intent.putExtra("arg_common_flag", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Single-select mode with a fixed list: dataMap entries become the rows, and onCreate skips
     * the server request because "arg_data" is present.
     */
    public static void startActivityWithData(BaseActivity activity, HashMap<String, String> selectedMap,
                                             HashMap<String, String> dataMap, int requestCode) {
        Intent intent = new Intent(activity, SelectCourseSubjectActivity.class);
        intent.putExtra("arg_course_subject_hashmap", selectedMap);
        intent.putExtra("arg_data", dataMap);
        intent.putExtra("arg_common_flag", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course_subject);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData must run first, because it sets isSingleSelect and creates mAdapter, which
        // initView and initListener both read.
        initData();
        initView();
        initListener();
        if (!getIntent().hasExtra("arg_data")) {
            //请求服务器数据
            subjectPresenter.getSubjectList(courseId);
        }
    }

    private void initData() {
        hasChanged = false;
        preSelectIds = new LinkedHashSet<>();
        // The instance is not stored here; subjectPresenter is only filled in by setPresenter.
        new SelectCourseSubjectPresenterImpl(this);
        HashMap<String, String> hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("arg_course_subject_hashmap");
        isSingleSelect = getIntent().hasExtra("arg_common_flag");
        HashMap<String, String> dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("arg_data");
        // A missing or empty dataMap leaves an empty list for the server response to fill. HashMap
        // iteration order is not defined, so rows built from dataMap can appear in any order.
        if (dataMap != null && dataMap.size() > 0) {
            mDataList = new ArrayList<>();

            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                mDataList.add(new CourseSubject.DataBean(entry.getValue(), entry.getKey()));
            }
        } else {
            mDataList = new ArrayList<>();
        }

        mAdapter = new SelectCourseSubjectAdapter(this, mDataList);
        if (isSingleSelect) {
            mAdapter.setSingleSelect();
        }
        // With no preselection, preSelectIds stays the empty set created above, which keeps it
        // non-null for the size() checks in onBackPressed and the delete and edit paths.
        if (hashMap != null && hashMap.size() > 0) {
            preSelectIds = new LinkedHashSet<>(hashMap.keySet());
            mAdapter.setSelectIds(preSelectIds);
        }

        judgeCanConfirm();
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRecyclerView, 44);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // Only multi-select mode lets a row tap open the edit/delete menu.
        if (!isSingleSelect) {
            mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CourseSubject.DataBean>() {
                @Override
                public void onItemClick(CourseSubject.DataBean item, int position) {
                    showCustomTagDialog(position);
                }
            });
        }

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int dateCount) {
                judgeCanConfirm();
            }
        });
    }

    private void initView() {
        hud = HUDUtils.create(this);
        // The confirm branch in onClick only runs while tv_add is selected, so this line is what
        // enables it.
        mTvAdd.setSelected(true);
        if(isSingleSelect){
            mTvHint.setText("请选择");
            mFlAddSubject.setVisibility(View.GONE);
        }
    }

    private void showCustomTagDialog(final int position) {
        // Taps are ignored while the menu is open, so a second tap cannot overwrite
        // selectedPosition for a pending action.
        if (customTagDialog != null && customTagDialog.isShowing()) {
            return;
        }
        selectedPosition = position;
        // The name is read now and captured for the title and for the edit screen's prefilled
        // text.
        final String subjectName = mDataList.get(position).sname;
        customTagDialog = new DropUpShowDialog(this, R.style.transdialog);
        customTagDialog.setTvTitle(subjectName);
        List<View> viewList = new ArrayList<>();
        viewList.add(DialogUtil.generateMiddleItemView(this,
                "编辑", -1));
        viewList.add(DialogUtil.generateMiddleItemView(this,
                "删除", -1));
        customTagDialog.addViews(viewList);
        customTagDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is the index of the added views: 0 is edit and 1 is delete. The menu is
                // closed after either choice.
                switch (which) {
                    case 0:
                        CommonEditTextActivity.startactivity(SelectCourseSubjectActivity.this,
                                "编辑科目", subjectName, "请输入科目名称（20字以内）", 20, EDIT_CODE);
                        break;
                    case 1:
                        showDeleteDialog(position);
                        break;
                }
                customTagDialog.dismiss();
            }
        });
        customTagDialog.show();
    }

    //显示删除提示框
    private void showDeleteDialog(final int position) {
        DialogUtil.showCommonDialog(SelectCourseSubjectActivity.this,
                "删除提示", "确定要删除此科目？", "取消", "删除", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // hasChanged is set before the server answers. The row itself is only
                        // removed later, in deleteSuccess.
                        String sid = mDataList.get(position).sid;
                        if(preSelectIds != null&&preSelectIds.size()>0){
                            if(preSelectIds.contains(sid)){
                                hasChanged = true;
                            }
                        }

                        subjectPresenter.deleteSubject(sid, position);
                    }
                });
    }

    private void judgeCanConfirm() {
        // 确认按钮始终可点击，无需判断
    }

    @OnClick({R.id.iv_finish, R.id.fl_add_subject, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.fl_add_subject:
                //增加科目
                CommonEditTextActivity.startactivity(this,
                        "新增科目", "", "请输入科目名称（20字以内）", 20, ADD_CODE);
                break;
            case R.id.tv_add:
                // The result map holds the adapter's current selection, or is empty when nothing
                // is picked. Copying it into a LinkedHashMap keeps the adapter map's iteration
                // order.
                if (mTvAdd.isSelected()) {
                    Intent intent = new Intent();
                    HashMap<String, String> data = new LinkedHashMap<>();
                    if(mAdapter.getSelectSubjectData().size()>0) {
                        data.putAll(mAdapter.getSelectSubjectData());
                    }
                    intent.putExtra("arg_course_subject_hashmap", data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits are ignored, and so is blank input, so no request is sent in either
        // case.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("common_input_content"))) {
                    // selectedPosition still points at the row whose menu launched the edit.
                    String sid = mDataList.get(selectedPosition).sid;
                    if(preSelectIds != null&&preSelectIds.size()>0){
                        if(preSelectIds.contains(sid)){
                            hasChanged = true;
                        }
                    }
                    // On success, editSuccess reloads the whole list rather than patching this
                    // row.
                    subjectPresenter.editSubject(data.getStringExtra("common_input_content")
                            , sid, selectedPosition);
                }
            }
            if (requestCode == ADD_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("common_input_content"))) {
                    subjectPresenter.addSubject(data.getStringExtra("common_input_content"));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only when a pre-selected subject changed is the id-to-name map rebuilt from the current
        // list. Renamed subjects then carry their new names and deleted ones drop out. For
        // example, if the caller passed {a:Math, b:Art}, b is deleted and a is renamed to Maths,
        // the result is {a:Maths}. Otherwise no result is set, and the caller receives
        // RESULT_CANCELED.
        if(hasChanged && preSelectIds.size()>0){
            HashMap<String, String> map = new LinkedHashMap<>();
            for (String selectedId : preSelectIds) {
                // The nested scan costs ids times rows. If two rows share a sid, the later row's
                // name wins.
                for (CourseSubject.DataBean bean : mDataList) {
                    if (bean.sid.equals(selectedId)) {
                        map.put(selectedId, bean.sname);
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("arg_course_subject_hashmap", map);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading(boolean show) {
        // Presenter callbacks can arrive after finish() has started; UI work is skipped then.
        if (isViewFinished()) return;
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void noData() {
        if (isViewFinished()) return;
        // This only hides the refresh row; no separate empty-state view is shown here.
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void getListDataFail(String msg) {
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        noData();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getListDataSuccess(List<CourseSubject.DataBean> dataList, boolean isLoadMore) {
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        // The presenter always passes false, so each load replaces the whole list; passing true
        // would append instead.
        if (!isLoadMore) mDataList.clear();
        if (!CommonUtil.isListEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void noMoreData() {
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void editSuccess(int position) {
        ToastUtil.toastCenter(this, "编辑成功");
        // Reloading from the server is what puts the new name into mDataList, which onBackPressed
        // later reads.
        subjectPresenter.getSubjectList(courseId);
    }

    @Override
    public void addSuccess() {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, "添加成功");
        subjectPresenter.getSubjectList(courseId);
    }

    @Override
    public void deleteSuccess(int position) {
        // The sid must be read before the row is removed from mDataList. Removing it from the
        // adapter's selection keeps a deleted subject out of the tv_add result.
        mAdapter.removeSelectId(mDataList.get(position).sid);//删除对应ID
        mDataList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public boolean isViewFinished() {
        // True once finish() has been called; the presenter checks this before touching the view.
        return isFinishing();
    }

    @Override
    public void setPresenter(NewCourseContact.CourseSubjectPresenter presenter) {
        subjectPresenter = presenter;
    }


}
