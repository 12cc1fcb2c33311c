/*
 * Lets a publisher choose the cover style, visibility range, author display, optional activity fee
 * and sync organisations for a news item, and pick and crop its cover images. All choices live in
 * a ShareInformationBean that is read from the file cache under "info_data" and written back there
 * on save or back; in reedit or copy-edit mode it is first filled from a cached
 * InformationBean.DataBean through transFromBean. Tapping an image sets the crop options, opens
 * the album through TakePhotoHelper, sends the picked picture to CropViewActivity, and
 * onActivityResult writes the cropped bitmap to a file and stores its path in the bean.
 * toCheckCanCommit runs after each change that affects completeness, colours the save button and
 * gates saving; the previous image paths kept in the temp fields let a type switch restore earlier
 * picks.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.set_detail;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TimeUtil;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * == 发布之设置图片
 */
public class SetInfoDetailActivity extends TakePhotoActivity {

    private static final String TAG = "SetInfoDetailActivity";
    public static final int RES_SAVE = 20;

    /**
     * Filled by initImgSize on each onCreate from SizeUtil; being static, they are shared by every
     * instance and hold the last measured sizes.
     */
    private static int BIG_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    private static int SMALL_IMG_WIDTH;
    private static int SMALL_IMG_HEIGHT;

    @BindView(R.id.ck_show_auther)
    CheckBox ckShowAuther;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_place)
    TextView tvNoticePlace;
    @BindView(R.id.tv_notice_auther)
    TextView tvNoticeAuther;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;
    @BindView(R.id.tv_big_time)
    TextView tvBigTime;
    @BindView(R.id.tv_big_place)
    TextView tvBigPlace;
    @BindView(R.id.tv_big_auther)
    TextView tvBigAuther;
    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;
    @BindView(R.id.tv_three_place)
    TextView tvThreePlace;
    @BindView(R.id.tv_three_auther)
    TextView tvThreeAuther;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.tv_small_time)
    TextView tvSmallTime;
    @BindView(R.id.tv_small_auther)
    TextView tvSmallAuther;
    @BindView(R.id.tv_small_shop_name)
    TextView tvSmallShopName;
    @BindView(R.id.img_small_diagram)
    ImageView imgSmallDiagram;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.lt_one_img)
    LinearLayout ltOneImg;
    @BindView(R.id.lt_three_img)
    LinearLayout ltThreeImg;
    @BindView(R.id.lt_big)
    LinearLayout ltBig;
    @BindView(R.id.lt_notice)
    LinearLayout ltNotice;
    @BindView(R.id.lt_type)
    RelativeLayout mLtType;
    @BindView(R.id.rl_set_fee)
    RelativeLayout mRlSetFee;
    @BindView(R.id.et_set_activity_fee)
    EditText mEtSetFee;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_sync_org)
    TextView mTvSyncOrg;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.img_arrow_sync)
    ImageView mIvArrowSync;
    @BindView(R.id.rl_sync_send)
    RelativeLayout mRlSyncSend;

    private KProgressHUD mHud;

    /**
     * Set to the crop output path when an image is cropped and cleared on a type switch; the path
     * that is actually saved is the copy stored in shareInfo.
     */
    private File singleFile, fileOne, fileTwo, fileThree, bigFile;
    /**
     * The single working state of the screen: filled in getIntentData, changed by every listener
     * and result, and cached under "info_data" on save and on back.
     */
    ShareInformationBean shareInfo;

    private TakePhotoHelper helper;
    /**
     * Indices match shareInfo.typePosition: 0 single-image cover, 1 three-image cover, 2 big-image
     * cover, 3 notice.
     */
    private List<String> typeList;
    /**
     * Indices match shareInfo.rangePosition: 0 unrestricted, 1 internal only, 2 staff only.
     */
    private List<String> rangeList;
    private Dialog typeDialog, rangeDialog;

    String bigInfoCacheKey = Constants.KEY_SELECT_BIG_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() +
            UserRepository.getInstance().currentOrgid();

    /**
     * Hold the last known path for each cover slot so that switching type in showSelectTypeDialog
     * and back again restores the earlier pick; they are refreshed by toCheckCanCommit and by each
     * crop result. Single and big covers both use shareInfo.singleFilePath, so they need separate
     * slots here.
     */
    private String tempOnePath = null;
    private String tempTwoPath = null;
    private String tempThreePath = null;
    private String tempSinglePath = null;
    private String tempBigPath = null;
    //小图
    private String mSmallAuthor = "";
    private boolean reeditFlg;//是否是历史资讯修改后的重新编辑
    private boolean copyEditFlg;//是否是历史资讯复制编辑
    private String selectType = "01";
    private InformationBean.DataBean oldBean;//用于复制或修改展示数据
    /**
     * Comma-separated org ids; filled from the old bean, from SetSyncOrgActivity, or on save from
     * the current org id when still empty.
     */
    private String syncOrg;//同步修改机构ID
    /**
     * Set by toShowWhitchType for the layout that ends up shown: 1000 for the big cover, 300 for
     * three images.
     */
    private int integral = 300;
    private boolean canChooseBigPic = true;
    /**
     * One option object reused for every pick: showImageCanMoveHint sets the aspect ratio and
     * output size, handleShowPic adds the source, so the settings of the last tapped image go with
     * the next crop.
     */
    private CropOption cropOption = new CropOption();

    // 当前编辑具体某一个图片 1表示第一张
    int pendingImageSlot;

    /**
     * Builds shareInfo from the cached "info_data" and, in reedit or copy-edit mode, overwrites
     * fields from the old bean, then paints the previews. It writes to bound views, so it must
     * follow ButterKnife.bind, and it must precede initData, which indexes typeList and rangeList
     * with the bean's positions.
     */
    private void getIntentData() {
        shareInfo = FileCacheManager.getInstance(this).getCache("info_data",
                ShareInformationBean.class);
        reeditFlg = getIntent().getBooleanExtra("arg_publish_reedit", false);
        copyEditFlg = getIntent().getBooleanExtra("arg_publish_copy_edit", false);

        canChooseBigPic = getIntent().getBooleanExtra("bigPicFlag", true);
        if (reeditFlg) {
            // Exactly one org id in the old bean greys out the sync row: fixed label, hidden arrow
            // and no click.
            mTvSync.setText("同步修改");
            oldBean = FileCacheManager.getInstance(this).getCache("edit_old_data",
                    InformationBean.DataBean.class);
            transFromBean(oldBean);
            if (oldBean.getOrgids().size() == 1) {
                mTvSyncOrg.setText("无同步修改机构");
                mIvArrowSync.setVisibility(View.INVISIBLE);
                mRlSyncSend.setEnabled(false);
            }
        }

        // If both flags are set this transFromBean runs second, so the copy-edit data wins for
        // every field it writes.
        if (copyEditFlg) {
            oldBean = FileCacheManager.getInstance(this).getCache("copy_edit_data",
                    InformationBean.DataBean.class);
            transFromBean(oldBean);
        }

        // A bean exists here in both edit modes because transFromBean creates one; only a plain
        // publish without a cached bean starts from a fresh bean and skips the preview painting.
        if (shareInfo == null) {
            shareInfo = new ShareInformationBean();
        } else {
            // A restored single-image or notice bean is turned into a big cover; a three-image
            // bean keeps type 1.
            if (shareInfo.typePosition == 0 || shareInfo.typePosition == 3) {
                shareInfo.typePosition = 2;
            }

            // The title goes into all four preview layouts, and only when non-empty, so the layout
            // text stays otherwise.
            if (shareInfo.title != null && !shareInfo.title.isEmpty()) {
                tvSmallTitle.setText(shareInfo.title);
                tvBigTitle.setText(shareInfo.title);
                tvThreeTitle.setText(shareInfo.title);
                tvNoticeTitle.setText(shareInfo.title);
            }

            // 编辑修改或者复制编辑
            boolean isEdit = reeditFlg || copyEditFlg;
            if (StringUtils.isEmptyString(shareInfo.singleFilePath) && StringUtils.isEmptyString(shareInfo.onePath) && StringUtils.isEmptyString(shareInfo.twoPath) && StringUtils.isEmptyString(shareInfo.threePath)) {
                PicassoUtil.showImageWithDefault(this, isEdit ? shareInfo.singleFilePath : ("file://" + shareInfo.singleFilePath), imgSmallDiagram, R.mipmap.addpic_command_default);
                PicassoUtil.showImageWithDefault(this, isEdit ? shareInfo.singleFilePath : ("file://" + shareInfo.singleFilePath), imgBig, R.mipmap.bigpic_command_default);
                // Skipping Picasso's memory cache makes a file that the crop step rewrote under
                // the same fixed name load afresh instead of from memory.
                Picasso.get().load(isEdit ? shareInfo.onePath : ("file://" + shareInfo.onePath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgOne);
                Picasso.get().load(isEdit ? shareInfo.twoPath : ("file://" + shareInfo.twoPath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgTwo);
                Picasso.get().load(isEdit ? shareInfo.threePath : ("file://" + shareInfo.threePath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgThree);
            } else {
                PicassoUtil.showImageWithDefault(this, isEdit ? shareInfo.singleFilePath : ("file://" + shareInfo.singleFilePath), imgSmallDiagram, R.mipmap.addpic_command_default);
                PicassoUtil.showImageWithDefault(this, isEdit ? shareInfo.singleFilePath : ("file://" + shareInfo.singleFilePath), imgBig, R.mipmap.bigpic_command_default);
                Picasso.get().load(isEdit ? shareInfo.onePath : ("file://" + shareInfo.onePath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgOne);
                Picasso.get().load(isEdit ? shareInfo.twoPath : ("file://" + shareInfo.twoPath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgTwo);
                Picasso.get().load(isEdit ? shareInfo.threePath : ("file://" + shareInfo.threePath)).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgThree);

            }
            // "01" hides the author in every preview. The checkbox is set here before initListener
            // attaches its listener, so this call does not run the listener.
            if ("01".equals(shareInfo.autherFlag)) {
                tvBigAuther.setVisibility(View.GONE);
                tvNoticeAuther.setVisibility(View.GONE);
                tvSmallAuther.setVisibility(View.GONE);
                tvThreeAuther.setVisibility(View.GONE);
                ckShowAuther.setChecked(false);
            } else {
                tvBigAuther.setVisibility(View.VISIBLE);
                tvNoticeAuther.setVisibility(View.VISIBLE);
                tvSmallAuther.setVisibility(View.VISIBLE);
                tvThreeAuther.setVisibility(View.VISIBLE);
                ckShowAuther.setChecked(true);
            }
            // Shows the layout for the restored type and sets the save button state.
            toShowWhitchType(shareInfo.typePosition);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // A picked picture always goes to cropping first; it reaches the bean only through the
        // crop result.
        handleShowPic(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Keeps the base handling and adds a centred toast.
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeCancel() {
        Debug.log("selectImage", "选择图片取消");
    }

    private void handleShowPic(TResult result) {
        // The original picked path becomes the crop source; the result returns to onActivityResult
        // under CROP_VIEW_CODE.
        String absolutePath = result.getImage().getOriginalPath();
        Intent intent = new Intent(this, CropViewActivity.class);
        cropOption.setSourceUri(absolutePath);
        intent.putExtra("crop_option", cropOption);
        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, dark status bar icons are requested and the window draws a solid
        // status bar; the translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
        // which setStatusBarColor needs to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //获取当前界面view
            View decorView = window.getDecorView();
            //状态栏使用深色图标
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            //由窗口绘制状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
        }
        setContentView(R.layout.activity_set_information_detail);
        // Views must be bound before getIntentData and initData write to them.
        ButterKnife.bind(this);
        mHud = HUDUtils.create(this);

        // getIntentData comes first because initData reads shareInfo's type and range positions.
        getIntentData();
        initImgSize();
        initData();
        initListener();
    }

    private void initImgSize() {
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(this);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(this);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(this);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(this);
        // The casts rely on the layout: imgOne and imgBig sit in LinearLayouts, imgSmallDiagram in
        // a RelativeLayout. One params object is given to all three images, so they share one
        // size.
        LinearLayout.LayoutParams lt = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
        lt.width = SMALL_IMG_WIDTH;
        lt.height = SMALL_IMG_HEIGHT;

        imgOne.setLayoutParams(lt);
        imgTwo.setLayoutParams(lt);
        imgThree.setLayoutParams(lt);
        RelativeLayout.LayoutParams rt = (RelativeLayout.LayoutParams) imgSmallDiagram.getLayoutParams();
        rt.width = SMALL_IMG_WIDTH;
        rt.height = SMALL_IMG_HEIGHT;
        imgSmallDiagram.setLayoutParams(rt);
        LinearLayout.LayoutParams lm = (LinearLayout.LayoutParams) imgBig.getLayoutParams();
        lm.width = BIG_IMG_WIDTH;
        lm.height = BIG_IMG_HEIGHT;
        imgBig.setLayoutParams(lm);
    }

    private void initListener() {
        //作者显示设置 选中时显示作者
        ckShowAuther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to "00" (author shown) and unchecked to "01" (hidden), the same
                // codes getIntentData reads.
                shareInfo.autherFlag = isChecked ? "00" : "01";
                if (isChecked) {
                    tvBigAuther.setVisibility(View.VISIBLE);
                    tvNoticeAuther.setVisibility(View.VISIBLE);
                    tvSmallAuther.setVisibility(View.VISIBLE);
                    tvThreeAuther.setVisibility(View.VISIBLE);
                } else {
                    tvBigAuther.setVisibility(View.GONE);
                    tvNoticeAuther.setVisibility(View.GONE);
                    tvSmallAuther.setVisibility(View.GONE);
                    tvThreeAuther.setVisibility(View.GONE);
                }
            }
        });

        mEtSetFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save state is re-evaluated on each edit; the trimmed text is stored as the
                // fee.
                toCheckCanCommit();
                shareInfo.money = mEtSetFee.getText().toString().trim();
            }
        });
    }

    private void initData() {
        // If any of camera, read or write storage is missing, all three are requested together
        // with request code 1.
        toGetPermission();
        // Today's date as month and day, shown as the publish time in every preview.
        String day = TimeUtil.getDateWithFormater("MM月dd日");
        tvBigTime.setText(day);
        tvNoticeTime.setText(day);
        tvSmallTime.setText(day);
        tvThreeTime.setText(day);
        helper = new TakePhotoHelper(this, getTakePhoto(), false);

        typeList = new ArrayList<>();
        typeList.add("单图封面");
        typeList.add("三图封面");
        typeList.add("大图封面");
        typeList.add("通知");
        rangeList = new ArrayList<>();
        rangeList.add("不限");
        rangeList.add("仅内部");
        rangeList.add("仅员工");

        // Assumes typePosition is 0 to 3 and rangePosition 0 to 2, the sizes of the two label
        // lists.
        tvType.setText(typeList.get(shareInfo.typePosition));
        tvRange.setText(rangeList.get(shareInfo.rangePosition));

        // Org name and user name fill only when orgmap is non-null; otherwise the layout defaults
        // stay and mSmallAuthor remains "".
        User userBean = UserRepository.getInstance().getUserBean();
        User.OrgMapBean orgmap = userBean.getOrgmap();
        if (orgmap != null) {
            if (orgmap.getOname() != null) {
                tvNoticePlace.setText(orgmap.getOname());
                tvBigPlace.setText(orgmap.getOname());
                tvThreePlace.setText(orgmap.getOname());
                tvSmallShopName.setText(orgmap.getOname());
            }
            String uname = userBean.getUser().getUname();
            if (uname != null) {
                tvThreeAuther.setText(uname);
                tvNoticeAuther.setText(uname);
                tvBigAuther.setText(uname);
                mSmallAuthor = uname;
            }
            // Names longer than 6 characters show their first 6 characters plus "...". This only
            // happens when orgmap is non-null.
            if (mSmallAuthor.length() > 6) {
                String fuzzyauthor = mSmallAuthor.subSequence(0, 6) + "...";
                tvSmallAuther.setText(fuzzyauthor);
            } else {
                tvSmallAuther.setText(mSmallAuthor);
            }
        }
        // toShowWhitchType also resets rangePosition and the range label for the shown style, so
        // the range label set just above is overwritten.
        toShowWhitchType(shareInfo.typePosition);
        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mTvOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        // Sets the sync-org label from the chosen orgs and the user's org count.
        showSyncOrgInfo();
    }

    @OnClick({R.id.rl_range, R.id.tv_save, R.id.img_one, R.id.img_two, R.id.img_three, R.id.rl_type,
            R.id.img_big, R.id.img_back, R.id.img_small_diagram, R.id.lt_type, R.id.rl_sync_send})
    public void onClick(View v) {
        Intent mIntent = null;
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.lt_type:
                showSelectTypeDialog();
                break;
            case R.id.rl_range:
                // A notice is fixed to internal only; other types open SelectInforTypeActivity
                // with the current range, and the pick returns under request code 2.
                if (shareInfo.typePosition != 3) {
                    mIntent = new Intent(this, SelectInforTypeActivity.class);
                    if (shareInfo != null) {
                        mIntent.putExtra("position", shareInfo.rangePosition);
                    }
                    mIntent.putExtra("type", "range");
                    startActivityForResult(mIntent, 2);
                } else {
                    ToastUtil.toastCenter(this, "通知类型的资讯仅内部可见,无法更改");
                }
                break;
            case R.id.img_one:
                // The slot tells the crop result which of the three images to replace; it is read
                // only when typePosition is 1.
                pendingImageSlot = 1;
                // Small covers crop at 114:73 with a 684 by 438 output, exactly six times the
                // ratio; the big cover uses 16:9 at 800 by 450, fifty times.
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_two:
                pendingImageSlot = 2;
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_three:
                pendingImageSlot = 3;
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_big:
                showImageCanMoveHint(16, 9, 800, 450);
                break;
            case R.id.img_small_diagram:
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.tv_save:
                // Network comes first, then completeness; a failed check never leaves the screen.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(SetInfoDetailActivity.this, "当前网络不可用，请检查网络设置");
                } else if (toCheckCanCommit()) {
                    // For a reedit the user picks the update kind: left stores updatetype "00",
                    // right "01". Both branches cache the bean, fall back to the current org id
                    // when no sync orgs were set, and return RESULT_OK with arg_save_flag true.
                    if (reeditFlg) {
                        DialogUtil.showReeditHintDialog(this, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                shareInfo.updatetype = "00";
                                Intent intent = new Intent();
                                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data",
                                        shareInfo);
                                intent.putExtra("arg_save_flag", true);
                                if (TextUtils.isEmpty(syncOrg)) {
                                    syncOrg = UserRepository.getInstance().getCurrentOId();
                                }
                                intent.putExtra("sync_org", syncOrg);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onRightClick() {
                                shareInfo.updatetype = "01";
                                Intent intent = new Intent();
                                intent.putExtra("arg_save_flag", true);
                                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data",
                                        shareInfo);
                                if (TextUtils.isEmpty(syncOrg)) {
                                    syncOrg = UserRepository.getInstance().getCurrentOId();
                                }
                                intent.putExtra("sync_org", syncOrg);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        // Outside reedit, updatetype is left as it is.
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data",
                                shareInfo);
                        Intent intent = new Intent();
                        intent.putExtra("arg_save_flag", true);
                        if (TextUtils.isEmpty(syncOrg)) {
                            syncOrg = UserRepository.getInstance().getCurrentOId();
                        }
                        intent.putExtra("sync_org", syncOrg);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // The fee message is shown only for an activity whose fee is blank.
                    if (TextUtils.equals(shareInfo.activityflg, "01")
                            && StringUtils.isEmptyString(mEtSetFee.getText().toString().trim())) {
                        ToastUtil.toastCenter(SetInfoDetailActivity.this, "请设置活动费用！");
                    } else {
                        ToastUtil.toastCenter(SetInfoDetailActivity.this, "资讯图片未完全选择！");
                    }
                }
                break;
            case R.id.rl_sync_send:
                // Passes the current sync list and the reedit flag; the answer returns under
                // GET_SYNC_SEND_ORG.
                Intent intentOrgs = new Intent(this, SetSyncOrgActivity.class);
                intentOrgs.putExtra("sync_orgids", shareInfo.getSyncOrgs());
                intentOrgs.putExtra("arg_publish_reedit", reeditFlg);
                startActivityForResult(intentOrgs, RequestCode.GET_SYNC_SEND_ORG);
                break;
            default:
                break;
        }
    }

    /**
     * 方法作用：展示选择类型的dialog
     */
    private void showSelectTypeDialog() {
        // While the type popup is open the arrow shows folded and save is hidden; onDialogDismiss
        // undoes both.
        imgArrow.setImageResource(R.mipmap.fold);
        tvSave.setVisibility(View.GONE);

        PopUtils.selectNewsCoverType(this, mLtType, shareInfo.typePosition, new PopUtils.ClickTypeCallBack() {
            @Override
            public void onSelectType(int type) {
                tvType.setText(typeList.get(type));
                title.setText(typeList.get(type));

                // Only a real change resets the picked files and restores paths from the temp
                // fields. Example: a big image picked, a switch to three images and back to 2 puts
                // tempBigPath into singleFilePath again.
                if (shareInfo.typePosition != type) {


                    singleFile = null;
                    fileOne = null;
                    fileTwo = null;
                    fileThree = null;
                    shareInfo.typePosition = type;
                    shareInfo.onePath = tempOnePath;
                    shareInfo.twoPath = tempTwoPath;
                    shareInfo.threePath = tempThreePath;
                    // Only a non-null temp path overwrites singleFilePath, so a path from the
                    // other single-path style can stay in place.
                    if (shareInfo.typePosition == 0) {
                        if (null != tempSinglePath) {
                            shareInfo.singleFilePath = tempSinglePath;
                        }
                    }
                    if (shareInfo.typePosition == 2) {
                        if (tempBigPath != null) {
                            shareInfo.singleFilePath = tempBigPath;
                        }
                    }
                    toShowWhitchType(type);
                }
            }

            @Override
            public void onDialogDismiss() {
                imgArrow.setImageResource(R.mipmap.arrow_down);
                tvSave.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showSyncOrgInfo() {
        // Sync needs more than one org role. Example: four roles and an empty sync list show
        // "3个机构可选".
        if (UserRepository.getInstance().getUserBean().getOrguserroleKey().size() > 1) {
            if (!TextUtils.isEmpty(shareInfo.getSyncOrgs())) {
                List<String> syncOrgs = CommonUtil.stringToList(shareInfo.getSyncOrgs(), ",");
                // The current org is dropped before counting, so a list "A,B,C" with current org A
                // reads as two selected.
                syncOrgs.remove(UserRepository.getInstance().getCurrentOId());
                if (syncOrgs.size() > 0) {
                    mTvSyncOrg.setText("已选" + syncOrgs.size() + "个机构");
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    // In reedit, no other selected org locks the row; otherwise the number of
                    // selectable orgs is shown.
                    if (reeditFlg) {
                        mTvSyncOrg.setText("无同步修改机构");
                        mIvArrowSync.setVisibility(View.INVISIBLE);
                        mRlSyncSend.setEnabled(false);
                    } else {
                        mTvSyncOrg.setText((UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                    }
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }
            } else {
                mTvSyncOrg.setText((UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
            }
        } else {
            mTvSyncOrg.setText("名下无更多机构");
            mIvArrowSync.setVisibility(View.INVISIBLE);
            mRlSyncSend.setEnabled(false);
        }
    }

    /**
     * 方法作用：根据类型 展示封面样式界面
     *
     * @param type 封面类型
     */
    private void toShowWhitchType(int type) {
        // An incoming 0 or 3 becomes 2 before the branches, so those requests show the big-cover
        // layout with range 0 and integral 1000.
        if (type == 0 || type == 3) type = 2;
        if (type == 0) {
            ltOneImg.setVisibility(View.VISIBLE);
            ltThreeImg.setVisibility(View.GONE);
            ltBig.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("单图封面");
            shareInfo.rangePosition = 0;
            tvRange.setText("不限");
            integral = 100;
        } else if (type == 1) {
            ltThreeImg.setVisibility(View.VISIBLE);
            ltOneImg.setVisibility(View.GONE);
            ltBig.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("三图封面");
            shareInfo.rangePosition = 0;
            tvRange.setText("不限");
            integral = 300;
        } else if (type == 2) {
            ltBig.setVisibility(View.VISIBLE);
            ltThreeImg.setVisibility(View.GONE);
            ltOneImg.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("大图封面");
            shareInfo.rangePosition = 0;
            tvRange.setText("不限");
            integral = 1000;
        } else if (type == 3) {
            ltNotice.setVisibility(View.VISIBLE);
            ltBig.setVisibility(View.GONE);
            ltThreeImg.setVisibility(View.GONE);
            ltOneImg.setVisibility(View.GONE);
            title.setText("通知");
            shareInfo.rangePosition = 1;
            tvRange.setText("仅内部");
            integral = 0;
        }

        // Every layout change refreshes the save button.
        toCheckCanCommit();

    }

    /**
     * Decides whether saving is allowed: check1 needs the images for the current type, check2
     * needs a fee when the item is an activity. It also copies the current paths into the temp
     * fields, which showSelectTypeDialog relies on.
     */
    private boolean toCheckCanCommit() {//判断是否可以提交
        boolean check1;
        switch (shareInfo.typePosition) {
            case 0:
                tempSinglePath = shareInfo.singleFilePath;
                if (tempSinglePath == null) {
                    check1 = false;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    check1 = true;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
                break;
            case 1:
                tempOnePath = shareInfo.onePath;
                tempTwoPath = shareInfo.twoPath;
                tempThreePath = shareInfo.threePath;
                if (tempOnePath == null || tempTwoPath == null || tempThreePath == null) {
                    check1 = false;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    check1 = true;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
                break;
            case 2:
                tempBigPath = shareInfo.singleFilePath;
                if (tempBigPath == null) {
                    check1 = false;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    check1 = true;
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
                break;
            // A notice needs no image.
            case 3:
                check1 = true;
                tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                break;
            // Any other type value blocks saving.
            default:
                check1 = false;
                break;
        }

        // Only when activityflg is "01" must the fee box hold non-blank text; other items pass.
        boolean check2;
        //是否是活动
        if (TextUtils.equals(shareInfo.activityflg, "01")) {
            //获取编辑框输入的价格
            String money = mEtSetFee.getText().toString().trim();

            check2 = !StringUtils.isEmptyString(money);
        } else {
            check2 = true;
        }

        // The combined result sets the final colour, overriding the one set per case. Example: a
        // big image chosen but no fee on an activity gives check1 true, check2 false, and the
        // disabled colour.
        if (check1 && check2) {
            tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        } else {
            tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        }

        if (check1 && check2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Caches the bean on a background thread behind a progress HUD, then returns RESULT_OK
        // with arg_save_flag false on the UI thread. The base back handling is not called; finish
        // closes the screen. The isFinishing guard skips the second finish if the screen is
        // already closing.
        mHud.show();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data",
                        shareInfo);
                SetInfoDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (SetInfoDetailActivity.this.isFinishing()) return;
                        mHud.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("arg_save_flag", false);
                        SetInfoDetailActivity.this.setResult(RESULT_OK, intent);
                        SetInfoDetailActivity.this.finish();
                    }
                });

            }
        });
    }

    private void toGetPermission() {
        // Any one missing permission triggers the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing position extra defaults to 0, unrestricted.
        if (requestCode == 2 && resultCode == SelectInforTypeActivity.RESULTCODE) {
            if (data != null) {
                int typePosition = data.getIntExtra("position", 0);
                shareInfo.rangePosition = typePosition;
                tvRange.setText(rangeList.get(shareInfo.rangePosition));
            }
        }
        // The returned org string replaces the bean's list and the label is recomputed.
        if (requestCode == RequestCode.GET_SYNC_SEND_ORG && resultCode == RESULT_OK) {
            if (data != null) {
                syncOrg = data.getStringExtra("sync_send_org_data");
                shareInfo.setSyncOrgs(syncOrg);
                showSyncOrgInfo();
            }
        }
        // On success the cropped file is decoded; a bitmap that fails to decode is dropped with no
        // message. Each slot is written under its own fixed file name, so a new crop replaces the
        // earlier file for that slot, and a notice type stores nothing.
        if (requestCode == RequestCode.CROP_VIEW_CODE) {
            if (resultCode == RESULT_OK) {
                String cropImageAbsolutePath = data.getStringExtra("arg_crop_view_uri");
                Bitmap bitmap = BitmapUtil.getImageBitmap(cropImageAbsolutePath);
                if (bitmap == null) {
                    return;
                }
                switch (shareInfo.typePosition) {
                    case 0:
                        singleFile = new File(cropImageAbsolutePath);
                        // The bean gets the path of the copy written by bitmapToFile, while
                        // singleFile keeps the crop output path.
                        shareInfo.singleFilePath = CommonUtil.bitmapToFile(bitmap, "single.jpg").getPath();
                        tempSinglePath = shareInfo.singleFilePath;
                        imgSmallDiagram.setImageBitmap(bitmap);
                        toCheckCanCommit();

                        break;
                    case 2:
                        bigFile = new File(cropImageAbsolutePath);
                        shareInfo.singleFilePath = CommonUtil.bitmapToFile(bitmap, "bigimg.jpg").getPath();
                        tempBigPath = shareInfo.singleFilePath;
                        imgBig.setImageBitmap(bitmap);
                        toCheckCanCommit();
                        break;
                    case 1:
                        // pendingImageSlot picks the target; any value other than 1 to 3 stores
                        // nothing but still refreshes the button.
                        if (pendingImageSlot == 1) {
                            fileOne = new File(cropImageAbsolutePath);
                            shareInfo.onePath = CommonUtil.bitmapToFile(bitmap, "oneimg.jpg").getPath();
                            tempOnePath = shareInfo.onePath;
                            imgOne.setImageBitmap(bitmap);
                        } else if (pendingImageSlot == 2) {
                            fileTwo = new File(cropImageAbsolutePath);
                            shareInfo.twoPath = CommonUtil.bitmapToFile(bitmap, "twoimg.jpg").getPath();
                            tempTwoPath = shareInfo.twoPath;
                            imgTwo.setImageBitmap(bitmap);
                        } else if (pendingImageSlot == 3) {
                            fileThree = new File(cropImageAbsolutePath);
                            shareInfo.threePath = CommonUtil.bitmapToFile(bitmap, "threeimg.jpg").getPath();
                            tempThreePath = shareInfo.threePath;
                            imgThree.setImageBitmap(bitmap);
                        }
                        toCheckCanCommit();
                        break;
                }
            }
        }
    }

    /**
     * Sets the crop shape and output size, then opens the album, showing a one-off hint first.
     */
    private void showImageCanMoveHint(int aspectX, int aspectY, int outputWidth, int outputHeight) {
        cropOption.setAspectX(aspectX);
        cropOption.setAspectY(aspectY);
        cropOption.setOutputWidth(outputWidth);
        cropOption.setOutputHeight(outputHeight);
        // The hint flag is stored per user id, so each user sees the hint once, after which the
        // album opens at once.
        if ((boolean) PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), false)) {
            helper.selectFromAlbum();
            return;
        }
        DialogUtil.showComfirmDialog(this, "友情提示!", "裁剪资讯图片时，您可缩放图片大小或移动图片位置以确定裁剪范围。", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                // The album opens first, then the hint is recorded as seen.
                helper.selectFromAlbum();
                PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), true);
            }
        });

    }

    /**
     * Shows the big-cover hint from a string resource; confirming only dismisses it.
     */
    private void showBigImageHint() {
        DialogUtil.showCommitDialog(SetInfoDetailActivity.this, "友情提示!",
                getResources().getString(R.string.big_information_hint), null, null,
                new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    /**
     * Copies the old bean's author flag, cover type, range, image URLs and org ids into shareInfo,
     * creating it if needed.
     */
    private void transFromBean(InformationBean.DataBean bean) {
        if (shareInfo == null) {
            shareInfo = new ShareInformationBean();
        }
        shareInfo.autherFlag = bean.getHideflg();
        if (!StringUtils.isEmptyString(bean.getShowtype())) {
            // The second character of the two-character codes is the position: showtype "02" gives
            // type 2, showpeople "01" gives range 1. Both strings must have at least two
            // characters.
            shareInfo.typePosition = Integer.parseInt(bean.getShowtype().charAt(1) + "");
            shareInfo.rangePosition = Integer.parseInt(bean.getShowpeople().charAt(1) + "");
            if (TextUtils.equals("00", bean.getShowtype())) {
                shareInfo.singleFilePath = bean.getPicurl();
            } else if (TextUtils.equals("01", bean.getShowtype())) {
                // The URL list is split on commas; "a,,c" sets onePath and threePath and leaves
                // twoPath as it was.
                String[] threeStrs = bean.getPicurl().split(",");
                if (threeStrs.length > 0 && !TextUtils.isEmpty(threeStrs[0])) {
                    shareInfo.onePath = threeStrs[0];
                }
                if (threeStrs.length > 1 && !TextUtils.isEmpty(threeStrs[1])) {
                    shareInfo.twoPath = threeStrs[1];
                }
                if (threeStrs.length > 2 && !TextUtils.isEmpty(threeStrs[2])) {
                    shareInfo.threePath = threeStrs[2];
                }
            } else if (TextUtils.equals("02", bean.getShowtype())) {
                shareInfo.singleFilePath = bean.getPicurl();
            }
        }
        // Org ids are joined with commas so they match the format that showSyncOrgInfo splits.
        syncOrg = CommonUtil.listToString(bean.getOrgids(), ",");
        shareInfo.setSyncOrgs(syncOrg);
    }
}
