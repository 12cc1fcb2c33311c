/*
 * Shows the home feed of dynamic news as a refreshable, paged list, and handles every action on a
 * feed item. The presenter, reached through the NewsContract view callbacks, fetches pages,
 * praise, favorites, pin state, deletions and shields; this fragment updates dataList in place and
 * then notifies the adapter. Entries whose nid is null or starts with "#" are local uploads still
 * in progress: they are read from a file cache and put at the front of a full refresh, and most
 * actions on them are refused. An upload service is started and bound while cached uploads remain,
 * and EventBus events from other screens update praise, favorite, comment and delete state in the
 * list.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.InfoCollectEvent;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.event.InfoUpdateCommentNumEvent;
import com.brarerio.android.vgbox.event.UploadDynamicEvent;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.dynamics.praise.PraiseListActivity;
import com.brarerio.android.vgbox.presentation.home.BaseHomeFragment;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;
import com.brarerio.android.vgbox.presentation.home.NewsContract;
import com.brarerio.android.vgbox.presentation.home.NewsPresenter;
import com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail.DynamicNewsSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.service.UploadDynamicService;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.CacheFileNames;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 动态资讯
 */

public class DynamicNewsFragment extends BaseHomeFragment implements NewsContract.GetNewsView {

    /**
     * Assigned only through setPresenter; every later call here assumes that callback has already
     * run, which onViewCreated arranges by building NewsPresenter in initData before the first
     * getNewsList.
     */
    private NewsContract.GetNewsPresenter mPresenter;
    /**
     * Used by recordWatch to report a view count for each dynamic item the user scrolled past.
     */
    private OnceRequestBiz oneRequestBiz;
    @BindView(R.id.rv_home_news)
    RecyclerView mRvHomeNews;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Both the adapter and dataList are created in initRecyclerView. Each change to dataList below
     * is followed by a notify call, because positions from the adapter callbacks index straight
     * into dataList.
     */
    DynamicNewsAdapter adapter;
    List<InformationBean.DataBean> dataList;
    OrgMainPageBiz orgMainPageBiz;
    private DropUpListDialog mMoreOptionsDialog;
    String[] moreOptionItems;
    private NewsShareDialog newsShareDialog;

    /**
     * Holds the result of findLastCompletelyVisibleItemPosition after a full refresh; that value
     * is -1 when no row is fully visible, and recordWatch ignores it.
     */
    int lastVisiblePosition = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set once the adapter reports that its header was created; it stays null until then, so every
     * use of it is null-checked.
     */
    DynamicNewsAdapter.HeadViewHolder headViewHolder;
    /**
     * Sort choice from the header's sort popup. It is exposed through getFlg, and the list reloads
     * only when the user picks a different value.
     */
    private boolean isCurrentFlg = false;//是否为最新机构动态
    /**
     * Nids consulted by recordWatch before it reports a view.
     */
    Set<String> recordedNids = new HashSet<>();//已记录nid
    /**
     * Non-null only while the upload service is bound; onDestroyView unbinds it and clears it so
     * the service is never unbound twice.
     */
    private ServiceConnection conn;
    /**
     * Set when the service connects; onResume reuses it to retry pending uploads.
     */
    private UploadDynamicService.DynamicInfoBinder binder;

