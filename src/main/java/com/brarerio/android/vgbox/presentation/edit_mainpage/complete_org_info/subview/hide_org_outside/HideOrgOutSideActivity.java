/*
 * Lets the user turn the temporary hiding of an organisation or company on and off and, for super
 * managers, deregister it. onCreate creates a HideOrgOutSidePresenter, which hands itself back
 * through setPresenter. initData then reads the JSON-encoded InfoBean, rbiid and flags from the
 * launching Intent and sets labels, row visibility and the toggle icon from that bean. Clicks go
 * through confirmation dialogs to presenter requests, with the progress HUD shown first. Most
 * presenter callbacks dismiss the HUD and update infoBean and the views. On back, the current bean
 * is serialized and returned as the result, so the caller sees any new hidden or deregister state.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside;

import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.TopBar;

/**
 * 隐藏机构，注销机构。
 */
public class HideOrgOutSideActivity extends BaseActivity implements HideOrgOutSideContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_hideOrg)
    TextView tvHideOrg;
    @BindView(R.id.img_hideOrg)
    ImageView imgHideOrg;
    @BindView(R.id.rel_hideOrg)
    RelativeLayout relHideOrg;
    @BindView(R.id.rel_destroy)
    RelativeLayout relDestroy;
    @BindView(R.id.tv_red_hide)
    TextView tvRedHide;
    @BindView(R.id.tv_destory)
    TextView tvDestory;
    private HideOrgOutSideContract.Presenter mPresenter;
    /**
     * Created in initData and shown before each request; orgHidden, orgShow, orgDelete,
     * orgRequestDelete and returnToMyOrgList dismiss it.
     */
    private KProgressHUD hud;
    /**
     * Decoded from the "arg_bean" extra; callbacks change its ishidden and cansta fields, and
     * onBackPressed sends it back to the caller.
     */
    private OrgInfoBean.InfoBean infoBean;
    private String rbiid;//机构id
    public static String IDENTITY_YES = "02";//已认证
    /**
     * Selects company or organisation wording in the labels and in both dialogs.
     */
    private boolean isCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_org_out_side);
        ButterKnife.bind(this);

        // The return value is not kept because the constructor registers the presenter with this
        // view; this must happen before any click can reach mPresenter.
        new HideOrgOutSidePresenter(this);

        // Runs after ButterKnife.bind because it writes to the bound views.
        initData();
    }

    private void initData() {
        hud = KProgressHUD.create(this);

        Intent i = getIntent();

        isCompany = i.getBooleanExtra("arg_iscompany", false);
        infoBean = new Gson().fromJson(i.getStringExtra("arg_bean"), OrgInfoBean.InfoBean.class);
        // Kept as a String for the hide request and converted with Integer.valueOf only for the
        // deregister requests.
        rbiid = i.getStringExtra("arg_ribid");

        topBar.setTitle(i.getStringExtra("arg_title"));

        if (isCompany) {
            tvDestory.setText("注销公司");
            tvRedHide.setText("该企业已暂时隐藏（对外不可见）");
        } else {
            tvDestory.setText("注销机构");
            tvRedHide.setText("该机构已暂时隐藏（对外不可见）");
        }

        // A certified organisation always gets the hide row; otherwise cstatus "11" or "16"
        // removes it.
        if (TextUtils.equals(infoBean.identificationtype, IDENTITY_YES)) {//已认证
            //隐藏机构
            relHideOrg.setVisibility(View.VISIBLE);

        } else {//未认证

            String state = infoBean.cstatus;//机构状态

            if (TextUtils.equals(state, "11") || TextUtils.equals(state, "16")) {//状态为11或16时没有暂时隐藏功能
                relHideOrg.setVisibility(View.GONE);
            } else {
                relHideOrg.setVisibility(View.VISIBLE);
            }
        }

        if (infoBean.isSuperManager()) {//超级管理员才有的注销机构功能

            relDestroy.setVisibility(View.VISIBLE);

        } else {

            relDestroy.setVisibility(View.GONE);
        }

        // An empty or null ishidden is displayed the same way as "00": close icon and no red
        // notice.
        if (TextUtils.isEmpty(infoBean.ishidden)) {
            imgHideOrg.setImageResource(R.mipmap.close);
            tvRedHide.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("01", infoBean.ishidden)) {//01：隐藏
                imgHideOrg.setImageResource(R.mipmap.open);
                tvRedHide.setVisibility(View.VISIBLE);
            } else {//00：展示
                imgHideOrg.setImageResource(R.mipmap.close);
                tvRedHide.setVisibility(View.GONE);
            }
        }

        // Routing the back arrow through onBackPressed means this path also returns the updated
        // bean.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
    }

    /**
     * Replaces the default back handling: it always finishes with RESULT_OK and the current bean
     * as JSON under "arg_bean", even when nothing changed.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("arg_bean", new Gson().toJson(infoBean));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setPresenter(HideOrgOutSideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void error(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @OnClick({R.id.img_hideOrg, R.id.rel_destroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_hideOrg:

                // Only "00" leads to the hide confirmation; any other value immediately requests
                // "00" to make the organisation visible again.
                if (TextUtils.equals("00", infoBean.ishidden)) {
                    //当前是展示
                    showLogYcDialog();
                } else {
                    //当前是隐藏
                    hud.show();
                    mPresenter.setOrgHidden(UserRepository.getInstance().getAuthId(), rbiid, "00");
                }

                break;
            case R.id.rel_destroy:
                showLogOffDialog();
                break;
            default:
        }
    }

    /**
     * 注销机构、公司
     */
    private void showLogOffDialog() {
        // remarklev is a double, so the check below compares it as a fraction: 2.5 counts as above
        // 2, and exactly 2 does not.
        double level = infoBean.remarklev;//评论等级
        String oStatus = infoBean.stustatus;

        String logOffContent;
        String logOffTitle;
        final int logOffType;

        // The level check comes first, so an organisation with remarklev 3 and stustatus "01" gets
        // the review-required wording and type 3, not type 2.
        if (level > 2) {//二星级以上

            logOffContent = isCompany ? "云帆平台审核通过后才能成功注销，注销后，本企业将彻底被删除，您确认要注销该公司吗？"
                    : "云帆平台审核通过后才能成功注销，注销后，本机构将彻底被删除，您确认要注销该机构吗？";
            logOffType = 3;
        } else if (TextUtils.equals(oStatus, "01")) {//有学员
            logOffContent = isCompany ? "注销后，本公司将彻底被删除(包括管理平台的学员)，您确认要注销吗？"
                    : "注销后，本机构将彻底被删除(包括管理平台的学员)，您确认要注销吗？";
            logOffType = 2;
        } else {
            logOffContent = isCompany ? "注销后，本公司将彻底被删除，您确认要注销吗？"
                    : "注销后，本机构将彻底被删除，您确认要注销吗？";
            logOffType = 1;
        }
        logOffTitle = isCompany ? "注销公司提示" : "注销机构提示";
        new IOSStyleDialog(this,
                logOffTitle,
                logOffContent,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hud.show();

                        // Types 1 and 2 differ only in the message text and both call setOrgOff.
                        // Address, category and intro go out empty with status "00", and cstatus
                        // and remarklev are passed so the presenter can choose the success
                        // callback.
                        if (logOffType == 3) {//申请注销

                            mPresenter.requestOrgOff("01", Integer.valueOf(rbiid), infoBean.oname, infoBean.orgid, "", "", "00", "", infoBean.cstatus, infoBean.remarklev);

                        } else {
                            mPresenter.setOrgOff(Integer.valueOf(rbiid), infoBean.oname, infoBean.orgid, "", "", "00", "", infoBean.cstatus, infoBean.remarklev);
                        }
                    }
                }
        ).show();
    }
    /**
     * 弹框确定隐藏
     */
    private void showLogYcDialog() {
        String listStr;
        if (isCompany) {
            listStr = "开启暂时隐藏后，地图上将隐藏您的公司图标，用户也无法通过搜索和附近推荐查找到该公司，但是不影响本公司粉丝正常浏览主页";
        } else {
            listStr = "开启暂时隐藏后，地图上将隐藏您的机构图标，用户也无法通过搜索和附近推荐查找到该机构，但是不影响本机构粉丝正常浏览主页";
        }
        new IOSStyleDialog(this,
                "开启暂时隐藏",
                listStr,
                "确认隐藏",
                "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hud.show();
                // "01" asks for hiding; on success the presenter calls orgHidden.
                mPresenter.setOrgHidden(UserRepository.getInstance().getAuthId(), rbiid, "01");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 注销机构请求成功回调
     */
    @Override
    public void orgRequestDelete() {
        hud.dismiss();
    }

    /**
     * 注销机构成功回调。
     */
    @Override
    public void orgDelete() {
        hud.dismiss();
    }

    @Override
    public void orgHidden() {
        hud.dismiss();
        // Updating the bean keeps the next click and the back result consistent with the new
        // state.
        infoBean.ishidden = "01";
        imgHideOrg.setImageResource(R.mipmap.open);
        tvRedHide.setVisibility(View.VISIBLE);
    }

    @Override
    public void orgShow() {
        hud.dismiss();
        // After this, a click on the icon opens the hide confirmation again.
        infoBean.ishidden = "00";
        imgHideOrg.setImageResource(R.mipmap.close);
        tvRedHide.setVisibility(View.GONE);
    }

    /**
     * 注销成功，返回我的机构列表。
     */
    @Override
    public void returnToMyOrgList() {
        hud.dismiss();
    }

    /**
     * 申请注销成功，标记注销状态
     */
    @Override
    public void returndeleteOrList() {
        // The HUD is left as is here; the flag reaches the caller only through the bean that
        // onBackPressed returns.
        infoBean.cansta = "01";
    }

    @Override
    public void orgIsZero() {

    }
}
