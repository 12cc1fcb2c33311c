/*
 * Shows a refreshable, paged list of organization dynamics and lets the user open, share,
 * favorite, praise, pin, delete, close or shield each entry. Two paths write the shared mDataList
 * behind NewsRecyclerAdapter: a BaseListLiveDataSource observed in initListener, and NewsContract
 * presenter callbacks such as getListDataSuccess, which refresh triggers. User actions go to the
 * presenter first, and its success callbacks then patch the row at the given position and notify
 * the adapter. onCreate must build the data source, then the views and adapter, then the
 * listeners, before the first pull-to-refresh. Rows whose nid is null or starts with "#" count as
 * still uploading and are blocked from most actions.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.OrgDynamicDetailBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateDynamicEvent;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.dynamics.CreateOrgDynamicsActivity;
import com.brarerio.android.vgbox.presentation.dynamics.OrgDynamicsDetailActivity;
import com.brarerio.android.vgbox.presentation.dynamics.praise.PraiseListActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.home.NewsContract;
import com.brarerio.android.vgbox.presentation.home.NewsPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.CacheFileNames;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图片视频动态的列表界面
 */
public class ImageAndVideoTrendsActivity extends BaseActivity implements NewsContract.GetNewsView {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.rl_release)
    RelativeLayout mRlRelease;
    /**
     * Used as the confirm-button color in showDeleteConfirmDialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.rel_send_bottom)
    RelativeLayout relSendBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rel_topbar)
    RelativeLayout mRelTopbar;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_toSend)
    ImageView imgToSend;

    /**
     * Created in initView and shown or dismissed only through showLoading.
     */
    private KProgressHUD mHud;


    /**
     * Assigned only in setPresenter; every click handler calls through it.
     */
    private NewsContract.GetNewsPresenter mPresenter;


    /**
     * Backing list shared with mAdapter. Positions handed to dialogs, the presenter and its
     * callbacks are indexes into this list at the moment the request was made.
     */
    private List<InformationBean.DataBean> mDataList = new ArrayList<>();

    /**
     * Returned to the caller in onBackPressed together with canRefresh.
     */
    private int allCount = 0;
    private boolean canRefresh = false;
    private NewsRecyclerAdapter mAdapter;
    private DropUpListDialog mMoreOptionsDialog;
    private NewsShareDialog newsShareDialog;
    private int mPosition;
    /**
     * Gates the fade of the release button in the scroll listener; both fade directions require it
     * to be true.
     */
    private boolean mShowReleaseFlg = true;
    private Animation mShowAnimation, mHideAnimation;

    private DialogMultiSelect deleteDynamicBottomDialog;
    /**
     * Paged list source built in initData and observed in initListener; onCreate starts its first
     * load.
     */
    private BaseListLiveDataSource<InformationBean> mListDataSource;
    @BindView(R.id.ll_upload_img_video)
    LinearLayout llUploadImgVideo;
    /**
     * Parsed from the "arg_orgbean_json" extra; gotoSendImageAndVideo does nothing while it is
     * null.
     */
    private MainEditedBean.MapBean allBean;
    private OrgDynamicDetailBean.ListBean mHeadListBean;
    private static final int REQ_IMAFE_VIDEO = 100;
    /**
     * Labels of the most recently opened more-options dialog, rebuilt on each clickMore.
     */
    String[] menuItems;
    private String dyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_and_video_trends);
        ButterKnife.bind(this);

        // initData must run before initListener, which observes mListDataSource, and initView must
        // run before it too, because it creates the mAdapter that initListener registers listeners
        // on.
        initData();
        initView();
        initListener();

        // Starts the first page load; the result arrives in the LiveData observer set up in
        // initListener.
        mListDataSource.onPullToRefresh();
    }

    private void initData() {
        // Anonymous subclass that supplies the request path, parameters and cache settings; paging
        // and delivery are handled by the base class.
        mListDataSource = new BaseListLiveDataSource<InformationBean>() {


            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                // Fixed activity flag "04" for every page request from this screen.
                params.put("activityflg", "04");
                return params;
            }

            @Override
            protected String getRequestPath() {
                return "appGetNewsList";
            }

            @Override
            protected String getCacheKey() {
                // Cache key is the request path plus the user id plus "_dynamic"; for uid "u1" it
                // is "appGetNewsListu1_dynamic", so each user gets a separate cache entry.
                return getRequestPath() + UserRepository.getInstance().getUid() + "_dynamic";
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }
        };

        // The presenter is given this view; mPresenter itself is filled in only when setPresenter
        // is called.
        new NewsPresenter(this);
    }

    private void initListener() {
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skips the widget update once the activity is finishing.
                if (!ImageAndVideoTrendsActivity.this.isViewFinished() && srl != null) {
                    srl.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (ImageAndVideoTrendsActivity.this.isViewFinished()) {
                    return;
                }

                // Both refresh and load-more are finished because the error can come from either
                // kind of request.
                srl.finishRefresh();
                srl.finishLoadMore();
                ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, msg);
            }
        });

        // Observer bound to this activity's lifecycle; it ignores null results and runs only after
        // views are bound.
        mListDataSource.getListLiveData().observe(this, informationBean -> {

            if (informationBean == null || srl == null) {
                return;
            }

            rlRefresh.setVisibility(View.GONE);

            // On the first page the list is replaced instead of appended, and setting the adapter
            // again makes the RecyclerView rebuild its views from the cleared list.
            if (mListDataSource.isFirstPage()) {
                mDataList.clear();
                recyclerview.setAdapter(mAdapter);
                //没数据显示无数据界面
                if (informationBean.getData().size() > 0) {
                    mLlNoData.setVisibility(View.GONE);
                } else {
                    mLlNoData.setVisibility(View.VISIBLE);
                    // An empty first page shows the no-data layout and also disables further
                    // load-more.
                    srl.finishLoadMoreWithNoMoreData();
                }
                srl.finishRefresh();

            } else {
                srl.finishLoadMore();
            }

            // Rows from every page are appended here, after the first-page branch has cleared the
            // list.
            mDataList.addAll(informationBean.getData());
            mAdapter.notifyDataSetChanged();

        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListDataSource.onPullToRefresh();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });


        //新闻资讯条目点击
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<InformationBean.DataBean>() {
            @Override
            public void onItemClick(InformationBean.DataBean bean, int position) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }

                // A null nid or one starting with "#" marks a dynamic still being uploaded, so
                // neither the click report nor navigation happens.
                if (bean.getNid() == null || bean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "动态正在上传中，请稍后再试");
                    return;
                }


                // Reports the click to the presenter and opens the detail screen at once; the read
                // flag is set locally in toDetailActivity and again in userClickSuccess.
                mPresenter.userClick(position, bean.getNid(), bean.getOrgid());
                toDetailActivity(position);
            }
        });
        // Second listener, of the adapter's own interface, handling the per-row buttons: more
        // options, praise, comment list and praise list.
        mAdapter.setOnItemClickListener(new NewsRecyclerAdapter.onItemClickListener() {
            @Override
            public void clickMore(int position) {

                final InformationBean.DataBean item = mDataList.get(position);
                if (item.getNid() == null || item.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "动态正在上传中，请稍后再试");
                    return;
                }

                // A new dialog is created on each click, so the menu always matches the row's
                // current flags.
                mMoreOptionsDialog = new DropUpListDialog(ImageAndVideoTrendsActivity.this, R.style.transdialog);
                List<String> menus = new ArrayList<>();
                menuItems = new String[]{};
                //所有用户都有分享。
                menus.add("分享");

                // The favorite entry toggles on the row's flag: "01" offers "取消收藏", any other
                // value offers "收藏".
                if (TextUtils.equals(item.getFavoriteflg(), "01")) {
                    menus.add("取消收藏");
                } else {
                    menus.add("收藏");
                }
                String activityFlg = item.getActivityflg();

                // Pin entries appear only for activity flags "00" or "04", and only when the row
                // belongs to the current organization and the user holds organization identity.
                if ((TextUtils.equals("00", activityFlg) || TextUtils.equals("04", activityFlg))) {
                    //本机构的动态才能进行置顶操作
                    if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), item.getOrgid()) && UserRepository.getInstance().isOrgIdenty()) {
                        if (TextUtils.equals(item.getOntop(), "01")) {
                            menus.add("取消置顶");
                        } else {
                            menus.add("置顶");
                        }
                    }
                }

                // Delete or close is offered when the row is in the current organization and the
                // user created it or is a manager, unless delflg is already "02". Example:
                // showtype "06" with groupingnum 3 gives "关闭"; with groupingnum 0 it gives "删除".
                if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), item.getOrgid())
                        && (TextUtils.equals(UserRepository.getInstance().getUid(), item.getCreateuid()) || UserRepository.getInstance().isManager())) {
                    if (!TextUtils.equals("02", item.getDelflg())) {
                        if (item.getShowtype().equals("06")) {
                            if (item.getGroupingnum() > 0) {
                                menus.add("关闭");
                            } else {
                                menus.add("删除");
                            }
                        } else {
                            if (TextUtils.equals("01", item.getActivityflg())) {
                                if (item.getGroupingnum() > 0 || item.getActivitynum() > 0) {
                                    menus.add("关闭");
                                } else {
                                    menus.add("删除");
                                }
                            } else {
                                menus.add("删除");
                            }
                        }
                    }
                } else {
                    //本人发布的不显示屏蔽
                    if (!TextUtils.equals(UserRepository.getInstance().getUid(), item.getCreateuid())) {
                        menus.add("屏蔽");
                    }
                }

                // The list becomes the array the dialog shows; its order is the order the entries
                // were added above.
                menuItems = menus.toArray(new String[menus.size()]);
                mMoreOptionsDialog.addViews(Arrays.asList(menuItems), 45);
                mMoreOptionsDialog.setTvTitleVisibility(View.GONE);

                mMoreOptionsDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
                    @Override
                    public void onClick(int index, String menuText) {
                        // Dispatch is by label text, so each case string must stay identical to
                        // the label added when building the menu.
                        switch (menuText) {
                            case "分享":
                                share(item);
                                break;
                            case "删除":
                            case "关闭":
                                delete(position);
                                break;
                            case "屏蔽":
                                shield(position);
                                break;
                            case "收藏":
                            case "取消收藏":
                                // The favorite type sent is "14" for activity flag "04" rows and
                                // "02" for all others; the row's current favoriteflg is passed so
                                // the presenter callback can flip it.
                                if (TextUtils.equals("04", item.getActivityflg())) {
                                    mPresenter.addFavorite(item.getNid(), item.getCreateuid(), "14", item.getFavoriteflg(), position);
                                } else {
                                    mPresenter.addFavorite(item.getNid(), item.getCreateuid(), "02", item.getFavoriteflg(), position);
                                }
                                break;
                            case "置顶":
                                //置顶
                                onTop(position, "01", item.getNid(), item.getOrgid());
                                break;
                            case "取消置顶":
                                onTop(position, "00", item.getNid(), item.getOrgid());
                                break;
                        }
                        // Runs after every choice, so the dialog closes even when the chosen
                        // action opens another dialog.
                        mMoreOptionsDialog.dismiss();
                    }
                });

                mMoreOptionsDialog.show();


            }

            @Override
            public void clickPraise(String praiseType, int position) {
                InformationBean.DataBean bean = mDataList.get(position);

                if (bean.getNid() == null || bean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "动态正在上传中，请稍后再试");
                    return;
                }

                // The request is sent before the local change; the row is not rolled back here if
                // the request later fails.
                mPresenter.addPraise(praiseType, mDataList.get(position).getNid(), "02",
                        mDataList.get(position).getCreateuid(), mDataList.get(position).getOrgid(), position);

                //更新UI
                if (TextUtils.equals(praiseType, "00")) {
                    bean.setPraiseflg("01");
                    bean.setPracnt(bean.getPracnt() + 1);
                } else {
                    bean.setPraiseflg("00");
                    bean.setPracnt(bean.getPracnt() > 0 ? bean.getPracnt() - 1 : 0);
                }
                // Payload-based update so the adapter can refresh only the praise and comment
                // counts instead of rebinding the whole row.
                mAdapter.notifyDataItemChanged(position, "payloads_praise_comment_cnt_update");
            }

            @Override
            public void toCommentList(int position, boolean commentFlg) {
                InformationBean.DataBean bean = mDataList.get(position);

                if (bean.getNid() == null || bean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "动态正在上传中，请稍后再试");
                    return;
                }

                // Opens the comment list with the row position and RequestCode.COMMENT_LIST as the
                // request code.
                CommentActivity.startCommentActivity(ImageAndVideoTrendsActivity.this,
                        bean.getNid(), "02", bean.getCreateuid(), bean.getOrgid(), position, commentFlg, RequestCode.COMMENT_LIST);
            }

            @Override
            public void toPraiseList(int position) {
                InformationBean.DataBean bean = mDataList.get(position);
                if (bean.getNid() == null || bean.getNid().startsWith("#")) {
                    ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "动态正在上传中，请稍后再试");
                    return;
                }
                // The praise list opens only when the row has at least one praise.
                if (bean.getPracnt() > 0) {
                    PraiseListActivity.startPraiseActivity(ImageAndVideoTrendsActivity.this, bean.getNid());
                }
            }

        });

    }

    private void initView() {
        mHud = KProgressHUD.create(this);
        Intent intent = getIntent();
        // Gson returns null for a null string, so a missing extra leaves allBean null and disables
        // publishing.
        allBean = new Gson().fromJson(intent.getStringExtra("arg_orgbean_json")
                , MainEditedBean.MapBean.class);
        dyid = getIntent().getStringExtra("arg_dyid");
        imgToSend.setVisibility(View.VISIBLE);
        relSendBottom.setVisibility(View.VISIBLE);
        tvNoData.setText("暂无动态赶快发布吧~");
        srl.setEnableRefresh(true);
        // The adapter holds the same mDataList instance, so changes to the list appear after a
        // notify call.
        mAdapter = new NewsRecyclerAdapter(this, mDataList);

        recyclerview.setLayoutManager(new LinearLayoutManager(ImageAndVideoTrendsActivity.this));
        recyclerview.setAdapter(mAdapter);

        mShowAnimation = new AlphaAnimation(0, 1);
        mShowAnimation.setDuration(500);
        mHideAnimation = new AlphaAnimation(1, 0);
        mHideAnimation.setDuration(500);


        // Fades the release button out when scrolling starts and back in when scrolling stops,
        // checking the current visibility so each fade runs once per change.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mRlRelease == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (mRlRelease.getVisibility() == View.GONE && mShowReleaseFlg) {
                        animaRun(true);
                    }

                } else {
                    if (mRlRelease.getVisibility() == View.VISIBLE && mShowReleaseFlg) {
                        animaRun(false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


    }

    /**
     * true fades the release button in, false fades it out.
     */
    private void animaRun(boolean b) {
        if (b) {
            // Made visible before the fade-in starts so the animation can be seen.
            mRlRelease.setVisibility(View.VISIBLE);
            mRlRelease.setAnimation(mShowAnimation);
            mShowAnimation.start();
        } else {
            mRlRelease.setAnimation(mHideAnimation);
            mHideAnimation.start();
            // Hidden right after the fade-out starts.
            mRlRelease.setVisibility(View.GONE);
        }
    }


    private void toDetailActivity(int position) {
        InformationBean.DataBean bean = mDataList.get(position);

        // Rows with showtype "04" open the organization main page rather than an item detail
        // screen.
        if (TextUtils.equals("04", bean.getShowtype())) {
            //跳转机构详情页面
            OrgMainPageBiz orgMainPageBiz = new OrgMainPageBiz(ImageAndVideoTrendsActivity.this);
            orgMainPageBiz.go2OrgMainPage(bean.getOrgid(), bean.getOname(), bean.getLogo());
        } else {

            //图片视频动态进入详情
            if (TextUtils.equals("04", bean.getActivityflg())) {
                // Opened with RequestCode.DYNAMIC_DETAIL, then the row is marked read locally.
                OrgDynamicsDetailActivity.startCommentActivity(this, bean.getNid(), "02", bean.getCreateuid(),
                        bean.getOrgid(), position, RequestCode.DYNAMIC_DETAIL);
                bean.setReadflg("01");
                mAdapter.notifyDataItemChanged(position, "payloads_news_read_flg");

            } else {
                Intent intent;
                //活动
                if (TextUtils.equals("01", bean.getActivityflg())) {
                    if (TextUtils.equals("01", bean.getTempletflg())) {
                        //自定义模板
                        intent = new Intent(this, CustomCampaignDetailActivity.class);

                    } else {
                        //新模板
                        intent = new Intent(this, NewCampaignTemplateDetailActivity.class);
                    }
                } else if ("02".equals(bean.getActivityflg())) {
                    //拼团课程
                    intent = new Intent(this, CollageCourseDetailActivity.class);
                } else {
                    intent = new Intent(this, NewsDetailActivity.class);
                }
                // Every detail screen in this branch gets the same extras, including the position
                // and the whole row bean.
                intent.putExtra("arg_normal_news_position", position);
                intent.putExtra("arg_normal_news_data_bean", bean);
                intent.putExtra("arg_grouping_num", bean.getGroupingnum());
                intent.putExtra("arg_nid", bean.getNid());
                intent.putExtra("arg_org_name", bean.getOname());

                // All of these screens share RequestCode.DELETE_INFO_NEWS as the request code.
                startActivityForResult(intent, RequestCode.DELETE_INFO_NEWS);
                bean.setReadflg("01");
                mAdapter.notifyDataItemChanged(position, "payloads_news_read_flg");
            }
        }


    }

    private void delete(final int position) {
        final InformationBean.DataBean item = mDataList.get(position);

        //本地未上传的图片/视频动态，直接删除
        if (item.getNid() == null || item.getNid().startsWith("#")) {
            FileUtils.removeDynamicCache(this, item.getNid());
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The confirmation text follows the same rules as the menu: group items and campaigns with
        // participants get a close message, others a delete message.
        String finalMessage = "";
        if (item.getShowtype().equals("06")) {
            if (item.getGroupingnum() > 0) {
                //关闭拼团
                finalMessage = "关闭后该拼团将不再对外展示，确认关闭？";
            } else {
                //删除拼团
                finalMessage = "确认删除这个拼团？";
            }
        } else if (TextUtils.equals("01", item.getActivityflg())) {
            if (item.getGroupingnum() > 0 || item.getActivitynum() > 0) {
                finalMessage = "关闭后该活动将不再对外展示，确认关闭？";
            } else {
                finalMessage = "确认删除这个活动？";
            }
        } else {
            finalMessage = "确认删除这条资讯？";
        }
        final String finalMessage1 = finalMessage;
        DialogUtil.showConcernDialog(this, finalMessage,
                "确认", "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Close versus delete is decided by whether the chosen message contains
                        // "关闭"; close passes false to the presenter and delete passes true.
                        if (finalMessage1.contains("关闭")) {
                            // An item whose delflg is already "02" is not sent again; only a toast
                            // is shown.
                            if (TextUtils.equals("02", item.getDelflg())) {
                                ToastUtil.toastCenter(ImageAndVideoTrendsActivity.this, "已关闭");
                            } else {
                                mPresenter.delete(item.getNid(), position, false);
                            }
                        } else {
                            mPresenter.delete(item.getNid(), position, true);
                        }
                    }
                });


    }


    private void onTop(int position, String topflg, String nid, String orgid) {
        // Pinning needs a saved dynamic and an organization id; empty or pending values return
        // without any request.
        if (TextUtils.isEmpty(nid) || nid.startsWith("#") || TextUtils.isEmpty(orgid)) {
            return;
        }
        mMoreOptionsDialog.dismiss();
        // Pinning ("01") first asks how many items are already pinned, and onOrgNewsOnTopNums
        // decides whether to confirm; unpinning calls setOnTop directly.
        if ("01".equals(topflg)) {
            mPresenter.getTopNums(position, topflg, nid, orgid);
        } else {
            mPresenter.setOnTop(position, topflg, nid, orgid);
        }

    }

    private void shield(final int position) {

        // Rows with showtype "04" shield the organization, all others shield the creating user;
        // the same test picks both the message and the request.
        DialogUtil.showConcernDialog(this, mDataList.get(position).getShowtype().equals("04") ?
                        "确认屏蔽此机构?"
                        :
                        "确认屏蔽此用户发布的资讯？",
                "确认",
                "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (mDataList.get(position).getShowtype().equals("04")) {
                            // The organization is shielded with type "03", the creator with type
                            // "01".
                            mPresenter.shield(mDataList.get(position).getOrgid(), "03", position);
                        } else {
                            mPresenter.shield(mDataList.get(position).getCreateuid(), "01", position);
                        }

                    }
                });


    }

    private void share(InformationBean.DataBean dataBean) {
        mPresenter.share(dataBean);
    }


    private void showDeleteBottomDialog(final OrgDynamicDetailBean.ListBean item) {

        // Single-choice bottom dialog whose only entry leads to showDeleteConfirmDialog.
        String[] items = {"删除本条动态"};

        deleteDynamicBottomDialog = new DialogMultiSelect(this, true, null, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                deleteDynamicBottomDialog.dismiss();
                showDeleteConfirmDialog(item);

            }
        });
        deleteDynamicBottomDialog.show();

    }

    private void showDeleteConfirmDialog(final OrgDynamicDetailBean.ListBean bean) {

        DialogUtil.showConcernReminderWithColorDialog(this, "提示",
                "您确认要删除该条动态吗？", "取消",
                "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void cancel() {


                    }

                    @Override
                    public void confirm() {

                    }
                });


    }

    /**
     * The top-bar send icon, the floating release button and the bottom bar all lead to the same
     * publish screen.
     */
    @OnClick({R.id.img_finish, R.id.img_toSend, R.id.rel_send_bottom, R.id.rl_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                onBackPressed();
                break;
            case R.id.img_toSend:
            case R.id.rl_release:
            case R.id.rel_send_bottom:
                gotoSendImageAndVideo();
                break;
        }
    }

    private void gotoSendImageAndVideo() {
        // Publishing needs the organization bean from the launching intent.
        if (allBean == null) {
            return;
        }
        Intent toImgAndVideo = new Intent(this, CreateOrgDynamicsActivity.class);
        startActivity(toImgAndVideo);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Passes allCount and canRefresh back to the caller with RESULT_OK before finishing.
        Intent intent = new Intent();
        intent.putExtra("info_counts", allCount);
        intent.putExtra("can_refresh", canRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取缓存动态数据
     */
    private List<InformationBean.DataBean> getCacheDynamicList() {
        // Returns an empty list when there is no cache file or it holds no rows, so callers can
        // add the result without a null check.
        List<InformationBean.DataBean> cacheDataList = new ArrayList<>();

        InformationBean cacheDynamicList = FileCacheManager.getInstance(MyApplication.getContext()).getCache(CacheFileNames.TEMP_DYMANIC_INFO, InformationBean.class);
        if (cacheDynamicList != null && cacheDynamicList.getData() != null && cacheDynamicList.getData().size() > 0) {
            InformationBean informationBean = FileCacheManager.getInstance(MyApplication.getContext())
                    .getCache(CacheFileNames.TEMP_DYMANIC_INFO, InformationBean.class);
            cacheDataList.addAll(informationBean.getData());
        }
        return cacheDataList;
    }

    @Override
    public void setPresenter(NewsContract.GetNewsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(final boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<InformationBean.DataBean> newsData, boolean append) {
        // A non-append result replaces the list: cached local dynamics come first, then the server
        // rows.
        if (!append) {
            //加载网络数据之前，先清空
            mDataList.clear();

            List<InformationBean.DataBean> cacheDynamicList = getCacheDynamicList();
            if (!CommonUtil.isListEmpty(cacheDynamicList)) {
                mDataList.addAll(cacheDynamicList);
            }

            mDataList.addAll(newsData);
            mAdapter.notifyDataSetChanged();
            // Recorded only on a full reload, not on an appended page.
            MyApplication.updateNewsTime();
        } else {
            // Appended rows follow the existing ones, and positions 0 through the new size are
            // then notified as changed.
            mDataList.addAll(newsData);
            mAdapter.notifyItemRangeChanged(0, mDataList.size());
        }
        // Shows or hides the no-data layout from the list size after the update.
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {

    }

    @Override
    public void noData() {
        // Empties the list, shows the no-data layout and ends any running refresh or load-more.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void getNoticeDataSuccess(List<NoticeBarData.DataBean> bean) {

    }

    @Override
    public void getNoticeDataFailed() {

    }

    @Override
    public boolean getFlg() {
        return false;
    }

    @Override
    public void userClickSuccess(int position) {
        // Ignores results that arrive after the activity starts finishing.
        if (isViewFinished()) {
            return;
        }
        mDataList.get(position).setReadflg("01");
        mAdapter.notifyDataItemChanged(position, "payloads_news_read_flg");

    }

    @Override
    public void userClickFail(String msg) {
        if (isViewFinished()) {
            return;
        }

        Debug.log(TAG, "userClickFail:" + msg);

    }

    @Override
    public void onAddPraiseSuccess(int position, String topflg) {
        if (isViewFinished()) {
            return;
        }
        Debug.log(TAG, "点赞成功");
    }

    @Override
    public void onAddFavourSuccess(int position, String favoriteflg) {
        if (isViewFinished()) {
            return;
        }
        // favoriteflg is the value before the request. Example: "01" shows "取消成功" and stores "00";
        // any other value shows "收藏成功" and stores "01".
        ToastUtil.toastCenter(this, TextUtils.equals(favoriteflg, "01") ? "取消成功" : "收藏成功");

        mDataList.get(position).setFavoriteflg(TextUtils.equals(favoriteflg, "01") ? "00" : "01");
        mAdapter.notifyDataItemChanged(position);

    }

    @Override
    public void onShieldSuccess(int position) {
        ToastUtil.toastCenter(this, "屏蔽成功");
    }

    @Override
    public void doShare(ShareBean bean) {
        newsShareDialog = NewsShareDialog.newInstance(bean);
        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    @Override
    public void newsSetTopSuccess(int position, String topflg) {
        // A pinned row is moved to index 0 in the list and the adapter, then the list is reloaded
        // from the server; unpinning only reloads.
        if (TextUtils.equals("01", topflg)) {
            ToastUtil.toastCenter(this, "置顶成功");
            InformationBean.DataBean newsBean = mDataList.get(position);
            newsBean.setOntop("01");
            mDataList.remove(position);
            mDataList.add(0, newsBean);
            mAdapter.notifyItemMoved(position, 0);
            refresh();
        } else {
            ToastUtil.toastCenter(this, "取消置顶成功");
            refresh();
        }


    }

    @Override
    public void onDeleteSuccess(int position, boolean delete) {
        if (isViewFinished()) {
            return;
        }
        // true removes the row; false keeps it and sets delflg "02", which also hides delete and
        // close in its next menu.
        if (delete) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
            ToastUtil.toastCenter(this, "删除成功");
        } else {
            mDataList.get(position).setDelflg("02");
            mAdapter.notifyDataItemChanged(position, "payloads_close_campaign_or_course");
            ToastUtil.toastCenter(this, "关闭成功");
        }

    }

    @Override
    public void newsSetTopFailed(String msg) {
        Debug.log(TAG, "置顶失败：" + msg);
        ToastUtil.toastCenter(this, "置顶失败");


    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastCenter(this, msg + "");
    }

    @Override
    public boolean isViewFinished() {
        // Finishing counts as finished, so callbacks arriving during finish are dropped by the
        // methods that check this.
        return isFinishing();
    }

    @Override
    public void loadComplete() {
        // srl may still be null if called before views are bound.
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadMore();
        }
    }

    @Override
    public void onOrgNewsOnTopNums(int position, int nums, String nid, String orgid) {
        // When at least one item is already pinned, the user must confirm replacing it; otherwise
        // the pin request goes out directly.
        if (nums > 0) {
            DialogUtil.showConcernDialog(this, "当前已有置顶动态，确定要替换？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    mPresenter.setOnTop(position, "01", nid, orgid);
                }
            });

        } else {
            mPresenter.setOnTop(position, "01", nid, orgid);
        }

    }

    /**
     * Full reload through the presenter; its result arrives in getListDataSuccess or noData.
     */
    public void refresh() {
        if (isViewFinished()) {
            return;
        }
        mPresenter.getNewsList(false, false);
    }

    private void setDataStatus() {
        if (isViewFinished()) {
            return;
        }

        // The no-data layout tracks whether mDataList has any rows.
        if (mDataList.size() > 0) {
            mLlNoData.setVisibility(View.GONE);
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
        }

    }


    /**
     * EventBus handler that reloads the list when a CreateDynamicEvent is posted.
     */
    @Subscribe
    public void onCreateEvent(CreateDynamicEvent event){
        refresh();
    }
}
