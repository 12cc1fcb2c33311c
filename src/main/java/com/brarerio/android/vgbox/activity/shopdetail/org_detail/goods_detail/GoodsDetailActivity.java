/*
 * Shows a goods detail screen built from a GoodsInfoItem passed as JSON in the launching Intent.
 * initData turns that item into one flat list: the item itself at index 0, one image, video and
 * description row per comma-separated picture URL, and a final blank row. GoodDetailAdapter
 * renders that list in the RecyclerView. Tapping a media row opens PhotoVideoBrowserActivity at
 * the matching image. The top bar's right icon builds a ShareBean and opens a NewsShareDialog. The
 * class also implements GoodsDetailContract.View; here only the HUD, toast and finish callbacks do
 * anything.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter.GoodDetailAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsWhiteColorItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View {
    /**
     * Intent extra key whose value must be a GoodsInfoItem serialized as JSON.
     */
    public static final String ORG_GOODS_DETAIL="org_good_detail";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.view_type)
    View mViewType;
    @BindView(R.id.rl_back_center)
    RelativeLayout mRlBackCenter;
    @BindView(R.id.view_gray)
    View mViewGray;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.topbar)
    TopBar mTopbar;
    private GoodDetailAdapter mAdapter;
    /**
     * Rows shown by the adapter, in display order.
     */
    private List<GoodsDetailBaseItem> mList=new ArrayList<>();
    private KProgressHUD mHud;
    /**
     * Created once in initData and reused by every share, so values set by one share stay for the
     * next unless they are overwritten.
     */
    ShareBean shareBean;
    private GoodsInfoItem bean;
    private List<String> imageList;
    private List<String> videoList;
    private NewsShareDialog newsShareDialog;
    private GoodsDetailContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // The presenter is built around this view; mPresenter is filled only when setPresenter is
        // called.
        new GoodsDetailPresenter(this);
        initData();
    }

    /**
     * Must run after ButterKnife.bind, because it reads mTopbar and mRecyclerview right away.
     */
    private void initData() {
        mHud = KProgressHUD.create(this);
        shareBean=new ShareBean();
        newsShareDialog=new NewsShareDialog();
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) mTopbar.getLayoutParams();
        // Pushes the top bar below the status bar. The params object is changed in place during
        // onCreate, before the first layout pass.
        params.topMargin= ViewUtils.getSystemBarHeight(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new GoodDetailAdapter();
        mAdapter.setListData(mList);
        Gson gson=new Gson();

        // The rest of this method reads fields of bean, so the ORG_GOODS_DETAIL extra has to hold
        // valid GoodsInfoItem JSON.
        bean =gson.fromJson(getIntent().getStringExtra(ORG_GOODS_DETAIL),GoodsInfoItem.class);
        mList.add(bean);
        mTopbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        // With no picture URLs, no media rows are added, and the list is just the info row plus
        // the blank row.
        if (!TextUtils.isEmpty(bean.picurl)) {
            imageList = CommonUtil.arraytolist(bean.picurl.split(","), null);
            // This list is split from picurl as well, so each row's compressed URL is the same
            // string as its image URL.
            List<String> imgComList = CommonUtil.arraytolist(bean.picurl.split(","), null);
            try {
                // bean.video is read as a JSON string array. A syntax error leaves videoList null,
                // and every row then gets a null video.
                videoList = CommonUtil.arraytolist(new Gson().fromJson(bean.video, String[].class), null);
            } catch (JsonSyntaxException e) {
                videoList = null;
            }

            // pad the video list so every image has an entry
            int m = videoList == null ? 0 : videoList.size();
            int n = imageList.size();
            // A video list shorter than the image list is padded so that get(i) works for each
            // image index. For example, picurl "a,b,c" gives n = 3, and a video array ["v1"] gives
            // m = 1, so two empty strings are appended, giving ["v1","",""]. A longer list is not
            // trimmed; indexes past n are simply never read.
            if (videoList != null && m < n) {
                for (int i = 0; i < n - m; i++) {
                    videoList.add("");
                }
            }

            List<String> tagList = null;
            try {
                // Descriptions come from picviddesc as a JSON string array and are padded to the
                // image count in the same way as the videos.
                tagList = CommonUtil.arraytolist(new Gson().fromJson(bean.picviddesc, String[].class), null);
            } catch (JsonSyntaxException e) {
                tagList = null;
            }

            int q = tagList == null ? 0 : tagList.size();
            if (tagList != null && q < n) {
                for (int i = 0; i < n - q; i++) {
                    tagList.add("");
                }
            }

            List<GoodsImgVideoDescItem> xLazyScroll = new ArrayList<>();
            // Builds one media row per image index, so the row at adapter position i + 1 shows
            // image i.
            for (int i = 0; i < n; i++) {
                GoodsImgVideoDescItem lazyScrollItem = new GoodsImgVideoDescItem();
                lazyScrollItem.imageUrl = imageList.get(i);
                lazyScrollItem.imageCompressUrl = imgComList == null ? null : imgComList.get(i);
                lazyScrollItem.video = videoList == null ? null : videoList.get(i);
                lazyScrollItem.desc = tagList == null ? null : tagList.get(i);
                xLazyScroll.add(lazyScrollItem);
            }
            mList.addAll(xLazyScroll);
        }
        // The blank row always ends the list. Every row is added before setAdapter, so the first
        // bind already sees the full list.
        mList.add(new GoodsWhiteColorItem());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GoodsDetailBaseItem>() {
            @Override
            public void onItemClick(GoodsDetailBaseItem goodsDetailBaseItem, int position) {
                // The info row at position 0 has no image to open. Rows whose view type is 1 are
                // ignored as well.
                if (goodsDetailBaseItem.viewType==1||position==0){
                    return;
                }
                Intent intent = new Intent(GoodsDetailActivity.this, PhotoVideoBrowserActivity.class);
                // Subtracts one for the info row at position 0 to get the image index. For
                // example, position 2 opens image 1.
                intent.putExtra("position", position - 1);
                intent.putExtra("describe", bean.picviddesc);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                // The browser gets the padded video list, so its entries line up with imageList by
                // index. The description extra is the raw picviddesc JSON, not the padded list.
                intent.putStringArrayListExtra("video", (ArrayList<String>) videoList);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a type 2 share of this goods item and shows a new dialog each time it is called.
     */
    private void showShareDialog() {
        String imgUrl=bean.logourl;
        String name=bean.name;
        String content=bean.productstandard;
        String url="https://www.share-host.example/jsp/webh5/commoditiesData.html";
        // The share link is a fixed page URL followed by the goods id as a query parameter. For
        // example, rbicdid 42 gives that URL followed by ?rbicdid=42.
        String linkUrl=url.concat("?rbicdid=").concat(String.valueOf(bean.rbicdid));

        // Without a logo URL, the image is not set, so any image left from an earlier share stays
        // on the reused shareBean.
        if(!StringUtils.isEmptyString(imgUrl)){
            shareBean.setImageUrl(imgUrl);
        }

        // The same link fills every URL-type field of the share.
        shareBean.setSiteUrl(linkUrl);
        shareBean.setUrl(linkUrl);
        shareBean.setSite(linkUrl);
        shareBean.setTitleUrl(linkUrl);
        shareBean.setTitle(name);
        shareBean.setContentText(content);
        shareBean.setType(2);
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "TeaShareDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when this screen comes back to the foreground. newsShareDialog is set in initData,
        // so this call happens even before any share has been shown.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }
    @Override
    public void showLoading(boolean isShow) {

    }
    @Override
    public void showHud(String info) {
        mHud.setLabel(info);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void showPayDialog() {

    }

    @Override
    public void toShowAliPay(String payInfo, String orderNo) {

    }

    @Override
    public void toShowWeChatPay(PayReq wechatPayInfo) {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void finishActivitrt() {
        finish();
    }

    @Override
    public void setPresenter(GoodsDetailContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
