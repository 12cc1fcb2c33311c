/*
 * Runs a summary editor with two modes: a rich-text body with inline images, or a link mode that
 * previews a URL copied to the clipboard. onCreate binds views, then initData builds the image
 * caches and loads the editor (seeded from a draft when one is passed in), and initListener routes
 * editor events into MyHandler message codes that enable or dim bottom-menu items. Picked images
 * come back in onActivityResult, are inserted and then uploaded by tryUpload, which moves each
 * image id between mUploadingImages, mInsertedImages and mFailedImages. commit checks the input
 * and hands off to the presenter, which reads data back through the View getters. onBackPressed
 * decides whether to return the content to the drafts screen, save a new draft, or just close.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.Manifest;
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
import com.common.android.applib.components.util.TimeUtil;
import com.common.android.applib.multipleimageselect.models.Image;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lu.lubottommenu.LuBottomMenu;
import com.lu.lubottommenu.logiccollection.MenuItem;
import com.lu.lubottommenu.menuitem.ImageTextItem;
import com.lu.lubottommenu.menuitem.TextViewItem;
import com.lu.richtexteditorlib.SimpleRichEditor;
import com.lu.richtexteditorlib.base.RichEditor;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.richeditor.PictureHandleDialog;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.RxUploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.api.Uploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.bean.UploadProgress;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.MutiSelectActivity;
import com.brarerio.android.vgbox.bean.DailySummaryInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanNew;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.daily_summary.DailySummaryDrafts.DailySummaryDraftsActivity;
import com.brarerio.android.vgbox.presentation.daily_summary.DailySummaryDrafts.EventsDailySummaryDrafts;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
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

import okhttp3.ResponseBody;

import rx.Subscription;

/**
 * 描述：写总结—编辑总结
 */
