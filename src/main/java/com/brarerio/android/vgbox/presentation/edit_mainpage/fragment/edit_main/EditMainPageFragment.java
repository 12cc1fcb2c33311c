/*
 * Shows and edits the main page of an organisation or company, acting as the View side of
 * EditMainPageContract with EditMainPagePresenter doing the loading and saving. The presenter
 * delivers a MainEditedBean.MapBean to setMainView, which fills every summary row, switches the
 * labels and rows between the organisation and company layouts, and passes the bean on to the host
 * activity. Tapping a row opens an editor activity with its own request code. When that editor
 * returns RESULT_OK, onActivityResult updates the affected rows, asks the presenter to reload with
 * getMainEditBean(false) and tells the host that it may refresh. The host activity must implement
 * both listener interfaces declared at the end of the class, which onAttach checks.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.constant.OrgDetailConstants;
import com.brarerio.android.vgbox.presentation.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record.OrgUpdateRecordActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store.ClassAndStoreListActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.mul_org_list.ConnectUsOrgListActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org.ConnectOneOrgActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit.CopyOrgListMainActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action.ImageAndVideoTrendsActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.NewestInfosActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.ToturIntroduceActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.StudentMienActivity;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TextShowMainView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the latest loaded bean in allMainBean, and every navigation method reads its ids from that
 * bean. The host listeners exist only between onAttach and onDetach.
 */
public class EditMainPageFragment extends BaseFragment implements EditMainPageContract.View {

