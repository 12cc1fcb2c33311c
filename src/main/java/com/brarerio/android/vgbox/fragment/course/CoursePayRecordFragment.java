/*
 * Shows one student's course payment records as a list with running totals for money paid and
 * refunded, plus pull-to-refresh, load-more and a course-package filter. Once the view is ready,
 * the fragment asks the presenter for the first page. The presenter calls back into the
 * CoursePayRecordIView methods with results, empty or end-of-list signals, or errors. The
 * presenter reads its query parameters back through getStid, getFilyerType, getClaname and
 * getPaymentid, so the filter fields must be updated before each request. Tapping a record opens a
 * payment or refund detail screen with a short student summary.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.course_record.CourseContact;
import com.brarerio.android.vgbox.activity.course.course_record.CoursePressenter;
import com.brarerio.android.vgbox.activity.course.paymentdetail.CoursePaytwoAdapter;
import com.brarerio.android.vgbox.activity.course.paymentdetail.PaymentDetailsActivity;
import com.brarerio.android.vgbox.activity.course.paymentdetail.RefundDetailsActivity;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程信息-缴费纪录
 */
public class CoursePayRecordFragment extends FragmentBase implements CourseContact.CoursePayRecordIView,View.OnClickListener,
        CourseContact.ICoursePkgNameChangeCallBack{
    /**
     * Log tag used only by the course selection dialog callback.
     */
    private static final String TAG = "CoursePayRecordFragment";
    private Context context;
    private TextView mTvStuName,mTvCourseName,mTvPayNum,mTvRefundNum,toastView;
    private RecyclerView mRvPayRecord;
    private CourseContact.CoursePayIPresenter coursePayIPresenter;

    private View view;
    private RelativeLayout pb;
    private LinearLayout emptyView,mLlTitle;
    private SmartRefreshLayout refreshView;

    /**
     * Read from the fragment arguments in onFragmentCreate, while age and sex come from the host
     * activity's intent instead.
     */
    private String stname;//从上个页面带来的学生名字
    private String stid;//学生id
    private String mAge,mSex;
    /**
     * The course filter state: selected package name, its payment id and its position in
     * coursePkgNames; all three change together in onClick.
     */
    private String claname;
    private String paymentid;
    /**
     * Position 0 is the synthetic "all courses" entry, and getFilyerType maps it to "00".
     */
    private int index;
    /**
     * Ensures the title bar visibility is decided only on the first noData call.
     */
    private boolean isfirst=true;

    /**
     * The adapter receives this same list instance, so results are applied with clear/addAll plus
     * notifyDataSetChanged; replacing the list with a new object would detach it from the adapter.
     */
    private List<CoursePayListBean.DataBean> dataBeanList;
    private CoursePaytwoAdapter coursePayAdapter;
    private StuCourseListBean.DataBean courseListBean;
    private List<CoursePkgNameResponse.DataBean> coursePkgNames;

    private void initRecyclerView(){
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(true);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // noMoreData sets this flag to true, and it stays set; clearing it here lets
                // load-more work again after the list restarts from the first page.
                refreshView.setNoMoreData(false);
                coursePayIPresenter.requestPayRecord(false);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                coursePayIPresenter.requestPayRecord(true);
            }
        });

        coursePayAdapter = new CoursePaytwoAdapter(dataBeanList,getActivity());
        coursePayAdapter.setOnItemClickListener(new CoursePaytwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes the same list the adapter displays, so it maps
                // straight to the tapped record.
                CoursePayListBean.DataBean dataBean = dataBeanList.get(position);
                if(dataBean!=null){
                    Intent intent = new Intent();
                    // A status flag of "03" routes to the refund detail screen, and every other
                    // value routes to the payment detail screen.
                    if(("03").equals(dataBean.getStatusflg())){
                        intent.setClass(context, RefundDetailsActivity.class);
                    }else {
                        intent.setClass(context, PaymentDetailsActivity.class);
                    }
                    intent.putExtra("arg_details_payment_data",dataBean);
                    // The summary is built as name/sex[/age岁]; for example, age "8" gives
                    // "<name>/<sex>/8岁", while an empty age or "-" drops the age part.
                    StringBuilder stInfo = new StringBuilder();
                    stInfo.append(StringUtils.handleString(stname)+"/");
                    stInfo.append(CommonUtil.findSexByValue(mSex));
                    if(!StringUtil.isEmpty(mAge)&&!mAge.equals("-")){
                        stInfo.append("/"+mAge + "岁");
                    }
                    intent.putExtra("arg_details_payment_stu_info",stInfo.toString());
                    startActivity(intent);
                }
            }
        });
        mRvPayRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPayRecord.setAdapter(coursePayAdapter);
        coursePayAdapter.notifyDataSetChanged();
    }

    /**
     * Always starts with a non-append request. coursePkgNames begins empty here, which keeps the
     * course dialog closed until getCoursePkgNameListSuccess fills it.
     */
    private void loadPageData(){
        coursePayIPresenter.requestPayRecord(false);
        mTvStuName.setText(StringUtils.handleString(stname));
        coursePkgNames = new ArrayList<>();
    }

    /**
     * The student id stays in the arguments and is read back there each time getStid is called,
     * not cached in a field.
     */
    public static final CoursePayRecordFragment newInstance(String stid,String stname){
        CoursePayRecordFragment coursePayFragment = new CoursePayRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stid",stid);
        bundle.putString("stname",stname);
        coursePayFragment.setArguments(bundle);
        return coursePayFragment;
    }

    @Override
    protected void onFragmentCreate(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, because otherwise getArguments may
        // be null and this line would throw.
        this.stname = getArguments().getString("stname");
        mAge = getActivity().getIntent().getStringExtra("age");
        mSex = getActivity().getIntent().getStringExtra("sex");
        // This instance is not stored here. coursePayIPresenter is only assigned in setPresenter,
        // and initRecyclerView and loadPageData depend on it being set by then.
        CoursePressenter coursePressenter = new CoursePressenter(this);
        dataBeanList = new ArrayList<>();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        // Views are looked up on rootView, which the base class provides before calling this
        // method.
        mLlTitle = rootView.findViewById(R.id.ll_title_bar);
        mTvStuName = rootView.findViewById(R.id.tv_invite_name);
        mTvCourseName = rootView.findViewById(R.id.tv_course_name);
        mTvCourseName.setOnClickListener(this);
        mTvPayNum = rootView.findViewById(R.id.tv_pay_num);
        mTvRefundNum = rootView.findViewById(R.id.tv_refund_num);
        mRvPayRecord = rootView.findViewById(R.id.rv_pay_fragment);
        pb = rootView.findViewById(R.id.rl_pb);
        emptyView = rootView.findViewById(R.id.ll_empty_view);
        toastView = rootView.findViewById(R.id.tv_toast);
        refreshView = rootView.findViewById(R.id.smart_refresh_layout);
        // Sets the text shown in the empty state that noData reveals.
        toastView.setText("暂无缴费记录");
        return super.bindViews(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_pay_record;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Listeners and the adapter must exist before loadPageData triggers the first request,
        // because its result callbacks touch refreshView and coursePayAdapter.
        initRecyclerView();
        loadPageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for starting activities, dialogs and toasts, and isViewFinished treats a null value
        // as a finished view.
        this.context = context;
    }

    @Override
    public String getStid() {
        return this.getArguments().getString("stid");//从上个页面带来的学生id
    }

    @Override
    public String getFilyerType() {
        // For example, choosing the entry at position 2 in the dialog gives "02", and returning to
        // "all courses" at position 0 gives "00".
        if(index==0) {
            return "00";
        }else {
            return "02";
        }
    }

    @Override
    public String getClaname() {
        return claname;
    }

    @Override
    public String getPaymentid() {
        return paymentid;
    }

    /**
     * Rebuilds the name list on every callback, so repeated calls do not duplicate entries. The
     * first entry carries a null payment id, so selecting it sends a null paymentid. A null or
     * empty input leaves only that entry, which keeps the dialog in onClick from opening.
     */
    @Override
    public void getCoursePkgNameListSuccess(List<CoursePkgNameResponse.DataBean> coursePkgNameList) {
        //手动添加一个课程的全部名字
        coursePkgNames.clear();
        CoursePkgNameResponse.DataBean firstName = new CoursePkgNameResponse.DataBean("全部已缴费课程",null);
        coursePkgNames.add(firstName);
        if(coursePkgNameList!=null&&coursePkgNameList.size()>0){
            coursePkgNames.addAll(coursePkgNameList);
        }
    }

    @Override
    public void getListDataSuccess(CoursePayListBean coursePayListBean,boolean loadMore) {
        // Late callbacks that arrive after the host activity is gone are dropped, so no views are
        // touched.
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        emptyView.setVisibility(View.GONE);
        showLoading(false);
        // A fresh load replaces the list and re-enables load-more, while a load-more call only
        // appends and closes the footer.
        if(!loadMore){
            dataBeanList.clear();
            refreshView.finishRefresh(true);
            refreshView.setNoMoreData(false);
        }else{
            refreshView.finishLoadMore(true);
        }
        dataBeanList.addAll(coursePayListBean.getData());
        String strFormartDouble = CommonUtil.formartDouble(coursePayListBean.getAllPayMoney());
        String strRefundFormartDouble = CommonUtil.formartDouble(coursePayListBean.getAllRefundMoney());
        // A null from formartDouble is shown as "0", for example "累计缴费 ¥0" instead of the text
        // "null".
        if(strFormartDouble==null) strFormartDouble="0";
        if(strRefundFormartDouble==null) strRefundFormartDouble="0";
        mTvPayNum.setText("累计缴费 ¥" + strFormartDouble);
        mTvRefundNum.setText("累计退费 ¥" + strRefundFormartDouble);
        coursePayAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListDataFail(String e) {
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        showLoading(false);
        emptyView.setVisibility(View.GONE);
        refreshView.finishRefresh(false);
        refreshView.finishLoadMore(false);
        ToastUtil.toastCenter(context,e);
    }

    @Override
    public void noData() {
        //排除所有数据都没有的情况
        if(isfirst){
            if(!CommonUtil.isListEmpty(dataBeanList)) {
                mLlTitle.setVisibility(View.VISIBLE);
            }else {
                mLlTitle.setVisibility(View.GONE);
            }
            isfirst = false;
        }
        emptyView.setVisibility(View.VISIBLE);
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        refreshView.setNoMoreData(true);
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    @Override
    public void showLoading(boolean show) {
        // Once the view is considered finished, there is no point toggling the progress overlay.
        if(isViewFinished()) {
            return;
        }
        if(show){
            pb.setVisibility(View.VISIBLE);
        }else{
            pb.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return context==null;
    }

    @Override
    public void setPresenter(CourseContact.CoursePayIPresenter presenter) {
        coursePayIPresenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_course_name:
                // Show the dialog only when at least one real course follows the "all" entry. The
                // list is empty until the name callback arrives, and null before loadPageData runs.
                if(coursePkgNames!=null && coursePkgNames.size()>1) {
                    if (claname == null) claname = "全部已缴费课程";
                    DialogUtil.showSelectCourseNameDialog(context, coursePkgNames, mTvCourseName, claname,
                            new SimpleRecyclerAdapter.OnItemClickListener<String>() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    Debug.log(TAG, "选择的" + claname);
                                    // Picking the entry that is already selected does nothing.
                                    // Otherwise index, claname and paymentid are all set before
                                    // the request, because the presenter reads them through the
                                    // getters, and false restarts the list from the first page.
                                    if (index != position) {
                                        index = position;
                                        claname = item;
                                        paymentid = coursePkgNames.get(index).getPaymentid();
                                        mTvCourseName.setText(claname);
                                        coursePayIPresenter.requestPayRecord(false);
                                    }
                                }
                            });
                }
                break;
        }
    }
}
