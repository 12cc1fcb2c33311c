/*
 * Builds request parameter maps for several kinds of drafts and passes them to a NewsDraftsModel
 * that creates, updates, deletes, lists and reads drafts, then routes most outcomes back to one of
 * six view interfaces. A caller attaches the views it needs through the overloaded setView
 * methods, because each operation reads its input from, and reports to, only its own view. Every
 * create and update call starts from the current user's authId and orgid taken from
 * UserRepository, plus a fixed activityflg for that kind of draft. It also shows a saving HUD
 * before the request and dismisses it in both the success and the error callback. Campaign,
 * collage course and custom campaign maps live in fields that each call recreates before the
 * matching put helper fills them, while the other requests build local maps.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.CreateNewsDraftsBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.news_drafts.NewsDraftsModel;
import com.brarerio.android.vgbox.domain.news_drafts.NewsDraftsModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class NewsDraftsPresenter implements NewsDraftsContact.Presenter {
    private Context context;

    /**
     * Created once in the constructor and shared by every request this presenter sends, so all
     * draft operations go through the same model instance.
     */
    private NewsDraftsModel model;
    private NewsDraftsContact.NewsDraftView newsDraftView;
    private NewsDraftsContact.CampaignDraftView campaignDraftView;
    private NewsDraftsContact.WebLinkView webLinkView;
    private NewsDraftsContact.CollageCourseView collageCourseView;
    private NewsDraftsContact.NewsDraftsListView newsDraftsListView;
    private NewsDraftsContact.CustomCampaignDraftView customCampaignDraftView;

    /**
     * Holds the request being built for the current campaign save. It is replaced with a new
     * HashMap at the start of createCampaignDraft and updateCampaignDraft, so values from an
     * earlier save never leak into the next one. putCampaignMap writes into whatever map is here,
     * so it must run only after that reset.
     */
    private Map<String, String> campaignDraftMap;
    private Map<String, String> collageCourseDraftMap;
    private Map<String, String> customCampaignDraftMap;

    /**
     * A single progress HUD shared by all create and update calls. Delete, list and read requests
     * never show it.
     */
    private KProgressHUD mHud;

    /**
     * Only the Context and the model are set here; every view field stays null until its setView
     * overload is called.
     */
    public NewsDraftsPresenter(Context context) {
        this.context = context;
        model = new NewsDraftsModelImpl();
        mHud = HUDUtils.create(context, "正在保存");
    }

    /**
     * Fills campaignDraftMap from the campaign view's ShareInformationBean. The caller must
     * already have created the map and put authId, orgid, activityflg and, for updates, draftid.
     */
    private void putCampaignMap() {
        ShareInformationBean bean = campaignDraftView.getDraftShareInformationBean();
        campaignDraftMap.put("title", StringUtils.handleString(bean.getTitle()));
        campaignDraftMap.put("background", StringUtils.handleString(bean.background));
        campaignDraftMap.put("bascisettings", StringUtils.handleString(bean.bascisettings));
        // paymethod, ctphone, msgphone and orgids are left out of the map entirely when empty,
        // rather than being sent as blank values.
        if (!StringUtils.isEmptyString(bean.postFlag)) {
            campaignDraftMap.put("paymethod", bean.postFlag);
        }
        if (!StringUtils.isEmptyString(bean.phone)) {
            campaignDraftMap.put("ctphone", bean.phone);
        }
        // Both courseintro and courseintrojson take the same courseintrojson field, so the two
        // keys always carry identical text.
        campaignDraftMap.put("courseintro", StringUtils.handleString(bean.courseintrojson));
        campaignDraftMap.put("courseintrojson", StringUtils.handleString(bean.courseintrojson));
        campaignDraftMap.put("suitablecrowd", StringUtils.handleString(bean.suitablecrowd));
        campaignDraftMap.put("teainfo", StringUtils.handleString(bean.teainfo));
        campaignDraftMap.put("syllabus", StringUtils.handleString(bean.syllabus));
        campaignDraftMap.put("registrationnotices", StringUtils.handleString(bean.registrationnotices));
        // String concatenation prefixes a literal zero to rangePosition, e.g. a rangePosition of 1
        // is sent as "01" and 2 as "02".
        campaignDraftMap.put("showpeople", "0" + bean.rangePosition);
        // When the bean has no msgflg, the map falls back to "01", so the key is always present in
        // a campaign request.
        if (!StringUtils.isEmptyString(bean.msgflg)) {
            campaignDraftMap.put("msgflg", bean.msgflg);
        } else {
            campaignDraftMap.put("msgflg", "01");
        }
        if (!StringUtils.isEmptyString(bean.msgphone)) {
            campaignDraftMap.put("msgphone", bean.msgphone);
        }
        // hideflg is put without any empty check, so a null autherFlag goes in as a null value,
        // which HashMap accepts.
        campaignDraftMap.put("hideflg", bean.autherFlag);
        if (!TextUtils.isEmpty(bean.getSyncOrgs())) {
            campaignDraftMap.put("orgids", bean.getSyncOrgs());
        }
    }

    /**
     * Mirrors putCampaignMap for collage courses, reading a CollageCourseCommitBean from
     * collageCourseView. It requires collageCourseDraftMap to have been recreated and seeded by
     * the calling create or update method.
     */
    private void putCollageCourseMap() {
        CollageCourseCommitBean bean = collageCourseView.getCollageCourseCommitBean();

        // The same background URL is sent under both background and picurl.
        collageCourseDraftMap.put("background", StringUtils.handleString(bean.getBgUrl()));
        collageCourseDraftMap.put("picurl", StringUtils.handleString(bean.getBgUrl()));
        collageCourseDraftMap.put("title", StringUtils.handleString(bean.getTitle()));
        // Start and end times, and the class time, place, contacts and flags below, are put raw
        // without StringUtils.handleString, unlike the text fields around them.
        collageCourseDraftMap.put("starttime", bean.getStartTime());
        collageCourseDraftMap.put("endtime", bean.getEndTime());
        collageCourseDraftMap.put("studentnum", StringUtils.handleString(bean.getSignedNumber()));
        collageCourseDraftMap.put("groupnum", StringUtils.handleString(bean.getGroupSize()));
        collageCourseDraftMap.put("orig", StringUtils.handleString(bean.getOriginPrice()));
        collageCourseDraftMap.put("money", StringUtils.handleString(bean.getBenefitPrice()));
        // singleprice is sent only when the separate purchase price is above zero. For example, 0
        // omits the key and 30 is sent through String.valueOf.
        if (bean.getSeparatePurchasePrice() > 0) {
            collageCourseDraftMap.put("singleprice", String.valueOf(bean.getSeparatePurchasePrice()));
        }
        collageCourseDraftMap.put("groupprescription", StringUtils.handleString(bean.getEffectiveTime()));
        collageCourseDraftMap.put("courseintro", StringUtils.handleString(bean.getCourseIntro()));
        collageCourseDraftMap.put("courseintrojson", StringUtils.handleString(bean.getCourseIntro()));
        collageCourseDraftMap.put("suitablecrowd", StringUtils.handleString(bean.getSuitableCrowd()));
        collageCourseDraftMap.put("teainfo", StringUtils.handleString(bean.getCourseTeachers()));
        collageCourseDraftMap.put("syllabus", StringUtils.handleString(bean.getSyllabus()));
        collageCourseDraftMap.put("registrationnotices", StringUtils.handleString(bean.getRegistrationNotice()));
        collageCourseDraftMap.put("classtime", bean.getClassTime());
        collageCourseDraftMap.put("classplace", bean.getClassAddress());
        // classgps is added only when the bean has a longitude/latitude string.
        if (!StringUtils.isEmptyString(bean.getClassLonLat())) {
            collageCourseDraftMap.put("classgps", bean.getClassLonLat());
        }
        collageCourseDraftMap.put("linkman", bean.getContacts());
        collageCourseDraftMap.put("ctphone", bean.getContactPhone());
        collageCourseDraftMap.put("showpeople", bean.getShowRange());
        collageCourseDraftMap.put("msgflg", bean.getIfSendMsg());
        // msgphone is included only when the send-message flag is exactly "02". TextUtils.equals
        // compares safely even when the flag is null.
        if (TextUtils.equals(bean.getIfSendMsg(), "02")) {
            collageCourseDraftMap.put("msgphone", bean.getMsgPhone());
        }
        collageCourseDraftMap.put("fornew", bean.getAttendAuthority());
        collageCourseDraftMap.put("alwaysgroup", bean.getStartAuthority());
        collageCourseDraftMap.put("hideflg", bean.getIfShowAuthor());
        if (!TextUtils.isEmpty(bean.getSyncOrg())) {
            collageCourseDraftMap.put("orgids", bean.getSyncOrg());
        }
    }

    /**
     * A reduced variant of putCampaignMap for the custom campaign view. It adds htmltext but none
     * of the course fields (courseintro, suitablecrowd, teainfo, syllabus, registrationnotices).
     */
    private void putCustomCampaignMap() {
        ShareInformationBean bean = customCampaignDraftView.getDraftShareInformationBean();
        customCampaignDraftMap.put("title", StringUtils.handleString(bean.getTitle()));
        // htmltext is put as returned by the bean, without StringUtils.handleString.
        customCampaignDraftMap.put("htmltext", bean.getHtmltext());
        customCampaignDraftMap.put("background", StringUtils.handleString(bean.background));
        customCampaignDraftMap.put("bascisettings", StringUtils.handleString(bean.bascisettings));
        if (!StringUtils.isEmptyString(bean.postFlag)) {
            customCampaignDraftMap.put("paymethod", bean.postFlag);
        }
        if (!StringUtils.isEmptyString(bean.phone)) {
            customCampaignDraftMap.put("ctphone", bean.phone);
        }
        // Same zero-prefix rule as the campaign map, e.g. rangePosition 3 becomes "03".
        customCampaignDraftMap.put("showpeople", "0" + bean.rangePosition);
        if (!StringUtils.isEmptyString(bean.msgflg)) {
            customCampaignDraftMap.put("msgflg", bean.msgflg);
        } else {
            customCampaignDraftMap.put("msgflg", "01");
        }
        if (!StringUtils.isEmptyString(bean.msgphone)) {
            customCampaignDraftMap.put("msgphone", bean.msgphone);
        }
        customCampaignDraftMap.put("hideflg", bean.autherFlag);
        if (!TextUtils.isEmpty(bean.getSyncOrgs())) {
            customCampaignDraftMap.put("orgids", bean.getSyncOrgs());
        }
    }


    /**
     * Every create and update path calls this with true before the request and with false as the
     * first step of both callbacks, so the HUD closes whatever the outcome.
     */
    private void showSaveLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Sends activityflg "01" and reports to campaignDraftView. This view has no draft-id success
     * callback, so the new id from the response is not passed on.
     */
    @Override
    public void createCampaignDraft() {
        showSaveLoading(true);
        // The map is rebuilt here because putCampaignMap only adds keys and never clears old ones.
        campaignDraftMap = new HashMap<>();
        campaignDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        campaignDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        campaignDraftMap.put("activityflg", "01");

        putCampaignMap();

        model.createDraft(campaignDraftMap, new CommonCallback<CreateNewsDraftsBean>() {
            @Override
            public void onSuccess(CreateNewsDraftsBean result) {
                showSaveLoading(false);
                // A response that arrives but is not marked succeeded is turned into a failure,
                // using the server's errmsg as the message.
                if (result.isSucceed()) {
                    campaignDraftView.onCreateDraftSuccess();
                } else {
                    campaignDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                campaignDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Same flow as createCampaignDraft, but with activityflg "02", the collage course map and
     * collageCourseView, which must have been set beforehand.
     */
    @Override
    public void createCollageCourseDraft() {
        showSaveLoading(true);
        collageCourseDraftMap = new HashMap<>();
        collageCourseDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        collageCourseDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        collageCourseDraftMap.put("activityflg", "02");

        putCollageCourseMap();

        model.createDraft(collageCourseDraftMap, new CommonCallback<CreateNewsDraftsBean>() {
            @Override
            public void onSuccess(CreateNewsDraftsBean result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    collageCourseView.onCreateDraftSuccess();
                } else {
                    collageCourseView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                collageCourseView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Same flow with activityflg "05" and customCampaignDraftView. Unlike the campaign and collage
     * paths, this one hands the new draft id to the view on success.
     */
    @Override
    public void createCustomCampaignDraft() {
        showSaveLoading(true);
        customCampaignDraftMap = new HashMap<>();
        customCampaignDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        customCampaignDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        customCampaignDraftMap.put("activityflg", "05");

        putCustomCampaignMap();

        model.createDraft(customCampaignDraftMap, new CommonCallback<CreateNewsDraftsBean>() {
            @Override
            public void onSuccess(CreateNewsDraftsBean result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    // The id returned here is what the view can later pass to
                    // updateCustomCampaignDraft.
                    customCampaignDraftView.onCreateDraftSuccess(result.getDraftid());
                } else {
                    customCampaignDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                customCampaignDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Builds a local map with activityflg "00" and only the title and HTML text read from
     * newsDraftView. It passes the created draft id back on success.
     */
    @Override
    public void createNewsDraft() {
        showSaveLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("activityflg", "00");
        params.put("title", newsDraftView.getDraftTitle());
        params.put("htmltext", newsDraftView.getDraftHtmlText());

        model.createDraft(params, new CommonCallback<CreateNewsDraftsBean>() {
            @Override
            public void onSuccess(CreateNewsDraftsBean result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    newsDraftView.onCreateDraftSuccess(result.getDraftid());
                } else {
                    newsDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                newsDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Uses activityflg "03" and reads only the title and link URL from the web link view's
     * ShareInformationBean. Both values are put raw, without StringUtils.handleString.
     */
    @Override
    public void createWebDraft() {
        showSaveLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("activityflg", "03");
        ShareInformationBean bean = webLinkView.getDraftShareInformationBean();
        params.put("title", bean.getTitle());
        params.put("linkurl", bean.getLinkurl());

        model.createDraft(params, new CommonCallback<CreateNewsDraftsBean>() {
            @Override
            public void onSuccess(CreateNewsDraftsBean result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    webLinkView.onCreateDraftSuccess();
                } else {
                    webLinkView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                webLinkView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * The draft to delete is read from the list view's getDraftid(), not derived from position.
     * position is only handed back on success so the view can remove that row, so the two must
     * refer to the same draft. Failures, both server-reported and transport, go to onDraftFail.
     */
    @Override
    public void deleteDraft(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("draftid", newsDraftsListView.getDraftid());

        model.deleteDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                if (result.isSucceed()) {
                    newsDraftsListView.onDeleteDraftSuccess(position);
                } else {
                    newsDraftsListView.onDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                newsDraftsListView.onDraftFail(error);
            }
        });
    }

    /**
     * Requests the draft list for the current user and organisation, and passes the whole
     * NewsDraftsListBean to the list view on success.
     */
    @Override
    public void getNewsDraftsList() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        // activityflg acts as an optional filter. It is sent only when the list view returns a
        // non-empty value, and otherwise the request carries just authId and orgid.
        if (!TextUtils.isEmpty(newsDraftsListView.getActivityflg())) {
            params.put("activityflg", newsDraftsListView.getActivityflg());
        }

        model.getDraftsList(params, new CommonCallback<NewsDraftsListBean>() {
            @Override
            public void onSuccess(NewsDraftsListBean result) {
                if (result.isSucceed()) {
                    newsDraftsListView.onGetNewsDraftsListSuccess(result);
                } else {
                    newsDraftsListView.onGetNewsDraftsListFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                newsDraftsListView.onGetNewsDraftsListFail(error);
            }
        });
    }

    @Override
    public void readDraft() {
        // Like deleteDraft(int), the draft id comes from the list view's getDraftid() at call
        // time, and orgid is not sent.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("draftid", newsDraftsListView.getDraftid());

        // Only a succeeded result reaches onReadDraftSuccess. Failures go to onDraftFail.
        model.readDraft(params, new CommonCallback<NewsDraftBean>() {
            @Override
            public void onSuccess(NewsDraftBean result) {
                if (result.isSucceed()) {
                    newsDraftsListView.onReadDraftSuccess(result);
                } else {
                    newsDraftsListView.onDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                newsDraftsListView.onDraftFail(error);
            }
        });
    }

    /**
     * Each setView overload fills exactly one view field. An operation whose view was never set
     * reaches a null field when it reads input or reports a result.
     */
    public void setView(NewsDraftsContact.NewsDraftView newsDraftView) {
        this.newsDraftView = newsDraftView;
    }

    /**
     * Reuses the campaign map-building path with the given draftid added, but calls
     * model.updateDraft. The campaign view receives onCreateDraftSuccess for both creating and
     * updating.
     */
    @Override
    public void updateCampaignDraft(String draftid) {
        showSaveLoading(true);
        campaignDraftMap = new HashMap<>();
        campaignDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        campaignDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        campaignDraftMap.put("activityflg", "01");
        // draftid is put before putCampaignMap, which never writes that key, so the given id stays
        // in the request.
        campaignDraftMap.put("draftid", draftid);

        putCampaignMap();

        model.updateDraft(campaignDraftMap, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    campaignDraftView.onCreateDraftSuccess();
                } else {
                    campaignDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                campaignDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Update counterpart of createCollageCourseDraft. Success is reported through
     * onCreateDraftSuccess and failures through onCreateDraftFail, the same callbacks used when
     * creating.
     */
    @Override
    public void updateCollageCourseDraft(String draftid) {
        showSaveLoading(true);
        collageCourseDraftMap = new HashMap<>();
        collageCourseDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        collageCourseDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        collageCourseDraftMap.put("activityflg", "02");
        collageCourseDraftMap.put("draftid", draftid);

        putCollageCourseMap();

        model.updateDraft(collageCourseDraftMap, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    collageCourseView.onCreateDraftSuccess();
                } else {
                    collageCourseView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                collageCourseView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Update counterpart of createCustomCampaignDraft. Unlike the campaign and collage updates,
     * success goes to a separate onUpdateDraftSuccess, while failures still use onCreateDraftFail.
     */
    @Override
    public void updateCustomCampaignDraft(String draftid) {
        showSaveLoading(true);
        customCampaignDraftMap = new HashMap<>();
        customCampaignDraftMap.put("authId", UserRepository.getInstance().getAuthId());
        customCampaignDraftMap.put("orgid", UserRepository.getInstance().getCurrentOId());
        customCampaignDraftMap.put("activityflg", "05");
        customCampaignDraftMap.put("draftid", draftid);

        putCustomCampaignMap();

        model.updateDraft(customCampaignDraftMap, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    // The response here is a plain ResponseData, so no draft id is passed back;
                    // the caller already holds it.
                    customCampaignDraftView.onUpdateDraftSuccess();
                } else {
                    customCampaignDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                customCampaignDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Sends the same title and HTML text as createNewsDraft plus the given draftid, through
     * updateDraft instead of createDraft.
     */
    @Override
    public void updateNewsDraft(String draftid) {
        showSaveLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("activityflg", "00");
        params.put("draftid", draftid);
        params.put("title", newsDraftView.getDraftTitle());
        params.put("htmltext", newsDraftView.getDraftHtmlText());

        model.updateDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    // Update success has its own callback on the news view, while failure shares
                    // onCreateDraftFail with the create path.
                    newsDraftView.onUpdateDraftSuccess();
                } else {
                    newsDraftView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                newsDraftView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Same fields as createWebDraft plus the given draftid. The web link view gets
     * onCreateDraftSuccess for both create and update.
     */
    @Override
    public void updateWebDraft(String draftid) {
        showSaveLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("activityflg", "03");
        params.put("draftid", draftid);
        ShareInformationBean bean = webLinkView.getDraftShareInformationBean();
        params.put("title", bean.getTitle());
        params.put("linkurl", bean.getLinkurl());

        model.updateDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                showSaveLoading(false);
                if (result.isSucceed()) {
                    webLinkView.onCreateDraftSuccess();
                } else {
                    webLinkView.onCreateDraftFail(result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                showSaveLoading(false);
                webLinkView.onCreateDraftFail(error);
            }
        });
    }

    /**
     * Attaches the view used by createCampaignDraft and updateCampaignDraft, which both read its
     * ShareInformationBean and report back to it.
     */
    public void setView(NewsDraftsContact.CampaignDraftView campaignDraftView) {
        this.campaignDraftView = campaignDraftView;
    }

    public void setView(NewsDraftsContact.CustomCampaignDraftView customCampaignDraftView) {
        this.customCampaignDraftView = customCampaignDraftView;
    }

    public void setView(NewsDraftsContact.CollageCourseView collageCourseView) {
        this.collageCourseView = collageCourseView;
    }

    /**
     * Deletes by an explicit id and needs no view. Nothing is reported on success, and failures
     * are shown as a centred toast using the Context given to the constructor.
     */
    @Override
    public void deleteDraft(String draftid) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("draftid", draftid);

        model.deleteDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                // Only a response not marked succeeded produces a toast, carrying the server's
                // errmsg; a successful delete stays silent.
                if (!result.isSucceed()) {
                    ToastUtil.toastCenter(context, result.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastCenter(context, error);
            }
        });
    }

    public void setView(NewsDraftsContact.WebLinkView webLinkView) {
        this.webLinkView = webLinkView;
    }

    /**
     * Required before getNewsDraftsList, readDraft and deleteDraft(int), which all read from this
     * view and report back to it.
     */
    public void setView(NewsDraftsContact.NewsDraftsListView newsDraftsListView) {
        this.newsDraftsListView = newsDraftsListView;
    }
}
