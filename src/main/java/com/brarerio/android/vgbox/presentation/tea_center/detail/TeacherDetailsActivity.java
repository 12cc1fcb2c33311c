/*
 * Shows one teacher's profile above five tabbed sub-pages, and offers call, invite, edit and
 * delete actions. onCreate reads the uid extra, asks the presenter for the teacher's info, builds
 * the pager and sets up the invite view model. The presenter answers through getTeaDataResult,
 * which caches mTeaData, fills the header and works out hasAuthOperate. mTeaData is the state that
 * most click handlers and the collapsing-toolbar listener read, so they guard against it being
 * null before the first result. Tab taps and pager swipes both go through setViewPagerPage, and
 * invite results arrive later through the view model's LiveData.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.face_photo.invite_face.InviteFaceViewModel;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SendInviteFaceBean;
import com.brarerio.android.vgbox.bean.TeacherData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.detail.course_class.TeaCourseAndClassInfoActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan.TeaCoursePlanFragment;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_data.TeaDataPresenterImpl;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_data.TeacherInfoActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec.TeaClassRecordFragment;
import com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in.TeaPunchInFragment;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 导师---> 导师详情
 */
public class TeacherDetailsActivity extends BaseActivity implements TabNumInterface, TeaCenterContact.TeaDataView {
    /**
     * Request code used when opening TeacherInfoActivity; onActivityResult reloads the profile
     * only for this code.
     */
    private static final int REQUEST_CODE_DETAIL = 2;
    public static final String STFLG = "stflg";
    public static final String STID = "stid";

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.img_head)
    RoundCornerImageView mImgHead;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.rl_class_course)
    RelativeLayout mRlClassCourse;
    @BindView(R.id.tv_course_plan_num)
    TextView mTvCoursePlanNum;
    @BindView(R.id.tv_course_plan)
    TextView mTvCoursePlan;
    @BindView(R.id.view_course_plan_gray_bg)
    View mViewCoursePlanGrayBg;
    @BindView(R.id.view_course_plan_stroke_bg)
    View mViewCoursePlanStrokeBg;
    @BindView(R.id.rl_course_plan)
    RelativeLayout mRlCoursePlan;
    @BindView(R.id.tv_attendance_records_num)
    TextView mTvAttendanceRecordsNum;
    @BindView(R.id.tv_attendance_records)
    TextView mTvAttendanceRecords;
    @BindView(R.id.view_attendance_records_gray_bg)
    View mViewAttendanceRecordsGrayBg;
    @BindView(R.id.view_attendance_records_stroke_bg)
    View mViewAttendanceRecordsStrokeBg;
    @BindView(R.id.rl_attendance_records)
    RelativeLayout mRlAttendanceRecords;
    @BindView(R.id.tv_growth_track_num)
    TextView mTvGrowthTrackNum;
    @BindView(R.id.tv_growth_track)
    TextView mTvGrowthTrack;
    @BindView(R.id.view_growth_track_gray_bg)
    View mViewGrowthTrackGrayBg;
    @BindView(R.id.view_growth_track_stroke_bg)
    View mViewGrowthTrackStrokeBg;
    @BindView(R.id.rl_growth_track)
    RelativeLayout mRlGrowthTrack;
    @BindView(R.id.tv_course_hint)
    TextView mTvCourseHint;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_homework_num)
    TextView mTvHomeworkNum;
    @BindView(R.id.tv_homework)
    TextView mTvHomework;
    @BindView(R.id.view_homework_gray_bg)
    View mViewHomeworkGrayBg;
    @BindView(R.id.view_homework_stroke_bg)
    View mViewHomeworkStrokeBg;
    @BindView(R.id.rl_homework)
    RelativeLayout mRlHomework;
    @BindView(R.id.tv_tea_punch_num)
    TextView mTvTeaPunchNum;
    @BindView(R.id.tv_tea_punch)
    TextView mTvTeaPunch;
    @BindView(R.id.view_tea_punch)
    View mViewTeaPunch;
    @BindView(R.id.view_tea_punch_stroke_bg)
    View mViewTeaPunchStrokeBg;
    @BindView(R.id.rl_tea_punch)
    RelativeLayout mRlTeaPunch;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_alert)
    ImageView mIvAlert;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_invite_face)
    TextView mTvInvite;
    @BindView(R.id.iv_arrow_course_and_class)
    ImageView mIvArrowCourseAndClass;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.iv_course_plan_underline)
    ImageView mIvCoursePlanUnderline;
    @BindView(R.id.iv_attendance_records_underline)
    ImageView mIvAttendanceRecordsUnderline;
    @BindView(R.id.iv_growth_track_underline)
    ImageView mIvGrowthTrackUnderline;
    @BindView(R.id.iv_homework_underline)
    ImageView mIvHomeworkUnderline;
    @BindView(R.id.iv_tea_punch_underline)
    ImageView mIvTeaPunchUnderline;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * Pager positions; they must match the order fragments are added in initViewPager, the indices
     * setViewPagerPage highlights, and the positions child pages pass to onNumUpdate.
     */
    public static final int COURSE_PLAN_PAGE = 0;
    public static final int ATTENDANCE_RECORDS_PAGE = 1;
    public static final int GROWTH_TRACK_PAGE = 2;
    public static final int HOMEWORK_PAGE = 3;
    public static final int TEA_PUNCH = 4;

    private ShareHelper shareHelper;
    /**
     * Assigned only in setPresenter; every getTeacherInfo call in this class depends on that
     * assignment having happened first.
     */
    TeaCenterContact.TeaDataPresenter presenter;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Cached result of the permission check in getTeaDataResult; showMoreDialog offers the delete
     * entry only when it is true.
     */
    private boolean hasAuthOperate;
    private InviteFaceViewModel viewModel;

    private List<Fragment> mFragmentList;
    /**
     * uid of the teacher shown; starts as the arg_uid extra and can be replaced by a uid returned
     * from the info screen.
     */
    private String uid;
    /**
     * Latest profile from the presenter; null before the first result, or after a null result.
     */
    private TeacherData.DataBean mTeaData;

    /**
     * Only a RESULT_OK return for REQUEST_CODE_DETAIL triggers a reload; other request codes and
     * cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    if (data != null) {//有数据返回的情况下
                        // A non-empty arg_uid from the info screen replaces the current uid, so
                        // the reload targets that teacher; an empty or missing value keeps the old
                        // uid.
                        String newUid = data.getStringExtra("arg_uid");
                        if (!TextUtils.isEmpty(newUid)) {
                            uid = newUid;//改用返回的导师uid重新拉取
                        }
                        presenter.getTeacherInfo(uid);
                        // Sets this screen's own result to OK so the activity that started it also
                        // learns that something changed; the no-data branch reloads but leaves the
                        // result untouched.
                        setResult(RESULT_OK);
                    } else {
                        presenter.getTeacherInfo(uid);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        new TeaDataPresenterImpl(this);
        uid = getIntent().getStringExtra("arg_uid");
        if (isOwn()) {
            mIvMore.setVisibility(View.INVISIBLE);
        } else {
            mIvMore.setVisibility(View.VISIBLE);
        }
        if (isOwn()) {
            mTvInvite.setVisibility(View.INVISIBLE);
        } else {
            mTvInvite.setVisibility(View.VISIBLE);
        }
        presenter.getTeacherInfo(uid);
        setStatusBarColor(R.color.weilai_color_001, false);
        // Each fragment is built with uid, so the pager is initialised only after uid has been
        // read from the intent.
        initViewPager();
        shareHelper = new ShareHelper(this);
        initViewModel();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a missing uid extra counts as own only if the
     * repository uid is also null.
     */
    private boolean isOwn() {
        return TextUtils.equals(UserRepository.getInstance().getUid(), uid);
    }


    /**
     * Records whether the expanded styling (white icons, empty title) is applied, so the offset
     * listener restyles only on a transition between expanded and folded, not on every scroll
     * callback.
     */
    private boolean hasSetFoldView = false;

    /**
     * getTeaDataResult calls initListener on every non-null result; this flag makes sure the
     * offset listener is added only once.
     */
    private boolean hasInitListener = false;

    private void initListener() {
        if (hasInitListener) return;
        hasInitListener = true;
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded. Because hasSetFoldView starts false, the
                // first callback at offset 0 applies the expanded style.
                if (Math.abs(verticalOffset) == 0) {
                    //完全展开
                    if (!hasSetFoldView) {
                        hasSetFoldView = true;
                        mIvFinish.setImageResource(R.mipmap.back_white);
                        mTvTitle.setText("");
                        mTvInvite.setEnabled(true);
                        mIvMore.setImageResource(R.mipmap.more_ico_white);
                        mRlTitleBar.setBackgroundColor(ContextCompat.getColor(TeacherDetailsActivity.this, R.color.weilai_color_003));
                        appBarLayout.setBackgroundResource(R.color.weilai_color_003);
                        setStatusBarColor(R.color.weilai_color_003, true);
                    }
                } else {
                    // Any nonzero offset counts as folded for the title bar, but the app bar
                    // background switches to color 001 only at the full scroll range; with a range
                    // of 300, an offset of -150 keeps 003 and -300 switches to 001.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        //完全折叠
                        appBarLayout.setBackgroundResource(R.color.weilai_color_001);
                    } else {
                        appBarLayout.setBackgroundResource(R.color.weilai_color_003);
                    }
                    if (hasSetFoldView) {
                        hasSetFoldView = false;
                        mIvFinish.setImageResource(R.mipmap.back_black);
                        // The folded title shows the teacher's name, or empty text while no
                        // profile is loaded.
                        mTvTitle.setText(mTeaData == null ? "" : mTeaData.name);
                        mTvInvite.setEnabled(false);
                        mIvMore.setImageResource(R.mipmap.more_ico);
                        mRlTitleBar.setBackgroundColor(ContextCompat.getColor(TeacherDetailsActivity.this, R.color.weilai_color_001));
                        setStatusBarColor(R.color.weilai_color_001, false);
                    }
                }
            }
        });
    }

    /**
     * The order of the adds fixes the tab positions 0 to 4 used by setViewPagerPage and
     * onNumUpdate.
     */
    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TeaCoursePlanFragment.newInstance(uid, getIntent().getStringExtra("teacher_name")));
        mFragmentList.add(TeaClassRecordFragment.newInstance(uid,getIntent().getStringExtra("teacher_name")));
        mFragmentList.add(TeaGrowthTrackFragment.newInstance(uid));
        mFragmentList.add(TeaCourseScheduleFragment.newInstance(uid));
        mFragmentList.add(TeaPunchInFragment.newInstance(uid));
        // The limit equals the page count (5), so every page stays created instead of being
        // destroyed when it is off-screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns null for an empty list; with five entries, getCount keeps position
                // within range.
                return mFragmentList == null || mFragmentList.size() == 0 ? null : mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList == null ? 0 : mFragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same method as tab taps, so the highlighted tab follows
                // the pager; ViewPager fires onPageSelected only when the item changes, so the
                // setCurrentItem inside does not loop.
                setViewPagerPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is added after the adapter, so the highlight for the first page is applied
        // here explicitly.
        setViewPagerPage(0);
    }

    @OnClick({R.id.iv_finish, R.id.rl_class_course, R.id.rl_course_plan, R.id.rl_attendance_records, R.id.rl_growth_track,
            R.id.rl_homework, R.id.rl_tea_punch, R.id.tv_invite_face, R.id.tv_last_login, R.id.iv_more, R.id.ll_tea_info})
    public void onViewClicked(View view) {
        // Tab clicks pass the literal positions 0 to 4, which match the page constants.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_class_course:
                // Needs the loaded profile. Passes the name, the role level derived from
                // ridchildren and the phone from the profile, but takes the edit flag and uid from
                // the launch intent; the EDIT_TEA request code is used for the result.
                if (mTeaData != null) {
                    TeaCourseAndClassInfoActivity.startTeaCourseAndClassActivity(this, mTeaData.name, getIntent().getStringExtra("arg_edit_flag"), getIntent().getStringExtra("arg_uid"), CommonUtil.getRoleLevel(null, mTeaData.ridchildren),mTeaData.tecphone,RequestCode.EDIT_TEA);
                }
                break;
            case R.id.rl_course_plan:
                setViewPagerPage(0);
                break;
            case R.id.rl_attendance_records:
                setViewPagerPage(1);
                break;
            case R.id.rl_growth_track:
                setViewPagerPage(2);
                break;
            case R.id.rl_homework:
                setViewPagerPage(3);
                break;
            case R.id.rl_tea_punch:
                setViewPagerPage(4);
                break;
            case R.id.tv_invite_face:
                // Inviting needs the loaded profile and a phone number; with no phone a toast is
                // shown and the spinner does not open.
                if (mTeaData == null) return;
                String name = mTeaData.name;
                String phone = mTeaData.tecphone;
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toastCenter(this, "暂无电话信息，无法邀请");
                    return;
                }
                // Text for the SMS confirmation, for example name "A" and phone "100" give "A，
                // 100".
                String content = name + "， " + phone;
                // The type chosen in the spinner goes to inviteTeacher: 0 sends at once through
                // the view model, 1 first asks for SMS confirmation.
                DialogUtil.showInviteFaceSpinner(this, mTvInvite, type -> inviteTeacher(phone, name, content, type));

                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.tv_last_login:
                // tv_last_login is bound to mTvPhone, which shows the phone number; tapping it
                // dials that number, and a missing profile or empty number shows a toast instead.
                if (mTeaData == null || StringUtils.isEmptyString(mTeaData.tecphone)) {
                    ToastUtil.toastCenter(this, "电话号码无效");
                    return;
                }
                CommonUtil.doCallPhone(mTeaData.tecphone, this);
                break;
            case R.id.ll_tea_info:
                if (mTeaData != null) {
                    // Copies the launch edit flag into the profile before handing it to the info
                    // screen, whose result comes back under REQUEST_CODE_DETAIL.
                    mTeaData.inviteflg = getIntent().getStringExtra("arg_edit_flag");
                    TeacherInfoActivity.startTeaDataActivity(mTeaData, this, REQUEST_CODE_DETAIL);

                }
                break;
            default:
        }
    }


    /**
     * For each of the five tabs, the selected one shows its gray background, hides its stroke and
     * is marked selected; the other four get the reverse. For example, position 2 shows only the
     * growth-track gray view and the stroke views of the other four tabs. A position outside 0 to
     * 4 clears every highlight but is still passed to the pager.
     */
    private void setViewPagerPage(int position) {
        mViewCoursePlanGrayBg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mViewCoursePlanStrokeBg.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mRlCoursePlan.setSelected(position == 0);

        mViewAttendanceRecordsGrayBg.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mViewAttendanceRecordsStrokeBg.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        mRlAttendanceRecords.setSelected(position == 1);

        mViewGrowthTrackGrayBg.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        mViewGrowthTrackStrokeBg.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        mRlGrowthTrack.setSelected(position == 2);

        mViewHomeworkGrayBg.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        mViewHomeworkStrokeBg.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
        mRlHomework.setSelected(position == 3);

        mViewTeaPunch.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        mViewTeaPunchStrokeBg.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
        mRlTeaPunch.setSelected(position == 4);

        // The pager is moved last, so when onPageSelected calls back after a tap, the highlight
        // state already matches.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTeaDataResult(TeacherData.DataBean mTeaData) {
        // A null result is stored too, which makes later handlers treat the profile as unloaded;
        // only a non-null result refreshes the header.
        this.mTeaData = mTeaData;
        if (mTeaData != null) {
            // Hides the refresh layout once data arrives; the collapsing listener is installed
            // only now, so the folded title has a name to show.
            mLlRefresh.setVisibility(View.GONE);
            initListener();
            PicassoUtil.showImageWithDefault(this, mTeaData.picurl, mImgHead, R.mipmap.teachers);
            // Appends the note name in full-width parentheses when present, for example name "A"
            // and notesname "B" give "A（B）".
            mTvName.setText(mTeaData.name + (TextUtils.isEmpty(mTeaData.notesname) ? "" : "（" + mTeaData.notesname + "）"));
            if (TextUtils.isEmpty(mTeaData.tecphone)) {
                mTvPhone.setText("暂无");
            } else {
                mTvPhone.setText(mTeaData.tecphone + "");
            }
            if (TextUtils.isEmpty(mTeaData.label)) {
                mTvTeaLabel.setVisibility(View.GONE);
            } else {
                mTvTeaLabel.setVisibility(View.VISIBLE);
                mTvTeaLabel.setText(mTeaData.label);
            }
            // An empty ridchildren shows the default role text; "03" shows a fixed label; other
            // codes are resolved through CommonUtil.getManagerRoleName.
            if (TextUtils.isEmpty(mTeaData.ridchildren)) {
                mTvRoleName.setText("权限：教师");
            } else {
                mTvRoleName.setText("权限：" + (mTeaData.ridchildren.equals("03") ? "班主任" : CommonUtil.getManagerRoleName("05", mTeaData.ridchildren)));
            }
            if (TextUtils.isEmpty(mTeaData.claname)) {
                mTvClass.setText("暂无");
            } else {
                // Class and course names arrive comma-separated and are shown joined with 、
                // instead.
                mTvClass.setText(mTeaData.claname.replace(",", "、"));
            }
            if (TextUtils.isEmpty(mTeaData.cilname)) {
                mTvCourse.setText("暂无");
            } else {
                mTvCourse.setText(mTeaData.cilname.replace(",", "、"));
            }
            boolean hasAuth = false;
            // && binds tighter than ||, so the test is (current level above the teacher's level
            // and above 4) or viewing one's own profile. For example, current 6 against teacher 3
            // is allowed, while current 4 against teacher 2 is denied unless the uid is one's own.
            // mTeaData.uid must be non-null here.
            if (UserRepository.getInstance().getCurrentRoleLevel() > CommonUtil.getRoleLevel(null, this.mTeaData.ridchildren) && UserRepository.getInstance().getCurrentRoleLevel() > 4 || mTeaData.uid.equals(UserRepository.getInstance().getUid())) {
                hasAuth = true;
            }
            hasAuthOperate = hasAuth;
        }

    }

    @Override
    public void onError(String msg) {
        // Errors reported by the presenter appear only as a centered toast; the header keeps
        // whatever it showed before.
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // Reloads the profile for an event whose info equals the fixed text, or for any face-photo
        // update event; all other events are ignored.
        if ("导师中心班级课程更新".equals(baseEvent.eventInfo)
                || baseEvent instanceof UpdateFacePhotoSuccessEvent) {
            if (isViewFinished()) {
                return;
            }
            presenter.getTeacherInfo(uid);
        }
    }

    @Override
    public void onNumUpdate(int position, int value) {
        // Child pages report their counts by page constant, and the value is shown as plain
        // decimal text; unknown positions are ignored.
        switch (position) {
            case COURSE_PLAN_PAGE:
                mTvCoursePlanNum.setText(value + "");
                break;
            case ATTENDANCE_RECORDS_PAGE:
                mTvAttendanceRecordsNum.setText(value + "");
                break;
            case GROWTH_TRACK_PAGE:
                mTvGrowthTrackNum.setText(value + "");
                break;
            case HOMEWORK_PAGE:
                mTvHomeworkNum.setText(value + "");
                break;
            case TEA_PUNCH:
                mTvTeaPunchNum.setText(value + "");
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from a share flow, this clears the loading indicator that the
        // share helper left showing.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }

    /**
     * Reads mTeaData.uid, so it needs a loaded profile. It is reachable only from the delete
     * entry, which exists only after a non-null result set hasAuthOperate.
     */
    private void deleteTeacher() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("uid", mTeaData.uid);
        // The label is set before the HUD is shown so the deleting text appears; it is skipped if
        // progressHud has not been created.
        if (progressHud != null) {
            progressHud.setLabel("正在删除");
        }
        showLoading(true);
        // On success it sets RESULT_OK and finishes, so the caller can refresh. On error it hides
        // the loading and shows a network error toast; onCompleted also hides the loading.
        new ManageDataSource().orgDeleteTeacher(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                ToastUtil.toastCenter(TeacherDetailsActivity.this, CommonUtil.getNetErrorMessage(TeacherDetailsActivity.this.getLocalClassName(), e, "appDeleteTeacher"));
            }

            @Override
            public void onNext(ResponseData responseData) {
                ToastUtil.toastCenter(TeacherDetailsActivity.this, "删除成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void showMoreDialog() {
        List<String> itemList = new ArrayList<>();

        // Entry 0 is always present. Entry 1 (delete) is added only when hasAuthOperate is true,
        // so a click at position 1 can happen only then.
        itemList.add("发起聊天");
        if (hasAuthOperate) {
            itemList.add("删除");
        }


        int[] colors = {R.color.weilai_color_101, R.color.weilai_color_116};
        String[] items = new String[itemList.size()];
        itemList.toArray(items);
        dialogMultiSelect = new DialogMultiSelect(TeacherDetailsActivity.this, items, colors,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                ToastUtil.toastCenter(TeacherDetailsActivity.this, "敬请期待");

                                break;
                            case 1:
                                // Deletion needs confirmation; only the right-hand button calls
                                // deleteTeacher, and the left one does nothing.
                                DialogUtil.showAcceptDialog(TeacherDetailsActivity.this,
                                        "确认将该教师从本机构其所在的所有班级删除？", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                                            @Override
                                            public void onRightClick() {
                                                deleteTeacher();
                                            }

                                            @Override
                                            public void onLeftClick() {

                                            }
                                        });
                                break;
                            default:
                        }
                        // The list dialog closes after any item, including while the delete
                        // confirmation is still open.
                        dialogMultiSelect.dismiss();
                    }
                });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * 启动教师详情
     *
     * @param uid      pul机构老师uid
     * @param activity
     */
    public static void startTeaDetailActivity(String uid, String name, Activity activity, String flag, int requestCode) {
        // A null uid starts nothing, so the caller gets no result; an empty flag defaults to "00"
        // and is logged.
        if (uid == null) return;
        Intent intent = new Intent(activity, TeacherDetailsActivity.class);
        intent.putExtra("arg_uid", uid);
        if (TextUtils.isEmpty(flag)) {
            flag = "00";
            Log.e(TAG, "startTeaDetailActivity: inviteflg后台没反，设默认值00 默认可以修改");
        }
        intent.putExtra("arg_edit_flag", flag);
        intent.putExtra("teacher_name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload stores arg_boolean_edit and no arg_edit_flag, so reads of arg_edit_flag in
     * this activity return null for screens opened this way.
     */
    public static void startTeaDetailActivity(String uid, String name, Activity activity, boolean isFromGrow, int requestCode) {
        if (uid == null) return;
        Intent intent = new Intent(activity, TeacherDetailsActivity.class);
        intent.putExtra("arg_uid", uid);
        intent.putExtra("arg_boolean_edit", isFromGrow);
        intent.putExtra("teacher_name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the first overload, plus the arg_accid extra.
     */
    public static void startTeaDetailActivity(String uid, String accid, String name, Activity activity, String flag, int requestCode) {
        if (uid == null) return;
        Intent intent = new Intent(activity, TeacherDetailsActivity.class);
        intent.putExtra("arg_uid", uid);
        intent.putExtra("arg_accid", accid);
        if (TextUtils.isEmpty(flag)) {
            flag = "00";
            Log.e(TAG, "startTeaDetailActivity: inviteflg后台没反，设默认值00 默认可以修改");
        }
        intent.putExtra("arg_edit_flag", flag);
        intent.putExtra("teacher_name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initViewModel() {
        // ViewModelProviders scopes the view model to this activity so it survives configuration
        // changes; the observer is tied to this activity's lifecycle.
        viewModel = ViewModelProviders.of(this).get(InviteFaceViewModel.class);
        viewModel.getLiveData().observe(this, this::onInviteResult);
    }

    private void inviteTeacher(String phone, String name, String content, int inviteType) {
        // Type 0 shows the loading indicator at once and sends through shareHelper; type 1 shows
        // it only after the user confirms, in sendSmsInvite; other types do nothing. Both paths
        // report back through onInviteResult.
        switch (inviteType) {
            case 0:
                showLoading();
                viewModel.sendWeixinTeacher(shareHelper, mTeaData.uid, phone, name);
                break;
            case 1:
                DialogUtil.showSendMessageConfirmDialog(this, content, () -> {
                    sendSmsInvite(phone, name);
                });
                break;
        }
    }

    private void onInviteResult(BaseResult baseResult) {
        // Loading is dismissed for every result before any checks; a null result is then ignored.
        dismissLoading();
        if (baseResult == null) return;
        if (baseResult.isSuccess) {
            // The success dialog appears only for an SMS invite flagged as a teacher invite; other
            // successes are silent, and failures show the returned message in a toast.
            if (baseResult.data != null && ((SendInviteFaceBean) baseResult.data).isDuanxinInvite()) {
                if (((SendInviteFaceBean) baseResult.data).isTeacher()) {
                    viewModel.showDuanxinSuccessDialog(TeacherDetailsActivity.this);
                }
            }
        } else {
            ToastUtil.toastCenter(this, "发送失败：" + baseResult.message);
        }
    }

    private void sendSmsInvite(String phone, String name) {
        showLoading();
        // Uses mTeaData.uid; this is reached only after the invite click has checked that mTeaData
        // is non-null.
        viewModel.sendDuanxinTeacher(mTeaData.uid, phone, name);
    }
}
