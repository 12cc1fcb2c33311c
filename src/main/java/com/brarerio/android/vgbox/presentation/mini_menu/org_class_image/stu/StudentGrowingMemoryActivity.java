/*
 * Shows a preview of one student's growth records for a class and shares it as a web page.
 * onCreate binds the views and creates both presenters. They must reach this view through
 * setPresenter and setSpecialPresenter before the first load call. It then fills the header and
 * footer from intent extras, or from UserRepository for non-normal users. Loaded records go into
 * the dataList that the adapter displays, and the two sort labels switch mTimeFlag and reload. A
 * share click records the platform and asks the time-limit presenter for a value. Either callback
 * then builds a ShareBean from the first record and hands it to ShareHelper.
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.SharingControlView;

import java.util.ArrayList;
import java.util.List;

public class StudentGrowingMemoryActivity extends BaseActivity implements OrgClassImageStuContract.GetBigImageModuleByStuView
        , GetTimeLimitContract.GetTimeLimitInvalidView<GetTimeLimitContract.GetTimeLimitInvalidPresenter>
        , ShareHelperBiz.ShareCallBack {


    public static final String SHARE_DATA = "share_data";
    public static final String TIME_FLAG = "time_flag";


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sv_root)
    ObservableScrollView mSvRoot;
    @BindView(R.id.share_view)
    SharingControlView mShareView;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_sort_by_latest)
    TextView mTvSortByLatest;
    @BindView(R.id.tv_sort_by_last)
    TextView mTvSortByLast;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_consultation)
    TextView mTvConsultation;
    private KProgressHUD mHud;
    /**
     * Backing list handed to the adapter in initView; callbacks change it in place and then
     * notify, so it must not be reassigned after initView.
     */
    List<ClassImageBigImageModuleBean.DataBean> dataList;

    private OrgClassImageBigImageModuleAdapter mAdapter;
    private OrgClassImageStuContract.GetBigImageModuleByStuPresenter mPresenter;
    private GetTimeLimitContract.GetTimeLimitInvalidPresenter mGetTimeLimitPresenter;

    private String mStudentId;
    private String mClassId;
    /**
     * Sort flag returned by getTimeFlag: "00" when the latest label is selected, "01" for the
     * earliest; it starts at "00" to match the latest label selected in initView.
     */
    private String mTimeFlag = "00";
    private String mOrgid;
    private String mOrgLogo;
    private String mOname;
    private String mOrgAdress;
    /**
     * mRbiid and mInvalid go into the share URL only when non-empty; mInvalid is filled by
     * getTimeLimitInvalidSuccess.
     */
    private String mRbiid;
    private String mInvalid;

    private ShareHelper shareHelper;
    /**
     * Platform code of the last share click; it stays -1 until then, and the share callbacks
     * proceed only when it is greater than zero.
     */
    private int mCurrentPlatFrom = -1;

    /**
     * First record of the first full load, used for the share text and image.
     */
    private ClassImageBigImageModuleBean.DataBean mFirstBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_growing_memory);
        ButterKnife.bind(this);

        // The constructors receive this view; mPresenter and mGetTimeLimitPresenter are assigned
        // only in setPresenter and setSpecialPresenter, so the load call below depends on those
        // having run.
        new OrgClassImageStuPresenter(this);
        new GetTimeLimitPresenter(this);
        // Keeps the Unbinder in the inherited field.
        unbinder = ButterKnife.bind(this);
        // initView must run before initListener, which uses the shareHelper that initView creates.
        initView();
        initListener();
        // First load replaces the list (false) instead of appending.
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shareHelper is created in initView, which onCreate runs before onResume.
        shareHelper.shareOnResumeDismissLoading();
    }

    @Override
    public void showLoading(final boolean isLoading) {
        // Skips while finishing, or before initView has created the HUD.
        if (!isViewFinished() && mHud != null) {
            if (isLoading) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void setPresenter(OrgClassImageStuContract.GetBigImageModuleByStuPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListDataFail(String msg) {

        // Failure also hides the HUD and refresh area, so the loading shown by a sort switch does
        // not stay up.
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getListDataSuccess(List<ClassImageBigImageModuleBean.DataBean> dataList, boolean isAddData) {
        // false means a fresh load, so old items are cleared; only the first full load sets
        // mFirstBean, and a later re-sort keeps it.
        if (!isAddData) {
            this.dataList.clear();
            if (dataList.get(0) != null && mFirstBean == null) {
                mFirstBean = dataList.get(0);
            }
        }
        this.dataList.addAll(dataList);
        // Notify after changing the shared list so the adapter redraws.
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {

        // An empty result clears the list so items from the previous sort do not remain.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();

    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public String getStIds() {
        return mStudentId;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    /**
     * This view supplies no record, type, praise or share id and leaves the praise, share and
     * delete callbacks empty.
     */
    @Override
    public String getRecordId() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getPraiseRecordId() {
        return null;
    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void praiseFail(String reason) {

    }

    @Override
    public String getShareRecordId() {
        return null;
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFail(String reason) {

    }

    @Override
    public void delRecordSuccess() {

    }

    @Override
    public void delRecordFail(String msg) {

    }

    @Override
    public void getShareCountSuccess(int count) {
        // At 20 or more only a dismiss dialog shows. Below that the remaining count is 20 - count;
        // for example, count 17 shows 3. The right button starts the time-limit request that leads
        // to sharing.
        if (count >= 20) {
            DialogUtil.showCommitDialog(this, "友情提示", "您的机构星级未达五星，目前剩余0次分享成长轨迹机会，赶快去地图APP升级星级吧~", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示", "您的机构星级未达五星，目前仅剩余" + (20 - count) + "次分享成长轨迹机会，赶快去地图APP升级星级吧~", "取消", "去分享", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    DialogUtil.dissmiss();
                }

                @Override
                public void onRightClick() {
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                }
            });
        }
    }

    @Override
    public void getShareCountFail(String reason) {
        // Without a count, the page is still shared when a platform was chosen, and the share is
        // reported.
        if (mCurrentPlatFrom > 0) {
            shareHelper.shareH5Web(getShareBean(), mCurrentPlatFrom);
            mPresenter.updateShareCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so UMShareAPI receives the outcome of activities started while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the title from the shown student name and the org name. The text comes from the first
     * record's content, else its first comment, else a default. The image comes from its picture
     * lists, else the org logo, else a fixed image.
     */
    private ShareBean getShareBean() {
        ShareBean bean = new ShareBean();
        String url;

        String imageUrl = mOrgLogo;
        String title = mTvName.getText().toString() + "的成长轨迹（" + mOname + "）";
        // Falls back to the current list head if no full load has set mFirstBean yet.
        if (mFirstBean == null) {
            if (dataList != null && dataList.size() > 0) {
                mFirstBean = dataList.get(0);
            }
        }
        String contentText = "点击查看详情";
        if (mFirstBean != null) {
            if (!StringUtils.isEmptyString(mFirstBean.getContent())) {
                contentText = mFirstBean.getContent();
            } else if (mFirstBean.getListcomment() != null
                    && mFirstBean.getListcomment().size() > 0
                    && !StringUtils.isEmptyString(mFirstBean.getListcomment().get(0).getComment())) {
                contentText = mFirstBean.getListcomment().get(0).getComment();
            }

            String contentpicsurl = mFirstBean.getContentpicsurl();
            String contentpicurl = mFirstBean.getContentpicurl();

            if (!StringUtils.isEmptyString(contentpicsurl)) {
                // Takes the first entry of a comma-separated list; for example, "a.jpg,b.jpg"
                // gives "a.jpg".
                imageUrl = contentpicsurl.split(",")[0];
            } else if (!StringUtils.isEmptyString(contentpicurl)) {
                imageUrl = contentpicurl.split(",")[0];
            }
        }

        if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.orgcdn.example/matter/logoWE17.jpg";
        }

        bean.setContentText(contentText);
        bean.setImageUrl(imageUrl);
        bean.setTitle(title);

        StringBuilder buildUrl = new StringBuilder();
        buildUrl.append("https://www.orgportal.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html");
        // Any flag other than "00", including "01" and empty, is sent as "02"; for example, the
        // earliest sort gives ?flg=02.
        if (!StringUtils.isEmptyString(mTimeFlag)) {
            buildUrl.append("?flg=");
            if (TextUtils.equals("00", mTimeFlag)) {
                buildUrl.append("00");
            } else {
                buildUrl.append("02");
            }
        } else {
            buildUrl.append("?flg=");
            buildUrl.append("02");
        }
        buildUrl.append("&pageNo=");
        buildUrl.append(1);
        buildUrl.append("&claid=");
        buildUrl.append(mClassId);
        buildUrl.append("&stid=");
        buildUrl.append(mStudentId);
        buildUrl.append("&uid=");
        buildUrl.append(UserRepository.getInstance().getUid());
        buildUrl.append("&phone=");
        buildUrl.append(StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname()));
        buildUrl.append("&roleid=");
        buildUrl.append(StringUtils.handleString(UserRepository.getInstance().getRoleid()));
        // Produces "&orgid=" followed by the id, like the other parameters.
        buildUrl.append("&orgid");
        buildUrl.append("=" + mOrgid);
        // Fixed paging: first page, offset 0, up to 10000 items, record types "02,09".
        buildUrl.append("&nums=");
        buildUrl.append(0);
        buildUrl.append("&size=");
        buildUrl.append(10000);
        buildUrl.append("&type=");
        buildUrl.append("02,09");
        // Optional parameters are left out when empty.
        if (!StringUtils.isEmptyString(mRbiid)) {
            buildUrl.append("&rbiid=");
            buildUrl.append(mRbiid);
        }
        if (!StringUtils.isEmptyString(mInvalid)) {
            buildUrl.append("&invalid=");
            buildUrl.append(mInvalid);
        }

        url = buildUrl.toString();

        Debug.log(TAG, "url:" + url);
        // The same URL serves as link, title link and site link.
        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);
        return bean;

    }

    private void initListener() {
        // This activity receives the ShareHelper callbacks, and all of them are empty here.
        shareHelper.setShareCallBack(this);
        //ScrollView到顶部和中间位置的监听
        mSvRoot.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrolledToTop() {
                // At the top the share control is switched on; in the middle it is switched off.
                mShareView.shareSwitch(true);
            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {

            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrolledToMiddle() {
                mShareView.shareSwitch(false);
            }

            @Override
            public void onScrolledToBottom() {

            }
        });
        //分享点击事件监听
        mShareView.setOnShareClickListener(new SharingControlView.OnShareClickListener() {
            @Override
            public void onShareClick(int platformCode) {
                // Stored first so the time-limit callbacks know which platform to share to.
                mCurrentPlatFrom = platformCode;
                // Non-normal users request only for positive codes, while normal users request for
                // any code; the callbacks still share only when the code is above zero.
                if (!UserRepository.getInstance().isNormal()) {
                    if (platformCode > 0) {
                        mGetTimeLimitPresenter.getTimeLimitInvalid();
                    }
                } else {
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                }
            }
        });
        //按最新排序点击事件
        mTvSortByLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected label does nothing, which avoids a redundant
                // reload.
                if (mTvSortByLatest.isSelected()) {
                    return;
                }
                mTvSortByLatest.setSelected(true);
                mTvSortByLast.setSelected(false);
                // Each switch reloads from scratch with the new flag.
                mTimeFlag = "00";
                setSortStatus();
            }
        });
        //按最早排序点击事件
        mTvSortByLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvSortByLast.isSelected()) {
                    return;
                }
                mTvSortByLast.setSelected(true);
                mTvSortByLatest.setSelected(false);
                mTimeFlag = "01";
                setSortStatus();
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        shareHelper = new ShareHelper(this);
        mTvTitle.setText("分享预览");
        mTvSortByLatest.setSelected(true);
        // Extras are read by fixed keys, and missing ones stay null.
        mClassId = getIntent().getStringExtra("arg_claid");
        mStudentId = getIntent().getStringExtra("arg_stid");
        mOrgid = getIntent().getStringExtra("arg_org_id");
        mOrgLogo = getIntent().getStringExtra("arg_org_label");
        mOrgAdress = getIntent().getStringExtra("arg_org_adress");
        mOname = getIntent().getStringExtra("arg_org_name");
        mRbiid = getIntent().getStringExtra("arg_rbiid");
        // Non-normal users see the org from UserRepository instead of the extras.
        if (!UserRepository.getInstance().isNormal()) {
            mOrgLogo = UserRepository.getInstance().getCurrentOLogo();
            mOname = UserRepository.getInstance().getCurrentOName();
            mOrgid = UserRepository.getInstance().currentOrgid();
            mOrgAdress = UserRepository.getInstance().getCurrentOAdress();
            mRbiid = UserRepository.getInstance().getRbiid();
        }
        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra("arg_student_avatar"), mIvAvatar, R.mipmap.students);
        // The name is set only when non-empty; the share title reads it back from mTvName.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_student_name"))) {
            mTvName.setText(getIntent().getStringExtra("arg_student_name"));
        }

        mTvOrgName.setText(mOname);
        mTvOrgNameBottom.setText(mOname);

        if (!StringUtils.isEmptyString(mOrgAdress)) {
            mTvOrgAddress.setText(mOrgAdress);
        } else {
            mTvOrgAddress.setText("暂无机构地址");
        }

        PicassoUtil.showImageWithDefault(this, mOrgLogo, mIvOrgLogo, R.mipmap.pre_default_image);
        // Created before the adapter, which holds this same list.
        dataList = new ArrayList<>();
        mAdapter = new OrgClassImageBigImageModuleAdapter(this, dataList);
        mAdapter.setPreviewFlag(true);
        CommonUtil.initVerticalRecycleView(this, mRvRecord, R.drawable.recycler_view_divider_bg_height_15);
        mRvRecord.setAdapter(mAdapter);

        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setDataStatus() {
        // Ends any loading state and hides the refresh area after each result.
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
    }

    private void setSortStatus() {
        // Shows the HUD, then runs a replacing load with the new mTimeFlag.
        showLoading(true);
        mPresenter.getOrgClassImageBigImageModuleByStu(false);
    }


    @Override
    public void getTimeLimitInvalidSuccess(String invalid) {
        // Saved for the invalid URL parameter before the bean is built.
        mInvalid = invalid;
        if (mCurrentPlatFrom > 0) {
            shareHelper.shareH5Web(getShareBean(), mCurrentPlatFrom);
            mPresenter.updateShareCount();
        }
    }

    @Override
    public void getTimeLimitInvalidFail(String final_default_reason) {
        // On failure mInvalid keeps its previous value, and sharing still goes ahead.
        if (mCurrentPlatFrom > 0) {
            shareHelper.shareH5Web(getShareBean(), mCurrentPlatFrom);
            mPresenter.updateShareCount();
        }
    }

    @Override
    public void setSpecialPresenter(GetTimeLimitContract.GetTimeLimitInvalidPresenter presenter) {
        mGetTimeLimitPresenter = presenter;
    }

    @Override
    public void onResult() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onBegin() {

    }
}
