/*
 * Shows a class's punch-in records in a vertical list with pull-to-refresh. onCreate binds the
 * views, builds the presenter, and starts the first load with a spinner. The presenter reads the
 * class id through getClaid and reports back through onSuccess or onError with this activity as
 * the callback. showLoading(false) then hides the spinner and ends any refresh. The record list is
 * shared with the adapter and is only changed in place.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.ClassPunchInRecPresenterImpl;
import com.brarerio.android.vgbox.bean.ClassPunchInData;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级打卡记录
 */
public class ClassPunchInRecordActivity extends BaseActivity implements ClassPunchInRecContact.ClassPunchInRecView,CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>> {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_no_record)
    LinearLayout mLlNoRecord;
    private ClassPunchInRecContact.ClassPunchInRecPresenter punchInRecPresenter;

    /**
     * The adapter holds this same list object, so results are copied into it rather than assigned,
     * which would leave the adapter showing the old list.
     */
    List<ClassPunchInData.ClassPunchInDataBean> punchInRecords;
    ClassPunchInRecAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_punch_in_record);
        ButterKnife.bind(this);

        // Must exist before initRecycleView, which hands it to the adapter.
        punchInRecords =new ArrayList<>();

        // The instance is not kept here; this activity only gets a reference back through
        // setPresenter.
        new ClassPunchInRecPresenterImpl(this);

        initRecycleView();

        mTvTitle.setText("班级打卡记录");

        // Only the first load shows this spinner; later reloads use the refresh header, and both
        // are cleared by showLoading(false).
        mRlPb.setVisibility(View.VISIBLE);
        punchInRecPresenter.getAllClassPunchInRec(this);
    }

    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(mLayoutManager);
        adapter = new ClassPunchInRecAdapter(punchInRecords, this);

        mRv.setAdapter(adapter);
        // Load-more is off because every request fetches the whole list; pull-to-refresh is the
        // only reload path.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data state before the full reload.
                mRefreshLayout.setNoMoreData(false);
                punchInRecPresenter.getAllClassPunchInRec(ClassPunchInRecordActivity.this);
            }
        });
    }

    @OnClick({ R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // A response can arrive after the user leaves, so the views are left untouched once the
        // activity is finishing.
        if (isViewFinished()) {
            return;
        }
        // Records already shown are not cleared, so the placeholder can appear over an earlier
        // list.
        mLlNoRecord.setVisibility(View.VISIBLE);
        ToastUtil.toastCenter(this,errorMsg);
    }

    @Override
    public void onSuccess(List<ClassPunchInData.ClassPunchInDataBean> object) {
        if (isViewFinished())
            return;
        // A null or empty result clears the previous records and shows the placeholder.
        if(object !=null && object.size()>0){
            // If 5 records are shown and 3 arrive, the list ends with exactly those 3.
            punchInRecords.clear();
            punchInRecords.addAll(object);
            adapter.notifyDataSetChanged();
            mLlNoRecord.setVisibility(View.GONE);
        }else {
            punchInRecords.clear();
            adapter.notifyDataSetChanged();
            mLlNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void setPresenter(ClassPunchInRecContact.ClassPunchInRecPresenter presenter) {
        this.punchInRecPresenter = presenter;
    }

    @Override
    public String getClaid() {
        // Returns null if the activity was started without a "class_id" extra.
        return getIntent().getStringExtra("class_id");
    }

    @Override
    public void showLoading(boolean needLoading) {
        // A true argument does nothing, because the spinner is shown directly in onCreate; the
        // null checks skip views that are not bound.
        if(!needLoading && !this.isViewFinished() && mRlPb != null && mRefreshLayout != null){
            mRlPb.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
