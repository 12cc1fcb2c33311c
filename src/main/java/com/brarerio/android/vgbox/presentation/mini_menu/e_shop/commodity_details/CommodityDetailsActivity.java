/*
 * Shows one shop commodity, fetched by the id passed in the launching intent, and lets staff
 * change it while a read-only mode serves as a plain view. onCreate binds the views, reads the
 * extras, sets which controls to show, then asks the presenter for the data. The presenter answers
 * through the contract callbacks: onSuccess stores the bean and fills the screen, and the other
 * callbacks report visibility changes, deletion or failures. Edit and inventory screens are opened
 * for a result, and a RESULT_OK from them triggers a reload. Any change is passed back to this
 * screen's caller as RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity.AddCommodityActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity.CommodityCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.change_inventory.ChangeInventoryActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records.InventoryChangeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class CommodityDetailsActivity extends BaseActivity implements CommodityDetailsContract.View {

    /**
     * Intent extra key for the commodity id. It is read in getIntentData and forwarded unchanged
     * to the inventory change records screen.
     */
    public static final String COMMODITY_ID = "commodity_id";
    //是否只读（是否是学员端）
    private boolean readOnlyFlg;
    /**
     * Commodity id from the intent. It is used for fetching, reloading and deleting, while the
     * visibility request sends dataBean.pid instead.
     */
    private String id;
    private CommodityDetailsContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Null until the first onSuccess; setViewFromData returns early while it is null.
     * onSuccessVisibility updates its showtype in place so the screen need not be fetched again.
     */
    private EShopBean.CommodityDetailsBean.DataBean dataBean;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Request code shared by both the stock-in and stock-out launches, so onActivityResult handles
     * the two the same way.
     */
    private static final int CHANGE_INVENTORY_CODE = 1;
    private static final int EDIT_CODE = 2;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_commodity_brief)
    TextView mTvCommodityBrief;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_inventory_change)
    TextView mTvInventoryChange;
    @BindView(R.id.rl_bottom_bar)
    RoundShadowLayout mRlBottomBar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_inventory_in)
    TextView mTvInventoryIn;
    @BindView(R.id.tv_inventory_out)
    TextView mTvInventoryOut;
    @BindView(R.id.ll_org_bottom_bar)
    LinearLayout mLlOrgBottomBar;
    @BindView(R.id.iv_visibility)
    ImageView mIvVisibility;
    @BindView(R.id.tv_contacts_teacher)
    TextView mTvContactsTeacher;
    @BindView(R.id.view_pager_banner)
    ViewPager mViewPagerBanner;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_money_label)
    ImageView mIvMoneyLabel;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.rl_browse_sale_inventory)
    RelativeLayout mRlBrowseSaleInventory;
    @BindView(R.id.tv_browse_sale)
    TextView mTvBrowseSale;
    @BindView(R.id.tv_inventory)
    TextView mTvInventory;
    @BindView(R.id.tv_product_specification)
    TextView mTvProductSpecification;
    @BindView(R.id.tv_suitable_crowd)
    TextView mTvSuitableCrowd;
    @BindView(R.id.rl_stu_bottom_bar)
    RelativeLayout mRlStuBottomBar;

    /**
     * Launches the screen in read-only mode. Callers that start it another way without the
     * "arg_read_only" extra get the managing view, because the flag defaults to false.
     */
    public static void startReadOnly(Context context, String id) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(COMMODITY_ID, id);
        intent.putExtra("arg_read_only", true);
        context.startActivity(intent);
    }

    /**
     * Must run before initView and setViewFromData, which both branch on readOnlyFlg.
     */
    private void getIntentData() {
        id = getIntent().getStringExtra(COMMODITY_ID);
        readOnlyFlg = getIntent().getBooleanExtra("arg_read_only", false);
    }

    private void initData() {
        // The presenter gets this activity both as its context and as its view, so its results
        // come back through the contract callbacks below.
        presenter = new CommodityDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        // Pushes the title bar down by the system bar height so it is not drawn under the status
        // bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlTitleBar.getLayoutParams();
        params.topMargin = ViewUtils.getSystemBarHeight(this);
        mRlTitleBar.setLayoutParams(params);
        mIvShare.setVisibility(View.GONE);
        // Read-only mode hides every management control and shows only the contact bar. Otherwise
        // UserRepository's isNormal decides: true gets the same layout as read-only, and false
        // gets the more button, the visibility toggle and the inventory bar.
        if (readOnlyFlg) {
            mIvMore.setVisibility(View.GONE);
            mIvVisibility.setVisibility(View.GONE);
            mLlOrgBottomBar.setVisibility(View.GONE);
            mRlStuBottomBar.setVisibility(View.VISIBLE);
        } else {
            mIvMore.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
            mIvVisibility.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
            mLlOrgBottomBar.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
            mRlStuBottomBar.setVisibility(UserRepository.getInstance().isNormal() ? View.VISIBLE : View.GONE);
        }
        dismissLoading();
    }

    /**
     * picurl is a comma-separated list of image URLs. For example, "a,b,c" gives three pages and
     * the counter "1/3". An empty picurl gives no pages, and the counter stays hidden unless there
     * is more than one image.
     */
    private void initViewPagerBanner() {
        final ArrayList<String> picUrl = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.picurl)) {
            String[] picUrlArray = dataBean.picurl.split(",");
            CommonUtil.arraytolist(picUrlArray, picUrl);
        }
        final List<ImageView> views = new ArrayList<>();
        mTvPosition.setVisibility(picUrl.size() > 1 ? View.VISIBLE : View.GONE);
        mTvPosition.setText("1/" + picUrl.size());
        for (int j = 0; j < picUrl.size(); j++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtil.showImage(this, picUrl.get(j), image);
            views.add(image);
        }
        // The offscreen limit equals the image count, so every page stays attached. Each ImageView
        // is built once here and reused by instantiateItem rather than created per call.
        mViewPagerBanner.setOffscreenPageLimit(picUrl.size());
        mViewPagerBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a plain identity
                // check is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The click listener opens the full-screen browser at this page. It passes the
                // same URL list and, when present, the description split on commas.
                View view = views.get(position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommodityDetailsActivity.this, PhotoVideoBrowserWithIndicatorActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("list", picUrl);
                        // The -1 limit keeps trailing empty entries, so "x,," becomes three
                        // descriptions and still lines up with three images. The array is sent as
                        // a JSON string, or as null when there is no description.
                        intent.putExtra("describe", dataBean.description == null ? null : new Gson().toJson(dataBean.description.split(",", -1)));
                        startActivity(intent);
                    }
                });
                container.addView(view);
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

        });
        mViewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second page shows "2/n".
                mTvPosition.setText(position + 1 + "/" + picUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides the initial loading layout and dismisses the progress HUD. It ends every request path
     * that does not finish the activity.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    private void setViewFromData() {
        if (dataBean == null) {
            return;
        }
        initViewPagerBanner();
        // A sellprice of 0 means no fixed price. In that case the currency label is hidden and the
        // text "价格面议" (price negotiable) is shown at 20sp instead of the 30sp formatted amount.
        mIvMoneyLabel.setVisibility(dataBean.sellprice == 0 ? View.GONE : View.VISIBLE);
        mTvMoney.setText(dataBean.sellprice == 0 ? "价格面议" : CommonUtil.formartDouble(dataBean.sellprice));
        mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataBean.sellprice == 0 ? 20 : 30);
        // showtype "01" marks the commodity as publicly shown, and the toggle's selected state
        // mirrors it.
        mIvVisibility.setSelected(TextUtils.equals(dataBean.showtype, "01"));
        mTvCommodityName.setText(dataBean.product);
        // Browse, sales and stock counts are shown only to users for whom isNormal is false.
        mRlBrowseSaleInventory.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        mTvBrowseSale.setText("浏览" + dataBean.browsenum + "·销量" + dataBean.sellnum);
        mTvInventory.setText("库存" + dataBean.repertory);
        mTvProductSpecification.setText(TextUtils.isEmpty(dataBean.type) ? "暂无" : dataBean.type);
        mTvSuitableCrowd.setText(TextUtils.isEmpty(dataBean.usecrowd) ? "暂无" : dataBean.usecrowd);
        // introduction holds JSON for a ContentBean. Its content becomes the brief text, and its
        // imgJson, itself a JSON list of ImageBean, feeds the vertical image list.
        if (!TextUtils.isEmpty(dataBean.introduction)) {
            CommodityCommitBean.ContentBean contentBean = new Gson().fromJson(dataBean.introduction,
                    new TypeToken<CommodityCommitBean.ContentBean>() {
                    }.getType());
            mTvCommodityBrief.setVisibility(TextUtils.isEmpty(contentBean.content) ? View.GONE : View.VISIBLE);
            mTvCommodityBrief.setText("商品简介：" + contentBean.content);
            if (!TextUtils.isEmpty(contentBean.imgJson)) {
                List<CommodityCommitBean.ContentBean.ImageBean> imageBeans = new Gson().fromJson(contentBean.imgJson,
                        new TypeToken<List<CommodityCommitBean.ContentBean.ImageBean>>() {
                        }.getType());
                ArrayList<String> imgPaths = new ArrayList<>();
                // desc runs parallel to imgPaths, index for index. A missing describe becomes ""
                // so the adapter's JSON array has one entry per image.
                String[] desc = new String[imageBeans.size()];
                for (int i = 0; i < imageBeans.size(); i++) {
                    imgPaths.add(imageBeans.get(i).imgPath);
                    desc[i] = TextUtils.isEmpty(imageBeans.get(i).describe) ? "" : imageBeans.get(i).describe;
                }
                PreviewSingleImageAdapter previewSingleImageAdapter = new PreviewSingleImageAdapter(imgPaths,
                        new Gson().toJson(desc));
                CommonUtil.initVerticalRecycleView(this, mRvImg, R.drawable.recycler_view_divider_bg_height_10);
                mRvImg.setAdapter(previewSingleImageAdapter);
            }
        } else {
            mTvCommodityBrief.setVisibility(View.GONE);
            mRvImg.setVisibility(View.GONE);
        }
        // changenum is the count of stock change records shown on the entry to the records screen.
        mTvInventoryChange.setText("库存变动·" + dataBean.changenum);
        if (readOnlyFlg) {
            mIvVisibility.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
            mLlOrgBottomBar.setVisibility(View.GONE);
            // In read-only mode the contact bar is hidden only when both the name and the phone
            // are empty. If either one is present, the bar shows "name（phone）".
            if (TextUtils.isEmpty(dataBean.lname) && TextUtils.isEmpty(dataBean.phone)) {
                mRlBottomBar.setVisibility(View.GONE);
            } else {
                mRlBottomBar.setVisibility(View.VISIBLE);
                mTvContactsTeacher.setText(dataBean.lname + "（" + dataBean.phone + "）");
                mRlStuBottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            // For a normal user the bar is hidden when either field is empty. Other users always
            // see it, with "暂无商城负责人" (no shop manager yet) when both fields are empty.
            mRlBottomBar.setVisibility(UserRepository.getInstance().isNormal() && (TextUtils.isEmpty(dataBean.lname)
                    || TextUtils.isEmpty(dataBean.phone)) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(dataBean.lname) && TextUtils.isEmpty(dataBean.phone)) {
                mTvContactsTeacher.setText("暂无商城负责人");
            } else {
                mTvContactsTeacher.setText(dataBean.lname + "（" + dataBean.phone + "）");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // Binding must come first, because the lines that follow and the init methods touch the
        // bound views.
        unbinder = ButterKnife.bind(this);
        // The refresh layout acts as a loading state until setDataStatus hides it after the first
        // response. The bottom bar stays hidden until setViewFromData decides about it.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);
        getIntentData();
        initData();
        initView();
        presenter.getData(id);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter check through the contract whether the screen is already finishing.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit or inventory change reloads the data. The same RESULT_OK is then
        // set on this activity so the screen that opened it can refresh in turn.
        if (resultCode == Activity.RESULT_OK && (requestCode == CHANGE_INVENTORY_CODE || requestCode == EDIT_CODE)) {
            mHud.setLabel("正在加载");
            mHud.show();
            presenter.getData(id);
            CommodityDetailsActivity.this.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onSuccess(EShopBean.CommodityDetailsBean.DataBean dataBean) {
        this.dataBean = dataBean;
        setViewFromData();
        setDataStatus();
    }

    @Override
    public void onFail(String des) {
        // Only the HUD is dismissed here. The initial refresh layout stays visible after a failed
        // first load, because setDataStatus is not called.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, des);
    }

    @Override
    public void onSuccessVisibility() {
        CommodityDetailsActivity.this.setResult(Activity.RESULT_OK);
        setDataStatus();
        ToastUtil.toastCenter(CommodityDetailsActivity.this, "已修改");
        // Flips the local flag instead of fetching again. For example, "01" becomes "00", which
        // deselects the toggle, matching the value that showVisibilityDialog sent.
        dataBean.showtype = TextUtils.equals(dataBean.showtype, "01") ? "00" : "01";
        mIvVisibility.setSelected(TextUtils.equals(dataBean.showtype, "01"));
    }

    @Override
    public void onFailVisibility(String des) {
        setDataStatus();
        ToastUtil.toastCenter(CommodityDetailsActivity.this, des);
    }

    private void showVisibilityDialog() {
        // The prompt and the value sent both depend on the current showtype. A visible "01" asks
        // whether to hide the commodity and sends "00", and any other value asks whether to
        // publish it and sends "01".
        DialogUtil.showCommonDialog(this, "提示", TextUtils.equals(dataBean.showtype, "01") ? "确定要将该商品调整为对外不可见？"
                : "确定要将该商品对外公开展示吗？", "取消", "确定", null, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                mHud.setLabel("正在提交");
                mHud.show();
                // Visibility is changed by dataBean.pid, while loading and deleting use the intent
                // id.
                presenter.setVisibility(dataBean.pid, TextUtils.equals(dataBean.showtype, "01") ? "00" : "01");
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    /**
     * The colour array is passed with only its last entry set, to the dialog's colour option. The
     * confirm button triggers deleteCommodity, and success closes the screen through
     * onSuccessDelete.
     */
    private void showDeleteDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该商品吗？", "取消", "确定删除", new int[]{0, 0, 0,
                R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                mHud.setLabel("正在删除");
                mHud.show();
                presenter.deleteCommodity(id);
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    @Override
    public void onSuccessDelete() {
        ToastUtil.toastCenter(this, "删除成功");
        // Sets RESULT_OK before finishing so the caller learns that the commodity is gone.
        CommodityDetailsActivity.this.setResult(Activity.RESULT_OK);
        CommodityDetailsActivity.this.finish();
    }

    @Override
    public void onFailDelete(String des) {
        setDataStatus();
        ToastUtil.toastCenter(this, des);
    }

    private void showMoreDialog() {
        // The positions of list and colors match the switch below: 0 opens the edit screen with
        // the current bean, and 1 asks for confirmation before deleting.
        final String[] list = {"编辑", "删除"};
        int[] colors = {R.color.weilai_color_101, R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(CommodityDetailsActivity.this, list, colors, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(CommodityDetailsActivity.this, AddCommodityActivity.class);
                        intent.putExtra("edit_bean", dataBean);
                        // The editor is opened for a result, so saving there reloads this screen
                        // through onActivityResult.
                        startActivityForResult(intent, EDIT_CODE);
                        break;
                    case 1:
                        showDeleteDialog();
                        break;
                }
                // The menu is dismissed after either choice, including after the delete prompt is
                // opened.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_inventory_change, R.id.iv_more, R.id.tv_inventory_in,
            R.id.tv_inventory_out, R.id.iv_visibility, R.id.rl_stu_bottom_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommodityDetailsActivity.this.finish();
                break;
            case R.id.iv_share:
                ToastUtil.toastCenter(CommodityDetailsActivity.this, "敬请期待");
                break;
            case R.id.tv_inventory_change:
                Intent intent = new Intent(CommodityDetailsActivity.this, InventoryChangeActivity.class);
                intent.putExtra(COMMODITY_ID, id);
                startActivity(intent);
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.tv_inventory_in:
                Intent intentIn = new Intent(CommodityDetailsActivity.this, ChangeInventoryActivity.class);
                // change_type "00" opens the stock-in form and "01" the stock-out form. Both use
                // the same request code and receive the current bean.
                intentIn.putExtra("change_type", "00");
                intentIn.putExtra("commodity_bean", dataBean);
                startActivityForResult(intentIn, CHANGE_INVENTORY_CODE);
                break;
            case R.id.tv_inventory_out:
                Intent intentOut = new Intent(CommodityDetailsActivity.this, ChangeInventoryActivity.class);
                intentOut.putExtra("change_type", "01");
                intentOut.putExtra("commodity_bean", dataBean);
                startActivityForResult(intentOut, CHANGE_INVENTORY_CODE);
                break;
            case R.id.iv_visibility:
                showVisibilityDialog();
                break;
            case R.id.rl_stu_bottom_bar:
                // The call is placed only once data has loaded and a phone number exists.
                // Otherwise a tap on the contact bar does nothing.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.phone)) {
                    CommonUtil.doCallPhone(dataBean.phone, this);
                }
                break;
        }
    }
}
