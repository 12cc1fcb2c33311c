/*
 * Shows the class record list on the home screen. The view model's cached list fills the rows
 * first, then network pages replace or extend them: pull-to-refresh goes back to page one and
 * load-more asks for the next page. Favorite, praise and delete requests go through two other view
 * models, and their results only dismiss the loading view and show a toast. The rows themselves
 * change in onReceiveEvent, where EventBus events are matched by batch id or remark id. mListData
 * is the one list the adapter is built on, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.home.class_record;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.info_detail.InfoDetailViewModel;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.bean.ClassRecordListResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.InfoCollectEvent;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.event.InfoUpdateCommentNumEvent;
import com.brarerio.android.vgbox.event.RefreshHomeClassRecordEvent;
import com.brarerio.android.vgbox.presentation.home.BaseHomeFragment;
import com.brarerio.android.vgbox.presentation.home.CoordinatorLayoutFragment;
import com.brarerio.android.vgbox.presentation.home.class_record.single_detail.ClassRecordSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.home.class_record.single_detail.ClassRecordSingleDetailViewModel;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CustomFooter;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Supplies the RecyclerView, the refresh toggle, autoRefresh and the list reload hook that
 * BaseHomeFragment declares.
 */
public class ClassRecordFragment extends BaseHomeFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * Created once in initData and passed to the adapter, then changed only in place with clear,
     * addAll and remove, never reassigned.
     */
    private List<ClassRecordListResponse.ClassRecordBean> mListData;
    private ClassRecordAdapter adapter;
    private ClassRecordViewModel viewModel;
    private InfoDetailViewModel infoDetailViewModel;//收藏、点赞

    private DropUpListDialog mMoreOptionsDialog;//更多操作列表

    /**
     * Used here only to delete a record; its delete result is observed in initListener.
     */
    private ClassRecordSingleDetailViewModel classRecordSingleDetailViewModel;

    //当前点击的位置
    private int curClickPosition = -1;

    /**
     * Set by the onRefresh listener so that the next successful first-page result can clear the
     * parent's class record red dot; the initial load and event-driven reloads do not set it.
     */
    private boolean isManualRefresh = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The order matters: initData creates mListData and the view models, initRecyclerView
        // wraps mListData in the adapter, and initListener needs both the adapter and the view
        // models.
        initData();
        initRecyclerView();
        initListener();

        // The initial load asks for page one; a cached list may be shown before it through the
        // cache LiveData.
        refreshList(false);
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    public void enableRefresh(boolean enable) {
        // The ButterKnife fields are null before bind and after unbind, so calls at those times
        // are ignored.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void autoRefresh() {
        // Starts the header's refresh, which runs the onRefresh listener set in initListener.
        refreshLayout.autoRefresh();
    }

    //刷新列表
    @Override
    protected void refreshList(boolean isLoadMore) {
        // The view model keeps the page number: false resets it to 1 and true advances it by one.
        viewModel.getListData(isLoadMore);
    }

    private void initData() {
        mListData = new ArrayList<>();
        // All three view models are scoped to this fragment, so they last as long as the fragment
        // does.
        viewModel = ViewModelProviders.of(this).get(ClassRecordViewModel.class);
        infoDetailViewModel = ViewModelProviders.of(this).get(InfoDetailViewModel.class);
        classRecordSingleDetailViewModel = ViewModelProviders.of(this).get(ClassRecordSingleDetailViewModel.class);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier last page, so load-more works
                // again after the reload.
                refreshLayout.setNoMoreData(false);
                refreshList(false);
                // The result arrives later through postValue, so this flag is already set when the
                // list observer handles the reload.
                isManualRefresh = true;
            }
        });
        // Load-more stays disabled until a first-page result sets the real no-more-data state.
        refreshLayout.setNoMoreData(true);
        viewModel.getCacheResultLiveData().observe(this, new Observer<List<ClassRecordListResponse.ClassRecordBean>>() {
            @Override
            public void onChanged(@Nullable List<ClassRecordListResponse.ClassRecordBean> data) {
                if (data == null) {
                    return;
                }
                // Cached rows replace the list and hide the loading placeholder; a later
                // successful first-page result clears them again.
                mLlRefresh.setVisibility(View.GONE);
                mListData.clear();
                mListData.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        // Removes observers this fragment registered earlier on the list LiveData, so a new view
        // does not make each result be handled twice.
        viewModel.getListResultLiveData().removeObservers(this);
        viewModel.getListResultLiveData().observe(this, new Observer<BaseListResult<List<ClassRecordListResponse.ClassRecordBean>>>() {
            @Override
            public void onChanged(@Nullable BaseListResult<List<ClassRecordListResponse.ClassRecordBean>> result) {
                // Results are dropped when isViewFinished() reports true or the result is null.
                if (isViewFinished() || result == null) {
                    return;
                }
                mLlRefresh.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more results close the footer: a success with no more data shows the end
                // state, and a failure finishes with false. Refresh results set the no-more-data
                // state and finish the header with the success flag.
                if (result.isLoadMore) {
                    if (result.isSuccess) {
                        if (result.noMoreData) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    refreshLayout.setNoMoreData(result.noMoreData);
                    refreshLayout.finishRefresh(result.isSuccess);
                }

                // On failure the rows shown stay as they are, cached ones included. A first-page
                // success replaces the rows and a load-more success appends them. Example: 10 rows
                // from page 1 plus 10 from page 2 gives 20.
                if (result.isSuccess) {
                    if (!result.isLoadMore) {
                        mListData.clear();

                        // The red dot is cleared and the flag reset only after a pull-to-refresh
                        // success while the parent is a CoordinatorLayoutFragment; under any other
                        // parent the flag stays set.
                        if (isManualRefresh) {
                            if (getParentFragment() instanceof CoordinatorLayoutFragment) {
                                //是首页的班级记录，那么清除小红点
                                if (isManualRefresh) {
                                    isManualRefresh = false;
                                    //清除班级记录的红点
                                    ((CoordinatorLayoutFragment) getParentFragment()).clearClassRecordRedDot();
                                }
                            }
                        }

                    }
                    mListData.addAll(result.listData);
                }
                // The footer title shows only when there are rows, and the empty-view text shows
                // only when there are none.
                adapter.notifyDataSetChanged();
                ((CustomFooter) refreshLayout.getRefreshFooter()).showFooterTitle(!CommonUtil.isListEmpty(mListData));
                mTvEmptyView.setText("暂无课堂记录");
                mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);
            }
        });

        // These three results only dismiss the loading view and show a toast; the rows change only
        // in onReceiveEvent.
        infoDetailViewModel.getCollectResult().observe(this, result -> handleCollectResult(result));
        infoDetailViewModel.getPraiseResult().observe(this, result -> handlePraiseResult(result));
        classRecordSingleDetailViewModel.getDeleteClassRecordResult().observe(this, result -> handleDeleteResult(result));
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<ClassRecordListResponse.ClassRecordBean>() {
            @Override
            public void onItemClick(ClassRecordListResponse.ClassRecordBean data, int position) {
                // Opens the single record detail with the record's remark id and batch id, using
                // UPDATE_CLASS_IMAGE as the request code.
                ClassRecordSingleDetailActivity.startActivityForResult(ClassRecordFragment.this, data.remarkid, data.batchid, RequestCode.UPDATE_CLASS_IMAGE);
            }
        });
        adapter.setListener(new ClassRecordAdapter.Listener() {
            @Override
            public void onCommentClick(int position) {
                // Only remembers the tapped row; no request is sent from here.
                curClickPosition = position;
            }

            @Override
            public void onMoreClick(int position) {
                // The adapter position is used directly as an index into mListData.
                ClassRecordListResponse.ClassRecordBean data = mListData.get(position);
                showMoreDialog(data);
            }

            @Override
            public void onPraiseClick(int position) {
                curClickPosition = position;
                ClassRecordListResponse.ClassRecordBean data = mListData.get(position);
                if (data != null) {
                    showLoading();
                    // Sends the current praise flag, batch id, creator and org with type "08", the
                    // same type onReceiveEvent matches for praise events.
                    infoDetailViewModel.setPraise(data.praiseflg, data.batchid, "08",
                            data.createuid, data.orgid);
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ClassRecordAdapter(getActivity(), mListData);
        // Adds an 8dp gap between rows, converted to pixels for this device.
        mRv.addItemDecoration(new SpacingDecoration(0, SizeUtil.dip2px(getActivity(), 8), false));
        mRv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        mRv.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    private void handleCollectResult(BaseResult result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // On success the result data is cast to CollectResult, and isCollect picks which of
            // the two toasts is shown.
            CollectResult collectResult = (CollectResult) result.data;
            ToastUtil.toastCenter(getContext(), collectResult.isCollect ? "收藏成功" : "取消成功");
        } else {
            ToastUtil.toastCenter(getContext(), result.message);
        }
    }

    private void handlePraiseResult(BaseResult result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // Same pattern as handleCollectResult, with the data cast to PraiseResult and isPraise
            // choosing the toast.
            PraiseResult praiseResult = (PraiseResult) result.data;
            ToastUtil.toastCenter(getContext(), praiseResult.isPraise ? "点赞成功" : "取消成功");
        } else {
            ToastUtil.toastCenter(getContext(), result.message);
        }
    }

    //处理删除请求结果
    private void handleDeleteResult(BaseResult result) {
        dismissLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccess) {
            // Only a toast is shown here; removeRecord runs only from the InfoDeleteEvent branch
            // of onReceiveEvent.
            ToastUtil.toastCenter(getContext(), "删除课堂记录成功");
        } else {
            ToastUtil.toastCenter(getContext(), "查询课堂记录失败:\n" + result.message);
        }
    }

    //从列表移除一条记录
    private void removeRecord(ClassRecordListResponse.ClassRecordBean data) {
        // Removes by List.remove(Object). The bean comes from a copy of mListData that holds the
        // same object references, so the matching row is found.
        mListData.remove(data);
        adapter.notifyDataSetChanged();

    }

    private void showMoreDialog(final ClassRecordListResponse.ClassRecordBean data) {
        if (data == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Ignores the tap while a menu is already open, so two dialogs cannot stack.
        if (mMoreOptionsDialog != null) {
            if (mMoreOptionsDialog.isShowing()) {
                return;
            }
        }

        List<String> menuList = new ArrayList<>();
        // When favoriteflg equals "01" the menu offers the cancel-favorite label, otherwise the
        // favorite label.
        if (TextUtils.equals(data.favoriteflg, "01")) {
            menuList.add("取消收藏");
        } else {
            menuList.add("收藏");
        }
        // Delete is offered only for records in the current org, and only to a manager or to the
        // record's creator. Example: a member of the same org who is neither the creator nor a
        // manager sees only the favorite entry.
        if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.orgid)
                && (UserRepository.getInstance().isManager() || TextUtils.equals(UserRepository.getInstance().getUid(), data.createuid))) {
            menuList.add("删除");
        }
        // A new dialog is built on each call and replaces the previous reference.
        mMoreOptionsDialog = new DropUpListDialog(getActivity(), R.style.transdialog);
        mMoreOptionsDialog.addViews(menuList, 45);
        mMoreOptionsDialog.setTvTitleVisibility(View.GONE);
        mMoreOptionsDialog.setDialogItemClickListener((int id, String item) -> handleMoreOption(data, id, item));
        mMoreOptionsDialog.show();
    }

    private void handleMoreOption(ClassRecordListResponse.ClassRecordBean data, int id, String item) {
        // Dispatches on the label text, so these cases must match the labels added in
        // showMoreDialog.
        mMoreOptionsDialog.dismiss();
        switch (item) {
            case "收藏":
            case "取消收藏":
                showLoading();
                // Sends the current favoriteflg with type "15", the same type onReceiveEvent
                // matches for collect events.
                infoDetailViewModel.setCollect(data.favoriteflg, data.batchid, "15",
                        data.createuid);
                break;
            case "删除":
                // The delete request is sent only after the right-hand confirm button is pressed;
                // the left button does nothing.
                DialogUtil.showConcernDialog(getContext(), "学员端将同步删除，确定操作？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        showLoading();
                        classRecordSingleDetailViewModel.deleteRecord(data.remarkid);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                break;
        }
    }

    /**
     * Runs on the main thread. Each instanceof check below is tested in turn, and each matching
     * branch scans a snapshot copy of mListData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        if (event instanceof RefreshHomeClassRecordEvent) {
            refreshList(false);
        }

        //点赞事件
        if (event instanceof InfoPraiseEvent) {
            PraiseResult praiseResult = ((InfoPraiseEvent) event).praiseResult;
            if (TextUtils.equals("08", praiseResult.praiseType)) {
                // Filtering a copy on the IO scheduler avoids iterating mListData while it may
                // change. The matched beans are the same objects as in the list and are updated on
                // the main thread.
                Observable.from(new ArrayList<>(mListData))
                        .filter(data -> TextUtils.equals(data.batchid, praiseResult.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            updatePraise(praiseResult, data);
                        }, e -> {

                        });
            }
        }
        //收藏事件
        if (event instanceof InfoCollectEvent) {
            CollectResult collectResult = ((InfoCollectEvent) event).collectResult;
            if (TextUtils.equals("15", collectResult.collectType)) {
                Observable.from(new ArrayList<>(mListData))
                        .filter(data -> TextUtils.equals(data.batchid, collectResult.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> data.favoriteflg = collectResult.favoriteflg, e -> {

                        });
            }
        }
        //删除事件
        if (event instanceof InfoDeleteEvent) {
            InfoDeleteEvent deleteEvent = (InfoDeleteEvent) event;
            // Delete events match rows by remarkid, while comment events below match by batchid;
            // both need info type "01".
            if (TextUtils.equals("01", deleteEvent.infoType)) {
                Observable.from(new ArrayList<>(mListData))
                        .filter(data -> TextUtils.equals(data.remarkid, deleteEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> removeRecord(data), e -> {

                        });

            }
        }
        //评论事件
        if (event instanceof InfoUpdateCommentNumEvent) {
            InfoUpdateCommentNumEvent commentEvent = (InfoUpdateCommentNumEvent) event;
            if (TextUtils.equals("01", commentEvent.infoType)) {
                Observable.from(new ArrayList<>(mListData))
                        .filter(data -> TextUtils.equals(data.batchid, commentEvent.infoId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            updateCommentNum(commentEvent, data);
                        }, e -> {

                        });
            }
        }

    }

    private void updatePraise(PraiseResult praiseResult, ClassRecordListResponse.ClassRecordBean data) {
        data.praiseflg = praiseResult.praiseflg;
        // Adds or removes one from the praise count depending on isPraise. Example: pracnt 5
        // becomes 6 when isPraise is true and 4 when it is false.
        data.pracnt = praiseResult.isPraise ? data.pracnt + 1 : data.pracnt - 1;
        adapter.notifyDataSetChanged();
    }


    private void updateCommentNum(InfoUpdateCommentNumEvent event, ClassRecordListResponse.ClassRecordBean data) {
        // Takes the event's comment count as the new total instead of adding to the current one.
        data.evacnt = event.commentNum;
        adapter.notifyDataSetChanged();
    }
}