public class EditDailySummaryActivity extends BaseActivity implements TakePhoto.TakeResultListener, SimpleRichEditor.OnEditorClickListener, EditDailySummaryContract.View {
    /**
     * Bottom toolbar. Items are looked up by numeric id: 0 is the next/confirm text item, 1 and 2
     * are image-text buttons that are dimmed in link mode, and 17 is the link button, which
     * carries a badge.
     */
    @BindView(R.id.bottom_menu)
    LuBottomMenu mBottomMenu;
    @BindView(R.id.rich_text_view)
    SimpleRichEditor mEditor;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.txt_link)
    TextView mTvLink;
    @BindView(R.id.top_layout)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_tea_names)
    TextView tvTeaNames;
    /**
     * Loads the clipboard URL as a preview while in link mode.
     */
    @BindView(R.id.webview)
    WebView mWbLink;
    /**
     * Link panel, shown only while isLinkMode is true.
     */
    @BindView(R.id.ll_link)
    LinearLayout mLLLink;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    private boolean isFirst;//是否第一次插入连接
    private boolean isFromDraft;//是否来自草稿箱
    private long id;//草稿ID
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String uid;
    private Unbinder unbinder;
    /* 目标联系人姓名 */
    private String contactsName;
    /* 目标联系人数据 */
    private String contactsData;
    /**
     * 标识选择联系人字段
     */
    public static final String CONTACTS_DATA = "contacts_data";
    public static final String CONTACTS_NAME = "contacts_name";
    /**
     * Request code for the receiver picker opened in onViewClicked. Its result fills contactsData
     * and contactsName.
     */
    private static final int GET_CONTACTS = 0;
    public static final int SETTING_RESULT_CODE = 9090;
    private KProgressHUD kProgressHUD;
    private HashMap<Long, String> mInsertedImages;//已经插入的图片，缓存Id
    private HashMap<Long, String> mFailedImages;//上传失败的图片，缓存Id
    private List<Long> mUploadingImages;//正在上传中的图片，缓存Id
    private long mLastImageId;//最近一次分配的图片Id
    /**
     * Receives message codes 0 to 7 from the editor, focus and title listeners and applies them to
     * the bottom menu on the main thread.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Latest image-description text reported by the editor. It is returned by getDescribes and
     * stays empty until the editor reports a change.
     */
    private String mImageHints = "";
    /**
     * Multipart field name that tryUpload passes to the uploader for the file.
     */
    private final static String PAR_NAME = "files";
    private EditDailySummaryContract.Presenter mPresenter;
    /**
     * Snapshot of the title, link and HTML. commit and onBackPressed fill it before they use it.
     */
    DailySummaryInfoBean summaryInfo;
    CreateShareAgent createShareAgent;
    /**
     * Cleared and reused for each picker result, so it only ever holds the latest batch of paths.
     */
    private ArrayList<String> paths;
    private EventsDailySummaryDrafts draftData;
    private String mDraftsContent;
    /**
     * Number of stored drafts, shown on the drafts button.
     */
    private int mDraftSize;
    private Subscription subscription;
    /* 是否处于插入链接模式 */
    protected boolean isLinkMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData runs, because initData already calls tvSave and mEditor.
        // Listeners are attached only after the editor has been loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_daily_summary);
        mPresenter = new EditDailySummaryPresenter(this);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        toGetPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 is the multi-image picker started by showImagePicker. A null intent,
        // as on cancel, is ignored.
        if (requestCode == 2000 && data != null) {
            if (!NetworkUtil.isNetworkConnected(this)) {
                ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                return;
            }
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // A single list is reused across results. Clearing it keeps images from an earlier
            // batch from being inserted twice.
            if (paths == null) {
                paths = new ArrayList<>();
            } else {
                paths.clear();
            }
            for (Image image : images) {
                String path = image.path;
                path = path.replace("file://", "");
                paths.add(path);
            }
            for (final String path : paths) {
                // The Handler is created on the main thread, so each insert runs there 200 ms
                // later. All the posts share one delay and run in the order they were posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The insertion time in milliseconds, kept above the last id given, becomes
                        // the image id. mUploadingImages, mInsertedImages, mFailedImages and the
                        // editor all key the image by it.
                        long timestamp = Math.max(System.currentTimeMillis(), mLastImageId + 1);
                        mLastImageId = timestamp;
                        long[] bitmapSize = SizeUtil.getBitmapSize(path);
                        // The final flag is true only for the path that equals the last entry of
                        // the batch. width and height come from the two entries of the size array.
                        mEditor.insertImage(path, timestamp, bitmapSize[0], bitmapSize[1], path.equals(paths.get(paths.size() - 1)));
                        // The id is marked as uploading before the upload starts. From then on,
                        // back, next-step and further image inserts are blocked until the upload
                        // succeeds or fails.
                        mUploadingImages.add(timestamp);
                        tryUpload(path, timestamp, false);
                    }
                }, 200);
            }
            data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        }
        // Request code 2 closes this screen as well when the child reports that it committed from
        // a draft. Only a RESULT_OK result is looked at.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                boolean isCommitFromDraft = data.getBooleanExtra("commit_from_draft", false);
                if (isCommitFromDraft) {
                    finish();
                }
            }
        }
        // A receiver was picked. The name is shown and the next button is re-evaluated, because
        // judgeCanCommit keeps it disabled while contactsName is empty.
        if (requestCode == GET_CONTACTS && resultCode == RESULT_OK && data != null) {
            contactsData = data.getStringExtra(CONTACTS_DATA);
            contactsName = data.getStringExtra(CONTACTS_NAME);
            tvTeaNames.setText(contactsName);
            judgeCanCommit();
        }
    }

    public File[] getImages(String fileName) {
        String path = fileName.replace("file://", "");
        return new File[]{new File(path)};
    }

    /**
     * Uploads one image and keeps the editor's progress display and the three id caches in step
     * with the outcome. isReload marks a retry started from the failed-image dialog.
     */
    private void tryUpload(final String fileName, final long imageId, final boolean isReload) {
        Map<String, String> params = new HashMap<>();
        params.put("savetype", "01");

        // The imageId is handed to the uploader with the file. The tag that comes back in onFailed
        // is what mFailedImages stores, and a retry later passes it back here as the file name.
        RxUploader.INSTANCE.upload("http://upload.example/static/uploadFiles", PAR_NAME, params, fileName, imageId).receiveEvent(new Uploader.OnUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(String tag, UploadProgress uploadProgress) {
                // Upload callbacks can arrive after the screen has started finishing. Editor and
                // cache updates are then skipped.
                if (!isFinishing()) {
                    mEditor.setImageUploadProcess(imageId, (int) uploadProgress.getProgress(), "");
                }
            }

            @Override
            public void onCompleted(String tag, ResponseBody responseBody) {
                if (!isFinishing()) {
                    try {
                        // The response body can only be read once. An IOException from reading it,
                        // or a null parse result (which Gson gives for an empty body), is routed
                        // to onFailed.
                        UploadImageBeanNew uploadImageBeanNew = new Gson().fromJson(responseBody.string(), UploadImageBeanNew.class);
                        if (uploadImageBeanNew != null) {
                            // The id moves from uploading to inserted. This is the set that limits
                            // the total to 15 and that onImageClick offers for deletion.
                            mInsertedImages.put(imageId, fileName);
                            Debug.log(TAG, "onCompleted:" + uploadImageBeanNew.toString());
                            // imageId is a long, which cannot narrow to int, so this call resolves
                            // to remove(Object) and removes the id value rather than an index.
                            mUploadingImages.remove(imageId);
                            mEditor.setImageUploadProcess(imageId, 100, uploadImageBeanNew.getUrls());
                            // On a retry, the editor clears its failed marker. The inserted entry
                            // is then overwritten with the value held in mFailedImages, and the
                            // failed entry is dropped.
                            if (isReload) {
                                mEditor.setImageReload(imageId);
                                mInsertedImages.put(imageId, mFailedImages.get(imageId));
                                mFailedImages.remove(imageId);
                            }
                            // Font properties are reset once no image is still uploading. A
                            // success and a failure use the same test.
                            if (mUploadingImages.isEmpty()) {
                                Debug.log(TAG, "设置相关属性0");
                                mEditor.setFontSizeAndProperty(false);
                            }
                        } else {
                            onFailed(tag, new IOException("empty upload response"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailed(tag, e);
                    }
                }
            }

            @Override
            public void onFailed(String tag, Throwable ex) {
                if (!isFinishing()) {
                    Debug.log(TAG, "onError4:" + ex.toString());
                    mEditor.setImageFailed(imageId);
                    mInsertedImages.remove(imageId);
                    mFailedImages.put(imageId, tag);
                    mUploadingImages.remove(imageId);
                    if (mUploadingImages.isEmpty()) {
                        Debug.log(TAG, "设置相关属性1");
                        mEditor.setFontSizeAndProperty(false);
                    }
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The HUD is created here and dismissed by the web-view load callback set up in initData.
        kProgressHUD = HUDUtils.create(this);
        mTvTitle.setText("写总结");
        // The editor drives the bottom menu directly, so menu items are only available through
        // mBottomMenu once this call has been made.
        mEditor.setBottomMenu(mBottomMenu);
        mEditor.setOnEditorClickListener(this);
    }

    //多图插入
    private void showImagePicker() {
        // Picking is refused while offline, because every inserted image is uploaded at once.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }
        Intent intent = new Intent(this, MutiSelectActivity.class);
        // 每次最多选3张，总数不超过15张
        int limitNum = (15 - mInsertedImages.size()) / 3 > 0 ? 3 : (15 - mInsertedImages.size()) % 3;
        // Worked examples of the per-pick limit: with 0 inserted, 15/3 = 5 > 0 gives 3; with 12
        // inserted, 3/3 = 1 gives 3; with 13 inserted, 2/3 = 0 falls back to 2%3 = 2. The caller
        // only gets here while fewer than 15 images are inserted.
        intent.putExtra("limit", limitNum);
        startActivityForResult(intent, 2000);
    }

    private void showPictureClickDialog(PictureHandleDialog pictureHandleDialog, CharSequence[] items) {
        // Delete removes the image from the editor and from every cache. Reload re-enters the
        // uploading state and uploads again with isReload set, so that a success moves the id out
        // of mFailedImages.
        pictureHandleDialog.setListener(new PictureHandleDialog.OnDialogClickListener() {
            @Override
            public void onDeleteButtonClick(Long imageId) {
                mEditor.deleteImageById(imageId);
                removeFromLocalCache(imageId);
            }

            @Override
            public void onReloadButtonClick(Long id) {
                if (!NetworkUtil.isNetworkConnected(EditDailySummaryActivity.this)) {
                    ToastUtil.toastCenter(EditDailySummaryActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // The id is added before the upload so that back and next-step wait for the retry
                // to finish.
                mUploadingImages.add(id);
                tryUpload(mFailedImages.get(id), id, true);
            }
        });
        pictureHandleDialog.setItems(items);
        pictureHandleDialog.show(getSupportFragmentManager(), "delete_dialog_fragment");
    }

    /**
     * 从图片缓存列表中移除
     */
    private void removeFromLocalCache(long imageId) {
        // tryUpload keeps an id in at most one of the two maps, hence the else-if. The uploading
        // list is checked on its own.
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
        // Caches must exist before initListener registers the image-cache listener and before any
        // picker result arrives.
        mInsertedImages = new HashMap<>();
        mFailedImages = new HashMap<>();
        mUploadingImages = new ArrayList<>();
        summaryInfo = new DailySummaryInfoBean();
        createShareAgent = new CreateShareAgent(new WeakReference<>(this));

        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        // A draft arrives as a serialized extra. Its content and title are given to the editor
        // before load(), and the drafts button is hidden.
        if (isFromDraft) {//若是从草稿箱传来的草稿
            draftData = (EventsDailySummaryDrafts) getIntent().getSerializableExtra("data");
            tvSave.setVisibility(View.GONE);
            mEditor.setDraftsData(draftData.content, draftData.title);
        } else {
            draftData = new EventsDailySummaryDrafts();
            tvSave.setVisibility(View.VISIBLE);
        }
        // load() runs after the draft data is set, so the first render already contains the draft.
        mEditor.load();
        createShareAgent.initWebView(mWbLink, mEtTitle, isFromDraft && isFirst ? true : false, summaryInfo.title, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onReceiveTitle(String title) {
            }

            @Override
            public void onLoadFinish() {
                // When the page finishes loading, the progress HUD is dismissed if it is showing.
                // If the screen is finishing, the reference is only dropped.
                if (isFinishing()) {
                    kProgressHUD = null;
                } else {
                    if (kProgressHUD != null && kProgressHUD.isShowing()) {
                        kProgressHUD.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-counts the stored drafts on every resume, so the label updates after returning from
        // the drafts list. This is only done when the drafts button is visible.
        if (!isFromDraft) {
            mDraftSize = SQLite.select().from(EventsDailySummaryDrafts.class).queryList().size();
            tvSave.setText("草稿箱(" + mDraftSize + ")");
        }
    }

    private void initListener() {
        // Losing focus is only signalled on KitKat and later. Gaining focus always sends code 3,
        // which collapses an open menu and dims items 1 and 2.
        mEditor.setOnFocusChangeListener(new RichEditor.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mHandler.sendEmptyMessage(2);
                    }
                } else {//获得焦点
                    mHandler.sendEmptyMessage(3);
                }
            }
        });
        mEditor.setImageHintFocusChangeListener(new RichEditor.OnImageHintFocusChangeListener() {
            @Override
            public void onImageHintFocusChange(boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mHandler.sendEmptyMessage(4);
                    }
                } else {//获得焦点
                    mHandler.sendEmptyMessage(5);
                }
            }
        });
        mEditor.setTitleAndContentChangeListener(new RichEditor.OnTitleAndContentChangeListener() {
            @Override
            public void onTitleAndContent(String title, String content) {
                // Normalises the HTML before the emptiness test. For example, "<p>&nbsp;<br></p>"
                // becomes "<p></p>" and is then removed, so a body holding only blank lines counts
                // as empty and sends code 1.
                content = content.replace("&nbsp;", "").replace("<br>", "")
                        .replace("\u200b", "");
                content = StringUtils.deleteSpanTag(content);
                content = content.replace("<p></p>", "")
                        .replace("<blockquote></blockquote>", "")
                        .replace("<div></div>", "");
                if (!StringUtils.isEmptyString(title.trim()) && !StringUtils.isEmptyString(content.trim())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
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
            public void afterTextChanged(Editable editable) {
                if (mEtTitle != null) {
                    // Outside link mode, getLinkUrl returns a fixed hint text without "http", so
                    // edits to this field then always send code 1.
                    if (!StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) && getLinkUrl().contains("http")) {
                        mHandler.sendEmptyMessage(0);
                        return;
                    }
                }
                mHandler.sendEmptyMessage(1);
            }
        });
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Code 6 dims the link item and code 7 relabels the next item. The keyboard is
                // then shown and focus is moved into the editor.
                if (isReady) {
                    mHandler.sendEmptyMessage(6);
                    mHandler.sendEmptyMessage(7);
                    KeyBoardUtils.showInput(EditDailySummaryActivity.this, mEtTitle);
                    mEditor.focusEditor();
                }
            }
        });
        //移除编辑器中已不存在的图片缓存
        mEditor.setImageCacheChangeListener(new RichEditor.OnImageCacheChangeListener() {
            @Override
            public void onImageCacheChange(ArrayList imageCache) {
                // Drops any uploaded image whose id, as a decimal string, is no longer in the
                // editor's image list. Removal goes through the iterator so that the map can be
                // changed during the loop.
                for (Iterator it = mInsertedImages.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<Long, String> item = (Map.Entry<Long, String>) it.next();
                    if (!imageCache.contains(item.getKey() + "")) {
                        it.remove();
                    }
                }
            }
        });
        mEditor.setOnImageHintsChangeListener(new RichEditor.OnImageHintsChangeListener() {
            @Override
            public void onImageHintsChange(String hints) {
                mImageHints = hints;
            }
        });
    }

    /**
     * 获取标题
     */
    @Override
    public String getSummaryTitle() {
        // In link mode the title comes from mEtTitle, otherwise from the editor. Both are trimmed,
        // so an all-space title yields "".
        return isLinkMode ? (StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) ? "" : mEtTitle.getText().toString().trim()) : (StringUtils.isEmptyString(mEditor.getTitle().trim()) ? "" : mEditor.getTitle().trim());
    }

    /**
     * 获取内容
     */
    @Override
    public String getContent() {
        // Rewrites the editor's placeholder tokens "aaa" and "bbb" into the attribute names value
        // and readonly, and strips the image-description placeholder attribute, across the whole
        // HTML string.
        String s = mEditor.getHtml().replace("aaa", "value")
                .replace("bbb", "readonly")
                .replace("placeholder=\"+ 添加图片描述\"", "");
        Debug.log(TAG, "html:" + s);
        return s;
    }

    /**
     * 获取链接
     */
    @Override
    public String getLinkUrl() {
        // Outside link mode this returns the same hint text that showLink displays when there is
        // no link. Callers reject it by testing for "http", and onBackPressed compares against the
        // same literal.
        return isLinkMode ? mTvLink.getText().toString() : "剪切板中未检测到有效链接，再次点击插入链接可重新编辑";
    }

    /**
     * 获取多图信息
     */
    @Override
    public File[] getImages() {
        // Returns an empty array, so the image test in judgeCanCommit always passes and only the
        // text content decides.
        return new File[0];
    }

    /**
     * 获取多图描述信息
     */
    @Override
    public String getDescribes() {
        return this.mImageHints;
    }


    /**
     * 获取联系人
     */
    @Override
    public String getContacts() {
        // Stays null until a receiver is picked. commit refuses to proceed while it is null.
        return contactsData;
    }

    /**
     * 发布总结成功
     */
    @Override
    public void onCommitComplete(ResponseData data) {
        // A late result after finishing is ignored. Otherwise the next item is disabled so that it
        // cannot be tapped again before the screen closes.
        if (isFinishing()) {
            return;
        }
        if (mBottomMenu != null && mBottomMenu.getBottomMenuItem(0L) != null) {
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(false);
        }
        // When opened from a draft, the draft id is returned with is_save true.
        if (isFromDraft) {//若是从草稿箱发布总结，返回草稿id
            Intent data2 = new Intent();
            data2.putExtra("is_save", true);
            data2.putExtra("draft_id", draftData.getId());
            setResult(RESULT_OK, data2);
        }
        ToastUtil.toastCenter(this, "发布成功！");
        finish();
    }

    /**
     * 发布总结失败
     * @param message 异常信息
     */
    @Override
    public void commitFail(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * 点击插入链接按钮时获取链接
     */
    protected void toggleLinkMode() {
        // Entering link mode: code 3 collapses menus and dims items, then the clipboard is read.
        // isLinkMode is set before showLink, so the judgeCanCommit call inside showLink already
        // sees link mode. Leaving restores the editor and shows the link badge again if the
        // clipboard still holds an http(s) URL.
        if (!isLinkMode) {
            mHandler.sendEmptyMessage(3);
            mLLLink.setVisibility(View.VISIBLE);
            String url = "";
            // Both branches read the clipboard. The first also clears isFirst.
            if (isFirst && isFromDraft) {//来自草稿箱且首次打开web页面
                isFirst = false;
                url = createShareAgent.getClipString();
            } else {
                url = createShareAgent.getClipString();
            }
            isLinkMode = true;
            showLink(url);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(17L)).getImageTextButton().setLinkNumVisible(false);
        } else {
            mLLLink.setVisibility(View.GONE);
            mEditor.setVisibility(View.VISIBLE);
            mBottomMenu.setVisibility(View.VISIBLE);
            isLinkMode = false;
            String linkString = createShareAgent.getClipString();
            if (!StringUtils.isEmptyString(linkString) && ((linkString.indexOf("http://") != -1) || (linkString.indexOf("https://") != -1))) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(17L)).getImageTextButton().setLinkNumVisible(true);
            }
        }
        judgeCanCommit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void showLink(String url) {
        if (url != null && url.indexOf("http://") != -1) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            String lianjie = url.substring(url.indexOf("http://"));
            mTvLink.setText(lianjie);
            mWbLink.loadUrl(lianjie);
            mEtTitle.setVisibility(View.VISIBLE);
        } else if (url != null && url.indexOf("https://") != -1) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            String lianjie = url.substring(url.indexOf("https://"));
            mTvLink.setText(lianjie);
            mWbLink.loadUrl(lianjie);
            mEtTitle.setVisibility(View.VISIBLE);
        } else {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.GONE);
            mTvLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            mTvLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
        }
        judgeCanCommit();
    }

    /**
     * 发布总结
     */
    private void commit() {
        // The checks run in a fixed order: title, valid link in link mode, body outside link mode,
        // then receiver. The first failure shows a dialog, greys the next item and stops.
        if (getSummaryTitle().isEmpty()) {
            showHintDialog("请插入资讯标题!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        }
        if (isLinkMode && !getLinkUrl().contains("http")) {
            showHintDialog("请插入有效连接!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        }
        // The emptiness test runs on the raw HTML, with no normalisation.
        if (!isLinkMode && getContent().isEmpty()) {
            showHintDialog("请插入资讯正文或图片!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        }
        if (contactsData == null) {
            showHintDialog("请添加接收人!");
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            return;
        }
        // The title is stored before the presenter runs. The presenter pulls the rest through the
        // View getters, using isLinkMode to choose link or body.
        summaryInfo.title = getSummaryTitle();
        mPresenter.commit(isLinkMode);
    }

    /**
     * 添加内容后刷新相关UI
     */
    private void judgeCanCommit() {
        // The menu can be null, for example after unbind in onDestroy, because ButterKnife clears
        // bound fields when it unbinds.
        if (mBottomMenu == null) {
            return;
        }
        // Items 2 and 1 are enabled at full alpha outside link mode and dimmed to 0.5 inside it.
        if (isLinkMode) {//插入连接
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setEnabled(false);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setAlpha(0.5f);
        } else {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setEnabled(true);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setAlpha(1f);
        }
        if (isLinkMode) {//插入连接
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setEnabled(false);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setAlpha(0.5f);
        } else {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setEnabled(true);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setAlpha(1f);
        }
        if (getSummaryTitle().isEmpty()) {
            ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
        } else {
            if (isLinkMode && !getLinkUrl().contains("http")) {
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            } else {
                // Strips the same blank markers as the title-and-content listener. For example,
                // "<p><br></p>" and zero-width spaces vanish, so a body holding only those counts
                // as empty.
                String content = getContent().replace("&nbsp;", "")
                        .replace("<div><br></div>", "")
                        .replace("<p><br></p>", "")
                        .replace("\u200b", "");
                content = StringUtils.deleteSpanTag(content);
                content = content.replace("<br>", "");
                // Because getImages always returns an empty array, this reduces to: not in link
                // mode and no text left.
                if (!isLinkMode && (getImages() == null || getImages().length == 0) && StringUtils.isEmptyString(content)) {
                    ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(false);
                    ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                    return;
                }
                // A picked receiver is also required. It is tested by name, whereas commit tests
                // contactsData.
                if (TextUtils.isEmpty(contactsName)) {
                    ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(false);
                    ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                    return;
                }
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(true);
                ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setEnabled(false);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setAlpha(0.5f);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound after super.onDestroy, and bound fields are null from then on.
        this.unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.rl_selected_teacher, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_selected_teacher://添加接收人
                // The receiver picker result is handled in onActivityResult under GET_CONTACTS.
                startActivityForResult(new Intent(this, SelectTeacherActivity.class), GET_CONTACTS);
                break;
            case R.id.tv_save:
                startActivity(new Intent(this, DailySummaryDraftsActivity.class));
                break;
        }
    }

    /**
     * Message codes: 0 enables next and then re-runs judgeCanCommit, which may disable it again; 1
     * disables next; 2 and 4 follow focus loss; 3 and 5 follow focus gain; 6 dims the link item; 7
     * sets the next label. Messages are ignored once the activity is gone or the menu is unbound.
     */
    private class MyHandler extends Handler {
        private final WeakReference<EditDailySummaryActivity> mActivity;

        private MyHandler(EditDailySummaryActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() != null && mBottomMenu != null) {
                // Item 2's menu entry is looked up for every message, but only codes 3 and 5 use
                // it.
                MenuItem item = mBottomMenu.getBottomMenuItem(2L).getMenuItem();
                switch (msg.what) {
                    case 0:
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(true);
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
                        judgeCanCommit();
                        break;
                    case 1:
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setEnabled(false);
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                        break;
                    case 2://失去焦点
                        // When the editor loses focus, items 1 and 2 are re-enabled unless link
                        // mode is on.
                        if (isLinkMode) {
                            changeFocus(false);
                        } else {
                            changeFocus(true);
                        }
                        break;
                    case 3://获得焦点
                        // If item 2's submenu is open and not deeper than the current menu, a
                        // click is simulated to close it and the text size is restored. Then it is
                        // marked collapsed and items 1 and 2 are dimmed.
                        if (item.isExpanded()) {
                            if (item.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                                mBottomMenu.onItemClickPreHandle(item);
                                mEditor.recoverTextSize();
                            }
                            item.setExpanded(false);
                        }
                        changeFocus(false);
                        break;
                    case 4://图片插入描述失去焦点
                        changeFocus(true);
                        break;
                    case 5://图片插入描述获取焦点
                        if (item.isExpanded()) {
                            if (item.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                                mBottomMenu.onItemClickPreHandle(item);
                                mEditor.recoverTextSize();
                            }
                            item.setExpanded(false);
                        }
                        changeFocus(false);
                        break;
                    case 6://禁用图标
                        ((ImageTextItem) mBottomMenu.getBottomMenuItem(17L)).getImageTextButton().setEnabled(false);
                        ((ImageTextItem) mBottomMenu.getBottomMenuItem(17L)).getImageTextButton().setAlpha(0.5f);
                        break;
                    case 7:
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0L)).getTextView().setText("确定");
                        break;
                }
            }
        }
    }

    private void hideBottomMenu() {
        // Hidden only if the menu is still bound and visible, before the screen finishes.
        if (mBottomMenu != null && mBottomMenu.isShown()) {
            mBottomMenu.hide(0L);
        }
    }

    //弹框提示
    private void showHintDialog(String content) {
        // A single-button dialog whose button only dismisses it.
        DialogUtil.showCommitDialog(this, "提示", content, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 改变编辑状态
     */
    private void changeFocus(boolean isEnable) {
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setEnabled(isEnable);
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setEnabled(isEnable);

        // Dimmed items use alpha 0.5, the same value that judgeCanCommit uses.
        if (isEnable) {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setAlpha(1f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setAlpha(1f);
        } else {
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1L)).getImageTextButton().setAlpha(0.5f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2L)).getImageTextButton().setAlpha(0.5f);
        }
    }

    /**
     * 打开相册成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // Photo-library callbacks only log. Images actually arrive through the picker result in
        // onActivityResult.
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

    @Override
    public void onTypeAButtonClick() {
    }

    /**
     * 点击插入链接，获取网页及链接
     */
    @Override
    public void onLinkButtonClick() {
        // Hides the keyboard first. The "don't show again" flag is stored per user key suffix and
        // org id, so each account and org sees the first-time hint once.
        KeyBoardUtils.hideInputForce(this);
        if (!isLinkMode && !((boolean) PreferenceUtil.get(Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), false))) {
            showInsertLinkHint();
        } else if (!isLinkMode) {
            toggleLinkMode();
        }
    }

    /**
     * 点击插入图片按钮，进入图片选择器
     */
    @Override
    public void onInsertImageButtonClick() {
        // Focus moves into the body first. Storage permission is requested with code 1 when
        // missing, and in that case no picker opens on this tap.
        mEditor.focusContent();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            if (!isLinkMode) {
                // New picks wait until every current upload has finished, and the total is capped
                // at 15 uploaded images.
                if (mUploadingImages.size() > 0) {
                    ToastUtil.toastCenter(this, "请等待当前图片上传完成");
                    return;
                }
                if (mInsertedImages.size() < 15) {
                    showImagePicker();
                } else {
                    ToastUtil.toastCenter(this, "最多插入15张图片");
                }
            }
        }
    }

    @Override
    public void onLinkClick(String url, String content) {
    }

    /**
     * 点击图片
     *
     * @param imageId 图片Id
     */
    @Override
    public void onImageClick(Long imageId, String srcUrl) {
        // An uploaded image offers delete, a failed one offers delete and retry. An image still
        // uploading is in neither map and gets no dialog unless the screen was opened from a
        // draft, whose images also appear in neither map.
        if (mInsertedImages.containsKey(imageId)) {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete)});
        } else if (mFailedImages.containsKey(imageId)) {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete), getString(R.string.retry)});
        } else if (isFromDraft) {
            showPictureClickDialog(PictureHandleDialog.createDeleteDialog(imageId), new CharSequence[]{getString(R.string.delete)});
        }
        KeyBoardUtils.hideInputForce(this);
    }

    /**
     * 点击下一步发布总结
     */
    @Override
    public void onNextStepClick() {
        // Failed uploads are checked before pending ones, so a failed image always gets its own
        // message.
        if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
        } else {
            if (mUploadingImages.size() > 0) {
                ToastUtil.toastCenter(this, "上传任务正在进行，请稍后！");
                return;
            }
            commit();
        }
        Debug.log(TAG, mEditor.getHtml());
    }

    @Override
    public void onBackPressed() {
        //点击返回时，是否有图片没上传成功或正在上传
        if (mUploadingImages.size() > 0) {
            ToastUtil.toastCenter(this, "上传任务正在进行，请稍后！");
            return;
        }
        if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
            return;
        }

        if (summaryInfo != null) {
            // The snapshot taken here is used both for the has-content test and for the save
            // dialog.
            summaryInfo.title = getSummaryTitle();
            if (isLinkMode) {
                summaryInfo.linkurl = getLinkUrl();
            } else {
                summaryInfo.linkurl = "";
            }
            String summary = mEditor.getHtml();
            summaryInfo.summary = summary;
            // Removes the read-only attributes and all HTML tags, then blank markers. For example,
            // "<p><br></p>" leaves "", so an empty body counts as no text.
            String content = getContent().replace("contenteditable=\"false\"", "").replace("readonly=\"true\"", "");
            content = StringUtils.delHTMLTag(content);
            content = content.replace("&nbsp;", "")
                    .replace("<div><br></div>", "")
                    .replace("<p><br></p>", "")
                    .replace("\u200b", "");
            content = StringUtils.deleteSpanTag(content);
            content = content.replace("<br>", "");

            // Any one of these counts as content: selected images, a title, text, an "img" tag in
            // the raw HTML, a real link (anything other than the hint text), or a phone number.
            if ((summaryInfo.selectImgBeans != null && summaryInfo.selectImgBeans.size() > 0)
                    || !StringUtils.isEmptyString(summaryInfo.title) || !StringUtils.isEmptyString(content)
                    || (summaryInfo.summary != null && summaryInfo.summary.contains("img"))//判断是否有图片
                    || (!StringUtils.isEmptyString(summaryInfo.linkurl) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(summaryInfo.linkurl))//判断是否有有效链接
                    || (!StringUtils.isEmptyString(summaryInfo.phone))//判断联系电话
            ) {
                // From a draft, the edited content, editor title and a formatted date go back to
                // the drafts screen with is_save false, and no dialog is shown.
                if (isFromDraft) {//从草稿箱进入时，将内容返回草稿箱
                    Intent data = new Intent();
                    data.putExtra("is_save", false);
                    data.putExtra("draft_id", draftData.getId());
                    data.putExtra("content", getContent());
                    data.putExtra("title", mEditor.getTitle());
                    data.putExtra("time", TimeUtil.getDateWithFormater("yyyy年MM月dd日"));
                    setResult(RESULT_OK, data);
                    hideBottomMenu();
                    finish();
                } else {
                    // With the editor title and HTML both empty, the screen closes without asking.
                    // This can happen when the only content is in link mode.
                    if (TextUtils.isEmpty(mEditor.getTitle()) && TextUtils.isEmpty(getContent())) {
                        hideBottomMenu();
                        finish();
                    } else {
                        //弹窗提示
                        DialogUtil.showCommonHintDialog(this,
                                "友情提示!",
                                "是否保存到草稿箱？",
                                "不保存",
                                "保存",
                                new int[]{0, 0, 0, R.color.weilai_color_003},
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                        hideBottomMenu();
                                        finish();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        // A real link clears the stored summary before saving. The
                                        // new draft keeps the editor title, the content HTML and
                                        // the date, and is written with save().
                                        if (!StringUtils.isEmptyString(summaryInfo.linkurl) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(summaryInfo.linkurl)) {
                                            summaryInfo.summary = "";
                                        }
                                        EventsDailySummaryDrafts data = new EventsDailySummaryDrafts();
                                        data.setTitle(mEditor.getTitle());
                                        data.setContent(getContent());
                                        data.setTime(TimeUtil.getDateWithFormater("yyyy年MM月dd日"));
                                        data.save();
                                        hideBottomMenu();
                                        finish();
                                    }
                                });
                    }
                }
            } else {
                // A draft opened and left without content returns RESULT_CANCELED.
                if (isFromDraft) {//从草稿箱进入且无内容时
                    setResult(RESULT_CANCELED, new Intent());
                }
                hideBottomMenu();
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setPresenter(EditDailySummaryContract.Presenter presenter) {
        // Replaces the presenter created in onCreate.
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isShowing) {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the screen is finishing.
        return isFinishing();
    }

    /**
     * 首次点击插入链接，弹框告知链接地址处理规则
     */
    private void showInsertLinkHint() {
        // The dialog only appears when the clipboard holds an http(s) URL. Otherwise this tap does
        // nothing. The left button stores the don't-show-again flag before switching to link mode,
        // and the right button only switches.
        String clipString = createShareAgent.getClipString();
        if (!StringUtils.isEmptyString(clipString) && ((clipString.indexOf("http://") != -1) || (clipString.indexOf("https://") != -1))) {
            DialogUtil.showCommonHintDialog(this,
                    "友情提示!",
                    getResources().getString(R.string.insert_link_information_hint),
                    "不再显示",
                    "我知道了",
                    new int[]{0, 0, 0, R.color.weilai_color_003},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            PreferenceUtil.put(Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), true);
                            toggleLinkMode();
                        }

                        @Override
                        public void onRightClick() {
                            toggleLinkMode();
                        }
                    },
                    false);
        }
    }

    /*
     权限
     */
    private void toGetPermission() {
        // Asks for camera and storage together, with the same request code 1 that
        // onInsertImageButtonClick uses.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
