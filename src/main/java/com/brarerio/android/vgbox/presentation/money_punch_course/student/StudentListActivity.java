/*
 * Shows a searchable, sortable and paged list of students, and sends taps on each row to photo
 * capture, avatar viewing, class assignment, details or payment screens. Every load goes through
 * presenter.getStudentList with the ordering, search key and ended-course flag held in fields.
 * Changing one of those fields and then calling refresh reloads the list with the new state. The
 * presenter answers through the view callbacks, which rewrite dataBeanList in place and then call
 * setDataStatus to stop spinners and choose the empty-state text. Results from child screens and
 * events delivered to onEvent trigger the same refresh.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.activity.photo_browser.AvatarBrowserActivity;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.SaveStudentInfoSuccessEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Builds on TakeFacePhotoActivity, which supplies the takePhoto call, Flag and ResultListener used
 * when a row has no avatar.
 */
public class StudentListActivity extends TakeFacePhotoActivity implements StudentListContract.View {

    /**
     * Each request code is distinct so onActivityResult can tell the child screens apart, although
     * every case handled there simply reloads the list.
     */
    private static final int ADD_STUDENT_CODE = 0x01;//添加学员

    private static final int TO_CLASS_CODE = 0x03;//分班

    private static final int TO_PAY_CODE = 0x02;//前往支付

    private static final int STUDENT_INFO_CODE = 0x04;//学员信息页面

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//界面标题
    @BindView(R.id.ll_show_end_course)
    LinearLayout mLlShowEndCourse;//显示已结束课程

    /**
     * Stays null until the StudentListPresenter constructor calls setPresenter, so no load may be
     * issued before initData runs.
     */
    private StudentListContract.Presenetr presenter;
    /**
     * This same instance is handed to the adapter, so callbacks must change it with clear and
     * addAll and never reassign it, or the adapter would keep showing the old list.
     */
    private List<StudentListBean.DataBean> dataBeanList;

    private DialogMultiSelect dialogMultiSelect;
    private StudentListAdapter mAdapter;

    private KProgressHUD mHud;

    /**
     * Never reassigned in this class, so every request sends "00" for this flag.
     */
    private String orderFlg = "00";
    private String orderType = "00";//排序方式 00-最近操作 01-创建时间
    private String searchKey;//搜索关键字
    private String mCourseFlg = "00";//是否显示结束课程 01-显示 00-不显示

    /**
     * Holds the pending search delay so the next keystroke, or onDestroy, can cancel it before it
     * fires.
     */
    private ResultObserver<Long> searchResultObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        unbinder = ButterKnife.bind(this);

        // Acts as the first-load indicator until setDataStatus hides it after the first presenter
        // callback.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: initData creates the presenter and HUD, and initView creates mAdapter,
        // which initListener then needs for its click listener.
        initData();
        initView();
        initListener();

