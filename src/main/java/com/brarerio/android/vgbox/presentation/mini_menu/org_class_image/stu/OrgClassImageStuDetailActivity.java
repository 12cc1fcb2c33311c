/*
 * Shows one student's profile header (avatar, name, gender, age, organisation, classes) above a
 * ListModuleFragment of class image and comment records, taking all of it from the launching
 * Intent's extras. onCreate styles the status bar and binds views, then initData fills the header
 * and attaches the fragment, and initListener recolours the top bar as the app bar collapses or
 * expands. Clicks open the growth-memory share screen, the class picker or the comment editor. A
 * picker result filters the fragment by class; a result from the editor or from an image update
 * refreshes the fragment and marks that RESULT_OK must be returned on back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.home.AppBarStateChangeListener;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassNameActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class OrgClassImageStuDetailActivity extends BaseActivity {
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.fl_send_comment_record)
    FrameLayout mFlSendCommentRecord;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;
    private String mClassIds;
    private String mStudentIds;
    private String mStudentName;
    private String mStudentAvatar;
    /**
     * Class names split from the arg_class_name extra on commas; stays null when that extra is
     * empty, and the select view is then hidden.
     */
    private String[] classArray;
    private String mClassName;
    private String mOrgName;
    private ListModuleFragment listModuleFragment;
    /**
     * Current picker choice, sent back to SelectClassNameActivity so it can mark it; starts as the
     * all-classes label, which onActivityResult compares against to restore the full class list.
     */
    private String mSelectedClass = "全部班级";
    private String mSelectedClassId = "";
    /**
     * Overwritten from ARG_STUDENT_STATUS in initData; "01" hides the bottom send bar, and any
     * other value, including a missing extra, shows it.
     */
    private String mStudentStatus = "00";
    Window window;
    View decorView;
    public static final String ARG_STUDENT_STATUS = "arg_student_status";
    /**
     * Never reassigned in this class; it is only forwarded as the time_flag extra to the share
     * screen.
     */
    private String mTimeFlag = "00";
    /**
     * Set once a comment or class image change returns RESULT_OK; onBackPressed then reports
     * RESULT_OK to this activity's caller.
     */
    private boolean mSendRecordFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window and decor view are kept in fields because the app-bar listener recolours the
        // status bar later.
        window = getWindow();
        decorView = window.getDecorView();
        // Drawing system bar backgrounds and clearing translucency are needed for
        // setStatusBarColor to take effect; on Lollipop and later the bar starts blue, with the
        // light-icon flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(0);
        }
        // The layout must be inflated before binding, and binding must finish before initData
        // touches the bound views.
        setContentView(R.layout.activity_org_class_image_stu_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initData();
        initListener();
    }

    private void initData() {
        mClassIds = getIntent().getStringExtra("arg_claid");
        mStudentIds = getIntent().getStringExtra("arg_stid");
        mStudentName = getIntent().getStringExtra("arg_student_name");
        mStudentAvatar = getIntent().getStringExtra("arg_student_avatar");
        mOrgName = getIntent().getStringExtra("arg_org_name");

        mTvPageTitle.setText("点评学员（课堂影像·评语）");

        PicassoUtil.showImageWithDefault(this, mStudentAvatar, mIvAvatar, R.mipmap.students);
        // Each header field is set only when its extra is non-empty, so a missing extra leaves the
        // layout's default.
        if(!StringUtils.isEmptyString(mStudentName))
            mTvName.setText(mStudentName);
        if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_student_gender"))){
            String gender = getIntent().getStringExtra("arg_student_gender");
            // Any gender value other than Constants.SEX_MAN gets the female icon and the pink
            // badge.
            mIvGender.setImageResource(TextUtils.equals(Constants.SEX_MAN, gender) ? R.mipmap.space_man : R.mipmap.space_woman);
            mLlGenderAge.setBackgroundResource(TextUtils.equals(Constants.SEX_MAN, gender) ?
                    R.drawable.shape_1797ce_radius_2 : R.drawable.shape_ff9bdd_radius_2);
        }
        if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_student_age")))
            mTvAge.setText(getIntent().getStringExtra("arg_student_age"));
        if(!StringUtils.isEmptyString(mOrgName))
            mTvOrgName.setText(mOrgName);

        mClassName = getIntent().getStringExtra("arg_class_name");

        mStudentStatus = getIntent().getStringExtra(ARG_STUDENT_STATUS);
        if(!TextUtils.equals("01", mStudentStatus)){
            mLlBottom.setVisibility(View.VISIBLE);
        }else{
            mLlBottom.setVisibility(View.GONE);
        }
        // Example: "A,B" is shown as "A、B" and gives a two-element classArray, so the select view
        // stays visible; a single "A" hides it because there is nothing to choose between.
        if (!StringUtils.isEmptyString(mClassName)) {
            mTvClassList.setText(mClassName.replace(",", "、"));
            classArray = mClassName.split(",");
            if (classArray.length < 2)
                mTvSelect.setVisibility(View.GONE);
        } else {
            mTvSelect.setVisibility(View.GONE);
        }
        // Reuses the fragment that the FragmentManager restores after recreation instead of adding
        // a second copy; only a fresh start creates and commits a new one.
        listModuleFragment = (ListModuleFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (listModuleFragment == null) {
            listModuleFragment = ListModuleFragment.newInstance(mClassIds, mStudentIds, mStudentStatus, mStudentName, mStudentAvatar, mOrgName, null, null);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listModuleFragment).commit();
        }
    }

    private void initListener() {
        // The listener separates COLLAPSED from every other state. Collapsed switches to a white
        // bar with a dark title, back icon and status-bar text, and hides share. Any other state
        // restores the blue theme and shows share.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    //设置状态栏背景色
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        window.setStatusBarColor(whiteColor);
                        //设置状态栏字体为黑色
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    mTvPageTitle.setTextColor(blackColor);
                    mRlTopBar.setBackgroundColor(whiteColor);
                    mIvFinish.setImageResource(R.mipmap.back_black);
                    mIvDoShare.setVisibility(View.GONE);
                    mVDivider.setBackgroundColor(grayColor);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(blueColor);
                        //设置状态栏字体为白色
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    mTvPageTitle.setTextColor(whiteColor);
                    mRlTopBar.setBackgroundColor(blueColor);
                    mIvFinish.setImageResource(R.mipmap.back_white);
                    mIvDoShare.setVisibility(View.VISIBLE);
                    mVDivider.setBackgroundColor(blueColor);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the UMeng share SDK before this activity's own request codes are
        // checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Class picker result: the label switches between the full list and the chosen class, and
        // the fragment is filtered only when a non-empty class id came back.
        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_CLASS) {
            mSelectedClass = data.getStringExtra("selected_class");
            mSelectedClassId = data.getStringExtra("selected_class_id");
            if(TextUtils.equals("全部班级",mSelectedClass)){
                mTvClassList.setText(mClassName.replace(",","、"));
            }else {
                mTvClassList.setText(mSelectedClass);
            }
            if(!StringUtils.isEmptyString(mSelectedClassId)){
                listModuleFragment.selectClass(mSelectedClassId);
            }
        }
        // A new comment or an updated class image reloads the list and flags that a result must go
        // back to the caller.
        if(resultCode == RESULT_OK && (requestCode == RequestCode.COMMIT_HOMEWORK_CODE
                ||requestCode == RequestCode.UPDATE_CLASS_IMAGE)){
            mSendRecordFlag = true;
            refreshFragment();
        }

    }

    @Override
    public void onBackPressed() {
        // The iv_finish click also routes here, so both back paths return RESULT_OK after a
        // change.
        if(mSendRecordFlag){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_finish, R.id.iv_do_share, R.id.tv_select, R.id.fl_send_comment_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_do_share:
                // Opens the share screen only when the fragment has share data; otherwise it shows
                // a toast.
                if(!CommonUtil.isListEmpty(listModuleFragment.getShareData())){
                    Intent intent = new Intent(OrgClassImageStuDetailActivity.this,StudentGrowingMemoryActivity.class);
                    intent.putExtra("arg_student_avatar",getIntent().getStringExtra("arg_student_avatar"));
                    intent.putExtra("arg_student_name",getIntent().getStringExtra("arg_student_name"));
                    intent.putExtra("arg_org_name",getIntent().getStringExtra("arg_org_name"));
                    intent.putExtra("arg_claid",mClassIds);
                    intent.putExtra("arg_stid",mStudentIds);
                    intent.putExtra("time_flag",mTimeFlag);
                    startActivity(intent);
                }else {
                    ToastUtil.toastCenter(this, "暂无任何成长轨迹(课堂影像·评语)");
                }
                break;
            case R.id.tv_select:
                Intent selectIntent = new Intent(OrgClassImageStuDetailActivity.this, SelectClassNameActivity.class);
                // The picker receives the class names as an ArrayList plus the current selection
                // and id; its answer arrives in onActivityResult under SELECT_CLASS.
                selectIntent.putStringArrayListExtra("arg_class_name",
                        new ArrayList<>(Arrays.asList(classArray)));
                selectIntent.putExtra("arg_claid", mClassIds);
                selectIntent.putExtra("selected_class", mSelectedClass);
                selectIntent.putExtra("selected_class_id", mSelectedClassId);
                startActivityForResult(selectIntent, RequestCode.SELECT_CLASS);
                break;
            case R.id.fl_send_comment_record:
                Intent sendIntent = new Intent(OrgClassImageStuDetailActivity.this, CreateCommentRecordActivity.class);
                // The editor is started for a result, and its RESULT_OK drives the refresh path in
                // onActivityResult.
                sendIntent.putExtra("comment_type", "00");
                sendIntent.putExtra("student_id", mStudentIds);
                sendIntent.putExtra("class_id", mClassIds);
                sendIntent.putExtra("page_title", "添加影像·评语");
                startActivityForResult(sendIntent, RequestCode.COMMIT_HOMEWORK_CODE);
                break;
        }
    }

    @Override
    protected String getCacheKey() {
        // The key joins a fixed prefix with the suffix UserRepository gives for the current user.
        return "appGetOrgClassImageListModuleByStu" + UserRepository.getInstance().getCacheKeySuffix();
    }

    /**
     * Delegates to the fragment, which is assigned in initData, so this may only be called after
     * onCreate.
     */
    public void refreshFragment(){
        listModuleFragment.refreshData();
    }
}
