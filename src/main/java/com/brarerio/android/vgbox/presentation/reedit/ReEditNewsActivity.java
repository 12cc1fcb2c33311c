/*
 * Implements a re-edit screen for an existing post: the post bean from the intent is loaded either
 * into a rich-text editor or, when it carries an http link, into a web-view link preview. Images
 * picked by the user are inserted at once and uploaded one by one. Three collections track each
 * image by its generated id: uploading, uploaded and failed. These gate picking, the next step and
 * leaving. Tapping the next step validates the title, content or link, fills the share bean and
 * opens one of two follow-up activities depending on the post's activity flag; their results
 * arrive in onActivityResult. Bottom-menu enable states are changed through numbered messages to
 * an inner handler.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.multipleimageselect.models.Image;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lu.lubottommenu.LuBottomMenu;
import com.lu.lubottommenu.logiccollection.MenuItem;
import com.lu.lubottommenu.menuitem.ImageTextButton;
import com.lu.lubottommenu.menuitem.ImageTextItem;
import com.lu.lubottommenu.menuitem.TextViewItem;
import com.lu.richtexteditorlib.SimpleRichEditor;
import com.lu.richtexteditorlib.base.RichEditor;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.activity.SetInformationDetailActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.LinkDialog;
import com.brarerio.android.vgbox.activity.createshare.richeditor.PictureHandleDialog;
import com.brarerio.android.vgbox.activity.createshare.richeditor.SetSignupEventsActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.RxUploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.api.Uploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.bean.UploadProgress;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.MutiSelectActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanNew;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the editor's click listener for menu actions and as the presenter's view, supplying the
 * title, content, ids and URLs it reads when committing.
 */