    /**
     * ButterKnife fills these views and the colours below by resource id. They must be bound
     * before setMainView, the enable and disable helpers, or any click handler touches them.
     */
    @BindView(R.id.img_ismain)
    ImageView imgIsmain;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.rel_bgall)
    RelativeLayout mRelBgall;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_levels)
    ImageView imgLevels;
    @BindView(R.id.tv_org_otypes)
    TextView tvOrgOtypes;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.img_isV)
    ImageView imgIsV;
    @BindView(R.id.img_orgLogo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_toRight)
    ImageView imgToRight;
    @BindView(R.id.rel_image_logo)
    RelativeLayout relImageLogo;
    @BindView(R.id.rel_org_info)
    RelativeLayout relOrgInfo;
    @BindView(R.id.tv_first_page)
    TextView tvFirstPage;
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.ll_toInfo)
    LinearLayout llToInfo;
    @BindView(R.id.rel_last_login)
    RelativeLayout relLastLogin;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tsm_org_summary)
    TextShowMainView tsmOrgSummary;
    @BindView(R.id.tsm_newest_info)
    TextShowMainView tsmNewestInfo;
    @BindView(R.id.rel_cenAll)
    RelativeLayout mRelCenAll;
    @BindView(R.id.tsm_student_call_item)
    TextShowMainView tsmStudentCallItem;
    @BindView(R.id.tsm_org_launch_item)
    TextShowMainView tsmOrgLaunchItem;
    @BindView(R.id.tsm_img_video_item)
    TextShowMainView tsmImgVideoItem;
    @BindView(R.id.tsm_class_summary_item)
    TextShowMainView tsmClassSummaryItem;
    @BindView(R.id.tsm_teacher_summary)
    TextShowMainView tsmTeacherSummary;
    @BindView(R.id.tsm_student_summary)
    TextShowMainView tsmStudentSummary;
    @BindView(R.id.tsm_staff_item)
    TextShowMainView tsmStaffItem;
    @BindView(R.id.tsm_develop_history)
    TextShowMainView mTsmDevelopHistory;
    @BindView(R.id.tsm_service_ship_item)
    TextShowMainView mTsmServiceShipItem;
    @BindView(R.id.tsm_connect_us_item)
    TextShowMainView tsmConnectUsItem;
    @BindView(R.id.tsm_join_us_item)
    TextShowMainView tsmJoinUsItem;
    @BindView(R.id.tsm_friendly_recommend_item)
    TextShowMainView tsmFriendlyRecommendItem;
    @BindView(R.id.tsm_recruit)
    TextShowMainView tsmRecruit;
    @BindView(R.id.tsm_parter_mate)
    TextShowMainView tsmParterMate;
    @BindView(R.id.card_main_orgInfo)
    RelativeLayout cardMainOrgInfo;
    @BindView(R.id.ll_more_record)
    LinearLayout llMoreRecord;
    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;
    @BindView(R.id.tv_copy_othersOrg)
    TextView tvCopyOthersOrg;
    @BindView(R.id.card_view_bottom)
    CardView cardViewBottom;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_us)
    TextView tvUs;
    /**
     * These four colours are used only by reBackViewGrey and setBottomThreeEnable, which switch
     * the bottom rows between normal and greyed styling.
     */
    @BindColor(R.color.weilai_color_005)
    int normalTitleColor;
    @BindColor(R.color.color_106)
    int normalViewColor;
    @BindColor(R.color.cancle_paid)
    int greyColor;
    @BindColor(R.color.view_bottom_grey)
    int viewbottomColor;
    @BindView(R.id.ll_bottom_select)
    LinearLayout llBottomSelect;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_company_or_org)
    TextView mTvCompanyOrOrg;
    @BindView(R.id.tsm_connect_all_item)
    TextShowMainView tsmConnectAllItem;
    /**
     * Starts as an empty bean so that reads made before the first load see default fields rather
     * than a null bean. setMainView replaces it on every load.
     */
    private MainEditedBean.MapBean allMainBean = new MainEditedBean.MapBean();
    /**
     * Supplies the info object that the summary edit sends to the server. It is replaced by the
     * JSON returned from the base-info editor and by setOrgInfoBean.
     */
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    /**
     * Set once in initData from the int intent extra, so it holds a decimal string such as "0"
     * when the extra is absent.
     */
    private String rbiid;
    /**
     * Request codes sent with startActivityForResult. onActivityResult chooses its branch from
     * them, so each editor's code must stay unique. REQ_COPY_ORG is the only public one, which
     * leaves it readable from outside this class.
     */
    public static final int REQ_COPY_ORG = 18;
    private static final int REQ_ORG_LASTEDIT = 99;
    private static final int REQ_BASE_INFO = 100;
    private static final int REQ_ORG_SUMMARY = 101;
    private static final int REQ_ORG_TEAINFO = 102;
    private static final int REQ_ORG_STUINFO = 103;
    private static final int REQ_ORG_NEWISTINFO = 104;
    private static final int REQ_ORG_CLASSINFO = 105;
    private static final int REQ_ORG_IMGVIDEO = 106;
    private static final int REQ_ORG_LAUNCH = 107;
    private static final int REQ_ORG_CALL = 108;
    private static final int REQ_ORG_CONNECT_US = 109;
    private static final int REQ_ORG_CONNECT_COMPANY = 110;
    private static final int REQ_ORG_ADD_US = 111;
    private static final int REQ_ORG_FRIEND_PICK = 112;
    private static final int REQ_ORG_PREVIEEW = 114;
    private static final int REQ_ORG_SERVICE_SHIP = 115;
    private static final int REQ_ORG_DEVELOP = 116;
    /**
     * Holds the last "can_refresh" flag returned by the base-info editor before it is forwarded to
     * the host.
     */
    private boolean canRefreshOrgInfoMain;
    private EditMainPageContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Stays true until the first click. This lets onResume skip a reload on the first resume,
     * because initData has already started the initial load.
     */
    private boolean isFirst = true;
    private EditMainPageFragment.MainEditBeanChangeListener mainEditBeanChangeListener;
    private EditMainPageFragment.MainEditCanRefreshListener mainEditCanRefreshListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_main_page;
    }

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // The result is not kept, so the presenter has to register itself through setPresenter
        // during construction; initData uses mPresenter on the very next steps.
        new EditMainPagePresenter(this);
        // initView runs before initData so that the progress HUD exists before the presenter can
        // call showHud during the first load.
        initView();
        initData();
    }

    @Override
    public void setPresenter(EditMainPageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setMainView(MainEditedBean.MapBean mapBean) {

        this.allMainBean = mapBean;
        imgIsmain.setVisibility(View.GONE);
        // The "01" status is the only value that makes the bottom rows usable. Every other value,
        // including null, greys them out and hides the contact-all row.
        if (TextUtils.equals(allMainBean.mainsta,"01")){
            reBackViewGrey();
        }else{
            setBottomThreeEnable();
        }
        //总共机构数量
        if (allMainBean.allorgcnt == 1 || TextUtils.isEmpty(allMainBean.appid)){
            tvOrgSum.setVisibility(View.GONE);
        }
        //机构名
        tvOrgName.setText(allMainBean.rbioname);
        //机构星级等级
        imgLevels.setImageResource(CommonUtil.findImageByLevel(allMainBean.remarklev));
        //机构类型 展示
        if (TextUtils.isEmpty(allMainBean.rbiotype)) {
            tvOrgOtypes.setText("暂无机构标签");
        } else {
            tvOrgOtypes.setText(CategoryUtil.getOtypeWithLine(allMainBean.rbiotype));
        }
        //机构地址
        if (TextUtils.isEmpty(allMainBean.rbiaddress)) {
            tvOrgAddress.setText("暂无机构地址");
        } else {
            tvOrgAddress.setText(allMainBean.rbiaddress);
        }
        //是否V证机构
        if (TextUtils.equals(allMainBean.identificationtype, "02")) {
            imgIsV.setVisibility(View.VISIBLE);
        } else {
            imgIsV.setVisibility(View.GONE);
        }
        //机构图片
        Glide.with(getActivity()).load(allMainBean.rbilogosurl).into(imgOrgLogo);
        //updateuname 最后更新者
        if (TextUtils.isEmpty(allMainBean.updatetime)) {
            relLastLogin.setVisibility(View.GONE);
        } else {
            relLastLogin.setVisibility(View.VISIBLE);
            tvLastUpdate.setText("最后更新：".concat(allMainBean.updatetime));
            tvUpdateName.setText(allMainBean.updateuname);
        }
        //机构简介
        boolean isEmptyIntrdction = TextUtils.isEmpty(allMainBean.rbiintroduction);
        boolean isEmptyPic = TextUtils.isEmpty(allMainBean.rbiintroductionpicurl);
        // The video and picture-description fields are treated as empty both when missing and when
        // they hold the empty JSON array text "[]".
        boolean isEmptyVideo = ((TextUtils.isEmpty(allMainBean.rbiintroductionvideo) )|| TextUtils.equals(allMainBean.rbiintroductionvideo,"[]"));
        boolean isEmptyDesc =  ((TextUtils.isEmpty(allMainBean.rbiintroductionpicurldesc)) ||TextUtils.equals(allMainBean.rbiintroductionpicurldesc,"[]"));
        //字符，图片，视频，描述都为空
        if (isEmptyIntrdction && isEmptyPic && isEmptyVideo && isEmptyDesc) {
            tsmOrgSummary.setRightPointVis(View.VISIBLE);
            tsmOrgSummary.setRightHintTex("");
        } else {
            tsmOrgSummary.setRightPointVis(View.GONE);
            tsmOrgSummary.setRightHintTex(allMainBean.rbiintroduction);
        }
        //老师数
        int teaCount = allMainBean.teacnt;
        // A zero count shows an empty hint rather than "0". The same pattern is used below for the
        // newest-info, word-of-mouth and call rows.
        if (teaCount == 0) {
            tsmTeacherSummary.setRightHintTex("");
        } else {
            tsmTeacherSummary.setRightHintTex(String.valueOf(teaCount));
        }
        //学生数
        if (allMainBean.stucnt == 0) {
            tsmStudentSummary.setRightHintTex("");
            tsmStudentSummary.setRightPointVis(View.VISIBLE);

            tsmStaffItem.setRightHintTex("");
            tsmStaffItem.setRightPointVis(View.VISIBLE);
        } else {
            tsmStudentSummary.setRightPointVis(View.GONE);
            tsmStudentSummary.setRightHintTex(String.valueOf(allMainBean.stucnt));
            tsmStaffItem.setRightPointVis(View.GONE);
            tsmStaffItem.setRightHintTex(String.valueOf(allMainBean.stucnt));
        }
        //最新动态
        int newestCount = allMainBean.newcnt;
        if (newestCount == 0) {
            tsmNewestInfo.setRightHintTex("");
        } else {
            tsmNewestInfo.setRightHintTex(String.valueOf(newestCount));
        }
        //课程与服务数量
        int className = allMainBean.coucnt;
        int goodsCount = allMainBean.goodscnt;
        // Courses and goods are added together for both rows. For example, coucnt 3 and goodscnt 2
        // show "5". A total of zero shows the red point instead of the number.
        if ((className + goodsCount) > 0) {
            tsmClassSummaryItem.setRightHintTex(String.valueOf((className + goodsCount)));
            tsmClassSummaryItem.setRightHintVis(View.VISIBLE);
            tsmClassSummaryItem.setRightPointVis(View.GONE);
            //服务表情
            mTsmServiceShipItem.setRightHintTex(String.valueOf(allMainBean.coucnt + allMainBean.goodscnt));
            mTsmServiceShipItem.setRightHintVis(View.VISIBLE);
            mTsmServiceShipItem.setRightPointVis(View.GONE);
        } else {
            tsmClassSummaryItem.setRightPointVis(View.VISIBLE);
            tsmClassSummaryItem.setRightHintVis(View.GONE);
            //服务表情
            mTsmServiceShipItem.setRightPointVis(View.VISIBLE);
            mTsmServiceShipItem.setRightHintVis(View.GONE);
        }
        //图文动态
        int imgVideoInfo = allMainBean.dyncnt;
        if (imgVideoInfo > 0) {
            tsmImgVideoItem.setRightHintTex(String.valueOf(imgVideoInfo));
            tsmImgVideoItem.setRightHintVis(View.VISIBLE);
            tsmImgVideoItem.setRightPointVis(View.GONE);
        } else {
            tsmImgVideoItem.setRightPointVis(View.VISIBLE);
            tsmImgVideoItem.setRightHintVis(View.GONE);
        }
        //机构口碑
        if (allMainBean.creditnum == 0) {
            tsmOrgLaunchItem.setRightHintTex("");
        } else {
            tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            tsmOrgLaunchItem.setRightHintTex(String.valueOf(allMainBean.creditnum));
        }
        //呼叫学员
        int CallCount = allMainBean.callnum;
        if (CallCount == 0) {
            tsmStudentCallItem.setRightHintTex("");
        } else {
            tsmStudentCallItem.setRightHintTex(String.valueOf(CallCount));
        }

        //联系我们
        tsmConnectUsItem.setRightHintTex(allMainBean.rbicontphone);
        //机构联系人
        if (TextUtils.isEmpty(allMainBean.contphone)){
            tsmConnectAllItem.setRightHintTex("选填");
        }else{
            tsmConnectAllItem.setRightHintTex(allMainBean.contphone);
        }


        //1.公司消息，消息动态名和口碑为“业务/动态/口碑”
        //3.公司不需要老师数，
        //5.公司增加发展历程、服务风采、招聘职位、企业合作商四项
        mTsmDevelopHistory.setVisibility(View.GONE);
        mTsmServiceShipItem.setVisibility(View.GONE);
        tsmRecruit.setVisibility(View.GONE);
        tsmParterMate.setVisibility(View.GONE);
        tvCourse.setText("课程/动态/口碑");
        mTvCompanyOrOrg.setText("机构基本资料");
        tsmOrgSummary.setTitles("机构简介");
        tsmTeacherSummary.setVisibility(View.VISIBLE);
        tsmStudentSummary.setVisibility(View.VISIBLE);
        tsmClassSummaryItem.setVisibility(View.VISIBLE);
        // The label text uses lsorgcnt, while the hide check above uses allorgcnt.
        tvOrgSum.setText("共" + allMainBean.lsorgcnt + "家机构");
        tvCopyOthersOrg.setText("复制导入其他机构内容");

        // The company layout hides the course, teacher and student rows. It shows development
        // history, service, staff, recruitment and partner rows, and relabels the section titles
        // and the copy link.
        if (allMainBean.isCompany()) {
            tsmClassSummaryItem.setVisibility(View.GONE);
            mTsmDevelopHistory.setVisibility(View.VISIBLE);
            mTsmServiceShipItem.setVisibility(View.VISIBLE);
            tvCourse.setText("业务/动态/口碑");
            mTvCompanyOrOrg.setText("公司基本资料");
            tsmOrgSummary.setTitles("公司简介");
            tsmTeacherSummary.setVisibility(View.GONE);
            tsmStudentSummary.setVisibility(View.GONE);

            tsmStaffItem.setVisibility(View.VISIBLE);
            tsmStudentCallItem.setVisibility(View.GONE);
            tsmOrgLaunchItem.setVisibility(View.GONE);
            tsmRecruit.setVisibility(View.VISIBLE);
            tsmParterMate.setVisibility(View.VISIBLE);
            tsmRecruit.setVisibility(View.VISIBLE);
            tsmParterMate.setVisibility(View.VISIBLE);

            tvCopyOthersOrg.setText("复制导入其他公司内容");
        }

        //MainEditBean数据回调
        mainEditBeanChangeListener.setMainEditBean(mapBean);
    }

    private void shareCall() {
    }

    @Override
    public void finishedActivity() {
        getActivity().finish();
    }

    @Override
    public String getRbiid() {
        // Passes the id read in initData through StringUtils.handleString before the presenter
        // uses it.
        return StringUtils.handleString(rbiid);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    /**
     * The HUD is created in initView, so these two methods only work after setupViews has run.
     */
    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * Swaps the content and the bottom copy card for the refresh panel. dismissRefresh reverses
     * all three visibility changes.
     */
    @Override
    public void showRefresh() {
        rlRefresh.setVisibility(View.VISIBLE);
        mRelCenAll.setVisibility(View.GONE);
        cardViewBottom.setVisibility(View.GONE);
    }

    @Override
    public void showCopyTextView() {
        cardViewBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissCopyTextView() {
        cardViewBottom.setVisibility(View.GONE);
    }

    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(View.GONE);
        mRelCenAll.setVisibility(View.VISIBLE);
        cardViewBottom.setVisibility(View.VISIBLE);
    }


    @Override
    public void setOrgInfoBean(OrgInfoBean bean) {
        this.orgInfoBean = bean;
    }

    /**
     * Lets the presenter check, after asynchronous work, whether the host is gone or closing
     * before it touches views.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean b) {

    }

    /**
     * Reads the id from the host activity's intent and starts the first load. Only this call
     * passes true; every later reload passes false.
     */
    private void initData() {
        rbiid = getActivity().getIntent().getIntExtra("arg_ribid", 0) + "";
        mPresenter.getMainEditBean(true);
    }

    private void initView() {
        hud = HUDUtils.create(getActivity());
    }


    /**
     * One handler serves every clickable row. Each case either opens an editor for a result, opens
     * a detail screen, shows a "coming soon" toast, or does nothing.
     */
    @OnClick({R.id.ll_toInfo, R.id.rel_org_info, R.id.tsm_org_summary, R.id.tsm_newest_info, R.id.tsm_student_call_item, R.id.tsm_org_launch_item, R.id.tsm_img_video_item, R.id.tsm_class_summary_item, R.id.tsm_join_us_item, R.id.ll_more_record, R.id.tsm_teacher_summary, R.id.tsm_student_summary, R.id.tsm_connect_us_item, R.id.tsm_friendly_recommend_item,R.id.tsm_service_ship_item,R.id.tsm_develop_history,R.id.tsm_staff_item,R.id.tsm_recruit,R.id.tsm_parter_mate,R.id.tsm_connect_all_item,R.id.tv_copy_othersOrg,R.id.tv_company_or_org,R.id.tv_preview})
    public void onViewClicked(View view) {
        // Cleared before dispatch, so any tap, including one that only shows a toast, makes every
        // later onResume reload the bean.
        isFirst = false;
        switch (view.getId()) {
            //查看更多动态
            case R.id.ll_more_record:
                Intent intent = new Intent(getContext(), OrgUpdateRecordActivity.class);
                intent.putExtra("arg_rbiid",String.valueOf(allMainBean.rbiid));
                startActivity(intent);
                break;
            case R.id.tsm_connect_all_item:
                toContactTotalActivity();
                break;
            //联系我们
            case R.id.tsm_connect_us_item:
                toContactUsActivity();
                break;
            //公司，服务照片
            case R.id.tsm_service_ship_item:
                gotoServiceShipActivity();
                break;
            //发展历程
            case R.id.tsm_develop_history:
                gotoDevelopHistoryActivity();
                break;
            //员工
            case R.id.tsm_staff_item:
                gotoStudentSummaryList();
                break;
            //招聘职位
            case R.id.tsm_recruit:
                toRecruitActivity();
                break;
            case R.id.tsm_parter_mate:
                gotoCompanyPartnersActvity();
                break;
            case R.id.ll_toInfo:
                gotoBaseInfoActivity();
                break;
            //机构简介
            case R.id.tsm_org_summary:
                gotoEditOrgInfoMultipleInputActivity();
                break;
            case R.id.tsm_newest_info:
                // Companies get a toast and return early, but isFirst has already been cleared, so
                // the next resume still reloads.
                if (allMainBean.isCompany()) {
                    ToastUtil.toastCenter(getContext(), "敬请期待");
                    return;
                }
                gotoInfoListActivity();
                break;
            case R.id.tsm_teacher_summary:
                gotoToturList();
                break;
            case R.id.tsm_student_summary:
                gotoStudentSummaryList();
                break;
            case R.id.tsm_class_summary_item:
                gotoCourseSummaryList();
                break;
            case R.id.tsm_org_launch_item:
                gotoWordOgMouth(0);
                break;
            case R.id.tsm_img_video_item:
                gotoImageAndVIdeoActity();
                break;
            case R.id.tsm_join_us_item:
                ToastUtil.toastCenter(getActivity(), "敬请期待");
                break;
            //推荐好友
            case R.id.tsm_friendly_recommend_item:
                ToastUtil.toastCenter(getActivity(), "敬请期待");
                break;
            //复制导入其他机构
            case R.id.tv_copy_othersOrg:
                gotoCopyOrg();
                break;
            //跳转至机构详情
            case R.id.tv_company_or_org:
                gotoCompanyOrgDetailActivity();
                break;
            case R.id.tv_preview:
                gotoOrgDetailActivity();
                break;
            default:
                break;
        }
    }

    private void gotoCompanyOrgDetailActivity() {
        OrgDetailActivity.start(getContext(), allMainBean.rbiid);
    }

    private void gotoCompanyPartnersActvity() {
    }

    private void toRecruitActivity() {
    }

    private void gotoDevelopHistoryActivity() {
    }

    private void gotoServiceShipActivity() {
    }

    private void toContactTotalActivity() {
    }

    /**
     * A count of 0 or 1 opens the single-organisation contact screen with the whole bean
     * serialised by Gson. A larger count opens the list screen with the company flag. Both paths
     * use REQ_ORG_CONNECT_US, so either return leads to a reload.
     */
    private void toContactUsActivity() {
        if (allMainBean.lsorgcnt <= 1) {

            //仅有一个机构，直接去该机构的详情界面
            Intent intent = new Intent(getActivity(), ConnectOneOrgActivity.class);
            intent.putExtra("rbiid", allMainBean.rbiid);
            intent.putExtra("appid", allMainBean.appid);
            intent.putExtra("bean_json", new Gson().toJson(allMainBean));
            intent.putExtra("type", 0);
            startActivityForResult(intent, REQ_ORG_CONNECT_US);
        } else {

            //有多个机构，跳到机构列表界面
            Intent intent = new Intent(getActivity(), ConnectUsOrgListActivity.class);
            intent.putExtra("rbiid", allMainBean.rbiid);
            intent.putExtra("appid", allMainBean.appid);
            intent.putExtra("arg_iscompany", allMainBean.isCompany());
            startActivityForResult(intent, REQ_ORG_CONNECT_US);
        }
    }

    /**
     * 机构简介信息编辑
     */
    private void gotoEditOrgInfoMultipleInputActivity() {
        Intent intent = new Intent(getContext(), EditOrgInfoMultipleInputActivity.class);
        //参数传递
        if (!TextUtils.isEmpty(allMainBean.rbiintroductionpicurl)) {
            intent.putExtra("arg_pic_urls", allMainBean.rbiintroductionpicurl);
        }
        intent.putExtra("arg_title", "机构简介");
        intent.putExtra("arg_data", allMainBean.rbiintroduction);
        intent.putExtra("arg_pic_descs", allMainBean.rbiintroductionpicurldesc);
        intent.putExtra("arg_video_urls",allMainBean.rbiintroductionvideo);
        //orgid
        intent.putExtra("orgid",allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_SUMMARY);
    }

    /**
     * Shows the HUD, then saves through the presenter. Every callback path dismisses the HUD
     * first. A response with no body ends silently. A successful save triggers a reload and then
     * either the hint dialog or a success toast. A failed save shows the server message, and a
     * network failure shows a generic network toast.
     */
    private void editOrgInfo(String rbiid, final OrgInfoBean.InfoBean bean) {
        hud.show();
        mPresenter.editOrgInfo(rbiid, bean, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean resultBean = response.body();
                hud.dismiss();
                if (resultBean == null) return;
                if (resultBean.isSucceed()) {
                    // This reload runs only after the save has been confirmed, so it picks up the
                    // saved values. The reload that onActivityResult starts straight after calling
                    // this method can finish before the save does.
                    mPresenter.getMainEditBean(false);
                    if (resultBean.isShowHint()){
                        showCallHintDialog();
                    }else{
                        ToastUtil.toastCenter(getActivity(), "保存成功！");
                    }
                    
                } else {
                    ToastUtil.toastCenter(getActivity(), "保存失败:".concat(resultBean.errmsg));
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                hud.dismiss();
                ToastUtil.toastCenter(getActivity(), "当前网络不可用，请检查网络设置");
            }
        });
    }

    /**
     * 老师编辑跳转
     */
    private void gotoToturList() {
        Intent intent = new Intent(getContext(), ToturIntroduceActivity.class);
        intent.putExtra("orgid",allMainBean.orgid);
        intent.putExtra("rbiid",allMainBean.rbiid);
        startActivityForResult(intent, REQ_ORG_TEAINFO);
    }

    /**
     * 基本资料编辑
     */
    private void gotoBaseInfoActivity() {
        // The id is sent as a string here, while several other editors receive rbiid in the bean's
        // own type. Each receiving screen must read the extra with the matching type.
        Intent intent = new Intent(getContext(), OrgBaseInfoActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("arg_iscompany", allMainBean.isCompany());
        startActivityForResult(intent, REQ_BASE_INFO);
    }

    /**
     * 其他内容复制导入
     */

    private void gotoCopyOrg() {
        Intent intent = new Intent(getContext(), CopyOrgListMainActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid",allMainBean.orgid);
        startActivityForResult(intent, REQ_COPY_ORG);
    }

    /**
     * 学员编辑跳转
     */
    private void gotoStudentSummaryList() {
        Intent intent = new Intent(getContext(), StudentMienActivity.class);
        intent.putExtra("rbiid",allMainBean.rbiid);
        intent.putExtra("orgid",allMainBean.orgid);
        intent.putExtra("arg_iscompany",allMainBean.isCompany());
        startActivityForResult(intent,REQ_ORG_STUINFO);
    }

    /**
     * 最新动态编辑跳转
     */
    private void gotoInfoListActivity() {
        Intent intent = new Intent(getContext(), NewestInfosActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid",allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_NEWISTINFO);
    }

    /**
     * 图文动态编辑跳转
     *
     */
    private void gotoImageAndVIdeoActity() {
        Intent intent = new Intent(getContext(), ImageAndVideoTrendsActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid",allMainBean.orgid);
        // The image and video editor receives the whole current bean as JSON in addition to the
        // two ids.
        intent.putExtra("arg_orgbean_json", new Gson().toJson(allMainBean));
        startActivityForResult(intent, REQ_ORG_IMGVIDEO);
    }

    /**
     * 课程，产品，口碑 编辑跳转
     */
    private void gotoCourseSummaryList() {
        Intent intent = new Intent(getContext(), ClassAndStoreListActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra("arg_orgid",allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_CLASSINFO);
    }

    private void gotoWordOgMouth(int num) {
    }

    /**
     * Opens the organisation detail screen in preview mode. REQ_ORG_PREVIEEW has no branch in
     * onActivityResult, so nothing is done when that screen returns.
     */
    private void gotoOrgDetailActivity(){
        Intent intent = new Intent(getContext(), OrgDetailActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra(OrgDetailConstants.ARG_ISFROM_PREVIEW, true);
        startActivityForResult(intent, REQ_ORG_PREVIEEW);
    }

    /**
     * 恢复底部条目为可用状态
     */
    private void reBackViewGrey(){
        tsmConnectAllItem.setVisibility(View.VISIBLE);
        tsmConnectAllItem.setEnabled(true);
        tsmJoinUsItem.setEnabled(true);
        tsmFriendlyRecommendItem.setEnabled(true);
        tsmConnectAllItem.setClickable(true);
        tsmJoinUsItem.setClickable(true);
        tsmFriendlyRecommendItem.setClickable(true);
        tsmConnectAllItem.setViewColor(normalViewColor);
        tsmJoinUsItem.setViewColor(normalViewColor);
        tsmConnectAllItem.setRightArrowVis(View.VISIBLE);
        tsmConnectAllItem.setTitleColor(normalTitleColor);
        tsmConnectAllItem.setRightHintVis(View.VISIBLE);
        tsmJoinUsItem.setRightArrowVis(View.VISIBLE);
        tsmJoinUsItem.setTitleColor(normalTitleColor);
        tsmFriendlyRecommendItem.setRightArrowVis(View.VISIBLE);
        tsmFriendlyRecommendItem.setTitleColor(normalTitleColor);
    }

    /**
     * Despite its name, this greys out the bottom rows, makes them unclickable and hides the
     * contact-all row. It is chosen whenever mainsta is not "01".
     */
    private void setBottomThreeEnable() {
        //底部条目置灰且不可点击
        tsmConnectAllItem.setVisibility(View.GONE);
        tsmConnectAllItem.setEnabled(false);
        tsmJoinUsItem.setEnabled(false);
        tsmFriendlyRecommendItem.setEnabled(false);
        tsmConnectAllItem.setClickable(false);
        tsmJoinUsItem.setClickable(false);
        tsmFriendlyRecommendItem.setClickable(false);
        tsmConnectAllItem.setViewColor(viewbottomColor);
        tsmJoinUsItem.setViewColor(viewbottomColor);
        tsmConnectAllItem.setRightArrowVis(View.GONE);
        tsmConnectAllItem.setTitleColor(greyColor);
        tsmConnectAllItem.setRightHintVis(View.GONE);
        tsmJoinUsItem.setRightArrowVis(View.GONE);
        tsmJoinUsItem.setTitleColor(greyColor);
        tsmFriendlyRecommendItem.setRightArrowVis(View.GONE);
        tsmFriendlyRecommendItem.setTitleColor(greyColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor changes nothing here, so every branch below can assume data
        // came back from a successful edit.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQ_BASE_INFO) {
            // Replaces orgInfoBean with the editor's JSON copy. The host is notified only while
            // attached, because the listener is null after onDetach.
            OrgInfoBean infoBean = new Gson().fromJson(data.getStringExtra("arg_orgbean_json"), OrgInfoBean.class);
            orgInfoBean = infoBean;
            if (mPresenter != null) {
                mPresenter.getMainEditBean(false);
            }
            if (mainEditCanRefreshListener != null) {
                canRefreshOrgInfoMain = data.getBooleanExtra("can_refresh", false);
                mainEditCanRefreshListener.setMainCanRefresh(canRefreshOrgInfoMain);
            }
        } else if (requestCode == REQ_ORG_SUMMARY) {

            // Builds a new info object, so fields from an earlier summary edit are not carried
            // into this save.
            orgInfoBean.info = new OrgInfoBean.InfoBean();
            orgInfoBean.info.introduction = data.getStringExtra("result_text");
            orgInfoBean.info.localOrgPath = data.getStringExtra("result_path");
            orgInfoBean.info.rbiintroductionpicurldesc = data.getStringExtra("result_desc");
            orgInfoBean.info.rbiintroductionvideo = data.getStringExtra("result_path_v");

            //split外网路径和本地路径
            if (orgInfoBean.info.localOrgPath.contains("http")) {
                String[] pathArrays = orgInfoBean.info.localOrgPath.split(",");
                List<String> localList = new ArrayList<>();
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < pathArrays.length; i++) {
                    if (pathArrays[i].contains("http")) {
                        urlList.add(pathArrays[i]);
                    } else {
                        localList.add(pathArrays[i]);
                    }

                }
                orgInfoBean.info.newintropath = CommonUtil.listToString(localList);
                orgInfoBean.info.rbiintroductionpicurl = CommonUtil.listToString(urlList);
            } else {
                // With no "http" anywhere, the whole string is taken as new local paths and the
                // network URL field keeps its null default.
                orgInfoBean.info.newintropath = orgInfoBean.info.localOrgPath;
            }

            //全部为本地图片时清空网络图片地址
            if (CommonUtil.judgeAllImageIsLocal(orgInfoBean.info.localOrgPath)) {
                orgInfoBean.info.rbiintroductionpicurl = "";
            }
            orgInfoBean.info.orgid = allMainBean.orgid;
            // The save is asynchronous. The reload on the next line runs right away, and
            // editOrgInfo reloads again once the save succeeds.
            editOrgInfo("" + allMainBean.rbiid, orgInfoBean.info);
            this.mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_TEAINFO) {
            boolean canRefresh = data.getBooleanExtra("can_refresh", false);
            //老师数量
            tsmTeacherSummary.setRightPointVis(View.GONE);
            tsmTeacherSummary.setRightHintVis(View.VISIBLE);
            tsmTeacherSummary.setRightHintTex("");
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_STUINFO) {
            int count = data.getIntExtra("info_counts", 0);
            boolean canRefresh = data.getBooleanExtra("can_refresh",false);
            // The returned count updates both the student and staff rows at once. For example, 4
            // shows "4" on both, while 0 shows the red point with an empty hint.
            if (count > 0) {
                tsmStudentSummary.setRightPointVis(View.GONE);
                tsmStudentSummary.setRightHintTex(String.valueOf(count));
                tsmStudentSummary.setRightHintVis(View.VISIBLE);
                tsmStaffItem.setRightPointVis(View.GONE);
                tsmStaffItem.setRightHintTex(String.valueOf(count));
                tsmStaffItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmStudentSummary.setRightPointVis(View.VISIBLE);
                tsmStudentSummary.setRightHintVis(View.VISIBLE);
                tsmStudentSummary.setRightHintTex("");

                tsmStaffItem.setRightPointVis(View.VISIBLE);
                tsmStaffItem.setRightHintVis(View.VISIBLE);
                tsmStaffItem.setRightHintTex("");
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_NEWISTINFO) {
            //不做处理
        } else if (requestCode == REQ_ORG_CLASSINFO) {
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_IMGVIDEO) {
            int total = data.getIntExtra("info_counts", 0);
            boolean canRefresh = data.getBooleanExtra("can_refresh",false);
            // A positive total is shown as the hint. A total of zero hides the hint and shows the
            // red point, the same rule setMainView applies to dyncnt.
            if (total > 0) {
                tsmImgVideoItem.setRightHintTex(total + "");
                tsmImgVideoItem.setRightPointVis(View.GONE);
                tsmImgVideoItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmImgVideoItem.setRightHintVis(View.GONE);
                tsmImgVideoItem.setRightPointVis(View.VISIBLE);
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_LAUNCH) {

            // "info_counts" drives the word-of-mouth row and "info_calls" drives the student-call
            // row. The REQ_ORG_CALL branch below applies the same mapping.
            int totalCount = data.getIntExtra("info_counts", 0);
            int totalCounts = data.getIntExtra("info_calls", 0) ;
            boolean canRefresh = data.getBooleanExtra("can_refresh",false);
            if (totalCount > 0) {
                tsmOrgLaunchItem.setRightHintTex(String.valueOf(totalCount));
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
                tsmOrgLaunchItem.setRightHintTex("");
            }
            if (totalCounts > 0){
                tsmStudentCallItem.setRightHintTex(String.valueOf(totalCounts));
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
            }else{
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
                tsmStudentCallItem.setRightHintTex("");
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_CALL) {
            int totalCount = data.getIntExtra("info_counts", 0);
            int totalCount1 = data.getIntExtra("info_calls", 0);
            boolean canRefresh = data.getBooleanExtra("can_refresh", false);
            if (totalCount > 0) {
                tsmOrgLaunchItem.setRightHintTex(String.valueOf(totalCount));
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
                tsmOrgLaunchItem.setRightHintTex("");
            }
            if(totalCount1>0){
                tsmStudentCallItem.setRightHintTex(String.valueOf(totalCount1));
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
                tsmStudentCallItem.setRightHintTex("");
            }
            mainEditCanRefreshListener.setMainCanRefresh(true);
            mPresenter.getMainEditBean(false);

        }else if (requestCode == REQ_COPY_ORG){
            //不做处理
        }else if (requestCode == REQ_ORG_CONNECT_US){
            //从机构联系我们返回进来之后的
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);

        }else if (requestCode == REQ_ORG_CONNECT_COMPANY){
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        }

    }

    private void showCallHintDialog(){

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EditMainPageFragment.MainEditBeanChangeListener) {
            mainEditBeanChangeListener = (EditMainPageOrSmallAppActivity) context;
        } else throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        if (context instanceof EditMainPageFragment.MainEditCanRefreshListener) {
            mainEditCanRefreshListener = (EditMainPageOrSmallAppActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements MainEditCanRefreshListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops both listener references so the fragment does not keep the old activity after
        // detaching. Callbacks that arrive later must not reach the code that uses these
        // listeners.
        super.onDetach();
        this.mainEditBeanChangeListener = null;
        this.mainEditCanRefreshListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first click, every return to this screen reloads the bean, which keeps the
        // counts current even for editors whose results are ignored or never returned.
        if (!isFirst) {
            mPresenter.getMainEditBean(false);
        }
    }

    public interface MainEditBeanChangeListener {
        void setMainEditBean(@Nullable MainEditedBean.MapBean bean);
    }

    /**
     * Receives true after most edits, and the editor's own flag after a base-info edit, so the
     * host knows whether to refresh its own view.
     */
    public interface MainEditCanRefreshListener {
        void setMainCanRefresh(boolean canRefresh);
    }
}
