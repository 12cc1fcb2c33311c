/*
 * Shows a pull-to-refresh list of shared posts that a CommunityPresenter fills by calling back
 * into the IView methods (refreshAdapter, noData, noMoreData, netError and so on). A pull-down and
 * a scroll to the bottom both call requestData, differing only in the boolean they pass. While its
 * view exists, the fragment is subscribed to EventBus. Six event types trigger a full reload, and
 * a push event of type "07" drives a new-message banner and the count shown by the host
 * MainPageActivity. The adapter holds the same list instance as the fragment, so every data change
 * is made in place and then announced with notifyData.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.PicassoUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.CreateShareEvent;
import com.brarerio.android.vgbox.event.JPushEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityFragment extends FragmentBase implements CommunityContact.IView, CommunityListAgent.IScroolListView {

    @BindView(R.id.listview)
    AutoLoadDataListView listview;
    @BindView(R.id.lt_no_share)
    LinearLayout ltNoShare;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.rl_share_new_message)
    RelativeLayout rlShareNewMessage;


    CommunityContact.IPresenter presenter;
    /**
     * Created once in initData and handed to the adapter, so it must be mutated rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    List<ShareListBean.DataBean> shareList;
    CommunityListAdapter adapter;
    Unbinder unbinder;
    private static final String CACHE_KEY = "share_dy_num";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected Unbinder bindViews(View view) {
        // Registration happens here and is undone in onDestroyView, so events are only delivered
        // while the view is bound.
        EventBus.getDefault().register(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        // The listeners read presenter only when they fire, so installing them before presenter is
        // assigned two lines later works.
        initPageListener();
        presenter = new CommunityPresenter(getActivity(), this);
        // Only pull-down is enabled, so loading more comes from the scroll-to-bottom listener, and
        // onPullUpToRefresh stays empty.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The footer starts in the no-more state until the presenter reports loading or more data.
        listview.noMoreHint();
        shareList = new ArrayList<>();
        adapter = new CommunityListAdapter(getActivity(), shareList, this);
        listview.setAdapter(adapter);
        presenter.loadData();
    }

    private void initPageListener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listview.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                presenter.requestData(true);
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void scroolToY(int y) {
        // scrollListBy needs API 19, hence the NewApi suppression. The adapter calls this through
        // IScroolListView, because it receives this fragment as its third constructor argument.
        listview.getRefreshableView().scrollListBy(y);
    }

    /**
     * The null checks let this run before initData has created the presenter, or without a bound
     * list. It then requests data, shows the refresh spinner and jumps to the first row.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.requestData(false);
        }

        if (listview != null) {
            listview.setRefreshing(true);
            if (listview.getRefreshableView() != null) {
                listview.getRefreshableView().setSelection(0);
            }
        }
    }

    @Override
    public void refreshAdapter(List<ShareListBean.DataBean> datas, boolean b) {
        // The list is cleared on a refresh and filled in place because the adapter holds the same list. An
        // empty result leaves visibility unchanged; noData switches to the empty layout.
        if (b) {
            shareList.clear();
        }
        shareList.addAll(datas);
        adapter.notifyData();
        listview.onRefreshComplete();
        if (shareList.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            ltNoShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMoreData() {
        listview.noMoreHint();
        listview.onRefreshComplete();
    }

    @Override
    public void netError(String m) {
        listview.netError();
        listview.onRefreshComplete();
    }

    @Override
    public void loadComplete() {
        listview.onRefreshComplete();
    }

    @Override
    public void LoadingData() {
        listview.loadingHint();
        listview.onRefreshComplete();
    }

    @Override
    public void noData() {
        listview.setVisibility(View.GONE);
        ltNoShare.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof CreateShareEvent
                || event instanceof ReLoginEvent
                || event instanceof ChangeIdentyEvent
                || event instanceof CollectManageEvent
                || event instanceof UpdateUserUnLikeEvent
                || event instanceof UpdateInfoComNumEvent
                ) {
            // loadData reloads from the presenter, and setRefreshing shows the spinner until a
            // callback ends it.
            presenter.loadData();
            listview.setRefreshing(true);
        }
        // A count of 3, for example, shows "3条新消息" with the initiator's avatar loaded by Picasso,
        // while 0 or less hides the banner. The count goes to the host activity first in both
        // cases, and the cast requires that host to be MainPageActivity.
        if (event instanceof JPushEvent && ((JPushEvent) event).type.equals("07")) {
            NewNoticeBean bean = ((JPushEvent) event).bean;
            int sharedynacount = bean.getSharedynacount();
            ((MainPageActivity) getActivity()).setShareDyCount(sharedynacount);
            if (sharedynacount > 0) {
                rlShareNewMessage.setTag(sharedynacount);
                tvNewMessage.setText(sharedynacount + "条新消息");
                PicassoUtil.showImage(getContext(), bean.getUsersharemap().getInitiatorpicsurl(), imgHead);
                rlShareNewMessage.setVisibility(View.VISIBLE);
            } else {
                rlShareNewMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus unregister mirrors the register in bindViews. adapter.unRegister lets the
        // adapter drop its own registration before the views are unbound.
        EventBus.getDefault().unregister(this);
        adapter.unRegister();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder keeps this binding, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rl_share_new_message)
    public void onViewClicked() {
        rlShareNewMessage.setVisibility(View.GONE);
        ((MainPageActivity) getActivity()).setShareDyCount(0);
        Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
        intent.putExtra("flg", "00");
        startActivity(intent);
    }
}
