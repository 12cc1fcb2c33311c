/*
 * Shows a full-screen swipeable pager in one of two modes: a shared post's pictures, with
 * per-picture descriptions and praise, collect, comment and save actions, or a class's notices,
 * course tables and recipes. getIntentData reads the mode. Share mode parses URLs and descriptions
 * from the bean and calls loadView at once. Notice mode asks ActivityPhotoBrowserAgent for the
 * list, and onRequestSucess filters it into urls, descriptions and titles before initNoticeData
 * and loadView. The arrays urls, descriptions, titles and noticeList are indexed by page, and
 * currentPosition tracks the page on screen. Leaving the screen passes the notices seen so far to
 * clearRedPointRequest.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.createshare.adapter.ShowPicInfoAdapter;
import com.brarerio.android.vgbox.activity.manage.classManage.EditNoticeChartCookActivity;
import com.brarerio.android.vgbox.activity.showbigpicture.ShowBigImageContact;
import com.brarerio.android.vgbox.activity.showbigpicture.ShowBigImagePresenter;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AddPriseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.easeui.widget.DialogHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxScrollViewPic;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
 * 创建分享页面的浏览大图页面
 */

public class ActivityPhotoBrowser extends BaseActivity implements ShowBigImageContact.IDownloadFileView, ActivityPhotoBrowserAgent.onRequestListener {
    /**
     * Created anew by initData on every loadView; only used to send praise requests.
     */
    private CreateShareDataSource datasource;
    /**
     * One inflated page per entry in urls, in the same order; handed to ShowPicInfoAdapter, so
     * index i here matches index i of urls, descriptions and, in notice mode, noticeList and
     * titles.
     */
    private ArrayList<View> listData;
    private ShowPicInfoAdapter adapter;
    @BindView(R.id.photo_viewpager)
    PhotoViewViewPager photoViewpager;
    @BindView(R.id.img_praise_photo)
    ImageView imgPraisePhoto;
    @BindView(R.id.img_collection_photo)
    ImageView imgCollect;
    @BindView(R.id.img_comments_photo)
    ImageView imgCommentsPhoto;
    @BindView(R.id.img_share_photo)
    ImageView imgSharePhoto;
    @BindView(R.id.tv_to_write_des)
    TextView tvToWriteDes;
    @BindView(R.id.img_back)
    ImageView imgBack;/*退出*/
    @BindView(R.id.tv_share_photo)
    TextView tvSharePhoto;/*分享*/
    @BindView(R.id.rg_indictor)
    RadioGroup rgIndictor;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tv_edit)
    ImageView imgEdit;
    @BindView(R.id.activity_share_fragment_pic_rl)
    RelativeLayout activityShareFragmentPicRl;
    @BindView(R.id.activity_share_fragment_pic_num)
    TextView activityShareFragmentPicNum;
    @BindView(R.id.img_full)
    ImageView imgFull;/*全屏*/
    @BindView(R.id.title)
    TextView mTitle;/*课堂公告标题*/
    @BindView(R.id.times)
    TextView mTvTimes;/*课堂公告时间*/
    @BindView(R.id.rl_photobrowser_title)
    RelativeLayout rl_title;/*课堂公告时间布局*/
    @BindView(R.id.scroll_pic)
    MaxScrollViewPic scrollPic;


    /**
     * Index of the page on screen; set by the pager listener and used to name saved files, pick
     * the notice to edit and mark notices as seen.
     */
    private int currentPosition;
    /**
     * Page to open first, taken from the intent; also picks the dot or page number shown first.
     */
    private int imgPosition;
    /**
     * Position of the share in the caller's list, echoed back in AddPriseEvent and CollectEvent so
     * that row can be updated.
     */
    private int beanPosition;
    /**
     * "00" means not collected and any other value shows the collected icon; collect flips it
     * before the request returns.
     */
    private String collectFlg;
    /**
     * Same "00"/"01" convention for praise; it stays null in notice mode, so the praised-style
     * icon is shown there.
     */
    private String priseFlg;
    private String infoType;
    private String sid;
    private String uid;
    private KProgressHUD kProgressHUD;
    private ShareListBean.DataBean dataBean;
    /**
     * Picture URLs, one per page; "#" marks a notice page that has text but no picture.
     */
    private String[] urls;
    /**
     * Page texts matched to urls by index; in share mode it may be null or shorter than urls,
     * hence the size checks before each get.
     */
    private List<String> descriptions;
    /**
     * Dot buttons keyed by page index; only built when there are 1 to 15 pages.
     */
    private SparseArray<RadioButton> rbIds;
    private String photobflg;
    private Boolean isCollected = Boolean.FALSE;

    private DialogHolder dialogHolder;
    private ShowBigImagePresenter presenter;
    PhotoViewAttacher photoAttacher;
    private static final int REQUSETCODE = 111;

    ActivityPhotoBrowserAgent noticeAgent;//通知数据请求代理

    private List<NoticeCourseCookListBean.DataBean.NoticeListBean> noticeList;//课程表列表数据

    public static final String FLAG_NO_SEE = "00";

    public static final String FLAG_HAS_SEE = "01";

    int typedNoticeCount = 0;//具有类型的课程表和食谱的数量


    private String[] redFlags;//控制课程表和食谱清除小红点的标记位数组

    //是否需要清除红点
    private boolean isNeedClearRed;

    //课程表和食谱的标记位
    private String courseRecipeNoticeData;

    //课程表和食谱点击状态
    private boolean hasClickCourse = false;/*点击过一个课程表*/
    private boolean isHasClickRecipe = false;/*点击过一个食谱*/


    //已预览的通知
    private Map<String, String> LookedNotices = new HashMap<>();

    //调用此接口时的班级id
    private String claid;

    //内容标题
    private List<String> titles;

    //内容(时间）
    private List<String> times;

    //班级名称
    private String Claname;

    //是否刷新列表
    boolean needUpdateNotices;

    //通知类型：0普通通知，1课程表，2食谱
    int noticeType;

    public static final int TYPE_NOTICE = 100;//通知的正常模式

    public static final int TYPE_CLASS_NOTICE = 101;//班级通知


    private int type = 0;//0是普通分享模式，100和101是通知模式
    private boolean isSelected = false;//判断是否选中了课程表和食谱的标记位


    /**
     * 读取intent数据
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        // A missing "type" extra gives 0, the share mode; isSelected keeps its current value when
        // its extra is absent.
        type = intent.getIntExtra("type", 0);
        isSelected = intent.getBooleanExtra("isSelected", isSelected);
        // The HUD is created for both modes because notice loading and share image loading both
        // show it.
        kProgressHUD = HUDUtils.create(ActivityPhotoBrowser.this);
        if (type == TYPE_NOTICE || type == TYPE_CLASS_NOTICE) {
            Claname = intent.getStringExtra("claName");
            courseRecipeNoticeData = intent.getStringExtra("ifClearRedPoint");
            imgPosition = intent.getIntExtra("position", 0);
            claid = intent.getStringExtra("claid");
            needUpdateNotices = intent.getBooleanExtra("updataNotices", false);
            // Without a class id no request is made and loadView is never reached for this intent.
            if (null != claid) {
                // The agent answers through onRequestSucess or onRequestFailed, and both dismiss
                // the HUD shown next.
                noticeAgent = new ActivityPhotoBrowserAgent(claid, this);
                kProgressHUD.show();
                noticeAgent.requestNoticeData(type);
            }

        } else {
            // The notice title row is not used for a share.
            rl_title.setVisibility(View.GONE);
            dataBean = (ShareListBean.DataBean) intent.getSerializableExtra("bean");
            // Reset so a bean without pictures or descriptions, such as one from a later intent,
            // does not reuse the previous arrays.
            urls = null;
            descriptions = null;

            if (!StringUtils.isEmptyString(dataBean.getContentpicurl())) {
                // A comma-separated value such as "u1,u2,u3" gives three pages.
                urls = dataBean.getContentpicurl().split(",");
            }

            String data = dataBean.getPicdescribe();

            if (data != null) {


                // The description may arrive as bare JSON strings; a value such as "a","b" becomes
                // ["a","b"] and parses to a two-item list.
                if (!data.contains("[")) {
                    data = "[" + data + "]";
                }
                if (data.contains("\n")) {


                    // Raw newlines would break Gson parsing, so before parsing each newline
                    // becomes the JSON escape \n, which Gson reads back as a newline. An escaped
                    // slash \/ becomes \\\/, which Gson reads back as \/.
                    String newdata = data.replace("\\/", "\\\\\\/").replace("\n", "\\n");
                    descriptions = new Gson().fromJson(newdata, new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    descriptions = new Gson().fromJson(data, new TypeToken<List<String>>() {
                    }.getType());
                }
            }


            sid = dataBean.getSid();
            uid = dataBean.getCreateuid();
            priseFlg = dataBean.getPraiseflg();
            collectFlg = dataBean.getFavoriteflg();
            photobflg = getIntent().getStringExtra("photob");
            imgPosition = intent.getIntExtra("imgPosition", 0);
            beanPosition = intent.getIntExtra("position", 0);
            // Starts equal to the opening page, so a save before any swipe names the file after
            // that page.
            currentPosition = imgPosition;
            // "03" is sent as the item type in praise and collect requests and in the events
            // posted after them.
            infoType = "03";//图片类型为03
            if (descriptions != null && descriptions.size() > 0) {
                // Shows the first description; ininCurrentView in loadView then replaces it with
                // the opening page's text when that text is non-empty.
                tvToWriteDes.setText(descriptions.get(0) + "");
            }
            if (urls != null && urls.length > 0) {
                // Placeholder counter; ininIndictor either hides it (15 pages or fewer) or
                // rewrites it from the opening index.
                activityShareFragmentPicNum.setText("0" + "/" + urls.length);
            }
            // Share mode builds the pages at once; notice mode reaches loadView only after the
            // request returns.
            loadView();

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        // Views must be bound before getIntentData, which writes to them directly.
        ButterKnife.bind(this);
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Debug.log(d, "chenchen---执行---->onNewIntent: ---------");
        // A new intent rebuilds the whole screen through the same path as onCreate.
        getIntentData(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Reports the seen notices before leaving; does nothing while no notice agent exists.
        clearRedPointRequest();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending Picasso loads tagged "photo" in loadView so they do not deliver into
        // this destroyed activity.
        Picasso.get().cancelTag("photo");
    }


    /**
     * 加载图片
     */

    private void loadView() {
        // initData must run first: it creates listData, the presenter and dialogHolder used below,
        // and sets the praise and collect icons from the current flags.
        initData();
        if (urls != null) {
            listData.clear();
            for (int i = 0; i < urls.length; i++) {
                // A "#" entry, set by handleNoticeListData for notices without a picture, becomes
                // a read-only text page filled from descriptions at the same index.
                if (urls[i].equals("#")) {
                    RelativeLayout nopic = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.nopic_notice, null);
                    EditText edittext = (EditText) nopic.findViewById(R.id.tv_notice_content);
                    edittext.setText(descriptions.get(i) + "");
                    //不可编辑
                    edittext.setCursorVisible(false);
                    edittext.setFocusable(false);
                    edittext.setFocusableInTouchMode(false);
                    nopic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the text page leaves through onBackPressed so seen notices
                            // are reported.
                            toJudgeIsFinish();
                        }
                    });
                    listData.add(nopic);
                } else {
                    View viewItem = LayoutInflater.from(this).inflate(R.layout.zts_alter_showphoto_info, null);
                    final PhotoView photoView = (PhotoView) viewItem.findViewById(R.id.activity_share_fragment_pic_info_iv);
                    String url = urls[i];
                    // Notice pictures load without the HUD and without fade.
                    if (type == TYPE_NOTICE || type == TYPE_CLASS_NOTICE) {
                        Picasso.get()
                                .load(url)
                                .placeholder(R.color.black_overlay)
                                .error(R.mipmap.pre_default_image)
                                .transform(new PicassoUtil.resizeTransformation(photoView))
                                .tag("photo")
                                .noFade()
                                .into(photoView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Zoom, tap and long-press handling are attached only once
                                        // the image has loaded.
                                        setAttacher(photoView);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });

                    } else {
                        // In share mode each picture load shows the HUD, and its callback
                        // dismisses it on success or error.
                        kProgressHUD.show();
                        Picasso.get()
                                .load(url)
                                .placeholder(R.color.black_overlay)
                                .error(R.mipmap.pre_default_image)
                                .transform(new PicassoUtil.resizeTransformation(photoView))
                                .tag("photo")
                                .into(photoView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        setAttacher(photoView);
                                        kProgressHUD.dismiss();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        kProgressHUD.dismiss();
                                    }
                                });
                    }
                    listData.add(viewItem);
                }
            }
        }

        // The indicator and header are set up before the adapter so the opening page shows its dot
        // or number and its text.
        if (urls != null) {
            ininIndictor(urls.length, imgPosition);
        }
        // Fills title, uploader and description for the opening page directly, since the listener
        // below reacts to page changes.
        ininCurrentView(currentPosition);
        adapter = new ShowPicInfoAdapter(this, listData);
        if (urls != null) {
            photoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;

                    // Uses the same 15-page limit as ininIndictor: dots up to 15 pages, else a
                    // counter, e.g. page index 16 of 20 shows "17/20".
                    if (urls.length > 0 && urls.length <= 15) {
                        rgIndictor.check(-1);
                        rbIds.get(position).setChecked(true);
                    } else {
                        activityShareFragmentPicNum.setText((position + 1) + "/" + urls.length);
                    }

                    // Keeps the previous text when the new page's description is empty.
                    if (descriptions != null && position < descriptions.size()) {
                        String desc = descriptions.get(position);
                        if (!StringUtils.isEmptyString(desc)) {
                            tvToWriteDes.setText(desc);
                        }
                    }
                    // Selecting a notice page marks it as seen and recomputes noticeType, which
                    // the edit button passes on.
                    if (type == TYPE_NOTICE || type == TYPE_CLASS_NOTICE) {
                        observer(noticeList.get(currentPosition));

                        // A null type means a plain notice (0), "00" a course table (1), anything
                        // else a recipe (2).
                        if (noticeList.get(currentPosition).getType() != null) {
                            if (noticeList.get(currentPosition).getType().equals("00")) {
                                noticeType = 1;//1是课程表
                            } else {
                                noticeType = 2;//2是食谱
                            }
                        } else {
                            noticeType = 0;//0是普通通知
                        }

                        if (noticeType == 0) {
                            mTvTimes.setText(noticeList.get(position).getUname() + " " + "上传于" + " " + noticeList.get(position).getCreatetime());
                        }
                        if (noticeType == 1) {
                            mTvTimes.setText(noticeList.get(position).getUname() + " " + "上传于" + " " + noticeList.get(position).getCreatetime());
                        }
                        if (noticeType == 2) {
                            mTvTimes.setText(noticeList.get(position).getUname() + " " + "上传于" + " " + noticeList.get(position).getCreatetime());
                        }
                        mTitle.setText(titles.get(position));
                    }
                    // The description panel and bottom bar follow each page.
                    hideButtomView(currentPosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            photoViewpager.setAdapter(adapter);
            photoViewpager.setCurrentItem(imgPosition);
            // Every page is kept alive, so swiping back does not reload its picture.
            photoViewpager.setOffscreenPageLimit(listData.size());
            photoViewpager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Saving downloads whichever page is current when the save is chosen; the result
            // arrives in downloadSuccess or downloadFail.
            dialogHolder.setOnSaveClickListener(new DialogHolder.OnSaveClickListener() {
                @Override
                public void saveImg() {
                    presenter.downloadFile(urls[photoViewpager.getCurrentItem()]);

                }
            });

        }


    }


    //点击公告之后，将是否点击的状态保存起来
    private void observer(NoticeCourseCookListBean.DataBean.NoticeListBean bean) {

        // Plain notices are remembered by nid in LookedNotices with an empty value; course tables
        // and recipes only set one flag each. clearRedPointRequest sends all of these.
        if (bean.getType() == null) {
            LookedNotices.put(bean.getNid(), "");
        } else {
            if (bean.getType().equals("00")) {
                hasClickCourse = true;

            } else {
                isHasClickRecipe = true;

            }
        }

    }

    /**
     * 隐藏底部dock
     *
     * @param position 当前偏移量
     */
    private void hideButtomView(int position) {

        // Text-only ("#") or empty entries hide the description panel because their text is in the
        // page itself. Picture pages show it only for a non-empty description, and it keeps its
        // last state when no description exists at this index.
        if (!urls[position].equals("#") && !StringUtils.isEmptyString(urls[position])) {

            if (descriptions != null && position < descriptions.size()) {
                if (StringUtils.isEmptyString(descriptions.get(position))) {
                    activityShareFragmentPicRl.setVisibility(View.GONE);
                } else {
                    activityShareFragmentPicRl.setVisibility(View.VISIBLE);
                }
            }
        } else {
            activityShareFragmentPicRl.setVisibility(View.GONE);
        }


        // The bottom bar is hidden only for a single page with an empty description: one picture
        // with "" hides it, two pictures with "" keep it.
        if (descriptions != null && position < descriptions.size()) {
            if (StringUtils.isEmptyString(descriptions.get(position)) && urls.length == 1) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * item view 缩放大小后的监听点击事件
     *
     * @param photoView
     */

    private void setAttacher(ImageView photoView) {
        // Each loaded image gets its own attacher; the field keeps only the last one.
        photoAttacher = new PhotoViewAttacher(photoView);
        // Starts unzoomed.
        photoAttacher.setScale(1.0f, true);
        if (urls != null) {

            // A long press opens the save dialog, whose save action is wired in loadView.
            photoAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    dialogHolder.show();
                    return true;
                }
            });

            photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap while the activity is already finishing is ignored, so onBackPressed
                    // is not run again.
                    if (isFinishing()) {
                        return;
                    }
                    toJudgeIsFinish();
                }
            });
        }


    }

    /**
     * Routes each tap-to-close through onBackPressed so clearRedPointRequest runs before the
     * activity finishes.
     */
    private void toJudgeIsFinish() {
        onBackPressed();

    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Runs on every loadView, so a new intent gets fresh pages, presenter and dialog.
        presenter = new ShowBigImagePresenter(this, this);
        dialogHolder = new DialogHolder(this);
        datasource = new CreateShareDataSource();
        listData = new ArrayList<View>();

        // A null flag, as in notice mode, is not "00", so the praised and collected icons are
        // shown.
        if ("00".equals(priseFlg)) {
            imgPraisePhoto.setImageResource(R.mipmap.support_pic);
        } else {
            imgPraisePhoto.setImageResource(R.mipmap.support_information_y);
        }

        if ("00".equals(collectFlg)) {
            imgCollect.setImageResource(R.mipmap.collect_pic);
        } else {
            imgCollect.setImageResource(R.mipmap.collect_information_y);
        }

    }


    /**
     * 添加点赞请求
     *
     * @param priseFlg 点赞类型  点赞 - 取消点赞
     * @param position 点赞对象在列表中位置
     */

    public void addPrise(final String priseFlg, final int position, final String id, final String dataType, final ImageView imgPrise) {
        // Disabled until the server answers, which blocks repeated taps.
        imgPrise.setEnabled(false);
        // Icon, field and bean are flipped before the request. The parameter keeps the old state
        // and is what the server receives: an old "00" sends praiseflg "00" while the icon already
        // shows praised.
        if ("00".equals(priseFlg)) {
            //未点赞
            dataBean.setPraiseflg("01");//01代表已点赞
            this.priseFlg = "01";
            imgPrise.setImageResource(R.mipmap.support_information_y);//已点赞
        } else {
            //已点赞
            dataBean.setPraiseflg("00");//点赞修改为00代表未点赞
            this.priseFlg = "00";//点赞修改为00
            imgPrise.setImageResource(R.mipmap.support_pic);//未点赞
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg", priseFlg);/*点赞状态： 点赞或取消点赞*/
        map.put("toid", id);/*被点赞的ID*/
        if (dataBean != null) {
            map.put("touid", dataBean.getCreateuid() + "");/*被点赞人的id*/
        }
        map.put("ptype", "03");/*点赞的类型*/

        datasource.addPrise(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                imgPrise.setEnabled(true);
                ToastUtil.toastCenter(ActivityPhotoBrowser.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUserPraise"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imgPrise.setEnabled(true);
                if (stringResponseData.isSucceed()) {
                    // An old state of "00" means this call praised, so the success toast says so;
                    // otherwise the praise was removed.
                    if ("00".equals(priseFlg)) {
                        //点赞
                        ToastUtil.toastCenter(ActivityPhotoBrowser.this, "点赞成功");
                    } else {
                        //取消点赞
                        ToastUtil.toastCenter(ActivityPhotoBrowser.this, "取消点赞");
                    }
                    // Only pictures (type "03") notify the list; the event carries true when the
                    // item is now praised.
                    if (dataType.equals("03")) {
                        //发送点赞结果给adapter
                        EventBus.getDefault().post(new AddPriseEvent(position, "00".equals(priseFlg), dataType));
                    }
                } else {
                    ToastUtil.toastCenter(ActivityPhotoBrowser.this, stringResponseData.errmsg);
                }
            }
        });
    }


    /**
     * 收藏请求
     */
    public void collect(String authId, String fid, String nuid, String ftype, String flg) {
        imgCollect.setEnabled(false);
        // As in addPrise, icon, field, bean and toast change before the request; the flg argument,
        // read in onClick before this flip, is the old state sent to the server.
        if ("00".equals(collectFlg)) {
            dataBean.setFavoriteflg("01");  //01代表已收藏
            this.collectFlg = "01";
            imgCollect.setImageResource(R.mipmap.collect_information_y);/*已收藏*/
            ToastUtil.toastCenter(ActivityPhotoBrowser.this, "已收藏");
        } else {
            dataBean.setFavoriteflg("00");//00代表未收藏
            imgCollect.setImageResource(R.mipmap.collect_pic);/*未收藏*/
            this.collectFlg = "00";
            ToastUtil.toastCenter(ActivityPhotoBrowser.this, "取消收藏");
        }


        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        Map<String, String> map = new HashMap<String, String>();
        map.put("authId", authId);/*用户的ID*/
        map.put("fid", fid);/*被收藏内容的id*/
        map.put("nuid", nuid);/*被收藏人的id*/
        map.put("ftype", ftype);/*收藏类型*/
        map.put("flg", flg);/*是否收藏*/

        // The request runs on an io thread and its result is handled on the main thread, where
        // views can be touched.
        apiStores.appAddMyFavorite(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        imgCollect.setEnabled(true);
                        ToastUtil.toastCenter(ActivityPhotoBrowser.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appAddMyfavorite"));
                    }

                    @Override
                    public void onNext(StringResponseData stringResponseData) {
                        imgCollect.setEnabled(true);
                        if (stringResponseData.isSucceed()) {
                            // Reports the new state: after the flip above, "01" means now
                            // collected.
                            EventBus.getDefault().post(new CollectEvent(beanPosition, "01".equals(collectFlg), infoType));
                        } else {
                            kProgressHUD.dismiss();
                            ToastUtil.toastCenter(ActivityPhotoBrowser.this, stringResponseData.errmsg);
                        }
                    }
                });
    }


    /**
     * 图片下载完成的显示
     *
     * @param bitmap
     */
    @Override
    public void downloadSuccess(Bitmap bitmap) {
        // Nothing is saved and no message is shown when external storage is not mounted.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Pictures go into a fixed folder under external storage, created on first save.
            String fullPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "蔚来一起学/" + "分享图片/";
            File filePath = new File(fullPath);/*保存地址*/
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

            try {
                // The name is the share id plus the 1-based page, e.g. sid "42" on page index 0
                // gives "42_1.jpg"; saving the same page again overwrites it.
                File fileSave = new File(fullPath + sid + "_" + (currentPosition + 1) + ".jpg");
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fileSave));
                try {
                    // Writes JPEG at quality 80; the stream is closed in finally even if compress
                    // or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);/*图片压缩 图像的质量进行压缩*/
                    bufferedOutputStream.flush();
                } finally {
                    bufferedOutputStream.close();
                }
                ToastUtil.toastCenter(ActivityPhotoBrowser.this, "保存成功");
                /*使用广播将文件更新至相册*/
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(fileSave);
                intent.setData(uri);
                sendBroadcast(intent);
                // The dialog is only dismissed after a successful save; on failure it stays open
                // for a retry.
                dialogHolder.dismiss();
            } catch (FileNotFoundException e) {
                ToastUtil.toastCenter(ActivityPhotoBrowser.this, "保存失败，请重试");
                e.printStackTrace();
            } catch (IOException e) {
                ToastUtil.toastCenter(ActivityPhotoBrowser.this, "保存失败，请重试");
                e.printStackTrace();
            }

        }

    }


    @Override
    public void onProgress(int percent) {

    }


    @Override
    public void downloadFail(Bitmap bitmap) {
        ToastUtil.toastCenter(ActivityPhotoBrowser.this, "保存失败，请重试");
    }


    @OnClick({R.id.img_back, R.id.img_collection_photo, R.id.img_comments_photo, R.id.img_praise_photo, R.id.img_full})
    public void onClick(View v) {
        // Praise and collect act only when dataBean is set, which is share mode.
        switch (v.getId()) {
            case R.id.img_praise_photo:/*点赞*/
                if (dataBean != null) {
                    addPrise(priseFlg, beanPosition, sid, infoType, imgPraisePhoto);
                }
                break;
            case R.id.img_collection_photo:/*收藏*/
                if (dataBean != null) {
                    collect(UserRepository.getInstance().getAuthId(), sid, uid, infoType, collectFlg);
                }
                break;

            case R.id.img_comments_photo:/*评论*/
                // Opens comments for this share, passing its id, author, org and type "03".
                Intent intent = new Intent(ActivityPhotoBrowser.this, CommentActivity.class);
                intent.putExtra("newid", sid);/*信息id*/
                intent.putExtra("touid", uid);/*发布该信息的用户id*/
                intent.putExtra("orgid", dataBean.getOrgid());
                intent.putExtra("newstype", "03");/*信息的类型*/
                startActivity(intent);

                break;

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_full:

                // Hides the back button, the full-screen button and the bottom bar; a later page
                // change may show the bottom bar again through hideButtomView.
                imgBack.setVisibility(View.GONE);
                imgFull.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    //------------------------------------------课程表和食谱header------------------------------------------------

    /**
     * 填写当前item的数据
     *
     * @param currentPosition 当前pos
     */
    private void ininCurrentView(int currentPosition) {
        // Notice header: uploader name, creation time and title for the given page; this page also
        // counts as seen.
        if (type == TYPE_NOTICE || type == TYPE_CLASS_NOTICE) {
            String name = noticeList.get(currentPosition).getUname();

            mTvTimes.setText(name + " " + "上传于" + " " + noticeList.get(currentPosition).getCreatetime());

            mTitle.setText(titles.get(currentPosition));
            observer(noticeList.get(currentPosition));
        }

        // Description text and visibility only update when a description exists for this index.
        if (descriptions != null && currentPosition < descriptions.size()) {
            String desc = descriptions.get(currentPosition);
            if (!StringUtils.isEmptyString(desc)) {
                tvToWriteDes.setText(desc);
            }

            hideButtomView(currentPosition);


        }
    }


    /**
     * 初始化粒点指示器，超过15张时改为显示页码
     *
     * @param len      横幅数量
     * @param imgIndex 默认选中指针位置
     */
    private void ininIndictor(int len, int imgIndex) {
        // The counter is hidden by default; only the branch for more than 15 pages shows it.
        activityShareFragmentPicNum.setVisibility(View.GONE);
        if (len > 0 && len <= 15) {
            // Dots are 10dp wide and 3dp tall, with 3dp margins on each side.
            int margin = SizeUtil.dip2px(this, 3);
            int size = SizeUtil.dip2px(this, 10);

            rbIds = new SparseArray<>();
            // Old dots are removed so a new intent does not append to them.
            rgIndictor.removeAllViews();
            for (int i = 0; i < len; i++) {
                RadioButton rb = new RadioButton(this);
                rb.setButtonDrawable(null);
                // Disabled so the dots only show the position and cannot be tapped.
                rb.setEnabled(false);
                rb.setBackgroundResource(R.drawable.selector_indicator);//指示器背景色
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, margin);
                params.setMargins(margin, 0, margin, 0);
                rb.setLayoutParams(params);
                rgIndictor.setGravity(Gravity.CENTER);//粒点居中显示
                rbIds.put(i, rb);
                rgIndictor.addView(rb);
            }
            // Clears any check, then checks the opening page if it has a dot.
            rgIndictor.check(-1);
            if (imgIndex < rbIds.size()) {
                rbIds.get(imgIndex).setChecked(true);
            }
        } else {
            if (urls != null && urls.length > 0) {

                activityShareFragmentPicNum.setVisibility(View.VISIBLE);
                // e.g. imgIndex 0 with 20 URLs shows "1/20".
                activityShareFragmentPicNum.setText((imgIndex + 1) + "" + "/" + (urls.length) + "");
            }
            Debug.log(d, "数据超过15 不显示Indictor");
        }
    }


    /**
     * 筛选有图片或标题的通知，将通知内容保存到变量中
     *
     * @param list
     * @return
     */
    private List<NoticeCourseCookListBean.DataBean.NoticeListBean> handleNoticeListData(List<NoticeCourseCookListBean.DataBean.NoticeListBean> list) {
        // Reset on each call, so a refreshed list counts typed notices from zero.
        typedNoticeCount = 0;
        List<String> arrntitle = new ArrayList<>();
        List<String> arrntime = new ArrayList<>();
        List<String> arrnurl = new ArrayList<>();
        List<String> arrndes = new ArrayList<>();
        List<NoticeCourseCookListBean.DataBean.NoticeListBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NoticeCourseCookListBean.DataBean.NoticeListBean bean = list.get(i);
            // Notices with neither picture nor title are dropped, so page positions refer to the
            // filtered list, not the server list.
            if (!StringUtils.isEmptyString(bean.getPicurl()) || !StringUtils.isEmptyString(bean.getTitle())) {

                newList.add(bean);
                if (StringUtils.isEmptyString(bean.getPicurl())) {
                    // "#" tells loadView to build a text page.
                    arrnurl.add("#");
                } else {
                    arrnurl.add(bean.getPicurl());
                }

                String title = "";
                // Plain notices keep their own title; course tables ("00") and recipes get fixed
                // labels and count toward typedNoticeCount.
                if (bean.getType() == null) {
                    title = bean.getTitle();

                } else {
                    if (bean.getType().equals("00")) {
                        typedNoticeCount++;
                        // Times are collected only for typed notices, so this list can be shorter
                        // than titles.
                        arrntime.add(bean.getCreatetime());

                        title = "课程表";
                    } else {
                        typedNoticeCount++;
                        arrntime.add(bean.getCreatetime());

                        title = "一周食谱";
                    }
                }
                arrntitle.add(title);

                // A null content becomes "" so descriptions stays the same length as urls.
                if (bean.getContent() != null) {
                    arrndes.add(bean.getContent());
                } else {
                    arrndes.add("");
                }
            }

        }

        times = arrntime;
        titles = arrntitle;

        // Replaces the page arrays read by loadView, hideButtomView and the pager listener.
        urls = arrnurl.toArray(new String[arrnurl.size()]);
        descriptions = arrndes;
        return newList;
    }


    /**
     * 处理红点数据
     *
     * @param flags
     */
    private void handleRedData(String flags) {
        // A null or empty string leaves redFlags and isNeedClearRed unchanged.
        if (!StringUtils.isEmptyString(flags)) {
            redFlags = flags.split(",");
            if (redFlags != null && redFlags.length > 3) {
                // Clearing is skipped only when there are more than three parts and the first
                // three are all "01". "01,01,01,00" gives false, while "01,00,01,00" or the
                // three-part "01,01,01" give true.
                isNeedClearRed = redFlags[0].equals("01") && "01".equals(redFlags[1]) && (redFlags[2].length() > 0) && "01".equals(redFlags[2]) ? false : true;
            } else {
                isNeedClearRed = true;
            }
        }

    }


    @Override
    public void onRequestSucess(List<NoticeCourseCookListBean.DataBean.NoticeListBean> list) {

        // Filtering must come first, since initNoticeData and loadView read the urls, titles and
        // descriptions it sets.
        noticeList = handleNoticeListData(list);
        kProgressHUD.dismiss();
        initNoticeData(noticeList);
        loadView();

    }

    @Override
    public void onRequestFailed(String message) {
        // On failure no pages are built, and the agent's message is shown.
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(ActivityPhotoBrowser.this, message);
    }


    /**
     * 负责通知的header布局
     */
    private void initNoticeData(List<NoticeCourseCookListBean.DataBean.NoticeListBean> list) {
        // Red-point flags are parsed from the intent string before anything can be reported.
        handleRedData(courseRecipeNoticeData);
        int position = 0;

        // The intent's position indexes the filtered list built by handleNoticeListData.
        position = imgPosition;

        currentPosition = position;

        noticeList = list;

        rl_title.setVisibility(View.VISIBLE);


        // An empty list means a plain type; otherwise the starting notice's type decides, with the
        // same mapping as the pager listener.
        if (list == null || list.isEmpty()) {
            noticeType = 0;
        } else {
            if (list.get(position).getType() == null) {
                noticeType = 0;
            } else {

                if (list.get(position).getType().equals("00")) {
                    noticeType = 1;//1是课程表
                } else {
                    noticeType = 2;//2是食谱
                }
            }
        }


        // Only users who are not normal users get the edit button.
        if (!UserRepository.getInstance().isNormal()) {

            imgEdit.setVisibility(View.VISIBLE);
            // The delegate area is the button's hit rectangle with its left edge moved 100 px
            // right and its bottom moved 500 px down, installed on the parent view.
            Rect r = new Rect();
            imgEdit.getHitRect(r);
            r.left += 100;
            r.bottom += 500;
            TouchDelegate touchDelegate = new TouchDelegate(r, imgEdit);
            if (imgEdit.getParent() instanceof View) {
                ((View) imgEdit.getParent()).setTouchDelegate(touchDelegate);
            }
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(ActivityPhotoBrowser.this, EditNoticeChartCookActivity.class);

                    // Position, bean and noticeType are read at click time, so they follow the
                    // page shown then.
                    intent.putExtra("position", getEditresultPosition(currentPosition));
                    intent.putExtra("ifClearRedPoint", courseRecipeNoticeData);

                    intent.putExtra("NoticeListBean", (Serializable) list.get(currentPosition));
                    intent.putExtra("flag", noticeType);
                    intent.putExtra("claName", Claname);
                    intent.putExtra("isSelected", isSelected);
                    startActivity(intent);
                    // Seen notices are reported as the editor opens.
                    clearRedPointRequest();


                }
            });

        } else {
            // INVISIBLE keeps the button's space in the layout.
            imgEdit.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * 计算当前浏览位置的位置
     *
     * @param currentPos 当前浏览正确位置
     * @return pos
     */
    private int getEditresultPosition(int currentPos) {
        // Returns the smaller of the two: with typedNoticeCount 2, page 5 gives 2 and page 1 gives
        // 1.
        if (typedNoticeCount < currentPos) {
            return typedNoticeCount;
        } else {
           return currentPos;
        }

    }


    /**
     * 更新课程表或食谱的阅读状态
     */
    private void clearRedPointRequest() {
        // Nothing is sent while noticeAgent is null; it is only created in notice mode when a
        // class id arrives.
        if (noticeAgent != null) {
            noticeAgent.clearRedPointRequest(LookedNotices, redFlags, isNeedClearRed, hasClickCourse, isHasClickRecipe, claid);
        }
    }


}
