/*
 * Shows the students of one class in a refreshable list, lets the user pick students into a shared
 * bottom bar, and offers single-student and multi-student action menus whose choices either call
 * the list presenter or open other screens. A ClassStuListPresenter is created in readArguments
 * and handed back through setPresenter. refreshData asks the presenter for the list, and the view
 * callbacks (getListDataSuccess, noData, noMoreData and the end-course, at-read and delete
 * results) update the rows, the empty view and the selection. Selection is kept in two places that
 * must stay in step: the adapter's selected row indices, and the bottom layout's entries keyed
 * "0-" plus the row index. The host activity receives creation, systid and bottom-button notices
 * through StuPageFragmentInterface, and class info arrives through setClassData or an arg_data
 * argument.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.pay_renewal.RenewalCourseActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.CreateHomeworkActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.CreateNoticeActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal.StuMutiRenewalActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalFromClassActivity;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.BaseSelectRemindFragment;
import com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout.SelectStuBottomLayout;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 学员列表
 */

public class ClassDetailStudentListFragment extends BaseSelectRemindFragment implements ClassDetailContact.StudentListView ,SelectStuBottomLayout.SelectBottomChangeCallBack{

    @BindView(R.id.rv_course_arrange_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set only through setPresenter. readArguments builds the presenter without keeping it, so
     * every presenter call here depends on that callback having run first.
     */
    private ClassDetailContact.StudentListPresenter presenter;
    private StudentPageListAdapter mAdapter;
    /**
     * Backing list handed to mAdapter. Positions in it are the indices stored in the adapter's
     * selection and in the bottom-layout keys, so the selection has to be cleared whenever the
     * list is reloaded, as refreshData does.
     */
    private List<ClassDetailStuListBean.DataBean> mDataList;
    private KProgressHUD mHud;
    /**
     * Class info from setClassData or the arg_data argument, and null until one of them supplies
     * it. The add button, the renewal paths, the class-change and comment menus and the student
     * count all read fields of it.
     */
    private ClassDetailBean.DataBean mClassInfoBean;
    /**
     * Send bar looked up in initSelectStuLayout. Its selected state mirrors whether any student is
     * picked.
     */
    private LinearLayout mLlSend;
    /**
     * Host activity captured in onAttach, and only when that activity implements the interface.
     */
    private StuPageFragmentInterface stuPageFragmentInterface;

    @OnClick({R.id.iv_show, R.id.tv_add_stu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // Flips what getShowFlag reports ("00" when selected, "01" otherwise), then
                // reloads the list from scratch with selections cleared.
                mIvShow.setSelected(!mIvShow.isSelected());
                refreshData();
                break;
            case R.id.tv_add_stu:
                // With no class info yet, tapping the add button does nothing.
                if (mClassInfoBean != null) {
                    // An empty courseid marks an old-mode class and is refused. A closed class
                    // (closureflg "01") is refused next. Only the remaining case reaches
                    // presenter.checkClass.
                    if (TextUtils.isEmpty(mClassInfoBean.courseid)) {
                        DialogUtil.showCommitDialog(getActivity(), "提示", "为了维护系统稳定，暂不支持老班级添加学员，请新建最新模式下的班级重新添加学员。", null, null, new DialogUtil.CommitCallBack() {
                            @Override
                            public void onClickCommit() {
                                DialogUtil.dissmiss();
                            }
                        });
                    } else if ("01".equals(mClassInfoBean.closureflg)) {
                        DialogUtil.showCommitDialog(getActivity(), "提示", "该班级已结课，无法添加学员。", null, null, new DialogUtil.CommitCallBack() {
                            @Override
                            public void onClickCommit() {
                                DialogUtil.dissmiss();
                            }
                        });

                    } else {
                        presenter.checkClass();
                    }
                }
                break;
        }
    }

    /**
     * Stores the id under "class_id", the key getClaid reads back. Class info is not stored here;
     * it comes from setClassData or an arg_data argument.
     */
    public static ClassDetailStudentListFragment newInstance(String claid) {
        ClassDetailStudentListFragment classDetailStudentListFragment = new ClassDetailStudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("class_id", claid);
        classDetailStudentListFragment.setArguments(bundle);
        return classDetailStudentListFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail_student_list;
    }

    /**
     * Does the fragment's setup in a fixed order: notify the host, create the presenter, the HUD
     * and the row list, build the adapter, attach the listeners, and load only if class info is
     * already known.
     */
    @Override
    protected void readArguments() {
        if (getArguments() != null && getArguments().containsKey("arg_data")) {
            // newInstance stores only class_id. Without arg_data, the class that setClassData gave
            // before the view was made is kept; with none yet, loading waits for setClassData.
            mClassInfoBean = (ClassDetailBean.DataBean) getArguments().getSerializable("arg_data");
        }
        // Runs before the presenter, HUD, list and adapter below exist.
        stuPageFragmentInterface.onStuPageFragmentCreateFinish();

        // The instance is not kept here. The presenter field is filled only when setPresenter is
        // called.
        new ClassStuListPresenter(this, getActivity());

        mHud = HUDUtils.create(getActivity());
        // Must be created before initRecyclerview passes it to the adapter constructor.
        mDataList = new ArrayList<>();
        mIvShow.setSelected(false);
        // Only users for whom isOverClassHeaderTeacher is true see the add-student button.
        mTvAddStu.setVisibility(UserRepository.getInstance().isOverClassHeaderTeacher() ? View.VISIBLE : View.GONE);
        initRecyclerview();
        // The adapter built in initRecyclerview must exist before this call attaches listeners to
        // it.
        initPageListener();
        if (mClassInfoBean != null) {
            // The adapter needs cilname before the first load. setClassData repeats this step when
            // class info arrives later.
            mAdapter.setCilname(mClassInfoBean.cilname);
            refreshData();
        }
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    /**
     * Sends mStid as it was last set: a single id from the single-student menu, or a comma-joined
     * list from the multi-student menu.
     */
    private void deleteStu() {
        presenter.deleteStu(mStid);
    }

	/**
     * 结课
     * @param isTrial
     * @param mList
     */
    private void doEndCourse(boolean isTrial,List<ClassDetailStuListBean.DataBean> mList) {
        // Each joined value keeps a trailing comma. For example, students s1 and s2 give stid
        // "s1,s2,". Every part passes through StringUtils.handleString before it is joined.
        String stid = "";
        String stdid = "";
        String payid = "";
        for (ClassDetailStuListBean.DataBean item : mList) {
            stid += StringUtils.handleString(item.stid)+",";
            stdid += StringUtils.handleString(item.stdid)+",";
            payid += StringUtils.handleString(item.paymentid)+",";

        }
        // Payment ids are sent only when isTrial is true, which is the "00" choice of the
        // end-class dialog. Any other choice sends an empty payid.
        if (!payid.isEmpty()){
            payid = isTrial?payid:"";
        }
        presenter.endCourse(stid, stdid,payid);
    }

    /**
     * 标为在读
     */
    private void mutiEndCourseAtRead(List<ClassDetailStuListBean.DataBean> datas) {
        // The multi-student menu offers this only when every selected student is closed, so all of
        // them go to endClassAtRead. For example, s1 and s2 give "s1,s2,".
        String stid = "";
        for (ClassDetailStuListBean.DataBean item : datas) {
            stid += StringUtils.handleString(item.stid)+",";
        }
        presenter.endClassAtRead(stid);
    }

    private void changeToAtRead(ClassDetailStuListBean.DataBean data) {
        // The single-student menu offers 改为在读 for closed students and, to head teachers, for
        // adjusting ones. Closed students use endClassAtRead; adjusting ones use changeStuAtRead.
        if(TextUtils.equals("01", data.closureflg)){  //结课后
            //结课后，调用结课接口
            presenter.endClassAtRead(data.stid);
        }else{
            presenter.changeStuAtRead(data.stid);
        }
    }

    @Override
    public String getClaid() {
        // Returns the id stored by newInstance, or null when the fragment has no arguments.
        if (getArguments() != null) {
            return getArguments().getString("class_id");
        }
        return null;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    /**
     * Joins the systid of each row that has both a stdid and a courseid, and drops other rows. For
     * example, qualifying systids a and b give "a,b," and then "a,b" after the last character is
     * removed. A null or empty list gives "".
     */
    private String getAppendSystids(List<ClassDetailStuListBean.DataBean> mList){
        StringBuilder builder = new StringBuilder();
        if(mList==null){
            return builder.toString();
        }
        for (ClassDetailStuListBean.DataBean item : mList) {
            if(!TextUtils.isEmpty(item.stdid)&&!TextUtils.isEmpty(item.courseid)){
                builder.append(item.systid).append(",");
            }
        }
        if(builder.length()>1){
            builder.deleteCharAt(builder.length()-1);
        }
        return builder.toString();
    }

    @Override
    public void getListDataSuccess(List<ClassDetailStuListBean.DataBean> mList, boolean isClear) {
        // When isClear is false, the rows replace the list and this page's systids are reported to
        // the host. When isClear is true, the rows are appended to the current list.
        if(!isClear){
            mDataList.clear();
            stuPageFragmentInterface.onGetStuListSystids(getAppendSystids(mList));
        }
        mDataList.addAll(mList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        // If select-all was highlighted, the newly loaded rows are selected as well, and every row
        // is re-added to the bottom layout.
        if(selectAllCheck.isSelected()){
            selectAll(false);
        }
    }

    @Override
    public void getListDataFail(String message) {
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), message);
    }

    /**
     * Ends both the refresh and the load-more animations whatever the outcome. The host's bottom
     * button is shown only while rows exist.
     */
    private void setDataStatus() {
        showLoading(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
            stuPageFragmentInterface.onShowBottom(true);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
            stuPageFragmentInterface.onShowBottom(false);

        }
    }

    /**
     * Student id or ids targeted by the last opened menu. Read by deleteStu, createStuComment and
     * onSuccessDeleteStudent.
     */
    private String mStid;//选中学员的编号

    /**
     * Latest selected count reported by the adapter. It is compared with the row count to drive
     * the select-all highlight.
     */
    private int selectSize; //选择的人数
    @Override
    public void setPresenter(ClassDetailContact.StudentListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public String getShowFlag() {
        return mIvShow.isSelected() ? "00" : "01";
    }

    @Override
    public void showLoading(boolean show) {
        // Skips showing or dismissing the HUD once the host activity is gone or finishing and the
        // HUD has been created.
        if (isViewFinished() && mHud != null) {
            return;
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    public void refreshData() {
        // Selections are stored as row indices of the current list, so both the adapter selection
        // and the bottom layout are cleared before the reload. The no-more-data state is then
        // reset so load-more works again.
        selectAll(true);
        mAdapter.setNoMoredata(false);
        mRefreshLayout.setNoMoreData(false);
        presenter.getStudentList();
    }

    private void initRecyclerview() {
        mAdapter = new StudentPageListAdapter(getActivity(), mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Adds a row divider built with the arguments 60 and 0.
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 60, 0));
        // Adds a footer decoration of 200dp, converted to pixels through SizeUtil.dip2px.
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 200)));
    }

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh uses the same full reload as every other refresh, so it also
                // clears the selection.
                refreshData();
            }
        });

        // 跳转学员详情页
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ClassDetailStuListBean.DataBean>() {
            @Override
            public void onItemClick(ClassDetailStuListBean.DataBean item, int position) {
                // Opens student details with STUDENT_INFO_CODE. onActivityResult only passes
                // RESULT_OK on to the host activity and does not branch on this code.
                Intent intent2 = new Intent(getActivity(), StudentDetailsActivity.class);
                intent2.putExtra("come_from", "00");
                intent2.putExtra("systid", item.systid);
                intent2.putExtra("stid", item.stid);
                startActivityForResult(intent2, STUDENT_INFO_CODE);
            }
        });

        mAdapter.setOnItemAddOrRemoveListener(new StudentPageListAdapter.OnItemAddOrRemoveListener() {
            @Override
            public void onAdd(int num, SelectRemindStuList.DataBean stuBean) {
                // Keys are "0-" plus the row index, the form getSelectStuInfo builds and
                // onItemRemoved parses. For example, row 3 becomes "0-3".
                String key = "0-" + num;
                stuBean.setPos(key);
                bottomLayout.addData(key, stuBean);
            }

            @Override
            public void onClickArrow(int pos) {
                // Opens the single-student menu for the row whose arrow was tapped, looked up by
                // position in mDataList.
                showSingleMoreDialog(mDataList.get(pos));
            }

            @Override
            public void onRemove(int num, SelectRemindStuList.DataBean stuBean) {
                // Must build the same "0-" key that onAdd stored, or the bottom-layout entry stays
                // behind.
                bottomLayout.remove("0-" + num);
            }
        });
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                selectSize = num;
                //是否全选 是：全选按钮高亮  否：未全选按钮不高亮
                int size = mDataList.size();
                // Example: with 5 rows, 5 selected highlights select-all and 3 selected does not.
                // Any count above zero marks the send bar as selected.
                if(selectSize>0){
                    if(size>selectSize){
                        selectAllCheck.setSelected(false);
                    }else{
                        selectAllCheck.setSelected(true);
                    }
                    mLlSend.setSelected(true);  //选择的人数大于0
                }else{
                    mLlSend.setSelected(false);  //选择的人数为0
                    selectAllCheck.setSelected(false);
                    // At zero, the selected-count view is hidden as well.
                    selectNumView.setVisibility(View.GONE); //不显示选中的人数
                }

            }
        });
    }

    private void renewalForStu(ClassDetailStuListBean.DataBean data) {
        // A class whose status is "01" blocks renewal before any other check.
        if(mClassInfoBean!=null&&TextUtils.equals("01",mClassInfoBean.status)){
            DialogUtil.showCommitDialog(getActivity(), "提示", "该课程已停用，不支持续费", null, null, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
            return;
        }

        // Old-mode rows (empty courseid) renew through RenewalCourseActivity. The activity gets a
        // course bean assembled from the row and the class info, and the result returns with
        // REQUEST_CODE_BUY_COURSE.
        if (TextUtils.isEmpty(data.courseid)) {  //老班级
            StuCourseListBean.DataBean stuCourseListBean = new StuCourseListBean.DataBean();
            stuCourseListBean.setStid(data.stid);
            // This path reads mClassInfoBean directly, so it needs class info to be loaded.
            stuCourseListBean.setClaname(mClassInfoBean.claname);
            stuCourseListBean.setTypesign(data.typesign); //班级类型
            stuCourseListBean.setEndtime(data.endtime); //班级结束时间
            stuCourseListBean.setOrgid(UserRepository.getInstance().getCurrentOId());
            stuCourseListBean.setClaids(mClassInfoBean.claid);
            stuCourseListBean.setPaymentid(data.paymentid);//缴费单编号
            Intent intent = new Intent();
            intent.setClass(getActivity(), RenewalCourseActivity.class);
            intent.putExtra("StuCourseListBean", stuCourseListBean);
            intent.putExtra("claid", mClassInfoBean.claid);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
            return;
        }

        //校验当前学员收费模式是否已经停用
        if (TextUtils.equals(data.renewalsflg, "01")) {
            // renewalsflg "01" means the student's fee mode no longer exists, and only a notice
            // dialog is shown.
            if(data!=null&&TextUtils.equals(data.renewalsflg,"01")){
                DialogUtil.showCommitDialog(getActivity(), "提示", "收费模式不存在，无法续费", null, null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
            }
        } else {
            // Students whose fee mode is active renew through StudentRenewalFromClassActivity, and
            // the result returns with RENEWAL_CODE.
            StudentRenewalFromClassActivity.start(ClassDetailStudentListFragment.this, data.stname, data.paymentid, data.systid, RENEWAL_CODE);
        }
    }

    /**
     * 多选学员时展示的选项
     * @param selectList
     * @param stids
     */
    private void showMultiMoreDialog(final List<ClassDetailStuListBean.DataBean> selectList, String stids) {
        // A lone selected student whose typesign is "05" is not offered 续费, matching the
        // single-student menu.
        boolean isSingleAudition = selectList.size() == 1 && TextUtils.equals(selectList.get(0).typesign, "05");
        boolean cannotOperate = false;
        boolean canChangeToAtRead = true;
        boolean allHasCourse = true;
        boolean hasRenewalStopped = false;
        // A student who is closed, refunded, adjusting, stopped or transferred blocks the other
        // actions; 改为在读 is offered only when every selected student is closed.
        for (ClassDetailStuListBean.DataBean item : selectList) {
            // One student who is not closed is enough to withhold 改为在读 for the whole selection.
            if (!TextUtils.equals(item.closureflg, "01")) {
                canChangeToAtRead = false;
            }
            if (TextUtils.equals("01", item.closureflg) || TextUtils.equals("01", item.refundflg)
                    || TextUtils.equals("01", item.adjustflg) || TextUtils.equals("01", item.stopflg)
                    || TextUtils.equals("01", item.transferflg)) {
                cannotOperate = true;
                // Blocked students skip the course and fee-mode checks, but cannotOperate already
                // removes every option those checks control.
                continue;
            }
            if (TextUtils.isEmpty(item.courseid)) {
                allHasCourse = false;
            }
            if (TextUtils.equals(item.renewalsflg, "01")) {
                hasRenewalStopped = true;
            }
        }
        List<String> mList = new ArrayList<>();
        // Later delete and comment actions act on these ids, which come without a trailing comma,
        // e.g. "s1,s2".
        mStid = stids;
        if (!cannotOperate) {
            if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                // 调班, 续费 and 结课 need every operable student to have a courseid, and only users for
                // whom isOverClassHeaderTeacher is true get them.
                if (allHasCourse) {
                    mList.add("调班");
                }
                if (allHasCourse && !hasRenewalStopped && !isSingleAudition) {
                    mList.add("续费");
                }
                if (allHasCourse) {
                    mList.add("结课");
                }
            }
            mList.add("点评学员（课堂影像·评语）");
            mList.add("发送通知提醒");
            mList.add("发送课后练习");
        }
        // Example: if the selection holds one closed and one reading student, cannotOperate is
        // true and canChangeToAtRead is false. Head teachers then see only 移除学员, and other users
        // get the "暂无可操作项" toast.
        if (canChangeToAtRead) {
            mList.add("改为在读");
        }
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            mList.add("移除学员");
        }
        // The set holding 移除学员 is passed to DialogMultiSelect together with the labels.
        final HashSet<String> removeSet = new HashSet<>();
        removeSet.add("移除学员");
        if (mList.isEmpty()) {
            ToastUtil.toastCenter(getActivity(), "暂无可操作项");
            return;
        }
        // Clicks are mapped back to actions by label text, so the strings added above must match
        // the switch cases below.
        final String[] itemArray = mList.toArray(new String[mList.size()]);

        dialogMultiSelect = new DialogMultiSelect(getActivity(), itemArray, removeSet, true,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SendObjectBean objectBean = new SendObjectBean();
                        // The ids are joined with a trailing comma each, e.g. "s1,s2,". hasPunch
                        // records whether any selected student has punch records in the class.
                        StringBuilder stidBuilder = new StringBuilder();
                        StringBuilder systidBuilder = new StringBuilder();
                        boolean hasPunch = false;
                        for (ClassDetailStuListBean.DataBean item : selectList) {
                            stidBuilder.append(item.stid + ",");
                            systidBuilder.append(item.systid + ",");
                            if (item.punchnum > 0) {
                                hasPunch = true;
                            }
                        }
                        switch (itemArray[position]) {
                            case "点评学员（课堂影像·评语）": //添加课堂影像.评语
                                createStuComment();
                                break;
                            case "结课": //结课
                                // Passes 2 to the end-class dialog. Choosing "00" sends the
                                // students' payment ids through doEndCourse.
                                DialogUtil.showEndClassDialog(getActivity(), 2, new DialogUtil.OnSelectItemCallback() {
                                    @Override
                                    public void onSelectValue(String value) {
                                        doEndCourse(value.equals("00"), selectList);
                                    }
                                });
                                break;
                            case "续费": //续费
                                if (mClassInfoBean != null && TextUtils.equals(mClassInfoBean.status, "01")) {
                                    DialogUtil.showCommitDialog(getActivity(), "提示", "该课程已停用，不支持续费", null, null, new DialogUtil.CommitCallBack() {
                                        @Override
                                        public void onClickCommit() {
                                            DialogUtil.dissmiss();
                                        }
                                    });
                                    // Returns before dialogMultiSelect.dismiss(), so the menu
                                    // stays open behind the notice.
                                    return;
                                }
                                // A single student goes through the same checks as the
                                // single-student path. A larger selection opens
                                // StuMutiRenewalActivity with the trailing comma removed, e.g.
                                // "s1,s2".
                                if (selectList.size() == 1) {
                                    renewalForStu(selectList.get(0));
                                    break;
                                }
                                StuMutiRenewalActivity.start(ClassDetailStudentListFragment.this, mClassInfoBean.cilname,
                                        stidBuilder.deleteCharAt(stidBuilder.length() - 1).toString(), mClassInfoBean.courseid, RequestCode.RENEWAL_INFO);
                                break;
                            case "调班": //调班
                                // Both id lists are passed here with their trailing commas, e.g.
                                // "s1,s2,".
                                ChangeClassActivity.start(ClassDetailStudentListFragment.this, mClassInfoBean.claname, mClassInfoBean.claid,
                                        stidBuilder.toString(), systidBuilder.toString(), mClassInfoBean.courseid, RequestCode.CHANGE_CLASS);
                                break;
                            case "改为在读": //改为在读
                                mutiEndCourseAtRead(selectList);
                                break;
                            case "发送课后练习": //发送课后练习
                                objectBean.mAllStuList = new ArrayList<>();
                                for (ClassDetailStuListBean.DataBean item : selectList) {
                                    // For homework the first ResultBean argument is the stid. The
                                    // notice case below passes the systid there instead.
                                    ResultBean resultBean4Homework = new ResultBean(item.stid, item.stid, item.stname, item.phone);
                                    objectBean.mAllStuList.add(resultBean4Homework);
                                    objectBean.mStuList.add(resultBean4Homework);
                                }
                                createHomeWorkForStu(objectBean);
                                break;
                            case "发送通知提醒": //发送提醒
                                objectBean.mAllStuList = new ArrayList<>();
                                for (ClassDetailStuListBean.DataBean item : selectList) {
                                    ResultBean resultBean = new ResultBean(item.systid, item.stid, item.stname, item.phone);
                                    objectBean.mAllStuList.add(resultBean);
                                    objectBean.mStuList.add(resultBean);
                                }
                                createNoticeForStu(objectBean);
                                break;
                            case "移除学员": //删除学员
                                // A single student with punchnum above zero blocks removal of the
                                // whole selection.
                                if (hasPunch) {
                                    DialogUtil.showCommitDialog(getActivity(), "提示", "所选学员中包含在班级已有打卡记录的学员，不能移除", null, null, new DialogUtil.CommitCallBack() {
                                        @Override
                                        public void onClickCommit() {
                                            DialogUtil.dissmiss();
                                        }
                                    });
                                    break;
                                }
                                DialogUtil.showCommonHintDialog(getActivity(), "移除学员", "确定将这些学员移出班级？",
                                        "取消", "确定移除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onRightClick() {
                                        // Deletes the ids in mStid, which was set to this
                                        // selection when the menu was built.
                                        deleteStu();
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                });
                                break;
                        }

                        // Reached after every case except the early return in 续费.
                        dialogMultiSelect.dismiss();
                    }
                });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * 点击更多时展示的单独选项
     * @param item
     */
    private void showSingleMoreDialog(final ClassDetailStuListBean.DataBean item) {
        List<String> mList = new ArrayList<>();
        // Comment, delete and deletion-count logic all read mStid, so it is set to this one
        // student before the menu opens.
        mStid = item.stid;
        // Exactly one status branch applies, checked in this order: closed, then transferred or
        // refunded, then adjusting, then stopped, then normal.
        if (TextUtils.equals("01", item.closureflg)) {
            mList.add("改为在读");
        }else if(TextUtils.equals("01", item.transferflg)
                ||TextUtils.equals("01", item.refundflg)){      //已转走或者退费的不能再操作
        }else if (TextUtils.equals("01", item.adjustflg)) {  //调班中
            if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                mList.add("改为在读");
            }
        }else if(TextUtils.equals("01",item.stopflg)){                //停课学员，只能结课
            // A stopped student gets only 结课 here, plus 移除学员 for head teachers below.
            mList.add("结课");
        } else {
            if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                if(!TextUtils.isEmpty(item.courseid)){
                    mList.add("调班");
                }
                // 续费 and 结课 need a stdid. Typesign "05" students get 结课 but not 续费.
                if (!TextUtils.isEmpty(item.stdid)) {
                    if(!TextUtils.equals(item.typesign,"05"))
                        mList.add("续费");
                    mList.add("结课");
                }
            }
            mList.add("点评学员（课堂影像·评语）");
            mList.add("发送通知提醒");
            mList.add("发送课后练习");
        }
        // Head teachers can remove a student in any status, even when no other option applies.
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            mList.add("移除学员");
        }
        final HashSet<String> removeSet = new HashSet<>();
        removeSet.add("移除学员");
        if (mList.isEmpty()) {
            ToastUtil.toastCenter(getActivity(), "暂无可操作项");
            return;
        }
        final String[] itemArray = mList.toArray(new String[mList.size()]);

        dialogMultiSelect = new DialogMultiSelect(getActivity(), itemArray, removeSet, true,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SendObjectBean objectBean= new SendObjectBean();
                        switch (itemArray[position]) {
                            case "续费"://续费
                                // Checks isClassHeaderTeacher, a different check from the one that
                                // put 续费 in the menu. The toast path returns before the menu is
                                // dismissed.
                                if (UserRepository.getInstance().isClassHeaderTeacher()) {
                                    ToastUtil.toastCenter(getContext(), "您无此权限");
                                    return;
                                }
                                renewalForStu(item);
                                break;
                            case "调班": //调班
                                ChangeClassActivity.start(ClassDetailStudentListFragment.this,mClassInfoBean.claname,mClassInfoBean.claid,item.stid,item.systid,item.courseid,RequestCode.CHANGE_CLASS);
                                break;
                            case "点评学员（课堂影像·评语）": //添加课堂影像.评语
                                createStuComment();
                                break;
                            case "结课": //结课
                                // Passes the row's classCnt to the end-class dialog, and the
                                // student is wrapped in a one-item list for doEndCourse.
                                DialogUtil.showEndClassDialog(getActivity(), item.classCnt, new DialogUtil.OnSelectItemCallback() {
                                    @Override
                                    public void onSelectValue(String value) {
                                        List<ClassDetailStuListBean.DataBean> mList = new ArrayList<>();
                                        mList.add(item);
                                        doEndCourse(value.equals("00"),mList);
                                    }
                                });
                                break;
                            case "改为在读"://改为在读
                                changeToAtRead(item);
                                break;
                            case "移除学员"://删除学员
                                    // Any punch record in the class blocks removing this student.
                                    if(item.punchnum>0){
                                        DialogUtil.showCommitDialog(getActivity(), "提示", "该学员在班级已有打卡记录，不能移除", null, null, new DialogUtil.CommitCallBack() {
                                            @Override
                                            public void onClickCommit() {
                                                DialogUtil.dissmiss();
                                            }
                                        });
                                        break;
                                    }
                                    DialogUtil.showCommonHintDialog(getActivity(), "移除学员", "确定将该学员移出班级？",
                                            "取消", "确定移除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                                        @Override
                                        public void onRightClick() {
                                            deleteStu();
                                        }

                                        @Override
                                        public void onLeftClick() {
                                        }
                                    });
                                break;
                            case "发送通知提醒": //发送提醒
                                objectBean.mAllStuList = new ArrayList<>();
                                // In this menu the second ResultBean argument is item.uid, while
                                // the multi-student menu passes item.stid.
                                ResultBean resultBean = new ResultBean(item.systid,item.uid,item.stname,item.phone);
                                objectBean.mAllStuList.add(resultBean);
                                objectBean.mStuList.add(resultBean);
                                createNoticeForStu(objectBean);
                                break;
                            case "发送课后练习":   //发送课后练习
                                objectBean.mAllStuList = new ArrayList<>();
                                ResultBean resultBean4Homework = new ResultBean(item.stid,item.uid,item.stname,item.phone);
                                objectBean.mAllStuList.add(resultBean4Homework);
                                objectBean.mStuList.add(resultBean4Homework);
                                createHomeWorkForStu(objectBean);
                                break;
                        }

                        dialogMultiSelect.dismiss();
                    }
                });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Request codes for student details and renewal. onActivityResult does not branch on either of
     * them.
     */
    private static final int STUDENT_INFO_CODE = 0;
    private static final int RENEWAL_CODE = 1;
    private static final String TAG = "ClassDetailStudentListFragment";
    /**
     * Shared by both menus. Each menu build replaces it, and the click handlers dismiss the menu
     * through this field.
     */
    private DialogMultiSelect dialogMultiSelect;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.tv_add_stu)
    TextView mTvAddStu;


    @Override
    public void onItemRemoved(List<String> mList) {
        for (String key : mList) {
            if(key!=null){
                try{
                    String[] keys = key.split(SEPARATE_ARROW);
                    int num = Integer.parseInt(keys[1]);
                    mAdapter.removeSelect(num);
                    mAdapter.notifyItemChanged(num);
                }catch (NumberFormatException e){
                    Debug.log(TAG,"错误下标"+key);
                }

            }
        }

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // stuPageFragmentInterface stays null unless the host activity implements the interface.
        if (context instanceof StuPageFragmentInterface) {
            stuPageFragmentInterface = (StuPageFragmentInterface) context;
        }
    }

    /**
     * Mirrors the bottom layout's last onHasSelectedStu report.
     */
    private boolean mHasStu;

    @Override
    public boolean hasSelectData() {
        return mHasStu;
    }

    @Override
    public void onGoDetailActivity() {
        // The selected-students screen receives the JSON built by buildClassGroupedJson.
        HasSelectedStuActivity.startactivity(this, buildClassGroupedJson());
    }

    @Override
    public void onHasSelectedStu(boolean hasStu) {
        mHasStu = hasStu;
        // Keeps the send bar's selected state in step with the bottom layout's report.
        mLlSend.setSelected(hasStu);
    }



    TextView selectNumView;
    //全选
    ImageView selectAllCheck;

    /**
     * Sets bottomLayout, mLlSend, selectAllCheck and selectNumView. selectAll, refreshData and the
     * selection listener all use these, so this method must run before any of them. It does
     * nothing when the activity is gone or finishing.
     */
    public void initSelectStuLayout(View rootView) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        initBottomLayout(rootView, this);

        mLlSend = rootView.findViewById(R.id.ll_send);
        selectAllCheck = rootView.findViewById(R.id.ck_all);
        selectNumView = rootView.findViewById(R.id.tv_num);
        mLlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are collected in the adapter's selection order, and the last comma is
                // removed from the ids. For example, selected rows 0 and 2 with stids a and c give
                // "a,c".
                if(mAdapter.getSelectData().size()>0){
                    //跳转到多人操作界面
                    List<ClassDetailStuListBean.DataBean> mList = new ArrayList<>();
                    StringBuilder stringBuilder = new StringBuilder();
                    for( Integer num : mAdapter.getSelectData() ){
                        mList.add(mDataList.get(num));
                        stringBuilder.append(mDataList.get(num).stid+",");
                    }


                    showMultiMoreDialog(mList,stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(",")).toString());
                }

            }
        });

    }

    public void selectAll(boolean isClear) {
        // true clears both the adapter selection and the bottom layout. false selects every row
        // and adds all of them to the bottom layout in one batch.
        if(isClear){
            mAdapter.removeAllSelected();
            bottomLayout.removeAll();
        }else{
            mAdapter.setSelectAll();
            LinkedHashMap<String, SelectRemindStuList.DataBean> indexData = getSelectStuInfo();
            bottomLayout.batchAddByIndex(indexData);
        }
    }

    private static final String SEPARATE_ARROW = "-";

    //转变成学员bean
    public SelectRemindStuList.DataBean transStuListBean(ClassDetailStuListBean.DataBean dataBean) {
        // Copies the phone, id, picture URL and name into the bean type the bottom layout holds.
        SelectRemindStuList.DataBean stu = new SelectRemindStuList.DataBean();
        stu.setStphone(dataBean.phone);
        stu.setStid(dataBean.stid);
        stu.setPicurl(dataBean.stpicurl);
        stu.setStname(dataBean.stname);
        return stu;
    }

    private LinkedHashMap<String, SelectRemindStuList.DataBean> getSelectStuInfo() {
        // A LinkedHashMap keeps the selection order. For example, selected rows 1 and 4 give keys
        // "0-1" and "0-4", the same keys onAdd would have produced.
        LinkedHashMap<String, SelectRemindStuList.DataBean> mData = new LinkedHashMap<>();
        LinkedHashSet<Integer> mSelectList = mAdapter.getSelectData();
        if (mSelectList != null && mSelectList.size() > 0) {
            for (Integer num : mSelectList) {
                String pos = 0 + SEPARATE_ARROW + num;
                SelectRemindStuList.DataBean dataBean = transStuListBean(mDataList.get(num));
                dataBean.setPos(pos);
                mData.put(pos, dataBean);
            }
        }
        return mData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void noData() {
        // Empties the list, so the empty view shows and the host hides its bottom button.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 学员点击结课回调
     * @param isSuccess
     */
    @Override
    public void onEndCourseResult(boolean isSuccess) {
        if(isSuccess){
            // refreshData right below clears the selection again before the list reloads.
            selectAll(false);
            ToastUtil.toastCenter(getActivity(),"结课成功");
            refreshData();
        }else{
            ToastUtil.toastCenter(getActivity(),"结课失败");
        }
    }

    @Override
    public void clearBottomLayout() {
        // The adapter and bottom layout are null-checked because this may run before the list or
        // bottom layout exist.
        clearInportData();
        if(mAdapter!=null){
            mAdapter.removeAllSelected();
        }
        if(bottomLayout!=null){
            bottomLayout.removeAll();
        }
    }

    /**
     * 改为在读回调处理
     * @param isSuccess
     */
    @Override
    public void onChangeStuAtReadResult(boolean isSuccess,String msg) {
        if(isSuccess){
            selectAll(false);
            ToastUtil.toastCenter(getActivity(),"修改成功");
            refreshData();
        }else{
            // Shows the server message when one is given, and the generic failure text otherwise.
            ToastUtil.toastCenter(getActivity(),TextUtils.isEmpty(msg)?"修改失败":msg);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from any screen started here, and each
        // reload clears the selection.
        refreshData();
    }

    @Override
    public void onSuccessCheck() {
        // Picks the add screen by whether the class has a courseid: AddStudentActivity without
        // one, AddStuFromClassActivity with one. Both report back with REQUEST_CODE_ADD_STUDENT.
        if(TextUtils.isEmpty(mClassInfoBean.courseid)){
            startActivityForResult(new Intent(getActivity(), AddStudentActivity.class), RequestCode.REQUEST_CODE_ADD_STUDENT);
        }else{
            AddStuFromClassActivity.start(ClassDetailStudentListFragment.this,mClassInfoBean,RequestCode.REQUEST_CODE_ADD_STUDENT);
        }
    }

    @Override
    public void getTotalCount(int count) {
        // Passes the count to the host only when the host is a ClassDetailActivity that is not
        // finishing.
        if (isViewFinished()) {
            return;
        }

        if (getActivity() instanceof ClassDetailActivity) {
            ((ClassDetailActivity) getActivity()).updateStudentListCount(count);
        }
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onFailCheck(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
    }

    /**
     * 移除学员失败回调
     * @param msg
     */
    @Override
    public void onFailDeleteStudent(String msg) {
        Debug.log(TAG,msg);
        ToastUtil.toastCenter(getActivity(),"删除失败");
    }

    /**
     * 移除学员回调
     */
    @Override
    public void onSuccessDeleteStudent() {
        selectAll(false);
        ToastUtil.toastCenter(getActivity(),"移除成功");
        // Marks the host activity's result as OK so the screen that opened it sees that the class
        // changed.
        getActivity().setResult(Activity.RESULT_OK);
        refreshData();
        // The count is lowered by the number of removed students, never below 0.
        if(mClassInfoBean!=null&&mStid!=null){
            // Example: mStid "a,b" counts 2, so a stdNum of 1 becomes max(0, -1) = 0. A single id
            // counts 1.
            mClassInfoBean.stdNum = Math.max(0, mClassInfoBean.stdNum - mStid.split(",").length);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request except HAS_SELECT_REMIND_OBJ is passed on to the host
        // activity. An added student also raises the local count by exactly one.
        if(resultCode==Activity.RESULT_OK&&requestCode!=RequestCode.HAS_SELECT_REMIND_OBJ){
            if(mClassInfoBean!=null&&requestCode==RequestCode.REQUEST_CODE_ADD_STUDENT){
                mClassInfoBean.stdNum +=1;
            }
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * 更新班级数据
     * @param mClassInfoBean
     */
    public void setClassData(ClassDetailBean.DataBean mClassInfoBean) {
        // When the fragment is resumed, the adapter and list are updated at once. Otherwise
        // readArguments, if it has not run yet, uses this stored value.
        this.mClassInfoBean = mClassInfoBean;
        if(isResumed()){
            mAdapter.setCilname(mClassInfoBean.cilname);
            refreshData();
        }
    }

    @Override
    public void noMoreData() {
        if(getActivity()!=null&&mRefreshLayout!=null){
            // finishLoadMore(300, true, true) ends loading after a 300 ms delay, reports success,
            // and marks that there is no more data.
            mRefreshLayout.finishLoadMore(300,true,true);
        }
        mAdapter.setNoMoredata(true);
        // Redraws the last adapter position so it reflects the no-more-data flag just set.
        mAdapter.notifyDataItemChanged(mAdapter.getItemCount()-1);
    }


    /**
     * Implemented by the host activity and bound in onAttach.
     */
    public interface StuPageFragmentInterface {
        void onStuPageFragmentCreateFinish();

        /**
         * 获取学员列表systids
         * @param systis
         */
        void onGetStuListSystids(String systis);
        /**
         * 是否显示底部悬浮按钮
         */
        void onShowBottom(boolean isShow);

    }

    /**
     * class_id repeats the class id once for each student in mStid. For example, mStid "a,b,c"
     * with class X gives "X,X,X", and a single id gives "X".
     */
    private void createStuComment() {
        Intent intent = new Intent(getActivity(), CreateCommentRecordActivity.class);
        intent.putExtra("comment_type", "00");
        intent.putExtra("student_id", mStid);
        String claid = getClaid();
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(claid);
        if(mStid.contains(",")){
            String[] stds = mStid.split(",");
            int len = stds.length;
            for(int i=1;i<len;i++){
                sBuilder.append(",");
                sBuilder.append(claid);
            }
        }
        intent.putExtra("class_id", sBuilder.toString());
        intent.putExtra("page_title", "添加影像·评语");
        startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
    }

    private void createHomeWorkForStu(SendObjectBean objectBean) {
        // A null bean opens nothing, here and in createNoticeForStu.
        if(null == objectBean) {
            return;
        }
        CreateHomeworkActivity.start(getActivity(), objectBean);
    }


    private void createNoticeForStu(SendObjectBean objectBean) {
        if(null == objectBean) {
            return;
        }
        CreateNoticeActivity.start(getActivity(), objectBean);
    }

}
