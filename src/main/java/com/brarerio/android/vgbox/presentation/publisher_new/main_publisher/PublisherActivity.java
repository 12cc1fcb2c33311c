/*
 * Lets the user compose a publishable article or sign-up page as an ordered list of typed content
 * blocks, then preview it, save it as a draft, or go on to a settings screen and commit it. The
 * POST_FLAG extra picks the mode: 0 wires the information presenters and 1 wires the
 * custom-campaign presenter. Each mode sets its own commit type, title limit and button layout.
 * Content comes from a fresh four-block template, from cached data for re-edit or copy, or from a
 * draft passed in the intent or returned by the drafts list. mInfoList is the live data behind the
 * adapter. mInfoBean carries the title and the list serialized as JSON in htmltext to the
 * presenters, the draft calls and the sub-screens. Sub-screens are started for a result, and
 * mEditPositon records which block the returned data belongs to.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.main_publisher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.publisher_new.PublishModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.record_audio.RecordAudioDialog;
import com.brarerio.android.vgbox.presentation.campaign_custom.CreateCustomCampaignActivity;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignContact;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignPresenter;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.presentation.publisher_new.adapter.PublishItemAdapter;
import com.brarerio.android.vgbox.presentation.publisher_new.edit_text.EditTitleActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.preview.PublishPreviewActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.rich_editor_web.RichEditorWebActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.TopBarMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for several presenters at once: they read the title, the bean, the old bean's
 * fields and the commit type back through the getter overrides, and call back into the UI through
 * the show/insert/notify methods.
 */
