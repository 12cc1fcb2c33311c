/*
 * Shows one student's class-image records as a paged, pull-to-refresh list, and acts as the view
 * half of a presenter that loads, deletes, praises and shares those records. Arguments from
 * newInstance are read in initData. When the user is not "normal", the org fields are replaced
 * from UserRepository. The presenter pulls its query values back through getters such as getStIds,
 * getClassId and getTimeFlag. Adapter clicks store a record id and row position in fields that the
 * presenter reads later or that success callbacks use to refresh one row. Sharing gets an rbiid,
 * builds a ShareBean from the record and opens a share dialog, and a completed share is reported
 * back through the presenter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.ReplyTempBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.get_rbiid.GetRbiidModelImpl;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyContact;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, the reply dialog's listener, the share dialog's callback and the
 * listener for the edit/delete menu, so several async results all land on this one instance.
 */
public class BigImageModuleFragment extends FragmentBase implements
        OrgClassImageStuContract.GetBigImageModuleByStuView,
        ReplyContact.ReplyLisenter, ShareHelperBiz.ShareCallBack,
        DropUpListDialog.DialogItemClickListener {

    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private OrgClassImageBigImageModuleAdapter mAdapter;
    /**
     * Changed in place and followed by adapter notify calls without being handed to the adapter
     * again, so the code depends on the adapter reading this same list instance; replacing the
     * field would detach them.
     */
    private List<ClassImageBigImageModuleBean.DataBean> mDataList;
    private OrgClassImageStuContract.GetBigImageModuleByStuPresenter mPresenter;
    private KProgressHUD mHud;
    private String TAG = BigImageModuleFragment.class.getSimpleName();
    private String mClassIds;
    private String mStudentIds;
    private String mStudentName;
    private String mOrgid;
    private String mOrgLogo;
    private String mOrgName;
    private String mRbiid;
    private String mSelectClassId;
    /**
     * Sent to the presenter through getTimeFlag; updateTimeFlag reloads only when a different
     * value arrives.
     */
    private String mTimeFlag = "00";
    private NewsShareDialog newsShareDialog;
    /**
     * The positions and record ids below are captured when a row's button is clicked and read
     * later, when the matching async success callback or presenter request runs.
     */
    private int mDelPosition;
    private int mPraisePosition;
    private int mSharePosition;
    private String mDelRecordId;
    /**
     * Overwritten by each delete/more click and returned by getType; the value "09" switches the
     * delete confirmation to a different title.
     */
    private String mDelType = "02";
    private String mPraiseRecordId;
    private String mShareRecordId;
    /**
     * The record behind the last more-menu click, cached to file when the first menu option is
     * chosen.
     */
    private ClassImageBigImageModuleBean.DataBean mDataBean;
    /**
     * Filled in initData; onClick switches on these exact strings, so any change to the text must
     * be made in both places.
     */
    private List<String> mOptionList = new ArrayList<>();
    private DropUpListDialog mMoreDialog;
    private ReplyTextDialog replyTextDialog;
    private int mCommentPosition;

    /**
     * Leaves org label, org name and rbiid unset; initData fills them from UserRepository only
     * when the user is not normal.
     */
    public static BigImageModuleFragment newInstance(String classId, String stId, String stName, String orgid) {
        final BigImageModuleFragment fragment = new BigImageModuleFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("arg_claid", classId);
        bundle.putString("arg_stid", stId);
        bundle.putString("arg_stname", stName);
        bundle.putString("arg_org_id", orgid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BigImageModuleFragment newInstance(String classId, String stId, String stName, String orgid,
                                                     String orgLabel, String orgName, String rbiid) {
        final BigImageModuleFragment fragment = new BigImageModuleFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("arg_claid", classId);
        bundle.putString("arg_stid", stId);
        bundle.putString("arg_stname", stName);
        bundle.putString("arg_org_id", orgid);
        bundle.putString("arg_org_label", orgLabel);
        bundle.putString("arg_org_name", orgName);
        bundle.putString("arg_rbiid", rbiid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_image_list_and_big_image_module;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {

        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the newInstance methods.
        mClassIds = getArguments().getString("arg_claid");
        mStudentIds = getArguments().getString("arg_stid");
        mStudentName = getArguments().getString("arg_stname");
        mOrgid = getArguments().getString("arg_org_id");
        mOrgLogo = getArguments().getString("arg_org_label");
        mOrgName = getArguments().getString("arg_org_name");
        mRbiid = getArguments().getString("arg_rbiid");

        // For a non-normal user the repository's current org always wins over whatever came in the
        // arguments.
        if (!UserRepository.getInstance().isNormal()) {
            mOrgid = UserRepository.getInstance().getCurrentOId();
            mOrgLogo = UserRepository.getInstance().getCurrentOLogo();
            mOrgName = UserRepository.getInstance().getCurrentOName();
            mRbiid = UserRepository.getInstance().getRbiid();
        }

        mHud = HUDUtils.create(getActivity());
        mDataList = new ArrayList<>();
        // Order sets menu positions: the first entry is edit, the second is delete.
        mOptionList.add("编辑");
        mOptionList.add("删除");
        // The instance is not kept here; mPresenter is only assigned in setPresenter, so the fetch
        // below needs that to have run by now.
        new OrgClassImageStuPresenter(this);
        mAdapter = new OrgClassImageBigImageModuleAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15, R.drawable.recycler_view_divider_bg_height_16);
        mRvRecord.setAdapter(mAdapter);
        final RecyclerView.ItemAnimator itemAnimator = mRvRecord.getItemAnimator();
        // With change animations off, the payload-based notifyItemChanged calls for praise, share
        // and comment update the row without the default cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        initPageListener();
        // false means the first page replaces the list instead of appending to it.
        mPresenter.getOrgClassImageBigImageModuleByStu(false);

    }

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set by noMoreData, so load-more works again after
                // a pull-to-refresh.
                refreshlayout.setNoMoreData(false);
                mPresenter.getOrgClassImageBigImageModuleByStu(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true makes getListDataSuccess append the next page to mDataList.
                mPresenter.getOrgClassImageBigImageModuleByStu(true);
            }
        });
        mAdapter.setOnItemClickListener(new OrgClassImageBigImageModuleAdapter.OnItemClickListener() {
            @Override
            public void onCommentClick(String type, String recordId, int position) {
                if (null != mDataList && mDataList.size() > 0) {
                    // Any earlier reply dialog is dismissed first, so only one is ever open.
                    if (replyTextDialog != null) {
                        replyTextDialog.dismiss();
                        replyTextDialog = null;
                    }
                    if (!getActivity().isFinishing()) {
                        mCommentPosition = position;
                        // The reply target is built from the tapped record; the position is kept
                        // in mCommentPosition so replySucess can refresh that row.
                        ReplyTempBean mReplyTemp = new ReplyTempBean(mDataList.get(position).getRecid(),
                                mDataList.get(position).getOuid(),
                                mDataList.get(position).getCreateuid(), mDataList.get(position).getOrgid());
                        replyTextDialog = ReplyTextDialog.newInstance(mReplyTemp, position, BigImageModuleFragment.this);
                        replyTextDialog.show(BigImageModuleFragment.this.getActivity().getSupportFragmentManager(), "replyDialog");
                    }
                }
            }

            @Override
            public void onDeleteClick(String type, String recordId, int position) {
                // These fields are what getType and getRecordId hand the presenter when
                // deleteRecord runs.
                mDelType = type;
                mDelRecordId = recordId;
                mDelPosition = position;
                mDataBean = mDataList.get(position);
                // Created once and reused; the options are added only on this first creation, so
                // later clicks don't duplicate them.
                if (null == mMoreDialog) {
                    mMoreDialog = new DropUpListDialog(getActivity(), R.style.transdialog);
                    mMoreDialog.addViews(mOptionList, 50);
                    mMoreDialog.setDialogItemClickListener(BigImageModuleFragment.this);
                    mMoreDialog.setTvTitleVisibility(View.GONE);
                    mMoreDialog.setCancelLayoutHeight(50);
                }
                mMoreDialog.show();
            }

            @Override
            public void onPraiseClick(String type, String recordId, int position) {
                mPraiseRecordId = recordId;
                mPraisePosition = position;
                // The presenter reads getPraiseRecordId; praiseSuccess later refreshes
                // mPraisePosition.
                mPresenter.doPraiseOrShare(type);
            }

            @Override
            public void onShareClick(String recordId, final int position) {
                mShareRecordId = recordId;
                mSharePosition = position;
                // A normal user has no cached rbiid, so one is requested for mOrgid; without an
                // orgid the share is dropped and only logged.
                if (UserRepository.getInstance().isNormal()) {
                    if (null == mOrgid) {
                        Debug.log(TAG, "学员端分享 ,没有orgid");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("authId", UserRepository.getInstance().getAuthId());
                    params.put("orgid", mOrgid);
                    new GetRbiidModelImpl().getRbiid(params, new CommonCallback<RbiidBean>() {
                        @Override
                        public void onSuccess(RbiidBean bean) {
                            showLoading(false);
                            // An empty or missing rbiid item, and the error path below, still open
                            // the share dialog, passing an empty rbiid.
                            if (null != bean.getRbiidItem() && !StringUtils.isEmptyString(bean.getRbiidItem().getRbiid())) {
                                doShare(bean.getRbiidItem().getRbiid(), position, mDataList.get(position).getRecid());
                            } else {
                                doShare("", position, mDataList.get(position).getRecid());
                            }
                        }

                        @Override
                        public void onError(String errorInfo) {
                            showLoading(false);
                            Debug.log(TAG, errorInfo);
                            doShare("", position, mDataList.get(position).getRecid());
                        }
                    });
                } else {
                    // A non-normal user uses the repository's cached rbiid when present and only
                    // asks the server, with the current org id, when it is empty.
                    if (!StringUtils.isEmptyString(UserRepository.getInstance().getRbiid())) {
                        doShare(UserRepository.getInstance().getRbiid(), position, mDataList.get(position).getRecid());
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("authId", UserRepository.getInstance().getAuthId());
                        params.put("orgid", UserRepository.getInstance().getCurrentOId());
                        new GetRbiidModelImpl().getRbiid(params, new CommonCallback<RbiidBean>() {
                            @Override
                            public void onSuccess(RbiidBean bean) {
                                showLoading(false);
                                if (null != bean.getRbiidItem() && !StringUtils.isEmptyString(bean.getRbiidItem().getRbiid())) {
                                    doShare(bean.getRbiidItem().getRbiid(), position, mDataList.get(position).getRecid());
                                } else {
                                    doShare("", position, mDataList.get(position).getRecid());
                                }
                            }

                            @Override
                            public void onError(String errorInfo) {
                                showLoading(false);
                                Debug.log(TAG, errorInfo);
                                doShare("", position, mDataList.get(position).getRecid());
                            }
                        });
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers see and affect the adapter's data.
     */
    public List<ClassImageBigImageModuleBean.DataBean> getShareData() {
        return mDataList;
    }

    /**
     * Builds the share card for the record at position and shows NewsShareDialog; returns early if
     * the activity is gone.
     */
    private void doShare(String rbiid, int position, String recId) {
        if (isViewFinished()) return;
        ShareBean shareBean = new ShareBean();
        String logo = mOrgLogo;
        // Title combines the student name and org name, so either one may read "null" when unset.
        String title = mStudentName + "的成长轨迹（" + mOrgName + "）";
        String content = "点击查看详情";
        // Text falls back in order: record content, then the first comment's text, then the
        // default text.
        if (null != mDataList && mDataList.size() > 0) {
            if (!StringUtils.isEmptyString(mDataList.get(position).getContent())) {
                content = mDataList.get(position).getContent();
            } else {
                if (null != mDataList.get(position).getListcomment()
                        && mDataList.get(position).getListcomment().size() > 0
                        && !StringUtils.isEmptyString(mDataList.get(position)
                        .getListcomment().get(0).getComment())) {
                    content = mDataList.get(position).getListcomment().get(0).getComment();
                }
            }
            // The image URL fields hold comma-separated lists and only the first entry is used,
            // e.g. "a.jpg,b.jpg" gives "a.jpg"; thumbnails are preferred over originals, then the
            // org logo, then a fixed fallback image.
            String thumbnailsurl = mDataList.get(position).getContentpicsurl();
            String originUrl = mDataList.get(position).getContentpicurl();
            if (!StringUtils.isEmptyString(thumbnailsurl)) {
                logo = thumbnailsurl.split(",")[0];
            } else if (!StringUtils.isEmptyString(originUrl)) {
                logo = originUrl.split(",")[0];
            }
        }

        if (StringUtils.isEmptyString(logo)) {
            logo = "http://static.growbox.example/matter/logoWE17.jpg";
        }
        shareBean.setContentText(content);
        shareBean.setImageUrl(logo);
        shareBean.setTitle(title);
        // Query values come from the record itself (creator uid, orgid, rbiid, remarkid) plus the
        // current user's role id run through handleString.
        String url = "https://www.sharepage.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html?"
                + "uid=" + mDataList.get(position).getCreateuid()
                + "&orgid=" + mDataList.get(position).getOrgid()
                + "&rbiid=" + mDataList.get(position).getRbiid()
                + "&remarkid=" + mDataList.get(position).getRemarkid()
                + "&roleid=" + StringUtils.handleString(UserRepository.getInstance().getRoleid());
        Debug.log(TAG, "url:" + url);
        // The same URL is used as link, title link and site link.
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);

        // Kept in a field so onResume can tell the dialog to drop its loading state.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.setShareCallBack(this.getActivity(), this);
        newsShareDialog.show(this.getActivity().getSupportFragmentManager(), "BigImageShareDialog");
    }

    @Override
    public String getStIds() {
        return mStudentIds;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getClassId() {
        // A class chosen through selectClass or updateSelectFieds takes precedence over the class
        // ids from the arguments.
        return StringUtils.isEmptyString(mSelectClassId) ? mClassIds : mSelectClassId;
    }

    @Override
    public String getType() {
        return mDelType;
    }

    @Override
    public String getRecordId() {
        return mDelRecordId;
    }

    @Override
    public String getPraiseRecordId() {
        return mPraiseRecordId;
    }

    @Override
    public String getShareRecordId() {
        return mShareRecordId;
    }

    public RecyclerView getScrollView() {
        return mRvRecord;
    }

    @Override
    public boolean isViewFinished() {
        // getActivity() is null once the fragment is detached, which counts as finished.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void getListDataFail(String s) {
        // Stops spinners and refresh indicators before showing the error.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), s);
    }

    @Override
    public void getListDataSuccess(List<ClassImageBigImageModuleBean.DataBean> list, boolean isLoadMore) {
        // Example: a refresh that returns 10 items gives 10 rows; a following load-more of 10
        // gives 20.
        if (!isLoadMore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        // An empty result clears old rows, so setDataStatus shows the empty view.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // After a 300 ms delay this finishes load-more as successful and marks no more data,
            // which disables load-more until setNoMoreData(false) is called on refresh.
            mRefreshLayout.finishLoadMore(300, true, true);
        }
    }

    @Override
    public void delRecordSuccess() {
        showLoading(false);
        if (!isViewFinished()) {
            // A fresh HUD replaces the one labelled for deletion, so later loading spinners don't
            // show that label.
            mHud = HUDUtils.create(getActivity());
        }
        // Example: with 5 rows and mDelPosition 1, the list drops to 4 and rows 1 to 3 are
        // rebound, so their stored positions match the list again.
        mDataList.remove(mDelPosition);
        mAdapter.notifyItemRemoved(mDelPosition);
        mAdapter.notifyItemRangeChanged(mDelPosition, mDataList.size() - mDelPosition);
        setDataStatus();
    }

    @Override
    public void delRecordFail(String s) {
        showLoading(false);
        if (!isViewFinished()) {
            mHud = HUDUtils.create(getActivity());
        }
        ToastUtil.toastCenter(getActivity(), s);
    }

    /**
     * Common end step for every load or delete: hides the HUD and the refresh overlay, ends both
     * refresh and load-more, and shows the empty view only when the list is empty.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switching class scrolls to the top and reloads page one in replace mode.
     */
    public void selectClass(String classId) {
        mSelectClassId = classId;
        showLoading(true);
        mRvRecord.scrollToPosition(0);
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }

    public void updateTimeFlag(String timeFlag) {
        // An unchanged flag returns early, with no spinner and no request.
        if (TextUtils.equals(mTimeFlag, timeFlag)) {
            return;
        }
        showLoading(true);
        mTimeFlag = timeFlag;
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }

    /**
     * Replaces the student and org context and reloads from the top.
     */
    public void updateSelectFieds(String classId, String classIds, String stId, String orgid,
                                  String orgName, String orgLabel, String rbiid) {
        mSelectClassId = classId;
        mStudentIds = stId;
        mOrgid = orgid;
        mOrgName = orgName;
        mOrgLogo = orgLabel;
        mRbiid = rbiid;
        showLoading(true);
        mRvRecord.scrollToPosition(0);
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }

    @Override
    public void getShareCountFail(String s) {
    }

    @Override
    public void getShareCountSuccess(int shareCount) {

    }

    /**
     * The payload lets the adapter update just the praise part of that row.
     */
    @Override
    public void praiseSuccess() {
        mAdapter.notifyItemChanged(mPraisePosition, "payloads_class_image_praise");
    }

    @Override
    public void praiseFail(String s) {
    }

    @Override
    public void shareSuccess() {
        // Runs after onResult's report succeeds and updates only the share part of the shared row.
        mAdapter.notifyItemChanged(mSharePosition, "payloads_class_image_share");
    }

    @Override
    public void shareFail(String s) {
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Called when the share dialog reports a result; the presenter reads getShareRecordId to know
     * which record was shared.
     */
    @Override
    public void onResult() {
        mPresenter.doPraiseOrShare("01");
    }

    /**
     * The only place mPresenter is set; every load, delete, praise and share call goes through it.
     */
    @Override
    public void setPresenter(OrgClassImageStuContract.GetBigImageModuleByStuPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skipped once the activity is finishing or the HUD is missing.
        if (!isViewFinished() && null != mHud) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        // Runs when the user comes back from an external share target, so the share dialog's
        // loading indicator is cleared.
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    public void refreshData() {
        // Same as a pull-to-refresh: re-enables load-more, then reloads page one.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }

    @Override
    public void onClick(int position, String content) {
        // Matches the option strings from mOptionList; any other text does nothing.
        switch (content) {
            case "编辑":
                if (!isViewFinished() && null != mMoreDialog) {
                    mMoreDialog.dismiss();
                }
                // The selected record goes through the file cache under a fixed key instead of in
                // the Intent, so the edit screen must read that same key.
                FileCacheManager.getInstance(getActivity()).cacheFile("one_class_image_detail_data", mDataBean);
                final Intent updateIntent = new Intent(getActivity(), UpdateOneClassImageActivity.class);
                updateIntent.putExtra("arg_stid", mStudentIds);
                updateIntent.putExtra("arg_claid", getClassId());
                // Started from the activity, so the result is delivered to the activity's
                // onActivityResult rather than this fragment.
                getActivity().startActivityForResult(updateIntent, RequestCode.UPDATE_CLASS_IMAGE);
                break;
            case "删除":
                if (!isViewFinished() && null != mMoreDialog) {
                    mMoreDialog.dismiss();
                }
                String title = "确定删除此条记录？";
                // The "09" type stored by onDeleteClick picks the alternate confirmation title.
                if (TextUtils.equals("09", mDelType)) {
                    title = "该记录为学员上传，确定删除吗？";
                }
                DialogUtil.showConcernDialog(getActivity(), title, "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The HUD label is set before showing it; delRecordSuccess and
                        // delRecordFail replace the HUD afterwards.
                        if (!isViewFinished() && null != mHud) {
                            mHud.setLabel("正在删除");
                        }
                        showLoading(true);
                        mPresenter.deleteRecord();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void replyFailed(String message) {
        // Shows a fixed failure toast.
        ToastUtil.toastCenter(getActivity(), "回复失败!");
    }

    @Override
    public void replySucess(GrowthRecDetailListBean.ListcommentBean commentBean, int type) {
        ToastUtil.toastCenter(getActivity(), "回复成功!");
        // The comment is passed as the payload, so only row mCommentPosition is rebound.
        if (!getActivity().isFinishing()) {
            if (replyTextDialog != null) {
                replyTextDialog.dismiss();
            }
            mAdapter.notifyItemChanged(mCommentPosition, commentBean);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the menu dialog with the view, so it isn't left showing over a destroyed view.
        if (mMoreDialog != null) {
            mMoreDialog.dismiss();
        }
    }
}
