/*
 * Shows the comment list for one tutorial, identified by the glid argument, and lets the user add
 * comments, reply, praise and delete their own comments. The fragment is the view half of a
 * presenter pair. User actions and pull gestures call presenter methods, and the presenter answers
 * through the callback methods here, which update commentList, the adapter, the refresh layout and
 * a progress HUD. commentList is shared with the adapter, so it is edited in place and each edit
 * is followed by an adapter notification. A reply target is held in mCommentId and mUserId between
 * opening the comment dialog and committing it.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.NumberEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog.TextCommentDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.TutorialsCommentAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details.TutorialsCommentDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TutorialsCommentFragment extends FragmentBase implements OnlineTutorialsDetailsContract.TutorialsCommentListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    private KProgressHUD mHud;
    private TutorialsCommentAdapter mAdapter;
    OnlineTutorialsDetailsContract.TutorialsCommentListPresenter presenter;
    /**
     * Same list instance the adapter receives in initPageView. It is cleared and appended but only
     * assigned in initData, so the adapter always sees its current contents.
     */
    List<TutorialsCommentModel.ListBean> commentList;
    private String mGlid;
    private TextCommentDialog mCommentDialog;
    /**
     * Reply target for the next commit. A reply click sets it, the bottom comment button resets it
     * to empty strings, and doComment receives it unchanged.
     */
    private String mCommentId;
    private String mUserId;

    private String TAG = "TutorialsCommentFragment";

    /**
     * Order matters: glid must be read before requestData, and initPageView must create the adapter
     * before initPageListener attaches to it. The presenter constructed here is not kept; the field is
     * filled only through setPresenter.
     */
    @Override
    protected void initData() {
        super.initData();
        commentList = new ArrayList<>();
        new TutorialsCommentListPresenterImpl(this);
        getIntentData();
        initPageView();
        initPageListener();
        requestData();
    }

    private void getIntentData() {
        // Needs the arguments Bundle set, as newInstance does. Without a glid key, mGlid stays
        // null and is sent as such in list requests.
        mGlid = getArguments().getString("glid");
    }

    private void initPageListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemClick(TutorialsCommentModel.ListBean data, int position) {
                TutorialsCommentDetailsActivity.start(TutorialsCommentFragment.this, data, getGlid(), RequestCode.COMMENT_LIST);
            }
        });
        mAdapter.setListener(new TutorialsCommentAdapter.ClickListener() {
            @Override
            public void onClickPraise(int postion) {
                // The adapter position indexes commentList directly because the adapter shows that
                // same list. The row's current praiseStatus is sent and later handed back to
                // onPraiseSuccess, which uses it to decide which way to flip.
                TutorialsCommentModel.ListBean listBean = commentList.get(postion);
                presenter.doPraise(listBean.commentId, listBean.praiseStatus,listBean.userUid, postion);
            }

            @Override
            public void onClickReplay(String id, String userId, String name, int position) {
                mCommentId = id;
                mUserId = userId;
                // An empty name falls back to the generic prompt; otherwise the title becomes "回复"
                // followed by the name.
                showCommentDialog(true, TextUtils.isEmpty(name) ? "请输入评论内容" : "回复" + name);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<TutorialsCommentModel.ListBean>() {
            @Override
            public void onItemLongClick(TutorialsCommentModel.ListBean data, int position) {
                String uid = UserRepository.getInstance().getUid();
                // Only the author of a comment gets the delete prompt; long presses on other
                // users' comments do nothing.
                if (uid.equals(data.userUid)) {
                    DialogUtil.showAcceptDialog(getActivity(), "删除评论后，评论下的所有回复都会被删除", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            // Only the label is set here; the presenter shows the HUD itself
                            // through showLoading(true).
                            mHud.setLabel("正在删除");
                            presenter.deleteComment(data.commentId);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page with isLoadMore true, so getListDataSuccess appends
                // instead of clearing.
                presenter.getListData(true);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    /**
     * The adapter is created here, so this must run before initPageListener. Change animations are
     * turned off so that updating a single row, as a praise toggle does, redraws it in place.
     */
    private void initPageView() {
        mHud = HUDUtils.create(getActivity());
        mAdapter = new TutorialsCommentAdapter(getActivity(),commentList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static TutorialsCommentFragment newInstance(String glid) {
        Bundle args = new Bundle();
        args.putString("glid", glid);
        TutorialsCommentFragment fragment = new TutorialsCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {
        // Clears the no-more-data state left by noMoreData, so load-more works again after a
        // reload from the first page.
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }

    private void showCommentDialog(boolean isReplay, String title) {
        mCommentDialog = new TextCommentDialog(getActivity(), title);
        mCommentDialog.show();
        mCommentDialog.setDialogCallback(new TextCommentDialog.OnCommentDialogCallback() {

            @Override
            public void onCommit(String content, List<String> list) {
                mHud.setLabel("正在提交");
                // mCommentId and mUserId are read at commit time, not when the dialog opened, so
                // the target is whatever the last reply click or comment button set. Picture JSON
                // is always empty here, and the type is "01" for replies and "00" for top-level
                // comments.
                presenter.doComment(mGlid, mCommentId, mUserId, content, "", isReplay?"01":"00");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutorials_comment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public String getGlid() {
        return mGlid;
    }

    @Override
    public void getListDataFail(String errorMessage) {
        ToastUtil.toastCenter(getActivity(), errorMessage);
        noData();
    }

    @Override
    public boolean isViewFinished() {
        // Presenter callbacks check this first, so they stop once the fragment has no activity or
        // the activity is closing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Ends whichever gesture is running: an active refresh is finished, otherwise a load-more
        // is. The empty view then follows commentList, not the last response, so a failed
        // load-more over existing rows keeps the list visible.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (!CommonUtil.isListEmpty(commentList)) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noMoreData() {
        // Finishes load-more after 1 ms as successful and marks that no more data remains. This
        // blocks further load-more until requestData clears the flag.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from the first page when the details screen reports a change. It also resets
        // the no-more-data flag through requestData.
        if (requestCode == RequestCode.COMMENT_LIST && resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCommentFailed(String errorMessage) {
        Debug.log(TAG, errorMessage);
        ToastUtil.toastCenter(getActivity(), "评论失败");
    }

    @Override
    public void onCommentSuccess() {
        ToastUtil.toastCenter(getActivity(), "评论成功");
        // The dialog is dismissed only on success, so after a failure it stays open with the typed
        // text.
        mCommentDialog.dismiss();
        KeyBoardUtils.hideInputForce(getActivity());
        // Reloads from the first page so the new comment appears in the server's order.
        requestData();
    }

    @Override
    public void onDeleteComment(boolean isSucceed) {
        if (isSucceed) {
            requestData();
        } else {
            ToastUtil.toastCenter(getActivity(), "删除失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still showing when the view goes away, since the dialog was
        // built on this fragment's activity.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }
    }

    @Override
    public void onPraiseFailed(String errorMessage) {
        ToastUtil.toastCenter(getActivity(), "点赞失败");
    }

    @Override
    public void onPraiseSuccess(String praiseStatus, int postion) {
        // praiseStatus is the value sent with the request, not the row's current one. Example:
        // sent "00" with praiseCount 4 gives status "01" and count 5; any other sent value gives
        // "00" and count 3.
        TutorialsCommentModel.ListBean listBean = commentList.get(postion);
        int praiseCount = listBean.praiseCount;
        if (praiseStatus.equals( "00")) {
            listBean.praiseStatus = "01";
        } else {
            listBean.praiseStatus = "00";
        }
        if (listBean.praiseStatus.equals("01")) {
            ToastUtil.toastCenter(getActivity(), "点赞成功");
            praiseCount++;
        } else {
            ToastUtil.toastCenter(getActivity(), "已取消赞");
            praiseCount--;
        }
        listBean.praiseCount = praiseCount;
        mAdapter.notifyDataItemChanged(postion, postion);
    }

    @OnClick(R.id.tv_comment)
    public void onViewClicked() {
        // Clears any reply target left by an earlier reply, so this posts a top-level comment.
        mCommentId = "";
        mUserId = "";
        showCommentDialog(false, "请输入评论内容");
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<TutorialsCommentModel.ListBean> list, boolean isLoadMore) {
        // A first-page result replaces the list and re-enables load-more; a load-more result is
        // appended.
        if (!isLoadMore) {
            commentList.clear();
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        if (!CommonUtil.isListEmpty(list)) {
            commentList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        noData();
        // Posts the size of this response only, not of commentList. After a first page of 50 and a
        // load-more of 20, the second event carries 20.
        EventBus.getDefault().post(new NumberEvent(list.size()));
    }

    @Override
    public void setPresenter(OnlineTutorialsDetailsContract.TutorialsCommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getSortType() {
        // Fixed sortType that the presenter sends with every list request.
        return "02";
    }
}