public class PublisherActivity extends BaseActivity
        implements PublishItemAdapter.ClickCallBack, View.OnClickListener, PublishContract.View,
        ShareInformationContact.IView, ReEditNewsCampaignContract.IView, NewsDraftsContact.NewsDraftView, NewsDraftsContact.CustomCampaignDraftView, CustomCampaignContact.View {
    /**
     * Read once in initData with a default of 0. A value other than 0 or 1 leaves both presenter
     * groups and commitType unset.
     */
    public static final String POST_FLAG = "post_flag";//发布类型，用于区分是 资讯发布：0，还是全新编辑报名：1
    /**
     * Key of the extra returned by the settings screen; its value is stored in syncOrg and handed
     * out by getOrgs.
     */
    public static final String SYNC_ORG = "sync_org";

    /**
     * Set from a loaded draft, from a settings-screen result or after a draft is created; a
     * non-empty value makes saveOrUpdateDraft update instead of create.
     */
    private String draftId;
    private ImageView imgTopLogo, imgOrgCode, imgLogo;
    private TextView tvOname, tvOtype, tvHomePage, tvOrgNameBottom, tvOrgLabelBottom,
            tvOrgContactPhone, tvOrgAddressBottom;
    private RelativeLayout rlTopOrgInfo, rlReview, rlDraft;
    private RecyclerView recyclerview;
    private TopBarMap topBar;
    private ImageView imgFirstAdd;
    private TextInputEditText etTitle;
    private ObservableScrollView scrollView;//滚动的scrollview

    private TextView tvNext;//下一步
    private LinearLayout layoutBottom;//底部，底部按钮以及二维码logo等的位置
    private LinearLayout llObject;//控件外层父容器，用于设置最小高度，以确保布局所占满屏幕

    private PublishItemAdapter mAdapter;
    private ItemTouchHelper mDragHelper;//拖动帮助类

    private PublishContract.Presenter mPresenter;
    private ShareInformationContact.IPresenter mCommitPresenter;
    private ReEditNewsCampaignContract.IPresenter mReEditPresenter;
    //列表控件数据源
    private List<InfoEditTypeBean> mInfoList = new ArrayList<>();
    private ShareInformationBean mInfoBean = new ShareInformationBean();


    private KProgressHUD mHud;//统一控制loading
    /**
     * Written before an editor or picker is launched, and read in onActivityResult to find the
     * block the result belongs to; it stays -1 until a block is clicked.
     */
    private int mEditPositon = -1; //上次编辑的position

    //由外界跳进来的标识
    private boolean isCopyEdit;//是否是从copy进来的
    private String syncOrg;
    private boolean mEditFlag;//是否是从 重新编辑 进来的【即上次被打回再次编辑的】
    private InformationBean.DataBean mOldBean;//上次提交的 内容
    private InformationBean.DataBean mCopyBean;//发布的样式来源


    private NewsDraftsContact.Presenter draftPresenter;

    private boolean isFromDraft;//是否是 从草稿箱进来的
    /**
     * Used as the picker limit when an empty image block is clicked; a filled image block allows a
     * single image.
     */
    public static int MAX_ONCE_IMAGE_SIZE = 10;//一次最多选择10张图片
    public static int REQ_DRAFT = 9;//草稿箱
    private int type;
    /**
     * Stays false until the asynchronous check in getBigPicFlagRequest answers; it is forwarded to
     * the settings and preview screens.
     */
    private boolean bigPicFlag;//是否可以发大图
    private OnceRequestBiz onceRequestBiz;
    public static int REQ_EDIT_TITLE = 10;//编辑小标题
    public static int REQ_EDIT_TEXT = 11;//编辑文本
    public static int REQ_EDIT_DES = 12;//编辑描述
    public static int REQ_SET_DETAIL = 13;//设置信息

    private int postFlag;
    private CustomCampaignPresenter mCampaignPresenter;//全新编辑报名commit
    /**
     * One-shot guard so the minimum height in onWindowFocusChanged is computed on the first focus
     * change, after layout has run.
     */
    private boolean isInitialized = true;

    @Override
    public File[] getImages() {
        // No files are supplied through this contract; images go through the presenter's upload
        // path instead.
        return new File[0];
    }

    @Override
    public String getOrgs() {
        return syncOrg;
    }

    @Override
    public String getTempletFlg() {
        return "01";
    }

    @Override
    public String getShareTitle() {

        // The title is read straight from the field on each call, trimmed, so edits made after the
        // last button press are included.
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getShareUrl() {
        return mOldBean.getShareurl();
    }

    @Override
    public String getImageModule() {
        // Upload module code chosen by mode: postFlag 0 gives "08", any other value gives "09".
        return postFlag == 0 ? "08" : "09";
    }

    @Override
    public String getLinkUrl() {

        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        // Returns the field's reference itself, so the presenter sees every later change made to
        // mInfoBean. After a reassignment in onActivityResult or setDraftData, it returns the new
        // object.
        return mInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulisher_new);
        // initView must run before initData, because initData sets titles, hints, filters and
        // adapter data on the views found here.
        initView();
        initData();

        // Runs last so that draft content replaces whatever initData loaded, and so that the copy
        // and re-edit flags are cleared for drafts.
        getDraftIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops focus from the title when the screen stops.
        etTitle.clearFocus();
    }

    @Override
    public void setPresenter(PublishContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        // The loading HUD cannot be dismissed by the user; showLoading and toPreViewActivity are
        // what hide it.
        mHud.setCancellable(false);
        scrollView = findViewById(R.id.scrollView);
        topBar = findViewById(R.id.top_bar);
        llObject = findViewById(R.id.ll_object);
        etTitle = findViewById(R.id.et_title);
        rlTopOrgInfo = findViewById(R.id.rl_top_org_info);
        imgTopLogo = findViewById(R.id.img_logo);
        tvOname = findViewById(R.id.tv_oname);
        tvOtype = findViewById(R.id.tv_otype);
        tvHomePage = findViewById(R.id.tv_home_page);

        recyclerview = findViewById(R.id.recyclerview);
        imgOrgCode = findViewById(R.id.iv_org_code);
        imgLogo = findViewById(R.id.iv_logo);
        imgFirstAdd = findViewById(R.id.img_first_add);
        tvOrgNameBottom = findViewById(R.id.tv_org_name_bottom);
        tvOrgLabelBottom = findViewById(R.id.tv_org_label_bottom);
        tvOrgContactPhone = findViewById(R.id.tv_org_contact_phone);
        tvOrgAddressBottom = findViewById(R.id.tv_org_address_bottom);
        rlDraft = findViewById(R.id.rl_draft);
        rlReview = findViewById(R.id.rl_review);

        tvNext = findViewById(R.id.tv_next);
        layoutBottom = findViewById(R.id.layout_bottom);

        //设置点击事件
        rlReview.setOnClickListener(this);
        imgFirstAdd.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        rlDraft.setOnClickListener(this);
        topBar.getRightTextView().setOnClickListener(this);
        // The right text view sends its clicks to onClick, but it starts hidden here.
        topBar.getRightTextView().setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Slows insert and remove animations to 500 ms so that block additions and deletions are
        // visible.
        animator.setAddDuration(500);
        animator.setRemoveDuration(500);
        recyclerview.setItemAnimator(animator);
        mAdapter = new PublishItemAdapter(this);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<InfoEditTypeBean>() {
            @Override
            public void onItemClick(InfoEditTypeBean data, int position) {
                // The position is saved before any screen is launched, because results come back
                // asynchronously in onActivityResult, which writes into mInfoList at this index.
                mEditPositon = position;
                // Type "00" blocks open the plain title editor; the edited text returns under
                // REQ_EDIT_TITLE.
                if (TextUtils.equals(data.type, "00")) {
                    Intent intent = new Intent(PublisherActivity.this, EditTitleActivity.class);
                    intent.putExtra("arg_title", "小标题");
                    intent.putExtra("arg_content", data.content);
                    startActivityForResult(intent, REQ_EDIT_TITLE);
                } else if (TextUtils.equals(data.type, "02")) {
                    // An empty image block lets the user pick up to MAX_ONCE_IMAGE_SIZE images; a
                    // block that already has an image allows one. The picks return under request
                    // code 23 and go to the presenter with mEditPositon.
                    if (TextUtils.isEmpty(data.imgurl))
                        MatissePhotoHelper.selectPhoto(PublisherActivity.this, MAX_ONCE_IMAGE_SIZE);
                    else MatissePhotoHelper.selectPhoto(PublisherActivity.this, 1);
                } else if (TextUtils.equals(data.type, "03")) {
                    // Video blocks allow one video, which returns under request code 24.
                    MatissePhotoHelper.selectVideo(PublisherActivity.this, 1);
                } else {
                    //打开编辑文本
                    Intent intent = new Intent(PublisherActivity.this, RichEditorWebActivity.class);
                    // Every other type is passed to the rich editor as the whole bean in JSON. The
                    // edited bean that comes back replaces the item at mEditPositon.
                    intent.putExtra("arg_bean_json", new Gson().toJson(data));
                    startActivityForResult(intent, REQ_EDIT_TEXT);
                }
            }
        });
        //定义点击toolbar的回退按钮的逻辑
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //拖动列表的帮助类
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is turned off here, so a drag starts only when
                // longClickCallBack calls startDrag.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int swipeFlags = 0;
                //允许上下左右拖动，不允许滑动
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags are 0, so swiping is disabled and onSwiped has no work to do.
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();
                //从数据源移除，然后在列表添加一个相同的。
                InfoEditTypeBean bean = mInfoList.remove(fromPosition);
                mInfoList.add(toPosition, bean);

                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

        };
        mDragHelper = new ItemTouchHelper(callback);
        mDragHelper.attachToRecyclerView(recyclerview);

        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //当键盘为标题专用键盘并由多行文本变为单行文本后，键盘中点击完成键，如果显示为回车键，此段可以清除回车键默认功能。
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    protected void initData() {
        // One presenter serves both draft views, so it is registered for each of its two view
        // interfaces.
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView((NewsDraftsContact.NewsDraftView) this);
        ((NewsDraftsPresenter) draftPresenter).setView((NewsDraftsContact.CustomCampaignDraftView) this);
        Intent intent = getIntent();
        isCopyEdit = intent.getBooleanExtra("arg_publish_copy_edit", false);
        mEditFlag = intent.getBooleanExtra("arg_publish_reedit", false);
        postFlag = intent.getIntExtra(POST_FLAG, 0);
        // Information mode: commit type and activity flag are "00", titles are capped at 50
        // characters, and the big-picture permission is fetched asynchronously.
        if (postFlag == 0) {//如果是资讯发布，就对其presenter初始化
            mCommitPresenter = new ShareInformationPresenter(this, this);
            mReEditPresenter = new ReEditNewsCampaignPresenter(this, this);
            commitType = "00";
            mInfoBean.activityflg = "00";
            //获取一些发大图的条件
            onceRequestBiz = new OnceRequestBiz();
            getBigPicFlagRequest();
            topBar.setTitle("编辑资讯");
            etTitle.setHint("点击编辑资讯标题");
            etTitle.setFilters(new InputFilter[]{new MaxInputFilter(50)});
        } else if (postFlag == 1) {//如果是全新编辑报名，就对其presenter和其他一些参数初始化
            mCampaignPresenter = new CustomCampaignPresenter(this, this);
            commitType = "01";
            mInfoBean.activityflg = "01";
            mInfoBean.templeteFlg = "01";
            topBar.setTitle("全新编辑报名");
            etTitle.setHint("点击编辑标题");
            etTitle.setFilters(new InputFilter[]{new MaxInputFilter(40)});
            rlReview.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvNext.getLayoutParams();
            params.weight = 3f;
            tvNext.setLayoutParams(params);
            tvNext.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));

        }
        // The new presenter is not kept here; mPresenter is assigned only through setPresenter.
        new PublishPresenter(this);

        InfoEditTypeBean bean1;
        if (mEditFlag) {//如果是编辑
            topBar.getRightTextView().setVisibility(View.GONE);
            // Re-edit reads the previously submitted item from the file cache; its htmltext holds
            // the block list as JSON, which is parsed back into InfoEditTypeBean items.
            mOldBean = FileCacheManager.getInstance(this).getCache("edit_old_data", InformationBean.DataBean.class);//缓存中获取信息数据
            // With no cached bean this returns before the adapter is attached to the RecyclerView
            // and before the organization info is filled.
            if (mOldBean == null) return;
            List<InfoEditTypeBean> list = new Gson().fromJson(mOldBean.getHtmltext(), new TypeToken<List<InfoEditTypeBean>>() {
            }.getType());
            mInfoList.addAll(list);
            etTitle.setText(mOldBean.getTitle());
            mAdapter.setListData(mInfoList);
            customCampaignCopyOrReedit(mOldBean);
        } else if (isCopyEdit) {//都可复制了
            // Copy-edit works like re-edit but uses the "copy_edit_data" cache entry and keeps the
            // source in mCopyBean instead of mOldBean.
            mCopyBean = FileCacheManager.getInstance(this).getCache("copy_edit_data", InformationBean.DataBean.class);
            if (mCopyBean == null) return;
            List<InfoEditTypeBean> list = new Gson().fromJson(mCopyBean.getHtmltext(), new TypeToken<List<InfoEditTypeBean>>() {
            }.getType());
            mInfoList.addAll(list);
            etTitle.setText(mCopyBean.getTitle());
            mAdapter.setListData(mInfoList);
            customCampaignCopyOrReedit(mCopyBean);
        } else {
            // A fresh page starts with four blocks of types "01", "00", "01" and "02", in that
            // order.
            bean1 = new InfoEditTypeBean();
            bean1.type = "01";
            InfoEditTypeBean bean2 = new InfoEditTypeBean();
            bean2.type = "00";
            InfoEditTypeBean bean3 = new InfoEditTypeBean();
            bean3.type = "01";
            InfoEditTypeBean bean4 = new InfoEditTypeBean();
            bean4.type = "02";
            mInfoList.add(bean1);
            mInfoList.add(bean2);
            mInfoList.add(bean3);
            mInfoList.add(bean4);
            mAdapter.setListData(mInfoList);
        }

        recyclerview.setAdapter(mAdapter);

        // The header and footer organization info is filled only when the current user has an
        // organization map.
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMapBean == null) return;
        //设置底部信息
        tvOname.setText(UserRepository.getInstance().getCurrentOName());
        String oLogo = UserRepository.getInstance().getCurrentOLogo();
        Glide.with(this).load(oLogo).into(imgLogo);
        Glide.with(this).load(oLogo).into(imgTopLogo);

        tvOrgNameBottom.setText(UserRepository.getInstance().getCurrentOName());
        tvOrgAddressBottom.setText("地址：".concat(orgMapBean.getAddress()));
        tvOrgContactPhone.setText("电话：".concat(UserRepository.getInstance().getCurrentOPhone()));

        String olabel = UserRepository.getInstance().getCurrentOrgLabel("/");
        tvOtype.setText(UserRepository.getInstance().getCurrentOAdress());
        tvOrgLabelBottom.setText(olabel);
    }



    /**
     * Copies campaign settings from a cached item into mInfoBean when postFlag is 1, so a copied
     * or re-edited campaign keeps its settings. Showpeople is parsed as an int into rangePosition.
     */
    private void customCampaignCopyOrReedit(InformationBean.DataBean informationBean) {
        if (postFlag == 1) {
            mInfoBean.background = informationBean.getBackground();
            mInfoBean.postFlag = informationBean.getPaymethod();
            mInfoBean.bascisettings = informationBean.getBascisettings();
            mInfoBean.rangePosition = Integer.parseInt(informationBean.getShowpeople());
            mInfoBean.autherFlag = informationBean.getHideflg();
            mInfoBean.msgflg = informationBean.getMsgflg();
            mInfoBean.msgphone = informationBean.getMsgphone();
            mInfoBean.phone = informationBean.getCtphone();
            // The list of organization ids is joined with commas into a single string.
            mInfoBean.syncOrgs = CommonUtil.listToString(informationBean.getOrgids(), ",");
            mInfoBean.groupingnum = informationBean.getGroupingnum();
        }
    }

    //是否可以发布大图
    private void getBigPicFlagRequest() {
        // The callback stores the flag and the picture type. It sets typePosition only for new
        // content, so a draft or re-edited item keeps its own value.
        onceRequestBiz.bigPicJudge(new OnceRequestBiz.BigPicJudgeCallBack() {
            @Override
            public void onCallback(boolean flag, int picFlag) {
                bigPicFlag = flag;
                type = picFlag;
                if (!isFromDraft && !mEditFlag) {
                    mInfoBean.typePosition = type;
                }
                Debug.log(TAG, "是否可以发大图 :" + bigPicFlag);
            }
        });
    }


    /**
     * 是否是草稿箱的intent
     */
    private void getDraftIntent() {
        Intent intent = getIntent();
        // A draft passed in disables copy and re-edit mode, so commit takes the plain-commit path
        // and onCommitComplete treats the result as a draft result.
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        if (isFromDraft) {
            isCopyEdit = mEditFlag = false;
            draftsBean = (NewsDraftBean.DraftsBean) intent.getSerializableExtra("arg_news_draft");
            setDraftData(draftsBean);
        }
    }

    /**
     * 草稿箱发布
     */
    private NewsDraftBean.DraftsBean draftsBean;

    @Override
    public void onCommitComplete() {
        // Commits from a draft report result type "01" and delete the draft by id. Copy or re-edit
        // commits report a plain RESULT_OK. The screen finishes in every case.
        if (isFromDraft) {
            Intent intent = new Intent();
            intent.putExtra("draft_result_type", "01");
            setResult(Activity.RESULT_OK, intent);
            draftPresenter.deleteDraft(draftId);

        }
        //这种情况复制编辑或者编辑，只是把 发布 变成 保存修改，样式都一样，所以此处设置结果
        if (isCopyEdit || mEditFlag)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateDraftFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onCreateDraftSuccess(String draftId) {
        // The new id is kept before the screen closes.
        this.draftId = draftId;
        ToastUtil.toastCenter(this, "保存成功");
        finish();
    }

    @Override
    public void onUpdateDraftSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        Intent intent = new Intent();
        // Result type "02" tells the caller that an existing draft was updated rather than
        // published.
        intent.putExtra("draft_result_type", "02");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void insertItem(InfoEditTypeBean bean, int position) {
        final InfoEditTypeBean temp = bean;
        final int pos = position;
        // The list change and its notify run together on the UI thread, so the adapter's list is
        // never changed off that thread by callers on other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInfoList.add(pos, temp);
                mAdapter.notifyItemInserted(pos);
            }
        });

    }

    @Override
    public List<InfoEditTypeBean> getInfoList() {
        return mInfoList;
    }

    @Override
    public void setOrgQrcodeUrl(String url) {
        final String qrcodeUrl = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicassoUtil.showImageWithDefault(PublisherActivity.this,
                        qrcodeUrl, imgOrgCode, R.mipmap.pre_default_image);
            }
        });
    }

    @Override
    public void scrollViewScorllByPosition(int y) {
        scrollView.smoothScrollBy(0, y);
    }

    @Override
    public void setHudLabel(String str) {
        final String label = str;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel(label);
            }
        });
    }

    @Override
    public void uploadVoiceSuccess(UploadImageBeanMap map, long duration, int position) {
        // The voice block goes into the list at the given index, and the adapter is told about the
        // insert there.
        mInfoList.add(position, new InfoEditTypeBean().buildVoice(map.urls, duration));
        mAdapter.notifyItemInserted(position);
    }

    @Override
    public void uploadVoiceFail(String msg) {

    }


    @Override
    public void addClick(int position, View v) {
        // The keyboard is hidden before the presenter shows the add popup anchored at v.
        KeyBoardUtils.hideInputForce(this);
        mPresenter.onUserClickAdd(position, v);
    }

    @Override
    public void longClickCallBack(RecyclerView.ViewHolder viewHolder, int position) {
        // Dragging starts here because long-press dragging is disabled in the helper callback.
        mDragHelper.startDrag(viewHolder);
    }

    @Override
    public void deleteClick(int position) {
        mPresenter.onUserClickDelete(position);
    }

    @Override
    public void desClick(int position) {
        // The description editor reuses the title editor screen with a different label; its result
        // comes back under REQ_EDIT_DES.
        mEditPositon = position;
        Intent intent = new Intent(this, EditTitleActivity.class);
        intent.putExtra("arg_title", "描述");
        intent.putExtra("arg_content", mInfoList.get(position).desc);
        startActivityForResult(intent, REQ_EDIT_DES);
    }


    @Override
    public String getContent() {
        // The content text is derived by CommonUtil from mInfoBean, not read directly from
        // mInfoList.
        return CommonUtil.getPublishContent(mInfoBean);
    }

    @Override
    public String getDescribes() {
        return CommonUtil.getPublishPicDescribe(mInfoBean);
    }

    //显示对话框
    @Override
    public void showSlectItemTypePop(final int position, View v) {
        DialogUtil.showEditTexcPopupWindows(this, v, new DialogUtil.EditInfoCallBack() {
            @Override
            public void onClickItem(String type) {
                // Types "04" and "05" only show a toast, and "06" goes through audio recording.
                // Any other type is inserted as an empty block right after the clicked one. For
                // example, the top add button passes -1, so the block lands at index 0.
                if (TextUtils.equals(type, "04") || TextUtils.equals(type, "05")) {
                    ToastUtil.toastCenter(getApplicationContext(), "暂未开放此功能");
                } else if (TextUtils.equals(type, "06")) {
                    showRecordAudioDialog(position);
                } else {
                    InfoEditTypeBean bean = new InfoEditTypeBean();
                    bean.type = type;
                    mInfoList.add(position + 1, bean);
                    mAdapter.setListData(mInfoList);
                    mAdapter.notifyItemInserted(position + 1);
                    // Scrolls 200 px so that the new block comes into view.
                    scrollView.smoothScrollBy(0, 200);
                }
            }
        });
    }

    private void showRecordAudioDialog(final int position) {
        // All three permissions are needed. If any is missing, all three are requested with
        // request code 1 and the dialog does not open, so the user must tap again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1);
        else {
            new RecordAudioDialog(PublisherActivity.this)
                    .setRecordListener(new RecordAudioDialog.RecordListener() {
                        @Override
                        public void recordComplete(String audioPath, long recordLen) {
                            // The recording is handed to the presenter with position + 1, so the
                            // voice block goes after the clicked block.
                            mPresenter.onUserSelectVoice(audioPath, recordLen, position + 1);
                        }
                    }).show();
        }
    }


    @Override
    public void showDeleteDialog(final int position) {
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要移除此项吗?", "取消", "确定",
                new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Removal happens only after the user confirms with the right button.
                        moveItem(position);
                    }
                });

    }


    @Override
    public void showToast(String s) {
        final String toast = s;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastCenter(PublisherActivity.this, toast);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, leaving the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_EDIT_TITLE) {
                // Each editor result writes into the block at mEditPositon and then re-binds the
                // whole list.
                mInfoList.get(mEditPositon).content = data.getStringExtra("arg_content");
                mAdapter.setListData(mInfoList);
                mAdapter.notifyDataSetChanged();
            }

            if (requestCode == REQ_EDIT_TEXT) {
                String json = data.getStringExtra("arg_bean_json");
                InfoEditTypeBean typeBean = new Gson().fromJson(json, InfoEditTypeBean.class);
                mInfoList.set(mEditPositon, typeBean);
                mAdapter.setListData(mInfoList);
                mAdapter.notifyDataSetChanged();
            }

            if (requestCode == REQ_EDIT_DES) {
                mInfoList.get(mEditPositon).desc = data.getStringExtra("arg_content");
                mAdapter.setListData(mInfoList);
                mAdapter.notifyDataSetChanged();
            }

            // Picker results are turned into file paths and passed to the presenter for the block
            // at mEditPositon.
            if (requestCode == 23) {//选择图片
                List<String> result = Matisse.obtainPathResult(data, this);
                mPresenter.onUserSelectImg(mEditPositon, result);

            }
            if (requestCode == 24) {//选择视频
                List<String> result = Matisse.obtainPathResult(data, this);
                // Video picking allows one item, so the first path is the selection.
                mPresenter.onUserSelectVideo(mEditPositon, result.get(0));

            }

            if (requestCode == REQ_SET_DETAIL) {
                // The settings and preview screens return the full bean through the "info_data"
                // cache entry. The block list is rebuilt from its htmltext and replaces the
                // in-memory list, and a missing cache entry falls back to an empty bean.
                mInfoBean = FileCacheManager.getInstance(this).getCache("info_data", ShareInformationBean.class);
                syncOrg = data.getStringExtra(SYNC_ORG);

                if (mInfoBean == null) mInfoBean = new ShareInformationBean();
                List<InfoEditTypeBean> list = new Gson().fromJson(mInfoBean.htmltext, new TypeToken<List<InfoEditTypeBean>>() {
                }.getType());
                mInfoBean.setList(list);
                mInfoList.clear();
                mInfoList.addAll(list);

                etTitle.setText(mInfoBean.title);
                mAdapter.setListData(mInfoList);
                mAdapter.notifyDataSetChanged();
                // In campaign mode the settings screen may have saved a draft. Its id is adopted
                // and the save-draft button is hidden.
                if (postFlag == 1) {//全新编辑报名
                    isFromDraft = data.getBooleanExtra("isFromDraft", false);
                    if (isFromDraft) {
                        draftId = data.getStringExtra("draftId");
                        rlDraft.setVisibility(View.GONE);
                    }
                }

                boolean flag = data.getBooleanExtra("arg_save_flag", false);
                showLoading(false);
                // When the returned screen asks to save, the HUD is dismissed first and the
                // content is then validated and committed.
                if (flag) {
                    commit();
                }
            }
            if (requestCode == REQ_DRAFT) {
                // A draft chosen from the drafts list goes through the same loading path as a
                // draft passed in the launching intent.
                isFromDraft = data.getBooleanExtra("isFromDraft", false);
                if (isFromDraft) {
                    isCopyEdit = mEditFlag = false;
                    draftsBean = (NewsDraftBean.DraftsBean) data.getSerializableExtra("arg_news_draft");
                    setDraftData(draftsBean);
                }
            }
        }

    }

    /**
     * 设置草稿箱的以后章节的各项信息。
     */
    private void setDraftData(NewsDraftBean.DraftsBean bean) {
        // Rebuilds mInfoBean and the block list from a draft. A JSON parse error leaves the list
        // as it was and shows a toast.
        String gson;
        try {
            mInfoBean = new ShareInformationBean();

            // Campaign drafts carry activity flag "05", which maps back to the "01" activity and
            // template flags used when committing a campaign.
            if (TextUtils.equals(bean.getActivityflg(), "05")) {
                mInfoBean.activityflg = "01";
                mInfoBean.templeteFlg = "01";
            } else {
                mInfoBean.activityflg = bean.getActivityflg();
            }
            draftId = bean.getDraftid();
            mInfoBean.setTitle(bean.getTitle());
            mInfoBean.setHtmltext(bean.getHtmltext());
            gson = mInfoBean.htmltext;
            List<InfoEditTypeBean> list = new Gson().fromJson(gson, new TypeToken<List<InfoEditTypeBean>>() {
            }.getType());
            mInfoList.clear();
            mInfoList.addAll(list);
            etTitle.setText(mInfoBean.title);
            mAdapter.setListData(mInfoList);
            mAdapter.notifyDataSetChanged();
            //保存草稿
            rlDraft.setVisibility(View.GONE);

            // Campaign settings are copied only in campaign mode. Org ids are stored as they come,
            // unlike the comma join used for cached items.
            if (postFlag == 1) {
                mInfoBean.background = bean.getBackground();
                mInfoBean.bascisettings = bean.getBascisettings();
                mInfoBean.postFlag = bean.getPaymethod();
                mInfoBean.phone = bean.getCtphone();
                mInfoBean.rangePosition = Integer.parseInt(bean.getShowpeople());
                mInfoBean.autherFlag = bean.getHideflg();
                mInfoBean.msgflg = bean.getMsgflg();
                mInfoBean.msgphone = bean.getMsgphone();
                mInfoBean.syncOrgs = bean.getOrgids();
            }
        } catch (JsonSyntaxException e) {
            ToastUtil.toastCenter(this, "数据格式异常，请检查格式或删除重新保存！");
        }

    }


    @Override
    public void onBackPressed() {

        saveDraftBack = true;
        // The title and list are serialized into htmltext before the check, so the model validates
        // what is currently on screen.
        mInfoBean.title = etTitle.getText().toString().trim();
        mInfoBean.list = mInfoList;
        mInfoBean.setHtmltext(new Gson().toJson(mInfoBean.getList()));
        // If the content can be saved as a draft, the user is asked whether to save it. Otherwise
        // the screen closes without asking.
        new PublishModelImpl().checkCanSaveDraft(mInfoBean, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                showSaveToDraftDialog();
            }

            @Override
            public void onError(String msg) {
                finish();
            }
        });

    }

    private boolean saveDraftBack;

    /***
     * 保存到草稿箱提示窗口
     *
     */
    private void showSaveToDraftDialog() {
        // "Don't save" closes the screen. "Save" creates or updates the draft, and the draft
        // callbacks then close the screen on success.
        DialogUtil.showCommonHintDialog(this, "友情提示!", "是否保存到草稿？", "不保存", "保存",
                new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onLeftClick() {
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        saveOrUpdateDraft();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_first_add:
                KeyBoardUtils.hideInputForce(this);
                // Position -1 makes later inserts land at index 0, because inserts go at position
                // + 1.
                mPresenter.onUserClickAdd(-1, v);
                break;
            case R.id.rl_draft:
                //保存草稿
                mInfoBean.title = etTitle.getText().toString().trim();
                mInfoBean.list = mInfoList;
                mInfoBean.setHtmltext(new Gson().toJson(mInfoBean.getList()));
                new PublishModelImpl().checkCanSaveDraft(mInfoBean, new CommonCallback<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        saveOrUpdateDraft();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastCenter(PublisherActivity.this, msg);
                    }
                });
                break;
            case R.id.rl_review:
                //预览
                mInfoBean.title = etTitle.getText().toString().trim();
                mInfoBean.list = mInfoList;
                mPresenter.onUserClickPreView(mInfoBean);
                break;
            case R.id.tv_next:
                mInfoBean.title = etTitle.getText().toString().trim();
                mInfoBean.list = mInfoList;
                mPresenter.onUserClickNextSetp(mInfoBean);
                break;
            case R.id.tv_right:
                //进入草稿箱
                Intent intent1 = new Intent(PublisherActivity.this, NewsDraftsListActivity.class);
                //用于区分草稿的类型，资讯00，或者
                if (postFlag == 0) {
                    intent1.putExtra("activity_flg", "00");
                } else if (postFlag == 1) {//全新编辑报名05
                    intent1.putExtra("activity_flg", "05");
                }
                startActivityForResult(intent1, REQ_DRAFT);
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading(final boolean isShow) {
        // Skips HUD changes once the activity is finishing.
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isShow) mHud.show();
                else mHud.dismiss();
            }
        });
    }

    @Override
    public void toSetDetailActivity() {
        // Both modes start their settings screen with REQ_SET_DETAIL, so onActivityResult handles
        // both results the same way. The mode flags and draft id are passed along.
        if (postFlag == 0) {
            Intent intent = new Intent(PublisherActivity.this, SetInfoDetailActivity.class);
            intent.putExtra("arg_publish_reedit", mEditFlag);
            intent.putExtra("arg_publish_copy_edit", isCopyEdit);
            intent.putExtra("bigPicFlag", bigPicFlag);
            startActivityForResult(intent, REQ_SET_DETAIL);
        } else if (postFlag == 1) {//如果是全新编辑报名就跳转到一个新的设置的activity
            Intent intent = new Intent(PublisherActivity.this, CreateCustomCampaignActivity.class);

            intent.putExtra("arg_campaign_reedit", mEditFlag);
            intent.putExtra("arg_campaign_copy_create", isCopyEdit);

            if (isFromDraft) {
                intent.putExtra("isFromDraft", isFromDraft);
            }
            if (!TextUtils.isEmpty(draftId)) {
                intent.putExtra("draftId", draftId);
            }
            startActivityForResult(intent, REQ_SET_DETAIL);
        }
    }

    @Override
    public void toPreViewActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Intent intent = new Intent(PublisherActivity.this, PublishPreviewActivity.class);
                    intent.putExtra("arg_publish_reedit", mEditFlag);
                    intent.putExtra("copy_edit", isCopyEdit);
                    intent.putExtra("bigPicFlag", bigPicFlag);
                    // Preview also uses REQ_SET_DETAIL, so its result reloads the bean from cache
                    // and can trigger a commit.
                    startActivityForResult(intent, REQ_SET_DETAIL);
                    mHud.dismiss();
                }
            }
        });
    }


    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isInitialized) {
            isInitialized = false;
            //这样能够确保布局所需的最小高度
            llObject.setMinimumHeight(layoutBottom.getTop() - topBar.getBottom());
        }
    }

    @Override
    public void commitFail(String msg) {
        showLoading(false);
        // Blank messages only hide the HUD, with no toast.
        if (!StringUtils.isEmptyString(msg))
            ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void moveItem(int position) {
        // The adapter is told about the removal, the item leaves mInfoList, and a full refresh
        // re-binds positions for the rows that follow.
        mAdapter.notifyItemRemoved(position);
        mInfoList.remove(position);
        mAdapter.setListData(mInfoList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setListData(mInfoList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Caps the title length and shows a toast when input would go past the cap.
     */
    class MaxInputFilter implements InputFilter {

        private int maxLength;

        public MaxInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Carriage returns and line feeds are stripped only for the truncating branch; input
            // that fits whole is kept through the null return.
            String newStr = source.subSequence(start, end).toString().replace("\r", "").toString().replaceAll("\n", "");
            // keep is the room left after this edit's replaced range is removed. Example:
            // maxLength 50 with 48 characters, inserting 5 and replacing none, gives 50 - 48 = 2,
            // which is less than 5, so the toast shows and the first 2 characters of the stripped
            // input are kept.
            int keep = maxLength - (dest.length() - (dend - dstart));
            int i = end - start;
            if (keep < i) {
                ToastUtil.toastCenter(PublisherActivity.this, "亲，标题限制" + String.valueOf(maxLength) + "字哦~");
            }

            // No room rejects the input, enough room returns null to accept the source unchanged,
            // and partial room returns a truncated prefix.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;//保留原始inputContent
            } else {
                return newStr.subSequence(0, Math.min(keep, newStr.length()));//移除超过maxLength部分的字符串
            }
        }
    }

    private void commit() {
        // The model validates mInfoBean first. On success, mEditFlag and postFlag pick one of four
        // commit calls: re-edit information, re-edit campaign, new information or new campaign.
        new PublishModelImpl().checkCanCommit(mInfoBean, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (mEditFlag && postFlag == 0) {
                    mReEditPresenter.commit(false);
                } else if (mEditFlag && postFlag == 1) {//如果是全新编辑报名，就去编辑提交
                    mCampaignPresenter.reEditCommit();
                } else if (!mEditFlag && postFlag == 0) {
                    mCommitPresenter.commit(false);
                } else if (!mEditFlag && postFlag == 1) {//如果是 全新编辑报名 就去 提交全新编辑
                    mCampaignPresenter.commit();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastCenter(PublisherActivity.this, msg);
                showLoading(false);
            }
        });

    }

    @Override
    public ShareInformationBean getDraftShareInformationBean() {
        return mInfoBean;
    }

    @Override
    public String getDraftHtmlText() {
        // The list is serialized into htmltext again on each call, so the draft stores the current
        // block order.
        mInfoBean.setHtmltext(new Gson().toJson(mInfoBean.getList()));
        return mInfoBean.htmltext;
    }

    @Override
    public String getDraftTitle() {
        return mInfoBean.title;
    }

    @Override
    public String getSynid() {
        // These getters read from mOldBean, which is loaded in initData only in re-edit mode.
        return mOldBean.getSynid();
    }

    @Override
    public String getPicUrl() {
        return mOldBean.getPicurl();
    }

    @Override
    public String getNid() {
        return mOldBean.getNid();
    }

    @Override
    public String getUrl() {
        return mOldBean.getUrl();
    }

    @Override
    public String getCommitType() {
        // Set to "00" or "01" in initData according to postFlag.
        return commitType;
    }


    private String commitType;


    /**
     * 草稿箱相关发布
     */
    private void saveDraft() {
        // Creates a draft of the type matching the mode; success arrives in onCreateDraftSuccess
        // and failure in onCreateDraftFail.
        if (postFlag == 0) {
            draftPresenter.createNewsDraft();
        } else if (postFlag == 1) {
            draftPresenter.createCustomCampaignDraft();
        }

    }

    private void saveOrUpdateDraft() {
        // A draft origin or a known draft id means the existing draft is updated; otherwise a new
        // draft is created.
        if (isFromDraft || !TextUtils.isEmpty(draftId)) {
            updateDraft();
        } else {
            saveDraft();
        }
    }

    private void updateDraft() {
        // Updates by draftId using the call that matches the mode; success arrives in
        // onUpdateDraftSuccess.
        if (postFlag == 0) {
            draftPresenter.updateNewsDraft(draftId);
        } else if (postFlag == 1) {
            draftPresenter.updateCustomCampaignDraft(draftId);
        }
    }

}
