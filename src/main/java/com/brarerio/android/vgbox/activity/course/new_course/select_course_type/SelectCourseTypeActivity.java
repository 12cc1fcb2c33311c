/*
 * Screen where the user picks one course category from a list loaded from the server, or types a
 * custom one, and gets the choice back as a map with one entry. initData constructs the presenter
 * but keeps no reference to it, so the presenter field is set only through setPresenter. The
 * presenter loads, adds, edits and deletes categories and reports back through the CourseTypeView
 * overrides here. The adapter tracks the selected cid, and typing in or tapping the text field
 * clears it. Edit and delete start from a bottom dialog; an edit opens a separate text-input
 * screen whose result returns through onActivityResult and is followed by a full list reload.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_type;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.activity.course.new_course.adapter.SelectCourseTypeAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of SelectCourseTypePresenterImpl; each presenter callback lands in one of
 * the overrides below.
 */
public class SelectCourseTypeActivity extends EditTextActivity implements NewCourseContact.CourseTypeView {

    /**
     * Request codes that tell the text-input results apart in onActivityResult; EDIT_CODE is
     * passed when the edit screen is launched.
     */
    private static final int EDIT_CODE = 1;
    private static final int ADD_CODE = 2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Built over mDataList in initView; it also holds the selected cid and builds the selection
     * map that the save button reads.
     */
    private SelectCourseTypeAdapter adaper;

    /**
     * Created in initData, which must run before initView because the adapter is constructed with
     * this list.
     */
    private List<CourseTypeBean.DataBean> mDataList;
    private KProgressHUD mHud;

    private DropUpShowDialog customTagDialog;
    private String courseId;
    /**
     * Index of the row whose edit icon was tapped last; the dialog, the delete confirmation and
     * the edit result all look the row up by it, so it must still point at the same row when they
     * run.
     */
    private int selectedPosition;
    private NewCourseContact.CourseTypePresenter presenter;

    private void initData() {
        new SelectCourseTypePresenterImpl(this);
        mDataList = new ArrayList<>();
    }

    @Override
    public void setPresenter(NewCourseContact.CourseTypePresenter presenter) {
        this.presenter = presenter;
    }

