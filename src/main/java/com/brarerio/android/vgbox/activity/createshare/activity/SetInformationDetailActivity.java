/*
 * Lets a user set how a news item will be presented before it is saved: the cover layout (single
 * small image, three images, big image or notice), the visibility range, whether the author is
 * shown, an activity fee, and which organizations receive a synced copy. A ShareInformationBean
 * comes from the "bean" intent extra, or a new one is created, and it is shown in preview layouts.
 * Click handlers, dialogs, image-picker callbacks and sub-activity results then change it. Both
 * save and back return it with result code 9090 and an "issave" flag. toCheckCanCommit is the
 * single completeness gate: it recolors the save button, decides whether save proceeds, and is
 * re-run after every change that can affect completeness.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TimeUtil;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建资讯详情页
 */
public class SetInformationDetailActivity extends TakePhotoActivity {


    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.lt_three_img)
    LinearLayout ltThreeImg;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.lt_one_img)
    LinearLayout ltOneImg;
    @BindView(R.id.img_small_diagram)
    ImageView imgSmallDiagram;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.lt_big)
    LinearLayout ltBig;
    @BindView(R.id.lt_notice)
    LinearLayout ltNotice;

    /**
     * Built by a field initializer, so it reflects the user and organization that are current when
     * the activity object is constructed, not any later switch.
     */
    String cacheKey = Constants.KEY_SELECT_BIG_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_notice_place)
    TextView tvNoticePlace;

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;

    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;

    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;

    @BindView(R.id.tv_small_time)
    TextView tvSmallTime;

    @BindView(R.id.tv_three_auther)
    TextView tvThreeAuther;

    @BindView(R.id.tv_three_place)
    TextView tvThreePlace;

    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;

    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.tv_small_shop_name)
    TextView tvSmallShopName;
    @BindView(R.id.tv_small_auther)
    TextView tvSmallAuther;
    @BindView(R.id.tv_big_auther)
    TextView tvBigAuther;
    @BindView(R.id.tv_big_place)
    TextView tvBigPlace;
    @BindView(R.id.tv_big_time)
    TextView tvBigTime;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.ck_show_auther)
    CheckBox ckShowAuther;
    @BindView(R.id.tv_notice_auther)
    TextView tvNoticeAuther;

    @BindView(R.id.img_arrow_sync)
    ImageView mIvArrowSync;

    @BindView(R.id.et_set_activity_fee)
    EditText mEtSetFee;
    @BindView(R.id.rl_set_fee)
    RelativeLayout mRlSetFee;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.rl_sync_send)
    RelativeLayout mRlSyncSend;
    @BindView(R.id.tv_sync_org)
    TextView mTvSyncOrg;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;

    /**
     * Created in initData from the superclass's getTakePhoto(); every image click goes through it,
     * so it must exist before the user can tap an image.
     */
    private TakePhotoHelper helper;

    /*单图--小图得路径*/
    private File singleFile;

    /*三图--三张中每张图片的路径*/
    private File fileOne, fileTwo, fileThree;
    /*大图--原图*/
    private File bigFile;

    private Dialog rangeDialog;
    /**
     * Indexed by shareInfo.rangePosition, both when the label is set in initData and when a result
     * arrives in onActivityResult; index 1 is the entry that toShowWhitchType forces for notices.
     */
    private List<String> rangeList;
    private Dialog typeDialog;
    /**
     * Indexed by shareInfo.typePosition, so the order here must match the 0 to 3 branches in
     * toShowWhitchType, handleShowPic and toCheckCanCommit.
     */
    private List<String> typeList;

    /*根据裁剪情况获得的比例*/
    static private int SMALL_IMG_WIDTH;
    /**
     * Static, so the values are shared by every instance; initImgSize overwrites them on each
     * onCreate before they are applied to the image views.
     */
    static private int SMALL_IMG_HEIGHT;
    static private int BIG_IMG_WIDTH;
    static private int BIG_IMG_HEIGHT;

    /**
     * The bean being edited; after getIntentData it is never null, and each later handler mutates
     * it in place before it is returned to the caller.
     */
    ShareInformationBean shareInfo;

    /**
     * Chooses which of the three slots handleShowPic fills for type 1; it keeps its last value,
     * and only the three-image clicks set it.
     */
    int picIndex; //表明正在操作是第几张图片

    /*图片临时路径*/
    private String tempOnePath = null, tempTwoPath = null, tempThreePath = null, tempSinglePath = null, tempBigPath = null;
    /*是否是重新编辑*/
    private String reeditFlg;
    // 重新编辑时的同步机构
    private String syncOrg;
    /**
     * Holds the full user name so initData can shorten it for the small-cover preview while the
     * other previews show it whole.
     */
    private String mSmallAuthor = "";

    private static final String TAG = "SetInformationDetailActivity";

    /*当前活动类型*/
    private String selectType = "01";
    /**
     * Overwritten by toShowWhitchType for each type (100, 300, 1000, 0); the default of 300
     * matches type 1.
     */
    private int integral = 300;

    /**
     * 是否可选择大图封面，默认可选
     */
    private boolean canChooseBigPic = true;

    /**
     * Filled only in re-edit mode from the "sync_send_org_data" string-list extra, then joined
     * into the comma-separated syncOrg.
     */
    private List<String> oldSyncOrgidList = new ArrayList<>();

    private Map<Integer, Boolean> mSyncOrgMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light-status-bar flag gives dark status icons on the colored bar, but it only takes
        // effect from API 23, even though this block runs from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_set_information_detail);
        // Binding must happen before getIntentData, because that method writes straight into the
        // bound views.
        ButterKnife.bind(this);

        // Order matters: getIntentData fills shareInfo, and initData then indexes typeList and
        // rangeList with its positions, so a bean whose positions are out of range throws there.
        getIntentData();
        initImgSize();
        initData();
        initListener();
    }


    private void getIntentData() {
        //默认显示作者
        ckShowAuther.setChecked(true);
        shareInfo = (ShareInformationBean) getIntent().getSerializableExtra("bean");

        // The value "00" marks re-edit mode everywhere in this class: the sync label text, the
        // save dialog and the extra sent to the sync picker.
        reeditFlg = getIntent().getStringExtra("ARG_IF_RE_EDIT");

        if (TextUtils.equals("00", reeditFlg)) {
            mTvSync.setText("同步修改");
            // The previous sync org ids are stored both in syncOrg and on the bean, so
            // showSyncOrgInfo and the sync picker start from the same comma-separated list.
            oldSyncOrgidList.addAll(getIntent().getStringArrayListExtra("sync_send_org_data"));
            syncOrg = CommonUtil.listToString(oldSyncOrgidList, ",");
            shareInfo.setSyncOrgs(syncOrg);

            // A single id leaves nothing else to sync, so the row is locked; showSyncOrgInfo later
            // applies the same locked state when the list minus the current org is empty.
            if (oldSyncOrgidList.size() == 1) {
                mTvSyncOrg.setText("无同步修改机构");
                mIvArrowSync.setVisibility(View.INVISIBLE);
                mRlSyncSend.setEnabled(false);
            }
        }

        canChooseBigPic = getIntent().getBooleanExtra("bigPicFlag", true);

        if (shareInfo == null) {
            shareInfo = new ShareInformationBean();
        } else {
            // An empty or null title leaves the layout's default text in all four previews.
            if (shareInfo.title != null && !shareInfo.title.isEmpty()) {
                tvSmallTitle.setText(shareInfo.title);
                tvBigTitle.setText(shareInfo.title);
                tvThreeTitle.setText(shareInfo.title);
                tvNoticeTitle.setText(shareInfo.title);
            }

            if (!StringUtils.isEmptyString(shareInfo.singleFilePath)) {
                // Single and big covers both store their image in singleFilePath, so one existing
                // path seeds both temp fields; switching between type 0 and type 2 can then
                // restore it.
                tempBigPath = tempSinglePath = shareInfo.singleFilePath;
            }

            if (StringUtils.isEmptyString(shareInfo.singleFilePath) && StringUtils.isEmptyString(shareInfo.onePath) &&
                    StringUtils.isEmptyString(shareInfo.twoPath) && StringUtils.isEmptyString(shareInfo.threePath)) {

                PicassoUtil.showImageWithDefault(this, "file://" + shareInfo.singleFilePath, imgSmallDiagram, R.mipmap.addpic_command_default);

                PicassoUtil.showImageWithDefault(this, "file://" + shareInfo.singleFilePath, imgBig, R.mipmap.bigpic_command_default);

                Picasso.get().load("file://" + shareInfo.onePath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgOne);

                Picasso.get().load("file://" + shareInfo.twoPath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgTwo);

                Picasso.get().load("file://" + shareInfo.threePath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgThree);

            } else {
                PicassoUtil.showImageWithDefault(this, shareInfo.singleFilePath, imgSmallDiagram, R.mipmap.addpic_command_default);

                PicassoUtil.showImageWithDefault(this, shareInfo.singleFilePath, imgBig, R.mipmap.bigpic_command_default);

                Picasso.get().load(shareInfo.onePath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgOne);

                Picasso.get().load(shareInfo.twoPath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgTwo);

                Picasso.get().load(shareInfo.threePath).placeholder(R.mipmap.addpic_command_default).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgThree);

            }

            /*是否显示作者*/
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

            //根据类型展示图片
            toShowWhitchType(shareInfo.typePosition);
        }
    }


    private void initImgSize() {
        // These sizes come from the screen through SizeUtil; the casts below assume the images'
        // parents in the layout are a LinearLayout and a RelativeLayout, otherwise a
        // ClassCastException is thrown.
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(this);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(this);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(this);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(this);

        // The same LayoutParams object is given to all three images, so any later change to it
        // resizes all of them together.
        LinearLayout.LayoutParams paramsThree = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
        paramsThree.width = SMALL_IMG_WIDTH;
        paramsThree.height = SMALL_IMG_HEIGHT;
        imgOne.setLayoutParams(paramsThree);
        imgTwo.setLayoutParams(paramsThree);
        imgThree.setLayoutParams(paramsThree);

        RelativeLayout.LayoutParams paramsSmall = (RelativeLayout.LayoutParams) imgSmallDiagram.getLayoutParams();
        paramsSmall.width = SMALL_IMG_WIDTH;
        paramsSmall.height = SMALL_IMG_HEIGHT;
        imgSmallDiagram.setLayoutParams(paramsSmall);
        LinearLayout.LayoutParams paramsBig = (LinearLayout.LayoutParams) imgBig.getLayoutParams();

        paramsBig.width = BIG_IMG_WIDTH;
        paramsBig.height = BIG_IMG_HEIGHT;
        imgBig.setLayoutParams(paramsBig);
    }


    private void initListener() {
        ckShowAuther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the bean flag and the four preview author labels in step whenever the user
                // toggles the box.
                shareInfo.autherFlag = b ? "00" : "01";
                if (b) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check reads the field text directly, so it does not depend on money being
                // assigned first.
                toCheckCanCommit();
                shareInfo.money = mEtSetFee.getText().toString().trim();
            }
        });
    }


    private void initData() {

        // Asks for camera and storage permissions up front, before the first image tap.
        toGetPermission();

        // Today's date in month-day form is shown in every preview, since the item has not been
        // published yet.
        String dateWithFormater0 = TimeUtil.getDateWithFormater("MM月dd日");
        tvBigTime.setText(dateWithFormater0);
        tvNoticeTime.setText(dateWithFormater0);
        tvSmallTime.setText(dateWithFormater0);
        tvThreeTime.setText(dateWithFormater0);

        helper = new TakePhotoHelper(this, getTakePhoto(), true);
        // The positions must stay 0 single, 1 three images, 2 big, 3 notice, because other methods
        // branch on these numbers.
        typeList = new ArrayList<>();
        typeList.add("单图封面");
        typeList.add("三图封面");
        typeList.add("大图封面");
        typeList.add("通知");

        rangeList = new ArrayList<>();
        rangeList.add("不限");
        rangeList.add("仅内部");
        rangeList.add("仅员工");

        tvType.setText(typeList.get(shareInfo.typePosition));
        tvRange.setText(rangeList.get(shareInfo.rangePosition));

        // If orgmap is null, the place and author labels keep their layout text; getUserBean() is
        // dereferenced without a check, so a user must be present.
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
            //昵称过长时截断显示
            if (mSmallAuthor.length() > 6) {
                CharSequence subSmallAuther = mSmallAuthor.subSequence(0, 6);
                subSmallAuther = subSmallAuther + "...";
                tvSmallAuther.setText(subSmallAuther);
            } else {
                tvSmallAuther.setText(mSmallAuthor);
            }
        }

        //根据类型展示图片
        toShowWhitchType(shareInfo.typePosition);

        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName()); //Org_name
        mTvOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());    //Org_address

        // Depends on the sync orgs that getIntentData placed on the bean in re-edit mode.
        showSyncOrgInfo();

    }


    private void showBigImageHint() {
        // A single confirm button that only dismisses the dialog; it does not change shareInfo.
        DialogUtil.showCommitDialog(this, "友情提示!", getResources().getString(R.string.big_information_hint),
                null, null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }


    private void showImageCanMoveHint(final int x, final int y, final int wi, final int hi) {

        // The key is per user id, so each user decides separately whether to see this hint again.
        String isShownHint = Constants.KEY_IMAGE_CAN_CROP_HINT;
        boolean isShown = (boolean) PreferenceUtil.get(isShownHint + UserRepository.getInstance().getUid(), false);

        // Once the hint has been dismissed with "不再显示", the album opens directly. Every path sets
        // the crop options before selectFromAlbum, so the picker uses the box given by the caller.
        if (isShown) {
            helper.setCropOptions(x, y, wi, hi);
            helper.selectFromAlbum();
            return;
        }

        DialogUtil.showCommonHintDialog(this, "友情提示!", "裁剪资讯图片时您可手动改变裁剪框大小,也可拖动裁剪位置。",
                "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        // The left button is the only one that records the preference; the right
                        // button opens the album but shows the hint again next time.
                        helper.setCropOptions(x, y, wi, hi);
                        helper.selectFromAlbum();
                        PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), true);
                    }

                    @Override
                    public void onRightClick() {
                        helper.setCropOptions(x, y, wi, hi);
                        helper.selectFromAlbum();
                    }
                });
    }


    @OnClick({R.id.img_back, R.id.tv_save, 2131300088, R.id.rl_range, R.id.img_small_diagram, R.id.img_one,
            R.id.img_two, R.id.img_three, R.id.img_big, R.id.lt_type, R.id.rl_sync_send})
    public void onClick(View view) {
        // Taps on the small and big covers leave picIndex untouched, because handleShowPic reads
        // it only for the three-image type.
        switch (view.getId()) {
            case R.id.img_small_diagram:
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_one:
                picIndex = 1;
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_two:
                picIndex = 2;
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_three:
                picIndex = 3;
                showImageCanMoveHint(114, 73, 684, 438);
                break;
            case R.id.img_big:
                showImageCanMoveHint(16, 9, 800, 450);
                break;
            case R.id.lt_type:
                showSelectTypeDialog();
                break;
            case R.id.tv_save:
                // The network check runs before completeness, so when offline the user sees only
                // the network toast.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // Save is refused when toCheckCanCommit returns false; the toast is chosen by
                // activityflg, with "00" giving the image message and any other value the fee
                // message.
                if (toCheckCanCommit()) {
                    //当是重编辑时，必须让用户做出选择，是要后台做同步还是新增
                    if (TextUtils.equals("00", reeditFlg)) {
                        // In re-edit mode the left button sets updatetype "00" and the right
                        // button sets "01"; apart from that the two callbacks build the same
                        // result.
                        DialogUtil.showReeditHintDialog(this, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                shareInfo.updatetype = "00";
                                Intent backIntent = new Intent();
                                backIntent.putExtra("issave", true);
                                backIntent.putExtra("bean", shareInfo);

                                // With no sync orgs chosen, the current organization id is sent
                                // instead, so "sync_org" is never empty when returned.
                                if (TextUtils.isEmpty(syncOrg)) {
                                    syncOrg = UserRepository.getInstance().getCurrentOId();
                                }
                                backIntent.putExtra("sync_org", syncOrg);

                                // 9090 is the shared result code for both save and back; the
                                // caller tells them apart by "issave".
                                setResult(9090, backIntent);
                                SetInformationDetailActivity.this.finish();
                            }

                            @Override
                            public void onRightClick() {
                                shareInfo.updatetype = "01";
                                Intent backIntent = new Intent();
                                backIntent.putExtra("issave", true);
                                backIntent.putExtra("bean", shareInfo);

                                if (TextUtils.isEmpty(syncOrg)) {
                                    syncOrg = UserRepository.getInstance().getCurrentOId();
                                }
                                backIntent.putExtra("sync_org", syncOrg);

                                setResult(9090, backIntent);
                                SetInformationDetailActivity.this.finish();
                            }
                        });
                    } else {
                        Intent backIntent = new Intent();
                        backIntent.putExtra("issave", true);
                        backIntent.putExtra("bean", shareInfo);
                        if (TextUtils.isEmpty(syncOrg)) {
                            syncOrg = UserRepository.getInstance().getCurrentOId();
                        }
                        backIntent.putExtra("sync_org", syncOrg);

                        setResult(9090, backIntent);
                        SetInformationDetailActivity.this.finish();
                    }
                } else {
                    if (TextUtils.equals(shareInfo.activityflg, "00")) {
                        ToastUtil.toastCenter(this, "资讯图片未完全选择！");
                    } else {
                        ToastUtil.toastCenter(this, "请设置活动费用！");
                    }
                }
                break;
            case R.id.rl_range:
                // A notice (type 3) locks the range. Other types open the picker with the current
                // range and request code 2, which onActivityResult handles.
                if (shareInfo.typePosition != 3) {
                    Intent rangeIntent = new Intent(this, SelectInforTypeActivity.class);
                    if (shareInfo != null) {
                        rangeIntent.putExtra("position", shareInfo.rangePosition);
                    }
                    rangeIntent.putExtra("type", "range");
                    startActivityForResult(rangeIntent, 2);
                } else {
                    ToastUtil.toastCenter(this, "通知类型的资讯仅内部可见,无法更改");
                }

                break;
            case R.id.img_back:

                // Routed through onBackPressed, so this returns the bean with issave false instead
                // of just finishing.
                onBackPressed();

                break;
            case R.id.rl_sync_send:
                Intent syncOrgIntent = new Intent(this, SetSyncOrgActivity.class);
                // Sends the current comma-separated id list and a boolean for re-edit mode, which
                // the picker can use to show the existing selection.
                syncOrgIntent.putExtra("sync_orgids", shareInfo.getSyncOrgs());
                syncOrgIntent.putExtra("arg_publish_reedit", TextUtils.equals(reeditFlg, "00"));

                startActivityForResult(syncOrgIntent, RequestCode.GET_SYNC_SEND_ORG);
                break;

            default:
                break;
        }
    }


    private void showSelectTypeDialog() {
        // While the dialog is open the arrow shows as folded and the save button is hidden;
        // onDialogDismiss restores both.
        imgArrow.setImageResource(R.mipmap.fold);
        tvSave.setVisibility(View.GONE);

        DialogUtil.showSelectInfoTypeDialog(this, shareInfo.typePosition, new DialogUtil.ClickTypeCallBack() {
            @Override
            public void onDialogDismiss() {
                SetInformationDetailActivity.this.imgArrow.setImageResource(R.mipmap.arrow_down);
                SetInformationDetailActivity.this.tvSave.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSelectType(int typePositon) {

                tvType.setText(typeList.get(typePositon));

                title.setText(typeList.get(typePositon));


                // Nothing is reset if the same type is picked again. On a change, the pickers'
                // File fields are cleared and the bean's paths are restored from the temp fields.
                // For example, pick a single image S, switch to big (singleFilePath becomes
                // tempBigPath, null so far), then switch back to 0 and singleFilePath is S again.
                if (shareInfo.typePosition != typePositon) {
                    SetInformationDetailActivity.this.singleFile = null;
                    SetInformationDetailActivity.this.fileOne = null;
                    SetInformationDetailActivity.this.fileTwo = null;
                    SetInformationDetailActivity.this.fileThree = null;
                    SetInformationDetailActivity.this.bigFile = null;

                    shareInfo.typePosition = typePositon;
                    shareInfo.onePath = tempOnePath;
                    shareInfo.twoPath = tempTwoPath;
                    shareInfo.threePath = tempThreePath;
                    // Types 1 and 3 leave singleFilePath as it was, because only types 0 and 2 use
                    // it.
                    if (shareInfo.typePosition == 0) {
                        shareInfo.singleFilePath = tempSinglePath;
                    }

                    if (shareInfo.typePosition == 2) {
                        shareInfo.singleFilePath = tempBigPath;
                    }

                    toShowWhitchType(typePositon);
                }
            }
        });
    }


    private void showSyncOrgInfo() {
        // The number of org-role keys is treated as the number of organizations the user belongs
        // to.
        if (UserRepository.getInstance().getUserBean().getOrguserroleKey().size() > 1) { //如果有两个及以上机构
            if (!TextUtils.isEmpty(shareInfo.getSyncOrgs())) {
                List<String> strings = CommonUtil.stringToList(shareInfo.getSyncOrgs(), ",");
                // The current organization is removed so only the others are counted; for example,
                // with "a,b,c" and current org b, the label reads "已选2个机构".
                strings.remove(UserRepository.getInstance().getCurrentOId());
                if (strings.size() > 0) {
                    mTvSyncOrg.setText("已选" + strings.size() + "个机构");
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    // In re-edit mode an empty selection means nothing can be synced, so the row
                    // is locked; a new item instead offers the other organizations.
                    if (TextUtils.equals(reeditFlg, "00")) {
                        mTvSyncOrg.setText("无同步修改机构");
                        mIvArrowSync.setVisibility(View.INVISIBLE);
                        mRlSyncSend.setEnabled(false);
                    } else {
                        // One less than the org count excludes the current org; for example, 4
                        // organizations give "3个机构可选".
                        mTvSyncOrg.setText(UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1 + "个机构可选");
                    }
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }

            } else {
                mTvSyncOrg.setText(UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1 + "个机构可选");
                mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
            }

        } else {
            // With one organization or fewer there is nothing to sync to, so the row is locked.
            mTvSyncOrg.setText("名下无更多机构");
            mIvArrowSync.setVisibility(View.INVISIBLE);
            mRlSyncSend.setEnabled(false);
        }
    }


    /**
     * Shows the cover layout of the type, as toCheckCanCommit and handleShowPic follow it. A notice
     * is internal-only.
     */
    private void toShowWhitchType(int positon) {
        if (positon == 0) {
            ltOneImg.setVisibility(View.VISIBLE);
            ltThreeImg.setVisibility(View.GONE);
            ltBig.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("单图封面");
            // Each type also resets integral. Any position outside 0 to 3 changes no views, but
            // the check below still runs and finds the item incomplete.
            integral = 100;
        } else if (positon == 1) {
            ltThreeImg.setVisibility(View.VISIBLE);
            ltOneImg.setVisibility(View.GONE);
            ltBig.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("三图封面");
            integral = 300;
        } else if (positon == 2) {
            ltBig.setVisibility(View.VISIBLE);
            ltThreeImg.setVisibility(View.GONE);
            ltOneImg.setVisibility(View.GONE);
            ltNotice.setVisibility(View.GONE);
            title.setText("大图封面");
            integral = 1000;
        } else if (positon == 3) {
            ltNotice.setVisibility(View.VISIBLE);
            ltBig.setVisibility(View.GONE);
            ltThreeImg.setVisibility(View.GONE);
            ltOneImg.setVisibility(View.GONE);
            title.setText("通知");
            // The forced range index matches the "仅内部" entry of rangeList. Switching to another
            // type later does not restore the earlier range.
            shareInfo.rangePosition = 1;
            tvRange.setText("仅内部");
            integral = 0;
        }

        //类型选择好也需要判断是否完整
        toCheckCanCommit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing "position" extra falls back to index 0, the unrestricted range.
        if (requestCode == 2 && resultCode == SelectInforTypeActivity.RESULTCODE && data != null) {
            int position = data.getIntExtra("position", 0);
            shareInfo.rangePosition = position;
            tvRange.setText(rangeList.get(position));
        }

        // The returned list replaces both syncOrg and the bean's copy, and the label is then
        // redrawn from the bean.
        if (requestCode == RequestCode.GET_SYNC_SEND_ORG && resultCode == Activity.RESULT_OK && data != null) {
            syncOrg = data.getStringExtra("sync_send_org_data");
            shareInfo.setSyncOrgs(syncOrg);
            showSyncOrgInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // The bean is returned even on back, so the caller receives the edits but sees issave
        // false.
        Intent backIntent = new Intent();
        backIntent.putExtra("bean", shareInfo);
        backIntent.putExtra("issave", false);
        setResult(9090, backIntent);
        SetInformationDetailActivity.this.finish();
    }

    @Override
    public void takeSuccess(TResult result) {

        // The picked image is routed into the slot for the current type and picIndex.
        handleShowPic(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // The superclass handler runs first, then a toast tells the user the pick failed;
        // shareInfo is left unchanged.
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeCancel() {
        // A cancelled pick is only logged; the bean and the previews keep their previous images.
        Debug.log("selectImage", "选择图片取消");
    }


    private void handleShowPic(TResult result) {
        String path = result.getImage().getOriginalPath();
        // If the picked file cannot be decoded, the method returns quietly, and the bean, previews
        // and save state stay as they were.
        Bitmap bitmap = BitmapUtil.getImageBitmap(helper.getImageFile(path).getAbsolutePath());
        if (bitmap == null) {
            return;
        }


        // Each slot is written to a fixed file name, so a new pick for the same slot replaces the
        // earlier file. The path goes to both the bean and the matching temp field, so a later
        // type switch can restore it. Type 3 and any other type store nothing.
        switch (shareInfo.typePosition) {

            case 0:
                singleFile = new File(path);
                shareInfo.singleFilePath = CommonUtil.bitmapToFile(bitmap, "single.jpg").getPath();
                tempSinglePath = shareInfo.singleFilePath;
                imgSmallDiagram.setImageBitmap(bitmap);
                toCheckCanCommit();
                break;

            case 1:
                // If picIndex is not 1, 2 or 3, no slot is filled, but the completeness check
                // below still runs.
                if (picIndex == 1) {
                    SetInformationDetailActivity.this.fileOne = new File(path);
                    shareInfo.onePath = CommonUtil.bitmapToFile(bitmap, "oneimg.jpg").getPath();
                    tempOnePath = shareInfo.onePath;
                    imgOne.setImageBitmap(bitmap);

                } else if (picIndex == 2) {
                    SetInformationDetailActivity.this.fileTwo = new File(path);
                    shareInfo.twoPath = CommonUtil.bitmapToFile(bitmap, "twoimg.jpg").getPath();
                    tempTwoPath = shareInfo.twoPath;
                    imgTwo.setImageBitmap(bitmap);

                } else if (picIndex == 3) {
                    SetInformationDetailActivity.this.fileThree = new File(path);
                    shareInfo.threePath = CommonUtil.bitmapToFile(bitmap, "threeimg.jpg").getPath();
                    tempThreePath = shareInfo.threePath;
                    imgThree.setImageBitmap(bitmap);
                }

                toCheckCanCommit();
                break;

            case 2:
                SetInformationDetailActivity.this.bigFile = new File(path);
                shareInfo.singleFilePath = CommonUtil.bitmapToFile(bitmap, "bigimg.jpg").getPath();
                tempBigPath = shareInfo.singleFilePath;
                imgBig.setImageBitmap(bitmap);
                toCheckCanCommit();
                break;

        }
    }


    //判断各种情况下是否所有的图片都选择了
    private boolean toCheckCanCommit() {
        // Only null counts as missing, so any non-null path, even an empty one, counts as chosen.
        boolean canCommit = false;
        boolean canCommitCommon = false;

        boolean tag0 = false;
        switch (shareInfo.typePosition) {
            case 0:
                // Each case first copies the bean's paths into the temp fields, which keeps them
                // in step with images set by getIntentData or handleShowPic.
                tempSinglePath = shareInfo.singleFilePath;
                if (tempSinglePath != null) {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                    canCommitCommon = true;
                } else {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                    canCommitCommon = false;
                }
                break;

            case 1:
                tempOnePath = shareInfo.onePath;
                tempTwoPath = shareInfo.twoPath;
                tempThreePath = shareInfo.threePath;
                if (tempOnePath == null || tempTwoPath == null || tempThreePath == null) {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                    canCommitCommon = false;
                } else {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                    canCommitCommon = true;
                }

                break;

            case 2:

                tempBigPath = shareInfo.singleFilePath;
                if (tempBigPath == null) {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                    canCommitCommon = false;
                } else {
                    tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                    canCommitCommon = true;
                }
                break;

            case 3:
                tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                canCommitCommon = true;
                break;
        }

        //若所选的活动状态跟输入栏状态不合，不可提交
        if (TextUtils.equals(shareInfo.activityflg, "01")) {
            tag0 = !StringUtils.isEmptyString(mEtSetFee.getText().toString().trim());
        } else {
            tag0 = true;
        }

        // The final background replaces the one set by the case. For example, type 0 with an image
        // but activityflg "01" and an empty fee gets color_16 here and returns false.
        if (!canCommitCommon || !tag0) {
            tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else {
            tvSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        }

        canCommit = canCommitCommon && tag0;


        return canCommit;
    }

    // donot delete this method. it's for take photo
    private void toGetPermission() {
        // If any one of the three permissions is missing, all three are requested together with
        // request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

}
