/*
 * Shows one student's detail as a list. The student passed in the launching intent as JSON is the
 * base record. The presenter's list data source delivers the full record through LiveData, and
 * each update rebuilds a header, picture entries, an optional review title with its reviews, and a
 * trailing blank entry. Taps on pictures and on the header image open the photo/video browser. The
 * header's comment action opens an inline comment box whose send button calls the presenter. The
 * top bar's right image opens a share dialog.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail;

import android.arch.lifecycle.Observer;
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
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter.StudentDetailAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter.StudentDetailHeaderViewHolder;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailReviewTitleItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailWhiteItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.util.WindowSoftModeAdjustResizeExecutor;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员详情页
 */
public class StudentDetailActivity extends BaseActivity implements StudentDetailContract.View {

    /**
     * Intent extra key whose value is a JSON-serialized StudentListBean.ListBean, parsed in
     * initView.
     */
    public static final String ARGS_STUDENT_DETAIL = "args_student_detail";
    /**
     * Created once in initData and reused by each showShareDialog call, so a field not overwritten
     * there keeps its earlier value.
     */
    ShareBean shareBean;
    /**
     * Replaced by a new instance on each share; onResume tells the current instance to dismiss its
     * loading state.
     */
    private NewsShareDialog newsShareDialog;
    @BindView(R.id.recycler_student_detail)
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
    @BindView(R.id.topbar_student_detail)
    TopBar mTopbarStudentDetail;
    @BindView(R.id.view_topline)
    View mViewTopline;
    @BindView(R.id.pb)
    ProgressBar mPb;
    /**
     * grayColor is the send button's text color while the comment box is empty, and enableColor is
     * its color once text is typed.
     */
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int enableColor;
    /**
     * Handed to the adapter in initView; showStudentDetail clears and refills this same list, then
     * notifies the adapter.
     */
    private final List<StudentDetailItem> mList = new ArrayList<>();
    private KProgressHUD hud;
    private StudentDetailContract.Presenter mPresenter;
    private StudentDetailAdapter mAdapter;
    /**
     * Replaced by setPicOrImageItem and read by the picture-click listener, which passes it to the
     * browser together with videoList.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();
    /**
     * Latest record from the list data source; stays null until the first LiveData update arrives.
     */
    private StudentListBean mStudenListBean;
    /**
     * Student parsed from the intent; it supplies sid, name, logo, introduction and defaultName.
     */
    private StudentListBean.ListBean mIntentListBean;
    private String cate;
    /**
     * Created and added on the first showCommentLayout call; the null check stops later calls from
     * stacking more watchers.
     */
    private TextWatcher commentTextWatcher;