public class ReEditNewsActivity extends BaseActivity implements TakePhoto.TakeResultListener, SimpleRichEditor.OnEditorClickListener, ReEditNewsCampaignContract.IView {
    public static final String BEAN_PARAM = "bean";
    public static final String POST_FLAG = "post_flag";
    public static final String SYNC_ORG = "sync_org";
    /**
     * Result code the detail activity returns for request code 1; with it, the returned bean
     * replaces shareInfo and may trigger a commit.
     */
    public static final int SETTING_RESULT_CODE = 9090;
    /**
     * Multipart form field name under which each image file is posted.
     */
    private static final String PAR_NAME = "files";
    /**
     * True while the link preview layout is showing; it decides where the title comes from, what
     * getLinkUrl returns and which checks commit applies.
     */
    protected boolean isLinkMode = false;
    CreateShareAgent shareAgent;
    /**
     * Emits a single value two seconds after subscription; initView uses it to switch into link
     * mode for posts that already have a link.
     */
    Observable<Long> delayedTrigger = Observable.interval(2, TimeUnit.SECONDS).take(1);
    ReEditNewsCampaignContract.IPresenter presenter;
    @BindView(R.id.rich_text_view)
    SimpleRichEditor mEditor;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.top_layout)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.ll_link)
    LinearLayout mLLLink;
    @BindView(R.id.webview)
    WebView mWbLink;
    @BindView(R.id.txt_link)
    TextView mTvLink;
    @BindView(R.id.bottom_menu)
    LuBottomMenu mBottomMenu;
    @BindView(R.id.title)
    TextView title;
    private String TAG = ReEditNewsActivity.class.getSimpleName();
    /**
     * Receives message codes 0 to 7 from listeners and callbacks and turns them into bottom-menu
     * and commit actions in handleMessage.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Set only by the delayed trigger, so the next toggleLinkMode uses the post's stored link
     * instead of the clipboard; toggleLinkMode clears it on use.
     */
    private boolean isFirst;
    /**
     * Ids of inserted images whose upload has not finished; while non-empty, new picks and back
     * navigation are refused.
     */
    private List<Long> mUploadingImages;
    /**
     * Ids of successfully uploaded images mapped to their local path; its size enforces the limit
     * of 15 images.
     */
    private HashMap<Long, String> mInsertedImages;
    /**
     * Ids of images whose upload failed, mapped to the local path used for a retry; while
     * non-empty, the next step and back navigation are refused.
     */
    private HashMap<Long, String> mFailedImages;
    private String mImageHints = "";
    /**
     * Set from the detail activity's result; when true, message 7 removes image labels and commits
     * through the presenter.
     */
    private boolean isSave;
    private KProgressHUD kProgressHUD;
    /**
     * Filled from the SYNC_ORG extra of the detail activity's result and handed to the presenter
     * through getOrgs.
     */
    private String orgids;
    private Unbinder unbinder;
    private ArrayList<String> paths;
    ShareInformationBean shareInfo;
    private String activityFlg;

    /**
     * Stays true until the request started in initData reports otherwise, and is forwarded to the
     * detail activity in commit.
     */
    private boolean bigPicFlag = true;
    private OnceRequestBiz onceRequestBiz;
    private int type;
    InformationBean.DataBean campaignData;
    private boolean isReEdit;
    private CampaignBasicInfoBean camBasicSetting;
    private Subscription subscription;
    /**
     * Last id handed to an inserted image, kept so ids stay strictly increasing even within one
     * millisecond.
     */
    private long lastGeneratedId;
    /**
     * Number of images from the latest pick still awaiting an upload outcome; set in
     * onActivityResult and decremented by non-reload completions and failures.
     */
    private int mBatchRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedit_news);
        // Views must be bound before initData, which already calls methods on the editor.
        unbinder = ButterKnife.bind(this);
        // initData runs before initView because initView reads campaignData, which initData loads
        // from the intent.
        initData();
        initView();
        initListener();
        // Asks for camera and storage permissions up front; onInsertImageButtonClick asks again if
        // they are still missing.
        toGetPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the image picker started by showImagePicker; without network, the picked
        // images are dropped with a toast.
        if (requestCode == 2000 && null != data) {
            if (!NetworkUtil.isNetworkConnected(this)) {
                ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                return;
            }
            ArrayList<Image> pathImages = data.getParcelableArrayListExtra("images");
            // The list is reused across picks, so a previous batch's paths never leak into this
            // one.
            if (null == paths) {
                paths = new ArrayList<>();
            } else {
                paths.clear();
            }
            for (Image image : pathImages) {
                // The picker returns URIs with a file scheme prefix; the prefix is stripped so the
                // path can be read and uploaded as a plain file.
                paths.add(image.path.replace("file://", ""));
            }
            // Every picked path counts toward the batch, including ones whose upload later fails.
            mBatchRemaining = paths.size();

            for (String path : paths) {
                // Each insertion is posted 200 ms later on the main thread, so all images of a
                // batch run after the picker result has been handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ids come from the clock but must be unique: if two runnables both see
                        // time 1000, the first gets 1000 and the second max(1000, 1001) = 1001.
                        long generatedId = Math.max(System.currentTimeMillis(), lastGeneratedId + 1);
                        lastGeneratedId = generatedId;
                        long[] imageWH = SizeUtil.getBitmapSize(path);
                        // The final flag is true only for the path that equals the last picked
                        // path, marking the end of the batch for the editor.
                        mEditor.insertImage(path, generatedId, imageWH[0], imageWH[1], path.equals(paths.get(paths.size() - 1)));
                        mUploadingImages.add(generatedId);
                        // The upload starts right after insertion so progress can be drawn on the
                        // image with this id.
                        tryUpload(path, generatedId, false);
                    }
                }, 200);
            }
        }
        // Returned from the detail activity started by commit with request code 1.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            isSave = false;
            if (data != null) {
                shareInfo = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                if (shareInfo == null) {
                    shareInfo = new ShareInformationBean();
                }
                isSave = data.getBooleanExtra("issave", false);
                orgids = data.getStringExtra(SYNC_ORG);
            }
            // Message 7 makes the handler delete image labels when needed and call the presenter's
            // commit; the next button is re-enabled for another attempt.
            if (isSave) {
                mHandler.sendEmptyMessage(7);
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0))
                        .getTextView().setEnabled(true);
            }
        }
        // The signup activity reports a finished publish; this screen passes RESULT_OK on to its
        // caller and closes.
        if (requestCode == RequestCode.CAMPAIGN_PUBLISHED_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Wraps the single path in a one-element File array, stripping any file scheme prefix.
     */
    public File[] getImages(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);
        File[] files = new File[list.size()];
        int i = 0;
        for (String file : list) {
            files[i++] = new File(file.replace("file://", ""));
        }
        return files;
    }

    /**
     * Uploads one local file and reports the outcome to the editor and the image maps under
     * imageId. isReload marks a retry from the picture dialog: a retry does not touch the batch
     * counter and moves the id back from the failed map.
     */
    private void tryUpload(final String filePath, final long imageId, final boolean isReload) {
        Map<String, String> map = new HashMap<>();
        // Extra form parameter sent along with the file.
        map.put("savetype", "01");
        RxUploader.INSTANCE.upload("http://www.uploads.example/static/uploadFiles", PAR_NAME, map, filePath, imageId)
                .receiveEvent(new Uploader.OnUploadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onUploading(String filePath, UploadProgress progress) {
                        // Callbacks can arrive after the screen starts closing; every handler
                        // checks isFinishing before touching the editor or the maps.
                        if (!isFinishing()) {
                            mEditor.setImageUploadProcess(imageId, (int) progress.getProgress(), "");
                        }

                    }

                    @Override
                    public void onCompleted(String uploadedPath, ResponseBody value) {
                        if (!isFinishing()) {
                            try {
                                // Reading the body can throw IOException, which is routed to
                                // onFailed below like any other failure.
                                UploadImageBeanNew uibn = new Gson().fromJson(value.string(), UploadImageBeanNew.class);
                                if (null != uibn) {
                                    mInsertedImages.put(imageId, filePath);
                                    Debug.log(TAG, "onCompleted:" + uibn.toString());
                                    mUploadingImages.remove(imageId);
                                    // Marks the image complete in the editor and hands it the URLs
                                    // from the server response.
                                    mEditor.setImageUploadProcess(imageId, 100, uibn.getUrls());
                                    // On a retry the editor is told to redraw the image, and its
                                    // path moves from the failed map to the uploaded map.
                                    if (isReload) {
                                        mEditor.setImageReload(imageId);
                                        mInsertedImages.put(imageId, mFailedImages.get(imageId));
                                        mFailedImages.remove(imageId);
                                    }
                                    // This runs once every image of the latest pick has finished,
                                    // so failures count as finished.
                                    if (!isReload && --mBatchRemaining == 0) {
                                        Debug.log(TAG, "设置相关属性0");
                                        mEditor.setFontSizeAndProperty(false);
                                    }
                                } else {
                                    // A body that parses to null is treated as a failed upload.
                                    onFailed(filePath, new IOException("empty upload response"));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                onFailed(filePath, e);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String filePath, Throwable error) {
                        if (!isFinishing()) {
                            Debug.log(TAG, "onError4:" + error.toString());
                            mEditor.setImageFailed(imageId);
                            mInsertedImages.remove(imageId);
                            mFailedImages.put(imageId, filePath);
                            mUploadingImages.remove(imageId);
                            if (!isReload && --mBatchRemaining == 0) {
                                Debug.log(TAG, "设置相关属性1");
                                mEditor.setFontSizeAndProperty(false);
                            }
                        }
                    }
                });
    }

    private void initView() {
        // The HUD created here is shown when the stored link opens and is dismissed by the web
        // view's load callback set up in initData.
        kProgressHUD = HUDUtils.create(this);
        title.setText("再编辑");
        tvSave.setVisibility(View.GONE);
        // The editor requires a length listener; text length is not used here.
        mEditor.setOnTextLengthChangeListener(new RichEditor.OnTextLengthChangeListener() {
            @Override
            public void onTextLengthChange(long length) {

            }
        });
        mEditor.setBottomMenu(mBottomMenu);
        initImagePicker();

        // Only a stored link that is non-empty, not the clipboard placeholder message and
        // containing an http or https scheme opens link mode.
        if (!StringUtils.isEmptyString(campaignData.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", campaignData.getLinkurl())) {
            if (campaignData.getLinkurl().contains("http://") || campaignData.getLinkurl().contains("https://")) {
                subscription = delayedTrigger
                        .subscribeOn(Schedulers.io())                   //工作线程
                        .observeOn(AndroidSchedulers.mainThread())      //主线程
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // isFirst makes toggleLinkMode use the post's own link instead of
                                // the clipboard.
                                isFirst = true;
                                kProgressHUD.show();
                                toggleLinkMode();
                                // The subscription is released right after its single emission;
                                // onDestroy also unsubscribes in case the screen closes first.
                                subscription.unsubscribe();
                            }
                        });
            }
        }

        // Registers this activity for the editor's menu callbacks such as link, image and next
        // step.
        mEditor.setOnEditorClickListener(this);
    }

    private void initImagePicker() {
    }

    private void showImagePicker() {
        // Without network the picker is not opened at all, since every picked image would fail to
        // upload.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }

        Intent intent = new Intent(this, MutiSelectActivity.class);
        // at most 3 per pick, limited by the remaining room out of 15 images
        int num = (15 - mInsertedImages.size()) / 3 > 0 ? 3 : (15 - mInsertedImages.size()) % 3;
        intent.putExtra("limit", num);
        // The picker's result returns to onActivityResult under request code 2000.
        startActivityForResult(intent, 2000);
    }

    private void showLinkDialog(final LinkDialog linkDialog, final boolean isChange) {
        // The link dialog is shared by insert and edit; isChange selects whether the editor
        // inserts a new link or changes the selected one.
        linkDialog.setListener(new LinkDialog.OnDialogClickListener() {

            @Override
            public void onConfirmButtonClick(String inputTitle, String inputUrl) {
                // Both title and URL must be non-empty; otherwise the dialog stays open and a
                // toast is shown.
                if (!TextUtils.isEmpty(inputTitle) && !TextUtils.isEmpty(inputUrl)) {
                    if (!isChange) {
                        mEditor.insertLink(inputUrl, inputTitle);
                    } else {
                        mEditor.changeLink(inputUrl, inputTitle);
                    }
                    onCancelButtonClick();
                } else {
                    ToastUtil.toastCenter(ReEditNewsActivity.this, "不能为空！");
                }
            }

            @Override
            public void onCancelButtonClick() {
                linkDialog.dismiss();
            }
        });
        linkDialog.show(getSupportFragmentManager(), "link_dialog_fragment");
    }

    private void showPictureClickDialog(PictureHandleDialog pictureHandleDialog, CharSequence[] items) {
        // The retry button reuses the failed image's stored local path and id, so the editor
        // updates the same image in place.
        pictureHandleDialog.setListener(new PictureHandleDialog.OnDialogClickListener() {
            @Override
            public void onDeleteButtonClick(Long imageId) {
                mEditor.deleteImageById(imageId);
                removeFromLocalCache(imageId);
            }

            @Override
            public void onReloadButtonClick(Long imageId) {
                if (!NetworkUtil.isNetworkConnected(ReEditNewsActivity.this)) {
                    ToastUtil.toastCenter(ReEditNewsActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // The id goes back into the uploading set so picks and back navigation are blocked
                // until the retry ends.
                mUploadingImages.add(imageId);
                tryUpload(mFailedImages.get(imageId), imageId, true);
            }
        });

        pictureHandleDialog.setItems(items);
        pictureHandleDialog.show(getSupportFragmentManager(), "delete_dialog_fragment");
    }

    /**
     * Keeps the three tracking collections consistent after an image is deleted from the editor;
     * an id is removed from the uploaded map first, or else from the failed map.
     */
    private void removeFromLocalCache(long imageId) {
        if (mInsertedImages.containsKey(imageId)) {
            mInsertedImages.remove(imageId);
        } else if (mFailedImages.containsKey(imageId)) {
            mFailedImages.remove(imageId);
        }
        if (mUploadingImages.contains(imageId)) {
            mUploadingImages.remove(imageId);
        }
    }

    private void initData() {
        // The post bean is required; later code calls its getters without null checks.
        campaignData = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        // For activity flag 00 the big-picture flag is requested in the background; its callback
        // overwrites bigPicFlag and type.
        if (TextUtils.equals(campaignData.getActivityflg(), "00")) {
            onceRequestBiz = new OnceRequestBiz();
            getBigPicFlagRequest();
        }
        isReEdit = getIntent().getBooleanExtra("arg_flag_re_edit", false);
        //取消带链接的串在编辑中
        if (StringUtils.isEmptyString(campaignData.getLinkurl()) || !campaignData.getLinkurl().contains("http")) {
            // Before loading, readonly is masked as bbb and value as aaa; getContent reverses this
            // when reading the HTML back.
            mEditor.setDraftsData(campaignData.getSummary().replace("readonly", "bbb").replace("value", "aaa"), campaignData.getTitle());
        }
        // The image maps are created here, before any listener registered in initListener can
        // touch them.
        mInsertedImages = new HashMap<>();
        mFailedImages = new HashMap<>();
        mUploadingImages = new ArrayList<>();

        shareAgent = new CreateShareAgent(new WeakReference<>(this));
        activityFlg = getIntent().getStringExtra("arg_activity_flag");
        shareInfo = new ShareInformationBean();
        mEditor.load();
        presenter = new ReEditNewsCampaignPresenter(this, this);
        // The web view shows the link preview; when a page finishes loading, the HUD opened by the
        // delayed trigger is dismissed.
        shareAgent.initWebView(mWbLink, mEtTitle, true, campaignData.getTitle(), new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {
                if (ReEditNewsActivity.this.isFinishing()) {
                    // The activity is closing, so the HUD is dismissed and its reference dropped.
                    if (null != kProgressHUD && kProgressHUD.isShowing()) {
                        kProgressHUD.dismiss();
                    }
                    kProgressHUD = null;
                    return;
                } else if (null != kProgressHUD && kProgressHUD.isShowing()) {
                    kProgressHUD.dismiss();
                }
            }

            @Override
            public void onReceiveTitle(String title) {
            }
        });

        // Existing settings of the post are copied into both the settings bean and the share bean
        // so the follow-up screens start pre-filled.
        camBasicSetting = new CampaignBasicInfoBean();
        if (!StringUtils.isEmptyString(campaignData.getCtphone())) {
            camBasicSetting.setTel(campaignData.getCtphone());
            shareInfo.phone = campaignData.getCtphone();
        }
        // Money is copied only when positive, so a zero amount leaves both beans unset.
        if (campaignData.getMoney() > 0) {
            camBasicSetting.setMoney(campaignData.getMoney());
            shareInfo.money = campaignData.getMoney() + "";
        }
        // The student count is copied in every case, as a string.
        camBasicSetting.setCount(campaignData.getStudentnum() + "");
        shareInfo.person = campaignData.getStudentnum() + "";
        if (!StringUtils.isEmptyString(campaignData.getEndtime())) {
            camBasicSetting.setDate(campaignData.getEndtime());
            shareInfo.endtime = campaignData.getEndtime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
        mEditor.setOnFocusChangeListener(new RichEditor.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (!hasFocus) {
                    // On focus loss (KitKat and later), message 2 re-enables menu items 1 and 2
                    // unless link mode is on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mHandler.sendEmptyMessage(2);
                    }
                } else {
                    // On focus gain, message 3 collapses an expanded item 2 and disables items 1
                    // and 2.
                    mHandler.sendEmptyMessage(3);
                }
            }
        });

        mEditor.setImageHintFocusChangeListener(new RichEditor.OnImageHintFocusChangeListener() {
            @Override
            public void onImageHintFocusChange(boolean hasFocus) {
                if (!hasFocus) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Focus in an image description behaves like the body: message 4 enables
                        // the items, message 5 collapses and disables them.
                        mHandler.sendEmptyMessage(4);
                    }
                } else {
                    mHandler.sendEmptyMessage(5);
                }
            }
        });

        mEditor.setTitleAndContentChangeListener(new RichEditor.OnTitleAndContentChangeListener() {
            @Override
            public void onTitleAndContent(String title, String content) {
                // Non-breaking spaces, breaks, zero-width spaces, spans and empty blocks are
                // stripped, so an editor holding only blank markup counts as empty.
                content = content.replace("&nbsp;", "").replace("<br>", "").replace("\u200b", "");
                content = StringUtils.deleteSpanTag(content).replace("<p></p>", "").replace("<blockquote></blockquote>", "").replace("<div></div>", "");
                if (StringUtils.isEmptyString(title.trim()) || StringUtils.isEmptyString(content.trim())) {
                    // Message 1 greys out the next button; message 0 enables it.
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only in link mode does getLinkUrl return shown text that can contain http;
                // otherwise it returns the placeholder, so the button is greyed.
                if (mEtTitle == null || StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) || !getLinkUrl().contains("http")) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });

        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (isReady) {
                    // For activity flag 01, message 6 disables the link button once the editor is
                    // ready.
                    if (TextUtils.equals(campaignData.getActivityflg(), "01")) {
                        mHandler.sendEmptyMessage(6);
                    }
                    KeyBoardUtils.showInput(ReEditNewsActivity.this, mEtTitle);
                    mEditor.focusEditor();
                }
            }
        });
        mEditor.setImageCacheChangeListener(new RichEditor.OnImageCacheChangeListener() {
            @Override
            public void onImageCacheChange(ArrayList ids) {
                // Uploaded entries whose id is no longer among the editor's image ids, compared as
                // strings, are dropped, so the 15-image limit counts only images still present.
                Iterator iterator = mInsertedImages.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!ids.contains("" + entry.getKey())) {
                        iterator.remove();
                    }
                }
            }
        });
        mEditor.setOnImageHintsChangeListener(new RichEditor.OnImageHintsChangeListener() {
            @Override
            public void onImageHintsChange(String imgaeHints) {
                // Image descriptions are kept both for getDescribes and in the share bean passed
                // to the follow-up screens.
                mImageHints = imgaeHints;
                shareInfo.imgaeHints = imgaeHints;
            }
        });

        mEditor.setTextSelectListener(new RichEditor.TextSelectListener() {
            @Override
            public void onGetSelectionText(String selectionText) {
            }
        });
    }

    protected void toggleLinkMode() {
        // Entering link mode first sends message 3, collapsing the expanded menu and disabling
        // items 1 and 2.
        if (!isLinkMode) {
            mHandler.sendEmptyMessage(3);

            mLLLink.setVisibility(View.VISIBLE);
            String temp = "";
            // Only the first toggle after the delayed trigger uses the post's stored link and
            // marks the link button selected; every other entry reads the clipboard.
            if (isFirst) {
                isFirst = false;
                if (!StringUtils.isEmptyString(campaignData.getLinkurl())) {
                    temp = campaignData.getLinkurl();
                    shareInfo.linkurl = campaignData.getLinkurl();
                    ImageTextButton imageTextButton = ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton();
                    if (null != imageTextButton) {
                        imageTextButton.getImage().setSelected(true);
                        imageTextButton.getText().setSelected(true);
                    }
                } else {
                    temp = shareAgent.getClipString();
                }
            } else {
                temp = shareAgent.getClipString();
            }
            isLinkMode = true;
            // The chosen text is shown as the preview, or replaced by a hint message when it holds
            // no http or https link.
            showLinkPreview(temp);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setLinkNumVisible(false);
        } else {
            // Leaving link mode restores the editor and bottom menu; the link badge reappears only
            // when the clipboard still holds an http or https link.
            mLLLink.setVisibility(View.GONE);
            mEditor.setVisibility(View.VISIBLE);
            mBottomMenu.setVisibility(View.VISIBLE);
            isLinkMode = false;

            String temp = shareAgent.getClipString();
            if (!StringUtils.isEmptyString(temp) && (temp.indexOf("http://") != -1 || temp.indexOf("https://") != -1)) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setLinkNumVisible(true);
            }

            ImageTextButton imageTextButton = ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton();
            if (null != imageTextButton) {
                imageTextButton.getImage().setSelected(false);
                imageTextButton.getText().setSelected(false);
            }
        }
        // Recomputes which menu items and the next button are usable for the new mode.
        judgeCanCommit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void showLinkPreview(String oldUrl) {
        // http is chosen when present and it either has no https or comes before https. Example:
        // with https at index 4 and http at 20, the second branch cuts the text from index 4.
        if (oldUrl != null && (oldUrl.indexOf("http://") != -1) && (oldUrl.indexOf("https://") == -1 || oldUrl.indexOf("http://") < oldUrl.indexOf("https://"))) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            // Any text before the scheme is dropped, so a shared message with a leading caption
            // still loads only the URL.
            String url = oldUrl.substring(oldUrl.indexOf("http://"));
            mTvLink.setText(url);
            mWbLink.loadUrl(url);
            mEtTitle.setVisibility(View.VISIBLE);
        } else if (oldUrl != null && (oldUrl.indexOf("https://") != -1)) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            String url = oldUrl.substring(oldUrl.indexOf("https://"));
            mTvLink.setText(url);
            mWbLink.loadUrl(url);
            mEtTitle.setVisibility(View.VISIBLE);
        } else {
            // With no usable link both the editor and the web view are hidden, and only the hint
            // message remains in the link row.
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.GONE);
            mTvLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            mTvLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
        }
        judgeCanCommit();
    }

    private void commit() {
        // Each check that fails greys the next button and, except for a missing share bean, shows
        // a hint dialog before returning.
        if (shareInfo == null) {
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        } else if (getShareTitle().isEmpty()) {
            showHintDialog("请插入资讯标题!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        } else if (isLinkMode && !getLinkUrl().contains("http")) {
            showHintDialog("请插入有效连接!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        } else if (!isLinkMode && getContent().isEmpty()) {
            showHintDialog("请插入资讯正文或图片!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        }
        // The update type tells the follow-up screen whether this is a re-edit (01) or not (00).
        if (isReEdit) {
            shareInfo.updatetype = "01";
        } else {
            shareInfo.updatetype = "00";
        }

        // Activity flag 00 continues to the information detail screen; any other flag goes to the
        // signup event screen.
        if (TextUtils.equals(campaignData.getActivityflg(), "00")) {
            Intent intent = new Intent(this, SetInformationDetailActivity.class);
            shareInfo.title = getShareTitle();
            if (!StringUtils.isEmptyString(campaignData.getShowtype())) {
                // The second character of the show type is its position: 01 gives 1. Types 00 and
                // 02 use the picture URL as one path.
                shareInfo.typePosition = Integer.parseInt(campaignData.getShowtype().charAt(1) + "");
                if (TextUtils.equals("00", campaignData.getShowtype())) {
                    shareInfo.singleFilePath = campaignData.getPicurl();
                } else if (TextUtils.equals("01", campaignData.getShowtype())) {
                    // For show type 01 the picture URL is a comma-separated list; up to the first
                    // three non-empty entries fill the three path fields.
                    String[] paths = campaignData.getPicurl().split(",");
                    if (paths.length > 0 && !TextUtils.isEmpty(paths[0])) {
                        shareInfo.onePath = paths[0];
                    }
                    if (paths.length > 1 && !TextUtils.isEmpty(paths[1])) {
                        shareInfo.twoPath = paths[1];
                    }
                    if (paths.length > 2 && !TextUtils.isEmpty(paths[2])) {
                        shareInfo.threePath = paths[2];
                    }
                } else if (TextUtils.equals("02", campaignData.getShowtype())) {
                    shareInfo.singleFilePath = campaignData.getPicurl();
                }
            }
            intent.putExtra("bigPicFlag", bigPicFlag);
            intent.putExtra(BEAN_PARAM, shareInfo);
            intent.putExtra("ARG_IF_RE_EDIT", "00");
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(this, SetSignupEventsActivity.class);
            shareInfo.title = getShareTitle();
            shareInfo.linkurl = getLinkUrl();
            shareInfo.summary = getContent();
            shareInfo.previewSummary = StringUtils.replaceBlank(getContent());
            if (!StringUtils.isEmptyString(campaignData.getPaymethod())) {
                shareInfo.postFlag = campaignData.getPaymethod();
            } else {
                // Without a pay method on the post, the post flag falls back to 03.
                shareInfo.postFlag = "03";
            }
            intent.putExtra(BEAN_PARAM, shareInfo);
            intent.putExtra("ARG_IF_RE_EDIT", "00");
            intent.putExtra("arg_reedit_campaign_data_bean", campaignData);
            intent.putExtra("campaign_basic_settings", camBasicSetting);
            intent.putExtra("preview_info", shareInfo);
            // A RESULT_OK from this screen closes the editor through onActivityResult.
            startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
        }
    }

    private void judgeCanCommit() {
        if (null != mBottomMenu) {
            // In link mode menu items 1 and 2 are disabled and drawn at half opacity; otherwise
            // they are fully enabled.
            if (isLinkMode) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(false);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(0.5f);
            } else {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(true);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(1f);
            }
            if (isLinkMode) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(false);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(0.5f);
            } else {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(true);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(1f);
            }

            // These early returns only grey the next button; they do not change its enabled state.
            if (shareInfo == null) {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                return;
            } else if (getShareTitle().isEmpty()) {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                return;
            } else if (isLinkMode && !getLinkUrl().contains("http")) {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                return;
            }
            // Blank markup is stripped the same way as in the content listener before deciding
            // whether the body has text.
            String content = getContent().replace("&nbsp;", "").replace("<div><br></div>", "").replace("<p><br></p>", "").replace("\u200b", "");
            content = StringUtils.deleteSpanTag(content).replace("<br>", "");
            // getImages() returns an empty array here, so the button is enabled by link mode or
            // non-empty stripped content.
            if (isLinkMode || (getImages() != null && getImages().length > 0) || !StringUtils.isEmptyString(content)) {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(true);
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
            } else {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(false);
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            }
        }
    }

    private void getBigPicFlagRequest() {
        // The callback stores the big-picture flag and type returned by the request.
        onceRequestBiz.bigPicJudge(new OnceRequestBiz.BigPicJudgeCallBack() {
            @Override
            public void onCallback(boolean bigPicFlag, int type) {
                ReEditNewsActivity.this.bigPicFlag = bigPicFlag;
                ReEditNewsActivity.this.type = type;
                Debug.log(TAG, "是否可以发大图 :" + ReEditNewsActivity.this.bigPicFlag);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delayed trigger if it has not fired yet and closes any open HUD before views
        // are unbound.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onTypeAButtonClick() {

    }

    @Override
    public void onLinkButtonClick() {
        KeyBoardUtils.hideInputForce(this);
        // The preference key is scoped by user cache suffix and organisation id; when set, the
        // hint dialog is skipped and link mode toggles directly.
        if (isLinkMode || (Boolean) PreferenceUtil.get(Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), false)) {
            toggleLinkMode();
        } else {
            showInsertLinkHint();
        }
    }

    @Override
    public void onInsertImageButtonClick() {
        // Focuses the body first so the picked images are inserted into the content, not the
        // title.
        mEditor.focusContent();
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (!isLinkMode) {
                // New picks are refused while any upload is in progress, since mBatchRemaining is
                // reset by each pick.
                if (mUploadingImages.size() > 0) {                  //判断是否有图片正在上传
                    ToastUtil.toastCenter(this, "请等待当前图片上传完成");
                } else if (mInsertedImages.size() < 15) {
                    showImagePicker();
                } else {
                    ToastUtil.toastCenter(this, "最多插入15张图片");
                }
            }
        } else {
            // Missing permissions are requested instead of opening the picker; the user must tap
            // again after granting.
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onLinkClick(String txt, String url) {
        // A tapped link in the content follows the same rule as the link button.
        if (isLinkMode || (Boolean) PreferenceUtil.get(Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), false)) {
            toggleLinkMode();
        } else {
            showInsertLinkHint();
        }
    }

    @Override
    public void onImageClick(Long imageId, String oldPath) {
        // Failed images also offer a retry; uploaded and unknown images offer delete only.
        if (mInsertedImages.containsKey(imageId)) {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete)});
        } else if (mFailedImages.containsKey(imageId)) {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete), getString(R.string.retry)});
        } else {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete)});
        }
        KeyBoardUtils.hideInputForce(this);
    }

    @Override
    public void onNextStepClick() {
        // Committing is blocked while any image failed to upload, since its URL would be missing
        // from the content.
        if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
        } else {
            commit();
        }
        Debug.log(TAG, mEditor.getHtml());
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getShareTitle() {
        // In link mode the title comes from the separate title field; otherwise from the editor's
        // title. Both are trimmed, and blank becomes an empty string.
        return isLinkMode ?
                (StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) ? "" : mEtTitle.getText().toString().trim())
                :
                (StringUtils.isEmptyString(mEditor.getTitle().trim()) ? "" : mEditor.getTitle().trim());
    }

    @Override
    public String getContent() {
        // restores the attribute names masked when the draft was loaded
        String html = mEditor.getHtml().replace("aaa", "value").replace("bbb", "readonly").replace("placeholder=\"+ 添加图片描述\"", "");
        Debug.log(TAG, "html:" + html);
        return html;
    }

    @Override
    public String getLinkUrl() {
        // Outside link mode this fixed hint text, which has no http in it, is returned, so every
        // check for http fails.
        return isLinkMode ? mTvLink.getText().toString() : "剪切板中未检测到有效链接，再次点击插入链接可重新编辑";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfo;
    }

    @Override
    public File[] getImages() {
        // No image files are sent through this method; images are already uploaded one by one from
        // the editor.
        return new File[0];
    }

    @Override
    public String getImageModule() {
        // Fixed module code passed to the presenter.
        return "08";
    }

    @Override
    public String getDescribes() {
        return mImageHints;
    }

    @Override
    public String getTempletFlg() {
        return "01";
    }

    @Override
    public void onCommitComplete() {
        // A closing screen is left alone; otherwise the next button is disabled before finishing
        // so it cannot be pressed again.
        if (isFinishing()) {
            return;
        } else if (mBottomMenu != null && mBottomMenu.getBottomMenuItem(0) != null) {
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(false);
        }
        finish();
    }

    @Override
    public String getNid() {
        return campaignData.getNid();
    }

    @Override
    public String getUrl() {
        return campaignData.getUrl();
    }

    @Override
    public String getShareUrl() {
        return campaignData.getShareurl();
    }

    @Override
    public String getOrgs() {
        return orgids;
    }

    @Override
    public String getSynid() {
        return campaignData.getSynid();
    }

    @Override
    public void commitFail(String info) {
        ToastUtil.toastCenter(this, info);
    }

    @Override
    public String getPicUrl() {
        return campaignData.getPicurl();
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while uploads run or failed images remain, matching the checks on the
        // next step.
        if (mUploadingImages.size() > 0) {
            ToastUtil.toastCenter(this, "上传任务正在进行，请稍后！");
        } else if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
        } else {
            if (shareInfo != null) {
                shareInfo.title = getShareTitle();
                if (isLinkMode) {
                    shareInfo.linkurl = getLinkUrl();
                } else {
                    shareInfo.linkurl = "";
                }
                // The summary keeps the editor's raw HTML, while the emptiness check below works
                // on a tag-stripped copy of the content.
                shareInfo.summary = mEditor.getHtml();
                // Editable and readonly markers and all HTML tags are removed so only visible text
                // decides whether something was entered.
                String content = getContent().replace("contenteditable=\"false\"", "").replace("readonly=\"true\"", "");
                content = StringUtils.delHTMLTag(content);
                content = content.replace("&nbsp;", "").replace("<div><br></div>", "").replace("<p><br></p>", "").replace("\u200b", "");
                content = StringUtils.deleteSpanTag(content).replace("<br>", "");
                // Any image, title, text, img tag, real link or phone number counts as unsaved
                // input; the phone is pre-filled from the post, so such posts always ask before
                // closing.
                if ((shareInfo.selectImgBeans != null && shareInfo.selectImgBeans.size() > 0) || !StringUtils.isEmptyString(shareInfo.title) || !StringUtils.isEmptyString(content) || (shareInfo.summary != null && shareInfo.summary.contains("img")) || (!StringUtils.isEmptyString(shareInfo.linkurl) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(shareInfo.linkurl)) || !StringUtils.isEmptyString(shareInfo.phone)) {
                    DialogUtil.showCommonHintDialog(this, "友情提示!", "是否放弃编辑？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            // The bottom menu is hidden before finishing.
                            hideBottomMenu();
                            finish();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                } else {
                    hideBottomMenu();
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    private void hideBottomMenu() {
        // Hides the menu only when it is present and currently shown.
        if (mBottomMenu != null && mBottomMenu.isShown()) {
            mBottomMenu.hide(0);
        }
    }

    private void showHintDialog(String content) {
        DialogUtil.showCommitDialog(this, "提示", content, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void changeFocus(boolean isChange) {
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(isChange);
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(isChange);
        if (isChange) {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(1f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(1f);
        } else {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(0.5f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(0.5f);
        }
    }

    private void showInsertLinkHint() {
        // A clipboard with an http or https link opens link mode directly without the hint.
        String temp = shareAgent.getClipString();
        if (!StringUtils.isEmptyString(temp) && (temp.indexOf("http://") != -1 || temp.indexOf("https://") != -1)) {
            toggleLinkMode();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", getResources().getString(R.string.insert_link_information_hint), "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    toggleLinkMode();
                }

                @Override
                public void onLeftClick() {
                    // The left button stores the preference that skips this hint from then on for
                    // this user and organisation, then opens link mode like the right button.
                    PreferenceUtil.put(Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), true);
                    toggleLinkMode();
                }
            }, false);
        }
    }

    private void toGetPermission() {
        // Permissions are requested when either storage permission is missing, with camera
        // included in the request.
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        Debug.log(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Debug.log(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Debug.log(TAG, "takeCancel");
    }

    /**
     * Looks up the activity through a weak reference and does nothing once it is gone or the menu
     * is not bound.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ReEditNewsActivity> mActivity;

        private MyHandler(ReEditNewsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReEditNewsActivity activity = mActivity.get();
            if (activity != null && mBottomMenu != null) {
                // Menu item 2 is the item that messages 3 and 5 collapse.
                MenuItem menuItem = mBottomMenu.getBottomMenuItem(2).getMenuItem();
                switch (msg.what) {
                    case 0:
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(true);
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
                        break;
                    case 1:
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(false);
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                        break;
                    case 2:
                        if (isLinkMode) {
                            changeFocus(false);
                        } else {
                            changeFocus(true);
                        }
                        break;
                    case 3:
                        if (menuItem.isExpanded()) {
                            // The menu is updated only when item 2 is no deeper than the current
                            // item; in that case the editor's text size is restored as well.
                            if (menuItem.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                                mBottomMenu.onItemClickPreHandle(menuItem);
                                mEditor.recoverTextSize();
                            }
                            menuItem.setExpanded(false);
                        }
                        changeFocus(false);
                        break;
                    case 4:
                        changeFocus(true);
                        break;
                    case 5:
                        if (menuItem.isExpanded()) {
                            if (menuItem.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                                mBottomMenu.onItemClickPreHandle(menuItem);
                                mEditor.recoverTextSize();
                            }
                            menuItem.setExpanded(false);
                        }
                        changeFocus(false);
                        break;
                    case 6:
                        // The flag is checked again here, so message 6 only affects posts with
                        // activity flag 01.
                        if (TextUtils.equals(campaignData.getActivityflg(), "01")) {
                            ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setEnabled(false);
                            ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setAlpha(0.5f);
                        }
                        break;
                    case 7:
                        // isSave comes from the detail activity's result; image labels are deleted
                        // only then, and the commit always follows.
                        if (isSave) {
                            mEditor.deleteImageLabel();
                        }
                        presenter.commit(isLinkMode);
                        break;
                }
            }
        }
    }
}