    /**
     * Adds a 12dp top gap above adapter position 0 only. addItemDecoration removes it before
     * adding it, so the gap is never applied twice.
     */
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == 0){
                // dip2px converts 12dp for the current screen density; for example, at density 3.0
                // this gives 36 pixels.
                outRect.top = SizeUtil.dip2px(getActivity(),12);
            }
        }
    };

    @Override
    public void setPresenter(NewsContract.GetNewsPresenter presenter) {
        // Called back by the presenter; no other line assigns mPresenter.
        mPresenter = presenter;
    }

    @Override
    public void getNoticeDataSuccess(List<NoticeBarData.DataBean> noticeDataList) {
        // The notice data is not used; the method only returns early once the view has finished.
        if (isViewFinished()) {
            return;
        }
    }

    @Override
    public void getNoticeDataFailed() {
        if (isViewFinished()) {
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; view binding and setup wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_home_dynamic_news, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the init methods, which read the bound views such as refreshLayout and
        // mRvHomeNews.
        ButterKnife.bind(this,view);
        initData();
        // initRecyclerView has to run before initListener, because initListener sets the click
        // listener on the adapter created here.
        initRecyclerView();
        initListener();
        // Resumes any uploads left in the cache before the first page is requested, so the refresh
        // that follows can put those cached entries first.
        handleUnCommitDynamic();
        // First load; the first argument is true only here, and every other request passes false.
        mPresenter.getNewsList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // conn exists only when handleUnCommitDynamic found cached uploads, so the unbind runs
        // only after a matching bindService.
        if (conn != null){
            getActivity().unbindService(conn);
            conn = null;
        }
    }

    /**
     * Does nothing when the dynamic upload cache is empty. Otherwise it starts
     * UploadDynamicService so it keeps running beyond this binding, then binds so it can call
     * handleUnCommit on the binder as soon as it connects.
     */
    private void handleUnCommitDynamic() {
        if (!CommonUtil.isListEmpty(FileUtils.getCacheDynamicBean(getActivity()))) {
            Intent intent = new Intent(getActivity(), UploadDynamicService.class);
            // From Android 8.0 a background app may not start a plain service, so
            // startForegroundService is used there; the service is then bound to the same intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上以前台服务启动
                getActivity().startForegroundService(intent);
            } else {
                getActivity().startService(intent);
            }
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                     // The cast holds only if UploadDynamicService returns its DynamicInfoBinder
                     // from onBind.
                     binder = (UploadDynamicService.DynamicInfoBinder)service;
                    Debug.log(TAG,"绑定services");
                    binder.handleUnCommit();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // BIND_AUTO_CREATE creates the service if needed. The connection is kept in conn so
            // onDestroyView can unbind it.
            getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    private void initData() {
        // The new presenter's reference is not kept here; this fragment reaches it only through
        // mPresenter, which setPresenter assigns.
        new NewsPresenter(this);
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        oneRequestBiz = new OnceRequestBiz();
    }

    private void initListener() {
        // Pull to refresh clears the no-more-data state first, so paging works again after an
        // earlier page reported the end; then it asks for a fresh first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                mPresenter.getNewsList(false, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops any fling before asking for the next page, so the list is not still moving
                // when the new rows are inserted.
                mRvHomeNews.stopScroll();
                refreshList(true);
            }
        });
        adapter.setOnItemClickListener(new DynamicNewsAdapter.onItemClickListener() {

            @Override
            public void clickMore(final int position) {
                // Each click callback reads dataList at the adapter position it is given, so the
                // list must not be reordered between binding and click without a notify call.
                final InformationBean.DataBean dataBean = dataList.get(position);
                // A null nid, or one starting with "#", marks a local entry that is still
                // uploading; the server actions below need a real nid, so the user gets an
                // uploading toast instead.
                if (dataBean.getNid() == null || dataBean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(getActivity(), "动态正在上传中，请稍后再试");
                    return;
                }
                mMoreOptionsDialog = new DropUpListDialog(getActivity(), R.style.transdialog);
                List<String> startStrList = new ArrayList<>();
                // Overwritten further down by the array built from startStrList; the click handler
                // later matches these exact labels in its switch.
                moreOptionItems = new String[]{};
                startStrList.add("分享");
                // favoriteflg "01" shows the unfavorite label, and any other value shows favorite;
                // the same flag is passed on to addFavorite so the presenter knows which way to
                // toggle.
                if (TextUtils.equals(dataBean.getFavoriteflg(), "01")) {
                    startStrList.add("取消收藏");
                } else {
                    startStrList.add("收藏");
                }
                final String activityflg = dataBean.getActivityflg();//活动flg
                // Pin and unpin are offered only for activityflg "00" or "04", only when the
                // item's org is the current org, and only when the user is acting under an org
                // identity.
                if (TextUtils.equals("00", activityflg) || TextUtils.equals("04",activityflg)) {//资讯可置顶
                    if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), dataBean.getOrgid())
                            && UserRepository.getInstance().isOrgIdenty()) {//这条资讯就是当前机构发布的，并在机构身份下
                        if (TextUtils.equals(dataBean.getOntop(), "01")) {
                            startStrList.add("取消置顶");
                        } else {
                            startStrList.add("置顶");
                        }
                    }
                }
                //本机构内的发布者或管理员能删除
                if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), dataBean.getOrgid()) && (TextUtils.equals(UserRepository.getInstance().getUid(), dataBean.getCreateuid()) || UserRepository.getInstance().isManager())) {
                    // Delete or close is offered only to users in the item's org who created the
                    // item or are managers, and never once delflg is "02". A group buy (showtype
                    // "06") or an activityflg "01" item that already has participants gets close
                    // instead of delete.
                    if (!TextUtils.equals("02", dataBean.getDelflg())) {
                        if (dataBean.getShowtype().equals("06")) {
                            //拼团已有人参与时，删除变成关闭
                            if (dataBean.getGroupingnum() > 0) {
                                startStrList.add("关闭");
                            } else {
                                startStrList.add("删除");
                            }
                        } else if (TextUtils.equals("01", activityflg)) {
                            if (dataBean.getGroupingnum() > 0 || dataBean.getActivitynum() > 0) {
                                startStrList.add("关闭");
                            } else {
                                startStrList.add("删除");
                            }
                        } else {
                            startStrList.add("删除");
                        }
                    }
                } else if (!TextUtils.equals(UserRepository.getInstance().getUid(), dataBean.getCreateuid())) {
                    // Users outside the item's org who did not create it get shield and report
                    // instead. A creator viewing from another org gets neither set.
                    startStrList.add("屏蔽");
                    startStrList.add("举报");
                }
                // The order of the labels fixes the order of the dialog rows, for example share,
                // favorite, pin, delete for an org manager on their own pinnable item.
                moreOptionItems = startStrList.toArray(new String[startStrList.size()]);
                // The labels are converted back to a list for the dialog; 45 is passed along with
                // them to DropUpListDialog.
                mMoreOptionsDialog.addViews(Arrays.asList(moreOptionItems), 45);
                mMoreOptionsDialog.setTvTitleVisibility(View.GONE);
                mMoreOptionsDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int viewID, String msg) {
                        // Dispatch is by label text, so each label added above needs a matching
                        // case or it falls through to default and only dismisses the dialog.
                        switch (msg) {
                            case "分享":
                                share(dataBean);
                                break;
                            case "取消收藏":
                            case "收藏":
                                // Items with activityflg "04" are favorited with type "14", all
                                // others with "02". The InfoCollectEvent handler below reacts only
                                // to type "14".
                                if (TextUtils.equals("04",dataBean.getActivityflg())){
                                    mPresenter.addFavorite(dataBean.getNid(),
                                            dataBean.getCreateuid(), "14", dataBean.getFavoriteflg(), position);
                                }else {
                                    mPresenter.addFavorite(dataBean.getNid(),
                                            dataBean.getCreateuid(), "02", dataBean.getFavoriteflg(), position);
                                }
                                break;
                            case "删除":
                            case "关闭":
                                // Delete and close share one path; delete() chooses between them
                                // again from the item's counts.
                                delete(position);
                                break;
                            case "屏蔽":
                                shield(position);
                                break;
                            case "置顶":
                                //通过查询当前置顶数量确定是否弹出提示
                                onTop(position, "01", dataBean.getNid(), dataBean.getOrgid());
                                // onTop dismisses the dialog itself and, for pinning, first asks
                                // the presenter for the org's current pin count.
                                break;
                            case "取消置顶":
                                onTop(position, "00", dataBean.getNid(), dataBean.getOrgid());
                                break;
                            case "举报":
                                ReportDialog reportDialog = new ReportDialog(getActivity());
                                reportDialog.setReportId(dataBean.getNid());
                                reportDialog.show();
                                break;
                            default:
                                break;
                        }
                        // Runs for every label, including after onTop has already dismissed it.
                        mMoreOptionsDialog.dismiss();
                    }
                });
                mMoreOptionsDialog.show();
            }

            @Override
            public void clickPraise(String praiseflg, int position) {
                InformationBean.DataBean dataBean = dataList.get(position);
                if (dataBean.getNid() == null || dataBean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(getActivity(), "动态正在上传中，请稍后再试");
                    return;
                }
                // Praise always uses type "02" and passes the position through, so the presenter's
                // reply can target the same row.
                mPresenter.addPraise(praiseflg, dataList.get(position).getNid(), "02", dataList.get(position).getCreateuid(), dataList.get(position).getOrgid(), position);
            }

            @Override
            public void toCommentList(int position, boolean isFocus) {
                InformationBean.DataBean dataBean = dataList.get(position);
                if (dataBean.getNid() == null || dataBean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(getActivity(), "动态正在上传中，请稍后再试");
                    return;
                }
                // Opened with the COMMENT_LIST request code; onActivityResult reads the new
                // comment count and position back from the result.
                CommentActivity.startCommentActivity(DynamicNewsFragment.this, dataBean.getNid(), "02", dataBean.getCreateuid(),
                        dataBean.getOrgid(), position,isFocus, RequestCode.COMMENT_LIST);
            }

            @Override
            public void toDetail(int position) {
                // The network is checked before the upload check, so an offline tap never reaches
                // userClick or opens a detail screen.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(getActivity(), "当前网络不可用，请检查网络设置");
                    return;
                }
                InformationBean.DataBean dataBean = dataList.get(position);
                if (dataBean.getNid() == null || dataBean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(getActivity(), "动态正在上传中，请稍后再试");
                    return;
                }
                // Reports the click to the presenter; userClickSuccess then marks the row read.
                // toDetailActivity also marks it read locally without waiting for that reply.
                mPresenter.userClick(position, dataBean.getNid(), dataBean.getOrgid());

                toDetailActivity(position);
            }

            @Override
            public void toPraiseList(int position) {
                InformationBean.DataBean dataBean = dataList.get(position);
                if (dataBean.getNid() == null || dataBean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(getActivity(), "动态正在上传中，请稍后再试");
                    return;
                }
                // The praise list opens only when the count is above zero; otherwise the tap does
                // nothing.
                if (dataBean.getPracnt() > 0) {
                    PraiseListActivity.startPraiseActivity(getActivity(), dataBean.getNid());
                }
            }
        });

    }

    @Override
    public void getListDataSuccess(List<InformationBean.DataBean> list, boolean isLoadMore) {
        // Hides the refresh placeholder before the null check, because a finished view can leave
        // refreshLayout null while mLlRefresh is still bound.
        if (mLlRefresh != null) {
            mLlRefresh.setVisibility(View.GONE);
        }
        if (refreshLayout == null) {
            return;
        }

        // A full refresh rebuilds the list as cached uploading entries first, followed by the
        // server page. For example, 2 cached uploads and a 10 item page give 12 rows, with the
        // uploads at positions 0 and 1.
        if (!isLoadMore) {

            dataList.clear();

            List<InformationBean.DataBean> beanList = getCacheDynamicList();

            if (!CommonUtil.isListEmpty(beanList)){
                dataList.addAll(beanList);
            }

            dataList.addAll(list);
            adapter.notifyDataSetChanged();
            // Saves the refresh time in the application only after a full refresh; load more does
            // not update it.
            MyApplication.updateNewsTime();
            // The view count is recorded only after a full refresh, using the last fully visible
            // position at that moment.
            lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            recordWatch(lastVisiblePosition);
        } else {
            dataList.addAll(list);
            //取消change动画
            ((SimpleItemAnimator) mRvHomeNews.getItemAnimator()).setSupportsChangeAnimations(false);
            // Notifies only the newly appended rows; change animations are turned off first so
            // existing rows do not flash.
            adapter.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
        }

        // Runs for both branches so the background and empty text reflect the new list size.
        setDataStatus();
    }

    /**
     * Reads the temporary dynamic cache and returns its entries, or an empty list when the cache
     * is absent or has no data, so the caller can add the result without a null check.
     */
    private List<InformationBean.DataBean> getCacheDynamicList(){

        List<InformationBean.DataBean> beanList = new ArrayList<>();

        InformationBean cacheDynamicInfo = FileCacheManager
                .getInstance(MyApplication.getContext())
                .getCache(CacheFileNames.TEMP_DYMANIC_INFO,
                        InformationBean.class);

        // Any of these three checks failing leaves beanList empty.
        if (cacheDynamicInfo != null && cacheDynamicInfo.getData() != null && cacheDynamicInfo.getData().size() > 0){

            InformationBean cacheDynamicInfo1 = FileCacheManager.getInstance(MyApplication.getContext())
                    .getCache(CacheFileNames.TEMP_DYMANIC_INFO, InformationBean.class);

            beanList.addAll(cacheDynamicInfo1.getData());
        }

        return beanList;
    }

    @Override
    public void getListDataFail(String msg) {
        if (isViewFinished()) {
            return;
        }
        // The old rows stay in place on failure; only the empty state and background are refreshed
        // before the message toast.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        // Empties the list and also ends both the refresh and load-more spinners, since this path
        // may not be followed by loadComplete.
        dataList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void loadComplete() {
        if (isViewFinished()) {
            return;
        }
        // Each view is null-checked on its own, because either binding may already have been
        // cleared.
        if (mLlRefresh != null) {
            mLlRefresh.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        if (getActivity() != null) {
            if (refreshLayout != null) {
                // SmartRefreshLayout finishLoadMore with a 1 ms delay, success true and noMoreData
                // true puts the footer in its end state; the refresh listener clears it with
                // setNoMoreData(false).
                refreshLayout.finishLoadMore(1, true, true);
            }
        }
    }

    @Override
    public void onAddPraiseSuccess(int position, String flg) {
        if (isViewFinished()) {
            return;
        }
        // The row itself is not updated here; the InfoPraiseEvent handler below changes the flag
        // and count.
        Debug.log(TAG, "点赞成功");
    }

    @Override
    public void onAddFavourSuccess(int position, String flg) {
        if (isViewFinished()) {
            return;
        }
        // flg is the favorite flag before the toggle, so "01" means the item was unfavorited and
        // any other value means it was favorited.
        ToastUtil.toastCenter(getActivity(), TextUtils.equals(flg,
                "01") ? "取消成功" : "收藏成功");
    }

    public boolean isDataEmpty() {
        // Used by setDataStatus to decide whether the empty text is shown.
        return CommonUtil.isListEmpty(dataList);
    }

    @Override
    public void onFailed(String msg) {
        if (isViewFinished()) {
            return;
        }
        // Prefixing with "" turns a null message into the text "null" instead of passing null to
        // the toast.
        ToastUtil.toastCenter(getActivity(), "" + msg);
    }

    @Override
    public void onDeleteSuccess(int position, boolean isDelete) {
        if (isViewFinished()) {
            return;
        }
        // A real delete only shows a toast here. A close keeps the row, sets delflg to "02" so the
        // menu no longer offers close or delete, and redraws it with the close payload.
        if (isDelete) {
            ToastUtil.toastCenter(getActivity(), "删除成功");
        } else {
            dataList.get(position).setDelflg("02");
            adapter.notifyDataItemChanged(position,"payloads_close_campaign_or_course");
            ToastUtil.toastCenter(getActivity(), "关闭成功");
        }
    }

    @Override
    public void onShieldSuccess(int position) {
        if (isViewFinished()) {
            return;
        }
        ToastUtil.toastCenter(getActivity(), "屏蔽成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and each case then checks for null data
        // before reading extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.DYNAMIC_DETAIL:
                    if (data != null) {
                        // select_position defaults to -1, and -1 skips any change; a delete flag
                        // removes the row, otherwise the comment count, praise count and praise
                        // flag are copied back from the changed bean.
                        int positionForRefreshAll = data.getIntExtra("select_position", -1);
                        if (positionForRefreshAll != -1) {
                            String news_ = data.getStringExtra("arg_delete_news_flag");
                            if (!TextUtils.isEmpty(news_)) {
                                dataList.remove(dataList.get(positionForRefreshAll));
                                adapter.notifyDataSetChanged();
                            } else {
                                InformationBean.DataBean bean_ = (InformationBean.DataBean) data.getSerializableExtra("arg_news_changed");
                                if (bean_ != null) {
                                    dataList.get(positionForRefreshAll).setEvacnt(bean_.getEvacnt());
                                    dataList.get(positionForRefreshAll).setPracnt(bean_.getPracnt());
                                    dataList.get(positionForRefreshAll).setPraiseflg(bean_.getPraiseflg());
                                    adapter.notifyDataItemChanged(positionForRefreshAll,"payloads_praise_comment_cnt_update");
                                }
                            }
                        }
                    }
                    break;
                case RequestCode.COMMENT_LIST:
                    if (data != null) {
                        // Out-of-range positions are skipped: with 5 rows, select_position 5 fails
                        // the size check and nothing is changed.
                        int commentCount = data.getIntExtra("arg_comment_count", 0);
                        int select_position = data.getIntExtra("select_position",-1);
                        if (select_position != -1 && dataList.size() > select_position){
                            dataList.get(select_position).setEvacnt(commentCount);
                            adapter.notifyDataItemChanged(select_position,"payloads_praise_comment_cnt_update");
                        }
                    }
                    break;
                case RequestCode.DELETE_INFO_NEWS:
                    if (data == null) {
                        break;
                    }
                    InformationBean.DataBean newsBean = (InformationBean.DataBean) data.getSerializableExtra("arg_info_news_bean");
                    if (newsBean != null) {
                        // Rows are matched by nid rather than position, because this result comes
                        // from detail screens started with the generic intent in toDetailActivity.
                        for (int i = 0;i<dataList.size();i++){
                            if (TextUtils.equals(newsBean.getNid(),dataList.get(i).getNid())){
                                dataList.remove(dataList.get(i));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initRecyclerView() {
        // Keeps an existing list if the view is rebuilt while the fragment instance lives on, so
        // rows survive a view recreation.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new DynamicNewsAdapter(getActivity(), dataList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRvHomeNews.setLayoutManager(linearLayoutManager);

        // The key carries the org cache suffix, so each org keeps its own clicked state. The
        // default is FALSE, which means the top gap is shown until the tip is clicked, and only
        // for users who are not normal users.
        boolean isTipHaveClick = (Boolean) PreferenceUtil.get("key_tab_dynamic_news_tips_click" + UserRepository
                .getInstance().getOrgCacheKeySuffix(), Boolean.FALSE);
        if (!isTipHaveClick && !UserRepository.getInstance().isNormal()) {
            addItemDecoration();
        }

        ((SimpleItemAnimator) mRvHomeNews.getItemAnimator()).setSupportsChangeAnimations(false);

        // Change animations were turned off on the line before so partial payload updates do not
        // flash the whole row; load more turns them off again before inserting.
        mRvHomeNews.setAdapter(adapter);
        mRvHomeNews.setNestedScrollingEnabled(true);
        // The header holder exists only after the adapter creates it, so the header listeners are
        // attached in this callback rather than right after setAdapter.
        adapter.setHeadCreateFinishCallback(new BaseRecyclerviewAdapter.OnHeadCreateFinishCallback() {
            @Override
            public void onCreateFinish(int headCount) {
                headViewHolder = (DynamicNewsAdapter.HeadViewHolder) adapter.getHeadViewHolder(0);
                if (headViewHolder != null) {
                    headViewHolder.setListener(new DynamicNewsAdapter.HeaderViewClickListener() {
                        @Override
                        public void onNewNewsClick() {
                            ((MainPageActivity) getActivity()).setHomeTabNewNum(0);
                            // The badge count on the home tab is reset to 0 before the message
                            // screen opens with flg "01"; the cast assumes the host activity is
                            // MainPageActivity.
                            Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
                            intent.putExtra("flg", "01");
                            startActivity(intent);
                        }

                        @Override
                        public void onSortClick(TextView tvSort) {
                            DialogUtil.showNewsShowTypePop(getActivity(), tvSort,
                                    isCurrentFlg, new DialogUtil.OnNewsShowTypeListener() {
                                        @Override
                                        public void onClickItem(boolean isCurrentFlg_) {
                                            // Re-selecting the current sort option does nothing; a
                                            // new choice scrolls to the top and then reloads
                                            // through refreshList(true).
                                            if (isCurrentFlg != isCurrentFlg_) {
                                                isCurrentFlg = isCurrentFlg_;
                                                scrollToTop();
                                                refreshList(true);
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });

        // Forces the adapter to bind, which is what leads to the header creation callback above.
        adapter.notifyDataSetChanged();
    }

    /**
     * Safe to call repeatedly: remove-then-add keeps exactly one instance of the decoration on the
     * list.
     */
    public void addItemDecoration() {
        if (mRvHomeNews != null) {
            mRvHomeNews.removeItemDecoration(decoration);
            mRvHomeNews.addItemDecoration(decoration);
        }
    }

    public void clearItemDecoration() {
        if (mRvHomeNews != null) {
            mRvHomeNews.removeItemDecoration(decoration);
        }
    }

    //置顶资讯
    private void onTop(int position, String flg, String nid, String orgId) {
        // Uploading entries (nid null, empty or starting with "#") and items without an org id are
        // ignored.
        if (TextUtils.isEmpty(nid) || nid.startsWith("#") || TextUtils.isEmpty(orgId)) {
            return;
        }
        mMoreOptionsDialog.dismiss();
        // Pinning with "01" first asks for the org's current pin count, which comes back in
        // onOrgNewsOnTopNums; unpinning with "00" calls setOnTop directly.
        if ("01".equals(flg)) {
            mPresenter.getTopNums(position, flg, nid, orgId);
        } else {
            mPresenter.setOnTop(position, flg, nid, orgId);
        }
    }

    @Override//机构已置顶资讯数量回调
    public void onOrgNewsOnTopNums(final int position, int topnum, final String nid, final String orgId) {
        // A count above zero asks the user to confirm replacing the current pin; only the confirm
        // button pins, and cancel does nothing. A count of 0 pins right away.
        if (topnum > 0) {
            DialogUtil.showConcernDialog(getActivity(), "当前已有置顶动态，确定要替换？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    mPresenter.setOnTop(position, "01", nid, orgId);
                }
            });
        } else {
            mPresenter.setOnTop(position, "01", nid, orgId);
        }
    }

    @Override
    public void newsSetTopSuccess(int position, String flag) {
        // On a pin the row is moved to index 0 at once with a move animation, then the list is
        // reloaded from the server to pick up the replaced pin. On an unpin it only reloads.
        if (TextUtils.equals("01", flag)) {
            ToastUtil.toastCenter(getActivity(), "置顶成功");
            InformationBean.DataBean itemTop = dataList.get(position);
            itemTop.setOntop("01");
            dataList.remove(position);
            dataList.add(0, itemTop);
            adapter.notifyItemMoved(position, 0);

            refreshList(false);
        } else {
            ToastUtil.toastCenter(getActivity(), "取消置顶成功");
            refreshList(false);
        }
    }

    @Override
    public void newsSetTopFailed(String info) {
        Debug.log(TAG, "置顶失败：" + info);
        ToastUtil.toastCenter(getActivity(), "置顶失败");
    }

    private void updatePraise(PraiseResult praise, InformationBean.DataBean bean) {
        bean.setPraiseflg(praise.praiseflg);
        // Adds or removes one praise by isPraise, for example a count of 3 becomes 4 on praise and
        // 2 on unpraise; praiseflg is taken from the result as is.
        bean.setPracnt(praise.isPraise ? bean.getPracnt() + 1 : bean.getPracnt() - 1);
        adapter.notifyDataSetChanged();
    }

    private void updateFavorite(CollectResult favorite, InformationBean.DataBean bean) {
        bean.setFavoriteflg(favorite.favoriteflg);
        adapter.notifyDataSetChanged();
    }

    private void removeItem(InformationBean.DataBean dataBean){
        dataList.remove(dataBean);
        adapter.notifyDataSetChanged();
    }

    private void updateCommentCount(InfoUpdateCommentNumEvent event,InformationBean.DataBean bean){
        bean.setEvacnt(event.commentNum);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshList(boolean addMore) {
        // Every request made after the first load passes false as the first argument; addMore
        // chooses between a next page and a fresh page.
        mPresenter.getNewsList(false, addMore);
    }

    @Override
    public boolean getFlg() {
        // Lets the presenter read the sort option chosen in the header popup.
        return isCurrentFlg;
    }

    private void share(InformationBean.DataBean dataBean) {
        // The presenter builds the share data and calls doShare with it.
        mPresenter.share(dataBean);
    }

    @Override
    public void doShare(ShareBean model) {
        // Kept in a field so onResume can clear its loading state when the user comes back from a
        // share target.
        newsShareDialog = NewsShareDialog.newInstance(model);
        newsShareDialog.show(getActivity().getSupportFragmentManager(), "NewsShareDialog");
    }

    public void updateNewsDynamicNum(int num) {
        // Ignored until the header exists and while the fragment is detached.
        if (getActivity() == null || headViewHolder == null) {
            return;
        }

        headViewHolder.setNewsDynamicNum(num);
    }

    @Override
    public void userClickFail(String msg) {
        if (isViewFinished()) {
            return;
        }
        Debug.log(TAG, "userClickFail:" + msg);
    }

    @Override
    public void userClickSuccess(int position) {
        if (isViewFinished()) {
            return;
        }
        // Marks the row read and redraws it with the read-flag payload only.
        dataList.get(position).setReadflg("01");
        adapter.notifyDataItemChanged(position,"payloads_news_read_flg");
    }

    @Override
    public void enableRefresh(boolean isRefresh) {
        if (refreshLayout == null) {
            return;
        }
        // Lets the presenter turn pull to refresh on or off; this is skipped once the view binding
        // is gone.
        refreshLayout.setEnableRefresh(isRefresh);
    }



    private void delete(int position) {
        final int finalPosition = position;
        // Captured as final so the dialog callback below works on this bean and position even
        // after the dialog has been shown.
        final InformationBean.DataBean dataBean = dataList.get(finalPosition);

        // Local uploading entries have no server record, so they are removed from the dynamic file
        // cache and the list right away, with no confirmation.
        if (dataBean.getNid() == null
                || dataBean.getNid().startsWith("#")) {
            FileUtils.removeDynamicCache(getActivity(), dataBean.getNid());
            dataList.remove(finalPosition);
            adapter.notifyDataSetChanged();
            return;
        }

        final String mMsg;
        // The prompt is chosen with the same rules as the menu: a group buy or activityflg "01"
        // item with participants gets a close prompt; other items get a delete prompt worded for a
        // group buy, campaign, dynamic or news item.
        if (dataBean.getShowtype().equals("06")) {
            if (dataBean.getGroupingnum() > 0) {
                mMsg = "关闭后该拼团将不再对外展示，确认关闭？";
            } else {
                mMsg = "确认删除这个拼团？";
            }
        } else if (TextUtils.equals("01", dataBean.getActivityflg())) {
            if (dataBean.getGroupingnum() > 0 || dataBean.getActivitynum() > 0) {
                mMsg = "关闭后该活动将不再对外展示，确认关闭？";
            } else {
                mMsg = "确认删除这个活动？";
            }
        } else if (TextUtils.equals("04", dataBean.getActivityflg())) {
            mMsg = "确认删除这条动态？";
        } else {
            mMsg = "确认删除这条资讯？";
        }
        DialogUtil.showConcernDialog(getActivity(), mMsg, "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Close and delete are told apart by whether the prompt contains the close
                // wording, so changing those strings changes which call is made. A close on an
                // item whose delflg is already "02" only shows a toast.
                if (mMsg.contains("关闭")) {
                    if (TextUtils.equals("02", dataBean.getDelflg())) {
                        ToastUtil.toastCenter(getActivity(), "已关闭");
                    } else {
                        mPresenter.delete(dataBean.getNid(), finalPosition, false);
                    }
                } else {
                    mPresenter.delete(dataBean.getNid(), finalPosition, true);
                }
            }
        });
    }

    /**
     * Loads the temporary dynamic cache and removes the first entry whose nid matches from the
     * loaded data.
     */
    private void deleteCache(String nid) {
        FileCacheManager instance = FileCacheManager.getInstance(getActivity());
        String cacheFile = CacheFileNames.TEMP_DYMANIC_INFO;
        if (instance.getCache(cacheFile, InformationBean.class) != null) {
            InformationBean information = FileCacheManager.getInstance(getActivity())
                    .getCache(cacheFile, InformationBean.class);
            if (information.getData().size() > 0) {
                for (InformationBean.DataBean bean : information.getData()) {
                    if (TextUtils.equals(nid, bean.getNid())) {
                        information.getData().remove(bean);
                        // Stops right after removing, so the for-each loop never advances over the
                        // changed list.
                        break;
                    }
                }
            }
        }
    }

    private void shield(int position) {
        final int finalPosition = position;
        // showtype "04" shields the item's org with type "03"; any other item shields its
        // creator's uid with type "01".
        boolean orgFlg = dataList.get(position).getShowtype().equals("04");
        String message = orgFlg ? "确认屏蔽此机构?" : "确认屏蔽此用户发布的资讯？";
        DialogUtil.showConcernDialog(getActivity(), message, "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                // Reads dataList again at confirm time, so the shield targets whatever sits at
                // that index when the user confirms.
                if (dataList.get(finalPosition).getShowtype().equals("04")) {
                    mPresenter.shield(dataList.get(finalPosition).getOrgid(), "03", finalPosition);
                } else {
                    mPresenter.shield(dataList.get(finalPosition).getCreateuid(), "01", finalPosition);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            // Clears the share dialog's loading state when the user returns from another app.
            newsShareDialog.shareOnResumeDismissLoading();
        }
        // Uploads left pending retry each time the fragment resumes, once the service is bound.
        if (binder != null) {
            binder.handleUnCommit();
        }
    }

    private void toDetailActivity(int position) {
        InformationBean.DataBean bean = dataList.get(position);
        // Recommended org items open the org page. Items with activityflg "04" open the single
        // dynamic detail with DYNAMIC_DETAIL. All others open a detail screen picked by
        // activityflg and templetflg, started with DELETE_INFO_NEWS.
        if ("04".equals(bean.getShowtype())){//说明此条资讯是推荐机构，跳转机构详情页
            new OrgMainPageBiz(getActivity()).go2OrgMainPage(bean.getOrgid(),bean.getOname(),bean.getLogo());
        }else {
            if (TextUtils.equals("04", bean.getActivityflg())) {//动态详情页
                DynamicNewsSingleDetailActivity.startActivityForResult(this, bean.getNid(), bean.getSid(),RequestCode.DYNAMIC_DETAIL);
                //置为已读
                bean.setReadflg("01");
                adapter.notifyDataItemChanged(position,"payloads_news_read_flg");
                // Returns early because the shared intent extras below are used only by the other
                // detail screens.
                return;
            }

            Intent intent;
            // activityflg "01" opens one of the two campaign screens, chosen by templetflg "01";
            // "02" opens the course detail; any other value opens the news detail.
            if (TextUtils.equals("01", bean.getActivityflg())) {//判断是不是活动
                if (TextUtils.equals("01", bean.getTempletflg())) {
                    intent = new Intent(getActivity(), CustomCampaignDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), NewCampaignTemplateDetailActivity.class);
                }
            } else if ("02".equals(bean.getActivityflg())) {
                intent = new Intent(getActivity(), CollageCourseDetailActivity.class);
            } else {
                intent = new Intent(getActivity(), NewsDetailActivity.class);
            }
            // Passes the position, the whole bean and key fields; the result for this screen is
            // matched by nid, not by this position.
            intent.putExtra("arg_normal_news_position", position);
            intent.putExtra("arg_normal_news_data_bean", bean);
            intent.putExtra("arg_grouping_num", bean.getGroupingnum());
            intent.putExtra("arg_nid", bean.getNid());
            intent.putExtra("arg_org_name", bean.getOname());

            startActivityForResult(intent, RequestCode.DELETE_INFO_NEWS);

            // The row is marked read locally, without waiting for userClickSuccess.
            bean.setReadflg("01");
            adapter.notifyDataItemChanged(position,"payloads_news_read_flg");
        }
    }

    private void recordWatch(int lastVisiblePosition) {
        // Returns when lastVisiblePosition is below 1 (including the -1 for no fully visible row),
        // when the list is empty, or when the position is outside the list.
        if (lastVisiblePosition - 1 < 0 || dataList.size() <= 0 || dataList.size() <= lastVisiblePosition) {
            return;
        }
        //从0开始直到lastVisiblePosition - 1的data的bean的数据
        for (int i = 0; i < lastVisiblePosition - 1; i++) {
            InformationBean.DataBean dataBean = dataList.get(i);
            if (TextUtils.equals("04", dataBean.getActivityflg())){
                String nid = dataBean.getNid();
                if (!recordedNids.contains(nid)){
                    Debug.log(TAG,"记录浏览数, 下标为:"+i + "nid="+nid);
                    oneRequestBiz.recOrgDynamicCount(nid);
                }
            }
        }
    }

    /**
     * Sets the list background by whether rows exist and shows the empty text only for an empty
     * list, then asks a CoordinatorLayoutFragment parent to update its divider.
     */
    private void setDataStatus() {
        if (isViewFinished()) {
            return;
        }
        if (dataList.size() > 0) {
            mRvHomeNews.setBackgroundResource(R.color.weilai_color_001);
        } else {
            mRvHomeNews.setBackgroundResource(R.color.weilai_color_002);
        }

        mTvEmptyView.setText("暂无图文动态");
        mTvEmptyView.setVisibility(isDataEmpty() ? View.VISIBLE : View.GONE);

        // getParentFragment is null when this fragment is attached straight to an activity, and
        // then the divider call is skipped.
        if (getParentFragment() != null && getParentFragment() instanceof CoordinatorLayoutFragment) {
            ((CoordinatorLayoutFragment) getParentFragment()).setDynamicNewsDividerVisible();
        }
    }

    private void setCurrentNewsType() {
        // Mirrors isCurrentFlg onto the header once the header exists.
        if (headViewHolder != null) {
            headViewHolder.setCurrentNewsType(isCurrentFlg);
        }
    }

    @Override
    public void autoRefresh() {
        if (refreshLayout != null){
            // Starts the refresh animation, which fires the refresh listener registered in
            // initListener.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Gives the base home fragment access to this list.
        return mRvHomeNews;
    }

    /**
     * All events arrive on the main thread. An upload progress event goes to the header, and the
     * other four events each update matching rows by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event){
        if (event instanceof UploadDynamicEvent){
            if (headViewHolder != null){
                headViewHolder.setUploadDynamicProgress((UploadDynamicEvent) event);
            }
        }

        if (event instanceof InfoPraiseEvent){
            PraiseResult result = ((InfoPraiseEvent) event).praiseResult;

            if (TextUtils.equals("02",result.praiseType)){
                // The filter runs on a copy of dataList off the main thread, so main-thread
                // changes to the live list cannot disturb the iteration; updates run back on the
                // main thread, and errors are dropped by the empty handler.
                Observable.from(new ArrayList<>(dataList))
                        .filter(dataBean -> TextUtils.equals(dataBean.getNid(),result.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataBean -> updatePraise(result,dataBean),throwable -> {});
            }
            
        }
        
        if (event instanceof InfoCollectEvent){
            CollectResult result = ((InfoCollectEvent) event).collectResult;

            // Only favorite type "14" is applied, the type used for activityflg "04" items in the
            // more menu.
            if (TextUtils.equals("14",result.collectType)){
                Observable.from(new ArrayList<>(dataList))
                        .filter(dataBean -> TextUtils.equals(dataBean.getNid(),result.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataBean -> updateFavorite(result,dataBean),throwable -> {});
            }
            
        }
        
        if (event instanceof InfoDeleteEvent){
            InfoDeleteEvent deleteEvent = (InfoDeleteEvent) event;
            
            // Only info type "00" deletes are applied; each row whose nid matches is removed.
            if (TextUtils.equals("00",deleteEvent.infoType)){
                Observable.from(new ArrayList<>(dataList))
                        .filter(dataBean -> TextUtils.equals(dataBean.getNid(),deleteEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataBean -> removeItem(dataBean),throwable -> {});
            }
        }
        
        if (event instanceof InfoUpdateCommentNumEvent){
            InfoUpdateCommentNumEvent updateCommentNumEvent = (InfoUpdateCommentNumEvent) event;

            // Comment counts are matched on sid, not nid, and only for info type "00".
            if (TextUtils.equals("00",updateCommentNumEvent.infoType)){
                Observable.from(new ArrayList<>(dataList))
                        .filter(dataBean -> TextUtils.equals(dataBean.getSid(),updateCommentNumEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataBean -> updateCommentCount(updateCommentNumEvent,dataBean),throwable -> {});
            }
        }
    }

    @Override
    public void showLoading(boolean load) {
        if (isViewFinished()){
            return;
        }
        // The HUD is created lazily on the first show and reused after that.
        if (load){
            if (hud == null) {
                hud = HUDUtils.createLight(getActivity());
            }
            hud.show();
        }else {
            hud.dismiss();
        }
    }

}
