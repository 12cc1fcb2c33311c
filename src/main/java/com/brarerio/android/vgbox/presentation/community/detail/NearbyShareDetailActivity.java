/*
 * Shows one nearby-share post handed over as an intent extra and lets the user share, collect,
 * praise, report or delete it on top of the shared info-detail screen. onCreate must run init
 * before showDetail, because init sets mDataBean from the intent and every later step reads it.
 * showDetail fills the header and bottom bar, builds the more-options list from the current user's
 * org and role, then calls loadInfoDetail to split the media fields before choosing video or
 * images. Delete goes through NearbyShareDetailViewModel, whose LiveData result comes back to
 * onDeleteResult.
 */
package com.brarerio.android.vgbox.presentation.community.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NearbyShareDetailActivity extends BaseInfoDetailActivity {
    private NearbyShareDetailViewModel nearbyShareDetailViewModel;

    private ShareListBean.DataBean mDataBean;

    private DropUpListDialog moreOptionDialog;
    private final List<String> moreOptionList = new ArrayList<>();

    /**
     * Puts the bean under the "arg_data" key, which init reads back with getSerializableExtra, so
     * the key must be the same in both places.
     */
    public static void start(Context context, ShareListBean.DataBean bean) {
        Intent intent = new Intent(context, NearbyShareDetailActivity.class);
        intent.putExtra("arg_data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_share_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no bean, mDataBean stays null; showDetail and loadCommentPage then
        // return without doing anything.
        init();
        showDetail();
        loadCommentPage(1);
        dismissLoadingLayout();
    }

    private void init() {
        mDataBean = (ShareListBean.DataBean) getIntent().getSerializableExtra("arg_data");
        nearbyShareDetailViewModel = ViewModelProviders.of(this).get(NearbyShareDetailViewModel.class);
        // Uses this activity as the lifecycle owner, so delete results only reach onDeleteResult
        // while the activity is active.
        nearbyShareDetailViewModel.getNearbyShareResult().observe(this, this::onDeleteResult);
    }

    @Override
    protected String getInfoType() {
        // The same "00" type code is passed to getCommentList and to the InfoDeleteEvent posted
        // after a delete.
        return "00";
    }

    @Override
    protected String getInfoId() {
        return mDataBean == null ? null : mDataBean.getSid();
    }

    @Override
    protected ShareBean getShareBean() {
        if (mDataBean == null) return null;

        ShareBean bean = new ShareBean();
        // An empty user name gives the fixed fallback title; otherwise the title is the name plus
        // a suffix. An empty summary gets a fixed prompt text in the same way.
        bean.setTitle(TextUtils.isEmpty(mDataBean.getUname()) ? "周边动态" : mDataBean.getUname() + "发布的动态");
        bean.setContentText(TextUtils.isEmpty(mDataBean.getSummary()) ? "点击查看详情" : mDataBean.getSummary());

        String url = "https://www.mapsite.example/jsp/webh5/yqxdt/h5ClassOrSurroundDetail.html?"
                +"uid="
                +mDataBean.getCreateuid()
                +"&orgid="
                +mDataBean.getOrgid()
                +"&rbiid="
                +mDataBean.rbiid
                +"&nid="
                +mDataBean.getNid();

        Debug.d("share url-->"+url);
        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);

        // The share image is the first comma-separated entry, cut at the first "!@", taken from
        // contentpicurl or else contentpicsurl. For example "a!@b,c" gives "a". If both fields are
        // empty, a fixed logo URL is used.
        String shareImgUrl = !StringUtils.isEmptyString(mDataBean.getContentpicurl()) ?
                mDataBean.getContentpicurl().split(",")[0].split("!@")[0] :
                !StringUtils.isEmptyString(mDataBean.getContentpicsurl()) ?
                        mDataBean.getContentpicsurl().split(",")[0].split("!@")[0] : "http://static.imagehost.example/matter/logoWE17.jpg";
        bean.setImageUrl(shareImgUrl);
        return bean;
    }

    @Override
    protected InfoDetailBean getInfoDetailBean() {
        return mDataBean;
    }

    @Override
    protected void loadInfoDetail() {
        // The lists are cleared first so that a repeated call rebuilds them instead of appending
        // duplicates.
        imagePaths.clear();
        videoPaths.clear();
        picDescriptions.clear();
        picVideoList.clear();
        String picUrlStr;
        if (!TextUtils.isEmpty(mDataBean.getContentpicurl())) {
            picUrlStr = mDataBean.getContentpicurl();
        } else {
            picUrlStr = mDataBean.getContentpicsurl();
        }
        String videoUrlStr = mDataBean.getContentvideourl();
        String picDescriptionStr = mDataBean.getPicdescribe();
        //1.分离图片地址
        if (!TextUtils.isEmpty(picUrlStr)) {
            // Pictures are a comma-separated string. Video and description fields below are
            // instead parsed as JSON string arrays.
            String[] picsUrlArr = picUrlStr.split(",");
            Collections.addAll(imagePaths, picsUrlArr);
        }
        //2.分离视频地址
        if (!TextUtils.isEmpty(videoUrlStr)) {
            String[] videoUrlArr = new Gson().fromJson(videoUrlStr, String[].class);
            Collections.addAll(videoPaths, videoUrlArr);
        } else {
            // With no video data, one empty string is added per image so the sizes match and each
            // item gets an empty video path.
            for (int i = 0; i < imagePaths.size(); i++) {
                videoPaths.add("");
            }
        }
        //3.分离图片描述
        if (!TextUtils.isEmpty(picDescriptionStr)) {
            String[] picDesArr = new Gson().fromJson(picDescriptionStr, String[].class);
            Collections.addAll(picDescriptions, picDesArr);
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                picDescriptions.add("");
            }
        }

        for (int i = 0; i < imagePaths.size(); i++) {
            PicVideoData picVideoData = new PicVideoData();
            picVideoData.imgPath = imagePaths.get(i);
            // A video or description is attached only when its list is exactly as long as
            // imagePaths. For example, two images with a one-entry video array leave every
            // videoPath unset.
            if (imagePaths.size() == videoPaths.size()) {
                picVideoData.videoPath = videoPaths.get(i);
            }
            if (imagePaths.size() == picDescriptions.size()) {
                picVideoData.description = picDescriptions.get(i);
            }
            picVideoList.add(picVideoData);
        }
    }

    @Override
    protected void showDetail() {
        if (mDataBean == null) return;
        mIvHeader.setVisibility(View.VISIBLE);
        PicassoUtil.showImage(this, mDataBean.getNapicsurl(), mIvHeader);
        mTvName.setText(mDataBean.getUname());
        mTvOrgName.setText(mDataBean.getOname());
        moreOptionList.clear();
        //有删除权限
        if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), mDataBean.getOrgid()) && (UserRepository.getInstance().isManager() || TextUtils.equals(UserRepository.getInstance().getUid(), mDataBean.getCreateuid()))) {
            moreOptionList.add("删除");
        }
        //不是自己的公司，添加举报功能
        if (!TextUtils.equals(UserRepository.getInstance().getCurrentOId(), mDataBean.getOrgid())) {
            moreOptionList.add("举报");
        }
        if (!CommonUtil.isListEmpty(moreOptionList)) {
            // Visibility is only ever switched on here. With an empty list, the icon keeps
            // whatever state it already had.
            mIvMore.setVisibility(View.VISIBLE);
        }
        adapter.refreshContentData(null, mDataBean.getTitle(), mDataBean.getSummary(), true);
        clBottom.setVisibility(View.VISIBLE);
        // The collect and praise icons are selected only when their flag equals "01".
        ivBottomCollect.setSelected("01".equals(mDataBean.getFavoriteflg()));
        ivBottomPrise.setSelected("01".equals(mDataBean.getPraiseflg()));
        // A count of zero or less shows no text rather than "0".
        tvBottomPriseNum.setText(mDataBean.getPracnt() > 0 ? String.valueOf(mDataBean.getPracnt()) : null);
        // Must run before firstVideoUrl is read, since it fills videoPaths.
        loadInfoDetail();
        String firstVideoUrl = CommonUtil.isListEmpty(videoPaths) ? null : videoPaths.get(0);
        // Only the first video entry decides the mode: if it is empty, images are shown even when
        // later entries hold videos.
        if (TextUtils.isEmpty(firstVideoUrl)) {
            //显示图片
            showImages();
        } else {
            //播放视频
            playVideo();
        }
    }

    private void onMoreOptionClick(int pos, String content) {
        moreOptionDialog.dismiss();
        // The switch matches on the label text, so these cases must use the same strings that
        // showDetail adds to moreOptionList.
        switch (content) {
            case "举报":
                ReportDialog reportDialog = new ReportDialog(this);
                reportDialog.setReportId(mDataBean.getNid());
                reportDialog.show();
                break;
            case "删除":
                DialogUtil.showConcernDialog(this,
                        "确认删除这条动态？",
                        "确认",
                        "取消",
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // The loading shown here is dismissed in onDeleteResult, for
                                // success and failure alike.
                                showLoading();
                                nearbyShareDetailViewModel.deleteNearbyShare(mDataBean.getNid());
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_info_detail_more, R.id.iv_info_detail_bottom_collect, R.id.iv_info_detail_bottom_prise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_info_detail_more:
                showMoreDialog();
                break;
            case R.id.iv_info_detail_bottom_collect:
                if (mDataBean != null) {
                    showLoading();
                    // The codes "14" and "02" below are passed to the base view model exactly as
                    // they are written.
                    viewModel.setCollect(mDataBean.getFavoriteflg(), mDataBean.getNid(), "14", mDataBean.getCreateuid());
                }
                break;
            case R.id.iv_info_detail_bottom_prise:
                if (mDataBean != null) {
                    showLoading();
                    viewModel.setPraise(mDataBean.getPraiseflg(), mDataBean.getNid(), "02", mDataBean.getCreateuid(), mDataBean.getOrgid());
                }
                break;
            default:
                break;
        }
    }

    private void showMoreDialog() {
        if (mDataBean == null || CommonUtil.isListEmpty(moreOptionList))
            return;

        // Stops a second dialog from stacking on one that is still showing.
        if (moreOptionDialog != null && moreOptionDialog.isShowing())
            return;

        // A new dialog is built each time, so it always reflects the current moreOptionList.
        moreOptionDialog = new DropUpListDialog(this, R.style.transdialog);
        moreOptionDialog.addViews(moreOptionList, 45);
        moreOptionDialog.setTvTitleVisibility(View.GONE);
        moreOptionDialog.setDialogItemClickListener((pos, content) -> onMoreOptionClick(pos, content));
        moreOptionDialog.show();
    }

    private void onDeleteResult(BaseResult result) {
        // Loading is dismissed before the null check, so the indicator clears even for a null
        // result.
        dismissLoading();
        if (result == null)
            return;
        if (result.isSuccess) {
            ToastUtil.toastCenter(this, "删除成功");
            // On success the activity closes; the view model has already posted an InfoDeleteEvent
            // for other screens.
            finish();
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    @Override
    protected void loadCommentPage(int page) {
        if (mDataBean != null) {
            // Requests comment pages of 10 items, keyed by the post's sid.
            viewModel.getCommentList(page, 10, "00", mDataBean.getSid());
        }
    }

    @Override
    protected void clearComments() {

    }
}
