/*
 * Shows one picture-and-video news moment, picked by the nid and sid intent extras, and lets the
 * user collect, praise, delete or report it; it also builds its share data. On create it gets a
 * view model and observes its query and delete results as LiveData bound to this activity. It then
 * asks for the item by nid and for the first comment page by sid. When the query result arrives
 * the item is stored and showDetail fills the header, options menu and bottom bar, turns the
 * picture, video and description strings into parallel lists, and starts either images or video.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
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

public class DynamicNewsSingleDetailActivity extends BaseInfoDetailActivity {

    /**
     * nid keys the query, delete, report, collect and praise calls; sid is returned as the info id
     * and keys comment paging.
     */
    private String           nid;
    private String           sid;
    /**
     * Stays null until a query succeeds; showMoreDialog, onClick, getShareBean and showDetail all
     * check for null before using it.
     */
    private InformationBean.DataBean detailBean;
    private DynamicNewsSingleDetailViewModel dynamicNewsSingleDetailViewModel;
    /**
     * showDetail rebuilds this list after each successful query, and every new options dialog
     * reads from it.
     */
    private final List<String> moreOptionList = new ArrayList<>();
    /**
     * Kept so that showMoreDialog can skip opening a second dialog while one is still showing.
     */
    private DropUpListDialog moreOptionDialog;

    private void handleQueryResult(BaseResult<InformationBean> informationBeanBaseResult) {
        // The spinner is hidden before the null check, but a null result returns early and skips
        // dismissLoadingLayout at the end.
        dismissLoading();
        if (informationBeanBaseResult == null) {
            return;
        }
        if (informationBeanBaseResult.isSuccess) {
            // A success with an empty payload only shows a toast and leaves any previously loaded
            // detailBean in place.
            if (informationBeanBaseResult.data == null || informationBeanBaseResult.data
                    .getDataBean() == null) {
                ToastUtil.toastCenter(this, "查询的图文动态数据为空");
            } else {
                detailBean = informationBeanBaseResult.data.getDataBean();
                showDetail();
            }
        } else {
            ToastUtil.toastCenter(this, "查询图文动态失败:\n" + informationBeanBaseResult.message);
        }
        dismissLoadingLayout();
    }

    private void handleDeleteResult(BaseResult<String> stringBaseResult) {
        dismissLoading();
        if (stringBaseResult == null) {
            return;
        }
        if (stringBaseResult.isSuccess) {
            ToastUtil.toastCenter(this, "删除成功");
            // A successful delete closes the screen; a failure keeps it open and shows the server
            // message.
            finish();
        } else {
            ToastUtil.toastCenter(this, "删除失败:\n" + stringBaseResult.message);
        }
    }

    private void onMoreOptionSelected(int position, String msg) {
        // The choice is matched on its label text, so these case strings must equal the labels
        // added in showDetail.
        moreOptionDialog.dismiss();
        switch (msg) {
            case "删除":
                // The delete request is sent only from the right-hand confirm button; the left
                // button does nothing.
                DialogUtil
                        .showConcernDialog(this, "学员端将同步删除，确定操作？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                showLoading();
                                dynamicNewsSingleDetailViewModel.deleteNews(nid);
                            }
                        });
                break;
            case "举报":
                ReportDialog reportDialog = new ReportDialog(this);
                reportDialog.setReportId(nid);
                reportDialog.show();
                break;
            default:
                break;
        }
    }

    private void init() {
        // If an extra is missing the field is null, and clearComments then skips the query.
        nid = getIntent().getStringExtra("nid");
        sid = getIntent().getStringExtra("sid");
        // Must run before clearComments in onCreate, because the query uses this view model and
        // its results need these observers.
        dynamicNewsSingleDetailViewModel = ViewModelProviders.of(this)
                .get(DynamicNewsSingleDetailViewModel.class);
        dynamicNewsSingleDetailViewModel.getQueryDynamicNewsResult()
                .observe(this, informationBeanBaseResult -> handleQueryResult(informationBeanBaseResult));
        dynamicNewsSingleDetailViewModel.getDeleteDynamicNewsResult()
                .observe(this, stringBaseResult -> handleDeleteResult(stringBaseResult));
    }

    private void showMoreDialog() {
        // Does nothing until the detail has loaded, when the user is allowed no options, or while
        // a dialog is already open.
        if (detailBean == null || CommonUtil.isListEmpty(moreOptionList)) {
            return;
        }
        if (moreOptionDialog != null && moreOptionDialog.isShowing()) {
            return;
        }
        moreOptionDialog = new DropUpListDialog(this, R.style.transdialog);
        moreOptionDialog.addViews(moreOptionList, 45);
        moreOptionDialog.setTvTitleVisibility(View.GONE);
        moreOptionDialog.setDialogItemClickListener(this::onMoreOptionSelected);
        moreOptionDialog.show();
    }

    /**
     * Passes nid and sid as extras, so the result reaches the calling fragment under requestCode.
     */
    public static void startActivityForResult(Fragment fragment, String nid,
            String sid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(),
                DynamicNewsSingleDetailActivity.class);
        intent.putExtra("nid", nid);
        intent.putExtra("sid", sid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_news_single_detail;
    }

    @Override
    protected void loadInfoDetail() {
        // Clears all four lists first so that a repeated load replaces their contents instead of
        // appending to them.
        imagePaths.clear();
        videoPaths.clear();
        picDescriptions.clear();
        picVideoList.clear();

        String[] elements = null;
        String   originPicPath;
        // contentpicurl is used when it is non-empty, otherwise contentpicsurl.
        if (!TextUtils.isEmpty(detailBean.getContentpicurl())) {
            originPicPath = detailBean.getContentpicurl();
        } else {
            originPicPath = detailBean.getContentpicsurl();
        }
        String videoPath = detailBean.getContentvideo();
        String picDescribe = detailBean.getPicdescribe();
        if (!TextUtils.isEmpty(originPicPath)) {
            // Pictures come as a comma-separated string, so "a.jpg,b.jpg" gives two image paths;
            // videos and descriptions below are parsed as JSON string arrays instead.
            elements = originPicPath.split(",");
            Collections.addAll(imagePaths, elements);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            elements = new Gson().fromJson(videoPath, String[].class);
            Collections.addAll(videoPaths, elements);
        } else {
            // With no video data, one empty string is added per image so that the video list
            // matches the image count.
            for (int i = 0; i < imagePaths.size(); i++) {
                videoPaths.add("");
            }
        }
        if (!TextUtils.isEmpty(picDescribe)) {
            elements = new Gson().fromJson(picDescribe, String[].class);
            Collections.addAll(picDescriptions, elements);
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                picDescriptions.add("");
            }
        }
        // Videos and descriptions are paired by index only when their count equals the image
        // count; for example 3 images and 2 videos leave every videoPath unset.
        for (int i = 0; i < imagePaths.size(); i++) {
            PicVideoData picVideoData = new PicVideoData();
            picVideoData.imgPath = imagePaths.get(i);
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
    protected void loadCommentPage(int pageToLoad) {
        // Comments are requested in pages of 10 with info type "00", keyed by sid.
        viewModel.getCommentList(pageToLoad, 10, "00", sid);
    }

    @Override
    protected void clearComments() {
        // Re-queries the news item by nid and does not touch the comment list; it does nothing
        // when nid is empty.
        if (!TextUtils.isEmpty(nid)) {
            dynamicNewsSingleDetailViewModel.queryNews(nid);
        }
    }

    @Override
    protected String getInfoType() {
        return "00";
    }

    @Override
    protected String getCacheKey() {
        // The cache key is a fixed prefix plus the current user's suffix, so each user gets a
        // separate cache entry.
        return "appNewsDetails" + UserRepository.getInstance()
                .getCacheKeySuffix();
    }

    @Override
    protected ShareBean getShareBean() {
        // Returns null until the detail has loaded.
        if (detailBean != null) {
            ShareBean shareBean = new ShareBean();
            String    oName     = detailBean.getOname();
            // The org name comes from the item's oname, then from its latest org info, then from
            // the current user's org name.
            if (TextUtils.isEmpty(oName) && detailBean.getLatestOrgInfo() != null) {
                oName = detailBean.getLatestOrgInfo().getOname();
            }
            if (TextUtils.isEmpty(oName)) {
                oName = UserRepository.getInstance().getCurrentOName();
            }
            oName = StringUtils.getLongNameString(oName, 9, "...");
            // The summary fills both the content text and the title tail; each has its own
            // fallback string when the summary is empty.
            shareBean.setContentText(
                    !StringUtils.isEmptyString(detailBean.getSummary()) ? detailBean.getSummary() :
                            "点击查看详情");
            //标题为菜单栏机构简称+：+分享的内容
            shareBean.setTitle(oName + "：" + (StringUtils
                    .isEmptyString(detailBean.getSummary()) ? "蔚来一起学" :
                    detailBean.getSummary()));
            //share_logo为默认的宣传图片，读取接口中发布动态的第一张图（在第一张图没有的情况下使用机构logo）
            String[] shareUrls = null;
            // The share image is the first picture from contentpicurl or contentpicsurl, then the
            // latest org logo, then a fixed default image.
            if (!StringUtils.isEmptyString(detailBean.getContentpicurl())) {
                shareUrls = detailBean.getContentpicurl().split(",");
            } else if (!StringUtils.isEmptyString(detailBean.getContentpicsurl())) {
                shareUrls = detailBean.getContentpicsurl().split(",");
            } else {
                shareUrls = new String[0];
            }
            String shareLogo = shareUrls.length > 0 ? shareUrls[0] : "";
            if (TextUtils.isEmpty(shareLogo) && detailBean.getLatestOrgInfo() != null) {
                shareLogo = detailBean.getLatestOrgInfo().getLogo();
            }
            shareLogo = TextUtils.isEmpty(shareLogo) ? "http://static.app.example/matter/logoWE17.jpg" : shareLogo;
            shareBean.setImageUrl(shareLogo);
            //这个是点击后跳转的链接
            String urlString =
                    "https://www.share.example/jsp/webh5/yqxdt/h5MomentsDetails.html?nid=" + detailBean.getNid();
            shareBean.setUrl(urlString);
            shareBean.setTitleUrl(urlString);
            shareBean.setSiteUrl(urlString);
            shareBean.setType(5);
            shareBean.setNid(detailBean.getNid());
            return shareBean;
        }
        return null;
    }

    @Override
    protected InfoDetailBean getInfoDetailBean() {
        return detailBean;
    }

    @Override
    protected String getInfoId() {
        return sid;
    }

    @OnClick({
            R.id.iv_info_detail_more,
            R.id.iv_info_detail_bottom_collect,
            R.id.iv_info_detail_bottom_prise
    })
    public void onClick(View view) {
        // Collect and praise send the current flag, nid and creator to the base view model, and
        // both are ignored until the detail has loaded.
        switch (view.getId()) {
            case R.id.iv_info_detail_more:
                showMoreDialog();
                break;
            case R.id.iv_info_detail_bottom_collect:
                if (detailBean != null) {
                    showLoading();
                    viewModel.setCollect(detailBean.getFavoriteflg(), nid, "14", detailBean.getCreateuid());
                }
                break;
            case R.id.iv_info_detail_bottom_prise:
                if (detailBean != null) {
                    showLoading();
                    viewModel.setPraise(detailBean.getPraiseflg(), nid, "02", detailBean.getCreateuid(), detailBean.getOrgid());
                }
                break;
            default:
                break;
        }
    }

    /*
      ===============================================================================================
                                            生命周期
      ===============================================================================================
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here: init sets nid and the observers, then the item query starts,
        // then the first comment page.
        init();
        clearComments();
        loadCommentPage(1);
    }

    @Override
    protected void showDetail() {
        if (detailBean == null) {
            return;
        }
        mIvHeader.setVisibility(View.VISIBLE);
        // The header image uses napicurl, then logosurl, and passes null when both are empty.
        PicassoUtil.showImage(this, !TextUtils.isEmpty(detailBean.getNapicurl()) ? detailBean.getNapicurl() :
                !TextUtils.isEmpty(detailBean.getLogosurl()) ? detailBean.getLogosurl() :
                        null, mIvHeader);
        mTvName.setText(detailBean.getNickname());
        if (detailBean.getLatestOrgInfo() != null) {
            mTvOrgName.setText(detailBean.getLatestOrgInfo().getOname());
        }
        // The options are rebuilt on each load. Delete is offered within the item's own org to a
        // manager or to its creator; report is offered outside that org to users for whom isNormal
        // is false.
        moreOptionList.clear();
        if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), detailBean.getOrgid()) &&
                (UserRepository.getInstance().isManager() || TextUtils
                        .equals(UserRepository.getInstance().getUid(), detailBean.getCreateuid()))) {
            moreOptionList.add("删除");
        }
        if (!TextUtils.equals(UserRepository.getInstance().getCurrentOId(), detailBean.getOrgid()) &&
                (!UserRepository.getInstance().isNormal())) {
            moreOptionList.add("举报");
        }
        // This only makes the more icon visible and never hides it, so an icon shown by an earlier
        // load stays shown.
        if (!CommonUtil.isListEmpty(moreOptionList)) {
            mIvMore.setVisibility(View.VISIBLE);
        }
        adapter.refreshContentData(null,detailBean.getTitle(),detailBean.getSummary(), true);

        clBottom.setVisibility(View.VISIBLE);
        // A flag value of "01" marks the item as collected or praised.
        ivBottomCollect.setSelected("01".equals(detailBean.getFavoriteflg()));
        ivBottomPrise.setSelected("01".equals(detailBean.getPraiseflg()));
        // A count of zero or less shows no number.
        tvBottomPriseNum.setText(detailBean.getPracnt() > 0 ? String.valueOf(detailBean.getPracnt()) : null);
        loadInfoDetail();
        // Images are shown when there are no video paths or the first one is empty; otherwise the
        // video plays.
        if (TextUtils.isEmpty(!CommonUtil.isListEmpty(videoPaths) ? videoPaths.get(0) : null)) {
            showImages();
        } else {
            playVideo();
        }
    }
}
