/*
 * Lets the user move one student to a new status or delete the student, and hands the outcome back
 * to the calling screen as a result Intent. onCreate reads the previous status, current status and
 * student id extras, creates the presenter, then draws the status rows with the current one
 * ticked. Tapping a status row sets stuStatus, redraws the ticks and at once finishes with
 * RESULT_OK and the new code under CURRENT_STATUS. Deletion goes through a confirmation dialog and
 * the presenter. Only onSuccessDelete then finishes, returning DELETE_STU in place of a status.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.update_stu_status;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordContact;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordPresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 更改学员状态
 */
public class UpdateStudentStatusActivity extends BaseActivity implements AllocateFillRecordContact.UpdateStuStatusView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_under_follow_tick)
    ImageView ivUnderFollowTick;
    @BindView(R.id.rl_under_follow)
    RelativeLayout rlUnderFollow;
    @BindView(R.id.iv_audition_sign_up_tick)
    ImageView ivAuditionSignUpTick;
    @BindView(R.id.rl_audition_sign_up)
    RelativeLayout rlAuditionSignUp;
    @BindView(R.id.iv_formal_sign_up_tick)
    ImageView ivFormalSignUpTick;
    @BindView(R.id.rl_formal_sign_up)
    RelativeLayout rlFormalSignUp;

    /**
     * Keys for the extras read in getIntentData. CURRENT_STATUS is also the key under which the
     * chosen code is returned to the caller.
     */
    public static final String PREVIOUS_STATUS = "previous_status";
    public static final String CURRENT_STATUS = "current_status";
    public static final String STID = "stid";
    /**
     * Two-character status codes. They are compared with the incoming extras and sent back
     * unchanged, so editing them changes what callers receive.
     */
    public static final String WAITING_FOLLOW = "00";
    public static final String UNDER_FOLLOW = "01";
    public static final String AUDITION_SIGN_UP = "02";
    public static final String FORMAL_SIGN_UP = "03";
    /**
     * Returned in place of a status, and only after the presenter reports a successful delete.
     */
    public static final String DELETE_STU = "10";
    private AllocateFillRecordContact.Presenter presenter;
    /**
     * Status at launch. It is used only to decide whether the "under follow" row is offered.
     */
    private String previousStatus;
    /**
     * Code of the ticked row. It starts as the CURRENT_STATUS extra and is overwritten on each row
     * click. If it is null or matches none of the three row codes (e.g. "00"), no row is ticked.
     */
    private String stuStatus;
    /**
     * Student id passed to the presenter's delete call.
     */
    private String stid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_student_status);
        unbinder = ButterKnife.bind(this);
        // Must run before initView, because row visibility and ticks are computed from these
        // extras.
        getIntentData();
        initData();
        initView();
    }

    private void getIntentData() {
        previousStatus = getIntent().getStringExtra(PREVIOUS_STATUS);
        stuStatus = getIntent().getStringExtra(CURRENT_STATUS);
        stid = getIntent().getStringExtra(STID);
    }

    private void initData() {
        presenter = new AllocateFillRecordPresenter(this);
        ((AllocateFillRecordPresenter) presenter).setView(this);
    }

    private void initView() {
        tvTitle.setText("更新学员状态");
        // The "under follow" row is shown only when the previous status is "00" or "01". For
        // example, a student who arrived with "02" cannot be moved back to "01" from this screen.
        rlUnderFollow.setVisibility(TextUtils.equals(previousStatus,WAITING_FOLLOW)||TextUtils.equals(previousStatus,UNDER_FOLLOW)?View.VISIBLE:View.GONE);
        setSelectedStatus();
    }

    /**
     * There is no separate confirm step. Each status row selects and saves in one tap, and the
     * finish and delete views share this handler.
     */
    @OnClick({R.id.iv_finish, R.id.rl_under_follow, R.id.rl_audition_sign_up, R.id.rl_formal_sign_up,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_under_follow:
                stuStatus = UNDER_FOLLOW;
                setSelectedStatus();
                // save finishes the activity right away, so the redrawn tick is visible only
                // briefly.
                save();
                break;
            case R.id.rl_audition_sign_up:
                stuStatus = AUDITION_SIGN_UP;
                setSelectedStatus();
                save();
                break;
            case R.id.rl_formal_sign_up:
                stuStatus = FORMAL_SIGN_UP;
                setSelectedStatus();
                save();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        // The left button does nothing here. The right button passes the dialog's flag, together
        // with stid, to the presenter; what the flag holds is decided by DialogUtil.
        DialogUtil.showEnrollManageDeleteStu(this, new DialogUtil.CommonCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick(String flag) {
                presenter.deleteEnrollStu(stid, flag);
            }
        });
    }

    /**
     * Returns RESULT_OK with the new code under CURRENT_STATUS. For example, tapping the formal
     * sign-up row returns "03".
     */
    private void save(){
        Intent intent = new Intent();
        intent.putExtra(CURRENT_STATUS, stuStatus);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Keeps each row's selected state and its tick icon in step. stuStatus holds one code, so at
     * most one of the three rows is ticked.
     */
    private void setSelectedStatus() {
        rlUnderFollow.setSelected(TextUtils.equals(stuStatus, UNDER_FOLLOW));
        ivUnderFollowTick.setVisibility(TextUtils.equals(stuStatus, UNDER_FOLLOW) ? View.VISIBLE : View.GONE);

        rlAuditionSignUp.setSelected(TextUtils.equals(stuStatus, AUDITION_SIGN_UP));
        ivAuditionSignUpTick.setVisibility(TextUtils.equals(stuStatus, AUDITION_SIGN_UP) ? View.VISIBLE : View.GONE);

        rlFormalSignUp.setSelected(TextUtils.equals(stuStatus, FORMAL_SIGN_UP));
        ivFormalSignUpTick.setVisibility(TextUtils.equals(stuStatus, FORMAL_SIGN_UP) ? View.VISIBLE : View.GONE);

    }

    /**
     * Returns DELETE_STU under the same CURRENT_STATUS key, so the caller tells a deletion from a
     * status change by the value alone.
     */
    @Override
    public void onSuccessDelete() {
        ToastUtil.toastCenter(this, "删除成功");
        Intent intent = new Intent();
        intent.putExtra(CURRENT_STATUS, DELETE_STU);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a fixed message and does not display errMsg. The activity stays open, so the user can
     * retry or pick a status.
     */
    @Override
    public void onFailDelete(String errMsg) {
        ToastUtil.toastCenter(this, "删除失败");
    }
}
