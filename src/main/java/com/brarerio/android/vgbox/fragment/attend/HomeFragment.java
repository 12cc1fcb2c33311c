/*
 * Shows the home screen: a pull-to-refresh list topped by two header views, one with four tiles
 * (course, organization, community and growth-record counts, each with a "+N" badge) and one with
 * a flipping notice bar. IndexNewsPresenter loads the list and the notice bar and reports back
 * through the IView callbacks. EventBus events, registered in initData and unregistered in
 * onDestroyView, change the counts, reload the list or notice bar, or install a downloaded APK.
 * Counts come from UserRepository and are mirrored in preferences under per-user keys, and each
 * preference is written only when its value changes. initData relies on the presenter and header
 * views that initView creates.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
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

import com.common.android.applib.components.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.circle.SchoolCircleActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalRecordDetailActivity;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgListActivity;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.User;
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
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.FileDownloadSuccessEvent;
import com.brarerio.android.vgbox.presentation.student_space.MineSpaceActivity;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页消息列表界面
 */

public class HomeFragment extends FragmentBase implements IndexNewsContact.IView, RxAction.OnActionListener {
    /**
     * Created in initView with this fragment as its view. Drives list loading and paging and the
     * notice bar, and is released through unRegister in onDestroyView.
     */
    IndexNewsPresenter presenter;
    @BindView(R.id.rv_attend_new)
    MyXRecycler myXRecycler;
    @BindView(R.id.vs_refresh)
    ViewStub mVsRefresh;

    /**
     * These tile views sit in the header inflated in initView, not in the fragment's own layout,
     * so they are looked up there with findViewById instead of being bound by ButterKnife.
     */
    TextView tvCourseNum, tvRecordNum, tvShopNum, tvCommunity;
    TextView tvNewCourse, tvNewRecord, tvNewShop, tvNewCommunity;
    RelativeLayout courseLayout, shopLayout, recordLayout, communityLayout;
    /**
     * Taken from the notice-bar header; the presenter callbacks check it for null before showing
     * or hiding the bar.
     */
    private ViewFlipper viewFlipper;
    /**
     * Built by initCache from the current user's uid and orgid; until initCache has run with a
     * user they are still null.
     */
    private String mRecordNumKey, mShopNumKey, mCircleNumKey;
    /**
     * The caches start as empty strings, so they never equal a count string until initCache loads
     * a stored value. Each PreferenceUtil.put updates its cache, so later comparisons use the value
     * stored last.
     */
    private String mShopNumCache = "", mCircleNumCache = "", mRecordNumCache = "";
    LinearLayout newClassLayout, newCommunityLayout, newShopLayout, newRecordLayout;
    @BindView(R.id.lt_no_share)
    LinearLayout ltNoShare;

    /**
     * Labels change with the user's identity in initInfoView.
     */
    TextView tvTab1, tvTab2;

    /**
     * Request code shared by both activities the notice bar can open; onActivityResult reloads the
     * notice bar when either returns.
     */
    public static final int REQUEST_CODE_NOTICE = 10000;

