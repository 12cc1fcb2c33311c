/*
 * Shows one student's comment records in a paged list, acts as the view for the student-space
 * presenter, and lets the user open, reply to or share each record. bindViews creates the
 * presenter and registers with EventBus, and initViews builds the list and requests the first
 * page. The presenter reports back through getRecordSuccess, getRecordFail, noData and noMoreData.
 * These update mDataList, the list the adapter was built from. A reply dialog calls back into
 * replySucess with the row position, and sharing first asks for an rbiid before it opens the share
 * dialog. A sticky CreateHomeworkOrCommentEvent of type 2 reloads the list.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.ReplyTempBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.get_rbiid.GetRbiidModelImpl;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.ReplyTextDialog;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.student_space.adapter.CommentRecordAdapter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点评报告
 */

public class CommentGrowthRecordFragment extends FragmentBase implements StudentSpaceContract.View,
        ReplyContact.ReplyLisenter {

    @BindView(R.id.rv_comment_growth_record)
    MyXRecycler mRvComment;

    /**
     * These are read from the fragment arguments in initViews. studentId is also sent as the stid
     * share parameter, and studentName makes up the share title.
     */
    private String studentId;
    private String classId;
    private String studentName;

    private String TAG = CommentGrowthRecordFragment.class.getSimpleName();

    private StudentSpaceContract.Presenter mPresenter;

    private CommentRecordAdapter mAdapter;

    /**
     * Created once in initViews and changed only in place: cleared, appended to, or given new
     * replies. Each change is followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;
    private NewsShareDialog newsShareDialog;


    /**
     * Created on first use in showLoading. loadComplete and getRecordFail only dismiss it when it
     * is showing.
     */
    private KProgressHUD mHud;

    /**
     * Set by noMoreData and checked only by loadMore. Nothing in this class sets it back to false.
     */
    private boolean noMoreData;

    /**
     * Holds the reply dialog that is open, if any. A new reply click dismisses the old one first,
     * so at most one is tracked.
     */
    private ReplyTextDialog replyDialog;

    @BindView(R.id.ll_no_data_sample)
    LinearLayout mLlNoDataSample;

    @Override
    protected Unbinder bindViews(View view) {
        // The presenter is created before views are bound. initViews then relies on mPresenter
        // having been given to setPresenter by this point. The EventBus registration here is
        // undone in onDestroyView.
        new StudentSpacePresenter(this);
        EventBus.getDefault().register(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        // getArguments must not be null and must hold these keys as Strings, or the cast or the
        // call fails.
        studentId = (String) getArguments().get("student_id");
        classId = (String) getArguments().get("class_id");
        studentName = (String) getArguments().get("student_name");

        mDataList = new ArrayList<>();
        mAdapter = new CommentRecordAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_growth, mRvComment, false);
        mRvComment.setRefreshProgressStyle(0);
        mRvComment.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        mRvComment.addHeaderView(headerView);
        // With pull-to-refresh off, the list only asks for more data through onLoadMore. Reloading
        // from the start happens only in initViews and on the refresh event.
        mRvComment.setPullRefreshEnabled(false); //关闭下拉刷新
        mRvComment.setAdapter(mAdapter);
        initPageListener();
        // The first page is requested with false. Refresh events later make the same call.
        mPresenter.loadCommentRecordInfo(false);
    }

    private void initPageListener() {
        mRvComment.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks the presenter for the next page directly, without checking the noMoreData
                // flag that loadMore checks.
                mPresenter.loadCommentRecordInfo(true);
            }
        });

        mAdapter.setOnLinkClickListener(new CommentRecordAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean dataBean) {
                // Opens the record's link in the detail screen with a fixed info_type of "03" and
                // the bottom bar off, and passes the whole record along as well.
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("content_url", dataBean.getLinkurl());
                intent.putExtra("auther_name", dataBean.getCname());
                intent.putExtra("auther_url", dataBean.getLogosurl());
                intent.putExtra("bottom_flg", false);
                intent.putExtra("info_type", "03");
                intent.putExtra("uid", dataBean.getCreateuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                intent.putExtra("dataBean",dataBean);
                startActivity(intent);
            }
        });
        mAdapter.setOnReplyClickListener(new CommentRecordAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View view, int position) {
                if (mDataList == null || mDataList.size() <= 0) {
                    return;
                }

                if (replyDialog != null) {
                    replyDialog.dismiss();
                    replyDialog = null;
                }


                if (getActivity().isFinishing()) return;
                // position is used as an index into mDataList. The record's recid, ouid, createuid
                // and orgid are copied into the reply target.
                ReplyTempBean reply = new ReplyTempBean(mDataList.get(position).getRecid(),
                        mDataList.get(position).getOuid(),
                        mDataList.get(position).getCreateuid(),
                        mDataList.get(position).getOrgid());
                // Passing this fragment as the listener means the dialog reports back through
                // replySucess or replyFailed with the same position.
                replyDialog = ReplyTextDialog.newInstance(reply, position, CommentGrowthRecordFragment.this);
                replyDialog.show(getActivity().getSupportFragmentManager(), "replyDialog");
            }
        });
        mAdapter.setOnShareClickListener(new CommentRecordAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(View view, final int position) {
                // Sharing first asks for an rbiid with the user's auth id and current org id. The
                // share still goes ahead if the request fails or returns no rbiid, just with an
                // empty rbiid, so the link leaves that parameter out.
                showLoading(true);
                Map<String,String> params = new HashMap<String, String>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("orgid", UserRepository.getInstance().getCurrentOId());
                GetRbiidModelImpl getRbiidModel =  new GetRbiidModelImpl();
                getRbiidModel.getRbiid(params, new CommonCallback<RbiidBean>() {
                    @Override
                    public void onError(String errorInfo) {
                        showLoading(false);
                        Debug.log(TAG, errorInfo);
                        doShare("",position, mDataList.get(position).getRecid());
                    }

                    @Override
                    public void onSuccess(RbiidBean obj) {
                        showLoading(false);
                        if(obj.getRbiidItem() != null && !StringUtils.isEmptyString(obj.getRbiidItem().getRbiid())){
                            doShare(obj.getRbiidItem().getRbiid(), position, mDataList.get(position).getRecid());
                        }
                        else {
                            doShare("",position, mDataList.get(position).getRecid());
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getType() {
        // Record types asked for from the presenter. The same value is sent as the type parameter
        // in the share link.
        return "02,09";
    }

    @Override
    public String getOrgId() {
        return UserRepository.getInstance().currentOrgid();
    }

    @Override
    public void setPresenter(StudentSpaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Does nothing once the activity is gone or finishing, so late callbacks never touch a HUD
        // whose window is gone.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mHud == null) {
            mHud = HUDUtils.create(getActivity());
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_growth_record;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity().isFinishing();
    }

    @Override
    public void loadComplete() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mRvComment.refreshComplete();
    }

    @Override
    public void noData() {
        mLlNoDataSample.setVisibility(View.VISIBLE);
    }

    /**
     * With isRefresh the list is replaced, otherwise the new records are appended. For example, 10
     * shown plus 5 appended gives 15, while a refresh with 3 gives 3. An empty result after a
     * refresh shows the no-data placeholder.
     */
    @Override
    public void getRecordSuccess(@NonNull List<GrowthRecDetailListBean.GrowthRecDetailBean> beans, boolean isRefresh) {
        if(isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(beans);
        if(mDataList.size() > 0){
            mLlNoDataSample.setVisibility(View.GONE);
        }
        else {
            mLlNoDataSample.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        mRvComment.refreshComplete();
    }

    @Override
    public void getRecordFail(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The placeholder is shown on any failure, even when earlier pages are still in the list.
        mLlNoDataSample.setVisibility(View.VISIBLE);
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void noMoreData() {
        // Stops further calls from loadMore and puts the recycler into its no-more state.
        noMoreData = true;
        mRvComment.setNoMore(true);
    }

    public void loadMore() {
        if (!noMoreData) {
            mPresenter.loadCommentRecordInfo(true);
        }
    }

    @Override
    public void deleteCommentSuccess(String msg) {

    }

    @Override
    public void deleteCommentFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels the request kept under this key in RxApiManager, so a request still in flight
        // for this list does not deliver into a destroyed view.
        RxApiManager.get().cancel("appfindSomeGrowthrecordList type:02" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a share dialog was opened, its loading indicator is cleared when the user returns to
        // this screen.
        if(newsShareDialog != null){
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }
    /**
     * Because the subscription is sticky, an event posted before bindViews registers is delivered
     * right away. Only type 2 reloads, starting again from the first page.
     */
    @Subscribe(sticky = true)
    public void refresh(BaseEvent baseEvent) {
        if (baseEvent instanceof CreateHomeworkOrCommentEvent) {
            if (((CreateHomeworkOrCommentEvent) baseEvent).type == 2) {
                mPresenter.loadCommentRecordInfo(false);
            }
        }
    }

    /**
     * The success toast is shown before the finishing check. The new reply is appended to the
     * record at indexPos, and a reply list is created when the record has none. setListcomment
     * attaches it, so the row shows the reply without reloading.
     */
    @Override
    public void replySucess(GrowthRecDetailListBean.ListcommentBean replyBean, int indexPos) {
        ToastUtil.toastCenter(getActivity(), "回复成功!");
        if (getActivity().isFinishing()) {
            return;
        }
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        GrowthRecDetailListBean.GrowthRecDetailBean dataBean = mDataList.get(indexPos);
        List<GrowthRecDetailListBean.ListcommentBean> replies = dataBean.getListcomment();
        if (replies == null) {
            replies = new ArrayList<>();
        }
        replies.add(replyBean);
        dataBean.setListcomment(replies);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void replyFailed(String msg) {
        ToastUtil.toastCenter(getActivity(), "回复失败!");
    }
    /**
     * Builds the share card for the record at position. The text is the record's content, or else
     * the first reply, or else a default prompt. The image is the first entry of the
     * comma-separated small pictures, or else the full pictures, or else the org logo. For
     * example, contentpicsurl "a.jpg,b.jpg" gives "a.jpg".
     */
    private void doShare(String rbiid, final int position,String recid) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        ShareBean shareBean = new ShareBean();
        String headImg = UserRepository.getInstance().getCurrentOLogo();
        String title = studentName + "的成长轨迹（" + UserRepository.getInstance().getCurrentOName() + "）";
        String content = "点击查看详情";
        if (mDataList != null && mDataList.size() > 0) {
            if (!StringUtils.isEmptyString(mDataList.get(position).getContent())) {
                //有动态内容就用动态内容
                content = mDataList.get(position).getContent();
            } else if (mDataList.get(position).getListcomment() != null && mDataList.get(position).getListcomment().size() > 0
                    && !StringUtils.isEmptyString(mDataList.get(position).getListcomment().get(0).getComment())) {
                //用户点评内容
                content = mDataList.get(position).getListcomment().get(0).getComment();
            }
            String imgSUrl = mDataList.get(position).getContentpicsurl();
            String img = mDataList.get(position).getContentpicurl();
            if (!StringUtils.isEmptyString(imgSUrl)) {
                //优先使用小图
                headImg = imgSUrl.split(",")[0];
            } else if (!StringUtils.isEmptyString(img)) {
                headImg = img.split(",")[0];
            }
        }

        if (StringUtils.isEmptyString(headImg)) {
            // Used only when neither the record nor the org logo gives an image.
            headImg = "http://static.assets.example/matter/logoWE17.jpg";
        }
        shareBean.setContentText(content);
        shareBean.setImageUrl(headImg);
        shareBean.setTitle(title);
        StringBuilder shareUrl = new StringBuilder();
        // The link carries recid, stid, roleid, orgid and type. rbiid is added only when the
        // lookup returned one.
        shareUrl.append("https://www.share.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html")
                        .append("?recid=").append(recid)
                        .append("&stid=").append(studentId)
                        .append("&roleid=").append(StringUtils.handleString(UserRepository.getInstance().getRoleid()))
                        .append("&orgid=").append(UserRepository.getInstance().currentOrgid())
                        .append("&type=").append("02,09");
        if(!StringUtils.isEmptyString(rbiid)){
            shareUrl.append("&rbiid=").append(rbiid);
        }
        String url = shareUrl.toString();
        Debug.log(TAG, "url:"+url);
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        // The dialog is kept so onResume can clear its loading state when the user comes back from
        // sharing.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getActivity().getSupportFragmentManager(), "CommentGrowthShareDialog");
    }

    /**
     * Returns the list itself rather than a copy, so a caller's changes appear in the adapter the
     * next time it is notified.
     */
    public List<GrowthRecDetailListBean.GrowthRecDetailBean> getDataList() {
        return mDataList;
    }
}
