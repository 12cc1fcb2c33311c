/*
 * Shows the user's favorited organizations in a list with pull-to-refresh and load-more, and acts
 * as the view for a CollectPresenter in org mode. initViews builds the list and adapter around
 * mDataList, then asks the presenter to load; the presenter may show cached rows first and then
 * fresh ones. Tapping a row opens that organization's main page, and the row menu cancels the
 * favorite. The presenter's callbacks update mDataList in place. The fragment listens on EventBus
 * from view binding until view destruction, so un-favorite events elsewhere reload the list.
 */
package com.brarerio.android.vgbox.fragment.collections;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.collections.adapter.CollectOrgAdapter;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectOrgFragment extends FragmentBase implements CollectContact.ICollectView {

    @BindView(R.id.rv_collect_org)
    MyXRecycler mRvCollectOrg;//收藏机构列表
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;//无数据

    private String TAG = CollectOrgFragment.class.getName();
    private CollectPresenter presenter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * this same instance must be kept.
     */
    private List<CollectOrgBean.DataBean> mDataList;
    private CollectOrgAdapter adapter;
    private OrgMainPageBiz orgMainPageBiz;

    /**
     * Registration here is matched by unregistering in onDestroyView, so events arrive only while
     * the view exists. Because refreshList is sticky, the latest sticky BaseEvent already posted
     * is delivered at registration.
     */
    @Override
    protected Unbinder bindViews(View view) {
        EventBus.getDefault().register(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_org;
    }

    @Override
    protected void initViews() {
        mRvCollectOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_growth, mRvCollectOrg, false);
        mRvCollectOrg.setRefreshProgressStyle(0);
        mRvCollectOrg.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        // The header is added before setAdapter, together with the refresh header styled just
        // above.
        mRvCollectOrg.addHeaderView(headerView);
        mDataList = new ArrayList<>();
        adapter = new CollectOrgAdapter(getActivity(), mDataList);
        mRvCollectOrg.setAdapter(adapter);
        mRvCollectOrg.setItemAnimator(new DefaultItemAnimator());

        // flg 1 puts the presenter in org mode, which sets the org cache key that loadOrgData
        // checks.
        presenter = new CollectPresenter(this, 1);
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        initPageListener();
        // First load: the cached first page is shown if one exists, then page 1 is fetched from
        // the network.
        presenter.loadOrgData();
    }

    private void initPageListener() {
        adapter.setOnItemClickListener(new CollectOrgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String orgId, String orgName, String orgLogo) {
                // Row data is read from mDataList by position; the listener's orgId, orgName and
                // orgLogo arguments are not used.
                CollectOrgBean.DataBean dataBean = mDataList.get(position);
                orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), dataBean.getOname(), dataBean.getLogo());
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        mRvCollectOrg.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                // The argument 1 selects the org list in the presenter for both refresh and
                // load-more.
                presenter.pullToRefresh(1);

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(1);
            }
        });
        adapter.setOnMenuClickListener(new CollectOrgAdapter.OnMenuClickListener() {
            @Override
            public void onClick(int position) {
                CollectOrgBean.DataBean dataBean = mDataList.get(position);
                // "01" is the cancel flag. A null nuid is replaced with the current user's UID in
                // the presenter. position is carried through so that cancelCollectSuccess removes
                // the right row.
                presenter.cancelCollect(UserRepository.getInstance().getAuthId(),dataBean.getFid(),dataBean.getNuid(),
                        dataBean.getFtype(),"01",position);
            }
        });
    }

    @Override
    public void setNoMore(boolean noMore) {
        mRvCollectOrg.setNoMore(noMore);
    }

    @Override
    public void loadComplete() {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // request.
        mRvCollectOrg.loadMoreComplete();
        mRvCollectOrg.refreshComplete();
    }

    @Override
    public void noData() {
        // Only visibility changes; mDataList keeps whatever it held.
        mRvCollectOrg.setVisibility(View.GONE);
        mLlNoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCollectListFail(String msg) {
        // Stops the indicators before the toast, because the presenter's error path does not call
        // loadComplete itself.
        loadComplete();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    /**
     * Left empty: this fragment only uses the org-mode calls loadOrgData, pullToRefresh(1) and
     * loadMore(1), so the presenter never delivers info-share results here.
     */
    @Override
    public void getCollectInfoShareSuccess(List<InfoShareBean.DataBean> dataBeanList, int totalRows, boolean isRefresh) {

    }

    @Override
    public void getCollectOrgSuccess(List<CollectOrgBean.DataBean> dataBeanList,boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends them. For example, 10 shown rows
        // plus a second page of 4 gives 14.
        if (isRefresh)
            mDataList.clear();
        mDataList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
        // Restores the list in case an earlier noData hid it.
        mRvCollectOrg.setVisibility(View.VISIBLE);
        mLlNoContent.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void refreshList(BaseEvent event) {
        // Only a CollectEvent whose isCollected is false triggers a reload. A new favorite leaves
        // the list alone.
        if (event instanceof CollectEvent) {
            if (((CollectEvent) event).isCollected)
                return;
            presenter.loadOrgData();
        }
    }

    @Override
    public void cancelCollectSuccess(int position) {
        mDataList.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward so that later rows pick up their shifted indices.
        // Otherwise a click on them could read the wrong mDataList entry.
        adapter.notifyItemRangeChanged(position,mDataList.size());
        ToastUtil.toastCenter(getActivity(), "取消收藏成功");
    }

    @Override
    public void cancelCollectFail(String msg) {
        // A failure is only logged under TAG, and the row stays in the list.
        Debug.log(TAG,"cancelCollectFail:" + msg);
    }
}
