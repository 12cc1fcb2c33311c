/*
 * Shows one notice in detail. It reads a notice id and a send flag from the launching intent and
 * asks the presenter for the details. On success it fills the title, author, time, recipient
 * counts, text, images and attachment from the returned bean and from the JSON content parsed out
 * of it. Toolbar clicks drive praise, report, share, attachment download and deletion; praise
 * flips its local flag before the presenter answers and flips it back on failure. Most presenter
 * callbacks end in setDataStatus, which hides the loading layout and the HUD and enables the more
 * button.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.bean.NoticeDetailsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.send_object_details.SendObjectDetailsDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeDetailsActivity extends BaseActivity implements NoticeDetailsContract.View, DownloadFileContact.IDownloadFileView {

    /**
     * Intent extra keys: the notice id goes to the presenter, the report screen and deletion, and
     * the flag selects which header rows show.
     */
    public static final String NOTICE_ID  = "notice_id";
    public static final String SEND_FLG   = "send_flg";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_stu_publish_time)
    TextView mTvStuPublishTime;
    @BindView(R.id.tv_teacher_org)
    TextView mTvTeacherOrg;
    @BindView(R.id.tv_teacher_time)
    TextView mTvTeacherTime;
    @BindView(R.id.tv_send_object_num)
    TextView mTvSendObjectNum;
    @BindView(R.id.tv_send_object_details)
    TextView mTvSendObjectDetails;
    @BindView(R.id.rl_send_object)
    RelativeLayout mRlSendObject;
    @BindView(R.id.rl_stu_teacher_bar)
    RelativeLayout mRlStuTeacherBar;
    @BindView(R.id.tv_content)
    TextView       mTvContent;
    @BindView(R.id.rv_img)
    RecyclerView   mRvImg;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.rl_file)
    RelativeLayout mRlFile;
    @BindView(R.id.report)
    ImageButton mReport;
    @BindView(R.id.collect)
    ImageButton mCollect;
    @BindView(R.id.finger)
    ImageButton mFinger;
    @BindView(R.id.share)
    ImageButton mShare;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    private NoticeDetailsContract.Presenter presenter;
    private KProgressHUD mHud;
    private String mNoticeId;
    /**
     * Compared with "01" in initView and with "00" in setViewFromData; a missing extra leaves it
     * null, which TextUtils.equals treats as unequal to both.
     */
    private String mSendFlg;//00发出
    /**
     * Null until onDetailsSuccess; createShareDialog returns null while it is unset, and the
     * praise, send-object and download paths read it directly, so they depend on details having
     * loaded.
     */
    private NoticeDetailsBean.DataBean dataBean;//详情数据
    /**
     * Parsed from dataBean.content in setViewFromData and replaced by an empty bean when parsing
     * yields null, so the download path can read its file field.
     */
    private ContentBean mContentBean;//通知的具体内容
    /**
     * Kept in a field so the item listener created with it can dismiss the same dialog.
     */
    private DialogMultiSelect dialogMultiSelect;//删除通知选择框
    /**
     * Kept so onResumeFragments can reach the dialog last built by createShareDialog.
     */
    private NewsShareDialog newsShareDialog;//分享弹框

    private void getIntentData() {
        mNoticeId = getIntent().getStringExtra(NOTICE_ID);
        mSendFlg = getIntent().getStringExtra(SEND_FLG);
    }

    private void initData() {
        // Creates the presenter and HUD that later callbacks use; onCreate runs this before the
        // details request so both exist when callbacks arrive.
        presenter = new NoticeDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        //点击了加载失败
        mLlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initView() {
        // With flag "01" the student bar shows while the teacher time and send-object rows hide;
        // any other value, null included, gives the reverse. The more button stays disabled until
        // setDataStatus enables it.
        mRlStuTeacherBar.setVisibility(TextUtils.equals(mSendFlg, "01") ? View.VISIBLE : View.GONE);
        mTvTeacherTime.setVisibility(TextUtils.equals(mSendFlg, "01") ? View.GONE : View.VISIBLE);
        mRlSendObject.setVisibility(TextUtils.equals(mSendFlg, "01") ? View.GONE : View.VISIBLE);

        //数据加载完成前不可点击更多
        mIvMore.setEnabled(false);
    }

    @Override
    public void showPbLoading(boolean flag) {
        if (flag) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        unbinder = ButterKnife.bind(this);
        // The loading layout stays visible until setDataStatus hides it after a presenter
        // callback.
        mLlRefresh.setVisibility(View.VISIBLE);
        getIntentData();
        initData();
        initView();
        initListener();
        // Issued last so views are bound, flags read and the presenter built before any callback
        // can arrive.
        presenter.getNoticeDetails(mNoticeId, mSendFlg);
    }

    /**
     * Joins three key names, each followed by the user suffix, with commas; with suffix "_7" it
     * gives "appNoticeDetails_7,appAddMyfavorite_7,appUserPraise_7".
     */
    @Override
    protected String getCacheKeys() {
        //appNoticeDetails通知的详情  appAddMyfavorite 收藏 appUserPraise 点赞
        return "appNoticeDetails"+ UserRepository.getInstance().getCacheKeySuffix()+ ",appAddMyfavorite"+UserRepository.getInstance().getCacheKeySuffix()
                +",appUserPraise"+UserRepository.getInstance().getCacheKeySuffix();

    }

    /**
     * Progress values are ignored; the HUD shows only its label during a download.
     */
    @Override
    public void update(long done, long totalSize) {

    }

    @Override
    public void downloadSuccess() {
        // Both download outcomes toast and then clear the HUD through setDataStatus.
        ToastUtil.toastCenter(this,"附件已保存至手机内存蔚来一起学文件夹中");
        setDataStatus();
    }

    @Override
    public void downloadFail(String msg) {
        ToastUtil.toastCenter(this,msg);
        setDataStatus();
    }

    @Override
    public void onAddPriseSuccess() {
        setDataStatus();
        ToastUtil.toastCenter(this, TextUtils.equals(dataBean.praiseflg, "00") ? "取消点赞" : "已点赞");
    }

    @Override
    public void onAddPriseFail(String msg) {
        // Undoes the flip made on click before choosing the message: from "00", a click sets "01",
        // failure restores "00", and the toast reports that praising failed.
        dataBean.praiseflg = TextUtils.equals(dataBean.praiseflg, "00") ? "01" : "00";
        ToastUtil.toastCenter(this, TextUtils.equals(dataBean.praiseflg, "00") ? "点赞失败" : "取消点赞失败");
        setPriseStatus();
        setDataStatus();
    }

    @Override
    public void onAddMyFavoriteSuccess() {
        setDataStatus();
        // Unlike praise, the favorite flag flips only after success, so the toast and icon follow
        // the new value.
        dataBean.favoriteflg = TextUtils.equals(dataBean.favoriteflg, "00") ? "01" : "00";
        ToastUtil.toastCenter(this, TextUtils.equals(dataBean.favoriteflg, "00") ? "取消收藏" : "已收藏");
        //设置收藏图标
        setCollectStatus();
    }

    /**
     * Each time fragments resume, the share dialog is told to drop its loading state, if one was
     * built.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    /**
     * "01" selects the filled icon; any other value, null included, selects the plain one.
     */
    private void setCollectStatus() {
        mCollect.setImageResource(TextUtils.equals(dataBean.favoriteflg, "01") ? R.mipmap.collect_information_y : R.mipmap.collect_information);

    }

    private void setPriseStatus() {
        mFinger.setImageResource(TextUtils.equals(dataBean.praiseflg, "01") ? R.mipmap.support_information_y : R.mipmap.support_information);
    }

    @Override
    public void onAddMyFavoriteFail(String msg) {
        // The flag is unchanged on failure, so "00" means an attempt to add a favorite failed.
        ToastUtil.toastCenter(this, TextUtils.equals(dataBean.favoriteflg, "00") ? "收藏失败" : "取消收藏失败");
        setDataStatus();
    }

    @Override
    public void onDetailsSuccess(NoticeDetailsBean.DataBean dataBean) {
        // Stored before setViewFromData, which reads the field rather than the parameter.
        this.dataBean = dataBean;
        setViewFromData();
        setDataStatus();
    }

    @Override
    public void onDetailsFail(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onDeleteSuccess() {
        setDataStatus();
        ToastUtil.toastCenter(this, "删除成功");
        // The result reaches a caller only if it started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteFail(String error) {
        ToastUtil.toastCenter(this, error);
        setDataStatus();
    }

    /**
     * Shared end step for presenter callbacks: hides the loading layout, dismisses a showing HUD
     * and enables the more button.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mIvMore.setEnabled(true);
    }

    @OnClick({R.id.iv_finish, R.id.rl_comment, R.id.share, R.id.iv_more, R.id.collect, R.id.rl_file
            , R.id.report, R.id.finger, R.id.tv_send_object_details})
    public void onViewClicked(View view) {
        // Every bound view is routed through this one handler by its id.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_comment:
                ToastUtil.toastCenter(this, "敬请期待~");
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.collect:
                ToastUtil.toastCenter(this, "敬请期待~");
                break;
            case R.id.report:
                Intent intent = new Intent(this, ReportActivity.class);
                // Passes a fixed type code together with this notice id to the report screen.
                intent.putExtra("type", "07");
                intent.putExtra("id", mNoticeId);
                startActivity(intent);
                break;
            case R.id.finger:
                //点赞 点赞的是自己状态相反的
                presenter.addPrise(mNoticeId, dataBean.createuid, dataBean.orgid, dataBean.praiseflg);
                //添加了就要变成点赞，取消点赞了，要变成非点赞，和取消收藏一样
                dataBean.praiseflg = TextUtils.equals(dataBean.praiseflg, "00") ? "01" : "00";
                setPriseStatus();
                break;
            case R.id.rl_file:
                showDownloadDialog();
                break;
            case R.id.tv_send_object_details:
                Intent intent1 = new Intent(this, SendObjectDetailsDialog.class);
                // Cast so the recipient list can travel as an intent extra.
                intent1.putExtra("read_info", (Serializable) dataBean.readerInfo);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 显示下载弹框
     */
    private void showDownloadDialog() {
        // Only the right button acts; the download starts only after the storage write permission
        // is confirmed.
        DialogUtil.showCommonHintDialog(this, "提示", "确认下载该附件吗？", "取消", "确认", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                PermissionUtils.checkPermission(NoticeDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        mHud.setLabel("正在下载");
                        mHud.show();
                        // The save name prefers the notice's names field and falls back to the raw
                        // file value, matching the name shown at setViewFromData.
                        new DownloadFilePresenter(NoticeDetailsActivity.this, NoticeDetailsActivity.this, (Application) MyApplication.getContext())
                                .downloadFile(mContentBean.file, "10", TextUtils.isEmpty(dataBean.names) ? mContentBean.file : dataBean.names);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // Both denial paths show the same permission dialog, and the download does
                        // not start.
                        PermissionUtils.showPermissionDialog(NoticeDetailsActivity.this, "此功能需要开启读写手机存储权限");
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.showPermissionDialog(NoticeDetailsActivity.this, "此功能需要开启读写手机存储权限");
                    }
                });
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 根据数据设置界面ui
     */
    private void setViewFromData() {
        //标题
        mTvNoticeTitle.setText(dataBean.title);
        //老师机构
        mTvTeacherOrg.setText(dataBean.tname + "·" + dataBean.oname);
        mTvStuPublishTime.setText(TimeUtil.InformationTime(dataBean.createtime) + "发布");
        mTvTeacherTime.setText(dataBean.tname + "·" + TimeUtil.InformationTime(dataBean.createtime) + "发布");

        // More than one recipient shows the details link; INVISIBLE keeps its space in the layout.
        mTvSendObjectDetails.setVisibility(dataBean.tonum > 1 ? View.VISIBLE : View.INVISIBLE);
        //发出的，设置发送通知数量
        if (TextUtils.equals(mSendFlg, "00") && dataBean.tonum > 1) {
            // For "00" with tonum 5 and readnum 2 the text reads 共发送：5人（2人已读，3人未读）. When neither
            // branch matches, as with any flag other than "00" or with zero recipients, the text
            // keeps its layout value.
            mTvSendObjectNum.setText("共发送：" + dataBean.tonum + "人（" + dataBean.readnum + "人已读，" + (dataBean.tonum - dataBean.readnum) + "人未读）");
        } else if (TextUtils.equals(mSendFlg, "00") && dataBean.tonum == 1 && dataBean.readerInfo.size() > 0) {
            //只发送给一个人时显示其姓名和阅读状态
            mTvSendObjectNum.setText("共发送：" + dataBean.readerInfo.get(0).name + "1人（" + (TextUtils.equals(dataBean.readerInfo.get(0).readflg, "00") ? "未读" : "已读") + "）");
        }
        // Gson returns null for null or empty input, which the following check replaces.
        mContentBean = new Gson().fromJson(dataBean.content, new TypeToken<ContentBean>() {
        }.getType());
        if (mContentBean == null) {
            // Parsing "{}" yields a bean with default fields, so the later reads need no null
            // checks on the bean itself.
            mContentBean = new Gson().fromJson("{}", ContentBean.class);
        }
        //内容
        mTvContent.setVisibility(TextUtils.isEmpty(mContentBean.textContent) ? View.GONE : View.VISIBLE);
        mTvContent.setText(TextUtils.isEmpty(mContentBean.textContent) ? "" : mContentBean.textContent);
        //图片
        ArrayList<String> mImgList = new ArrayList<>();
        PreviewSingleImageAdapter previewSingleImageAdapter;
        // The comma-separated URL string splits into list items, e.g. "a.jpg,b.jpg" gives two;
        // with no images the adapter gets an empty list and an empty description.
        if(!TextUtils.isEmpty(mContentBean.imageUrl)){
            CommonUtil.arraytolist(mContentBean.imageUrl.split(","), mImgList);
            previewSingleImageAdapter = new PreviewSingleImageAdapter(mImgList, mContentBean.imageDescription);
        }
        else{
            previewSingleImageAdapter = new PreviewSingleImageAdapter(mImgList, "");
        }
        // Sets up the layout and divider before attaching the adapter built above.
        CommonUtil.initVerticalRecycleView(this, mRvImg, R.drawable.recycler_view_divider_bg_height_10);
        mRvImg.setAdapter(previewSingleImageAdapter);

        //附件

        mRlFile.setVisibility(TextUtils.isEmpty(mContentBean.file) ? View.GONE : View.VISIBLE);
        // Shows names when present, else the raw file value, with a fallback text when the size is
        // empty.
        mTvFileName.setText(TextUtils.isEmpty(dataBean.names) ? mContentBean.file : dataBean.names);
        mTvFileSize.setText(TextUtils.isEmpty(dataBean.fileSizes) ? "未知大小" : dataBean.fileSizes);
        //收藏
        setCollectStatus();
        //点赞
        setPriseStatus();
    }

    /**
     * 显示更多（删除）
     */
    private void showMoreDialog() {
        // Only one item exists, so position 0 is delete; the dialog is dismissed after any item
        // tap.
        String[] items = new String[]{"删除"};

        int[] colors = {R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(this, items, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //删除
                if (position == 0) {
                    showDeleteDialog();
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * 显示删除通知的对话框
     */
    private void showDeleteDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该通知吗？删除后不可恢复", "取消", "确定删除",
                new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        mHud.show();
                        // The HUD shown here is cleared by onDeleteSuccess or onDeleteFail through
                        // setDataStatus.
                        presenter.deleteNotice(mNoticeId, mSendFlg);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Builds defaults first (fixed text and logo), then overrides them from the parsed content;
     * the same link, built from the notice id, becomes the url, title url and site url.
     */
    private NewsShareDialog createShareDialog() {
        if (dataBean == null) {
            return null;
        }
        //初始化
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(dataBean.title);
        shareBean.setContentText("点击查看详情");
        shareBean.setImageUrl("http://static.assets.example/matter/logoWE17.jpg");
        if (!TextUtils.isEmpty(dataBean.content)) {
            // Reached only for non-empty content; the text replaces the default message when
            // present.
            ContentBean contentBean = new Gson().fromJson(dataBean.content, new TypeToken<ContentBean>() {
            }.getType());
            if (!TextUtils.isEmpty(contentBean.textContent)) {
                shareBean.setContentText(contentBean.textContent);
            }
            if (!TextUtils.isEmpty(contentBean.imageUrl)) {
                // Only the first image is shared, e.g. "a.jpg,b.jpg" gives "a.jpg"; without images
                // the logo depends on whether the user repository reports a normal account.
                shareBean.setImageUrl(contentBean.imageUrl.split(",")[0]);
            } else {
                //如果当前是总的界面显示logo
                if (UserRepository.getInstance().isNormal()) {
                    shareBean.setImageUrl("http://static.assets.example/matter/logoWE17.jpg");
                } else {
                    shareBean.setImageUrl(UserRepository.getInstance().getCurrentOLogo());
                }
            }
        }
        String url = "https://www.notice-site.example/jsp/webh5/yqxdt/h5Notice.html?id=" + dataBean.id;

        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);

        // Stored so onResumeFragments can reset its loading state later.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        return newsShareDialog;
    }

    private void showShareDialog() {
        NewsShareDialog dialog = createShareDialog();
        if (dialog != null) {
            // Nothing is shown when details have not loaded, since createShareDialog then returns
            // null.
            dialog.show(getSupportFragmentManager(), "NewsShareDialog");
        }
    }
}