    private void initListener() {
        // Caps input at 10 characters and shows the given message when the limit is hit.
        CommonUtil.setMaxInputFilter(this, editText, 10, "不能超过10字");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the text drops the list selection, so on save the typed text is
                // used instead of a list item. initView sets the prefilled text before this
                // watcher is attached, so that prefill does not trigger a clear.
                adaper.setSelectId("");
                adaper.notifyDataSetChanged();
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaper.setSelectId("");
                adaper.notifyDataSetChanged();
            }
        });

        adaper.setOnClickListener(new SelectCourseTypeAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is stored by cid, not by position, so it still matches the right item
                // after the list is reloaded.
                adaper.setSelectId(mDataList.get(position).cid);
                adaper.notifyDataSetChanged();
            }

            @Override
            public void onEditClick(View view, int position) {
                // The position is kept in a field rather than passed on, because the edit result
                // arrives later through onActivityResult.
                selectedPosition = position;
                showCustomTagDialog();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course_type);
        ButterKnife.bind(this);
        // The call order matters: views must be bound before initView uses them, initData must
        // create the list and presenter before initView and the load call, and the adapter must
        // exist before initListener attaches to it.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        presenter.getTypeList();
    }

    private void initView() {
        mTvTitle.setText("课程分类");
        mTvSave.setText("确定");
        mHud = HUDUtils.create(this);

        adaper = new SelectCourseTypeAdapter(this, mDataList);
        // The incoming map holds the cid as its key and the category name as its value; an
        // empty-string key marks a custom typed name. Only the first entry is read. For example,
        // {"": "Yoga"} sets the selection to "", fills the field with "Yoga" and puts the cursor
        // after the last character.
        HashMap<String, String> courseTypeHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("arg_course_type_hashmap");
        if (courseTypeHashMap != null && courseTypeHashMap.size() > 0) {
            adaper.setSelectId(courseTypeHashMap.keySet().iterator().next());
            if (TextUtils.equals(courseTypeHashMap.keySet().iterator().next(), "")) {
                editText.setText(courseTypeHashMap.values().iterator().next());
                editText.setSelection(editText.getText().toString().length());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adaper);
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinished()) return;
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CourseTypeBean.DataBean> data, boolean isMore) {
        if (isViewFinished()) return;
        // Replaces the whole list; null or empty data leaves it empty rather than keeping stale
        // rows.
        mDataList.clear();
        if (!CommonUtil.isListEmpty(data)) {
            mDataList.addAll(data);
        }
        adaper.notifyDataSetChanged();
        noData();
    }


    @Override
    public void addSuccess() {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, "添加成功");
        // After an add, the list is fetched again rather than having a row inserted locally, so
        // the new item arrives with its server cid.
        presenter.getTypeList();
    }

    @Override
    public void deleteSuccess(int position) {
        // Delete clears the selection and removes the row locally without a reload; position is
        // the one captured when the dialog was confirmed.
        adaper.setSelectId(null);
        mDataList.remove(position);
        adaper.notifyDataSetChanged();
    }

    @Override
    public void editSuccess(int position) {
        ToastUtil.toastCenter(this, "编辑成功");
        presenter.getTypeList();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before each view update, so results that arrive after the
        // screen starts finishing are dropped.
        return isFinishing();
    }


    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) mHud.dismiss();
    }


    /**
     * Returns early if a dialog is already showing, so repeated taps don't stack dialogs;
     * otherwise a new dialog is built each time.
     */
    private void showCustomTagDialog() {
        if (customTagDialog != null) {
            if (customTagDialog.isShowing()) {
                return;
            }
        }
        customTagDialog = new DropUpShowDialog(this, R.style.transdialog);
        customTagDialog.setTvTitle(mDataList.get(selectedPosition).coursename);
        List<View> itemViewList = new ArrayList<>();
        // The order items are added sets their indices: 0 is edit and 1 is delete, which the
        // switch below relies on.
        itemViewList.add(DialogUtil.generateMiddleItemView(this, "编辑", -1));
        itemViewList.add(DialogUtil.generateMiddleItemView(this, "删除", -1));
        customTagDialog.addViews(itemViewList);
        customTagDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        CommonEditTextActivity.startactivity(SelectCourseTypeActivity.this, "编辑课程分类",
                                mDataList.get(selectedPosition).coursename,
                                "请输入课程分类（10字以内）", 10, EDIT_CODE);
                        break;
                    case 1:
                        showDeleteDialog(selectedPosition);
                        break;
                }
                // Dismisses the dialog after either choice; delete opens its own confirmation
                // dialog first.
                customTagDialog.dismiss();
            }
        });

        customTagDialog.show();
    }

    private void showDeleteDialog(final int position) {
        DialogUtil.showCommonDialog(this, "删除提示",
                "确定要删除此自定义课程分类？", "取消", "删除",
                null, new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onRightClick() {
                        // The cid is read when the user confirms, using the position captured when
                        // the dialog was opened.
                        String cid = mDataList.get(position).cid;
                        presenter.deleteType(cid, position);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * The caller passes its current selection and gets the new map back under the same extra key,
     * with the same request code.
     */
    public static void startActivity(BaseActivity activity, HashMap<String, String> courseTypeHashMap, int code) {
        Intent intent = new Intent(activity, SelectCourseTypeActivity.class);
        intent.putExtra("arg_course_type_hashmap", courseTypeHashMap);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void getListDataFail(String msg) {

    }

    /**
     * Only RESULT_OK results are handled, and blank input is ignored. An edit applies to the row
     * at selectedPosition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("common_input_content"))) {
                    String cid = mDataList.get(selectedPosition).cid;
                    presenter.editType(data.getStringExtra("common_input_content"), cid, selectedPosition);
                }
            }
            if (requestCode == ADD_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("common_input_content"))) {
                    presenter.addType(data.getStringExtra("common_input_content"));
                }
            }
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edit_text};
    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            // A list selection takes priority over typed text. With no selection and " Yoga "
            // typed, the result is {"": "Yoga"}. With neither, an empty map is still returned with
            // RESULT_OK.
            case R.id.tv_save:
                Intent intent = new Intent();
                HashMap<String, String> map = new HashMap<>();
                if (adaper.getSelectCourseTypeData().isEmpty()) {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        map.put("", editText.getText().toString().trim());
                    }
                } else {
                    map.putAll(adaper.getSelectCourseTypeData());
                }
                intent.putExtra("arg_course_type_hashmap", map);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
