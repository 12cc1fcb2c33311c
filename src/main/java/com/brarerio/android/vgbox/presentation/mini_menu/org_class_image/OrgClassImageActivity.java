/*
 * Hosts three review pages in a ViewPager: by student, by class/one-to-one, and by teacher, with a
 * CommonTab strip tied to the pager. onCreate binds views, builds the fragment list, and only then
 * wires the pager, because the pager adapter and listeners read mFragmentList. The pages report
 * back through ClassImageDataChangeCallback: onDataChange refreshes all three pages, and
 * onRawNumChange puts a number on one tab. The casts in onPageSelected and onDataChange rely on
 * the fixed order 0 student, 1 class, 2 teacher in mFragmentList.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageClass1V1Fragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.ClassImageStuFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.ClassImageTeacherFragment;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.widget.CommonTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构端 点评学员（课堂影像·评语）
 */

public class OrgClassImageActivity extends BaseActivity implements ClassImageDataChangeCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ct_act_org_class_image)
    CommonTab mCommonTab;
    @BindView(R.id.vp_class_image)
    ViewPager mVpClassImage;

    //记录当前的viewpager索引
    private int curPos = -1;
    /**
     * Shared by the pager adapter, the page listener and both callbacks; its positions must stay
     * in the same order as the three tab labels.
     */
    private List<FragmentBase> mFragmentList;

    @Override
    protected String getCacheKeys() {
        // Returns three keys joined by commas, one for each page's list, each followed by
        // UserRepository's cache key suffix.
        return "appGetOrgClassImageStuList" + UserRepository.getInstance().getCacheKeySuffix()
                + "," + "appGetOrgClassImageClassList" + UserRepository.getInstance().getCacheKeySuffix()
                + "," + "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_class_image);
        unbinder = ButterKnife.bind(this);
        setResume(true);

        // initFragments must run before initViewpager, because the pager adapter and the offscreen
        // limit both read mFragmentList.
        initView();
        initFragments();
        initViewpager();
    }

    private void initView() {
        mTvTitle.setText("点评学员（课堂影像·评语）");
    }

    /**
     * 初始化碎片
     */
    private void initFragments() {
        mFragmentList = new ArrayList<FragmentBase>();
        mFragmentList.add(ClassImageStuFragment.newInstance());
        mFragmentList.add(ClassImageClass1V1Fragment.newInstance());
        mFragmentList.add(ClassImageTeacherFragment.newInstance());
        // After a restore, the fragment manager already holds the pages; those instances take the
        // place of the new ones so onDataChange reaches the pages that are shown.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment fragment : restored) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    // Matching is by exact runtime class. The three page classes are distinct, so
                    // each restored fragment replaces at most one slot. The fragment null check
                    // guards against empty entries in the manager's list.
                    if (fragment != null && fragment.getClass() == mFragmentList.get(i).getClass()) {
                        mFragmentList.set(i, (FragmentBase) fragment);
                    }
                }
            }
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        // getItem hands back the stored instances instead of creating new ones. This makes the
        // fragments cast from mFragmentList the same objects the pager displays.
        mVpClassImage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With three pages the limit is 2, so from any page both others stay alive and keep their
        // state while the user switches tabs.
        mVpClassImage.setOffscreenPageLimit(mFragmentList.size() - 1);

        mVpClassImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换页面时隐藏按学员页的弹窗
                ((ClassImageStuFragment) mFragmentList.get(0)).hidePop();
                // Routes through setCurrentPage so curPos follows the user's swipes; the equality
                // check there stops the call from looping back into setCurrentItem.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On first setup curPos is -1, so page 0 passes the equality check and is recorded. The
        // pager already shows item 0, so setCurrentItem is skipped.
        setCurrentPage(0);

        // The three labels line up with the three fragments by index. The trailing comma in the
        // array initializer adds no element.
        mCommonTab.setup(mVpClassImage, R.layout.layout_tab1, new String[]{"按学员", "按班级/一对一", "按导师", });
    }

    /**
     * 设置当前页面
     *
     * @param curpage 索引
     */
    private void setCurrentPage(int curpage) {
        // Repeated requests for the already-recorded page return here, which also ends the round
        // trip from setCurrentItem back through onPageSelected.
        if (curpage == curPos) {
            return;
        }
        curPos = curpage;
        //仅在viewpager当前页不同时切换
        if (mVpClassImage.getCurrentItem() != curPos) {
            // curPos is updated before this call, so the onPageSelected callback it triggers finds
            // the same value and returns at once.
            mVpClassImage.setCurrentItem(curPos);
        }
    }

    private void showClassDialog() {
        Object object = PreferenceUtil.get("class_image_dialog_no_hint", "");
        if (!TextUtils.equals((String) object, "01")) {
            DialogUtil.showCommonDialog(this, "温馨提示", "按班级的“点评学员”仅展示按整班发送的记录", "不再显示", "我知道了", null, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    PreferenceUtil.put("class_image_dialog_no_hint", "01");
                }

                @Override
                public void onRightClick() {
                }
            });
        }
    }

    /**
     * A data change on any page reloads all three, so counts and lists agree across tabs. Each
     * cast depends on the fragment order set in initFragments.
     */
    @Override
    public void onDataChange() {
        ((ClassImageStuFragment) mFragmentList.get(0)).refreshData();
        ((ClassImageClass1V1Fragment) mFragmentList.get(1)).refreshData();
        ((ClassImageTeacherFragment) mFragmentList.get(2)).refreshData();
    }

    @Override
    public void onRawNumChange(int pos, int rawNumber) {
        // pos is the tab index, in the same order as the fragment list and labels.
        mCommonTab.setNumber(pos, rawNumber);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_finish) {
            // Only iv_finish is bound to this handler; pressing it behaves like the system back
            // action.
            onBackPressed();
        }
    }
}
