/*
 * Builds the request that publishes a custom sign-up campaign from the view's current form state
 * and sends it through CustomCampaignModel, either as a new campaign (commit) or as an edit
 * (reEditCommit). Both paths share getParams, which reads the view, the ShareInformationBean the
 * view supplies and the logged-in user from UserRepository, and fills defaults for missing values.
 * Each call shows the progress HUD before the request and dismisses it in both callbacks. On
 * success the presenter posts events, calls updateIntegral and tells the view it is done; on
 * failure it passes the message to commitFail.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.campaign_custom.CustomCampaignModel;
import com.brarerio.android.vgbox.domain.campaign_custom.CustomCampaignModelImpl;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomCampaignPresenter implements CustomCampaignContact.Presenter {
    private static final String TAG = "CustomCampaignPresenter";

    private CustomCampaignModel model;
    private CustomCampaignContact.View iView;

    private Context context;

    /**
     * One HUD, created with a "publishing" caption, is reused for every submission.
     */
    private KProgressHUD mHud;

    public CustomCampaignPresenter(Context context, CustomCampaignContact.View iView) {
        this.context = context;
        this.iView = iView;
        model = new CustomCampaignModelImpl();
        mHud = HUDUtils.create(context, "正在发布");
    }

    /**
     * Assembles the form fields shared by new and edited campaigns as a flat string map. Blank
     * optional fields are either left out or replaced by defaults, and a later put for the same
     * key overwrites an earlier one.
     */
    private Map<String, String> getParams(ShareInformationBean shareInformationBean) {
        Map<String, String> params = new HashMap<>();

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("activityflg", shareInformationBean.activityflg);
        params.put("templetflg", "01");
        params.put("title", iView.getShareTitle());
        params.put("summary", iView.getContent());

        //范围及类别
        params.put("showpeople", "0" + shareInformationBean.rangePosition);
        // Positions are sent as codes by prefixing a zero; for example, a typePosition of 1
        // becomes "01".
        params.put("showtype", "0" + shareInformationBean.typePosition);
        params.put("logo", UserRepository.getInstance().getCurrentOLogo());

        // The rich-text block list is serialized to JSON and sent as a single string.
        params.put("htmltext", new Gson().toJson(shareInformationBean.list));
        params.put("newHtmlFig", "01");
        // The same background value is sent under both background and picurl.
        params.put("background", StringUtils.handleString(shareInformationBean.background));
        params.put("picurl", StringUtils.handleString(shareInformationBean.background));
        params.put("bascisettings", StringUtils.handleString(shareInformationBean.bascisettings));
        // An empty amount means free and is sent as "0".
        if (StringUtils.isEmptyString(shareInformationBean.money)) {
            params.put("money", "0");
        } else {
            params.put("money", shareInformationBean.money);
        }
        if (!StringUtils.isEmptyString(shareInformationBean.phone)) {
            params.put("ctphone", shareInformationBean.phone);
        }
        // A blank head count, or the literal "unlimited places" option, maps to the sentinel
        // 99999999; any other text is sent unchanged.
        if (StringUtils.isEmptyString(shareInformationBean.person) || TextUtils.equals("名额不限", shareInformationBean.person)) {
            params.put("studentnum", "99999999");
        } else {
            params.put("studentnum", shareInformationBean.person);
        }
        if (!StringUtils.isEmptyString(shareInformationBean.postFlag)) {
            params.put("paymethod", shareInformationBean.postFlag);
        }
        // This runs after money was set, so a payment method of "02" overrides any amount; for
        // example, money "50" with postFlag "02" is sent as "0".
        if ("02".equals(shareInformationBean.postFlag)) {
            params.put("money", "0");
        }

        if (!StringUtils.isEmptyString(shareInformationBean.endtime)) {
            params.put("endtime", StringUtils.handleString(shareInformationBean.endtime));
        }

        // Defaults to "01" when no value was chosen.
        if (!StringUtils.isEmptyString(shareInformationBean.msgflg)) {
            params.put("msgflg", shareInformationBean.msgflg);
        } else {
            params.put("msgflg", "01");
        }
        if (!StringUtils.isEmptyString(shareInformationBean.msgphone)) {
            params.put("msgphone", shareInformationBean.msgphone);
        }
        //隐藏机构标识
        params.put("hideflg", shareInformationBean.autherFlag);

        // orgids is sent only when sync targets were selected.
        if (!TextUtils.isEmpty(shareInformationBean.getSyncOrgs())) {
            params.put("orgids", shareInformationBean.getSyncOrgs());
        }

        // Accounts with the VG_PUBLIC_NUM_RID role also send the type code a second time, under
        // fomaltype.
        if (Constants.VG_PUBLIC_NUM_RID.equals(UserRepository.getInstance().getRoleid())) {
            params.put("fomaltype", "0" + shareInformationBean.typePosition);
        }

        if (UserRepository.getInstance().isOrgIdenty()) {
            params.put("orgname", UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        }

        // getOrgmap() is used without a check, so the user bean must have an org map for any
        // submission; an empty org type is still sent, as an empty value.
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (!StringUtils.isEmptyString(orgMapBean.getOtype())) {
            params.put("otype", orgMapBean.getOtype());
        } else {
            params.put("otype", "");
        }

        return params;
    }

    @Override
    public void commit() {
        // The HUD is shown before the parameters are built, so both callbacks below must dismiss
        // it.
        mHud.show();
        ShareInformationBean shareInformationBean = iView.getShareInfoBean();
        Map<String, String> params = getParams(shareInformationBean);
        model.createCustomCampaign(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                mHud.dismiss();
                iView.commitFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                mHud.dismiss();
                // A request can complete at the transport level yet be rejected by the server;
                // that case lands in the else branch with the server's errmsg.
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发布成功！");

                    EventBus.getDefault().post(new CreateInformationEvent());
                    UserRepository.getInstance().updateIntegral();
                    FileUtils.deleteDir(Constants.TMP_IMG_PATH);//成功新建编辑之后，清空
                    iView.onCommitComplete();
                } else {
                    // Unlike reEditCommit, this path also shows the server message as a toast.
                    iView.commitFail(data.errmsg);
                    Debug.log(TAG, "onNext: " + data.errmsg);
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * Sends the same fields as commit, plus the identifiers of the campaign being edited;
     * updatetype, url and shareurl each fall back to a default or to the bean's link.
     */
    @Override
    public void reEditCommit() {
        mHud.show();
        ShareInformationBean shareInformationBean = iView.getShareInfoBean();
        Map<String, String> params = getParams(shareInformationBean);

        // nid identifies the campaign to update and is omitted when the view has none.
        if (!StringUtils.isEmptyString(iView.getNid())) {
            params.put("nid", iView.getNid());
        }
        // Defaults to "00", the same value the preview screen stores for its left dialog choice.
        if (!StringUtils.isEmptyString(shareInformationBean.updatetype)) {
            params.put("updatetype", shareInformationBean.updatetype);
        } else {
            params.put("updatetype", "00");
        }

        // The view's url takes precedence. Otherwise the bean's link is used, unless it holds the
        // placeholder text saying no valid link was found in the clipboard. shareurl below follows
        // the same rule.
        if (!StringUtils.isEmptyString(iView.getUrl())) {
            params.put("url", iView.getUrl());
        } else if (!StringUtils.isEmptyString(shareInformationBean.linkurl) && !TextUtils.equals("剪切板中未检测到有效链接", shareInformationBean.linkurl)) {
            params.put("url", shareInformationBean.linkurl);
        }
        if (!StringUtils.isEmptyString(iView.getShareUrl())) {
            params.put("shareurl", iView.getShareUrl());
        } else if (!StringUtils.isEmptyString(shareInformationBean.linkurl) && !TextUtils.equals("剪切板中未检测到有效链接", shareInformationBean.linkurl)) {
            params.put("shareurl", shareInformationBean.linkurl);
        }

        if (!StringUtils.isEmptyString(iView.getSynid())) {
            params.put("synid", iView.getSynid());
        }

        // On success this path also posts ReEditNewsCampaignEvent alongside
        // CreateInformationEvent, and unlike commit it does not delete the temporary image
        // directory.
        model.reEditCustomCampaign(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                mHud.dismiss();
                Debug.log(TAG, "onError: " + msg);
                iView.commitFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                mHud.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发布成功！");
                    EventBus.getDefault().post(new CreateInformationEvent());
                    EventBus.getDefault().post(new ReEditNewsCampaignEvent());
                    UserRepository.getInstance().updateIntegral();
                    iView.onCommitComplete();
                } else {
                    iView.commitFail(data.errmsg);
                    Debug.log(TAG, "onNext: " + data.errmsg);
                }
            }
        });
    }
}
