/*
 * Hosts a two-page screen for one student: a space page showing growth records and an info page
 * for editing details. A ViewPager switches between the pages, and both tab clicks and swipes end
 * in selectTab, which restyles the status bar, top bar, tabs, and save and share buttons. The
 * space fragment reports its scroll offset through onScroll, and refreshTopBar fades the top bar
 * between blue and white styles. Sharing is a chain of steps. It fetches an invalid token, builds
 * a share URL from the student, user and organisation data, and opens a share dialog. A share
 * result asks for the share count, which may prompt another round.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.GetTimeLimitContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.GetTimeLimitPresenter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentSpaceActivity extends BaseActivity implements StudentSpaceFragment.SpaceFragmentChangeListener, StudentSpaceContract.ShareView, GetTimeLimitContract.GetTimeLimitInvalidView<GetTimeLimitContract.GetTimeLimitInvalidPresenter>, ShareHelperBiz.ShareCallBack {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.rl_tab_student_space)
    RelativeLayout mRlTabStudentSpace;
    @BindView(R.id.rl_tab_student_info)
    RelativeLayout mRlTabStudentInfo;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_tab_student_space)
    TextView mTvTabStudentSpace;
    @BindView(R.id.tv_tab_student_info)
    TextView mTvTabStudentInfo;
    @BindView(R.id.line_tab_student_space)
    View mLineStudentSpace;
    @BindView(R.id.line_tab_student_info)
    View mLineStudentInfo;

    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;

    private List<FragmentBase> fragmentList;
    private Unbinder unbinder;
    private StudentSpaceFragment spaceFragment;
    private StudentInfoFragment infoFragment;
    private ManageStudentBean.DataBean dataBean;
    private NewsShareDialog newsShareDialog;
    /**
     * Remembered so that returning to the space tab through selectTab(0) restores the visibility
     * last set by hideShare.
     */
    private boolean mHideFlag = false;//是否隐藏分享按钮标记

    private StudentSpaceContract.SharePresenter mPresenter;
    private GetTimeLimitContract.GetTimeLimitInvalidPresenter mGetTimeLimitPresenter;

    /**
     * Set only by getTimeLimitInvalidSuccess. When the lookup fails, the previous value, possibly
     * null, stays and is still appended to the share URL.
     */
    private String mInvalid;

    Window window;
    View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取 window、DecorView实例
        window = getWindow();
        decorView = window.getDecorView();
        // Drawing the system bar background and dropping translucency are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003)); //设置各部分颜色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // The order matters here. The layout must be set before binding, and initView must fill
        // fragmentList before initListener installs an adapter that reads it.
        setContentView(R.layout.activity_student_space);
        // Neither presenter instance is kept at this point. mPresenter and mGetTimeLimitPresenter
        // are filled only through setPresenter and setSpecialPresenter.
        new StudentSpacePresenter(this);
        new GetTimeLimitPresenter(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {
        // Page 0 is the space fragment and page 1 the info fragment, matching the order in which
        // initView adds them.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through selectTab too, so the styling is the same whether the user
                // swipes or taps a tab.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        // Kept for doShare, which reads the student name and id from it.
        dataBean = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("student_bean");

        Bundle arguments = new Bundle();
        arguments.putSerializable("student_bean", getIntent().getSerializableExtra("student_bean"));
        arguments.putString("class_id", getIntent().getStringExtra("class_id"));
        spaceFragment = new StudentSpaceFragment();
        spaceFragment.setArguments(arguments);

        Bundle bundle = new Bundle();
        bundle.putString("class_id", getIntent().getStringExtra("class_id"));
        bundle.putString("class_name", getIntent().getStringExtra("class_name"));
        bundle.putSerializable("student_bean", getIntent().getSerializableExtra("student_bean"));
        // This is true only when the intent type equals that exact string. The same test hides the
        // save button in selectTab.
        bundle.putBoolean("type_growth_info", "type_growth_info".equals(getIntent().getType()));

        infoFragment = new StudentInfoFragment();
        infoFragment.setArguments(bundle);

        fragmentList.add(spaceFragment);
        fragmentList.add(infoFragment);

        // A limit of 2 with only two pages keeps both fragments attached, so infoFragment and
        // spaceFragment stay usable from either tab.
        mViewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.iv_finish, R.id.rl_tab_student_space, R.id.rl_tab_student_info,
            R.id.iv_do_share, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_tab_student_space:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_student_info:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_save:
                // Saving is delegated to the info fragment only while a network is available;
                // otherwise a toast is shown.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    infoFragment.saveStudent();
                }
                break;
            case R.id.iv_do_share:
                List<GrowthRecDetailListBean.GrowthRecDetailBean> dataList = spaceFragment.getDataList();
                // Sharing starts only when the space page has at least one record, and the first
                // record feeds the share text and image.
                if (dataList != null && dataList.size() >= 1) {
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                } else {
                    ToastUtil.toastCenter(this, "您还没有为该学员发送任何内容，快来发布吧");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only positions 0 and 1 change anything; any other position falls to the default case and
     * does nothing.
     */
    void selectTab(int position) {
        switch (position) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003)); //设置各部分颜色
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

                mLineStudentSpace.setVisibility(View.VISIBLE);
                mLineStudentInfo.setVisibility(View.INVISIBLE);
                //保存按钮不可用
                mTvSave.setVisibility(View.GONE);
                //分享按钮
                if (mHideFlag) {
                    mIvDoShare.setVisibility(View.GONE);
                } else {
                    mIvDoShare.setVisibility(View.VISIBLE);
                }

                mRlTopBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                mTvTabStudentSpace.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_001));
                mTvTabStudentInfo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_001));
                // This runs last so the scroll-driven styling for the current offset replaces the
                // blue colours just applied. At offset 0 they match anyway.
                refreshTopBar(currentY);
                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001)); //设置各部分颜色
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                mIvFinish.setImageResource(R.mipmap.back_black);
                mIvDoShare.setImageResource(R.mipmap.ico_share_b);
                mLineStudentSpace.setVisibility(View.INVISIBLE);
                mLineStudentInfo.setVisibility(View.VISIBLE);
                //保存按钮
                if ("type_growth_info".equals(getIntent().getType())) {//如查看模式，不显示保存按钮
                    mTvSave.setVisibility(View.GONE);
                } else if (UserRepository.getInstance().isTeacher()) {
                    mTvSave.setVisibility(View.GONE);
                } else {
                    mTvSave.setVisibility(View.VISIBLE);
                }
                //分享按钮
                mIvDoShare.setVisibility(View.GONE);

                mRlTopBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_001));
                mTvTabStudentSpace.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                mTvTabStudentInfo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                break;
            default:
                break;
        }
    }

    public ImageView getClickShareView() {
        return mIvDoShare;
    }

    /**
     * This is the last offset reported by onScroll, and it starts at 0. It is stored so that
     * selectTab(0) can restore the matching top bar.
     */
    private int currentY;

    @Override
    public void onScroll(int currentY) {
        this.currentY = currentY;
        refreshTopBar(currentY);
    }

    /**
     * There are three bands. At 0 the bar is fully opaque blue with white icons. Between 0 and
     * TOP_BLUE_HEIGHT the blue bar fades. At or past that height the bar turns opaque white with
     * dark icons and a light status bar.
     */
    private void refreshTopBar(int currentY) {
        float alpha;
        if (currentY == 0) {
            mRlTopBar.setAlpha(1f);

            mIvFinish.setImageResource(R.mipmap.back_white);
            mIvDoShare.setImageResource(R.mipmap.ico_share_w);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003)); //设置各部分颜色
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            mRlTopBar.setBackgroundColor(blueColor);
            mTvTabStudentSpace.setTextColor(whiteColor);
            mTvTabStudentInfo.setTextColor(whiteColor);
            mLineStudentSpace.setBackgroundColor(whiteColor);
        } else {
            if (currentY < StudentSpaceFragment.TOP_BLUE_HEIGHT) {
                // Opacity falls linearly as the page scrolls. For a height of 200 and currentY 50,
                // alpha is 150/200 = 0.75, and it approaches 0 near the threshold.
                alpha = (Math.abs(StudentSpaceFragment.TOP_BLUE_HEIGHT - currentY) / (float) (StudentSpaceFragment.TOP_BLUE_HEIGHT));

                mRlTopBar.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
                mRlTopBar.setAlpha(alpha);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                mTvTabStudentSpace.setTextColor(whiteColor);
                mTvTabStudentInfo.setTextColor(whiteColor);
                mLineStudentSpace.setBackgroundColor(whiteColor);

                mIvFinish.setImageResource(R.mipmap.back_white);
                mIvDoShare.setImageResource(R.mipmap.ico_share_w);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
                    //设置系统UI元素可见性
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                mTvTabStudentSpace.setTextColor(blueColor);
                mTvTabStudentInfo.setTextColor(blackColor);
                mLineStudentSpace.setBackgroundColor(blueColor);

                mRlTopBar.setAlpha(1f);
                mRlTopBar.setBackgroundColor(getResources().getColor(R.color.weilai_color_001));

                mIvFinish.setImageResource(R.mipmap.back_black);
                mIvDoShare.setImageResource(R.mipmap.ico_share_b);
            }
        }
    }

    @Override
    public void onResult() {
        mPresenter.updateShareCount();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFail(String err) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share library receives activity results before the superclass does, so it can finish
        // authorisation or share flows that it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onCreate failing before binding assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is kept from doShare so that returning from a sharing app can clear its
        // loading state.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void setPresenter(StudentSpaceContract.SharePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSpecialPresenter(GetTimeLimitContract.GetTimeLimitInvalidPresenter presenter) {
        mGetTimeLimitPresenter = presenter;
    }

    @Override
    public void getTimeLimitInvalidSuccess(String invalid) {
        mInvalid = invalid;
        doShare(spaceFragment.getDataList());
    }

    @Override
    public void getTimeLimitInvalidFail(String msg) {
        doShare(spaceFragment.getDataList());
    }

    @Override
    public void getShareCountSuccess(int count) {
        // At 20 or more, only an acknowledgement dialog is shown and no share follows.
        if (count >= 20) {
            DialogUtil.showCommitDialog(this, "友情提示", "您的机构星级未达五星，目前剩余0次分享成长轨迹机会，赶快去地图APP升级星级吧~", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
        } else {
            // The remaining count is 20 minus count. For example, a count of 17 shows 3, and
            // choosing the right button restarts the share chain.
            int num = 20 - count;
            DialogUtil.showCommonHintDialog(this, "友情提示", "您的机构星级未达五星，目前仅剩余" + num + "次分享成长轨迹机会，赶快去地图APP升级星级吧~", "取消", "去分享", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    DialogUtil.dissmiss();
                }

                @Override
                public void onRightClick() {
                    // This goes back through the invalid lookup, which leads to doShare either
                    // way.
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                }
            });
        }
    }

    @Override
    public void getShareCountFail(String msg) {
        // When the count cannot be fetched, the share proceeds directly without any prompt.
        doShare(spaceFragment.getDataList());
    }

    /**
     * 隐藏分享按钮，默认显示
     *
     * @param hideFlag true 时隐藏分享按钮
     */
    @Override
    public void hideShare(boolean hideFlag) {
        mHideFlag = hideFlag;
        if (hideFlag) {
            mIvDoShare.setVisibility(View.GONE);
        } else {
            mIvDoShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the share from the first record only. The title joins the student name and current
     * organisation name. The text, image and URL fall back step by step when fields are empty.
     */
    private void doShare(List<GrowthRecDetailListBean.GrowthRecDetailBean> list) {
        ShareBean shareBean = new ShareBean();
        String defTitleImg = UserRepository.getInstance().getCurrentOLogo();
        String title = dataBean.getStname() + "的成长轨迹" + "（" + UserRepository.getInstance().getCurrentOName() + "）";
        String contentText = "点击查看详情";
        // The text comes from the first record's content, then its first comment, and otherwise
        // keeps the default. An empty list leaves the organisation logo and the default text in
        // place.
        if (list != null && list.size() > 0) {
            if (!StringUtils.isEmptyString(list.get(0).getContent())) {
                contentText = list.get(0).getContent();
            } else {
                if (list.get(0).getListcomment() != null && list.get(0).getListcomment().size() > 0
                        && !StringUtils.isEmptyString((list.get(0).getListcomment().get(0)).getComment())) {
                    contentText = list.get(0).getListcomment().get(0).getComment();
                }
            }

            String contentPicsUrl = list.get(0).getContentpicsurl();
            String contentPicUrl = list.get(0).getContentpicurl();
            // The multi-picture field wins over the single one. Only the part before the first
            // comma is used, so "a.jpg,b.jpg" gives "a.jpg".
            if (!StringUtils.isEmptyString(contentPicsUrl)) {
                String[] split = contentPicsUrl.split(",");
                defTitleImg = split[0];
            } else if (!StringUtils.isEmptyString(contentPicUrl)) {
                String[] split = contentPicUrl.split(",");
                defTitleImg = split[0];
            }
        }

        // The fixed image is used only when there is neither a logo nor a record picture.
        String titleImg = StringUtils.isEmptyString(defTitleImg) ? "http://static.company.example/matter/logoWE17.jpg" : defTitleImg;
        shareBean.setContentText(contentText);
        shareBean.setImageUrl(titleImg);
        shareBean.setTitle(title);

        // The link carries class, student, user, phone, role and organisation ids as query
        // parameters. Values are concatenated without URL encoding.
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.company.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html");
        sb.append("?flg=02");
        sb.append("&pageNo="+1);
        sb.append("&claid=" + getIntent().getStringExtra("class_id"));
        sb.append("&stid=" + dataBean.getStid());
        sb.append("&uid=" + UserRepository.getInstance().getUid());
        sb.append("&phone=" + StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname()));
        sb.append("&roleid=" + StringUtils.handleString(UserRepository.getInstance().getRoleid()));
        sb.append("&orgid=" + UserRepository.getInstance().currentOrgid());
        sb.append("&nums="+0);
        sb.append("&size="+10000);
        // The type parameter ends up as "02,09".
        StringBuilder type = new StringBuilder();
        type.append("02");
        type.append(",09");
        sb.append("&type="+type.toString());

        // rbiid and invalid are appended only when non-empty. Every other parameter is always
        // present, even if its value is null.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getRbiid()))
            sb.append("&rbiid=" + UserRepository.getInstance().getRbiid());
        if (!StringUtils.isEmptyString(mInvalid))
            sb.append("&invalid=" + mInvalid);

        String url = sb.toString();
        Debug.log(BaseActivity.TAG, "url:" + url);

        // The same URL serves as the share link, title link and site link.
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);

        // A new dialog replaces any earlier one, and the field keeps the latest dialog for
        // onResume.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.setShareCallBack(this, this);
        newsShareDialog.show(getSupportFragmentManager(), "StuSpaceShareDialog");
    }

}
