/*
 * Shows a paged list of phone-consultation records for one nid and lets the user edit an entry.
 * initData creates the list and presenter and reads nid from the arguments, and bindViews sets up
 * the recycler and triggers the first load. Refresh and load-more go through the presenter, which
 * calls back into onConsultCallSuccess or onLoadDataFailed. Editing opens EditConsultActivity with
 * the item and its position, and onActivityResult writes the returned bean back into that slot.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.consult_call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.campaign_survey.EditConsultActivity;
import com.brarerio.android.vgbox.bean.ConsultCallBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.ConsultCallAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.List;

public class ConsultCallFragment extends FragmentBase implements ConsultCallAdapter.OnEditCallBack, ConsultCallContact.IConsultCallView {

    private static final String TAG = "ConsultCallFragment";
    MyXRecycler recyclerView;
    TextView emptyView;
    ConsultCallAdapter adapter;
    private ConsultCallContact.IConsultPresenter iConsultCallPrensenter;
    /**
     * Handed to the adapter in initRecyclerView. The fragment changes this list and then calls
     * notifyDataSetChanged.
     */
    private List<ConsultCallBean> consultCallBeans;
    private static final String ARG_NID = "arg_nid";
    private static final int REQUEST_EDITCONSULT = 200;
    private boolean isRefresh;

    private void initRecyclerView(){
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_growth, recyclerView, false);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        recyclerView.addHeaderView(headView);
        recyclerView.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // consultCallBeans must already exist here, and it is created in initData.
        adapter = new ConsultCallAdapter(consultCallBeans,getActivity());
        adapter.SetOnEditClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }
    /**
     * Stores nid under ARG_NID so initData can read it back. A fragment created without arguments
     * has a null getArguments(), and initData would fail.
     */
    public static ConsultCallFragment newInstance(String nid){
        ConsultCallFragment consultCallFragment = new ConsultCallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NID,nid);
        consultCallFragment.setArguments(args);
        return consultCallFragment;
    }

    private void refresh(){
        // Asks for page 1 (loadMore false), which makes the presenter reset its page counter.
        // Nothing is requested while nid is null.
        if(nid != null && !isRefresh){
            iConsultCallPrensenter.getConsultCallData(false);
        }
    }
    private void updataDataItem(ConsultCallBean consultcallbean,int pos){
        // Positions at or past the list size are ignored. For example, pos 5 with 3 items changes
        // nothing.
        if(consultCallBeans != null && consultCallBeans.size()>pos) {
            consultCallBeans.set(pos,consultcallbean);
            adapter.notifyDataSetChanged();
        }
    }
    private String nid;
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        consultCallBeans = new ArrayList<>();
        iConsultCallPrensenter = new ConsultCallPresenter(this);
        nid = getArguments().getString(ARG_NID);
        isRefresh = false;
    }
    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        recyclerView = (MyXRecycler) view.findViewById(R.id.rv_consult);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        initRecyclerView();
        refresh();
        return super.bindViews(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consult_call_record;
    }

    @Override
    public String getNid() {
        return nid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data from the edit screen started in onEditClick is handled.
        // A missing "pos" extra yields -1 and is skipped.
        if(REQUEST_EDITCONSULT == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            int pos = data.getIntExtra("pos",-1);
            ConsultCallBean consultCallbean = (ConsultCallBean) data.getSerializableExtra("ConsultCallBean");
            if(pos !=-1) {
                updataDataItem(consultCallbean, pos);
            }
        }
    }

    public void loadMore(){
        if(!isRefresh && nid != null){
            iConsultCallPrensenter.getConsultCallData(true);
        }
    }
    @Override
    public void onEditClick(int pos) {
        // The bean and its position go out together and are expected back in onActivityResult, so
        // the edited bean replaces the same slot.
        if(consultCallBeans !=null && consultCallBeans.size()>pos) {
            Intent intent = new Intent(getActivity(), EditConsultActivity.class);
            intent.putExtra("ConsultCallBean", consultCallBeans.get(pos));
            intent.putExtra("pos",pos);
            startActivityForResult(intent, REQUEST_EDITCONSULT);
        }else{
            Debug.log(TAG,"ConsultCallBeans列表数据异常");
        }
    }

    @Override
    public void onConsultCallSuccess(List<ConsultCallBean> consultCallBeans, int page) {
        // An empty page leaves the list untouched, even on page 1. Page 1 with 10 items clears and
        // refills to 10, and a following page 2 with 10 items appends to 20.
        if(consultCallBeans.size()>0){
            if(page==1){
                this.consultCallBeans.clear();
            }
            this.consultCallBeans.addAll(consultCallBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadDataFailed(String reason) {
        ToastUtil.toastCenter(getActivity(), reason);
    }

    @Override
    public void onProgressShow() {
    }

    @Override
    public void onProgressDismiss() {
        // Ends the recycler's refresh animation. The presenter calls this only after a successful
        // request that was not a load-more.
        recyclerView.refreshComplete();
    }
}
