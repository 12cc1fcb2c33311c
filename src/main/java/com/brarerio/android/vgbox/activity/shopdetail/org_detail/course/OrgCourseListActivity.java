/*
 * Shows the course list for the id passed in the "arg_ribid" intent extra. initView creates the
 * presenter, whose constructor hands itself back through setPresenter, and then wires the
 * RecyclerView to a CourseAdapter backed by mList. initData passes the id on, calls start so the
 * presenter builds its data source, observes that source's LiveData and triggers the first load.
 * Each emitted bean reaches showCourseInfo, which hides the refresh layout and either shows the
 * empty view or appends the items and puts the count in the title. Tapping a row opens
 * CourseDetailActivity with that item as an extra.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.adapter.CourseAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.CourseDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  机构的课程列表 传过来的是ribId
 */
public class OrgCourseListActivity extends BaseActivity implements OrgCourseListContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;

    /**
     * Set only by setPresenter, which the OrgCourseListPresenter constructor calls inside
     * initView, so it is null until initView has run.
     */
    private OrgCourseListContract.Presenter mPresenter;

    private CourseAdapter mAdapter;
    /**
     * Given to the adapter in initView; showCourseInfo appends to this same list before calling
     * notifyDataSetChanged.
     */
    private final List<CourseInfoItem> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_detail_course_list);
        // Must run before initView, because initView reads the bound recyclerview field.
        unbinder = ButterKnife.bind(this);
        // initView must come before initData: it is what assigns mPresenter, which initData uses
        // at once.
        initView();
        initData();
    }

    private void initData() {
        // A missing extra gives 0, which the presenter turns into an empty "rbiid" parameter.
        mPresenter.setRbiid(getIntent().getIntExtra("arg_ribid",0));
        // start builds the data source, so getListDataSource returns null if it is called before
        // this.
        mPresenter.start();
        //data source
        mPresenter.getListDataSource().getListLiveData().observe(this, new Observer<OrgCourseListBean>() {
            @Override
            public void onChanged(@NonNull OrgCourseListBean orgCourseListBean) {
                showCourseInfo(orgCourseListBean);
            }
        });
        // The presenter's source returns false from isLoadOnStart, so nothing loads until this
        // explicit refresh, which runs after the observer is registered.
        mPresenter.getListDataSource().onPullToRefresh();
    }

    private void initView() {
        // The instance is not stored here; the constructor passes it in through setPresenter.
        new OrgCourseListPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseAdapter();
        // With false, CourseViewHolder gives the first row a 10dp top margin on both of its outer
        // layouts.
        mAdapter.setFromMainBool(false);
        mAdapter.setListData(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseInfoItem>() {
            @Override
            public void onItemClick(CourseInfoItem courseInfoItem, int position) {
                Intent intent = new Intent(OrgCourseListActivity.this, CourseDetailActivity.class) ;
                intent.putExtra("arg_course_detail",courseInfoItem);
                startActivity(intent);
            }
        });

    }

    /**
     * Receives every value the LiveData emits; when the list is null or empty it returns after
     * showing the empty view, leaving the title and mList as they were.
     */
    private void showCourseInfo(OrgCourseListBean orgCourseListBean){
        rlRefresh.setVisibility(View.GONE);
        List<CourseInfoItem> list = orgCourseListBean.list;
        if(list == null|| list.isEmpty()){
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        // For example, three items set the title to "课程 · 3".
        topBar.setTitle("课程 · "+orgCourseListBean.list.size());
        noDataView.setVisibility(View.GONE);
        mList.addAll(orgCourseListBean.list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public boolean isViewFinishing() {
        // The presenter checks this before showing a load error, so no toast is raised once the
        // activity is finishing.
        return isFinishing();
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }


    @Override
    public void setPresenter(OrgCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }


}
