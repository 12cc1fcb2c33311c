/*
 * Lets the user add a new store product, or edit or delete an existing one, for a course
 * introduction: a square logo image, name, spec, price, target group, details, and up to nine
 * pictures or videos, each with an optional description. The product arrives as JSON in the
 * launching intent and is shown by editView, and the media grid is kept as five string lists that
 * stay index-aligned with the grid items in mBottomList. Pictures come from the Matisse picker;
 * videos are uploaded through the presenter, and uploadSuccess appends them to the grid. The top
 * bar's right button copies the form into mListBean and hands it to the presenter, which reports
 * progress and completion through the View callbacks below.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.HUDUtils;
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
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel.MainCarouselActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程介绍中操作商品的页面
 */
public class OperateStoreDetailActivity extends BaseActivity implements OperateStoreDetailContract.View {

    /**
     * Request code for the video picker; onActivityResult uploads the chosen video.
     */
    private static final int REQ_COURSE_VIDEO = 101;
    /*选择图片*/
    private static final int REQ_CHOOSE_PICURL = 102;
    /*选择头像*/
    public static final int REQ_CHOOSE_HEAD = 103;
    /**
     * Upper bound on pictures plus videos. showDialog and the result handlers repeat this bound as
     * the literals 9 and 8, so changing the cap means changing those too.
     */
    private static final int MAX_COUNT = 9;
    /**
     * 准备传到上个界面的resultCode
     */
    public static final int DELETE_RESULT_CODE = 100;
    /**
     * ButterKnife fills these views in onCreate; they are null until bind runs.
     */
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.ll_store_big_pic)
    LinearLayout mLlStoreBigPic;
    @BindView(R.id.img_store_logo)
    ImageView mImgStoreLogo;
    @BindView(R.id.ll_store_please)
    LinearLayout mLlStorePlease;
    @BindView(R.id.img_store_echo)
    ImageView mImgStoreEcho;
    @BindView(R.id.ll_store_Name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_store_name_point)
    TextView mTvStoreNamePoint;
    @BindView(R.id.tv_store_name_top)
    TextView mTvStoreNameTop;
    @BindView(R.id.et_storeusername)
    EditText mEtStoreusername;
    @BindView(R.id.ll_storeLevel)
    LinearLayout mLlStoreLevel;
    @BindView(R.id.tv_storeLevel_point)
    TextView mTvStoreLevelPoint;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.et_storeLevel)
    EditText mEtStoreLevel;
    @BindView(R.id.ll_storePrice)
    LinearLayout mLlStorePrice;
    @BindView(R.id.tv_storePrice_point)
    TextView mTvStorePricePoint;
    @BindView(R.id.tv_storePrice_top)
    TextView mTvStorePriceTop;
    @BindView(R.id.ll_storeTarget)
    LinearLayout mLlStoreTarget;
    @BindView(R.id.tv_storeTarget_point)
    TextView mTvStoreTargetPoint;
    @BindView(R.id.tv_storeTarget_top)
    TextView mTvStoreTargetTop;
    @BindView(R.id.et_storeTarget)
    EditText mEtStoreTarget;
    @BindView(R.id.ll_storeDetail)
    RelativeLayout mLlStoreDetail;
    @BindView(R.id.tv_storeDetail_point)
    TextView mTvStoreDetailPoint;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.et_storeDetail)
    EditText mEtStoreDetail;
    @BindView(R.id.tv_store_please_choose)
    LinearLayout mTvStorePleaseChoose;
    @BindView(R.id.rv_store_images)
    RecyclerView mRvStoreImages;
    @BindView(R.id.scrollview_store)
    NestedScrollView mScrollviewStore;
    @BindView(R.id.et_storePrice)
    EditText mEtStorePrice;
    @BindView(R.id.view_store_center)
    View mViewStoreCenter;
    @BindView(R.id.tv_store_image_upload)
    TextView mTvStoreImageUpload;
    @BindView(R.id.tv_store_delete)
    TextView mTvStoreDelete;
    /**
     * The product being edited. initData replaces it with the bean parsed from the intent, and add
     * mode replaces it again with an empty bean. The save button writes the form back into it.
     */
    private ShippingListBean.ListBean mListBean = new ShippingListBean.ListBean();
    /**
     * 选择上传类型的对话框
     */
    private DialogMultiSelectICON mClickShowDialog = null;
    /**
     * Options for the upload-type dialog. The onItemClick index in showDialog depends on their
     * order: 0 is images and 1 is video.
     */
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();
    private String mHeadImagePath;
    private OperateStoreDetailContract.Presenter mPresenter;
    /**
     * Number of real media tiles, not counting the trailing add tile. It is checked against 9
     * before either picker opens and decides how many more images may be picked.
     */
    private int nowSize;
    /**
     * The five lists mHighQualityList, mLowQualityList, mVideoList, mDescList and mPresenterList
     * hold one entry per media tile at the same index as mBottomList. Every add, remove, move or
     * edit must touch all of them, or positions drift apart. A video tile uses its first-frame
     * path as its image and its uploaded URL in mVideoList; a picture tile has an empty video
     * entry.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    /**
     * Image paths handed to the presenter when saving.
     */
    private List<String> mPresenterList = new ArrayList<>();
    /**
     * Grid items: the media tiles, then one add tile (isDefaulr true) whenever there are fewer
     * than nine media tiles.
     */
    private List<AddClassImageData> mBottomList = new ArrayList<>();
    private AddClassImageAdapter mBottomAdapter;
    /**
     * Drives drag-to-reorder. A drag is started only from the long-click callback, because
     * automatic long-press drag is turned off.
     */
    private ItemTouchHelper mHelper;
    /**
     * True when the intent asks for add mode. The default is false, which means edit mode.
     */
    private boolean addFlg;
    /**
     * Kept as a string. The save button parses it with Integer.valueOf, so it must hold a decimal
     * integer when the user saves.
     */
    private String mRbiid;
    private String mOrgid;
    /**
     * Progress HUD created in initView. The presenter callbacks below relabel it, show it and
     * dismiss it.
     */
    private KProgressHUD mHud;
    /**
     * Price text, refreshed by the price watcher after every edit and normalised by
     * getStorePaySum.
     */
    private String mStorePaySum;
    /**
     * Grid position whose description is being edited. It is set before the description screen
     * opens and read when request 109 returns.
     */
    private int mCurrentDescPosition;
    /**
     * First frame of the video most recently picked. uploadSuccess uses it as that video's tile
     * image once the upload finishes.
     */
    private String mVideoFacePath;

    /**
     * Fills the form. With flag true it shows an empty form with only the add tile; otherwise it
     * shows the fields of mListBean and rebuilds the media tiles from its comma-separated and JSON
     * fields. mBottomAdapter must already exist, so initAdapter has to run first.
     */
    private void editView(boolean flag) {
        mScrollviewStore.setVisibility(View.VISIBLE);
        mRvStoreImages.setAdapter(mBottomAdapter);
        if (flag) {
            mListBean = new ShippingListBean.ListBean();
            mTopBar.setTitle("添加商品");
            mTvStoreDelete.setVisibility(View.GONE);
            mBottomList.add(new AddClassImageData("", "", true));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();
        } else {
            mTopBar.setTitle("编辑商品");
            mTvStoreDelete.setVisibility(View.VISIBLE);
            /**
             * 顶部商品图片回显
             */
            mHeadImagePath = mListBean.logosurl;
            mEtStoreusername.setText(mListBean.name);
            mEtStoreLevel.setText(mListBean.productstandard);
            mEtStoreTarget.setText(mListBean.applytargets);
            mEtStoreDetail.setText(mListBean.intro);
            if (!TextUtils.isEmpty(mListBean.price)) {
                // A zero price shows as an empty field, so "0" or "0.00" both give an empty input.
                // A non-empty price must parse as a double, or parseDouble throws.
                if (Double.parseDouble(mListBean.price) == 0) {
                    mEtStorePrice.setText("");
                } else {
                    mEtStorePrice.setText(mListBean.price);
                }
            } else {
                mEtStorePrice.setText("");
            }
            if (!TextUtils.isEmpty(mListBean.logosurl)) {
                mImgStoreEcho.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(mListBean.logourl)
                        .error(R.mipmap.head_default_grey2)
                        .centerCrop()
                        .into(mImgStoreEcho);
                mLlStorePlease.setVisibility(View.GONE);
            } else {
                mLlStorePlease.setVisibility(View.VISIBLE);
                mImgStoreEcho.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mListBean.picsurl)) {
                // picurl supplies the high-quality and presenter paths, and picsurl the
                // low-quality paths. The loop below indexes items by picurl's count, so picsurl
                // must have at least as many entries.
                String[] presenterArr = mListBean.picurl.split(",");
                String[] items = mListBean.picsurl.split(",");
                nowSize = presenterArr.length;
                String[] videoList = null;
                String finalVideoList = mListBean.video;
                String finalDescList = mListBean.picviddesc;

                String[] descList = null;
                // Descriptions and videos are JSON arrays. Anything not wrapped in brackets, or
                // not parseable, is ignored and leaves the array null.
                if (!TextUtils.isEmpty(finalDescList) && finalDescList.startsWith("[") && finalDescList.endsWith("]")) {
                    try {
                        descList = new Gson().fromJson(finalDescList, String[].class);
                    } catch (JsonSyntaxException ignore) {
                    }
                }
                if (!TextUtils.isEmpty(finalVideoList) && finalVideoList.startsWith("[") && finalVideoList.endsWith("]")) {
                    try {
                        videoList = new Gson().fromJson(finalVideoList, String[].class);
                    } catch (JsonSyntaxException ignore) {
                    }
                }
                // Gives every tile a video and a description slot: a null array becomes all nulls,
                // and a wrong-length one is cut or null-padded. For example, picurl "a,b,c" with
                // video ["v1"] gives ["v1", null, null].
                if (videoList == null) {
                    videoList = new String[presenterArr.length];
                } else if (videoList.length != presenterArr.length) {
                    videoList = Arrays.copyOf(videoList, presenterArr.length);
                }
                if (descList == null) {
                    descList = new String[presenterArr.length];
                } else if (descList.length != presenterArr.length) {
                    descList = Arrays.copyOf(descList, presenterArr.length);
                }
                for (int i = 0; i < presenterArr.length; i++) {
                    mBottomList.add(new AddClassImageData(presenterArr[i], items[i], false, videoList[i], descList[i]));
                    mHighQualityList.add(presenterArr[i]);
                    mLowQualityList.add(items[i]);
                    mPresenterList.add(presenterArr[i]);
                    mVideoList.add(videoList[i]);
                    mDescList.add(descList[i]);
                }
                // The add tile appears only while there is room. Eight images get one, nine do
                // not.
                if (presenterArr.length < MAX_COUNT) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
            } else {
                nowSize = 0;
                mBottomList.add(new AddClassImageData("", "", true));
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Serialises the descriptions to a JSON array for the bean and the photo browser, turning null
     * or empty entries into "". For example, ["hi", null] gives ["hi",""]. With no tiles it
     * returns the no_desc_tex string instead of "[]".
     */
    private String getStoreDescribe() {
        String[] descArray = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String each = mDescList.get(i);
            if (!TextUtils.isEmpty(each)) {
                descArray[i] = each;
            } else {
                descArray[i] = "";
            }
        }
        // Reached only after the loop, which does nothing when the list is empty.
        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(descArray);
    }

    /**
     * Same conversion for the video URLs. Picture tiles become "", and an empty list also yields
     * the no_desc_tex string.
     */
    private String getStoreVideoList() {
        String[] videoList = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String each = mVideoList.get(i);
            if (!TextUtils.isEmpty(each)) {
                videoList[i] = each;
            } else {
                videoList[i] = "";
            }
        }
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        }
        return new Gson().toJson(videoList);
    }

    /**
     * Shows a newly chosen logo and records its path as the bean's highImagePath.
     */
    private void handleHeadImage(String imagePath) {
        mImgStoreLogo.setVisibility(View.GONE);
        mImgStoreEcho.setVisibility(View.VISIBLE);
        // Both caches are skipped so the file is read again, even if the same path was shown
        // before.
        Glide.with(this)
                .load(imagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(mImgStoreEcho);
        mHeadImagePath = imagePath;
        mListBean.highImagePath = imagePath;
        // Scale 1 makes the logo area as tall as the screen is wide.
        setTopBigImageScale(1);
    }

    /**
     * Sets up the four-column media grid, drag-to-reorder, the price input rules and the tile
     * callbacks. It must run before initData.
     */
    private void initAdapter() {
        mBottomAdapter = new AddClassImageAdapter();
        mRvStoreImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvStoreImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 3dp to each side of every tile.
                outRect.left = ViewUtils.dp2px(OperateStoreDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(OperateStoreDetailActivity.this, 3);
            }
        });
        mRvStoreImages.setAdapter(mBottomAdapter);
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press drag is off so that the add tile can never be dragged; drags begin
                // only through startDrag in the long-click callback.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Returning true without moving anything keeps the add tile fixed at the end,
                // since neither a tile nor the add tile can swap with it.
                if (mBottomList.get(fromPosition).isDefaulr || mBottomList.get(toPosition).isDefaulr) {
                    return true;
                }
                // Performs the same remove-then-insert on all six lists to keep them aligned. For
                // example, tiles [A,B,C] dragged from 0 to 2 become [B,C,A].
                AddClassImageData fromObject = mBottomList.remove(fromPosition);
                String stringLQ = mLowQualityList.remove(fromPosition);
                String stringHQ = mHighQualityList.remove(fromPosition);
                String stringVi = mVideoList.remove(fromPosition);
                String stringDs = mDescList.remove(fromPosition);
                String stringPr = mPresenterList.remove(fromPosition);
                mBottomList.add(toPosition, fromObject);
                mLowQualityList.add(toPosition, stringLQ);
                mHighQualityList.add(toPosition, stringHQ);
                mVideoList.add(toPosition, stringVi);
                mDescList.add(toPosition, stringDs);
                mPresenterList.add(toPosition, stringPr);
                mBottomAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        mHelper.attachToRecyclerView(mRvStoreImages);
        // Asks the grid's current parent not to intercept touch events, so a drag in the grid is
        // not taken over by the scrolling container.
        mRvStoreImages.getParent().requestDisallowInterceptTouchEvent(true);
        /**
         * 价格输入限制：整数部分最多9位，小数最多两位
         */
        mEtStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An integer part longer than nine digits is cut to nine and the fraction is kept.
                // For example, "1234567890.5" becomes "123456789.5". Each setText here fires this
                // watcher again, but the new text already passes these checks, so the recursion
                // stops.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(9);
                    }
                } else if (s.toString().length() > 9) {
                    s = s.toString().subSequence(0, 9);
                    mEtStorePrice.setText(s);
                    mEtStorePrice.setSelection(9);
                }
                // Keeps at most two decimals. For example, "12.345" becomes "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtStorePrice.setText(s);
                        mEtStorePrice.setSelection(s.length());
                    }
                }
                // Rejects leading zeros such as "05", which become "0"; "0." and "0.5" are allowed
                // through.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtStorePrice.setText(s.subSequence(0, 1));
                        mEtStorePrice.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot gets a zero in front, so ".5" becomes "0.5" with the cursor after
                // the "0".
                if (!mEtStorePrice.getText().toString().trim().isEmpty()
                        && mEtStorePrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    mEtStorePrice.setText("0" + mEtStorePrice
                            .getText().toString().trim());
                    mEtStorePrice.setSelection(2);
                    mEtStorePrice.requestFocus();
                }
                mStorePaySum = mEtStorePrice.getText().toString();
            }
        });
        /**
         * 底部图片删除点击事件
         */
        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int position) {
                // position must be a media tile, because it indexes the parallel lists directly.
                nowSize--;
                mBottomList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPresenterList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                // Eight tiles left means the grid was full and had no add tile, so one is put
                // back. With fewer before the delete, the add tile is already at the end.
                if (mHighQualityList.size() == MAX_COUNT - 1) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.notifyDataSetChanged();
            }
        });
        /**
         * 底部图片点击事件
         */
        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int position) {
                // The add tile opens the upload-type dialog. Any other tile opens the browser at
                // that position with every image, the descriptions JSON and the video URLs.
                if (data.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(OperateStoreDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra(
                            "list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getStoreDescribe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });
        /**
         * 图片描述点击事件
         */
        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(final AddClassImageData data, final int position) {
                Intent toAddIntent = new Intent(OperateStoreDetailActivity.this, CreateShareAddDescActivity.class);
                toAddIntent.putExtra("arg_desc", data.picdes);
                mCurrentDescPosition = position;
                // Request code 109 is handled in onActivityResult, which writes the returned text
                // back at mCurrentDescPosition.
                startActivityForResult(toAddIntent, 109);
            }
        });
        /**
         * 底部图片长按拖动事件
         */
        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder holder) {
                if (!data.isDefaulr) {
                    mHelper.startDrag(holder);
                }
            }
        });
    }

    /**
     * Reads the launch extras, then draws the form. A missing add_or_edit extra means edit mode,
     * which needs store_json_bean to hold the product.
     */
    private void initData() {
        Intent intent = getIntent();
        addFlg = intent.getBooleanExtra("add_or_edit", false);
        mListBean = new Gson().fromJson(intent.getStringExtra("store_json_bean"), ShippingListBean.ListBean.class);
        mOrgid = intent.getStringExtra("arg_orgid");
        mRbiid = getIntent().getStringExtra("rbiid");
        editView(addFlg);
    }

    /**
     * Entry 0 is local images and entry 1 is local video; the subtitle notes the five-minute video
     * limit.
     */
    private void initDialogBeans() {
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    /**
     * Attaches MaxEditTextWatcher with upper limits of 2000 for details, 18 for the name, and 16
     * each for the target group and the spec.
     */
    private void initEditView() {
        mEtStoreDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, mEtStoreDetail));
        mEtStoreusername.addTextChangedListener(new MaxEditTextWatcher(0, 18, this, mEtStoreusername));
        mEtStoreTarget.addTextChangedListener(new MaxEditTextWatcher(0, 16, this, mEtStoreTarget));
        mEtStoreLevel.addTextChangedListener(new MaxEditTextWatcher(0,16,this,mEtStoreLevel));
    }

    /**
     * Creates the HUD and wires the save button in the top bar.
     */
    private void initView() {
        mHud = HUDUtils.createLight(this);
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field or a zero price is saved as "0"; otherwise the normalised text is
                // kept.
                if (TextUtils.isEmpty(mEtStorePrice.getText().toString()) ||
                        TextUtils.isEmpty(mEtStorePrice.getText().toString())
                        || TextUtils.equals("0", getStorePaySum())
                        ) {
                    mStorePaySum = "0";
                } else {
                    mStorePaySum = getStorePaySum();
                }
                mListBean.name = mEtStoreusername.getText().toString();
                mListBean.productstandard = mEtStoreLevel.getText().toString();
                mListBean.applytargets = mEtStoreTarget.getText().toString();
                mListBean.intro = mEtStoreDetail.getText().toString();
                mListBean.orgid = mOrgid;
                // Normalises mStorePaySum, which was just set, once more. For example, an empty
                // field becomes "0", and "12." becomes "12".
                mListBean.price = getStorePaySum();
                mListBean.rbiid = Integer.valueOf(mRbiid);
                mListBean.highList = mHighQualityList;
                mListBean.lowList = mLowQualityList;
                mListBean.picviddesc = getStoreDescribe();
                mListBean.video = getStoreVideoList();
                mListBean.rbiid = Integer.valueOf(mRbiid);
                // addFlg tells the presenter whether to create a new product or update the
                // existing one.
                mPresenter.requestStoreNowWith(mListBean, addFlg, mPresenterList);
            }
        });
    }

    /**
     * Sets the logo area's height to the screen width times scale.
     */
    private void setTopBigImageScale(double scale) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStoreBigPic.getLayoutParams();
        layoutParams.height = (int) (ViewUtils.getScreenWidth(this) * scale);
    }

    /**
     * 显示具体的选择对话框
     */
    private void showDialog() {
        // A new dialog is built on each call from the beans made in initDialogBeans.
        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // At the cap the dialog stays open and only a toast is shown.
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateStoreDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Allows only the remaining slots. For example, with six tiles already
                        // present, up to three images can be picked.
                        MatissePhotoHelper.selectPhoto(OperateStoreDetailActivity.this, 9 -
                                nowSize, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        mClickShowDialog.dismiss();
                        break;
                    case 1:
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateStoreDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // One video per pick; it is uploaded in onActivityResult before it gets a
                        // tile.
                        MatissePhotoHelper.selectVideo(OperateStoreDetailActivity.this, 1, MimeType.ofVideo(), REQ_COURSE_VIDEO);
                        mClickShowDialog.dismiss();
                        break;
                }
            }
        });
        mClickShowDialog.show();
    }

    /**
     * Opens MainCarouselActivity to choose the logo. It answers on pickRequestId with result code
     * 129 or 127, and each case reads a different extra in onActivityResult.
     */
    private void showPickImage(int pickRequestId) {
        Intent intent = new Intent(this, MainCarouselActivity.class);
        intent.putExtra("info_counts", 0);
        intent.putExtra("org_maxcount", 1);
        intent.putExtra("org_image_width", 1);
        intent.putExtra("org_image_height", 1);
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("arg_frompage", 2);
        startActivityForResult(intent, pickRequestId);
    }

    /**
     * Resets the HUD label to zero upload progress.
     */
    @Override
    public void compressFile() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    /**
     * Returns DELETE_RESULT_CODE so the caller can tell a delete apart from a save.
     */
    @Override
    public void deleteFinish() {
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Normalises the price text. Empty becomes "". A trailing dot is dropped, so "12." becomes
     * "12", except "00." which gives null. "0.0" and "0.00" become "0", and anything else, such as
     * "3.50", is returned unchanged.
     */
    public String getStorePaySum() {
        if (!TextUtils.isEmpty(mStorePaySum)) {
            if (mStorePaySum.contains(".")) {
                if (mStorePaySum.endsWith(".")) {
                    if (TextUtils.equals(mStorePaySum.substring(0, mStorePaySum.indexOf(".")), "00")) {
                        return null;
                    } else {
                        return mStorePaySum.substring(0, mStorePaySum.indexOf("."));
                    }
                } else if (TextUtils.equals(mStorePaySum, "0.")) {
                    return "0";
                } else if (TextUtils.equals(mStorePaySum, "0.00")) {
                    return "0";
                } else if (TextUtils.equals(mStorePaySum, "0.0")) {
                    return "0";
                } else {
                    return mStorePaySum;
                }
            } else {
                return mStorePaySum;
            }
        } else {
            return "";
        }
    }

    @Override
    public boolean isViewFiished() {
        return isFinishing();
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            String path;
            // For each picked image, the path is appended to every list with an empty video and
            // description, and nowSize goes up by one.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                path = MatissePhotoHelper.handleReturnImagePath(data, i);
                // A zero-length file stops the loop with a toast; the grid is still rebuilt for
                // the paths already added.
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    break;
                }
                nowSize++;
                mHighQualityList.add(path);
                mLowQualityList.add(path);
                mPresenterList.add(path);
                mVideoList.add("");
                mDescList.add("");
            }
            // Rebuilds the whole grid from the lists. For example, seven tiles plus two picks
            // gives nine, so no add tile is added.
            mBottomList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mBottomList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mBottomList.size() <= 8) {
                mBottomList.add(new AddClassImageData("", "", true));
            }
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {
            // The picker allows one video. Each video needs a non-empty file and a readable first
            // frame before the upload starts; either failure shows a toast and returns without
            // uploading.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    mVideoFacePath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                // The tile is added only in uploadSuccess, once the presenter reports the upload
                // URL.
                mPresenter.uploadCourseVideo(path, mOrgid);
                mHud.show();
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String descStr = data.getStringExtra("arg_desc");
            // Replaces the tile with a copy carrying the new description and refreshes only that
            // item.
            mDescList.set(mCurrentDescPosition, descStr);
            mBottomList.set(mCurrentDescPosition, new AddClassImageData(mHighQualityList.get(mCurrentDescPosition),
                    mLowQualityList.get(mCurrentDescPosition), false, mVideoList.get(mCurrentDescPosition), mDescList.get(mCurrentDescPosition)));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyItemChanged(mCurrentDescPosition);
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {
            if (data == null) {
                return;
            }
            String resultPath = data.getStringExtra("local_aftercut");
            handleHeadImage(resultPath);
        } else if (requestCode == REQ_CHOOSE_HEAD && resultCode == 127) {
            if (data == null) {
                return;
            }
            String resultPath = data.getStringExtra("arg_carous_bean");
            handleHeadImage(resultPath);
        }
    }

    /**
     * The order matters here. Views are bound first; initView creates the HUD; initAdapter builds
     * mBottomAdapter, which initData's editView needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_store_detail);
        ButterKnife.bind(this);
        // mPresenter is assigned only through setPresenter.
        new OperateStoreDetailPresenter(this);
        initDialogBeans();
        initEditView();
        initView();
        initAdapter();
        initData();
    }

    @Override
    public void onProcess(final float percentage) {
        // Shows compression progress, truncated to a whole percent.
        mHud.setLabel("压缩进度:" + (int) percentage + "%");
    }

    @Override
    public void onUploadProcess(final float percentage) {
        // Truncates the percentage, so 42.7 shows as 42. The label is updated on the UI thread
        // through runOnUiThread.
        final int p = (int) percentage;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + p + "%");
            }
        });
    }

    /**
     * Tapping the empty logo area or the current logo both open the logo picker. Delete asks for
     * confirmation before calling the presenter.
     */
    @OnClick({R.id.ll_store_please, R.id.img_store_echo, R.id.tv_store_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_please:
            case R.id.img_store_echo:
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.tv_store_delete:
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success the presenter is expected to call deleteFinish, which closes
                        // with DELETE_RESULT_CODE.
                        mPresenter.deleteStore(mListBean.rbicdid, mOrgid);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void setFinishWithCompleteReq(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void showHud(String label) {
        mHud.setLabel(label);
        mHud.show();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Runs on the UI thread. It appends the uploaded video as a new tile whose image is the first
     * frame saved in onActivityResult, then rebuilds the grid the same way as after picking
     * images.
     */
    @Override
    public void uploadSuccess(final String videoUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(videoUrl);
                mLowQualityList.add(mVideoFacePath);
                mHighQualityList.add(mVideoFacePath);
                mPresenterList.add(mVideoFacePath);
                mDescList.add("");
                mBottomList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mBottomList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                }
                if (mBottomList.size() <= 8) {
                    mBottomList.add(new AddClassImageData("", "", true));
                }
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
                nowSize++;
                mHud.dismiss();
                // Resets the label for the next time the HUD is shown.
                mHud.setLabel("正在加载");
            }
        });
    }

    @Override
    public void setPresenter(OperateStoreDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean active) {

    }
}
