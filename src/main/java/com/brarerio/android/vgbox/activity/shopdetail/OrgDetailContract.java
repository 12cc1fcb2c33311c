/*
 * Declares both sides of an organisation detail screen. View methods show dialogs, a hud, toasts
 * and navigation, and set button states by user identity. Presenter methods load organisation data
 * and handle user actions such as prise, claim, attention, delete and credit. View is tied to
 * Presenter through BaseView's type parameter, and Presenter shares user info as a
 * MediatorLiveData that observers can watch.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.UserBean;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;

public interface OrgDetailContract {

    interface View extends BaseView<Presenter>{
        boolean isViewFinsih();

        //  作用：执行没有登陆之前的代码
        void showLoginDialog();

        void showHud();

        void dissMissHud();


        void toastMsg(String msg);

        //  作用：展示“跳转至分享”
        void showShareHintDialog();

        //  作用：调用电话
        void showCallPhoneHintDialog(String tel);

        void setConcernBtnState(boolean isConcern);

        //  作用：获取OrgDetailActivity的Context
        Context getActivityContext();

        void toLoginActivity();

        void toShowOrHideTopInfo(boolean isConcernOrg);

        //  作用：获取数据
        void onGetOrgInfo(OrgDetailBean bean);

        //  作用：显示不能领取免费保险
        void showCanNotCreditDialog();

        //  作用：显示是否领取免费保险
        void showCreditDialog(String strId);

        void finishActivity();

        void goToClaimActivity();

        void goToSelectCreditOrgActivity(MyOrgCanCreditInsurBean bean);

        /**
         * changePriseCnt receives a count, while startPriseAnimator receives only the amount being
         * added.
         */
        void changePriseCnt(int cnt);

        void startPriseAnimator(int addNum);

        void setAllBottomBtnGone();

        void setPriseHaveNum();

        void showMaxSevenPriseHint();

        boolean isBottomBtnAllGone();

        //  作用：初始化身份为游客的点赞、纠错、点亮活动
        void initBtnVistorIdentity();

        //  作用：初始化身份为普通用户的点赞、纠错、点亮活动
        void initBtnNormalIdentity();

        //  作用：初始化身份为业务员的点赞、纠错、点亮活动
        void initBtnSaleIdentity();

        //  作用：初始化身份为单位管理员或单位创建人的点赞、增加课程、点亮活动
        void initBtnOrgIdentityIsMine();

        void initBtnOrgIdentityNotMe();

        void showCopyDialig(String oraId);

        void showCopyWeixin(String mobile);
    }

    /**
     * Ids come in mixed forms: int in onUserClickPrise and onUserClickClaim, but String in
     * onUserClickCredit and onUserClickCommitCredit, so callers must convert between them.
     */
    interface Presenter {
        /**
         *  作用：返回OrgDetailPresenter所持有的用户信息
         */
        MediatorLiveData<UserBean> getMediatorLiveData();

        //  作用：获取机构详情接口数据
        void getOrgInfo(int requestType);

        //  作用：获取的数据以后，初始化浏览权限
        void onOrgFlgGetFinish(boolean isHomeType);

        //  作用：用户点击点赞
        void onUserClickPrise(int oraId,int priseType);

        //  作用：用户点击申请领取机构
        void onUserClickClaim(int oraId);

        //  作用：用户点击和机构取消关注
        void onUserClickAttention(OrgDetailBean.InfoBean bean);

        //  作用：用户点击更新浏览时间
        void updateReadOrgTime(OrgDetailBean.InfoBean bean);

        //  作用：用户点击删除机构
        void onUserClickDelete(OrgDetailBean.InfoBean bean);

        //  作用：用户点击是否领取免费保险
        void onUserClickCredit(boolean isHasMoreOrg,String strId);

        //  作用：用户提交信息领取免费保险
        void onUserClickCommitCredit(String orgId,String orgName,String orgAddress);

        /**
         * Unlike the other click handlers, this one takes the whole OrgDetailBean rather than its
         * InfoBean.
         */
        void onUserClickConsult(OrgDetailBean orgDetailBean);

    }
}
