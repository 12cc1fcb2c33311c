/*
 * Shows one pick list for a course schedule entry and hands the picked row back to the caller
 * through setResult. The intent extra "view_type" chooses teachers (0), classrooms (1), courses
 * (2) or classes (4). onCreate builds the adapter and hint texts for that type, then asks the
 * presenter for the list. Results come back through the view callbacks get...ListSuccess, noData
 * and getListDataFail, which refill the shared mDataList and all end in setDataStatus. Deletes and
 * classroom edits also go through the presenter, and the classroom form values reach it through
 * the getCrid, getClassRoomName, getClassRoomSize and getBackUp getters. For teachers and classes,
 * an editable free-input row is put at the top when no complete real entry exists.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleNormalConditionBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseScheduleNormalConditionAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.EditClassAddressDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class.CompleteClassInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course.CompleteCourseInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea.OptimizeInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of the presenter contract. Each row is a
 * CourseScheduleNormalConditionBean subclass whose concrete type depends on mViewType, and every
 * cast in this class relies on that pairing.
 */
public class SetCourseScheduleNormalConditionActivity extends BaseActivity implements OrgCourseScheduleContract.GetCourseScheduleNormalConditionView{
    @BindView(R.id.btn_top_bar_right)
    TextView mTvConfirm;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.iv_empty_view)
    ImageView mIvEmptyView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_real_data_hint)
    TextView mTvNoRealDataHint;
    @BindView(R.id.tv_has_real_data_hint)
    TextView mTvHasRealDataHint;
    @BindView(R.id.fl_no_real_data_hint)
    FrameLayout mFlNoRealDataHint;
    @BindView(R.id.fl_has_real_data_hint)
    FrameLayout mFlHasRealDataHint;
    @BindView(R.id.ll_add_class_adress)
    FrameLayout mFlAddAdress;
    /**
     * 0 is teacher, 1 is classroom, 2 is course and 4 is class. initView sets it from the intent,
     * and everywhere else it picks the bean cast, the result extras and the presenter call.
     */
    private int mViewType;
    private int mSelectSize;//选中项的个数
    /**
     * Passed to the adapter in initView and never reassigned afterwards. Loads clear and refill it
     * in place, and each change is followed by notifyDataSetChanged.
     */
    private List<CourseScheduleNormalConditionBean> mDataList;
    private CourseScheduleNormalConditionAdapter mAdapter;
    private OrgCourseScheduleContract.GetCourseScheduleNormalConditionPresenter mPresenter;
    private KProgressHUD hud;
    /**
     * Kept so that a second tap on the add button, or on a row's detail action, closes the open
     * dialog instead of stacking another one.
     */
    private EditClassAddressDialog mEditClassAddressDialog;

    /**
     * isOptional makes checkCanCommit pass with nothing chosen. The teacher and class loaders set
     * isOnlyCustomData when no complete real entry exists, and it makes them prepend the
     * free-input row.
     */
    private boolean isOptional,isOnlyCustomData;

    //班级地址参数
    private String mAddressId,mName,mSize,mBackUp;

    //课程ID
    private String mCourseId;

    //选中项的ID
    private String mSelectId="";

    /**
     * Cleared after the first automatic open in noData, so later refreshes of an empty classroom
     * list do not open the form again.
     */
    private boolean isFirst=true;//第一次无班级地址，弹一次框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_course_schedule_normal_condition);
        ButterKnife.bind(this);
        unbinder= ButterKnife.bind(this);
        // initView must run first because it reads view_type and creates mAdapter, which initData,
        // initListener and checkCanCommit all use.
        initView();
        initData();
        initListener();
        // Sets the confirm button's selected look for the starting empty selection. For classrooms
        // or isOptional, it shows as selected at once.
        checkCanCommit(false);

        // The created presenter is not stored here. mPresenter is assigned only in setPresenter,
        // so the next line depends on that having happened during this construction.
        new GetCourseScheduleNormalConditionPresenter(this);
        mPresenter.getDataList(mViewType);
    }

    @OnClick({R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.ll_add_class_adress})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.ll_add_class_adress:
                addAdressDialog();
                break;
            case R.id.btn_top_bar_right:
                // checkCanCommit(true) shows a toast when nothing is selected. Below, only the
                // first entry of the adapter's selection collections is read, so the result
                // describes at most one row.
                if(checkCanCommit(true)){
                    Intent intent=new Intent();
                    if(mViewType==0){
                        if(!mAdapter.getSelectData().isEmpty()){
                            CourseScheduleTeacherListBean.DataBean dataBean=(CourseScheduleTeacherListBean.DataBean) mDataList.get(mAdapter.getSelectData().iterator().next());
                            // An edit row is the free-input row prepended by
                            // getTeacherListSuccess. It has no server id, so the typed name is
                            // sent with an empty teacher_id and an int select_id of -1.
                            if (dataBean.edit){
                                intent.putExtra("teacher_name",dataBean.editContent);
                                intent.putExtra("teacher_id","");
                                intent.putExtra("if_edit",true);
                                intent.putExtra("select_id",-1);
                            }else {
                                String name=dataBean.NAME;
                                String id=dataBean.uid;
                                intent.putExtra("teacher_name",name);
                                intent.putExtra("teacher_id",id);
                                // initView reads this same "select_id" key. A caller that passes
                                // the value back therefore gets this row re-selected after the
                                // next load.
                                intent.putExtra("select_id",mAdapter.getSelectId().iterator().next());
                                intent.putExtra("if_edit",false);

                            }
                        }
                    }else if(1 == mViewType){
                        // The confirm button is hidden for this type in initView. Classroom picks
                        // therefore return mainly through the row click listener or onBackPressed,
                        // with the same room name and crid extras.
                        CourseScheduleAddressListBean.ListBean dataBean=(CourseScheduleAddressListBean.ListBean) mDataList.get(mAdapter.getSelectData().iterator().next());
                        intent.putExtra("arg_class_address",dataBean.classroom);
                        intent.putExtra("arg_class_address_id",dataBean.crid);
                        intent.putExtra("select_id",mAdapter.getSelectId().iterator().next());
                        intent.putExtra("if_edit",false);
                    }else if(2 == mViewType){
                        if(!mAdapter.getSelectData().isEmpty()){
                            CourseScheduleCourseListBean.DataBean dataBean=(CourseScheduleCourseListBean.DataBean) mDataList.get(mAdapter.getSelectData().iterator().next());
                            intent.putExtra("arg_course_name",dataBean.cilname);
                            intent.putExtra("arg_course_id",dataBean.cilid);
                            intent.putExtra("select_id",mAdapter.getSelectId().iterator().next());
                            intent.putExtra("if_edit",false);
                        }
                    }else if(4 == mViewType){
                        if(!mAdapter.getSelectData().isEmpty()) {
                            CourseScheduleClassListBean.DataBean dataBean=(CourseScheduleClassListBean.DataBean) mDataList.get(mAdapter.getSelectData().iterator().next());
                            // class_id is always a one-element Serializable list. It holds null
                            // for the free-input row, which has no class id, and the row's claid
                            // otherwise. expendcnt is sent in both cases.
                            if (dataBean.edit){
                                intent.putExtra("class_name",dataBean.editContent);
                                List<String> list=new ArrayList<>();
                                list.add(null);
                                intent.putExtra("class_id",(Serializable) list);
                                intent.putExtra("expcnt",dataBean.expendcnt);
                                intent.putExtra("if_edit",true);
                                intent.putExtra("select_id",mAdapter.getSelectId().iterator().next());
                            }else {
                                intent.putExtra("class_name",dataBean.claname);
                                List<String> list=new ArrayList<>();
                                list.add(dataBean.claid);
                                intent.putExtra("class_id",(Serializable) list);
                                intent.putExtra("expcnt",dataBean.expendcnt);
                                intent.putExtra("if_edit",false);
                                intent.putExtra("select_id",mAdapter.getSelectId().iterator().next());
                            }

                        }
                    }
                    // If the type's branch found no selection, which can happen when
                    // checkCanCommit passed through isOptional, the intent goes back with no
                    // extras but still as RESULT_OK.
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the classroom list always reports RESULT_OK. With a selection it carries the
        // same extras as the confirm path; otherwise it sends an empty intent. Other types fall
        // through to the default back handling.
        if (1 == mViewType) {
            //处理单选
            Intent intent = new Intent();
            if (!mAdapter.getSelectData().isEmpty()) {
                CourseScheduleAddressListBean.ListBean dataBean = (CourseScheduleAddressListBean.ListBean) mDataList.get(mAdapter.getSelectData().iterator().next());
                intent.putExtra("arg_class_address", dataBean.classroom);
                intent.putExtra("arg_class_address_id", dataBean.crid);
                intent.putExtra("select_id", mAdapter.getSelectId().iterator().next());
                intent.putExtra("if_edit", false);
            }
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Works as a toggle. If the dialog is showing it is closed; otherwise a blank form (null crid,
     * name, size and remark) opens for a new classroom.
     */
    private void addAdressDialog(){
        if (null != mEditClassAddressDialog && mEditClassAddressDialog.isShowing()) {
            mEditClassAddressDialog.dismiss();
        } else {
            mEditClassAddressDialog = new EditClassAddressDialog(this,null, null,null,null,new EditClassAddressDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String crid, String name, String size, String backUp) {
                    // editClassroom takes no arguments. The getters below return these fields, so
                    // they are stored before the call.
                    mAddressId = crid;
                    mName = name;
                    mSize = size;
                    mBackUp = backUp;
                    mPresenter.editClassroom();
                }
            });
            mEditClassAddressDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, whatever the request code. This covers returns from the
        // course and class detail screens that onImproveClick starts with request codes.
        if(RESULT_OK == resultCode){
            //更新数据列表
            refreshList();
        }
    }

    private void initView(){
        mTvConfirm.setText("确定");
        mRefreshLayout.setEnableLoadMore(false);
        // A missing view_type falls back to 4, the class list.
        mViewType = getIntent().getIntExtra("view_type", 4);
        mDataList = new ArrayList<>();
        hud = HUDUtils.create(this);
        if (0 == mViewType) {
            mTvTitle.setText("选择教师");
            mTvEmptyView.setText("暂无可选教师");
            mTvNoRealDataHint.setText("暂无教师，您可以直接输入教师姓名，但临时录入教师无法进行授课课时等统计操作，请通过首页顶部菜单正式新建教师。");
            mTvHasRealDataHint.setText("临时录入教师只能排课，无法为教师记录授课课时等，请通过首页顶部菜单正式新建教师。");
            mAdapter = new CourseScheduleNormalConditionAdapter(this, mDataList, mViewType);
            // Only the teacher list reads arg_course_id. getCourseId returns it, and it stays null
            // for the other types.
            mCourseId = getIntent().getStringExtra("arg_course_id");

        } else if (1 == mViewType) {
            mTvTitle.setText("教室场地");
            mTvEmptyView.setText("暂无可选场地");
            // Classrooms get no free-input row, so both hint banners are hidden and the add button
            // is shown. The confirm button is removed because a row tap returns the pick directly.
            mFlHasRealDataHint.setVisibility(View.GONE);
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlAddAdress.setVisibility(View.VISIBLE);
            mTvConfirm.setVisibility(View.GONE);
            mAdapter = new CourseScheduleNormalConditionAdapter(this, mDataList, 1);
        } else if (2 == mViewType) {
            mTvTitle.setText("选择课程");
            mTvEmptyView.setText("暂无可选课程");
            mFlHasRealDataHint.setVisibility(View.GONE);
            mFlNoRealDataHint.setVisibility(View.GONE);
            mAdapter = new CourseScheduleNormalConditionAdapter(this, mDataList, 2);
        } else if (4 == mViewType) {
            mTvNoRealDataHint.setText("暂无班级，您可以直接输入，强烈建议通过首页顶部菜单新建班级和绑定课程。");
            mTvHasRealDataHint.setText("临时录入班级只能排课，如果想为班级学员打卡或记录考勤，请通过首页顶部菜单新建班级和绑定课程并添加学员。");
            mTvTitle.setText("选择班级");
            mTvEmptyView.setText("暂无可选班级");
            mAdapter = new CourseScheduleNormalConditionAdapter(this, mDataList, 4);
        }
        // Holds the earlier choice until the list loads, when setDataStatus hands it to the
        // adapter. It is null when the caller sent no "select_id" string.
        mSelectId=getIntent().getStringExtra("select_id");
    }

    private void initData(){
        CommonUtil.initVerticalRecycleView(this, mRvList, R.drawable.recycler_view_divider_bg_height_0);
        mRvList.setAdapter(mAdapter);
    }

    private void initListener(){
        // Pull-to-refresh reloads through the same path as a RESULT_OK return.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // Keeps the confirm button's selected look in step with the adapter's selection count.
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                checkCanCommit(false);
            }
        });
        mAdapter.setMoreOperationsListener(new CourseScheduleNormalConditionAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The position is bounds-checked and its row checked for null before any cast. A
                // position outside the list, or an empty slot, does nothing.
                if(position < mDataList.size()
                        && null != mDataList.get(position)){
                    // Each type asks for confirmation first and calls the presenter only on the
                    // right-hand button. The captured position is sent along so that deleteSuccess
                    // can remove that row.
                    if(0 == mViewType){
                        final CourseScheduleTeacherListBean.DataBean mTeacherBean=(CourseScheduleTeacherListBean.DataBean) mDataList.get(position);
                        DialogUtil.showCommonHintDialog(SetCourseScheduleNormalConditionActivity.this, "提示",
                                "确定要删除该教师吗？", "取消", "确定",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {


                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        mPresenter.deleteTeacher(position, mTeacherBean.uid);
                                    }
                                });

                    }else if(1 == mViewType){
                        CourseScheduleAddressListBean.ListBean mAddressBean=(CourseScheduleAddressListBean.ListBean)mDataList.get(position);
                        // deleteClassroom gets only the position, so the crid must come from
                        // getCrid. For that reason mAddressId is set here, before the dialog
                        // opens.
                        mAddressId=mAddressBean.crid;
                        DialogUtil.showCommonHintDialog(SetCourseScheduleNormalConditionActivity.this, "提示",
                                "确定要删除该教室吗？", "取消", "确定",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {

                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        mPresenter.deleteClassroom(position);
                                    }
                                });

                    }else if(2 == mViewType){
                        final CourseScheduleCourseListBean.DataBean mCourseBean=(CourseScheduleCourseListBean.DataBean) mDataList.get(position);
                        DialogUtil.showCommonHintDialog(SetCourseScheduleNormalConditionActivity.this, "提示",
                                "确定要删除该课程吗？", "取消", "确定",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {

                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Courses and classes pass their server id together with
                                        // the position. The teacher call passes them in the
                                        // opposite order (position, then uid).
                                        mPresenter.deleteCourse(mCourseBean.cilid,position);
                                    }
                                });

                    }else if(4 == mViewType){
                        final CourseScheduleClassListBean.DataBean mClassBean=(CourseScheduleClassListBean.DataBean) mDataList.get(position);
                        DialogUtil.showCommonHintDialog(SetCourseScheduleNormalConditionActivity.this, "提示",
                                "确定要删除该班级吗？", "取消", "确定",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {

                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        mPresenter.deleteClass(mClassBean.claid,position);
                                    }
                                });

                    }
                }
            }

            @Override
            public void onImproveClick(int position) {

                if(position < mDataList.size()
                        && null != mDataList.get(position)){
                    // Opens a detail or edit view for the row, chosen by type, rather than
                    // changing the selection.
                    if(0 == mViewType){
                        //教师完善资料
                        CourseScheduleTeacherListBean.DataBean courseTeacherInfoAddressBean=(CourseScheduleTeacherListBean.DataBean) mDataList.get(position);
                        if (courseTeacherInfoAddressBean!=null){
                            OptimizeInfoActivity.startActivityTea(SetCourseScheduleNormalConditionActivity.this,courseTeacherInfoAddressBean.uid,courseTeacherInfoAddressBean.NAME);
                        }
                    }else if(1 == mViewType){
                        //查看场地详情
                        CourseScheduleAddressListBean.ListBean mAddressBean=(CourseScheduleAddressListBean.ListBean)mDataList.get(position);
                        // Classroom details open in the edit dialog, prefilled from this row,
                        // rather than in a new screen.
                        showAdressDialog(mAddressBean);
                    }else if(2 == mViewType){
                        //查看课程详情
                        CourseScheduleCourseListBean.DataBean mCourseBean=(CourseScheduleCourseListBean.DataBean) mDataList.get(position);
                        // Started with a request code, so a RESULT_OK return reloads the list in
                        // onActivityResult. The class screen below works the same way.
                        CompleteCourseInfoActivity.startActivity(SetCourseScheduleNormalConditionActivity.this,mCourseBean.cilname,mCourseBean.cilid,RequestCode.ADD_OR_EDIT_COURSE);
                    }else if(4 == mViewType){
                        //查看班级详情
                        CourseScheduleClassListBean.DataBean mClassBean=(CourseScheduleClassListBean.DataBean) mDataList.get(position);
                        CompleteClassInfoActivity.startActivity(SetCourseScheduleNormalConditionActivity.this,mClassBean.claname,mClassBean.claid,mClassBean.lid,RequestCode.COMPLETE_CLASS_INFO);
                    }
                }
            }
        });
        // Classroom rows return on a single tap and finish the screen. Here select_id is the row's
        // crid, while confirm and back take it from the adapter's id collection.
        if (1==mViewType){
            mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CourseScheduleNormalConditionBean>() {
                @Override
                public void onItemClick(CourseScheduleNormalConditionBean bean, int position) {
                    Intent intent=new Intent();
                    CourseScheduleAddressListBean.ListBean dataBean = (CourseScheduleAddressListBean.ListBean ) bean;
                    intent.putExtra("arg_class_address",dataBean.classroom);
                    intent.putExtra("arg_class_address_id",dataBean.crid);
                    intent.putExtra("select_id",dataBean.crid);
                    intent.putExtra("if_edit",false);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    /**
     * Returns whether a result may be sent and shows that on the confirm button's selected state.
     * Classroom lists and isOptional always pass. Otherwise at least one selected id is needed,
     * and showHint adds a centred toast when there is none.
     */
    private boolean checkCanCommit(boolean showHint) {
        if (1 == mViewType || isOptional) {
            mTvConfirm.setSelected(true);
            return true;
        } else if (!mAdapter.getSelectId().isEmpty()) {
            mTvConfirm.setSelected(true);
            return true;
        } else {
            mTvConfirm.setSelected(false);
            if (showHint) {
                ToastUtil.toastCenter(this,"请在列表中选择");
            }
            return false;
        }
    }

    private void refreshList() {
        // Resets the no-more-data state left by an earlier load before asking for the list again.
        // Load-more is disabled, so only refresh uses this path.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getDataList(mViewType);
    }
    /**
     * Common end of every load outcome, whether success, empty or failure. It hides the HUD, stops
     * the refresh and load-more animations, and switches between the list and the empty view by
     * mDataList's size.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (0 < mDataList.size()) {
            //恢复之前选择的数据
            if(!StringUtils.isEmptyString(mSelectId)){
                mAdapter.setSelectId(mSelectId);
            }
            mAdapter.notifyDataSetChanged();
            mTvEmptyView.setVisibility(View.GONE);
            mIvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
            mIvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        // Used as a guard before touching views or dialogs from callbacks that can arrive after
        // finish().
        return isFinishing();
    }


    @Override
    public void setPresenter(OrgCourseScheduleContract.GetCourseScheduleNormalConditionPresenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isViewFinished()){
            return;
        }
        if(isShow){
            // hud is created in initView before any load. Hiding still checks for null and
            // dismisses only when the HUD is visible.
            hud.show();
        }else{
            if(null != hud && hud.isShowing()){
                hud.dismiss();
            }
        }
    }

    @Override
    public void getTeacherListSuccess(List<CourseScheduleTeacherListBean.DataBean> dataBeanList) {
        mDataList.clear();
        // Null or empty input becomes an empty list, so the counting and size checks below need no
        // null test.
        if(CommonUtil.isListEmpty(dataBeanList)){
            dataBeanList = new ArrayList<>();
        }
        // preview counts the teachers with an empty tecphone; each of them is marked isIncomple.
        int preview = 0;
        for (CourseScheduleTeacherListBean.DataBean mDataBean : dataBeanList) {
            if (TextUtils.isEmpty(mDataBean.tecphone)) {
                mDataBean.isIncomple = true;
                preview++;
            }
        }
        // && binds tighter than ||, and the first part is covered by the second, since an empty
        // list gives 0 == 0. The condition is therefore true when every teacher lacks a phone,
        // including when there are none. For example, 2 of 2 incomplete gives the free-input row
        // with the no-data hint; 1 of 3 gives only the has-data hint; 0 of 3 hides both hints.
        if(0 == preview && dataBeanList.size() == 0
                || preview == dataBeanList.size()){
            isOnlyCustomData = true;
            mFlNoRealDataHint.setVisibility(View.VISIBLE);
            mFlHasRealDataHint.setVisibility(View.GONE);
        }else if(0 == preview && dataBeanList.size() > 0){
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlHasRealDataHint.setVisibility(View.GONE);
        }else{
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlHasRealDataHint.setVisibility(View.VISIBLE);
        }

        if(isOnlyCustomData){
            // The free-input row goes first. It keeps the previously typed name only when the
            // caller's "if_edit" says the last pick was an edit row and common_input_content is
            // not empty.
            CourseScheduleNormalConditionBean customBean = new CourseScheduleTeacherListBean.DataBean();
            customBean.edit = true;
            if(!StringUtils.isEmptyString(getIntent().getStringExtra("common_input_content")) &&
                    false != getIntent().getBooleanExtra("if_edit",false)){
                customBean.editContent = getIntent().getStringExtra("common_input_content");
            }
            mDataList.add(customBean);
        }
        mDataList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getAddressListSuccess(List<CourseScheduleAddressListBean.ListBean> listBeanList) {
        mDataList.clear();
        // Classroom and course lists are shown as delivered, with no free-input row and no
        // incomplete marking.
        mDataList.addAll(listBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    public void getCourseListSuccess(List<CourseScheduleCourseListBean.DataBean> dataBeanList) {
        mDataList.clear();
        mDataList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getClassListSuccess(List<CourseScheduleClassListBean.DataBean> dataBeanList) {
        mDataList.clear();
        if(CommonUtil.isListEmpty(dataBeanList)){
            dataBeanList = new ArrayList<>();
        }
        int preview = 0;
        for (CourseScheduleClassListBean.DataBean mDataBean : dataBeanList) {
            // Classes whose delflg equals "05" are counted and marked as incomplete.
            if (TextUtils.equals("05",mDataBean.delflg)) {
                mDataBean.isIncomple = true;
                preview++;
            }
        }
        // Cases worked through: 0 classes gives the free-input row with the no-data hint; 3 of 3
        // incomplete gives the free-input row with the has-data hint; 0 of 3 shows no hint and no
        // extra row; 1 of 3 shows only the has-data hint. Unlike the teacher list, an
        // all-incomplete class list shows the has-data hint.
        if(0 == preview && dataBeanList.size() == 0){
            isOnlyCustomData = true;
            mFlNoRealDataHint.setVisibility(View.VISIBLE);
            mFlHasRealDataHint.setVisibility(View.GONE);
        }else if(preview == dataBeanList.size()){
            isOnlyCustomData = true;
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlHasRealDataHint.setVisibility(View.VISIBLE);
        }else if(0 == preview && dataBeanList.size() > 0){
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlHasRealDataHint.setVisibility(View.GONE);
        }else{
            mFlNoRealDataHint.setVisibility(View.GONE);
            mFlHasRealDataHint.setVisibility(View.VISIBLE);
        }

        if(isOnlyCustomData){
            CourseScheduleNormalConditionBean customBean = new CourseScheduleClassListBean.DataBean();
            customBean.edit = true;
            if(!StringUtils.isEmptyString(getIntent().getStringExtra("common_input_content")) &&
                    false != getIntent().getBooleanExtra("if_edit",false)){
                customBean.editContent = getIntent().getStringExtra("common_input_content");
            }
            mDataList.add(customBean);
        }
        mDataList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // The list is emptied and passed through setDataStatus so that the empty view shows. For
        // classrooms, the add form also opens by itself, once per screen instance.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        if (mViewType == 1&&isFirst){
            addAdressDialog();
            isFirst=false;
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // The old rows stay. Only the refresh state and the HUD are reset before the message is
        // shown.
        setDataStatus();
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public String getCrid() {
        // The four classroom getters return whatever was last stored by a dialog confirm, by
        // showAdressDialog, or, for the crid, by a classroom delete.
        return mAddressId;
    }

    @Override
    public String getBackUp() {
        return mBackUp;
    }

    @Override
    public String getClassRoomName() {
        return mName;
    }

    @Override
    public String getClassRoomSize() {
        return mSize+"";
    }

    @Override
    public void addSuccess() {
        if(isViewFinished()){
            return;
        }
        // Closes the form only if it is still open, then reloads the list to show the saved
        // classroom.
        if (null != mEditClassAddressDialog && mEditClassAddressDialog.isShowing()) {
            mEditClassAddressDialog.dismiss();
        }
        // autoRefresh plays the pull-to-refresh animation and fires the refresh listener, which
        // reloads the list through refreshList.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void addFailed(String msg) {
        ToastUtil.toastCenter(SetCourseScheduleNormalConditionActivity.this,msg);
    }

    @Override
    public void deleteSuccess(int position) {
        if (isViewFinished()) {
            return;
        }
        // The selection holds a list position, so it is cleared when that row is deleted.
        // Otherwise it would point at the row that slides into its place. A selection below the
        // deleted row moves up one position with its row.
        if (!mAdapter.getSelectData().isEmpty() && mAdapter.getSelectData().iterator().next() == position) {
            mAdapter.removeAllSelectId();
            mAdapter.removeAllSelected();
        } else if (!mAdapter.getSelectData().isEmpty() && mAdapter.getSelectData().iterator().next() > position) {
            // Kept boxed as an Integer, so remove matches by value even if the collection is a
            // List, where remove(int) would take an index.
            Integer selected = mAdapter.getSelectData().iterator().next();
            mAdapter.getSelectData().remove(selected);
            mAdapter.getSelectData().add(selected - 1);
        }
        mDataList.remove(position);
        // For classrooms with no selected id left, RESULT_OK with empty address, id and select_id
        // extras is set now. A caller reading the result then sees cleared fields unless a later
        // pick or back press sets a new result.
        if (mAdapter.getSelectId().isEmpty()&&mViewType==1) {
            //处理单选
            Intent intent = new Intent();
                intent.putExtra("arg_class_address","");
                intent.putExtra("arg_class_address_id","");
                intent.putExtra("select_id","");
                intent.putExtra("if_edit",false);
            setResult(RESULT_OK, intent);
        }
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFailed(String msg) {
        ToastUtil.toastCenter(SetCourseScheduleNormalConditionActivity.this,msg);
    }

    private void showAdressDialog(CourseScheduleAddressListBean.ListBean listBean){
        // Copies the row into the form fields before the dialog opens, so it shows prefilled.
        // capacity is turned into text with +"".
        mAddressId=listBean.crid;
        mName=listBean.classroom;
        mSize=listBean.capacity+"";
        mBackUp=listBean.remark;
        // Uses the same toggle as addAdressDialog: an open dialog is closed instead of replaced.
        if (null != mEditClassAddressDialog && mEditClassAddressDialog.isShowing()) {
            mEditClassAddressDialog.dismiss();
        } else {
            mEditClassAddressDialog = new EditClassAddressDialog(this,mAddressId,mName,mSize,mBackUp,
                    new EditClassAddressDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String crid, String name, String size, String backUp) {
                            // On confirm, the fields are replaced with the edited values,
                            // including the crid the dialog returns. editClassroom then reads them
                            // back through the getters.
                            mAddressId = crid;
                            mName = name;
                            mSize = size;
                            mBackUp = backUp;
                            mPresenter.editClassroom();
                        }
                    });
            mEditClassAddressDialog.show();
        }
    }
}
