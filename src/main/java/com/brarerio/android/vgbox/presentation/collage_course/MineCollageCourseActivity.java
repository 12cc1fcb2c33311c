/*
 * Shows a list screen with a fixed title. onCreate inflates the layout, binds the views, builds an
 * adapter over mDataList, attaches it to a RecyclerView set up as a vertical list, and then
 * registers an item click listener. A tap on the finish image goes back. Nothing here adds items
 * to mDataList, which starts empty.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.MineCollageCourseAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MineCollageCourseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_mine_collage_course)
    RecyclerView mRvCollageCourse;

    /**
     * Starts empty and is handed to the adapter when the adapter is created.
     */
    private List<MineCollageCoursesBean.DataBean> mDataList = new ArrayList<>();
    private MineCollageCourseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collage_course);
        unbinder = ButterKnife.bind(this);
        // The order matters: initListener uses mAdapter, which initData creates, so calling
        // initListener first would throw NullPointerException.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("拼团");
    }

    private void initData() {
        mAdapter = new MineCollageCourseAdapter(this, mDataList);
        // The adapter is attached only after CommonUtil has set up the RecyclerView with the
        // divider drawable.
        CommonUtil.initVerticalRecycleView(this, mRvCollageCourse, R.drawable.recycler_view_divider_bg_width_6);
        mRvCollageCourse.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new MineCollageCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        // Only iv_finish is wired to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
