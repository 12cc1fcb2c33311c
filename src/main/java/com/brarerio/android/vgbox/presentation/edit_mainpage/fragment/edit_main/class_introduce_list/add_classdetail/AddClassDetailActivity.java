/*
 * Lets the user create or edit either a course or a product entry, each with its own scrolling
 * form, and switches between the two through mNowType (1 for course, 2 for product). Both media
 * grids share one adapter and six index-aligned lists: the adapter's item list plus high-quality
 * paths, low-quality paths, video URLs, descriptions and the path list handed to the presenter,
 * with an optional placeholder tile kept last in the adapter list. Images and videos come back
 * through onActivityResult, descriptions through a separate editing screen, and the header image
 * through a crop screen. On save, the form fields and lists are copied into the bean received as
 * JSON in the launching intent and passed to the presenter, which reports compression, upload,
 * finish and delete events back through the contract view methods.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel.MainCarouselActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.ScrollviewEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑内页
 */
public class AddClassDetailActivity extends BaseActivity implements AddClassDetailContract.View {
    //添加 / 编辑
    public static final String ARG_ADD = "arg_addd";
    /**
     * Values compared with the "arg_type" intent extra: ARG_EDIT turns on edit mode (existing
     * entry, addFlg set), while ARG_ADD makes editView start from an empty bean with only the
     * placeholder tile.
     */
    public static final String ARG_EDIT = "arg_edit";
    /**
     * Result code set before finishing after a delete succeeds, so the caller can tell a deletion
     * apart from the RESULT_OK set by finishActivity.
     */
    public static final int DELETE_RESULT_CODE = 22;

    //回调
    public static final int REQ_VIDEO_URLS = 0x15;
    /**
     * Request code for the header image; its result is accepted only when the crop screen answers
     * with result code 129, not RESULT_OK.
     */
    public static final int REQ_CHOOSE_HEAD = 0xca;
    /**
     * Request codes for the image picker and the video picker; each is matched together with
     * RESULT_OK in onActivityResult.
     */
    private static final int REQ_CHOOSE_PICURL = 120;
    private static final int REQ_COURSE_VIDEO = 100;

    //课程:1  商品:2
    public static final String TYPE_CLASS_STORE = "type_class_type";

