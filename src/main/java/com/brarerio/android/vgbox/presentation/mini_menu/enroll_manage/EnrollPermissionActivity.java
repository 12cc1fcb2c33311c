/*
 * Shows an organisation's enrollment permission settings as two granted/withheld row pairs, one
 * for the super-admin role and one for the shop-owner role, and lets the user save changes.
 * onCreate builds the views, shows the HUD and asks the presenter for the current settings. The
 * presenter answers through getDetailDataSuccess or getDetailDataFail, which seed the permission
 * strings and the row selection. Taps in onClick flip a pair, update the matching string and call
 * checkCanCommit, which enables saving only when the choice differs from what was loaded. Saving
 * hands off to the presenter's update call, and the getters expose the current permission strings
 * to it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 机构报名的权限设置界面
 */
public class EnrollPermissionActivity extends BaseActivity implements EnrollManageContact.EnrollPermissionView {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.iv_super_admin_selected)
    ImageView mIvSuperAdminSelected;
    @BindView(R.id.ll_super_admin_selected)
    LinearLayout mLlSuperAdminSelected;
    @BindView(R.id.iv_super_admin_unselected)
    ImageView mIvSuperAdminUnselected;
    @BindView(R.id.ll_super_admin_unselected)
    LinearLayout mLlSuperAdminUnselected;
    @BindView(R.id.iv_shop_owner_selected)
    ImageView mIvShopOwnerSelected;
    @BindView(R.id.ll_shop_owner_selected)
    LinearLayout mLlShopOwnerSelected;
    @BindView(R.id.iv_shop_owner_unselected)
    ImageView mIvShopOwnerUnselected;
    @BindView(R.id.ll_shop_owner_unselected)
    LinearLayout mLlShopOwnerUnselected;

    /**
     * One HUD serves both loading and saving. showLoading ignores calls while this is still null,
     * so initView must run before the first showLoading.
     */
    private KProgressHUD mHud;
    /**
     * Permission flags use "01" for granted and "00" for withheld. The boss, class teacher and
     * teacher values are never changed in this class, so they always keep these defaults.
     */
    private String mBossPermission = "01";
    private String mAdminPermission = "01";
    private String mShopOwnerPermission = "01";
    private String mClaTeacherPermission = "00";
    private String mTeacherPermission = "00";

    private EnrollManageContact.Presenter mPresenter;

    /**
     * Holds the settings as last loaded and stays null until a successful load. While it is null,
     * any row tap leaves the save button disabled.
     */
    EnrollPermissionBean.TeaJurisdictionBean teaJurisdiction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_permission);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initView();

        // The HUD was created in initView just above; called any earlier, showLoading would skip
        // it because of its null check.
        showLoading(true);

        // The view is attached to the presenter before getEnrollPermission starts the request.
        mPresenter = new EnrollManagePresenter(this);
        ((EnrollManagePresenter) mPresenter).setView(this);
        mPresenter.getEnrollPermission();
    }

    private void initView() {
        mTxtTitle.setText("权限设置");
        mBtnTopBarRight.setText("保存");

        mHud = HUDUtils.create(this);
        mHud.setLabel("正在加载");

        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
    }


    /**
     * Enables and highlights save only when the admin or shop-owner choice differs from the loaded
     * values. Example: with administrators "01" and shopowner "00" loaded, tapping the super-admin
     * withheld row sets mAdminPermission to "00". That no longer matches, so the button turns on;
     * tapping back restores the match and turns it off.
     */
    private void checkCanCommit(){
        if(teaJurisdiction == null){
            mBtnTopBarRight.setEnabled(false);
            mBtnTopBarRight.setSelected(false);
        }else if(mAdminPermission.equals(teaJurisdiction.administrators)
                && mShopOwnerPermission.equals(teaJurisdiction.shopowner)){
            mBtnTopBarRight.setSelected(false);
            mBtnTopBarRight.setEnabled(false);
        }else{
            mBtnTopBarRight.setSelected(true);
            mBtnTopBarRight.setEnabled(true);
        }
    }

    @OnClick({
            R.id.btn_top_bar_left,
            R.id.btn_top_bar_right,
            R.id.ll_super_admin_selected,
            R.id.ll_super_admin_unselected,
            R.id.ll_shop_owner_selected,
            R.id.ll_shop_owner_unselected,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Reuses the loading HUD, swapping in a saving label.
                mHud.setLabel("正在保存");
                showLoading(true);
                mPresenter.updateEnrollPermission();
                break;
            case R.id.ll_super_admin_selected:
                // Tapping the row that is already chosen does nothing. Otherwise the two rows of a
                // pair stay mutually exclusive, and the flag follows the chosen row.
                if (mLlSuperAdminSelected.isSelected()) return;
                mLlSuperAdminSelected.setSelected(true);
                mLlSuperAdminUnselected.setSelected(false);
                mAdminPermission = "01";
                checkCanCommit();
                break;
            case R.id.ll_super_admin_unselected:
                if (mLlSuperAdminUnselected.isSelected()) return;
                mLlSuperAdminUnselected.setSelected(true);
                mLlSuperAdminSelected.setSelected(false);
                mAdminPermission = "00";
                checkCanCommit();
                break;
            case R.id.ll_shop_owner_selected:
                if (mLlShopOwnerSelected.isSelected()) return;
                mLlShopOwnerSelected.setSelected(true);
                mLlShopOwnerUnselected.setSelected(false);
                mShopOwnerPermission = "01";
                checkCanCommit();
                break;
            case R.id.ll_shop_owner_unselected:
                if (mLlShopOwnerUnselected.isSelected()) return;
                mLlShopOwnerUnselected.setSelected(true);
                mLlShopOwnerSelected.setSelected(false);
                mShopOwnerPermission = "00";
                checkCanCommit();
                break;
        }
    }


    /**
     * Each getter returns the current in-memory choice. These change only on a successful load or
     * on a row tap.
     */
    @Override
    public String getBossPermission() {
        return mBossPermission;
    }

    @Override
    public String getAdminPermission() {
        return mAdminPermission;
    }

    @Override
    public String getShopOwnerPermission() {
        return mShopOwnerPermission;
    }

    @Override
    public String getClaTeacherPermission() {
        return mClaTeacherPermission;
    }

    @Override
    public String getTeacherPermission() {
        return mTeacherPermission;
    }

    @Override
    public void getDetailDataFail(String msg) {
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(this, "获取权限信息失败：" + msg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void updateFail(String msg) {
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(this, "更新权限信息失败：" + msg);
    }

    @Override
    public void showLoading(boolean show) {
        // Does nothing while the activity is finishing, or before initView has created the HUD.
        if (!isViewFinished() && mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(EnrollManageContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateSuccess() {
        ToastUtil.toastCenter(this, "提交成功");
        // Reports RESULT_OK to the activity that started this screen, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDetailDataSuccess(EnrollPermissionBean.TeaJurisdictionBean data) {
        // A null result leaves the defaults and the row selection unchanged, and teaJurisdiction
        // stays null.
        if (data != null) {
            teaJurisdiction = data;
            //超级管理员权限
            mAdminPermission = "00".equals(data.administrators) ? "00" : "01";
            if ("00".equals(data.administrators)) {
                mLlSuperAdminSelected.setSelected(false);
                mLlSuperAdminUnselected.setSelected(true);
            } else {
                mLlSuperAdminSelected.setSelected(true);
                mLlSuperAdminUnselected.setSelected(false);
            }
            //店长权限
            mShopOwnerPermission = "00".equals(data.shopowner) ? "00" : "01";
            if ("00".equals(data.shopowner)) {
                mLlShopOwnerSelected.setSelected(false);
                mLlShopOwnerUnselected.setSelected(true);
            } else {
                mLlShopOwnerSelected.setSelected(true);
                mLlShopOwnerUnselected.setSelected(false);
            }
        }
    }
}
