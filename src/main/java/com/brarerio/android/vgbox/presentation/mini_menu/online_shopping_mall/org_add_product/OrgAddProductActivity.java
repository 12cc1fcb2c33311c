/*
 * Screen where a merchant builds a product: it binds the form views, then sets up two 3-column
 * media grids, each ending with a default "add" tile. Through each grid the user picks up to nine
 * images or videos, drags to reorder, previews, writes per-item descriptions and deletes items.
 * Every grid keeps its own list of media entries and a file list kept index-aligned with the
 * non-default entries. Both lists are always changed together. The shared fields hold whichever
 * grid was set up last, and getDescribes() reads from them. The right top-bar button routes to
 * save().
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_add_product;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.AddOnlineShoppingProductBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.ShoppingMallContract;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.ShoppingMallPresenter;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家添加商品
 */

public class OrgAddProductActivity extends BaseActivity implements ShoppingMallContract.View {
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.rv_mutiple_ad_imgs)
    RecyclerView rvMutipleAdImgs;
    @BindView(R.id.tv_product_name)
    EditText tvProductName;
    @BindView(R.id.tv_select_cuurse)
    TextView tvSelectCuurse;
    @BindView(R.id.ll_course_input)
    LinearLayout llCourseInput;
    @BindView(R.id.tv_product_num)
    EditText tvProductNum;
    @BindView(R.id.tv_product_explain)
    EditText tvProductExplain;
    @BindView(R.id.tv_product_specifications)
    EditText tvProductSpecifications;
    @BindView(R.id.tv_product_suitable_people)
    EditText tvProductSuitablePeople;
    @BindView(R.id.tv_product_price_label)
    TextView tvProductPriceLabel;
    @BindView(R.id.tv_product_price)
    EditText tvProductPrice;
    @BindView(R.id.tv_price_yuan)
    TextView tvPriceYuan;
    @BindView(R.id.tv_product_introduction)
    TextView tvProductIntroduction;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;
    @BindView(R.id.txt_title)
    TextView txtTitle;//标题
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;//右边确定

    ShoppingMallPresenter presenter;

    AddOnlineShoppingProductBean productBean;
    AddOnlineShoppingProductBean.Introduction introductionBean;

    private PicVideoAdapter picVideoAdapter;

    /**
     * Media entries of the grid set up last; the final element is always the default add tile.
     */
    private List<PicVideoData> mPicVideoDataList;
    /**
     * File list for the same grid with no entry for the add tile, so index i here matches index i
     * in mPicVideoDataList.
     */
    private List<String> imageFiles;

    PicVideoAdapter picAdapter;


    /**
     * Because initView sets up rvMutipleAdImgs second, this reads that grid's descriptions.
     */
    public String getDescribes() {
        return getDescribes(mPicVideoDataList);
    }

    /**
     * The last entry is the add tile and is skipped, giving one string per real item, with empty
     * or null descriptions turned into "" and line breaks stripped. Example: entries [A "a\nb", B
     * null, add] give the JSON ["ab",""]. With only the add tile it returns "" rather than "[]".
     */
    private String getDescribes(List<PicVideoData> mPicVideoDataList) {
        if (mPicVideoDataList.size() > 1) {//排除最后一个添加的默认集合
            String[] ss = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    ss[i] = description;
                }else {
                    ss[i] = "" ;
                    continue;
                }
            }
            for(int j = 0 ; j < ss.length ; j++){
                ss[j] = ss[j].replace("\n","");
            }
            return new Gson().toJson(ss);
        } else {
            return "";
        }

    }
    public void initRecycler(RecyclerView recyclerView) {

        // Three columns; the adapter is told the same span count below so its tile sizing matches.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 4dp on each side of every tile, with no vertical offset.
                outRect.left = SizeUtil.dip2px(OrgAddProductActivity.this, 4);
                outRect.right = SizeUtil.dip2px(OrgAddProductActivity.this, 4);
            }
        });
        // Locals shadow the fields so the listeners below keep this grid's own lists even after a
        // later call replaces the fields.
        final List<PicVideoData> mPicVideoDataList = this.mPicVideoDataList = new ArrayList<>();
        final List<String> imageFiles = this.imageFiles = new ArrayList<>();
        final PicVideoAdapter picVideoAdapter = this.picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setSpanCount(3);
        // The default entry is the add tile and must stay last; the drag, long-press and
        // description code all assume that position.
        PicVideoData defaultPicVideo = new PicVideoData();
        defaultPicVideo.isDefault = true;
        mPicVideoDataList.add(defaultPicVideo);
        picVideoAdapter.setListData(mPicVideoDataList);
        recyclerView.setAdapter(picVideoAdapter);

        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off so the add tile cannot be dragged; dragging starts
                // only through startDrag in onLongClick.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in any direction across the grid, but swiping is disabled,
                // so onSwiped is never used.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // 添加按钮（view type 1，位于末尾）不参与拖动
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {
                    // The same remove-then-insert runs on both lists so their indexes stay aligned
                    // after the move.
                    PicVideoData picVideoData = mPicVideoDataList.remove(fromPosition);
                    String remove = imageFiles.remove(fromPosition);

                    mPicVideoDataList.add(toPosition, picVideoData);
                    imageFiles.add(toPosition, remove);
                    picVideoAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        touchHelper.attachToRecyclerView(recyclerView);
        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Nine is the cap across this grid's files. Otherwise the remaining slots are
                // passed as both limits, e.g. 4 chosen leaves 5 more.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(OrgAddProductActivity.this, "你最多只能选择9个图片或视频");

                } else {
                    // 选图片或者视频
                    MatissePhotoHelper.selectPhotoOrVideo(OrgAddProductActivity.this, 9 - imageFiles.size(), 9 - imageFiles.size(), false);
                }
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // 文件预览
                Intent intent = new Intent(OrgAddProductActivity.this, PhotoVideoBrowserActivity.class);
                // The browser gets the tapped position, the descriptions as JSON and the file
                // list; the position matches a file index because the add tile is last.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes(mPicVideoDataList));
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // Only real items can start a drag; the last position is the add tile.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }
        });

        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                Intent intent = new Intent(OrgAddProductActivity.this, CreateShareAddDescActivity.class);
                // The current description is sent so the editor opens pre-filled. The result comes
                // back under request code 1.
                intent.putExtra("arg_desc", picVideoData.description);
                //判断是否可以输入视频的描述
                if (!TextUtils.isEmpty(picVideoData.videoPath)){
                    intent.putExtra("desc_type", "video_desc");
                }else{
                    intent.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(intent, 1);
            }
        });

        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // The same index is removed from both lists to keep them aligned. The list is set
                // again before the removal is signalled so the adapter sees the shortened list.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataList.remove(adapterPosition);
                imageFiles.remove(adapterPosition);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(adapterPosition);
            }
        });
    }
    public void initView() {
        picAdapter = new PicVideoAdapter();
        // Order matters: the ad grid is set up second, so the shared fields end up holding its
        // lists and adapter.
        initRecycler(rvMutipleImgs);
        initRecycler(rvMutipleAdImgs);
    }

    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_product);
        // Must run before initView, which uses the bound RecyclerViews.
        ButterKnife.bind(this);
        initData();
        initView();
        // Created after the views exist, passing this activity as both context and contract view.
        presenter = new ShoppingMallPresenter(this, this);
    }

    @Override
    public void getCommitBean() {

    }

    @Override
    public void setImgUrl(List<Integer> pathList, String[] uris) {

    }

    @Override
    public List<String> getImgList() {
        return null;
    }

    @Override
    public void onSuccess(String commitRes) {

    }

    @Override
    public void onFail(String msg) {

    }

    @OnClick({R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        // Only the right top-bar button is routed here, and it triggers save().
        if (view.getId() == R.id.btn_top_bar_right) {
            save();
        }
    }

    public void save() {
    }
}
