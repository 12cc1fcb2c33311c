/*
 * Hosts the attendance record screen: a two-page pager with a class/single page and a record page,
 * tab labels that mirror the selected page, a statistics link shown only on the record page, and a
 * loading HUD driven by the punch-in presenter. onCreate binds views and creates the presenter,
 * whose reference reaches this class only through setPresenter. It builds the fragments before the
 * pager because the adapter reads fragmentList. Event bus events either update the record
 * fragment's row count or, for punch-in and revoke events, trigger a debounced refresh of both
 * pages. Punch-in mode results are saved under the "PunchInMode" preference key, the same key read
 * when the pager is built.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CntEvent;
import com.brarerio.android.vgbox.event.PunchInEvent;
import com.brarerio.android.vgbox.event.RevokePunchInEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.AttendanceRecClassOrSingleFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.AttencanceRecFragment;
import com.brarerio.android.vgbox.presentation.tea_center.statistic.OrgAttendanceStatisticActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.NoScollViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AttendanceRecordActivity extends BaseActivity implements AttendanceAndPunchInContact.AttendanceAndPunchInView, IHudProgressLoadingCallback {

    private KProgressHUD hud;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.ll_click_hint)
    LinearLayout mLlClickHint;
    @BindView(R.id.tv_class_single)
    TextView mTvClassSingle;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.ll_tab_layout)
    LinearLayout mLlTabLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_statistics)
    TextView mTvStatistics;

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.view_pager)
    NoScollViewPager mViewPager;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private AttendanceAndPunchInContact.AttendanceAndPunchInPresenter presenter;
    private ArrayList<FragmentBase> fragmentList;
    private AttendanceRecClassOrSingleFragment attendanceRecClassOrSingleFragment;
    private AttencanceRecFragment attendanceRecFragment;
    /**
     * -1 matches no page, so the first setCurrentPage call always applies its tab and visibility
     * updates.
     */
    private int curPos = -1;
    /**
     * Pending 300 ms refresh timer, kept so a newer punch-in event or onDestroy can cancel it.
     */
    private Disposable delayRefreshDisposable;
    /**
     * Mode the current layout was built for; onResult compares against it to decide whether to
     * rebuild.
     */
    private String mCurPunchInMode;

    /**
     * Index 0 is the class/single page and index 1 the record page; setCurrentPage and the
     * adapter's instantiateItem rely on this order.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        attendanceRecClassOrSingleFragment = new AttendanceRecClassOrSingleFragment();
        attendanceRecFragment = new AttencanceRecFragment();
        fragmentList.add(attendanceRecClassOrSingleFragment);
        fragmentList.add(attendanceRecFragment);
    }

    private void initView() {
        hud = HUDUtils.create(this);
        hud.setLabel("正在加载");
        mIvSetting.setVisibility(View.GONE);
        mLlClickHint.setVisibility(View.GONE);
    }

    private void initViewpager() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            // Writes back the instance the adapter actually attaches, so the typed fields used by
            // refreshFragments and onRefresh point at the fragment on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragmentList.set(position, (FragmentBase) item);
                if (position == 0) {
                    attendanceRecClassOrSingleFragment = (AttendanceRecClassOrSingleFragment) item;
                } else {
                    attendanceRecFragment = (AttencanceRecFragment) item;
                }
                return item;
            }
        });

        // With two fragments this is 1, so the page not shown stays alive and both can be
        // refreshed together.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The default "01" applies when no mode has been saved yet.
        changePunchInModeLayout((String) PreferenceUtil.get("PunchInMode", "01"));
    }

    /**
     * The Long parameter and the throws clause give this the shape of an RxJava Consumer<Long>, so
     * onRefresh can pass it to the timer as this::refreshFragments.
     */
    private void refreshFragments(Long l) throws Exception {
        if(isViewFinished()) {
            return;
        }
        attendanceRecClassOrSingleFragment.refresh();
        attendanceRecFragment.refresh();
    }

    private void setCurrentPage(int position) {
        if (position == curPos) {
            return;
        }
        // curPos is set before setCurrentItem, so the onPageSelected callback that follows
        // re-enters with the same position and returns at the guard above instead of looping.
        curPos = position;
        if (mViewPager.getCurrentItem() != curPos) {
            mViewPager.setCurrentItem(curPos);
        }
        mTvClassSingle.setSelected(curPos == 0);
        mTvRecord.setSelected(curPos == 1);
        // Example: selecting page 1 marks mTvRecord selected, clears mTvClassSingle and shows the
        // statistics link; page 0 hides it again.
        mTvStatistics.setVisibility(curPos == 1 ? View.VISIBLE : View.GONE);

    }


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AttendanceRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_attendance_record);
        // Views must be bound before initView and initViewpager touch them.
        ButterKnife.bind(this);
        new AttendanceAndPunchInPresenterImpl(this);
        initView();
        initFragments();
        initViewpager();
    }

    /**
     * Sets the tracked mode to "01", enables swiping, shows the tab row instead of the title and
     * returns to the first page.
     */
    public void changePunchInModeLayout(String punchModestatus){
        mCurPunchInMode = "01";
        mViewPager.setCanScoll(true);
        mLlTabLayout.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        setCurrentPage(0);
    }

    @Override
    public void getPunchInModeSuccess(String punchModestatus) {
        // Saved first so the next start of the screen reads the same mode in initViewpager.
        PreferenceUtil.put("PunchInMode", punchModestatus);
        changePunchInModeLayout(punchModestatus);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onFailed(String error) {
        if(isViewFinished()) {
            return;
        }
        ToastUtil.toastCenter(this, error);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending refresh so refreshFragments does not run against a destroyed screen.
        if(delayRefreshDisposable != null) {
            delayRefreshDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_finish, R.id.tv_class_single, R.id.tv_record, R.id.tv_statistics})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_click_hint :
                PreferenceUtil.put(Constants.PUNCH_MODE_HINT,"");
                mLlClickHint.setVisibility(View.GONE);
                break;
            case R.id.iv_finish :
                onBackPressed();
                break;
            case R.id.tv_class_single :
                setCurrentPage(0);
                break;
            case R.id.tv_record :
                setCurrentPage(1);
                break;
            case R.id.iv_setting  :
                if(mLlClickHint.getVisibility() == View.VISIBLE) {
                    PreferenceUtil.put(Constants.PUNCH_MODE_HINT,"");
                    mLlClickHint.setVisibility(View.GONE);
                }
                // The chosen value goes to the presenter, whose result comes back through onResult
                // or onFailed.
                DialogUtil.showPunchInModeSelectDialog(AttendanceRecordActivity.this, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String value) {
                        presenter.setPunchInMode(value);
                    }
                });

                break;
            case R.id.tv_statistics :
                OrgAttendanceStatisticActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(AttendanceAndPunchInContact.AttendanceAndPunchInPresenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe
    public void onRefresh(BaseEvent event){
        if(isViewFinished()) {
            return;
        }
        // Both fragment fields are set in initFragments, so events that arrive before it runs are
        // dropped here.
        if(attendanceRecFragment == null || attendanceRecClassOrSingleFragment == null) {
            return;
        }
        if(event instanceof CntEvent) {
            attendanceRecFragment.onTotalRows((CntEvent) event);
        }
        if(event instanceof PunchInEvent || event instanceof RevokePunchInEvent) {
            // debounce refreshes triggered by punch-in events
            if(delayRefreshDisposable != null) {
                delayRefreshDisposable.dispose();
            }
            // Example: two punch-in events 100 ms apart dispose the first timer, so one refresh of
            // both pages runs on the main thread 300 ms after the second event.
            delayRefreshDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshFragments);
        }
    }

    @Override
    public void onResult(boolean success,String punchModestatus) {
        if(success) {
            ToastUtil.toastCenter(this, "设置成功");
            PreferenceUtil.put("PunchInMode",punchModestatus);
            // Only a mode that differs from the one the layout was built for triggers a rebuild
            // and the jump back to page 0.
            if(!TextUtils.equals(mCurPunchInMode,punchModestatus)) {
                changePunchInModeLayout(punchModestatus);
            }
        }else {
            ToastUtil.toastCenter(this, "设置失败");
        }
    }


    @Override
    public void showLoading(boolean isShow) {
        if(isViewFinished()) {
            return;
        }
        // hud is created in initView, so a call made before that is ignored.
        if(hud != null) {
            if(isShow) {
                hud.show();
            }else {
                hud.dismiss();
            }
        }
    }


    /**
     * Routes the IHudProgressLoadingCallback entry point to the same HUD logic, including the
     * finished check.
     */
    @Override
    public void showloading(boolean isLoading) {
        showLoading(isLoading);
    }
}
