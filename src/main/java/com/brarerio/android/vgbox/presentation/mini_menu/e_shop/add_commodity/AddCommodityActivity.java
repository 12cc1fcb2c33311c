/*
 * Builds the add-commodity screen, which also serves as the edit screen when an existing commodity
 * arrives under EDIT_BEAN. Each of two three-column picture grids, banner and detail, keeps two
 * parallel lists: the adapter items, which always end with one placeholder "add" item, and the
 * bare paths, which hold no placeholder. Index i in both lists is the same picture. Pickers,
 * description edits, drags and deletes update both lists together, and checkSave enables the save
 * button. save copies the form into mCommitBean and hands off to the presenter. The presenter
 * reads everything back through the AddCommodityContract.View getters and reports through
 * onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品
 */
public class AddCommodityActivity extends BaseActivity implements AddCommodityContract.View {

    /**
     * Created in initData. save calls updateCommodity or addCommodity on it, depending on
     * mEditFlg.
     */
    private AddCommodityContract.Presenter presenter;

    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.txt_title)
    TextView mTvTitle;

    @BindView(R.id.et_commodity_name)
    EditText mEtCommodityName;
    @BindView(R.id.et_inventory_num)
    EditText mEtInventoryNum;
    @BindView(R.id.et_inventory_explain)
    EditText mEtInventoryExplain;
    @BindView(R.id.et_specification)
    EditText mEtSpecification;
    @BindView(R.id.et_suitable_crowd)
    EditText mEtSuitableCrowd;
    @BindView(R.id.et_sales_price)
    EditText mEtSalesPrice;
    @BindView(R.id.et_commodity_brief)
    EditText mEtCommodityBrief;

    @BindView(R.id.rl_inventory_num)
    RelativeLayout mRlInventoryNum;
    @BindView(R.id.rl_inventory_explain)
    RelativeLayout mRlInventoryExplain;
    @BindView(R.id.rv_banner)
    RecyclerView mRvBanner;
    @BindView(R.id.rv_commodity)
    RecyclerView mRvCommodity;

    /**
     * save fills it from the form. In edit mode setViewFromEditBean fills it first, including the
     * id. The presenter reads it through getCommitBean.
     */
    private CommodityCommitBean mCommitBean;                    // 商品基础信息bean

    /**
     * Adapter items for the banner grid: the pictures in display order, followed by one
     * placeholder item with isDefault set.
     */
    private List<PicVideoData> mPicVideoDataListBanner; // 横幅
    private PicVideoAdapter picVideoAdapterBanner;
    /**
     * Banner paths, aligned by index with mPicVideoDataListBanner, so it is always one element
     * shorter. Its size is what checkSave and the nine-picture cap count.
     */
    private List<String> imageFilesBanner;

    /**
     * Same layout as the banner list: the detail pictures, then one trailing placeholder.
     */
    private List<PicVideoData> mPicVideoDataListCommodity; //商品详情图
    private PicVideoAdapter picVideoAdapterCommodity;
    /**
     * Detail-picture paths, aligned by index with mPicVideoDataListCommodity.
     */
    private List<String> imageFilesCommodity;

    /**
     * True only when getIntentData found an edit bean. It relaxes the save rule in checkSave and
     * chooses update over add in save.
     */
    private boolean mEditFlg;
    /**
     * Set just before the photo picker or the description editor is started. onActivityResult uses
     * it to decide which grid gets the result, because both grids share the same request codes.
     */
    private int    mPicType;                                       // 图片类型  1 横幅   2 商品图片
    /**
     * Position of the item whose description is being edited. onActivityResult writes the returned
     * text to this index.
     */
    private int    currentPosBanner, currentPosCommodity;          // 当前选中的具体位置
    private PicVideoData curSelectionBanner, curSelectionCommodity;         // 当前选中的图片是哪一个

    private static final int PIC_BANNER    = 1;
    private static final int PIC_COMMODITY = 2;

    /**
     * Intent extra key for the commodity to edit. getIntentData reads it as a serializable
     * EShopBean.CommodityDetailsBean.DataBean.
     */
    public static final String EDIT_BEAN = "edit_bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commodity);
        unbinder = ButterKnife.bind(this);

        initData();
        initView();
        initListener();

        initRvBanner();
        initRvCommodity();

        // Must run after initListener and both initRv calls. Filling the form fires the text
        // watchers, which call checkSave, and adding edit-mode pictures needs the grid lists to
        // exist already.
        getIntentData();

    }

    private void getIntentData() {
        // A missing extra leaves mEditFlg false, and the screen stays in add mode.
        EShopBean.CommodityDetailsBean.DataBean editBean = (EShopBean.CommodityDetailsBean.DataBean) getIntent().getSerializableExtra(EDIT_BEAN);
        if(editBean != null){
            // The flag is set before the form is filled, so the checkSave calls fired by setText
            // already apply the edit-mode rule.
            mEditFlg = true;
            setViewFromEditBean(editBean);
        }
    }

    private void initData() {
        mCommitBean = new CommodityCommitBean();
        presenter = new AddCommodityPresenter(this, this);
    }

    private void initView() {
        mTvTitle.setText("添加商品");
        mBtnTopBarRight.setText("保存");
        // Stays disabled until checkSave finds the required fields present.
        mBtnTopBarRight.setEnabled(false);
    }

    private void initListener() {
        // Only the name and inventory fields are watched, because they are the only text inputs
        // the save rule depends on. Picture changes call checkSave directly.
        mEtCommodityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                checkSave();
            }
        });
        mEtInventoryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
    }

    /**
     * In edit mode the save button needs at least one banner picture and a non-blank name. In add
     * mode it also needs a non-blank inventory count. For example, one banner picture and the name
     * "tea" are enough in edit mode but not in add mode. The selected state and the enabled state
     * always take the same value.
     */
    private void checkSave() {
        if(mEditFlg){
            //当首图和商品名字存在时， 保存按钮可操作
            mBtnTopBarRight.setSelected(imageFilesBanner.size() > 0 && !TextUtils.isEmpty(mEtCommodityName.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(imageFilesBanner.size() > 0 && !TextUtils.isEmpty(mEtCommodityName.getText().toString().trim()));
        }else {
            //当首图、商品名字和入库数量存在时， 保存按钮可操作
            mBtnTopBarRight.setSelected(imageFilesBanner.size() > 0 && !TextUtils.isEmpty(mEtCommodityName.getText().toString().trim()) && !TextUtils.isEmpty(mEtInventoryNum.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(imageFilesBanner.size() > 0 && !TextUtils.isEmpty(mEtCommodityName.getText().toString().trim()) && !TextUtils.isEmpty(mEtInventoryNum.getText().toString().trim()));
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
        }
    }

    private void save() {
        // A non-empty count of zero or less stops the save with a toast. An empty count passes,
        // which is the normal case in edit mode, where the inventory row is hidden and never
        // filled.
        if (!TextUtils.isEmpty(mEtInventoryNum.getText().toString()) && Integer.valueOf(mEtInventoryNum.getText().toString()) <= 0) {
            ToastUtil.toastCenter(this, "入库数量不可为0");
            return;
        }
        mCommitBean.mCommodityName = mEtCommodityName.getText().toString().trim();
        // An empty inventory field is stored as 0. In edit mode this field is never set, so
        // inventoryNum is always 0 there.
        mCommitBean.inventoryNum = TextUtils.isEmpty(mEtInventoryNum.getText().toString()) ? 0 : Integer.valueOf(mEtInventoryNum.getText().toString());
        mCommitBean.inventoryExplain = mEtInventoryExplain.getText().toString().trim();
        mCommitBean.specification = mEtSpecification.getText().toString().trim();
        mCommitBean.suitableCrowd = mEtSuitableCrowd.getText().toString();
        // An empty price is stored as 0; otherwise the trimmed text is parsed as a double.
        mCommitBean.salesPrice = TextUtils.isEmpty(mEtSalesPrice.getText().toString().trim()) ? 0 : Double.valueOf(mEtSalesPrice.getText().toString().trim());

        // mCommitBean is complete at this point. The picture paths and descriptions are not copied
        // into it; the presenter pulls them through the View getters.
        if(mEditFlg){
            presenter.updateCommodity();
        }else {
            presenter.addCommodity();
        }
    }

    /**
     * Loads an existing commodity into the form and into mCommitBean. The inventory rows are
     * hidden because editing does not change stock.
     */
    private void setViewFromEditBean(EShopBean.CommodityDetailsBean.DataBean editBean) {
        mTvTitle.setText("编辑商品");
        mRlInventoryNum.setVisibility(View.GONE);   // 编辑模式下，隐藏入库数量
        mRlInventoryExplain.setVisibility(View.GONE);   // 编辑模式下，隐藏入库说明


        //banner区
        mCommitBean.id = editBean.pid;
        if(!TextUtils.isEmpty(editBean.picurl)){
            String[] picSplits = editBean.picurl.split(",");
            // The limit of -1 keeps trailing empty entries, so each picture gets a description.
            // For example, picurl "p1,p2" with description "x," gives ["x",""]. Without the limit
            // the result would be ["x"], and reading index 1 would fail.
            String[] descSplits = editBean.description.split(",",-1);
            for(int i = 0 ; i < picSplits.length ; i++){
                // Banner pictures are added before the name is set, so the checkSave fired by
                // setText already sees them.
                addBannerItem(new PicVideoData(picSplits[i],descSplits[i],false));
            }
        }

        //商品名字
        mEtCommodityName.setText(editBean.product);
        // Puts the cursor at the end of the loaded name.
        mEtCommodityName.setSelection(mEtCommodityName.getText().length());
        mCommitBean.mCommodityName = editBean.product;

        //商品规格
        mEtSpecification.setText(editBean.type);
        mCommitBean.specification = editBean.type;

        //适合人群
        mEtSuitableCrowd.setText(editBean.usecrowd);
        mCommitBean.suitableCrowd = editBean.usecrowd;

        //商品售价
        mEtSalesPrice.setText(String.valueOf(editBean.sellprice));
        mCommitBean.salesPrice = editBean.sellprice;

        //商品详情
        if(!TextUtils.isEmpty(editBean.introduction)) {
            // introduction is the JSON written by getIntroductionJson: a ContentBean whose imgJson
            // field is itself a JSON string, so it is parsed a second time below.
            mCommitBean.introduction = new Gson().fromJson(editBean.introduction, new TypeToken<CommodityCommitBean.ContentBean>() {
            }.getType());

            // 介绍文字
            if(!TextUtils.isEmpty(mCommitBean.introduction.content)) {
                mEtCommodityBrief.setText(mCommitBean.introduction.content);
            }

            // 详情图片
            if(!TextUtils.isEmpty(mCommitBean.introduction.imgJson)) {
                // The inner JSON is a list of ImageBean. Each entry becomes a detail picture
                // carrying its saved description.
                List<CommodityCommitBean.ContentBean.ImageBean> commodityPics = new Gson().fromJson(mCommitBean.introduction.imgJson, new TypeToken<List<CommodityCommitBean.ContentBean.ImageBean>>() {
                }.getType());
                for (int i = 0; i < commodityPics.size(); i++) {
                    addCommodityItem(new PicVideoData(commodityPics.get(i).imgPath, commodityPics.get(i).describe, false));
                }
            }
        }
    }


    private void initRvBanner() {
        // Three columns. The adapter is given the same span count.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvBanner.setLayoutManager(gridLayoutManager);
        mRvBanner.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Adds 4dp of space on the left and right of every cell.
                outRect.left = SizeUtil.dip2px(AddCommodityActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AddCommodityActivity.this, 4);

            }
        });

        mPicVideoDataListBanner = new ArrayList<>();
        imageFilesBanner = new ArrayList<>();

        picVideoAdapterBanner = new PicVideoAdapter();
        picVideoAdapterBanner.setSpanCount(3);
        // The placeholder "add" item is created here. Every later insert goes in front of it, so
        // it always stays last.
        PicVideoData firstData = new PicVideoData();
        firstData.isDefault = true;
        mPicVideoDataListBanner.add(firstData);

        picVideoAdapterBanner.setListData(mPicVideoDataListBanner);
        mRvBanner.setAdapter(picVideoAdapterBanner);

        // Drag-only reordering: swiping is turned off, and drags start only from onLongClick.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();

                // 视图类型 1 为末尾的添加按钮，不参与拖动
                if (viewHolder1.getItemViewType() == 1 ||
                        viewHolder.getItemViewType() == 1 ||
                        toPosition == mPicVideoDataListBanner.size() - 1) {
                    return true;
                }
                // The moved picture is removed from, and re-inserted into, both lists at the same
                // positions, which keeps items and paths aligned. For example, dragging from 0 to
                // 2 turns [a,b,c,+] into [b,c,a,+] and the paths [a,b,c] into [b,c,a].
                PicVideoData fromData = mPicVideoDataListBanner.remove(fromPosition);
                String fromPath = imageFilesBanner.remove(fromPosition);

                mPicVideoDataListBanner.add(toPosition, fromData);
                imageFilesBanner.add(toPosition, fromPath);
                // Only the moved row is rebound, not the whole list.
                picVideoAdapterBanner.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off, so the placeholder can't be dragged.
                // onLongClick starts drags only for real pictures.
                return false;
            }
        });
        touchHelper.attachToRecyclerView(mRvBanner);

        //点击加号，长按拖动
        picVideoAdapterBanner.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Each grid holds at most nine pictures.
                if (imageFilesBanner.size() >= 9) {
                    ToastUtil.toastCenter(AddCommodityActivity.this, "你最多只能选择9个图片");
                    return;
                }
                mPicType = PIC_BANNER;  //确定是 横幅点击
                // The picker is limited to the remaining slots. For example, with 6 banner
                // pictures at most 3 more can be picked.
                MatissePhotoHelper.selectPhoto(AddCommodityActivity.this, 9 - imageFilesBanner.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddCommodityActivity.this, PhotoVideoBrowserActivity
                        .class);
                // The browser gets the tapped index, the descriptions as a JSON array and the path
                // list. All three are aligned, because the placeholder is the last item and is
                // excluded from both the descriptions and the paths.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe",getDescribes(mPicVideoDataListBanner));
                // The cast holds because the field is always assigned an ArrayList in
                // initRvBanner.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFilesBanner);

                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // Picture positions run from 0 to size-2, so the placeholder at size-1 never
                // starts a drag.
                if (holder.getAdapterPosition() < mPicVideoDataListBanner.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }
        });

        //点击编辑。上传图片的描述
        picVideoAdapterBanner.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                //编辑图片描述，进入编辑页面 CreateShareAddDescActivity.class
                mPicType = PIC_BANNER;  //确定是 横幅点击
                // mPicType is set before this launch because the editor reports back with request
                // code 1, which both grids use.
                Intent intent = new Intent(AddCommodityActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", picVideoData.description);

                //判断视频图片
                if(!TextUtils.isEmpty(picVideoData.videoPath)){
                    intent.putExtra("desc_type", "video_desc");
                }else {
                    intent.putExtra("desc_type", "img_desc");
                }

                // The position is recorded now so that onActivityResult writes the edited text
                // back to the same item.
                curSelectionBanner = picVideoData;
                currentPosBanner = holder.getAdapterPosition();
                startActivityForResult(intent,1);

            }
        });

        //点击删除
        picVideoAdapterBanner.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // The same index is removed from both lists, which keeps them aligned.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataListBanner.remove(adapterPosition);
                imageFilesBanner.remove(adapterPosition);
                picVideoAdapterBanner.setListData(mPicVideoDataListBanner);

                picVideoAdapterBanner.notifyItemRemoved(adapterPosition);

                // Removing the last banner picture has to disable the save button again.
                checkSave();
            }
        });

    }

    private void initRvCommodity() {
        // Same layout, placeholder, drag and listener setup as initRvBanner, applied to the detail
        // grid and its two lists.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvCommodity.setLayoutManager(gridLayoutManager);
        mRvCommodity.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AddCommodityActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AddCommodityActivity.this, 4);

            }
        });

        mPicVideoDataListCommodity = new ArrayList<>();
        imageFilesCommodity = new ArrayList<>();

        picVideoAdapterCommodity = new PicVideoAdapter();
        picVideoAdapterCommodity.setSpanCount(3);
        PicVideoData firstData = new PicVideoData();
        firstData.isDefault = true;
        mPicVideoDataListCommodity.add(firstData);

        picVideoAdapterCommodity.setListData(mPicVideoDataListCommodity);
        mRvCommodity.setAdapter(picVideoAdapterCommodity);

        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();

                // 视图类型 1 为末尾的添加按钮，不参与拖动
                if (viewHolder1.getItemViewType() == 1 ||
                        viewHolder.getItemViewType() == 1 ||
                        toPosition == mPicVideoDataListCommodity.size() - 1) {
                    return true;
                }
                PicVideoData fromData = mPicVideoDataListCommodity.remove(fromPosition);
                String fromPath = imageFilesCommodity.remove(fromPosition);

                mPicVideoDataListCommodity.add(toPosition, fromData);
                imageFilesCommodity.add(toPosition, fromPath);
                picVideoAdapterCommodity.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        touchHelper.attachToRecyclerView(mRvCommodity);

        //点击加号，长按拖动
        picVideoAdapterCommodity.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                if (imageFilesCommodity.size() >= 9) {
                    ToastUtil.toastCenter(AddCommodityActivity.this, "你最多只能选择9个图片");
                    return;
                }
                mPicType = PIC_COMMODITY;  //确定是 商品图点击
                // For example, with 9 detail pictures the check above stops here, and with 4 the
                // picker allows 5.
                MatissePhotoHelper.selectPhoto(AddCommodityActivity.this, 9 - imageFilesCommodity.size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, PicVideoViewHolder holder) {
                Intent intent = new Intent(AddCommodityActivity.this, PhotoVideoBrowserActivity
                        .class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe",getDescribes(mPicVideoDataListCommodity));
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFilesCommodity);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                if (holder.getAdapterPosition() < mPicVideoDataListCommodity.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }
        });

        //点击编辑。上传图片的描述
        picVideoAdapterCommodity.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                //编辑图片描述，进入编辑页面 CreateShareAddDescActivity.class
                mPicType = PIC_COMMODITY;  //确定是 商品图点击
                Intent intent = new Intent(AddCommodityActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", picVideoData.description);

                //判断视频图片
                if(!TextUtils.isEmpty(picVideoData.videoPath)){
                    intent.putExtra("desc_type", "video_desc");
                }else {
                    intent.putExtra("desc_type", "img_desc");
                }

                // As in the banner grid, the position is stored for the description result with
                // request code 1.
                curSelectionCommodity = picVideoData;
                currentPosCommodity = holder.getAdapterPosition();
                startActivityForResult(intent,1);

            }
        });

        //点击删除
        picVideoAdapterCommodity.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataListCommodity.remove(adapterPosition);
                imageFilesCommodity.remove(adapterPosition);
                picVideoAdapterCommodity.setListData(mPicVideoDataListCommodity);

                // checkSave is not called here because detail pictures are not part of the save
                // rule.
                picVideoAdapterCommodity.notifyItemRemoved(adapterPosition);
            }
        });
    }


    @Override
    public CommodityCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public String getDescribeBanner() {
        // The descriptions are joined with commas, which is the format setViewFromEditBean splits
        // when editing.
        // A comma inside a description is turned into a full-width comma so the split keeps one
        // entry per picture.
        List<String> descList = getDescribesList(mPicVideoDataListBanner);
        for (int i = 0; i < descList.size(); i++) {
            descList.set(i, descList.get(i).replace(",", "，"));
        }
        return CommonUtil.listToString(descList,",");
    }

    
    /**
     * Builds the JSON array of descriptions sent to the photo browser. The trailing placeholder is
     * skipped, a null or empty description becomes "", and newlines are removed. For example,
     * "a\nb", null and the placeholder give ["ab",""]. A list holding only the placeholder gives
     * "".
     */
    public String getDescribes(List<PicVideoData> dataList){
        if(dataList.size() > 1){
            String[] descArray = new String[dataList.size()-1];

            for(int i = 0 ; i < dataList.size()-1 ; i++){
                String s = dataList.get(i).description;

                if(!TextUtils.isEmpty(s)){
                    descArray[i] = s;
                }else {
                    descArray[i] = "";
                }
            }

            // Newlines are stripped so each description shows as a single line in the browser.
            for(int i = 0 ; i < descArray.length;i++){
                //多行文本->单行
                descArray[i] = descArray[i].replace("\n","");
            }

            String s = new Gson().toJson(descArray);
            return s;
        }

        return "";
    }

    /**
     * Same selection as getDescribes, but it returns a list that keeps newlines. Its size always
     * equals the number of real pictures, so it lines up with the path list.
     */
    public List<String> getDescribesList(List<PicVideoData> dataList){
        if(dataList.size() > 1){
            List<String> descList= new ArrayList<>();

            for(int i = 0 ; i < dataList.size()-1 ; i++){
                String s = dataList.get(i).description;

                if(!TextUtils.isEmpty(s)){
                    descList.add(s);
                }else {
                    descList.add("");
                }
            }

            return descList;
        }

        return new ArrayList<>();
    }


    @Override
    public List<String> getImgPathsBanner() {
        // Returns the live list itself, so setImgUrlBanner changes are visible through it.
        return imageFilesBanner;
    }

    @Override
    public List<String> getImgPathsCommodity() {
        return imageFilesCommodity;
    }

    @Override
    public String getIntroductionJson() {

        // Builds the nested JSON that setViewFromEditBean parses: the trimmed brief, plus imgJson
        // holding the detail pictures as a JSON string of their own.
        CommodityCommitBean.ContentBean content = new CommodityCommitBean.ContentBean();
        content.content = mEtCommodityBrief.getText().toString().trim();

        List<CommodityCommitBean.ContentBean.ImageBean> imageList = new ArrayList<>();
        List<String> descList = getDescribesList(mPicVideoDataListCommodity);
        // descList has one entry per path, so descList.get(i) always exists. With no detail
        // pictures the loop is skipped and imgJson becomes "[]".
        for(int i = 0;i<imageFilesCommodity.size();i++){
            CommodityCommitBean.ContentBean.ImageBean bean = new CommodityCommitBean.ContentBean.ImageBean();
            bean.imgPath = imageFilesCommodity.get(i);
            // Both imgPath and imgCompressPath are given the same path.
            bean.imgCompressPath = imageFilesCommodity.get(i);
            bean.describe = descList.get(i);
            imageList.add(bean);
        }
        content.imgJson = new Gson().toJson(imageList);

        String result = new Gson().toJson(content);
        return result;
    }

    @Override
    public void setImgUrlBanner(String imgUri, int position) {
        // Replaces the path at a picture index in both lists together, keeping them aligned. The
        // index counts real pictures from 0, so it never points at the placeholder.
        imageFilesBanner.set(position, imgUri);
        mPicVideoDataListBanner.get(position).imgPath = imgUri;
    }
    @Override
    public void setImgUrlCommodity(String imgUri, int position) {
        imageFilesCommodity.set(position, imgUri);
        mPicVideoDataListCommodity.get(position).imgPath = imgUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled pick or description edit leaves both grids
        // unchanged.
        if (resultCode == RESULT_OK) {
            if(requestCode == 23){
                // 选择图片返回
                for(int i = 0; i < Matisse.obtainPathResult(data, this).size();i++){
                    // Each picked path becomes a new item with no description. mPicType, set when
                    // the picker was opened, decides which grid it goes into.
                    PicVideoData newPicVideoData = new PicVideoData("",Matisse.obtainPathResult(data, this).get(i),null,false);
                    if(mPicType == PIC_BANNER){
                        addBannerItem(newPicVideoData);
                    }else if(mPicType == PIC_COMMODITY){
                        addCommodityItem(newPicVideoData);
                    }
                }
                // Called once after all picks, since banner pictures may now satisfy the save
                // rule.
                checkSave();
            }else if(requestCode == 1){
                // The returned text replaces the description of the item recorded when the editor
                // was opened.
                String string = data.getStringExtra("arg_desc");
                if(mPicType == PIC_BANNER){
                    mPicVideoDataListBanner.get(currentPosBanner).description = string;
                    picVideoAdapterBanner.notifyItemChanged(currentPosBanner);
                }else if(mPicType == PIC_COMMODITY){
                    mPicVideoDataListCommodity.get(currentPosCommodity).description = string;
                    picVideoAdapterCommodity.notifyItemChanged(currentPosCommodity);
                }
            }
        }
    }

    public void addBannerItem(PicVideoData videoData){
        // Inserting at size-1 keeps the placeholder last. Appending to the path list keeps both
        // lists aligned, because the path list has no placeholder. For example, [a,+] with paths
        // [a] becomes [a,b,+] with paths [a,b].
        mPicVideoDataListBanner.add(mPicVideoDataListBanner.size()-1,videoData);
        imageFilesBanner.add(videoData.imgPath);
        picVideoAdapterBanner.notifyDataSetChanged();
    }

    public void addCommodityItem(PicVideoData videoData){
        // Same insert-before-placeholder rule as addBannerItem, applied to the detail lists.
        mPicVideoDataListCommodity.add(mPicVideoDataListCommodity.size()-1,videoData);
        imageFilesCommodity.add(videoData.imgPath);
        picVideoAdapterCommodity.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        // RESULT_OK tells the launching screen that the commodity was saved before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String info) {
        // On failure the screen stays open with all input kept, so the user can try again.
        ToastUtil.toastCenter(this, info);
    }
}
