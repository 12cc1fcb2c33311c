/*
 * Shows a student's attendance records as a pageable list with pull-to-refresh, load-more and a
 * course filter picker. onInitData reads the student name and builds a CoursePressenter, which
 * must hand itself back through setPresenter, since that is the only place courseCheckIPresenter
 * is assigned. onInitViews then wires the refresh layout and calls loadPageData for the first
 * page. Results come back through getListDataSuccess, getListDataFail and noMoreData, which update
 * the shared dataBeen list, the refresh state and the empty view. The request's parameters are
 * exposed through getStid, getFilyerType and getClaname, which follow the picker state kept in
 * index and claname.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.adapter.NewCourseCheckAdapter;
import com.brarerio.android.vgbox.activity.course.course_record.CourseContact;
import com.brarerio.android.vgbox.activity.course.course_record.CoursePressenter;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseCheckRecordFragment extends FragmentBase implements CourseContact.CourseCheckRecordIView,CourseContact.ICoursePkgNameChangeCallBack {
    public static final String TAG="CourseCheckRecordFragment";

    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.rv_pay_fragment)
    RecyclerView mRvPayRecord;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshView;
    @BindView(R.id.rl_pb)
    RelativeLayout pb;
    @BindView(R.id.tv_toast)
    TextView toastView;
    @BindView(R.id.ll_empty_view)
    LinearLayout emptyView;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    private NewCourseCheckAdapter newCourseCheckAdapter;
    private CourseContact.CourseCheckIPresenter courseCheckIPresenter;

    /**
     * Backing list handed to the adapter; after onInitData it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<CourseCheckListBean.DataBean> dataBeen;

    private String stname;
    private String filterKeyword="00";
    /**
     * Position picked in the course picker; 0 is the first picker entry, which matches the initial
     * "全部课程" header text.
     */
    private int index = 0;
    private String claname;
    private String claid;
    private String stid;
    /**
     * Picker entries: four fixed filters at positions 0 to 3, followed by the course packages from
     * the server.
     */
    private List<CoursePkgNameResponse.DataBean> coursePkgNames;
    private Context context;
    private boolean isFirst = true;

    /**
     * Shows the spinner, asks for the first page (false means not load-more) and fills in the
     * student name. getCoursePkgNameListSuccess relies on the list created here already existing.
     */
    private void loadPageData() {
        showLoading(true);
        courseCheckIPresenter.requestCheckRecord(false);
        mTvStuName.setText(StringUtils.handleString(stname));
        coursePkgNames = new ArrayList<>();
    }


    /**
     * Only stid and stname travel in the arguments; getStid reads stid back from them on each
     * call, while stname is copied into a field in onInitData.
     */
    public static final CourseCheckRecordFragment newInstance( String stid,String stname) {
        CourseCheckRecordFragment fragment = new CourseCheckRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stid", stid);
        bundle.putString("stname", stname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        Bundle bundle = getArguments();
        stname = bundle.getString("stname");
        // The instance isn't kept here; the fragment reaches it only through the reference passed
        // to setPresenter.
        new CoursePressenter(this);
        dataBeen=new ArrayList<>();
    }

    @Nullable
    @Override
    protected Unbinder onBindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_check_record;
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        toastView.setText("暂无考勤记录");
        pb.setVisibility(View.VISIBLE);
        mTvCourseName.setText("全部课程");
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(true);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state before reloading from the first page, so load-more
                // works again after the list had ended.
                refreshView.setNoMoreData(false);
                courseCheckIPresenter.requestCheckRecord(false);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                courseCheckIPresenter.requestCheckRecord(true);
            }
        });

        newCourseCheckAdapter =new NewCourseCheckAdapter(dataBeen);
        mRvPayRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPayRecord.setAdapter(newCourseCheckAdapter);
        newCourseCheckAdapter.notifyDataSetChanged();
        loadPageData();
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Skipped once the activity is gone or finishing, so late callbacks don't touch views.
     */
    @Override
    public void showLoading(boolean show) {
        if (!isViewFinished()) {
            if (show) {
                pb.setVisibility(View.VISIBLE);
            } else {
                pb.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(CourseContact.CourseCheckIPresenter presenter) {
        courseCheckIPresenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<CourseCheckListBean.DataBean> datas, boolean isLoadMore) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        showLoading(false);
        emptyView.setVisibility(View.GONE);

        // A refresh replaces the rows and resets the end-of-list flag, while a load-more appends;
        // for example, 10 rows from a refresh followed by 5 from load-more leave 15 rows.
        if (!isLoadMore) {
            dataBeen.clear();
            refreshView.finishRefresh(true);
            refreshView.setNoMoreData(false);
        } else {
            refreshView.finishLoadMore();
        }
        // A null or empty page adds nothing, so an empty refresh leaves the list empty and noData
        // then shows the empty view.
        if (!CommonUtil.isListEmpty(datas)) {
            dataBeen.addAll(datas);
        }
        newCourseCheckAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String message) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        showLoading(false);
        emptyView.setVisibility(View.GONE);
        // Ends both the refresh and the load-more animation, whichever is running, and marks the
        // refresh as failed; rows already shown are kept.
        refreshView.finishRefresh(false);
        refreshView.finishLoadMore();
        noData();
        ToastUtil.toastCenter(context, message);
    }

    @Override
    public void noData() {
        // The title bar visibility is decided only by the first result. If the first load is
        // empty, the bar stays hidden even after later pages bring rows.
        if(isFirst){
            if(CommonUtil.isListEmpty(dataBeen)){
                mLlTitleBar.setVisibility(View.GONE);
            }else{
                mLlTitleBar.setVisibility(View.VISIBLE);
            }
            isFirst = false;
        }
        emptyView.setVisibility(CommonUtil.isListEmpty(dataBeen) ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag set here is reset by a pull-to-refresh and by any first-page success.
     */
    @Override
    public void noMoreData() {
        refreshView.setNoMoreData(true);
        refreshView.finishLoadMore();
    }

    @Override
    public boolean isViewFinished() {
        return (getActivity() == null || getActivity().isFinishing());
    }

    // Maps the selected filter position to the request's filter type code
    @Override
    public String getFilyerType() {
        // Positions 0 to 3 are the four fixed picker entries, with 2 and 3 mapping to "04" and
        // "03" in that order. Any other position, such as 4 for the first course package, falls
        // through to "02", and the chosen name is kept in claname.
        switch (index){
            case 0:
                return "00";
            case 1:
                return "01";
            case 2:
                return "04";
            case 3:
                return "03";
        }
        return "02";
    }

    @Override
    public String getStid() {
        return getArguments().getString("stid");
    }

    /**
     * A course-name tap opens the picker over coursePkgNames, passing it the header view and the
     * current label.
     */
    @OnClick({R.id.tv_course_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_course_name:
                // Until loadPageData has run there is nothing to list, so the tap is ignored.
                if(coursePkgNames==null){
                    return;
                }
                // Defaults to the same text onInitViews puts in the header, so the label passed to
                // the picker matches the header on first open.
                if (claname == null) {
                    claname = "全部课程";
                }

                DialogUtil.showSelectCourseNameDialog(context, coursePkgNames, mTvCourseName, claname, new SimpleRecyclerAdapter.OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        Debug.log(TAG,"选择的"+itemData);
                        // Picking the entry already selected does nothing; any other entry updates
                        // index, label and header, then reloads the first page. Because index
                        // starts at 0, choosing the first entry before any other change sends no
                        // request.
                        if(index !=position){
                            index = position;
                            claname = itemData;
                            mTvCourseName.setText(claname);
                            courseCheckIPresenter.requestCheckRecord(false);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Null until the picker is first opened, then either the default label or the last chosen
     * entry.
     */
    @Override
    public String getClaname() {
        return claname;
    }

    @Override
    public void getCoursePkgNameListSuccess(List<CoursePkgNameResponse.DataBean> dataBeen) {
        // The list is rebuilt from scratch each time, so repeated results don't stack. The four
        // fixed entries take positions 0 to 3, matching the cases in getFilyerType, and server
        // packages start at 4. The parameter shadows the dataBeen field.
        coursePkgNames.clear();
        coursePkgNames.add(new CoursePkgNameResponse.DataBean("全部课程",null));
        coursePkgNames.add(new CoursePkgNameResponse.DataBean("全部已缴费课程",null));
        coursePkgNames.add(new CoursePkgNameResponse.DataBean("仅记录出勤",null));
        coursePkgNames.add(new CoursePkgNameResponse.DataBean("未缴费",null));
        coursePkgNames.addAll(dataBeen);
    }
}
