/*
 * Acts as the presenter for a home news feed. It loads paged news lists through the news model,
 * showing a file-cached copy of the first page before the network result arrives. It also runs
 * item actions: pin to top, top count, share, favourite, shield, praise, delete or close, click
 * reporting and the notice bar. Each action reports back to the bound view, and favourite, shield,
 * praise and info delete also post EventBus events so other screens can update. Only getNewsList
 * keeps state across calls, in currentPage and newsListSubscription; onDestory cancels that
 * request and detaches the view.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.info_detail.bean.CollectResult;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.activity.information.InfoDetailBiz;
import com.brarerio.android.vgbox.bean.DailyProblemShareBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CloseCampaignOrCourseModelImpl;
import com.brarerio.android.vgbox.domain.news.GetSimpleNewsModelImpl;
import com.brarerio.android.vgbox.domain.news.IGetNewsModel;
import com.brarerio.android.vgbox.domain.notice_bar.NoticeBarBiz;
import com.brarerio.android.vgbox.event.InfoCollectEvent;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

public class NewsPresenter implements NewsContract.GetNewsPresenter {

    private static final String TAG = "NewsPresenter";
    /**
     * Used for the list request and the click reporting in userClick; setOnTop and getTopNums
     * build their own GetSimpleNewsModelImpl instead.
     */
    private IGetNewsModel model;
    private NewsContract.GetNewsView mView;
    /**
     * Holds the in-flight list request so a newer request or onDestory can cancel it.
     */
    private Subscription newsListSubscription;
    /**
     * Last page that loaded successfully, starting at 0; a load-more asks for currentPage + 1, and
     * the value only changes when a response succeeds.
     */
    private int currentPage;

    /**
     * Registers itself on the view in the constructor, so the view has its presenter as soon as
     * this object exists.
     */
    public NewsPresenter(NewsContract.GetNewsView view) {
        mView = view;
        view.setPresenter(this);
        model = new GetSimpleNewsModelImpl();
    }

    /**
     * The cache key carries the user repository's suffix, so each user gets a separate cached
     * first page.
     */
    private String getCacheFileName() {
        return "appGetNewsList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void onDestory() {
        // Cancelling first stops a late list response from reaching the view after it has been
        // cleared below.
        if (newsListSubscription != null) {
            newsListSubscription.unsubscribe();
        }
        mView = null;
    }

    @Override
    public void getNewsList(boolean useCache, boolean isLoadMore) {
        // The cached first page is shown with append set to false, so the list fills at once; the
        // network result that follows replaces it.
        if (useCache) {
            InformationBean beanData = FileCacheManager.getInstance(MyApplication.getContext()).getCache(getCacheFileName(), InformationBean.class);
            if (!mView.isViewFinished() && beanData != null && !CommonUtil.isListEmpty(beanData.getData())) {
                mView.getListDataSuccess(beanData.getData(), false);
            }
        }

        // Example: with currentPage 3, a load-more asks for page 4 and a refresh asks for page 1;
        // currentPage stays 3 until the response succeeds.
        final int requestPage = isLoadMore ? currentPage + 1 : 1;
        String location = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);

        // Only one list request runs at a time, so a slow earlier page can't overwrite currentPage
        // or the list after a newer request has started.
        if (newsListSubscription != null) {
            newsListSubscription.unsubscribe();
        }

        newsListSubscription = model.getNewsList(requestPage, location).subscribe(new Subscriber<InformationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The view may have been detached by onDestory or finished while the request was
                // running, so neither case touches it.
                if (mView == null || mView.isViewFinished()) {
                    return;
                }
                // loadComplete runs on every delivered result, success or failure, so the refresh
                // or load-more indicator always stops.
                mView.loadComplete();
                mView.getListDataFail(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(InformationBean bean) {
                if (mView == null || mView.isViewFinished()) {
                    return;
                }
                mView.loadComplete();
                if (bean.isSucceed()) {
                    // The page counter moves only on success; a failed load-more leaves it
                    // unchanged, so a retry asks for the same page again.
                    currentPage = requestPage;
                    if (!CommonUtil.isListEmpty(bean.getData())) {
                        // Only a fresh first page is cached, because load-more pages would replace
                        // the cache with a partial, later slice of the list.
                        if(!isLoadMore) {
                            FileCacheManager.getInstance(MyApplication.getContext()).saveCache(getCacheFileName(), bean);
                        }
                        mView.getListDataSuccess(bean.getData(), isLoadMore);
                        // Example: after page 4 loads with totalPages 4, the view is told there is
                        // no more data, so further load-more stops.
                        if (currentPage >= bean.pager.totalPages) {
                            mView.noMoreData();
                        }
                    } else {
                        // An empty successful page means an empty feed on page 1, but the end of
                        // the list on any later page.
                        if (currentPage == 1) {
                            mView.noData();
                        } else {
                            mView.noMoreData();
                        }
                    }
                } else {
                    // A response that arrives but reports failure passes the server's errmsg to
                    // the view, not a network tip.
                    mView.getListDataFail(bean.errmsg);
                }
            }
        });
    }


    @Override
    public int getPageNo() {
        return currentPage;
    }

    /**
     * Shows loading, sends the pin or unpin request with the given flag, and hands back position
     * and flag on success so the view can update that row.
     */
    @Override
    public void setOnTop(int position, String flg, String nid, String oid) {
        mView.showLoading(true);
        new GetSimpleNewsModelImpl().setNewsTop(nid, oid, flg, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                mView.showLoading(false);
                mView.newsSetTopFailed(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                mView.showLoading(false);
                mView.newsSetTopSuccess(position, flg);
            }
        });
    }

    /**
     * Asks the server for the current top count of a news item and passes it back with position,
     * flag and nid, so the view can decide the next step in pinning.
     */
    @Override
    public void getTopNums(int position, String oid, final String flg, final String nid) {
        mView.showLoading(true);
        new GetSimpleNewsModelImpl().getNewsTopNum(nid, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String error) {
                mView.showLoading(false);
                mView.newsSetTopFailed(error);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                mView.showLoading(false);
                // The response's data string is parsed as a decimal integer to get the count.
                mView.onOrgNewsOnTopNums(position, Integer.parseInt(data.data), flg, nid);
            }
        });
    }

    /**
     * Chooses the share builder by activity flag and always hands the result to the view. For flag
     * "01", template flag "01" uses the custom campaign builder and any other template flag uses
     * the template builder. Flag "02" uses the group course builder and "04" the dynamics builder,
     * and any other or null flag falls through to the news builder.
     */
    @Override
    public void share(InformationBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        ShareBean shareBean = null;
        if (bean != null) {
            if (TextUtils.equals("01", bean.getActivityflg())) {
                if (TextUtils.equals("01", bean.getTempletflg())) {
                    shareBean = getCampaingShareBean(bean);
                    mView.doShare(shareBean);
                } else {
                    shareBean = getCampaignTemplateShareBean(bean);
                    mView.doShare(shareBean);
                }
            } else if ("02".equals(bean.getActivityflg())) {
                shareBean = getCollageCourseDetailShareBean(bean);
                mView.doShare(shareBean);
            } else if ("04".equals(bean.getActivityflg())) {
                shareBean = getDynamicsShareBean(bean);
                mView.doShare(shareBean);
            } else {
                shareBean = getNewsShareBean(bean);
                mView.doShare(shareBean);
            }
        } else {
            mView.onFailed("数据异常，分享失败");
        }
    }

    /**
     * Sends a collect or uncollect request; on success it posts an InfoCollectEvent and tells the
     * view which row and flag changed.
     */
    @Override
    public void addFavorite(String nid, String oid, String fType, String favFlag, final int adapterPosition) {
        Map<String, String> map = new HashMap<>();
        map.put("fid", nid);
        map.put("nuid", oid);
        map.put("ftype", fType);
        map.put("flg", favFlag);
        new InfoDetailBiz().collect(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String error) {
                mView.showLoading(false);
                mView.onFailed(error);
            }

            @Override
            public void onSuccess(StringResponseData response) {
                if (response.isSucceed()) {
                    // The event marks the item as collected only when the flag is "00"; any other
                    // flag gives false.
                    CollectResult result = new CollectResult(fType, nid, "00".equals(favFlag) ? true : false);
                    EventBus.getDefault().post(new InfoCollectEvent(result));
                    mView.onAddFavourSuccess(adapterPosition, favFlag);
                } else {
                    mView.onFailed(response.errmsg);
                }
            }
        });
    }

    /**
     * Sends a shield request for one news item with the user's auth id, hiding loading on both
     * outcomes before reporting to the view.
     */
    @Override
    public void shield(String nid, final String shieldFlag, final int adapterPosition) {
        mView.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("newid", nid);
        map.put("flg", shieldFlag);

        CreateShareDataSource createDataSource = new CreateShareDataSource();
        createDataSource.shieldNewsOrShare(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error hides the loading indicator and reports the failure to the
                // view.
                mView.showLoading(false);
                mView.onFailed(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData responseData) {
                mView.showLoading(false);
                if (responseData.isSucceed()) {
                    // The UpdateUserUnLikeEvent tells other subscribers that the user's shielded
                    // set changed before the view removes the row.
                    EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                    mView.onShieldSuccess(adapterPosition);
                } else {
                    mView.onFailed(responseData.errmsg);
                }
            }
        });
    }

    /**
     * Sends a praise or unpraise request for an item and its owner; on success it posts an
     * InfoPraiseEvent and passes position and flag to the view.
     */
    @Override
    public void addPraise(String praiseFlg, String nid, final String pType, String oId, final String orgId, final int position) {
        CreateShareDataSource cds = new CreateShareDataSource();
        Map<String, String> map = new HashMap<>();
        map.put("praiseflg", praiseFlg);
        map.put("toid", nid);
        map.put("touid", oId);
        map.put("ptype", pType);
        // A null org id is sent as an empty string rather than left out or sent as null.
        map.put("orgid", orgId == null ? "" : orgId);
        mView.showLoading(true);
        cds.addPrise(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoading(false);
                mView.onFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData jsonResult) {
                mView.showLoading(false);
                if (jsonResult.isSucceed()) {
                    // As in addFavorite, the event reports praised as true only for flag "00".
                    PraiseResult praiseResult = new PraiseResult(pType, nid, "00".equals(praiseFlg) ? true : false);
                    EventBus.getDefault().post(new InfoPraiseEvent(praiseResult));
                    mView.onAddPraiseSuccess(position, praiseFlg);
                } else {
                    mView.onFailed(jsonResult.errmsg);
                }
            }
        });
    }

    /**
     * Deletes an info item, or closes a campaign or course when isInfo is false, then tells the
     * view which row to remove.
     */
    @Override
    public void delete(String nid, final int position, final boolean isInfo) {
        // An empty nid returns before the loading indicator is shown, so nothing is requested and
        // the view gets no callback.
        if (TextUtils.isEmpty(nid)) {
            return;
        }

        mView.showLoading(true);
        if (isInfo) {
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("nid", nid + "");
            CreateShareDataSource createDataSource = new CreateShareDataSource();
            createDataSource.deleteInfo(map, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.showLoading(false);
                    mView.onFailed("删除失败：" + e.toString());
                }

                @Override
                public void onNext(StringResponseData result) {
                    mView.showLoading(false);
                    if (result.isSucceed()) {
                        // Only the info branch posts an InfoDeleteEvent; the campaign or course
                        // close below only notifies this view.
                        EventBus.getDefault().post(new InfoDeleteEvent("00", nid));
                        mView.onDeleteSuccess(position, isInfo);
                    } else {
                        mView.onFailed("" + result.errmsg);
                    }
                }
            });
        } else {
            new CloseCampaignOrCourseModelImpl().closeCampaignOrCourse(UserRepository.getInstance().getAuthId(), nid, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String error) {
                    mView.showLoading(false);
                    mView.onFailed(error);
                }

                @Override
                public void onSuccess(ResponseData response) {
                    mView.showLoading(false);
                    if (response.isSucceed()) {
                        mView.onDeleteSuccess(position, isInfo);
                    } else {
                        mView.onFailed(response.errmsg);
                    }
                }
            });
        }
    }

    /**
     * Loads notice bar data; a transport error and a response that reports failure both end in the
     * same getNoticeDataFailed callback.
     */
    @Override
    public void getNoticeBar() {
        NoticeBarBiz noticeBarBiz = new NoticeBarBiz();
        noticeBarBiz.getNoticeBarData(new CommonCallback<NoticeBarData>() {
            @Override
            public void onError(String error) {
                mView.getNoticeDataFailed();
            }

            @Override
            public void onSuccess(NoticeBarData response) {
                if (response.isSucceed()) {
                    mView.getNoticeDataSuccess(response.getData());
                } else {
                    mView.getNoticeDataFailed();
                }
            }
        });
    }

    /**
     * Reports a click on a news item. When the user is not a normal user and the item's org id
     * matches the current org, an extra appClickNews request goes out first. Both requests answer
     * with userClickSuccess or userClickFail for the same position, so the view can get two
     * callbacks for one click.
     */
    @Override
    public void userClick(final int adapterPosition, String nid, String orgId) {
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(orgId, UserRepository.getInstance().getCurrentOId())) {
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("nid", nid);
            model.appClickNews(adapterPosition, map, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String error) {
                    mView.userClickFail(error);
                }

                @Override
                public void onSuccess(ResponseData response) {
                    mView.userClickSuccess(adapterPosition);
                }
            });

        }

        // Every click, whatever the user type, is also reported with gps, place text, device model
        // and app type.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("newid", nid);
        map.put("stranger", "00");
        map.put("comefrom", "05");
        String location = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        // City and district come from preferences with fixed defaults, and the two are joined with
        // no separator into the place text.
        String city = (String) PreferenceUtil.get("市", "北京市");
        String area = (String) PreferenceUtil.get("区", "丰台区");
        map.put("gps", location);
        map.put("gexplain", city + area);
        map.put("devicename", Build.MODEL);
        map.put("apptype", "APP");
        model.userClickNews(adapterPosition, map, new CommonCallback<StringResponseData>() {

            @Override
            public void onError(String error) {
                mView.userClickFail(error);
            }

            @Override
            public void onSuccess(StringResponseData response) {
                mView.userClickSuccess(adapterPosition);
            }
        });
    }

    /**
     * 创建自定义模板活动的分享参数
     */
    private ShareBean getCampaignTemplateShareBean(InformationBean.DataBean bean) {
        // Content text starts at the default prompt and is replaced only for template flag "02",
        // from the parsed course intro JSON.
        ShareBean shareBean = new ShareBean();
        String content = "点击查看详情";
        if (TextUtils.equals("02", bean.getTempletflg())) {
            String text = "";
            List<MultipleInputBean.ImgBean> imgTagList = new ArrayList<>();
            // A malformed intro JSON is ignored, leaving text empty and the image list empty so
            // the default prompt stays.
            try {
                if (!StringUtils.isEmptyString(bean.getCourseintrojson())) {
                    MultipleInputBean inputBean = new Gson().fromJson(bean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
                    }.getType());
                    if (inputBean != null) {
                        if (!StringUtils.isEmptyString(inputBean.getText())) {
                            text = inputBean.getText();
                        }
                        if (inputBean.getImg() != null && inputBean.getImg().size() > 0) {
                            imgTagList.clear();
                            imgTagList.addAll(inputBean.getImg());
                        }
                    }
                }
            } catch (java.lang.IllegalStateException | JsonSyntaxException ise) {
            }
            // Trimmed intro text wins; when it is blank, the first image with a non-empty alt
            // gives the content. Example: alts "", "cover" give "cover".
            if (!StringUtils.isEmptyString(text.trim())) {
                content = text.trim();
            } else {
                if (imgTagList.size() > 0) {
                    for (int i = 0; i < imgTagList.size(); i++) {
                        if (!StringUtils.isEmptyString(imgTagList.get(i).getAlt())) {
                            content = imgTagList.get(i).getAlt();
                            break;
                        }
                    }
                }
            }
        }
        shareBean.setContentText(content);
        // The campaign logo is the starting share image, used only when no background is set.
        String imageUrl = bean.getLogo();
        CampaignBasicInfoBean campaignBasicInfoBean = null;
        // Basic settings are parsed to read the random background choice; if parsing fails the
        // object stays null and no bgFlg is set.
        try {
            campaignBasicInfoBean = new Gson().fromJson(bean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
        } catch (JsonSyntaxException jse) {

        }
        // "00" picks the first random background image, anything else the second
        String bgFlg = "";
        // Because && binds tighter than ||, bgFlg is set when settings parsed and either the
        // background is empty, or it equals the built-in default background and the random setting
        // is non-empty.
        if (campaignBasicInfoBean != null && (StringUtils.isEmptyString(bean.getBackground())
                || TextUtils.equals("http://static.portal.example/sys/background.png", bean.getBackground())
                && !StringUtils.isEmptyString(campaignBasicInfoBean.getRandomBg()))) {
            if (TextUtils.equals("00", campaignBasicInfoBean.getRandomBg())) {
                bgFlg = "00";
            } else {
                bgFlg = "01";
            }
        }
        // A custom background is shared as is. The built-in default background maps to one of two
        // preset images, and an empty background falls back to the logo, then to a default logo.
        // With bgFlg still empty, the second preset is used.
        if (!StringUtils.isEmptyString(bean.getBackground())) {
            if (TextUtils.equals("http://static.portal.example/sys/background.png", bean.getBackground())) {
                if (TextUtils.equals(bgFlg, "00")) {
                    imageUrl = "http://static.portal.example/sys/baoming_bg1.png";
                } else {
                    imageUrl = "http://static.portal.example/sys/baoming_bg2.png";
                }
            } else {
                imageUrl = bean.getBackground();
            }
        } else if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.media.example/matter/logoWE17.jpg";
        }

        shareBean.setImageUrl(imageUrl);
        shareBean.setTitle(bean.getTitle());
        // The link carries the item's nid and the current user's uid, so the landing page knows
        // which campaign is shared and by whom.
        String url = "https://www.portal.example/jsp/webh5/yqxdt/h5CampaignOfTemplate.html?tradplattype=yqxds&nid=" + bean.getNid() + "&uid=" + UserRepository.getInstance().getUid();
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        // Share type 3 is shared with getCampaingShareBean; group course uses 4, dynamics 5 and
        // news 1.
        shareBean.setType(3);

        shareBean.setNid(bean.getNid());
        return shareBean;
    }

    /**
     * 创建自定义活动的分享参数
     */
    private ShareBean getCampaingShareBean(InformationBean.DataBean bean) {
        // Content comes from the summary when it still has text after zero-width spaces and HTML
        // tags are removed, otherwise from the first non-empty picture description.
        ShareBean shareBean = new ShareBean();
        String content = "点击查看详情";
        // Stripping U+200B and tags first stops a summary that holds only markup or invisible
        // characters from counting as content.
        if (!StringUtils.isEmptyString(bean.getSummary()) && !StringUtils.isEmptyString(StringUtils.delHTMLTag(bean.getSummary().replace("\u200B", "")))) {
            content = CommonUtil.deleteSomeSpecialSymbol(CommonUtil.getInfoShareContent(bean));
        } else {
            // Picture descriptions are a JSON array of strings. Example: ["", "Day one"] gives
            // "Day one", and an all-empty array keeps the default prompt.
            if (!StringUtils.isEmptyString(bean.getPicdescribe())) {
                List<String> comments = new Gson().fromJson(bean.getPicdescribe(), new TypeToken<List<String>>() {
                }.getType());
                if (comments != null && comments.size() > 0) {
                    for (int i = 0; i < comments.size(); i++) {
                        if (!StringUtils.isEmptyString(comments.get(i))) {
                            content = comments.get(i);
                            break;
                        }
                    }
                }
            }
        }
        shareBean.setContentText(content);
        String imageUrl = bean.getLogo();
        // Image priority is background, then logo, then the default logo.
        if (!StringUtils.isEmptyString(bean.getBackground())) {
            imageUrl = bean.getBackground();
        } else if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.media.example/matter/logoWE17.jpg";
        }
        shareBean.setImageUrl(imageUrl);
        shareBean.setTitle(bean.getTitle());
        // Passing "01" gives a link with only nid and showorhide, without the org identity flags.
        String url = getH5Url(bean, "01");
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        shareBean.setType(3);

        shareBean.setNid(bean.getNid());
        return shareBean;
    }

    /**
     * Builds the custom campaign page link from the item's nid and a show flag. Only showOrHide
     * "00" adds type=01, plus orgIdentity=01 when the current user has org identity and the item
     * belongs to the current org. Example: nid 42 with "01" ends in "&nid=42&showorhide=01".
     */
    private String getH5Url(InformationBean.DataBean bean, String showOrHide) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.portal.example/jsp/webh5/yqxdt/h5CampaignOfCustom.html");
        sb.append("?tradplattype=yqxds");
        sb.append("&nid=" + bean.getNid());
        sb.append("&showorhide=" + showOrHide);
        if (TextUtils.equals("00", showOrHide)) {
            sb.append("&type=" + "01");

            if (UserRepository.getInstance().isOrgIdenty() && TextUtils.equals(bean.getOrgid(), UserRepository.getInstance().getCurrentOId())) {
                sb.append("&orgIdentity=01");
            }
        }
        return sb.toString();
    }

    /**
     * Builds a group course invitation share: intro text or first image alt as content, picture or
     * logo as image, and a title prefixed with the current user's name.
     */
    private ShareBean getCollageCourseDetailShareBean(InformationBean.DataBean bean) {
        ShareBean shareBean = new ShareBean();
        String text = "";
        List<MultipleInputBean.ImgBean> imgTagList = new ArrayList<>();
        // The course intro is parsed here without a try, unlike in the template builder.
        if (!StringUtils.isEmptyString(bean.getCourseintrojson())) {
            MultipleInputBean inputBean = new Gson().fromJson(bean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (!StringUtils.isEmptyString(inputBean.getText())) {
                text = inputBean.getText();
            }
            if (inputBean.getImg() != null) {
                if (imgTagList.size() > 0) {
                    imgTagList.clear();
                }
                imgTagList.addAll(inputBean.getImg());
            }
        }
        // Non-empty intro text is trimmed and used; otherwise the first image alt, then the
        // default prompt.
        String content = "点击查看详情";
        if (!StringUtils.isEmptyString(text)) {
            content = text.trim();
        } else {
            if (imgTagList.size() > 0) {
                for (int i = 0; i < imgTagList.size(); i++) {
                    if (!StringUtils.isEmptyString(imgTagList.get(i).getAlt())) {
                        content = imgTagList.get(i).getAlt();
                        break;
                    }
                }
            }
        }
        shareBean.setContentText(content);
        // Image priority is course picture, then logo, then the default logo.
        String imageUrl = bean.getLogo();
        if (!StringUtils.isEmptyString(bean.getPicurl())) {
            imageUrl = bean.getPicurl();
        } else if (StringUtils.isEmptyString(imageUrl)) {
            imageUrl = "http://static.media.example/matter/logoWE17.jpg";
        }
        shareBean.setImageUrl(imageUrl);
        // The title needs a logged-in user bean, since it reads the current user's name.
        shareBean.setTitle(UserRepository.getInstance().getUserBean().getUser().getUname() + "邀请您参与拼团：" + bean.getTitle());
        String url = "https://www.portal.example/jsp/webh5/yqxdt/h5CollageCourse.html?startflag=00&gid=" + "&tradplattype=yqxds&nid=" + bean.getNid() + "&uid=" + UserRepository.getInstance().getUid();
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        bean.getOrgid();
        shareBean.setType(4);
        shareBean.setNid(bean.getNid());

        return shareBean;
    }

    /**
     * Builds a dynamics share whose title is the org name, cut by getLongNameString to limit 9
     * with suffix "...", followed by the summary or a fixed fallback.
     */
    private ShareBean getDynamicsShareBean(InformationBean.DataBean bean) {
        ShareBean shareBean = new ShareBean();
        String oName = bean.getOname();
        // The org name comes from the item, then from its latest org info, and finally from the
        // current user's org.
        if (TextUtils.isEmpty(oName) && bean.getLatestOrgInfo() != null) {
            oName = bean.getLatestOrgInfo().getOname();
        }
        String orgName = StringUtils.getLongNameString(TextUtils.isEmpty(oName) ? UserRepository.getInstance().getCurrentOName() : oName, 9, "...");
        String content = "点击查看详情";
        if (!StringUtils.isEmptyString(bean.getSummary())) {
            content = bean.getSummary();
        }
        shareBean.setContentText(content);

        String title = orgName + "：" + (StringUtils.isEmptyString(bean.getSummary())?"蔚来一起学":bean.getSummary());
        shareBean.setTitle(title);
        String[] linkUrlArray;
        // Image URLs are comma-separated, and contentpicurl is tried before contentpicsurl.
        // Example: "a.jpg,b.jpg" gives "a.jpg".
        if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
            linkUrlArray = bean.getContentpicurl().split(",");
        } else if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
            linkUrlArray = bean.getContentpicsurl().split(",");
        } else {
            linkUrlArray = new String[0];
        }
        String imageUrl = "";
        if (linkUrlArray != null && linkUrlArray.length > 0) {
            imageUrl = linkUrlArray[0];
        }

        // With no content picture, the logo is used, then the default logo.
        if(TextUtils.isEmpty(imageUrl)){
            imageUrl = bean.getLogo();
        }
        imageUrl = TextUtils.isEmpty(imageUrl) ? "http://static.media.example/matter/logoWE17.jpg" : imageUrl;

        shareBean.setImageUrl(imageUrl);

        String url = "https://www.portal.example/jsp/webh5/yqxdt/h5MomentsDetails.html?nid=" + bean.getNid();
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        shareBean.setType(5);
        shareBean.setNid(bean.getNid());

        return shareBean;
    }

    /**
     * Builds the general news share. Content comes from the summary or picture descriptions, the
     * image is chosen by show type, and the URL comes from several candidate fields. The URL is
     * then rewritten for daily question, intro page and info share pages, in that order.
     */
    private ShareBean getNewsShareBean(InformationBean.DataBean bean) {
        ShareBean shareBean = new ShareBean();
        String content = "点击查看详情";
        // The summary counts only if text remains after removing zero-width spaces and HTML tags.
        if (!StringUtils.isEmptyString(bean.getSummary()) && !StringUtils.isEmptyString(StringUtils.delHTMLTag(bean.getSummary().replace("\u200B", "")))) {
            // With a real external link, the stripped summary is used as is. With no link, the
            // clipboard placeholder text, or an info share link, the content is built by
            // getInfoShareContent, and a JSON parse error keeps the default prompt.
            if (!StringUtils.isEmptyString(bean.getLinkurl()) && !TextUtils.equals("剪切板中未检测到有效链接", bean.getLinkurl()) && !bean.getLinkurl().contains("informationShare.jsp")) {
                content = StringUtils.delHTMLTag(bean.getSummary().replace("\u200B", ""));
            } else {
                try {
                    content = CommonUtil.deleteSomeSpecialSymbol(CommonUtil.getInfoShareContent(bean));
                    content = content.trim();
                } catch (JsonSyntaxException jse) {
                }
            }
        } else {
            if (!StringUtils.isEmptyString(bean.getPicdescribe())) {
                List<String> comments = new Gson().fromJson(bean.getPicdescribe(), new TypeToken<List<String>>() {
                }.getType());
                if (comments != null && comments.size() > 0) {
                    for (int i = 0; i < comments.size(); i++) {
                        if (!StringUtils.isEmptyString(comments.get(i))) {
                            content = comments.get(i);
                            break;
                        }
                    }
                }
            }
        }
        shareBean.setContentText(content);
        // Show types "00" and "02" use the whole picurl, "01" uses the first comma-separated
        // entry, and any other type uses the default logo.
        String imageUrl = TextUtils.equals(bean.getShowtype(), "00") ? bean.getPicurl() :
                TextUtils.equals(bean.getShowtype(), "01") ? bean.getPicurl().split(",")[0] :
                        TextUtils.equals(bean.getShowtype(), "02") ? bean.getPicurl() : "http://static.media.example/matter/logoWE17.jpg";
        shareBean.setImageUrl(imageUrl);
        shareBean.setTitle(bean.getTitle());
        String url;
        // Items with comefrom "10" share a fixed intro page picked by show type. Others use
        // shareurl, then url, then linkurl, then an info share page built from nid.
        if (TextUtils.equals(bean.getComefrom(), "10")) {
            StringBuilder base = new StringBuilder();
            base.append("http://static.portal.example/");
            if ("00".equals(bean.getShowtype())) {
                base.append("html/sys/studyAppIntro.html");
            } else if ("01".equals(bean.getShowtype())) {
                base.append("html/sys/studyparentLoginIntro.html");
            } else if ("03".equals(bean.getShowtype())) {
                base.append("jsp/webh5/studyAppParentFunctionIntro.jsp");
            } else {
                base.append("html/sys/studyJoinus.html");
            }
            url = base.toString();
        } else if (!StringUtils.isEmptyString(bean.getShareurl())) {
            url = bean.getShareurl();
        } else if (!StringUtils.isEmptyString(bean.getUrl())) {
            url = bean.getUrl();
        } else if (!StringUtils.isEmptyString(bean.getLinkurl())) {
            url = bean.getLinkurl();
        } else {
            url = "https://www.portal.example/jsp/webh5/informationShare.jsp?nid=" + bean.getNid();
        }
        // For daily question links the summary is parsed as question data, and the first
        // question's title plus text becomes the content. openWhere=02 is removed and
        // showorhide=01 appended.
        if ((url.contains("dailyQuestion.jsp"))) {
            DailyProblemShareBean data = new Gson().fromJson(bean.getSummary(), new TypeToken<DailyProblemShareBean>() {
            }.getType());
            String cont = "点击查看每日一题";
            if (data != null && data.getContant() != null && !data.getContant().isEmpty()) {
                String temp = data.getContant().get(0).getTitle() + data.getContant().get(0).getQuestion();
                cont = StringUtils.handleString(temp);
            }
            shareBean.setContentText(cont);
            if (url.contains("openWhere=02")) {
                url = url.replace("openWhere=02", "");
            }
            url = url + "&showorhide=01";
        }

        // Each intro page gets its query string here because the base URLs above carry none.
        // Example: show type "00" with org name A and org id 9 gives
        // "?information=01&orgname=A&orgid=9".
        if ((url.contains("html/sys/studyAppIntro.html"))) {
            String appendParams = "?information=01&orgname=" + (!StringUtils.isEmptyString(bean.getOname()) ? bean.getOname() : "") + "&orgid=" + bean.getOrgid();
            url = url + appendParams;
        }

        // The admin flag is 00 for a normal user and 01 otherwise.
        if (url.contains("html/sys/studyparentLoginIntro.html")) {
            url = url + "?information=01&orgid=" + bean.getOrgid();
            if (UserRepository.getInstance().isNormal()) {
                url = url + "&admin=00";
            } else {
                url = url + "&admin=01";
            }
        }

        if (url.contains("jsp/webh5/studyAppParentFunctionIntro.jsp")) {
            url = url + "?information=01&orgid=" + bean.getOrgid();
        }

        if (url.contains("html/sys/studyJoinus.html")) {
            url = url + "?information=01&orgid=" + bean.getOrgid();
        }

        // Info share links are rewritten to the H5 news page and given org, platform, show flag
        // and uid parameters.
        if (url.contains("informationShare.jsp")) {
            url = url.replace("informationShare.jsp", "yqxdt/h5News.html");
            if (!url.contains("https")) {
                url = url.replace("http", "https");
            }
            // A link that already has "?nid" only gets org and flags. Otherwise nid is added with
            // "&" when a query exists, or "?" when it doesn't. Example: the fallback
            // "...informationShare.jsp?nid=7" ends in "?nid=7&orgid=..." plus uid.
            if (url.contains("?nid")) {
                url = url + "&orgid=" + bean.getOrgid() + "&tradplattype=yqxds&showorhide=01";
            } else {
                if (url.contains("?")) {
                    url = url + "&nid=" + bean.getNid() + "&orgid=" + bean.getOrgid() + "&tradplattype=yqxds&showorhide=01";
                } else {
                    url = url + "?nid=" + bean.getNid() + "&orgid=" + bean.getOrgid() + "&tradplattype=yqxds&showorhide=01";
                }
            }
            url = url + "&uid=" + UserRepository.getInstance().getUid();
        }

        shareBean.setUrl(url);
        Log.e(TAG, "getNewsShareBean: " + url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        // Share type 1 marks a news share; the URL is also copied into title and site URL, as in
        // the other builders.
        shareBean.setType(1);
        shareBean.setNid(bean.getNid());
        return shareBean;
    }
}
