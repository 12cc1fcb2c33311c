/*
 * Hosts three after-class list fragments (notices, question bank and homework) in a ViewPager with
 * labelled tabs, plus a publish menu. Each menu choice calls sendAfterClass on the fragment for
 * that type, and the fragments report their counts back through updateTabNum. The adapter writes
 * the fragment the manager actually creates back into fragmentList. Because of that, menu calls
 * still reach the live fragment after the pages are rebuilt.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.widget.CommonTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后管理-机构: notices, question bank and homework in three tabs, with a publish menu.
 */
public class OrgAfterClassActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvAdd;
    private CommonTab commonTab;
    private ViewPager viewPager;
    /**
     * Order matches the tab indices used by updateTabNum: 0 notices, 1 question bank, 2 homework.
     */
    private final List<OrgAfterClassFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_after_class);
        ImageView ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.title);
        tvAdd = findViewById(R.id.tv_add);
        commonTab = findViewById(R.id.ct_act_org_after_class);
        viewPager = findViewById(R.id.vp_act_org_after_class);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgAfterClassActivity.this.onClick(v);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgAfterClassActivity.this.onClick(v);
            }
        });
        tvTitle.setText("课后互动");
        tvAdd.setText("发布");
        // Fragments are added in tab order: 0 notices, 1 question bank, 2 homework. The tab titles
        // and the publish menu indices below follow this order.
        fragmentList.add(OrgAfterClassFragment.newInstance(OrgAfterClassFragment.TYPE_NOTICE));
        fragmentList.add(OrgAfterClassFragment.newInstance(OrgAfterClassFragment.TYPE_QB));
        fragmentList.add(OrgAfterClassFragment.newInstance(OrgAfterClassFragment.TYPE_HOMEWORK));
        initViewpager();
    }

    private void initViewpager() {
        // A limit of size - 1 (here 2) keeps every page alive, so no tab reloads when the user
        // switches away and back.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the screen is recreated, the manager may return a restored fragment
                // instead of the one from getItem. The list is updated so later calls reach that
                // restored fragment.
                OrgAfterClassFragment fragment = (OrgAfterClassFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }
        });
        // Titles must stay in the same order as fragmentList.
        commonTab.setup(viewPager, R.layout.layout_tab1, new String[]{"通知提醒", "e点题库", "课后练习"});
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Each menu choice goes to the fragment at that type's index, which then starts
                // its own publish flow.
                DialogUtil.showAfterClassDialog(this, new PopUtils.AfterClassOnClickListener() {
                    @Override
                    public void onNoticeClick() {
                        fragmentList.get(0).sendAfterClass(OrgAfterClassFragment.TYPE_NOTICE);
                    }

                    @Override
                    public void onQbClick() {
                        fragmentList.get(1).sendAfterClass(OrgAfterClassFragment.TYPE_QB);
                    }

                    @Override
                    public void onHomeworkClick() {
                        fragmentList.get(2).sendAfterClass(OrgAfterClassFragment.TYPE_HOMEWORK);
                    }
                });
                break;
        }
    }

    /**
     * index follows the fragmentList order, and the count is passed straight to the tab widget.
     */
    public void updateTabNum(int index, int num) {
        commonTab.setNumber(index, num);
    }
}