    @Override
    public void setPresenter(StudentDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {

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
    public void onStudentCommentListOnLoadError() {
        // Ends the load-more animation after a failed comment page load.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onStudentCommentListNoMoreData() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        // Must follow setContentView so that the annotated views exist when they are bound.
        ButterKnife.bind(this);
        // start() below needs mPresenter, which is assigned only through setPresenter, so
        // constructing the presenter must have set it.
        new StudentDetailPresenter(this);
        mPresenter.start();
        // initView runs before initData because the data observer's showStudentDetail reads
        // mAdapter and mIntentListBean, which initView sets up.
        initView();
        initData();
    }

    private void initData() {
        shareBean = new ShareBean();
        newsShareDialog = new NewsShareDialog();
        // With this activity as lifecycle owner, updates are delivered only while it is active and
        // the observer is removed on destroy. Each update hides the refresh layout and rebuilds
        // the list.
        mPresenter.getStudentDetailListDataSource().getListLiveData().observe(this, new Observer<StudentListBean>() {
            @Override
            public void onChanged(@Nullable StudentListBean studentListBean) {
                mStudenListBean = studentListBean;
                rlRefresh.setVisibility(View.GONE);
                showStudentDetail();
            }
        });
        // Starts the first load; its result arrives through the observer above.
        mPresenter.getStudentDetailListDataSource().onPullToRefresh();
    }

    private void initView() {
        WindowSoftModeAdjustResizeExecutor
                .assistActivity(this);
        ConstraintLayout.LayoutParams topbarLp = (ConstraintLayout.LayoutParams) mTopbarStudentDetail.getLayoutParams();
        // Moves the top bar down by the system bar height so it sits below the status bar.
        topbarLp.topMargin = ViewUtils.getSystemBarHeight(this);
        hud = new KProgressHUD(this);
        Gson gson = new Gson();
        // Supplies the student that the share dialog, getSid and the header's defaultName read.
        mIntentListBean = gson.fromJson(getIntent().getStringExtra(ARGS_STUDENT_DETAIL), StudentListBean.ListBean.class);
        String orgName = getIntent().getStringExtra("orgname");
        cate = getIntent().getStringExtra("arg_cate");
        // Only a cate of "S01" changes the top bar title; any other value keeps the title from the
        // layout.
        if (TextUtils.equals(cate, "S01")) {
            mTopbarStudentDetail.setTitle("员工风采");
        }
        // Both gestures start disabled, and no code in this class turns them back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StudentDetailAdapter();
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentDetailItem>() {
            @Override
            public void onItemClick(StudentDetailItem item, int position) {
                // picture item
                if (item.viewType == 5) {
                    Intent intentPhoto = new Intent(StudentDetailActivity.this, PhotoVideoBrowserActivity.class);
                    // The header is the first entry in mList, so subtracting one turns a picture's
                    // list position into its imageList index. For example, position 1 opens image
                    // 0, provided adapter positions follow mList.
                    intentPhoto.putExtra("position", position - 1);
                    intentPhoto.putExtra("describe", mStudenListBean.map.picviddesc);
                    intentPhoto.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                    intentPhoto.putStringArrayListExtra("video", (ArrayList<String>) videoList);
                    startActivity(intentPhoto);

                }
            }
        });
        mAdapter.setStudentDetailHeaderClick(new StudentDetailHeaderViewHolder.StudentHeaderClickCallBack() {
            @Override
            public void commentClick(StudentListBean.ListBean listBean, int position) {
                showCommentLayout();
            }

            @Override
            public void imageClick(StudentListBean.ListBean listBean, int position) {
                // The local list shadows the field and holds only the header's logo, which opens
                // at index 0 with the introduction as its description.
                List<String> imageList = new ArrayList<>();
                imageList.add(listBean.logourl);
                Intent intentPhoto = new Intent(StudentDetailActivity.this, PhotoVideoBrowserActivity.class);
                intentPhoto.putExtra("position", 0);
                intentPhoto.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                intentPhoto.putExtra("describe", listBean.introduction);
                startActivity(intentPhoto);

            }
        });
        mTopbarStudentDetail.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentDetailActivity.this.finish();
            }
        });
        mTopbarStudentDetail.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the call in case onResume runs while no dialog instance exists.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    //显示分享界面
    private void showShareDialog() {
        String imageUrl = mIntentListBean.logourl;//logo
        // Falls back to a fixed title when the intent student has no name.
        String orgName = TextUtils.isEmpty(mIntentListBean.name) ? "学员详情" : mIntentListBean.name;
        String description = mIntentListBean.introduction;
        String orgid = getIntent().getStringExtra("orgname");
        // The orgname extra is URI-encoded, and it becomes empty text when missing, so the link
        // always carries both query parameters.
        String contentUrl = "https://www.share-site.example/jsp/webh5/studentDetails.jsp"
                + "?studentid=" + mIntentListBean.sid
                + "&orgname=" + (orgid == null ? "" : Uri.encode(orgid));
        // Only a non-empty logo overwrites the image, so an image set by an earlier share stays on
        // the reused shareBean.
        if (!StringUtils.isEmptyString(imageUrl)) {//图片
            shareBean.setImageUrl(imageUrl);
        }
        setShareInfoToBean(contentUrl);
        shareBean.setTitle(orgName);//标题
        shareBean.setContentText(description);//简介
        shareBean.setType(2);
        // A new dialog instance is built from the filled bean each time and stored so that
        // onResume can reach it.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "TeaShareDialog");
    }

    /**
     * Copies the same link into all four link fields of the share bean.
     */
    private void setShareInfoToBean(String urlPath) {
        shareBean.setSiteUrl(urlPath);
        shareBean.setUrl(urlPath);
        shareBean.setSite(urlPath);
        shareBean.setTitleUrl(urlPath);
    }

    @Override
    public void hideCommentLayout() {
        rlComment.setVisibility(View.GONE);
    }

    @Override
    public void recyclerToBottom() {
        // Scrolls to the last entry, which is the trailing blank entry after a first-page build.
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public String getSid() {
        // Returns empty text instead of null when the intent student has no sid.
        return TextUtils.isEmpty(mIntentListBean.sid) ? "" : mIntentListBean.sid;
    }

    @Override
    public String getEditCommentContent() {
        // An empty box yields "" rather than the Editable's empty text.
        return TextUtils.isEmpty(etCommentContent.getText()) ? "" : String.valueOf(etCommentContent.getText());
    }

    @Override
    public void showCommentLayout() {
        rlComment.setVisibility(View.VISIBLE);
        // Each opening starts with the send button gray and disabled; the watcher enables it once
        // text is typed.
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setEnabled(false);
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();
        // Calling setOnClickListener again replaces the earlier listener, so one tap triggers a
        // single addStudentDetailComment call.
        tvCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.addStudentDetailComment();
            }
        });
        // Clears the box. On later openings the watcher is already attached, so this fires
        // afterTextChanged with empty text and send stays disabled.
        etCommentContent.setText("");
        if (commentTextWatcher == null) etCommentContent.addTextChangedListener(commentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length zero disables send; any character, even a space, enables it.
                if (editable.length() == 0) {
                    tvCommentSend.setTextColor(grayColor);
                    tvCommentSend.setEnabled(false);
                } else {
                    tvCommentSend.setTextColor(enableColor);
                    tvCommentSend.setEnabled(true);
                }
            }
        });
        // Opens the soft keyboard on the focused comment box.
        KeyBoardUtils.showInput(this, etCommentContent);
    }

    @Override
    public void toToastMessage(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * Rebuilds mList only while the data source is on its first page; otherwise it just notifies
     * the adapter. The order is header, pictures, an optional review title with its reviews, and a
     * blank entry. For example, 2 pictures and 3 reviews give 1+2+1+3+1 = 8 entries.
     */
    public void showStudentDetail() {
        if (mPresenter.getStudentDetailListDataSource().isFirstPage()) {
            // With no record yet there is nothing to build, and the adapter is not notified.
            if (mStudenListBean == null) {
                return;
            }
            mList.clear();
            StudentDetailHeaderItem studentDetailHeaderItem = new StudentDetailHeaderItem();
            studentDetailHeaderItem.listBean = mStudenListBean.map;
            // Writes the intent's defaultName onto the fetched map object itself, so the header
            // item carries it.
            studentDetailHeaderItem.listBean.defaultName = mIntentListBean.defaultName;
            mList.add(studentDetailHeaderItem);
            setPicOrImageItem();
            List<StudentDetailAllReviewsItem> rbistucommentList = mStudenListBean.rbistucommentList;
            // The review title is added only when at least one review exists.
            if (rbistucommentList != null && rbistucommentList.size() > 0) {
                StudentDetailReviewTitleItem studentDetailReviewTitleItem = new StudentDetailReviewTitleItem();
                mList.add(studentDetailReviewTitleItem);
                mList.addAll(mStudenListBean.rbistucommentList);
            }
            mList.add(new StudentDetailWhiteItem());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the record's comma-separated picurl into one picture entry per URL, pairing each with
     * a video and a description taken from JSON string arrays. An empty picurl adds nothing and
     * leaves imageList and videoList as they were.
     */
    public void setPicOrImageItem() {
        if (!TextUtils.isEmpty(mStudenListBean.map.picurl)) {
            // For example, "a.jpg,b.jpg,c.jpg" gives three images and three picture entries.
            imageList = CommonUtil.arraytolist(mStudenListBean.map.picurl.split(","), null);
            // Built from the same picurl split, so each entry's compressed URL equals its image
            // URL.
            List<String> imageCompressList = CommonUtil.arraytolist(mStudenListBean.map.picurl.split(","), null);
            try {
                // If video is malformed JSON, videoList is set to null, so every entry gets a null
                // videoUrl and the browser receives a null video list.
                videoList = CommonUtil.arraytolist(new Gson().fromJson(mStudenListBean.map.video, String[].class), null);
            } catch (JsonSyntaxException e) {
                videoList = null;
            }
            List<String> descriptionList = null;
            try {
                // Malformed description JSON is ignored and leaves descriptionList null, giving
                // each entry a null desc.
                descriptionList = CommonUtil.arraytolist(new Gson().fromJson(mStudenListBean.map.picviddesc, String[].class), null);
            } catch (JsonSyntaxException ignored) {
            }
            // pad video and description lists to the image count
            if (videoList != null && videoList.size() < imageList.size()) {
                // Padding keeps get(i) in range for each image. For example, 3 images and one
                // video give [v1, "", ""]. A longer list is kept as it is, and its extra items are
                // never read.
                int missing = imageList.size() - videoList.size();
                for (int i = 0; i < missing; i++) {
                    videoList.add("");
                }
            }
            if (descriptionList != null && descriptionList.size() < imageList.size()) {
                int missing = imageList.size() - descriptionList.size();
                for (int i = 0; i < missing; i++) {
                    descriptionList.add("");
                }
            }
            List<StudentDetailPictureItem> itemListPic = new ArrayList<>();

            for (int i = 0; i < imageList.size(); i++) {
                StudentDetailPictureItem studentDetailPictureItem = new StudentDetailPictureItem();
                studentDetailPictureItem.imgUrl = imageList.get(i);
                studentDetailPictureItem.imageCompressUrl = imageCompressList == null ? null : imageCompressList.get(i);
                studentDetailPictureItem.videoUrl = videoList == null ? null : videoList.get(i);
                studentDetailPictureItem.desc = descriptionList == null ? null : descriptionList.get(i);
                itemListPic.add(studentDetailPictureItem);
            }
            // Appended right after the header, so the pictures come before any review entries.
            mList.addAll(itemListPic);
        }
    }


    @Override
    public boolean isViewFinish() {
        // Reports true once finish() has been called on this activity.
        return isFinishing();
    }
}
