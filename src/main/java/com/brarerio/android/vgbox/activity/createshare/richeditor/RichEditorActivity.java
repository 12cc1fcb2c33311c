/*
 * Lets the user write a post in one of two forms: rich text in a SimpleRichEditor, with pictures
 * and video covers uploaded as soon as they are inserted, or a link shown in a WebView. There are
 * two post kinds, chosen by postFlag. Picked files return through onActivityResult, get an id, are
 * inserted and handed to tryUpload, whose callbacks move each id between mUploadingImages,
 * mInsertedImages and mFailedImages; those caches gate the picker, next step and back. Next step
 * opens a settings screen whose result posts PIC_UPLOAD_FINISH to MyHandler, which calls
 * sharePresenter.commit. A 30-second timer writes auto-save drafts keyed per user and org.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.AdapterView;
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
import com.lu.lubottommenu.menuitem.ImageTextItem;
import com.lu.lubottommenu.menuitem.TextViewItem;
import com.lu.richtexteditorlib.SimpleRichEditor;
import com.lu.richtexteditorlib.base.RichEditor;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.activity.SetInformationDetailActivity;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.drafts.DraftDatabaseHelper;
import com.brarerio.android.vgbox.activity.createshare.drafts.DraftsListActivity;
import com.brarerio.android.vgbox.activity.createshare.history.HisListActivity;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.RxUploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.api.Uploader;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.bean.UploadProgress;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.MutiSelectActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.bean.UploadImageBeanNew;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;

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
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RichEditorActivity extends BaseActivity implements TakePhoto.TakeResultListener, SimpleRichEditor.OnEditorClickListener,ShareInformationContact.IView, MultipleInputContract.View {

    /**
     * Result code that the settings screen must return for request 1; only with this code are the
     * returned bean, sync org and issave flag read back.
     */
    public static final int   SETTING_RESULT_CODE           = 9090;
    /**
     * Request code for the history list opened from the popup; its RESULT_OK data refills
     * shareInfoBean with fields that depend on postFlag.
     */
    public static final int   IMPORT_HISTORY_CODE           = 9091;
    /**
     * Intent extra keys. SYNC_ORG and BEAN_PARAM are read from the settings result, BEAN_PARAM is
     * also used to send the bean forward, and POST_FLAG and COPY_EDIT are read from the launching
     * intent.
     */
    public static final String SYNC_ORG            = "sync_org";
    public static final String BEAN_PARAM         = "bean";
    public static final String DRAFTS_SIZE         = "drafts_size";
    public static final String POST_FLAG         = "post_flag";
    public static final String COPY_EDIT         = "copy_edit";
    @BindView(R.id.ll_link)
    LinearLayout mLLLink;

    @BindView(R.id.webview)
    WebView mWbLink;

    @BindView(R.id.txt_link)
    TextView mTvLink;

    @BindView(R.id.top_layout)
    RelativeLayout mRlTitle;

    @BindView(R.id.bottom_menu)
    LuBottomMenu mBottomMenu;

    @BindView(R.id.rich_text_view)
    SimpleRichEditor mEditor;

    @BindView(R.id.et_title)
    EditText mEtTitle;

    @BindView(R.id.img_back)
    ImageView    imgBack;
    @BindView(R.id.img_edit)
    ImageView    imgEdit;
    @BindView(R.id.title)
    TextView     title;
    @BindView(R.id.tv_save)
    TextView     tvSave;
    @BindView(R.id.iv_red_point)
    ImageView   imgRedPoint;// 草稿箱标记，表示有新的自动草稿加入草稿,查看后消失

    /**
     * Created in initView, so it is still null while initData and getIntentData run; anything that
     * shows it must run after onCreate has returned.
     */
    private KProgressHUD kProgressHUD;

    //参数数据
    ShareInformationBean          shareInfoBean;
    /**
     * True while the link preview replaces the editor. It decides where getShareTitle and
     * getLinkUrl read from, which checks commit applies, and whether menu items 1 and 2 are
     * enabled.
     */
    protected boolean             linkMode        = false;
    /**
     * Latest image captions reported by the editor; returned by getDescribes and mirrored into
     * shareInfoBean.imgaeHints.
     */
    private String                mImageHints     = "";
    /**
     * Supplies the clipboard text and sets up the link WebView; it holds this activity only
     * through a WeakReference.
     */
    CreateShareAgent              shareAgent;
    private String                mDraftsContent;
    /**
     * Created at the end of initData; MyHandler calls its commit on PIC_UPLOAD_FINISH, and it
     * reports back through onCommitComplete or commitFail.
     */
    ShareInformationContact.IPresenter sharePresenter;

    /**
     * Holds the one-shot link-delay subscription. getIntentData and initView both assign it, and
     * onDestroy cancels whichever one it holds at that time.
     */
    private Subscription subscription;

    /**
     * Emits one value two seconds after subscription and then completes. The delay lets the link
     * preview start after onCreate has finished, when kProgressHUD and the bottom menu items
     * exist.
     */
    Observable<Long> linkDelay = Observable.interval(2, TimeUnit.SECONDS).take(1);
    /**
     * Organisation value returned by the settings screen and handed to the presenter through
     * getOrgs.
     */
    private String syncOrg;
    /**
     * "00" when postFlag is 0 and "01" otherwise; set in initData and returned by getCommitType.
     */
    private String commitType;

    /**
     * Filled asynchronously by getBigPicFlagRequest and forwarded to SetInformationDetailActivity;
     * it stays false until that callback arrives.
     */
    private boolean bigPicFlag;
    /**
     * Identifies the draft opened from the drafts list; id defaults to -1, and the draft is loaded
     * only when uid is non-null and id is above 0.
     */
    private long id;
    private String uid;
    /**
     * Taken from the "isFromDraft" extra. When true, auto-save is off, the draft buttons are
     * hidden, and back writes into the drafts table without asking.
     */
    private boolean isFromDraft;

    /**
     * Assigned only through setPresenter; it uploads a picked video and reports through
     * compressFile, onProcess, onUploadProcess, uploadSuccess and showError.
     */
    private MultipleInputContract.Presenter videoPresenter;
    /**
     * Path of the first frame taken from the latest picked video; uploadSuccess inserts it as the
     * cover and uploads it.
     */
    private String currentImgPath;
    private String TAG = RichEditorActivity.class.getSimpleName();
    /**
     * Set just before a delayed toggleLinkPreview call so that this one toggle uses the bean's
     * saved link instead of the clipboard; toggleLinkPreview clears it again.
     */
    private boolean isFirst;

    private static final int REQUEST_CODE_IMAGE = 101;
    /**
     * Multipart part name under which tryUpload sends each file.
     */
    private static final String PAR_NAME = "files";
    /**
     * Rebuilt each time the popup is shown; the item click maps the clicked position back to an
     * entry through it.
     */
    private List<TypeBean> mRecordTypeList;

    private Unbinder unbinder;
    /**
     * Reused list of the paths from the latest picker result. It is cleared at the start of each
     * result and read again by the delayed insert runnables.
     */
    private ArrayList<String> paths;
    /**
     * Show-type position 0 to 3 from a copy edit, a history import or the big-picture callback;
     * commit copies it into shareInfoBean.typePosition for postFlag 0.
     */
    private int     type;

    private boolean isFromCopyEdit;
    /**
     * 0 selects the first kind: commitType "00", the SetInformationDetailActivity settings screen
     * and the news draft tables. Any other value selects the second kind: commitType "01",
     * SetSignupEventsActivity and the events draft tables.
     */
    private int postFlag;
    /**
     * Draft count refreshed in onResume when not editing a draft; shown as the badge of the drafts
     * entry in the popup.
     */
    private int mDraftSize;

    /**
     * Preference keys for the "auto-save draft exists" flag. Each joins the user cache suffix, the
     * current org id and a fixed tail, so the flag is kept per user, per org and per post kind.
     * Both are computed once, when the activity object is built.
     */
    private final String NEWS_DRAFTHAS_AUTO_SAVE = UserRepository.getInstance().getCacheKeySuffix() +
            UserRepository.getInstance().currentOrgid() + "news_drafthas_auto_save";
    private final String EVENTS_DRAFTHAS_AUTO_SAVE = UserRepository.getInstance().getCacheKeySuffix() +
            UserRepository.getInstance().currentOrgid() + "events_drafthas_auto_save";

    /**
     * Created only when postFlag is 0, because only that branch asks whether big pictures are
     * allowed.
     */
    private OnceRequestBiz onceRequestBiz;
    /**
     * Stays false until the first timer tick. While false, autoSaveToDraft and clearAutoSave do
     * nothing, so closing the screen within the first 30 seconds neither writes nor deletes an
     * auto-save draft.
     */
    boolean autoSaveTriggered;
    /**
     * Set once the back flow has settled the draft (saved or not); onDestroy then deletes the
     * auto-save copy.
     */
    boolean draftDiscarded;
    /**
     * Auto-save timer subscription; cancelled in onDestroy if still running.
     */
    private Subscription MinTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_editor);
        // The presenter created here is not kept in this method; videoPresenter is assigned only
        // when setPresenter is called.
        new MultipleInputPresenter(this);
        // Views must be bound before initData, which already uses tvSave, imgEdit, imgRedPoint,
        // mEditor and mWbLink.
        unbinder = ButterKnife.bind(this);
        initData();
        // Runs after initData because it writes into the shareInfoBean that initData created, and
        // it may re-read postFlag.
        getIntentData();
        // initView reads shareInfoBean.linkurl, so it must follow both loaders; it also creates
        // kProgressHUD.
        initView();
        initListener();
        toGetPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Matisse picker. Each path is inserted and uploaded the same way as a
        // result from the in-app multi-select.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // The list is reused rather than replaced, because the runnables posted below read it
            // when they run.
            if (paths == null) {
                paths = new ArrayList<>();
            } else {
                paths.clear();
            }
            paths.addAll(Matisse.obtainPathResult(data,this));
            for (final String path : paths) {
                // Each insert runs 200 ms later on a new Handler of the current thread; all of
                // them are posted together, so they run back to back in path order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The insert time in milliseconds, raised where needed to stay unique,
                        // becomes the image id. It keys the image in the editor and in all three
                        // local caches.
                        final long id = nextImageId();
                        final long[] bitmap = SizeUtil.getBitmapSize(path);
                        // The last argument is true only for the path equal to the final list
                        // entry. For [a, b, c] the calls pass false, false, true; if the last path
                        // also appears earlier, both of those inserts pass true.
                        mEditor.insertImage(path, id, bitmap[0], bitmap[1],path.equals(paths.get(paths.size()-1)));
                        // The id is marked as uploading before tryUpload starts, so the back,
                        // picker and next-step checks see the upload as pending at once.
                        mUploadingImages.add(id);
                        tryUpload(path, id, false, false);
                    }
                }, 200);
            }
        }
        // Result of MutiSelectActivity, launched by showImagePicker. It is handled only when data
        // is present and the device is online; offline, nothing is inserted.
        if (requestCode == 2000 && data != null) {
            if (!NetworkUtil.isNetworkConnected(this)){
                ToastUtil.toastCenter(this,"当前网络不可用，请检查网络设置");
                return;
            }
            ArrayList<Image> mResults = data.getParcelableArrayListExtra("images");
            if (paths == null) {
                paths = new ArrayList<>();
            } else {
                paths.clear();
            }
            for (Image image : mResults) {
                paths.add(image.path.replace("file://", ""));
            }
            for (final String path : paths) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final long id = nextImageId();
                        final long[] bitmap = SizeUtil.getBitmapSize(path);
                        mEditor.insertImage(path, id, bitmap[0], bitmap[1],path.equals(paths.get(paths.size()-1)));
                        mUploadingImages.add(id);
                        tryUpload(path, id, false, false);
                    }
                }, 200);
            }
            data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        }
        // Return from SetInformationDetailActivity. isSave is reset first, so a result without
        // data cannot reuse an earlier true value.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            isSave = false;
            if(data!=null) {
                shareInfoBean = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                syncOrg = data.getStringExtra(SYNC_ORG);
                // A missing bean in the result is replaced by an empty one, so later getters on
                // shareInfoBean do not hit null.
                if (shareInfoBean == null) {
                    shareInfoBean = new ShareInformationBean();
                }
                isSave = data.getBooleanExtra("issave", false);
            }
            // Only a confirmed save posts PIC_UPLOAD_FINISH; MyHandler then strips the image
            // labels and commits through the presenter, and the next button is enabled again.
            if(isSave){
                mHandler.sendEmptyMessage(MyHandler.PIC_UPLOAD_FINISH);
                TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                text.setEnabled(true);
            }
        }

        // Return from the drafts list. If a draft was published there, this editor closes as well.
        if (requestCode == 2 && resultCode == RESULT_OK ){
               if(data.getBooleanExtra("commit_from_draft",false)){
                   finish();
               }
        }

        //活动预览
        if (requestCode == RequestCode.CAMPAIGN_PUBLISHED_CODE && resultCode == Activity.RESULT_OK) {
            // Reached after the second-kind settings screen reports success. When editing a draft,
            // the draft id, uid, is_commit true and the post kind are passed back so the caller
            // can update its list.
            if (isFromDraft) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("uid", uid);
                intent.putExtra("is_commit", true);
                intent.putExtra("post_flag", postFlag);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
        // Result of the video picker. The first frame of each video becomes currentImgPath; if
        // that fails, a toast is shown and any remaining videos in the result are skipped.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String videoPath = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", videoPath);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The HUD stays up while the video presenter compresses and uploads; its label is
                // then updated by the callbacks further down.
                kProgressHUD.show();
                videoPresenter.uploadVideo(videoPath);
            }
        }

        // History import. Title, link and summary are always copied; the remaining fields depend
        // on postFlag.
        if (requestCode == IMPORT_HISTORY_CODE && resultCode == RESULT_OK){
            if(postFlag == 0){
                shareInfoBean.setLinkurl(data.getStringExtra("link_url"));
                shareInfoBean.setSummary(data.getStringExtra("summary"));
                shareInfoBean.setTitle(data.getStringExtra("title"));
                String show_type = data.getStringExtra("show_type");
                String picture = data.getStringExtra("picture");
                // show_type "00" to "03" maps to type and typePosition 0 to 3; any other value
                // changes neither.
                if(!StringUtils.isEmptyString(show_type))
                switch (show_type) {
                    case "00":
                        type = 0;
                        shareInfoBean.setTypePosition(0);
                        shareInfoBean.setSingleFilePath(picture);
                        break;
                    case "01":
                        type = 1;
                        shareInfoBean.setTypePosition(1);
                        // Show type "01" expects at least three comma-separated paths; for "a,b,c"
                        // the three slots become a, b and c.
                        String[] split = picture.split(",");
                        shareInfoBean.setOnePath(split[0]);
                        shareInfoBean.setTwoPath(split[1]);
                        shareInfoBean.setThreePath(split[2]);
                        break;
                    case "02":
                        type = 2;
                        shareInfoBean.setTypePosition(2);
                        shareInfoBean.setSingleFilePath(picture);
                        break;
                    case "03":
                        type = 3;
                        shareInfoBean.setTypePosition(3);
                        break;
                }
            }else if(postFlag == 1){
                // The second kind copies payment, money, head count, end time and phone from the
                // history record.
                shareInfoBean.setLinkurl(data.getStringExtra("link_url"));
                shareInfoBean.setSummary(data.getStringExtra("summary"));
                shareInfoBean.setTitle(data.getStringExtra("title"));
                shareInfoBean.setPostFlag(data.getStringExtra("pay_method"));
                shareInfoBean.setMoney(data.getStringExtra("money"));
                shareInfoBean.setPerson(data.getStringExtra("student_num"));
                shareInfoBean.setEndtime(data.getStringExtra("end_time"));
                shareInfoBean.setPhone(data.getStringExtra("phone"));
            }

            // A real link switches straight to link mode. linkMode is set here without
            // toggleLinkPreview, and the link-count badge on menu item 17 is hidden.
            if(!StringUtils.isEmptyString(shareInfoBean.getLinkurl()) && !TextUtils.equals(shareInfoBean.getLinkurl() , "剪切板中未检测到有效链接")){
                linkMode = true;
                loadLinkPreview(shareInfoBean.getLinkurl());
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setLinkNumVisible(false);
            }else{
                // The stored summary is rewritten before loading: "readonly" becomes "bbb",
                // "value" becomes "aaa", and "data-aaa" is put back to "data-value". For example,
                // value="x" data-value="y" loads as aaa="x" data-value="y". getContent maps aaa
                // and bbb back.
                String summary = shareInfoBean.summary;
                summary = summary.replace("readonly", "bbb");
                summary = summary.replace("value","aaa");
                summary = summary.replace("data-aaa","data-value");
                mEditor.setDraftsData(summary, shareInfoBean.getTitle());
                mEditor.load();
            }
        }
    }


    public File[] getImages(String path) {
        File[] files = {new File(path.replace("file://", ""))};
        return files;
    }

    private static final String SAVETYPE = "savetype";

    private long mLastImageId;

    /**
     * Uses the current time unless the clock has not passed the last id. At ms 1000 with last id
     * 999 it returns 1000; a second call in the same millisecond returns 1001, and one after that
     * 1002. Ids therefore strictly rise across both picker paths.
     */
    private long nextImageId() {
        long now = System.currentTimeMillis();
        mLastImageId = now > mLastImageId ? now : mLastImageId + 1;
        return mLastImageId;
    }

    /**
     * 发起图片上传
     * @param path
     * @param id
     * @param reload
     */
    private void tryUpload(final String path, final long id, final boolean reload,final boolean video) {
        // Each upload sends savetype "01" as a form field, together with the file under the
        // "files" part, through the shared RxUploader; the id ties every callback to one editor
        // image.
        Map<String, String> params = new HashMap<>();
        params.put(SAVETYPE, "01");
        RxUploader.INSTANCE.upload("http://upload.example/static/uploadFiles", PAR_NAME, params, path, id).receiveEvent(new Uploader.OnUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploading(String filePath, UploadProgress progress) {
                // Every callback first checks isFinishing, so no editor or cache updates happen
                // once the screen is closing.
                if (!isFinishing()) {
                    // Video covers and plain images report progress through different editor
                    // calls, chosen by the video flag.
                    if (video) {
                        mEditor.setVideoFrameUploadProcess(id, (int) progress.getProgress(), "");
                    } else {
                        mEditor.setImageUploadProcess(id, (int) progress.getProgress(), "");
                    }
                }
            }

            @Override
            public void onCompleted(String filePath, ResponseBody message) {
                if (!isFinishing()) {
                    try {
                        // Reading the body can throw IOException; that case, like a null Gson
                        // result, is sent to onFailed, so the id always leaves mUploadingImages.
                        UploadImageBeanNew uploadImageBean = new Gson().fromJson(message.string(), UploadImageBeanNew.class);
                        if (uploadImageBean != null) {
                            // On success the id moves from uploading into mInsertedImages with its
                            // local path, and the returned URLs replace the progress display.
                            mInsertedImages.put(id, path);
                            Debug.log(TAG, "onCompleted:" + uploadImageBean.toString());
                            mUploadingImages.remove(id);
                            if (video) {
                                mEditor.setVideoFrameUploadProcess(id, 100, uploadImageBean.getUrls());
                            } else {
                                mEditor.setImageUploadProcess(id, 100, uploadImageBean.getUrls());
                            }
                            // After a retry the editor clears its failed mark, and the path kept
                            // in mFailedImages moves into mInsertedImages; it is the same path the
                            // retry uploaded.
                            if (reload) {
                                mEditor.setImageReload(id);
                                mInsertedImages.put(id, mFailedImages.get(id));
                                mFailedImages.remove(id);
                            }
                            // Font settings are reapplied once no upload is left running, so every
                            // picked image has either uploaded or failed.
                            if (mUploadingImages.isEmpty()) {
                                Debug.log(TAG,"设置相关属性0");
                                mEditor.setFontSizeAndProperty(false);
                            }
                        } else {
                            onFailed(filePath, new IOException("empty upload response"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailed(filePath, e);
                    }
                }
            }

            @Override
            public void onFailed(String filePath, Throwable e) {
                // A failure marks the image in the editor and moves the id to mFailedImages. That
                // entry blocks next step and back until the image is retried or deleted.
                if (!isFinishing()) {
                    Debug.log(TAG, "onError4:" + e.toString());
                    mEditor.setImageFailed(id);
                    mInsertedImages.remove(id);
                    mFailedImages.put(id, filePath);
                    mUploadingImages.remove(id);
                    // The last running upload, whether it succeeded or failed, triggers the font
                    // reset, so this happens once per batch.
                    if (mUploadingImages.isEmpty()) {
                        Debug.log(TAG,"设置相关属性1");
                        mEditor.setFontSizeAndProperty(false);
                    }
                }
            }
        });
    }

    private void initView() {
        kProgressHUD = HUDUtils.create(this);
        title.setText("发布");
        mEditor.setOnTextLengthChangeListener(new RichEditor.OnTextLengthChangeListener() {
            @Override
            public void onTextLengthChange(long textLength) {

            }
        });
        mEditor.setBottomMenu(mBottomMenu);
        initImagePicker();
        // A draft that has a saved http or https link reopens in link mode two seconds later;
        // isFirst makes toggleLinkPreview use the saved link instead of the clipboard.
        if(!StringUtils.isEmptyString(shareInfoBean.linkurl) && (shareInfoBean.linkurl.contains("http://") || shareInfoBean.linkurl.contains("https://"))
                && isFromDraft){
            subscription = linkDelay.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            isFirst = true;
                            kProgressHUD.show();
                            toggleLinkPreview();
                            // take(1) already completes the stream; unsubscribing here also marks
                            // the field as finished, so onDestroy skips it.
                            subscription.unsubscribe();
                        }
                    });
        }
        mEditor.setOnEditorClickListener(this);

    }

    private void initImagePicker() {

    }

    private void showImagePicker() {
        // Offline, only a toast is shown and the picker is not opened.
        if(!NetworkUtil.isNetworkConnected(this)){
            ToastUtil.toastCenter(this,"当前网络不可用，请检查网络设置");
        }else {
            Intent intent = new Intent(this, MutiSelectActivity.class);
            // Caps one pick at 3 images and the whole post at 15. With 10 inserted, 5 remain, so
            // the limit is 3; with 13 inserted, 2 remain, 2/3 is 0, so the limit is 2 % 3 = 2.
            intent.putExtra("limit", (15 - mInsertedImages.size()) / 3 > 0 ? 3 : (15 - mInsertedImages.size()) % 3);
            startActivityForResult(intent, 2000);
        }
    }

    /**
     * 显示插入/修改链接的dialog
     */
    private void showLinkDialog(final LinkDialog dialog, final boolean isEdit) {
        dialog.setListener(new LinkDialog.OnDialogClickListener() {
            @Override
            public void onConfirmButtonClick(String label, String link) {
                if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(link)) {
                    if (!isEdit) {
                        mEditor.insertLink(link, label);
                    } else {
                        mEditor.changeLink(link, label);
                    }
                    this.onCancelButtonClick();
                } else {
                    ToastUtil.toastCenter(RichEditorActivity.this, "不能为空！");
                }
            }

            @Override
            public void onCancelButtonClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "link_dialog_fragment");
    }

    private void showPictureClickDialog(final PictureHandleDialog dialog, final CharSequence[] items) {
        // Delete removes the image from the editor and from every local cache. Retry needs a
        // network connection, marks the id as uploading again and reuploads the stored failed path
        // with reload set.
        dialog.setListener(new PictureHandleDialog.OnDialogClickListener() {
            @Override
            public void onDeleteButtonClick(Long id) {
                mEditor.deleteImageById(id);
                removeFromLocalCache(id);
            }

            @Override
            public void onReloadButtonClick(Long id) {
                if(!NetworkUtil.isNetworkConnected(RichEditorActivity.this)){
                    ToastUtil.toastCenter(RichEditorActivity.this,"当前网络不可用，请检查网络设置");
                }else {
                    mUploadingImages.add(id);
                    tryUpload(mFailedImages.get(id), id, true, false);
                }
            }
        });
        dialog.setItems(items);
        dialog.show(getSupportFragmentManager(), "delete_dialog_fragment");
    }

    private void removeFromLocalCache(long id) {
        // tryUpload keeps an id in at most one of the two maps, hence the else-if.
        if (mInsertedImages.containsKey(id)) {
            mInsertedImages.remove(id);
        } else if (mFailedImages.containsKey(id)) {
            mFailedImages.remove(id);
        }

        if (mUploadingImages.contains(id)) {
            // id is a primitive long, so remove resolves to remove(Object) with boxing and never
            // to the int index overload.
            mUploadingImages.remove(id);
        }
    }

    private void initData() {
        // The three caches must exist before any listener or result can touch them; later code
        // assumes they are never null.
        mRecordTypeList = new ArrayList<>();
        mInsertedImages = new HashMap<>();
        mFailedImages = new HashMap<>();
        mUploadingImages = new ArrayList<>();
        initDialogBeans();
        // A fresh bean is created first; the branches below may replace it with a loaded draft.
        shareInfoBean = new ShareInformationBean();
        shareAgent = new CreateShareAgent(new WeakReference<>(this));
        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        postFlag = getIntent().getIntExtra(POST_FLAG,0);
        // The first kind: commitType "00" and a server query for big-picture permission, then
        // either load the chosen draft or start a new post.
        if(postFlag == 0){
            commitType = "00";
            onceRequestBiz = new OnceRequestBiz();
            getBigPicFlagRequest();
            if (isFromDraft) {
                tvSave.setVisibility(View.GONE);
                imgEdit.setVisibility(View.GONE);
                uid = getIntent().getStringExtra("uid");
                id = getIntent().getLongExtra("id", -1);
                // A missing uid or a non-positive id leaves an empty bean and an empty editor.
                if(uid != null && id > 0){
                    shareInfoBean = DraftDatabaseHelper.getInstance().Draft2ShareBean
                            (DraftDatabaseHelper.getInstance().getDraftById(uid, id));
                    mEditor.setDraftsData(shareInfoBean.summary, shareInfoBean.title);
                }else{
                    shareInfoBean = new ShareInformationBean();
                }
            } else {
                // If an earlier session left an auto-save draft, it is moved into the normal
                // drafts and the red dot is shown until the drafts list is opened.
                hasAutoSave = (boolean) PreferenceUtil.get(NEWS_DRAFTHAS_AUTO_SAVE, false);
                if (hasAutoSave) {// 更新自动保存的草稿数据
                    Debug.log(TAG, "更新所有自动保存的资讯数据");
                    DraftDatabaseHelper.getInstance().transferAutoSaveDraft(UserRepository.getInstance().getCacheKeySuffix() +
                            UserRepository.getInstance().currentOrgid());
                    imgRedPoint.setVisibility(View.VISIBLE);
                } else {
                    imgRedPoint.setVisibility(View.GONE);
                }
                shareInfoBean = new ShareInformationBean();
                tvSave.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);
                // Only new posts auto-save; drafts opened from the list never start the timer.
                initAutoSaveTask();
            }
        }else{
            // The second kind uses the events draft tables and the same load or new-post split.
            commitType = "01";
            if (isFromDraft) {
                tvSave.setVisibility(View.GONE);
                imgEdit.setVisibility(View.GONE);
                uid = getIntent().getStringExtra("uid");
                id = getIntent().getLongExtra("id", -1);
                if(uid != null && id > 0){
                    shareInfoBean = DraftDatabaseHelper.getInstance().EventsDraft2ShareBean
                            (DraftDatabaseHelper.getInstance().getEventsDraftById(uid, id));
                    mEditor.setDraftsData(shareInfoBean.summary, shareInfoBean.title);
                }else{
                    shareInfoBean = new ShareInformationBean();
                }
            } else {
                hasAutoSave = (boolean) PreferenceUtil.get(EVENTS_DRAFTHAS_AUTO_SAVE, false);
                if (hasAutoSave) {// 更新自动保存的数据
                    Debug.log(TAG, "更新所有自动保存的报名数据");
                    DraftDatabaseHelper.getInstance().transferAutoSaveEventsDraft(UserRepository.getInstance().getCacheKeySuffix() +
                            UserRepository.getInstance().currentOrgid());
                    imgRedPoint.setVisibility(View.VISIBLE);
                } else {
                    imgRedPoint.setVisibility(View.GONE);
                }
                shareInfoBean = new ShareInformationBean();
                tvSave.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);
                initAutoSaveTask();
            }
            // An empty contact phone defaults to the current user's phone.
            if(StringUtils.isEmptyString(shareInfoBean.phone)){
                shareInfoBean.phone = UserRepository.getInstance().getCurrentOPhone();
            }
        }
        sharePresenter = new ShareInformationPresenter(this, this);
        // The link WebView is set up once here. Its load-finished callback closes the HUD that a
        // delayed toggleLinkPreview may have shown.
        shareAgent.initWebView(mWbLink, mEtTitle,isFromDraft && isFirst?true:false, shareInfoBean.title,
                new CreateShareAgent.onWebLoadCallback() {
                    @Override
                    public void onLoadFinish() {
                        // When the page finishes loading after the screen has started closing, the
                        // HUD reference is dropped instead of dismissed.
                        if (isFinishing()) {
                            kProgressHUD = null;
                        } else if (kProgressHUD != null && kProgressHUD.isShowing())
                            kProgressHUD.dismiss();
                    }

                    @Override
                    public void onReceiveTitle(String Title) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For new posts, the draft count shown in the popup is refreshed each time the screen
        // returns to the foreground; tvSave stays hidden either way.
        if (!isFromDraft) {
            if(postFlag == 0){
                mDraftSize = DraftDatabaseHelper.getInstance().getDraftListSize(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), false);
            }else{
                mDraftSize = DraftDatabaseHelper.getInstance().getEventsDraftListSize(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), false);
            }

            tvSave.setText("草稿箱(" + mDraftSize + ")");
            tvSave.setVisibility(View.GONE);
        } else {
            imgEdit.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mEditor.setOnFocusChangeListener(new RichEditor.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // Losing focus is sent only on KitKat and later. Gaining focus collapses menu item
                // 2 and disables items 1 and 2 through MyHandler.
                if (!hasFocus) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_OUT_FOCUS);
                    }
                } else {
                    mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_GET_FOCUS);
                }
            }
        });
        mEditor.setImageHintFocusChangeListener(new RichEditor.OnImageHintFocusChangeListener() {
            @Override
            public void onImageHintFocusChange(boolean hasFocus) {
                if (!hasFocus) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mHandler.sendEmptyMessage(MyHandler.PICTEXT_EDIT_OUT_FOCUS);
                    }
                } else {
                    mHandler.sendEmptyMessage(MyHandler.PICTEXT_EDIT_GET_FOCUS);
                }
            }
        });
        //标题和输入监听
        mEditor.setTitleAndContentChangeListener(new RichEditor.OnTitleAndContentChangeListener() {
            @Override
            public void onTitleAndContent(String title, String content) {
                // Empty markup is removed before judging the content. For example,
                // "<p>&nbsp;<br></p>" becomes "<p></p>" and then "", so the next button is
                // disabled.
                content = content.replace("&nbsp;", "")
                        .replace("<br>", "")
                        .replace("\u200b", "");
                content = StringUtils.deleteSpanTag(content).replace("<p></p>", "")
                        .replace("<blockquote></blockquote>", "")
                        .replace("<div></div>", "");
                // Both a non-blank title and some remaining content are needed to enable next.
                if (!StringUtils.isEmptyString(title.trim()) && !StringUtils.isEmptyString(content.trim())) {
                    mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_NEXT);
                } else {
                    mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_CANT_NEXT);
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
                // Governs the link-mode title field. Outside link mode getLinkUrl returns a text
                // without "http", so any edit there disables next.
                if (mEtTitle != null &&
                        !StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) &&
                        getLinkUrl().contains("http")) {
                    mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_NEXT);
                } else {
                    mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_CANT_NEXT);
                }
            }
        });

        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Once the editor page is ready, the keyboard opens on the title field and the
                // editor takes focus.
                if (isReady) {
                    if(postFlag == 1){
                    }
                    KeyBoardUtils.showInput(RichEditorActivity.this, mEtTitle);
                    mEditor.focusEditor();
                }
            }
        });

        mEditor.setImageCacheChangeListener(new RichEditor.OnImageCacheChangeListener() {
            @Override
            public void onImageCacheChange(ArrayList imagesCache) {
                // Drops uploaded images the editor no longer contains. The editor lists ids as
                // strings, so each key is compared as text: key 1700 must appear as "1700".
                Iterator it = mInsertedImages.entrySet().iterator();
                while (it.hasNext()) {
                    if (!imagesCache.contains("" + ((Map.Entry) it.next()).getKey())) {
                        it.remove();
                    }
                }
            }
        });
        mEditor.setOnImageHintsChangeListener(new RichEditor.OnImageHintsChangeListener() {
            @Override
            public void onImageHintsChange(String imgaeHints) {
                mImageHints = imgaeHints;
                shareInfoBean.imgaeHints = imgaeHints;
            }
        });
        mEditor.setTextSelectListener(new RichEditor.TextSelectListener() {
            @Override
            public void onGetSelectionText(String selectionText) {
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        isFromCopyEdit = intent.getBooleanExtra(COPY_EDIT,false);
        if(isFromCopyEdit){
            // Copy edit re-reads postFlag with default -1, after initData has already set up using
            // default 0; at -1 neither field branch below runs.
            postFlag = intent.getIntExtra(POST_FLAG,-1);
            if(postFlag == 0){
                shareInfoBean.setLinkurl(intent.getStringExtra("arg_link_url"));
                shareInfoBean.setSummary(intent.getStringExtra("arg_summary"));
                shareInfoBean.setTitle(intent.getStringExtra("arg_title"));
                String show_type = intent.getStringExtra("arg_show_type");
                String picture = intent.getStringExtra("arg_picture");
                // Same show_type mapping as the history import, read from the arg_ extras.
                if(!StringUtils.isEmptyString(show_type))
                switch (show_type) {
                    case "00":
                        type = 0;
                        shareInfoBean.setTypePosition(0);
                        shareInfoBean.setSingleFilePath(picture);
                        break;
                    case "01":
                        type = 1;
                        shareInfoBean.setTypePosition(1);
                        String[] split = picture.split(",");
                        shareInfoBean.setOnePath(split[0]);
                        shareInfoBean.setTwoPath(split[1]);
                        shareInfoBean.setThreePath(split[2]);
                        break;
                    case "02":
                        type = 2;
                        shareInfoBean.setTypePosition(2);
                        shareInfoBean.setSingleFilePath(picture);
                        break;
                    case "03":
                        type = 3;
                        shareInfoBean.setTypePosition(3);
                        break;
                }
            }else if(postFlag == 1){
                shareInfoBean.setLinkurl(intent.getStringExtra("link_url"));
                shareInfoBean.setSummary(intent.getStringExtra("summary"));
                shareInfoBean.setTitle(intent.getStringExtra("title"));
                shareInfoBean.setPostFlag(intent.getStringExtra("pay_method"));
                shareInfoBean.setMoney(intent.getStringExtra("money"));
                shareInfoBean.setPerson(intent.getStringExtra("student_num"));
                shareInfoBean.setEndtime(intent.getStringExtra("end_time"));
                shareInfoBean.setPhone(intent.getStringExtra("phone"));
            }

            // Only a non-empty http or https link that is not the "no link found" message opens
            // link mode; everything else loads the summary into the editor.
            if(!StringUtils.isEmptyString(shareInfoBean.getLinkurl()) && !TextUtils.equals(shareInfoBean.getLinkurl() , "剪切板中未检测到有效链接") &&
                    (shareInfoBean.getLinkurl().contains("http://") || shareInfoBean.getLinkurl().contains("https://"))){
                // Delayed for the same reason as in initView: kProgressHUD and the menu items are
                // not ready until onCreate has finished.
                subscription = linkDelay.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                isFirst = true;
                                kProgressHUD.show();
                                toggleLinkPreview();
                                subscription.unsubscribe();
                            }
                        });
            }else{
                // Applies the same aaa/bbb rewrite as the history import before loading, so
                // getContent's reverse mapping restores the attributes.
                String summary = shareInfoBean.summary;
                summary = summary.replace("readonly", "bbb");
                summary = summary.replace("value","aaa");
                summary = summary.replace("data-aaa","data-value");
                mEditor.setDraftsData(summary, shareInfoBean.title);
                mEditor.load();
            }
        }
    }

    /**
     * 切换网址插入显示状态
     */

    protected void toggleLinkPreview() {
        // Entering link mode collapses and disables the formatting items through
        // TEXT_EDIT_GET_FOCUS and shows the link panel.
        if (!linkMode) {//剪切板进入linkMode
            mHandler.sendEmptyMessage(MyHandler.TEXT_EDIT_GET_FOCUS);
            mLLLink.setVisibility(View.VISIBLE);
            String linkStr;
            // A draft or copy-edit opening uses the stored link once, falling back to the
            // clipboard if it is null; every later toggle reads the clipboard.
            if(isFirst && (isFromDraft || isFromCopyEdit)){
                isFirst = false;
                linkStr = shareInfoBean.getLinkurl()!=null?shareInfoBean.getLinkurl():shareAgent.getClipString();
            }else{
                linkStr = shareAgent.getClipString();
            }
            linkMode = true;
            loadLinkPreview(linkStr);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setLinkNumVisible(false);
        } else {
            // Leaving link mode brings back the editor and menu, and shows the link-count badge
            // again if the clipboard still holds an http or https link.
            mLLLink.setVisibility(View.GONE);
            mEditor.setVisibility(View.VISIBLE);
            mBottomMenu.setVisibility(View.VISIBLE);
            linkMode = false;
            String clipStr = shareAgent.getClipString();
            if (!StringUtils.isEmptyString(clipStr))
                if (clipStr.indexOf("http://") != -1 || clipStr.indexOf("https://") != -1)
                    ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setLinkNumVisible(true);
        }

        // Button states are refreshed after every switch, because linkMode decides which items are
        // enabled.
        judgeCanCommit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void loadLinkPreview(String linkStr) {
        if (linkStr != null && linkStr.indexOf("http://") != -1) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            linkStr = linkStr.substring(linkStr.indexOf("http://"));
            mTvLink.setText(linkStr);
            mWbLink.loadUrl(linkStr);
            mEtTitle.setVisibility(View.VISIBLE);
        } else if (linkStr != null && linkStr.indexOf("https://") != -1) {
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.VISIBLE);
            mTvLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            linkStr = linkStr.substring(linkStr.indexOf("https://"));
            mTvLink.setText(linkStr);
            mWbLink.loadUrl(linkStr);
            mEtTitle.setVisibility(View.VISIBLE);
        } else {
            // With no link, the message takes the place of the URL text; it contains no "http", so
            // commit and the title watcher treat link mode as invalid.
            mEditor.setVisibility(View.GONE);
            mWbLink.setVisibility(View.GONE);
            mTvLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            mTvLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
        }

        judgeCanCommit();

    }

    private void commit() {
        if (shareInfoBean == null) {
            TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
            text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
        } else {
            // Checks run in this order: title, then a valid link in link mode, then non-empty
            // editor HTML in rich mode; the first failure shows a hint and greys the next button.
            if (getShareTitle().isEmpty()) {
                showHintDialog("请插入资讯标题!");
                TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            } else if (linkMode && !getLinkUrl().contains("http")) {
                showHintDialog("请插入有效连接!");
                TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            } else if (!linkMode && getContent().isEmpty()) {
                showHintDialog("请插入资讯正文或图片!");
                TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            } else {
                // The first kind goes to SetInformationDetailActivity as request 1 with the
                // current title, show type and big-picture flag; the result comes back to
                // onActivityResult.
                if(postFlag == 0){
                    Intent intent = new Intent(this, SetInformationDetailActivity.class);
                    shareInfoBean.title = getShareTitle();
                    shareInfoBean.typePosition = type;
                    intent.putExtra(BEAN_PARAM, shareInfoBean);
                    intent.putExtra("ARG_IF_RE_EDIT", "01");
                    intent.putExtra("bigPicFlag",bigPicFlag);
                    startActivityForResult(intent, 1);
                    Debug.log(TAG, "是否可以发大图 :" + bigPicFlag);
                }else{
                    // The second kind sends title, link, summary and a blank-stripped preview
                    // summary to SetSignupEventsActivity; success is handled under
                    // CAMPAIGN_PUBLISHED_CODE.
                    Intent intent = new Intent(this, SetSignupEventsActivity.class);
                    shareInfoBean.title =getShareTitle();
                    shareInfoBean.linkurl = getLinkUrl();
                    String summary = getContent();
                    shareInfoBean.summary = summary;
                    shareInfoBean.previewSummary = StringUtils.replaceBlank(getContent());
                    intent.putExtra(BEAN_PARAM, shareInfoBean);
                    intent.putExtra("ARG_IF_RE_EDIT", "01");
                    intent.putExtra("preview_info",shareInfoBean);
                    startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                }
            }

        }
    }

    private void getBigPicFlagRequest(){
        // The callback also writes type, so whichever of this callback, a copy edit or a history
        // import sets type last decides typePosition at commit.
        onceRequestBiz.bigPicJudge(new OnceRequestBiz.BigPicJudgeCallBack() {
            @Override
            public void onCallback(boolean bigPicFlag, int type) {
                RichEditorActivity.this.bigPicFlag = bigPicFlag;
                RichEditorActivity.this.type = type;
                Debug.log(TAG, "是否可以发大图 :" + bigPicFlag);
            }
        });
    }

    private void getDefaultCover() {

    }

    private void judgeCanCommit() {
        // Does nothing before the views are bound. In link mode, items 1 and 2 are disabled and
        // dimmed to half opacity.
        if (mBottomMenu != null) {
            if (linkMode) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(false);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(0.5f);
            } else {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(true);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(1f);
            }

            if (linkMode) {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(false);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(0.5f);
            } else {
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(true);
                ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(1f);
            }

            // The title and link branches below only change the next button's background; its
            // enabled state is left as it was.
            if (shareInfoBean == null) {
                TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
            } else {
                if (getShareTitle().isEmpty()) {
                    TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                    text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                } else if (linkMode && !getLinkUrl().contains("http")) {
                    TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                    text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                } else {
                    // Markup that shows nothing is removed. For example, "<div><br></div>&nbsp;"
                    // becomes "", so rich mode with such content disables next.
                    String content = getContent();
                    content = StringUtils.deleteSpanTag(content
                            .replace("&nbsp;", "")
                            .replace("<div><br></div>", "")
                            .replace("<p><br></p>", "")
                            .replace("\u200b", ""))
                            .replace("<br>", "");
                    // The no-argument getImages always returns an empty array, so in rich mode the
                    // decision rests on the stripped content alone.
                    if (!linkMode && (getImages() == null || getImages().length == 0) && StringUtils.isEmptyString(content)) {
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(false);
                        TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                        text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                    } else {
                        ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView().setEnabled(true);
                        TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                        text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
                    }
                }
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks cannot touch views after unbind.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (MinTimer != null && !MinTimer.isUnsubscribed()) {
            MinTimer.unsubscribe();
        }
        // Once back has saved or discarded the post, the auto-save copy is redundant and is
        // removed; clearAutoSave still applies its own guards.
        if (draftDiscarded) {
            Debug.log(TAG, "已经做了处理就删除");
            clearAutoSave();
        }
        PopUtils.popupWindowDismiss();
        // Unbinding comes last, because the steps above may still reach views.
        unbinder.unbind();
    }

    private void autoSaveToDraft() {
        // Drafts opened from the list are never auto-saved, and nothing is written before the
        // first timer tick.
        if (isFromDraft) {
            Debug.log(TAG, "当前为草稿箱，不可添加");
            return;
        }
        if (!autoSaveTriggered) {
            return;
        }
        // Builds the bean from the screen. The link is kept only in link mode; summary takes the
        // editor HTML without getContent's reverse mapping.
        shareInfoBean.title = getShareTitle();
        if (linkMode) {
            shareInfoBean.linkurl = getLinkUrl();
        } else {
            shareInfoBean.linkurl = "";
        }

        shareInfoBean.summary = mEditor.getHtml();
        // A text-only form of the content, with HTML tags and empty markup removed, decides
        // whether anything was typed.
        String content = StringUtils.deleteSpanTag(StringUtils.delHTMLTag(getContent()
                .replace("contenteditable=\"false\"", "")
                .replace("readonly=\"true\"", ""))
                .replace("&nbsp;", "")
                .replace("<div><br></div>", "")
                .replace("<p><br></p>", "")
                .replace("\u200b", ""))
                .replace("<br>", "");
        // Any one of these counts as content: selected images, a title, text, an img tag in the
        // summary, or a link other than the "no link found" message. That message is matched with
        // contains, so an empty or partial match counts as no link.
        if (shareInfoBean.selectImgBeans != null && shareInfoBean.selectImgBeans.size() > 0 ||
                !StringUtils.isEmptyString(shareInfoBean.title) ||
                !StringUtils.isEmptyString(content) ||
                (shareInfoBean.summary != null && shareInfoBean.summary.contains("img")) ||
                (!StringUtils.isEmptyString(shareInfoBean.linkurl) &&
                        !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(shareInfoBean.linkurl))) {
            if(postFlag == 0){
                // Only one auto-save draft is kept per user and org: the old one is deleted before
                // the new one is added with the auto flag, and the preference flag tells the next
                // session to move it into the normal drafts.
                DraftDatabaseHelper.getInstance().deleteAutoSaveDraft(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid());
                DraftDatabaseHelper.getInstance().addDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), shareInfoBean, true);
                PreferenceUtil.put(NEWS_DRAFTHAS_AUTO_SAVE, true);
            }else{
                DraftDatabaseHelper.getInstance().deleteAutoSaveEventsDraft(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid());
                DraftDatabaseHelper.getInstance().addEventsDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), shareInfoBean, true);
                PreferenceUtil.put(EVENTS_DRAFTHAS_AUTO_SAVE, true);
            }
        }
    }

    private void clearAutoSave() {
        // Same guards as autoSaveToDraft: nothing was auto-saved from a draft or before the first
        // tick.
        if (isFromDraft) {
            Debug.log(TAG, "当前为草稿箱，不可删除");
            return;
        }
        if(!autoSaveTriggered){
            return;
        }
        // Deletes the auto-save draft of the current kind and clears its preference flag.
        if(postFlag == 0){
            DraftDatabaseHelper.getInstance().deleteAutoSaveDraft(UserRepository.getInstance().getCacheKeySuffix() +
                    UserRepository.getInstance().currentOrgid());
            PreferenceUtil.put(NEWS_DRAFTHAS_AUTO_SAVE, false);
        }else{
            DraftDatabaseHelper.getInstance().deleteAutoSaveEventsDraft(UserRepository.getInstance().getCacheKeySuffix() +
                    UserRepository.getInstance().currentOrgid());
            PreferenceUtil.put(EVENTS_DRAFTHAS_AUTO_SAVE, false);
        }
    }

    @Override
    public void onTypeAButtonClick() {
    }

    @Override
    public void onLinkButtonClick() {
        KeyBoardUtils.hideInputForce(this);
        // Until the user has chosen "不再显示", the first entry into link mode shows the hint dialog;
        // that dialog then toggles the preview.
        if (!linkMode && !(boolean) PreferenceUtil.get(
                Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), false)) {
            showInsertLinkHint();
        } else {
            // For the second kind, once the hint is turned off, this button only shows the
            // event-link warning in rich mode and does not enter link mode; leaving link mode
            // still works.
            if(!linkMode && postFlag != 0){
                DialogUtil.showCommitDialog(RichEditorActivity.this, "友情提示!",
                        "发布活动仅支持插入已发布的活动链接，其他类型链接无法报名，请慎重选择链接！", "我知道了", new int[]{0,0,0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                            @Override
                            public void onClickCommit() {
                                DialogUtil.dissmiss();
                            }
                        });
            }else{
                toggleLinkPreview();
            }
        }
    }

    @Override
    public void onInsertImageButtonClick() {
        mEditor.focusContent();
        // If storage permission is missing, permissions are requested and nothing else happens;
        // the user must tap again after granting.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        } else {
            // Ignored in link mode. While an upload is running, or once 15 images are uploaded,
            // the picker does not open.
            if (!linkMode) {
                if (mUploadingImages.size() > 0) {
                    ToastUtil.toastCenter(this, "请等待当前图片上传完成");
                } else {
                    if(mInsertedImages.size() < 15){
                        showImagePicker();
                    }else{
                        ToastUtil.toastCenter(this, "最多插入15张图片");
                    }

                }
            }
        }
    }

    @Override
    public void onLinkClick(String curUrl, String curTitle) {
        // Same gate as onLinkButtonClick, but without the event-link warning.
        if (!linkMode && !(boolean) PreferenceUtil.get(
                Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid(), false)) {
            showInsertLinkHint();
        } else {
            toggleLinkPreview();
        }
    }

    @Override
    public void onImageClick(Long id, String src) {
        // Uploaded images offer delete only; failed images add retry. Images still uploading, or
        // not in either map, offer delete only.
        if (mInsertedImages.containsKey(id)) {
            PictureHandleDialog deleteDialog = PictureHandleDialog.createDeleteDialog(id);
            showPictureClickDialog(deleteDialog, new CharSequence[]{
                    getString(R.string.delete),
            });
        } else if (mFailedImages.containsKey(id)) {
            PictureHandleDialog deleteDialog = PictureHandleDialog.createDeleteDialog(id);
            showPictureClickDialog(deleteDialog, new CharSequence[]{
                    getString(R.string.delete),
                    getString(R.string.retry)
            });
        } else {
            PictureHandleDialog deleteDialog = PictureHandleDialog.createDeleteDialog(id);
            showPictureClickDialog(deleteDialog, new CharSequence[]{
                    getString(R.string.delete),
            });
        }
        KeyBoardUtils.hideInputForce(this);
    }

    @Override
    public void onNextStepClick() {
        // Any failed image blocks commit until it is retried or deleted.
        if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
        } else {
            commit();
        }
        Debug.log(TAG, mEditor.getHtml());
    }

    @OnClick({R.id.img_back, R.id.img_edit, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_edit:
                // The popup is anchored to the edit icon with fixed offsets and the record-type
                // layout.
                showNoticeTypePopupWindow(imgEdit, 160, 98, R.layout.layout_record_type_pop);
                break;
        }
    }

    private void showNoticeTypePopupWindow(View anchorView, int xOffset, int yOffset, int popLayoutId) {

        mRecordTypeList = getTypeList();

        RecordTypeAdapter recordTypeAdapter = new RecordTypeAdapter(this, mRecordTypeList);
        // Tapping while the popup is already shown closes it instead of opening a second one.
        if (!isFinishing() && !PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, anchorView, recordTypeAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Entries are matched by their type text; history import tells the list which
                    // kind to load through activityflg.
                    if("导入历史".equals(mRecordTypeList.get(position).getType())){
                        Intent i = new Intent(RichEditorActivity.this, HisListActivity.class);
                        if(postFlag == 0){
                            i.putExtra("templetflg", "01");
                            i.putExtra("activityflg", "00");
                        }else{
                            i.putExtra("templetflg", "01");
                            i.putExtra("activityflg", "01");
                        }
                        startActivityForResult(i, IMPORT_HISTORY_CODE);
                    }else if("草稿箱".equals(mRecordTypeList.get(position).getType())){
                        toDraftsActivity();
                    }

                    PopUtils.popupWindowDismiss();
                }
            }, xOffset,
                    yOffset,
                    popLayoutId);
            PopUtils.updatePopupWindow(1);
        } else {
            PopUtils.popupWindowDismiss();
        }

    }

    private List<TypeBean> getTypeList() {
        List<TypeBean> list = new ArrayList<>();

        TypeBean typeBean1 = new TypeBean(R.mipmap.history, "导入历史", 0, "01");
        // The drafts entry shows the count last read in onResume.
        TypeBean typeBean2 = new TypeBean(R.mipmap.clear_blue, "草稿箱", mDraftSize, "02");

        list.add(typeBean1);
        list.add(typeBean2);
        return list;
    }

    private void toDraftsActivity() {
        // Opening the drafts list counts as having seen the auto-save: the red dot is hidden and
        // the preference flag cleared.
        if (hasAutoSave) {
            imgRedPoint.setVisibility(View.GONE);
            if(postFlag == 0){
                PreferenceUtil.put(NEWS_DRAFTHAS_AUTO_SAVE, false);
            }else{
                PreferenceUtil.put(EVENTS_DRAFTHAS_AUTO_SAVE, false);
            }
        }
        Intent intent = new Intent(this, DraftsListActivity.class);
        intent.putExtra("postFlag",postFlag);
        // Request 2; a draft published from that list closes this editor through onActivityResult.
        startActivityForResult(intent, 2);
    }


    @Override
    public String getShareTitle() {
        // Link mode takes the separate title field, rich mode the editor title; both are trimmed.
        return linkMode ? (StringUtils.isEmptyString(mEtTitle.getText().toString().trim()) ? "" : mEtTitle.getText().toString().trim()) :
                (StringUtils.isEmptyString(mEditor.getTitle().trim()) ? "" : mEditor.getTitle().trim());
    }

    @Override
    public String getContent() {
        // Reverses the load-time rewrite (aaa to value, bbb to readonly) and removes the
        // image-caption placeholder attribute before the HTML is sent.
        String html = mEditor.getHtml();
        html = html.replace("aaa","value");
        html = html.replace("bbb","readonly");
        html = html.replace("placeholder=\"+ 添加图片描述\"","");
        Debug.log(TAG,"html:"+html);
        return html;
    }

    @Override
    public String getLinkUrl() {
        // Outside link mode this returns the "no link found" message, which the draft checks treat
        // as no link.
        return linkMode ? mTvLink.getText().toString() : "剪切板中未检测到有效链接，再次点击插入链接可重新编辑";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfoBean;
    }

    @Override
    public File[] getImages() {
        // Always an empty array; the no-argument checks in judgeCanCommit rely on this.
        return new File[0];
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
    public String getOrgs() {
        // Null until the settings screen returns an org value.
        return syncOrg;
    }

    @Override
    public String getCommitType() {
        return commitType;
    }

    @Override
    public String getImageModule() {
        // The upload module code depends only on postFlag, as in the publisher.
        return postFlag == 0 ? "08" : "09";
    }

    @Override
    public void onCommitComplete() {
        // A successful publish removes the auto-save copy, disables next to stop a second submit
        // and, for a draft, reports is_commit true to the drafts list.
        Debug.log(TAG,"发布成功，清除自动保存数据");
        clearAutoSave();
        if (!isFinishing()) {
            if (mBottomMenu != null && mBottomMenu.getBottomMenuItem(0) != null) {
                TextView view = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                view.setEnabled(false);
            }
            if(isFromDraft){
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("uid", uid);
                intent.putExtra("is_commit", true);
                intent.putExtra("post_flag",postFlag);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void commitFail(String msg) {
        // Failure leaves the auto-save draft in place, so the content can still be recovered.
        Debug.log(TAG,"发布失败，不清除自动保存数据");
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Image state keyed by the editor id. mInsertedImages maps uploaded ids to local paths,
     * mFailedImages maps failed ids to the path to retry, and mUploadingImages lists ids waiting
     * for a callback. An id leaves the list when its callback arrives and then sits in at most one
     * map.
     */
    private HashMap<Long, String> mInsertedImages;
    private HashMap<Long, String> mFailedImages;
    private List<Long> mUploadingImages;

    @Override
    public void onBackPressed() {
        // Back is blocked while an upload runs or a failed image remains.
        if (mUploadingImages.size() > 0) {
            ToastUtil.toastCenter(this, "上传任务正在进行，请稍后！");
        } else if (mFailedImages.size() > 0) {
            ToastUtil.toastCenter(this, "有图片没上传成功，请上传成功或删除后再操作！");
        } else if(shareInfoBean != null){
            shareInfoBean.title = getShareTitle();
            if (linkMode) {
                shareInfoBean.linkurl = getLinkUrl();
            } else {
                shareInfoBean.linkurl = "";
            }
            shareInfoBean.summary = mEditor.getHtml();

            String content = StringUtils.deleteSpanTag(StringUtils.delHTMLTag(getContent()
                    .replace("contenteditable=\"false\"", "")
                    .replace("readonly=\"true\"", ""))
                    .replace("&nbsp;", "")
                    .replace("<div><br></div>", "")
                    .replace("<p><br></p>", "")
                    .replace("\u200b", ""))
                    .replace("<br>", "");
            // Same content test as auto-save: images, a title, text, an img tag or a real link.
            if (shareInfoBean.selectImgBeans != null && shareInfoBean.selectImgBeans.size() > 0 ||
                    !StringUtils.isEmptyString(shareInfoBean.title) ||
                    !StringUtils.isEmptyString(content) ||
                    (shareInfoBean.summary!=null && shareInfoBean.summary.contains("img")) ||
                    (!StringUtils.isEmptyString(shareInfoBean.linkurl) &&
                            !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(shareInfoBean.linkurl))) {
                // An opened draft is written back without asking, and the drafts list receives
                // is_commit false with the draft id.
                if (isFromDraft) {
                    if(postFlag == 0){
                        DraftDatabaseHelper.getInstance().addDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                                UserRepository.getInstance().currentOrgid(), shareInfoBean,false);
                    }else{
                        DraftDatabaseHelper.getInstance().addEventsDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                                UserRepository.getInstance().currentOrgid(), shareInfoBean,false);

                    }

                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("uid", uid);
                    intent.putExtra("is_commit", false);
                    Debug.log(TAG,"bean.summary---->bean.summary: "+shareInfoBean.summary);
                    setResult(Activity.RESULT_OK, intent);
                    hideBottomMenu();
                    draftDiscarded = true;
                    finish();
                } else {
                    // For a new post the user chooses: the right button "保存" saves to drafts, the
                    // left button "不保存" discards. Both set draftDiscarded, so onDestroy removes
                    // the auto-save copy.
                    DialogUtil.showCommonHintDialog(this, "友情提示!", "是否保存到草稿？", "不保存", "保存", new int[]{0, 0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            draftDiscarded = true;
                            if(isFromDraft){
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                intent.putExtra("uid", uid);
                                setResult(Activity.RESULT_OK, intent);
                            }
                            // A draft saved in link mode keeps only the link; the editor HTML is
                            // cleared.
                            if (!StringUtils.isEmptyString(shareInfoBean.linkurl)
                                    && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(shareInfoBean.linkurl)) {
                                shareInfoBean.summary = "";
                            }
                            if(postFlag == 0){
                                DraftDatabaseHelper.getInstance().addDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                                        UserRepository.getInstance().currentOrgid(), shareInfoBean, false);
                            }else{
                                DraftDatabaseHelper.getInstance().addEventsDraftList(UserRepository.getInstance().getCacheKeySuffix() +
                                        UserRepository.getInstance().currentOrgid(), shareInfoBean, false);
                            }

                            hideBottomMenu();
                            finish();
                        }

                        @Override
                        public void onLeftClick() {
                            draftDiscarded = true;
                            hideBottomMenu();
                            finish();
                        }
                    });
                }
            } else {
                //草稿箱时不修改
                if(isFromDraft){
                    // An empty opened draft returns RESULT_CANCELED so the list leaves it
                    // unchanged.
                    setResult(RESULT_CANCELED, new Intent());
                }
                hideBottomMenu();
                finish();
            }
        }else{
            // A null bean falls back to the default back handling, without the draft checks.
            super.onBackPressed();
        }
    }

    private void hideBottomMenu() {
        // The menu is hidden only while it is on screen, before the activity finishes.
        if (mBottomMenu != null && mBottomMenu.isShown()) {
            mBottomMenu.hide(0);
        }
    }

    private void showHintDialog(String msg) {
        DialogUtil.showCommitDialog(this, "提示", msg, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Enables or disables menu items 1 and 2 together, with half opacity as the disabled look.
     */
    private void changeFocus(boolean canFocus) {
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setEnabled(canFocus);
        ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setEnabled(canFocus);
        if(canFocus){
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(1f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(1f);
        }else{
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(2)).getImageTextButton().setAlpha(0.5f);
            ((ImageTextItem) mBottomMenu.getBottomMenuItem(1)).getImageTextButton().setAlpha(0.5f);
        }
    }

    private void showInsertLinkHint() {
        // For the second kind with an http or https link in the clipboard, the event-link warning
        // is shown first.
        String clipStr = shareAgent.getClipString();
        if (!StringUtils.isEmptyString(clipStr))
            if (clipStr.indexOf("http://") != -1 || clipStr.indexOf("https://") != -1)
                if(postFlag != 0){
                    DialogUtil.showCommitDialog(RichEditorActivity.this, "友情提示!",
                            "发布活动仅支持插入已发布的活动链接，其他类型链接无法报名，请慎重选择链接！", "我知道了", new int[]{0,0,0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                                @Override
                                public void onClickCommit() {
                                    DialogUtil.dissmiss();
                                }
                            });
                }
        // The first kind shows the one-time hint; both buttons toggle the preview, and the left
        // button "不再显示" also stores the preference that skips the hint afterwards.
        if (postFlag == 0){
            DialogUtil.showCommonHintDialog(this, "友情提示!", getResources().getString(R.string.insert_link_information_hint),
                    "不再显示", "我知道了", new int[]{0, 0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            toggleLinkPreview();
                        }

                        @Override
                        public void onLeftClick() {
                            PreferenceUtil.put(
                                    Constants.KEY_INSERT_LINK_INFORMATION + UserRepository.getInstance().getCacheKeySuffix() +
                                            UserRepository.getInstance().currentOrgid(), true);
                            toggleLinkPreview();
                        }
                    },false);

        }else {
            // The second kind toggles at once, so the warning dialog and the preview appear
            // together.
            toggleLinkPreview();
        }
    }

    private void toGetPermission() {
        // Asks for camera and storage access on launch when either storage permission is missing;
        // only the storage permissions are checked.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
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

    @Override
    public void compressSuccess() {
        // HUD labels track the video presenter's steps: compression first at 0%, then upload
        // starting at 0%.
        kProgressHUD.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        kProgressHUD.setLabel("压缩进度:0%");
    }

    @Override
    public void uploadSuccess(final UploadImageBeanMap uploadImageBean) {
        kProgressHUD.setLabel("上传完成");
        // After 500 ms the video is inserted with the server URLs and its first-frame cover, and
        // the cover is uploaded with the video flag, so progress goes to the video frame.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new PicVideoData(uploadImageBean.urls, currentImgPath, null, false);
                if (paths == null) {
                    paths = new ArrayList<>();
                } else {
                    paths.clear();
                }
                paths.add(currentImgPath.replace("file://", ""));
                // Video ids come straight from the clock rather than nextImageId.
                final long id = System.currentTimeMillis();
                final long[] bitmap = SizeUtil.getBitmapSize(currentImgPath);
                mEditor.insertVideo(uploadImageBean.urls, currentImgPath, id, bitmap[0], bitmap[1],true);
                tryUpload(currentImgPath, id, false, true);
                mUploadingImages.add(id);
                kProgressHUD.dismiss();
                // The label is reset after dismissal, so the next video starts from the
                // compression text.
                kProgressHUD.setLabel("压缩进度:0%");
            }
        }, 500);
        // Runs at once, before the delayed insert has added the video.
        judgeCanCommit();
    }

    @Override
    public void showError(String msg) {
        // Any presenter error closes the HUD and shows the message.
        kProgressHUD.dismiss();
        Debug.log(TAG, "发生错误： " + msg);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onProcess(float process) {
        kProgressHUD.setLabel("压缩进度:" + ((int) process) + "%");
    }

    @Override
    public void onUploadProcess(float process) {
        final int i = (int) process;
        // Progress is moved to the UI thread before the HUD label is changed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.setLabel("正在上传:" + i + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }
    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * The two choices of the picture-or-video dialog, in that order; the dialog's position switch
     * depends on this order.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    private void showAddPicVideoDialog() {
        if(!NetworkUtil.isNetworkConnected(RichEditorActivity.this)){
            ToastUtil.toastCenter(RichEditorActivity.this,"当前网络不可用，请检查网络设置");
        }else {
            dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0://本地图片
                            if(mInsertedImages.size()>= 15){
                                ToastUtil.toastCenter(RichEditorActivity.this,"你最多只能选择15个图片或者视频");
                            }else {
                                MatissePhotoHelper.selectPhoto(RichEditorActivity.this, (15-mInsertedImages.size())/3 <= 0?(15-mInsertedImages.size())%3:3, MimeType.ofImage());
                                dialog.dismiss();
                            }
                            break;
                        case 1://本地视频
                            if(mInsertedImages.size()>= 15){
                                ToastUtil.toastCenter(RichEditorActivity.this,"你最多只能选择15个图片或者视频");
                            }else {
                                MatissePhotoHelper.selectVideo(RichEditorActivity.this, 1, MimeType.ofVideo(), 3);
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Turns editor focus and content events into bottom-menu state. It reads the activity's fields
     * directly and returns early when the weak reference is cleared or the menu is not bound.
     */
    private class MyHandler extends Handler {

        private final WeakReference<RichEditorActivity> mActivity;
        /**
         * Message codes sent with sendEmptyMessage from the editor listeners, the title watcher,
         * toggleLinkPreview and the settings result.
         */
        public static final int                   TEXT_EDIT_NEXT          = 0;
        public static final int                   TEXT_EDIT_CANT_NEXT     = 1;
        public static final int                   PICTEXT_EDIT_GET_FOCUS  = 5;
        public static final int                   TEXT_EDIT_GET_FOCUS     = 3;
        public static final int                   PICTEXT_EDIT_OUT_FOCUS  = 4;
        public static final int                   TEXT_EDIT_OUT_FOCUS     = 2;
        public static final int                   TEXT_EDIT_CHANGE        = 6;
        public static final int                   PIC_UPLOAD_FINISH      = 7;

        private MyHandler(RichEditorActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() == null) return;
            if (mBottomMenu == null) {
                return;
            }
            // Item 2's menu node is fetched for every message, because both get-focus cases may
            // need to collapse it.
            MenuItem menuItem = mBottomMenu.getBottomMenuItem(2).getMenuItem();
            switch (msg.what) {
                // Next-enabled and next-disabled switch both the enabled state and the background
                // of menu item 0.
                case TEXT_EDIT_NEXT:
                    TextView text = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                    text.setEnabled(true);
                    text.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_sure_btn));
                    break;
                case TEXT_EDIT_CANT_NEXT:
                    TextView text1 = ((TextViewItem) mBottomMenu.getBottomMenuItem(0)).getTextView();
                    text1.setEnabled(false);
                    text1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_next_btn));
                    break;
                case TEXT_EDIT_GET_FOCUS:
                    // If item 2 is expanded and is not deeper than the current menu level, its
                    // click is replayed to collapse it and the text size is restored; in either
                    // case it ends up collapsed, and items 1 and 2 are disabled.
                    if (menuItem.isExpanded()) {
                        if (menuItem.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                            mBottomMenu.onItemClickPreHandle(menuItem);
                            mEditor.recoverTextSize();
                        }
                        menuItem.setExpanded(false);
                    }
                    changeFocus(false);
                    break;
                // Leaving a caption re-enables the formatting items.
                case PICTEXT_EDIT_OUT_FOCUS:
                    changeFocus(true);
                    break;
                case PICTEXT_EDIT_GET_FOCUS:
                    if (menuItem.isExpanded()) {
                        if (menuItem.getDeep() <= mBottomMenu.getCurMenuItem().getDeep()) {
                            mBottomMenu.onItemClickPreHandle(menuItem);
                            mEditor.recoverTextSize();
                        }
                        menuItem.setExpanded(false);
                    }
                    changeFocus(false);
                    break;
                case TEXT_EDIT_OUT_FOCUS:
                    // Leaving the text body re-enables them only in rich mode.
                    if (linkMode) {
                        changeFocus(false);
                    } else {
                        changeFocus(true);
                    }
                    break;

                case TEXT_EDIT_CHANGE:
                    if (postFlag == 1){
                        ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setEnabled(false);
                        ((ImageTextItem) mBottomMenu.getBottomMenuItem(17)).getImageTextButton().setAlpha(0.5f);
                    }
                    break;
                // Confirmed settings: image labels are removed when saving, then the presenter
                // commits in the current mode.
                case PIC_UPLOAD_FINISH:
                    if(isSave){
                        mEditor.deleteImageLabel();
                    }
                    sharePresenter.commit(linkMode);
                    break;
            }
        }

    }

    /**
     * Built while the activity object is constructed, so messages are handled on the looper of
     * that thread.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Read from the per-kind preference in initData; decides whether opening the drafts list
     * clears the red dot and flag.
     */
    private boolean hasAutoSave;

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        // The only place videoPresenter is set; video uploads need this call to have happened.
        videoPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip callbacks once the screen is closing.
        return isFinishing();
    }

    public void initAutoSaveTask() {
        // Both flags are reset, so nothing is saved or cleared before the first tick.
        autoSaveTriggered = false;
        draftDiscarded = false;
        // interval emits on RxJava's computation scheduler, and the ticks are moved to the main
        // thread so autoSaveToDraft works on the views and bean there.
        MinTimer = Observable.interval(30, TimeUnit.SECONDS)
                .take(10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // After the tenth tick the subscriber unsubscribes itself.
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "auto save error: " + e.toString());
                    }

                    @Override
                    public void onNext(Long num) {
                        Debug.log(TAG, "一分钟定时器 ： " + num);
                        // Ticks come at 30, 60 and so on up to 300 seconds; each one replaces the
                        // auto-save draft with the current content.
                        autoSaveTriggered = true;
                        autoSaveToDraft();
                    }
                });
    }

    /**
     * Taken from the settings result's "issave" extra. It decides whether the result triggers a
     * commit and whether image labels are removed first.
     */
    private boolean isSave;
}
