/*
 * Shows one class's students in a pull-to-refresh list and lets the user act on them. From the
 * list the user can open a student's space or course page, or pick students one at a time or all
 * at once and then start a comment, notice, reminder or punch-in for them from a bottom dialog. A
 * ClassStuPresenter is built in initArguments, and mPresenter is assigned only through
 * setPresenter, so every later presenter call relies on that presenter handing itself back. Loaded
 * rows arrive in getListDataSuccess, which refills dataBeans in place. The adapter reports picked
 * row positions through onSelectDataChange into checkData and stuCount, and each send action turns
 * those positions into student ids when it is clicked.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.stu_list;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.stu_course_list.StuCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.StudentsListAdapter;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.ImportMsgFromContactsActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.student_space.StudentSpaceActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List screen for one class; the view contract is implemented for the presenter, which drives
 * loading and reports results back through getListDataSuccess, getListDataFail and noMoreData.
 */
@Deprecated
public class ClassStuListFragment extends FragmentBase implements StuManageContact.IStuListView {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_comment)
    TextView tvClassComment;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.rv_stu)
    RecyclerView mRvStu;
    @BindView(R.id.rl_pb)
    RelativeLayout mProgressView;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    /**
     * Set in onAttach and never cleared here; a null value means the fragment has not been
     * attached yet.
     */
    private Context context;
    private String claid;
    private String groupid;
    private String className;
    /**
     * Student count passed in at creation, shown until the first successful load replaces it with
     * the loaded list size.
     */
    private int countStu = 0;

    private StuManageContact.IStuPresenter mPresenter;
    /**
     * Rows currently shown; getListDataSuccess clears and refills this same instance rather than
     * replacing it, and the positions in checkData index into it.
     */
    private List<ManageStudentBean.DataBean> dataBeans;

    /**
     * Positions of the picked rows, copied from the adapter on every selection change; it is
     * created in initArguments before any view callback can run.
     */
    private Set<Integer> checkData;

    /**
     * Action dialog for the current multi-selection; a new one is built on every showDialog call.
     */
    private Dialog dialog;
    /**
     * Action dialog for the one student whose arrow was tapped, rebuilt on every showSingleDialog
     * call.
     */
    private Dialog singleDialog;

    private StudentsListAdapter studentsListAdapter;

    /**
     * Number of picked rows; doSendGrowthRecord and sendSingleGrowthRecord do nothing but warn or
     * return while it is zero.
     */
    private int stuCount = 0;
    /**
     * Set by preHandleSendRecord when any picked student has status "01", and read right after to
     * choose the blocking dialog.
     */
    private boolean hasEndClass;
    private boolean hasQuitClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_stu_list;
    }

    /**
     * Packs the four values into arguments so initArguments can read them back when the fragment
     * is recreated as well as on first creation.
     */
    public static ClassStuListFragment newInstance(String claid, String className,
                                                   String groupid, int countStu) {
        ClassStuListFragment fragment = new ClassStuListFragment();
        Bundle args = new Bundle();
        args.putString("claid", claid);
        args.putString("className", className);
        args.putString("groupid", groupid);
        args.putInt("countStu", countStu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(@Nullable Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        checkData = new HashSet<>();
        claid = getArguments().getString("claid");
        countStu = getArguments().getInt("countStu");
        className = getArguments().getString("className");
        groupid = getArguments().getString("groupid");
        // The instance is not kept here; the presenter must pass itself to setPresenter before
        // initViews calls mPresenter.
        new ClassStuPresenter(this);

    }

    @Nullable
    @Override
    protected Unbinder bindButterKnife(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The add button appears only for users who pass isOverClassHeaderTeacher; others can view
        // and act on the list but cannot open the import screen.
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }

        tvClassName.setText(StringUtils.handleString(className));
        // Initial label from the creation argument, for example countStu 12 gives "（学员：12人）"; it
        // is rewritten with the real size after each load.
        tvClassComment.setText("（学员：" + countStu + "人）");
        initRecyclerView();
        initPageListener();
        // The progress overlay stays up until getListDataSuccess or getListDataFail hides it.
        mProgressView.setVisibility(View.VISIBLE);

        // Cached rows are requested first; onResume then asks for a fresh first page.
        mPresenter.loadStuCache();
    }

    /**
     * Creates dataBeans as an ArrayList, which the Serializable cast used for the add screen
     * relies on.
     */
    private void initRecyclerView() {
        dataBeans = new ArrayList<>();
        studentsListAdapter = new StudentsListAdapter((ArrayList<ManageStudentBean.DataBean>) dataBeans, context);
        studentsListAdapter.setOnChangeCallBack(new StudentsListAdapter.OnChangeCallBack() {
            @Override
            public void onArrowClick(int position) {
                if (dataBeans != null && position < dataBeans.size()) {
                    ManageStudentBean.DataBean bean = dataBeans.get(position);
                    // The ended-status check runs before the role check, so even creators and
                    // managers get the blocking dialog for such a student instead of the course
                    // page.
                    if ("01".equals(bean.getClastatus())) {
                        // 结业
                        showEndClassDialog();
                    } else if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()
                            || UserRepository.getInstance().isManager() || UserRepository.getInstance().isClassHeaderTeacher()) {
                        Intent intent2 = new Intent(context, StuCourseActivity.class);
                        intent2.putExtra("data", bean);
                        intent2.putExtra("stid", bean.getStid());
                        intent2.putExtra("classid", claid);
                        context.startActivity(intent2);
                    } else {
                        // 展示单个学员的按钮
                        showSingleDialog(position);
                    }
                }
            }

            @Override
            public void onClickItem(int position) {
                // Opening a student's space needs storage read, storage write and audio recording;
                // if any one is missing, the tap only raises a permission request with code 1 and
                // nothing opens, so the user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {

                    // The cast needs the attached context to be an Activity, which holds for a
                    // fragment attached to its host activity.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO},
                            1);
                } else {
                    if (position < dataBeans.size()) {
                        Intent intent = new Intent(context, StudentSpaceActivity.class);
                        intent.putExtra("class_id", claid);
                        intent.putExtra("class_name", className);
                        intent.putExtra("student_bean", dataBeans.get(position));
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onSelectDataChange(Set<Integer> datas) {
                if (checkData != null) {
                    checkData.clear();
                    checkData.addAll(datas);
                    stuCount = checkData.size();
                }

                if (stuCount > 0) {
                    mRlSend.setSelected(true);
                    // The all-select box is ticked only when every row is picked, for example 5 of
                    // 5 ticks it and 4 of 5 clears it.
                    if (stuCount == dataBeans.size()) {
                        mCkAll.setSelected(true);
                    } else {
                        mCkAll.setSelected(false);
                    }
                    mTvNum.setVisibility(View.VISIBLE);
                    // Html markup colours only the number, so 3 picked shows "共3名学员" with the 3 in
                    // blue.
                    String shown = "共<font color='#1797ce'>" + stuCount + "</font>名学员";
                    mTvNum.setText(Html.fromHtml(shown));
                } else {
                    mRlSend.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }
            }
        });
        mRvStu.setLayoutManager(new LinearLayoutManager(context));
        mRvStu.addItemDecoration(new DividerDecoration(context));
        mRvStu.setAdapter(studentsListAdapter);

        // Pull-to-refresh is on and load-more starts off; while refreshing, the content ignores
        // touches so rows cannot be tapped mid-reload.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setDisableContentWhenRefresh(true);
    }

    private void initPageListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so paging can resume after a full reload.
                mRefreshView.setNoMoreData(false);
                mPresenter.getStuList(false);
            }
        });
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; the result comes back through getListDataSuccess with
                // isLoadMore true and is appended.
                mPresenter.getStuList(true);
            }
        });
        // The send bar goes through MyClickListener, whose ll_send branch checks the selection
        // before any dialog opens.
        RxBindingClick.clicks(mLlSend, new MyClickListener());
    }

    /**
     * Repeats this class id once per picked student, joined by commas, so it has as many entries
     * as getAppendStids; for example claid "C1" with 3 picked gives "C1,C1,C1". It returns an
     * empty string when nothing is picked.
     */
    public String getAppendClaids() {

        StringBuilder stringBuilder = new StringBuilder();
        if (checkData != null && checkData.size() > 0 && dataBeans != null && dataBeans.size() >= checkData.size()) {
            for (Integer integer : checkData) {
                stringBuilder.append(claid);
                stringBuilder.append(",");
            }
            if (stringBuilder.length() > 1) {
                // Drops the trailing comma left by the loop.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Joins the stid of each picked row with commas; the order follows the HashSet's iteration,
     * not the order of rows on screen.
     */
    public String getAppendStids() {

        StringBuilder stringBuilder = new StringBuilder();
        if (checkData != null && checkData.size() > 0 && dataBeans != null && dataBeans.size() >= checkData.size()) {
            for (Integer integer : checkData) {
                stringBuilder.append(dataBeans.get(integer).getStid());
                stringBuilder.append(",");
            }
            if (stringBuilder.length() > 1) {
                // Drops the trailing comma left by the loop.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public boolean isViewFinished() {
        // True before onAttach has run, or once the host activity is gone or finishing; the result
        // callbacks use it to avoid touching views that no longer exist.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(StuManageContact.IStuPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<ManageStudentBean.DataBean> data, boolean isLoadMore) {
        // mProgressView is null when views are not bound, so the check also stops updates after
        // the view is torn down.
        if (isViewFinished() || mProgressView == null) return;
        mProgressView.setVisibility(View.GONE);
        // A paged result is appended and only ends the load-more animation; a refresh replaces all
        // rows.
        if (isLoadMore) {
            if (dataBeans != null && data != null) {
                dataBeans.addAll(data);
            }
            mRefreshView.finishLoadMore();
        } else {
            dataBeans.clear();
            mRefreshView.setNoMoreData(false);
            dataBeans.addAll(data);
            // When all-select was on before the refresh, every new row is selected again so the
            // ticked box stays accurate.
            if (mCkAll.isSelected()) {
                studentsListAdapter.setAllSelect();
            }
            mRefreshView.finishRefresh();
        }
        if (dataBeans != null) {
            // The header count is taken from the loaded list, so it includes every row loaded so
            // far, across pages.
            countStu = dataBeans.size();
            tvClassComment.setText("（学员：" + countStu + "人）");
        }

        studentsListAdapter.notifyDataSetChanged();
        // With no rows, the send bar is hidden and the empty view is shown instead.
        if (dataBeans.size() > 0) {
            mRlSend.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mRlSend.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        // Views are touched only while the fragment is still live, but the toast is still
        // attempted with the stored context.
        if (!isViewFinished()) {
            if (mProgressView != null) {
                mProgressView.setVisibility(View.GONE);
                mRefreshView.finishRefresh();
            }
        }
        ToastUtil.toastCenter(context, msg);
    }

    /**
     * Marks the end of paging so the layout stops offering load-more, then ends the current load
     * animation.
     */
    @Override
    public void noMoreData() {
        mRefreshView.setNoMoreData(true);
        mRefreshView.finishLoadMore();
    }

    @Override
    public void noData() {
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, which also refreshes the list
        // after returning from the add or punch-in screens.
        mPresenter.getStuList(false);
    }

    @OnClick({R.id.ck_all, R.id.tv_all, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_all:
            case R.id.tv_all:
                if (studentsListAdapter != null) {
                    // The box's own selected state decides the toggle; its state is set here to
                    // match what was asked of the adapter.
                    if (mCkAll.isSelected()) {
                        studentsListAdapter.clearAllSelect();
                        mCkAll.setSelected(false);
                    } else {
                        studentsListAdapter.setAllSelect();
                        mCkAll.setSelected(true);
                    }
                }
                break;
            case R.id.tv_add:

                // 跳转到添加页面
                if (dataBeans.size() < 35) {
                    Intent intent = new Intent(context, ImportMsgFromContactsActivity.class);
                    intent.setType("type_student");
                    intent.putExtra("classId", claid);
                    intent.putExtra("className", className);
                    intent.putExtra("groupid", groupid);
                    // The current rows are passed to the import screen; the cast works because
                    // dataBeans is always created as an ArrayList.
                    intent.putExtra("arg_import_contacts_student_list_bean", (Serializable) dataBeans);
                    // The result comes back in onActivityResult, where any OK result clears the
                    // selection.
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_ADD_STUDENT);
                } else {
                    ToastUtil.toastCenter(context, "班级学员数已达上限，无法继续添加！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the send bar and the rows of the multi-selection dialog; the ids are read from
     * checkData when a row is clicked, not when the dialog opens.
     */
    class MyClickListener implements RxAction.OnActionListener {
        @Override
        public void onAction(View view) {
            switch (view.getId()) {
                case R.id.ll_send:
                    doSendGrowthRecord();
                    break;
                case R.id.tv_comment:

                    Intent intent = new Intent(context, CreateCommentRecordActivity.class);
                    intent.putExtra("comment_type", "00");
                    intent.putExtra("student_id", getAppendStids());
                    intent.putExtra("class_id", getAppendClaids());
                    startActivity(intent);
                    dialog.dismiss();
                    break;
                case R.id.tv_notice:

                    intent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    intent.putExtra("growth_record_type", 3);
                    intent.putExtra("student_id", getAppendStids());
                    intent.putExtra("class_id", getAppendClaids());
                    startActivity(intent);
                    dialog.dismiss();
                    break;
                case R.id.tv_remind:

                    intent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    intent.putExtra("growth_record_type", 4);
                    intent.putExtra("student_id", getAppendStids());
                    intent.putExtra("class_id", getAppendClaids());
                    startActivity(intent);
                    dialog.dismiss();
                    break;

                case R.id.tv_attend:
                    // The joined stids are split back into a list and sent as JSON, for example
                    // "a,b" becomes ["a","b"] and goes to doPunchIn, while a single id goes to
                    // doSinglePunchIn with mode "00".
                    List<String> dataList = Arrays.asList(getAppendStids().split(","));
                    if (dataList != null && dataList.size() > 0) {
                        if (dataList.size() == 1) {
                            doSinglePunchIn(new Gson().toJson(dataList));
                        } else {
                            doPunchIn(new Gson().toJson(dataList));
                        }

                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same dialog actions as MyClickListener but for one student whose id is fixed at creation;
     * the class id sent is this class's claid itself.
     */
    class SingleClickListener implements RxAction.OnActionListener {
        private String stid;

        public SingleClickListener(String stid) {
            this.stid = stid;
        }

        @Override
        public void onAction(View view) {
            switch (view.getId()) {
                case R.id.ll_send:
                    doSendGrowthRecord();
                    break;
                case R.id.tv_comment:

                    Intent intent = new Intent(context, CreateCommentRecordActivity.class);
                    intent.putExtra("comment_type", "00");
                    intent.putExtra("student_id", stid);
                    intent.putExtra("class_id", claid);
                    startActivity(intent);
                    singleDialog.dismiss();
                    break;
                case R.id.tv_notice:

                    intent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    intent.putExtra("growth_record_type", 3);
                    intent.putExtra("student_id", stid);
                    intent.putExtra("class_id", claid);
                    startActivity(intent);
                    singleDialog.dismiss();
                    break;
                case R.id.tv_remind:

                    intent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    intent.putExtra("growth_record_type", 4);
                    intent.putExtra("student_id", stid);
                    intent.putExtra("class_id", claid);
                    startActivity(intent);
                    singleDialog.dismiss();
                    break;

                case R.id.tv_attend:
                    // Always a one-element list, so the tap goes to doSinglePunchInByTeacher with
                    // mode "03".
                    List<String> dataList = Arrays.asList(stid);
                    if (dataList != null && dataList.size() > 0) {
                        if (dataList.size() == 1) {
                            doSinglePunchInByTeacher(new Gson().toJson(dataList));
                        } else {
                            doPunchIn(new Gson().toJson(dataList));
                        }

                    }
                    singleDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    singleDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any OK result clears the selection and the all-select box, whichever request it answers,
     * because the request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            studentsListAdapter.clearAllSelect();
            mCkAll.setSelected(false);
        }
    }

    /**
     * 发送成长记录前的前置判断
     */

    private void preHandleSendRecord() {
        hasEndClass = false;
        hasQuitClass = false;
        List<ManageStudentBean.DataBean> dataBeans = getSelectData();

        for (ManageStudentBean.DataBean dataBean : dataBeans) {
            if ("01".equals(dataBean.getClastatus())) {
                hasEndClass = true;
                break;
            }
        }
    }

    private void sendSingleGrowthRecord() {
        // With nothing picked this does nothing at all, unlike doSendGrowthRecord, which shows a
        // tip.
        if (stuCount > 0) {
            preHandleSendRecord();
            if (hasEndClass) {
                showEndClassDialog();
            } else {
                showDialog();
            }
        }
    }

    private void showDialog() {
        // A still-open earlier dialog is closed first so only one action sheet is ever on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_growth, null, false);
        TextView tvAttend = view.findViewById(R.id.tv_attend);
        TextView tvComment = view.findViewById(R.id.tv_comment);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        TextView tvRemind = view.findViewById(R.id.tv_remind);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // One listener serves every row; its switch on the clicked view id picks the action.
        MyClickListener listener = new MyClickListener();
        RxBindingClick.clicks(tvAttend, listener);
        RxBindingClick.clicks(tvComment, listener);
        RxBindingClick.clicks(tvNotice, listener);
        RxBindingClick.clicks(tvRemind, listener);
        // Cancel uses a plain click listener that only dismisses the dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();
        // The window is adjusted after show so the sheet sits at the bottom at full width and only
        // as tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 学员结业
     */
    public void showEndClassDialog() {
        // Any dialog already shown through DialogUtil is closed first so two prompts cannot stack.
        DialogUtil.dissmiss();
        DialogUtil.showCommitDialog(context, "提示", "该学员已结业，无法进行此操作。您可以选择重新创建该学员",
                null, null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    /**
     * 学员退班
     */
    private void showQuitClassDialog() {
        DialogUtil.showCommitDialog(context, "提示", "该学员已退班，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }


    /**
     * 学员结业
     */
    public void showMutiEndClassDialog() {
        DialogUtil.showCommitDialog(context, "提示", "所选学员中包含已结业学员，无法进行此操作。",
                null, null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    /**
     * 学员退班
     */
    public void showMutiQuitClassDialog() {
        DialogUtil.showCommitDialog(context, "提示", "所选学员中包含已退班学员，无法进行此操作。",
                null, null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    /**
     * A row without a stid gets no dialog, since every action needs the id.
     */
    private void showSingleDialog(int position) {
        if (dataBeans.get(position).getStid() == null) {
            return;
        }

        if (singleDialog != null && singleDialog.isShowing()) {
            singleDialog.dismiss();
        }

        singleDialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_growth, null, false);
        TextView tvAttend = view.findViewById(R.id.tv_attend);
        TextView tvComment = view.findViewById(R.id.tv_comment);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        TextView tvRemind = view.findViewById(R.id.tv_remind);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // The stid is captured now, so a refresh while the dialog is open does not change which
        // student the actions target.
        SingleClickListener listener = new SingleClickListener(dataBeans.get(position).getStid());
        RxBindingClick.clicks(tvAttend, listener);
        RxBindingClick.clicks(tvComment, listener);
        RxBindingClick.clicks(tvNotice, listener);
        RxBindingClick.clicks(tvRemind, listener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDialog.dismiss();
            }
        });

        singleDialog.setCancelable(true);
        singleDialog.setContentView(view);
        singleDialog.show();
        Window window = singleDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Converts picked positions into rows and skips any position at or past the list end, for
     * example after a refresh shrinks the list from 10 to 8, positions 8 and 9 are left out. The
     * local list shadows the field, so this.dataBeans is the source.
     */
    public List<ManageStudentBean.DataBean> getSelectData() {
        List<ManageStudentBean.DataBean> dataBeans = new ArrayList<>();

        if (checkData.size() > 0) {
            for (Integer integer : checkData) {
                if (integer < this.dataBeans.size()) {
                    dataBeans.add(this.dataBeans.get(integer));
                }

            }
        }
        return dataBeans;
    }


    /**
     * Order of checks: with nothing picked it shows a tip; if any picked student has ended, the
     * plural or singular message is chosen by count; otherwise the action dialog opens. For
     * example 3 picked with one ended shows showMutiEndClassDialog.
     */
    private void doSendGrowthRecord() {
        if (stuCount > 0) {
            preHandleSendRecord();
            // 多个学员时的判断
            if (hasEndClass) {
                if (stuCount > 1) {
                    showMutiEndClassDialog();
                } else {
                    showEndClassDialog();
                }
            } else {
                showDialog();
            }
        } else {
            ToastUtil.commonTip(context, "您还没有选择学生");
        }
    }

    /**
     * Entry for punch-in with several students; an empty id string is ignored, and the result
     * returns through onActivityResult under the punch-in request code.
     */
    private void doPunchIn(String stids) {
        if (StringUtils.isEmptyString(stids)) {
            return;
        }
        Intent intent = new Intent(context, PunchInSelectedStuActivity.class);
        intent.putExtra("arg_punch_in_entrant", "01");
        intent.putExtra("arg_stid", stids);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    /**
     * Single-student punch-in reached from the multi-selection dialog, using mode "00".
     */
    private void doSinglePunchIn(String stids) {

        SinglePunchInActivity.startSinglePunchInActivity(ClassStuListFragment.this,
                stids, "00", className, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);

    }

    /**
     * Single-student punch-in reached from the per-student arrow dialog, using mode "03";
     * otherwise it is the same call as doSinglePunchIn.
     */
    private void doSinglePunchInByTeacher(String stids) {

        SinglePunchInActivity.startSinglePunchInActivity(ClassStuListFragment.this,
                stids, "03", className, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }
}
