/*
 * Shows a student's homework growth records in a load-more list, using the student and class ids
 * from the fragment arguments and the organisation from the user repository. The fragment is the
 * view side of a StudentSpaceContract presenter. initData builds the list and requests the first
 * page, and reaching the end of the list requests more. The presenter reports back through
 * getRecordSuccess, noMoreData, getRecordFail and loadComplete. Reloads also come from a sticky
 * type-5 CreateHomeworkOrCommentEvent and from a successful homework-commit result, while a reply
 * is appended to its record's comments locally instead of reloading.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.stu_reply_homework.StudentCommitHomeworkModelImpl;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyContact;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.stu_reply_homework.ReplyMediaDialog;
import com.brarerio.android.vgbox.presentation.student_space.adapter.HomeworkRecordAdapter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeworkGrowthRecordFragment extends FragmentBase implements StudentSpaceContract.View, ReplyContact.ReplyLisenter {

    private String TAG = HomeworkGrowthRecordFragment.class.getSimpleName();
    @BindView(R.id.rv_homework_growth_record)
    MyXRecycler mRvHomeWork;
    @BindView(R.id.ll_no_data_sample)
    LinearLayout mLlNoDataSample;
    private KProgressHUD mHud;
    /**
     * Assigned only in setPresenter; every list load goes through it, so it must be set before
     * initData, the event handler or the load-more listener run.
     */
    private StudentSpaceContract.Presenter mPresenter;
    private HomeworkRecordAdapter mAdapter;
    private String studentId;
    private String classId;
    private String studentName;
    /**
     * Shared by reference with the adapter: it is changed in place and followed by
     * notifyDataSetChanged, never replaced, so the adapter keeps seeing the same list.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;
    private ReplyMediaDialog mReplyMediaDialog;
    private NewsShareDialog newsShareDialog;
    /**
     * Set to true by noMoreData and read by loadMore to skip further page requests.
     */
    private boolean noMoreData;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework_growth_record;
    }

    @Override
    protected Unbinder bindViews(View parentView) {
        // The presenter is created before registering because a sticky subscriber can receive an
        // already-posted event during register, and refresh then calls mPresenter.
        new StudentSpacePresenter(this);
        EventBus.getDefault().register(this);
        return ButterKnife.bind(this, parentView);
    }


    @Override
    protected void initData() {
        // getArguments() must be non-null and the values must be Strings; a missing key leaves the
        // id null, which the presenter later reads through getStudentId and getClassId.
        studentId = (String) getArguments().get("student_id");
        classId = (String) getArguments().get("class_id");
        studentName = (String) getArguments().get("student_name");
        mDataList = new ArrayList<>();
        mAdapter = new HomeworkRecordAdapter(getActivity(), mDataList);


        CommonUtil.initVerticalRecycleView(getActivity(), mRvHomeWork, R.drawable.recycler_view_divider_bg_height_0);
        // Inflated with attachToRoot false so the header is attached only through addHeaderView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_growth, mRvHomeWork, false);
        mRvHomeWork.setRefreshProgressStyle(0);
        mRvHomeWork.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        mRvHomeWork.addHeaderView(view);
        // With pull-to-refresh off, onRefresh is never needed and only the load-more callback
        // drives paging.
        mRvHomeWork.setPullRefreshEnabled(false);
        mRvHomeWork.setAdapter(mAdapter);
        initPageListener();
        mPresenter.loadHomeworkRecordInfo(false);
    }

    private void initPageListener() {
        mRvHomeWork.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Paging requests pass true, while the first load and event or result driven
                // reloads pass false.
                mPresenter.loadHomeworkRecordInfo(true);
            }
        });


        mAdapter.setOnHomeworkOperationListener(new HomeworkRecordAdapter.OnHomeworkOperationListener() {
            @Override
            public void onReplyClick(View view, int position) {
                // Only informs the user where homework replies are made; the confirm callback adds
                // no action.
                DialogUtil.showCommitDialog(getContext(), "温馨提示", "回复作业请到课后练习操作~", "我知道了", null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                    }
                });
            }

            @Override
            public void onShareClick(View view, int position) {
                ToastUtil.toastCenter(getContext(), "敬请期待");
            }

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onClickFile(View view, String name) {
            }

            @Override
            public void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean item) {
                // info_type "03" matches getType, and the whole item goes along as dataBean, so
                // the bean type must satisfy one of Intent.putExtra's Serializable or Parcelable
                // overloads.
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("content_url", item.getLinkurl());
                intent.putExtra("auther_name", item.getCname());
                intent.putExtra("auther_url", item.getLogosurl());
                intent.putExtra("bottom_flg", false);
                intent.putExtra("info_type", "03");
                intent.putExtra("uid", item.getCreateuid());
                intent.putExtra("orgid", item.getOrgid());
                intent.putExtra("dataBean", item);
                startActivity(intent);
            }


            @Override
            public void onPlayVoice(ImageView ivAudio, BarWavesView barWaveView, int
                    position, GrowthRecDetailListBean.GrowthRecDetailBean bean) {

            }
        });
    }


    /**
     * Because the subscription is sticky, the last posted event is replayed on registration; only
     * CreateHomeworkOrCommentEvent with type 5 triggers a first-page reload, and any other event
     * is ignored.
     */
    @Subscribe(sticky = true)
    public void refresh(BaseEvent baseEvent) {
        if (baseEvent instanceof CreateHomeworkOrCommentEvent) {
            if (((CreateHomeworkOrCommentEvent) baseEvent).type == 5) {
                mPresenter.loadHomeworkRecordInfo(false);
            }
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The HUD is created lazily on the first call and reused, and nothing is shown once the
        // host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        if (mHud == null) {
            mHud = HUDUtils.create(getActivity());
        }
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity().isFinishing();
    }

    @Override
    public void loadComplete() {
        // Unlike showLoading, this also accepts a detached fragment, then hides a visible HUD and
        // ends the recycler's pending refresh or load-more state.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mRvHomeWork.refreshComplete();
    }

    @Override
    public void noData() {
        mLlNoDataSample.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(StudentSpaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    @Override
    public String getOrgId() {
        // Taken from the repository's current organisation, not from the fragment arguments.
        return UserRepository.getInstance().currentOrgid();
    }


    /**
     * Returns the live list used by the adapter, not a copy.
     */
    public List<GrowthRecDetailListBean.GrowthRecDetailBean> getDataList() {
        return mDataList;
    }

    @Override
    public String getType() {
        // Type code shared with info_type in onLinkClick, the share URL and the request key
        // cancelled in onDestroyView.
        return "03";
    }

    public void loadMore() {
        // Stops asking the presenter for pages once noMoreData has been reported.
        if (!noMoreData)
            mPresenter.loadHomeworkRecordInfo(true);
    }

    @Override
    public void getRecordSuccess(@NonNull List<GrowthRecDetailListBean.GrowthRecDetailBean>
                                         datas, boolean isRefresh) {
        // When isRefresh is true the list is cleared first; otherwise pages are appended. For
        // example, 10 items plus a 5-item page gives 15, while a refresh returning an empty page
        // gives 0 and shows the no-data sample.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(datas);

        if (mDataList.size() > 0) {
            mLlNoDataSample.setVisibility(View.GONE);
        } else {
            mLlNoDataSample.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
        mRvHomeWork.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // The flag blocks loadMore, and setNoMore shows the end state on the recycler.
        noMoreData = true;
        mRvHomeWork.setNoMore(true);
    }

    @Override
    public void getRecordFail(String msg) {
        // Hides a visible HUD, shows the no-data sample regardless of what the list already holds,
        // and toasts the message.
        if (getActivity().isFinishing()) {
            return;
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mLlNoDataSample.setVisibility(View.VISIBLE);
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void deleteCommentSuccess(String msg) {
    }

    @Override
    public void deleteCommentFail(String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a committed homework result with RESULT_OK reloads the first page; other
            // request codes are ignored.
            case RequestCode.COMMIT_HOMEWORK_CODE:
                if (resultCode == Activity.RESULT_OK)
                    mPresenter.loadHomeworkRecordInfo(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Voice playback is stopped before the view is torn down. The event subscription and the
        // in-flight list request are released afterwards, so no callback reaches views that are
        // gone.
        mAdapter.stopPlayVoice();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The key joins the "03" type with the user's cache-key suffix, identifying this
        // fragment's record-list request to RxApiManager.
        RxApiManager.get().cancel("appfindSomeGrowthrecordList type:03" + UserRepository.getInstance().getCacheKeySuffix());
    }

    //评论回调
    @Override
    public void replySucess(GrowthRecDetailListBean.ListcommentBean bean, int mReplyPos) {
        ToastUtil.toastCenter(getActivity(), "回复成功!");
        if (getActivity().isFinishing()) {
            return;
        }
        if (mReplyMediaDialog != null) {
            mReplyMediaDialog.dismiss();
        }
        // mReplyPos must be a valid index into mDataList. A missing comment list is created and
        // written back with setListcomment, so the new comment is stored on the item even when the
        // list was null.
        GrowthRecDetailListBean.GrowthRecDetailBean item = mDataList.get(mReplyPos);
        List<GrowthRecDetailListBean.ListcommentBean> comments = item.getListcomment();
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(bean);
        item.setListcomment(comments);
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void replyFailed(String string) {
        ToastUtil.toastCenter(getActivity(), "回复失败!");
    }


    @Override
    public void onResume() {
        super.onResume();
        // On resume, tells a share dialog that was already shown to dismiss its loading indicator.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    private void doShare(String rbiid, int pos, String recid) {
        ShareBean shareBean = new ShareBean();
        String imageUrl = UserRepository.getInstance().getCurrentOLogo();
        String title = studentName + "的成长轨迹" + "（" + UserRepository.getInstance().getCurrentOName() + "）";
        String content = "点击查看详情";
        // Item data is read only when the list is non-empty, and pos must then be in range. The
        // text falls back from the item content to the first comment's text, and then to the
        // default.
        if (mDataList != null && mDataList.size() > 0) {
            if (!StringUtils.isEmptyString(mDataList.get(pos).getContent())) {
                content = mDataList.get(pos).getContent();
            } else if (mDataList.get(pos).getListcomment() != null && mDataList.get(pos)
                    .getListcomment().size() > 0 && !StringUtils.isEmptyString(mDataList.get
                            (pos).getListcomment().get(0).getComment())) {
                content = mDataList.get(pos).getListcomment().get(0).getComment();
            }
            String contentpicspulic = mDataList.get(pos).getContentpicsurl();
            String contentpic = mDataList.get(pos).getContentpicurl();
            // Only the first comma-separated entry is used, so "a.jpg,b.jpg" gives "a.jpg".
            // contentpicsurl wins over contentpicurl, and the organisation logo stays when both
            // are empty.
            if (!StringUtils.isEmptyString(contentpicspulic)) {
                imageUrl = contentpicspulic.split(",")[0];
            } else if (!StringUtils.isEmptyString(contentpic)) {
                imageUrl = contentpic.split(",")[0];
            }

        }

        // A fixed image is used when neither the item nor the organisation supplies one.
        if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.brandsite.example/matter/logoWE17.jpg";
        }

        shareBean.setContentText(content);
        shareBean.setImageUrl(imageUrl);
        shareBean.setTitle(title);

        // The link carries recid, student id, role, organisation and type 03 as query parameters.
        StringBuilder shareUrl = new StringBuilder("https://www.sitehost.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html");
        shareUrl.append("?recid=" + recid);
        shareUrl.append("&stid=").append(studentId);
        shareUrl.append("&roleid=").append(StringUtils.handleString(UserRepository.getInstance().getRoleid()));
        shareUrl.append("&orgid=").append(UserRepository.getInstance().currentOrgid());
        shareUrl.append("&type=").append("03");
        // rbiid is appended only when it is non-empty.
        if (!StringUtils.isEmptyString(rbiid)) {
            shareUrl.append("&rbiid=").append(rbiid);
        }
        Debug.log(TAG, "url:" + shareUrl.toString());

        shareBean.setUrl(shareUrl.toString());
        shareBean.setTitleUrl(shareUrl.toString());
        shareBean.setSiteUrl(shareUrl.toString());

        // The dialog is kept in newsShareDialog so onResume can clear its loading state later.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getActivity().getSupportFragmentManager(), "HomeworkShareDialog");

    }

    private void homeworkCommit(final int mReplyPos, String comment, GrowthRecDetailListBean
            .GrowthRecDetailBean bean) {

        // Builds both the request parameters and a local comment object; the local object is shown
        // only after the server reports success.
        Map<String, String> map = new HashMap<>();
        final GrowthRecDetailListBean.ListcommentBean listcomment = new GrowthRecDetailListBean
                .ListcommentBean();
        listcomment.setComment(comment);
        listcomment.setCommenttype("00");
        String headUrl = "";
        User user = UserRepository.getInstance().getUserBean();
        // Only non-normal users get an avatar on the comment. An empty avatar is replaced by a
        // fixed picture, which is also saved back to the stored user.
        if (!UserRepository.getInstance().isNormal()) {
            headUrl = user.getUser().getPicurl();
            if (StringUtils.isEmptyString(headUrl)) {
                headUrl = "http://static.sitehost.example/matter/teachers.png";
                user.getUser().setPicurl(headUrl);
                UserRepository.getInstance().setUserBean(user);
            }
            listcomment.setNapicurl(headUrl);
        }

        String dataStr = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        listcomment.setCreatetime(dataStr);
        String uname = user.getUser().getUname();
        // For organisation identities, a blank name becomes the organisation name plus a suffix,
        // or a placeholder when there is no organisation map. For other users it becomes the first
        // student's name plus a possessive suffix, and it stays blank when there are no students.
        if (UserRepository.getInstance().isOrgIdenty()) {
            if (uname == null || uname.isEmpty()) {
                if (user.getOrgmap() != null) {
                    uname = user.getOrgmap().getOname() + "机构的老师";
                } else {
                    uname = "暂未设置昵称";
                }
            }
        } else {
            List<User.StuListBean> stulist = user.getStulist();
            if ((uname == null || uname.isEmpty()) && stulist != null && stulist.size() > 0) {
                uname = stulist.get(0).getStname() + "的";
            }
        }
        listcomment.setUname(uname);

        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("commenttype", "00");//固定写00
        // The record id is sent as newid, and the target uid and orgid come from the record's
        // publisher.
        map.put("newid", bean.getRecid());
        map.put("touid",bean.getOuid());//被评论人uid 作业发布人
        map.put("comments", comment);
        map.put("flid", "");
        map.put("newstype", "04");
        map.put("toorgid", bean.getOrgid());//作业发布人orgid
        map.put("commentvideo", "");
        map.put("picdescribe", "");//图片描述

        // A transport error toasts its message. A response whose isSucceed is false toasts errmsg,
        // and success runs replySucess with the locally built comment at mReplyPos.
        new StudentCommitHomeworkModelImpl().commit(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                ToastUtil.toastCenter(getActivity(), msg);
            }

            @Override
            public void onSuccess(StringResponseData dat) {
                StringResponseData res = dat;
                if (res.isSucceed()) {
                    replySucess(listcomment, mReplyPos);
                } else {
                    ToastUtil.toastCenter(getActivity(), res.errmsg);
                }
            }
        });

    }
}
