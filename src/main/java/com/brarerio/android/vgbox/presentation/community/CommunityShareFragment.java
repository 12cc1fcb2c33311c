/*
 * Shows shared posts in a two-column staggered list with pull-to-refresh and load-more, filled by
 * a community presenter through the view callbacks. initViews sets up the list, a header banner,
 * the scroll listeners and the page listeners, then starts the first load. getListDataSuccess
 * replaces or extends shareList, which the adapter shares, and setDataStatus ends any refresh or
 * load animation and toggles the empty view. EventBus events either reload the whole list or patch
 * one item's praise, favorite or presence by matching its nid. A notice presenter reports unread
 * counts, which are shown in the header banner and pushed to the hosting MainPageActivity.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.activity.main.IFragmentInterface;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.main.MainPageNoticeContact;
import com.brarerio.android.vgbox.activity.main.MainPageNoticePresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.CirclePageNoticeBean;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.CreateDynamicEvent;
import com.brarerio.android.vgbox.event.CreateShareEvent;
import com.brarerio.android.vgbox.event.InfoCollectEvent;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.CommunityContract;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;
import com.brarerio.android.vgbox.presentation.community.detail.NearbyShareDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.news.CommunityDetailActivity;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.HeadviewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the list view, the scroll target and the notice view at once; mPresenter arrives only
 * through setPresenter.
 */
