/*
 * Lets the user pick one or more organisations and returns their ids and a comma-joined name
 * string to the screen that opened it. onCreate sets up the window and views. Then initData starts
 * the list request, initRecyclerView builds the adapter over an empty list, and initListener wires
 * the view model's result and the adapter's selection count to the two buttons. When the list
 * arrives it is copied into the adapter's list, and the ids passed in through start are selected
 * again. Confirm sends the chosen ids back under the same "org_id" key that start uses.
 */
package com.brarerio.android.vgbox.presentation.dynamics.select_org;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.OrgListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择机构
 */
public class SelectOrgAvtivity extends BaseActivity {



    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv)
    RecyclerView rv;
    SelectOrgAdapter adapter;
    SelectOrgViewModel viewModel;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Ids handed in by the caller, applied only once the organisation list arrives; null if the
     * intent carries no such extra.
     */
    private List<String> mSelectIds;
    /**
     * The same list instance the adapter was built with, so it is refilled in place rather than
     * replaced.
     */
    List<OrgListResponse.OrgListBean> orgList;

    private void initData(){
        mSelectIds=getIntent().getStringArrayListExtra("org_id");
        viewModel=ViewModelProviders.of(this).get(SelectOrgViewModel.class);
        viewModel.getOrgList();
        // The loading view stays up until the observer below receives a result, whether success or
        // failure.
        mLlRefresh.setVisibility(View.VISIBLE);
    }

    private void initListener(){
        // Nothing is chosen yet, so the label starts selected until the count listener fires.
        mTvSelectAll.setSelected(true);

        // The request was already started in initData; LiveData still hands a value posted earlier
        // to this observer once it is active, so the result is not lost.
        viewModel.resultLiveData.observe(this, new Observer<BaseResult<OrgListResponse>>() {
            @Override
            public void onChanged(@Nullable BaseResult<OrgListResponse> orgListResponseBaseResult) {
                mLlRefresh.setVisibility(View.GONE);
                // On failure the list is left as it was and only the loading view is hidden.
                if(orgListResponseBaseResult.isSuccess){
                    orgList.clear();
                    orgList.addAll(orgListResponseBaseResult.data.orgList);
                    //初始化时是否选中
                    if(!CommonUtil.isListEmpty(mSelectIds))
                        for(String orgId:mSelectIds)
                            adapter.setSelcetedId(orgId);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // opt is the number of selected ids. With 5 organisations and 5 selected, the label
        // becomes unselected, so the next tap clears everything. With 0 selected, confirm is
        // disabled.
        adapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int opt) {
                mTvSelectAll.setSelected(opt != orgList.size());
                mTvConfirm.setEnabled(opt > 0);
            }
        });

    }

    private void initRecyclerView(){
        orgList=new ArrayList<>();
        adapter=new SelectOrgAdapter(this,orgList);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    /**
     * The ids go in as a Serializable under the key initData reads back; the caller gets the
     * picked ids in its activity result for requestCode.
     */
    public static void start(Activity context, List<String> orgIds, int requestCode) {
        Intent intent = new Intent(context, SelectOrgAvtivity.class);
        intent.putExtra("org_id", (Serializable) orgIds);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Opens over the publishing screen without an animation and fills the window, as finish()
     * closes it.
     */
    private void initWindow() {
        overridePendingTransition(0, 0);
        getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_select_dynamic_org);
        ButterKnife.bind(this);

        initData();
        // initData must come first so the view model exists. initRecyclerView must come before
        // initListener, which registers listeners on the adapter it creates.
        initRecyclerView();
        initListener();
    }


    @OnClick({R.id.view_shadow, R.id.tv_select_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // An unselected label means every organisation is already chosen, so a tap clears
                // the selection; otherwise the tap selects all of them.
                if (!mTvSelectAll.isSelected()) {
                    adapter.removeAllSelectId();
                } else {
                    adapter.setSelectAllIds("orgid");
                }
                break;
            case R.id.tv_confirm:
                // Copied into a new ArrayList because putStringArrayListExtra takes that type.
                ArrayList<String> list = new ArrayList<>(adapter.getSelectIds());

                // Names follow the order of orgList, not the order of selection. For example,
                // selected A and C give "A,C,", and the trailing comma is then dropped to leave
                // "A,C". With nothing selected the string is empty.
                StringBuilder orgNames = new StringBuilder();
                for(OrgListResponse.OrgListBean bean:orgList){
                    if(adapter.getSelectIds().contains(bean.orgid))
                        orgNames.append(bean.oname+",");
                }
                if(orgNames.length()>0)
                    orgNames.deleteCharAt(orgNames.length()-1);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("org_id", list);
                intent.putExtra("arg_org_name", orgNames.toString());
                setResult(RESULT_OK, intent);

                finish();
                break;
            // Tapping outside the panel closes without setResult, so the caller receives
            // RESULT_CANCELED and no data.
            case R.id.view_shadow:
                finish();
                break;
        }
    }
}
