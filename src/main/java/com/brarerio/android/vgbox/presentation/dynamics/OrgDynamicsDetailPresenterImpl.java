/*
 * Presenter for a detail screen that loads one item and its comments and runs the user's actions
 * on it. Most request methods pack their arguments into a string map, call a data source or
 * business object, and report back to the view. Success is judged by isSucceed(), and a delivered
 * but failed response passes errmsg to the view. Most network calls turn the loading indicator on
 * before the request and off in both callbacks. getCommentList keeps its position in the page
 * field across calls, while share builds its data locally without a request.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.information.InfoDetailBiz;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.news.GetSimpleNewsModelImpl;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OrgDynamicsDetailPresenterImpl extends BaseMvpPresenter<OrgDynamicsContact.OrgDynamicsDetailView> implements OrgDynamicsContact.OrgDynamicsDetailPresenter{

    public OrgDynamicsDetailPresenterImpl(BaseView view) {
        super(view);
    }

    /**
     * 获取动态的分享bean
     */
    private ShareBean getDynamicsShareBean(InformationBean.DataBean bean) {
        // The organization name falls back in order: the item's own oname, then the oname of
        // getLatestOrgInfo() when that is present, then the current user's org name.
        ShareBean shareBean = new ShareBean();
        String oname = bean.getOname();
        if (TextUtils.isEmpty(oname) && bean.getLatestOrgInfo() != null){
            oname = bean.getLatestOrgInfo().getOname();
        }

        oname = TextUtils.isEmpty(oname) ? UserRepository.getInstance().getCurrentOName() : oname;

        // The shortened name appears only in the title. The summary serves both as content text
        // and as the title's suffix, with a different fallback text for each when it is empty.
        String oSubName = StringUtils.getLongNameString(oname, 9, "...");

        shareBean.setContentText(!StringUtils.isEmptyString(bean.getSummary()) ? bean.getSummary() : "点击查看详情");
        shareBean.setTitle(oSubName + "：" + (!StringUtils.isEmptyString(bean.getSummary()) ? bean.getSummary() : "乐学小站"));
        String icon = "";
        String[] arr_pic = null;
        // contentpicurl takes priority over contentpicsurl, and only the first comma-separated
        // entry becomes the icon. For example, "a.jpg,b.jpg" gives "a.jpg", while ",b.jpg" gives
        // an empty first entry and falls through to the logo below.
        if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
            arr_pic = bean.getContentpicurl().split(",");
        } else if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
            arr_pic = bean.getContentpicsurl().split(",");
        }

        if (arr_pic != null && arr_pic.length > 0) {
            icon = arr_pic[0];
        }

        if (TextUtils.isEmpty(icon) && bean.getLatestOrgInfo() != null){
            icon = bean.getLatestOrgInfo().getLogo();
        }

        // With neither a picture nor an org logo, a fixed default image URL is used, so the share
        // bean always carries a non-empty image URL.
        shareBean.setImageUrl( TextUtils.isEmpty(icon) ? "http://static.sharehost.example/matter/logoWE17.jpg" : icon);
        // One page URL, with nid appended as given, fills url, titleUrl and siteUrl.
        String url = "https://www.sharehost.example/jsp/webh5/yqxdt/h5MomentsDetails.html?nid=" + bean.getNid();
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        shareBean.setType(5);
        shareBean.setNid(bean.getNid());
        return shareBean;
    }

    @Override
    public void addFavorite(String fid, String nuid, final String ftype, final String flg, final int position) {
        // flg is sent with the request and also echoed with position to onAddFavourSuccess, so the
        // view knows which row to update and to which state.
        Map<String ,String> map = new HashMap<>();
        map.put("fid",fid);
        map.put("nuid",nuid);
        map.put("ftype",ftype);
        map.put("flg",flg);
        // Shown before the call and hidden in both onError and onSuccess, so the indicator is
        // cleared on either outcome.
        view.showLoading(true);
        new InfoDetailBiz().collect(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onFailed(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()){
                    view.onAddFavourSuccess(position,flg);
                }else {
                    view.onFailed(data.errmsg);
                }

            }
        });
    }

    @Override
    public void addPraise(final String praiseFlg, String toId, String pType, String toUid, String orgId, final int position) {
        // No loading indicator is shown here, so neither callback hides one. A null orgId is sent
        // as an empty string.
        CreateShareDataSource source = new CreateShareDataSource();
        Map<String, String> map = new HashMap<>();
        map.put("praiseflg", praiseFlg);
        map.put("toid", toId);
        map.put("touid", toUid);
        map.put("ptype", pType);
        map.put("orgid", orgId == null ? "" : orgId);
        source.addPrise(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                if (data.isSucceed()) {
                    // praiseFlg is echoed with position, so the view can set the row to the state
                    // just sent.
                    view.onAddPraiseSuccess(position,praiseFlg);
                } else {
                    view.onFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void commit(String toUid, String toOrgId, String flId, String newId, String commentType, String newsType) {
        // The comment text is read from the view at call time, not passed in, so the input must
        // already hold it when commit runs.
        view.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("commenttype", commentType);
        map.put("newid", newId);
        map.put("newstype", newsType);
        map.put("touid", toUid);
        map.put("comments", view.getComments());
        map.put("toorgid", toOrgId == null ? "" : toOrgId);
        // commentType must be non-null because equals is called on it. For "00", flid is sent
        // empty whatever flId holds; otherwise flId is sent as given.
        if (commentType.equals("00")) {
            map.put("flid", "");
        } else {
            map.put("flid", flId);
        }
        map.put("shareflg", "00");
        CommentDataSource dataSource = new CommentDataSource();
        dataSource.addComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                // NetworkUtil turns a transport failure into a readable tip, while a delivered
                // failure below shows the server's errmsg.
                view.onFailed(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.commentSuccess();
                } else {
                    view.onFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void delete(final String nid) {
        // A null or empty nid returns at once, with no loading shown and no callback to the view.
        if (TextUtils.isEmpty(nid)) {
            return;
        }
        view.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", nid);
        CreateShareDataSource dataSource = new CreateShareDataSource();
        dataSource.deleteInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.onFailed("删除失败：" + e.toString());
            }

            @Override
            public void onNext(StringResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    //发送删除动态的事件
                    EventBus.getDefault().post(new InfoDeleteEvent("00", nid));
                    view.onDeleteSuccess();
                } else {
                    view.onFailed("" + data.errmsg);
                }
            }
        });

    }

    @Override
    public void getCommentList(final boolean loadMore) {
        // A refresh resets to page 1. loadMore advances page before the request, and a failed
        // load-more steps it back again.
        if (loadMore) {
            // Example: with page at 3, a load-more requests pageNo 4. If that fails, page returns
            // to 3, so the next load-more asks for 4 again.
            page += 1;
        } else {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(page));
        // The list is keyed by the view's nid, the same id that getInfoDetails requests.
        map.put("newid", view.getNid());
        view.showLoading(true);
        CommentDataSource dataSource = new CommentDataSource();
        dataSource.findCommentList(map, new Subscriber<CommentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                // Only a load-more rolls back, so a failed refresh leaves page at 1.
                if (loadMore) {
                    page -= 1;
                }
                view.getCommentListFailed(e.getMessage());
            }

            @Override
            public void onNext(CommentBean bean) {
                view.showLoading(false);
                if (bean.isSucceed()) {
                    // page stays advanced on success even if the returned data is empty. The view
                    // decides how to show an empty page.
                    view.getCommentListSuccess(bean.data);
                } else {
                    if (loadMore) {
                        page -= 1;
                    }
                    view.getCommentListFailed(bean.errmsg);
                }
            }
        });
    }
    @Override
    public void getInfoDetails() {
        // No loading indicator is toggled here. The view gets the item's DataBean on success or
        // the message on failure.
        new GetSimpleNewsModelImpl().getNewsDetails(view.getNid(), new CommonCallback<InformationBean>() {
            @Override
            public void onError(String msg) {
                view.getDetailFailed(msg);
            }

            @Override
            public void onSuccess(InformationBean informationBean) {
                view.getDetailSuccess(informationBean.getDataBean());
            }
        });
    }

    @Override
    public void share(InformationBean.DataBean dataBean) {
        // A null bean returns here without reaching the view.
        if (dataBean == null) return;

        if (dataBean != null) {
            // No request is made. The share bean is built from the already loaded data and handed
            // to the view.
            view.doShare(getDynamicsShareBean(dataBean));
        } else {
            view.onFailed("数据异常，分享失败");
        }
    }

    @Override
    public void shield(String newId) {
        // Sends newId with a fixed flg value. Loading is cleared in both callbacks, as in the
        // other requests.
        view.showLoading(true);
        Map<String, String> map = new HashMap<>();
        map.put("newid", newId);
        map.put("flg", "01");
        CreateShareDataSource dataSource = new CreateShareDataSource();
        dataSource.shieldNewsOrShare(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.onFailed(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    //发送更新不喜欢内容的事件
                    EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                    view.onShieldSuccess();
                } else {
                    view.onFailed(data.errmsg);
                }
            }
        });

    }
}