public class CommunityShareFragment extends FragmentBase implements CommunityContract.GetCommunityView, CommunityListAgent.IScroolListView, MainPageNoticeContact.CirclePageNoticeView {
    public static final String TAG = "CommunityFragment";
    @BindView(R.id.status_bar_placeholder)
    View mStatusBarPlaceHolder;
    @BindView(R.id.rv)
    RecyclerView mRv;
    List<ShareListBean.DataBean> shareList;
    CommunityShareAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Unread dynamic-message count shown in the header banner; zeroed when the banner is tapped.
     */
    private int dynamicNum;
    /**
     * New-share count from the latest notice, passed to the host along with dynamicNum.
     */
    private int newShareNum;
    CircleImageView avatarView;
    TextView newMessageText;
    RelativeLayout newMessageLayout;
    @BindView(R.id.lt_no_share)
    LinearLayout mLlNoShare;
    private StaggeredGridLayoutManager lm;
    private String refreshTime;
    private KProgressHUD mHud;
    private CommunityContract.GetCommunityPresenter mPresenter;
    public MainPageNoticeContact.Presenter noticePresenter;
    IFragmentInterface fragmentInterface;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;


    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.fl_tip)
    FrameLayout mFlTip;
    @BindView(R.id.iv_close)
    ImageView mIvClose;


    /**
     * mPresenter is assigned only in setPresenter, and refreshList at the end of initViews
     * dereferences it, so the presenter built here must have called setPresenter by then.
     */
    @Override
    protected Unbinder bindViews(View root) {
        //绑定presenter
        new CommunityPresenter(getActivity(), this);
        EventBus.getDefault().register(this);
        return ButterKnife.bind(this, root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The cast requires the placeholder's parent to be a LinearLayout. Its height becomes the
        // status bar height so the content starts below the bar.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mStatusBarPlaceHolder.getLayoutParams();
        layoutParams2.height = SizeUtil.getStatusBarHeight(getActivity());
        mStatusBarPlaceHolder.setLayoutParams(layoutParams2);


        shareList = new ArrayList<>();

        // Inflated with a null parent, so the header's root layout params are not resolved against
        // any container.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_community_header, null);
        avatarView = header.findViewById(R.id.img_head);
        newMessageText = header.findViewById(R.id.tv_new_message);
        newMessageLayout = header.findViewById(R.id.rl_share_new_message);
        newMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner hides it, clears the dynamic count on the host while keeping
                // newShareNum, and opens the message list with flg "00".
                newMessageLayout.setVisibility(View.GONE);
                dynamicNum = 0;
                ((MainPageActivity) getActivity()).setShareNewNum(newShareNum, dynamicNum);

                Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
                intent.putExtra("flg", "00");
                startActivity(intent);
            }
        });

        newMessageLayout.setVisibility(View.GONE);

        // The adapter holds this same list instance, so every in-place change to shareList must be
        // followed by an adapter notify call.
        adapter = new CommunityShareAdapter(getActivity(), shareList);

        //防止Item跳动
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(adapter);

        // Keeps up to 10 off-screen holders attached and pools up to 10 recycled holders of view
        // type 0.
        mRv.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        mRv.setRecycledViewPool(pool);

        // Two vertical columns. With GAP_HANDLING_NONE the manager does not fill gaps by itself,
        // so spans are reassigned on each scroll state change below.
        lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 动态布局元素的位置区块会发生变化，但不会导致区块间的交换效果。
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRv.setLayoutManager(lm);
        mRv.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Log.e(TAG, "onScrolled: onFling" + velocityY);
                // Returning false leaves normal fling handling in place; the listener only logs
                // the velocity.
                return false;
            }
        });
        mRv.addItemDecoration(new HeadviewDecoration(SizeUtil.dip2px(getActivity(), 3)));
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forces span assignments to be recomputed so items can move between columns after
                // heights change.
                lm.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: dy" + dy);
                if (mRv.canScrollVertically(1)) {
                    Log.e(TAG, "direction 1: true");
                } else {
                    Log.e(TAG, "滑动到底部");
                }
                if (mRv.canScrollVertically(-1)) {
                    Log.e(TAG, "direction -1: true");
                } else {
                    Log.e(TAG, "滑动到顶部");
                    // When the list can no longer scroll up, it is moved up by a 2-pixel
                    // translation.
                    mRv.setTranslationY(-2);
                }
            }
        });
        // Order matters: the banner setup needs the header views, the page listeners need the
        // adapter, and refreshList needs refreshLayout and mPresenter.
        initCacheNewNoticeCount();
        initPageListener();

        refreshList(true, false);
        noticePresenter = new MainPageNoticePresenter(getContext());
        ((MainPageNoticePresenter) noticePresenter).setCirclePageNoticeView(this);

    }

    /**
     * Fills the banner from the cached notice count and always pushes the counts to the host.
     * newShareNum is still its earlier value here (0 on a fresh fragment). The cast requires the
     * host activity to be MainPageActivity.
     */
    private void initCacheNewNoticeCount() {
        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean newNotice = UserRepository.getInstance().getNewNoticeCount();
            dynamicNum = newNotice.getSharedynacount();
            if (dynamicNum > 0) {
                // The tag keeps the shown count on the banner view.
                newMessageLayout.setTag(dynamicNum);
                newMessageText.setText(dynamicNum + "条新消息");
                if (newNotice.getUsersharemap() != null) {
                    PicassoUtil.showImage(getContext(), newNotice.getUsersharemap().getInitiatorpicsurl(), avatarView);
                }
                newMessageLayout.setVisibility(View.VISIBLE);
            } else {
                newMessageLayout.setVisibility(View.GONE);
            }
        } else {

            newMessageLayout.setVisibility(View.GONE);
        }
        ((MainPageActivity) getActivity()).setShareNewNum(newShareNum, dynamicNum);

    }

    private void initPageListener() {
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentInterface != null) {
                    fragmentInterface.onClickShare();
                }
            }
        });
        // Blocks touches on the list while a refresh runs.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-data flag so load-more works again after a full reload. The
                // host's new-share count is reset to 0 at the same time.
                refreshLayout.setNoMoreData(false);
                mPresenter.getCommunityList(false, false);
                Log.d(TAG, "onRefresh: " + refreshTime);

                ((MainPageActivity) getActivity()).setShareNewNum(0, dynamicNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // more=true makes getListDataSuccess append instead of replace.
                mPresenter.getCommunityList(false, true);
            }
        });
        adapter.setMoreClickListener(new CommunityShareAdapter.OnMoreClickListener() {


            @Override
            public void onPraiseClick(int position, boolean isPraise) {
                // The adapter position is used directly as an index into shareList.
                mPresenter.addPraise(shareList.get(position));

            }


        });

        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ShareListBean.DataBean>() {
            @Override
            public void onItemClick(ShareListBean.DataBean dataBean, int position) {
                // Types "04", "05", "06" and "07" go through toDetailActivity; every other type,
                // including null, opens the nearby share detail.
                if (dataBean == null) {
                    return;
                }
                String ntype = dataBean.getNtype();
                if ("04".equals(ntype) || "05".equals(ntype) || "07".equals(ntype) || "06".equals(ntype)) {
                    toDetailActivity(dataBean, position);
                } else {
                    NearbyShareDetailActivity.start(getActivity(), dataBean);
                }

            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlTip.setVisibility(View.GONE);
                // The key carries the org suffix, so the tip is dismissed per org; updateRoleView
                // reads the same key.
                PreferenceUtil.put("key_neary_circle_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), true);
            }
        });
    }


    /**
     * Sets the flag from the result and moves the count by one: pracnt 5 becomes 6 when isPraise
     * is true, or 4 when it is false.
     */
    private void updatePraiseState(PraiseResult praiseResult, ShareListBean.DataBean dataBean) {
        //更新点赞状态
        dataBean.setPraiseflg(praiseResult.praiseflg);
        int count = praiseResult.isPraise ? dataBean.getPracnt() + 1 : dataBean.getPracnt() - 1;
        dataBean.setPracnt(count);
        //修改完成，更新adapter
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the favorite flag from the result onto the item and redraws the list.
     */
    private void updateCollectState(CollectResult collectResult, ShareListBean.DataBean dataBean) {
        String collectIsOrNot = collectResult.favoriteflg;
        dataBean.setFavoriteflg(collectIsOrNot);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing once the activity is gone or finishing, or the list view is unbound. Otherwise
     * it ends any running refresh or load animation, then noData picks list or empty view.
     */
    private void setDataStatus() {

        if (getActivity() == null || getActivity().isFinishing() || null == mRv) {
            return;
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }

        this.noData();
    }

    private void toDetailActivity(ShareListBean.DataBean item, int position) {

        if ("07".equals(item.getNtype())) {
            // Only a linkurl of exactly 64 characters is handled: characters 0–31 become orgId and
            // 32–63 become uId. Any other length does nothing.
            if( !StringUtils.isEmptyString(item.getLinkurl()) && item.getLinkurl().length() == 64){
                String  orgId = item.getLinkurl().substring(0, 32);
                String  uId = item.getLinkurl().substring(32, 64);

                Intent intent = new Intent(getActivity(), TeacherInformationHomePageActivity.class);
                intent.putExtra("uid",uId);
                intent.putExtra("orgid",orgId);
                startActivity(intent);
            }


        } else if ("06".equals(item.getNtype())) {
            // Type "06" passes linkurl and oname to the org main page.
            OrgMainPageBiz biz = new OrgMainPageBiz(getActivity());
            biz.go2OrgMainPage(item.getLinkurl(), item.getOname(), "");
        } else {

            // Types "04" and "05" open the detail screen with the item and its list position.
            Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);

            intent.putExtra("arg_normal_news_position", position);
            intent.putExtra("arg_normal_news_data_bean", item);
            startActivity(intent);

        }

    }

    /**
     * Normal users get neither the add button nor the tip. Other users get the add button, and the
     * tip until its close button has stored the per-org flag.
     */
    private void updateRoleView() {
        if (UserRepository.getInstance().isNormal()) {
            mIvAdd.setVisibility(View.GONE);
            mFlTip.setVisibility(View.GONE);
        } else {
            mIvAdd.setVisibility(View.VISIBLE);

            // Defaults to false, so the tip shows until the key has been stored.
            if ((Boolean) PreferenceUtil.get("key_neary_circle_click" + UserRepository.getInstance().getOrgCacheKeySuffix(), false)) {
                mFlTip.setVisibility(View.GONE);
            } else {
                mFlTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes the item by equals and redraws the whole list.
     */
    private void removeItem(ShareListBean.DataBean item) {
        shareList.remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host interface is optional; without it the add button does nothing.
        if (context instanceof IFragmentInterface) {
            fragmentInterface = (IFragmentInterface) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Stores the binding in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in bindViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNoticeSuccess(CirclePageNoticeBean noticeBean) {
        dynamicNum = noticeBean.getRingRedCnt().getSharedynacount();
        newShareNum = noticeBean.getRingRedCnt().getNewShareCnt();

        if (dynamicNum > 0) {
            newMessageLayout.setTag(dynamicNum);
            newMessageText.setText(dynamicNum + "条新消息");
            if (noticeBean.getRingRedCnt().getUsersharemap() != null) {
                PicassoUtil.showImage(getContext(), noticeBean.getRingRedCnt().getUsersharemap().getInitiatorpicsurl(), avatarView);
            }
            newMessageLayout.setVisibility(View.VISIBLE);
        } else {
            newMessageLayout.setVisibility(View.GONE);
        }
        ((MainPageActivity) getActivity()).setShareNewNum(newShareNum, dynamicNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Role and tip visibility are checked again on every resume.
        updateRoleView();
    }

    /**
     * Runs on the main thread. Listed events trigger a full reload. The single-item events filter
     * a copy of shareList on an io thread, so the live list is not iterated while it may change.
     * Each match is handled on the main thread, and errors are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        if (event instanceof CreateShareEvent ||
                event instanceof ReLoginEvent ||
                event instanceof ChangeIdentyEvent ||
                event instanceof CollectManageEvent ||
                event instanceof UpdateUserUnLikeEvent ||
                event instanceof UpdateInfoComNumEvent ||
                event instanceof CreateDynamicEvent) {
            Debug.log(TAG, "周边页面接收到事件：" + event.toString());
            refreshList(false, true);
        }


        if (event instanceof InfoPraiseEvent) {

            InfoPraiseEvent praiseEvent = (InfoPraiseEvent) event;
            PraiseResult praiseResult = praiseEvent.praiseResult;
            // Only praise results of type "02" touch this list; each item whose nid equals the
            // result id is updated.
            if (TextUtils.equals("02", praiseResult.praiseType)) {

                Observable.from(new ArrayList<>(shareList))
                        .filter(item -> TextUtils.equals(item.getNid(), praiseResult.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                dataBean -> updatePraiseState(praiseResult, dataBean),
                                throwable -> {
                                }
                        );
            }
        }


        if (event instanceof InfoCollectEvent) {

            InfoCollectEvent infoCollectEvent = (InfoCollectEvent) event;
            CollectResult collectResult = infoCollectEvent.collectResult;
            // Only favorite results of type "14" apply here.
            if (TextUtils.equals("14", collectResult.collectType)) {

                Observable.from(new ArrayList<>(shareList))
                        .filter(item -> TextUtils.equals(item.getNid(), collectResult.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                dataBean -> updateCollectState(collectResult, dataBean),
                                throwable -> {
                                }
                        );
            }
        }


        if (event instanceof InfoDeleteEvent) {

            InfoDeleteEvent infoDeleteEvent = (InfoDeleteEvent) event;
            // Only deletions of type "00" remove items, matched by nid against infoId.
            if (TextUtils.equals("00", infoDeleteEvent.infoType)) {

                Observable.from(new ArrayList<>(shareList))
                        .filter(item -> TextUtils.equals(item.getNid(), infoDeleteEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                dataBean -> removeItem(dataBean),
                                throwable -> {
                                }
                        );
            }
        }
    }

    /**
     * showLoading is passed on to the presenter for the progress HUD. With autoRefresh, the list
     * is scrolled to the top if it is not already there; otherwise the refresh animation is
     * started. A first-page request is then always made.
     */
    public void refreshList(boolean showLoading, boolean autoRefresh) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        updateRoleView();
        if (autoRefresh) {
            refreshLayout.setNoMoreData(false);
            if (mRv.canScrollVertically(-1)) {
                mRv.smoothScrollToPosition(0);
            } else {
                refreshLayout.autoRefresh();
            }
        }
        mPresenter.getCommunityList(showLoading, false);
    }


    /**
     * Empty; the page-show hook does nothing here.
     */
    public void onPageShow() {

    }

    /**
     * Null check on mRv covers calls that arrive before the views are bound. It scrolls to the top
     * if the list is not already there, and refreshes otherwise.
     */
    public void scrollOrRefresh() {
        if (mRv == null) {
            return;
        }
        if (mRv.canScrollVertically(-1)) {
            mRv.smoothScrollToPosition(0);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public void setNoticeNum() {
    }

    /**
     * Scrolls vertically by y pixels; negative values scroll up.
     */
    @Override
    @SuppressLint("NewApi")
    public void scroolToY(int y) {
        mRv.scrollBy(0, y);
    }

    /**
     * The HUD is created on first use and reused for later calls.
     */
    @Override
    public void showLoading(boolean show) {
        if (mHud == null) {
            mHud = KProgressHUD.create(getActivity());
        }
        if (show) mHud.show();
        else mHud.dismiss();
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }


    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * An empty list hides the list, shows the empty layout and disables load-more, so the footer
     * cannot request more pages.
     */
    @Override
    public void noData() {
        if (shareList.size() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mLlNoShare.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        } else {
            mRv.setVisibility(View.GONE);
            mLlNoShare.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void noMoreData() {
        // Finishes loading after 100 ms as a success and marks that no more data remains.
        if (!isViewFinished())
            refreshLayout.finishLoadMore(100,true,true);//传入false表示加载失败；
    }


    /**
     * Ends any running animation and updates the empty view before showing the message.
     */
    @Override
    public void getListDataFail(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getListDataSuccess(List<ShareListBean.DataBean> data, boolean more) {
        if (!more) {
            refreshTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
            shareList.clear();
        }
        shareList.addAll(data);
        if (more) {
            adapter.notifyItemRangeInserted(shareList.size() - data.size(), data.size());
        } else {
            adapter.notifyDataSetChanged();
        }
        setDataStatus();
    }

    /**
     * The only place mPresenter is set.
     */
    @Override
    public void setPresenter(CommunityContract.GetCommunityPresenter presenter) {
        mPresenter = presenter;
    }
}
