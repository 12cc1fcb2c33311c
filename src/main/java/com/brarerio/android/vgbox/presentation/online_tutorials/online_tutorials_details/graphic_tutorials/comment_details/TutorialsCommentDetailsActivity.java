/*
 * Shows one tutorial comment with its images and a paged list of replies, and lets the user reply
 * to it or delete it. A caller launches it through start(), which puts the comment and a glid into
 * the intent. onCreate reads them, builds adapters over the shared lists and then asks the
 * presenter for the first page. The presenter answers through the CommentDetailView callbacks,
 * which refill mListData or mImgUrls in place and notify the adapters. A successful reply or
 * delete sets RESULT_OK for the caller, and a delete also closes the screen.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.OnlineTutorialsDetailsContract;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog.TextCommentDialog;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.TutorialsCommentAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TutorialsCommentDetailsActivity extends BaseActivity implements OnlineTutorialsDetailsContract.CommentDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_all_comment)
    TextView mTvAllComment;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlbottom;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.rv_image)
    RecyclerView mRvImg;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Reply rows shown by mAdapter. After initData it is only cleared and appended, never
     * reassigned, and each change is followed by mAdapter.notifyDataSetChanged().
     */
    private List<CommentDetailModel.ReplyListBean> mListData;//评论列表数据
    /**
     * Image URLs shown by mImgAdapter. onGetComment rebuilds it in place on each call.
     */
    private List<String> mImgUrls;//图片地址集合
    private DialogMultiSelect dialogMultiSelect;//更多删除
    private TextCommentDialog mCommentDialog;
    private TutorialReplyAdapter mAdapter;
    private TutorialsCommentAdapter.ImgAdapter mImgAdapter;
    /**
     * Set only through setPresenter(). Every list, comment and delete request goes through it.
     */
    private OnlineTutorialsDetailsContract.CommentDetailPresenter presenter;
    private KProgressHUD mHud;

    private TutorialsCommentModel.ListBean dataBean; //传递的整个评论数据对象
    /**
     * Copied from dataBean. It is the default reply target, and getCommentId() hands it to the
     * presenter.
     */
    private String mCommentId; //父评论id
    /**
     * Author of the shown comment. It decides whether the delete menu appears and how a tapped
     * reply is routed.
     */
    private String mUserId; //评论者id
    /**
     * Passed unchanged as the first argument of every doComment call.
     */
    private String mGlid;

    /**
     * Must run before initView, because both adapters are built over the lists created here.
     */
    private void initData() {
        dataBean = (TutorialsCommentModel.ListBean) getIntent().getSerializableExtra("arg_data");
        mGlid = getIntent().getStringExtra("arg_glid");
        mCommentId = dataBean.commentId;
        mUserId = dataBean.userUid;
        mListData = new ArrayList<>();
        mImgUrls = new ArrayList<>();

        // The presenter field is filled only by setPresenter(), and the getListData call at the
        // end of onCreate needs it to be set by then.
        new CommentDetailPresenterImpl(this);
    }

    private void initView() {
        mTvTitle.setText("评论详情");
        // The "more" (delete) button is shown only to a user who is not a normal user and whose
        // uid equals the comment author's. For example, a non-normal user "u1" viewing a comment
        // by "u1" sees it; a normal user "u1" does not.
        if (UserRepository.getInstance().isNormal() || !TextUtils.equals(UserRepository.getInstance().getUid(), mUserId)) {//普通用户或者点击当前不属于用户
            mIvMore.setVisibility(View.INVISIBLE);
        } else {
            mIvMore.setVisibility(View.VISIBLE);
        }

        mHud = HUDUtils.create(this);
        mAdapter = new TutorialReplyAdapter(this, mListData);
        mRvComment.setAdapter(mAdapter);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.addItemDecoration(new DividerDecoration(this, 50, 0));
        // Adds 50dp of space after the last row.
        mRvComment.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));

        mImgAdapter = new TutorialsCommentAdapter.ImgAdapter(this, mImgUrls);
        mRvImg.setAdapter(mImgAdapter);
        // Images are stacked vertically in their own list, separate from the replies.
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<CommentDetailModel.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailModel.ReplyListBean data, int position) {
                // A tap on your own reply targets the parent comment and its author. A reply by
                // the parent's author to themselves also targets the parent. Any other reply
                // targets that reply's own commentId and uid. Example: the parent author is "a"
                // and the viewer is "b"; tapping a row with uid "a" and toUid "a" replies under
                // the parent, while a row with uid "c" replies to "c".
                if (UserRepository.getInstance().getUid().equals(data.uid)) {
                    //如果点击自己的评论
                    showCommentDialog(mCommentId, mUserId, "请输入评论内容");
                } else if (data.uid.equals(data.toUid) && data.uid.equals(mUserId)) {
                    //评论者回复自己时，回复挂在父评论下
                    showCommentDialog(mCommentId,data.uid, "回复 " + data.name);
                } else {
                    showCommentDialog(data.commentId, data.uid, "回复 " + data.name);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page with isLoadMore true, so getListDataSuccess appends
                // instead of replacing.
                presenter.getListData(true);
            }
        });
    }

    /**
     * 加载界面
     */
    private void loadView() {
        // Fills the header straight from the intent data so it shows before any network result.
        // onGetComment later overwrites these views with the server's values.
        PicassoUtil.showImage(this, dataBean.userLogo, mIvHead);//用户头像
        mTvName.setText(dataBean.userName);//用户名称
        mTvCreateTime.setText(TimeUtil.InformationTime(dataBean.createTime));//创建时间
        //评论内容
        if (TextUtils.isEmpty(dataBean.content)) {
            // With no text the comment line is hidden. onGetComment sets the text later but does
            // not change this visibility.
            mTvComment.setVisibility(View.GONE);//没有回复内容，回复栏不可见
        } else {
            mTvComment.setVisibility(View.VISIBLE);
            mTvComment.setText(dataBean.content);
        }
        //回复谁
        mTvHint.setText("回复 "+dataBean.userName);
    }

    private void showCommentDialog(String commentId, String id, String hint) {
        // A new dialog is built on each call. The field keeps only the latest one, which
        // onCommentSuccess dismisses.
        mCommentDialog = new TextCommentDialog(this, hint);
        mCommentDialog.show();
        mCommentDialog.setDialogCallback(new TextCommentDialog.OnCommentDialogCallback() {
            @Override
            public void onCommit(String str, List<String> imageList) {
                // commentId and id are the target chosen by the caller, either the parent comment
                // or a tapped reply.
                presenter.doComment(mGlid, commentId, id, str, "", "01");
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.iv_more,R.id.tv_comment,R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_comment:
            case R.id.tv_hint:
                // Tapping the comment text or the hint bar always replies to the parent comment.
                showCommentDialog(mCommentId, mUserId, "请输入评论内容");
                break;
            case R.id.iv_more:
                // The menu has a single entry, so position 0 is delete. The colors array runs in
                // step with the operates array.
                List<String> operList = new ArrayList<>();
                operList.add("删除");
                int[] colors = new int[]{R.color.weilai_color_116};
                String[] operates = operList.toArray(new String[operList.size()]);
                dialogMultiSelect = new DialogMultiSelect(this, operates, colors, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            // Asks for confirmation first. Only the right button calls
                            // deleteComment; the left one does nothing.
                            DialogUtil.showAcceptDialog(TutorialsCommentDetailsActivity.this, "删除评论后，评论下的所有回复都会被删除", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    presenter.deleteComment();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                        }
                        // Closes the menu whatever entry was picked.
                        dialogMultiSelect.dismiss();
                    }
                });
                dialogMultiSelect.setFormat(1);
                dialogMultiSelect.show();
                break;
        }
    }

    @Override
    public void setPresenter(OnlineTutorialsDetailsContract.CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getCommentId() {
        return mCommentId;
    }

    @Override
    public void showLoading(boolean toShow) {
        if (toShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CommentDetailModel.ReplyListBean> data, boolean isLoadMore) {
        // A first or reload page (isLoadMore false) replaces the list; a later page appends to it.
        // Null or empty data leaves the list unchanged, but the empty view is still re-evaluated.
        if (!isLoadMore) {
            mListData.clear();
        }
        if (!CommonUtil.isListEmpty(data)) {
            mListData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String msg) {
        // Keeps whatever rows are already shown and only updates the empty view.
        ToastUtil.toastCenter(this, msg);
        noData();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void noData() {
        // Turns load-more off every time it runs. The empty label follows the whole accumulated
        // mListData, not just the page that came back.
        mRefreshLayout.setEnableLoadMore(false);
        if (CommonUtil.isListEmpty(mListData)) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onCommentSuccess() {
        ToastUtil.toastCenter(this, "评论成功");
        mTvEmpty.setVisibility(View.GONE);
        mCommentDialog.dismiss();
        KeyBoardUtils.hideInputForce(this);
        // Turns load-more back on after noData switched it off, then reloads from the first page
        // so the new reply appears.
        mRefreshLayout.setEnableLoadMore(true);
        presenter.getListData(false);
        // Sets RESULT_OK so the caller receives an OK result once this screen closes.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onCommentFailed(String msg) {
        Debug.log(d, msg);
        ToastUtil.toastCenter(this, "评论失败");
    }

    @Override
    public void onDeleteComment(boolean isSucess) {
        // On success the result is set before finish() so the caller sees RESULT_OK. On failure
        // the screen stays open.
        if (isSucess) {
            ToastUtil.toastCenter(this, "删除成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtil.toastCenter(this, "删除失败");
        }
    }

    @Override
    public void onGetComment(CommentDetailModel.CommentInfoBean commentInfoBean) {
        //用户头像
        PicassoUtil.showImage(TutorialsCommentDetailsActivity.this, commentInfoBean.userLogo, mIvHead);
        //用户名称
        mTvName.setText(commentInfoBean.userName);
        //发表评论时间
        mTvCreateTime.setText(TimeUtil.InformationTime(commentInfoBean.createTime));
        //评论内容
        mTvComment.setText(commentInfoBean.content);
        //评论总条数
        if (commentInfoBean.commentCount > 0) {
            // For example, a commentCount of 3 gives "全部3条评论"; 0 or a negative count gives "暂无评论".
            mTvAllComment.setText("全部" + commentInfoBean.commentCount + "条评论");
        } else {
            mTvAllComment.setText("暂无评论");
        }

        //添加图片到数组
        mImgUrls.clear();
        // picJson comes in two shapes. A list of objects, e.g. [{"picUrl":"a.jpg"},{"picUrl":""}],
        // is reduced to ["a.jpg"], skipping missing or empty picUrl values. A plain string list
        // such as ["a.jpg","b.jpg"] is used as it is.
        if (!TextUtils.isEmpty(commentInfoBean.picJson)) {
            try {
                List<String> picUrlList;
                if(commentInfoBean.picJson.contains("{")){
                    List<Map<String, Object>> listTmp = new Gson().fromJson(commentInfoBean.picJson, new com.google.common.reflect.TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    picUrlList = new ArrayList<>();
                    // No scheduler is set, so the stream runs synchronously and picUrlList is
                    // fully filled before the emptiness check below. A non-String picUrl throws in
                    // map(), and RxJava routes that to onError, which ignores it and keeps the
                    // URLs collected so far.
                    Observable.fromIterable(listTmp)
                            .map(new Function<Map<String, Object>, String>() {
                                @Override
                                public String apply(Map<String, Object> stringObjectMap) throws Exception {
                                    Object picUrl = stringObjectMap.get("picUrl");
                                    return picUrl == null ? "" : (String) picUrl;
                                }
                            }).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (!StringUtil.isEmpty(s)) {
                                picUrlList.add(s);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }else{
                    picUrlList = new Gson().fromJson(commentInfoBean.picJson, new com.google.common.reflect.TypeToken<List<String>>() {
                    }.getType());
                }
                if (!CommonUtil.isListEmpty(picUrlList)) {
                    mImgUrls.addAll(picUrlList);
                }
            } catch (JsonParseException exception) {
                // Malformed JSON is only logged. mImgUrls was already cleared, so the image list
                // ends up empty.
                Debug.log(d, exception.getMessage());
            }
        }
        // Runs even when picJson is empty, so images left from an earlier call are removed from
        // view.
        mImgAdapter.notifyDataSetChanged();
    }

    public static void start(FragmentBase fragment, TutorialsCommentModel.ListBean listBean, String glid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), TutorialsCommentDetailsActivity.class);
        // Returns without launching when the comment is null or glid is empty, so screens started
        // through start() always get both extras.
        if (listBean == null || TextUtils.isEmpty(glid)) {
            return;
        }
        intent.putExtra("arg_data", listBean);
        intent.putExtra("arg_glid", glid);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment overload, but the result is delivered to the activity's
     * onActivityResult.
     */
    public static void start(Activity activity, TutorialsCommentModel.ListBean listBean, String glid, int requestCode) {
        Intent intent = new Intent(activity, TutorialsCommentDetailsActivity.class);
        if (listBean == null || TextUtils.isEmpty(glid)) {
            return;
        }
        intent.putExtra("arg_data", listBean);
        intent.putExtra("arg_glid", glid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials_comment_details);
        // Views must be bound before initView touches them. After that the order is data, then
        // adapters, then listeners on those adapters, then the header, and finally the first page
        // request.
        unbinder=ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        loadView();
        presenter.getListData(false);
    }
}
