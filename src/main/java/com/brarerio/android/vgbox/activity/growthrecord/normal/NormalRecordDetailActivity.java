/*
 * Shows one student's growth-record list for the class and organisation in the record passed in
 * the intent under "recordDetail", and lets the user filter, sort, page and delete entries. The
 * current query lives in two strings: recordType, a comma-separated list of type codes, and
 * orderFlg, "00" or "01". The sort buttons, the type popup and reply events change these strings
 * and then call GrowthRecDetailPresenter again. The presenter answers through the view callbacks,
 * which fill mDataList and pass it to the single RecordDetailFragment shown in the ViewPager.
 * Scrolling the StickyNavLayout restyles the title bar and status bar and closes any open popup.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.SelectTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.StickyNavLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view: every load or delete request goes out through presenter, and
 * results come back through the interface callbacks below.
 */
public class NormalRecordDetailActivity extends BaseActivity implements GrowthRecDetailContact.IGrowthRecDetailView{

    @BindView(R.id.stickyLayout)
    StickyNavLayout mStickyLayout;
    @BindView(R.id.id_stickynavlayout_topview)
    FrameLayout mFlTopview;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.target_view)
    View mTargetView;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rl_head_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.id_stickynavlayout_indicator)
    LinearLayout mLlSort;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mVpList;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_unread_record_num)
    TextView mTvUnReadNum;
    @BindView(R.id.tv_time_sort)
    TextView mTvTimeSort;
    @BindView(R.id.tv_reply_sort)
    TextView mTvReplySort;
    @BindView(R.id.tv_record_type)
    TextView mTvRecordType;
    @BindView(R.id.fl_i_know_hint)
    FrameLayout mFlIKnowHint;
    @BindView(R.id.tv_attend_pay_sort)
    TextView mTvAttendPaySort;
    @BindView(R.id.line)
    View mViewDivider;

    /**
     * Created in initData, so any call that loads data must run after initData.
     */
    private GrowthRecDetailPresenter presenter;
    /**
     * Rows shown by the fragment; the same list instance is passed to every notifyDataChanged
     * call, and delete positions index into it.
     */
    private List<Visitable> mDataList;

    /**
     * Record types sent by the server with each page; they fill the type popup, and each entry's
     * sType becomes recordType when picked.
     */
    private List<TypeBean> mRecordTypeList;
    /**
     * Two sort labels whose order is set in initView; the sort popup maps position 0 to orderFlg
     * "00" and any other position to "01".
     */
    private List<String> mSelectTypeList;
    /**
     * Comma-separated type codes sent with every load; initData sets it to all nine codes, and
     * attend-pay mode narrows it to "01,06,08".
     */
    private String recordType;
    /**
     * Ordering code sent with every load, either "00" or "01".
     */
    private String orderFlg;
    private Context mContext;
    /**
     * Kept in step with mDataList: cleared and appended at the same points.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> storeList;
    /**
     * Record from the launching intent; its class, organisation and student ids go into every
     * presenter call.
     */
    private NorGrowthRecordListBean.GrowthRecordBean mData;
    private String mClassName;
    private RecordDetailFragment recordDetailFragment;
    /**
     * Backs PagerAdapter; initView puts the one RecordDetailFragment into it.
     */
    List<Fragment> fragments=new ArrayList<>();
    Window window;
    KProgressHUD progressHud;
    View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window and decor view are cached because the scroll listener recolours the status bar on
        // every offset change.
        window = getWindow();
        decorView = window.getDecorView();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, so both flags are changed before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.
                FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            // Clearing all system UI flags removes the light-status-bar flag, so status icons are
            // drawn light on the coloured bar.
            decorView.setSystemUiVisibility(0);
        }
        setContentView(R.layout.activity_nor_record_detail);
        unbinder = ButterKnife.bind(this);
        mContext = this;

        // Order matters: initView reads the intent, sets orderFlg and creates
        // recordDetailFragment, which initListener needs; initData creates the presenter and sets
        // recordType, which the first load below needs.
        initView();
        initData();
        initListener();

        // First load uses the full type list and the order chosen in initView from the record's
        // new-comment count.
        presenter.loadData(true, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when a homework-commit screen returns RESULT_OK; other results leave the
        // list as it is.
        if (RESULT_OK == resultCode && RequestCode.COMMIT_HOMEWORK_CODE == requestCode) {

            presenter.loadData(true, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, so the caller can refresh its list.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();

    }

    private void initListener() {
        mTvRecordType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordTypePopupWindow(mTargetView, 160, 315, R.layout.layout_record_type_pop);
            }
        });

        // Called as the sticky header scrolls, with offset growing as the top view collapses.
        // Offsets up to 0.05 restore the transparent header and return early. Offsets above 0.95
        // switch to a white header with dark icons. Offsets in between hide the title and divider
        // and fall through to the gradient step below.
        mStickyLayout.setToptListener(new StickyNavLayout.IisTopListener() {
            // offset 相对于顶部的偏移值
            @SuppressLint("NewApi")
            @Override
            public void getTopY(float offset, boolean isIdle) {

                // Any scroll closes an open popup, so it never stays attached to a moving anchor.
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }

                // 设置标题内容     设置 返回按钮 更多按钮 颜色    设置返回键背景色

                //切换效果
                if (offset > 0.05f && offset < 0.95f) {
                        //1.标题
                        if (mTvTitle.getVisibility()==View.VISIBLE){
                        mTvTitle.setVisibility(View.INVISIBLE);
                        }

                        //4.分割线
                        mViewDivider.setVisibility(View.GONE);
                } else {
                        //2.返回更多按钮
                        if (mTvTitle.getVisibility() == View.INVISIBLE) {

                            // The back button is shown again together with the title when leaving
                            // the middle band.
                            mTvTitle.setVisibility(View.VISIBLE);
                            mIvBack.setVisibility(View.VISIBLE);
                        }
                    //标题 tabbar变色  出现，导航栏 tab栏背景色 变色


                    if (offset > 0.95f) {

                        mTvTitle.setTextColor(getResources().getColor(R.color.weilai_color_101));
                        mTvTitle.setVisibility(View.VISIBLE);
                        mViewDivider.setVisibility(View.VISIBLE);
                        mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back_black_short));
                        mTvRecordType.setTextColor(getResources().getColor(R.color.weilai_color_101));
                        if (!StringUtils.isEmptyString(mData.getOname())) {

                            mTvTitle.setText(mData.getOname());
                        }
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the
                        // dark-icon status bar is applied only there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                        imgMore.setImageDrawable(ContextCompat.getDrawable(NormalRecordDetailActivity.this, R.mipmap.more_czjl_ico_b));
                    } else {
                        mRlTitle.setBackgroundColor(getResources().getColor(R.color.trans_color));
                        mTvTitle.setVisibility(View.INVISIBLE);
                        mViewDivider.setVisibility(View.GONE);
                        mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back));
                        mTvRecordType.setTextColor(getResources().getColor(R.color.weilai_color_001));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
                            decorView.setSystemUiVisibility(0);
                        }
                        imgMore.setImageDrawable(ContextCompat.getDrawable(NormalRecordDetailActivity.this, R.mipmap.more_czjl_ico));
                        // Returning skips the gradient step, so the transparent header set just
                        // above is not overwritten.
                        return;
                    }


                }
                //渐变 临界处理
                if (offset >= 0.8f || offset <= 0f) {
                    // Maps offsets 0.8 to 1.0 linearly onto 0 to 1: offset 0.8 gives 0, 0.9 gives
                    // 0.5 and 1.0 gives 1. The result is clamped into 0..1 before use.
                    float hAlpha = offset * 5 - 4;
                    float tempAlpha=hAlpha;
                    if(tempAlpha<0)tempAlpha=0;
                    if(tempAlpha>1)tempAlpha=1;
                    // When scrolling has stopped (isIdle) or the header is fully collapsed, the
                    // background is forced fully opaque so it never rests half-faded.
                    if (hAlpha >= 1 || isIdle) {
                        tempAlpha = 1;
                    }

                    // Builds a colour string from fully transparent white to opaque white, using
                    // tempAlpha as the fraction, and parses it for the title bar background.
                    String st = CommonUtil.caculateColor("#00FFFFFF", "#FFFFFFFF",tempAlpha);

                    mRlTitle.setBackgroundColor(Color.parseColor(st));

                } else if (offset < 0.8f) {
                    // Between 0.05 and 0.8 the header keeps a transparent background, light icons
                    // and the coloured status bar.
                    mIvBack.setImageDrawable(getResources().getDrawable(R.mipmap.back));

                    String st = CommonUtil.caculateColor("#00FFFFFF", "#FFFFFFFF", 0f);

                    mRlTitle.setBackgroundColor(Color.parseColor(st));
                    imgMore.setImageDrawable(ContextCompat.getDrawable(NormalRecordDetailActivity.this, R.mipmap.more_czjl_ico));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
                        decorView.setSystemUiVisibility(0);
                    }
                }
            }
        });

        // Paging and pull-to-refresh in the fragment reuse the current recordType and orderFlg, so
        // new pages match the active filter and sort.
        recordDetailFragment.setLoadingListener(new RecordDetailFragment.LoadingListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore(mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);

            }

            @Override
            public void onRefresh() {
                presenter.pullToRefresh(mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
            }
        });

        // Taps on the sticky layout, the top view or a list scroll all close the open popup.
        mStickyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
            }
        });

        recordDetailFragment.setOnScrollListener(new RecordDetailFragment.OnScrollListener() {
            @Override
            public void onScroll() {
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

        recordDetailFragment.setOnDeleteClickListener(new RecordDetailFragment.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, final int position) {
                // Position indexes mDataList, which is the same list the fragment shows, so the
                // row and the item match.
                final GrowthRecDetailListBean.GrowthRecDetailBean bean = (GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position);
                DialogUtil.showConcernDialog(NormalRecordDetailActivity.this, "确定删除此条记录？",
                        "确认", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // The row is marked removed with flag "01" and redrawn before the
                                // server answers; the delete callbacks then reload to match the
                                // server.
                                progressHud.show();
                                ((GrowthRecDetailListBean.GrowthRecDetailBean) mDataList.get(position)).setRemoveflg("01");
                                recordDetailFragment.notifyDataChanged(mDataList);
                                // The first argument is passed to the presenter unchanged,
                                // together with the row's record id, student id and type.
                                presenter.delGrowthRecord(1, bean.getRecid(), bean.getStdid(), bean.getType());
                                // Deleting the first row also scrolls the list back to the top.
                                if (position == 0) {
                                    recordDetailFragment.scrollToTop(0);
                                }
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
            }
        });
    }



    /**
     * Reads the intent record, sets up the unread badge, picks the starting sort from the
     * new-comment count and attaches the list fragment to the pager.
     */
    private void initView() {

        mTvTimeSort.setSelected(true);
        mRecordTypeList = new ArrayList<>();
        mSelectTypeList = new ArrayList<>();
        progressHud = HUDUtils.create(this);
        mData = (NorGrowthRecordListBean.GrowthRecordBean) getIntent().getSerializableExtra("recordDetail");
        if (mData != null) {
            // Unread count is allnewcnt minus newcnt; for example 15 and 3 give 12, so the badge
            // shows "12".
            if (mData.getAllnewcnt() - mData.getNewcnt() > 0) {
                mTvUnReadNum.setVisibility(View.VISIBLE);
                mTvUnReadNum.setText((mData.getAllnewcnt() - mData.getNewcnt()) + "");
                // Badges of two or more digits, such as "12", get the oval background; a single
                // digit such as "5" gets the round one.
                if (mTvUnReadNum.length() > 1) {
                    mTvUnReadNum.setBackgroundResource(R.drawable.oval_nums);
                } else {
                    mTvUnReadNum.setBackgroundResource(R.drawable.nums);
                }
            } else {
                mTvUnReadNum.setVisibility(View.GONE);
            }

            PicassoUtil.showImageWithDefault(mContext, mData.getLogosurl(), mIvOrgLogo, R.mipmap.pre_default_image);
            mTvOrgName.setText(mData.getOname());
            mTvTitle.setText(mData.getOname());
            mTvStuName.setText(mData.getStname());
            mClassName = mData.getClaname();
        }

        // Records with new comments start sorted with orderFlg "01" and the reply button selected;
        // others start with "00" and the time button selected. The label order in mSelectTypeList
        // follows the same choice.
        if (mData.getNewcomcnt() > 0) {
            mTvReplySort.setSelected(true);
            mTvTimeSort.setSelected(false);
            mTvAttendPaySort.setSelected(false);

            //按照回评排序
            mSelectTypeList.add("按最新回复排序");
            mSelectTypeList.add("按最新发布排序");
            orderFlg = "01";
        } else {
            mTvTimeSort.setSelected(true);
            mTvReplySort.setSelected(false);
            mTvAttendPaySort.setSelected(false);

            //按照时间排序
            mSelectTypeList.add("按最新发布排序");
            mSelectTypeList.add("按最新回复排序");
            orderFlg = "00";

        }



        //动态添加fragment
        recordDetailFragment = new RecordDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("flg","00");//00默认普通
        recordDetailFragment.setArguments(bundle);
        fragments.add(recordDetailFragment);


        StringUtils.isEmptyString((String) PreferenceUtil.get("appfindSomeGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix(), ""));

        mVpList.setOffscreenPageLimit(fragments.size()-1);
        // The adapter serves pages straight from the fragments list, so the pager holds only
        // recordDetailFragment.
        mVpList.setAdapter(new PagerAdapter());
        mVpList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Must run before the first presenter call in onCreate, because it creates the presenter and
     * sets the default recordType.
     */
    private void initData() {

        // Default filter: all nine type codes, the same string the "all types" choice and the sort
        // buttons restore.
        recordType="01,02,03,04,05,06,07,08,09";
        mDataList = new ArrayList<>();
        storeList = new ArrayList<>();
        presenter = new GrowthRecDetailPresenter(this);

    }

    /**
     * Works as a toggle: an open popup is closed, otherwise a list of mRecordTypeList is shown
     * anchored to view. In both cases the highlighted row is then set to the type matching the
     * label that was shown before.
     */
    private void showRecordTypePopupWindow(View view, int w, int h, int layoutId) {

        // Captured before any change, so the highlight reflects the label shown when the popup
        // opened.
        final String mTvStr = mTvRecordType.getText().toString();
        RecordTypeAdapter adapter = new RecordTypeAdapter(this, mRecordTypeList);

        if (!PopUtils.isPopupWindowShowing()) {

            PopUtils.showPopupWindow(this, view, adapter, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        recordDetailFragment.showLoading();

                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // Three cases: the all-types entry restores every code and shows a short
                    // label; an attendance entry, or any pick while attend-pay sort is on, leaves
                    // attend-pay mode; any other entry just sets the filter.
                    if ("全部类型".equals(mRecordTypeList.get(position).getType())) {
                        mTvRecordType.setText("全部");
                        recordType = "01,02,03,04,05,06,07,08,09";
                    } else
                        if ("考勤".equals(mRecordTypeList.get(position).getType()) || mTvAttendPaySort.isSelected()) {
                        // Selects the time-sort button and hides the hint; orderFlg is left as it
                        // was, which is already "00" when attend-pay sort set it.
                        mTvRecordType.setText(mRecordTypeList.get(position).getType());
                        recordType = mRecordTypeList.get(position).getsType();

                            mTvTimeSort.setSelected(true);
                            mTvReplySort.setSelected(false);
                            mTvAttendPaySort.setSelected(false);

                        mFlIKnowHint.setVisibility(View.GONE);
                    } else {
                        mTvRecordType.setText(mRecordTypeList.get(position).getType());
                        recordType = mRecordTypeList.get(position).getsType();
                    }
                    // Loads with the first argument false, as all user-driven filter and sort
                    // changes in this class do.
                    presenter.loadData(false, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
                }
            }, w, h, layoutId);

        } else {
            PopUtils.popupWindowDismiss();
        }
        PopUtils.updatePopupWindow(getRecordTypePosition(mTvStr));
    }

    /**
     * Same toggle pattern as the type popup, for the sort labels. animView is animated open when
     * the popup is shown and closed when an item is picked or the popup is dismissed.
     */
    private void showSelectTypePopupWindow(final View aroundView, final View animView, final TextView mTextView) {
        final String tvStr = mTextView.getText().toString();
        SelectTypeAdapter adapter = new SelectTypeAdapter(this, mSelectTypeList);
        if (!PopUtils.isPopupWindowShowing()) {
            CommonUtil.startModeSelectAnimation(animView, true);
            PopUtils.showPopupWindow(this, animView, aroundView, adapter, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        recordDetailFragment.showLoading();
                    PopUtils.updatePopupWindow(position);
                    CommonUtil.startModeSelectAnimation(animView, false);
                    PopUtils.popupWindowDismiss();
                    mTextView.setText(mSelectTypeList.get(position));

                    // Orders by position only: row 0 gives "00" and any other row gives "01",
                    // whatever label that row holds.
                    if (position == 0) {
                        orderFlg = "00";
                        } else {
                        orderFlg = "01";
                    }

                    presenter.loadData(false, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
                }
            });
        } else {
            CommonUtil.startModeSelectAnimation(animView, false);
            PopUtils.popupWindowDismiss();
        }
        // Re-highlights the row whose label equals the text shown on mTextView before the change.
        PopUtils.updatePopupWindow(getSelectTypePosition(tvStr));
    }

    /**
     * Linear search by type label; returns 0 when nothing matches or the list is empty, so the
     * first row is highlighted by default.
     */
    private int getRecordTypePosition(String value) {
        for (int i = 0; i < mRecordTypeList.size(); i++) {
            if (value.equals(mRecordTypeList.get(i).getType())) {
                return i;
            }
        }
        return 0;

    }

    /**
     * Same search over the sort labels, also falling back to 0.
     */
    private int getSelectTypePosition(String value) {
        for (int i = 0; i < mSelectTypeList.size(); i++) {
            if (value.equals(mSelectTypeList.get(i))) {
                return i;
            }

        }
        return 0;
    }


    @Override
    public void delGrowthRecordSuccess() {
        // Ignored once the activity is finishing, so no HUD or reload runs on a closing screen.
        if (isFinishing()) return;
        // Marks the result OK so the caller refreshes, even if the user then leaves with the back
        // icon, which does not set a result itself.
        setResult(RESULT_OK);
        if (null != progressHud) progressHud.dismiss();
        // Reloads from the start so the row marked in the delete dialog is replaced by the
        // server's list.
        presenter.loadData(true, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);

    }

    @Override
    public void delGrowthRecordFail(String errormsg, String removeflg) {
        if (isFinishing()) return;

        if (null != progressHud) progressHud.dismiss();

        // A remove flag of "01" picks the first toast prefix and any other value picks the second;
        // the server message is appended.
        if (TextUtils.equals(removeflg, "01")) {
            ToastUtil.toastCenter(this, "撤销失败：" + errormsg);
        } else {
            ToastUtil.toastCenter(this, "删除失败：" + errormsg);
        }
        // Reloads so the row's remove flag matches the server again.
        presenter.loadData(true, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
    }

    /**
     * One handler for the header buttons; sort buttons update the selection state, change
     * recordType or orderFlg, show the fragment's loading state and reload.
     */
    @OnClick({R.id.img_back, R.id.img_more, R.id.tv_reply_sort, R.id.tv_time_sort,R.id.tv_attend_pay_sort,R.id.tv_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closes without setting a result here.
                finish();
                break;
            case R.id.img_more:
                showRecordTypePopupWindow(mTargetView, 160, 315, R.layout.layout_record_type_pop);
                break;

            case R.id.tv_attend_pay_sort:

                    // Stored count of taps on the hint's dismiss button for this user, read from
                    // preferences with 0 as the default; the hint stays visible until the count
                    // reaches 3.
                    int i2 = (int) PreferenceUtil.get("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), 0);
                    if(i2>=3){
                        mFlIKnowHint.setVisibility(View.GONE);
                    }else {
                        mFlIKnowHint.setVisibility(View.VISIBLE);
                    }
                mTvRecordType.setText("全部");

                orderFlg = "00";
                // Attend-pay mode is recordType "01,06,08" with orderFlg "00"; the label is reset
                // to the all-types text because the subset replaces any type chosen before.
                recordType = "01,06,08";
                recordDetailFragment.showLoading();

                mTvReplySort.setSelected(false);
                mTvTimeSort.setSelected(false);
                mTvAttendPaySort.setSelected(true);
                presenter.loadData(false, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
                break;

            case R.id.tv_i_know:
                int i = (int) PreferenceUtil.get("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), 0);

                // Each dismissal adds one, so after three taps (count 0 to 3) the hint no longer
                // appears on later attend-pay selections.
                PreferenceUtil.put("key_attend_pay_record" + UserRepository.getInstance().getCacheKeySuffix(), i + 1);

                mFlIKnowHint.setVisibility(View.GONE);

                break;

            case R.id.tv_reply_sort:
                // Leaving attend-pay mode widens the filter back to all codes; a type picked from
                // the popup is kept.
                if(TextUtils.equals("01,06,08",recordType)){
                    recordType="01,02,03,04,05,06,07,08,09";
                }
                mFlIKnowHint.setVisibility(View.GONE);

                recordDetailFragment.showLoading();
                mTvReplySort.setSelected(true);
                mTvTimeSort.setSelected(false);
                mTvAttendPaySort.setSelected(false);
                //按照回评排序
                orderFlg = "01";
                presenter.loadData(false, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);

                break;
            case R.id.tv_time_sort:
                if(TextUtils.equals("01,06,08",recordType)){
                    recordType="01,02,03,04,05,06,07,08,09";
                }
                mFlIKnowHint.setVisibility(View.GONE);
                recordDetailFragment.showLoading();
                mTvReplySort.setSelected(false);
                mTvTimeSort.setSelected(true);
                mTvAttendPaySort.setSelected(false);
                //按照时间排序
                orderFlg = "00";
                presenter.loadData(false, mData.getClaid(), mData.getOrgid(), mData.getStid(), recordType, orderFlg);
                break;
        }
    }

    @Override
    public void getGrowthRecDetailSuccess(List<GrowthRecDetailListBean.GrowthRecDetailBean> list, List<TypeBean> typeList, int count, boolean isSwitchType) {
        // Posts an unread-count update on every load result, success or failure, so other screens
        // can refresh their badges.
        EventBus.getDefault().post(new UpdateUnreadRecordEvent());
        // A switched query replaces the rows; otherwise the page is appended, as for load-more.
        if (isSwitchType) {
            mDataList.clear();
            storeList.clear();
        }
        // The type list is replaced with the server's list on every successful page.
        mRecordTypeList.clear();
        mRecordTypeList.addAll(typeList);
        storeList.addAll(list);
        mDataList.addAll(list);
        recordDetailFragment.notifyDataChanged(mDataList);

    }

    @Override
    public void getGrowthRecDetailFail(String errormsg) {
        // Errors are forwarded to the fragment, which also stops its loading indicator.
        EventBus.getDefault().post(new UpdateUnreadRecordEvent());
        recordDetailFragment.getGrowthRecDetailFail(errormsg);
        recordDetailFragment.hideLoading();
    }

    @Override
    public void loadComplete() {
        recordDetailFragment.loadComplete();
    }

    @Override
    public void noData() {
        // Acts only when no rows are held: the type popup falls back to the presenter's empty list
        // and the fragment shows its empty state. An empty later page leaves existing rows
        // untouched.
        if (null == mDataList || mDataList.size() == 0) {
            mDataList.clear();
            setTypeList(presenter.getEmptyTypeList());
            recordDetailFragment.notifyDataChanged(mDataList);
            recordDetailFragment.noData();
        }
    }

    @Override
    public String getComeFrom() {
        // Always null for this screen.
        return null;
    }

    /**
     * Replaces contents in place; the type popup builds a new adapter from mRecordTypeList each
     * time it opens.
     */
    public void setTypeList(List<TypeBean> list) {
        mRecordTypeList.clear();
        mRecordTypeList.addAll(list);
    }

    @Override
    public void getListPayInfoSuccess(ManageStudentBean.DataBean data, String gradeName, String clsName, String stuIds) {

    }

    @Override
    public void getListPayInfoFail(String msg) {

    }

    @Override
    public void setNoMore(boolean isNoMore) {
        // Forwarded to the fragment, which controls whether more pages can be requested.
        recordDetailFragment.setNoMore(isNoMore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still open when the activity is destroyed, since PopUtils is used
        // only through static calls here.
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Pages come straight from the fragments list in order; the fragment count is the page count.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Receives BaseEvent posts from EventBus; only a ReplyEvent with replyFlg "00" is handled.
     */
    @Subscribe
    public void onReplySuccess(BaseEvent event) {
        if (event instanceof ReplyEvent) {
            ReplyEvent event1 = (ReplyEvent) event;
            // After such a reply the list switches to orderFlg "01" and reloads from the start,
            // then scrolls the fragment to the position carried by the event.
            if(event1.replyFlg.equals("00")){
                orderFlg="01";
               presenter.loadData(true,mData.getClaid(),mData.getOrgid(),mData.getStid(),recordType,"01");
               recordDetailFragment.scrollToTop(event1.position);
            }
        }
    }
}