    @Override
    protected Unbinder initView(View view) {
        // Binding comes first so myXRecycler, mVsRefresh and ltNoShare are set before anything
        // below uses them.
        Unbinder unbinder = ButterKnife.bind(this, view);

        // The move callback registered here refers to the tile layouts found further down, but it
        // only runs on scroll, after initView has returned.
        initPageListener();
        myXRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with the recycler as parent but not attached, so it gets the recycler's layout
        // params and is then added as a header view.
        View noticeBarView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_noticebar, myXRecycler, false);
        viewFlipper = (ViewFlipper) noticeBarView.findViewById(R.id.vf_notification);
        View indexView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_index, myXRecycler, false);
        tvTab1 = (TextView) indexView.findViewById(R.id.tv_tab_1);
        tvTab2 = (TextView) indexView.findViewById(R.id.tv_tab_2);
        tvCourseNum = (TextView) indexView.findViewById(R.id.tv_course_num);
        tvShopNum = (TextView) indexView.findViewById(R.id.tv_shop_num);
        tvCommunity = (TextView) indexView.findViewById(R.id.tv_community);
        tvRecordNum = (TextView) indexView.findViewById(R.id.tv_record_num);

        tvNewRecord = (TextView) indexView.findViewById(R.id.tv_new_record);
        tvNewCourse = (TextView) indexView.findViewById(R.id.tv_new_course);
        tvNewCommunity = (TextView) indexView.findViewById(R.id.tv_new_community);
        tvNewShop = (TextView) indexView.findViewById(R.id.tv_new_shop);
        newCommunityLayout = (LinearLayout) indexView.findViewById(R.id.lt_new_community);
        newShopLayout = (LinearLayout) indexView.findViewById(R.id.lt_new_shop);
        newRecordLayout = (LinearLayout) indexView.findViewById(R.id.lt_new_record);
        newClassLayout = (LinearLayout) indexView.findViewById(R.id.lt_new_class);

        communityLayout = (RelativeLayout) indexView.findViewById(R.id.lt_community);
        shopLayout = (RelativeLayout) indexView.findViewById(R.id.lt_shop);
        courseLayout = (RelativeLayout) indexView.findViewById(R.id.lt_course);
        recordLayout = (RelativeLayout) indexView.findViewById(R.id.lt_record);
        // Each tile click is passed to onAction, which hands the view to click.
        RxBindingClick.clicks(communityLayout, this);
        RxBindingClick.clicks(shopLayout, this);
        RxBindingClick.clicks(courseLayout, this);
        RxBindingClick.clicks(recordLayout, this);

        myXRecycler.addHeaderView(indexView);

        myXRecycler.addHeaderView(noticeBarView);

        myXRecycler.setRefreshProgressStyle(0);

        myXRecycler.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        // Must exist before the loading listener fires and before initData calls LoadData.
        presenter = new IndexNewsPresenter(getActivity(), this);
        // Shows the refresh placeholder from the stub; getDataSuccess hides it once the first data
        // arrives.
        mVsRefresh.inflate();
        return unbinder;
    }

    @Override
    protected void initData() {
        super.initData();
        // Every BaseEvent subtype posted after this reaches refresh(BaseEvent) on the main thread,
        // until onDestroyView unregisters.
        EventBus.getDefault().register(this);
        presenter.LoadData();
        // Fills the tiles from the cached user and new-notice data without waiting for the
        // presenter.
        initInfoView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_new;
    }

    private void initPageListener() {
        // The fading callback is only installed above KITKAT_WATCH, that is from API 21 on; older
        // devices keep the tiles fully opaque.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            myXRecycler.setMoveCallback(new MyXRecycler.MoveCallback() {
                @Override
                public void onMove(int range, int top) {
                    // Positions outside 0..range are ignored, so alpha always stays between 0 and
                    // 1.
                    if (top > range || top < 0) {
                        return;
                    }

                    // Alpha falls as the header scrolls away: range 200, top 50 gives (200-50)/200
                    // = 0.75; top 0 gives 1 and top 200 gives 0.
                    float a = (float) (range - top) / (float) range;

                    courseLayout.setAlpha(a);
                    communityLayout.setAlpha(a);
                    recordLayout.setAlpha(a);
                    shopLayout.setAlpha(a);

                }
            });
        }

        myXRecycler.setLoadingListener(new MyXRecycler.LoadingListener() {

            @Override
            public void onRefresh() {
                presenter.pullToRefresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    /**
     * Scrolls to the top and shows the refresh header, then reloads: requestData when more than
     * one item is already loaded, LoadData otherwise. Does nothing if the view is not bound or has
     * no layout manager.
     */
    public void refreshList() {
        if (myXRecycler == null) return;
        LinearLayoutManager layoutManager = ((LinearLayoutManager) myXRecycler.getLayoutManager());
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            myXRecycler.refresh();
            // A null list or a list of one item counts as not loaded, so LoadData runs.
            if (presenter.getDataList() != null && presenter.getDataList().size() > 1) {
                presenter.requestData();
            } else {
                presenter.LoadData();
            }

        }
    }

    @Override
    public MyXRecycler getDataListView() {
        return myXRecycler;
    }

    @Override
    public void noData() {
    }

    @Override
    public void getDataSuccess() {
        // Hides the placeholder inflated from the stub in initView.
        mVsRefresh.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        if (event instanceof CreateInformationEvent || event instanceof CollectManageEvent) {
            refreshList();
        }

        if (event instanceof UpdateUserUnLikeEvent) {
            refreshList();
        }
        if (event instanceof JPushEvent) {
            if (((JPushEvent) event).type.equals("06")) {
                presenter.getNoticeBar();
            }
        }

        if (event instanceof ClassManageEvent) {
            // "addClass" raises the stored class count by one and then calls reLogin; "delClass"
            // lowers it by one without reLogin. The tile and UserRepository are both updated, so
            // later reads agree.
            if (TextUtils.equals("addClass", ((ClassManageEvent) event).getEvent())) {
                User userBean = UserRepository.getInstance().getUserBean();
                if (userBean != null) {

                    // Example: a stored count of "3" becomes 4, which is shown and saved back as
                    // "4".
                    int clacount = Integer.parseInt(userBean.getClacount());
                    clacount = clacount + 1;
                    tvCourseNum.setText(String.valueOf(clacount));
                    userBean.setClacount(String.valueOf(clacount));
                    UserRepository.getInstance().setUserBean(userBean);
                }
                UserRepository.getInstance().reLogin();
            }
            if (TextUtils.equals("delClass", ((ClassManageEvent) event).getEvent())) {
                User userBean = UserRepository.getInstance().getUserBean();
                if (userBean != null) {
                    int clacount = Integer.parseInt(userBean.getClacount());
                    clacount = clacount - 1;
                    tvCourseNum.setText(String.valueOf(clacount));
                    userBean.setClacount(String.valueOf(clacount));
                    UserRepository.getInstance().setUserBean(userBean);
                }
            }
        }

        // Identity or user data may have changed, so the tab labels, cache keys and counts are
        // rebuilt before the list reloads.
        if (event instanceof ReLoginEvent || event instanceof ChangeIdentyEvent
                || event instanceof UpdateInfoComNumEvent) {
            initInfoView();

            refreshList();
        }

        if (event instanceof AttendEvent) {
            User userBean = UserRepository.getInstance().getUserBean();
            int attendNum = 0;
            // The base count is taken from getOrgCnt only when it is non-empty and all digits, and
            // is 0 otherwise.
            if (userBean != null && !TextUtils.isEmpty(userBean.getOrgCnt()) && TextUtils.isDigitsOnly(userBean.getOrgCnt())) {
                attendNum = Integer.parseInt(userBean.getOrgCnt());
            }
            // A true attendFlg adds one; a false one subtracts one but never goes below 0.
            // Examples: "2" with false gives 1, "0" with false stays 0, "abc" with true gives 1.
            if (((AttendEvent) event).attendFlg) {
                attendNum++;
            } else if (attendNum > 0) {
                attendNum--;
            }
            // With no user the new count is still shown on the tile and cached, but is not stored
            // in UserRepository.
            if (userBean != null) {
                userBean.setOrgCnt(String.valueOf(attendNum));
                UserRepository.getInstance().setUserBean(userBean);
            }

            tvShopNum.setText(String.valueOf(attendNum));
            // Preferences are written only when the new count differs from the cached one, which
            // then takes the new count.
            if (!mShopNumCache.equals(String.valueOf(attendNum))) {
                PreferenceUtil.put(mShopNumKey, String.valueOf(attendNum));
                mShopNumCache = String.valueOf(attendNum);
            }
        }

        if (event instanceof CreateGrowthEvent) {
            User userBean = UserRepository.getInstance().getUserBean();
            // The whole update is skipped unless a user exists and getStdrdCnt is a digit string.
            // The event's num is added, so "5" with num 2 shows and stores 7.
            if (userBean != null && userBean.getStdrdCnt() != null && TextUtils.isDigitsOnly(userBean.getStdrdCnt())) {
                int standardCount = Integer.parseInt(userBean.getStdrdCnt());
                standardCount = standardCount + ((CreateGrowthEvent) event).num;
                userBean.setStdrdCnt(String.valueOf(standardCount));
                UserRepository.getInstance().setUserBean(userBean);
                tvRecordNum.setText(String.valueOf(standardCount));

                if (!String.valueOf(standardCount).equals(mRecordNumCache)) {
                    PreferenceUtil.put(mRecordNumKey, String.valueOf(standardCount));
                    mRecordNumCache = String.valueOf(standardCount);
                }
            }
        }

        if (event instanceof JPushEvent) {
            String type = ((JPushEvent) event).type;
            // Type "05" updates the community tile: its count, and for creators and managers the
            // new-fans badge.
            if ("05".equals(type)) {
                NewNoticeBean bean = ((JPushEvent) event).bean;

                if (bean != null) {
                    tvCommunity.setText(String.valueOf(bean.getGroupCnt()));
                    if (!mCircleNumCache.equals(String.valueOf(bean.getGroupCnt()))) {
                        PreferenceUtil.put(mCircleNumKey, String.valueOf(bean.getGroupCnt()));
                        mCircleNumCache = String.valueOf(bean.getGroupCnt());
                    }
                    if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                        // The raw fans count is kept as the view's tag; click reads it back and
                        // passes it to SchoolCircleActivity.
                        tvNewCommunity.setTag(bean.getFanscount());
                        // A negative count leaves the badge as it was; 0 hides it; anything above
                        // 99 is shown as "+99", so 150 appears as "+99".
                        if (bean.getFanscount() >= 0) {
                            if (bean.getFanscount() > 0) {
                                int count = bean.getFanscount() > 99 ? 99 : bean.getFanscount();
                                tvNewCommunity.setText("+" + count);
                                newCommunityLayout.setVisibility(View.VISIBLE);
                            } else {
                                newCommunityLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // Type "04" updates the organization tile count and its badge, capped at 99 in the
            // same way.
            if ("04".equals(type)) {
                NewNoticeBean bean = ((JPushEvent) event).bean;
                if (bean != null) {
                    tvShopNum.setText(String.valueOf(bean.getOrgCnt()));
                    if (!mShopNumCache.equals(String.valueOf(bean.getOrgCnt()))) {
                        PreferenceUtil.put(mShopNumKey, String.valueOf(bean.getOrgCnt()));
                        mShopNumCache = String.valueOf(bean.getOrgCnt());
                    }
                    int conCount = bean.getConcount();
                    if (conCount > 0) {
                        tvNewShop.setText("+" + (conCount > 99 ? 99 : conCount));
                        newShopLayout.setVisibility(View.VISIBLE);
                    } else {
                        newShopLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Type "06" updates the record tile. Its badge shows the full new count with no cap,
            // so 120 appears as "+120".
            if ("06".equals(type)) {
                NewNoticeBean.GrowthallmapBean growthbean = ((JPushEvent) event).growthbean;


                if (growthbean != null) {
                    tvRecordNum.setText("" + growthbean.getAllreccnt());
                    if (!String.valueOf(growthbean.getAllreccnt()).equals(mRecordNumCache)) {
                        PreferenceUtil.put(mRecordNumKey, String.valueOf(growthbean.getAllreccnt()));
                        mRecordNumCache = String.valueOf(growthbean.getAllreccnt());
                    }
                    if (growthbean.getNewcnt() > 0) {
                        newRecordLayout.setVisibility(View.VISIBLE);
                        tvNewRecord.setText("+" + growthbean.getNewcnt());
                    } else {
                        newRecordLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Without growth data the tile shows "0", and neither the cache nor the
                    // preference is touched.
                    tvRecordNum.setText("0");
                }
            }
            // Type "03" only updates the course badge, again without a cap; the course count
            // itself is not changed here.
            if ("03".equals(type)) {
                int clasCount = ((JPushEvent) event).count;
                if (clasCount > 0) {
                    tvNewCourse.setText("+".concat(String.valueOf(clasCount)));
                    newClassLayout.setVisibility(View.VISIBLE);
                } else {
                    newClassLayout.setVisibility(View.GONE);
                }
            }
        }
        if (event instanceof FileDownloadSuccessEvent) {
            // The event carries just the file name; installApk builds the full path.
            installApk(((FileDownloadSuccessEvent) event).fileName);
        }
    }

    /**
     * initInfoView calls initCache before initCacheNewNoticeCount. Its compare-and-store steps
     * therefore use the current user's cache strings and keys, and the fresh counts replace the
     * stored values that initCache has just shown.
     */
    private void initInfoView() {
        // The class count is shown exactly as stored, without any parsing.
        if (UserRepository.getInstance().getUserBean() != null)
            tvCourseNum.setText(UserRepository.getInstance().getUserBean().getClacount());

        if (UserRepository.getInstance().isOrgIdenty()) {
            tvTab1.setText("班级管理");
        } else {
            tvTab1.setText("我的课程");
        }

        if (UserRepository.getInstance().isOrgIdenty()) {
            tvTab2.setText("关联机构");
        } else {
            tvTab2.setText("机构师资");
        }

        if (UserRepository.getInstance().getUserBean() != null) {
            // The suffix joins uid and orgid with no separator; uid "12" and orgid "7" give keys
            // such as "mainpage_shop_num_127". Without a user, the keys and caches keep whatever
            // they held before.
            initCache(UserRepository.getInstance().getUserBean().getUser().getUid() + UserRepository.getInstance().getUserBean().getUser().getOrgid());
        }

        // Runs even with no user; in that case its preference writes use the keys left over from
        // an earlier initCache call, or null ones.
        initCacheNewNoticeCount();

    }


    /**
     * 初始化缓存
     */
    private void initCache(String userid) {
        mShopNumKey = "mainpage_shop_num_" + userid;
        mCircleNumKey = "mainpage_circle_num_" + userid;
        mRecordNumKey = "mainpage_recordnum_num_" + userid;

        // A tile and its cache are overwritten only when the key exists. With no stored value the
        // cache keeps its previous content, which is the empty string at first.
        if (PreferenceUtil.contains(mShopNumKey)) {
            mShopNumCache = (String) PreferenceUtil.get(mShopNumKey, "0");
            tvShopNum.setText(mShopNumCache);
        }

        if (PreferenceUtil.contains(mCircleNumKey)) {
            mCircleNumCache = (String) PreferenceUtil.get(mCircleNumKey, "0");
            tvCommunity.setText(mCircleNumCache);
        }

        if (PreferenceUtil.contains(mRecordNumKey)) {
            mRecordNumCache = (String) PreferenceUtil.get(mRecordNumKey, "0");
            tvRecordNum.setText(mRecordNumCache);
        }
    }

    /**
     * 初始化新消息数：课程，机构，圈子，成长记录
     */

    private void initCacheNewNoticeCount() {
        // Each block reads getNewNoticeCount again and skips its tile if there is no data, leaving
        // whatever initCache showed.
        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            int clasCount = UserRepository.getInstance().getNewNoticeCount().getCourseRecipeNotice();
            if (clasCount > 0) {
                tvNewCourse.setText("+".concat(String.valueOf(clasCount)));
                newClassLayout.setVisibility(View.VISIBLE);
            } else {
                newClassLayout.setVisibility(View.GONE);
            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean bean = UserRepository.getInstance().getNewNoticeCount();
            if (bean != null) {
                tvShopNum.setText(String.valueOf(bean.getOrgCnt()));
                if (!mShopNumCache.equals(String.valueOf(bean.getOrgCnt()))) {
                    PreferenceUtil.put(mShopNumKey, String.valueOf(bean.getOrgCnt()));
                    mShopNumCache = String.valueOf(bean.getOrgCnt());
                }
                int conCount = bean.getConcount();
                if (conCount > 0) {
                    // Organization badge is capped at 99, as in the "04" push branch.
                    tvNewShop.setText("+" + (conCount > 99 ? 99 : conCount));
                    newShopLayout.setVisibility(View.VISIBLE);
                } else {
                    newShopLayout.setVisibility(View.GONE);
                }
            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean bean = UserRepository.getInstance().getNewNoticeCount();

            if (bean != null) {
                tvCommunity.setText(String.valueOf(bean.getGroupCnt()));

                if (!mCircleNumCache.equals(String.valueOf(bean.getGroupCnt()))) {
                    PreferenceUtil.put(mCircleNumKey, String.valueOf(bean.getGroupCnt()));
                    mCircleNumCache = String.valueOf(bean.getGroupCnt());
                }

                // Same rule as the "05" push branch: only creators and managers get the fans badge
                // and the tag that click reads.
                if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                    tvNewCommunity.setTag(bean.getFanscount());
                    if (bean.getFanscount() >= 0) {
                        if (bean.getFanscount() > 0) {
                            int count = bean.getFanscount() > 99 ? 99 : bean.getFanscount();
                            tvNewCommunity.setText("+" + count);
                            newCommunityLayout.setVisibility(View.VISIBLE);
                        } else {
                            newCommunityLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        if (UserRepository.getInstance().getNewNoticeCount() != null) {
            NewNoticeBean.GrowthallmapBean bean = UserRepository.getInstance().getNewNoticeCount().getGrowthallmap();

            if (bean != null) {
                tvRecordNum.setText("" + bean.getAllreccnt());
                if (!String.valueOf(bean.getAllreccnt()).equals(mRecordNumCache)) {
                    PreferenceUtil.put(mRecordNumKey, String.valueOf(bean.getAllreccnt()));
                    mRecordNumCache = String.valueOf(bean.getAllreccnt());
                }

                // Record badge is shown uncapped, as in the "06" push branch.
                if (bean.getNewcnt() > 0) {
                    newRecordLayout.setVisibility(View.VISIBLE);
                    tvNewRecord.setText("+" + bean.getNewcnt());
                } else {
                    newRecordLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Opens the system installer for a downloaded APK in a fixed folder under external storage,
     * but only if its signature matches this app's.
     */
    private void installApk(String fileName) {
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "We17新版本/" + fileName);
        if (!hasSameSignatureAsApp(apkFile)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Above M, that is from API 24 on, a FileProvider content URI with authority
        // "<package>.fileprovider" is used and read access is granted to the installer; older
        // versions pass a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }


        // The intent is started only if some activity can handle it; otherwise nothing happens.
        if (getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivity(intent);
        }
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or this app's own
     * package info cannot be found. Arrays.equals compares the signature arrays element by element
     * in order, so the same signatures in a different order count as different.
     */
    private boolean hasSameSignatureAsApp(File apkFile) {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors initData: releases the presenter and stops event delivery, so no event reaches
        // views that are being destroyed.
        presenter.unRegister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes the four tile clicks. Community passes the cached fans count, or 0 when no tag is set
     * (for users who are neither creator nor manager). Course also logs two analytics events.
     * Record opens the normal-user screen with the count text shown on the tile, and the teacher
     * screen for every other identity.
     */
    private void click(View view) {
        switch (view.getId()) {
            case R.id.lt_community:
                Intent intent = new Intent(getActivity(), SchoolCircleActivity.class);
                intent.putExtra(SchoolCircleActivity.CACHE_FANS_NUM_KEY, tvNewCommunity.getTag() == null ? 0 : (int) tvNewCommunity.getTag());
                startActivity(intent);
                break;
            case R.id.lt_shop:
                startActivity(new Intent(getActivity(), OrgListActivity.class));
                break;
            case R.id.lt_course:
                startActivity(new Intent(getActivity(), TeacherClassManageActivity.class));
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_class");
                Map<String, String> map = new HashMap<>();
                map.put("type", "zts");
                map.put("artist", "artist");
                MobclickAgent.onEventValue(getActivity().getApplicationContext(), "click_class_count", map, 12000);
                break;
            case R.id.lt_record:
                if (UserRepository.getInstance().isNormal()) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("count",tvRecordNum.getText().toString());
                    intent1.setClass(getActivity(), NormalGrowthRecordActivity.class);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(getActivity(), TeacherGrowthRecordActivity.class));
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void onAction(View view) {
        click(view);
    }

    @Override
    public void getNoticeDataSuccess(List<NoticeBarData.DataBean> list) {
        // The notice bar is filled only for normal-identity users while the activity is alive and
        // the flipper exists; for other users the flipper is left as it was.
        if (getActivity() == null || getActivity().isFinishing() || viewFlipper == null || !UserRepository.getInstance().isNormal()) {
            return;
        } else {
            showNoticeBar(list);
        }

    }

    @Override
    public void getNoticeDataFailed() {
        if (getActivity() == null || getActivity().isFinishing() || viewFlipper == null)
            return;
        // On failure the whole bar is hidden; a later successful load makes it visible again in
        // showNoticeBar.
        viewFlipper.setVisibility(View.GONE);
    }

    /**
     * 通知栏
     */
    private void showNoticeBar(List<NoticeBarData.DataBean> dataList) {
        viewFlipper.setVisibility(View.VISIBLE);
        // Rebuilds from scratch on each call, so repeated loads replace items instead of adding to
        // them.
        viewFlipper.removeAllViews();
        for (final NoticeBarData.DataBean data : dataList) {
            final String type = data.getType();
            String className = data.getClaname();
            String name = data.getName();
            String content = data.getTitle();
            String detailStr = data.getContent();
            String time = data.getUpdatetime();
            int readcount = data.getReadflg();

            View view = null;
            // Type "02" uses its own item layout with no type label; every other type gets the
            // notification layout and a label from getTypeTxt.
            if ("02".equals(type)) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainpage_homework, null);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mainpage_notification, null);
                ((TextView) view.findViewById(R.id.tv_type)).setText(getTypeTxt(type));
            }

            TextView tvContent = (TextView) view.findViewById(R.id.tv_title);
            TextView tvDetail = (TextView) view.findViewById(R.id.tv_des);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvOval = (TextView) view.findViewById(R.id.tv_oval);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "02" opens MineSpaceActivity with a student bean copied from the item.
                    // Other types first need RECORD_AUDIO; without it the permission is only
                    // requested and nothing opens, so the user must tap again after granting it.
                    if ("02".equals(type)) {
                        Intent intent = new Intent(getActivity(), MineSpaceActivity.class);
                        ClassListBean.DataBean bean = new ClassListBean.DataBean();
                        bean.setStname(data.getStname());
                        bean.setAge(data.getAge());
                        bean.setPhone(data.getStphone());
                        bean.setOname(data.getOname());
                        bean.setSex(data.getSex());
                        bean.setPicurl(data.getPicurl());
                        bean.setStid(data.getStid());
                        bean.setOrgid(data.getOrgid());
                        bean.setClaid(data.getClaid());
                        intent.putExtra("student_bean", bean);
                        startActivityForResult(intent, REQUEST_CODE_NOTICE);
                    } else {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                        } else {
                            Intent intent = new Intent();
                            NorGrowthRecordListBean.GrowthRecordBean recordBean = new NorGrowthRecordListBean.GrowthRecordBean();
                            intent.putExtra("recordDetail", recordBean);
                            recordBean.setStid(data.getStid());
                            recordBean.setOrgid(data.getOrgid());
                            recordBean.setClaid(data.getClaid());
                            recordBean.setStname(data.getStname());
                            recordBean.setOname(data.getOname());
                            recordBean.setPicurl(data.getLogo());
                            recordBean.setLogosurl(data.getLogosurl());
                            intent.setClass(getActivity(), NormalRecordDetailActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_NOTICE);
                        }
                    }


                }
            });
            // The title is "className | name", or just the name when the class name is empty.
            tvContent.setText(StringUtils.handleString(className) + (StringUtils.isEmptyString(className) ? "" : " | ") + StringUtils.handleString(name));

            tvDetail.setText(StringUtils.handleString(content) + " " + StringUtils.handleString(detailStr));

            tvTime.setText(TimeUtil.InformationTime(time));

            // A readflg of 0 hides the count bubble; any other value is shown as the number.
            if (readcount == 0) {
                tvOval.setVisibility(View.GONE);
            } else {
                tvOval.setVisibility(View.VISIBLE);
                tvOval.setText(readcount + "");
            }

            viewFlipper.addView(view);
        }

        // Flipping only starts with two or more items; with one or none it is stopped, so a single
        // item stays put.
        if (dataList != null && dataList.size() > 1) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }

    }

    /**
     * Maps codes "01" to "07" to their labels; any other code falls back to the default label, the
     * same one used for "04".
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
            default:
                break;

        }
        return typeTxt;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_NOTICE == requestCode) {//请求后需要更新下通知栏
            presenter.getNoticeBar();
        }
    }
}
