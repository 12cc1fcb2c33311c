/*
 * Shows one student's growth records to a teacher and lets the user filter them by record type,
 * order them by reply or publish time, switch to an attendance (and, for non-teacher-only users,
 * payment) view, and revoke or delete entries. onCreate binds the views, then runs initView,
 * initData and initListener. initView reads the student bean and builds the single-fragment pager,
 * initData picks the default type codes and creates the presenter, and initListener wires
 * callbacks into the fragment. Every filter or sort change rewrites recordType and orderFlg and
 * calls presenter.loadData with the student's class and student ids. The presenter answers through
 * the view callbacks, which fill mDataList and hand it to RecordDetailFragment. The PopUtils popup
 * is dismissed on scrolling, on touches of the pager, top view and sticky layout, and in
 * onDestroy.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.SelectTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.Visitable;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.GrowthRecDetailContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.GrowthRecDetailPresenter;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ReplyEvent;
import com.brarerio.android.vgbox.event.UpdateUnreadRecordEvent;
import com.brarerio.android.vgbox.fragment.growthrecord.RecordDetailFragment;
import com.brarerio.android.vgbox.presentation.student_space.StudentSpaceActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.StickyNavLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 老师个人档案-》记录详情
 */
public class TeaRecordDetailActivity extends BaseActivity implements GrowthRecDetailContact.IGrowthRecDetailView {

