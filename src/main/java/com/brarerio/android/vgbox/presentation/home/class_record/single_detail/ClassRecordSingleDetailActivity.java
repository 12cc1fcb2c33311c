/*
 * Shows one class record picked by two intent extras. remarkId drives loading and deleting the
 * record through the ViewModel. batchId keys the comment list, collect, praise and report, and is
 * the info id given to the base class. onCreate reads the extras and subscribes to the ViewModel
 * before any request, then asks for the record and the first comment page. A successful query
 * stores detailBean and calls showDetail, which builds the more-options menu, fills the bottom bar
 * and turns the image, video and description fields into picVideoList. Editing opens the update
 * screen for a result; when it returns, the record is reloaded and the caller is told to refresh.
 */
package com.brarerio.android.vgbox.presentation.home.class_record.single_detail;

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
import com.brarerio.android.vgbox.event.RefreshHomeClassRecordEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.UpdateClassRecordActivity;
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

/**
 * 单条课堂记录详情
 */
public class ClassRecordSingleDetailActivity extends BaseInfoDetailActivity {

    /**
     * Record key read from the intent; used to query and delete the record, and the query is
     * skipped when it is empty.
     */
    private String remarkId;
    /**
     * Key used for comments, collect, praise and report; comment loading is skipped when it is
     * empty.
     */
    private String batchId;
    private DropUpListDialog moreOptionDialog;
    /**
     * Option labels for the more dialog, rebuilt on each showDetail; onMoreOptionSelected matches
     * these exact strings, so the texts in both places must stay in step.
     */
    private final List<String> moreOptionList = new ArrayList<>();
    private ClassRecordSingleDetailViewModel classRecordSingleDetailViewModel;
    /**
     * Null until a query succeeds with a non-null detail; share, collect, praise and the more
     * dialog check it before use.
     */
    private ClassImageBigImageModuleBean.DataBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_record_single_detail;
    }

    @Override
    protected String getInfoType() {
        return "01";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the two calls below read remarkId, batchId and the ViewModel
        // field that init sets.
        init();
        // The override below sends the record query by remarkId, so this call loads the detail.
        clearComments();
        loadCommentPage(1);
    }

    @Override
    protected void loadCommentPage(int page) {
        if (!TextUtils.isEmpty(batchId)) {
            // Fetches the given page, 10 items per page, through the base class's view model,
            // which handles the results.
            viewModel.getCommentList(page, 10, "01", batchId);
        }
    }

    @Override
    protected void clearComments() {
        if (!TextUtils.isEmpty(remarkId)) {
            // Reloads the record; the answer arrives in handleQueryResult through the LiveData
            // observed in init.
            classRecordSingleDetailViewModel.queryRecord(remarkId);
        }
    }

    @Override
    protected String getRequestKey() {
        return "appFindRecordDetailsByid" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected ShareBean getShareBean() {
        if (detailBean != null) {
            ShareBean shareBean = new ShareBean();
            // With an empty class name the title is a fixed text; otherwise the class name is
            // followed by a suffix.
            shareBean.setTitle(TextUtils.isEmpty(detailBean.getClaname()) ? "课堂记录" : detailBean.getClaname() + "的课堂记录");
            shareBean.setContentText(TextUtils.isEmpty(detailBean.getContent()) ? "点击查看详情" : detailBean.getContent());
            String url = "https://www.share-host.example/jsp/webh5/yqxdt/h5ClassOrSurroundDetail.html?uid=" + detailBean.getCreateuid() +
                    "&orgid=" + detailBean.getOrgid() +
                    "&rbiid=" + detailBean.getRbiid() +
                    "&rid=" + detailBean.getRid();
            Debug.d("share url-->" + url);
            shareBean.setUrl(url);
            shareBean.setTitleUrl(url);
            shareBean.setSiteUrl(url);
            String imageUrl;
            if (!StringUtils.isEmptyString(detailBean.getContentpicurl())) {
                // Takes the first comma-separated entry and drops everything from the first "!@",
                // so "a.jpg!@x,b.jpg" gives "a.jpg". The second field is tried only when the first
                // is empty, and a fixed logo only when both are.
                imageUrl = detailBean.getContentpicurl().split(",")[0].split("!@")[0];
            } else if (!StringUtils.isEmptyString(detailBean.getContentpicsurl())) {
                imageUrl = detailBean.getContentpicsurl().split(",")[0].split("!@")[0];
            } else {
                imageUrl = "http://static.share-host.example/matter/logoWE17.jpg";
            }
            shareBean.setImageUrl(imageUrl);
            return shareBean;
        } else {
            // Returns null while no detail has loaded.
            return null;
        }
    }

    @Override
    protected InfoDetailBean getInfoDetailBean() {
        return detailBean;
    }

    @Override
    protected String getInfoId() {
        return batchId;
    }

    private void init() {
        remarkId = getIntent().getStringExtra("remarkId");
        batchId = getIntent().getStringExtra("batchId");
        classRecordSingleDetailViewModel = ViewModelProviders.of(this).get(ClassRecordSingleDetailViewModel.class);
        // The observers are tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        classRecordSingleDetailViewModel.getQueryClassRecordResult().observe(this, this::handleQueryResult);
        classRecordSingleDetailViewModel.getDeleteClassRecordResult().observe(this, this::handleDeleteResult);
    }

    private void handleQueryResult(BaseResult<OneClassImageDetailBean> result) {
        dismissLoading();
        // A null result stops after the loading dialog closes and leaves the loading layout as it
        // is.
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // Both data and its detail must be present; otherwise the previous detailBean is kept
            // and a toast is shown.
            if (result.data != null && result.data.getDetail() != null) {
                detailBean = result.data.getDetail();
                showDetail();
            } else {
                ToastUtil.toastCenter(this, "查询的课堂记录数据为空");
            }
        } else {
            ToastUtil.toastCenter(this, "查询课堂记录失败:\n" + result.message);
        }
        // Runs after both success and failure, so the loading layout goes away even when the query
        // fails.
        dismissLoadingLayout();
    }

    private void handleDeleteResult(BaseResult<String> result) {
        dismissLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // Tells the caller the record is gone before this screen finishes.
            setResult(Activity.RESULT_OK);
            ToastUtil.toastCenter(this, "删除成功");
            finish();
        } else {
            ToastUtil.toastCenter(this, "删除失败:\n" + result.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the edit request code is handled here; other codes are left to the base class
            // call above.
            if (requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
                // Marks this screen's result as changed so the caller refreshes, posts an event
                // for the home list, and reloads the record through clearComments.
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post(new RefreshHomeClassRecordEvent());
                showLoading();
                clearComments();
            }
        }
    }

    @OnClick({R.id.iv_info_detail_more, R.id.iv_info_detail_bottom_collect, R.id.iv_info_detail_bottom_prise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_info_detail_bottom_collect:
                if (detailBean != null) {
                    showLoading();
                    // Passes the current favorite flag along with the ids; nothing happens until a
                    // detail has loaded.
                    viewModel.setCollect(detailBean.getFavoriteflg(), batchId, "15", detailBean.getCreateuid());
                }
                break;
            case R.id.iv_info_detail_bottom_prise:
                if (detailBean != null) {
                    showLoading();
                    // Works like collect, but sends the praise flag and also the org id.
                    viewModel.setPraise(detailBean.getPraiseflg(), batchId, "08", detailBean.getCreateuid(), detailBean.getOrgid());
                }
                break;
            case R.id.iv_info_detail_more:
                showMoreDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadInfoDetail() {
        // All four lists are cleared first because this runs on every showDetail, and a reload
        // would otherwise append duplicates.
        imagePaths.clear();
        videoPaths.clear();
        picDescriptions.clear();
        picVideoList.clear();
        String imgParam;
        // The first image field wins when it is not empty; the second is only a fallback.
        if (!TextUtils.isEmpty(detailBean.getContentpicurl())) {
            imgParam = detailBean.getContentpicurl();
        } else {
            imgParam = detailBean.getContentpicsurl();
        }
        String videoParam = detailBean.getContentvideo();
        String descParam = detailBean.getPicdescribe();
        if (!TextUtils.isEmpty(imgParam)) {
            // Image paths are comma-separated text, while the video and description fields are
            // parsed as JSON string arrays.
            String[] temp = imgParam.split(",");
            Collections.addAll(imagePaths, temp);
        }
        if (!TextUtils.isEmpty(videoParam)) {
            String[] temp = new Gson().fromJson(videoParam, String[].class);
            Collections.addAll(videoPaths, temp);
        } else {
            // 生成空的视频数据,对齐图片的个数
            for (int i = 0; i < imagePaths.size(); i++) {
                videoPaths.add("");
            }
        }
        if (!TextUtils.isEmpty(descParam)) {
            String[] temp = new Gson().fromJson(descParam, String[].class);
            Collections.addAll(picDescriptions, temp);
        } else {
            // 生成空的图片描述数据,对齐图片个数
            for (int i = 0; i < imagePaths.size(); i++) {
                picDescriptions.add("");
            }
        }
        // Builds one entry per image. A video or description is attached only when its list has
        // exactly as many items as there are images. For example, three images with a two-item
        // video array leave every videoPath unset, while an empty description field is padded to
        // three "" entries, so each entry gets "".
        for (int i = 0; i < imagePaths.size(); i++) {
            PicVideoData data = new PicVideoData();
            data.imgPath = imagePaths.get(i);
            if (imagePaths.size() == videoPaths.size()) {
                // 可以设置视频
                data.videoPath = videoPaths.get(i);
            }
            if (imagePaths.size() == picDescriptions.size()) {
                // 可以设置描述
                data.description = picDescriptions.get(i);
            }
            picVideoList.add(data);
        }
    }

    /**
     * 展示详情
     */
    @Override
    protected void showDetail() {
        // Guards against a call made before any detail has loaded.
        if (detailBean == null) {
            return;
        }
        mIvHeader.setVisibility(View.VISIBLE);
        PicassoUtil.showImage(this, detailBean.getPicurl(), mIvHeader);
        mTvName.setText(detailBean.getName());
        mTvOrgName.setText(detailBean.getOname());
        // Cleared on each call so a reload does not repeat entries.
        moreOptionList.clear();
        // Edit and delete need the record to be in the user's current org and the user to be a
        // manager or its creator. Report needs a different org and a user for whom isNormal is
        // false. So the list holds either edit and delete, only report, or nothing.
        if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), detailBean.getOrgid())) {
            // 是当前机构下的帖子
            if (UserRepository.getInstance().isManager() || TextUtils.equals(UserRepository.getInstance().getUid(), detailBean.getCreateuid())) {
                // 管理员权限或者是自己创建的帖子，可以编辑、删除
                moreOptionList.add("编辑");
                moreOptionList.add("删除");
            }
        }
        if (!TextUtils.equals(UserRepository.getInstance().getCurrentOId(), detailBean.getOrgid()) &&
                !UserRepository.getInstance().isNormal()) {
            moreOptionList.add("举报");
        }
        if (!CommonUtil.isListEmpty(moreOptionList)) {
            // The icon is shown only when there is at least one option.
            mIvMore.setVisibility(View.VISIBLE);
        }
        adapter.refreshContentData(detailBean.getClaname(), detailBean.getTitle(), detailBean.getContent(), true);
        clBottom.setVisibility(View.VISIBLE);
        // Only the value "01" counts as selected for either flag.
        ivBottomCollect.setSelected(TextUtils.equals("01", detailBean.getFavoriteflg()));
        ivBottomPrise.setSelected(TextUtils.equals("01", detailBean.getPraiseflg()));
        // A count of zero or less clears the text instead of showing 0.
        tvBottomPriseNum.setText(detailBean.getPracnt() > 0 ? String.valueOf(detailBean.getPracnt()) : null);
        // loadInfoDetail fills picVideoList and the path lists before showImages runs.
        loadInfoDetail();
        showImages();
    }

    private void showMoreDialog() {
        if (detailBean == null || CommonUtil.isListEmpty(moreOptionList)) {
            return;
        }
        // Stops a tap from opening a second dialog while one is already showing.
        if (moreOptionDialog != null && moreOptionDialog.isShowing()) {
            return;
        }
        moreOptionDialog = new DropUpListDialog(this, R.style.transdialog);
        moreOptionDialog.addViews(moreOptionList,45);
        moreOptionDialog.setTvTitleVisibility(View.GONE);
        moreOptionDialog.setDialogItemClickListener((position, str) -> onMoreOptionSelected(position, str));
        moreOptionDialog.show();
    }

    /**
     * 底部菜单选中了某一项
     *
     * @param position 索引
     * @param str      点击的文字
     */
    private void onMoreOptionSelected(int position, String str) {
        moreOptionDialog.dismiss();
        // Matches on the label text rather than the position, because the list contents change
        // with the user's rights.
        switch (str) {
            case "删除":
                DialogUtil.showConcernDialog(this, "学员端将同步删除，确定操作？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Runs only on the confirm button; the result comes back in
                        // handleDeleteResult.
                        showLoading();
                        classRecordSingleDetailViewModel.deleteRecord(remarkId);
                    }
                });
                break;
            case "举报":
                ReportDialog dialog = new ReportDialog(this);
                dialog.setReportId(batchId);
                dialog.show();
                break;
            case "编辑":
                // The whole detail is cached under this key before the launch, and the result is
                // caught in onActivityResult by the same request code.
                FileCacheManager.getInstance(ClassRecordSingleDetailActivity.this).cacheFile("one_class_image_detail_data", detailBean);
                Intent intent = new Intent(this, UpdateClassRecordActivity.class);
                intent.putExtra("arg_stid", detailBean.getStid());
                intent.putExtra("arg_stids", detailBean.getStids());
                intent.putExtra("arg_claid", detailBean.getClaid());
                intent.putExtra("arg_claname", detailBean.getClaname());
                intent.putExtra("arg_remarkid", detailBean.getRemarkid());
                startActivityForResult(intent, RequestCode.UPDATE_CLASS_IMAGE);
                break;
            default:
                break;

        }
    }

    /**
     * Both starters put the same two extra keys that init reads; the Fragment version sends the
     * result to the fragment.
     */
    public static void startActivityForResult(Activity context, String remarkId, String batchId, int requestCode) {
        Intent intent = new Intent(context, ClassRecordSingleDetailActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("batchId", batchId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, String remarkId, String batchId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ClassRecordSingleDetailActivity.class);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("batchId", batchId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
