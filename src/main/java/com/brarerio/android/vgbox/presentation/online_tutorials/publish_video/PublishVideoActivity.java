/*
 * Publishes a local video as an online tutorial. It takes a video path and first-frame cover from
 * the launching intent, and lets the user swap the video, pick and crop a poster, enter a title
 * and introduction, and choose which students can see it. Picker results come back through
 * onActivityResult and update mVideoPath, mCoverImg and the cover preview. When submit is tapped,
 * the presenter reads everything back through the contract getters. It ends with onSuccess or
 * onFail, and both dismiss the HUD that publish showed.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_video;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.VisibleRangeSelectActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.Serializable;
import java.util.List;

/**
 * Description:在线教程-发布视频
 */
public class PublishVideoActivity extends BaseActivity implements PublishVideoContract.View {

    @BindView(R.id.title)
    TextView mTvTitle;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.tv_select_poster)
    TextView mTvSelectPoster;
    @BindView(R.id.tv_text)
    TextView mTvText;

    // 未输入文字/完成文字的颜色
    @BindColor(R.color.weilai_color_104)
    int mGrayColor;
    @BindColor(R.color.weilai_color_003)
    int mBlueColor;

    /**
     * 视频的首帧
     */
    private String mCoverImg;

    /**
     * 视频路径
     */
    private String mVideoPath;
    /**
     * Intent extra keys the caller uses to pass the initial cover image and video path, which are
     * read once in getIntentData.
     */
    public static final String COVER_IMG = "cover_img";
    public static final String VIDEO_PATH = "video_path";
    /**
     * Request code for the visible-range screen; a RESULT_OK with this code reloads
     * mSendObjectBean from the file cache.
     */
    private static final int SEND_OBJECT_CODE = 1;
    private List<HomeworkBean.SendBean> allStuList;
    private List<HomeworkBean.SendBean> replyStuList;
    /**
     * Passed to and from the visible-range screen through FileCacheManager under the key
     * notice_send_object_bean, and replaced wholesale when that screen returns.
     */
    private SendObjectBean mSendObjectBean = new SendObjectBean();
    /**
     * Shown by publish and dismissed by onSuccess or onFail; the presenter also checks whether it
     * is showing before each upload step, so its state controls whether publishing continues.
     */
    private KProgressHUD mHud;
    private PublishVideoContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        // Binding has to come first because getIntentData already touches mTvSelectPoster, and
        // initView uses the bound colors and views.
        unbinder = ButterKnife.bind(this);
        // Intent data is read before initView so that the preview loads the cover that was passed
        // in.
        getIntentData();
        initData();
        initView();
        initListener();
    }

    /**
     * 根据输入内容设置提交按钮颜色
     */
    private void checkSave() {
        // Submit turns blue only when the video path, cover and trimmed title are all non-empty; a
        // title of only spaces counts as empty. It is called only from the title watcher.
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mCoverImg) || TextUtils.isEmpty(
                mEtTitle.getText().toString().trim())) {
            mTvSave.setTextColor(mGrayColor);
        } else {
            mTvSave.setTextColor(mBlueColor);
        }
    }

    private void getIntentData() {
        mVideoPath = getIntent().getStringExtra(VIDEO_PATH);
        mCoverImg = getIntent().getStringExtra(COVER_IMG);
        // The poster option appears only once a video path exists.
        setPosterStatus();
    }

    private void initData() {
        presenter = new PublishVideoPresenter(this, this);
        mHud = HUDUtils.create(this, "正在发布");
    }

    private void initListener() {
        // 限制输入字数并监听标题变化
        CommonUtil.setMaxInputFilter(this, mEtTitle, 50, "不能超过50字");
        CommonUtil.setMaxInputFilter(this, mEtIntroduce, 1000, "不能超过1000字");
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit color after every title edit.
                checkSave();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("发布");
        mTvSave.setText("提交");
        // Starts gray whatever the inputs are; the first title edit re-evaluates it.
        mTvSave.setTextColor(mGrayColor);
        PicassoUtil.showImage(this, mCoverImg, mImgLogo);
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_logo, R.id.tv_select_poster,
            R.id.tv_text })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                publish();
                break;
            // The trailing 3 passed to selectVideoWithNoFilter is the same value that
            // onActivityResult's video-pick branch tests for.
            case R.id.img_logo:
                // 视频
                MatissePhotoHelper.selectVideoWithNoFilter(this, 1, MimeType.ofVideo(),
                        3);
                break;
            case R.id.tv_select_poster:
                // 封面
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_text:
                // 选择可见范围
                Intent intent = new Intent(this, VisibleRangeSelectActivity.class);
                // Passes the type tag "03" and the reply list to the range screen as
                // no_cancel_stu_list.
                intent.putExtra("send_object_from_type", "03");
                intent.putExtra("no_cancel_stu_list", (Serializable) replyStuList);
                // The current selection is cached before launch so that the range screen can start
                // from it; onActivityResult reads back the same key.
                FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean", mSendObjectBean);
                startActivityForResult(intent, SEND_OBJECT_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void publish() {
        // Only the title is validated here. An empty video or cover is left to the presenter,
        // which skips uploading empty values.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请填写标题~");
            return;
        }
        // The HUD must be showing before presenter.publish, because judgeCommit stops when it is
        // not showing.
        mHud.show();
        presenter.publish();
    }

    private void setObjectNum() {
        // An empty or null list clears the label; with three students it reads "已选学员3人".
        if (mSendObjectBean.mAllStuList == null || mSendObjectBean.mAllStuList.size() == 0) {
            mTvText.setText("");
        } else {
            mTvText.setText("已选学员" + mSendObjectBean.mAllStuList.size() + "人");
        }
    }

    /**
     * 判断是否需要选择封面
     */
    private void setPosterStatus() {
        mTvSelectPoster.setVisibility(StringUtils.isEmptyString(mVideoPath) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            // 选择可见范围
            if (requestCode == SEND_OBJECT_CODE) {
                mSendObjectBean = FileCacheManager.getInstance(this)
                        .getCache("notice_send_object_bean", SendObjectBean.class);
                setObjectNum();
            }
            // 选择视频
            else if (requestCode == 3) {
                // Each path overwrites mVideoPath, so the last one wins; with one allowed pick
                // there is a single pass. If frame extraction throws, the cover is cleared and the
                // poster option is updated before returning.
                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    mVideoPath = Matisse.obtainPathResult(data, this).get(i);
                    String firstFrame;
                    try {
                        firstFrame = CommonUtil.getFirstFrame(mVideoPath);
                        mCoverImg = firstFrame;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCoverImg = "";
                        ToastUtil.toastCenter(this, "视频封面不正确");
                        setPosterStatus();
                        return;
                    }
                    // The preview updates only after frame extraction succeeds for that path.
                    PicassoUtil.showImage(this, firstFrame, mImgLogo);
                }
                // Now that a video path is set, the poster option becomes visible.
                setPosterStatus();
            }
            // 选择图片
            else if (requestCode == 23) {
                Intent cropAvatarIntent = new Intent(this, CropViewActivity.class);
                CropOption option = new CropOption();
                // Only the first picked image is cropped.
                option.setSourceUri(Matisse.obtainPathResult(data, this).get(0));
                // The 14:8 aspect ratio matches the 1400x800 output, which is 100 px per unit on
                // each axis.
                option.setAspectX(14);
                option.setAspectY(8);
                option.setOutputWidth(1400);
                option.setOutputHeight(800);
                cropAvatarIntent.putExtra("crop_option", option);
                startActivityForResult(cropAvatarIntent, RequestCode.CROP_VIEW_CODE);
            }
            // 截图
            else if (requestCode == RequestCode.CROP_VIEW_CODE) {
                // The cropped image becomes the cover; the presenter uploads it later unless it is
                // already a server address.
                String cropImg = data.getStringExtra("arg_crop_view_uri");
                PicassoUtil.showImage(this, cropImg, mImgLogo);
                mCoverImg = cropImg;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving; the left button only closes the dialog.
        DialogUtil.showTipsDialog(this, "确认取消上传教程？", "我再看看", "确认取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The qualified super call skips this override, so the activity really
                        // closes instead of reopening the dialog.
                        PublishVideoActivity.super.onBackPressed();
                    }
                });
    }

    @Override
    public KProgressHUD getHud() {
        return mHud;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getVideoPath() {
        return mVideoPath;
    }

    @Override
    public String getVideoLength() {
        // Measured at call time from the current mVideoPath and returned as a string.
        return String.valueOf(CommonUtil.getLocalVideoDuration(mVideoPath));
    }

    @Override
    public String getVideoCover() {
        return mCoverImg;
    }

    @Override
    public String getVideoTitle() {
        return mEtTitle.getText().toString().trim();
    }

    @Override
    public String getVideoIntroduction() {
        return mEtIntroduce.getText().toString().trim();
    }

    @Override
    public String getStids() {
        // Joins the student ids with commas; for ids 5 and 7 the builder holds "5,7," before
        // trimming and returns "5,7".
        StringBuilder builder = new StringBuilder();
        for (ResultBean resultBean : mSendObjectBean.mAllStuList) {
            builder.append(resultBean.stid + ",");
        }
        // Drops the trailing comma; with a single id "5," it becomes "5", and an empty list
        // returns "".
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        ToastUtil.toastCenter(this, "发布成功");
        // Tells the caller the tutorial was published.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Dismissing the HUD also stops further chained uploads, because the presenter checks
        // isShowing first.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }
}
