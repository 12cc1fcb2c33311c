/*
 * Shows the home page list under a header of four tiles (classes, organizations, community, growth
 * records), each with a count and a "+N" badge. bindViews inflates the header, wires the tile
 * clicks and the scroll fade, and creates the presenter. initData then registers with EventBus,
 * asks the presenter to load, and fills the header from the user held in UserRepository. Later
 * counts arrive as EventBus events and are written to the views. Three of them are also written to
 * preferences keyed per user, so initCache can show the last known values before fresh data
 * arrives.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.circle.CommunityActivity;
import com.brarerio.android.vgbox.activity.growthrecord.normal.NormalGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgListActivity;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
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
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.InstallApkEvent;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view side of IndexNewsContact: the presenter reaches the list through
 * getDataListView and reports back through the callback methods below. RxBindingClick sends header
 * taps to onAction.
 */
public class AttendNewFragment extends FragmentBase implements IndexNewsContact.IView, RxAction.OnActionListener {

    @BindView(R.id.rv_attend_new)
    MyXRecycler myXRecycler;

    /**
     * Assigned at the end of bindViews. The refresh and load-more listeners set up earlier only
     * dereference it when the user pulls the list, so by then it is set.
     */
    IndexNewsContact.IPresenter presenter;
    RelativeLayout courseLayout;
    RelativeLayout communityLayout;

    TextView classTitleView, orgTitleView, courseNumView, shopNumView, communityNumView, recordNumView, newCommunityView, newCourseView, newShopView, newRecordView;

    RelativeLayout shopLayout, recordLayout;
    @BindView(R.id.lt_no_share)
    LinearLayout ltNoShare;
    LinearLayout newClassLayout, newCommunityLayout, newShopLayout, newRecordLayout;

    /**
     * Built in initInfoView through initCache, so they stay null until initData has run.
     */
    private String mShopNumKey;
    private String mCircleNumKey;
    private String mRecordNumKey;
    /**
     * Last value written to preferences for each key, used to skip writes when nothing changed.
     * Because they start empty, the first numeric value always differs from them and is stored.
     */
    private String mShopNumCache = "";
    private String mCircleNumCache = "";
    private String mRecordNumCache = "";

    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // Runs before the header views are looked up. This is fine because the fade callback only
        // touches the tile layouts once a scroll happens.
        initPageListener();
        myXRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the recycler with attachToRoot false, so it takes the recycler's layout
        // params but is added only through addHeaderView below.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_index, myXRecycler, false);
        classTitleView = headView.findViewById(R.id.tv_tab_1);
        orgTitleView = headView.findViewById(R.id.tv_tab_2);
        courseNumView = headView.findViewById(R.id.tv_course_num);
        shopNumView = headView.findViewById(R.id.tv_shop_num);
        communityNumView = headView.findViewById(R.id.tv_community);
        recordNumView = headView.findViewById(R.id.tv_record_num);
        newRecordView = headView.findViewById(R.id.tv_new_record);
        newCourseView = headView.findViewById(R.id.tv_new_course);
        newCommunityView = headView.findViewById(R.id.tv_new_community);
        newShopView = headView.findViewById(R.id.tv_new_shop);
        newCommunityLayout = headView.findViewById(R.id.lt_new_community);
        newShopLayout = headView.findViewById(R.id.lt_new_shop);
        newRecordLayout = headView.findViewById(R.id.lt_new_record);
        newClassLayout = headView.findViewById(R.id.lt_new_class);
        communityLayout = headView.findViewById(R.id.lt_community);
        shopLayout = headView.findViewById(R.id.lt_shop);
        courseLayout = headView.findViewById(R.id.lt_course);
        recordLayout = headView.findViewById(R.id.lt_record);
        // Each tile tap reaches onAction, which forwards the view to click.
        RxBindingClick.clicks(communityLayout, this);
        RxBindingClick.clicks(shopLayout, this);
        RxBindingClick.clicks(courseLayout, this);
        RxBindingClick.clicks(recordLayout, this);

