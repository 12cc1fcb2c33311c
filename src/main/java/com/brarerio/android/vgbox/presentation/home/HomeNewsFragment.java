/*
 * Runs a home screen that combines a paged news feed, a header of four entry tiles with totals and
 * unread badges, and a rotating notice bar shown only to normal users. List data comes from the
 * presenter through the view callbacks, which change dataList and then notify newsAdapter. Refresh
 * and load-more gestures and item taps call back into the presenter. Tile totals are mirrored into
 * per-user preference keys, so the last known numbers appear before fresh counts arrive. EventBus
 * events keep the numbers, the list and the notice bar current, and a download-finished event ends
 * in an install prompt only for an archive whose package name and signatures match the running
 * app.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.circle.SchoolCircleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignTempletDetailActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalRecordDetailActivity;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgListActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AttendEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.event.JPushEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.IndexNewsRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.FileDownloadSuccessEvent;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.student_space.MineSpaceActivity;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.home_recycler.HeaderScrollHelper;
import com.brarerio.android.vgbox.widget.home_recycler.HeaderScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view in NewsContract and receives the header tile clicks through
 * RxAction. It also hands its RecyclerView to the header scroll view as the scrollable container.
 */
public class HomeNewsFragment extends FragmentBase implements NewsContract.GetNewsView, RxAction.OnActionListener, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.rv_home_news)
    RecyclerView mRvHomeNews;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for newsAdapter; the fragment changes it and then notifies the adapter. It is
     * created once and kept when initInfoView rebuilds the adapter, so a rebuilt adapter starts
     * with the current items.
     */
    List<InformationBean.DataBean> dataList;
    IndexNewsRecyclerAdapter newsAdapter;
    @BindView(R.id.lt_no_news)
    LinearLayout mLlNoNews;

    /**
     * Progress dialog, created on the first showLoading call and reused after that.
     */
    private KProgressHUD mHud;

    /**
     * Assigned only in setPresenter. Every list, notice, click and pin action goes through it, so
     * it must be set before initData reaches refreshList.
     */
    private NewsContract.GetNewsPresenter mPresenter;

    @BindView(R.id.vf_notification)
    ViewFlipper mVfNoticeBar;

    @BindView(R.id.tv_org_num)
    TextView mTvOrgNum;
    @BindView(R.id.tv_circle_num)
    TextView mTvCircleNum;
    @BindView(R.id.tv_growth_record_num)
    TextView mTvGrowthRecordNum;
    @BindView(R.id.tv_class_course_num)
    TextView mTvClassCourseNum;

    @BindView(R.id.rl_circle)
    RelativeLayout mRlCircle;
    @BindView(R.id.rl_class_course)
    RelativeLayout mRlClassCourse;
    @BindView(R.id.rl_growth_record)
    RelativeLayout mRlGrowthRecord;

    /**
     * Inflated once in initData. noData, getListDataSuccess and loadComplete hide it again;
     * getListDataFail leaves it as it is.
     */
    @BindView(R.id.vs_refresh)
    ViewStub mVsRefresh;

    @BindView(R.id.tv_new_org)
    TextView mTvNewOrg;
    @BindView(R.id.tv_new_circle)
    TextView mTvNewCircle;
    @BindView(R.id.tv_new_growth_record)
    TextView mTvNewGrowthRecord;
    @BindView(R.id.tv_new_class_course)
    TextView mTvNewClassCourse;

    @BindView(R.id.tv_tab_class_course)
    TextView mTvTabClassCourse;
    @BindView(R.id.tv_tab_org)
    TextView mTvTabOrg;
    @BindView(R.id.rl_org)
    RelativeLayout mRlOrg;
    @BindView(R.id.nsv_home_news)
    HeaderScrollView scrollView;

    /**
     * Preference keys built in initCache from a per-account suffix. They stay null if no user bean
     * existed when initInfoView ran.
     */
    private String mShopNumKey, mCircleNumKey, mRecordNumKey;
    private String TAG = HomeNewsFragment.class.getSimpleName();
    private LinearLayoutManager linearLayoutManager;
    private Context mContext;
    /**
     * Each cache mirrors the last value written under its key, so an unchanged count causes no
     * preference write. Starting at "" means the first real count always differs and gets stored;
     * for example, an org count of 0 compares "0" with "" and is written.
     */
    private String mShopNumCache = "", mCircleNumCache = "", mRecordNumCache = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        // The new presenter is not stored here; the fragment only gets it through setPresenter.
        new NewsPresenter(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroyView. Events arrive in refresh on
        // the main thread.
        EventBus.getDefault().register(this);

        // A ViewStub can be inflated only once, because inflating removes it from its parent. A
        // second inflate call throws IllegalStateException.
        mVsRefresh.inflate();

        // Must run before initPageListener, which dereferences newsAdapter to attach the item
        // click listener.
        initInfoView();

        initPageListener();

        //获取列表数据
        refreshList(false);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Stores the host context handed to onAttach.
        this.mContext = mContext;
    }

    @Override
    public void onDestroyView() {
        // Undoes the adapter registration and the EventBus registration made in initData.
        // Otherwise events could reach views that no longer exist.
        super.onDestroyView();
        //取消注册Adapter
        newsAdapter.unRegister();
        EventBus.getDefault().unregister(this);
    }

    private void initInfoView() {

        // The class/course tile shows the user bean's clacount string as it is. The tile is left
        // unchanged when there is no user bean.
        if (UserRepository.getInstance().getUserBean() != null) {
            mTvClassCourseNum.setText(UserRepository.getInstance().getUserBean().getClacount());
        }

        // Organisation identity picks the tab labels for the class/course tile and the org tile.
        // Both are re-read each time this method runs after an identity change.
        if (UserRepository.getInstance().isOrgIdenty()) {
            mTvTabClassCourse.setText("班级管理");
        } else {
            mTvTabClassCourse.setText("我的课程");
        }

        if (UserRepository.getInstance().isOrgIdenty()) {
            mTvTabOrg.setText("关联机构");
        } else {
            mTvTabOrg.setText("机构师资");
        }
        // Cache keys are per account, so different users or organisations read and write separate
        // stored totals. This must come before initCacheNewNoticeCount, which compares against the
        // caches and writes to these keys.
        if (UserRepository.getInstance().getUserBean() != null)
            initCache(UserRepository.getInstance().getUserBean().getUser().getUid() + UserRepository.getInstance().getUserBean().getUser().getOrgid());

        initCacheNewNoticeCount();

        // Lets the header scroll view query getScrollableView, which returns the news
        // RecyclerView.
        scrollView.setCurrentScrollableContainer(this);

        // Null only on the first call. Later calls from refresh keep the existing list and its
        // items.
        if (dataList == null)
            dataList = new ArrayList<>();

        // A new adapter and layout manager are created on every call, including the calls made by
        // ReLoginEvent, ChangeIdentyEvent and UpdateInfoComNumEvent.
        newsAdapter = new IndexNewsRecyclerAdapter(getActivity(), dataList, true);

        linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRvHomeNews.setHasFixedSize(true);
        mRvHomeNews.setLayoutManager(linearLayoutManager);
        mRvHomeNews.setAdapter(newsAdapter);

    }

    private void initPageListener() {

        // Pull-to-refresh asks for the first page with both flags false. It then sets the same
        // item click listener on newsAdapter again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getNewsList(false, false);
                newsAdapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mPresenter.userClick(position, dataList.get(position).getNid(), dataList.get(position).getOrgid());
                        toDetailActivity(position);
                    }

                    @Override
                    public void onItemLongClick(int position) {

                    }
                });
            }
        });


        // Load-more differs from refresh only in passing true as the second flag to getNewsList.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getNewsList(false, true);
                newsAdapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mPresenter.userClick(position, dataList.get(position).getNid(), dataList.get(position).getOrgid());
                        toDetailActivity(position);
                    }

                    @Override
                    public void onItemLongClick(int position) {

                    }
                });
            }
        });


        // Each tile tap reaches onAction, which sends it to click by view id.
        RxBindingClick.clicks(mRlClassCourse, this);
        RxBindingClick.clicks(mRlOrg, this);
        RxBindingClick.clicks(mRlCircle, this);
        RxBindingClick.clicks(mRlGrowthRecord, this);

        // A tap reports the item's nid and orgid to the presenter and then opens the detail
        // screen. Both steps index dataList by adapter position, so the list must match what the
        // adapter shows.
        newsAdapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mPresenter.userClick(position, dataList.get(position).getNid(), dataList.get(position).getOrgid());
                toDetailActivity(position);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });


    }

    /**
     * Routes a tapped item. showtype "04" opens the organisation main page. Otherwise activityflg
     * picks the screen: "01" opens a campaign detail screen, and templetflg "02" selects
     * CampaignTemplateDetailActivity over CampaignTempletDetailActivity. "02" opens the collage
     * course detail screen, and any other value opens NewsDetailActivity.
     */
    private void toDetailActivity(int position) {
        InformationBean.DataBean dataBean = dataList.get(position);
        // For example, an item with showtype "04" never reaches the intent branch, so no position
        // or bean extras are sent.
        if ("04".equals(dataBean.getShowtype())) {
            new OrgMainPageBiz(getActivity()).go2OrgMainPage(dataBean.getOrgid(), dataBean.getOname(), dataBean.getLogo());
        } else {
            Intent intent;
            if ("01".equals(dataBean.getActivityflg())) {
                if (TextUtils.equals("02", dataBean.getTempletflg())) {
                    intent = new Intent(getActivity(), CampaignTemplateDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), CampaignTempletDetailActivity.class);
                }
            } else if ("02".equals(dataBean.getActivityflg())) {
                intent = new Intent(getActivity(), CollageCourseDetailActivity.class) ;
            } else {
                if (dataBean == null)
                    return;
                intent = new Intent(getActivity(), NewsDetailActivity.class);
            }
            intent.putExtra("arg_normal_news_position", position);
            intent.putExtra("arg_normal_news_data_bean", dataBean);
            getActivity().startActivity(intent);
            // Notifies the row with the news_read_flg payload right after launching, before
            // userClickSuccess sets readflg to "01" and notifies it again.
            newsAdapter.notifyItemChanged(position, "news_read_flg");
        }
    }

    /**
     * Loads the last stored totals for the org, circle and growth record tiles. A key that does
     * not exist leaves both the tile text and its cache untouched, so the cache stays "" until the
     * first live count is written.
     */
    private void initCache(String key) {
        mShopNumKey = "mainpage_shop_num_" + key;
        mCircleNumKey = "mainpage_circle_num_" + key;
        mRecordNumKey = "mainpage_recordnum_num_" + key;
        if (PreferenceUtil.contains(mShopNumKey)) {
            mShopNumCache = (String) PreferenceUtil.get(mShopNumKey, "0");
            mTvOrgNum.setText(mShopNumCache);
        }
        if (PreferenceUtil.contains(mCircleNumKey)) {
            mCircleNumCache = (String) PreferenceUtil.get(mCircleNumKey, "0");
            mTvCircleNum.setText(mCircleNumCache);
        }
        if (PreferenceUtil.contains(mRecordNumKey)) {
            mRecordNumCache = (String) PreferenceUtil.get(mRecordNumKey, "0");
            mTvGrowthRecordNum.setText(mRecordNumCache);
        }
    }

    /**
     * Applies the repository's NewNoticeBean to the tiles. Each total is shown and written to
     * preferences only when it differs from the cache. Unread badges show "+n" and are hidden at
     * zero. The org and circle badges are capped at 99; the course and growth record badges are
     * not. Nothing changes when the repository has no notice bean.
     */
    private void initCacheNewNoticeCount() {
        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            int courececipenotice = UserRepository.getInstance().getNewNoticeCount().getCourseRecipeNotice();
            if (courececipenotice > 0) {
                mTvNewClassCourse.setText("+".concat(String.valueOf(courececipenotice)));
                mTvNewClassCourse.setVisibility(View.VISIBLE);
            } else {
                mTvNewClassCourse.setVisibility(View.GONE);
            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean newNoticeBean = UserRepository.getInstance().getNewNoticeCount();
            if (newNoticeBean != null) {
                mTvOrgNum.setText(String.valueOf(newNoticeBean.getOrgCnt()));
                if (!mShopNumCache.equals(String.valueOf(newNoticeBean.getOrgCnt()))) {
                    PreferenceUtil.put(mShopNumKey, String.valueOf(newNoticeBean.getOrgCnt()));
                    mShopNumCache = String.valueOf(newNoticeBean.getOrgCnt());
                }
                int coucount = newNoticeBean.getConcount();
                if (coucount > 0) {
                    // For example, a concount of 150 shows "+99", 7 shows "+7", and 0 hides the
                    // badge.
                    mTvNewOrg.setText(new StringBuilder().append("+").append(coucount > 99 ? 99 : coucount).toString());
                    mTvNewOrg.setVisibility(View.VISIBLE);
                } else {
                    mTvNewOrg.setVisibility(View.GONE);
                }

            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean newNoticeBean = UserRepository.getInstance().getNewNoticeCount();
            if (newNoticeBean != null) {
                mTvCircleNum.setText(String.valueOf(newNoticeBean.getGroupCnt()));
                if (!mCircleNumCache.equals(String.valueOf(newNoticeBean.getGroupCnt()))) {
                    PreferenceUtil.put(mCircleNumKey, String.valueOf(newNoticeBean.getGroupCnt()));
                    mCircleNumCache = String.valueOf(newNoticeBean.getGroupCnt());
                }
                // Only creators and managers see the circle fans badge. The raw fanscount is kept
                // as the view tag so that click can pass it to the circle screen.
                if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                    mTvNewCircle.setTag(newNoticeBean.getFanscount());
                    // A negative fanscount leaves the badge visibility as it was, while the tag
                    // still holds the negative value.
                    if (newNoticeBean.getFanscount() >= 0) {
                        if (newNoticeBean.getFanscount() > 0) {
                            mTvNewCircle.setText(new StringBuilder().append("+").append(newNoticeBean.getFanscount() <= 99 ? newNoticeBean.getFanscount() : 99).toString());
                            mTvNewCircle.setVisibility(View.VISIBLE);
                        } else {
                            mTvNewCircle.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean newNoticeBean = UserRepository.getInstance().getNewNoticeCount();
            if (newNoticeBean != null) {
                NewNoticeBean.GrowthallmapBean growthbean = newNoticeBean.getGrowthallmap();
                if (growthbean != null) {
                    // Concatenating with "" turns the total into text. When growthallmap is null,
                    // the tile and its cache keep their earlier values.
                    mTvGrowthRecordNum.setText(growthbean.getAllreccnt() + "");
                    if (!String.valueOf(growthbean.getAllreccnt()).equals(mRecordNumCache)) {
                        PreferenceUtil.put(mRecordNumKey, String.valueOf(growthbean.getAllreccnt()));
                        mRecordNumCache = String.valueOf(growthbean.getAllreccnt());
                    }
                    if (growthbean.getNewcnt() > 0) {
                        mTvNewGrowthRecord.setVisibility(View.VISIBLE);
                        mTvNewGrowthRecord.setText("+" + growthbean.getNewcnt());
                    } else {
                        mTvNewGrowthRecord.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * Installs a downloaded package from a fixed folder under external storage. It does nothing
     * when the signature check fails or when no activity can handle the install intent.
     */
    private void installApk(String fileName) {
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "We17新版本/" + fileName);
        // This check gates the install; a file that cannot be parsed also fails it.
        if (!isSignedLikeThisApp(apkFile)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.setDataAndType(FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getPackageName() + ".fileprovider", apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        // Launching only when an activity resolves avoids ActivityNotFoundException on devices
        // with no package installer for this type.
        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            startActivity(intent);
        }
    }

    /**
     * Returns true only when the archive parses, carries signatures, declares this app's package
     * name, and has the same signature array as the installed app.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        // A missing archive, a parse failure or another package name all end here with false,
        // before the installed package is queried.
        if (archiveInfo == null || archiveInfo.signatures == null || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares by position and element, so the archive must have the same
            // number of signatures in the same order.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reloads the notice bar for normal users and hides it for everyone else, then requests the
     * first news page. Nothing happens once the fragment is detached.
     */
    public void refreshList(boolean showHud) {
        if (!isViewFinished()) {
            if (UserRepository.getInstance().isNormal()) {
                mPresenter.getNoticeBar();
            } else {
                mVfNoticeBar.setVisibility(View.GONE);
            }
            // With showHud true, the list jumps to the top and the refresh header animates; with
            // false, the reload happens without that animation.
            if (showHud) {
                mRvHomeNews.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
            // The first flag is the inverse of showHud. For example, initData's refreshList(false)
            // calls getNewsList(true, false), while event-driven reloads call getNewsList(false,
            // false).
            mPresenter.getNewsList(!showHud, false);
        }
    }

    /**
     * Single subscriber for every BaseEvent. The instanceof checks are not exclusive, and
     * JPushEvent is handled in two separate blocks, so one event can trigger several of the
     * updates below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        if (event instanceof CreateInformationEvent || event instanceof CollectManageEvent) {
            refreshList(true);
        }
        if (event instanceof UpdateUserUnLikeEvent) {
            refreshList(true);
        }
        if (event instanceof JPushEvent) {
            String type = ((JPushEvent) event).type;
            // Type "06" first reloads the notice bar here for normal users, and later also updates
            // the growth record tile in the second JPushEvent block.
            if (type.equals("06")) {//接收到极光推送
                if (UserRepository.getInstance().isNormal()) {
                    mPresenter.getNoticeBar();
                }

            }
        }
        if (event instanceof ClassManageEvent) {//班级管理
            if (TextUtils.equals("addClass", ((ClassManageEvent) event).getEvent())) {
                User user = UserRepository.getInstance().getUserBean();
                if (user != null) {
                    // For example, a clacount of "4" becomes 5 on the tile and in the stored user
                    // bean.
                    int claNum = Integer.parseInt(user.getClacount()) + 1;
                    mTvClassCourseNum.setText(String.valueOf(claNum));
                    user.setClacount(String.valueOf(claNum));
                    UserRepository.getInstance().setUserBean(user);
                }
                // Only adding a class asks the repository to log in again; deleting a class just
                // decrements the count.
                UserRepository.getInstance().reLogin();
            }
            if (TextUtils.equals("delClass", ((ClassManageEvent) event).getEvent())) {
                User user = UserRepository.getInstance().getUserBean();
                if (user != null) {
                    int claNum = Integer.parseInt(user.getClacount()) - 1;
                    mTvClassCourseNum.setText(String.valueOf(claNum));
                    user.setClacount(String.valueOf(claNum));
                    UserRepository.getInstance().setUserBean(user);
                }
            }

        }
        // An identity or login change rebuilds the header tiles and adapter, and then reloads the
        // list with the refresh animation.
        if (event instanceof ReLoginEvent || event instanceof ChangeIdentyEvent || event instanceof UpdateInfoComNumEvent) {
            //身份切换面板
            initInfoView();
            refreshList(true);
        }
        // Follow and unfollow adjust the stored org count, starting from 0 when orgCnt is empty or
        // not all digits. For example, "3" with attendFlg true becomes 4. A false flag on 0 stays
        // 0, so the count never goes negative.
        if (event instanceof AttendEvent) {
            User user = UserRepository.getInstance().getUserBean();
            int orgNum = 0;
            if (user != null && !TextUtils.isEmpty(user.getOrgCnt()) && TextUtils.isDigitsOnly(user.getOrgCnt())) {
                orgNum = Integer.parseInt(user.getOrgCnt());
            }
            if (((AttendEvent) event).attendFlg) {
                orgNum++;
            } else {
                if (orgNum > 0)
                    orgNum--;
            }

            if (user != null) {
                user.setOrgCnt(String.valueOf(orgNum));
                UserRepository.getInstance().setUserBean(user);
            }
            mTvOrgNum.setText(String.valueOf(orgNum));
            if (!mShopNumCache.equals(String.valueOf(orgNum))) {
                PreferenceUtil.put(mShopNumKey, String.valueOf(orgNum));
                mShopNumCache = String.valueOf(orgNum);
            }
        }
        // Adds the event's num to the user's stdrdCnt and shows the sum on the growth record tile.
        // For example, "10" with num 2 becomes "12". Nothing changes when stdrdCnt is null or not
        // all digits.
        if (event instanceof CreateGrowthEvent) {
            User user = UserRepository.getInstance().getUserBean();
            if (user != null && user.getStdrdCnt() != null && TextUtils.isDigitsOnly(user.getStdrdCnt())) {
                int stdrdCnt = Integer.parseInt(user.getStdrdCnt());
                int stdrdCount = stdrdCnt + ((CreateGrowthEvent) event).num;
                user.setStdrdCnt(String.valueOf(stdrdCount));
                UserRepository.getInstance().setUserBean(user);
                mTvGrowthRecordNum.setText(String.valueOf(stdrdCount));
                if (!String.valueOf(stdrdCount).equals(mRecordNumCache)) {
                    PreferenceUtil.put(mRecordNumKey, String.valueOf(stdrdCount));
                    mRecordNumCache = String.valueOf(stdrdCount);
                }
            }
        }
        if (event instanceof JPushEvent) {

            String type = ((JPushEvent) event).type;
            // Type "05" updates the circle total and, for creators and managers, the fans badge.
            // It uses the same cap of 99 and the same tag as initCacheNewNoticeCount.
            if ("05".equals(type)) {
                NewNoticeBean noticeBean = ((JPushEvent) event).bean;
                if (noticeBean != null) {
                    mTvCircleNum.setText(String.valueOf(noticeBean.getGroupCnt()));
                    if (!mCircleNumCache.equals(String.valueOf(noticeBean.getGroupCnt()))) {
                        PreferenceUtil.put(mCircleNumKey, String.valueOf(noticeBean.getGroupCnt()));
                        mCircleNumCache = String.valueOf(noticeBean.getGroupCnt());
                    }
                    if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                        mTvNewCircle.setTag(noticeBean.getFanscount());
                        if (noticeBean.getFanscount() >= 0) {
                            if (noticeBean.getFanscount() > 0) {
                                mTvNewCircle.setText(new StringBuilder().append("+").append(noticeBean.getFanscount() > 99 ? 99 : noticeBean.getFanscount()).toString());
                                mTvNewCircle.setVisibility(View.VISIBLE);
                            } else {
                                mTvNewCircle.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Type "04" refreshes the org total and its unread badge, capped at 99.
            if ("04".equals(type)) {
                NewNoticeBean noticeBean = ((JPushEvent) event).bean;
                if (noticeBean != null) {
                    mTvOrgNum.setText(String.valueOf(noticeBean.getOrgCnt()));
                    if (!mShopNumCache.equals(String.valueOf(noticeBean.getOrgCnt()))) {
                        PreferenceUtil.put(mShopNumKey, String.valueOf(noticeBean.getOrgCnt()));
                        mShopNumCache = String.valueOf(noticeBean.getOrgCnt());
                    }
                    int coucount = noticeBean.getConcount();
                    if (coucount > 0) {
                        mTvNewOrg.setText(new StringBuilder().append("+").append(coucount > 99 ? 99 : coucount).toString());
                        mTvNewOrg.setVisibility(View.VISIBLE);
                    } else {
                        mTvNewOrg.setVisibility(View.GONE);
                    }
                }
            }
            // Type "06" updates the growth record total and the new-record badge. A null
            // growthbean sets the tile to "0" but leaves the stored cache unchanged.
            if ("06".equals(type)) {
                NewNoticeBean.GrowthallmapBean growthbean = ((JPushEvent) event).growthbean;
                if (growthbean != null) {
                    mTvGrowthRecordNum.setText(growthbean.getAllreccnt() + "");
                    if (!String.valueOf(growthbean.getAllreccnt()).equals(mRecordNumCache)) {
                        PreferenceUtil.put(mRecordNumKey, String.valueOf(growthbean.getAllreccnt()));
                        mRecordNumCache = String.valueOf(growthbean.getAllreccnt());
                    }
                    if (growthbean.getNewcnt() > 0) {
                        mTvNewGrowthRecord.setVisibility(View.VISIBLE);
                        mTvNewGrowthRecord.setText("+" + growthbean.getNewcnt());
                    } else {
                        mTvNewGrowthRecord.setVisibility(View.GONE);
                    }
                } else {
                    mTvGrowthRecordNum.setText("0");
                }
            }

            // Type "03" shows the course badge with the pushed count and no cap, and hides it at
            // zero or below.
            if ("03".equals(type)) {
                int count = ((JPushEvent) event).count;
                if (count > 0) {
                    mTvNewClassCourse.setText("+".concat(String.valueOf(count)));
                    mTvNewClassCourse.setVisibility(View.VISIBLE);
                } else {
                    mTvNewClassCourse.setVisibility(View.GONE);
                }
            }

        }
        if (event instanceof FileDownloadSuccessEvent) {
            // Hands the downloaded file name to installApk, which resolves it inside its fixed
            // folder.
            installApk(((FileDownloadSuccessEvent) event).fileName);
        }

    }


    /**
     * 设置列表数据的显示状态
     */
    private void setDataStatus() {
        // An empty list shows the placeholder layout; any item hides it.
        if (dataList.size() > 0) {
            mLlNoNews.setVisibility(View.GONE);
        } else {
            mLlNoNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noData() {
        // The presenter reported no items, so the old list is cleared, the placeholder appears and
        // the refresh header closes.
        dataList.clear();
        newsAdapter.notifyDataSetChanged();
        setDataStatus();
        refreshLayout.finishRefresh();
        mVsRefresh.setVisibility(View.GONE);
    }

    @Override
    public void getListDataSuccess(List<InformationBean.DataBean> data, boolean isLazy) {
        if (mVsRefresh != null)
            mVsRefresh.setVisibility(View.GONE);

        // isLazy false means the data replaces the list and closes the refresh header. true means
        // it is appended and closes the load-more footer.
        if (!isLazy) {
            refreshLayout.finishRefresh();
            dataList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        dataList.addAll(data);
        newsAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String error) {
        // A failure keeps the current items and closes both header and footer, since either
        // gesture may have started the request.
        setDataStatus();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastCenter(getActivity(), error);
    }

    @Override
    public void noMoreData() {
        // Stops the footer from offering further pages.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void setPresenter(NewsContract.GetNewsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Created only once and reused for every later show and dismiss.
        if (mHud == null) {
            mHud = KProgressHUD.create(getActivity());
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        // Treats the fragment as finished only once it is detached. Presenter callbacks use this
        // check to avoid touching views afterwards.
        return isDetached();
    }

    @Override
    public void getNoticeDataSuccess(List<NoticeBarData.DataBean> data) {
        // Identity is checked again when the reply arrives, so a user who is no longer normal does
        // not get the bar shown.
        if (!isViewFinished()) {
            if (UserRepository.getInstance().isNormal()) {
                showNoticeBar(data);
            }
        }
    }

    @Override
    public void getNoticeDataFailed() {
        if (!isViewFinished()) {
            // On failure the bar is hidden instead of keeping its old notices.
            mVfNoticeBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the flipper from scratch with one inflated row per notice. Type "02" uses a layout
     * without a type label; every other type uses the notification layout with a label from
     * getTypeTxt.
     */
    private void showNoticeBar(List<NoticeBarData.DataBean> data) {
        mVfNoticeBar.setVisibility(View.VISIBLE);
        mVfNoticeBar.removeAllViews();
        for (final NoticeBarData.DataBean item : data) {
            View view;
            String type = item.getType();
            String claname = item.getClaname();
            String name = item.getName();
            String title = item.getTitle();
            String content = item.getContent();
            String updatetime = item.getUpdatetime();
            int readflg = item.getReadflg();
            if ("02".equals(type)) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainpage_homework, null);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainpage_notification, null);
                TextView tvType = view.findViewById(R.id.tv_type);
                tvType.setText(getTypeTxt(type));
            }
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDes = view.findViewById(R.id.tv_des);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvOval = view.findViewById(R.id.tv_oval);

            // A type "02" notice opens the student's space with a student bean built from the
            // notice. Other types open the growth record detail screen, and both use the notice
            // request code.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("02".equals(type)) {
                        Intent intent = new Intent(getActivity(), MineSpaceActivity.class);
                        ClassListBean.DataBean student_bean = new ClassListBean.DataBean();
                        student_bean.setStname(item.getStname());
                        student_bean.setAge(item.getAge());
                        student_bean.setPhone(item.getStphone());
                        student_bean.setOname(item.getOname());
                        student_bean.setSex(item.getSex());
                        student_bean.setPicurl(item.getPicurl());
                        student_bean.setStid(item.getStid());
                        student_bean.setOrgid(item.getOrgid());

                        student_bean.setClaid(item.getClaid());
                        intent.putExtra("student_bean", student_bean);
                        startActivityForResult(intent, RequestCode.REQUEST_CODE_NOTICE);
                    }else {
                        // Without RECORD_AUDIO permission, the tap only requests it with request
                        // code 1 and opens nothing, so the user has to tap again after granting
                        // it.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                        } else {
                            Intent intent = new Intent();
                            NorGrowthRecordListBean.GrowthRecordBean detailBean = new NorGrowthRecordListBean.GrowthRecordBean();
                            intent.putExtra("recordDetail", detailBean);

                            detailBean.setStid(item.getStid());
                            detailBean.setOrgid(item.getOrgid());
                            detailBean.setClaid(item.getClaid());
                            detailBean.setStname(item.getStname());
                            detailBean.setOname(item.getOname());
                            detailBean.setPicurl(item.getLogo());
                            detailBean.setLogosurl(item.getLogosurl());
                            intent.setClass(getActivity(), NormalRecordDetailActivity.class);
                            startActivityForResult(intent, RequestCode.REQUEST_CODE_NOTICE);
                        }

                    }

                }
            });

            // The class name and the name are joined with " | " only when the class name is not
            // empty. For example, "A" and "B" give "A | B", and an empty class name with "B" gives
            // just "B".
            tvTitle.setText(StringUtils.handleString(claname) + (StringUtils.isEmptyString(claname) ? "" : " | ") + StringUtils.handleString(name));
            tvDes.setText(StringUtils.handleString(title) + " " + StringUtils.handleString(content));

            tvTime.setText(TimeUtil.InformationTime(updatetime));

            // A readflg of 0 hides the counter bubble; any other value is shown as its number.
            if (readflg == 0) {
                tvOval.setVisibility(View.GONE);
            } else {
                tvOval.setVisibility(View.VISIBLE);
                tvOval.setText(readflg + "");
            }
            mVfNoticeBar.addView(view);
        }

        // Flipping runs only with two or more notices. A single notice stays still, and
        // stopFlipping also halts a flipper left running by an earlier, longer list.
        if (data != null && data.size() > 1)
            mVfNoticeBar.startFlipping();
        else
            mVfNoticeBar.stopFlipping();
    }

    /**
     * Maps notice type codes to their labels. Any code outside "01" to "07" falls back to the same
     * default label as "04".
     */
    private String getTypeTxt(String type) {
        String typeTxt = "通知";
        switch (type) {
            case "01":
                typeTxt = "考勤";
                break;
            case "02":
                typeTxt = "点评";
                break;
            case "03":
                typeTxt = "作业";
                break;
            case "04":
                typeTxt = "通知";
                break;
            case "05":
                typeTxt = "提醒";
                break;
            case "06":
                typeTxt = "缴费";
                break;
            case "07":
                typeTxt = "打卡";
                break;
        }
        return typeTxt;
    }

    @Override
    public View getScrollableView() {
        // Gives HeaderScrollView the news list, so it can tell when the list can scroll before it
        // moves the header.
        return mRvHomeNews;
    }

    @Override
    public void onAction(View v) {
        // All four tile taps arrive here and are sent to click by view id.
        click(v);
    }

    private void click(View view) {
        Intent intent;
        switch (view.getId()) {
            // This tile opens TeacherClassManageActivity whatever the identity. It also records an
            // analytics event and a valued event with a fixed attribute map and the value 12000.
            case R.id.rl_class_course:
                intent = new Intent(getActivity(), TeacherClassManageActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_class");
                Map<String, String> map = new HashMap<>();
                map.put("type", "zts");
                map.put("artist", "artist");
                MobclickAgent.onEventValue(getActivity().getApplicationContext(), "click_class_count", map, 12000);
                break;
            case R.id.rl_org:
                intent = new Intent(getActivity(), OrgListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_circle:
                Intent circle_intent = new Intent(getActivity(), SchoolCircleActivity.class);
                // Passes the fans count saved as the badge tag, or 0 when no tag was set, for
                // example for a user who is neither creator nor manager.
                circle_intent.putExtra(SchoolCircleActivity.CACHE_FANS_NUM_KEY, mTvNewCircle.getTag() == null ? 0 : (Integer) mTvNewCircle.getTag());
                startActivity(circle_intent);
                break;
            case R.id.rl_growth_record:
                // Normal users get the growth record screen along with the tile's current text as
                // the count extra; other identities get the teacher version.
                if (UserRepository.getInstance().isNormal()) {
                    intent = new Intent();
                    intent.putExtra("count", mTvGrowthRecordNum.getText().toString());
                    intent.setClass(getActivity(), NormalGrowthRecordActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), TeacherGrowthRecordActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the item read as "01" after the presenter confirms the click, then rebinds just that
     * row with the news_read_flg payload.
     */
    @Override
    public void userClickSuccess(int position) {
        if (!isViewFinished()) {
            dataList.get(position).setReadflg("01");//设置为已读
            newsAdapter.notifyItemChanged(position, "news_read_flg");
        }
    }

    @Override
    public void userClickFail(String error) {
        if (!isViewFinished()) {
            // A failed click report is only logged; the row stays as it is.
            Debug.log(TAG, "userClickFail:" + error);
        }
    }

    @Override
    public void loadComplete() {
        // Closes both header and footer and hides the refresh stub, whichever of them started the
        // request.
        if (!isViewFinished()) {
            if (mVsRefresh != null)
                mVsRefresh.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onAddFavourSuccess(int position, String flg) {
        if (!isViewFinished()) {
            // flg "01" shows the message for removing a favourite; any other value shows the one
            // for adding.
            ToastUtil.toastCenter(getActivity(), TextUtils.equals(flg, "01") ? "取消成功" : "收藏成功");
        }
    }

    @Override
    public void onAddPraiseSuccess(int position, String flg) {
        if (!isViewFinished()) {
            Debug.log(TAG, "点赞成功");
        }
    }

    /**
     * A real delete only shows a toast; a close keeps the row and marks it closed with delflg "02".
     */
    @Override
    public void onDeleteSuccess(int position, boolean isDelete) {
        if (isViewFinished()) {
            return;
        }
        if (isDelete) {
            ToastUtil.toastCenter(getActivity(), "删除成功");
        } else {
            dataList.get(position).setDelflg("02");
            newsAdapter.notifyItemChanged(position);
            ToastUtil.toastCenter(getActivity(), "关闭成功");
        }
    }

    @Override
    public void newsSetTopFailed(String msg) {
        Debug.log(TAG, "置顶失败：" + msg);
        ToastUtil.toastCenter(getActivity(), "置顶失败");
    }

    /**
     * A pinned item moves to the top before the list reloads.
     */
    @Override
    public void newsSetTopSuccess(int position, String isUnder) {
        if (TextUtils.equals("01", isUnder)) {
            ToastUtil.toastCenter(getActivity(), "置顶成功");
            // For example, pinning position 3 of [a, b, c, d] gives [d, a, b, c] and moves that
            // row to the top on screen.
            InformationBean.DataBean itemTop = dataList.get(position);
            itemTop.setOntop("01");
            dataList.remove(position);
            dataList.add(0, itemTop);
            newsAdapter.notifyItemMoved(position, 0);
        } else {
            ToastUtil.toastCenter(getActivity(), "取消置顶成功");
        }
        // Both pinning and unpinning end with a full reload of the first page, so the server's
        // order replaces the local move.
        refreshList(false);
    }

    /**
     * This list has no switch to the latest organisation news.
     */
    @Override
    public boolean getFlg() {
        return false;
    }

    @Override
    public void onFailed(String msg) {
        if (!isViewFinished()) {
            ToastUtil.toastCenter(getActivity(), "" + msg);
        }
    }

    @Override
    public void doShare(ShareBean bean) {
        NewsShareDialog.newInstance(bean).show(getActivity().getSupportFragmentManager(), "NewsShareDialog");
    }

    /**
     * With an item already pinned the user must confirm the replacement.
     */
    @Override
    public void onOrgNewsOnTopNums(final int position, int topnum, final String nid, final String orgId) {
        // A positive topnum means another item is already pinned. Only the dialog's right button
        // goes on to pin, and the left button does nothing.
        if (topnum > 0) {
            DialogUtil.showConcernDialog(getActivity(), "当前已有置顶动态，确定要替换？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    mPresenter.setOnTop(position, "01", nid, orgId);
                }
            });
        } else {
            mPresenter.setOnTop(position, "01", nid, orgId);
        }
    }

    @Override
    public void onShieldSuccess(int position) {
        // Only a toast is shown; the list is not changed here.
        if (!isViewFinished()) {
            ToastUtil.toastCenter(getActivity(), "屏蔽成功");
        }
    }
}
