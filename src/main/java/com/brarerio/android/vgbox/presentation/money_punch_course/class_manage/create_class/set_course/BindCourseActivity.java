/*
 * Lets the user pick one course from a paged, searchable, sortable list and returns it to the
 * caller. onCreate reads the intent extras, creates the presenter and progress HUD, builds the
 * adapter, wires listeners and requests the first page. Refresh, load-more, search and sort
 * changes all call presenter.getListData with the shared type, status, sortFlg and searchKey
 * fields. Results arrive through getListDataSuccess, getListDataFail or noData, each ending in
 * setDataStatus. A row tap returns that DataBean under COURSE_DATA with RESULT_OK; "暂不选择" returns
 * RESULT_OK with no data.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course.AllCourseContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course.AllCoursePresenter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindCourseActivity extends BaseActivity implements AllCourseContract.View{

    /**
     * Intent extra keys: the first three are read on start, COURSE_DATA carries the chosen course
     * back as the result.
     */
    public static final String COURSE_TYPE="course_type";
    public static final String COURSE_ID="course_id";
    public static final String EXCLUDE_COURSE_ID="exclude_course_id";
    public static final String COURSE_DATA="course_data";
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvNoChoose;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;

    private BindCourseAdapter adapter;
    private List<NewCourseBean.DataBean> dataBeanList;
    private KProgressHUD mHud;
    private DialogMultiSelect dialogMultiSelect;

    /**
     * Starts at "03", matching the default "按最近操作排序" label; showSortDialog sets "03" for the first
     * option and "00" for the second.
     */
    private String sortFlg ="03";

    /**
     * Recomputed before every request: "03" when mType is "00", otherwise null.
     */
    private String type;
    /**
     * Never changed in this class, so every request sends "01".
     */
    private String status="01";

    /**
     * Assigned only in setPresenter, so the first getListData in onCreate depends on that having
     * happened during initData.
     */
    private AllCourseContract.Presenter presenter;

    private String searchKey; //搜索内容

    //是否第一次加载
    private boolean isFirstLoad = true;
    private String mType;
    private String mCourseId;
    //排除的课程id
    private String excludeCourseId;
    private String mStids;

    @Override
    public void setPresenter(AllCourseContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isShow){
            mHud.show();
        }else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<NewCourseBean.DataBean> list, boolean isAdd) {
        isFirstLoad=false;
        if(!isAdd){
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setCourseTotalNum(int totalNum) {
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed load-more keeps the rows already shown; a failed refresh, search or sort
        // empties the list so stale results are not left on screen.
        if(!mSmartRefreshLayout.isLoading()){
            dataBeanList.clear();
        }
        adapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this,msg);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isAdd) {
        if(isAdd){
            // Finishes the footer after a 1 ms delay as a success and marks no more data, so
            // further load-more gestures stop; a non-append call re-enables loading instead.
            mSmartRefreshLayout.finishLoadMore(1,true,true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData(){

    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_course);
        // Binding must come first because getIntentData already writes to mTvEmptyView.
        unbinder= ButterKnife.bind(this);
        mLlRefresh.setVisibility(View.VISIBLE);
        // Order matters: initView reads mType and mCourseId from getIntentData, and initListener
        // needs the adapter created in initView.
        getIntentData();
        initData();
        initView();
        initListener();
        type= TextUtils.equals(mType,"00") ? "03" : null;
        presenter.getListData(false,type,status,sortFlg,searchKey,"");

    }

    private void getIntentData() {
        mType = getIntent().getStringExtra(COURSE_TYPE);
        mCourseId = getIntent().getStringExtra(COURSE_ID);
        excludeCourseId = getIntent().getStringExtra(EXCLUDE_COURSE_ID);
        mStids = getIntent().getStringExtra("arg_stid");
        // With an excluded course id, the empty text speaks of courses available to buy; otherwise
        // it points to where courses are created.
        if(!StringUtils.isEmptyString(excludeCourseId)){
            mTvEmptyView.setText("暂无可购买课程");
        }else {
            mTvEmptyView.setText("暂无课程\n您可以在首页顶部的“课程/班级”菜单下新建");
        }
    }

    private void initData(){
        new AllCoursePresenter(this,this);
        mHud=HUDUtils.create(BindCourseActivity.this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                type = TextUtils.equals(mType,"00") ? "03" : null;
                presenter.getListData(true,type,status,sortFlg,searchKey,"");
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                type = TextUtils.equals(mType,"00") ? "03" : null;
                presenter.getListData(false,type,status,sortFlg,searchKey,"");
            }
        });
        adapter.setOnClickListener(new BindCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The adapter's highlighted id is updated before the bean is returned and the
                // screen closes.
                mCourseId = dataBeanList.get(pos).courseid;
                adapter.setCourseId(mCourseId);
                Intent intent = new Intent();
                intent.putExtra(COURSE_DATA, (Serializable) dataBeanList.get(pos));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN of Enter runs the search once per press; returning
                // false still lets the EditText handle the key.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()== KeyEvent.ACTION_DOWN){
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch,BindCourseActivity.this);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey=mEtSearch.getText().toString().trim();
                    type = TextUtils.equals(mType,"00") ? "03" : null;
                    presenter.getListData(false,type,status,sortFlg,searchKey,"");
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
                // Every edit sends its own first-page request, so typing "abc" triggers three
                // loads, and pressing Enter afterwards triggers another.
                searchKey=mEtSearch.getText().toString().trim();
                type = TextUtils.equals(mType,"00") ? "03" : null;
                presenter.getListData(false,type,status,sortFlg,searchKey,"");
            }
        });
    }

    private void initView() {
        mTvTitle.setText(TextUtils.equals(mType,"00") ? "请选择课程" : "选择课程");
        mTvNoChoose.setText("暂不选择");
        // Hidden when mType is "00"; setDataStatus reapplies this rule and also hides the button
        // when the list is empty.
        mTvNoChoose.setVisibility(TextUtils.equals(mType,"00") ? View.GONE : View.VISIBLE);
        dataBeanList=new ArrayList<>();
        // The adapter shares this same list instance, so changing dataBeanList and calling
        // notifyDataSetChanged is how the screen refreshes.
        adapter=new BindCourseAdapter(dataBeanList);
        adapter.setCourseId(mCourseId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void setDataStatus() {
        // Runs after every outcome, so it ends any HUD, refresh or load-more indicator that might
        // still be showing.
        mLlRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }

        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        // If the first response is noData, the search and sort bar stays hidden; after one
        // successful load, a later empty search keeps it visible so the query can be changed.
        mRlTopBar.setVisibility(isFirstLoad ? (dataBeanList == null || dataBeanList.size() == 0 ? View.GONE : View.VISIBLE) : View.VISIBLE);
        mTvNoChoose.setVisibility(dataBeanList != null && dataBeanList.size() > 0 && !TextUtils.equals(mType,"00") ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_back,R.id.tv_save,R.id.tv_sort})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // An empty result intent means no course was chosen; it carries no COURSE_DATA
                // extra.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
        }
    }

    private void showSortDialog(){
        String[] item={"按最近操作排序","按创建时间排序"};

        // The entry matching the current sort label gets weilai_color_003 and the other gets
        // weilai_color_101; with the default label this gives {003, 101}.
        int[] greenId={TextUtils.equals(mTvSort.getText(),"按最近操作排序") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                !TextUtils.equals(mTvSort.getText(),"按创建时间排序") ? R.color.weilai_color_101 : R.color.weilai_color_003};
        dialogMultiSelect = new DialogMultiSelect(this, item, greenId, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // Picking the option already in effect just closes the dialog without
                        // reloading.
                        if(TextUtils.equals(mTvSort.getText(),"按最近操作排序")){
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按最近操作排序");
                        sortFlg="03";
                        break;
                    case 1:
                        if(TextUtils.equals(mTvSort.getText(),"按创建时间排序")){
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按创建时间排序");
                        sortFlg="00";
                        break;
                }
                // A changed sort reloads from the first page with the new sortFlg, keeping the
                // current searchKey.
                mHud.show();
                type = TextUtils.equals(mType,"00") ? "03" : null;
                presenter.getListData(false,type,status,sortFlg,searchKey,"");
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public String getExcludeCourseId() {
        return excludeCourseId;
    }

    @Override
    public String getStids() {
        return mStids;
    }
}
