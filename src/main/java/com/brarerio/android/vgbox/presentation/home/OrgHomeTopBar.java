/*
 * A top bar for the organisation home page that inflates org_title_bar into itself, binds its
 * counter views, and shows itself only while the current user has an org identity. loadCache
 * restores three counters from preferences under keys built from the user's uid and org id, and
 * updateInfo overwrites the counters with fresh server counts. onIdentityChange can be called
 * again whenever the identity changes, to show or hide the bar.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgHomeTopNumBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;

public class OrgHomeTopBar extends FrameLayout {
    @BindView(R.id.tv_org_num)
    TextView mTvOrgNum;

    @BindView(R.id.tv_class_course_num)
    TextView mTvClassCourseNum;

    @BindView(R.id.tv_circle_num)
    TextView mTvCircleNum;

    @BindView(R.id.tv_growth_record_num)
    TextView mTvGrowthRecordNum;
    @BindView(R.id.tv_org_online_tutorials_num)
    TextView mTvOrgOnlineCourseNum;

    @BindView(R.id.tv_new_org)
    TextView mTvNewOrg;

    @BindView(R.id.tv_new_circle)
    TextView mTvNewCircle;

    @BindView(R.id.tv_new_growth_record)
    TextView mTvNewGrowthRecord;

    @BindView(R.id.tv_new_class_course)
    TextView mTvNewClassCourse;

    @BindView(R.id.ll_top_org)
    LinearLayout mLlTopOrg;
    @BindView(R.id.rl_class_course)
    RelativeLayout mRlClassCourse;

    /**
     * Preference keys built in loadCache, one per counter for each user and org pair.
     */
    private String mShopNumKey;
    private String mCircleNumKey;
    private String mRecordNumKey;

    private String mShopNumCache;
    private String mCircleNumCache;
    private String mRecordNumCache;
    View orgIdentityView;

    public OrgHomeTopBar(@NonNull Context context) {
        this(context, null);
    }

    public OrgHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout and returns this same bar, so
        // binding and visibility changes below apply to the bar itself.
        orgIdentityView = LayoutInflater.from(context).inflate(R.layout.org_title_bar, this);
        ButterKnife.bind(orgIdentityView);
        onIdentityChange();
    }

    public void onIdentityChange() {
        // GONE removes the bar from layout entirely, so it takes no space for users without the
        // identity.
        orgIdentityView.setVisibility(UserRepository.getInstance().isOrgIdenty() ? VISIBLE : GONE);
    }

    public void loadCache() {
        // Without a user, no keys can be built and the views keep what they show.
        if (UserRepository.getInstance().getUserBean() == null || UserRepository.getInstance().getUserBean().getUser() == null)
            return;
        // The key suffix is the uid with the org id appended as text, for example uid "12" and org
        // id "3" give "123".
        String id = UserRepository.getInstance().getUserBean().getUser().getUid() + UserRepository.getInstance().getUserBean().getUser().getOrgid();
        if (UserRepository.getInstance().getUserBean() != null) {
            mShopNumKey = "mainpage_shop_num_" + id;
            mCircleNumKey = "mainpage_circle_num_" + id;
            mRecordNumKey = "mainpage_recordnum_num_" + id;
            // Only keys already present are read, so an uncached counter keeps its current text
            // rather than showing "0".
            if (PreferenceUtil.contains(mShopNumKey)) {
                // The value is cast to String, so these keys must hold strings.
                mShopNumCache = (String) PreferenceUtil.get(mShopNumKey, "0");
                mTvOrgNum.setText(mShopNumCache);
            }
            if (PreferenceUtil.contains(mCircleNumKey)) {
                mCircleNumCache = (String) PreferenceUtil.get(mCircleNumKey, "0");
                mTvCircleNum.setText(mCircleNumCache);
            }
            if (PreferenceUtil.contains(mRecordNumKey)) {
                mRecordNumCache = (String) PreferenceUtil.get(mRecordNumKey, "0");
                mTvGrowthRecordNum.setText(mRecordNumCache);
            }

        }

    }


    /**
     * 更新统计信息
     */
    public void updateInfo(OrgHomeTopNumBean bean) {
        // Course and class counts are each capped at 9999, so 12000 courses and 35 classes show
        // "9999/35"; the other counters are not capped.
        int course = Math.min(9999, bean.course);
        int cla = Math.min(9999, bean.cla);
        mTvClassCourseNum.setText(course + "/" + cla);
        int stu = bean.stu;
        mTvOrgNum.setText(String.valueOf(stu));
        int tea = bean.tea;
        mTvCircleNum.setText(String.valueOf(tea));
        // The growth-record counter shows org and group counts added together.
        int totalNews = bean.orgCnt +bean.groupCnt;
        mTvGrowthRecordNum.setText(String.valueOf(totalNews));
        int taskCount = bean.taskCount;
        mTvOrgOnlineCourseNum.setText(String.valueOf(taskCount));
    }
}
