/*
 * Hosts a two-page ViewPager whose page follows a radio group, with the import button selecting
 * page 0 and the add button selecting page 1. The screen opens on the add page. initView binds the
 * radio-group listener after pre-checking the add button. initViewPager installs an adapter that
 * reports a fixed count of two. The fragments list is created empty and never populated here.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddStudent2Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.rb_import)
    RadioButton mRbImport;
    @BindView(R.id.rb_add)
    RadioButton mRbAdd;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;

    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_import_student);
        ButterKnife.bind(this);
        // initView reads the ButterKnife-bound fields, so it must run after ButterKnife.bind;
        // called earlier, those fields would still be null.
        initView();
    }

    private void initView() {
        mTvTitle.setText("添加学员");
        // The button is checked before the listener is attached, so this does not move the pager;
        // the matching page is set separately in initViewPager.
        mRbAdd.setChecked(true);
        initViewPager();
        mRbSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a page index: rb_import goes to 0 and rb_add goes
                // to 1. Any other id leaves the current page unchanged.
                switch (checkedId){
                    case R.id.rb_import:
                        mVpContent.setCurrentItem(0);
                        break;
                    case R.id.rb_add:
                        mVpContent.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
    }

    private void initViewPager() {
        initFragments();
        mVpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two so that each of the two radio buttons has a page to select.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return null;
            }
        });
        mVpContent.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {

            }
        });
        // Page 1 matches the rb_add button checked in initView, so the pager and the radio group
        // agree on first display.
        mVpContent.setCurrentItem(1);
        // With only two pages, a limit of 2 keeps every page attached instead of destroying the
        // off-screen one.
        mVpContent.setOffscreenPageLimit(2);
    }

    /**
     * The radio buttons also receive these clicks, but the page switch itself happens in the radio
     * group's checked-change listener.
     */
    @OnClick({R.id.img_back, R.id.rb_import, R.id.tv_save, R.id.rb_add})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                break;
            case R.id.rb_import:
                break;
            case R.id.tv_save:
                break;
            case R.id.rb_add:
                break;
        }
    }
}
