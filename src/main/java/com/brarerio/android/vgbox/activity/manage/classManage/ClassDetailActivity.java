/*
 * Shows one class's students, parents and teachers as three swipeable pages under a tab header.
 * onCreate binds the views, reads the class data from the Intent, builds one list fragment per
 * page, and then sets up the ViewPager. When a page is selected, a listener restyles the tab
 * header. A tab click only moves the pager, and the resulting page selection drives the same
 * restyling. The three setup steps must run in this order, because the fragments read the fields
 * filled from the Intent and the pager needs both the fragments and the starting index.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.par_list.ClassParentListFragment;
import com.brarerio.android.vgbox.activity.manage.classManage.stu_list.ClassStuListFragment;
import com.brarerio.android.vgbox.activity.manage.classManage.tea_list.ClassTeacherListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailActivity extends BaseActivity{


    public static final int REQUEST_CODE_LIST_TEACHER = 100;

    private String classId;
    private String lid;
    private String orgId;
    private String className;


    // fragment 集合
    private List<Fragment> fragments;


    /**
     * Current page position: 0 is students, 1 is parents and 2 is teachers. It starts at 0 unless
     * the "originIndex" extra says otherwise, and tab clicks overwrite it.
     */
    private int index = 0;
    /**
     * Each list's count defaults to 0 when the Intent carries no matching extra, and it is handed
     * to the matching fragment's newInstance.
     */
    private int countPar = 0;
    private int countTea = 0;
    private int countStu = 0;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.line_student)
    View lineStudent;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.line_parent)
    View lineParent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.line_teacher)
    View lineTeacher;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ClassStuListFragment classStuListFragment;
    private ClassParentListFragment classParentListFragment;
    private ClassTeacherListFragment classTeacherListFragment;
    private String groupid;
    private String size;


    // 读取 Intent 传入的数据
    private void handleIntentData() {

        // String extras that are absent come back as null. Int extras fall back to the field's
        // current value, so a missing "originIndex" keeps index at 0.
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        orgId = intent.getStringExtra("orgId");
        className = intent.getStringExtra("className");
        groupid = intent.getStringExtra("groupid");

        countStu = intent.getIntExtra("countStu", countStu);
        countPar = intent.getIntExtra("countPar", countPar);
        countTea = intent.getIntExtra("countTea", countTea);

        index = intent.getIntExtra("originIndex", index);

        lid = intent.getStringExtra("lid");

        size = intent.getStringExtra("size");
    }

    /**
     * The order of the list defines page positions 0, 1 and 2. It must stay in step with the cases
     * in onPageSelected and the index values set in onViewClicked.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        // Every fragment gets the same class id, name and group id, and differs only in the count
        // passed.
        classStuListFragment = ClassStuListFragment.newInstance(classId, className, groupid,countStu);
        classParentListFragment = ClassParentListFragment.newInstance(classId, className, groupid,countPar);
        classTeacherListFragment = ClassTeacherListFragment.newInstance(classId, className, groupid,countTea);
        fragments.add(classStuListFragment);
        fragments.add(classParentListFragment);
        fragments.add(classTeacherListFragment);
    }

    private void initViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager calls this whenever it needs a page, and it returns the already-built
                // fragment rather than creating a new one.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count is fixed at 3, matching the three fragments added in
                // initFragments. Adding a page means changing both places.
                return 3;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets a visible underline and colour weilai_color_003, and the
                // other two get hidden underlines and weilai_color_101. For example, position 1
                // shows lineParent and colours tvParent with 003.
                switch (position) {
                    case 0:
                        lineStudent.setVisibility(View.VISIBLE);
                        lineParent.setVisibility(View.INVISIBLE);
                        lineTeacher.setVisibility(View.INVISIBLE);
                        tvStudent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_003));
                        tvParent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        tvTeacher.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        break;
                    case 1:
                        lineStudent.setVisibility(View.INVISIBLE);
                        lineParent.setVisibility(View.VISIBLE);
                        lineTeacher.setVisibility(View.INVISIBLE);
                        tvStudent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        tvParent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_003));
                        tvTeacher.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        break;
                    case 2:
                        lineStudent.setVisibility(View.INVISIBLE);
                        lineParent.setVisibility(View.INVISIBLE);
                        lineTeacher.setVisibility(View.VISIBLE);
                        tvStudent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        tvParent.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_101));
                        tvTeacher.setTextColor(ContextCompat.getColor(ClassDetailActivity.this,R.color.weilai_color_003));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With only three pages, a limit of 3 keeps every fragment attached, so swiping never
        // destroys and rebuilds a list.
        viewPager.setOffscreenPageLimit(3);

        // ViewPager clamps an out-of-range item. An "originIndex" of 5 lands on page 2 and a
        // negative one on page 0.
        viewPager.setCurrentItem(index);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail_new);
        // Binding has to happen before the init methods, because they dereference viewPager and
        // the tab views.
        ButterKnife.bind(this);
        handleIntentData();
        initFragments();
        initViewPager();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back button closes the screen. Each tab stores its position in index and moves the
     * pager, which triggers onPageSelected to restyle the header.
     */
    @OnClick({R.id.img_back, R.id.tv_student, R.id.tv_parent, R.id.tv_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_student:
                index = 0;
                viewPager.setCurrentItem(index);
                break;
            case R.id.tv_parent:
                index = 1;
                viewPager.setCurrentItem(index);
                break;
            case R.id.tv_teacher:
                index = 2;
                viewPager.setCurrentItem(index);
                break;
            default:
                break;
        }
    }
}
