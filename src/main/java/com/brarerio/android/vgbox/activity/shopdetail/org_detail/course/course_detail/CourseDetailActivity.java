/*
 * Shows one course's detail screen as a single RecyclerView list. The list holds the course item
 * from the intent, then one image/video/description row per comma-separated picture URL, then a
 * white row. The presenter is created in onCreate and hands itself back through setPresenter, so
 * mPresenter is set before a bottom-button click reaches onViewClicked. Tapping an image row opens
 * the photo/video browser with the matching image and video lists. The top bar's right icon builds
 * a share link from the course id and shows a new share dialog.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter.CourseDetailAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.WhiteColorItem;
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

/**
 * Describtion:课程详情
 */
public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.View {
    @BindView(R.id.top_bar) TopBar topBar;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.tv_buynow) TextView mTvBuynow;
    @BindView(R.id.tv_wait_forask) TextView mTvWaitForask;
    @BindView(R.id.tv_payforthis) TextView mTvPayforthis;

    /**
     * Rows in display order: the course item at index 0, then image rows, then the white row. The
     * list is given to the adapter before it is filled and attached to the RecyclerView only after
     * filling.
     */
    private List<CourseDetailBaseItem> mList = new ArrayList<>();
    private CourseDetailAdapter mAdapter;
    private CourseDetailContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Picture URLs split from picurl for the browser intent; entry i belongs to image row i, which
     * sits at adapter position i + 1.
     */
    private List<String> imageList;
    /**
     * Video entries parsed from the course's JSON array; null when the JSON is malformed,
     * otherwise padded with empty strings to at least the image count.
     */
    private List<String> videoList;

    private NewsShareDialog newsShareDialog;
    ShareBean shareBean;
    /**
     * The course item from the intent; it is row 0 and the source of the share link.
     */
    private CourseInfoItem bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // The constructor calls setPresenter on this view, which is the only place mPresenter is
        // assigned; no reference is kept here.
        new CourseDetailPresenter(this);
        initData();
    }

    private void initData() {
        mHud = KProgressHUD.create(this);

        shareBean = new ShareBean();
        newsShareDialog = new NewsShareDialog();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)topBar.getLayoutParams();
        // Offsets the top bar downward by the system bar height the helper returns.
        lp.topMargin = ViewUtils.getSystemBarHeight(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(CourseDetailActivity.this));
        mAdapter = new CourseDetailAdapter();
        mAdapter.setListData(mList);

        // The caller puts the CourseInfoItem under this key; it becomes row 0.
        bean = (CourseInfoItem) getIntent().getSerializableExtra("arg_course_detail");

        mList.add(bean);

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // Image rows are built only for a non-empty picurl; otherwise the list is just the course
        // row and the white row. Example: "a.jpg,b.jpg" gives two image rows.
        if(!TextUtils.isEmpty(bean.picurl)) {
            imageList = CommonUtil.arraytolist(bean.picurl.split(","), null);
            // Built from the same split as imageList and used for the compressed URL, so each
            // row's imageCompressUrl matches its imageUrl.
            List<String> arr = CommonUtil.arraytolist(bean.picurl.split(","), null);
            try {
                // A malformed video JSON array is caught and leaves videoList null, so every row's
                // video is null.
                videoList = CommonUtil.arraytolist(new Gson().fromJson(bean.video, String[].class), null);
            } catch (JsonSyntaxException e) {
                videoList = null;
            }

            // pad so every image has a video entry
            if (videoList != null) {
                // Example: 3 images and 1 video entry give missing = 2, so two empty strings are
                // appended and get(i) works for i from 0 to 2. A longer video list is left as it
                // is.
                if (videoList.size() < imageList.size()) {
                    int missing = imageList.size() - videoList.size();
                    for (int i = 0; i < missing; i++) {
                        videoList.add("");
                    }
                }
            }

            List<String> imgDescList = null;
            try {
                // Descriptions follow the same rule as videos: malformed JSON gives null,
                // otherwise the list is padded to the image count below.
                imgDescList = CommonUtil.arraytolist(new Gson().fromJson(bean.picviddesc, String[].class), null);
            } catch (JsonSyntaxException e) {
                imgDescList = null;
            }

            // pad so every image has a description entry
            if (imgDescList != null) {
                if (imgDescList.size() < imageList.size()) {
                    int missing = imageList.size() - imgDescList.size();
                    for (int i = 0; i < missing; i++) {
                        imgDescList.add("");
                    }
                }
            }
            List<CourseDetailBaseItem> itemsList = new ArrayList<>();

            // Reads the lists at the same index for each image, which is why the padding above has
            // to come first.
            for (int i = 0; i < imageList.size(); i++) {
                ImageVideoDescItem item = new ImageVideoDescItem();
                item.imageUrl = imageList.get(i);
                item.imageCompressUrl = arr == null ? null : arr.get(i);
                item.video = videoList == null ? null : videoList.get(i);
                item.desc = imgDescList == null ? null : imgDescList.get(i);

                itemsList.add(item);
            }
            // Added after the course row, so image i lands at adapter position i + 1.
            mList.addAll(itemsList);
        }
        // The white row is added whether or not picurl produced any image rows.
        WhiteColorItem whiteColorItem = new WhiteColorItem();
        mList.add(whiteColorItem);

        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseDetailBaseItem>() {
            @Override
            public void onItemClick(CourseDetailBaseItem data, int position) {
                // position 0 holds the course info item
                if(data.viewType!= 3 && position!=0 ) {
                    Intent intent = new Intent(CourseDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position - 1);
                    // Passes the raw description JSON string, not the padded list.
                    intent.putExtra("describe", bean.picviddesc);
                    // putStringArrayListExtra takes ArrayList, so these lists are cast. videoList
                    // goes through as null when its JSON failed to parse.
                    intent.putStringArrayListExtra("list", (ArrayList) imageList);
                    intent.putStringArrayListExtra("video", (ArrayList) videoList);
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Fills the single ShareBean from the course and shows a new dialog, doing nothing when no
     * course item was passed.
     */
    private void showShareDialog() {
        CourseInfoItem bean = this.bean;
        if(bean == null) {
            return;
        }
        String pimgurl = bean.logourl;
        String title = bean.name;
        String conTent = bean.introduction;

        String url = "https://www.h5site.example/jsp/webh5/courseDetails.jsp";

        // Example: cid 42 appends ?cid=42 to the page address.
        url += "?cid=" + bean.cid;

        // The image is set only for a non-empty logo. Otherwise the reused ShareBean keeps
        // whatever image an earlier share set.
        if(!StringUtils.isEmptyString(pimgurl)) {
            shareBean.setImageUrl(pimgurl);
        }

        // The same course link goes into the site, URL, site name and title URL fields.
        shareBean.setSiteUrl(url);
        shareBean.setUrl(url);
        shareBean.setSite(url);
        shareBean.setTitleUrl(url);
        shareBean.setTitle(title);
        shareBean.setContentText(conTent);
        shareBean.setType(2);

        // Replaces the field, so onResume always talks to the most recently created dialog.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(),"CourseShareDialog");
    }

    /**
     * Only the wait and pay buttons reach the presenter; a tv_buynow click matches no case.
     */
    @OnClick({R.id.tv_buynow, R.id.tv_wait_forask, R.id.tv_payforthis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_forask:
                mPresenter.clickItemType(CourseDetailPresenter.TYPE_WAIT);
                break;
            case R.id.tv_payforthis:
                mPresenter.clickItemType(CourseDetailPresenter.TYPE_PAY);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first, against the last dialog created: the one from
        // initData until a share replaces it.
        if(newsShareDialog!=null)newsShareDialog.shareOnResumeDismissLoading();
    }

    @Override
    public void showLoading(boolean isLoadingManual) {

    }

    @Override
    public boolean isViewFinished() {
        // Always reports the view as live, whatever the activity's state.
        return false;
    }

    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showPayDialog() {

    }

    @Override
    public void showWaitDialog() {
    }

    @Override
    public void showHud(String text) {
        // Uses the single HUD created in initData, so it must not be called before onCreate.
        mHud.setLabel(text);
        mHud.show();
    }

    @Override
    public void dissMissHud() {
        mHud.dismiss();
    }



    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showLoginDialog(String orgid) {

    }

    @Override
    public void toShowAliPay(String payInfo, String type) {

    }

    @Override
    public void toShowWeChatPay(PayReq req) {

    }

}
