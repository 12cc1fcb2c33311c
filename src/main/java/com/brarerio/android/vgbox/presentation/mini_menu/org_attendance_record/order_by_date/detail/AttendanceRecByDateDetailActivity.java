/*
 * Shows one day's attendance detail for a single class or for no class: a header with a day label
 * and four counts, above a four-page ViewPager whose tabs are the count rows. onCreate binds the
 * views and reads the intent into the date, counts and class id. It then fills the header, builds
 * the pages for that class and date, and creates the class-selection presenter. Tapping the class
 * label fetches the class list once and shows a popup; picking an entry pushes the new class id
 * into the pages. The pages report totals back through onRawNumsChange, and setCurrentPage keeps
 * tab highlights and the pager in step for both taps and swipes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.select_class.SelectClassContact;
import com.brarerio.android.vgbox.fragment.community.select_class.SelectClassPresenterImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OnFragmentDateCallback;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecByDateDetailActivity extends BaseActivity implements SelectClassContact.SelectClassView, OnFragmentDateCallback {

    /**
     * Intent keys written by startactivity and read back in parseIntent; both sides must use the
     * same keys.
     */
    private static final String EXTRAS_DATA = "extras_data";
    private static String EXTRAS_CLASS_DATA = "extras_class_data";
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_attend_num)
    TextView mTvAttendNum;
    @BindView(R.id.ll_attend)
    LinearLayout mLlAttend;
    @BindView(R.id.tv_leave_num)
    TextView mTvLeaveNum;
    @BindView(R.id.ll_leave)
    LinearLayout mLlLeave;
    @BindView(R.id.tv_all_num)
    TextView mTvAllNum;
    @BindView(R.id.ll_ovserve)
    LinearLayout mLlOvserve;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.v_divider1)
    View mVDivider1;
    @BindView(R.id.tv_absence_num)
    TextView mTvAbsenceNum;
    @BindView(R.id.ll_absence)
    LinearLayout mLlAbsence;

    /**
     * Header counts read from the intent bean as floats and rounded for display in loadData.
     */
    private float numAttend;
    private float numLeave;
    private float numObserve;
    private float numAbsence;

    private String date;
    private List<FragmentBase> fragmentList;

    /**
     * Class id handed to the pages. It stays null when no class comes in, and becomes "" when the
     * popup's placeholder entry is picked.
     */
    private String claid = null;
    private AttendanceDataByDate.DataBean attendDataByDate;
    private SelectClassPopAdapter adapter;
    /**
     * Starts at -1 so the first setCurrentPage(0) in initViewpager is not skipped by the equality
     * guard.
     */
    private int curPos = -1;

    private OrgClassSimpleData.DataBean classData;
    private SelectClassContact.SelectClassPresenter presenter;
    private KProgressHUD mHud;
    /**
     * Popup entries: a placeholder with an empty claid first, then the fetched classes. It stays
     * empty until the first non-empty fetch.
     */
    private List<OrgClassSimpleData.DataBean> classList;
    private String className;

    /**
     * Returns without launching when dateData is null, since the date and counts all come from it.
     * classData may be null; the key is still written, and parseIntent treats that as no class
     * while keeping the label's icon.
     */
    public static void startactivity(Context context, OrgClassSimpleData.DataBean classData, AttendanceDataByDate.DataBean dateData) {
        if (null == dateData) {
            return;
        }
        Intent intent = new Intent(context, AttendanceRecByDateDetailActivity.class);
        intent.putExtra(EXTRAS_CLASS_DATA, classData);
        intent.putExtra(EXTRAS_DATA, dateData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rec_by_date_detail);
        // Views must be bound before parseIntent and loadData, because both write to bound
        // TextViews.
        ButterKnife.bind(this);

        parseIntent();

        classList = new ArrayList<>();

        loadData();
        // initFragments reads the claid and date set by parseIntent, so it must run after it.
        initFragments();
        initViewpager();

        mHud = HUDUtils.create(this);

        // The presenter field is assigned only in setPresenter, and the class-label tap calls it.
        new SelectClassPresenterImpl(this);

    }

    /**
     * requestData's casts and the page indices in setCurrentPage and onRawNumsChange rely on this
     * order, so reordering breaks both. The fourth page receives only the date, not the class.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        // categories: 0 attend, 1 leave, 2 absence
        fragmentList.add(AttendanceRecByDateDetailFragment.newInstance(claid, 0, date));
        fragmentList.add(AttendanceRecByDateDetailFragment.newInstance(claid, 1, date));
        fragmentList.add(AttendanceRecByDateDetailFragment.newInstance(claid, 2, date));
        fragmentList.add(AttendanceRecByCoursePlanFragment.newInstance(date));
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
        });

        // With four pages, a limit of 4 keeps every page retained while off screen, so swipes
        // never destroy and recreate one.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through setCurrentPage so the tab highlight follows the pager.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setCurrentPage(0);
    }

    private void loadData() {
        if (null == date) {
            mTvDate.setText(" - ");
        } else if ("今日".equals(TimeUtil.getDateDetail(date))) {
            mTvDate.setText("今日");
        } else if ("昨日".equals(TimeUtil.getDateDetail(date))) {
            mTvDate.setText("昨日");
        } else {
            if (null != date && date.length() > 5) {
                mTvDate.setText(date.substring(5));
            } else {
                mTvDate.setText(date);
            }
        }

        // Math.round(float) yields an int, so a count of 2.6 shows as 3.
        mTvAttendNum.setText(Math.round(numAttend) + "");
        mTvLeaveNum.setText(Math.round(numLeave) + "");
        mTvAbsenceNum.setText(Math.round(numAbsence) + "");

        // Here a zero count shows a dash instead of 0. onRawNumsChange later writes 0 verbatim.
        if (numObserve == 0) {
            mTvAllNum.setText("-");
        } else {
            mTvAllNum.setText(Math.round(numObserve) + "");
        }

    }

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing extra leaves date null and every count at 0, which loadData shows as " - " and
        // zeros.
        attendDataByDate = (AttendanceDataByDate.DataBean) intent.getSerializableExtra(EXTRAS_DATA);
        if (null != attendDataByDate) {
            date = attendDataByDate.getDate();

            numAttend = attendDataByDate.getAttend();
            // The leave count comes from getAbsence, and the absence count comes from
            // getUnAttendCnt.
            numLeave = attendDataByDate.getAbsence();
            numObserve = attendDataByDate.getCtidCnt();
            numAbsence = attendDataByDate.getUnAttendCnt();
        }

        // There are three cases. If the extra holds a class, claid and name are set. If the extra
        // is present but null, the fixed label is shown and the icon is kept. If there is no
        // extra, the fixed label is shown and the label's compound drawables are removed.
        if (intent.hasExtra(EXTRAS_CLASS_DATA)) {
            classData = (OrgClassSimpleData.DataBean) intent.getSerializableExtra(EXTRAS_CLASS_DATA);
            if (classData == null) {
                mTvClass.setText("全部班级");
            } else {
                claid = classData.getClaid();
                className = classData.getClaname();
                mTvClass.setText(className);
            }
        } else {
            mTvClass.setCompoundDrawables(null, null, null, null);
            mTvClass.setText("全部班级");
        }

    }


    /**
     * Pushes the current claid into the three per-class pages and refreshes the course-plan page.
     * The casts depend on the order set in initFragments.
     */
    private void requestData() {
        ((AttendanceRecByDateDetailFragment) fragmentList.get(0)).setCurrentClass(claid);
        ((AttendanceRecByDateDetailFragment) fragmentList.get(1)).setCurrentClass(claid);
        ((AttendanceRecByDateDetailFragment) fragmentList.get(2)).setCurrentClass(claid);
        ((AttendanceRecByCoursePlanFragment) fragmentList.get(3)).refresh();
    }

    @OnClick({R.id.img_back, R.id.tv_class, R.id.ll_attend, R.id.ll_leave, R.id.ll_absence, R.id.ll_ovserve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // A non-empty cached list opens the popup directly, and the break skips the fetch.
            // Otherwise the HUD is shown, and onLoadDataResult opens the popup once the fetch
            // returns.
            case R.id.tv_class:
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                    break;
                }
                mHud.show();
                presenter.getSimpleClassDate();
                break;
            case R.id.ll_attend:
                setCurrentPage(0);
                break;
            case R.id.ll_leave:
                setCurrentPage(1);
                break;
            case R.id.ll_absence:
                setCurrentPage(2);
                break;
            case R.id.ll_ovserve:
                setCurrentPage(3);
                break;
            default:
        }
    }

    private void setCurrentPage(int pos) {
        // Stops the loop that setCurrentItem would cause, since it fires onPageSelected, which
        // calls back here with the same pos.
        if (pos == curPos) {
            return;
        }
        curPos = pos;
        if (mViewPager.getCurrentItem() != curPos) {
            mViewPager.setCurrentItem(curPos);
        }

        // Exactly one of the four rows is marked selected.
        mLlAttend.setSelected(curPos == 0);
        mLlLeave.setSelected(curPos == 1);
        mLlAbsence.setSelected(curPos == 2);
        mLlOvserve.setSelected(curPos == 3);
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
    public void setPresenter(SelectClassContact.SelectClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadDataResult(boolean success, List<OrgClassSimpleData.DataBean> list) {
        // Returns before dismissing the HUD when the activity is finishing.
        if (isFinishing()) {
            return;
        }
        mHud.dismiss();
        // Each result rebuilds classList in place with the placeholder first. A null or empty list
        // shows a toast instead and leaves classList unchanged.
        if (list != null && list.size() > 0) {
            classList.clear();
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("");
            dataBean.setClaname("全部班级");
            classList.add(dataBean);
            classList.addAll(list);
            showSelectClassPop();
        } else {
            ToastUtil.toastCenter(this, "暂无可选班级");
        }

    }

    /**
     * Builds the adapter over classList on the first call only. Also acts as a toggle: if a popup
     * is already showing, it is dismissed.
     */
    private void showSelectClassPop() {
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(this, classList);
        }
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(this, mRlTop, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // Label and claid are updated before requestData so the pages receive the new
                    // id.
                    mTvClass.setText(classList.get(position).getClaname());
                    claid = classList.get(position).getClaid();
                    requestData();
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void onRawNumsChange(int type, int totalNum) {
        // type matches the page index 0–3; other values are ignored.
        switch (type) {
            case 0:
                mTvAttendNum.setText(totalNum + "");
                break;
            case 1:
                mTvLeaveNum.setText(totalNum + "");
                break;
            case 2:
                mTvAbsenceNum.setText(totalNum + "");
                break;
            case 3:
                mTvAllNum.setText(totalNum + "");
                break;
            default:
                break;
        }
    }
}
