/*
 * Lets the user pick one or more classes from a list loaded through SetClassPresenter, behaving
 * differently for each mode string read from the launching Intent. onCreate reads the extras,
 * builds the presenter and adapter, wires the listeners and requests the first list. The presenter
 * answers through getListDataSuccess, noData or getListDataFail, and each of these ends in
 * setDataStatus to clear the loading indicators. In modes 00 and 03 a tap returns the single
 * tapped class at once. In modes 01 and 02 a newly tapped class is first checked by
 * checkChooseClass and is only selected in onSuccessCheck, using the row saved in selectPosition.
 * The confirm button then either returns the selection (01) or submits it through assignClass
 * (02).
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

public class SetClassActivity extends BaseActivity implements SetClassContract.View {

    /**
     * Intent extra keys shared with callers; SET_CLASS_TYPE and CLASS_DATA are also written into
     * the result Intent, so the caller can tell which mode produced the returned classes.
     */
    public static final String FLG = "flg";
    public static final String COURSE_ID = "course_id";
    public static final String CLASS_ID = "class_id";
    public static final String STUDENT_IDS = "student_ids";
    public static final String CLASS_DATA = "class_data";
    public static final String SET_CLASS_TYPE = "set_class_type";
    public static final String EXCLUDE_CLASS_ID = "exclude_class_id";

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvNoChoose;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Filled in place by clear and addAll and never reassigned after initView, so the reference
     * handed to ClassAdapter stays the one this activity updates.
     */
    private List<ClassStuPayBean.DataBean> dataBeanList;
    /**
     * Sent unchanged with every list request; nothing in this class assigns it.
     */
    private String orderFlg = "00";
    private String orderType = "00";//00 最近操作  01 创建时间
    /**
     * Null until the user types or presses ENTER, so the first request in onCreate passes a null
     * search key.
     */
    private String searchKey;
    private ClassAdapter mAdapter;
    private KProgressHUD mHud;
    private String courseId; //原有课程
    private String classId; //原有班级
    private String mType;//管理班级的类型 00、03:单选后直接返回  01:多选后返回  02:多选后提交分班  03:转入班级
    private String stids; //当前学生id
    private String phone; //当前学生电话号码
    private String stName; //当前学生名字
    private String excludeClassId; //需要排除选择的班级
    private String excludeCourseId; //需要排除选择的课程
    /**
     * Row tapped most recently in modes 01 and 02; onSuccessCheck selects it once the presenter
     * approves the class.
     */
    private int selectPosition;
    /**
     * Stays true until the first successful load; while true, setDataStatus hides the search and
     * sort bar for an empty list.
     */
    private boolean isFirstLoad = true;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Compared with the literal 本人 to pick the isstudent flag sent to checkChooseClass: 00 on a
     * match, otherwise 01.
     */
    private String phoneIdentity;
    private SetClassContract.Presenter presenter;

    /**
     * Opens the screen in transfer mode, with SET_CLASS_TYPE fixed to 03 and FLG to 01. systid
     * goes under the literal key that getSystid reads back, and the result comes back to the
     * caller under requestCode.
     */
    public static void start(Activity activity, String systid, String courseId, String classId, int requestCode) {
        Intent intent = new Intent(activity, SetClassActivity.class);
        intent.putExtra("systid", systid);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(CLASS_ID, classId);
        intent.putExtra(SET_CLASS_TYPE, "03");
        intent.putExtra(FLG, "01");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_class);
        unbinder = ButterKnife.bind(this);
        // Acts as the first-load indicator until setDataStatus hides it after the first presenter
        // response.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: getIntentData fills mType before initView reads it, and initData creates
        // presenter and mHud before initListener and the first request use them.
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getClassList(orderType, orderFlg, courseId, searchKey);
    }

    /**
     * Any missing extra stays null; a null mType matches no mode in the TextUtils.equals checks,
     * so no single- or multi-select behaviour is switched on.
     */
    private void getIntentData() {
        mType = getIntent().getStringExtra(SET_CLASS_TYPE);
        courseId = getIntent().getStringExtra(COURSE_ID);
        classId = getIntent().getStringExtra(CLASS_ID);
        stids = getIntent().getStringExtra(STUDENT_IDS);
        stName = getIntent().getStringExtra("stu_name");
        phone = getIntent().getStringExtra("phone_number");
        phoneIdentity = getIntent().getStringExtra("phone_identity");
        excludeCourseId = getIntent().getStringExtra("exclude_course_id");
        excludeClassId = getIntent().getStringExtra(EXCLUDE_CLASS_ID);
    }

    private void initData() {
        presenter=new SetClassPresenter(SetClassActivity.this,this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        if (TextUtils.equals(mType, "03")) {
            mTvTitle.setText("选择转入班级");
            mTvEmptyView.setText("暂无可调班级");
        } else {
            mTvTitle.setText("选择班级");
        }
        mTvNoChoose.setText("暂不选择");
        mBtnTopBarRight.setText("确定");
        mBtnTopBarRight.setEnabled(false);
        // Modes 00 and 03 finish on a tap, so they show the skip button and hide confirm. Every
        // other mode shows confirm, which starts disabled until checkSave enables it.
        mTvNoChoose.setVisibility(TextUtils.equals(mType, "00") || (TextUtils.equals(mType, "03")) ? View.VISIBLE : View.GONE);
        mBtnTopBarRight.setVisibility(TextUtils.equals(mType, "00") || (TextUtils.equals(mType, "03")) ? View.GONE : View.VISIBLE);
        dataBeanList = new ArrayList<>();
        mAdapter = new ClassAdapter((ArrayList<ClassStuPayBean.DataBean>) dataBeanList);
        // Only modes 01 and 02 allow more than one selected row.
        mAdapter.setMultipleChoice(TextUtils.equals(mType, "01") || TextUtils.equals(mType, "02"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //关闭条目刷新时的变化动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        // Paging is off; a pull-to-refresh reloads the whole list with the current sort order and
        // search key.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getClassList(orderType, orderFlg, courseId, searchKey);
            }
        });
        mAdapter.setOnClickListener(new ClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row whose isExists is 01 is a class the student already belongs to. It is
                // rejected before any selection state changes, so selectPosition keeps its old
                // value.
                if ("01".equals(dataBeanList.get(position).isExists)) {
                    ToastUtil.toastCenter(SetClassActivity.this, "学员已在此班级");
                    return;
                }
                selectPosition = position;
                // The single tapped row is wrapped in a one-element list under CLASS_DATA, so
                // callers read the same list shape as the multi-select result of mode 01.
                if (TextUtils.equals(mType, "00") || TextUtils.equals(mType, "03")) {
                    mAdapter.addSelectPosition(position);
                    ArrayList<ClassStuPayBean.DataBean> dataBeans = new ArrayList<>();
                    dataBeans.add(dataBeanList.get(position));
                    Intent intent = new Intent();
                    intent.putExtra(CLASS_DATA, dataBeans);
                    intent.putExtra(SET_CLASS_TYPE, mType);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(mType, "01")) {
                    // A row that is already selected goes straight to addSelectPosition with no
                    // server check; only rows not yet selected are checked first.
                    if (mAdapter.getSelectList().contains(position)) {
                        mAdapter.addSelectPosition(position);
                        checkSave();
                    } else
                    {
                        // The HUD stays up until onSuccessCheck or onFailCheck calls
                        // setDataStatus, which dismisses it.
                        mHud.setLabel("正在校验");
                        mHud.show();
                        String isstudent = "01";
                        if (TextUtils.equals(phoneIdentity, "本人")) {
                            isstudent = "00";
                        }
                        presenter.checkChooseClass(stName, phone, dataBeanList.get(position).claid, isstudent);
                    }
                } else if (TextUtils.equals(mType, "02")) {
                    if (mAdapter.getSelectList().contains(position)) {
                        mAdapter.addSelectPosition(position);
                        checkSave();
                    } else
                    {
                        mHud.setLabel("正在校验");
                        mHud.show();
                        String isstudent = "01";
                        if (TextUtils.equals(phoneIdentity, "本人")) {
                            isstudent = "00";
                        }
                        presenter.checkChooseClass(stName, phone, dataBeanList.get(position).claid, isstudent);
                    }
                }
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ENTER key-down, so the search is not sent twice per key press;
                // returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, SetClassActivity.this);
                    //查询
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getClassList(orderType, orderFlg, courseId, searchKey);
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit also reloads the list, without the HUD, so the list follows the typed
                // text even when ENTER is never pressed.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getClassList(orderType, orderFlg, courseId, searchKey);
            }
        });
    }

    /**
     * Shared final step of every presenter callback: it hides the first-load indicator, dismisses
     * the HUD, ends any refresh, and sets the empty view, top bar and skip button from the current
     * list size.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing())
            mHud.dismiss();
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        // Example: if the first response is empty, the top bar is hidden. After any successful
        // load isFirstLoad is false, so an empty search result keeps the bar visible and the query
        // can still be changed.
        mRlTopBar.setVisibility(isFirstLoad ? (dataBeanList == null || dataBeanList.size() == 0 ? View.GONE : View.VISIBLE) : View.VISIBLE);
        // The skip button stays visible only in mode 00, and only while the list has rows.
        mTvNoChoose.setVisibility(dataBeanList != null && dataBeanList.size() > 0 && TextUtils.equals(mType, "00") ? View.VISIBLE : View.GONE);
    }

    /**
     * In mode 02 the confirm button follows whether anything is selected; in every other mode it
     * is enabled as soon as this runs.
     */
    private void checkSave() {
        if (TextUtils.equals(mType, "02")) {
            mBtnTopBarRight.setSelected(mAdapter.getSelectList().size() > 0);
            mBtnTopBarRight.setEnabled(mAdapter.getSelectList().size() > 0);
        } else {
            mBtnTopBarRight.setSelected(true);
            mBtnTopBarRight.setEnabled(true);
        }
    }

    private void showSortDialog() {
        String[] mChooseStrArr = {"按最近操作排序", "按创建时间排序"};
        // Colours line up with mChooseStrArr by index: the option that matches the current sort
        // label gets weilai_color_003 and the other gets weilai_color_101.
        int[] mTextViewId = {TextUtils.equals(mTvSort.getText(), "按最近操作排序") ? R.color.weilai_color_003 : R.color.weilai_color_101, TextUtils.equals(mTvSort.getText(), "按创建时间排序") ? R.color.weilai_color_003 : R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(this, mChooseStrArr, mTextViewId, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Choosing the sort that is already active just closes the dialog, with no
                        // reload.
                        if (TextUtils.equals(mTvSort.getText(), "按最近操作排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按最近操作排序");
                        orderType = "00";
                        break;
                    case 1:
                        if (TextUtils.equals(mTvSort.getText(), "按创建时间排序")) {
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按创建时间排序");
                        orderType = "01";
                        break;
                    default:
                        break;
                }
                // Reached only when the sort changed; the reload keeps the current search key.
                dialogMultiSelect.dismiss();
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getClassList(orderType, orderFlg, courseId, searchKey);
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(SetClassContract.Presenter presenter) {

    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void getListDataSuccess(List<ClassStuPayBean.DataBean> classStuPayBean) {
        // The adapter stores selections as positions, so they are turned into claid values before
        // the list is replaced and back into positions afterwards.
        isFirstLoad = false;
        List<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
            int pos = mAdapter.getSelectList().get(i);
            // Skips any stored position that falls outside the old list.
            if (pos < dataBeanList.size()) {
                selectedIds.add(dataBeanList.get(pos).claid);
            }
        }
        dataBeanList.clear();
        dataBeanList.addAll(classStuPayBean);
        // When classId was passed in, its comma-separated ids decide the selection on every load
        // and replace manual picks. Otherwise the saved ids carry over. Example: rows 0 and 2
        // selected with claid A and C, new list [C, B], selection becomes [0].
        if (!TextUtils.isEmpty(classId)) {
            List<Integer> mSelectList = new ArrayList<>();
            List<String> stringList = CommonUtil.stringToList(classId, ",");
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (stringList.contains(dataBeanList.get(i).claid)) {
                    mSelectList.add(i);
                }
            }
            mAdapter.setSelectList(mSelectList);
        } else {
            List<Integer> mSelectList = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (selectedIds.contains(dataBeanList.get(i).claid)) {
                    mSelectList.add(i);
                }
            }
            mAdapter.setSelectList(mSelectList);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        checkSave();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        // The selection is cleared together with the rows, because its positions would point into
        // an empty list.
        mAdapter.getSelectList().clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    /**
     * Read from the Intent on each call rather than cached.
     */
    @Override
    public String getSystid() {
        return getIntent().getStringExtra("systid");
    }

    @Override
    public String getFlg() {
        return getIntent().getStringExtra(FLG);
    }

    @Override
    public String getExcludeCourseId() {
        return excludeCourseId;
    }

    @Override
    public String getExcludeClassId() {
        return excludeClassId;
    }

    @Override
    public void onSuccessCheck() {
        // Selects the row recorded when the check began; the check runs only for rows that were
        // not yet selected.
        mAdapter.addSelectPosition(selectPosition);
        checkSave();
        setDataStatus();
    }

    @Override
    public void onFailCheck(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    /**
     * Returns RESULT_OK with no data Intent; CLASS_DATA is set only in modes 00, 01 and 03.
     */
    @Override
    public void onSuccessAssign() {
        setDataStatus();
        ToastUtil.toastCenter(this, "分班成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailAssign(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @OnClick({R.id.tv_save, R.id.btn_top_bar_right, R.id.img_back, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //暂时不选择
                finish();
                break;
            case R.id.btn_top_bar_right:
                //确定
                if (TextUtils.equals(mType, "01")) {
                    ArrayList<ClassStuPayBean.DataBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                        dataBeans.add(dataBeanList.get(mAdapter.getSelectList().get(i)));
                    }
                    Intent intent = new Intent();
                    intent.putExtra(CLASS_DATA, dataBeans);
                    intent.putExtra(SET_CLASS_TYPE, mType);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(mType, "02")) {
                    // Builds two parallel comma-separated id lists in selection order and trims
                    // the trailing comma. Example: rows with claid 5 and 9 give "5,9". An empty
                    // selection gives two empty strings.
                    StringBuffer cIds = new StringBuffer();
                    StringBuffer coIds = new StringBuffer();
                    for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                        cIds.append(dataBeanList.get(mAdapter.getSelectList().get(i)).claid + ",");
                        coIds.append(dataBeanList.get(mAdapter.getSelectList().get(i)).courseid + ",");
                    }
                    if (cIds.length() > 0)
                        cIds.deleteCharAt(cIds.length() - 1);
                    if (coIds.length() > 0)
                        coIds.deleteCharAt(coIds.length() - 1);
                    mHud.setLabel("正在提交");
                    mHud.show();
                    presenter.assignClass(stids, cIds.toString(), coIds.toString());
                }
                break;
            case R.id.img_back:
                // Closes with no setResult call, like the skip button.
                finish();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
            default:
                break;
        }
    }
}