        myXRecycler.setRefreshProgressStyle(0);
        myXRecycler.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        myXRecycler.addHeaderView(headView);
        presenter = new IndexNewsPresenter(getActivity(), this);
        return unbinder;
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, so the subscriber lives exactly as long as
        // the view.
        EventBus.getDefault().register(this);
        presenter.LoadData();
        // Assumes a logged-in user: initInfoView dereferences getUserBean() and its getUser()
        // without a null check.
        initInfoView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_new;
    }

    private void initPageListener() {
        // The fade is only attached on Lollipop and later; on older versions the tiles stay fully
        // opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myXRecycler.setMoveCallback(new MyXRecycler.MoveCallback() {
                @Override
                public void onMove(int maxOffset, int offset) {
                    // Offsets outside 0..maxOffset are ignored. Otherwise alpha falls linearly as
                    // the list moves. For example, with maxOffset 200 and offset 50, alpha is
                    // 150/200 = 0.75; at offset 0 the tiles are opaque and at 200 they are
                    // invisible.
                    if (offset > maxOffset || offset < 0) {
                        return;
                    }
                    float percent = (maxOffset - offset) / (float) (maxOffset);
                    courseLayout.setAlpha(percent);
                    communityLayout.setAlpha(percent);
                    recordLayout.setAlpha(percent);
                    shopLayout.setAlpha(percent);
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
     * Scrolls back to the top before refreshing so the pull-to-refresh header is in view. It
     * returns quietly when the view is not bound or has no layout manager yet.
     */
    public void refreshList() {
        if (myXRecycler == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) myXRecycler.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
        myXRecycler.refresh();
    }

    @Override
    public MyXRecycler getDataListView() {
        return myXRecycler;
    }

    /**
     * Intentionally empty: an empty result changes nothing on this page.
     */
    @Override
    public void noData() {

    }

    /**
     * This page has no loading view and no notice bar, so the results need no change on screen.
     */
    @Override
    public void getDataSuccess() {
    }

    @Override
    public void getNoticeDataSuccess(java.util.List<com.brarerio.android.vgbox.bean.NoticeBarData.DataBean> list) {
    }

    @Override
    public void getNoticeDataFailed() {
    }

    /**
     * Receives every BaseEvent subclass, because EventBus delivers events to subscribers of their
     * supertypes by default. With the default posting thread mode it runs on the poster's thread,
     * and since it touches views, events must be posted on the main thread. Each check is
     * independent rather than else-if.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof CreateInformationEvent || event instanceof CollectManageEvent) {
            refreshList();
        }

        if (event instanceof UpdateUserUnLikeEvent) {
            refreshList();
        }

        if (event instanceof ClassManageEvent) {
            // Increments the user's stored class count, shows it and writes the user back. For
            // example, "3" becomes 4.
            if (TextUtils.equals("addClass", ((ClassManageEvent) event).getEvent())) {
                User userBean = UserRepository.getInstance().getUserBean();
                if (userBean != null) {
                    int i = Integer.parseInt(userBean.getClacount());
                    int i1 = i + 1;
                    courseNumView.setText(String.valueOf(i1));
                    userBean.setClacount(String.valueOf(i1));
                    UserRepository.getInstance().setUserBean(userBean);

                }
            }

            // Mirrors addClass with a decrement. For example, "3" becomes 2.
            if (TextUtils.equals("delClass", ((ClassManageEvent) event).getEvent())) {
                User userBean = UserRepository.getInstance().getUserBean();
                if (userBean != null) {
                    int i = Integer.parseInt(userBean.getClacount());
                    int i1 = i - 1;
                    courseNumView.setText(String.valueOf(i1));
                    userBean.setClacount(String.valueOf(i1));
                    UserRepository.getInstance().setUserBean(userBean);

                }
            }
        }
        // Relogin or an identity change can alter both the titles and the uid/orgid cache keys, so
        // the header is rebuilt before the list reloads.
        if (event instanceof ReLoginEvent || event instanceof ChangeIdentyEvent || event instanceof UpdateInfoComNumEvent) {
            initInfoView();
            refreshList();
        }

        // Adjusts the organization count. A missing or non-numeric value counts as 0, and a
        // decrement never goes below 0. For example, "2" with attendFlg false gives 1, while ""
        // stays 0. The new value is stored on the user, shown, and saved to preferences only if it
        // differs from the cache.
        if (event instanceof AttendEvent) {

            int num = 0;
            User userBean = UserRepository.getInstance().getUserBean();

            if (userBean != null && !TextUtils.isEmpty(userBean.getOrgCnt())) {
                if (TextUtils.isDigitsOnly(userBean.getOrgCnt())) {
                    num = Integer.parseInt(userBean.getOrgCnt());
                }
            }

            if (((AttendEvent) event).attendFlg) {
                num++;
            } else {
                if (num > 0) {
                    num--;
                }
            }
            if (userBean != null) {
                userBean.setOrgCnt(String.valueOf(num));
                UserRepository.getInstance().setUserBean(userBean);
            }

            shopNumView.setText(String.valueOf(num));
            if (!mShopNumCache.equals(String.valueOf(num))) {
                PreferenceUtil.put(mShopNumKey, String.valueOf(num));
                mShopNumCache = String.valueOf(num);
            }
        }
        // Adds the event's num to the record count, but only when the stored count is all digits.
        // For example, "5" plus 2 gives 7. The result is shown and cached like the shop count.
        if (event instanceof CreateGrowthEvent) {
            User userBean = UserRepository.getInstance().getUserBean();
            if (userBean != null && userBean.getStdrdCnt() != null && TextUtils.isDigitsOnly(userBean.getStdrdCnt())) {
                int befCount = Integer.parseInt(userBean.getStdrdCnt());
                befCount = befCount + ((CreateGrowthEvent) event).num;
                userBean.setStdrdCnt(String.valueOf(befCount));
                UserRepository.getInstance().setUserBean(userBean);
                recordNumView.setText(String.valueOf(befCount));
                if (!String.valueOf(befCount).equals(mRecordNumCache)) {
                    PreferenceUtil.put(mRecordNumKey, String.valueOf(befCount));
                    mRecordNumCache = String.valueOf(befCount);
                }
            }
        }
        // Dispatches on the push type string; each type updates one tile's count and badge.
        if (event instanceof JPushEvent) {
            String type = ((JPushEvent) event).type;
            if ("05".equals(type)) {
                NewNoticeBean bean = ((JPushEvent) event).bean;
                if (bean != null) {
                    // When the user's white flag equals "00", the self counts are shown and the
                    // badge is not touched. Otherwise the overall count is shown, and creators or
                    // managers also get the fans badge.
                    if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUserwhiteflg()) && "00".equals(UserRepository.getInstance().getUserBean().getUserwhiteflg())) {
                        communityNumView.setText(String.valueOf(bean.getGroupSelfCnt()));
                        if (!mCircleNumCache.equals(String.valueOf(bean.getGroupSelfCnt()))) {
                            PreferenceUtil.put(mCircleNumKey, String.valueOf(bean.getGroupSelfCnt()));
                            mCircleNumCache = String.valueOf(bean.getGroupSelfCnt());
                        }
                    } else {
                        communityNumView.setText(String.valueOf(bean.getGroupCnt()));
                        if (!mCircleNumCache.equals(String.valueOf(bean.getGroupCnt()))) {
                            PreferenceUtil.put(mCircleNumKey, String.valueOf(bean.getGroupCnt()));
                            mCircleNumCache = String.valueOf(bean.getGroupCnt());
                        }
                        if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                            // The tag keeps the raw fans count; click reads it back to pass to
                            // CommunityActivity.
                            newCommunityView.setTag(bean.getFanscount());
                            if (bean.getFanscount() >= 0) {
                                if (bean.getFanscount() > 0) {
                                    // The badge is capped at 99, so 150 shows "+99". A zero count
                                    // hides the badge; a negative count sets the tag but leaves
                                    // visibility unchanged.
                                    newCommunityView.setText("+" + (bean.getFanscount() > 99 ? 99 : bean.getFanscount()));
                                    newCommunityLayout.setVisibility(View.VISIBLE);
                                } else {
                                    newCommunityLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }


                }
            }
            // Same white-flag split for the organization tile. Here the badge shows concount, also
            // capped at 99.
            if ("04".equals(type)) {
                NewNoticeBean bean = ((JPushEvent) event).bean;
                if (bean != null) {
                    if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUserwhiteflg()) && "00".equals(UserRepository.getInstance().getUserBean().getUserwhiteflg())) {
                        shopNumView.setText(String.valueOf(bean.getOrgSelfCnt()));
                        if (!mShopNumCache.equals(String.valueOf(bean.getOrgSelfCnt()))) {
                            PreferenceUtil.put(mShopNumKey, String.valueOf(bean.getOrgSelfCnt()));
                            mShopNumCache = String.valueOf(bean.getOrgSelfCnt());
                        }
                    } else {
                        shopNumView.setText(String.valueOf(bean.getOrgCnt()));
                        if (!mShopNumCache.equals(String.valueOf(bean.getOrgCnt()))) {
                            PreferenceUtil.put(mShopNumKey, String.valueOf(bean.getOrgCnt()));
                            mShopNumCache = String.valueOf(bean.getOrgCnt());
                        }
                        int concount = bean.getConcount();
                        if (concount > 0) {
                            newShopView.setText("+" + (concount > 99 ? 99 : concount));
                            newShopLayout.setVisibility(View.VISIBLE);
                        } else {
                            newShopLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // Updates the record tile's total and badge. This badge is not capped, so 120 shows
            // "+120".
            if ("06".equals(type)) {
                NewNoticeBean.GrowthallmapBean growthbean = ((JPushEvent) event).growthbean;
                if (growthbean != null) {
                    recordNumView.setText(growthbean.getAllreccnt() + "");
                    if (!String.valueOf(growthbean.getAllreccnt()).equals(mRecordNumCache)) {
                        PreferenceUtil.put(mRecordNumKey, String.valueOf(growthbean.getAllreccnt()));
                        mRecordNumCache = String.valueOf(growthbean.getAllreccnt());
                    }
                    if (growthbean.getNewcnt() > 0) {
                        newRecordLayout.setVisibility(View.VISIBLE);
                        newRecordView.setText("+" + growthbean.getNewcnt());
                    } else {
                        newRecordLayout.setVisibility(View.GONE);
                    }
                }
            }

            // The class badge shows the pushed count uncapped, and is hidden when the count is
            // zero or negative.
            if ("03".equals(type)) {
                int count = ((JPushEvent) event).count;
                if (count > 0) {
                    newCourseView.setText("+" + String.valueOf(count));
                    newClassLayout.setVisibility(View.VISIBLE);
                } else {
                    newClassLayout.setVisibility(View.GONE);
                }
            }
        }
        // Installs the package file named by the event from a fixed folder under external storage.
        if (event instanceof InstallApkEvent) {
            //安裝apk
            String fileName = ((InstallApkEvent) event).fileName;
            installApk(fileName);

        }
    }


    /**
     * Sets the class count and the two tile titles. These depend on whether the identity is an
     * organization and on the white flag, with the flag taking priority for the organization
     * title. It then loads cached counts under an id built from the user's uid and orgid.
     */
    private void initInfoView() {

        courseNumView.setText(UserRepository.getInstance().getUserBean().getClacount());

        if (UserRepository.getInstance().isOrgIdenty()) {
            classTitleView.setText("班级管理");
        } else {
            classTitleView.setText("我的课程");
        }

        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUserwhiteflg()) && "00".equals(UserRepository.getInstance().getUserBean().getUserwhiteflg())) {
            orgTitleView.setText("所在机构");
        } else {
            if (UserRepository.getInstance().isOrgIdenty()) {
                orgTitleView.setText("关联机构");
            } else {
                orgTitleView.setText("机构师资");
            }
        }

        initCache(UserRepository.getInstance().getUserBean().getUser().getUid() + UserRepository.getInstance().getUserBean().getUser().getOrgid());

    }


    /**
     * Keys are per user id, so each account or identity keeps its own counts. A view and its cache
     * are only updated when its key exists; otherwise both keep their current values.
     */
    private void initCache(String id) {
        mShopNumKey = "mainpage_shop_num_" + id;
        mCircleNumKey = "mainpage_circle_num_" + id;
        mRecordNumKey = "mainpage_recordnum_num_" + id;
        if (PreferenceUtil.contains(mShopNumKey)) {
            mShopNumCache = (String) PreferenceUtil.get(mShopNumKey, "0");
            shopNumView.setText(mShopNumCache);
        }

        if (PreferenceUtil.contains(mCircleNumKey)) {
            mCircleNumCache = (String) PreferenceUtil.get(mCircleNumKey, "0");
            communityNumView.setText(mCircleNumCache);
        }
        if (PreferenceUtil.contains(mRecordNumKey)) {
            mRecordNumCache = (String) PreferenceUtil.get(mRecordNumKey, "0");
            recordNumView.setText(mRecordNumCache);
        }
    }

    /**
     * Builds a view intent for the package file with the Android package MIME type. NEW_TASK is
     * set because the installer runs as a separate task.
     */
    private void installApk(String fileName) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(
                    getActivity().getApplicationContext()
                    , getActivity().getPackageName() + ".fileprovider"
                    , new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "We17新版本/" + fileName));
            install.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            install.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "We17新版本/" + fileName)),
                    "application/vnd.android.package-archive");
        }

        // Starts only if some activity can handle the intent, which avoids
        // ActivityNotFoundException.
        if (getActivity().getPackageManager().queryIntentActivities(install, 0).size() > 0) {
            startActivity(install);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the header views are gone, so handlers never write to detached
        // views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the screen for the tapped tile. Community receives the fans count from the view tag,
     * or 0 when no push has set it. For normal users, records receive the displayed count as a
     * string extra; other users go to the teacher screen.
     */
    private void click(View view) {
        switch (view.getId()) {
            case R.id.lt_course:
                startActivity(new Intent(getActivity(), TeacherClassManageActivity.class));
                break;
            case R.id.lt_community:
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                intent.putExtra(CommunityActivity.CACHE_FANS_NUM_KEY, newCommunityView.getTag() == null ? 0 : (Integer) newCommunityView.getTag());
                startActivity(intent);
                break;
            case R.id.lt_shop:
                startActivity(new Intent(getActivity(), OrgListActivity.class));
                break;
            case R.id.lt_record:
                //成长档案
                if (UserRepository.getInstance().isNormal()) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("count", recordNumView.getText().toString());
                    intent2.setClass(getActivity(), NormalGrowthRecordActivity.class);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(getActivity(), TeacherGrowthRecordActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback from RxBindingClick for the four header tiles.
     */
    @Override
    public void onAction(View view) {
        click(view);
    }


}
