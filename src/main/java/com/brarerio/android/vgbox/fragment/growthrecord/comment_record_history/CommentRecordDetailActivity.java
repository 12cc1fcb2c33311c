/*
 * Shows one growth-record entry fetched by record id and lets the user praise it, share it as a
 * web page, or edit and delete it through a drop-up menu. onCreate reads the intent extras in
 * initView, creates OneClassImageDetailPresenter and asks it for the detail. The result arrives in
 * getOneClassImageDetailSuccess, which stores detailRecord and has showDetail fill the header,
 * dates, author and class text, media list and comment list. Praise, delete and reload results
 * come back through the contract callbacks further down. After an edit returns, the record is
 * fetched and rendered again, and updateFlag makes the back press report RESULT_OK.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.get_rbiid.GetRbiidModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.BigImageModuleReplyAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OneClassImageDetailContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OneClassImageDetailPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.SingleImageAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.UpdateOneClassImageActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.SharingControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view: the getters supply request parameters and the callbacks receive
 * load, delete, praise and share results. It is also the drop-up dialog's item listener.
 */
public class CommentRecordDetailActivity extends BaseActivity implements
        OneClassImageDetailContract.GetOneClassImageDetailView, DropUpListDialog.DialogItemClickListener {

    /**
     * Views from here down are injected by ButterKnife.bind in onCreate, so they are null until
     * that call.
     */
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_date_day)
    TextView mTvDateDay;
    @BindView(R.id.tv_date_year_month)
    TextView mTvDateYearMonth;
    @BindView(R.id.tv_date_week_day)
    TextView mTvDateWeekDay;
    @BindView(R.id.tv_text_tea_name)
    TextView mTvTextTeaName;
    @BindView(R.id.tv_text_class_name)
    TextView mTvTextClassName;
    @BindView(R.id.tv_record_content)
    TextView mTvRecordContent;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.fl_praise)
    LinearLayout mFlPraise;
    @BindView(R.id.iv_praise_status)
    ImageView mIvPraiseStatus;
    @BindView(R.id.tv_praise_number)
    TextView mTvPraiseNumber;
    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.sv_root)
    ObservableScrollView mScrollView;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.ll_comment_layout)
    LinearLayout mLlCommentLayout;
    @BindView(R.id.share_view)
    SharingControlView mShareView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;


    private SingleImageAdapter mImageAdapter;
    private KProgressHUD mHud;
    /**
     * Filled from intent extras in initView. startCommentRecordDetailActivity sets only the record
     * id, type and student name, so the others stay null when the screen is opened that way.
     */
    private String mOrgid, mClassIds, mStudentIds, mStudentName, mStudentAvatar, mOrgName,
            mRecordId, mRecordType, mOrgLabel;
    private OneClassImageDetailContract.GetOneClassImageDetailPresenter mPresenter;
    private DropUpListDialog mMoreDialog;
    /**
     * Labels handed to the more dialog when it is first built; onClick dispatches on the label
     * text, so entries must match its case strings to do anything.
     */
    private List<String> mOptionList = new ArrayList<>();
    /**
     * Set when an edit comes back with RESULT_OK, so onBackPressed can pass that result on to the
     * caller.
     */
    private boolean updateFlag;
    /**
     * Null until the first successful load; showDetail, getShareBean and the edit action all read
     * it.
     */
    ClassImageBigImageModuleBean.DataBean detailRecord;
    /**
     * Backing lists reused on every render: showDetail clears them and CommonUtil.arraytolist
     * refills them from the split URL arrays.
     */
    private ArrayList<String> mImageList;
    private ArrayList<String> mVideoList;
    /**
     * Shared with mReplyAdapter, so showDetail refills it in place and notifies the adapter
     * instead of creating a new one.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyList;
    private BigImageModuleReplyAdapter mReplyAdapter;
    private ShareHelper shareHelper;
    private String mRbiid;


    /**
     * If the user repository already holds an rbiid, the share goes out at once using mRbiid from
     * the intent. Otherwise an rbiid is requested first and the share happens in the callback.
     */
    private void clickShare(int type) {
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getRbiid())) {

            shareHelper.shareH5Web(getShareBean(mRbiid), type);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            // Normal users send the org id from the intent, and the share is dropped without
            // feedback when that extra was absent. Other users send the repository's current org
            // id.
            if (UserRepository.getInstance().isNormal()) {
                if (mOrgid == null) {
                    return;
                }
                map.put("orgid", mOrgid);
            } else {
                map.put("orgid", UserRepository.getInstance().getCurrentOId());
            }
            // Both outcomes hide loading and still share. An error or an empty result is passed on
            // as an empty rbiid, so sharing never waits on this lookup succeeding.
            new GetRbiidModelImpl().getRbiid(map, new CommonCallback<RbiidBean>() {

                @Override
                public void onError(String errorInfo) {
                    showLoading(false);
                    Debug.log(TAG, errorInfo);
                    shareHelper.shareH5Web(getShareBean(""), type);
                }

                @Override
                public void onSuccess(RbiidBean rbiidBean) {
                    showLoading(false);
                    // Guards both a missing item and an empty id before using the returned rbiid.
                    if (rbiidBean.getRbiidItem() != null && !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())) {
                        shareHelper.shareH5Web(getShareBean(rbiidBean.getRbiidItem().getRbiid()), type);
                    } else {
                        shareHelper.shareH5Web(getShareBean(""), type);
                    }
                }
            });
        }
    }

    /**
     * Builds the share card from detailRecord, so it needs a loaded record. The title is the
     * student name followed by the org name in full-width brackets, using the intent org name
     * first and then the record's oname, e.g. "Amy" and "Sun School" give "Amy的成长轨迹（Sun School）".
     */
    private ShareBean getShareBean(String rbiid) {
        ShareBean bean = new ShareBean();
        String title, contentText;
        String imageUrl = mOrgLabel;
        title = mStudentName + "的成长轨迹（" + (mOrgName != null ? mOrgName
                : StringUtils.handleString(detailRecord.getOname())) + "）";
        // Body text falls back from the record content, to the first comment's text, to a fixed
        // "tap to view" prompt.
        if (!StringUtils.isEmptyString(detailRecord.getContent())) {
            contentText = detailRecord.getContent();
        } else if (detailRecord.getListcomment() != null && detailRecord.getListcomment().size() > 0 &&
                !StringUtils.isEmptyString(detailRecord.getListcomment().get(0).getComment())) {
            contentText = detailRecord.getListcomment().get(0).getComment();
        } else {
            contentText = "点击查看详情";
        }
        String contentpicsurl = detailRecord.getContentpicsurl();
        String contentpicurl = detailRecord.getContentpicurl();
        // The thumbnail is the first entry of the comma-separated list, e.g. "a.jpg,b.jpg" gives
        // "a.jpg". contentpicsurl is tried before contentpicurl; with neither, the org label from
        // the intent is kept, and if that is empty too, a fixed logo URL is used.
        if (!StringUtils.isEmptyString(contentpicsurl)) {
            String[] split = contentpicsurl.split(",");
            imageUrl = split[0];
        } else if (!StringUtils.isEmptyString(contentpicurl)) {
            String[] split = contentpicurl.split(",");
            imageUrl = split[0];
        }
        if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.media-host.example/matter/logoWE17.jpg";
        }
        bean.setContentText(contentText);
        bean.setImageUrl(imageUrl);
        bean.setTitle(title);
        // The page query carries the record creator's uid, org id, rbiid and remark id plus the
        // current user's role id. handleString is applied only to the role id.
        String url = "https://www.h5-pages.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html" +
                "?uid=" +
                detailRecord.getCreateuid() +
                "&orgid=" +
                detailRecord.getOrgid() +
                "&rbiid=" +
                detailRecord.getRbiid() +
                "&remarkid=" + detailRecord.getRemarkid() +
                "&roleid=" + StringUtils.
                handleString(UserRepository.getInstance().getRoleid());
        Debug.log(TAG, "url:" + url);
        bean.setUrl(url);

        // The same page URL is used for the link, the title link and the site link.
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);
        return bean;
    }

    private void initListener() {
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int currentState, int transY) {

            }

            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToMiddle() {
                mShareView.shareSwitch(false);
            }

            @Override
            public void onScrolledToTop() {
                mShareView.shareSwitch(true);
            }
        });
        mShareView.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
            @Override
            public void onShareClick(int category) {
                clickShare(category);
            }
        });
    }

    /**
     * Reads every intent extra before any view is filled, because the header and later requests
     * depend on them.
     */
    private void initView() {
        mHud = HUDUtils.create(this);
        shareHelper = new ShareHelper(this);
        mOrgid = getIntent().getStringExtra("arg_org_id");
        mClassIds = getIntent().getStringExtra("arg_claid");
        mStudentIds = getIntent().getStringExtra("arg_stid");
        mStudentName = getIntent().getStringExtra("arg_student_name");
        mStudentAvatar = getIntent().getStringExtra("arg_student_avatar");
        mOrgName = getIntent().getStringExtra("arg_org_name");
        mRecordId = getIntent().getStringExtra("arg_record_id");
        mRecordType = getIntent().getStringExtra("arg_record_type");
        mOrgLabel = getIntent().getStringExtra("arg_org_label");
        mRbiid = getIntent().getStringExtra("arg_rbiid");
        // The more button and the share bar start hidden on this screen.
        mIvMore.setVisibility(View.GONE);
        mShareView.setVisibility(View.GONE);
        PicassoUtil.showImageWithDefault(this, mStudentAvatar, mIvAvatar, R.mipmap.students);
        if (!StringUtils.isEmptyString(mStudentName)) {
            // The name extra may hold several comma-separated names; only the first is shown, e.g.
            // "Amy,Ben" shows "Amy".
            if (mStudentName.contains(",")) {
                mTvName.setText(mStudentName.split(",")[0]);
            } else {
                mTvName.setText(mStudentName);
            }
        }
        // The org line shows the repository's current org name, not the org name passed in the
        // intent.
        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mImageList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        // The reply list and adapter are created once here; showDetail only refills them.
        mReplyList = new ArrayList<GrowthRecDetailListBean.ListcommentBean>();
        mReplyAdapter = new BigImageModuleReplyAdapter(this, mReplyList);
        CommonUtil.initVerticalRecycleView(this, mRvCommentList, R.drawable.recycler_view_divider_bg_height_0);
        mRvCommentList.setAdapter(mReplyAdapter);
    }

    private void showDetail() {
        // A callstatus of "00" marks the record as praised by this user. That selected state
        // decides what onViewClicked sends and how praiseSuccess adjusts the count.
        mIvPraiseStatus.setSelected(TextUtils.equals("00", detailRecord.getCallstatus()));
        mTvPraiseNumber.setText(String.valueOf(detailRecord.getHitcnt()));
        // The date comes from pubdate, falls back to createtime, and shows placeholder texts when
        // both are empty. The year-month line reformats a "yyyy-MM-dd HH:mm:ss" value into a year
        // and unpadded month.
        if (!StringUtils.isEmptyString(detailRecord.getPubdate())) {
            mTvDateDay.setText(TimeUtil.getDayStringByDate(detailRecord.getPubdate(), "yyyy-MM-dd"));
            mTvDateYearMonth.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss",
                    "yyyy年M月", detailRecord.getPubdate()));
            mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(
                    detailRecord.getPubdate()));

        } else if (!StringUtils.isEmptyString(detailRecord.getCreatetime())) {
            mTvDateDay.setText(TimeUtil.getDayStringByDate(detailRecord.getCreatetime(), "yyyy-MM-dd"));
            mTvDateYearMonth.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss",
                    "yyyy年M月", detailRecord.getCreatetime()));
            mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(
                    detailRecord.getCreatetime()));
        } else {
            mTvDateDay.setText("暂无日期");
            mTvDateYearMonth.setText("暂无年月");
            mTvDateWeekDay.setText("暂无星期");
        }

        // Type "02" shows the author name with "published" and type "09" with "uploaded". Any
        // other type leaves the author line as it was.
        if (TextUtils.equals("02", detailRecord.getType())) {
            mTvTextTeaName.setText(StringUtils.handleString(detailRecord.getName()) + "发布");
        } else if (TextUtils.equals("09", detailRecord.getType())) {
            mTvTextTeaName.setText(StringUtils.handleString(detailRecord.getName()) + "上传");
        }


        if (!StringUtils.isEmptyString(detailRecord.getClaname())) {
            mTvTextClassName.setText(detailRecord.getClaname());
        }
        if (!StringUtils.isEmptyString(detailRecord.getContent())) {
            mTvRecordContent.setVisibility(View.VISIBLE);
            mTvRecordContent.setText(detailRecord.getContent());
        } else {
            mTvRecordContent.setVisibility(View.GONE);
        }
        // Empty arrays mean a record without media still gives the adapter two empty lists rather
        // than nulls.
        String[] imgUrlArray = new String[0];
        String[] videoUrlArray = new String[0];

        // Unlike getShareBean, contentpicurl is preferred here over contentpicsurl.
        if (!StringUtils.isEmptyString(detailRecord.getContentpicurl())) {
            imgUrlArray = detailRecord.getContentpicurl().split(",");
        } else if (!StringUtils.isEmptyString(detailRecord.getContentpicsurl())) {
            imgUrlArray = detailRecord.getContentpicsurl().split(",");
        }
        // The video field is a JSON string array, parsed with Gson.
        if (!StringUtils.isEmptyString(detailRecord.getContentvideo())) {
            videoUrlArray = new Gson().fromJson(detailRecord.getContentvideo(), String[].class);
        } else if (imgUrlArray != null && imgUrlArray.length > 0) {
            // no videos: one empty slot per image
            videoUrlArray = new String[imgUrlArray.length];
        }
        // Clearing first matters because showDetail runs again after an edit reload; otherwise old
        // URLs would stay in the lists.
        mImageList.clear();
        mVideoList.clear();
        // A new adapter is built on every render, with the picture description defaulted through
        // handleString.
        mImageAdapter = new SingleImageAdapter(this, CommonUtil.arraytolist(imgUrlArray, mImageList),
                CommonUtil.arraytolist(videoUrlArray, mVideoList),
                StringUtils.handleString(detailRecord.getPicdescribe()));
        CommonUtil.initVerticalRecycleView(this, mRvRecord, R.drawable.recycler_view_divider_bg_height_10);
        mRvRecord.setAdapter(mImageAdapter);

        // The comment section is hidden when the record has no comments. Otherwise the count
        // reads, e.g., "3条评论" for three comments.
        if (detailRecord.getListcomment() == null || detailRecord.getListcomment().isEmpty()) {
            mLlCommentLayout.setVisibility(View.GONE);
        } else {
            mLlCommentLayout.setVisibility(View.VISIBLE);
            mReplyList.clear();
            mReplyList.addAll(detailRecord.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
            mTvCommentCount.setText(String.valueOf(detailRecord.getListcomment().size()) + "条评论");
        }
    }

    /**
     * Static launcher that does nothing for an empty record id. It uses plain startActivity, and
     * only three extras are set.
     */
    public static void startCommentRecordDetailActivity(Activity activity, String recordId, String recordType, String studentName) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        Intent intent = new Intent(activity, CommentRecordDetailActivity.class);
        intent.putExtra("arg_record_id", recordId);
        intent.putExtra("arg_record_type", recordType);
        intent.putExtra("arg_student_name", studentName);
        activity.startActivity(intent);
    }

    @OnClick({R.id.fl_praise, R.id.iv_finish, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.fl_praise:
                // Sends "02" to withdraw an existing praise and "00" to add one, matching the
                // callstatus convention read in showDetail.
                mPresenter.doPraiseOrShare(mIvPraiseStatus.isSelected() ? "02" : "00");
                break;
            case R.id.iv_more:
                // The dialog is built lazily once, from the option list as it is at the first tap.
                if (mMoreDialog == null) {
                    mMoreDialog = new DropUpListDialog(this, R.style.transdialog);
                    mMoreDialog.addViews(mOptionList, 50);
                    mMoreDialog.setDialogItemClickListener(this);
                    mMoreDialog.setTvTitleVisibility(View.GONE);
                    mMoreDialog.setCancelLayoutHeight(50);
                }
                mMoreDialog.show();
                break;
        }
    }

    /**
     * Lets the presenter check whether the activity is finishing.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Ignored while finishing, and also before initView has created mHud.
        if (isFinishing()) {
            return;
        }
        if (mHud != null) {
            if (isLoading) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(OneClassImageDetailContract.GetOneClassImageDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * These getters feed the presenter's requests with the values read from the intent in
     * initView.
     */
    @Override
    public String getRecordId() {
        return mRecordId;
    }

    @Override
    public String getStIds() {
        return mStudentIds;
    }

    @Override
    public String getClassId() {
        return mClassIds;
    }

    @Override
    public String getType() {
        return mRecordType;
    }

    @Override
    public void delRecordFail(String str) {
        showLoading(false);
        ToastUtil.toastCenter(this, str);
    }

    @Override
    public void delRecordSuccess() {
        showLoading(false);
        // RESULT_OK tells the opener that the record is gone before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getOneClassImageDetailFail(String str) {
        showLoading(false);
        // The refresh and share areas are hidden on failure, and the error text is shown as a
        // centered toast.
        mLlRefresh.setVisibility(View.GONE);
        mLlShare.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, str);
    }

    @Override
    public void getOneClassImageDetailSuccess(OneClassImageDetailBean bean) {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        // Replaces any earlier record, so a reload after an edit re-renders everything through
        // showDetail.
        detailRecord = bean.getStdrecord();
        showDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers a reload; updateFlag remembers
        // the change for onBackPressed.
        if (resultCode == RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            updateFlag = true;
            mPresenter.getOneClassImageBigDetail();
            showLoading(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Passes the edit result on to the caller only if an edit succeeded during this visit.
        if (updateFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(int position, String str) {
        switch (str) {
            case "编辑":
                if (!isFinishing() && mMoreDialog != null) {
                    mMoreDialog.dismiss();
                }
                // The current record is cached under a fixed key before the edit screen starts. It
                // is started for result so onActivityResult can reload afterwards.
                FileCacheManager.getInstance(this).cacheFile("one_class_image_detail_data", detailRecord);
                Intent intent = new Intent(this, UpdateOneClassImageActivity.class);
                intent.putExtra("arg_stid", mStudentIds);
                intent.putExtra("arg_claid", mClassIds);
                startActivityForResult(intent, RequestCode.UPDATE_CLASS_IMAGE);
                break;
            case "删除":
                if (!isFinishing() && mMoreDialog != null) {
                    mMoreDialog.dismiss();
                }
                // The outcome arrives through delRecordSuccess or delRecordFail.
                mPresenter.deleteRecord();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: views must be bound before initView uses them. mPresenter is
        // assigned only in setPresenter, so the request on the last line relies on the presenter's
        // constructor having called it.
        setContentView(R.layout.activity_one_class_image_detail);
        ButterKnife.bind(this);

        initView();
        new OneClassImageDetailPresenter(this);
        mPresenter.getOneClassImageBigDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window.
        if (mMoreDialog != null) {
            mMoreDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the share helper.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }

    @Override
    public void praiseFail(String message) {
    }

    @Override
    public void praiseSuccess() {
        // Updates the count locally instead of reloading: it parses the shown number, adjusts it
        // by one according to the state before the toggle, then flips the state. For example, a
        // selected icon with 5 becomes 4 and unselected. This expects the text to hold the integer
        // set by showDetail.
        int number = Integer.parseInt(mTvPraiseNumber.getText().toString());
        if (mIvPraiseStatus.isSelected()) {
            mTvPraiseNumber.setText(String.valueOf(number - 1));
        } else {
            mTvPraiseNumber.setText(String.valueOf(number + 1));
        }
        mIvPraiseStatus.setSelected(!mIvPraiseStatus.isSelected());

    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFail(String message) {
    }
}
