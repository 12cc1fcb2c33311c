/*
 * Lets the user pick organisations to sync a post to and returns the picks as one comma-separated
 * id string. onCreate binds views, creates selectedList and the presenter, reads the intent
 * extras, builds the list, then asks the presenter for orgs, which calls back onSuccess or onFail.
 * onSuccess drops the first org and, in re-edit mode, keeps only orgs whose ids were passed in. It
 * then preselects every passed id. The confirm button builds the result from the adapter's checked
 * positions, with the current org id first.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SetSyncOrgActivity extends BaseActivity implements SetSyncOrgContact.View {
    /**
     * Intent key for a comma-separated list of org ids chosen earlier. These ids drive
     * preselection and, in re-edit mode, which orgs are listed at all.
     */
    public static final String SYNC_ORGIDS = "sync_orgids";

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * True when opened with "arg_publish_reedit". It changes the title and restricts the list to
     * the passed ids.
     */
    private boolean reeditFlg;
    private SetSyncOrgContact.Presenter presenter;
    private List<MyOrgsBean.DataBean> orgList;
    private List<Integer> selectedList;
    private SyncOrgAdapter adapter;
    private String syncOrgids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sync_org);
        unbinder = ButterKnife.bind(this);

        mLlRefresh.setVisibility(View.VISIBLE);

        // getIntentData must run before initView, which reads reeditFlg for the title. getOrgList
        // comes last because onSuccess needs orgList, adapter and selectedList to exist.
        initData();
        getIntentData();
        initView();

        presenter.getOrgList();
    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
        }
    }

    private void getIntentData() {
        syncOrgids = getIntent().getStringExtra(SYNC_ORGIDS);
        reeditFlg = getIntent().getBooleanExtra("arg_publish_reedit", false);
    }

    private void initData() {
        selectedList = new ArrayList<>();
        presenter = new SetSyncOrgPresenter(this, this);
    }

    private void initView() {
        // top bar
        mBtnTopBarRight.setText("确定");
        mBtnTopBarRight.setSelected(true);
        if (reeditFlg)
            mTvTitle.setText("同步修改");
        else
            mTvTitle.setText("同步发送");

        // recycler
        orgList = new ArrayList<>();
        adapter = new SyncOrgAdapter(orgList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        // After the next line selectedList is the adapter's own list, not the one cleared here.
        selectedList.clear();
        selectedList = adapter.getSelectedList();
        // Example: current org "10", checked positions [0, 2] whose orgids are "21" and "23" give
        // "10,21,23," and then "10,21,23" once the trailing comma is deleted. With nothing checked
        // the result is an empty string.
        if (selectedList != null && selectedList.size() > 0) {
            sb.append(UserRepository.getInstance().getCurrentOId() + ",");
            for (Integer i : selectedList) {
                // Positions index orgList directly, which works because the adapter shows this
                // same list object.
                sb.append(orgList.get(i).getOrgid() + ",");
            }
            sb.deleteCharAt(sb.length() - 1);
        }

        Intent intent = new Intent();
        // The result is always returned with RESULT_OK, even when the string is empty.
        intent.putExtra("sync_send_org_data", sb.toString());
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onFail(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onSuccess(List<MyOrgsBean.DataBean> data) {
        mLlRefresh.setVisibility(View.GONE);
        // The first entry of the returned list is removed before anything is shown.
        data.remove(0);
        if (reeditFlg && !TextUtils.isEmpty(syncOrgids)) {
            List<String> idList = CommonUtil.stringToList(syncOrgids, ",");

            // Walking backwards means a removal at i does not shift entries that are still to be
            // checked. Example: with ids [a, b, c] and only "b" passed, index 2 and then index 0
            // are removed, leaving [b].
            for (int i = data.size() - 1; i > -1; i--) {
                if (!idList.contains(data.get(i).getOrgid())) {
                    data.remove(i);
                }
            }
        }

        // orgList is the list the adapter holds, so adding here is what fills the adapter.
        orgList.addAll(data);
        // Example: syncOrgids "21,23" and orgList ids [20, 21, 22, 23] select positions [1, 3].
        if (!TextUtils.isEmpty(syncOrgids)) {
            // 在该list集合中寻找到传来的orgid的角标
            List<String> idList = CommonUtil.stringToList(syncOrgids, ",");
            for (int i = 0; i < orgList.size(); i++) {
                if (idList.contains(orgList.get(i).getOrgid()))
                    selectedList.add(i);
            }
            // setSelectedList copies these positions into the adapter's own list.
            adapter.setSelectedList(selectedList);
        }
        // A full refresh is used because both the rows and their check states have changed.
        adapter.notifyDataSetChanged();
    }
}
