/*
 * Lets the user edit one poster's title, subtitle, body text, date and picture, and save the
 * result. onCreate creates the presenter, and initData then reads the poster JSON from the intent
 * into default values, edit flags, input limits and the image size. initView fills the fields and
 * asks the presenter for the last saved version, which comes back through setLatInfo or
 * setErrorDefault. The picture moves through Matisse selection, cropping and onActivityResult into
 * mListPicUrlOrPath. The save button gathers the fields and the organisation data into mAddData
 * and passes it to the presenter.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.MediaBrowerActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.matisse.internal.utils.PathUtils;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.MaxTextTwoLengthFilter;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑智能海报 相册换图
 */

public class EditPosterDetailActivity extends BaseActivity implements EditPosterDetailContract.View {
    /**
     * Request code for the more-details screen; onActivityResult reads its JSON result back into
     * moreInforData no matter what the result code is.
     */
    public static final int REQ_MORE = 3;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.rel_bottom_images)
    RelativeLayout relBottomImages;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.img_self)
    ImageView imgSelf;
    @BindView(R.id.img_selece)
    ImageView imgSelece;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_ntitle)
    TextView mTvNtitle;
    @BindView(R.id.img_choose_default)
    ImageView imgChooseDefault;
    @BindView(R.id.img_choose_self)
    ImageView imgChooseSelf;
    @BindView(R.id.rl_default_images)
    RelativeLayout rlDefaultImages;
    @BindView(R.id.rl_self_images)
    RelativeLayout rlSelfImages;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_change_images)
    LinearLayout llChangeImages;
    @BindView(R.id.et_subtitle)
    EditText mEtSubtitle;
    @BindView(R.id.img_gomore)
    ImageView mImgGomore;
    @BindView(R.id.rel_subtitle)
    RelativeLayout mRelSubtitle;
    @BindView(R.id.rel_gomore)
    RelativeLayout mRelGomore;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    /**
     * Image opened full size when imgEdit is tapped, or imgSelf is tapped with a picture present;
     * holds mDefaultImage until a crop or a saved picture replaces it.
     */
    private String mShowImageUrl;
    /**
     * Captured once when the activity is created; the fallback save date and the picker's year
     * range of five years either side both come from this instant.
     */
    Calendar calendar = Calendar.getInstance();
    private EditPosterDetailContract.Presenter mPresenter;

    /**
     * Payload handed to the presenter on save; after any picture change its mListPicUrls points at
     * the same list object as mListPicUrlOrPath.
     */
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();
    /**
     * Organisation details for the more-details screen; getImportQueryField sets it to null when
     * the lookup list is empty, and null blocks that screen and skips copying on save.
     */
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();
    private PosterDetailBean posterDetailData;
    /**
     * Holds at most one picture, a local path or a server URL, because every add in this class
     * comes right after a clear.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();

    /**
     * Last date picked in the dialog, starting at today; the month is kept 1-based, so the picker
     * gets it minus one.
     */
    private int mBeginCurYear = 0;
    private int mBeginCurMon = 0;
    private int mBeginCurDay = 0;


    private String mImageFilePath = null;
    private int maxTitleSize = 0;
    private int maxContentSize = 0;
    private String mDefaultImage = null;

    /**
     * Copied from the poster detail in initData; they decide which fields are read on save and,
     * through the presenter, which sections show.
     */
    private boolean canEditTitle = false;
    private boolean canEditContent = false;
    private boolean canEditPic = false;
    private boolean canEditTime = false;
    private boolean canEditSectitle = false;//副标题是否可以编辑

    /**
     * Width-to-height ratio of the poster image; initData keeps it non-zero so the height division
     * is defined.
     */
    private double scale = 0; //图片比例
    private int imgWidth, imgHeight;//图片宽高
    private String mfid;

    private Dialog yearmonthDialog;

    int currentYear;

    private KProgressHUD hud;
    private String mDefaultTitle;
    private String mDefaultContent;
    private String mDefaultSectitle;
    private String mDefaultDate;
    /**
     * Set once the more-details screen returns data, so leaving the screen reports result 11, the
     * same as finishActivity.
     */
    private boolean canRefresh = false;
    private int mPosterId;
    private int mRbiid;
    private int maxSecTitleSize;

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Result code 11 tells the caller the poster changed; onBackPressed sends the same code
        // when canRefresh is set.
        setResult(11);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_poster_detail);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so the presenter must have registered
        // itself through that method before initView calls it.
        new EditPosterDetailPresenter(this);

        // initData must come first: initView reads the limits, image size, defaults and edit flags
        // that it sets.
        initData();
        initView();

    }

    /**
     * Drops the custom picture and goes back to the poster's default: the list is emptied but
     * stays shared with mAddData, imgSelf shows the plus placeholder, and the default option is
     * selected again.
     */
    private void clearImagePath() {
        mListPicUrlOrPath.clear();
        mAddData.mListPicUrls = mListPicUrlOrPath;
        mShowImageUrl = mDefaultImage;
        Glide.with(this).load(mDefaultImage).into(imgEdit);
        imgDel.setVisibility(View.GONE);
        PicassoUtil.showImageWithDefault(this, "", imgSelf, R.mipmap.add_ico_plussign);
        setViewActivited(true);
    }

    @OnClick({R.id.rel_gomore, R.id.tv_edittime, R.id.img_self, R.id.img_selece,
            R.id.img_default, R.id.img_del, R.id.rl_default_images, R.id.rl_self_images})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_gomore:
                // A null value comes from getImportQueryField finding no organisation record.
                if (moreInforData == null) {
                    //空就是还没申请V
                    ToastUtil.toastCenter(this, "您的机构未加V认证，暂无法自定义编辑");
                } else {
                    Intent intent = new Intent(EditPosterDetailActivity.this, EditMorePosterDetailActivity.class);
                    // The current organisation data goes to the next screen as JSON; the edited
                    // copy returns in onActivityResult under REQ_MORE.
                    intent.putExtra("poster_more_infor", new Gson().toJson(moreInforData));
                    startActivityForResult(intent, REQ_MORE);
                }
                break;
            case R.id.img_del:
                // Deleting does nothing when no custom picture is held.
                if (mListPicUrlOrPath != null && mListPicUrlOrPath.size() != 0) {
                    clearImagePath();
                }
                break;
            case R.id.tv_edittime:
                showTimeSelectDialog();
                break;
            case R.id.img_selece:
                //选择本地照片
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.img_default:
                //查看大图
                MediaBrowerActivity.startSingleImage(this, mDefaultImage, "");
                break;
            case R.id.img_self:



                // A held picture is shown large; with none, tapping the slot opens the gallery
                // picker for one image instead.
                if (mListPicUrlOrPath != null && mListPicUrlOrPath.size() != 0) {
                    MediaBrowerActivity.startSingleImage(this, mShowImageUrl, "");

                } else {
                    //选择本地照片
                    MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());

                }
                break;
            case R.id.rl_default_images:
                //使用默认图片
                setViewActivited(true);

                break;
            case R.id.rl_self_images:
                //使用本地图片
                setViewActivited(false);

                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two image options exclusive: whatever isDefault is, one option and its tick are
     * activated and the other pair is not.
     */
    private void setViewActivited(boolean isDefault) {
        this.chooseDefault = isDefault;
        rlDefaultImages.setActivated(isDefault);
        imgChooseDefault.setActivated(isDefault);
        rlSelfImages.setActivated(!isDefault);
        imgChooseSelf.setActivated(!isDefault);
    }

    /**
     * Starts true and is changed only by setViewActivited; it is passed to the presenter on save.
     */
    private boolean chooseDefault = true;

    private void initData() {
        hud = KProgressHUD.create(this);
        Date date = new Date();
        mBeginCurYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to store a 1-based month.
        mBeginCurMon = calendar.get(Calendar.MONTH) + 1;
        mBeginCurDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = Integer.parseInt(String.format("%tY", date));

        Intent intent = getIntent();

        String posterDetailJson = intent.getStringExtra("arg_post_detail_json");
        // The extra must hold valid poster JSON, because its fields are read straight away with no
        // null check.
        posterDetailData = new Gson().fromJson(posterDetailJson, PosterDetailBean.class);
        mfid = posterDetailData.fid;
        mTitles = posterDetailData.title;
        canEditTitle = posterDetailData.titleCanEdit;
        canEditContent = posterDetailData.contentCanEdit;
        canEditPic = posterDetailData.picCanEdit;
        canEditTime = posterDetailData.timeCanEdit;

        canEditSectitle = posterDetailData.sectitleCanEdit;
        mAddData.contentCanEdit = canEditContent;
        mAddData.titleCanEdit = canEditTitle;
        mAddData.picCanEdit = canEditPic;
        mAddData.timeCanEdit = canEditTime;
        mAddData.sectitleCanEdit = canEditSectitle;

        mPosterId = posterDetailData.id;
        mRbiid = posterDetailData.mrbiid;
        mDefaultContent = posterDetailData.content;
        mDefaultTitle = mTitles;
        mDefaultImage = posterDetailData.defautpic;
        mShowImageUrl = mDefaultImage;
        mDefaultDate = posterDetailData.createtime;
        mDefaultSectitle = posterDetailData.sectitle;

        if (TextUtils.isEmpty(mDefaultDate)) {
            mDefaultDate = "";
        } else {
            // A longer timestamp is cut to its first ten characters, so a 19-character value keeps
            // only characters 0 to 9.
            if (mDefaultDate.length() > 10) {
                mDefaultDate = mDefaultDate.substring(0, 10);
            }
        }

        //设置展示图片
        String width1 = posterDetailData.pictype;
        // A ratio above 5, exactly 0 or missing falls back to 1 (a square image); otherwise, for
        // example "1.5" on a 1080-pixel-wide screen, the height is 1080 / 1.5 = 720. A non-empty
        // value must parse as a double, or Double.valueOf throws.
        if (!TextUtils.isEmpty(width1)) {

            if (Double.valueOf(width1) > 5) {
                scale = 1;
            } else {
                if (Double.valueOf(width1) == 0) {
                    scale = 1;
                } else {
                    scale = Double.valueOf(width1);
                }
            }
        } else {
            scale = 1;
        }
        imgWidth = ViewUtils.getPhoneWidth(EditPosterDetailActivity.this);
        // The image always spans the full screen width, and its height follows from the ratio.
        imgHeight = (int) ((double) imgWidth / scale);


        String size = posterDetailData.titlesize;
        if (!TextUtils.isEmpty(size)) {
            // "0" and an empty size both mean the default of 9; otherwise the number is used, so
            // "12" gives a limit of 12 and a filter length of 24.
            if (TextUtils.equals(size, "0")) {
                maxTitleSize = 9;
                // The filter gets twice the character count, which matches the hint in initView
                // offering N Chinese characters or 2N letters.
                etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxTitleSize * 2)});
            } else {
                maxTitleSize = Integer.valueOf(size);
                etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(size) * 2)});
            }
        } else {
            maxTitleSize = 9;
            etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxTitleSize * 2)});
        }


        // The subtitle limit follows the same rules as the title: "0" or empty gives 9, anything
        // else must parse as an integer.
        String secSize = posterDetailData.sectitlesize;
        if (!TextUtils.isEmpty(secSize)) {
            if (TextUtils.equals(secSize, "0")) {
                maxSecTitleSize = 9;
                mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxSecTitleSize * 2)});

            } else {
                maxSecTitleSize = Integer.valueOf(secSize);
                mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(maxSecTitleSize) * 2)});
            }
        } else {
            maxSecTitleSize = 9;
            mEtSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxSecTitleSize * 2)});
        }

        // The body default is 150; when a custom size is given only the filter gets it, and
        // maxContentSize stays 0.
        String contentSize = posterDetailData.contsize;
        if (!TextUtils.isEmpty(contentSize)) {
            if (TextUtils.equals(contentSize, "0")) {
                maxContentSize = 150;
                etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxContentSize * 2)});

            } else {
                etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(contentSize) * 2)});

            }
        } else {
            maxContentSize = 150;
            etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxContentSize * 2)});
        }

    }

    public String mTitles;


    private void initView() {
        topBar.getRightTextView().setText("保存");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存
                if (canEditTitle) {
                    // Non-editable title and content are not read, so mAddData keeps whatever it
                    // held for them.
                    mAddData.title = etTitle.getText().toString();
                }

                if (canEditContent) {
                    mAddData.content = etContent.getText().toString();
                }
                // An editable date is taken as shown. Otherwise the poster's own date is used, or,
                // if it is empty, today's date joined without zero padding, so the third day of
                // month three ends in "-3-3".
                if (canEditTime) {
                    mAddData.dateline = tvEdittime.getText().toString();
                } else {
                    if (TextUtils.isEmpty(mDefaultDate)) {
                        mAddData.dateline = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        mAddData.dateline = mDefaultDate;
                    }
                }
                // The subtitle is always read, whatever sectitleCanEdit says.
                mAddData.sectitle = mEtSubtitle.getText().toString();
                mAddData.rbiid = mRbiid;
                mAddData.fpid = mPosterId;
                mAddData.type = "00";
                // The organisation fields are copied only when a record exists; with null they
                // stay as they were in mAddData.
                if (moreInforData != null) {
                    mAddData.rbiaddress = moreInforData.rbiaddress;
                    mAddData.oname = moreInforData.oname;
                    mAddData.rbiphone = moreInforData.rbiphone;
                    mAddData.otype = moreInforData.otype;
                }
                // Passes the original picCanEdit and default picture with the user's
                // default-or-custom choice, so the presenter can tell which image to send.
                mPresenter.onUserClickSaveEdit(mAddData, posterDetailData.picCanEdit, chooseDefault, posterDetailData.defautpic);
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //初始内容显示
        etTitle.setText(mTitles);
        etContent.setText(mDefaultContent);
        tvEdittime.setText(mDefaultDate);
        Glide.with(this).load(mDefaultImage).into(imgEdit);

        //源文字 描述

        etTitle.setHint("请输入" + "(" + maxTitleSize + "个汉字" + "或" + maxTitleSize * 2 + "个字母" + ")");
        mEtSubtitle.setHint("请输入" + "(" + maxSecTitleSize + "个汉字" + "或" + maxSecTitleSize * 2 + "个字母" + ")");
        etContent.setHint("请输入");
        tvEdittime.setHint("请输入日期");

        // The cast requires imgEdit's parent to be a RelativeLayout; the size comes from
        // initData's width and ratio.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgEdit.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;

        imgEdit.setLayoutParams(params);


        // The presenter turns the five flags into visibility calls on the showOrDismiss methods of
        // this view.
        mPresenter.setShowOrNot(canEditTitle, canEditTime, canEditContent, canEditPic, canEditSectitle);

        mPresenter.getLastSaveInfo(mRbiid, mPosterId);// 进入界面自动 查询 修改后的数据 进行数据自动填充
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the browser on a single-item list at position 0, showing the current
                // mShowImageUrl.
                Intent mIntent = new Intent(EditPosterDetailActivity.this, PhotoVideoBrowserActivity.class);
                ArrayList<String> mUrls = new ArrayList<>();
                mUrls.add(mShowImageUrl);
                mIntent.putStringArrayListExtra("list", mUrls);
                mIntent.putExtra("position", 0);
                startActivity(mIntent);
            }
        });

        //刚进编辑界面 默认选择系统图片
        setViewActivited(true);
    }

    private void showTimeSelectDialog() {

        // The dialog starts on the last picked date; the month is turned back to 0-based for the
        // picker, and the years span five either side of the creation year.
        yearmonthDialog = new DatePickerDialog.Builder(this)
                .setSelectDay(mBeginCurDay)
                .setSelectMonth(mBeginCurMon - 1)
                .setSelectYear(mBeginCurYear)
                .setMinYear(calendar.get(Calendar.YEAR) - 5)
                .setMaxYear(calendar.get(Calendar.YEAR) + 5)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // The returned month is stored as given and treated as 1-based, so the
                        // next opening subtracts one again.
                        mBeginCurYear = date[0];
                        mBeginCurMon = date[1];
                        mBeginCurDay = date[2];
                        String time;
                        // The text is written as year-month-day, with both month and day passed
                        // through CommonUtil.handleZero.
                        time = mBeginCurYear + "-" + CommonUtil.handleZero(mBeginCurMon + "") + "-" + CommonUtil.handleZero(mBeginCurDay + "");
                        tvEdittime.setVisibility(View.VISIBLE);
                        tvEdittime.setText(time);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).createAnother();

        yearmonthDialog.show();
    }

    /**
     * Starts a square crop with a fixed 500 by 500 output; the result comes back under
     * RequestCode.CROP_VIEW_CODE.
     */
    public void startCorp(String mImageFilePath) {
        Intent corpIntent = new Intent(this, CropViewActivity.class);
        final CropOption cropOption = new CropOption();
        cropOption.setSourceUri(mImageFilePath);
        cropOption.setAspectX(1);
        cropOption.setAspectY(1);
        cropOption.setOutputWidth(500);
        cropOption.setOutputHeight(500);
        corpIntent.putExtra("crop_option", cropOption);
        startActivityForResult(corpIntent, RequestCode.CROP_VIEW_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image's file is checked before cropping; the first file of length 0 shows a
        // toast and stops the loop, so no later image is cropped.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // 图片选择：
            List<Uri> result = Matisse.obtainResult(data);
            for (int i = 0; i < result.size(); i++) {
                String mFilePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(mFilePath);
                long fileSize = file.length();
                if (fileSize == 0) {//验证图片是否无效
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                // Each valid path starts its own crop activity.
                startCorp(mFilePath);
            }


        } else if (requestCode == 6709) {
            //截图成功后回调
            if (data == null) return;
            //显示截取的图片
            handleCorp(data);


        } else if (requestCode == REQ_MORE) {
            // Runs whatever the result code is; only a missing intent is ignored.
            if (data == null) return;
            moreInforData = new Gson().fromJson(data.getStringExtra("poster_result_infor"), AddNoticePosterInforData.class);
            canRefresh = true;
        } else if (requestCode == RequestCode.CROP_VIEW_CODE && resultCode == RESULT_OK) {
            //处理返回路径
            String outPath = data.getStringExtra("arg_crop_view_uri");
            //显示截取的静态图片
            Glide.with(this).load(outPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgEdit);
            // Memory and disk caches are skipped so that a crop written to a path loaded before is
            // read fresh and not served from cache.
            Glide.with(this).load(outPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgSelf);
            mImageFilePath = outPath;
            mListPicUrlOrPath.clear();
            // The server URLs from an earlier save are cleared so the new local file replaces them
            // in the payload.
            mAddData.picurl = null;
            mAddData.picsurl = null;
            imgDel.setVisibility(View.VISIBLE);
            mListPicUrlOrPath.add(mImageFilePath);
            mAddData.mListPicUrls = mListPicUrlOrPath;
            // Setting the custom option afterwards makes the save use this crop unless the user
            // picks the default again.
            mShowImageUrl = mImageFilePath;

            //修改完 图片后 默认选择自定义图片
            setViewActivited(false);

        }
    }

    /**
     * Handles the other crop result shape: the output URI comes in the "destination" extra and
     * PathUtils turns it into a file path. The state then changes just as in the CROP_VIEW_CODE
     * branch.
     */
    public void handleCorp(Intent data) {
        Uri output = Uri.parse(data.getStringExtra("destination"));

        Glide.with(this).load(output).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgEdit);
        Glide.with(this).load(output).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imgSelf);

        mImageFilePath = PathUtils.getPath(this, output);

        mListPicUrlOrPath.clear();
        mAddData.picurl = null;
        mAddData.picsurl = null;
        mListPicUrlOrPath.add(mImageFilePath);
        mAddData.mListPicUrls = mListPicUrlOrPath;
        mShowImageUrl = mImageFilePath;
        imgDel.setVisibility(View.VISIBLE);
        setViewActivited(false);
    }


    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    /**
     * fid 为 21 时始终显示副标题
     */
    @Override
    public void showOrDismissSubtitle(int visibility) {
        // Any other fid uses the visibility the presenter passes.
        if (TextUtils.equals("21", mfid)) {
            mRelSubtitle.setVisibility(View.VISIBLE);
        } else {
            mRelSubtitle.setVisibility(visibility);
        }

    }

    @Override
    public void showOrDismissTitle(int visibility) {
        relTopTitle.setVisibility(visibility);
    }

    @Override
    public void showOrDismissDate(int visibility) {

        relEdittime.setVisibility(visibility);
    }


    @Override
    public void showOrDismissContent(int visibility) {
        relEditContent.setVisibility(visibility);
    }

    @Override
    public void showOrDismissPic(int visibility) {
        // Only the image-choice row is toggled here, while setRelativeShowOrNot controls the whole
        // bottom image section.
        llChangeImages.setVisibility(visibility);
    }

    @Override
    public boolean getTitleShow() {
        return canEditTitle;
    }

    @Override
    public void setRelativeShowOrNot(int Visibility1, int Visibility2, int Visibility3, int Visibility4) {
        // The four values apply in order to title, date, content and bottom images.
        relTopTitle.setVisibility(Visibility1);
        relEdittime.setVisibility(Visibility2);
        relEditContent.setVisibility(Visibility3);
        relBottomImages.setVisibility(Visibility4);

    }

    @Override
    public void setPresenter(EditPosterDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Always reports false; isViewFinish above is the method that asks isFinishing.
        return false;
    }

    /**
     * Intentionally empty; the progress HUD is driven by showHud and disMissHud.
     */
    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void toastMsg(String tip) {
        ToastUtil.toastCenter(this, tip);
    }

    @Override
    public void onBackPressed() {
        // Without data from the more-details screen the normal back behaviour runs, and no result
        // code is set here.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();

        }

    }

    @Override
    public void changeEdittextViewHeight() {
        // The cast requires relEditContent's parent to be a LinearLayout; this expanded height is
        // 300dp against 150dp in the method below.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relEditContent.getLayoutParams();
        params.width = ViewUtils.getPhoneWidth(this);
        params.height = ViewUtils.dp2px(this, 300);

        relEditContent.setLayoutParams(params);
    }

    @Override
    public void changeEditetxtViewHeightNormal() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relEditContent.getLayoutParams();
        params.width = ViewUtils.getPhoneWidth(this);
        params.height = ViewUtils.dp2px(this, 150);
        relEditContent.setLayoutParams(params);

    }

    /**
     * Builds moreInforData from the first organisation record. Missing text fields become empty
     * strings, and the poster's own logo and QR code win over the organisation's when they are
     * non-empty. For example, an empty postlogo with a set postqrcode gives the organisation logo
     * with the poster's QR code, and either flag falls back to "00" when it is empty.
     */
    public void getImportQueryField(NoticePostInfoBean bean) {
        moreInforData.fpid = mPosterId;
        if (bean.list == null || bean.list.size() == 0) {
            // A null here disables the more-details screen and the organisation copy on save.
            moreInforData = null;
        } else {
            NoticePostInfoBean.ListBean listBean = bean.list.get(0);
            moreInforData.oname = TextUtils.isEmpty(listBean.oname) ? "" : listBean.oname;
            moreInforData.otype = TextUtils.isEmpty(listBean.otype) ? "" : listBean.otype;
            moreInforData.rbiaddress = TextUtils.isEmpty(listBean.rbiaddress) ? "" : listBean.rbiaddress;
            moreInforData.rbiphone = TextUtils.isEmpty(listBean.rbiphone) ? "" : listBean.rbiphone;
            moreInforData.rbiotype = TextUtils.isEmpty(listBean.rbiotype) ? "" : listBean.rbiotype;
            moreInforData.rbiid = mRbiid;
            moreInforData.fpid = mPosterId;
            //海报未设置 logo 或二维码时使用机构的
            if (bean.posterList == null) {
                moreInforData.rbilogo = listBean.rbilogo;
                moreInforData.rbiqrcode = listBean.rbiqrcode;
                moreInforData.posterlogoflg = "00";
                moreInforData.posterqrcodeflg = "00";
            } else {
                if (TextUtils.isEmpty(bean.posterList.postlogo)) {
                    moreInforData.rbilogo = listBean.rbilogo;
                } else {
                    moreInforData.rbilogo = bean.posterList.postlogo;
                }
                if (TextUtils.isEmpty(bean.posterList.postqrcode)) {
                    moreInforData.rbiqrcode = listBean.rbiqrcode;
                } else {
                    moreInforData.rbiqrcode = bean.posterList.postqrcode;
                }
                if (!TextUtils.isEmpty(bean.posterList.postlogoflg)) {
                    moreInforData.posterlogoflg = bean.posterList.postlogoflg;
                }else {
                    moreInforData.posterlogoflg = "00";
                }

                if (!TextUtils.isEmpty(bean.posterList.postqrcodeflg)) {
                    moreInforData.posterqrcodeflg = bean.posterList.postqrcodeflg;
                }else {
                    moreInforData.posterqrcodeflg = "00";
                }
            }


        }
    }

    @Override
    public void setErrorDefault() {
        // The poster's own defaults, as when nothing was saved before.
        if (!TextUtils.isEmpty(mDefaultTitle))
            etTitle.setText(mDefaultTitle);
        if (!TextUtils.isEmpty(mDefaultContent))
            etContent.setText(mDefaultContent);
        if (!TextUtils.isEmpty(mDefaultDate))
            tvEdittime.setText(mDefaultDate);
        if (!TextUtils.isEmpty(mDefaultSectitle))
            mEtSubtitle.setText(mDefaultSectitle);
        mShowImageUrl = mDefaultImage;
        Glide.with(this).load(mDefaultImage).into(imgEdit);
        Glide.with(this).load(mDefaultImage).into(imgDefault);
    }

    @Override
    public void setLatInfo(NoticePostInfoBean bean) {
        // Without a saved record, the defaults fill the fields and any picture state is dropped;
        // mListPicUrls is set to null and not to the list, and the organisation lookup still runs.
        if (bean.fesposdiy == null) {
            //无数据
            if (!TextUtils.isEmpty(mDefaultTitle))
                etTitle.setText(mDefaultTitle);
            if (!TextUtils.isEmpty(mDefaultContent))
                etContent.setText(mDefaultContent);
            if (!TextUtils.isEmpty(mDefaultDate))
                tvEdittime.setText(mDefaultDate);
            if (!TextUtils.isEmpty(mDefaultSectitle)) {
                mEtSubtitle.setText(mDefaultSectitle);
            }

            mListPicUrlOrPath.clear();
            mAddData.picurl = null;
            mAddData.picsurl = null;
            mAddData.mListPicUrls = null;


            mShowImageUrl = mDefaultImage;
            Glide.with(this).load(mDefaultImage).into(imgEdit);
            Glide.with(this).load(mDefaultImage).into(imgDefault);

            //读取机构信息
            getImportQueryField(bean);
            return;
        }

        // These are null checks, not emptiness checks, so a saved empty string replaces the
        // default.
        if (bean.fesposdiy.title != null) {
            etTitle.setText(bean.fesposdiy.title);
        } else {
            //使用原始默认数据
            if (mDefaultTitle != null) {
                etTitle.setText(mDefaultTitle);
            }
        }

        if (bean.fesposdiy.content != null) {

            etContent.setText(bean.fesposdiy.content);
        } else {
            if (mDefaultContent != null) {
                etContent.setText(mDefaultContent);
            }
        }
        if (bean.fesposdiy.sectitle != null) {

            mEtSubtitle.setText(bean.fesposdiy.sectitle);
        } else {
            if (mDefaultSectitle != null) {
                mEtSubtitle.setText(mDefaultSectitle);
            }
        }

        // A saved picture becomes the custom picture, with its server URLs kept for the next save.
        // chooseDefault is not changed here, so the default option stays selected.
        if (bean.fesposdiy.picurl != null) {

            mAddData.picurl = bean.fesposdiy.picurl;
            mAddData.picsurl = bean.fesposdiy.picsurl;
            mListPicUrlOrPath.clear();
            mListPicUrlOrPath.add(bean.fesposdiy.picurl);

            mAddData.mListPicUrls = mListPicUrlOrPath;
            mShowImageUrl = mAddData.picurl;
            Glide.with(this).load(bean.fesposdiy.picurl).into(imgEdit);
            Glide.with(this).load(mDefaultImage).into(imgDefault);
            Glide.with(this).load(bean.fesposdiy.picurl).into(imgSelf);


            imgDel.setVisibility(View.VISIBLE);

        } else {

            mListPicUrlOrPath.clear();
            mAddData.picurl = null;
            mAddData.picsurl = null;
            mAddData.mListPicUrls = null;

            mShowImageUrl = mDefaultImage;
            Glide.with(this).load(mDefaultImage).into(imgEdit);
            Glide.with(this).load(mDefaultImage).into(imgDefault);
            PicassoUtil.showImageWithDefault(this, "", imgSelf, R.mipmap.add_ico_plussign);
            imgDel.setVisibility(View.GONE);
        }
        if (bean.fesposdiy.dateline != null) {
            tvEdittime.setText(bean.fesposdiy.dateline);
        } else {
            tvEdittime.setText(mDefaultDate);
        }

        // Organisation details are read on every path, so moreInforData is ready or set to null
        // before the user opens more details.
        getImportQueryField(bean);
    }

}