        // This first load runs with the default sort, the ended-course filter off and a null
        // searchKey, and it replaces the list rather than appending.
        presenter.getStudentList(false, orderFlg, orderType,searchKey,mCourseFlg);
    }

    private void initData(){
        // the presenter registers itself through setPresenter
        new StudentListPresenter(this,this);
        mHud = HUDUtils.create(this);
    }

    private void initView(){
        mTvTitle.setText("学员列表");
        mTvSave.setText("添加");
        // The add button shows only for users who pass isOverClassHeaderTeacher; the tv_save
        // handler below also turns away head teachers.
        mTvSave.setVisibility(UserRepository.getInstance().isOverClassHeaderTeacher()? View.VISIBLE:View.GONE);

        dataBeanList = new ArrayList<>();
        mAdapter = new StudentListAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));

        if(UserRepository.getInstance().isOverClassHeaderTeacher()){
            mTvEmptyView.setText("暂无学员\n请先开课再建班，然后添加学员");
        }else{
            mTvEmptyView.setText("暂无学员");
        }

        // Starts unselected to match mCourseFlg "00", so toggling keeps the view and the flag in
        // step.
        mLlShowEndCourse.setSelected(false);
    }

    private void initListener(){
        mAdapter.setOnClickListener(new StudentListAdapter.OnClickListener() {
            @Override
            public void onAvatarClick(int position) {
                // A default avatar leads to taking a new photo for the student's systid; any other
                // avatar opens the browser.
                if(CommonUtil.isDefaultAvatar(dataBeanList.get(position).stpicurl)){//无头像
                    // Only a toast is shown on success; onCancel and onCheckSuccess do nothing,
                    // and no reload is started here.
                    takePhoto(Flag.STUDENT_CHECK_UPDATE, dataBeanList.get(position).systid, new ResultListener() {
                        @Override
                        public void onCheckAndUpdateSuccess(String pic) {
                            ToastUtil.toastCenter(StudentListActivity.this,"修改成功");
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            ToastUtil.toastCenter(StudentListActivity.this,"修改失败：\n"+errorMsg);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onCheckSuccess(String pic) {

                        }
                    });
                }else{
                    AvatarBrowserActivity.start(StudentListActivity.this,"STUDENT",dataBeanList.get(position).systid,dataBeanList.get(position).stpicurl);
                }
            }

            @Override
            public void onClassClick(int position) {
                // Plain teachers are refused; every other role opens class assignment with the
                // row's ids and contact fields.
                if(UserRepository.getInstance().isOnlyTeacher()){
                    ToastUtil.toastCenter(StudentListActivity.this,"普通教师没有权限");
                }else{
                    Intent intent = new Intent(StudentListActivity.this,SetClassActivity.class);
                    intent.putExtra("set_class_type","02");//学员加班
                    intent.putExtra("student_ids",dataBeanList.get(position).stids);
                    intent.putExtra("course_id",dataBeanList.get(position).courseids);
                    intent.putExtra("stu_name",dataBeanList.get(position).stname);
                    intent.putExtra("phone_number",dataBeanList.get(position).phone);
                    intent.putExtra("phone_identity",dataBeanList.get(position).relation);
                    startActivityForResult(intent,TO_CLASS_CODE);
                }

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(StudentListActivity.this,StudentDetailsActivity.class);
                intent.putExtra("come_from", "00");//入口来自机构
                intent.putExtra("systid",dataBeanList.get(position).systid);
                intent.putExtra("stid",dataBeanList.get(position).stid);
                startActivityForResult(intent,STUDENT_INFO_CODE);
            }

            @Override
            public void onPayClick(int position) {
                // Head teachers are checked first, then plain teachers, so both get a refusal
                // toast, each with its own wording.
                if(UserRepository.getInstance().isClassHeaderTeacher()){
                    ToastUtil.toastCenter(StudentListActivity.this,"您无此权限");
                }else if(UserRepository.getInstance().isOnlyTeacher()){
                    ToastUtil.toastCenter(StudentListActivity.this,"普通教师没有权限");
                }else{
                    Intent intent = new Intent(StudentListActivity.this,StudentPayActivity.class);
                    intent.putExtra("student_id",dataBeanList.get(position).stid);
                    intent.putExtra("title_text",dataBeanList.get(position).stname);
                    intent.putExtra("stu_name",dataBeanList.get(position).stname);
                    intent.putExtra("phone_number",dataBeanList.get(position).phone);
                    intent.putExtra("phone_identity",dataBeanList.get(position).relation);
                    intent.putExtra("pay_type","01");
                    startActivityForResult(intent,TO_PAY_CODE);
                }

            }
        });



        //搜索框键盘监听
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per Enter press and ignores the
                // matching ACTION_UP.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch,StudentListActivity.this);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    // Enter searches at once and shows the HUD, while typing searches without the
                    // HUD after the delay below.
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getStudentList(false, orderFlg, orderType,searchKey,mCourseFlg);
                }

                // Returning false leaves the key event to the EditText's own handling.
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
                // The field is updated at once, and the delayed call reads it when it fires, so
                // the newest text is always the one sent.
                searchKey = mEtSearch.getText().toString().trim();

                // Cancelling the previous timer debounces input: typing three characters 100 ms
                // apart sends one query, 300 ms after the last one.
                if(searchResultObserver != null){
                    searchResultObserver.dispose();
                }
                searchResultObserver = new ResultObserver<Long>() {
                    @Override
                    public void onResult(Long e) {
                        presenter.getStudentList(false, orderFlg, orderType,searchKey,mCourseFlg);
                    }
                };

                // The timer runs on the io scheduler and delivers on the main thread, because the
                // presenter's answer updates views.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(searchResultObserver);
            }
        });



        //SmartRefreshLayout加载更多监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh asks for the first page again, so getListDataSuccess replaces
                // the list.
                presenter.getStudentList(false, orderFlg, orderType,searchKey,mCourseFlg);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more passes true, so getListDataSuccess appends to the list instead of
                // clearing it.
                presenter.getStudentList(true, orderFlg, orderType,searchKey,mCourseFlg);
            }
        });
    }


    @OnClick({R.id.iv_finish,R.id.tv_save,R.id.tv_sort,R.id.tv_screen,R.id.ll_show_end_course})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.tv_screen:
                ToastUtil.toastCenter(StudentListActivity.this,"敬请期待");
                // TODO: 筛选
                break;
            case R.id.ll_show_end_course:
                // The flag is taken from the new selection state: selected sends "01" to include
                // ended courses, unselected sends "00".
                mLlShowEndCourse.setSelected(!mLlShowEndCourse.isSelected());
                mCourseFlg = mLlShowEndCourse.isSelected()? "01":"00";
                refresh();
                break;
            case R.id.tv_save:
                // Head teachers are refused here even when the button is visible to them.
                if(UserRepository.getInstance().isClassHeaderTeacher()){
                    ToastUtil.toastCenter(StudentListActivity.this,"您无此权限");
                }else{
                    Intent addStuIntent = new Intent(this,AddStudentActivity.class);
                    startActivityForResult(addStuIntent,ADD_STUDENT_CODE);
                }
                break;

        }
    }

    /**
     * Shows the HUD with whatever label was last set, then reloads the first page with the current
     * fields; setDataStatus or showLoading(false) later dismisses the HUD.
     */
    private void refresh(){
        mHud.show();
        presenter.getStudentList(false, orderFlg, orderType,searchKey,mCourseFlg);
    }

    @Override
    public void getCacheSuccess(List<StudentListBean.DataBean> dataBeans) {
        // A null cache is ignored, which leaves the current rows and any running spinners as they
        // are.
        if(dataBeans == null){
            return;
        }

        dataBeanList.clear();
        dataBeanList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 获取学员列表成功
     * @param dataBeans
     */
    @Override
    public void getListDataSuccess(List<StudentListBean.DataBean> dataBeans,boolean isLoadMore) {
        // Any success shows the top control bar again, which noData may have hidden.
        mRlTopBar.setVisibility(View.VISIBLE);

        // A fresh load replaces the rows and load more appends them; dataBeans must not be null,
        // because addAll throws on null.
        if(!isLoadMore){
            dataBeanList.clear();
        }
        dataBeanList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();

        //放数据显示状态
        setDataStatus();
    }

    /**
     * 获取学员列表失败
     * @param errorMsg
     */
    @Override
    public void getListDataFail(String errorMsg) {
        // A failure clears the list even during load more, so the empty view appears beside the
        // error toast.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(StudentListActivity.this,errorMsg);

        //放数据显示状态
        setDataStatus();
    }

    @Override
    public void noData() { //搜索后无结果

        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();

        //显示顶部控制区域
        mRlTopBar.setVisibility(TextUtils.isEmpty(mEtSearch.getText())? View.GONE:View.VISIBLE);

        //放数据显示状态
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean noMore) {
        // finishLoadMore(1, true, true) ends loading after 1 ms as a success and marks that no
        // more data exists; otherwise the no-more state is cleared so paging can go on.
        if(noMore){
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        }else{
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
    }

    /**
     * 结束刷新和加载动画，更新空数据提示
     */
    private void setDataStatus(){
        // Each callback ends all three indicators here: the first-load view, the HUD and the
        // refresh or load-more animation.
        mLlRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()){
            mHud.dismiss();
        }

        if(mSmartRefreshLayout.isRefreshing()) mSmartRefreshLayout.finishRefresh();
        if(mSmartRefreshLayout.isLoading()) mSmartRefreshLayout.finishLoadMore();


        // The empty view shows only when no rows are left, for example after a failure or a search
        // with no results.
        mTvEmptyView.setVisibility((dataBeanList != null && dataBeanList.size() > 0)? View.GONE:View.VISIBLE);

        // The guidance text appears only with an empty search box for users passing
        // isOverClassHeaderTeacher; a search such as "abc" with no results shows the short text.
        mTvEmptyView.setText(TextUtils.isEmpty(mEtSearch.getText()) && UserRepository.getInstance().isOverClassHeaderTeacher()?"暂无学员\n请先开课再建班，然后添加学员" : "暂无学员");

    }

    /**
     * 排序方式选择
     */
    private void showSortDialog(){
        String[] strings = {"按最近操作排序","按创建时间排序"};
        // The current option is marked by comparing mTvSort's text with each label, so these
        // strings must match the ones set below exactly; if neither matches, both get the second
        // colour.
        int[] mColors = {
                TextUtils.equals(mTvSort.getText(),"按最近操作排序") ? R.color.weilai_color_003:R.color.weilai_color_101,
                TextUtils.equals(mTvSort.getText(),"按创建时间排序")? R.color.weilai_color_003:R.color.weilai_color_101,
        };
        dialogMultiSelect = new DialogMultiSelect(this, strings,mColors, (parent, view, position, id) -> {
            switch (position){
                case 0: //最近操作排序
                    // Picking the option already in use just closes the dialog without reloading.
                    if(TextUtils.equals(mTvSort.getText(),"按最近操作排序")){
                        dialogMultiSelect.dismiss();
                        return;
                    }
                    mTvSort.setText("按最近操作排序");
                    orderType = "00";
                    break;
                case 1: //创建时间排序
                    if(TextUtils.equals(mTvSort.getText(),"按创建时间排序")){
                        dialogMultiSelect.dismiss();
                        return;
                    }
                    mTvSort.setText("按创建时间排序");
                    orderType = "01";
                    break;
            }
            // Runs only after a real change of order, so the list reloads from the first page in
            // the new order.
            refresh();
            dialogMultiSelect.dismiss();
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter check whether the activity is finishing before it delivers results.
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending search so that no presenter call fires after the activity is
        // destroyed.
        if(searchResultObserver != null){
            searchResultObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isShow){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(StudentListContract.Presenetr presenetr) {
        this.presenter = presenetr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled child screen leaves the list unchanged.
        if(resultCode == RESULT_OK){ //回调OK
            switch (requestCode){
                case TO_PAY_CODE://前往支付
                    refresh();
                    break;
                case ADD_STUDENT_CODE: //添加
                    refresh();
                    break;
                case TO_CLASS_CODE:
                    refresh();
                    break;
                case STUDENT_INFO_CODE: //修改学员
                    refresh();
                    break;
            }
        }
    }

    /**
     * Both face-photo updates and saved student info reload the list; other BaseEvent types are
     * ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent vgEvent){
        if(vgEvent instanceof UpdateFacePhotoSuccessEvent){ //更新学员/机构头像
            refresh();
        }else if(vgEvent instanceof SaveStudentInfoSuccessEvent){ //保存学员信息
            refresh();
        }
    }
}
