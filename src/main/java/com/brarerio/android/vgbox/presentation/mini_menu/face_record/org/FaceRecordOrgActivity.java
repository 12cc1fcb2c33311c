/*
 * Shows one day's face-scan records split over two pages, scanned and not scanned, each a
 * FaceRecordOrgFragment inside a ViewPager. The activity holds the query state: current date, sort
 * order and class or mentor filter, exposed through public getters. Every change to that state
 * calls refreshAllPageOne so both pages reload from their first page. The class list is fetched
 * through FaceRecordOrgViewModel at start and again on demand. The chosen filter returns as a
 * FaceRecordClassSelectEvent, and a PunchSuccessEvent also triggers a reload.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.event.FaceRecordClassSelectEvent;
import com.brarerio.android.vgbox.event.PunchSuccessEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select.ClassSelectItem;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select.FaceRecordClassSelectActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.search.SearchFaceRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FaceRecordOrgActivity extends BaseActivity {

    @BindView(R.id.tv_face_record_org_day)
    TextView tvDay;
    @BindView(R.id.tv_face_record_org_punch_num)
    TextView tvPunchNum;
    @BindView(R.id.tv_face_record_org_no_punch_num)
    TextView tvNoPunchNum;
    @BindView(R.id.vp_face_record_org)
    ViewPager viewPager;
    @BindView(R.id.tv_face_record_org_sort_left)
    TextView tvSortLeft;
    @BindView(R.id.tv_face_record_org_sort_right)
    TextView tvSortRight;
    @BindView(R.id.iv_face_record_org_next_day)
    ImageView mIvNextDate;
    @BindView(R.id.iv_face_record_org_last_day)
    ImageView mIvLastDate;

    private String curDate;
    private FaceRecordOrgViewModel viewModel;
    /**
     * Null until the first successful class-list load; after that, index 0 is always the
     * all-mentors entry.
     */
    private List<ClassSelectItem> classSelectItemList = null;
    /**
     * Null means no filter, which makes getTuid and getClaid both return an empty string.
     */
    private ClassSelectItem curClassSelectItem = null;
    /**
     * Set when the filter button is tapped before the list is loaded, so the pending result opens
     * the selector; cleared after every result.
     */
    private boolean isGetClassListManually = false;
    /**
     * Starts at -1 so the first setCurrentPage(0) call is not skipped by the same-page guard.
     */
    private int curPage = -1;
    private List<FaceRecordOrgFragment> fragmentList = new ArrayList<>();
    private SortEnum curSort = SortEnum.KeShiKouJian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_record_org);
        ButterKnife.bind(this);
        init();

        // The dialog opened here is closed in onClassListResult once the initial class-list
        // request answers, success or failure.
        showLoading();
    }

    private void init() {
        curDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        updateCurrentDate(curDate);
        tvSortRight.setText(curSort.des);

        // Both fragments are built before the adapter is attached because getCount and getItem
        // read this list.
        fragmentList.add(FaceRecordOrgFragment.newInstance(FaceRecordOrgFragment.FLAG_PUNCH));
        fragmentList.add(FaceRecordOrgFragment.newInstance(FaceRecordOrgFragment.FLAG_NO_PUNCH));
        // instantiateItem keeps fragmentList in step with the instances the pager shows, restored
        // ones included, and refreshAllPageOne relies on those same instances.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FaceRecordOrgFragment f = (FaceRecordOrgFragment) super.instantiateItem(container, position);
                fragmentList.set(position, f);
                return f;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after the adapter is attached so setCurrentItem has pages, and also sets the tab
        // highlight and sort-button visibility for page 0.
        setCurrentPage(0);

        viewModel = ViewModelProviders.of(this).get(FaceRecordOrgViewModel.class);
        // Every class-list result, from init or from a tap, goes through onClassListResult.
        viewModel.getClassListData().observe(this, result -> onClassListResult(result));
        viewModel.getClassList();
    }

    @OnClick({R.id.tv_face_record_org_punch_num, R.id.tv_face_record_org_no_punch_num,
            R.id.tv_face_record_org_sort_left, R.id.tv_face_record_org_sort_right,
            R.id.iv_face_record_org_back, R.id.iv_face_record_org_search,
            R.id.iv_face_record_org_last_day, R.id.iv_face_record_org_next_day})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_face_record_org_back:
                finish();
                break;
            case R.id.tv_face_record_org_punch_num:
                //已刷脸
                setCurrentPage(0);
                break;
            case R.id.tv_face_record_org_no_punch_num:
                //未刷脸
                setCurrentPage(1);
                break;
            case R.id.tv_face_record_org_sort_left:
                //分类
                if (classSelectItemList == null) {
                    isGetClassListManually = true;
                    showLoading();
                    viewModel.getClassList();
                } else {
                    goToSelect();
                }
                break;
            case R.id.tv_face_record_org_sort_right:
                //排序方式
                DialogUtil.showSpinner(this, tvSortRight, curSort.getArray(), tvSortRight.getText().toString(), R.layout.item_shadow_spinner_blue_textview,
                        des -> onSortSelected(des));
                break;
            case R.id.iv_face_record_org_search:
                SearchFaceRecordActivity.start(this, getCurrentDate());
                break;
            case R.id.iv_face_record_org_last_day:
                //左
                showLoading();
                // Going back has no lower bound; only the forward arrow is limited.
                refreshAllPageOne(TimeUtil.getLastDateByDate(curDate));
                break;
            case R.id.iv_face_record_org_next_day:
                //右
                String date = TimeUtil.getNextDateByDate(curDate);
                // A next date after today is refused with a toast and no request, since the dimmed
                // arrow still accepts taps.
                boolean isOver = TimeUtil.isOverToday(date);
                if (isOver) {
                    ToastUtil.toastCenter(this, "今天已是最新");
                    break;
                }

                showLoading();
                refreshAllPageOne(date);
                break;
        }
    }

    private void onSortSelected(String des) {
        // Unknown text falls back to KeShiKouJian, and picking the sort already in use causes no
        // reload.
        SortEnum sort = curSort.getEnumByDes(des);
        if (curSort != sort) {
            curSort = sort;
            tvSortRight.setText(sort.des);
            refreshWithSort();
        }
    }

    private void onClassListResult(BaseResult result) {
        dismissLoading();
        if (result.isSuccess) {
            classSelectItemList = new ArrayList<>();
            // The leading entry has type 1 and id "00", so choosing it yields "00" from getTuid
            // and an empty getClaid; each class from the response follows with type 0.
            classSelectItemList.add(new ClassSelectItem(1, "00", "全部导师"));
            if (result.data != null && ((OrgClassSimpleData) result.data).getData() != null) {
                for (OrgClassSimpleData.DataBean d : ((OrgClassSimpleData) result.data).getData()) {
                    classSelectItemList.add(new ClassSelectItem(0, d.getClaid(), d.getClaname()));
                }
            }

            // Only a tap-triggered load opens the selector; the load from init just caches the
            // list.
            if (isGetClassListManually) {
                goToSelect();
            }
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
        // Reset on failure too, so a later load does not open the selector unasked.
        isGetClassListManually = false;
    }

    private void goToSelect() {
        FaceRecordClassSelectActivity.start(FaceRecordOrgActivity.this, curClassSelectItem, classSelectItemList);
    }

    private void refreshWithSort() {
        showLoading();
        refreshAllPageOne(curDate);
    }

    /**
     * Reloads each fragment at the given date without touching curDate, which changes only in init
     * and updateCurrentDate.
     */
    public void refreshAllPageOne(String date) {
        for (FaceRecordOrgFragment fragment : fragmentList) {
            fragment.refreshPageOne(date);
        }
    }

    private void setCurrentPage(int p) {
        // Breaks the loop where setCurrentItem fires onPageSelected, which calls back here with
        // the same index.
        if (curPage == p) {
            return;
        }

        curPage = p;
        if (viewPager.getCurrentItem() != curPage) {
            viewPager.setCurrentItem(curPage);
        }

        tvPunchNum.setSelected(curPage == 0);
        tvNoPunchNum.setSelected(curPage == 1);
        // Sorting applies only to page 0; INVISIBLE rather than GONE keeps its space so the bar
        // layout does not shift.
        tvSortRight.setVisibility(curPage == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void updatePunchNum(int n) {
        tvPunchNum.setText("已刷脸" + n + "人");
    }

    public void updateUnPunchNum(int n) {
        tvNoPunchNum.setText("未刷脸" + n + "人");
    }

    public enum SortEnum {
        KeShiKouJian("00", "按课时扣减"),
        ZuiXinShuaLian("01", "按最新刷脸"),
        DaoDeZuiZao("02", "按到的最早"),
        ShiChangPaiXu("03", "按时长排序");

        public String order;
        public String des;

        SortEnum(String order, String des) {
            this.order = order;
            this.des = des;
        }

        /**
         * Returns every constant's des in declaration order, whichever constant it is called on;
         * these strings fill the spinner and come back through getEnumByDes.
         */
        public String[] getArray() {
            String[] arr = new String[SortEnum.values().length];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = SortEnum.values()[i].des;
            }
            return arr;
        }

        public SortEnum getEnumByDes(String des) {
            for (SortEnum sort : SortEnum.values()) {
                if (sort.des.equals(des)) {
                    return sort;
                }
            }
            // Unmatched text maps to the default sort rather than null.
            return KeShiKouJian;
        }
    }

    public void updateCurrentDate(String date) {
        // Empty or null dates are ignored, leaving curDate and the label unchanged.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        curDate = date;
        tvDay.setText(TimeUtil.convertDateToStyle1(date));

        boolean over = TimeUtil.isOverOrEqualToday(date);
        // The next-day arrow is dimmed when the date is today or later.
        mIvNextDate.setAlpha(over ? 0.4f : 1.0f);
    }

    public String getCurrentDate() {
        return curDate;
    }

    public String getOrder() {
        return curSort.order;
    }

    public String getTuid() {
        if (curClassSelectItem == null) {
            return "";
        }
        // A type 1 item (the all-mentors entry) yields its id as tuid; a class item gives an empty
        // string here and its id through getClaid instead.
        return curClassSelectItem.getType() == 1 ? curClassSelectItem.getId() : "";
    }

    public String getClaid() {
        if (curClassSelectItem == null) {
            return "";
        }
        return curClassSelectItem.getType() == 0 ? curClassSelectItem.getId() : "";
    }

    @Subscribe
    public void onReceiveEvent(FaceRecordClassSelectEvent e) {
        // Applies the event when it clears the filter, when no filter was set, or when the item
        // differs; choosing the same item again does nothing.
        if (e.item == null || curClassSelectItem == null || !curClassSelectItem.isSame(e.item)) {
            curClassSelectItem = e.item;
            if (curClassSelectItem == null) {
                tvSortLeft.setText("筛选");
                tvSortLeft.setSelected(false);
            } else {
                tvSortLeft.setText(curClassSelectItem.getName());
                tvSortLeft.setSelected(true);

                if (curClassSelectItem.getType() == 0) {
                    // A chosen class moves to index 1, just after the all-mentors entry, and its
                    // earlier copy is removed first so it appears once.
                    for (int i = 0; i < classSelectItemList.size(); i++) {
                        if (curClassSelectItem.isSame(classSelectItemList.get(i))) {
                            classSelectItemList.remove(i);
                            break;
                        }
                    }
                    classSelectItemList.add(1, curClassSelectItem);
                }
            }
            // Any applied change reloads both pages at curDate behind the loading dialog.
            refreshWithSort();
        }
    }

    @Subscribe
    public void onReceiveEvent(PunchSuccessEvent e) {
        // Reloads at curDate without showing the loading dialog.
        refreshAllPageOne(curDate);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }
}
