/*
 * Shows one class record for a student: its author, dates, text, pictures, videos, praise count
 * and comments, with options to praise, share, edit or delete it. onCreate reads the launch extras
 * and prepares the lists, then asks the presenter to load the record. The presenter calls back
 * into this view, and the success path stores the result in studentRecord, which later drives
 * rendering, sharing, editing and deletion. When an edit or delete finishes, RESULT_OK is returned
 * to the caller through setResult.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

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
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.FootviewDecoration;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.SharingControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view of the detail contract and also as the listener for the more-options dialog,
 * whose item clicks arrive in onClick(int, String).
 */
public class OneClassImageDetailActivity extends BaseActivity implements OneClassImageDetailContract.GetOneClassImageDetailView, DropUpListDialog.DialogItemClickListener {

    @BindView(R.id.sv_root)
    ObservableScrollView mScrollView;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.share_view)
    SharingControlView mShareView;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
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

    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_praise_number)
    TextView mTvPraiseNumber;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_comment_layout)
    LinearLayout mLlCommentLayout;
    @BindView(R.id.iv_praise_status)
    ImageView mIvPraiseStatus;
    @BindView(R.id.fl_praise)
    LinearLayout mFlPraise;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    /**
     * Progress overlay, created in initView; showLoading checks it for null before use.
     */
    private KProgressHUD mHud;

    private String mClassIds;
    private String mStudentIds;
    private String mStudentName;
    private String mStudentAvatar;
    private String mOrgName;
    private String mOrgLabel;
    /**
     * Organisation id. Taken from the intent for normal users and from UserRepository for everyone
     * else; clickShare needs it before it can request an rbiid.
     */
    private String mOrgid;

    private String mRecordId;
    private String mRecordType;
    private String mCreateUId;
    /**
     * Share identifier taken from the intent, or from UserRepository for users who are not normal.
     * clickShare uses it only when the repository already holds an rbiid.
     */
    private String mRbiid;

    /**
     * Lists are created once in initView and cleared before each refill, so the adapters built in
     * showDetail can be rebuilt after a reload.
     */
    private ArrayList<String> mImageList;
    private ArrayList<String> mVideoList;
    private SingleImageAdapter mImageAdapter;

    /**
     * Record returned by the last successful load. It is null until getOneClassImageDetailSuccess
     * runs, and showDetail, getShareBean and both dialog actions read it.
     */
    ClassImageBigImageModuleBean.DataBean studentRecord;
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyList;
    private BigImageModuleReplyAdapter mReplyAdapter;
    /**
     * Assigned only through setPresenter, never directly in this class.
     */
    private OneClassImageDetailContract.GetOneClassImageDetailPresenter mPresenter;

    private ShareHelper shareHelper;
    private DropUpListDialog mMoreDialog;
    /**
     * Labels for the more dialog. The dialog builds its views from this list once, on first open,
     * so it has to be filled before that click.
     */
    private List<String> mOptionList = new ArrayList<>();

    /**
     * Set after an edit returns RESULT_OK, so that onBackPressed can pass RESULT_OK on to the
     * caller.
     */
    private boolean updateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_class_image_detail);
        ButterKnife.bind(this);

        // The view setup comes first because it reads the intent fields that the presenter later
        // gets through getRecordId, getType, getStIds and getClassId.
        initView();
        initListener();
        // The presenter is not kept here. mPresenter is filled only by setPresenter, so the next
        // line relies on that constructor having already called setPresenter(this).
        new OneClassImageDetailPresenter(this);
        mPresenter.getOneClassImageBigDetail();
    }

    private void initListener() {
        // Only the top and middle callbacks do anything: the share control is switched on at the
        // top of the scroll and off in the middle.
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {
            }

            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToTop() {
                mShareView.shareSwitch(true);
            }

            @Override
            public void onScrolledToMiddle() {
                mShareView.shareSwitch(false);
            }
        });

        mShareView.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
            @Override
            public void onShareClick(int shareType) {
                clickShare(shareType);
            }
        });
    }

    /**
     * Shares right away when UserRepository already has an rbiid. Otherwise it first fetches one
     * for the current authId and organisation, and only then shares.
     */
    private void clickShare(final int shareType) {
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getRbiid())) {
            // This branch passes the activity's mRbiid, not the repository value checked on the
            // line above.
            shareHelper.shareH5Web(getShareBean(mRbiid), shareType);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            // Normal users supply their own organisation id. If it is missing, the share is
            // dropped silently with no request and no message. Other users use the repository's
            // current organisation.
            if(UserRepository.getInstance().isNormal()){
                if(mOrgid == null){
                    return;
                }
                map.put("orgid", mOrgid);
            }else{
                map.put("orgid", UserRepository.getInstance().getCurrentOId());
            }
            GetRbiidModelImpl model = new GetRbiidModelImpl();
            model.getRbiid(map, new CommonCallback<RbiidBean>() {
                        @Override
                        public void onSuccess(RbiidBean rbiidBean) {
                            showLoading(false);
                            // A missing item or an empty rbiid still results in a share, with an
                            // empty rbiid, so the user's tap is never lost.
                            if (rbiidBean.getRbiidItem() == null || StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())) {
                                shareHelper.shareH5Web(getShareBean(""), shareType);
                            } else {
                                shareHelper.shareH5Web(getShareBean(rbiidBean.getRbiidItem().getRbiid()), shareType);
                            }
                        }

                        @Override
                        public void onError(String errorInfo) {
                            // A failed lookup is logged and also falls back to sharing with an
                            // empty rbiid.
                            showLoading(false);
                            Debug.log(TAG, errorInfo);
                            shareHelper.shareH5Web(getShareBean(""), shareType);

                        }
                    }
            );
        }
    }

    /**
     * Builds the share payload from studentRecord, so it must only be called after a successful
     * load.
     */
    private ShareBean getShareBean(String rbiid) {
        ShareBean shareBean = new ShareBean();
        // The organisation label is the starting image and is replaced by any record picture found
        // below.
        String imageUrl = mOrgLabel;
        String title = mStudentName + "的成长轨迹（" + mOrgName + "）";
        String contentText ;
        // Picks the text in this order: the record content, then the first comment if it is
        // non-empty, then a fixed prompt text.
        if(!StringUtils.isEmptyString(studentRecord.getContent())) {
            contentText = studentRecord.getContent();
        }else {
            if(studentRecord.getListcomment()!=null&&studentRecord.getListcomment().size()>0&&!StringUtils.isEmptyString(studentRecord.getListcomment().get(0).getComment())) {
                contentText = studentRecord.getListcomment().get(0).getComment();
            }else {
                contentText = "点击查看详情";
            }
        }
        // Unlike showDetail, this method prefers the small-picture list over the full one. For
        // example, "s1.jpg,s2.jpg" gives "s1.jpg".
        String listSmallUrl= studentRecord.getContentpicsurl();
        String lisUrl = studentRecord.getContentpicurl();
        if (!StringUtils.isEmptyString(listSmallUrl)) {
            String[] urlArray = listSmallUrl.split(",");
            imageUrl = urlArray[0];
        }else if (!StringUtils.isEmptyString(lisUrl)) {
            String[] urlArray = lisUrl.split(",");
            imageUrl = urlArray[0];
        }
        // The fixed logo is used only when neither the organisation label nor either picture list
        // gives a URL.
        if(StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.cdn-host.example/matter/logoWE17.jpg";
        }
        shareBean.setContentText(contentText);

        // H5 page showing this single record
        String url = "https://www.share-page.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html?uid=" + studentRecord.getCreateuid() + "&orgid=" +studentRecord.getOrgid()
                +"&rbiid="+ studentRecord.getRbiid()+"&remarkid="+studentRecord.getRemarkid()
                +"&roleid=" + StringUtils.handleString(UserRepository.getInstance().getRoleid());

        // The same page URL is set as the url, the title url and the site url, so every share
        // channel opens the same page.
        shareBean.setImageUrl(imageUrl);
        shareBean.setTitle(title);
        Debug.log(TAG, "url:" + url);
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        return shareBean;
    }

    /**
     * Reads all launch extras, keeping each key's string as it arrives, before any network work
     * starts.
     */
    private void initView() {
        mHud = HUDUtils.create(this);
        shareHelper = new ShareHelper(this);
        mCreateUId = getIntent().getStringExtra("arg_uid");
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

        // Users who are not normal replace the organisation name, logo, id and rbiid from the
        // intent with the values for their current organisation in UserRepository.
        if(UserRepository.getInstance().isNormal()){
            if (mRecordType != null && mRecordType.equals("09")) {
                mIvMore.setVisibility(View.VISIBLE);
            }else {
                mIvMore.setVisibility(View.GONE);
            }
        }else{
            mOrgName = UserRepository.getInstance().getCurrentOName();
            mOrgLabel = UserRepository.getInstance().getCurrentOLogo();
            mOrgid = UserRepository.getInstance().getCurrentOId();
            mRbiid = UserRepository.getInstance().getRbiid();
        }

        // This check sets the more button's visibility last, so it decides the final state. The
        // edit option is added only for the record's creator or for a teacher for whom
        // isOverClassHeaderTeacher is true.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), mCreateUId)
                || UserRepository.getInstance().isOverClassHeaderTeacher()) {
            mOptionList.add("编辑");
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mIvMore.setVisibility(View.GONE);
        }
        // The delete option is added in every case and always comes after edit when edit is
        // present.
        mOptionList.add("删除");

        // The intent's avatar and names are shown at once, and showDetail later replaces them with
        // the server values when those are non-empty.
        PicassoUtil.showImageWithDefault(this, mStudentAvatar, mIvAvatar, R.mipmap.students);
        if(!StringUtils.isEmptyString(mStudentName)) {
            mTvName.setText(mStudentName);
        }
        if(!StringUtils.isEmptyString(mOrgName)){
            mTvOrgName.setText(mOrgName);
        }
        mImageList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mReplyList = new ArrayList<>();
        // The adapter holds mReplyList itself, so showDetail refreshes the comments by changing
        // that list and calling notifyDataSetChanged.
        mReplyAdapter = new BigImageModuleReplyAdapter(this, (ArrayList) mReplyList);
        CommonUtil.initVerticalRecycleView(this, mRvCommentList, R.drawable.recycler_view_divider_bg_height_0);
        // Adds 20 dp of footer spacing, converted to pixels for the current screen density.
        FootviewDecoration footDecoration = new FootviewDecoration(SizeUtil.dip2px(this, 20));
        mRvCommentList.addItemDecoration(footDecoration);
        mRvCommentList.setAdapter(mReplyAdapter);
    }

    @OnClick({R.id.iv_finish, R.id.fl_praise,R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.fl_praise:
                // The code sent depends on the current state: "02" when the praise icon is
                // selected, "00" when it is not. praiseSuccess then flips the icon.
                mPresenter.doPraiseOrShare(mIvPraiseStatus.isSelected() ? "02" : "00");
                break;
            case R.id.iv_more:
                // The dialog is built lazily, the first time it is needed, and then reused. Later
                // changes to mOptionList do not reach a dialog that already exists.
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
     * Renders studentRecord into the header, date, text, media and comment views, and stores the
     * server's student and organisation names for later sharing.
     */
    private void showDetail() {
        PicassoUtil.showImageWithDefault(this, studentRecord.getPicurl(), mIvAvatar, R.mipmap.students);
        if(!StringUtils.isEmptyString(studentRecord.getStname())) {
            mTvName.setText(studentRecord.getStname());
            mStudentName = studentRecord.getStname();
        }
        if(!StringUtils.isEmptyString(studentRecord.getOname())){
            mTvOrgName.setText(studentRecord.getOname());
            mOrgName = studentRecord.getOname();
        }
        // A call status of "00" means already praised. For example, "00" with a hit count of 12
        // shows a selected icon next to "12".
        mIvPraiseStatus.setSelected(TextUtils.equals("00", studentRecord.getCallstatus()));
        mTvPraiseNumber.setText(String.valueOf(studentRecord.getHitcnt()));

        // Dates come from pubdate first, then createtime, and placeholder texts are shown when
        // both are empty. The day and weekday use a date pattern, while the year-month uses a full
        // date-time pattern.
        if(!StringUtils.isEmptyString(studentRecord.getPubdate())) {
            mTvDateDay.setText(TimeUtil.getDayStringByDate(studentRecord.getPubdate(), "yyyy-MM-dd"));
            mTvDateYearMonth.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy年M月", studentRecord.getPubdate()));
            mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(studentRecord.getPubdate()));
        }else if(!StringUtils.isEmptyString(studentRecord.getCreatetime())){
            mTvDateDay.setText(TimeUtil.getDayStringByDate(studentRecord.getCreatetime(),"yyyy-MM-dd"));
            mTvDateYearMonth.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss","yyyy年M月",studentRecord.getCreatetime()));
            mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(studentRecord.getCreatetime()));
        }else{
            mTvDateDay.setText("暂无日期");
            mTvDateYearMonth.setText("暂无年月");
            mTvDateWeekDay.setText("暂无星期");
        }

        // Any type other than "02" or "09" leaves the author line unchanged.
        if (TextUtils.equals("02", studentRecord.getType())) {
            mTvTextTeaName.setText(StringUtils.handleString(studentRecord.getName()) + "发布");
        } else if (TextUtils.equals("09", studentRecord.getType())) {
            mTvTextTeaName.setText(StringUtils.handleString(studentRecord.getName()) + "上传");
        }
        if(!StringUtils.isEmptyString(studentRecord.getClaname())) {
            mTvTextClassName.setText(studentRecord.getClaname());
        }
        if(!StringUtils.isEmptyString(studentRecord.getContent())) {
            mTvRecordContent.setVisibility(View.VISIBLE);
            mTvRecordContent.setText(studentRecord.getContent());
        }else {
            mTvRecordContent.setVisibility(View.GONE);
        }

        // This method prefers the full-size picture list, the reverse of the order in
        // getShareBean, and splits it on commas.
        String[] picUrl = new String[0];
        if (!StringUtils.isEmptyString(studentRecord.getContentpicurl())) {
            picUrl = studentRecord.getContentpicurl().split(",");
        }else if(!StringUtils.isEmptyString(studentRecord.getContentpicsurl())){
            picUrl = studentRecord.getContentpicsurl().split(",");
        }

        // The video list is parsed as a JSON string array. When it is empty, an array of nulls
        // with the same length as the pictures is used instead. For example, 3 pictures give
        // {null, null, null}, so both lists have the same length.
        String[] videos = new String[]{};
        if (!StringUtils.isEmptyString(studentRecord.getContentvideo())) {
            videos = new Gson().fromJson(studentRecord.getContentvideo(), String[].class);
        } else {
            if (picUrl != null && picUrl.length > 0) {
                videos = new String[picUrl.length];
            }
        }
        // Both lists are cleared before the adapter is rebuilt, so a reload after an edit does not
        // repeat entries.
        mImageList.clear();
        mVideoList.clear();
        mImageAdapter = new SingleImageAdapter(this,
                CommonUtil.arraytolist(picUrl, mImageList),
                CommonUtil.arraytolist(videos, mVideoList),
                StringUtils.handleString(studentRecord.getPicdescribe()));
        CommonUtil.initVerticalRecycleView(this, mRvRecord, R.drawable.recycler_view_divider_bg_height_10);
        mRvRecord.setAdapter(mImageAdapter);

        // The comment count is the size of the list, for example 4 comments give "4条评论". An empty
        // or missing list hides the whole comment section.
        if (studentRecord.getListcomment() != null && !studentRecord.getListcomment().isEmpty()) {
            mLlCommentLayout.setVisibility(View.VISIBLE);
            mReplyList.clear();
            mReplyList.addAll(studentRecord.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
            mTvCommentCount.setText(String.valueOf(studentRecord.getListcomment().size()) + "条评论");
        } else {
            mLlCommentLayout.setVisibility(View.GONE);
        }

        // Keeps the student id from the intent when one was supplied, and otherwise takes it from
        // the record for a later edit.
        if (TextUtils.isEmpty(mStudentIds)) {
            mStudentIds = studentRecord.getStid();
        }
    }

    /**
     * Updates the count on screen without reloading, based on the shown number. For example, a
     * selected icon with 5 becomes unselected with 4, and an unselected icon with 5 becomes
     * selected with 6.
     */
    @Override
    public void praiseSuccess() {
        int praiseCount = Integer.parseInt(mTvPraiseNumber.getText().toString());
        if (mIvPraiseStatus.isSelected()) {
            mTvPraiseNumber.setText(String.valueOf(--praiseCount));
        } else {
            mTvPraiseNumber.setText(String.valueOf(++praiseCount));
        }
        mIvPraiseStatus.setSelected(!mIvPraiseStatus.isSelected());
    }

    @Override
    public void praiseFail(String message) {
        //do nothing
    }

    @Override
    public void shareSuccess() {
        //do nothing
    }

    @Override
    public void shareFail(String message) {
        //do nothing

    }

    @Override
    public void showLoading(boolean isShow) {
        // Does nothing once the activity is finishing or before initView has created the overlay.
        if (!isFinishing() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(OneClassImageDetailContract.GetOneClassImageDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getRecordId() {
        return mRecordId;
    }

    @Override
    public String getType() {
        return mRecordType;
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
    public void getOneClassImageDetailSuccess(OneClassImageDetailBean oneClassImageDetailBean) {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        studentRecord = oneClassImageDetailBean.getStdrecord();
        showDetail();
    }

    /**
     * On failure the share bar is hidden as well, because sharing depends on studentRecord, which
     * was not loaded.
     */
    @Override
    public void getOneClassImageDetailFail(String errorMessage) {
        mLlRefresh.setVisibility(View.GONE);
        mLlShare.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, errorMessage);
    }

    /**
     * Returns RESULT_OK so the calling screen knows the record is gone, then closes this one.
     */
    @Override
    public void delRecordSuccess() {
        showLoading(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void delRecordFail(String errorMessage) {
        showLoading(false);
        ToastUtil.toastCenter(this, errorMessage);
    }

    /**
     * Chooses the action by the label text in mOptionList, not by position, because the position
     * of delete depends on whether edit was added.
     */
    @Override
    public void onClick(int position, String content) {
        switch (content) {
            case "编辑":
                if (!isFinishing() && mMoreDialog != null) {
                    mMoreDialog.dismiss();
                }
                // Passes the full record to the edit screen through the file cache under a fixed
                // key. Only the student and class ids go in the intent.
                FileCacheManager.getInstance(this).cacheFile("one_class_image_detail_data", this.studentRecord);
                Intent intent = new Intent(this, UpdateOneClassImageActivity.class);
                intent.putExtra("arg_stid", mStudentIds);
                intent.putExtra("arg_claid", mClassIds);
                startActivityForResult(intent, RequestCode.UPDATE_CLASS_IMAGE);
                break;
            case "删除":
                if (!isFinishing() && mMoreDialog != null) {
                    mMoreDialog.dismiss();
                }
                // The confirmation message changes for type "09", which are records uploaded by
                // students. Only the right-hand button starts deletion, and the left one just
                // closes the dialog.
                DialogUtil.showCommonHintDialog(this, "提示",
                        TextUtils.equals("09",studentRecord.getType())?"该记录为学员上传，确定删除吗？":"确定删除此条记录？",
                        "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                mPresenter.deleteRecord();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the record is reloaded and the overlay shown. updateFlag makes
        // sure that leaving still reports the change.
        if (resultCode == RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            updateFlag = true;
            mPresenter.getOneClassImageBigDetail();
            showLoading(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK only when an edit happened, so the caller can skip a refresh
        // otherwise.
        if (updateFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it was ever created, so that it is not left showing on a
        // destroyed activity.
        if (mMoreDialog != null) {
            mMoreDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns to this screen, for example after a share, ShareHelper is asked to
        // clear its loading state. The null check covers the case where initView never ran.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }
}
