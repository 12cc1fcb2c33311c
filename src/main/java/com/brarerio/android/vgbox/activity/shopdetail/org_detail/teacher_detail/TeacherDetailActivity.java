/*
 * Shows a teacher's profile screen as one RecyclerView: a header, picture and video tiles, the
 * review list and a bottom spacer. onCreate binds views and creates the presenter. initView then
 * reads the intent flags and wires the adapter and click handlers, and initData subscribes to the
 * presenter's list live data and starts the first load. Each emission picks the teacher bean and
 * reviews according to the entry flag, and showTeacherDetail rebuilds mList in place. The
 * presenter drives comment sending, deletion and paging through the View callbacks below.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter.TeacherDetailAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter.TeacherDetailHeaderViewHolder;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailReviewTitleItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailWhiteItem;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.util.WindowSoftModeAdjustResizeExecutor;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends BaseActivity implements TeacherDetailContract.View {
    /**
     * Intent key for a teacher bean serialized as JSON; start() never puts it, so launches through
     * start() get the bean only from the loaded data.
     */
    public static final String ARGS_TEACHER_DETAIL = "args_teacher_detail";

    public static final String ARG_STID = "arg_stid";
    public static final String ARG_TID = "arg_tid";
    /**
     * Boolean extra that picks which pair of fields the observer reads from TeacherDetailListBean;
     * it is also passed to the adapter and exposed through getFromIndexFlg.
     */
    public static final String ARG_TYPE = "arg_type";
    public static final String ARG_FROM_SPLASH = "arg_from_splash";

    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int enableColor;

    @BindView(R.id.recycler_teacher_detail)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.img_comment_edit)
    ImageView imgCommentEdit;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.topbar_teacherdetail)
    TopBar mTopbarTeacherdetail;
    @BindView(R.id.pb)
    ProgressBar mPb;

    /**
     * Teacher currently shown, first parsed from the intent in initView and then replaced on every
     * live-data emission; it is null until one of those supplies it, which showShareDialog and
     * showTeacherDetail check.
     */
    private OrgDetailBean.TealistBean mTealistBean;
    private List<TeacherDetailAllReviewsItem> mTeaComList;

    /**
     * Backing rows for the adapter, handed over once in initView and afterwards only changed in
     * place by showTeacherDetail.
     */
    private final List<TeacherDetailItem> mList = new ArrayList<>();

    private TeacherDetailAdapter mAdapter;

    //老师详情
    private TeacherDetailContract.Presenter mPresenter;

    private KProgressHUD hud;

    ShareBean shareBean;
    private NewsShareDialog newsShareDialog;
    private boolean mFromSplash;
    /**
     * Image and video URLs for the picture browser, refilled by setPicOrImageItem; their indexes
     * line up with the picture rows.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();
    /**
     * Kept so showCommentLayout registers the watcher only once, however often the comment box is
     * opened.
     */
    private TextWatcher commentTextWatcher;

    /**
     * True selects teacher and list from the loaded bean, false selects rbiteacher and
     * rbiteachcomList.
     */
    private boolean mIndexFlg = false;

    /**
     * Must run after initView, because the observer reads mIndexFlg and mAdapter, which are set
     * there; it also needs mPresenter, which only setPresenter assigns.
     */
    private void initData() {
        shareBean = new ShareBean();
        newsShareDialog = new NewsShareDialog();
        // Observing with the activity as lifecycle owner delivers emissions only while it is
        // active and removes the observer when it is destroyed.
        mPresenter.getListLiveDataSource().getListLiveData().observe(
                this, new Observer<TeacherDetailListBean>() {
                    @Override
                    public void onChanged(@Nullable TeacherDetailListBean teacherDetailListBean) {
                        if (mIndexFlg) {
                            mTealistBean = teacherDetailListBean.teacher;
                            mTeaComList = teacherDetailListBean.list;
                        } else {
                            mTealistBean = teacherDetailListBean.rbiteacher;
                            mTeaComList = teacherDetailListBean.rbiteachcomList;
                        }

                        // The refresh placeholder is hidden as soon as any data arrives, before
                        // the list is rebuilt.
                        rlRefresh.setVisibility(View.GONE);
                        showTeacherDetail();
                    }
                }
        );

        // Starts the first page load; its result returns through the observer above.
        mPresenter.getListLiveDataSource().onPullToRefresh();
    }

    private void initView() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(this);

        // Offsets the top bar by the system bar height so it sits below the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopbarTeacherdetail.getLayoutParams();
        layoutParams.topMargin = ViewUtils.getSystemBarHeight(this);


        hud = new KProgressHUD(this);
        mIndexFlg = getIntent().getBooleanExtra(ARG_TYPE, false);
        mFromSplash = getIntent().getBooleanExtra(ARG_FROM_SPLASH, false);
        // Gson returns null for a null string, so a missing extra leaves the bean null here.
        mTealistBean = new Gson().fromJson(getIntent().getStringExtra(ARGS_TEACHER_DETAIL), OrgDetailBean.TealistBean.class);

        // Pull-to-refresh and load-more are both switched off, so the list comes from a single
        // load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeacherDetailAdapter();
        mAdapter.setIndexFlg(mIndexFlg);
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TeacherDetailItem>() {
            @Override
            public void onItemClick(TeacherDetailItem item, int position) {
                // 5: picture item
                if (item.viewType == 5) {
                    Intent browIntent = new Intent(TeacherDetailActivity.this, PhotoVideoBrowserActivity.class);
                    // Adapter positions include the header row at index 0, and pictures follow it
                    // directly, so the first picture at position 1 opens the browser at index 0.
                    browIntent.putExtra("position", position - 1);
                    browIntent.putExtra("describe", mTealistBean.picviddesc);
                    browIntent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                    browIntent.putStringArrayListExtra("video", (ArrayList<String>) videoList);
                    startActivity(browIntent);
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<TeacherDetailItem>() {
            @Override
            public void onItemLongClick(TeacherDetailItem item, int position) {

                // Only review rows that allow deletion react; confirming sends the comment id as a
                // string to the presenter, and cancelling does nothing.
                if (item instanceof TeacherDetailAllReviewsItem) {
                    final TeacherDetailAllReviewsItem info = (TeacherDetailAllReviewsItem) item;
                    if (info.canDelete()) {
                        DialogUtil.showCommonHintDialog(
                                TeacherDetailActivity.this,
                                "提示!",
                                "确认删除这条评论吗？",
                                "取消",
                                "确认",
                                new int[]{0, 0, 0, R.color.weilai_color_003},
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {

                                        mPresenter.deleteComment(String.valueOf(info.coid));

                                    }
                                });
                    }
                }
            }
        });
        // The header's comment button opens the comment box and ignores the score index; tapping
        // the image opens the browser on the logo alone, with the introduction as caption.
        mAdapter.setTeacherHeaderClick(new TeacherDetailHeaderViewHolder.TeacherHeaderClickCallBack() {
            @Override
            public void commentClick(OrgDetailBean.TealistBean tealistBean, int scoreIndex) {
                showCommentLayout();
            }

            @Override
            public void imageClick(OrgDetailBean.TealistBean tealistBean, int position) {
                ArrayList<String> list = new ArrayList<>();
                list.add(tealistBean.logourl);

                Intent browIntent = new Intent(TeacherDetailActivity.this, PhotoVideoBrowserActivity.class);
                browIntent.putExtra("position", 0);
                browIntent.putStringArrayListExtra("list", list);
                browIntent.putExtra("describe", tealistBean.introduction);
                startActivity(browIntent);
            }
        });

        mTopbarTeacherdetail.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherDetailActivity.this.onBackPressed();
            }
        });

        mTopbarTeacherdetail.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

    }

    /**
     * Builds the share payload from the current teacher on the shareBean created once in initData.
     * The image prefers logourl and falls back to rbilogosurl, and the description prefers
     * introduction and falls back to the presenter's first description from picviddesc.
     */
    private void showShareDialog() {
        // Nothing to share until the teacher bean is available.
        if (mTealistBean == null) return;
        String marketImgUrl = "";
        if (TextUtils.isEmpty(mTealistBean.logourl)) {
            marketImgUrl = mTealistBean.rbilogosurl;
        } else {
            marketImgUrl = mTealistBean.logourl;
        }
        String shareTitle = mTealistBean.tname;
        String shareDesc = TextUtils.isEmpty(mTealistBean.introduction) ? mPresenter.getFirstDesc(mTealistBean.picviddesc) : mTealistBean.introduction;
        // orgname is URL-encoded before being appended to the query string.
        String shareUrl = "https://www.share-site.example/jsp/webh5/" + "teacherDetails.jsp" + "?tid=" + mTealistBean.rteaid + "&orgname=" + Uri.encode(mTealistBean.rbioname);

        // The image is set only when a URL was found, so otherwise the reused bean keeps any image
        // from an earlier share.
        if (!StringUtils.isEmptyString(marketImgUrl)) {//判断是否有logo图片网址
            //传入图片网址
            shareBean.setImageUrl(marketImgUrl);
        }
        // The same page URL fills every link field of the bean.
        shareBean.setSiteUrl(shareUrl);
        shareBean.setUrl(shareUrl);
        shareBean.setSite(shareUrl);
        shareBean.setTitleUrl(shareUrl);
        shareBean.setTitle(shareTitle);
        shareBean.setContentText(shareDesc);
        shareBean.setType(2);
        // A fresh dialog replaces the stored one, so onResume forwards to this latest dialog.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "TeaShareDialog");
    }

    /**
     * On the first page, rebuilds mList in this order: header, picture rows, review title plus
     * reviews when any exist, then a trailing spacer. For example, three pictures and two reviews
     * give 1 + 3 + 1 + 2 + 1 = 8 rows. Later pages only refresh the adapter.
     */
    private void showTeacherDetail() {

        if (mPresenter.getListLiveDataSource().isFirstPage()) {

            // Without a teacher there is no header, so the list and the adapter are left
            // untouched.
            if (mTealistBean == null) return;

            mList.clear();
            mList.add(new TeacherDetailHeaderItem(mTealistBean));
            setPicOrImageItem();

            if (mTeaComList != null && mTeaComList.size() > 0) {
                mList.add(new TeacherDetailReviewTitleItem());
                mList.addAll(mTeaComList);
            }

            mList.add(new TeacherDetailWhiteItem());
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Launch helper; the teacher id is stored under ARG_TID and read back by getRteaid.
     */
    public static void start(Context context, String stid, boolean indexFlg, boolean fromSplash){
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(ARG_TID, stid);
        intent.putExtra(ARG_TYPE, indexFlg);
        intent.putExtra(ARG_FROM_SPLASH, fromSplash);
        context.startActivity(intent);
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }


    @Override
    public boolean isViewFinish() {
        // Reports the real finishing state, unlike isViewFinished above, which always returns
        // false.
        return isFinishing();
    }

    @Override
    public void toToastMessage(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public String getEditCommentContent() {
        // Returns an empty string rather than null when the box is empty.
        return TextUtils.isEmpty(etCommentContent.getText()) ? "" : String.valueOf(etCommentContent.getText());
    }

    @Override
    public boolean getFromIndexFlg() {
        return mIndexFlg;
    }

    @Override
    public void hideCommentLayout() {
        rlComment.setVisibility(View.GONE);
        // Clearing focus after hiding keeps the hidden field from holding input focus.
        etCommentContent.clearFocus();
    }

    @Override
    public String getRteaid() {
        return getIntent().getStringExtra(ARG_TID);
    }

    @Override
    public void onTeacherCommentListNoMoreData() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onTeacherCommentListOnLoadError() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void recyclerToBottom() {
        // The last row is the spacer added by showTeacherDetail, so this scrolls past the final
        // review to the very end.
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before leaving so it does not stay over the previous screen.
        KeyBoardUtils.hideInputForce(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_teacher_detail);
        ButterKnife.bind(this);

        // mPresenter is only assigned by setPresenter, so this construction must call back into it
        // before initView and initData use it.
        new TeacherDetailPresenter(this);
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Lets the share dialog clear its loading state whenever the activity resumes, for example
        // after leaving to share.
        if(newsShareDialog != null)
            newsShareDialog.shareOnResumeDismissLoading();
    }

    /**
     * Turns comma-separated picurl into picture rows appended to mList and refills imageList and
     * videoList. Video and picviddesc are parsed as JSON string arrays, and a parse failure turns
     * that list into null and leaves the field null on every row. Row i takes the i-th video and
     * description, and shorter lists leave later rows null: with picurl "a,b,c" and two videos,
     * row three has no video.
     */
    public void setPicOrImageItem(){
        // When picurl is empty, no rows are added and imageList and videoList keep their previous
        // contents.
        if (!TextUtils.isEmpty(mTealistBean.picurl)) {
            imageList = CommonUtil.arraytolist(mTealistBean.picurl.split(","), null);
            List<String> imageListCompressImage = CommonUtil.arraytolist(mTealistBean.picurl.split(","), null);

            try {
                String[] array = new Gson().fromJson(mTealistBean.video, String[].class);
                videoList = CommonUtil.arraytolist(array, null);
            } catch (Exception e) {
                videoList = null;
            }
            List<String> videoPictureList = null;
            try {
                String[] array = new Gson().fromJson(mTealistBean.picviddesc, String[].class);
                videoPictureList = CommonUtil.arraytolist(array, null);
            } catch (Exception e) {
                videoPictureList = null;
            }
            List<TeacherDetailPictureItem> listTeacherPictureItem = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {

                TeacherDetailPictureItem item = new TeacherDetailPictureItem();
                item.imgUrl = imageList.get(i);
                item.imageCompressUrl = imageListCompressImage != null && imageListCompressImage.size() > i ? imageListCompressImage.get(i):null;
                item.videoUrl = videoList != null && videoList.size() > i ? videoList.get(i) : null;
                item.desc = videoPictureList != null && videoPictureList.size() > i ? videoPictureList.get(i) : null;
                listTeacherPictureItem.add(item);
            }

            mList.addAll(listTeacherPictureItem);
        }
    }

    @Override
    public void setPresenter(TeacherDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showCommentLayout() {

        // Each opening starts with an empty box and a gray, disabled send button;
        // setOnClickListener replaces the earlier listener, so repeated openings do not stack
        // sends.
        rlComment.setVisibility(View.VISIBLE);
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setEnabled(false);
        tvCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.addTeacherDetailComment();

            }
        });


        etCommentContent.setText("");
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();
        // The watcher enables the send button and switches it to the enabled color once the text
        // is non-empty, and disables it again when the text is cleared.
        if (commentTextWatcher == null) etCommentContent.addTextChangedListener(commentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    tvCommentSend.setTextColor(grayColor);
                    tvCommentSend.setEnabled(false);
                } else {
                    tvCommentSend.setTextColor(enableColor);
                    tvCommentSend.setEnabled(true);
                }
            }
        });
        KeyBoardUtils.showInput(this, etCommentContent);

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }


}