    @BindView(R.id.id_stickynavlayout_topview)
    FrameLayout mFlTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    LinearLayout mLlSort;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mVpList;
    @BindView(R.id.stickyLayout)
    StickyNavLayout mStickyLayout;
    @BindView(R.id.iv_stu_avatar)
    RoundImageViewEdge mIvStuAvatar;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_unread_record_num)
    TextView mTvUnReadNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.line)
    View mViewDivider;
    @BindView(R.id.rl_head_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_reply_sort)
    TextView mTvReplySort;
    @BindView(R.id.tv_time_sort)
    TextView mTvTimeSort;
    @BindView(R.id.tv_attend_pay_sort)
    TextView mTvAttendPaySort;
    @BindView(R.id.tv_attend_and_pay_hint)
    TextView mTvAttendAndPayHint;
    @BindView(R.id.target_view)
    View mTargetView;
    @BindView(R.id.tv_record_type)
    TextView mTvRecordType;
    @BindView(R.id.fl_i_know_hint)
    FrameLayout mFlIKnowHint;
    @BindView(R.id.img_more)
    ImageView imgMore;
    /**
     * Read from the intent's "recordBundle"; its getClaid and getStid values go into every
     * presenter request, and its fields seed the bean sent to the student space screen.
     */
    private TeaGrowthRecordListBean.DataBean mData;//传来的数据
    /**
     * Organisation id of the logged-in user, taken once in initView and passed unchanged to every
     * load.
     */
    private String orgId;//机构ID
    /**
     * Comma-separated type codes sent to the presenter. initData and the "全部类型" popup entry set a
     * full list that drops "06" and "08" for teacher-only users, and the attendance sort narrows
     * it to "01" or "01,06,08".
     */
    private String recordType;//类型
    /**
     * "01" when the reply sort button is chosen and "00" for the publish-time and attendance
     * sorts; each load request sends the current value.
     */
    private String orderFlg;//排序方式

    private RecordDetailFragment recordDetailFragment;
    private KProgressHUD kProgressHUD;
    private GrowthRecDetailPresenter presenter;
    private Context mContext;
    /**
     * Replaced by the type list from each successful load and read by the record type popup and by
     * getRecordTypePosition.
     */
    private List<TypeBean> mRecordTypeList;//记录类型列表
    /**
     * Holds the two sort labels; initView puts the reply label first when the student has new
     * comments and the publish label first otherwise.
     */
    private List<String> mSelectTypeList;//回复和发布排序类型

    /**
     * Holds only recordDetailFragment, so the pager always shows a single page.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Items currently given to the fragment. It is cleared when a load reports a refresh and
     * appended to otherwise, and the delete listener indexes it with the fragment's row position.
     */
    private List<Visitable> mDataList;
    /**
     * Cleared and filled in step with mDataList.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> storeList;
    /**
     * Stays null until the student info editor returns a result; after that it replaces the bean
     * built from mData when opening the student space.
     */
    private ManageStudentBean.DataBean editDataBean;

    /**
     * Kept so the scroll listener can recolour the status bar without looking the window up again.
     */
    Window window;
    View decorView;


    /**
     * Serves the pages straight from fragmentList, so adding to that list before setAdapter
     * decides what the pager shows.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        decorView = window.getDecorView();
        // The status bar colour set below only takes effect when the window draws the system bar
        // background and the translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            // A visibility of 0 clears any light-status-bar flag, so the bar starts with light
            // icons on the coloured background.
            decorView.setSystemUiVisibility(0);
        }
        setContentView(R.layout.activity_tea_record_detail);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // initView must run first because it creates recordDetailFragment and reads mData;
        // initListener dereferences both, and the presenter that initData creates is needed by the
        // load below.
        initView();
        initData();
        initListener();
        // Switches to the attendance filter before the first request, so that request already asks
        // for code "01".
        if (getIntent().getBooleanExtra("punchInRecFlg", false)) {
            setPunchInRecordDefault();
        }
        presenter.loadData(true, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
    }

    //打卡记录默认
    private void setPunchInRecordDefault() {
        recordType = "01";
        mTvRecordType.setText("考勤");
        mTvTimeSort.setSelected(true);
        mTvReplySort.setSelected(false);
        mTvAttendPaySort.setSelected(false);

        mFlIKnowHint.setVisibility(View.GONE);
    }

    @Override
    public String getComeFrom() {
        // Reports this screen to callers of getComeFrom with the code "01".
        return "01";
    }

    //选择记录类型
    private void showRecordTypePopupWindow(View target, int offsetX, int offsetY, int resourceId) {
        //记录选中的记录类型
        String selectType = mTvRecordType.getText().toString();
        // A new adapter is built on every call, so the popup always lists the types from the most
        // recent load.
        RecordTypeAdapter adapter = new RecordTypeAdapter(this, mRecordTypeList);
        // Acts as a toggle: tapping the button while the shared popup is open only closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, target, adapter, (parent, view, position, id) -> {
                // A type change shows the fragment's own loading state instead of the HUD used by
                // the sort buttons.
                recordDetailFragment.showLoading();
                PopUtils.updatePopupWindow(position);
                PopUtils.popupWindowDismiss();
                // The label is shortened to "全部", and the codes cover every type the user's role
                // may see.
                if ("全部类型".equals(mRecordTypeList.get(position).getType())) {
                    mTvRecordType.setText("全部");
                    if (UserRepository.getInstance().isOnlyTeacher()) {
                        recordType = "01,02,03,04,05,07,09";
                    } else {
                        recordType = "01,02,03,04,05,06,07,08,09";
                    }
                } else if ("考勤".equals(mRecordTypeList.get(position).getType()) || mTvAttendPaySort.isSelected()) { //选择“考勤时，选择考勤和考勤缴费
                    recordType = mRecordTypeList.get(position).getsType();
                    mTvRecordType.setText(mRecordTypeList.get(position).getType());
                    mTvTimeSort.setSelected(true);
                    mTvReplySort.setSelected(false);
                    mTvAttendPaySort.setSelected(false);
                    mFlIKnowHint.setVisibility(View.GONE);
                } else {
                    mTvRecordType.setText(mRecordTypeList.get(position).getType());
                    recordType = mRecordTypeList.get(position).getsType();
                }
                // Reloads with the new type codes and the unchanged sort order.
                presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
            }, offsetX, offsetY, resourceId);
        } else {
            PopUtils.popupWindowDismiss();
        }
        // Highlights the row for the label read before the popup opened; labels such as "全部" that
        // match no type name fall back to row 0.
        PopUtils.updatePopupWindow(getRecordTypePosition(selectType));
    }

    /**
     * Linear scan for the first entry whose type name equals the label; returns 0 when none
     * matches or the list is empty.
     */
    private int getRecordTypePosition(String type) {
        for (int i = 0; i < mRecordTypeList.size(); i++) {
            if (type.equals(mRecordTypeList.get(i).getType())) {
                return i;
            }
        }
        return 0;
    }

    //选择最新回复还是最新发布排序
    private void showSelectTypePopupWindow(View target, View targetViewIcon, TextView textView) {
        //记录选中的记录类型
        String selectType = textView.getText().toString();
        SelectTypeAdapter adapter = new SelectTypeAdapter(this, mSelectTypeList);
        if (!PopUtils.isPopupWindowShowing()) {
            // Starts the icon's open animation; each branch below plays the close animation when
            // the popup goes away.
            CommonUtil.startModeSelectAnimation(targetViewIcon, true);
            PopUtils.showPopupWindow(this, targetViewIcon, target, adapter, (parent, view, position, id) -> {
                kProgressHUD.show();
                PopUtils.updatePopupWindow(position);
                CommonUtil.startModeSelectAnimation(targetViewIcon, false);
                PopUtils.popupWindowDismiss();
                textView.setText(mSelectTypeList.get(position));
                // Maps by row index only: row 1 gives "01" and any other row gives "00", whichever
                // label mSelectTypeList holds in that row.
                if (position == 1) {
                    orderFlg = "01";
                } else {
                    orderFlg = "00";
                }
                presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
            });
        } else {
            CommonUtil.startModeSelectAnimation(targetViewIcon, false);
            PopUtils.popupWindowDismiss();
        }
        // Highlights the row whose label equals the text shown before the popup opened, or row 0
        // if none matches.
        PopUtils.updatePopupWindow(getSelectTypePosition(selectType));
    }

    /**
     * Same first-match scan as getRecordTypePosition, comparing plain label strings.
     */
    private int getSelectTypePosition(String type) {
        for (int i = 0; i < mSelectTypeList.size(); i++) {
            if (type.equals(mSelectTypeList.get(i))) {
                return i;
            }
        }
        return 0;
    }

    private void initListener() {
        mStickyLayout.setToptListener(new StickyNavLayout.IisTopListener() {
            @SuppressLint("NewApi")
            @Override
            public void getTopY(float cuurent, boolean isFinished) {
                // Any movement of the sticky layout closes the open popup so it does not hang over
                // content that has moved.
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
                // The title bar only switches style near the ends of the reported range, at or
                // below 0.05 and at or above 0.95; in between, the title is just hidden.
                if (cuurent <= 0.05f || cuurent >= 0.95f) {
                    if (mTvTitle.getVisibility() == View.INVISIBLE) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        mIvBack.setVisibility(View.VISIBLE);
                    }
                    // Above 0.95 the bar takes the dark-on-light style: dark title, divider, black
                    // back and more icons, and a light status bar.
                    if (cuurent > 0.95f) {
                        mTvTitle.setTextColor(getResources().getColor(R.color.weilai_color_101));
                        mTvTitle.setVisibility(View.VISIBLE);
                        mViewDivider.setVisibility(View.VISIBLE);
                        mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back_black_short));
                        mTvRecordType.setTextColor(getResources().getColor(R.color.weilai_color_101));
                        imgMore.setImageDrawable(ContextCompat.getDrawable(TeaRecordDetailActivity.this, R.mipmap.more_czjl_ico_b));
                        if (StringUtils.isEmptyString(mData.getStname())) {
                            mTvTitle.setText(mData.getStname());
                        }
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the light
                        // status bar is limited to Marshmallow and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    } else {
                        // At or below 0.05 the bar goes transparent with light icons; the return
                        // skips the fade step below, which would otherwise repaint the background.
                        mRlTitle.setBackgroundColor(getResources().getColor(R.color.trans_color));
                        mTvTitle.setVisibility(View.INVISIBLE);
                        mViewDivider.setVisibility(View.GONE);
                        mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back));
                        mTvRecordType.setTextColor(getResources().getColor(R.color.weilai_color_001));
                        imgMore.setImageDrawable(ContextCompat.getDrawable(TeaRecordDetailActivity.this, R.mipmap.more_czjl_ico));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                        return;
                    }
                } else {
                    if (mTvTitle.getVisibility() == View.VISIBLE) {
                        mTvTitle.setVisibility(View.INVISIBLE);
                    }
                    mViewDivider.setVisibility(View.GONE);
                }
                // For values from 0.8 up, the fade weight is cuurent * 5 - 4, clamped to 0..1 and
                // forced to 1 once isFinished is true. For example, 0.9 gives 0.5, halfway between
                // the two white colours. Values at or below 0 give a negative weight that is
                // clamped to 0.
                if (cuurent >= 0.8f || cuurent <= 0.0f) {
                    float value = cuurent * 5 - 4;
                    if (value >= 1 || isFinished) {
                        value = 1;
                    } else if (value < 0) {
                        value = 0;
                    }
                    // caculateColor takes the fully transparent and fully opaque white as
                    // endpoints and the weight as the third argument; its string result is parsed
                    // for the bar background.
                    String color = CommonUtil.caculateColor("#00FFFFFF", "#FFFFFFFF", value);
                    mRlTitle.setBackgroundColor(Color.parseColor(color));
                } else if (cuurent < 0.8f) {
                    // Below 0.8 the bar is reset to transparent with light icons and the coloured
                    // status bar, undoing any partly faded state.
                    mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back));
                    String color = CommonUtil.caculateColor("#00FFFFFF", "#FFFFFFFF", 0);
                    mRlTitle.setBackgroundColor(Color.parseColor(color));
                    mTvRecordType.setTextColor(getResources().getColor(R.color.weilai_color_001));
                    imgMore.setImageDrawable(ContextCompat.getDrawable(TeaRecordDetailActivity.this, R.mipmap.more_czjl_ico));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
        recordDetailFragment.setLoadingListener(new RecordDetailFragment.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh and load more reuse the current type codes and sort order, so
                // paging stays within the active filter.
                presenter.pullToRefresh(mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
            }
        });
        // Scrolling the list closes the popup, as scrolling the sticky layout does.
        recordDetailFragment.setOnScrollListener(() -> {
            if (PopUtils.isPopupWindowShowing()) {
                PopUtils.popupWindowDismiss();
            }
        });
        mStickyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
            }
        });
        mFlTopview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
            }
        });
        recordDetailFragment.setOnDeleteClickListener((view, position) -> {
            // The position comes from the fragment and indexes mDataList directly, so the two
            // lists must stay in the same order.
            GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean = (GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position);
            int delType;//0撤销记录    1删除记录
            String id;
            String msg;
            // Type "01" entries are revoked (delType 0) using getRecoedid; every other type is
            // deleted (delType 1) using getRecid, and type "09" gets a prompt saying the student
            // uploaded it.
            if (TextUtils.equals("01", growthRecDetailBean.getType())) {
                id = growthRecDetailBean.getRecoedid();
                msg = "确定撤销此条记录？";
                delType = 0;
            } else {
                if (TextUtils.equals("09", growthRecDetailBean.getType())) {
                    id = growthRecDetailBean.getRecid();
                    msg = "该记录为学员上传，确定删除吗？";
                } else {
                    id = growthRecDetailBean.getRecid();
                    msg = "确定删除此条记录？";
                }
                delType = 1;
            }
            // Copied into a final local so the anonymous dialog callback can capture it.
            String recordId = id;
            DialogUtil.showConcernDialog(this, msg, "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    kProgressHUD.show();
                    ((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).setRemoveflg("01");
                    recordDetailFragment.notifyDataChanged(mDataList);
                    presenter.delGrowthRecord(delType, recordId, growthRecDetailBean.getStdid(), growthRecDetailBean.getType());
                    // Deleting the first row scrolls to the top so the list does not sit on a
                    // removed entry.
                    if (position == 0) {
                        recordDetailFragment.scrollToTop(0);
                    }
                }

                @Override
                public void onLeftClick() {

                }
            });
        });
        recordDetailFragment.setOnImproveClickListener(((view, i) -> {

        }));
    }

    private void initData() {
        // Starts with every type code the role may see; teacher-only users get the list without
        // "06" and "08".
        if (UserRepository.getInstance().isOnlyTeacher()) {
            recordType = "01,02,03,04,05,07,09";
        } else {
            recordType = "01,02,03,04,05,06,07,08,09";
        }
        mDataList = new ArrayList<>();
        storeList = new ArrayList<>();
        // Created after initView, so nothing in initView may use the presenter.
        presenter = new GrowthRecDetailPresenter(this);
    }

    private void initView() {
        if (UserRepository.getInstance().isOnlyTeacher()) {
            // Teacher-only users sort by attendance alone; other users sort by attendance and
            // payment time, and the hint text says which records remain visible.
            mTvAttendPaySort.setText("出勤");
            mTvAttendAndPayHint.setText("提示：该排序条件下，只能查看出勤记录");
        } else {
            mTvAttendPaySort.setText("出勤&缴费时间");
            mTvAttendAndPayHint.setText("提示：该排序条件下，只能查看出勤及缴费记录");
        }
        mTvTimeSort.setSelected(true);
        kProgressHUD = HUDUtils.create(this);
        mRecordTypeList = new ArrayList<>();
        mSelectTypeList = new ArrayList<>();
        // Assumes a logged-in user whose user bean is already loaded.
        orgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        // The launching intent must carry a "recordBundle" with a serialized "recordDetail" entry,
        // otherwise the lines below fail.
        Bundle bundle = getIntent().getBundleExtra("recordBundle");
        mData = (TeaGrowthRecordListBean.DataBean) bundle.getSerializable("recordDetail");
        if (mData != null) {
            PicassoUtil.showImageWithDefault(mContext, mData.getPicurl(), mIvStuAvatar, R.mipmap.students);
            // With an organisation map, the line reads organisation name and class name joined by
            // "·", or the organisation name alone when the class name is empty.
            if (UserRepository.getInstance().getUserBean().getOrgmap() != null) {
                if (!StringUtils.isEmptyString(mData.getClaname())) {
                    mTvClassName.setText(UserRepository.getInstance().getUserBean().getOrgmap().getOname() + "·" + mData.getClaname());
                } else {
                    mTvClassName.setText(UserRepository.getInstance().getUserBean().getOrgmap().getOname());
                }
            } else {
                mTvClassName.setText(mData.getClaname());
            }
            mTvTitle.setText(mData.getStname());
            mTvStuName.setText(mData.getStname());
        }
        // A student with new comments opens on the reply sort ("01") with the reply label listed
        // first; otherwise the screen opens on the publish-time sort ("00").
        if (mData.getNewcomcnt() > 0) {
            mTvReplySort.setSelected(true);
            mTvTimeSort.setSelected(false);
            mTvAttendPaySort.setSelected(false);
            mSelectTypeList.add("按最新回复排序");
            mSelectTypeList.add("按最新发布排序");
            orderFlg = "01";
        } else {
            mTvTimeSort.setSelected(true);
            mTvReplySort.setSelected(false);
            mTvAttendPaySort.setSelected(false);
            mSelectTypeList.add("按最新发布排序");
            mSelectTypeList.add("按最新回复排序");
            orderFlg = "00";
        }
        recordDetailFragment = new RecordDetailFragment();
        Bundle args = new Bundle();
        // Passes flg "01" to the fragment in its arguments, before the fragment is attached.
        args.putString("flg", "01");
        recordDetailFragment.setArguments(args);
        fragmentList.add(recordDetailFragment);
        StringUtils.isEmptyString((String) PreferenceUtil.get("appfindSomeGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix(), ""));
        // With one fragment this asks for a limit of 0, which ViewPager raises to its minimum of
        // 1.
        mVpList.setOffscreenPageLimit(fragmentList.size() - 1);
        mVpList.setAdapter(new PagerAdapter());
        mVpList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returning false only observes the touch to close the popup and leaves paging to the
        // pager.
        mVpList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_go_to_student_space, R.id.img_more,
            R.id.tv_reply_sort, R.id.tv_time_sort, R.id.tv_attend_pay_sort, R.id.tv_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_go_to_student_space:
                Intent intent = new Intent(TeaRecordDetailActivity.this, StudentSpaceActivity.class);
                // The local copy shadows the field: a bean returned by an earlier edit is
                // preferred, and otherwise one is filled from mData's student fields.
                ManageStudentBean.DataBean editDataBean = this.editDataBean;
                if (editDataBean == null) {
                    editDataBean = new ManageStudentBean.DataBean();
                    editDataBean.setStid(mData.getStid());
                    editDataBean.setBirthday(mData.getBirthday());
                    editDataBean.setAge(mData.getAge());
                    editDataBean.setPicurl(mData.getPicurl());
                    editDataBean.setStname(mData.getStname());
                    editDataBean.setSex(mData.getSex());
                    editDataBean.setStphone(mData.getStphone());
                    editDataBean.setStcode(mData.getStcode());
                    editDataBean.setBackup(mData.getBackup());
                    editDataBean.setEditphoneflg(mData.getEditphoneflg());
                }
                intent.setType("type_growth_info");
                intent.putExtra("class_id", mData.getClaid());
                intent.putExtra("class_name", mData.getClaname());
                intent.putExtra("student_bean", editDataBean);
                // The editor's result arrives in onActivityResult, which keeps the edited bean for
                // the next launch.
                startActivityForResult(intent, RequestCode.EDIT_STUDENT_INFO_CODE);
                break;
            case R.id.img_more:
                // Opens the type popup anchored to mTargetView with horizontal offset 160,
                // vertical offset 315 and the record type layout.
                showRecordTypePopupWindow(mTargetView, 160, 315, R.layout.layout_record_type_pop);
                break;
            case R.id.tv_reply_sort:
                // Leaving the attendance sort restores the full code list, but only when
                // recordType still holds the role's attendance-only value ("01" or "01,06,08");
                // any other type choice is kept.
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    if (TextUtils.equals("01", recordType)) {
                        recordType = "01,02,03,04,05,07,09";
                    }
                } else if (TextUtils.equals("01,06,08", recordType)){
                    recordType = "01,02,03,04,05,06,07,08,09";
                }
                mFlIKnowHint.setVisibility(View.GONE);
                kProgressHUD.show();
                mTvReplySort.setSelected(true);
                mTvTimeSort.setSelected(false);
                mTvAttendPaySort.setSelected(false);
                // Reply order; the HUD shown above is dismissed by whichever presenter callback
                // arrives.
                orderFlg = "01";
                presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
                break;
            case R.id.tv_time_sort:
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    if (TextUtils.equals("01", recordType)) {
                        recordType = "01,02,03,04,05,07,09";
                    }
                } else if (TextUtils.equals("01,06,08", recordType)){
                    recordType = "01,02,03,04,05,06,07,08,09";
                }
                mFlIKnowHint.setVisibility(View.GONE);
                kProgressHUD.show();
                mTvReplySort.setSelected(false);
                mTvTimeSort.setSelected(true);
                mTvAttendPaySort.setSelected(false);
                // Publish-time order; the type handling above matches the reply sort branch.
                orderFlg = "00";
                presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
                break;
            case R.id.tv_attend_pay_sort:
                int showHint = (int) PreferenceUtil.get("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), 0);
                if (showHint >= 3) {
                    mFlIKnowHint.setVisibility(View.GONE);
                } else {
                    mFlIKnowHint.setVisibility(View.VISIBLE);
                }

                // This sort always uses the role's attendance codes with publish order and shows
                // "全部" as the type label.
                mTvRecordType.setText("全部");
                orderFlg = "00";
                if (UserRepository.getInstance().isOnlyTeacher()) {
                    recordType = "01";
                } else {
                    recordType = "01,06,08";
                }
                kProgressHUD.show();
                mTvReplySort.setSelected(false);
                mTvTimeSort.setSelected(false);
                mTvAttendPaySort.setSelected(true);
                presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
                break;
            case R.id.tv_i_know:
                // Reads with a default of 0, so the first tap stores 1.
                int showHintTimes = (int) PreferenceUtil.get("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), 0);
                PreferenceUtil.put("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), showHintTimes + 1);
                mFlIKnowHint.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void onReplySuccess(BaseEvent baseEvent) {
        // Only ReplyEvents with replyFlg "01" trigger work; other BaseEvents delivered here are
        // ignored.
        if (baseEvent instanceof ReplyEvent) {
            ReplyEvent event = (ReplyEvent) baseEvent;
            if (event.replyFlg.equals("01")) {
                // Sets the static refresh flag on TeacherGrowthRecordActivity, then reloads in
                // reply order and scrolls to the position carried by the event.
                TeacherGrowthRecordActivity.ifRefresh = true;
                orderFlg = "01";
                kProgressHUD.show();
                presenter.loadData(true, mData.getClaid(), orgId, mData.getStid(), recordType, "01");
                recordDetailFragment.scrollToTop(event.position);
            }
        }
    }

    @Override
    public void getGrowthRecDetailSuccess(List<GrowthRecDetailListBean.GrowthRecDetailBean> list, List<TypeBean> typeList,
                                          int ccount, boolean isRefresh) {
        // Posts an unread-count update on every result, successful or failed.
        EventBus.getDefault().post(new UpdateUnreadRecordEvent());
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        // On a refresh both lists are emptied and the list scrolled to the top; otherwise the new
        // page is appended to what is shown.
        if (isRefresh) {
            mDataList.clear();
            storeList.clear();
            recordDetailFragment.scrollToTop(0);
        }
        if (ccount > 0) {
            mTvUnReadNum.setVisibility(View.VISIBLE);
            // Counts of two or more digits use the oval background: 12 gets oval_nums and 7 gets
            // nums.
            if (String.valueOf(ccount).length() > 1) {
                mTvUnReadNum.setBackgroundResource(R.drawable.oval_nums);
            } else {
                mTvUnReadNum.setBackgroundResource(R.drawable.nums);
            }
            mTvUnReadNum.setText(ccount + "");
        } else {
            mTvUnReadNum.setVisibility(View.GONE);
        }
        // The type list is replaced, not merged, on every page, so it always matches the latest
        // response.
        mRecordTypeList.clear();
        mRecordTypeList.addAll(typeList);
        storeList.addAll(list);
        mDataList.addAll(list);

        recordDetailFragment.notifyDataChanged(mDataList);
    }

    @Override
    public void getGrowthRecDetailFail(String msg) {
        EventBus.getDefault().post(new UpdateUnreadRecordEvent());
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        // The fragment shows the failure message itself; the current list is left as it was.
        recordDetailFragment.getGrowthRecDetailFail(msg);
    }

    @Override
    public void delGrowthRecordSuccess() {
        // RESULT_OK tells the caller that this student's records changed.
        setResult(RESULT_OK);
        kProgressHUD.show();
        // Reloads with the current filters so the removed entry drops out of the list.
        presenter.loadData(false, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
    }

    @Override
    public void delGrowthRecordFail(String msg, String type) {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        // Type "01" entries were revoked, not deleted, so the message names the revoke action.
        if (TextUtils.equals(type, "01")) {
            ToastUtil.toastCenter(this, "撤销失败：" + msg);
        } else {
            ToastUtil.toastCenter(this, "删除失败：" + msg);
        }
        kProgressHUD.show();
        // Reloads so the row marked removed before the request is shown again as the server still
        // has it.
        presenter.loadData(true, mData.getClaid(), orgId, mData.getStid(), recordType, orderFlg);
    }

    @Override
    public void getListPayInfoFail(String msg) {
        // Payment info results are only logged on this screen.
        Debug.log(BaseActivity.d, "getListPayInfoFail:" + msg);
    }

    @Override
    public void getListPayInfoSuccess(ManageStudentBean.DataBean dataBean, String overAmount, String allAmount, String retType) {
        Debug.log(BaseActivity.d, "getListPayInfoSuccess:" + dataBean.toString());
    }

    @Override
    public void loadComplete() {
        // Each list callback dismisses the HUD before updating the fragment, so a HUD shown by a
        // sort or delete closes whichever way the load ends.
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        recordDetailFragment.loadComplete();
    }

    @Override
    public void setNoMore(boolean flg) {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        recordDetailFragment.setNoMore(flg);
    }

    @Override
    public void noData() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
        // Acts only when nothing is shown; a load-more that returns nothing leaves the existing
        // rows alone.
        if (mDataList == null || mDataList.size() == 0) {
            // With no type codes set, the popup falls back to the presenter's default empty type
            // list.
            if (StringUtils.isEmptyString(recordType)) {
                mRecordTypeList.clear();
                mRecordTypeList.addAll(presenter.getEmptyTypeList());
            }
            recordDetailFragment.notifyDataChanged(mDataList);
            recordDetailFragment.noData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by the same tag strings plus the user's cache key suffix, so
        // responses do not reach this destroyed view.
        RxApiManager.get().cancel("appfindSomeGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appDelGrowthrecordByid" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appStudentListpay" + UserRepository.getInstance().getCacheKeySuffix());
        // The popup is managed by PopUtils rather than this activity, so it has to be closed here
        // explicitly.
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Replaces the type list in place; the record type popup shows it the next time it opens.
     */
    public void setTypeList(List<TypeBean> list) {
        mRecordTypeList.clear();
        mRecordTypeList.addAll(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A committed homework reloads the list in reply order ("01"), while orderFlg and the
            // selected sort button stay as they were.
            if (requestCode == RequestCode.COMMIT_HOMEWORK_CODE) {
                if (kProgressHUD != null) {
                    kProgressHUD.show();
                }
                presenter.loadData(true, mData.getClaid(), orgId, mData.getStid(), recordType, "01");
            } else if (requestCode == RequestCode.EDIT_STUDENT_INFO_CODE) {
                // Keeps the edited student bean so the next trip to the student space starts from
                // the updated data.
                editDataBean = (ManageStudentBean.DataBean) data.getSerializableExtra("arg_edit_student_info");
            }
        }
    }
}
