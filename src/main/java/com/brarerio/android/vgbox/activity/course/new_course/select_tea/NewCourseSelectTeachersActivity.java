/*
 * Shows a searchable, sortable list of teachers that the user can select from. The choice goes
 * back to the launching activity, or, in class-edit mode, the added and removed teachers are saved
 * through the presenter. Static launchers put the current selection, choice mode, earlier teacher
 * ids and an optional course or class id into the Intent, and initData reads them back to
 * configure the adapter. The presenter pulls its query inputs through the view getters and pushes
 * results back through getListDataSuccess, getListDataFail, showLoading and updateTeacherSuccess.
 * Pull-to-refresh, search edits, sort changes, bus events and a successful child result each call
 * presenter.getListData(false).
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_tea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.adapter.SelectTeaAdapter;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.add.AddTeacherActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewCourseSelectTeachersActivity extends BaseActivity implements NewCourseContact.SelectTeacherView {
    /**
     * Assigned only in setPresenter. onCreate calls getListData on it right after initData
     * constructs SelectTeacherPresenterImpl with this view, so it must be non-null by then or the
     * first load throws a NullPointerException.
     */
    NewCourseContact.SelectTeacherPresenter presenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rv_common_list)
    RecyclerView mRvTeacherList;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;

    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rl_search_bar)
    LinearLayout mRlSearchBar;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.ll_add)
    FrameLayout mLlAdd;

    /**
     * Shared by reference with the adapter. getListDataSuccess changes it in place and then
     * notifies the adapter, so it must not be reassigned after initData.
     */
    private List<SelectTeacherResponse.DataBean> mDataList;
    private SelectTeaAdapter mAdapter;
    private boolean isMultipleChoice;
    /**
     * These four fields are filled from the four slots of getChangedTeaData when saving in
     * class-edit mode. The presenter reads them back through getAddTeaIds, getDeleteTeaIds,
     * inviteflg and getDeleteTeaPhones. They stay null until the first save.
     */
    private String mAddTeaId;
    private String mDeleteTeaId;
    private String mPhones;
    private String mInviteflg;
    /**
     * Holds the trimmed search text. Null or empty means no filter, which lets list results
     * overwrite the adapter's original data and update the title count.
     */
    private String mKeywords;
    /**
     * 是否是编辑班级教师.
     */
    private boolean needUpdateTeaInfo;
    /**
     * Set only by startActivityUpdateClassTea and null for every other launcher.
     */
    private String mClaid;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_select_tea);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // Order matters: initListener attaches to mAdapter created in initData, and the first load
        // needs the presenter set up during initData.
        initView();
        initData();
        initListener();
        presenter.getListData(false);
    }

    private void initData() {
        new SelectTeacherPresenterImpl(this);
        // The keys of this map are the already selected teacher ids. The cast holds because every
        // launcher here puts a HashMap under this key, though the value is null when a caller
        // passes null.
        HashMap<String, String> idmap = (HashMap<String, String>) getIntent().getSerializableExtra("arg_tea_id_name_hashmap");
        // Multiple choice is the default when the extra is absent, as happens with the two
        // startActivity overloads that do not take the flag.
        isMultipleChoice = getIntent().getBooleanExtra("multiple_choice_flg", true);
        String oldTeaIds = getIntent().getStringExtra("oldTeaIds");
        needUpdateTeaInfo = getIntent().getBooleanExtra("arg_edit_flag", false);
        mClaid = getIntent().getStringExtra("class_id");
        mDataList = new ArrayList<>();
        mAdapter = new SelectTeaAdapter(this, (ArrayList<SelectTeacherResponse.DataBean>) mDataList);
        // For example "a,b" becomes {"a","b"}. A null or empty string leaves the adapter without
        // old ids.
        if (!TextUtils.isEmpty(oldTeaIds)) {
            String[] oldIds = oldTeaIds.split(",");
            if (oldIds != null && oldIds.length > 0)
                mAdapter.setOldTeaIds(oldIds);
        }
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int total) {
                judgeCanConfirm();
            }
        });
        mAdapter.setMultipleChoice(isMultipleChoice);
        // Copies the key set into a new HashSet, so the adapter's selection is separate from the
        // map. A null or empty map leaves the adapter's selection unset.
        if (idmap != null && idmap.size() > 0)
            mAdapter.setSelectIds(new HashSet<String>(idmap.keySet()));
        CommonUtil.initVerticalRecycleView(this,
                mRvTeacherList,
                R.drawable.recycler_view_divider_bg_height_0);
        mRvTeacherList.setAdapter(mAdapter);
        mRvTeacherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll callbacks can still arrive while the activity is finishing; returning
                // early keeps them from touching views then.
                if (isViewFinished())
                    return;
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the add button shows only while
                // the list is at rest and hides during drag or fling.
                if (newState == 0) {
                    mLlAdd.setVisibility(View.VISIBLE);
                } else {
                    mLlAdd.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops every current selection, including ones passed in by the
                // launcher, before reloading.
                mAdapter.removeAllSelected();
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });

        mEtStuNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, and every edit triggers a reload with the trimmed
                // text, so typing "ab" issues two requests.
                mKeywords = mEtStuNameSearch.getText().toString().trim();
                presenter.getListData(false);
            }
        });
        mAdapter.setOnClickListener(new SelectTeaAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // In single-choice mode a tap finishes at once with the adapter's selection. In
                // multiple-choice mode nothing happens here, and confirmation goes through tv_add.
                if (!isMultipleChoice) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_tea_id_name_hashmap", mAdapter.getSelectTeaData());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * The only launcher that sets arg_course_id, which getCourseId reads. The choice mode falls
     * back to multiple.
     */
    public static void startActivity(final BaseActivity context, HashMap<String, String> data, String courseId, int requestCode) {
        Intent intent = new Intent(context, NewCourseSelectTeachersActivity.class);
        intent.putExtra("arg_tea_id_name_hashmap", data);
        intent.putExtra("arg_course_id", courseId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param context
     * @param data              所有班级教师id和姓名的集合.
     * @param isMultipleChoice  是否多选.
     * @param oldIds            之前已经添加过的教师id
     * @param selectTeachersReq 选择教师请求码
     */
    public static void startActivityRetrunChangedInfo(final BaseActivity context, HashMap<String, String> data,
                                                      boolean isMultipleChoice, String oldIds, int selectTeachersReq) {
        // With arg_edit_flag false, tv_add returns the selection. Because the oldTeaIds key is
        // always put here, even with a null value, hasExtra is true and the changed-data array is
        // returned too.
        Intent intent = new Intent(context, NewCourseSelectTeachersActivity.class);
        intent.putExtra("arg_tea_id_name_hashmap", data);
        intent.putExtra("multiple_choice_flg", isMultipleChoice);
        intent.putExtra("oldTeaIds", oldIds);
        intent.putExtra("arg_edit_flag", false); //返回选中教师的具体信息.
        context.startActivityForResult(intent, selectTeachersReq);
    }

    /**
     * @param context
     * @param data              所有班级教师id和姓名的集合.
     * @param isMultipleChoice  是否多选.
     * @param oldIds            之前已经添加过的教师id
     * @param selectTeachersReq 选择教师请求码
     */
    public static void startActivityUpdateClassTea(final BaseActivity context, HashMap<String, String> data,
                                                   boolean isMultipleChoice, String claid, String oldIds, int selectTeachersReq) {
        // With arg_edit_flag true, tv_add saves through the presenter, using class_id as the
        // target class, instead of returning data.
        Intent intent = new Intent(context, NewCourseSelectTeachersActivity.class);
        intent.putExtra("arg_tea_id_name_hashmap", data);
        intent.putExtra("multiple_choice_flg", isMultipleChoice);
        intent.putExtra("oldTeaIds", oldIds);
        intent.putExtra("class_id", claid);
        intent.putExtra("arg_edit_flag", true);
        context.startActivityForResult(intent, selectTeachersReq);
    }

    public static void startActivity(final BaseActivity context, HashMap<String, String> data, int requestCode) {
        Intent intent = new Intent(context, NewCourseSelectTeachersActivity.class);
        intent.putExtra("arg_tea_id_name_hashmap", data);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(final BaseActivity context, HashMap<String, String> data, boolean isMultipleChoice, int requestCode) {
        Intent intent = new Intent(context, NewCourseSelectTeachersActivity.class);
        intent.putExtra("arg_tea_id_name_hashmap", data);
        intent.putExtra("multiple_choice_flg", isMultipleChoice);
        context.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        mTvTitle.setText("授课导师");
        mTvAdd.setSelected(true);
        // Created here so showLoading never reaches a null hud.
        hud = HUDUtils.create(this);
    }

    @Override
    public String getDeleteTeaPhones() {
        return mPhones;
    }

    @Override
    public String getDeleteTeaIds() {
        return mDeleteTeaId;
    }

    @Override
    public String getAddTeaIds() {
        return mAddTeaId;
    }

    @Override
    public String getCourseId() {
        // Read from the Intent on each call; null unless launched through the courseId overload.
        return getIntent().getStringExtra("arg_course_id");
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String inviteflg() {
        return mInviteflg;
    }

    @Override
    public void updateTeacherSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        // In class-edit mode the result carries no data, so the caller only learns that the save
        // succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        Debug.log(TAG, "编辑班级教师失败:" + "\n" + message);
        ToastUtil.toastCenter(this, "保存失败");
    }

    /**
     * Index into the two sort options offered by tv_sort. Index 0 is the first option and maps to
     * flag "03" in getFlag; any other value maps to "01".
     */
    private int selectPosition = 0;


    @Override
    public void noMoreData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新老师列表
        if (RESULT_OK == resultCode) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public String getFlag() {
        return selectPosition == 0 ? "03" : "01";
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @OnClick({R.id.iv_finish, R.id.tv_add, R.id.tv_sort, R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_add:
                Intent intent = new Intent();
                intent.putExtra("arg_tea_id_name_hashmap", mAdapter.getSelectTeaData());
                if (needUpdateTeaInfo) {
                    //编辑班级教师.
                    String[] result = mAdapter.getChangedTeaData();
                    // getChangedTeaData is read as four slots: added ids, deleted ids, invite flag
                    // and phones. The presenter pulls them back through the getters, so they must
                    // be set before addOrRemoveFromClass. Finishing happens later in
                    // updateTeacherSuccess, while onError keeps the screen open.
                    mAddTeaId = result[0];
                    mDeleteTeaId = result[1];
                    mInviteflg = result[2];
                    mPhones = result[3];
                    presenter.addOrRemoveFromClass();
                } else {
                    // Among the launchers here, only startActivityRetrunChangedInfo reaches this
                    // branch with the key, because the edit launcher takes the other branch.
                    if (getIntent().hasExtra("oldTeaIds")) {
                        intent.putExtra("changed_string_array", mAdapter.getChangedTeaData());
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_sort:
                List<String> sorts = new ArrayList<>();
                sorts.add("按操作时间排序");
                sorts.add("按创建时间排序");
                DialogUtil.showFloatPopwindow(NewCourseSelectTeachersActivity.this, mTvSort, sorts, sorts.get(selectPosition), true, 0, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String name) {
                        // indexOf maps the chosen label back to 0 or 1; picking the current option
                        // does nothing.
                        int pos = sorts.indexOf(name);
                        if (pos != selectPosition) {
                            selectPosition = pos;
                            mTvSort.setText(sorts.get(selectPosition));
                            // Scrolling is skipped for an empty list. The reload that follows
                            // picks up the new flag through getFlag.
                            if (mDataList.size() > 0)
                                mRvTeacherList.smoothScrollToPosition(0);
                            presenter.getListData(false);
                        }
                    }
                });
                break;
            case R.id.ll_add:
                Intent addTea = new Intent(this, AddTeacherActivity.class);
                // The add screen's OK result lands in onActivityResult, which refreshes the list.
                startActivityForResult(addTea, 0x42C3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<SelectTeacherResponse.DataBean> list, boolean nextPageUrl) {
        // Callbacks that arrive after finish are ignored, as in the other view callbacks.
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // true appends a further page and ends load-more. false replaces the list and ends
        // refresh, so a false response with an empty list clears the display.
        if (nextPageUrl) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(list))
            mDataList.addAll(list);
        if (TextUtils.isEmpty(mKeywords)) {
            //有搜索的时候不能更新，否则原始数据就是搜索的数据了.
            mAdapter.setOriginalListData(list);
        }
        mAdapter.notifyDataSetChanged();
        // While a keyword is active the title keeps its last unfiltered count. For example, with
        // 12 teachers, a search matching 3 still shows ·12.
        if (TextUtils.isEmpty(getKeywords()))
            mTvTitle.setText("授课导师·" + mDataList.size());
        noData();
    }

    @Override
    public void getListDataFail(String message) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // Only the animation that is actually running is stopped, with false marking it as failed.
        // The existing list is left as it was.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh(false);
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore(false);
        noData();
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void setPresenter(NewCourseContact.SelectTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mTvNoContent.setText("暂无教师");
        // The empty view follows the loaded list, not the adapter's original data, so a search
        // with no hits shows it too.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
        // The search bar hides only when nothing is loaded and no keyword is active. Otherwise it
        // is shown.
        if (TextUtils.isEmpty(getKeywords()) && CommonUtil.isListEmpty(mDataList)) {
            mRlSearchBar.setVisibility(View.GONE);
        } else {
            mRlSearchBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) {
            return;
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Subscribe
    public void onReceive(ClassManageEvent classManageEvent) {
        // Any ClassManageEvent reloads with the current keyword and sort flag.
        presenter.getListData(false);
    }

    private void judgeCanConfirm() {
    }
}
