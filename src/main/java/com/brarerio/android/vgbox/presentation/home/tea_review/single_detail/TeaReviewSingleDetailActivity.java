/*
 * Shows one teacher review on top of BaseInfoDetailActivity. The remark id from the intent drives
 * a query through TeaReviewSingleDetailViewModel, and its LiveData result fills detailBean.
 * detailBean then drives the header, the more-menu options, the image, video and description list,
 * and the share data. The more menu offers edit and delete, or report, depending on the user's
 * organisation and role. Edit opens an editor for a result, and a successful return reloads the
 * detail. Delete goes through a confirm dialog and closes the screen with RESULT_OK. clearComments
 * serves as this screen's reload entry: it re-sends the detail query.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review.single_detail;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RefreshHomeTeaReviewEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.UpdateOneClassImageActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeaReviewSingleDetailActivity extends BaseInfoDetailActivity {

    private TeaReviewSingleDetailViewModel teaReviewSingleDetailViewModel;
    /**
     * Read from the "remarkId" extra. When it is null or empty, clearComments sends no query and
     * the screen stays empty.
     */
    private String remarkId;

    /**
     * Null until the first successful query. While it is null, the more menu does not open and
     * getShareBean returns null.
     */
    private ClassImageBigImageModuleBean.DataBean detailBean;

    private DropUpListDialog moreOptionDialog;

    /**
     * Rebuilt on every showDetail. An empty list keeps the more icon from being shown and the menu
     * from opening.
     */
    private final List<String> moreOptionList = new ArrayList<>();

    /**
     * Both launchers store the id under "remarkId", the key init reads back. The caller gets
     * RESULT_OK after a delete or a successful edit.
     */
    public static void startActivityForResult(Activity activity, String remarkid, int requestCode) {
        Intent intent = new Intent(activity, TeaReviewSingleDetailActivity.class);
        intent.putExtra("remarkId", remarkid);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, String remarkid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), TeaReviewSingleDetailActivity.class);
        intent.putExtra("remarkId", remarkid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run first, because clearComments uses the view model that init obtains.
        init();
        clearComments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_review_single_detail;
    }

    @OnClick(R.id.iv_info_detail_more)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_info_detail_more) {
            showMoreDialog();
        }
    }

    @Override
    protected void loadCommentPage(int pageIndex) {

    }

    @Override
    protected String getDetailCacheKey() {
        return "appFindRecordDetailsByRemarkid" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected String getInfoType() {
        return "999";
    }

    /**
     * The title uses the first name in stnames, split on "、". For example, stnames "A、B、C" with
     * stuCnt 3 gives "A等3人的点评", and stuCnt 1 gives "A的点评". With no names the title is "点评", and
     * empty content falls back to "点击查看详情".
     */
    @Override
    protected ShareBean getShareBean() {
        if (detailBean != null) {
            ShareBean shareBean = new ShareBean();
            String title;
            if (!TextUtils.isEmpty(detailBean.getStnames())) {
                String studentName = detailBean.getStnames().split("、")[0];
                if (detailBean.getStuCnt() > 1) {
                    title = studentName + "等" + detailBean.getStuCnt() + "人的点评";
                } else {
                    title = studentName + "的点评";
                }
            } else {
                title = "点评";
            }
            shareBean.setTitle(title);
            shareBean.setContentText(TextUtils.isEmpty(detailBean.getContent()) ? "点击查看详情" : detailBean.getContent());
            String url;
            url = "https://www.share-host.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html?uid=" + detailBean.getCreateuid() +
                    "&orgid=" + detailBean.getOrgid() +
                    "&rbiid=" + detailBean.getRbiid() +
                    "&remarkid=" + detailBean.getRemarkid() +
                    "&roleid=" + StringUtils.handleString(UserRepository.getInstance().getRoleid());

            Debug.d("share url-->" + url);
            shareBean.setUrl(url);
            shareBean.setTitleUrl(url);
            shareBean.setSiteUrl(url);
            // The image is the first comma-separated entry, cut at "!@". contentpicurl is tried
            // first, then contentpicsurl, then a fixed logo. For example, "a.jpg!@x,b.jpg" gives
            // "a.jpg".
            shareBean.setImageUrl(!StringUtils.isEmptyString(detailBean.getContentpicurl()) ? detailBean.getContentpicurl().split(",")[0].split("!@")[0]
                    : (!StringUtils.isEmptyString(detailBean.getContentpicsurl()) ? detailBean.getContentpicsurl().split(",")[0].split("!@")[0] : "http://static.media-host.example/matter/logoWE17.jpg"));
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
        return remarkId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the one used to open the edit screen. After an edit, the caller and
        // the home list are told to refresh, and the detail is reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(new RefreshHomeTeaReviewEvent());
            // The loading shown here is dismissed in onQueryResult when the reloaded detail
            // arrives.
            showLoading();
            clearComments();
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so results posted from the view model
     * reach these handlers only while the activity is active.
     */
    private void init() {
        remarkId = getIntent().getStringExtra("remarkId");

        teaReviewSingleDetailViewModel = ViewModelProviders.of(this).get(TeaReviewSingleDetailViewModel.class);

        teaReviewSingleDetailViewModel.getQueryTeaReviewResult().observe(this, this::onQueryResult);
        teaReviewSingleDetailViewModel.getDeleteTeaReviewResult().observe(this, this::onDeleteResult);

        adapter.setLoadMoreState(7);
    }

    /**
     * A null result returns before dismissLoadingLayout runs. Success with a detail replaces
     * detailBean and redraws. Success without a detail, or any failure, shows a toast and keeps
     * the previous detail.
     */
    private void onQueryResult(BaseResult<OneClassImageDetailBean> baseResult) {
        dismissLoading();

        if (baseResult == null) {
            return;
        }

        if (baseResult.isSuccess) {
            if (baseResult.data != null && baseResult.data.getDetail() != null) {
                detailBean = (baseResult).data.getDetail();
                showDetail();
            } else {
                ToastUtil.toastCenter(this, "查询的点评数据为空");
            }
        } else {
            ToastUtil.toastCenter(this, "查询点评失败:\n" + baseResult.message);
        }
        dismissLoadingLayout();
    }

    /**
     * On success the caller receives RESULT_OK and the screen finishes. On failure the screen
     * stays open, so the user can retry.
     */
    private void onDeleteResult(BaseResult<String> baseResult) {
        dismissLoading();

        if (baseResult == null) {
            return;
        }

        if (baseResult.isSuccess) {
            setResult(RESULT_OK);
            ToastUtil.toastCenter(this, "删除成功");
            finish();
        } else {
            ToastUtil.toastCenter(this, "删除失败:\n" + baseResult.message);
        }
    }

    /**
     * The dialog is built anew on each open from the current moreOptionList, so it reflects the
     * options chosen by the latest showDetail.
     */
    private void showMoreDialog() {
        if (detailBean == null || CommonUtil.isListEmpty(moreOptionList)) { //内容接口未返回的时候先不显示菜单
            return;
        }

        if (moreOptionDialog != null && moreOptionDialog.isShowing()) return;

        moreOptionDialog = new DropUpListDialog(this, R.style.transdialog);
        moreOptionDialog.addViews(moreOptionList, 45);
        moreOptionDialog.setTvTitleVisibility(View.GONE);
        moreOptionDialog.setDialogItemClickListener((position, item) -> {
            onMoreOptionSelected(position, item);
        });
        moreOptionDialog.show();
    }

    /**
     * The switch matches the option text, so these labels must stay identical to the strings added
     * in showDetail. Any other text only dismisses the dialog.
     */
    private void onMoreOptionSelected(int position, String item) {
        moreOptionDialog.dismiss();
        switch (item) {
            case "举报":
                ReportDialog dialog = new ReportDialog(this);
                dialog.setReportId(remarkId);
                dialog.show();
                break;
            case "编辑":
                // detailBean is written to the file cache under this key before the editor starts,
                // and the ids go as extras. The result comes back in onActivityResult with
                // UPDATE_CLASS_IMAGE.
                FileCacheManager.getInstance(this).cacheFile("one_class_image_detail_data", detailBean);
                Intent intent = new Intent(this, UpdateOneClassImageActivity.class);
                intent.putExtra("arg_stid", detailBean.getStid());
                intent.putExtra("arg_stids", detailBean.getStids());
                intent.putExtra("arg_claid", detailBean.getClaid());
                intent.putExtra("arg_remarkid", detailBean.getRemarkid());
                startActivityForResult(intent, RequestCode.UPDATE_CLASS_IMAGE);
                break;
            case "删除":
                DialogUtil.CommonHintCallBack callBack = new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onRightClick() {
                        // The delete runs only on the right button. The loading shown here is
                        // dismissed in onDeleteResult.
                        showLoading();
                        teaReviewSingleDetailViewModel.deleteTeaReview(remarkId);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                };
                DialogUtil.showConcernDialog(this, "学员端将同步删除，确定操作？", "确认", "取消", callBack);
                break;
        }
    }

    @Override
    protected void showDetail() {
        if (detailBean == null) {
            return;
        }

        mIvHeader.setVisibility(View.VISIBLE);
        PicassoUtil.showImage(this, detailBean.getPicurl(), mIvHeader);
        mTvName.setText(detailBean.getName());
        mTvOrgName.setText(detailBean.getOname());

        mIvShare.setVisibility(View.VISIBLE);

        // In the user's own organisation, edit and delete are offered only to managers or the
        // review's creator. In another organisation, only non-normal users get report. The icon is
        // shown when any option exists, but nothing here hides it again.
        moreOptionList.clear();
        if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), detailBean.getOrgid())) {
            if (UserRepository.getInstance().isManager() || TextUtils.equals(UserRepository.getInstance().getUid(), detailBean.getCreateuid())) {
                moreOptionList.add("编辑");
                moreOptionList.add("删除");
            }
        } else {
            if (!UserRepository.getInstance().isNormal()) {
                moreOptionList.add("举报");
            }
        }
        if (!CommonUtil.isListEmpty(moreOptionList)) {
            mIvMore.setVisibility(View.VISIBLE);
        }

        // loadInfoDetail must fill the lists before showImages renders them.
        adapter.refreshContentData(detailBean.getStnames(), detailBean.getTitle(), detailBean.getContent(), false);
        loadInfoDetail();
        showImages();
    }

    /**
     * The lists are cleared first, so a reload after an edit does not append duplicates. Videos
     * and descriptions are parsed as JSON string arrays; when either field is absent, it is padded
     * with one "" per image. For example, three images and no video give ["", "", ""]. Each image
     * takes the video and description at its index only when the list sizes match. For example,
     * three images with two descriptions leave every description unset.
     */
    @Override
    protected void loadInfoDetail() {
        imagePaths.clear();
        videoPaths.clear();
        picDescriptions.clear();
        picVideoList.clear();
        String contentpicurl;
        if (!TextUtils.isEmpty(detailBean.getContentpicurl())) {
            contentpicurl = detailBean.getContentpicurl();
        } else {
            contentpicurl = detailBean.getContentpicsurl();
        }

        String contentvideo = detailBean.getContentvideo();
        String picdescribe = detailBean.getPicdescribe();

        if (!TextUtils.isEmpty(contentpicurl)) {
            String[] sourceStrArray = contentpicurl.split(",");
            Collections.addAll(imagePaths, sourceStrArray);
        }

        if (!TextUtils.isEmpty(contentvideo)) {
            String[] videoStrArray = new Gson().fromJson(contentvideo, String[].class);
            Collections.addAll(videoPaths, videoStrArray);
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                videoPaths.add("");
            }
        }

        if (!TextUtils.isEmpty(picdescribe)) {
            String[] picdescribeArray = new Gson().fromJson(picdescribe, String[].class);
            Collections.addAll(picDescriptions, picdescribeArray);
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                picDescriptions.add("");
            }
        }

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

    /**
     * Re-sends the detail query. Each reply replaces detailBean through onQueryResult.
     */
    @Override
    protected void clearComments() {
        if (!TextUtils.isEmpty(remarkId)) {
            teaReviewSingleDetailViewModel.queryTeaReview(remarkId);
        }
    }
}
