/*
 * Shows a student's profile header and switches between a comment record list and a homework
 * record list hosted in one container. initViews reads the student bean and class id from the
 * arguments, fills the header and builds both child fragments with the same argument keys. It then
 * shows the comment child first and installs the scroll and touch listeners. currentFragment ties
 * these together: add and addOrShowFragment update it, while getDataList, getType and reaching the
 * scroll bottom read it. The host activity must implement SpaceFragmentChangeListener, which
 * receives scroll offsets and show/hide requests for sharing.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.lang.ref.WeakReference;
import java.util.List;

public class StudentSpaceFragment extends FragmentBase {

    /**
     * Pixel height of the fading top background, computed from 54 dp in initViews. It is static,
     * so every instance shares the last value written, and the scroll fade reads it.
     */
    public static int TOP_BLUE_HEIGHT;

    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_assign_homework)
    TextView mTvAssignHomework;
    @BindView(R.id.tv_send_comment)
    TextView mTvSendComment;
    @BindView(R.id.rb_record_comment)
    RadioButton mRbRecordComment;
    @BindView(R.id.rb_record_homework)
    RadioButton mRbRecordHomework;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.osv_record)
    ObservableScrollView mScrollView;
    /**
     * Bound to tv_last_login; initViews writes the phone number or a placeholder into it.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.v_blue_bg)
    View mViewBg;
    @BindView(R.id.rl_bottom)
    RelativeLayout mLlBottom;
    private String classId;

    private HomeworkGrowthRecordFragment homeworkFragment;
    private CommentGrowthRecordFragment commentFragment;
    /**
     * The child currently shown in fl_content, or null before the first add. The scroll, data and
     * type methods all branch on its runtime class.
     */
    private FragmentBase currentFragment;

    private String TAG = StudentSpaceFragment.class.getSimpleName();

    private SpaceFragmentChangeListener mSpaceFragmentChangeListener;
    private ManageStudentBean.DataBean dataBean;

    /**
     * First asks the FragmentManager for a fragment already registered under the tag and uses that
     * instead, so a child restored by the system is reused rather than added twice. An
     * already-added child goes through addOrShowFragment. Otherwise the current child is hidden
     * and the new one is added and made current, without touching user-visible hints.
     */
    public void add(FragmentBase fragmentBase, int id, String tag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        FragmentBase tmp = (FragmentBase) fragmentManager.findFragmentByTag(tag);

        if (tmp != null) {
            fragmentBase = tmp;
        }

        if (fragmentBase.isAdded()) {
            addOrShowFragment(ft, fragmentBase, id, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(id, fragmentBase, tag).commit();
            } else {
                ft.add(id, fragmentBase, tag).commit();
            }
            currentFragment = fragmentBase;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, FragmentBase fragment, int id,
            String tag) {
        // Shows the target and makes it current when there is no current child; does nothing
        // when the target is already current.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            transaction.show(fragment).commit();
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
            return;
        }
        // With a current child, a target that is not yet added is added after hiding the current
        // one; an added target is simply shown.
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(id, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Visibility hints are swapped so that only the newly current child reports itself as
        // visible to the user.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_space;
    }

    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        // Must be set before any scroll callback, since the fade divides by this height.
        TOP_BLUE_HEIGHT = SizeUtil.dip2px(getActivity(), 54);
        // A missing student bean leaves the header as laid out and the children without arguments.
        dataBean = (ManageStudentBean.DataBean) getArguments()
                .getSerializable("student_bean");
        classId = getArguments().getString("class_id");
        if (dataBean != null) {
            PicassoUtil.showImageWithDefault(getActivity(), dataBean.getPicurl(), mIvAvatar,
                    R.mipmap.students);
            // The name falls back from stname to nickname; with neither, the name view is hidden.
            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                mTvName.setVisibility(View.VISIBLE);
                mTvName.setText(dataBean.getStname() + "");
            } else if (!StringUtils.isEmptyString(dataBean.getNickname())) {
                mTvName.setVisibility(View.VISIBLE);
                mTvName.setText(dataBean.getNickname() + "");
            } else {
                mTvName.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(dataBean.getPhone())) {
                mTvPhone.setText(dataBean.getPhone() + "");
            } else if (!StringUtils.isEmptyString(dataBean.getStphone())) {
                // Teachers see stphone with the two digits after the first six masked, so
                // 12345678901 becomes 123456**901. The pattern is not anchored, so any run of
                // eleven digits is masked and shorter numbers are left unchanged.
                if (UserRepository.getInstance().isTeacher()) {
                    mTvPhone.setText(dataBean.getStphone()
                            .replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2") + "");
                } else {
                    mTvPhone.setText(dataBean.getStphone() + "");
                }
            } else {
                // Placeholder text shown when neither phone field is set.
                mTvPhone.setText("暂无");
            }

            if (!StringUtils.isEmptyString(dataBean.getSex())) {
                mTvGender.setVisibility(View.VISIBLE);
                // Any sex value other than Constants.SEX_MAN gets the second label.
                mTvGender.setText(dataBean.getSex().equals(Constants.SEX_MAN) ? "男" : "女");
            } else {
                mTvGender.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(dataBean.getAge())) {
                mTvAge.setVisibility(View.VISIBLE);
                mTvAge.setText(dataBean.getAge());
            } else {
                // Unlike name and gender, an empty age keeps its view and shows a dash, with
                // visibility left as the layout set it.
                mTvAge.setText("-");
            }

            mTvOrgName.setText(UserRepository.getInstance().getCurrentOName() + "");
            // The bottom action bar is hidden only for this exact class status code; null or any
            // other value shows it.
            if ("01".equals(dataBean.getClastatus())) {
                mLlBottom.setVisibility(View.GONE);
            } else {
                mLlBottom.setVisibility(View.VISIBLE);
            }
        }

        // Both children get identical arguments. class_id and student_name are left out when
        // empty, so the children have to cope with their absence.
        commentFragment = new CommentGrowthRecordFragment();
        if (dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("student_id", dataBean.getStid());
            if (!StringUtils.isEmptyString(classId)) {
                bundle.putSerializable("class_id", classId);
            }
            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                bundle.putSerializable("student_name", dataBean.getStname());
            }
            commentFragment.setArguments(bundle);
        }

        homeworkFragment = new HomeworkGrowthRecordFragment();
        if (dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("student_id", dataBean.getStid());
            if (!StringUtils.isEmptyString(classId)) {
                bundle.putSerializable("class_id", classId);
            }
            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                bundle.putSerializable("student_name", dataBean.getStname());
            }
            homeworkFragment.setArguments(bundle);
        }
        // The comment list is the initial tab, which matches the fallback in getType.
        add(commentFragment, R.id.fl_content, "COMMENT");

        initPageListener();
    }

    private void initPageListener() {
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                    int oldy) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The activity check above also covers the listener, since the listener is only
                // nulled in onDetach, when the fragment no longer has an activity.
                mSpaceFragmentChangeListener.onScroll(y);
                // 头部显示/隐藏逻辑
                if (y == 0) {
                    mViewBg.setAlpha(1.0f);
                } else if (y < TOP_BLUE_HEIGHT) {
                    float alpha = (float) Math.abs(TOP_BLUE_HEIGHT - y) / TOP_BLUE_HEIGHT;
                    mViewBg.setAlpha(alpha);
                } else {
                    mViewBg.setAlpha(0.0f);
                }
            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // Paging is delegated to whichever child is current; with no current child nothing
                // loads.
                if (currentFragment instanceof HomeworkGrowthRecordFragment) {
                    ((HomeworkGrowthRecordFragment) currentFragment).loadMore();
                } else if (currentFragment instanceof CommentGrowthRecordFragment) {
                    ((CommentGrowthRecordFragment) currentFragment).loadMore();
                }
            }

            @Override
            public void onScrolledToMiddle() {

            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new handler is created for every touch event, so the polling for each finger
                // lift starts with lastScrollY at 0. Returning false leaves the event to the
                // scroll view's own handling.
                MyHandler handler = new MyHandler(StudentSpaceFragment.this);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(
                            handler.obtainMessage(MyHandler.STOP_EVENT, mScrollView), 5);
                }
                return false;
            }
        });
    }

    /**
     * Returns null when no child is current, so callers must handle that case.
     */
    public List<GrowthRecDetailListBean.GrowthRecDetailBean> getDataList() {
        if (currentFragment instanceof CommentGrowthRecordFragment) {
            return ((CommentGrowthRecordFragment) currentFragment).getDataList();
        } else if (currentFragment instanceof HomeworkGrowthRecordFragment) {
            return ((HomeworkGrowthRecordFragment) currentFragment).getDataList();
        } else {
            return null;
        }
    }


    /**
     * Returns a record type code for the current child. With no current child, it gives the same
     * code as the comment child.
     */
    public String getType() {
        if (currentFragment instanceof CommentGrowthRecordFragment) {
            return "02,09";
        } else if (currentFragment instanceof HomeworkGrowthRecordFragment) {
            return "03";
        } else {
            return "02,09";
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the listener, since scrolling and tab clicks
        // call it without null checks.
        if (context instanceof SpaceFragmentChangeListener) {
            mSpaceFragmentChangeListener = (SpaceFragmentChangeListener) context;
        } else {
            throw new IllegalArgumentException("activity must implements ScrollListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSpaceFragmentChangeListener = null;
    }

    @OnClick({R.id.tv_assign_homework, R.id.tv_send_comment, R.id.rb_record_comment,
            R.id.rb_record_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assign_homework:
                DialogUtil.showCommitDialog(getContext(), "温馨提示", "留作业请到课后新建课后练习~", "我知道了",
                        null, new DialogUtil.CommitCallBack() {
                            @Override
                            public void onClickCommit() {

                            }
                        });
                break;
            case R.id.tv_send_comment:
                // Without a student bean there is no student id to pass, so the click is ignored.
                if (dataBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), CreateCommentRecordActivity.class);
                intent.putExtra("comment_type", "00");
                intent.putExtra("student_id", dataBean.getStid());
                intent.putExtra("class_id", classId);
                getActivity().startActivity(intent);
                break;
            case R.id.rb_record_comment:
                // Sharing is shown for the comment tab and hidden for the homework tab before the
                // child is switched.
                mSpaceFragmentChangeListener.hideShare(false);
                add(commentFragment, R.id.fl_content, "COMMENT");
                break;
            case R.id.rb_record_homework:
                mSpaceFragmentChangeListener.hideShare(true);
                add(homeworkFragment, R.id.fl_content, "HOMEWORK");
                break;
            default:
                break;
        }
    }

    /**
     * Polls the scroll position after a finger lift until it stops changing. It holds the fragment
     * weakly, so a pending message does not keep a destroyed fragment alive. It ignores messages
     * once the activity is gone or finishing.
     */
    static class MyHandler extends Handler {

        public static final int STOP_EVENT = 0;

        WeakReference<StudentSpaceFragment> fragmentRef;
        int lastScrollY = 0;

        MyHandler(StudentSpaceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null && fragmentRef.get() != null
                    && fragmentRef.get().getActivity() != null
                    && !fragmentRef.get().getActivity().isFinishing()) {
                ScrollView scrollView = fragmentRef.get().mScrollView;
                if (scrollView == null) {
                    return;
                }
                if (msg.what == STOP_EVENT) {
                    // For example, the first poll reads 300 against the stored 0, stores 300 and
                    // polls again 10 ms later. The next read of 300 matches and the loop ends. If
                    // the view is at 0 on the first poll, no further message is sent.
                    if (lastScrollY != scrollView.getScrollY()) {
                        lastScrollY = scrollView.getScrollY();
                        sendMessageDelayed(obtainMessage(STOP_EVENT, scrollView), 10);
                    }
                }
            }
        }

    }

    /**
     * Implemented by the host activity: onScroll receives every vertical offset and hideShare
     * toggles sharing per tab.
     */
    public interface SpaceFragmentChangeListener {

        void onScroll(int y);

        void hideShare(boolean isHide);
    }
}