    //最多9张图
    private static final int MAX_COUNT = 9;
    /**
     * Assigned only in setPresenter; the save, video upload and delete actions all call through
     * it, so it has to be set before any of them runs.
     */
    private AddClassDetailContract.Presenter mPresenter;
    @BindView(R.id.img_user_logo)
    ImageView imgUserLogo;
    @BindView(R.id.img_echo)
    ImageView imgEcho;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_topbar)
    LinearLayout mLlTopbar;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;
    @BindView(R.id.et_classLong)
    EditText etClassLong;

    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.et_classLevel)
    EditText etClassLevel;

    @BindView(R.id.rv_class_images)
    RecyclerView rvClassImages;
    @BindView(R.id.tv_please_choose)
    LinearLayout tvPleaseChoose;
    @BindView(R.id.tv_please_upload)
    TextView tvPleaseUpload;
    @BindView(R.id.ll_class_please)
    LinearLayout mLlClassPlease;
    @BindView(R.id.ll_classLong)
    LinearLayout llClassLong;
    @BindView(R.id.ll_classLevel)
    LinearLayout llClassLevel;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.tv_classLong_point)
    TextView tvClassLongPoint;
    @BindView(R.id.tv_classLevel_point)
    TextView tvClassLevelPoint;
    @BindView(R.id.et_classPrice)
    EditText mEtClassPrice;
    @BindView(R.id.ll_classPrice)
    LinearLayout mLlClassPrice;
    @BindView(R.id.tv_classPrice_point)
    TextView mTvClassPricePoint;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.tv_classLong_top)
    TextView tvClassLongTop;
    @BindView(R.id.tv_classLevel_top)
    TextView tvClassLevelTop;
    @BindView(R.id.tv_classPrice_top)
    TextView mTvClassPriceTop;
    @BindView(R.id.ll_big_pic_top)
    LinearLayout mLlBigPicTop;
    @BindColor(R.color.weilai_color_101)
    int highBlack;
    @BindColor(R.color.color_110)
    int lowBlack;

    @BindView(R.id.rel_add_class)
    RelativeLayout mRelAddClass;
    @BindView(R.id.rel_add_store)
    RelativeLayout mRelAddStore;
    @BindView(R.id.rel_topbar)
    RelativeLayout mRelTopbar;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;

    //透明页面
    @BindView(R.id.rel_alpha)
    RelativeLayout mRelAlpha;
    @BindView(R.id.tv_class_change)
    TextView mTvClassChange;
    @BindView(R.id.tv_store_change)
    TextView mTvStoreChange;

    //商品图片
    @BindView(R.id.img_store_echo)
    ImageView mImgStoreEcho;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.ll_store_big_pic)
    LinearLayout mLlStoreBigPic;

    //布局
    @BindView(R.id.scrollview_class)
    ScrollviewEdit mScrollviewClass;
    @BindView(R.id.scrollview_store)
    ScrollviewEdit mScrollviewStore;
    @BindView(R.id.tv_store_delete)
    TextView mTvStoreDelete;


    @BindView(R.id.et_storeusername)
    EditText mEtStoreusername;
    @BindView(R.id.ll_store_Name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_store_name_point)
    TextView mTvStoreNamePoint;

    @BindView(R.id.et_storeDetail)
    ScrollEditText mEtStoreDetail;
    @BindView(R.id.ll_storeDetail)
    RelativeLayout mLlStoreDetail;
    @BindView(R.id.tv_storeDetail_point)
    TextView mTvStoreDetailPoint;

    @BindView(R.id.rv_store_images)
    RecyclerView mRvStoreImages;
    @BindView(R.id.tv_store_please_choose)
    LinearLayout mTvStorePleaseChoose;
    @BindView(R.id.tv_store_image_upload)
    TextView mTvStoreImageUpload;
    @BindView(R.id.ll_store_please)
    LinearLayout mLlStorePlease;

    @BindView(R.id.et_storeTarget)
    EditText mEtStoreTarget;
    @BindView(R.id.ll_storeTarget)
    LinearLayout mLlStoreTarget;
    @BindView(R.id.tv_storeTarget_point)
    TextView mTvStoreTargetPoint;

    @BindView(R.id.tv_storeTarget_top)
    TextView mTvStoreTargetTop;
    @BindView(R.id.tv_store_name_top)
    TextView mTvStoreNameTop;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;

    @BindView(R.id.et_storeLevel)
    EditText mEtStoreLevel;
    @BindView(R.id.ll_storeLevel)
    LinearLayout mLlStoreLevel;
    @BindView(R.id.tv_storeLevel_point)
    TextView mTvStoreLevelPoint;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;

    @BindView(R.id.view_store_center)
    View mViewStoreCenter;

    @BindView(R.id.et_storePrice)
    EditText mEtStorePrice;
    @BindView(R.id.ll_storePrice)
    LinearLayout mLlStorePrice;

    @BindView(R.id.tv_storePrice_point)
    TextView mTvStorePricePoint;
    @BindView(R.id.tv_storePrice_top)
    TextView mTvStorePriceTop;

    /**
     * Progress dialog reused for video compression and upload progress and for presenter-driven
     * messages; each callback rewrites its label, and a successful upload resets it.
     */
    private KProgressHUD hud;

    //普通图片适配器
    private AddClassImageAdapter mBottomAdapter;

    /**
     * Backing list of the grid adapter: one entry per image or video, plus a trailing placeholder
     * entry while the grid is not full. Because the placeholder is last, index i here matches
     * index i in the five string lists below for every real item.
     */
    private List<AddClassImageData> mCurrentBottomImageDataList = new ArrayList<>();

    //大图质量，小图质量，视频，描述
    private List<String> mHighQualityList = new ArrayList<>();
    /**
     * Together with the high-quality list above, these are parallel lists of the same length as
     * the real items: low-quality paths, video URLs (empty for plain images), descriptions and the
     * paths sent to the presenter. Any insert, remove or move has to touch all of them at the same
     * index or they drift apart.
     */
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mPresenterList = new ArrayList<>();

    //当前的增加，编辑模式
    private String mType;
    /**
     * Values compared with mNowType and the TYPE_CLASS_STORE extra; 1 selects the course form, and
     * any other value gets the product form, since the code only ever tests for classType.
     */
    public static int classType = 1;
    public static int storeType = 2;

    //当前编辑描述的位置
    private int mCurrentDescPosition;

    /**
     * Course being edited; replaced in initView by the JSON from "arg_class_bean", and by a fresh
     * bean in add mode inside editView. Save writes the form values back into this same object.
     */
    private ClassListBean.ListBean courseListBean = new ClassListBean.ListBean();

    //商品
    private ShippingListBean.ListBean storeListBean = new ShippingListBean.ListBean();

    /**
     * Entry id from the "rbiid" intent extra; on save it goes through Integer.valueOf, so it must
     * hold a decimal integer or the save throws NumberFormatException.
     */
    private String mRbiid = "";

    /**
     * Last price text written by either price watcher; the course and product watchers share this
     * one field, so it holds whichever price box changed most recently. The pay-sum methods
     * normalise it on save.
     */
    private String mCurrentPriceCount;
    /**
     * Header image path: the bean's logosurl in edit mode, replaced by the cropped local path once
     * the user picks a new image.
     */
    private String mHeadImagePath;

    /**
     * True only in edit mode; handed to the presenter with every save.
     */
    private boolean addFlg;
    private String mOrgid = "";

    //多选----------start
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();
    /**
     * Upload-type chooser, rebuilt on each tap of the placeholder tile and dismissed after an
     * accepted choice.
     */
    private DialogMultiSelectICON mClickShowDialog = null;
    // 拖动拖拽桢动画
    private ItemTouchHelper mHelper;
    //多选----------end

    private String mVideoFacePath;
    // 当前类型
    private int mNowType = 1;

    /**
     * ButterKnife has to bind before initView touches any view, and the chooser entries have to
     * exist before the placeholder tile can open showDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_detail);
        unbinder = ButterKnife.bind(this);
        new AddClassDetailPresenter(this);
        initDialogBeans();
        initView();
    }

    /**
     * Builds the visible form from mNowType and mType. Add mode starts from a new bean with a
     * single placeholder tile; edit mode fills the fields from the bean and splits its
     * comma-separated image lists into the parallel lists. It appends to the lists without
     * clearing them, so it relies on running once, while they are still empty.
     */
    private void editView() {
        //设置文字状态
         if (mNowType == classType) {
            //设置顶部图片的比例
            setTopBigImageScale(0.643, classType);
         } else {
             //设置顶部图片的比例
             setTopBigImageScale(1.0, storeType);
        }

        //课程
         if (mNowType == classType) {
             //展示
             mScrollviewClass.setVisibility(View.VISIBLE);
             // Both forms share one adapter and one set of lists, so only one scroll view is shown
             // at a time.
             mScrollviewStore.setVisibility(View.GONE);

             //新增和编辑
             if (TextUtils.equals(ARG_ADD, mType)) {
                 //初始化，进来默认只有一个加号
                 mTvClassChange.setText("添加课程");
                 //考虑如果是修改那就重新初始化成编辑的值
                 courseListBean = new ClassListBean.ListBean();
                 // A new course has nothing to delete, so the delete button is hidden; the edit
                 // branch below shows it.
                 tvDelete.setVisibility(View.GONE);
                 //设置适配器
                 rvClassImages.setAdapter(mBottomAdapter);
                 // The lone placeholder makes the grid show only the add tile; nowBottomSize keeps
                 // its default of 0.
                 mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                 //刷新适配器
                 mBottomAdapter.setListData(mCurrentBottomImageDataList);
                 mBottomAdapter.notifyDataSetChanged();
             } else {
                 // Edit mode: the text fields are filled from the bean before any images are
                 // loaded, and mHeadImagePath starts as the stored logosurl.
                 rvClassImages.setAdapter(mBottomAdapter);
                 mTvClassChange.setText("编辑课程");
                 //初始化头像
                 mHeadImagePath = courseListBean.logosurl;
                 tvDelete.setVisibility(View.VISIBLE);
                 etUsername.setText(courseListBean.name);
                 etClassLevel.setText(courseListBean.difficulty);
                 etClassLong.setText(courseListBean.duration);
                 etSelfDetail.setText(courseListBean.introduction);
                 // A stored price of zero is shown as an empty box: "0.00" parses to 0.0 and
                 // clears the box, while "12.5" is shown unchanged. The price must parse as a
                 // double, or parseDouble throws.
                 if (!TextUtils.isEmpty(courseListBean.price)) {
                     //当价格大于零时才有值
                     if (Double.parseDouble(courseListBean.price) == 0) {
                         mEtClassPrice.setText("");
                     } else {
                         mEtClassPrice.setText(courseListBean.price);
                     }
                 } else {
                     mEtClassPrice.setText("");
                 }

                 // When a header image is stored, the upload prompt is hidden and the picture is
                 // loaded; otherwise the prompt stays visible.
                 if (!TextUtils.isEmpty(courseListBean.logosurl)) {
                     imgEcho.setVisibility(View.VISIBLE);
                     //进行回显
                     Glide.with(this).load(courseListBean.logourl)
                             .error(R.mipmap.head_default_grey2)
                             .centerCrop().into(imgEcho);
                     mLlClassPlease.setVisibility(View.GONE);
                 } else {
                     mLlClassPlease.setVisibility(View.VISIBLE);
                     mImgStoreEcho.setVisibility(View.GONE);
                 }
                 //此处进行图片回显,如果有数据,那就进行编辑,没有那就放一个加号
                 if (!TextUtils.isEmpty(courseListBean.picsurl)) {
                     // picurl holds the high-quality paths and picsurl the low-quality ones, both
                     // comma separated. lowImages is read with the same index as highImages, so
                     // picsurl needs at least as many entries. The count comes from picurl:
                     // "a,b,c" gives nowBottomSize 3.
                     String[] highImages = courseListBean.picurl.split(",");
                     String[] lowImages = courseListBean.picsurl.split(",");
                     //获取当前的长度
                     nowBottomSize = highImages.length;

                     // Videos and descriptions are stored as JSON string arrays; a value that is
                     // empty, is not wrapped in brackets, or fails to parse leaves the array null.
                     String[] videoImages = null;
                     String[] desc = null;

                     String video = courseListBean.video;
                     String picviddesc = courseListBean.picviddesc;

                     if (!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
                         try {
                             desc = new Gson().fromJson(picviddesc, String[].class);
                         } catch (JsonSyntaxException e) {
                             desc = null;
                         }
                     }

                     if (!TextUtils.isEmpty(video) && video.startsWith("[") && video.endsWith("]")) {
                         try {
                             videoImages = new Gson().fromJson(video, String[].class);
                         } catch (JsonSyntaxException e) {
                             videoImages = null;
                         }
                     }

                     // The array is forced to the image count so the loop below can index it: null
                     // becomes all nulls, a shorter array is padded with nulls and a longer one is
                     // cut. With three images and video ["v1"], the result is {"v1", null, null}.
                     if (videoImages == null) {
                         videoImages = new String[highImages.length];
                     } else {
                         if (videoImages.length != highImages.length) {
                             videoImages = Arrays.copyOf(videoImages, highImages.length);
                         }
                     }

                     // Same sizing for descriptions; the null entries later turn into empty
                     // strings in getCourseDescbibe.
                     if (desc == null) {
                         desc = new String[highImages.length];
                     } else {
                         if (desc.length != highImages.length) {
                             desc = Arrays.copyOf(desc, highImages.length);
                         }
                     }

                     AddClassImageData addClassImageData;
                     // Each loaded item goes into the adapter list and all five parallel lists at
                     // the same index, and the high-quality path doubles as the presenter path.
                     for (int i = 0; i < highImages.length; i++) {
                         addClassImageData = new AddClassImageData(highImages[i], lowImages[i],
                                 false, videoImages[i], desc[i]);
                         //初始化数据源
                         mCurrentBottomImageDataList.add(addClassImageData);
                         mHighQualityList.add(highImages[i]);
                         mLowQualityList.add(lowImages[i]);
                         mPresenterList.add(highImages[i]);
                         mVideoList.add(videoImages[i]);
                         mDescList.add(desc[i]);
                     }
                     //假如小于9那就需要增加加号
                     if (highImages.length < 9)
                         mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                     //刷新适配器
                     mBottomAdapter.setListData(mCurrentBottomImageDataList);
                     // A placeholder follows the items only when fewer than nine were loaded, so 3
                     // items give 4 adapter entries and 9 items give 9.
                     mBottomAdapter.notifyDataSetChanged();
                 } else {
                     //等于空，那就放一个加号
                     nowBottomSize = 0;
                     // No stored images: the item count is reset to 0 and only the add tile is
                     // shown.
                     mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                     //刷新适配器
                     mBottomAdapter.setListData(mCurrentBottomImageDataList);
                     mBottomAdapter.notifyDataSetChanged();
                 }
             }
         } else {
             //商品
             //展示
             mScrollviewStore.setVisibility(View.VISIBLE);
             mScrollviewClass.setVisibility(View.GONE);

             // The product grid reuses the same adapter and gets the drag helper here, on top of
             // the course grid it was attached to in initView.
             mRvStoreImages.setAdapter(mBottomAdapter);
             mHelper.attachToRecyclerView(mRvStoreImages);
             //新增和编辑
             if (TextUtils.equals(ARG_ADD, mType)) {
                 //初始化，进来默认只有一个加号
                 mTvClassChange.setText("添加商品");
                 //考虑如果是修改那就重新初始化成编辑的值
                 storeListBean = new ShippingListBean.ListBean();
                 // Product add mode mirrors the course one: a new bean and a single placeholder
                 // tile.
                 mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                 //刷新适配器
                 mBottomAdapter.setListData(mCurrentBottomImageDataList);
                 mBottomAdapter.notifyDataSetChanged();
             } else {
                 // Product edit mode fills the name, standard, target and intro fields, then loads
                 // images exactly as the course branch does.
                 mTvClassChange.setText("编辑商品");
                 //初始化头像
                 mHeadImagePath = storeListBean.logosurl;
                 mEtStoreusername.setText(storeListBean.name);
                 mEtStoreLevel.setText(storeListBean.productstandard);
                 mEtStoreTarget.setText(storeListBean.applytargets);
                 mEtStoreDetail.setText(storeListBean.intro);
                 // Same zero-to-empty price rule as the course form, with the same need for a
                 // parseable number.
                 if (!TextUtils.isEmpty(storeListBean.price)) {
                     //当价格大于零时才有值
                     if (Double.parseDouble(storeListBean.price) == 0) {
                         mEtStorePrice.setText("");
                     } else {
                         mEtStorePrice.setText(storeListBean.price);
                     }
                 } else {
                     mEtStorePrice.setText("");
                 }
                 if (!TextUtils.isEmpty(storeListBean.logosurl)) {
                     mImgStoreEcho.setVisibility(View.VISIBLE);
                     //进行回显
                     Glide.with(this).load(storeListBean.logourl).error(R.mipmap.head_default_grey2)
                             .centerCrop().into(mImgStoreEcho);
                     mLlStorePlease.setVisibility(View.GONE);
                 } else {
                     mLlStorePlease.setVisibility(View.VISIBLE);
                     mImgStoreEcho.setVisibility(View.GONE);
                 }
                 //此处进行图片回显,如果有数据,那就进行编辑,没有那就放一个加号
                 if (!TextUtils.isEmpty(storeListBean.picsurl)) {
                     // Same parsing and sizing as the course branch, reading the product bean's
                     // picurl, picsurl, video and picviddesc; picsurl again needs at least as many
                     // entries as picurl.
                     String[] highImages = storeListBean.picurl.split(",");
                     String[] lowImages = storeListBean.picsurl.split(",");
                     //获取当前的长度
                     nowBottomSize = highImages.length;

                     String[] videoImages = null;
                     String[] desc = null;

                     String video = storeListBean.video;
                     String picviddesc = storeListBean.picviddesc;

                     if (!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
                         try {
                             desc = new Gson().fromJson(picviddesc, String[].class);
                         } catch (JsonSyntaxException e) {
                             desc = null;
                         }
                     }

                     if (!TextUtils.isEmpty(video) && video.startsWith("[") && video.endsWith("]")) {
                         try {
                             videoImages = new Gson().fromJson(video, String[].class);
                         } catch (JsonSyntaxException e) {
                             videoImages = null;
                         }
                     }

                     if (videoImages == null) {
                         videoImages = new String[highImages.length];
                     } else {
                         if (videoImages.length != highImages.length) {
                             videoImages = Arrays.copyOf(videoImages, highImages.length);
                         }
                     }

                     if (desc == null) {
                         desc = new String[highImages.length];
                     } else {
                         if (desc.length != highImages.length) {
                             desc = Arrays.copyOf(desc, highImages.length);
                         }
                     }

                     AddClassImageData addClassImageData;
                     // Items go into all six lists at matching indexes, as in the course branch,
                     // followed by a placeholder when there are fewer than nine.
                     for (int i = 0; i < highImages.length; i++) {
                         addClassImageData = new AddClassImageData(highImages[i], lowImages[i],
                                 false, videoImages[i], desc[i]);
                         //初始化数据源;
                         mCurrentBottomImageDataList.add(addClassImageData);
                         mHighQualityList.add(highImages[i]);
                         mLowQualityList.add(lowImages[i]);
                         mPresenterList.add(highImages[i]);
                         mVideoList.add(videoImages[i]);
                         mDescList.add(desc[i]);
                     }
                     //假如小于9那就需要增加加号
                     if (highImages.length < 9)
                         mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                     //刷新适配器
                     mBottomAdapter.setListData(mCurrentBottomImageDataList);
                     mBottomAdapter.notifyDataSetChanged();
                 } else {
                     //等于空，那就放一个加号
                     nowBottomSize = 0;
                     mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                     //刷新适配器
                     mBottomAdapter.setListData(mCurrentBottomImageDataList);
                     mBottomAdapter.notifyDataSetChanged();
                 }
            }
        }
    }

    /**
     * 格式解析
     *
     * @return
     */
    private String getCourseDescbibe() {
        // Builds a JSON array of descriptions with the same length and order as the items, turning
        // null or empty entries into "". For example the list ["nice", null] becomes ["nice",""].
        // Both the course and product saves use it, and so does the preview screen.
        String[] descibe = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String s = mDescList.get(i);
            if (!TextUtils.isEmpty(s)) {
                descibe[i] = s;
            } else {
                descibe[i] = "";
            }
        }

        //当为空的时候
        if (mDescList.size() == 0) {
            // With no items, the no_desc_tex string resource is returned instead of an empty JSON
            // array.
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(descibe);
    }

    /**
     * 视频图片
     *
     * @return
     */
    private String getCourseVideoList() {
        // Same conversion for video URLs. Plain images hold "" here, so an image followed by a
        // video gives ["","<video url>"]; with no items the no_desc_tex resource is returned.
        String[] videoCovers = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String s = mVideoList.get(i);
            if (!TextUtils.isEmpty(s)) {
                videoCovers[i] = s;
            } else {
                videoCovers[i] = "";
            }
        }

        //当为空的时候
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(videoCovers);
    }

    /**
     * Shows the newly cropped header image on the current form, records its path in mHeadImagePath
     * and the bean's highImagePath, and reapplies the header height for that form.
     */
    private void handleHeadImage(String path) {
        //如果是课程
        if (mNowType == classType) {
            imgUserLogo.setVisibility(View.GONE);
            imgEcho.setVisibility(View.VISIBLE);
            // Glide skips both its memory and disk caches here, so the file at this path is
            // decoded fresh on each load.
            Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(imgEcho);
            mHeadImagePath = path;
            courseListBean.highImagePath = path;
            setTopBigImageScale(0.643, classType);
        } else {
            mImgStoreLogo.setVisibility(View.GONE);
            mImgStoreEcho.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(mImgStoreEcho);
            mHeadImagePath = path;
            storeListBean.highImagePath = path;
            setTopBigImageScale(1, storeType);
        }
    }

    /**
     * Order matters: showDialog treats position 0 as local image and position 1 as local video.
     */
    private void initDialogBeans() {
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    //当前有多少图片
    private int nowBottomSize;

    /**
     * Sets up both grids and the drag helper, reads the intent extras, parses the beans, adds
     * length limits and price filters, and then calls editView, which needs those extras and beans
     * already in place. The adapter callbacks are registered after editView has filled the lists.
     */
    private void initView() {
        //普通图片初始化吧
        mBottomAdapter = new AddClassImageAdapter();
        //课程
        rvClassImages.setLayoutManager(new GridLayoutManager(this, 4));
        // Adds 3 dp on the left and right of every cell, giving 6 dp between neighbouring cells in
        // the four-column grid.
        rvClassImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(AddClassDetailActivity.this, 3.0F);
                outRect.right = ViewUtils.dp2px(AddClassDetailActivity.this, 3.0F);
            }
        });

        //商品
        mRvStoreImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvStoreImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(AddClassDetailActivity.this, 3.0F);
                outRect.right = ViewUtils.dp2px(AddClassDetailActivity.this, 3.0F);
            }
        });

        //拖拽排序
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Long-press dragging is off, so a drag starts only through startDrag in the adapter's
            // long-click callback, which skips the placeholder.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Items may move in all four directions; the swipe flags are 0, so swipe-to-dismiss is
            // disabled.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            // Moves one item from source to target in all six lists so they stay aligned, then
            // reports the move to the adapter. When either end is the placeholder, nothing changes
            // and the add tile stays last. Example: dragging item 0 onto item 2 of [A,B,C,+] gives
            // [B,C,A,+].
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int bottomFromPosition = viewHolder.getAdapterPosition();// 得到拖动ViewHolder的position
                final int bottomToPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                //如果是加号不算
                if (!mCurrentBottomImageDataList.get(bottomFromPosition).isDefaulr && !mCurrentBottomImageDataList.get(bottomToPosition).isDefaulr) {
                    //移除掉老的数据
                    final AddClassImageData removeAddClassImageData = mCurrentBottomImageDataList.remove(bottomFromPosition);
                    // The string lists have no placeholder, but because both positions belong to
                    // real items, they are valid indexes in those lists too.
                    final String removeLowData = mLowQualityList.remove(bottomFromPosition);
                    final String removeHighData = mHighQualityList.remove(bottomFromPosition);
                    final String removeVideo = mVideoList.remove(bottomFromPosition);
                    final String removeDesc = mDescList.remove(bottomFromPosition);
                    final String removePresenter = mPresenterList.remove(bottomFromPosition);

                    //增加新的数据
                    mCurrentBottomImageDataList.add(bottomToPosition, removeAddClassImageData);
                    // Re-inserting at the target index after removal shifts the items in between
                    // by one, which is the move order the adapter is told about.
                    mLowQualityList.add(bottomToPosition, removeLowData);
                    mHighQualityList.add(bottomToPosition, removeHighData);
                    mVideoList.add(bottomToPosition, removeVideo);
                    mDescList.add(bottomToPosition, removeDesc);
                    mPresenterList.add(bottomToPosition, removePresenter);

                    //移动时刷新
                    mBottomAdapter.notifyItemMoved(bottomFromPosition, bottomToPosition);
                }

                return true;
            }
        });

        // The course grid gets the helper here; the product grid gets it in editView when that
        // form is built.
        mHelper.attachToRecyclerView(rvClassImages);
        // Asks the parents of both grids not to intercept touch events, so gestures on the grids
        // are not taken over by the surrounding views.
        mRvStoreImages.getParent().requestDisallowInterceptTouchEvent(true);
        rvClassImages.getParent().requestDisallowInterceptTouchEvent(true);
        hud = KProgressHUD.create(this);

        //当前类型
        mNowType = getIntent().getIntExtra(TYPE_CLASS_STORE, 1);
        //获取新增和编辑
        mType = getIntent().getStringExtra("arg_type");
        //获取网路请求id
        mRbiid = getIntent().getStringExtra("rbiid");
        // The type defaults to the course form when its extra is missing; mType, mRbiid and mOrgid
        // become null when their extras are absent.
        mOrgid = getIntent().getStringExtra("orgid");

        //加个限制
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etSelfDetail));
        // Each text field gets a MaxEditTextWatcher, with a limit of 2000 for the two detail
        // boxes, 18 for the product name and 16 for the other fields.
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etUsername));
        etClassLong.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etClassLong));
        etClassLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, etClassLevel));
        mEtStoreDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, mEtStoreDetail));
        mEtStoreusername.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, mEtStoreusername));
        mEtStoreTarget.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreTarget));
        mEtStoreLevel.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreLevel));

        //获取课程
        courseListBean = new Gson().fromJson(getIntent().getStringExtra("arg_class_bean"), ClassListBean.ListBean.class);
        //获取商品
        storeListBean = new Gson().fromJson(getIntent().getStringExtra("arg_store_bean"), ShippingListBean.ListBean.class);

        //编辑模式,隐藏掉头像位置
        if (TextUtils.equals(ARG_EDIT, mType)) {
            // Edit mode hides the empty header placeholders and sets addFlg. The beans parsed just
            // above come from "arg_class_bean" and "arg_store_bean", and Gson returns null for a
            // missing extra.
            imgUserLogo.setVisibility(View.GONE);
            mImgStoreLogo.setVisibility(View.GONE);
            addFlg = true;
        }

        //课程价格
        mEtClassPrice.addTextChangedListener(new TextWatcher() {
            // Price filter for the course box; the product box uses the same rules. It caps the
            // integer part at nine digits and the fraction at two, and a leading zero may only be
            // followed by a dot. Each setText runs this watcher again on the shortened text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Integer part over nine digits: "1234567890.5" has its dot at index 10, so the
                // first nine digits are kept and the fraction appended, giving "123456789.5".
                // Without a dot, "1234567890" becomes "123456789".
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        //最大支持整数10亿
                        String s1 = (String) s.toString().subSequence(0, 9);
                        s1 += s.toString().substring(s.toString().indexOf("."));
                        s = s1;
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                } else if (s.toString().length() > 9) {
                    //最大支付为10亿
                    s = (String) s.toString().subSequence(0, 9);
                    mEtClassPrice.setText(s);
                    mEtClassPrice.setSelection(9);
                }

                //最多支持小数点后两位
                if (s.toString().contains(".")) {
                    // Digits after the dot = length - 1 - dot index; for "12.345" that is 6 - 1 -
                    // 2 = 3, so the text is cut at dot index + 3, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(s.length());
                    }
                }
                // A leading zero followed by anything but a dot collapses to "0", so "05" becomes
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtClassPrice.setText(s.subSequence(0, 1));
                        mEtClassPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //第一个是.的情况
                if (!mEtClassPrice.getText().toString().trim().isEmpty()) {
                    // A value that starts with a dot gets a leading zero, so ".5" becomes "0.5"
                    // with the cursor just after the dot. The resulting text is then stored in the
                    // shared mCurrentPriceCount for saving.
                    if (mEtClassPrice.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtClassPrice.setText("0" + mEtClassPrice.getText().toString().trim());
                        mEtClassPrice.setSelection(2);
                        mEtClassPrice.requestFocus();
                    }
                }
                mCurrentPriceCount = mEtClassPrice.getText().toString();
            }
        });

        //商品
        mEtStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same rules as the course watcher: nine integer digits, two decimals and no leading
            // zero except before a dot, with the result written to the same mCurrentPriceCount.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        //最大支持整数10亿
                        String s1 = (String) s.toString().subSequence(0, 9);
                        s1 += s.toString().substring(s.toString().indexOf("."));
                        s = s1;
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                } else if (s.toString().length() > 9) {
                    //最大支付为10亿
                    s = (String) s.toString().subSequence(0, 9);
                    mEtStorePrice.setText(s);
                    mEtStorePrice.setSelection(9);
                }

                //最多支持小数点后两位
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtStorePrice.setText(s.subSequence(0, 1));
                        mEtStorePrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //第一个是.的情况
                if (!mEtStorePrice.getText().toString().trim().isEmpty()) {
                    if (mEtStorePrice.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtStorePrice.setText("0" + mEtStorePrice.getText().toString().trim());
                        mEtStorePrice.setSelection(2);
                        mEtStorePrice.requestFocus();
                    }
                }
                mCurrentPriceCount = mEtStorePrice.getText().toString();
            }
        });

        //编辑
        editView();

        //移除掉某一个
        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            // Removes the tapped item from all six lists at the same position and lowers
            // nowBottomSize. A placeholder is appended only when the grid goes from full to not
            // full: nine items with no add tile lose one, leaving 8 = MAX_COUNT - 1. With fewer
            // items the placeholder is already at the end.
            @Override
            public void delCallBack(AddClassImageData addClassImageData, int position) {
                nowBottomSize--;
                mCurrentBottomImageDataList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPresenterList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);

                //由满到不满时，重新刷新一下，加个+号
                if (mHighQualityList.size() == MAX_COUNT - 1) {
                    // Adding the placeholder after the removal keeps it last, so the indexes of
                    // the real items still match the string lists.
                    mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.notifyDataSetChanged();
            }
        });

        //点击图片预览
        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            // The placeholder opens the upload-type chooser. A real item opens the browser at its
            // position with the high-quality paths, the descriptions as JSON and the video list,
            // all sharing indexes with the grid.
            @Override
            public void imageClickCallBack(AddClassImageData addClassImageData, int position) {
                //如果是加号
                if (addClassImageData.isDefaulr) {
                    showDialog();
                } else {
                    //如果不是加号,那就显示描述和图片和视频
                    Intent intent = new Intent(AddClassDetailActivity.this, PhotoVideoBrowserActivity.class);
                    // The adapter position equals the list index for real items, because the
                    // placeholder can only sit after them.
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getCourseDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });

        //增加描述，解析回显
        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData addClassImageData, int position) {

                // Opens the description editor with the item's current text under request code
                // 109; the returned text is written back in onActivityResult.
                Intent intent = new Intent(AddClassDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", addClassImageData.picdes);
                // The position is stored before the editor opens, because onActivityResult needs
                // it to know which item the returned text belongs to.
                mCurrentDescPosition = position;
                startActivityForResult(intent, 109);
            }
        });

        //长按开始拖拽
        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData addClassImageData, int position, AddClassImageViewHolder holder) {
                // Dragging starts only for real items, so the placeholder is never picked up.
                if (!addClassImageData.isDefaulr) {
                    mHelper.startDrag(holder);
                }
            }
        });
    }

    /**
     * 顶部切换
     *
     * @param type
     */
    private void setTopBarTexSize(int type) {
        // Switches the visible form and sets the "add" title for the chosen type. It neither
        // reloads data nor reruns editView, so the shared lists carry over between the two forms.
        if (type == classType) {
            //如果是课程
            mNowType = classType;
            mScrollviewClass.setVisibility(View.VISIBLE);
            mScrollviewStore.setVisibility(View.GONE);
            mTvClassChange.setText("添加课程");
        } else {
            //如果是商品
            mNowType = storeType;
            mScrollviewClass.setVisibility(View.GONE);
            mScrollviewStore.setVisibility(View.VISIBLE);
            mTvClassChange.setText("添加商品");
        }
    }

    /**
     * 设置顶部大图
     *
     * @param scale
     */
    private void setTopBigImageScale(double scale, int type) {
        //如果是课程
        if (type == classType) {
            // Header height = screen width × scale; on a 1080 px wide screen a course header
            // (0.643) is 694 px tall and a product header (1.0) is 1080 px tall. The height is
            // written into the existing layout params object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlBigPicTop.getLayoutParams();
            layoutParams.height = (int) ((double) ViewUtils.getScreenWidth(this) * scale);
        } else {
            //如果是商品
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStoreBigPic.getLayoutParams();
            layoutParams.height = (int) ((double) ViewUtils.getScreenWidth(this) * scale);
        }
    }

    /**
     * One handler for all the listed clickable views; the switch picks the action by view id.
     */
    @OnClick({2131297559, 2131301259, 2131297314, 2131297819, 2131302556, 2131298931, 2131299366, 2131299367,
            2131299372, 2131297519, 2131297520, 2131302828, 2131298240, 2131298836})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every header image view on both forms opens the crop screen with the same request
            // code, and the result goes to whichever form mNowType names.
            case R.id.ll_big_pic_top:
            case R.id.img_user_logo:
            case R.id.img_echo:
            case R.id.img_store_logo:
            case R.id.img_store_echo:
            case R.id.ll_store_big_pic:
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.iv_left:
                finish();
                break;
            // Save: copies the form into the bean, normalises the price, turns descriptions and
            // videos into JSON, and hands the bean, the edit flag and the presenter path list to
            // the presenter.
            case R.id.tv_right:
                //课程
                if (mNowType == classType) {
                    //价格
                    if (!TextUtils.isEmpty(mEtClassPrice.getText().toString())
                            && !TextUtils.isEmpty(mEtClassPrice.getText().toString())
                            && !TextUtils.equals("0", getCoursePaySum())) {
                        // An empty box or a normalised value of "0" stores "0" in
                        // mCurrentPriceCount; otherwise the normalised text is kept, so typing
                        // "12." stores "12".
                        mCurrentPriceCount = getCoursePaySum();
                    } else {
                        mCurrentPriceCount = "0";
                    }
                    //初始化
                    ClassListBean.ListBean listBean = courseListBean;
                    // The price actually sent comes from the later getCoursePaySum call, which,
                    // run on the value just stored, gives the same text: "0" for an empty box,
                    // "12" for "12.".
                    listBean.price = mCurrentPriceCount;
                    listBean.name = etUsername.getText().toString();
                    listBean.difficulty = etClassLevel.getText().toString();
                    listBean.duration = etClassLong.getText().toString();
                    listBean.introduction = etSelfDetail.getText().toString();
                    listBean.orgid = mOrgid;

                    //加个价格
                    listBean.price = getCoursePaySum();
                    // mRbiid must be a decimal integer here; a null or non-numeric id makes
                    // Integer.valueOf throw before anything is sent.
                    listBean.rbiid = Integer.valueOf(mRbiid);
                    // The bean gets the live list objects, not copies, so later changes to these
                    // lists show through the bean.
                    listBean.highList = mHighQualityList;
                    listBean.lowList = mLowQualityList;
                    // Descriptions and videos go out as JSON arrays aligned with highList, or as
                    // the no_desc_tex string when there are no items.
                    listBean.picviddesc = getCourseDescbibe();
                    listBean.video = getCourseVideoList();
                    listBean.rbiid = Integer.valueOf(mRbiid);
                    // mPresenterList travels with the bean; it holds the same paths as the
                    // high-quality list, in the same order.
                    mPresenter.requestClassNowWith(mRbiid, listBean, addFlg, mPresenterList);
                } else {
                    //获取到所有用户输入的数据
                    //价格
                    if (!TextUtils.isEmpty(mEtStorePrice.getText().toString())
                            && !TextUtils.isEmpty(mEtStorePrice.getText().toString())
                            && !TextUtils.equals("0", getStorePaySum())) {
                        mCurrentPriceCount = getStorePaySum();
                    } else {
                        mCurrentPriceCount = "0";
                    }
                    //初始化
                    ShippingListBean.ListBean listBean = storeListBean;
                    // Product save mirrors the course one and reuses the course description and
                    // video serialisers, since both forms share the lists.
                    listBean.name = mEtStoreusername.getText().toString();
                    listBean.productstandard = mEtStoreLevel.getText().toString();
                    listBean.applytargets = mEtStoreTarget.getText().toString();
                    listBean.intro = mEtStoreDetail.getText().toString();
                    listBean.orgid = mOrgid;

                    //加个价格
                    listBean.price = getStorePaySum();
                    listBean.rbiid = Integer.valueOf(mRbiid);
                    listBean.highList = mHighQualityList;
                    listBean.lowList = mLowQualityList;
                    // Same JSON arrays as the course save, built from the shared description and
                    // video lists.
                    listBean.picviddesc = getCourseDescbibe();
                    listBean.video = getCourseVideoList();
                    listBean.rbiid = Integer.valueOf(mRbiid);
                    mPresenter.requestStoreNowWith(mRbiid, listBean, addFlg, mPresenterList);
                }
                break;
            // Deletion first asks for confirmation in a dialog; only the positive button reaches
            // the presenter.
            case R.id.tv_delete:
                IOSStyleDialog dialog = new IOSStyleDialog(this, "您确认要删除吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The course is deleted by its cid together with mOrgid.
                                mPresenter.deleteClass(courseListBean.cid, mOrgid);
                            }
                        });
                dialog.show();
                break;
            // Picking a type in the overlay switches forms only when it differs from the current
            // one, then hides the overlay; tapping the overlay itself just hides it.
            case R.id.rel_add_class:
                if (mNowType != classType) {
                    setTopBarTexSize(classType);
                }
                mRelAlpha.setVisibility(View.GONE);
                break;
            case R.id.rel_add_store:
                if (mNowType != storeType) {
                    setTopBarTexSize(storeType);
                }
                mRelAlpha.setVisibility(View.GONE);
                break;
            case R.id.rel_alpha:
                mRelAlpha.setVisibility(View.GONE);
                break;
            case R.id.tv_store_delete:
                IOSStyleDialog storeDialog = new IOSStyleDialog(this, "您确认要删除吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The product is deleted by its rbicdid together with mOrgid.
                                mPresenter.deleteStore(storeListBean.rbicdid, mOrgid);
                            }
                        });
                storeDialog.show();
                break;
            default:
                break;
        }
    }

    //压缩课程视频
    @Override
    public void onProcess(float progress) {
        // Progress arrives as a float and is shown truncated to a whole percent, so 42.9 shows as
        // 42%.
        hud.setLabel("压缩进度:" + (int) progress + "%");
    }

    /**
     * Both compression callbacks set the label to an upload at 0% before upload progress starts
     * arriving.
     */
    @Override
    public void compressFile() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    /**
     * Progress is copied into a local int before posting, and the label is changed on the UI
     * thread through runOnUiThread.
     */
    @Override
    public void onUploadProcess(float progress) {
        int i = (int) progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + i + "%");
            }
        });
    }

    /**
     * Appends the uploaded video URL, with an empty description, to the parallel lists, then
     * rebuilds the adapter list from scratch on the UI thread.
     */
    @Override
    public void uploadSuccess(String addClassImageData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上传成功，刷新数据
                mVideoList.add(addClassImageData);
                // The cover frame taken in onActivityResult fills both image slots and the
                // presenter list, so the video appears in the grid as that frame.
                mLowQualityList.add(mVideoFacePath);
                mHighQualityList.add(mVideoFacePath);
                mPresenterList.add(mVideoFacePath);
                mDescList.add("");
                // Rebuilding from the string lists drops the old placeholder; a new one is
                // appended only while there are at most eight items, so nine items leave no add
                // tile.
                mCurrentBottomImageDataList.clear();
                AddClassImageData addData;
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    addData = new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i),
                            false, mVideoList.get(i), mDescList.get(i));
                    mCurrentBottomImageDataList.add(addData);
                }
                if (mCurrentBottomImageDataList.size() <= 8)
                    mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
                mBottomAdapter.setListData(mCurrentBottomImageDataList);
                mBottomAdapter.notifyDataSetChanged();
                // nowBottomSize grows here, when the upload succeeds, rather than when the video
                // is picked.
                nowBottomSize++;
                // Hides the dialog and restores its default label for the next use.
                hud.dismiss();
                hud.setLabel("正在加载");
            }
        });
    }

    /**
     * Handles four results: picked images, a picked video, an edited description and a cropped
     * header image; any other code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // Each picked image gets an empty video and description so all lists stay
            // index-aligned. A zero-length file shows a toast and stops adding further images.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                // Images accepted before a zero-length file stay in the lists, and the grid below
                // is still rebuilt with them.
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File f = new File(imagePath);
                if (f.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    break;
                }

                // Each accepted image counts toward nowBottomSize and gets the same path as both
                // its high- and low-quality entry.
                nowBottomSize++;
                mHighQualityList.add(imagePath);
                mLowQualityList.add(imagePath);
                mPresenterList.add(imagePath);
                mVideoList.add("");
                mDescList.add("");
            }
            //清理所有数据
            mCurrentBottomImageDataList.clear();
            // The adapter list is rebuilt from the string lists instead of being patched; a new
            // placeholder is appended while the count is eight or fewer.
            AddClassImageData addData;
            for (int i = 0; i < mHighQualityList.size(); i++) {
                addData = new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i),
                        false, mVideoList.get(i), mDescList.get(i));
                mCurrentBottomImageDataList.add(addData);
            }
            if (mCurrentBottomImageDataList.size() <= 8)
                mCurrentBottomImageDataList.add(new AddClassImageData("", "", true));
            mBottomAdapter.setListData(mCurrentBottomImageDataList);
            mBottomAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {
            //申请本地视频
            List<String> mSelected = Matisse.obtainPathResult(data, this);
            // A zero-length file or a failed first-frame extraction returns with a toast before
            // anything is uploaded.
            for (int i = 0; i < mSelected.size(); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File f = new File(imagePath);
                if (f.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    mVideoFacePath = CommonUtil.getFirstFrame(imagePath);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                // mVideoFacePath has to be set before the upload starts, because uploadSuccess
                // reads it as the cover path for the new item.
                mPresenter.uploadCourseVideo(imagePath, mOrgid);
                hud.show();
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            // The new text replaces the one at the stored position, and a fresh item is built from
            // the parallel lists at that index so only that cell is redrawn.
            if (data == null) return;
            String desc = data.getStringExtra("arg_desc");

            //覆盖描述
            mDescList.set(mCurrentDescPosition, desc);
            mCurrentBottomImageDataList.set(mCurrentDescPosition, new AddClassImageData(mHighQualityList.get(mCurrentDescPosition),
                    mLowQualityList.get(mCurrentDescPosition), false, mVideoList.get(mCurrentDescPosition), mDescList.get(mCurrentDescPosition)));
            mBottomAdapter.setListData(mCurrentBottomImageDataList);
            mBottomAdapter.notifyItemChanged(mCurrentDescPosition);
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {
            // A cropped header comes back with result code 129 and its local path under
            // "local_aftercut"; a null intent is ignored.
            if (data == null)
                return;
            String aftercut = data.getStringExtra("local_aftercut");
            handleHeadImage(aftercut);
        }
    }

    /**
     * 显示选择对话框
     */
    private void showDialog() {
        // Rebuilt on each call from the two entries made in initDialogBeans; both choices refuse
        // to open a picker once nowBottomSize reaches nine.
        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // The image picker is limited to the free slots, 9 - nowBottomSize, so with
                    // six items at most three more can be picked.
                    case 0:
                        //如果已经有九个图,那就不允许在添加进来,最多9个
                        if (nowBottomSize >= 9) {
                            ToastUtil.toastCenter(AddClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        //剩余可选数量
                        MatissePhotoHelper.selectPhoto(AddClassDetailActivity.this,
                                9 - nowBottomSize, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        mClickShowDialog.dismiss();
                        break;
                    // A video is checked against the same nine-item cap, but the slot is counted
                    // only once its upload succeeds.
                    case 1:
                        //如果已经有九个图,那就不允许在添加进来,最多9个
                        if (nowBottomSize >= 9) {
                            ToastUtil.toastCenter(AddClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // The picked video comes back under REQ_COURSE_VIDEO, where its cover
                        // frame is taken and the upload starts.
                        MatissePhotoHelper.selectVideo(AddClassDetailActivity.this, 1,
                                MimeType.ofVideo(), REQ_COURSE_VIDEO);
                        mClickShowDialog.dismiss();
                        break;
                }
            }
        });
        mClickShowDialog.show();
    }

    private void showPickImage(int reqCode) {

        // Opens the crop screen for the header image for one image, passing the entry id and a
        // source-page value.
        Intent intent = new Intent(this, MainCarouselActivity.class);
        intent.putExtra("info_counts", 0);
        intent.putExtra("org_maxcount", 1);
        // The course form sends width 140 and height 90 as doubles (90 / 140 ≈ 0.643, the course
        // header ratio in setTopBigImageScale), while the product form sends 1 and 1 as ints.
        if (mNowType == classType) {
            intent.putExtra("org_image_width", 140d);
            intent.putExtra("org_image_height", 90d);
        } else {
            intent.putExtra("org_image_width", 1);
            intent.putExtra("org_image_height", 1);
        }
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("arg_frompage", 2);
        startActivityForResult(intent, reqCode);
    }

    /**
     * Normalises mCurrentPriceCount before saving: a trailing dot is dropped ("12." gives "12",
     * "0." gives "0"), "0.0" and "0.00" become "0", other values pass through, and empty or null
     * gives "".
     */
    public String getCoursePaySum() {
        if (!TextUtils.isEmpty(mCurrentPriceCount)) {
            if (mCurrentPriceCount.contains(".")) {
                if (mCurrentPriceCount.endsWith(".")) {
                    // If the part before a trailing dot is exactly "00", null is returned instead
                    // of a number.
                    if (TextUtils.equals(mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf(".")), "00"))
                        return null;
                    return mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                } else if (TextUtils.equals(mCurrentPriceCount, "0.") || TextUtils.equals(mCurrentPriceCount, "0.00")
                        || TextUtils.equals(mCurrentPriceCount, "0.0")) {
                    return "0";
                } else {
                    return mCurrentPriceCount;
                }
            } else {
                return mCurrentPriceCount;
            }
        } else {
            return "";
        }
    }


    /**
     * Same rules as getCoursePaySum, applied to the same shared mCurrentPriceCount.
     */
    public String getStorePaySum() {
        if (!TextUtils.isEmpty(mCurrentPriceCount)) {
            if (mCurrentPriceCount.contains(".")) {
                if (mCurrentPriceCount.endsWith(".")) {
                    if (TextUtils.equals(mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf(".")), "00"))
                        return null;
                    return mCurrentPriceCount.substring(0, mCurrentPriceCount.indexOf("."));
                } else if (TextUtils.equals(mCurrentPriceCount, "0.") || TextUtils.equals(mCurrentPriceCount, "0.00")
                        || TextUtils.equals(mCurrentPriceCount, "0.0")) {
                    return "0";
                } else {
                    return mCurrentPriceCount;
                }
            } else {
                return mCurrentPriceCount;
            }
        } else {
            return "";
        }
    }

    /**
     * Called when a save completes; it reports RESULT_OK to the launching screen and closes.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the dialog and then sets its label; the same dialog later shows upload progress.
     */
    @Override
    public void showHud(String message) {
        hud.show();
        hud.setLabel(message);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The keyboard is hidden after super.finish, so closing by the back arrow, save or delete also
     * drops the soft keyboard.
     */
    @Override
    public void finish() {
        super.finish();
        KeyBoardUtils.hideInputForce(this);
    }

    @Override
    public void setPresenter(AddClassDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Returns isFinishing(); the similarly named isViewFinished below returns false
     * unconditionally.
     */
    @Override
    public boolean isViewFiished() {
        return isFinishing();
    }

    /**
     * Finishes with whatever result code the presenter supplies.
     */
    @Override
    public void setFinishWithCompleteReq(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    /**
     * A successful delete finishes with DELETE_RESULT_CODE (22) rather than RESULT_OK.
     */
    @Override
    public void deleteFinish() {
        //执行删除操作
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    /**
     * Loading is shown through showHud and dismissHud; this hook does nothing.
     */
    @Override
    public void showLoading(boolean active) {

    }

}
